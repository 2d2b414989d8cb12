// Stand-in for the maker's com.garvilia.util library: file commands on one directory.
// dbgID names the caller in trace texts.
package com.garvilia.util;

public interface DIRCMDSI
{
	public boolean FileExists(String filename, String dbgID);

	public String GetDirDescription();

	// Names of the files matching the wildcard pattern (* and ?), sorted.
	public String[] ListFiles(String pattern, String dbgID);

	// The contents, or null when the file cannot be read.
	public String ReadFile(String filename, String dbgID);

	public boolean RemoveFile(String filename, String dbgID);

	public boolean WriteFile(String filename, String contents, String dbgID);
}
