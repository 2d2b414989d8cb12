package com.garvilia.talon;

import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.jt27.CONFIG;
import com.garvilia.jt27.ENV;
import com.garvilia.jt27.MCT27;
import com.garvilia.lein.CFGFORMS;
import com.garvilia.lein.CFGLEIN;
import com.garvilia.lein.CFGLEINADM;
import com.garvilia.lein.DlgButtonBar;
import com.garvilia.lein.FORMMGRLEIN;
import com.garvilia.lein.LEINMBSETTINGS;
import com.garvilia.lein.LEINTERM;
import com.garvilia.lein.LFKButtonBar;
import com.garvilia.talon.ca.CrimeAnalysisManager;
import com.garvilia.talon.env.mi.FORMHELPERTalon;
import com.garvilia.talon.env.mi.LEINEnvManager;
import com.garvilia.talon.user.TalonAppSettings;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.DIRCMDS;
import com.garvilia.util.DIRCMDSLT;
import com.garvilia.util.FRAME;
import com.garvilia.util.SYSACCESS;
import com.garvilia.util.WINSET;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;

/**
 * The start of the Talon LEIN client. Reads the settings, connects to the message bridge and opens
 * the main window: the menu bar (data/menu.xml through FORMMGRLEIN), the function buttons and the
 * Last Form button.
 */
public class TalonClientController
{
	private final static String CLASS = "TalonClientController";
	private final static String DATA_DIR = "data";
	private final static String MENU_FILE = "menu.xml";
	private final static String LOCAL_DIR = "local";
	private final static int ENV_NR = 0;	// the one environment
	private final static int[] BUTTON_HEIGHT_PERCENT = { 100, 150, 200, 300 };	// LEINMBSETTINGS.ButtonHeight

	private String User;
	private SYSACCESS Sys;
	private CONFIG Config;
	private MCT27 MC;
	private MBCLIENT MB;
	private LEINMBSETTINGS UserOptions;
	private TalonAppSettings TalonSettings;
	private ENV Env;
	private FORMHELPERTalon Helper;
	private LEINEnvManager EnvManager;
	private CrimeAnalysisManager CAManager;
	private WINSET WinSet = new WINSET();
	private MainWindow MainWin;
	private JMenuBar MenuBar;
	private FunctionButtonBar FunctionButtons;
	private LEINTERM Term;

