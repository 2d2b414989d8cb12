// Stand-in for the maker's com.garvilia.util library: INI text ("[Section]", "key=value", ";"
// comments) as sections; section names match in any case.
package com.garvilia.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class INIFILE
{
	private final static String CLASS = "INIFILE";

	private MCTRACE MC;
	private LinkedHashMap<String, INISECTN> Sections = new LinkedHashMap<String, INISECTN>();
	private String SaveFile;

	public INIFILE(String contents, MCTRACE mc)
	{
		MC = mc;
		INISECTN sect = null;

		String[] lines = BASUTIL.GetLines(contents);
		for (int i = 0; i < lines.length; i++)
		{
			String line = lines[i].trim();
			if (line.length() == 0 || line.startsWith(";"))
				continue;
			if (line.startsWith("[") && line.endsWith("]"))
			{
				sect = GetSectionCreated(line.substring(1, line.length() - 1).trim());
				continue;
			}
			int eq = line.indexOf('=');
			if (eq <= 0 || sect == null)
			{
				if (MC != null)
					MC.Trace(CLASS + ": line ignored: " + line);
				continue;
			}
			sect.SetValue(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
		}
	}

	// Reads the file (an empty INIFILE when it is missing); Save() writes back to it.
	public static INIFILE Load(String fileName, MCTRACE mc)
	{
		String contents = "";
		try
		{
			if (new File(fileName).exists())
				contents = new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			if (mc != null)
				mc.TraceError(CLASS + ": cannot read " + fileName + ": " + e);
		}
		INIFILE ini = new INIFILE(contents, mc);
		ini.SetSaveFile(fileName);
		return ini;
	}

	// The section, or null.
	public INISECTN GetSection(String name)
	{
		return Sections.get(name.toLowerCase());
	}

	public INISECTN GetSectionCreated(String name)
	{
		INISECTN sect = GetSection(name);
		if (sect == null)
		{
			sect = new INISECTN(name, true, MC);
			sect.Owner = this;
			Sections.put(name.toLowerCase(), sect);
		}
		return sect;
	}

	public String GetText()
	{
		StringBuilder sb = new StringBuilder();
		for (Iterator<INISECTN> it = Sections.values().iterator(); it.hasNext();)
		{
			INISECTN sect = it.next();
			sb.append('[').append(sect.GetName()).append(']').append(System.lineSeparator());
			String[] keys = sect.GetKeys();
			for (int i = 0; i < keys.length; i++)
			{
				sb.append(keys[i]).append('=').append(sect.GetValue(keys[i])).append(System.lineSeparator());
			}
			sb.append(System.lineSeparator());
		}
		return sb.toString();
	}

	// Writes the whole file to the save file; false when there is none or it cannot be written.
	public boolean Save()
	{
		if (SaveFile == null)
			return false;
		try
		{
			File f = new File(SaveFile);
			if (f.getParentFile() != null)
				f.getParentFile().mkdirs();
			Files.write(f.toPath(), GetText().getBytes(StandardCharsets.UTF_8));
			return true;
		}
		catch (IOException e)
		{
			if (MC != null)
				MC.TraceError(CLASS + ": cannot write " + SaveFile + ": " + e);
			return false;
		}
	}

	public void SetSaveFile(String fileName)
	{
		SaveFile = fileName;
	}
}
