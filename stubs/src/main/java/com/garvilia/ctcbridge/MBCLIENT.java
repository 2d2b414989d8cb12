// Stand-in for the maker's com.garvilia.ctcbridge library: the message-bridge client. The bridge,
// the LEIN host, the TalonPoints and the crime-analysis points are one in-process stand-in: it
// serves the files under data/mb/ (a virtual directory name is a folder data/mb/<name>/, any
// case), reads the user's privileges from data/mb/privileges.ini, and takes each transmitted
// message: the message is appended to <work>/messages.log and a reply made from it comes back.
// A virtual directory written through DSCLIENT lives on in the work folder (<work>/mb/<name>/,
// first copied from data/mb/), so tracked files are never written.
package com.garvilia.ctcbridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import com.garvilia.util.BASUTIL;
import com.garvilia.util.INIFILE;
import com.garvilia.util.INISECTN;
import com.garvilia.util.MCLANG;
import com.garvilia.util.MCTRACE;

public class MBCLIENT
{
	private final static String CLASS = "MBCLIENT";

	public final static String DATA_DIR = "data/mb";
	public final static String WORK_DIR = "mb";
	private final static String PRIVILEGES_FILE = "privileges.ini";
	private final static String BRIDGE_SECTION = "Bridge";
	private final static String MAP_DESTS_SECTION = "MAPDestinations";
	private final static String MESSAGE_LOG = "messages.log";
	private final static Object LogLock = new Object();

	// Descriptions that ListFiles accepts for a virtual directory.
	private final static String[][] DIR_DESCRIPTIONS = { { "LEIN Server Forms", "ServerForms" } };

	private String User;
	private MCLANG MC;
	private String CurDir;		// null: the default (top) directory
	private String SessionToken;

