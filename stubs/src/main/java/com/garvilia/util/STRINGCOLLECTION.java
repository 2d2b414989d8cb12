// Stand-in for the maker's com.garvilia.util library: an ordered collection of strings.
package com.garvilia.util;

import java.util.ArrayList;

public class STRINGCOLLECTION
{
	private ArrayList<String> Items = new ArrayList<String>();

	public STRINGCOLLECTION()
	{
	}

	// The items of a comma separated list; with trim they are trimmed. Empty items are dropped.
	public STRINGCOLLECTION(String list, boolean trim, MCTRACE mc)
	{
		if (list == null)
			return;
		String[] items = BASUTIL.Split(list, ",");
		for (int i = 0; i < items.length; i++)
		{
			String item = items[i];
			if (trim)
				item = item.trim();
			if (item.length() > 0)
				Items.add(item);
		}
	}

	public void Add(String item)
	{
		Items.add(item);
	}

	public String[] GetArray()
	{
		return Items.toArray(new String[0]);
	}

	public int GetSize()
	{
		return Items.size();
	}
}
