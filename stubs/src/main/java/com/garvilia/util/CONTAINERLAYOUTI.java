// Stand-in for the maker's com.garvilia.util library: the listener of a CONTAINER. Every control
// added to a CONTAINER (or JCONTAINER) reports its events here.
package com.garvilia.util;

import java.awt.AWTEvent;
import java.awt.Component;

public interface CONTAINERLAYOUTI
{
	public void ControlEvent(Component comp, AWTEvent evt);
}
