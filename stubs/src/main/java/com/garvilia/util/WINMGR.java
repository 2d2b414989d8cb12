// Stand-in for the maker's com.garvilia.util library: the window manager base of FRAME, LANGDLG and
// JLANGDLG. It owns the AWT/Swing window, receives the events of the controls of its containers
// (ControlEvent) and hands them to the hooks the subclasses override: BtnPressed, BtnOK, BtnCancel,
// KeyPressed, EventFired, CloseWindow. Modal dialogs return 1 (OK) or 2 (Cancel) from Display.
package com.garvilia.util;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.TextComponent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

import com.garvilia.config.CFGUPDATER;

public class WINMGR implements CONTAINERLAYOUTI
{
	private final static String CLASS = "WINMGR";
	private final static String DATA_DIR = "data";
	private final static String HELP_DIR = "help";
	private final static String POSITIONS_FILE = "winpos.ini";

	protected MCLANG MC;
	private Window Win;
	private Container TopPanel;
	private int Result;
	private boolean Packed;
	private WINMGR CenterIn;
	private SYSACCESS PosSys;
	private String PosName;
	private Component OKBtn, CancelBtn, HelpBtn;
	private String HelpFile, HelpTopic;
	private PARAMUPDATER ParamUpdater;
	private CFGUPDATER CfgUpdater;

	public WINMGR(MCLANG mc)
	{
		MC = mc;
	}

