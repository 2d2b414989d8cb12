/*
 * Builds a dialog of color pickers bound to color settings in LEINMBSETTINGS, laid out as rows of
 * a text picker and a background picker, with a caller-supplied bit mask that leaves rows out. The
 * label at the start of each previewable row doubles as a sample. UpdateSample paints it in that
 * row's current colors, and it runs after the window is positioned, after any picker handles an
 * action, and after the defaults button resets the pickers. Resetting walks the component tree
 * below GetTop and has every ColorPanel load its setting's default value string. Callers go
 * through ConfigureLEIN, which builds the dialog, shows it and reports whether Display returned 1.
 */
package com.garvilia.lein;

import com.garvilia.config.CFGCOLORPANEL;
import com.garvilia.config.CFGID;
import com.garvilia.util.BITFLAGS;
import com.garvilia.util.CONTAINERLAYOUTI;
import com.garvilia.util.LABEL;
import com.garvilia.util.LANGCONT;
import com.garvilia.util.LANGDLG;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINMGR;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

/**
 * The HIDE_ constants are single bits to be OR-ed into the hiddenFieldsFlags argument; for example
 * HIDE_BUTTONS | HIDE_FIELDS is 0x18 and drops the Buttons and Fields rows, while 0 shows every
 * row.
 */
public class CFGCOLORS extends LANGDLG
{
	// Mask bits indicating which colors should be hidden in Config/Colors dialog
	public static final int		HIDE_NIGHT_MODE = 0x01;
	public static final int		HIDE_SELECTED_FIELD = 0x02;
	public static final int		HIDE_MAIN_FORMS = 0x04;
	public static final int		HIDE_BUTTONS = 0x08;
	public static final int		HIDE_FIELDS = 0x10;
	public static final int		HIDE_DISABLED_ITEMS = 0x20;
	public static final int		HIDE_REQUIRED_FIELD = 0x40;
	public static final int		HIDE_ALT_REQ_FIELD = 0x80;

	private static final String	FONT_NAME = "Dialog";

	private WINMGR Win;
	private LEINMBSETTINGS UserOptions;
	private MCLANG MC;

	// Color panel for all color fields
	ColorPanel			SelFG;
	ColorPanel			SelBG;
	ColorPanel			BUTTONBG;
	ColorPanel			BUTTONFG;
	ColorPanel			DISABLEDBG;
	ColorPanel			DISABLEDFG;
	ColorPanel			FIELDBG;
	ColorPanel			FIELDFG;
	ColorPanel			MAINFG;
	ColorPanel			MAINBG;
	ColorPanel			NIGHTBG;
	ColorPanel			NIGHTFG;
	ColorPanel			RequiredFG;
	ColorPanel			RequiredAltFG;

	/**
	 * Row labels kept as previews; each stays null when its row is hidden, and the two
	 * required-label rows keep no label reference at all.
	 */
	private LABEL		SampleNight;
	private LABEL		SampleSelected;
	private LABEL		SampleMain;
	private LABEL		SampleButtons;
	private LABEL		SampleFields;
	private LABEL		SampleDisabled;

	private Button		DefColorBtn;

	public CFGCOLORS(WINMGR win, LEINMBSETTINGS userOptions, int hiddenFieldsFlags, MCLANG mc)
	{
		super(win,8831, mc);
		Win = win;
		UserOptions = userOptions;
		MC = mc;
		SetCenterInWindow(win);

		int fontSize = UserOptions.GetInt(UserOptions.FontSize);
		int fontStyle = Font.PLAIN;
		if(UserOptions.GetBool(UserOptions.UseBold))
			fontStyle = Font.BOLD;

		LANGCONT top = GetLangTop();
		top.setFont(new Font(FONT_NAME, fontStyle, fontSize));

		AddColorControls(top, hiddenFieldsFlags);
		AddButtonsLine(2001, 2002, 2003, "COL01", "Color Options");

		// Colors are applied after all controls exist, so the rows added above get the window
		// manager's current colors too.
		Win.ChangeColors(top);
		SetUpdater(UserOptions.GetUpdater());
	}

