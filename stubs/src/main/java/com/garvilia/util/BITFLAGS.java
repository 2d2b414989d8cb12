// Stand-in for the maker's com.garvilia.util library: a set of OR-ed flag bits.
package com.garvilia.util;

public class BITFLAGS
{
	private int Flags;

	public BITFLAGS(int flags)
	{
		Flags = flags;
	}

	// True when every bit of mask is set.
	public boolean IsSet(int mask)
	{
		return (Flags & mask) == mask;
	}
}
