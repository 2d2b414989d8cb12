// Stand-in for the maker's com.garvilia.util library: listener of a LIST (LIST.SetListener). A
// double click on an item (or Enter) calls ListItemDoubleClicked.
package com.garvilia.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public abstract class LISTA implements ActionListener
{
	public abstract void ListItemDoubleClicked(LIST source, String item, int itemIndex);

	// java.awt.List fires an action for a double click or Enter on an item
	public void actionPerformed(ActionEvent evt)
	{
		if (evt.getSource() instanceof LIST)
		{
			LIST list = (LIST)evt.getSource();
			ListItemDoubleClicked(list, evt.getActionCommand(), list.getSelectedIndex());
		}
	}
}
