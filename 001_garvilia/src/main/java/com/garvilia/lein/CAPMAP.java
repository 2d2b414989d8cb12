/*
 * Opens the crime mapping page, passing the current session token. Everything happens in the
 * constructor: it reads the helper's user options, takes the page address from the system
 * parameter "CrimeMappingURL" or a local default, and starts that address with the token attached.
 * No window or state is kept for the caller.
 */
package com.garvilia.lein;

import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.jt27.CONFIG;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINMGR;

public class CAPMAP
{

    private static final String CLASS = "CAPMAP";

    private String ORIList;

    private String AgencyList;

    private String AName;

    private String OName;

    private String RName;

    private String ORI;

    private String URL;

    private String SessionToken;

    private MBCLIENT MB;

    private MCLANG MC;

    private FORMHELPER Helper;

    private LEINMBSETTINGS UserOptions;

    private CAPMAP(CONFIG config, WINMGR win, FORMHELPER helper, String title, int subDialog,
                   MCLANG mc)
    {

        Helper = helper;
        MC = mc;
        MB = Helper.GetMB();
        // The session token comes from the helper's MB client at construction and is the only
        // per-user value placed on the address.
        SessionToken = MB.GetSessionToken();
        UserOptions = Helper.GetUserOptions();
        AgencyList = (UserOptions.GetStr(UserOptions.AgenciesAllowed)).trim();
        AName = UserOptions.GetStr(UserOptions.AName);
        OName = (UserOptions.GetStr(UserOptions.OName)).toUpperCase();
        RName = (UserOptions.GetStr(UserOptions.RName)).toUpperCase();
        ORI = (UserOptions.GetStr(UserOptions.ORI)).toUpperCase();

        // A configured value replaces the local default address.
        URL = MC.GetSys().GetParameter("CrimeMappingURL",
                "http://localhost:29080/TalonCI/TalonCI.html");
        MC.Trace("CAPMAP. URL:" + URL);

        // "?token=" is appended without checking, so a configured address must carry no query
        // string of its own.
        BASUTIL.StartFile(URL + "?token=" + SessionToken, "", mc);

    }

    public static String GetMenuName()
    {
        return LNformTitles.GetMenuName(CLASS);
    }

    public static String[] GetTitles()
    {
        return LNformTitles.GetTitles(CLASS);
    }

    // static methods

    public static void ShowDialog(CONFIG config, WINMGR win, FORMHELPER helper,
                                  String title, Integer subDialog, MCLANG mc)
    {
        int SubDialog = subDialog.intValue();
        // The instance is not kept, because all of its work is done by the constructor.
        new CAPMAP(config, win, helper, title, SubDialog, mc);
    }
}
