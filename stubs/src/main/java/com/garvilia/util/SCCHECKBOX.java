// Stand-in for the maker's com.garvilia.util library: a java.awt.Checkbox with a control id and a
// value: OnValue when checked, OffValue when not ("true"/"false" unless given). It can enable other
// components only while it is checked (EnableIfChecked).
package com.garvilia.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class SCCHECKBOX extends java.awt.Checkbox implements SMARTCONTROL
{
	private String ID;
	protected String OnValue;
	protected String OffValue;
	private Vector<Component> Dependents = new Vector<Component>();

	public SCCHECKBOX(String id, boolean state, String label)
	{
		this(id, String.valueOf(state), label, "true", "false");
	}

	// Checked at the start when initial is onValue
	public SCCHECKBOX(String id, String initial, String label, String onValue, String offValue)
	{
		super(label, initial != null && initial.equalsIgnoreCase(onValue));
		ID = id;
		OnValue = onValue;
		OffValue = offValue;
		addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent evt)
			{
				UpdateDependents();
			}
		});
	}

	// comp (and what it contains) is enabled only while this box is checked
	public void EnableIfChecked(Component comp)
	{
		Dependents.addElement(comp);
		SetEnabled(comp, getState());
	}

	public String GetControlID()
	{
		return ID;
	}

	public String GetValue()
	{
		return getState() ? OnValue : OffValue;
	}

	public boolean IsTreatContainerAsControl()
	{
		return false;
	}

	public void SetInitialValue(boolean state)
	{
		setState(state);
	}

	// Also called by a CheckboxGroup for the radio it unselects
	public void setState(boolean state)
	{
		super.setState(state);
		UpdateDependents();
	}

	public void SetValue(String value)
	{
		setState(value != null && value.equalsIgnoreCase(OnValue));
	}

	private void UpdateDependents()
	{
		// Called from the Checkbox constructor before Dependents exists
		if (Dependents == null)
			return;
		boolean on = getState();
		for (int i = 0; i < Dependents.size(); i++)
			SetEnabled(Dependents.elementAt(i), on);
	}

	private static void SetEnabled(Component comp, boolean enabled)
	{
		comp.setEnabled(enabled);
		if (comp instanceof Container)
		{
			Component[] comps = ((Container)comp).getComponents();
			for (int i = 0; i < comps.length; i++)
				SetEnabled(comps[i], enabled);
		}
	}
}
