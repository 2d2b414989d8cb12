// Stand-in for the maker's com.garvilia.mbridge library: the bridge's file service on its virtual
// directories (see MBCLIENT). Reads come from the directory's work-folder copy when there is one,
// else from data/mb/; every change is made in the work-folder copy (MBCLIENT.GetVDirFolderForWrite).
package com.garvilia.mbridge;

import java.io.File;

import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.util.DIRCMDS;
import com.garvilia.util.MCLANG;
import com.garvilia.util.MCTRACE;
import com.garvilia.util.SIMPLECRYPT2IO;

public class DSCLIENT
{
	private final static String CLASS = "DSCLIENT";

	private MBCLIENT MB;
	private MCTRACE MC;

	public DSCLIENT(MBCLIENT mb, MCTRACE mc)
	{
		MB = mb;
		MC = mc;
	}

	// The contents are added to the end of the file, which is made when missing.
	public DSFILEINFO AppendFile(String vdir, String filename, String contents)
	{
		DIRCMDS dir = GetWriteDir(vdir);
		String name = Name(dir, filename);
		if (!dir.AppendFile(name, contents, CLASS + ".AppendFile"))
			return null;
		return new DSFILEINFO(dir.ReadFile(name, CLASS + ".AppendFile"));
	}

	// Null when the file is missing.
	public DSINFO GetFileInfo(String vdir, String filename)
	{
		String name = MBCLIENT.FindName(MB.GetVDirFolder(vdir), filename);
		return (name == null) ? null : new DSINFO(name);
	}

	// The files matching the pattern (* and ?), sorted; an empty list when there are none.
	public DSINFO[] ListFiles(String vdir, String pattern)
	{
		String[] names = new DIRCMDS(MB.GetVDirFolder(vdir).getPath(), MC).ListFiles(pattern, CLASS + ".ListFiles");
		DSINFO[] info = new DSINFO[names.length];
		for (int i = 0; i < names.length; i++)
			info[i] = new DSINFO(names[i]);
		return info;
	}

	// Null when the file is missing.
	public DSFILEINFO ReadFile(String vdir, String filename)
	{
		File dir = MB.GetVDirFolder(vdir);
		String name = MBCLIENT.FindName(dir, filename);
		if (name == null)
			return null;
		String contents = MBCLIENT.ReadText(new File(dir, name), MC);
		return (contents == null) ? null : new DSFILEINFO(contents);
	}

	public boolean RemoveFile(String vdir, String filename)
	{
		DIRCMDS dir = GetWriteDir(vdir);
		return dir.RemoveFile(Name(dir, filename), CLASS + ".RemoveFile");
	}

	// False when the file is missing or newName is taken.
	public boolean RenameFile(String vdir, String filename, String newName)
	{
		DIRCMDS dir = GetWriteDir(vdir);
		return dir.RenameFile(Name(dir, filename), newName, CLASS + ".RenameFile");
	}

	public DSFILEINFO WriteFile(String vdir, String filename, String contents)
	{
		DIRCMDS dir = GetWriteDir(vdir);
		if (!dir.WriteFile(Name(dir, filename), contents, CLASS + ".WriteFile"))
			return null;
		return new DSFILEINFO(contents);
	}

	// Copies the named files of the virtual directory into the local lists cache (localDir),
	// encoded with the bridge's code, where the cache has no copy, an older one or one it cannot
	// decode. Returns the names, or null when a file is not on the server or cannot be written.
	public static String[] CheckForNeededDownloads(MBCLIENT mb, String vdir, String localDir, String[] filenames, MCLANG mc)
	{
		DSCLIENT client = new DSCLIENT(mb, mc);
		DIRCMDS local = DIRCMDS.GetDirCreated(localDir, mc);
		if (local == null)
			return null;
		File serverDir = mb.GetVDirFolder(vdir);
		for (int i = 0; i < filenames.length; i++)
		{
			String serverName = MBCLIENT.FindName(serverDir, filenames[i]);
			if (serverName == null)
			{
				mc.Trace(CLASS + ".CheckForNeededDownloads: " + filenames[i] + " is not in " + vdir + ".");
				return null;
			}
			File cached = new File(localDir, filenames[i]);
			if (cached.isFile() && cached.lastModified() >= new File(serverDir, serverName).lastModified()
					&& SIMPLECRYPT2IO.ReadFile(local, filenames[i], mb.GetEncryptCode(), CLASS + ".CheckForNeededDownloads") != null)
				continue;
			DSFILEINFO info = client.ReadFile(vdir, serverName);
			if (info == null || !SIMPLECRYPT2IO.WriteFile(local, filenames[i], info.GetFileContents(), mb.GetEncryptCode(), CLASS + ".CheckForNeededDownloads"))
				return null;
			mc.Trace(CLASS + ": downloaded " + filenames[i] + " from " + vdir + ".");
		}
		return filenames;
	}

	private DIRCMDS GetWriteDir(String vdir)
	{
		return new DIRCMDS(MB.GetVDirFolderForWrite(vdir).getPath(), MC);
	}

	// The existing file's name in any case, else the name as given.
	private static String Name(DIRCMDS dir, String filename)
	{
		String name = MBCLIENT.FindName(new File(dir.GetDirPath()), filename);
		return (name == null) ? filename : name;
	}
}
