/*
 * Builds the options dialog for form and message behavior, binding each control to a setting in
 * LEINMBSETTINGS through the CFG control classes. ConfigureLEIN and ConfigureTalon differ only in
 * the mode passed to the private constructor, and AddUserControls uses that mode to choose which
 * rows appear. LEIN mode adds message-row, font and button-font choices at the top, while other
 * modes put font size and bold inside the form options. Talon mode drops the beep-on-receive, beep
 * type and sound file rows. The helper supplies the shared config, the beep list and the sound
 * file list.
 */
package com.garvilia.lein;

import com.garvilia.config.CFGCHECKBOX;
import com.garvilia.config.CFGCHOICE;
import com.garvilia.config.CFGTEXTFIELD;
import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LANGCONT;
import com.garvilia.util.LANGDLG;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHOICE;
import com.garvilia.util.WINMGR;

import java.awt.Font;

public class CFGLEIN extends LANGDLG
{
	public static final String		WINDOWS_PTR		= " (Windows)";
	public static final String		PRINT_NONE		= "None";
	public static final String		PRINT_DASHES		= "Dashes";
	public static final String		PRINT_BLANK_LINES	= "Blank Lines";

	private static final int		MAX_FONT_SIZE = 30;
	private static final int		MIN_FONT_SIZE = 8;
	private static final int		MAX_ROW_SIZE = 20;
	private static final int		MIN_ROW_SIZE = 1;
	private static final String	FONT_NAME = "Dialog";
	private static final int		LEIN_MODE = 1;
	/**
	 * Modes are only compared for equality: LEIN_MODE adds the top block and the Hide entry, and
	 * TALON_MODE removes the three sound-related rows.
	 */
	private static final int		TALON_MODE = 2;

	private LEINMBSETTINGS	UserOptions;
	private MCLANG			MC;
	private CFGCHOICE		SoundFile;

	private CFGLEIN(WINMGR win, FORMHELPER helper, LEINMBSETTINGS userOptions,
		int mode, MCLANG mc)
	{
		super(win,8801, mc);
		UserOptions = userOptions;
		MC = mc;
		SetCenterInWindow(win);

		int fontSize = UserOptions.GetInt(UserOptions.FontSize);
		int fontStyle = Font.PLAIN;
		if(UserOptions.GetBool(UserOptions.UseBold))
			fontStyle = Font.BOLD;

		LANGCONT top = GetLangTop();
		top.setFont(new Font(FONT_NAME, fontStyle, fontSize));

		top.Format(80);
		LANGCONT one = top.AddLangCont();
		top.NextLine();
		top.Format(16);
		LANGCONT two = top.AddLangCont();

		one.Format(80);
		LANGCONT contPrint = one.AddLangCont();
		contPrint.SetBordered(2);
		contPrint.SetMargins(10, 10);

		one.Format(80);
		LANGCONT contFont = one.AddLangCont();
		contFont.SetBordered(2);
		contFont.SetMargins(10, 10);

		two.Format(80);
		LANGCONT contUser = two.AddLangCont();
		contUser.SetBordered(2);
		contUser.SetMargins(10, 10);

		AddUserControls(contUser, helper, mode);
		top.NextLine();
		AddButtons(2001, 2002, 2003,
			"OPT01", "Options");

		// Colors are applied after every control is built so all of them get the current colors.
		win.ChangeColors(top);
		SetUpdater(UserOptions.GetUpdater());
	}

