// Stand-in for the maker's com.garvilia.util library: joins a dialog's value controls to stored
// parameters by control id. The dialog reads each control's start value with GetValue and,
// on OK, hands the values to SetValue and then calls Save.
package com.garvilia.util;

public class PARAMUPDATER
{
	private PARAMSTORAGE Params;

	public PARAMUPDATER(PARAMSTORAGE params)
	{
		Params = params;
	}

	public String GetValue(String id, String def)
	{
		return Params.GetParameter(id, def);
	}

	public void Save()
	{
		Params.SaveParameters();
	}

	public void SetValue(String id, String value)
	{
		Params.SetParameter(id, value);
	}
}
