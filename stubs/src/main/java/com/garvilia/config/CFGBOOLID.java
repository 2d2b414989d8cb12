// Stand-in for the maker's com.garvilia.config library: the id of a true/false setting (stored as
// "true" or "false").
package com.garvilia.config;

public class CFGBOOLID extends CFGID
{
	private boolean DefValue;

	public CFGBOOLID(String name, boolean defValue)
	{
		super(name, String.valueOf(defValue));
		DefValue = defValue;
	}

	public boolean GetDefValue()
	{
		return DefValue;
	}
}
