// Stand-in for the maker's com.garvilia.util library: the program-wide runtime, giving the
// system parameters (the SYSACCESS that MCLANG was made with, else one read from data/).
package com.garvilia.util;

public class CtcRuntime
{
	private final static CtcRuntime Runtime = new CtcRuntime();

	private SYSACCESS Sys;

	public static CtcRuntime getRuntime()
	{
		return Runtime;
	}

	public synchronized SYSACCESS getSysAccess()
	{
		if (Sys == null)
			Sys = new SYSACCESS();
		return Sys;
	}

	synchronized void SetSysAccess(SYSACCESS sys)
	{
		Sys = sys;
	}
}
