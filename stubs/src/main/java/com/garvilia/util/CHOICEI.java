// Stand-in for the maker's com.garvilia.util library: what a choice and a list have in common, so
// one loader can fill either (java.awt.Choice and java.awt.List have these methods).
package com.garvilia.util;

public interface CHOICEI
{
	public void add(String item);
	public void removeAll();
	public void select(int index);
}
