// Stand-in for the maker's com.garvilia.util.swing library: a menu item that calls
// MenuItemSelected when chosen.
package com.garvilia.util.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import com.garvilia.util.MCLANG;

public class JMENUITEM extends JMenuItem
{
	protected MCLANG MC;

	public JMENUITEM(String label, MCLANG mc)
	{
		super(label);
		MC = mc;
		addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				MenuItemSelected();
			}
		});
	}

	protected void MenuItemSelected()
	{
	}
}
