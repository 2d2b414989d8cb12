// Stand-in for the maker's com.garvilia.config library: one radio button of a group bound to a
// setting; checking it sets the setting to its value. All radios of the group give the value of
// the checked one, so each writes the same setting alike.
package com.garvilia.config;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;

import com.garvilia.util.SCCHECKBOX;

public class CFGRADIO extends SCCHECKBOX
{
	private CFGID ID;

	// Checked at the start when value is the setting's default
	public CFGRADIO(CFGID id, String label, String value, CheckboxGroup group)
	{
		super(id.GetName(), id.GetDefValueStr(), label, value, "");
		ID = id;
		setCheckboxGroup(group);
	}

	public String GetValue()
	{
		CheckboxGroup group = getCheckboxGroup();
		Checkbox checked = (group == null) ? (getState() ? this : null) : group.getSelectedCheckbox();
		if (checked instanceof CFGRADIO)
			return ((CFGRADIO)checked).OnValue;
		return ID.GetDefValueStr();
	}

	// The radio with this value is checked (which unchecks the others of the group)
	public void SetValue(String value)
	{
		if (value != null && value.equalsIgnoreCase(OnValue))
			setState(true);
	}
}