	private void AddColorControls(LANGCONT top, int hiddenFieldsFlags)
	{
		BITFLAGS hidden = new BITFLAGS(hiddenFieldsFlags);

		LANGCONT cont = top.AddLangCont();

		// Headings
		cont.SetBordered(2,"Color Options");
		cont.Format(512);
		cont.AddLabel("Color");
		cont.AddLabel("Text");
		cont.AddLabel("Background");
		cont.NextLine();

		// Each mask check skips both the label and its pickers, leaving those fields null
		// together, which UpdateSample relies on.
		if(!hidden.IsSet(HIDE_NIGHT_MODE))
		{
			SampleNight = cont.AddLabel("Night Mode");
			NIGHTFG = new ColorPanel(UserOptions.NightFGColor, GetParent(),
				this, MC);
			cont.Add(NIGHTFG);
			NIGHTBG = new ColorPanel(UserOptions.NightBGColor, GetParent(),
				this, MC);
			cont.Add(NIGHTBG);
			cont.NextLine();
		}

		if(!hidden.IsSet(HIDE_SELECTED_FIELD))
		{
			SampleSelected = cont.AddLabel("Selected Field:");
			SelFG = new ColorPanel(UserOptions.SelFGColor, GetParent(),
				this, MC);
			cont.Add(SelFG);
			SelBG = new ColorPanel(UserOptions.SelBGColor, GetParent(),
				this, MC);
			cont.Add(SelBG);
			cont.NextLine();
		}

		// The Main Forms row and its text picker are built in every case; HIDE_MAIN_FORMS only
		// leaves out the background picker, so MAINBG may be null while SampleMain is not.
		SampleMain = cont.AddLabel("Main Forms:");
		MAINFG = new ColorPanel(UserOptions.MainFGColor, GetParent(),
			this, MC);
		cont.Add(MAINFG);
		if(!hidden.IsSet(HIDE_MAIN_FORMS))
		{
			MAINBG = new ColorPanel(UserOptions.MainBGColor, GetParent(),
				this, MC);
			cont.Add(MAINBG);
		}
		cont.NextLine();

		if(!hidden.IsSet(HIDE_BUTTONS))
		{
			SampleButtons = cont.AddLabel("Buttons:");
			BUTTONFG = new ColorPanel(UserOptions.ButtonFGColor, GetParent(),
				this, MC);
			cont.Add(BUTTONFG);
			BUTTONBG = new ColorPanel(UserOptions.ButtonBGColor, GetParent(),
				this, MC);
			cont.Add(BUTTONBG);
			cont.NextLine();
		}

		if(!hidden.IsSet(HIDE_FIELDS))
		{
			SampleFields = cont.AddLabel("Fields:");
			FIELDFG = new ColorPanel(UserOptions.FieldFGColor, GetParent(),
				this, MC);
			cont.Add(FIELDFG);
			FIELDBG = new ColorPanel(UserOptions.FieldBGColor, GetParent(),
				this, MC);
			cont.Add(FIELDBG);
			cont.NextLine();
		}

		if(!hidden.IsSet(HIDE_DISABLED_ITEMS))
		{
			SampleDisabled = cont.AddLabel("Disabled Items:");
			DISABLEDFG = new ColorPanel(UserOptions.DisabledFGColor, GetParent(),
				this, MC);
			cont.Add(DISABLEDFG);
			DISABLEDBG = new ColorPanel(UserOptions.DisabledBGColor, GetParent(),
				this, MC);
			cont.Add(DISABLEDBG);
			cont.NextLine();
		}

		cont.Format(1024);
		cont.NextLine(10);
		// The required and conditional label rows have a single text-color picker and no sample
		// label, so UpdateSample never touches them.
		if(!hidden.IsSet(HIDE_REQUIRED_FIELD))
		{
			cont.Format(512);
			cont.AddLabel("Required Field Label:");
			RequiredFG = new ColorPanel(UserOptions.RequiredColor, GetParent(),
				this, MC);
			cont.Add(RequiredFG);
			cont.NextLine();
		}

		if(!hidden.IsSet(HIDE_ALT_REQ_FIELD))
		{
			cont.AddLabel("Conditional Field Label:");
			RequiredAltFG = new ColorPanel(UserOptions.RequiredAltColor, GetParent(),
				this, MC);
			cont.Add(RequiredAltFG);
			cont.NextLine();
		}

		cont.Format(1024);
		cont.NextLine(10);
		cont.Format(2);
		cont.Format(8);
		DefColorBtn = cont.AddButton(4354);
	}

