// Stand-in for the maker's com.garvilia.util library: a CONTAINER shown in a scroll pane, for long
// lists of controls.
package com.garvilia.util;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.ScrollPane;

public class SCROLLCONT extends CONTAINER
{
	private static final int MAX_HEIGHT = 400;
	private static final int SCROLLBAR = 20;

	public SCROLLCONT(CONTAINERLAYOUTI listener, MCLANG mc)
	{
		super(listener, mc);
	}

	// Adds a scroll pane to parent's current line and returns the SCROLLCONT inside it. The pane is
	// as wide as the contents and at most MAX_HEIGHT high.
	public static SCROLLCONT AddScrollCont(CONTAINER parent, CONTAINERLAYOUTI listener, MCLANG mc)
	{
		final SCROLLCONT cont = new SCROLLCONT(listener, mc);
		ScrollPane pane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED)
		{
			public Dimension getPreferredSize()
			{
				Dimension d = cont.getPreferredSize();
				Insets in = getInsets();
				return new Dimension(d.width + SCROLLBAR + in.left + in.right,
					Math.min(d.height, MAX_HEIGHT) + in.top + in.bottom);
			}
		};
		pane.add(cont);
		parent.Add(pane);
		return cont;
	}
}
