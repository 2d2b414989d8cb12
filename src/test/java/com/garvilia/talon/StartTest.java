/*
 * Starts the program through ProgramDriver, then finds the "Forms" menu on the controller's menu
 * bar and searches it for the "Query Person" item. It clicks that item on the event thread, then
 * checks the titles of the showing frames for "Query Person".
 */
package com.garvilia.talon;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.lein.COMLEIN;
import com.garvilia.lein.ProgramDriver;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

public class StartTest
{
	/**
	 * Depth-first search that returns the first item in menu order whose text equals label,
	 * descending into submenus. Null entries, such as separators, are skipped, and it returns null
	 * when nothing matches.
	 */
	private static JMenuItem Find(JMenu menu, String label)
	{
		for (int i = 0; i < menu.getItemCount(); i++)
		{
			JMenuItem item = menu.getItem(i);
			if (item == null)
				continue;
			if (label.equals(item.getText()))
				return item;
			if (item instanceof JMenu)
			{
				JMenuItem found = Find((JMenu) item, label);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test
	public void MenuFromXmlOpensForm() throws Exception
	{
		ProgramDriver.Start();
		JMenuBar bar = (JMenuBar) ProgramDriver.Get(ProgramDriver.Controller, "MenuBar");
		JMenu forms = null;
		// When several menus read "Forms", the last one is kept.
		for (int i = 0; i < bar.getMenuCount(); i++)
			if ("Forms".equals(bar.getMenu(i).getText()))
				forms = bar.getMenu(i);
		assertNotNull(forms, "Forms menu from data/menu.xml");
		JMenuItem item = Find(forms, "Query Person");
		assertNotNull(item, "LEINForms node gives the Person Inquiry menu");
		ProgramDriver.OnEDT(() -> item.doClick());
		// Each showing frame adds "|title", so with no frames showing the string stays empty.
		String titles = ProgramDriver.OnEDT(() ->
		{
			String all = "";
			for (Window win : Frame.getWindows())
				if (win.isShowing() && win instanceof Frame)
					all += "|" + ((Frame) win).getTitle();
			return all;
		});
		assertTrue(titles.contains("Query Person"), "the menu item opened the form: " + titles);
	}
}