	protected void BtnPressed(Button btn)
	{
		if(btn == DefColorBtn)
			RestoreDefaultColors();
	}

	/**
	 * Passes a mask of 0 so every row is shown, and discards whether the dialog was confirmed.
	 */
	public static void ConfigureLEIN(WINMGR parent, LEINMBSETTINGS userOptions, MCLANG mc)
	{
		ConfigureLEIN(parent, userOptions, 0, mc);
	}

	public static boolean ConfigureLEIN(WINMGR parent, LEINMBSETTINGS userOptions, int hiddenFieldsFlags, MCLANG mc)
	{
		CFGCOLORS dlg = new CFGCOLORS(parent, userOptions, hiddenFieldsFlags, mc);
		// True only when Display returns 1; any other value counts as not confirmed.
		if(dlg.Display() == 1)
			return true;
		return false;
	}

	public void PositionWindow()
	{
		// Refreshing after the base positioning gives the sample labels the colors already loaded
		// into the pickers.
		super.PositionWindow();
		UpdateSample();
	}

	private void RestoreDefaultColors()
	{
		MC.TraceCall("RestoreDefaultColors()");

		// Starting from GetTop reaches every picker however deeply it is nested, and the samples
		// are repainted once after all are reset.
		RestoreDefaultColors(GetTop());
		UpdateSample();
	}

	private void RestoreDefaultColors(Container cont)
	{
		Component comp;
		int numControls = cont.getComponentCount();
		for(int i=0; i < numControls; ++i)
		{
			comp = (Component)cont.getComponent(i);
			// The ColorPanel test comes before the Container test so a picker is reset rather than
			// searched; other containers are descended into recursively and plain components are
			// ignored.
			if(comp instanceof ColorPanel)
				((ColorPanel)comp).SetDefaultColor();
			else if(comp instanceof Container)
				RestoreDefaultColors((Container)comp);
		}
	}

	private void UpdateSample()
	{
		// Each block runs only when its row was built; since a label and its pickers are created
		// together, a non-null label means non-null pickers, MAINBG excepted.
		if(SampleSelected != null)
		{
			SampleSelected.setForeground(SelFG.GetColor());
			SampleSelected.setBackground(SelBG.GetColor());
			SampleSelected.repaint();
		}

		if(SampleNight != null)
		{
			SampleNight.setForeground(NIGHTFG.GetColor());
			SampleNight.setBackground(NIGHTBG.GetColor());
			SampleNight.repaint();
		}

		if(SampleMain != null)
		{
			SampleMain.setForeground(MAINFG.GetColor());
			// MAINBG is null when HIDE_MAIN_FORMS was set, and the Main Forms sample then keeps
			// its existing background.
			if(MAINBG != null)
				SampleMain.setBackground(MAINBG.GetColor());
			SampleMain.repaint();
		}

		if(SampleButtons != null)
		{
			SampleButtons.setForeground(BUTTONFG.GetColor());
			SampleButtons.setBackground(BUTTONBG.GetColor());
			SampleButtons.repaint();
		}

		if(SampleFields != null)
		{
			SampleFields.setForeground(FIELDFG.GetColor());
			SampleFields.setBackground(FIELDBG.GetColor());
			SampleFields.repaint();
		}

		if(SampleDisabled != null)
		{
			SampleDisabled.setForeground(DISABLEDFG.GetColor());
			SampleDisabled.setBackground(DISABLEDBG.GetColor());
			SampleDisabled.repaint();
		}
	}

	// CFGCOLORPANEL that refreshes the sample labels whenever its color
	// changes and can reset itself to its default color.
	private class ColorPanel extends CFGCOLORPANEL
	{
		public ColorPanel(CFGID id, Frame win, CONTAINERLAYOUTI listener, MCLANG mc)
		{
			super(id, win, listener, mc);
		}

		public void actionPerformed(ActionEvent evt)
		{
			// The base handler runs first so GetColor already returns the newly chosen color when
			// the samples are refreshed.
			super.actionPerformed(evt);
			UpdateSample();
		}

		public void SetDefaultColor()
		{
			// The default is taken as a string from the setting's CFGID and applied through
			// SetValue.
			CFGID id = GetID();
			String defColor = id.GetDefValueStr();
			SetValue(defColor);
		}
	}
}
