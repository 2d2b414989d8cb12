// Stand-in for the maker's com.garvilia.util library: basic helpers (strings, processes, the
// work folder, opening files and web pages).
package com.garvilia.util;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;

public class BASUTIL
{
	private final static String CLASS = "BASUTIL";
	private final static String DEF_WORK_FOLDER = "work";

	private static String IniWorkFolder;

	public static void Assert(boolean cond, String msg)
	{
		if (!cond)
			throw new IllegalStateException("Assertion failed: " + msg);
	}

	public static String[] CommaListToArray(String list)
	{
		return CONVERT.CommaListToArray(list);
	}

	public static long GetCurTimeMS()
	{
		return System.currentTimeMillis();
	}

	// Lines split at \r\n, \r or \n; a final line break does not make an empty last line.
	public static String[] GetLines(String text)
	{
		if (text == null || text.length() == 0)
			return new String[0];
		String[] lines = text.split("\r\n|\r|\n", -1);
		if (lines.length > 0 && lines[lines.length - 1].length() == 0)
		{
			String[] cut = new String[lines.length - 1];
			System.arraycopy(lines, 0, cut, 0, cut.length);
			lines = cut;
		}
		return lines;
	}

	/**
	 * The folder for whatever the program writes at run time, created when missing: the system
	 * property talon.work, else the WorkFolder parameter of data/system.ini, else "work".
	 */
	public static String GetWorkFolder()
	{
		String dir = System.getProperty("talon.work");
		if (dir == null || dir.length() == 0)
		{
			synchronized (BASUTIL.class)
			{
				if (IniWorkFolder == null)
				{
					INISECTN sect = INIFILE.Load(SYSACCESS.SYSTEM_FILE, null).GetSection(SYSACCESS.SECTION);
					IniWorkFolder = (sect == null) ? DEF_WORK_FOLDER : sect.GetParameter("WorkFolder", DEF_WORK_FOLDER);
				}
				dir = IniWorkFolder;
			}
		}
		new File(dir).mkdirs();
		return dir;
	}

	// Compares with the running Java; versions 1.x count as x (Java 17 is at least 1.2).
	public static boolean IsMinimumJavaVersion(int major, int minor)
	{
		int feature = Runtime.version().feature();
		if (major == 1)
			return feature >= minor;
		return feature > major || (feature == major && Runtime.version().interim() >= minor);
	}

	public static boolean IsStringSet(String s)
	{
		return s != null && s.length() > 0;
	}

	/**
	 * Splits a command line at the separators (whitespace when null). Double quotes group text
	 * that contains separators; with keepQuotes false the quotes themselves are dropped.
	 */
	public static STRINGCOLLECTION ParseParams(String line, boolean keepQuotes, String separators, MCTRACE mc)
	{
		STRINGCOLLECTION params = new STRINGCOLLECTION();
		StringBuilder cur = new StringBuilder();
		boolean inQuotes = false, inParam = false;

		for (int i = 0; i < line.length(); i++)
		{
			char c = line.charAt(i);
			boolean isSep = (separators == null) ? Character.isWhitespace(c) : separators.indexOf(c) >= 0;

			if (c == '"')
			{
				inQuotes = !inQuotes;
				inParam = true;
				if (keepQuotes)
					cur.append(c);
			}
			else if (isSep && !inQuotes)
			{
				if (inParam)
					params.Add(cur.toString());
				cur.setLength(0);
				inParam = false;
			}
			else
			{
				cur.append(c);
				inParam = true;
			}
		}
		if (inParam)
			params.Add(cur.toString());
		if (inQuotes && mc != null)
			mc.TraceError(CLASS + ".ParseParams: unmatched quote in: " + line);
		return params;
	}

	// Cuts the suffix (any case) from the end of s; otherwise s is returned unchanged.
	public static String RemoveSuffix(String s, String suffix)
	{
		if (s != null && suffix != null && s.length() >= suffix.length()
			&& s.regionMatches(true, s.length() - suffix.length(), suffix, 0, suffix.length()))
		{
			return s.substring(0, s.length() - suffix.length());
		}
		return s;
	}

	public static String ReplaceAll(String s, String find, String replace)
	{
		if (s == null || find == null || find.length() == 0)
			return s;
		return s.replace(find, replace);
	}

	/**
	 * Runs a program. waitFor: wait for it and return its exit code (otherwise 0 once started);
	 * workDir: its working folder (null: this one); inheritIO: it shares this process's console
	 * (otherwise its output is discarded). Returns -1 when it cannot be run.
	 */
	public static int RunProc(String[] cmd, boolean waitFor, String workDir, boolean inheritIO, MCTRACE mc)
	{
		// Traced by the program only: its arguments may hold a password
		String prog = (cmd.length > 0) ? cmd[0] : "";
		ProcessBuilder pb = new ProcessBuilder(cmd);
		if (workDir != null)
			pb.directory(new File(workDir));
		if (inheritIO)
			pb.inheritIO();
		else
		{
			pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
			pb.redirectError(ProcessBuilder.Redirect.DISCARD);
		}
		try
		{
			if (mc != null)
				mc.Trace(CLASS + ".RunProc: " + prog);
			Process proc = pb.start();
			return waitFor ? proc.waitFor() : 0;
		}
		catch (Exception e)
		{
			if (mc != null)
				mc.Trace(CLASS + ".RunProc failed: " + prog, e);
			return -1;
		}
	}

	// Sleeps; a THREAD whose stop() was called ends here.
	public static void SleepFor(int ms)
	{
		THREAD.CheckStop();
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		THREAD.CheckStop();
	}

	public static String[] Split(String s, String sep)
	{
		ArrayList<String> parts = new ArrayList<String>();
		int pos = 0, at;
		while ((at = s.indexOf(sep, pos)) >= 0)
		{
			parts.add(s.substring(pos, at));
			pos = at + sep.length();
		}
		parts.add(s.substring(pos));
		return parts.toArray(new String[0]);
	}

	// Splits at the first sep: two parts, or just s when sep is not in it.
	public static String[] SplitIn2(String s, String sep)
	{
		int at = s.indexOf(sep);
		if (at < 0)
			return new String[] { s };
		return new String[] { s.substring(0, at), s.substring(at + sep.length()) };
	}

	/**
	 * Opens a file or a URL (anything with "://") with the desktop's opener, falling back to
	 * xdg-open. dir, when set, is the folder a relative file name is taken from.
	 */
	public static boolean StartFile(String file, String dir, MCTRACE mc)
	{
		boolean isURL = file.indexOf("://") > 0;
		File f = new File(file);
		if (!isURL && IsStringSet(dir) && !f.isAbsolute())
			f = new File(dir, file);
		String target = isURL ? file : f.getPath();

		if (mc != null)
			mc.Trace(CLASS + ".StartFile: " + target);
		try
		{
			if (Desktop.isDesktopSupported())
			{
				Desktop desk = Desktop.getDesktop();
				if (isURL && desk.isSupported(Desktop.Action.BROWSE))
				{
					desk.browse(new URI(file));
					return true;
				}
				if (!isURL && desk.isSupported(Desktop.Action.OPEN))
				{
					desk.open(f);
					return true;
				}
			}
		}
		catch (Exception e)
		{
			if (mc != null)
				mc.Trace(CLASS + ".StartFile: desktop could not open " + target, e);
		}
		return RunProc(new String[] { "xdg-open", target }, false, null, false, mc) >= 0;
	}

	public static void Throw(String msg)
	{
		throw new RuntimeException(msg);
	}

	public static String UpCase(String s)
	{
		return (s == null) ? null : s.toUpperCase();
	}
}
