// Stand-in for the maker's com.garvilia.util library: drops events that echo an earlier one
// within a threshold.
package com.garvilia.util;

public class ECHOSTOP
{
	private int Threshold;
	private long LastTime = 0;

	public ECHOSTOP(int thresholdMS)
	{
		Threshold = thresholdMS;
	}

	// True (and the time noted) when the last accepted event is at least the threshold ago.
	public synchronized boolean Check()
	{
		long now = System.currentTimeMillis();
		if (now - LastTime < Threshold)
			return false;
		LastTime = now;
		return true;
	}

	public int GetThreshold()
	{
		return Threshold;
	}
}
