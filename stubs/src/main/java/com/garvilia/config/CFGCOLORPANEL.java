// Stand-in for the maker's com.garvilia.config library: a colour setting in a dialog, a sample of
// the colour and a "..." button that opens a colour chooser. The value is the colour as six hex
// digits RRGGBB, as the colour settings are stored.
package com.garvilia.config;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

import com.garvilia.util.CONTAINERLAYOUTI;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SMARTCONTROL;

public class CFGCOLORPANEL extends Panel implements SMARTCONTROL, ActionListener
{
	private CFGID ID;
	private Frame Win;
	private CONTAINERLAYOUTI Listener;
	protected MCLANG MC;
	private Color Current;
	private Canvas Sample;
	private Button Btn;

	// win: the owner of the colour chooser; listener: told when the user picks a colour
	public CFGCOLORPANEL(CFGID id, Frame win, CONTAINERLAYOUTI listener, MCLANG mc)
	{
		super(new FlowLayout(FlowLayout.LEFT, 2, 0));
		ID = id;
		Win = win;
		Listener = listener;
		MC = mc;
		Sample = new Canvas();
		Sample.setSize(new Dimension(40, 18));
		Btn = new Button("...");
		Btn.addActionListener(this);
		add(Sample);
		add(Btn);
		SetValue(id.GetDefValueStr());
	}

	// The "..." button: the chosen colour becomes the value
	public void actionPerformed(ActionEvent evt)
	{
		Color chosen = JColorChooser.showDialog(Win, ID.GetName(), Current);
		if (chosen == null)
			return;
		SetColor(chosen);
		if (Listener != null)
			Listener.ControlEvent(this, evt);
	}

	public Color GetColor()
	{
		return Current;
	}

	public String GetControlID()
	{
		return ID.GetName();
	}

	public CFGID GetID()
	{
		return ID;
	}

	public String GetValue()
	{
		return String.format("%06X", Current.getRGB() & 0xFFFFFF);
	}

	public boolean IsTreatContainerAsControl()
	{
		return true;
	}

	// hex: RRGGBB; anything else gives the setting's default colour
	public void SetValue(String hex)
	{
		Color color = Parse(hex);
		if (color == null)
			color = Parse(ID.GetDefValueStr());
		SetColor(color == null ? Color.black : color);
	}

	private void SetColor(Color color)
	{
		Current = color;
		Sample.setBackground(color);
		Sample.repaint();
	}

	private static Color Parse(String hex)
	{
		try
		{
			return new Color(Integer.parseInt(hex.trim(), 16) & 0xFFFFFF);
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}
}
