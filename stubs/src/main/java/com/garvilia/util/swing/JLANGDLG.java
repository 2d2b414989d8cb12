// Stand-in for the maker's com.garvilia.util.swing library: a WINMGR on a modal JDialog. Display
// blocks and returns 1 for OK, 2 for Cancel or the close box. A double-click in a JList of the
// dialog calls ListDblClick.
package com.garvilia.util.swing;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.WindowConstants;

import com.garvilia.util.GRIDFLOW;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINMGR;

public class JLANGDLG extends WINMGR
{
	protected JButton BtnOK;
	private JDialog Win;
	private JLANGCONT Top;

	public JLANGDLG(WINMGR parent, String title, MCLANG mc)
	{
		super(mc);
		Win = new JDialog(parent == null ? null : parent.GetWin(), title, Dialog.ModalityType.APPLICATION_MODAL);
		Win.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		Top = new JLANGCONT(this, mc);
		Top.SetMargins(8, 8);
		Win.getContentPane().add(Top, BorderLayout.CENTER);
		SetWin(Win, Top);
	}

	public JCONTAINER GetJTop()
	{
		return Top;
	}

	public JLANGCONT GetLangTop()
	{
		return Top;
	}

	// OK and Cancel (texts 2001, 2002)
	public void AddButtons()
	{
		AddButtons(2001, 2002);
	}

	// OK and Cancel under a horizontal rule
	public void AddButtonsLine(int okId, int cancelId)
	{
		Top.NextLine(6);
		Top.AddLine();
		AddButtons(okId, cancelId);
	}

	private void AddButtons(int okId, int cancelId)
	{
		Top.NextLine(6);
		Top.Format(GRIDFLOW.FMT_CENTER);
		JCONTAINER bar = Top.AddContainer();
		Top.NextLine();
		BtnOK = bar.AddButton(MC.GetText(okId));
		JButton cancel = bar.AddButton(MC.GetText(cancelId));
		SetDlgButtons(BtnOK, cancel, null, null, null);
	}

	public void ControlEvent(Component comp, AWTEvent evt)
	{
		if (comp instanceof JList && evt instanceof MouseEvent)
			ListDblClick((JList)comp);
		else
			super.ControlEvent(comp, evt);
	}

	protected void ListDblClick(JList lst)
	{
	}
}
