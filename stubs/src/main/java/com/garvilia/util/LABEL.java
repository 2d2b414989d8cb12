// Stand-in for the maker's com.garvilia.util library: a java.awt.Label whose colours can be locked,
// so that later colour changes of the window (ChangeColors, SetCompColors) leave it as it is.
package com.garvilia.util;

import java.awt.Color;
import java.awt.Label;

public class LABEL extends Label
{
	private Color LockedFG, LockedBG;

	public LABEL(String text)
	{
		super(text);
	}

	// Sets and keeps the given colours; null leaves that colour free
	public void LockColors(Color fg, Color bg)
	{
		LockedFG = null;
		LockedBG = null;
		if (fg != null)
			setForeground(fg);
		if (bg != null)
			setBackground(bg);
		LockedFG = fg;
		LockedBG = bg;
	}

	public void setBackground(Color color)
	{
		if (LockedBG == null)
			super.setBackground(color);
	}

	public void setForeground(Color color)
	{
		if (LockedFG == null)
			super.setForeground(color);
	}
}
