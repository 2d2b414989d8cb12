// Stand-in for the maker's com.garvilia.util library: read access to named parameters.
package com.garvilia.util;

public interface PARAMACCESS
{
	// The parameter's value, or def when it is not there.
	public String GetParameter(String name, String def);
}
