// Stand-in for the maker's com.garvilia.util library: named parameters that can be changed and
// saved, with typed reads.
package com.garvilia.util;

public abstract class PARAMSTORAGE implements PARAMACCESS
{
	public abstract String GetParameter(String name, String def);

	public abstract void SetParameter(String name, String value);

	public abstract void SaveParameters();

	// true/yes/on/1 and false/no/off/0 (any case); anything else gives def.
	public boolean GetParameter(String name, boolean def)
	{
		String v = GetParameter(name, (String) null);
		if (v == null)
			return def;
		v = v.trim().toLowerCase();
		if (v.equals("true") || v.equals("yes") || v.equals("on") || v.equals("1"))
			return true;
		if (v.equals("false") || v.equals("no") || v.equals("off") || v.equals("0"))
			return false;
		return def;
	}

	public int GetParameter(String name, int def)
	{
		return CONVERT.StrToInt(GetParameter(name, (String) null), def);
	}
}