	// Adds the form and message options; which controls appear depends on mode
	private void AddUserControls(LANGCONT cont, FORMHELPER helper, int mode)
	{
		CONTAINER Message;
		SCCHOICE beeps;
		CFGCHOICE fontSize;
		CFGCHOICE btnFontSize;
		CFGTEXTFIELD BeepInterval;
		CFGCHECKBOX beepCk;

		// In LEIN mode font size and bold appear here, and the matching block under Form Options
		// is skipped, so each mode shows them once.
		if(mode == LEIN_MODE)
		{
			cont.AddLabel(8802);
			cont.NextLine(5);
			cont.AddLabel( "NOTE: These options will not affect the message screen");
			cont.NextLine();
			cont.AddLabel( "until you restart this application.");
			cont.NextLine(5);
			cont.Indent(10);
			cont.AddLabel("Number of message rows to display in Message View:");
			// The rows choice offers 1 through 20, filled by FillMessageRows after the control is
			// added.
			CFGCHOICE MessageRows = new CFGCHOICE(UserOptions.MessageRows,MC);
			cont.Add(MessageRows);
			FillMessageRows(MessageRows);
			cont.NextLine();
	
			cont.Indent(10);
			cont.AddLabel(8807);
			fontSize = new CFGCHOICE(UserOptions.FontSize,MC);
			cont.Add(fontSize);
			FillFontSize(fontSize);
	
			cont.AddLabel("Button Font Size:");
			btnFontSize = new CFGCHOICE(UserOptions.ButtonFontSize,MC);
			cont.Add(btnFontSize);
			FillFontSize(btnFontSize);
	
			cont.Indent(10);
			cont.Add( new CFGCHECKBOX(UserOptions.UseBold, MC.GetTextSign(4342)));
	
			cont.NextLine(10);
			cont.AddLine();
		}

		cont.AddLabel("Form Options");
		cont.NextLine(5);
		cont.Indent(10);
		LANGCONT left = cont.AddLangCont();

		if(mode != LEIN_MODE)
		{
			// Font options shown with the form options in other modes
			left.AddLabel(8807);
			fontSize = new CFGCHOICE(UserOptions.FontSize,MC);
			left.Add(fontSize);
			FillFontSize(fontSize);

			left.Indent(10);
			left.Add( new CFGCHECKBOX(UserOptions.UseBold, MC.GetTextSign(4342)));
			left.NextLine();
		}

		left.AddLabel("Transmit Button Bar Location");
		SCCHOICE TransmitLoc = new CFGCHOICE(UserOptions.TransmitLoc,MC);
		TransmitLoc.Add("TOP");
		TransmitLoc.Add("BOTTOM");
		left.Add(TransmitLoc);
		left.NextLine();

		left.Add(new CFGCHECKBOX(UserOptions.CloseFormOnTransmit,
			"Close Form On Transmit"));
		left.NextLine();

		left.Add(new CFGCHECKBOX(UserOptions.ClearFormAfterTransmit,
			"Clear Form After Transmit"));
		left.NextLine();

		// The TalonPoints reset option appears only when the shared config's
		// UserCanClearTalonPoints flag is on.
		if(helper.GetConfig().GetGenBool(TalonConfigIDs.UserCanClearTalonPoints))
		{
				left.Add(new CFGCHECKBOX(UserOptions.ClearTalonPoints,
				"Reset TalonPoints After Transmit"));
			left.NextLine();
		}

		left.Add(new CFGCHECKBOX(UserOptions.CascadeWindow,
			"Cascade Forms Windows"));
		left.NextLine();

		left.Add(new CFGCHECKBOX(UserOptions.ShowStandardFields, 
			"Show LEIN Header fields in forms"));
		left.NextLine();

		left.AddLabel("Last Form Button");
		SCCHOICE lastForm = new CFGCHOICE(UserOptions.LastFormButton,MC);
		// Each entry pairs a label with a code string; "Hide" with code "0" is offered only in
		// LEIN mode, so other modes list codes "1" and "2" only.
		if(mode == LEIN_MODE)
			lastForm.Add("Hide", "0");
		lastForm.Add("Always Create New Form", "1");
		lastForm.Add("Reuse Existing Form When Possible", "2");
		left.Add(lastForm);
		left.NextLine();

		cont.NextLine(10);
		cont.AddLine();

		cont.AddLabel("Message Options");
		cont.NextLine(5);
		cont.Indent(10);
		Message = cont.AddContainer();

		if(mode != TALON_MODE)
		{
			Message.Add(new CFGCHECKBOX(UserOptions.BeepOnRecv,
				"Beep When Message Received"));
			Message.NextLine();
		}

		beepCk = new CFGCHECKBOX(UserOptions.BeepUntilNoNewMessages,
			"Beep Until All New Messages Have Been Read");
		Message.Add(beepCk);
		Message.AddLabel(" Every:");
		BeepInterval = new CFGTEXTFIELD(UserOptions.BeepInterval, 2, 2, 2);
		beepCk.EnableIfChecked(BeepInterval);
		Message.Add(BeepInterval);
		Message.AddLabel(" Seconds.");
		Message.NextLine();

		if(mode != TALON_MODE)
		{
			Message.AddLabel("Beep type");
			beeps = new CFGCHOICE(UserOptions.BeepSound, MC);
			helper.GetBeepObj().LoadList(beeps);
			Message.Add(beeps);
			Message.NextLine();

			SoundFile = new CFGCHOICE(UserOptions.SoundFile, MC);
			// The blank first entry means getItemCount() exceeds 1 only when at least one sound
			// file was added, and only then is the row shown; otherwise SoundFile is built but
			// never placed on the dialog.
			SoundFile.Add( " ");
			// Lists .wav files when BASUTIL.IsMinimumJavaVersion(1,2) returns true, .au files
			// otherwise.
			if(BASUTIL.IsMinimumJavaVersion(1,2))
				helper.AddFileList(SoundFile,"Sounds","*.wav");
			else
				helper.AddFileList(SoundFile,"Sounds","*.au");
			if(SoundFile.getItemCount() > 1)
			{
				Message.AddLabel("Other Beep Sound File");
				Message.Add(SoundFile);
				Message.NextLine();
			}
		}
	}

	public static void ConfigureLEIN(WINMGR parent, FORMHELPER helper,
		LEINMBSETTINGS userOptions, MCLANG mc)
	{
		// The Display result is ignored, so callers cannot tell whether changes were confirmed.
		CFGLEIN dlg = new CFGLEIN(parent, helper, userOptions, LEIN_MODE, mc);
		dlg.Display();
	}


	public static void ConfigureTalon(WINMGR parent, FORMHELPER helper,
		LEINMBSETTINGS userOptions, MCLANG mc)
	{
		CFGLEIN dlg = new CFGLEIN(parent, helper, userOptions, TALON_MODE, mc);
		dlg.Display();
	}

	private void FillFontSize(CFGCHOICE list)
	{
		// Bounds are inclusive: 8 through 30 gives 23 entries, "8" to "30", added as strings.
		for(int i=MIN_FONT_SIZE; i <= MAX_FONT_SIZE; ++i)
			list.add(i + "");
	}

	private void FillMessageRows(CFGCHOICE list)
	{
		// Inclusive bounds give 20 entries, "1" to "20".
		for(int i=MIN_ROW_SIZE; i <= MAX_ROW_SIZE; ++i)
			list.add(i + "");
	}
}
