// Stand-in for the maker's com.garvilia.util library: a java.awt.List that can be filled through
// CHOICEI and reports double clicks to a LISTA.
package com.garvilia.util;

public class LIST extends java.awt.List implements CHOICEI
{
	protected MCLANG MC;

	public LIST(int rows, MCLANG mc)
	{
		super(rows, false);
		MC = mc;
	}

	public void SetListener(LISTA listener)
	{
		addActionListener(listener);
	}
}
