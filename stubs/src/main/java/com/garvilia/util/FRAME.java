// Stand-in for the maker's com.garvilia.util library: a WINMGR on a java.awt.Frame. Its top
// container sits in a scroll pane that shows scroll bars only when the window is smaller than the
// contents (a form taller than the screen).
package com.garvilia.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.ScrollPane;

public class FRAME extends WINMGR
{
	private static final int SCROLLBAR = 24;

	private Frame Win;
	private LANGCONT Top;

	public FRAME(String title, MCLANG mc)
	{
		this(title, true, mc);
	}

	public FRAME(String title, boolean resizable, MCLANG mc)
	{
		super(mc);
		Win = new Frame(title);
		Win.setResizable(resizable);
		Top = new LANGCONT(this, mc);
		Top.SetMargins(8, 8);
		ScrollPane pane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED)
		{
			// As big as the contents, but not bigger than the screen
			public Dimension getPreferredSize()
			{
				Dimension d = Top.getPreferredSize();
				Insets in = getInsets();
				Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
				int w = d.width + in.left + in.right;
				int h = d.height + in.top + in.bottom;
				int maxW = screen.width - 40;
				int maxH = screen.height - 60;
				if (h > maxH)
				{
					h = maxH;
					w += SCROLLBAR;
				}
				if (w > maxW)
				{
					w = maxW;
					h = Math.min(h + SCROLLBAR, maxH);
				}
				return new Dimension(w, h);
			}
		};
		pane.add(Top);
		Win.add(pane, BorderLayout.CENTER);
		SetWin(Win, Top);
	}

	public CONTAINER GetTop()
	{
		return Top;
	}

	public void setResizable(boolean resizable)
	{
		Win.setResizable(resizable);
	}
}
