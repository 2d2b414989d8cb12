// Stand-in for the maker's com.garvilia.util library: Base64 of a byte string (one char per
// byte, as CONVERT.StrToBytes).
package com.garvilia.util;

import java.util.Base64;

public class BASE64CONVERTER
{
	public static String encodeString(String s)
	{
		return Base64.getEncoder().encodeToString(CONVERT.StrToBytes(s));
	}
}
