// Stand-in for the maker's com.garvilia.mbridge library: a named group of the signed-on user's
// settings kept by the message bridge. Stored in <work>/mb/settings/<user>/<name>.ini (section
// [<name>]); until that file exists, data/mb/settings/<user>/<name>.ini gives the start values.
// Changes are written by SaveParameters.
package com.garvilia.mbridge;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import com.garvilia.config.CFGBOOLID;
import com.garvilia.config.CFGIDSTORAGEI;
import com.garvilia.config.CFGINTID;
import com.garvilia.config.CFGSTRID;
import com.garvilia.config.CFGUPDATER;
import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.CONVERT;
import com.garvilia.util.INIFILE;
import com.garvilia.util.INISECTN;
import com.garvilia.util.MCONTROL;

public class MBSETTINGS implements CFGIDSTORAGEI
{
	private final static String CLASS = "MBSETTINGS";
	private final static String SETTINGS_DIR = "settings";

	private String Name;
	private MCONTROL MC;
	private File SaveFile;
	private TreeMap Params = new TreeMap(String.CASE_INSENSITIVE_ORDER);

	public MBSETTINGS(MBCLIENT mb, String name, MCONTROL mc)
	{
		Name = name;
		MC = mc;
		String file = mb.GetUser() + File.separator + name + ".ini";
		SaveFile = new File(new File(new File(BASUTIL.GetWorkFolder(), MBCLIENT.WORK_DIR), SETTINGS_DIR), file);
		File start = SaveFile.exists() ? SaveFile : new File(new File(MBCLIENT.DATA_DIR, SETTINGS_DIR), file);
		INISECTN sect = INIFILE.Load(start.getPath(), mc).GetSection(name);
		if (sect != null)
		{
			String[] keys = sect.GetKeys();
			for (int i = 0; i < keys.length; i++)
				Params.put(keys[i], sect.GetValue(keys[i]));
		}
		ConvertDeprecated();
	}

	// Called once the settings are read: renames parameters of older versions.
	protected void ConvertDeprecated()
	{
	}

	public synchronized boolean GetBool(CFGBOOLID id)
	{
		String v = (String) Params.get(id.GetName());
		if (v == null)
			return id.GetDefValue();
		v = v.trim();
		return v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equals("1");
	}

	public synchronized int GetInt(CFGINTID id)
	{
		return CONVERT.StrToInt((String) Params.get(id.GetName()), id.GetDefValue());
	}

	public synchronized String GetParameter(String name, String def)
	{
		String v = (String) Params.get(name);
		return (v == null) ? def : v;
	}

	public synchronized String GetStr(CFGSTRID id)
	{
		return GetParameter(id.GetName(), id.GetDefValue());
	}

	// Binds a settings dialog's controls to these settings.
	public CFGUPDATER GetUpdater()
	{
		return new CFGUPDATER(this);
	}

	public synchronized void RemoveParameter(String name)
	{
		Params.remove(name);
	}

	// The value moves to the new name, unless the new name already has one.
	public synchronized void RenameParameter(String oldName, String newName)
	{
		String v = (String) Params.remove(oldName);
		if (v != null && !Params.containsKey(newName))
		{
			MC.Trace(CLASS + ": parameter " + oldName + " renamed to " + newName + ".");
			Params.put(newName, v);
		}
	}

	public synchronized void SaveParameters()
	{
		INIFILE ini = new INIFILE("", MC);
		INISECTN sect = ini.GetSectionCreated(Name);
		for (Iterator it = Params.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry e = (Map.Entry) it.next();
			sect.SetValue((String) e.getKey(), (String) e.getValue());
		}
		ini.SetSaveFile(SaveFile.getPath());
		if (!ini.Save())
			MC.TraceError(CLASS + ": settings " + Name + " could not be saved.");
	}

	public void SetBool(CFGBOOLID id, boolean value)
	{
		SetParameter(id.GetName(), String.valueOf(value));
	}

	public synchronized void SetParameter(String name, String value)
	{
		Params.put(name, (value == null) ? "" : value);
	}

	public void SetStr(CFGSTRID id, String value)
	{
		SetParameter(id.GetName(), value);
	}
}
