// Stand-in for the maker's com.garvilia.util library: a CHOICE whose items each have a value
// (Add(label, value); items added with one string are their own value). The control's value is
// the value of the selected item.
package com.garvilia.util;

import java.util.Vector;

public class SCCHOICE extends CHOICE implements SMARTCONTROL
{
	private String ID;
	private String Initial;
	protected MCLANG MC;
	private Vector<String> Values = new Vector<String>();

	// initial: the value to select as soon as an item with that value is added
	public SCCHOICE(String id, String initial, MCLANG mc)
	{
		ID = id;
		Initial = (initial == null) ? "" : initial;
		MC = mc;
	}

	public void add(String item)
	{
		Add(item, item);
	}

	public void Add(String item)
	{
		Add(item, item);
	}

	public void Add(String label, String value)
	{
		Values.addElement(value);
		super.add(label);
		if (value.equals(Initial))
			select(getItemCount() - 1);
	}

	public String GetControlID()
	{
		return ID;
	}

	public String GetValue()
	{
		return GetValue(getSelectedIndex());
	}

	public String GetValue(int index)
	{
		if (index < 0 || index >= getItemCount())
			return "";
		return (index < Values.size()) ? Values.elementAt(index) : getItem(index);
	}

	public boolean IsTreatContainerAsControl()
	{
		return false;
	}

	public void removeAll()
	{
		Values.removeAllElements();
		super.removeAll();
	}

	// Selects the item with the value; an unknown value leaves the selection as it is
	public void SetValue(String value)
	{
		for (int i = 0; i < getItemCount(); i++)
		{
			if (GetValue(i).equals(value))
			{
				select(i);
				return;
			}
		}
	}
}
