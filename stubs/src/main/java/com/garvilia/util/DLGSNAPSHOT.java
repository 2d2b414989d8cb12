// Stand-in for the maker's com.garvilia.util library: the values of a window's controls (text,
// check states, selections), saved in control order and put back into the same controls.
package com.garvilia.util;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.List;
import java.awt.TextComponent;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

public class DLGSNAPSHOT
{
	private ArrayList<Object> Values = new ArrayList<Object>();

	public void Restore(FRAME win)
	{
		ArrayList<Component> comps = new ArrayList<Component>();
		Collect(win.GetFrame(), comps);
		for (int i = 0; i < comps.size() && i < Values.size(); i++)
			SetValue(comps.get(i), Values.get(i));
	}

	public void Save(FRAME win)
	{
		ArrayList<Component> comps = new ArrayList<Component>();
		Collect(win.GetFrame(), comps);
		Values.clear();
		for (int i = 0; i < comps.size(); i++)
			Values.add(GetValue(comps.get(i)));
	}

	// The value controls in the container, depth first.
	private static void Collect(Container cont, ArrayList<Component> comps)
	{
		Component[] children = cont.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			Component comp = children[i];
			if (GetValue(comp) != null)
				comps.add(comp);
			else if (comp instanceof Container)
				Collect((Container) comp, comps);
		}
	}

	private static Object GetValue(Component comp)
	{
		if (comp instanceof TextComponent)
			return ((TextComponent) comp).getText();
		if (comp instanceof Checkbox)
			return Boolean.valueOf(((Checkbox) comp).getState());
		if (comp instanceof Choice)
			return Integer.valueOf(((Choice) comp).getSelectedIndex());
		if (comp instanceof List)
			return ((List) comp).getSelectedIndexes();
		if (comp instanceof JTextComponent)
			return ((JTextComponent) comp).getText();
		if (comp instanceof JToggleButton)
			return Boolean.valueOf(((JToggleButton) comp).isSelected());
		if (comp instanceof JComboBox)
			return Integer.valueOf(((JComboBox) comp).getSelectedIndex());
		return null;
	}

	// Skips a value that does not fit the control (the window was built differently).
	private static void SetValue(Component comp, Object value)
	{
		if (comp instanceof TextComponent && value instanceof String)
			((TextComponent) comp).setText((String) value);
		else if (comp instanceof Checkbox && value instanceof Boolean)
			((Checkbox) comp).setState((Boolean) value);
		else if (comp instanceof Choice && value instanceof Integer)
		{
			Choice ch = (Choice) comp;
			int idx = (Integer) value;
			if (idx >= 0 && idx < ch.getItemCount())
				ch.select(idx);
		}
		else if (comp instanceof List && value instanceof int[])
		{
			List lst = (List) comp;
			for (int i = 0; i < lst.getItemCount(); i++)
				lst.deselect(i);
			int[] indexes = (int[]) value;
			for (int i = 0; i < indexes.length; i++)
				if (indexes[i] < lst.getItemCount())
					lst.select(indexes[i]);
		}
		else if (comp instanceof JTextComponent && value instanceof String)
			((JTextComponent) comp).setText((String) value);
		else if (comp instanceof JToggleButton && value instanceof Boolean)
			((JToggleButton) comp).setSelected((Boolean) value);
		else if (comp instanceof JComboBox && value instanceof Integer)
		{
			JComboBox cb = (JComboBox) comp;
			int idx = (Integer) value;
			if (idx >= -1 && idx < cb.getItemCount())
				cb.setSelectedIndex(idx);
		}
	}
}
