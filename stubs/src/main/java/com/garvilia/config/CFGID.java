// Stand-in for the maker's com.garvilia.config library: the id of a setting, its name and its
// default value. Settings stores (CFGIDSTORAGEI) keep the values under the name.
package com.garvilia.config;

public class CFGID
{
	private String Name;
	private String DefValueStr;

	protected CFGID(String name, String defValueStr)
	{
		Name = name;
		DefValueStr = defValueStr;
	}

	public String GetName()
	{
		return Name;
	}

	// The default value as it is stored
	public String GetDefValueStr()
	{
		return DefValueStr;
	}
}
