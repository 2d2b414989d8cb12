// Stand-in for the maker's com.garvilia.mbridge library: the message-bridge privileges of the
// signed-on user, from the user's section of data/mb/privileges.ini (MBCLIENT.GetUserPrivileges).
package com.garvilia.mbridge;

import com.garvilia.ctcbridge.MBCLIENT;

public class MBPRIV
{
	private boolean SuperAdmin;

	public MBPRIV(MBCLIENT mb)
	{
		SuperAdmin = mb.GetPrivilege("SuperAdmin");
	}

	public boolean IsSuperAdmin()
	{
		return SuperAdmin;
	}
}
