// Stand-in for the maker's com.garvilia.mbridge.crimeanalysis library: a message for the
// crime-analysis points (CAPs). MiscData carries the query text; the mode says what the CAP does
// with it.
package com.garvilia.mbridge.crimeanalysis;

import com.garvilia.util.MCTRACE;

public class CAPAMMESSAGE
{
	public static final String MODE_RUN_QUERY = "RUNQUERY";

	public String MiscData = "";
	public String Mode = "";

	public CAPAMMESSAGE(MCTRACE mc)
	{
	}

	public void SetRunQueryMode()
	{
		Mode = MODE_RUN_QUERY;
	}

	// The text handed to the bridge: the mode on the first line, then the query.
	public String toString()
	{
		return Mode + "\r\n" + MiscData;
	}
}
