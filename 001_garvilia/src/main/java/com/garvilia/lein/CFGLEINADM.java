/*
 * Builds and runs an administration dialog whose controls are each bound to a configuration entry,
 * laid out in two bordered columns. The mode passed by ConfigureLEIN or ConfigureTalon decides
 * which rows AddAdminControls creates; LEIN mode adds print header, log, local path, view and
 * extra permission rows to the shared ones. Configure snapshots the transport flag and the three
 * station strings, shows the dialog, then reads cfg again to decide whether the connection must be
 * reset. The CFGUPDATER built from the same cfg and enr is attached after the layout is complete.
 */
package com.garvilia.lein;

import com.garvilia.config.CFGCHECKBOX;
import com.garvilia.config.CFGCHOICE;
import com.garvilia.config.CFGRADIO;
import com.garvilia.config.CFGTEXTFIELD;
import com.garvilia.config.CFGUPDATER;
import com.garvilia.jt27.CONFIG;
import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.util.LANGCONT;
import com.garvilia.util.LANGDLG;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHOICE;
import com.garvilia.util.WINMGR;

import java.awt.CheckboxGroup;

public class CFGLEINADM extends LANGDLG
{
    /**
     * Mode values handed to Configure by the two public entry points; every LEIN-only row is
     * guarded by an equality test against LEIN_MODE, so any other value gets only the shared rows.
     */
    private static final int LEIN_MODE = 1;
    private static final int TALON_MODE = 2;

	private CONFIG Cfg;
    private MCLANG MC;

    /**
     * Private, so instances are created only through Configure; the whole layout is built before
     * the updater is set.
     */
    private CFGLEINADM(WINMGR win, CONFIG cfg, int enr, int mode, MCLANG mc)
    {
        super(win, 8873, mc);
		Cfg = cfg;
        MC = mc;

        LANGCONT top = GetLangTop();
        LANGCONT contAdmin = top.AddLangCont();
        AddAdminControls(contAdmin, mode);

        top.NextLine();
        AddButtons(2001, 2002, 2003, "LEN03", "AdminOptions");
        
        win.ChangeColors(top);
        // Configure later reads the station strings for this same enr from cfg, so the updater is
        // built with that same cfg and enr pair.
        SetUpdater(new CFGUPDATER(cfg, enr, mc));
    }

