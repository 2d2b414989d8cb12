// Stand-in for the maker's com.garvilia.mbridge library: what the bridge's file service tells
// about a file in a virtual directory.
package com.garvilia.mbridge;

public class DSINFO
{
	private String Name;

	public DSINFO(String name)
	{
		Name = name;
	}

	public String GetName()
	{
		return Name;
	}
}
