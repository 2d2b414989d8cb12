// Stand-in for the maker's com.garvilia.config library: a store of settings kept by id
// (MBSETTINGS, CONFIG). CFGUPDATER binds a dialog's CFG controls to one.
package com.garvilia.config;

public interface CFGIDSTORAGEI
{
	public String GetStr(CFGSTRID id);
	public void SaveParameters();
	public void SetStr(CFGSTRID id, String value);
}