    /**
     * Each section follows one pattern: a heading label, NextLine(5), an indent, then a nested
     * container whose rows each end with NextLine. Sections within a column are separated by
     * NextLine(10) and AddLine.
     */
    private void AddAdminControls(LANGCONT cont, int mode)
    {
        LANGCONT left = cont.AddLangCont();
        left.SetBordered(2);
        LANGCONT right = cont.AddLangCont();
        right.SetBordered(2);
        cont.NextLine();

        // Left side (printing, form and log options)
        left.AddLabel("Print Options");
        left.NextLine(5);

        left.Indent(10);
        LANGCONT printop = left.AddLangCont();

        printop.Indent(10);
        if (mode == LEIN_MODE)
        {
            printop.AddLabel(8803);
            printop.NextLine();
            printop.Indent(10);
            printop.Add(new CFGTEXTFIELD(TalonConfigIDs.EnvPrintHeader, 40, 80, 0));
            printop.NextLine();
        }

        printop.Indent(10);
        printop.AddLabel("Auto Printing During Time Out");
        // Stored values run "0" to "3"; Talon mode offers only "0" and "1", while LEIN mode adds
        // "2" and "3".
        SCCHOICE autoPrintTimedOut = new CFGCHOICE(TalonConfigIDs.AutoPrintWhileHidden, MC);
        autoPrintTimedOut.Add("Do Not Print", "0");
        autoPrintTimedOut.Add("Print Message Normally", "1");

		//LEIN
        if (mode == LEIN_MODE)
        {
            autoPrintTimedOut.Add("Print Alert For First Message", "2");
            autoPrintTimedOut.Add("Print Alert For Each Message", "3");
        }
        printop.Add(autoPrintTimedOut);
        printop.NextLine();

        left.NextLine(10);
        left.AddLine();
        left.AddLabel("Form Options");
        left.NextLine(5);

        left.Indent(20);
        LANGCONT form = left.AddLangCont();

        form.Add(new CFGCHECKBOX(TalonConfigIDs.PreventORIChange, 8816, MC));
        form.NextLine();

        form.Add(new CFGCHECKBOX(TalonConfigIDs.RestrictORILists, 8866, MC));
        form.NextLine();

		if (mode == LEIN_MODE)
        	{
    	    	form.Add(new CFGCHECKBOX(TalonConfigIDs.TrainingMode, 8865, MC));
	        	form.NextLine();
	        }

		form.Add(new CFGCHECKBOX(TalonConfigIDs.ShowLicense, 8867, MC));
        form.NextLine();

		form.Add(new CFGCHECKBOX(TalonConfigIDs.UserCanClearTalonPoints,"Allow User To Choose If Talon Points Clear After Transmit"));
        form.NextLine();

        left.NextLine(10);

        // LEIN Options
        if (mode == LEIN_MODE)
        {
            left.AddLine();
            left.AddLabel("Local Log Options");
            left.NextLine(5);

            left.Indent(10);
            LANGCONT log = left.AddLangCont();

            log.Indent(10);
            log.Add(new CFGCHECKBOX(Cfg.LEINEnableActLog, 8819, MC));
            log.NextLine();

            log.Indent(10);
            log.AddLabel("Maximum days of activity logs to store:");
            log.Add(new CFGTEXTFIELD(Cfg.LEINLogAgeLimit, 3, 3, 2));
            log.NextLine();

            log.Indent(10);
            log.Add(new CFGCHECKBOX(Cfg.LEINEnableUserLog, 8820, MC));
            log.NextLine();

            log.Indent(10);
            log.AddLabel("Maximum number of user messages to store:");
            log.Add(new CFGTEXTFIELD(Cfg.LEINUserMsgLimit, 3, 3, 2));
            log.NextLine();

            if (mode == LEIN_MODE)
            {
                log.Indent(10);
                log.Add(new CFGCHECKBOX(Cfg.LEINAllowUserAccessToLog, 8817, MC));
                log.NextLine();
            }

            left.NextLine(10);
        }

        // Right side (general, permission and connection options)
        right.AddLabel("General Options");
        right.NextLine(5);

        right.Indent(10);
        LANGCONT general = right.AddLangCont();

        general.Indent(10);
        general.AddLabel(8813);
        general.Add(new CFGTEXTFIELD(TalonConfigIDs.InActTimeout, 3, 4, 2));
        general.AddLabel(8814);
        general.NextLine();

        if (mode == LEIN_MODE)
        {
            general.Indent(10);
            general.AddLabel("Local Data Location");
            general.Add(new CFGTEXTFIELD(Cfg.LEINLocalPath, 20, 80, 0));
            general.NextLine();
        }

        right.NextLine(10);
        right.AddLine();

        // User Access
        right.AddLabel("User Permissions");
		right.NextLine(5);

        right.Indent(10);
        LANGCONT permissions = right.AddLangCont();

        if (mode == LEIN_MODE)
        {
            permissions.Indent(10);
            permissions.AddLabel("Locked View Mode:");
            // Only VIEW_NAME entries 0, 1, 2 and 4 are offered, each storing its own index as the
            // value, so index 3 can never be chosen here.
            SCCHOICE lockedViewMode = new CFGCHOICE(Cfg.LockedViewMode, MC);
            lockedViewMode.Add(CONFIG.VIEW_NAME[0], "0");
            lockedViewMode.Add(CONFIG.VIEW_NAME[1], "1");
            lockedViewMode.Add(CONFIG.VIEW_NAME[2], "2");
            lockedViewMode.Add(CONFIG.VIEW_NAME[4], "4");
            permissions.Add(lockedViewMode);
            permissions.NextLine();
        }
        
        permissions.Indent(10);
        permissions.Add(new CFGCHECKBOX(TalonConfigIDs.EnableOptionsMenu, 8870, MC));
        permissions.NextLine();

        if (mode == LEIN_MODE)
        {
            permissions.Indent(10);
            permissions.Add(new CFGCHECKBOX(Cfg.LEINEnableColorOptionsMenu, 8871, MC));
            permissions.NextLine();

            permissions.Indent(10);
            permissions.Add(new CFGCHECKBOX(Cfg.LEINEnablePrintOptionsMenu, 8872, MC));
            permissions.NextLine();
			
			permissions.Indent(10);
            permissions.Add(new CFGCHECKBOX(TalonConfigIDs.AllowPasswordChange, 8868, MC));
            permissions.NextLine();

            permissions.Indent(10);
            permissions.Add(new CFGCHECKBOX(Cfg.LEINAllowLogOff, 8869, MC));
            permissions.NextLine();
        }

        right.NextLine(10);
        right.AddLine();

        // Network Options
        right.AddLabel("Connection Options");
        right.NextLine(5);

        right.Indent(10);
        LANGCONT connection = right.AddLangCont();

        // Both radios bind to UseLEINTransport and share this group, so selecting one clears the
        // other, and the entry receives either "true" or "false".
        CheckboxGroup group = new CheckboxGroup();

        connection.Indent(10);
        connection.Add(new CFGRADIO(Cfg.UseLEINTransport, MC.GetText(8862), "true", group));
        connection.NextLine();

        CFGRADIO useStation = new CFGRADIO(Cfg.UseLEINTransport, MC.GetText(8863), "false", group);
        connection.Indent(10);
        connection.Add(useStation);
        connection.NextLine();

        connection.Indent(20);
		LANGCONT stationCont = connection.AddLangCont();
        connection.NextLine();
        stationCont.Format(512);
        stationCont.AddLabel(4242);
        stationCont.Add(new CFGTEXTFIELD(Cfg.stationName, 20, Integer.MAX_VALUE, 32));
        stationCont.NextLine();
        stationCont.AddLabel(4243);
        stationCont.Add(new CFGTEXTFIELD(Cfg.poolName, 20, Integer.MAX_VALUE, 0));
        stationCont.NextLine();
        stationCont.AddLabel(8381);
        stationCont.Add(new CFGTEXTFIELD(Cfg.HostConnID, 20, Integer.MAX_VALUE, 0));
        stationCont.NextLine();

        stationCont.Format(1024);

        // Station settings are only editable while the station transport is selected
        useStation.EnableIfChecked(stationCont);
    }

