// Stand-in for the maker's com.garvilia.util library: file commands on a local folder (text in
// UTF-8).
package com.garvilia.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public class DIRCMDS implements DIRCMDSII
{
	private final static String CLASS = "DIRCMDS";

	protected File Dir;
	protected MCTRACE MC;

	public DIRCMDS(String path, MCTRACE mc)
	{
		Dir = new File(path);
		MC = mc;
	}

	// The folder's commands, whether or not it exists.
	public static DIRCMDS GetDIRCMDS(String path, MCTRACE mc)
	{
		return new DIRCMDS(path, mc);
	}

	// The folder, created when missing; null when it cannot be.
	public static DIRCMDS GetDirCreated(String path, MCTRACE mc)
	{
		File f = new File(path);
		if (!f.isDirectory() && !f.mkdirs())
		{
			if (mc != null)
				mc.TraceError(CLASS + ": cannot create " + path);
			return null;
		}
		return new DIRCMDS(path, mc);
	}

	// The folder, or null when it does not exist.
	public static DIRCMDS GetDirIfExists(String path, MCTRACE mc)
	{
		return new File(path).isDirectory() ? new DIRCMDS(path, mc) : null;
	}

	public boolean AppendFile(String filename, String contents, String dbgID)
	{
		return Write(filename, contents, true, dbgID);
	}

	public boolean FileExists(String filename, String dbgID)
	{
		return new File(Dir, filename).isFile();
	}

	public String GetDirDescription()
	{
		return "Directory: " + Dir.getPath();
	}

	public String GetDirPath()
	{
		return Dir.getPath();
	}

	public String[] ListFiles(String pattern, String dbgID)
	{
		ArrayList<String> names = new ArrayList<String>();
		Pattern p = WildcardPattern(pattern);
		File[] files = Dir.listFiles();

		if (files != null)
		{
			for (int i = 0; i < files.length; i++)
			{
				if (files[i].isFile() && p.matcher(files[i].getName()).matches())
					names.add(files[i].getName());
			}
		}
		Collections.sort(names);
		return names.toArray(new String[0]);
	}

	public String ReadFile(String filename, String dbgID)
	{
		File f = new File(Dir, filename);
		try
		{
			return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			Trace("ReadFile(" + f + ") failed: " + e, dbgID);
			return null;
		}
	}

	public boolean RemoveFile(String filename, String dbgID)
	{
		File f = new File(Dir, filename);
		if (f.isFile() && f.delete())
			return true;
		Trace("RemoveFile(" + f + ") failed.", dbgID);
		return false;
	}

	// A file renamed to its own name stays as it is (true).
	public boolean RenameFile(String filename, String newName, String dbgID)
	{
		File from = new File(Dir, filename), to = new File(Dir, newName);
		if (from.isFile() && (from.equals(to) || !to.exists() && from.renameTo(to)))
			return true;
		Trace("RenameFile(" + from + ", " + to + ") failed.", dbgID);
		return false;
	}

	public boolean WriteFile(String filename, String contents, String dbgID)
	{
		return Write(filename, contents, false, dbgID);
	}

	protected void Trace(String msg, String dbgID)
	{
		if (MC != null)
			MC.Trace(CLASS + "." + msg + (BASUTIL.IsStringSet(dbgID) ? " (" + dbgID + ")" : ""));
	}

	// * and ? wildcards, any case.
	private static Pattern WildcardPattern(String pattern)
	{
		StringBuilder re = new StringBuilder();
		for (int i = 0; i < pattern.length(); i++)
		{
			char c = pattern.charAt(i);
			if (c == '*')
				re.append(".*");
			else if (c == '?')
				re.append('.');
			else
				re.append(Pattern.quote(String.valueOf(c)));
		}
		return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE);
	}

	private boolean Write(String filename, String contents, boolean append, String dbgID)
	{
		File f = new File(Dir, filename);
		try
		{
			Dir.mkdirs();
			if (append)
				Files.write(f.toPath(), contents.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			else
				Files.write(f.toPath(), contents.getBytes(StandardCharsets.UTF_8));
			return true;
		}
		catch (IOException e)
		{
			Trace((append ? "AppendFile(" : "WriteFile(") + f + ") failed: " + e, dbgID);
			return false;
		}
	}
}
