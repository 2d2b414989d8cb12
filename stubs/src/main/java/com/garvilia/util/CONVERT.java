// Stand-in for the maker's com.garvilia.util library: conversions between strings, lists, bytes
// and numbers. Byte strings hold one char per byte (ISO-8859-1).
package com.garvilia.util;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class CONVERT
{
	public static String ArrayToList(String[] items, String sep)
	{
		return String.join(sep, items);
	}

	public static String BytesToStr(byte[] bytes)
	{
		return new String(bytes, StandardCharsets.ISO_8859_1);
	}

	public static String[] CommaListToArray(String list)
	{
		return ListToArray(list, ",");
	}

	// Splits at sep; items are trimmed and empty items dropped.
	public static String[] ListToArray(String list, String sep)
	{
		ArrayList<String> items = new ArrayList<String>();
		if (list != null)
		{
			String[] parts = BASUTIL.Split(list, sep);
			for (int i = 0; i < parts.length; i++)
			{
				if (parts[i].trim().length() > 0)
					items.add(parts[i].trim());
			}
		}
		return items.toArray(new String[0]);
	}

	public static byte[] StrToBytes(String s)
	{
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	public static int StrToInt(String s, int def)
	{
		try
		{
			return Integer.parseInt(s.trim());
		}
		catch (Exception e)
		{
			return def;
		}
	}
}
