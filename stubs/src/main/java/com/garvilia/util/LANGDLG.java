// Stand-in for the maker's com.garvilia.util library: a WINMGR on a modal java.awt.Dialog. Display
// blocks until the dialog closes and returns 1 for OK, 2 for Cancel or the close box. AddButtons
// puts OK/Cancel/Help (MCLANG text ids, 0 for none) centred under the contents.
package com.garvilia.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

public class LANGDLG extends WINMGR
{
	private Dialog Win;
	private LANGCONT Top;

	public LANGDLG(WINMGR parent, String title, MCLANG mc)
	{
		this(parent == null ? null : parent.GetWin(), title, mc);
	}

	public LANGDLG(WINMGR parent, int titleId, MCLANG mc)
	{
		this(parent == null ? null : parent.GetWin(), mc.GetText(titleId), mc);
	}

	public LANGDLG(Frame parent, int titleId, MCLANG mc)
	{
		this((Window)parent, mc.GetText(titleId), mc);
	}

	private LANGDLG(Window owner, String title, MCLANG mc)
	{
		super(mc);
		Win = new Dialog(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
		Top = new LANGCONT(this, mc);
		Top.SetMargins(8, 8);
		Win.add(Top, BorderLayout.CENTER);
		SetWin(Win, Top);
	}

	public CONTAINER GetTop()
	{
		return Top;
	}

	public LANGCONT GetLangTop()
	{
		return Top;
	}

	// The frame the dialog belongs to
	public Frame GetParent()
	{
		return GetFrame();
	}

	public void AddButtons(int okId, int cancelId, int helpId, String helpFile)
	{
		AddButtons(okId, cancelId, helpId, helpFile, null);
	}

	// helpFile names data/help/<helpFile>.txt, shown by the Help button; helpTopic names it when
	// there is no such file
	public void AddButtons(int okId, int cancelId, int helpId, String helpFile, String helpTopic)
	{
		Top.NextLine(6);
		Top.Format(GRIDFLOW.FMT_CENTER);
		CONTAINER bar = Top.AddContainer();
		Top.NextLine();
		Button ok = (okId > 0) ? bar.AddButton(MC.GetText(okId)) : null;
		Button cancel = (cancelId > 0) ? bar.AddButton(MC.GetText(cancelId)) : null;
		Button help = (helpId > 0) ? bar.AddButton(MC.GetText(helpId)) : null;
		SetDlgButtons(ok, cancel, help, helpFile, helpTopic);
	}

	// The buttons under a horizontal rule
	public void AddButtonsLine(int okId, int cancelId, int helpId, String helpFile, String helpTopic)
	{
		Top.NextLine(6);
		Top.AddLine();
		AddButtons(okId, cancelId, helpId, helpFile, helpTopic);
	}
}
