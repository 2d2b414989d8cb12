// Stand-in for the maker's com.garvilia.util library: a status display that MCONTROL passes its
// status and error texts to (MCONTROL.AddAdditionalStat).
package com.garvilia.util;

public interface STATDISP
{
	public void ShowStatus(int statusCode, String statusText, MCTRACE mct);

	public void ShowStatusLonger(int statusCode, String statusText, MCTRACE mct);

	public void ShowHostStatus(String hostStatus);

	public void ShowError(int errorCode, String moreInfo);

	public void ClearStatus();
}
