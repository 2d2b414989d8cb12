// Stand-in for the maker's com.garvilia.util library: decodes a stored password. The stored form
// (as SCJPASSWORD writes it) is the Base64 of the UTF-8 text.
package com.garvilia.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class LBDE
{
	// The password, or null when s is not in the stored form.
	public static String De(String s)
	{
		if (s == null)
			return null;
		try
		{
			return new String(Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8);
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}
}
