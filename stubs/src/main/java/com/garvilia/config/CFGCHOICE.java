// Stand-in for the maker's com.garvilia.config library: a choice bound to a setting; the item
// whose value is the setting's default is selected once it is added.
package com.garvilia.config;

import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHOICE;

public class CFGCHOICE extends SCCHOICE
{
	public CFGCHOICE(CFGID id, MCLANG mc)
	{
		super(id.GetName(), id.GetDefValueStr(), mc);
	}
}
