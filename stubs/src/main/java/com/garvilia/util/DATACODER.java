// Stand-in for the maker's com.garvilia.util library: packs numbers and strings into one data
// string. Each item is written as <type><length>:<text>, type "n" for a number, "s" for a
// string, so an item may itself hold another coder's data string.
package com.garvilia.util;

public class DATACODER
{
	private StringBuilder Data = new StringBuilder();

	// Starts from existing data (null: empty).
	public DATACODER(String data)
	{
		if (data != null)
			Data.append(data);
	}

	public void AddNumber(int n)
	{
		AddItem('n', String.valueOf(n));
	}

	public void AddString(String s)
	{
		AddItem('s', s);
	}

	public String GetDataString()
	{
		return Data.toString();
	}

	private void AddItem(char type, String text)
	{
		Data.append(type).append(text.length()).append(':').append(text);
	}
}