	// Called by the subclasses once they have made their window and its top container
	protected void SetWin(Window win, Container top)
	{
		Win = win;
		TopPanel = top;
		Win.setFont(new Font("Dialog", Font.PLAIN, 12));
		Win.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				CloseWindow();
			}
		});
	}

	// The buttons that AddButtons made; they call BtnOK, BtnCancel and BtnHelp
	protected void SetDlgButtons(Component ok, Component cancel, Component help, String helpFile,
		String helpTopic)
	{
		OKBtn = ok;
		CancelBtn = cancel;
		HelpBtn = help;
		HelpFile = helpFile;
		HelpTopic = helpTopic;
	}

	//----------------------------------------------------------------- Events
	// Every control of the window's containers reports here. The dialog's own OK, Cancel and Help
	// buttons are handled first; other AWT buttons go to BtnPressed; key presses to KeyPressed;
	// every other event (and the key presses too) to EventFired.
	public void ControlEvent(Component comp, AWTEvent evt)
	{
		if (evt instanceof ActionEvent && comp != null
			&& (comp == OKBtn || comp == CancelBtn || comp == HelpBtn))
		{
			DlgButton(comp);
			return;
		}
		if (evt instanceof ActionEvent && comp instanceof Button)
		{
			BtnPressed((Button)comp);
			return;
		}
		if (evt instanceof KeyEvent && evt.getID() == KeyEvent.KEY_PRESSED)
			KeyPressed(((KeyEvent)evt).getKeyCode(), comp, (KeyEvent)evt);
		EventFired(comp, evt);
	}

	// A button was pressed; by default only the dialog's OK, Cancel and Help buttons do anything
	protected void BtnPressed(Button btn)
	{
		if (btn == OKBtn || btn == CancelBtn || btn == HelpBtn)
			DlgButton(btn);
	}

	// OK is taken only when IsDlgValid: BtnOK overrides that act after super.BtnOK() rely on it
	private void DlgButton(Component btn)
	{
		if (btn == OKBtn)
		{
			if (IsDlgValid())
				BtnOK();
		}
		else if (btn == CancelBtn)
			BtnCancel();
		else
			BtnHelp();
	}

	// OK: when IsDlgValid, the updater writes the controls back, the result is 1 and the window
	// closes
	protected void BtnOK()
	{
		if (!IsDlgValid())
			return;
		if (ParamUpdater != null || CfgUpdater != null)
			SaveValues(Win, ParamUpdater, CfgUpdater);
		Result = 1;
		CloseWindow();
	}

	protected void BtnCancel()
	{
		Result = 2;
		CloseWindow();
	}

	// Shows data/help/<help file>.txt
	protected void BtnHelp()
	{
		String text = null;
		if (HelpFile != null && HelpFile.length() > 0)
		{
			File file = new File(new File(DATA_DIR, HELP_DIR), HelpFile + ".txt");
			try
			{
				if (file.isFile())
					text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			}
			catch (Exception e)
			{
				MC.Trace(CLASS + ".BtnHelp: " + e);
			}
		}
		if (text == null)
			text = "No help is available for " + (HelpTopic != null ? HelpTopic : GetTitle()) + ".";
		MC.Alert(text);
	}

	protected void EventFired(Component comp, AWTEvent evt)
	{
	}

	protected boolean IsDlgValid()
	{
		return true;
	}

	public void KeyPressed(int key, Component comp, KeyEvent evt)
	{
	}

	//----------------------------------------------------------------- Window
	// Shows the window. A modal dialog blocks until it closes and returns 1 (OK) or 2 (Cancel or
	// the close box); other windows return 0 at once.
	public int Display()
	{
		boolean modal = (Win instanceof Dialog) && ((Dialog)Win).isModal();
		Result = modal ? 2 : 0;
		if (!Packed)
		{
			Packed = true;
			Win.pack();
			PositionWindow();
		}
		Win.setVisible(true);
		return Result;
	}

	// Places the window before it first shows: at its saved position, else centred over the
	// window given to SetCenterInWindow, else on the screen
	public void PositionWindow()
	{
		Point pos = GetSavedPosition();
		if (pos != null)
			Win.setLocation(pos);
		else if (CenterIn != null && CenterIn.GetWin() != null && CenterIn.GetWin().isShowing())
			Win.setLocationRelativeTo(CenterIn.GetWin());
		else
			Win.setLocationRelativeTo(null);
	}

	public void CloseWindow()
	{
		SavePosition();
		Win.dispose();
	}

	public Window GetWin()
	{
		return Win;
	}

	// The window's frame; for a dialog, the frame that owns it
	public Frame GetFrame()
	{
		Window win = Win;
		while (win != null && !(win instanceof Frame))
			win = win.getOwner();
		return (Frame)win;
	}

	public boolean isShowing()
	{
		return Win != null && Win.isShowing();
	}

	public void RequestWinToFront()
	{
		if (Win instanceof Frame && ((Frame)Win).getState() == Frame.ICONIFIED)
			((Frame)Win).setState(Frame.NORMAL);
		Win.toFront();
		Win.requestFocus();
	}

	public void SetCenterInWindow(WINMGR win)
	{
		CenterIn = win;
	}

	public void SetWaitCursor()
	{
		Win.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void SetDefaultCursor()
	{
		Win.setCursor(Cursor.getDefaultCursor());
	}

	public void setTitle(String title)
	{
		if (Win instanceof Frame)
			((Frame)Win).setTitle(title);
		else if (Win instanceof Dialog)
			((Dialog)Win).setTitle(title);
	}

	private String GetTitle()
	{
		if (Win instanceof Frame)
			return ((Frame)Win).getTitle();
		if (Win instanceof Dialog)
			return ((Dialog)Win).getTitle();
		return "";
	}

	// The window icon: an image file of that name in the data folder, when there is one
	public void AddIcon(String name, SYSACCESS sys)
	{
		File file = new File(DATA_DIR, name);
		if (file.isFile())
			Win.setIconImage(Toolkit.getDefaultToolkit().getImage(file.getPath()));
		else
			MC.Trace(CLASS + ".AddIcon: no icon " + file.getPath());
	}

	// The window keeps its position (not its size) under name: it opens where it was last closed
	// (kept in the work folder), else at the system parameter <name>WinLoc ("x,y")
	public void SetSavePositionOnly(SYSACCESS sys, String name)
	{
		PosSys = sys;
		PosName = name;
	}

	// Loads the dialog's bound controls (the SMARTCONTROLs with a control id) from the updater's
	// storage; OK writes them back and saves
	public void SetUpdater(PARAMUPDATER updater)
	{
		ParamUpdater = updater;
		if (updater != null)
			LoadValues(Win, updater, null);
	}

	public void SetUpdater(CFGUPDATER updater)
	{
		CfgUpdater = updater;
		if (updater != null)
			LoadValues(Win, null, updater);
	}

	// Each SMARTCONTROL with a control id in cont gets the stored value for its id (its own value
	// when none is stored). One of the updaters is given.
	public static void LoadValues(Container cont, PARAMUPDATER params, CFGUPDATER cfg)
	{
		Component[] comps = cont.getComponents();
		for (int i = 0; i < comps.length; i++)
		{
			Component comp = comps[i];
			SMARTCONTROL ctl = BoundControl(comp);
			if (ctl != null)
			{
				String id = ctl.GetControlID();
				String value = (params != null) ? params.GetValue(id, ctl.GetValue()) : cfg.GetValue(id, ctl.GetValue());
				if (value != null)
					ctl.SetValue(value);
			}
			if (IsInside(comp))
				LoadValues((Container)comp, params, cfg);
		}
	}

	// Hands the value of each SMARTCONTROL with a control id in cont to the updater, then saves
	public static void SaveValues(Container cont, PARAMUPDATER params, CFGUPDATER cfg)
	{
		SetValues(cont, params, cfg);
		if (params != null)
			params.Save();
		else
			cfg.Save();
	}

	private static void SetValues(Container cont, PARAMUPDATER params, CFGUPDATER cfg)
	{
		Component[] comps = cont.getComponents();
		for (int i = 0; i < comps.length; i++)
		{
			Component comp = comps[i];
			SMARTCONTROL ctl = BoundControl(comp);
			if (ctl != null)
			{
				if (params != null)
					params.SetValue(ctl.GetControlID(), ctl.GetValue());
				else
					cfg.SetValue(ctl.GetControlID(), ctl.GetValue());
			}
			if (IsInside(comp))
				SetValues((Container)comp, params, cfg);
		}
	}

	private static SMARTCONTROL BoundControl(Component comp)
	{
		if (!(comp instanceof SMARTCONTROL))
			return null;
		String id = ((SMARTCONTROL)comp).GetControlID();
		return (id == null || id.length() == 0) ? null : (SMARTCONTROL)comp;
	}

	// Containers are searched, except a SMARTCONTROL that acts as one control
	private static boolean IsInside(Component comp)
	{
		return comp instanceof Container
			&& !(comp instanceof SMARTCONTROL && ((SMARTCONTROL)comp).IsTreatContainerAsControl());
	}

	//----------------------------------------------------------------- Colours
	// Gives comp and what it contains the colours set on this window's top container, if any. Text
	// fields, buttons, lists, choices and SMARTCONTROLs keep their own.
	public void ChangeColors(Component comp)
	{
		if (TopPanel == null || comp == null)
			return;
		Color fg = TopPanel.isForegroundSet() ? TopPanel.getForeground() : null;
		Color bg = TopPanel.isBackgroundSet() ? TopPanel.getBackground() : null;
		if (fg != null || bg != null)
			ApplyColors(comp, fg, bg);
	}

	public void ChangeColors(WINMGR win)
	{
		if (win != null)
			ChangeColors(win.GetWin());
	}

	private static void ApplyColors(Component comp, Color fg, Color bg)
	{
		if (comp instanceof TextComponent || comp instanceof Button || comp instanceof Choice
			|| comp instanceof java.awt.List || comp instanceof JTextComponent
			|| comp instanceof JButton || comp instanceof JComboBox || comp instanceof JList
			|| comp instanceof SMARTCONTROL)
			return;
		if (fg != null)
			comp.setForeground(fg);
		if (bg != null)
			comp.setBackground(bg);
		if (comp instanceof Container)
		{
			Component[] children = ((Container)comp).getComponents();
			for (int i = 0; i < children.length; i++)
				ApplyColors(children[i], fg, bg);
		}
	}

	//--------------------------------------------------------------- Positions
	private Point GetSavedPosition()
	{
		if (PosName == null)
			return null;
		String loc = ReadPositions().getProperty(PosName);
		if (loc == null && PosSys != null)
			loc = PosSys.GetParameter(PosName + "WinLoc", null);
		if (loc == null)
			return null;
		try
		{
			int comma = loc.indexOf(',');
			return new Point(Integer.parseInt(loc.substring(0, comma).trim()),
				Integer.parseInt(loc.substring(comma + 1).trim()));
		}
		catch (Exception e)
		{
			MC.Trace(CLASS + ": bad window position " + PosName + "=" + loc);
			return null;
		}
	}

	private void SavePosition()
	{
		if (PosName == null || Win == null || !Win.isShowing())
			return;
		Properties positions = ReadPositions();
		Point pos = Win.getLocation();
		positions.setProperty(PosName, pos.x + "," + pos.y);
		try
		{
			OutputStream out = new FileOutputStream(PositionsFile());
			try
			{
				positions.store(out, "Window positions");
			}
			finally
			{
				out.close();
			}
		}
		catch (Exception e)
		{
			MC.Trace(CLASS + ".SavePosition: " + e);
		}
	}

	private static Properties ReadPositions()
	{
		Properties positions = new Properties();
		File file = PositionsFile();
		if (file.isFile())
		{
			try
			{
				InputStream in = new FileInputStream(file);
				try
				{
					positions.load(in);
				}
				finally
				{
					in.close();
				}
			}
			catch (Exception e)
			{
				// An unreadable file counts as no saved positions
			}
		}
		return positions;
	}

	private static File PositionsFile()
	{
		return new File(BASUTIL.GetWorkFolder(), POSITIONS_FILE);
	}
}
