// Stand-in for the maker's com.garvilia.util library: a control that holds a value. Dialog updaters
// (WINMGR.SetUpdater) load and save the controls that have a control id through this interface.
package com.garvilia.util;

public interface SMARTCONTROL
{
	public String GetControlID();
	public String GetValue();
	// True when the control is a container whose inner components act as this one control
	public boolean IsTreatContainerAsControl();
	public void SetValue(String value);
}
