/*
 * Opens the crime analysis page through BASUTIL.StartFile rather than laying out a form. The
 * constructor pulls the MB client and user options from the helper, reads the session token, trims
 * or upper-cases the agency, ORI and name settings, takes the page address from the
 * CrimeAnalysisURL system parameter and traces it before starting it. ShowDialog is the entry
 * point, and the instance it creates is not kept.
 */
package com.garvilia.lein;

import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.jt27.CONFIG;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINMGR;

public class CRIMEANALYSISFORM
{
	private static final String CLASS = "CRIMEANALYSISFORM";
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

    private CRIMEANALYSISFORM(CONFIG config, WINMGR win, FORMHELPER helper, String title, int subDialog, MCLANG mc)
	{
		Helper = helper;
		MC = mc;
		MB = Helper.GetMB();
        SessionToken = MB.GetSessionToken();
        UserOptions = Helper.GetUserOptions();
        AgencyList = UserOptions.GetStr(UserOptions.AgenciesAllowed).trim();
		AName = UserOptions.GetStr(UserOptions.AName);
		OName = UserOptions.GetStr(UserOptions.OName).toUpperCase();
		RName = UserOptions.GetStr(UserOptions.RName).toUpperCase();
		ORI = UserOptions.GetStr(UserOptions.ORI).toUpperCase();

        // GetParameter returns the supplied default when CrimeAnalysisURL is not set.
        URL = MC.GetSys().GetParameter("CrimeAnalysisURL", "http://localhost:29080/TalonCA");
		MC.Trace("CRIMEANALYSISFORM. URL:"+URL);
		// Opens the crime analysis page with the session token passed in the query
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

    public static void ShowDialog(CONFIG config, WINMGR win, FORMHELPER helper, String title, Integer subDialog,
        MCLANG mc)
    {
		// Unboxing throws NullPointerException if subDialog is null.
		int SubDialog = subDialog.intValue();
		new CRIMEANALYSISFORM(config, win, helper, title, SubDialog, mc);
    }
}
