// Stand-in for the maker's com.garvilia.util library: the set of the application's open windows.
package com.garvilia.util;

import java.util.Vector;

public class WINSET
{
	private Vector<WINMGR> Windows = new Vector<WINMGR>();

	public void AddWindow(WINMGR win)
	{
		if (!Windows.contains(win))
			Windows.addElement(win);
	}

	public void WindowClosed(WINMGR win)
	{
		Windows.removeElement(win);
	}
}
