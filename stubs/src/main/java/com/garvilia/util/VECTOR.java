// Stand-in for the maker's com.garvilia.util library: a Vector that reads null past its end and
// grows when an element is set past its end.
package com.garvilia.util;

public class VECTOR extends java.util.Vector
{
	public synchronized Object elementAt(int index)
	{
		return (index >= 0 && index < size()) ? super.elementAt(index) : null;
	}

	public synchronized void setElementAt(Object obj, int index)
	{
		if (index >= size())
			setSize(index + 1);
		super.setElementAt(obj, index);
	}
}
