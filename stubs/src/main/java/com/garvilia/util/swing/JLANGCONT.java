// Stand-in for the maker's com.garvilia.util.swing library: the top JCONTAINER of a JLANGDLG.
package com.garvilia.util.swing;

import com.garvilia.util.CONTAINERLAYOUTI;
import com.garvilia.util.MCLANG;

public class JLANGCONT extends JCONTAINER
{
	public JLANGCONT(CONTAINERLAYOUTI listener, MCLANG mc)
	{
		super(listener, mc);
	}
}
