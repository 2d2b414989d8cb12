// Stand-in for the maker's com.garvilia.util library: a local folder tree (the program's local
// directory) whose sub-folders are made on demand.
package com.garvilia.util;

import java.io.File;

public class DIRCMDSLT extends DIRCMDS
{
	public DIRCMDSLT(String path, MCTRACE mc)
	{
		super(path, mc);
		Dir.mkdirs();
	}

	// The sub-folder, created when missing.
	public DIRCMDSLT GetSubDir(String name)
	{
		return new DIRCMDSLT(new File(Dir, name).getPath(), MC);
	}
}
