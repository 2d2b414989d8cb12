// Stand-in for the maker's com.garvilia.util library: messages to the user and status texts.
// Alert/Err/Confirm show a modal AWT dialog; when java.awt.headless is true or talon.noalerts is
// set, the text is only traced and Confirm answers true.
package com.garvilia.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class MCONTROL extends MCTRACE
{
	private final static String CLASS = "MCONTROL";

	private Vector<STATDISP> StatDisps = new Vector<STATDISP>();

	public void AddAdditionalStat(STATDISP disp)
	{
		if (!StatDisps.contains(disp))
			StatDisps.add(disp);
	}

	public void Alert(String msg)
	{
		Trace("ALERT: " + msg);
		if (!NoAlerts())
			ShowMsgDlg("Alert", msg, false);
	}

	public void ClearStatus()
	{
		Vector<STATDISP> disps = new Vector<STATDISP>(StatDisps);
		for (int i = 0; i < disps.size(); i++)
			disps.elementAt(i).ClearStatus();
	}

	public boolean Confirm(String msg)
	{
		boolean yes = NoAlerts() ? true : ShowMsgDlg("Confirm", msg, true);
		Trace("CONFIRM: " + msg + " -> " + (yes ? "Yes" : "No"));
		return yes;
	}

	public void Err(String msg)
	{
		Trace("ERR: " + msg);
		if (!NoAlerts())
			ShowMsgDlg("Error", msg, false);
	}

	public void RemoveAdditionalStat(STATDISP disp)
	{
		StatDisps.remove(disp);
	}

	public void ShowStatus(String msg)
	{
		Trace("STATUS: " + msg);
		Vector<STATDISP> disps = new Vector<STATDISP>(StatDisps);
		for (int i = 0; i < disps.size(); i++)
			disps.elementAt(i).ShowStatus(0, msg, this);
	}

	private static boolean NoAlerts()
	{
		return GraphicsEnvironment.isHeadless() || System.getProperty("talon.noalerts") != null;
	}

	// Modal dialog with one label per line of the text; returns true for OK / Yes.
	private boolean ShowMsgDlg(String title, String msg, boolean yesNo)
	{
		final Dialog dlg = new Dialog((Frame) null, title, true);
		final boolean[] answer = { false };
		Panel text = new Panel(new java.awt.GridLayout(0, 1));
		Panel btns = new Panel(new FlowLayout(FlowLayout.CENTER));
		Button ok = new Button(yesNo ? "Yes" : "OK");

		String[] lines = BASUTIL.GetLines(msg == null ? "" : msg);
		for (int i = 0; i < lines.length; i++)
			text.add(new Label(lines[i]));
		ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				answer[0] = true;
				dlg.dispose();
			}
		});
		btns.add(ok);
		if (yesNo)
		{
			Button no = new Button("No");
			no.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					dlg.dispose();
				}
			});
			btns.add(no);
		}
		dlg.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				dlg.dispose();
			}
		});
		dlg.setLayout(new BorderLayout(10, 10));
		dlg.add(text, BorderLayout.CENTER);
		dlg.add(btns, BorderLayout.SOUTH);
		dlg.pack();
		dlg.setLocationRelativeTo(null);
		dlg.setVisible(true);
		return answer[0];
	}
}
