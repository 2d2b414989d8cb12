// Stand-in for the maker's com.garvilia.util.swing library: the file chosen in a DLGBROWSEFILES.
package com.garvilia.util.swing;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.garvilia.util.MCTRACE;

public class BFINFO
{
	public String FullPath;		// absolute path of the file
	public String Directory;	// its folder
	public String FileName;		// its name with extension
	public String Extension;	// the text after the last ".", as written ("" when none)
	public long FileSize;		// in bytes

	private MCTRACE MC;

	public BFINFO(File file, MCTRACE mc)
	{
		MC = mc;
		File abs = file.getAbsoluteFile();
		FullPath = abs.getPath();
		Directory = abs.getParent();
		FileName = abs.getName();
		int dot = FileName.lastIndexOf('.');
		Extension = (dot >= 0) ? FileName.substring(dot + 1) : "";
		FileSize = abs.length();
	}

	// The file's bytes, one char per byte (ISO-8859-1); "" when it can't be read
	public String ReadFile()
	{
		try
		{
			return new String(Files.readAllBytes(new File(FullPath).toPath()), StandardCharsets.ISO_8859_1);
		}
		catch (Exception e)
		{
			MC.Trace("BFINFO.ReadFile " + FullPath + ": " + e);
			return "";
		}
	}
}
