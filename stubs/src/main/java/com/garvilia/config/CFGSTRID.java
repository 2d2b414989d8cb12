// Stand-in for the maker's com.garvilia.config library: the id of a text setting.
package com.garvilia.config;

public class CFGSTRID extends CFGID
{
	private String DefValue;

	public CFGSTRID(String name, String defValue)
	{
		super(name, defValue == null ? "" : defValue);
		DefValue = GetDefValueStr();
	}

	public String GetDefValue()
	{
		return DefValue;
	}
}
