// Stand-in for the maker's com.garvilia.util library: places each new window down and to the right
// of the one before it, starting over at the screen's corner when it would leave the screen.
package com.garvilia.util;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

public class WINCASCADER
{
	private static final int STEP = 25;

	private Window CurWin;

	// The window the next one cascades from
	public void SetCurWindow(Frame frame)
	{
		CurWin = frame;
	}

	// With cascade off the window stays where it opened
	public void CascadeWindow(WINMGR win, boolean cascade)
	{
		Window w = win.GetWin();
		if (!cascade || w == null)
			return;
		if (CurWin != null && CurWin != w)
		{
			Point pos = CurWin.getLocation();
			pos.translate(STEP, STEP);
			Rectangle screen = w.getGraphicsConfiguration().getBounds();
			if (pos.x + w.getWidth() > screen.x + screen.width || pos.y + w.getHeight() > screen.y + screen.height)
				pos = new Point(screen.x, screen.y);
			w.setLocation(pos);
		}
		CurWin = w;
	}
}
