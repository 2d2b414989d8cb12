// Stand-in for the maker's com.garvilia.config library: a check box bound to a true/false setting;
// it starts with the setting's default.
package com.garvilia.config;

import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;

public class CFGCHECKBOX extends SCCHECKBOX
{
	public CFGCHECKBOX(CFGBOOLID id, String label)
	{
		super(id.GetName(), id.GetDefValueStr(), label, "true", "false");
	}

	// The label is text textId of the text table
	public CFGCHECKBOX(CFGBOOLID id, int textId, MCLANG mc)
	{
		this(id, mc.GetTextSign(textId));
	}
}