	public static void main(String[] args)
	{
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				new TalonClientController();
			}
		});
	}

	// Builds the program and shows the main window.
	public TalonClientController()
	{
		Sys = new SYSACCESS();
		// The CONFIG traces through the MCT27 that carries it.
		MC = new MCT27(null, Sys);
		Config = new CONFIG(MC);
		MC.Cfg = Config;
		User = Sys.GetParameter("User", "user");
		MC.Trace(CLASS + ": starting for user " + User + ".");

		MB = new MBCLIENT(User, MC);
		UserOptions = new LEINMBSETTINGS(MB, "", MC);
		CopyAdminOptions();
		TalonSettings = new TalonAppSettings(User, MC);
		Env = new ENV(MC);

		// Swing menus over the AWT window's controls
		JPopupMenu.setDefaultLightWeightPopupEnabled(false);
		MainWin = new MainWindow();

		Helper = new FORMHELPERTalon(this, MainWin, MB, UserOptions, GetLocalDir(), Sys, Config, MC);
		Helper.SetENV(Env);
		EnvManager = new LEINEnvManager(MB, Helper, Config, MC);
		CAManager = new CrimeAnalysisManager(Helper, MC);
		if (CAManager.GetCAPoints().length == 0)
		{
			MC.Trace(CLASS + ": no crime analysis points for " + User + ".");
			CAManager = null;
		}

		BuildMenuBar();
		MainWin.AddControls();
		Helper.LoadIcon(MainWin);
		WinSet.AddWindow(MainWin);
		MainWin.Display();
	}

	// Builds (again) the menu bar from the menu file; the forms menus follow EnvForms.
	private void BuildMenuBar()
	{
		Frame frame = MainWin.GetFrame();
		if (MenuBar != null)
			frame.remove(MenuBar);
		FORMMGRLEIN menuMgr = new FORMMGRLEIN(Helper, new DIRCMDS(DATA_DIR, MC), this, WinSet, MC);
		MenuBar = menuMgr.BuildMenuBar(MENU_FILE);
		frame.add(MenuBar, BorderLayout.NORTH);
		frame.validate();
	}

	// "RRGGBB" as a colour; null when it is not one.
	private Color GetColor(String hex)
	{
		try
		{
			return Color.decode("#" + hex.trim());
		}
		catch (Exception e)
		{
			MC.Trace(CLASS + ": not a colour: " + hex);
			return null;
		}
	}

	public CrimeAnalysisManager GetCrimeAnalysisManager()
	{
		return CAManager;
	}

	public LEINEnvManager GetEnvManager()
	{
		return EnvManager;
	}

	// The LEIN local directory: the LEINLocalPath setting, else <work>/local, which gets each local
	// form of data/local that it lacks (a work folder from an earlier start included).
	private DIRCMDSLT GetLocalDir()
	{
		String path = Config.GetGenStr(CONFIG.LEINLocalPath);
		if (BASUTIL.IsStringSet(path))
			return new DIRCMDSLT(path, MC);

		DIRCMDSLT localDir = new DIRCMDSLT(new File(BASUTIL.GetWorkFolder(), LOCAL_DIR).getPath(), MC);
		DIRCMDS startForms = new DIRCMDS(new File(DATA_DIR, LOCAL_DIR).getPath(), MC);
		String[] names = startForms.ListFiles("*", CLASS);
		for (int i = 0; i < names.length; i++)
			if (!localDir.FileExists(names[i], CLASS))
				localDir.WriteFile(names[i], startForms.ReadFile(names[i], CLASS), CLASS);
		return localDir;
	}

	// The folder the program writes its data to (the work folder).
	public DIRCMDS GetProgramDir()
	{
		return DIRCMDS.GetDirCreated(BASUTIL.GetWorkFolder(), MC);
	}

	// The client is its own engine: it holds the program folder.
	public TalonClientController GetTalonEngine()
	{
		return this;
	}

	public TalonAppSettings GetTalonSettings()
	{
		return TalonSettings;
	}

	// The client holds the signed-on user's info (the Talon settings).
	public TalonClientController GetUserInfo()
	{
		return this;
	}

	// The administrator options that the forms read from the user's settings are kept in the
	// CONFIG, which CFGLEINADM edits; the user's settings take them from there.
	private void CopyAdminOptions()
	{
		UserOptions.SetBool(TalonConfigIDs.RestrictORILists, Config.GetGenBool(TalonConfigIDs.RestrictORILists));
		UserOptions.SetBool(TalonConfigIDs.ShowLicense, Config.GetGenBool(TalonConfigIDs.ShowLicense));
		UserOptions.SetBool(TalonConfigIDs.PreventORIChange, Config.GetGenBool(TalonConfigIDs.PreventORIChange));
	}

	// The administrator options need the LEIN client administrator privilege.
	private boolean MayUseAdminOptions()
	{
		if (Helper.IsClientAdmin())
			return true;
		MC.Alert("Only a LEIN client administrator may change these options.");
		return false;
	}

	// The user options may be turned off by the administrator (EnableOptionsMenu).
	private boolean MayUseOptions()
	{
		if (Config.GetGenBool(TalonConfigIDs.EnableOptionsMenu) || Helper.IsClientAdmin())
			return true;
		MC.Alert("The options are turned off for this station.");
		return false;
	}

	// The action of a menu item (the action attribute of the menu file's mi nodes).
	public void MenuAction(String action)
	{
		MC.Trace(CLASS + ".MenuAction(" + action + ")");
		if (action.equals("Exit"))
		{
			Helper.CloseAllForms();
			if (Term != null && Term.isShowing())
				Term.CloseWindow();
			MainWin.CloseMainWindow();
			System.exit(0);
		}
		else if (action.equals("LEINTerminal"))
		{
			if (Term != null && Term.isShowing())
				Term.RequestWinToFront();
			else
				Term = new LEINTERM(Env, WinSet, Helper.MayForwardToMAP(), UserOptions, MC);
		}
		else if (action.equals("CFGLEIN"))
		{
			if (!MayUseOptions())
				return;
			CFGLEIN.ConfigureLEIN(MainWin, Helper, UserOptions, MC);
			UserOptionsChanged();
		}
		else if (action.equals("CFGLEINADM"))
		{
			if (!MayUseAdminOptions())
				return;
			// A changed transport or station: the bridge connection is set up again.
			if (CFGLEINADM.ConfigureTalon(MainWin, Config, ENV_NR, MC))
				Helper.ConnectedToMB(MB, UserOptions);
			CopyAdminOptions();
		}
		else if (action.equals("CFGCOLORS"))
		{
			if (!MayUseOptions())
				return;
			Helper.ShowFormColorConfig();
			UserOptionsChanged();
		}
		else if (action.equals("CFGFORMS"))
		{
			if (!MayUseAdminOptions())
				return;
			if (CFGFORMS.ShowDialog(MainWin, Config, UserOptions, MC))
				BuildMenuBar();
		}
		else if (action.equals("ButtonBar"))
		{
			if (!MayUseOptions())
				return;
			new DlgButtonBar(MainWin, UserOptions, FunctionButtons, false, EnvManager.GetFormMenuList(), MC).Display();
			FunctionButtons.LayOut();
		}
		else
			MC.TraceError(CLASS + ".MenuAction: unknown action " + action);
	}

	// Shows the user options that the main window uses: colours, buttons, the Last Form button.
	private void UserOptionsChanged()
	{
		MainWin.SetColors();
		FunctionButtons.LayOut();
		Helper.UpdateLastFormButton();
	}

	/**
	 * The main window: under the menu bar, the function buttons F1 to F12 in two rows of six, then
	 * the Last Form button. The function keys press the buttons while the window has the focus.
	 */
	private class MainWindow extends FRAME
	{
		private CONTAINER ButtonCont;
		private Button LastFormBtn;

		private MainWindow()
		{
			super("Talon LEIN Client - " + User, true, TalonClientController.this.MC);
			SetSavePositionOnly(Sys, "Main");
		}

		// Called once the helper exists.
		private void AddControls()
		{
			CONTAINER top = GetTop();
			top.AddLabel("Signed on as " + User);
			top.NextLine(6);

			ButtonCont = top.AddContainer();
			top.NextLine(6);
			FunctionButtons = new FunctionButtonBar(ButtonCont);
			FunctionButtons.InitButtonBar(Helper, Config, UserOptions);

			LastFormBtn = top.AddButton("Last Form");
			Helper.SetLastFormButton(LastFormBtn);
			Helper.UpdateLastFormButton();

			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher()
			{
				public boolean dispatchKeyEvent(KeyEvent evt)
				{
					int key = evt.getKeyCode();
					if (evt.getID() != KeyEvent.KEY_PRESSED || key < KeyEvent.VK_F1 || key > KeyEvent.VK_F12
							|| !GetWin().isFocused())
						return false;
					FunctionButtons.PressButton(key - KeyEvent.VK_F1 + 1);
					return true;
				}
			});
			SetColors();
		}

		protected void BtnPressed(Button btn)
		{
			if (btn == LastFormBtn)
				Helper.ShowLastForm();
			else
				FunctionButtons.AWTButtonPressed(btn);
		}

		// The close box ends the program, as File/Exit does.
		public void CloseWindow()
		{
			MenuAction("Exit");
		}

		private void CloseMainWindow()
		{
			super.CloseWindow();
		}

		// The main colours of the user options (night colours in night mode); dialogs opened over
		// the window take them through ChangeColors.
		private void SetColors()
		{
			boolean night = Helper.IsNightMode();
			Color fg = GetColor(UserOptions.GetStr(night ? UserOptions.NightFGColor : UserOptions.MainFGColor));
			Color bg = GetColor(UserOptions.GetStr(night ? UserOptions.NightBGColor : UserOptions.MainBGColor));
			CONTAINER top = GetTop();
			if (fg != null)
				top.setForeground(fg);
			if (bg != null)
				top.setBackground(bg);
			ChangeColors(top);
			top.repaint();
		}
	}

	// The function buttons, AWT buttons in the main window. Their presses reach the window's
	// BtnPressed.
	private class FunctionButtonBar extends LFKButtonBar
	{
		private CONTAINER Cont;

		private FunctionButtonBar(CONTAINER cont)
		{
			super("", TalonClientController.this.MC);
			Cont = cont;
		}

		protected void AddFormButton(FormButton newButton)
		{
			Button btn = (Button)newButton.GetButton();
			btn.setFont(new Font("Dialog", Font.PLAIN, UserOptions.GetInt(UserOptions.ButtonFontSize)));
			Color fg = GetColor(UserOptions.GetStr(UserOptions.ButtonFGColor));
			Color bg = GetColor(UserOptions.GetStr(UserOptions.ButtonBGColor));
			if (fg != null)
				btn.setForeground(fg);
			if (bg != null)
				btn.setBackground(bg);
			int percent = BUTTON_HEIGHT_PERCENT[Math.max(0, Math.min(HeightFormat, BUTTON_HEIGHT_PERCENT.length - 1))];
			int height = btn.getFontMetrics(btn.getFont()).getHeight() + 10;
			Cont.Add(btn);
			Cont.SetControlSize(btn, -1, height * percent / 100);
		}

		// The button whose AWT button was pressed acts.
		private void AWTButtonPressed(Button btn)
		{
			for (int i = 0; i < GetButtonCount(); i++)
			{
				FormButton fb = GetButton(i);
				if (fb != null && fb.GetButton() == btn)
				{
					fb.actionPerformed(null);
					return;
				}
			}
		}

		protected FormButton CreateFormButton(String givenLabel, String formTitleScore, int fNumber)
		{
			return new AWTFormButton(givenLabel, formTitleScore, fNumber);
		}

		protected int GetHeightFormat()
		{
			return UserOptions.GetInt(UserOptions.ButtonHeight);
		}

		// Lays the buttons out again after they or the options changed.
		private void LayOut()
		{
			Cont.removeAll();
			AddButtons();
			MainWin.ChangeColors(Cont);
			MainWin.GetWin().pack();
		}

		protected void NextLine()
		{
			Cont.NextLine();
		}

		public void setEnabled(boolean value)
		{
			for (int i = 0; i < GetButtonCount(); i++)
				if (GetButton(i) != null)
					GetButton(i).GetButton().setEnabled(value);
		}

		private class AWTFormButton extends FormButton
		{
			private Button Btn;

			private AWTFormButton(String label, String formString, int fNumber)
			{
				super(label, formString, fNumber);
				Btn = new Button();
				setLabel(label);
			}

			public Component GetButton()
			{
				return Btn;
			}

			public boolean isEnabled()
			{
				return Btn.isEnabled();
			}

			public boolean isVisible()
			{
				return Btn.isVisible();
			}

			public void setText(String text)
			{
				super.setText(text);
				if (Btn != null)
					Btn.setLabel(Sys.GetParameter("FKeyPrefix", "") + "F" + GetFunctionNumber() + "  " + text);
			}

			public void setVisible(boolean value)
			{
				Btn.setVisible(value);
			}
		}
	}
}
