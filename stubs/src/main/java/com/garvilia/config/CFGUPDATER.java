// Stand-in for the maker's com.garvilia.config library: binds a dialog's controls to a settings
// store (WINMGR.SetUpdater). Each control with a control id (the CFG controls use their setting's
// name) is loaded with the stored value; on OK the values are written back and the store saved.
// Values go through the store as text, the form in which both stores keep them.
package com.garvilia.config;

import com.garvilia.util.MCLANG;

public class CFGUPDATER
{
	private CFGIDSTORAGEI Store;

	public CFGUPDATER(CFGIDSTORAGEI store)
	{
		Store = store;
	}

	// envNr: the environment of the store edited (CONFIG keeps one, so it is not needed here)
	public CFGUPDATER(CFGIDSTORAGEI store, int envNr, MCLANG mc)
	{
		this(store);
	}

	// The stored value of the setting, def when there is none
	public String GetValue(String id, String def)
	{
		return Store.GetStr(new CFGSTRID(id, def));
	}

	public void Save()
	{
		Store.SaveParameters();
	}

	public void SetValue(String id, String value)
	{
		Store.SetStr(new CFGSTRID(id, ""), value);
	}
}
