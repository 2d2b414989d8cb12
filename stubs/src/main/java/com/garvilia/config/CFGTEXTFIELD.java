// Stand-in for the maker's com.garvilia.config library: a text field bound to a setting; it
// starts with the setting's default value.
package com.garvilia.config;

import com.garvilia.util.SCTEXTFIELD;

public class CFGTEXTFIELD extends SCTEXTFIELD
{
	public CFGTEXTFIELD(CFGID id, int cols, int maxLen, int format)
	{
		super(id.GetName(), id.GetDefValueStr(), cols, maxLen, format);
	}
}
