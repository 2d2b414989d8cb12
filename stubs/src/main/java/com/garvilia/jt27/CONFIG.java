// Stand-in for the maker's com.garvilia.jt27 library: the program's configuration, data/config.ini
// (INI; the ids below and TalonConfigIDs' in section [Config], function buttons in
// [FunctionButtons]). Changes are saved to <work>/config.ini, which is read instead when present.
// There is one environment: the environment ("Env") settings are the general ("Gen") ones.
package com.garvilia.jt27;

import java.io.File;

import com.garvilia.config.CFGBOOLID;
import com.garvilia.config.CFGIDSTORAGEI;
import com.garvilia.config.CFGINTID;
import com.garvilia.config.CFGSTRID;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.INIFILE;
import com.garvilia.util.INISECTN;
import com.garvilia.util.MCTRACE;

public class CONFIG implements CFGIDSTORAGEI
{
	private final static String CLASS = "CONFIG";
	public final static String CONFIG_FILE = "data/config.ini";
	public final static String SECTION = "Config";
	private final static String SAVE_FILE = "config.ini";

	// Names of the terminal view modes (LockedViewMode is an index into this).
	public final static String[] VIEW_NAME = { "Forms and Messages", "Forms Only", "Messages Only", "Terminal", "Compact" };

	// Connection
	public final static CFGBOOLID UseLEINTransport = new CFGBOOLID("UseLEINTransport", true);
	public final static CFGSTRID stationName = new CFGSTRID("stationName", "");
	public final static CFGSTRID poolName = new CFGSTRID("poolName", "");
	public final static CFGSTRID HostConnID = new CFGSTRID("HostConnID", "");

	// LEIN logs, local data and user permissions
	public final static CFGBOOLID LEINEnableActLog = new CFGBOOLID("LEINEnableActLog", true);
	public final static CFGINTID LEINLogAgeLimit = new CFGINTID("LEINLogAgeLimit", 30);
	public final static CFGBOOLID LEINEnableUserLog = new CFGBOOLID("LEINEnableUserLog", true);
	public final static CFGINTID LEINUserMsgLimit = new CFGINTID("LEINUserMsgLimit", 100);
	public final static CFGBOOLID LEINAllowUserAccessToLog = new CFGBOOLID("LEINAllowUserAccessToLog", true);
	public final static CFGSTRID LEINLocalPath = new CFGSTRID("LEINLocalPath", "");
	public final static CFGINTID LockedViewMode = new CFGINTID("LockedViewMode", 0);
	public final static CFGBOOLID LEINEnableColorOptionsMenu = new CFGBOOLID("LEINEnableColorOptionsMenu", true);
	public final static CFGBOOLID LEINEnablePrintOptionsMenu = new CFGBOOLID("LEINEnablePrintOptionsMenu", true);
	public final static CFGBOOLID LEINAllowLogOff = new CFGBOOLID("LEINAllowLogOff", true);
	public final static CFGBOOLID SingleUserInterface = new CFGBOOLID("SingleUserInterface", false);

	// LEIN terminal
	public final static CFGBOOLID LEINEmulatorForwardToMAP = new CFGBOOLID("LEINEmulatorForwardToMAP", false);
	public final static CFGSTRID DispHeader = new CFGSTRID("DispHeader", "NONE");
	public final static CFGINTID fontSize = new CFGINTID("fontSize", 12);
	public final static CFGINTID winBtns = new CFGINTID("winBtns", 0);
	public final static CFGBOOLID showFKeys = new CFGBOOLID("showFKeys", false);

	private INIFILE Ini;
	private INISECTN Sect;
	private MCTRACE MC;

	public CONFIG(MCTRACE mc)
	{
		MC = mc;
		File saved = new File(BASUTIL.GetWorkFolder(), SAVE_FILE);
		Ini = INIFILE.Load(saved.exists() ? saved.getPath() : CONFIG_FILE, mc);
		Ini.SetSaveFile(saved.getPath());
		Sect = Ini.GetSectionCreated(SECTION);
	}

	public boolean GetBool(CFGBOOLID id)
	{
		return Sect.GetParameter(id.GetName(), id.GetDefValue());
	}

	public String GetDefGenStr(CFGSTRID id)
	{
		return id.GetDefValue();
	}

	public String GetEnvStr(int envNr, CFGSTRID id)
	{
		return GetStr(id);
	}

	public boolean GetGenBool(CFGBOOLID id)
	{
		return GetBool(id);
	}

	public String GetGenStr(CFGSTRID id)
	{
		return GetStr(id);
	}

	public int GetInt(CFGINTID id)
	{
		return Sect.GetParameter(id.GetName(), id.GetDefValue());
	}

	// The section of the configuration file, made (empty) when it has none.
	public INISECTN GetSectionCreated(String name)
	{
		return Ini.GetSectionCreated(name);
	}

	public String GetStr(CFGSTRID id)
	{
		return Sect.GetParameter(id.GetName(), id.GetDefValue());
	}

	// Saves the changes.
	public void Modified()
	{
		SaveParameters();
	}

	public void SaveParameters()
	{
		if (!Ini.Save())
			MC.TraceError(CLASS + ": the configuration could not be saved.");
	}

	public void SetGenStr(CFGSTRID id, String value)
	{
		SetStr(id, value);
	}

	public void SetStr(CFGSTRID id, String value)
	{
		Sect.SetValue(id.GetName(), value);
	}
}
