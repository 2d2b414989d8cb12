// Stand-in for the maker's com.garvilia.util library: a Swing list of strings with a control id.
// Its value is the selected item; items added with AddInvalidItem (notes such as "No Files to
// Import") can be shown and selected but have no value.
package com.garvilia.util.swing;

import java.util.HashSet;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

import com.garvilia.util.MCLANG;
import com.garvilia.util.SMARTCONTROL;

public class SCJLIST extends JList<String> implements SMARTCONTROL
{
	private String ID;
	private DefaultListModel<String> Items = new DefaultListModel<String>();
	private HashSet<Integer> Invalid = new HashSet<Integer>();

	// initial is not used: a new list has no items to select yet
	public SCJLIST(String id, String initial, MCLANG mc)
	{
		ID = id;
		setModel(Items);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	public void Add(String item)
	{
		Items.addElement(item);
	}

	public void AddInvalidItem(String item)
	{
		Invalid.add(Integer.valueOf(Items.size()));
		Items.addElement(item);
	}

	public String GetControlID()
	{
		return ID;
	}

	// The selected item; "" when none or an invalid one is selected
	public String GetValue()
	{
		int index = getSelectedIndex();
		if (index < 0 || Invalid.contains(Integer.valueOf(index)))
			return "";
		return Items.getElementAt(index);
	}

	public boolean IsTreatContainerAsControl()
	{
		return false;
	}

	public void select(int index)
	{
		if (index < 0 || index >= Items.size())
			return;
		setSelectedIndex(index);
		ensureIndexIsVisible(index);
	}

	public void SetValue(String value)
	{
		int index = Items.indexOf(value);
		if (index >= 0 && !Invalid.contains(Integer.valueOf(index)))
			select(index);
	}
}