	public MBCLIENT(String user, MCLANG mc)
	{
		User = user;
		MC = mc;
		byte[] token = new byte[16];
		new SecureRandom().nextBytes(token);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < token.length; i++)
			sb.append(String.format("%02x", token[i] & 0xff));
		SessionToken = sb.toString();
		MC.Trace(CLASS + ": connected as " + user + ".");
	}

	public void ChangeDir(String vdir)
	{
		CurDir = vdir;
	}

	public void ChangeToDefaultDir()
	{
		CurDir = null;
	}

	// The code the local lists cache is encoded with ([Bridge] EncryptCode of the privileges file).
	public String GetEncryptCode()
	{
		INISECTN sect = GetPrivilegesIni().GetSection(BRIDGE_SECTION);
		return (sect == null) ? "" : sect.GetParameter("EncryptCode", "");
	}

	// The TalonPoint destinations and groups (MAPAllowedDestinations, MAPAllowedGroups); null when
	// the privileges file has none.
	public INISECTN GetMAPDests()
	{
		return GetPrivilegesIni().GetSection(MAP_DESTS_SECTION);
	}

	// A privilege of the signed-on user (the user's section of the privileges file); false when
	// not given.
	public boolean GetPrivilege(String name)
	{
		INISECTN sect = GetPrivilegesIni().GetSection(User);
		return (sect != null) && sect.GetParameter(name, false);
	}

	public String GetSessionToken()
	{
		return SessionToken;
	}

	public String GetUser()
	{
		return User;
	}

	// The names of the files with the extension in the virtual directory (or the directory that
	// the description names), sorted; an empty list when there are none.
	public String[] ListFiles(String ext, String vdir)
	{
		for (int i = 0; i < DIR_DESCRIPTIONS.length; i++)
			if (DIR_DESCRIPTIONS[i][0].equalsIgnoreCase(vdir))
				vdir = DIR_DESCRIPTIONS[i][1];
		if (ext.startsWith("*"))
			ext = ext.substring(1);
		if (!ext.startsWith("."))
			ext = "." + ext;
		String[] names = GetVDirFolder(vdir).list();
		if (names == null)
			return new String[0];
		int n = 0;
		for (int i = 0; i < names.length; i++)
			if (names[i].toLowerCase().endsWith(ext.toLowerCase()))
				names[n++] = names[i];
		names = Arrays.copyOf(names, n);
		Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
		return names;
	}

	// The file's contents from the current directory, or null when it is missing.
	public String ReadFile(String filename)
	{
		File dir = (CurDir == null) ? new File(DATA_DIR) : GetVDirFolder(CurDir);
		String name = FindName(dir, filename);
		if (name == null)
		{
			MC.Trace(CLASS + ".ReadFile: " + filename + " not found in " + dir + ".");
			return null;
		}
		return ReadText(new File(dir, name), MC);
	}

	// Hands the message to the host (toHost) and the TalonPoints named (comma list, or null/"" for
	// none): logs it and returns the reply.
	public String Transmit(String message, boolean toHost, String talonPointDests, String caption)
	{
		String dests = BASUTIL.IsStringSet(talonPointDests) ? talonPointDests : "-";
		String text = message.replace("\r", "\\r").replace("\n", "\\n");
		String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\t" + (toHost ? "Y" : "N")
				+ "\t" + dests + "\t" + ((caption == null) ? "" : caption) + "\t" + text + System.lineSeparator();
		File log = new File(BASUTIL.GetWorkFolder(), MESSAGE_LOG);
		synchronized (LogLock)
		{
			try
			{
				Writer w = new OutputStreamWriter(new FileOutputStream(log, true), StandardCharsets.UTF_8);
				try
				{
					w.write(line);
				}
				finally
				{
					w.close();
				}
			}
			catch (IOException e)
			{
				MC.TraceError(CLASS + ".Transmit: cannot write " + log + ": " + e);
				return null;
			}
		}
		return "ACK " + FirstField(message) + " RECEIVED";
	}

	// The folder that serves the virtual directory: its work-folder copy once there is one, else
	// the folder under data/mb (which need not exist).
	public File GetVDirFolder(String vdir)
	{
		File work = GetWorkVDirFolder(vdir);
		return work.isDirectory() ? work : GetDataVDirFolder(vdir);
	}

	// The work-folder copy of the virtual directory, made from data/mb on first use.
	public File GetVDirFolderForWrite(String vdir)
	{
		File work = GetWorkVDirFolder(vdir);
		if (!work.isDirectory())
		{
			work.mkdirs();
			File[] files = GetDataVDirFolder(vdir).listFiles();
			for (int i = 0; files != null && i < files.length; i++)
			{
				try
				{
					if (files[i].isFile())
						Files.copy(files[i].toPath(), new File(work, files[i].getName()).toPath());
				}
				catch (IOException e)
				{
					MC.TraceError(CLASS + ": cannot copy " + files[i] + " to " + work + ": " + e);
				}
			}
		}
		return work;
	}

	// The name of the file in dir, matched in any case; null when there is none.
	public static String FindName(File dir, String filename)
	{
		if (new File(dir, filename).isFile())
			return filename;
		String[] names = dir.list();
		for (int i = 0; names != null && i < names.length; i++)
			if (names[i].equalsIgnoreCase(filename) && new File(dir, names[i]).isFile())
				return names[i];
		return null;
	}

	public static String ReadText(File file, MCTRACE mc)
	{
		try
		{
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			mc.TraceError(CLASS + ": cannot read " + file + ": " + e);
			return null;
		}
	}

	private File GetDataVDirFolder(String vdir)
	{
		return FindDir(new File(DATA_DIR), vdir);
	}

	private File GetWorkVDirFolder(String vdir)
	{
		// Named as the data folder is, so that any case of the name finds the same copy.
		File data = GetDataVDirFolder(vdir);
		File root = new File(BASUTIL.GetWorkFolder(), WORK_DIR);
		return data.isDirectory() ? new File(root, data.getName()) : FindDir(root, vdir);
	}

	// The folder in root, matched in any case; the name as given when there is none.
	private static File FindDir(File root, String name)
	{
		String[] names = root.list();
		for (int i = 0; names != null && i < names.length; i++)
			if (names[i].equalsIgnoreCase(name) && new File(root, names[i]).isDirectory())
				return new File(root, names[i]);
		return new File(root, name);
	}

	private INIFILE GetPrivilegesIni()
	{
		return INIFILE.Load(new File(DATA_DIR, PRIVILEGES_FILE).getPath(), MC);
	}

	// The message's first field: its start up to the first "." or line break ("QW" of
	// "QW.MI1234567.NAM/DOE, JOHN").
	private static String FirstField(String message)
	{
		String msg = message.trim();
		int end = msg.length();
		for (int i = 0; i < msg.length(); i++)
		{
			char c = msg.charAt(i);
			if (c == '.' || c == '\r' || c == '\n')
			{
				end = i;
				break;
			}
		}
		return msg.substring(0, end).trim();
	}
}
