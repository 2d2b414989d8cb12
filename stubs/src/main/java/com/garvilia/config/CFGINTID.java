// Stand-in for the maker's com.garvilia.config library: the id of a whole-number setting.
package com.garvilia.config;

public class CFGINTID extends CFGID
{
	private int DefValue;

	public CFGINTID(String name, int defValue)
	{
		super(name, String.valueOf(defValue));
		DefValue = defValue;
	}

	public int GetDefValue()
	{
		return DefValue;
	}
}
