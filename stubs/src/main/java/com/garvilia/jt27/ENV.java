// Stand-in for the maker's com.garvilia.jt27 library: a terminal environment. It holds the
// program's MCT27 and one PAGE, which the LEIN terminal (LEINTERM) shows.
package com.garvilia.jt27;

public class ENV
{
	public MCT27 MC;

	private PAGE CurPage = new PAGE();

	public ENV(MCT27 mc)
	{
		MC = mc;
	}

	public PAGE GetCurPAGE()
	{
		return CurPage;
	}

	// True when the station is used by one user only (setting SingleUserInterface in [Config]).
	public boolean IsSingleUserInterface()
	{
		return MC.GetGenBool(CONFIG.SingleUserInterface);
	}
}
