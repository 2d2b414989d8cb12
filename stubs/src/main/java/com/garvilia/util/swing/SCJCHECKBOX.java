// Stand-in for the maker's com.garvilia.util library: a Swing check box with a control id; its
// value is "true" or "false".
package com.garvilia.util.swing;

import javax.swing.JCheckBox;

import com.garvilia.util.MCLANG;
import com.garvilia.util.SMARTCONTROL;

public class SCJCHECKBOX extends JCheckBox implements SMARTCONTROL
{
	private String ID;

	public SCJCHECKBOX(String id, boolean state, String label, MCLANG mc)
	{
		super(label, state);
		ID = id;
	}

	public String GetControlID()
	{
		return ID;
	}

	public String GetValue()
	{
		return String.valueOf(isSelected());
	}

	public boolean IsTreatContainerAsControl()
	{
		return false;
	}

	public void SetValue(String value)
	{
		setSelected(value != null && (value.trim().equalsIgnoreCase("true") || value.trim().equals("1")));
	}
}
