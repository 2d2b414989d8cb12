// Stand-in for the maker's com.garvilia.util library: a LIST with a value, the selected items
// joined by commas (in list order).
package com.garvilia.util;

import java.util.StringTokenizer;

public class SCLIST extends LIST implements SMARTCONTROL
{
	private String ID;

	// initial is not used: a new list has no items to select yet
	public SCLIST(String id, String initial, int rows, MCLANG mc)
	{
		super(rows, mc);
		ID = id;
	}

	public void DeselectAll()
	{
		int[] sel = getSelectedIndexes();
		for (int i = 0; i < sel.length; i++)
			deselect(sel[i]);
	}

	public String GetControlID()
	{
		return ID;
	}

	public String GetValue()
	{
		String[] sel = getSelectedItems();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sel.length; i++)
		{
			if (i > 0)
				sb.append(',');
			sb.append(sel[i]);
		}
		return sb.toString();
	}

	public boolean IsTreatContainerAsControl()
	{
		return false;
	}

	// Selects the items of the comma list (only the first one unless multiple mode)
	public void SetValue(String value)
	{
		DeselectAll();
		StringTokenizer st = new StringTokenizer(value == null ? "" : value, ",");
		while (st.hasMoreTokens())
		{
			String item = st.nextToken().trim();
			for (int i = 0; i < getItemCount(); i++)
				if (getItem(i).trim().equals(item))
					select(i);
		}
	}
}
