// Stand-in for the maker's com.garvilia.util library: one section of an INI file, its keys in
// file order. A name the section lacks is looked up in the secondary settings, when set.
package com.garvilia.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class INISECTN extends PARAMSTORAGE
{
	private String Name;
	private boolean IgnoreCase;
	private MCTRACE MC;
	private LinkedHashMap<String, String[]> Values = new LinkedHashMap<String, String[]>();	// key -> {name, value}
	private PARAMACCESS Secondary;
	INIFILE Owner;

	// ignoreCase: key names match in any case.
	public INISECTN(String name, boolean ignoreCase, MCTRACE mc)
	{
		Name = name;
		IgnoreCase = ignoreCase;
		MC = mc;
	}

	public String[] GetKeys()
	{
		ArrayList<String> keys = new ArrayList<String>();
		for (Iterator<String[]> it = Values.values().iterator(); it.hasNext();)
			keys.add(it.next()[0]);
		return keys.toArray(new String[0]);
	}

	public String GetName()
	{
		return Name;
	}

	public String GetParameter(String name, String def)
	{
		String value = GetValue(name);
		if (value == null && Secondary != null)
			value = Secondary.GetParameter(name, null);
		return (value == null) ? def : value;
	}

	// This section's own value, or null.
	public String GetValue(String name)
	{
		String[] entry = Values.get(Key(name));
		return (entry == null) ? null : entry[1];
	}

	// Saves the INI file the section belongs to, when it has a file to save to.
	public void SaveParameters()
	{
		if (Owner != null)
			Owner.Save();
		else if (MC != null)
			MC.Trace("INISECTN.SaveParameters: section [" + Name + "] has no file.");
	}

	public void SetParameter(String name, String value)
	{
		SetValue(name, value);
	}

	public void SetSecondarySettings(PARAMACCESS secondary)
	{
		Secondary = secondary;
	}

	public void SetValue(String name, String value)
	{
		String[] entry = Values.get(Key(name));
		if (entry == null)
			Values.put(Key(name), new String[] { name, value });
		else
			entry[1] = value;
	}

	private String Key(String name)
	{
		return IgnoreCase ? name.toLowerCase() : name;
	}
}
