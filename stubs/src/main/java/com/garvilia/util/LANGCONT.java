// Stand-in for the maker's com.garvilia.util library: a CONTAINER that also takes MCLANG text ids
// for its labels and buttons.
package com.garvilia.util;

import java.awt.Button;

public class LANGCONT extends CONTAINER
{
	public LANGCONT(CONTAINERLAYOUTI listener, MCLANG mc)
	{
		super(listener, mc);
	}

	public Button AddButton(int textId)
	{
		return AddButton(MC.GetText(textId));
	}

	public LABEL AddLabel(int textId)
	{
		return AddLabel(MC.GetText(textId));
	}

	// A nested LANGCONT on the current line, with the same listener
	public LANGCONT AddLangCont()
	{
		return Add(new LANGCONT(GetListener(), MC));
	}
}