	/**
	 * Returns true when the transport flag changed, or when it stayed false (station transport)
	 * and any of station, pool or connection ID differ. Example: false before and after with pool
	 * "A" becoming "B" gives true. True before and after gives false even if station fields were
	 * edited. Any Display result other than 1 also gives false.
	 */
	private static boolean Configure(WINMGR parent, CONFIG cfg, int enr, int mode, MCLANG mc)
    {
        // Snapshots are taken before the dialog is built, because afterwards cfg holds the edited
        // values that get compared against them.
        boolean oldLeinTransMode = cfg.GetGenBool(cfg.UseLEINTransport);
            boolean reconnect = false;

        // Leins non-transport Station settings.
        String oldStation = cfg.GetEnvStr(enr, cfg.stationName);
        String oldPool = cfg.GetEnvStr(enr, cfg.poolName);
        String oldConnID = cfg.GetEnvStr(enr, cfg.HostConnID);
        String newStation;
        String newPool;
        String newConnID;

        CFGLEINADM dlg = new CFGLEINADM(parent, cfg, enr, mode, mc);
        if (dlg.Display() == 1)
        {
            boolean newLeinTransMode = cfg.GetGenBool(cfg.UseLEINTransport);
                if (newLeinTransMode != oldLeinTransMode)
            {
                reconnect = true;
            }
            else if (!newLeinTransMode)
            {
                newStation = cfg.GetEnvStr(enr, cfg.stationName);
                newPool = cfg.GetEnvStr(enr, cfg.poolName);
                newConnID = cfg.GetEnvStr(enr, cfg.HostConnID);
                // The old strings are the receivers of equals, so GetEnvStr must return non-null
                // for them.
                if (!oldStation.equals(newStation) ||  !oldPool.equals(newPool) ||
                    !oldConnID.equals(newConnID))
                {
                    reconnect = true;
                }
            }
        }
        return reconnect;
    }

    //True indicates the LEIN connection needs to be reset.
    public static boolean ConfigureLEIN(WINMGR parent, CONFIG cfg, int enr, MCLANG mc)
    {
        return Configure(parent, cfg, enr, LEIN_MODE, mc);
    }

    //True indicates the LEIN connection needs to be reset.
    public static boolean ConfigureTalon(WINMGR parent, CONFIG cfg, int enr, MCLANG mc)
    {
        // Talon mode uses the same reconnect rule, since the connection section is built in both
        // modes.
        return Configure(parent, cfg, enr, TALON_MODE, mc);
    }
}
