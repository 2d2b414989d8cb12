/*
 * Builds and shows a help dialog for one field of a form, taking its text from files under the
 * "fieldhelp" directory, which it reads through the calling COMLEIN dialog. GiveLEINHELP is the
 * entry point: it runs the private constructor and then calls Display. The constructor switches
 * the source dialog's directory, reads the help files, restores the default directory, and lays
 * out a scrolling text area above the buttons.
 */
package com.garvilia.lein;

import com.garvilia.util.CONTAINER;
import com.garvilia.util.LANGDLG;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINMGR;

import java.awt.Color;
import java.awt.TextArea;

public class LEINHELP extends LANGDLG
	{
	private static final String FONT_NAME = "Dialog";
	private static final String FIELDHELP_DIRECTORY = "fieldhelp";
	protected static final String CR = "\r";

	private WINMGR Win;
	private MCLANG MC;

	private TextArea MessageText;

	private LEINHELP(COMLEIN srcDlg, String dlgHelp, String fldHelp, WINMGR win, MCLANG mc, Color FieldBGColor, Color FieldFGColor, Color MainBGColor, Color MainFGColor)
		{
		super(srcDlg, 8818, mc);
		Win = win;
		MC = mc;
		SetCenterInWindow(win);
		String inputText = "";
		String dialogGeneralHelp = "";
		String dialogFieldHelp = "";
		String fieldGeneralHelp = "";
		String defaultHelp = "";

		CONTAINER Top = GetTop();
		Top.Format(16);

		// The directory change is undone by SetDefaultDirectory below, so later reads through
		// srcDlg go back to the default location.
		srcDlg.SetDirectory(FIELDHELP_DIRECTORY);
		fieldGeneralHelp = srcDlg.ReadRemoteFile(fldHelp + ".txt");
		dialogFieldHelp = srcDlg.ReadRemoteFile(dlgHelp + "_" + fldHelp + ".txt");
		// The dialog-wide file and the default file are read only when both field files come back
		// empty.
		if (fieldGeneralHelp.length() == 0 && dialogFieldHelp.length() == 0)
			{
			dialogGeneralHelp = srcDlg.ReadRemoteFile(dlgHelp + ".txt");
			defaultHelp = srcDlg.ReadRemoteFile("DefaultHelp.txt");
			}
		srcDlg.SetDefaultDirectory();


		// Example for dialog "D" and field "F": if F.txt and D_F.txt both have text, they are
		// joined with two carriage returns between them; otherwise D.txt is used, and failing that
		// DefaultHelp.txt.
		if (fieldGeneralHelp.length() > 0 || dialogFieldHelp.length() > 0)
			{
			if (fieldGeneralHelp.length() > 0)
				{
				inputText += fieldGeneralHelp;
				}
			if (fieldGeneralHelp.length() > 0 && dialogFieldHelp.length() > 0)
				{
				inputText += CR + CR;
				}
			if (dialogFieldHelp.length() > 0)
				{
				inputText += dialogFieldHelp;
				}
			}
		else
			{
			if (dialogGeneralHelp.length() > 0)
				{
				inputText += dialogGeneralHelp;
				}
			else
				{
				if (defaultHelp.length() > 0)
					inputText += defaultHelp;
				}
			}
		// With no text at all, no text area is added, MessageText stays null and the dialog shows
		// only its buttons.
		if (inputText.length() > 0)
			MessageText = (TextArea) Top.add(new TextArea(inputText, 15, 80, TextArea.SCROLLBARS_VERTICAL_ONLY));
		Top.NextLine();
		AddButtons(2001, 0, 0, "");
		Win.ChangeColors(Top);
		}

	public static void GiveLEINHELP(WINMGR win, String dlgHelp, String fldHelp, COMLEIN srcDlg, MCLANG mc, Color FieldBGColor, Color FieldFGColor, Color MainBGColor, Color MainFGColor)
		{
		LEINHELP dlg = new LEINHELP(srcDlg, dlgHelp, fldHelp, win, mc, FieldBGColor, FieldFGColor, MainBGColor, MainFGColor);
		dlg.Display();
		}
	}
