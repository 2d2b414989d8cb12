// Stand-in for the maker's com.garvilia.util.swing library: a plain modal JDialog with a JCONTAINER
// top and OK/Cancel buttons. Display blocks and returns 1 for OK, 2 for Cancel or the close box.
package com.garvilia.util.swing;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

import com.garvilia.util.CONTAINERLAYOUTI;
import com.garvilia.util.GRIDFLOW;
import com.garvilia.util.MCTRACE;
import com.garvilia.util.PARAMUPDATER;
import com.garvilia.util.WINMGR;

public class JDIALOG extends JDialog implements CONTAINERLAYOUTI
{
	protected MCTRACE MC;
	private JCONTAINER Top;
	private JButton OKBtn, CancelBtn;
	private PARAMUPDATER Updater;
	private int Result;

	public JDIALOG(WINMGR parent, String title, MCTRACE mc)
	{
		super(parent == null ? null : parent.GetWin(), title, ModalityType.APPLICATION_MODAL);
		MC = mc;
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		Top = new JCONTAINER(this, mc);
		Top.SetMargins(8, 8);
		getContentPane().add(Top, BorderLayout.CENTER);
	}

	public JCONTAINER GetJTop()
	{
		return Top;
	}

	// OK and Cancel with these labels, under a horizontal rule
	public void AddButtonsLine(String okLabel, String cancelLabel)
	{
		Top.NextLine(6);
		Top.AddLine();
		Top.NextLine(6);
		Top.Format(GRIDFLOW.FMT_CENTER);
		JCONTAINER bar = Top.AddContainer();
		Top.NextLine();
		OKBtn = bar.AddButton(okLabel);
		CancelBtn = bar.AddButton(cancelLabel);
	}

	// OK writes the bound controls to the updater's storage (see WINMGR); they keep their own
	// initial values, so stored values are not shown.
	public void SetUpdater(PARAMUPDATER updater)
	{
		Updater = updater;
	}

	public int Display()
	{
		Result = 2;
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
		return Result;
	}

	public void ControlEvent(Component comp, AWTEvent evt)
	{
		if (!(evt instanceof ActionEvent))
			return;
		if (comp == OKBtn)
			BtnOK();
		else if (comp == CancelBtn)
			BtnCancel();
	}

	protected void BtnOK()
	{
		if (Updater != null)
			WINMGR.SaveValues(this, Updater, null);
		Result = 1;
		dispose();
	}

	protected void BtnCancel()
	{
		Result = 2;
		dispose();
	}
}
