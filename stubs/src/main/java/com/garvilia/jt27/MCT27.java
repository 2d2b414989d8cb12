// Stand-in for the maker's com.garvilia.jt27 library: the terminal's MCLANG. It carries the
// CONFIG (Cfg) and lets the terminal overload settings for this run only (Overload*): an
// overloaded value is returned instead of the stored one and is never saved.
package com.garvilia.jt27;

import java.util.Hashtable;

import com.garvilia.config.CFGBOOLID;
import com.garvilia.config.CFGID;
import com.garvilia.config.CFGINTID;
import com.garvilia.config.CFGSTRID;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SYSACCESS;

public class MCT27 extends MCLANG
{
	public CONFIG Cfg;

	private Hashtable Overloads = new Hashtable();

	public MCT27(CONFIG cfg, SYSACCESS sys)
	{
		super(sys);
		Cfg = cfg;
	}

	public boolean GetGenBool(CFGBOOLID id)
	{
		Object v = Overloads.get(id);
		return (v != null) ? ((Boolean) v).booleanValue() : Cfg.GetGenBool(id);
	}

	public String GetGenStr(CFGSTRID id)
	{
		Object v = Overloads.get(id);
		return (v != null) ? (String) v : Cfg.GetGenStr(id);
	}

	public int GetEnvInt(CFGINTID id)
	{
		Object v = Overloads.get(id);
		return (v != null) ? ((Integer) v).intValue() : Cfg.GetInt(id);
	}

	public void OverloadGenBool(CFGBOOLID id, boolean value)
	{
		Overload(id, Boolean.valueOf(value));
	}

	public void OverloadGenStr(CFGSTRID id, String value)
	{
		Overload(id, value);
	}

	public void OverloadEnvBool(CFGBOOLID id, boolean value)
	{
		Overload(id, Boolean.valueOf(value));
	}

	public void OverloadEnvInt(CFGINTID id, int value)
	{
		Overload(id, Integer.valueOf(value));
	}

	private void Overload(CFGID id, Object value)
	{
		Trace("Overloading " + id.GetName() + " with " + value + ".");
		Overloads.put(id, value);
	}
}
