// Stand-in for the maker's com.garvilia.util library: the system parameters, section [System]
// of data/system.ini. Changes are saved to <work>/system.ini, which is read instead when present.
package com.garvilia.util;

import java.io.File;

public class SYSACCESS extends PARAMSTORAGE
{
	public final static String SYSTEM_FILE = "data/system.ini";
	public final static String SECTION = "System";
	private final static String SAVE_FILE = "system.ini";

	private INIFILE Ini;
	private INISECTN Sect;

	public SYSACCESS()
	{
		File saved = new File(BASUTIL.GetWorkFolder(), SAVE_FILE);
		Ini = INIFILE.Load(saved.exists() ? saved.getPath() : SYSTEM_FILE, null);
		Ini.SetSaveFile(saved.getPath());
		Sect = Ini.GetSectionCreated(SECTION);
	}

	// The whole file, for its other sections ([ECrash], [ETicket], ...).
	public INIFILE GetIniFile()
	{
		return Ini;
	}

	public String GetParameter(String name, String def)
	{
		return Sect.GetParameter(name, def);
	}

	public void SaveParameters()
	{
		Ini.Save();
	}

	public void SetParameter(String name, String value)
	{
		Sect.SetParameter(name, value);
	}
}
