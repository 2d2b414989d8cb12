// Stand-in for the maker's com.garvilia.jt27 library: one terminal page, the lines of text that
// a DISP shows. The DISP showing the page is told of every change.
package com.garvilia.jt27;

import java.util.ArrayList;

public class PAGE
{
	private final static int MAX_LINES = 1000;	// older lines scroll off

	private ArrayList Lines = new ArrayList();
	DISP View;

	// Clears the page.
	public void InitPage()
	{
		synchronized (Lines)
		{
			Lines.clear();
		}
		Changed();
	}

	// Appends text to the page; text with line breaks gives several lines.
	public void AddLine(String text)
	{
		String[] parts = String.valueOf(text).replace("\r\n", "\n").replace('\r', '\n').split("\n", -1);
		synchronized (Lines)
		{
			for (int i = 0; i < parts.length; i++)
				Lines.add(parts[i]);
			while (Lines.size() > MAX_LINES)
				Lines.remove(0);
		}
		Changed();
	}

	public String[] GetLines()
	{
		synchronized (Lines)
		{
			return (String[]) Lines.toArray(new String[Lines.size()]);
		}
	}

	private void Changed()
	{
		DISP view = View;
		if (view != null)
			view.PageChanged();
	}
}
