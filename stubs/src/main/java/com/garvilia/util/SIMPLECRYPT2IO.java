// Stand-in for the maker's com.garvilia.util library: files of the local lists cache kept
// encoded. The file is the header line "SC2" and then the Base64 of the UTF-8 text XOR-ed with
// the key's UTF-8 bytes (the key repeated); encoding twice with the same key gives the text back.
package com.garvilia.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class SIMPLECRYPT2IO
{
	private final static String CLASS = "SIMPLECRYPT2IO";
	private final static String HEADER = "SC2";

	// The decoded text, or null when the file is missing or not in this encoding.
	public static String ReadFile(DIRCMDSII dir, String filename, String key, String dbgID)
	{
		if (!dir.FileExists(filename, dbgID))
			return null;
		String contents = dir.ReadFile(filename, dbgID);
		if (contents == null || !contents.startsWith(HEADER + "\n"))
			return null;
		try
		{
			byte[] data = Base64.getMimeDecoder().decode(contents.substring(HEADER.length() + 1));
			return new String(Xor(data, key), StandardCharsets.UTF_8);
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}

	public static boolean WriteFile(DIRCMDSII dir, String filename, String contents, String key, String dbgID)
	{
		byte[] data = Xor(contents.getBytes(StandardCharsets.UTF_8), key);
		return dir.WriteFile(filename, HEADER + "\n" + Base64.getMimeEncoder().encodeToString(data) + "\n", dbgID);
	}

	private static byte[] Xor(byte[] data, String key)
	{
		byte[] k = (key == null) ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			out[i] = (byte) (k.length == 0 ? data[i] : data[i] ^ k[i % k.length]);
		return out;
	}
}
