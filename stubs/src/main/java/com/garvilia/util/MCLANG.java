// Stand-in for the maker's com.garvilia.util library: messages and tracing with the numbered
// text table data/mclang.txt (lines "<number>=<text>", ";" comments).
package com.garvilia.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

public class MCLANG extends MCONTROL
{
	private final static String CLASS = "MCLANG";
	public final static String TEXT_FILE = "data/mclang.txt";

	private SYSACCESS Sys;
	private HashMap<Integer, String> Texts = new HashMap<Integer, String>();

	public MCLANG(SYSACCESS sys)
	{
		Sys = sys;
		if (sys != null)
			CtcRuntime.getRuntime().SetSysAccess(sys);
		LoadTexts(TEXT_FILE);
	}

	public SYSACCESS GetSys()
	{
		return Sys;
	}

	// The text for the id, or "#<id>" when the table has none.
	public String GetText(int id)
	{
		String text = Texts.get(id);
		return (text == null) ? "#" + id : text;
	}

	// The text without its "&" mnemonic signs ("&&" stays a single "&").
	public String GetTextSign(int id)
	{
		return GetText(id).replace("&&", "\u0000").replace("&", "").replace('\u0000', '&');
	}

	private void LoadTexts(String fileName)
	{
		try
		{
			List<String> lines = Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8);
			for (int i = 0; i < lines.size(); i++)
			{
				String line = lines.get(i);
				int eq = line.indexOf('=');
				if (line.trim().startsWith(";") || eq <= 0)
					continue;
				try
				{
					Texts.put(Integer.valueOf(line.substring(0, eq).trim()), line.substring(eq + 1));
				}
				catch (NumberFormatException e)
				{
					TraceError(CLASS + ": bad text id in line: " + line);
				}
			}
		}
		catch (IOException e)
		{
			TraceError(CLASS + ": cannot read text table " + fileName + ": " + e);
		}
	}
}
