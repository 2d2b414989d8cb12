// Stand-in for the maker's com.garvilia.util library: DIRCMDSI with append, rename and the path.
package com.garvilia.util;

public interface DIRCMDSII extends DIRCMDSI
{
	public boolean AppendFile(String filename, String contents, String dbgID);

	public String GetDirPath();

	// False when the file is missing or newName already exists.
	public boolean RenameFile(String filename, String newName, String dbgID);
}
