// Stand-in for the maker's com.garvilia.util library: work that THREAD runs on its own thread.
package com.garvilia.util;

public interface THREADI
{
	public void RunInThread(int function, Object data);
}
