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

	// The items' values are the beep types, as the (whole-number) beep setting keeps them
	public void LoadList(SCCHOICE choice)
	{
		for (int i = 0; i < BEEP_TYPES.length; i++)
			choice.Add(BEEP_TYPES[i], String.valueOf(i));
	}
}
