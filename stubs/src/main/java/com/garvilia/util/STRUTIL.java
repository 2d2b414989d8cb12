// Stand-in for the maker's com.garvilia.util library: string helpers.
package com.garvilia.util;

public class STRUTIL
{
	private final static String CLASS = "STRUTIL";

	// Two digits at least: 7 gives "07".
	public static String Formatnn(int n)
	{
		return (n >= 0 && n < 10) ? "0" + n : String.valueOf(n);
	}

	// Index of the first of chars in s at or after start, or -1.
	public static int IndexOfAnyChar(String s, String chars, int start)
	{
		for (int i = Math.max(start, 0); i < s.length(); i++)
		{
			if (chars.indexOf(s.charAt(i)) >= 0)
				return i;
		}
		return -1;
	}

	public static boolean IsStringSet(String s)
	{
		return IsStringSet(s, false);
	}

	// With trim, a string of blanks does not count as set.
	public static boolean IsStringSet(String s, boolean trim)
	{
		if (s == null)
			return false;
		return (trim ? s.trim() : s).length() > 0;
	}

	public static String NotNull(String s)
	{
		return (s == null) ? "" : s;
	}

	// Pads s with c up to len: where 1 pads on the left, 2 on the right. Longer text is cut.
	public static String Pad(String s, int len, char c, int where)
	{
		s = NotNull(s);
		if (s.length() >= len)
			return s.substring(0, len);
		StringBuilder pad = new StringBuilder();
		for (int i = s.length(); i < len; i++)
			pad.append(c);
		return (where == 1) ? pad + s : s + pad;
	}

	public static String ReplaceAll(String s, String find, String replace)
	{
		return BASUTIL.ReplaceAll(s, find, replace);
	}

	/**
	 * Replaces each %Name% (letters, digits, "_", ".") in s with the parameter Name of params;
	 * "%%" gives a single "%". A name that params does not have is left as it is, and traced.
	 */
	public static String SubstituteVariableParameters(String s, PARAMACCESS params, MCTRACE mc)
	{
		StringBuilder out = new StringBuilder();
		int pos = 0, start, end;

		while ((start = s.indexOf('%', pos)) >= 0)
		{
			out.append(s, pos, start);
			end = s.indexOf('%', start + 1);
			String name = (end < 0) ? null : s.substring(start + 1, end);
			String value = null;

			if (name != null && name.length() == 0)
				value = "%";
			else if (name != null && name.matches("[A-Za-z0-9_.]+"))
			{
				value = params.GetParameter(name, null);
				if (value == null && mc != null)
					mc.Trace(CLASS + ".SubstituteVariableParameters: no value for %" + name + "%");
			}
			if (value == null)
			{
				out.append('%');
				pos = start + 1;
				continue;
			}
			out.append(value);
			pos = end + 1;
		}
		out.append(s.substring(pos));
		return out.toString();
	}

	// From start up to the next c (or the end).
	public static String Substring(String s, int start, char c)
	{
		int end = s.indexOf(c, start);
		return (end < 0) ? s.substring(start) : s.substring(start, end);
	}
}
