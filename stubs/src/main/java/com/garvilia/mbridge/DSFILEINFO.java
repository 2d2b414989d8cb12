// Stand-in for the maker's com.garvilia.mbridge library: a file read from (or written to) a
// virtual directory of the bridge's file service, with its contents.
package com.garvilia.mbridge;

public class DSFILEINFO
{
	private String Contents;

	public DSFILEINFO(String contents)
	{
		Contents = contents;
	}

	public String GetFileContents()
	{
		return Contents;
	}
}
