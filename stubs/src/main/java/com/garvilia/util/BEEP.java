// Stand-in for the maker's com.garvilia.util library: the beep types the user can choose.
package com.garvilia.util;

public class BEEP
{
	// Index = beep type = number of beeps - 1.
	private final static String[] BEEP_TYPES = { "Single Beep", "Double Beep", "Triple Beep" };

	private MCLANG MC;

	public BEEP(MCLANG mc)
	{
		MC = mc;
	}

	public void LoadList(SCCHOICE choice)
	{
		for (String type : BEEP_TYPES) choice.Add(type);
	}
}
