// Stand-in for the maker's com.garvilia.mbridge library: the LEIN privileges of the signed-on
// user, from the user's section of data/mb/privileges.ini. A super administrator has them all.
package com.garvilia.mbridge;

import com.garvilia.ctcbridge.MBCLIENT;

public class LEINPRIV
{
	private boolean ClientAdmin;
	private boolean SendToHost;
	private boolean SendToTalonPoints;

	public LEINPRIV(MBCLIENT mb, boolean superAdmin)
	{
		ClientAdmin = superAdmin || mb.GetPrivilege("LEINClientAdmin");
		SendToHost = superAdmin || mb.GetPrivilege("LEINSendToHost");
		SendToTalonPoints = superAdmin || mb.GetPrivilege("LEINSendToTalonPoints");
	}

	public boolean IsClientAdmin()
	{
		return ClientAdmin;
	}

	public boolean MaySendToHost()
	{
		return SendToHost;
	}

	public boolean MaySendToTalonPoints()
	{
		return SendToTalonPoints;
	}
}
