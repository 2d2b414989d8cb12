package com.garvilia.talon.user;

import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.INIFILE;
import com.garvilia.util.INISECTN;
import com.garvilia.util.MCTRACE;

import java.io.File;

// The signed-on user's Talon settings, one section per application ([ECrash], [ETicket], ...).
// Kept beside the user's bridge settings: <work>/mb/settings/<user>/Talon.ini.
public class TalonAppSettings
{
	private static final String SETTINGS_NAME = "Talon.ini";

	private INIFILE Settings;

	public TalonAppSettings(String user, MCTRACE mc)
	{
		File userDir = new File(new File(new File(BASUTIL.GetWorkFolder(), MBCLIENT.WORK_DIR), "settings"), user);
		Settings = INIFILE.Load(new File(userDir, SETTINGS_NAME).getPath(), mc);
	}

	// The section's settings (made empty when missing); SaveParameters on it saves the file.
	public INISECTN GetAllSubElementsAsINISECN(String sectionName)
	{
		return Settings.GetSectionCreated(sectionName);
	}
}
