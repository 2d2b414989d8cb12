// Stand-in for the maker's com.garvilia.config library: a store of settings kept by id
// (MBSETTINGS, CONFIG). CFGUPDATER binds a dialog's CFG controls to one.
package com.garvilia.config;

public interface CFGIDSTORAGEI
{
	public boolean GetBool(CFGBOOLID id);
	public int GetInt(CFGINTID id);
	public String GetStr(CFGSTRID id);
	public void SaveParameters();
	public void SetBool(CFGBOOLID id, boolean value);
	public void SetInt(CFGINTID id, int value);
	public void SetStr(CFGSTRID id, String value);
}
