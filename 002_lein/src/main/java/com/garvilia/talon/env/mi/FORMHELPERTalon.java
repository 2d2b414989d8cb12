package com.garvilia.talon.env.mi;

import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.jt27.CONFIG;
import com.garvilia.jt27.PAGE;
import com.garvilia.lein.CFGCOLORS;
import com.garvilia.lein.FORMHELPER;
import com.garvilia.lein.LEINFORM;
import com.garvilia.lein.LEINFORMClass;
import com.garvilia.lein.LEINMBSETTINGS;
import com.garvilia.talon.TalonClientController;
import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.talon.env.TalonTransportInfo;
import com.garvilia.talon.talonpoint.TPFileData;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.CONVERT;
import com.garvilia.util.DIRCMDSLT;
import com.garvilia.util.FRAME;
import com.garvilia.util.LANGDLG;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SYSACCESS;
import com.garvilia.util.WINMGR;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.Timer;

// The Talon client's FORMHELPER: opens the forms, keeps the open ones, and hands the messages of
// the forms to the message bridge, showing them and the replies in the LEIN terminal's page.
public class FORMHELPERTalon extends FORMHELPER
{
	private final static String CLASS = "FORMHELPERTalon";
	private final static int INACTIVITY_CHECK_MS = 30000;

	private TalonClientController ClientController;
	private CONFIG Config;
	private MCLANG MC;
	private Vector OpenForms = new Vector();
	private boolean NightMode = false;
	private long LastActivity = System.currentTimeMillis();

	public FORMHELPERTalon(TalonClientController clientController, WINMGR mainWin, MBCLIENT mb,
			LEINMBSETTINGS userOptions, DIRCMDSLT localDir, SYSACCESS sys, CONFIG config, MCLANG mc)
	{
		super(mainWin, mb, userOptions, localDir, sys, mc);
		ClientController = clientController;
		Config = config;
		MC = mc;

		Timer inactivity = new Timer(INACTIVITY_CHECK_MS, new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				CheckInactivity();
			}
		});
		inactivity.start();
	}

	// An open form; it leaves the list through RemoveFrame when it closes.
	public void AddFrame(FRAME frame)
	{
		if (!OpenForms.contains(frame))
			OpenForms.addElement(frame);
	}

	// A TalonPoint file came in: noted in the terminal.
	public void AddText(String sourceID, String fileName, TPFileData oldFileData, TPFileData newFileData)
	{
		String title = (newFileData != null && newFileData.FileTitle != null) ? " (" + newFileData.FileTitle + ")" : "";
		Env.GetCurPAGE().AddLine("File " + fileName + title + " received from " + sourceID + ".");
	}

	// Iconifies the forms and the main window once the user has been inactive for the
	// InActTimeout minutes (0: never).
	private void CheckInactivity()
	{
		int timeout = Config.GetInt(TalonConfigIDs.InActTimeout);
		if (timeout <= 0 || System.currentTimeMillis() - LastActivity < timeout * 60000L)
			return;

		MC.Trace(CLASS + ": inactive for " + timeout + " minutes; hiding the windows.");
		ResetInactivity();
		Vector windows = new Vector(OpenForms);
		if (MainWin != null)
			windows.addElement(MainWin);
		for (int i = 0; i < windows.size(); i++)
		{
			Frame frame = ((WINMGR)windows.elementAt(i)).GetFrame();
			if (frame != null)
				frame.setState(Frame.ICONIFIED);
		}
	}

	public void CloseAllForms()
	{
		Vector forms = new Vector(OpenForms);
		for (int i = 0; i < forms.size(); i++)
			((FRAME)forms.elementAt(i)).CloseWindow();
		OpenForms.removeAllElements();
	}

	// The TalonPoints and groups the forms' queries go to, and whether the host gets them too;
	// OK keeps the choice for the next transmits. True on OK.
	public boolean DisplayTalonPointSelectionDialog(WINMGR win, String[] supportedQueries)
	{
		TalonPointDlg dlg = new TalonPointDlg(win, supportedQueries);
		if (dlg.Display() != 1)
			return false;
		UserOptions.SetBool(UserOptions.DoSendToHost, dlg.SendToHost);
		SetSelectedTalonPoints(dlg.Selected, supportedQueries);
		MC.Trace(CLASS + ": TalonPoints chosen: \"" + dlg.Selected + "\", host " + dlg.SendToHost + ".");
		return true;
	}

	public String GetClipBoardContents()
	{
		try
		{
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			if (clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor))
				return (String)clipboard.getData(DataFlavor.stringFlavor);
		}
		catch (Exception e)
		{
			MC.Trace(CLASS + ".GetClipBoardContents: " + e);
		}
		return "";
	}

	public CONFIG GetConfig()
	{
		return Config;
	}

	protected String GetSoundsPath()
	{
		return MB.GetVDirFolder(SOUNDS_VDIR).getPath();
	}

	public TalonClientController GetTalonClientController()
	{
		return ClientController;
	}

	// Connected to the bridge, and the user may send to the LEIN host.
	public boolean IsConnectedtoLEIN()
	{
		return MB != null && CanSendToLein();
	}

	public boolean IsNightMode()
	{
		return NightMode;
	}

	// Brings the open form after win to the front (the first one when win is not a form).
	public void NextFrame(WINMGR win)
	{
		int count = OpenForms.size();
		if (count == 0)
			return;
		int next = (OpenForms.indexOf(win) + 1) % count;
		((FRAME)OpenForms.elementAt(next)).RequestWinToFront();
	}

	public void RemoveFrame(FRAME frame)
	{
		OpenForms.removeElement(frame);
	}

	public void ResetInactivity()
	{
		LastActivity = System.currentTimeMillis();
	}

	public void ResetPageView()
	{
		// The terminal shows its one page from the latest line on; there is no other view to
		// return from.
	}

	// Sends the message to the host (toHost) and the TalonPoints (comma list) and shows it with the
	// reply in the terminal, whether it went in the status line. False when it has no destination
	// or was not sent.
	public boolean SendToBridge(String message, boolean toHost, String tpDests, String caption)
	{
		ResetInactivity();
		String dests = (toHost ? "host" : "") + (BASUTIL.IsStringSet(tpDests) ? (toHost ? ", " : "") + "TalonPoints " + tpDests : "");
		if (dests.length() == 0)
		{
			MC.Alert("The message was not sent: it has no destination.");
			return false;
		}

		String reply = MB.Transmit(message, toHost, tpDests, caption);
		PAGE page = Env.GetCurPAGE();
		page.AddLine(">>> " + (BASUTIL.IsStringSet(caption) ? caption + " " : "") + "to " + dests);
		page.AddLine(message);
		page.AddLine((reply == null) ? "*** NOT SENT" : "<<< " + reply);
		page.AddLine("");
		MC.ShowStatus((reply == null) ? "Message not sent." : "Message sent to " + dests + ".");
		return reply != null;
	}

	public void SetClipBoardContents(String contents)
	{
		try
		{
			StringSelection text = new StringSelection(contents);
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, text);
		}
		catch (Exception e)
		{
			MC.Trace(CLASS + ".SetClipBoardContents: " + e);
		}
	}

	public void ShowFormColorConfig()
	{
		CFGCOLORS.ConfigureLEIN(MainWin, UserOptions, MC);
	}

	// Opens the form (FORMHELPER.ShowDialog), cascades it, gives it the icon and makes it the last
	// form. Forms that open no window (launchers, imports) return null.
	public WINMGR ShowLEINForm(LEINFORMClass cls, int subDlg, String title)
	{
		ResetInactivity();
		if (!IsFormsAllowed())
		{
			MC.Trace(CLASS + ": forms are not allowed now; " + title + " not opened.");
			return null;
		}

		WINMGR win = ShowDialog(cls, Config, MainWin, this, title, subDlg, MC);
		if (win != null)
		{
			CascadeWindow(win);
			LoadIcon(win);
			SetLastForm(win, new LEINFORM(cls, subDlg, title));
		}
		return win;
	}

	public void ToggleNightMode()
	{
		NightMode = !NightMode;
		MC.Trace(CLASS + ": night mode " + (NightMode ? "on" : "off") + "; forms opened now use its colours.");
	}

	// Sends a form's message to the destinations of the transport info that the user may reach.
	public boolean TransmitFromForm(String message, int msgType, Object leinHelper, String caption)
	{
		boolean toHost = TransportInfo.GetSubmitToHost() && CanSendToLein();
		String tpDests = TransportInfo.GetTalonPointDests();
		if (BASUTIL.IsStringSet(tpDests) && !MaySendToTalonPoints)
		{
			MC.Trace(CLASS + ": the user may not send to TalonPoints; " + tpDests + " dropped.");
			tpDests = TalonTransportInfo.NO_TP_DESTINATIONS;
		}
		return SendToBridge(message, toHost, tpDests, caption);
	}

	protected boolean UsingLEINTransport()
	{
		return Config.GetGenBool(CONFIG.UseLEINTransport);
	}

	// The TalonPoints and groups the user may send to, the chosen ones selected.
	private class TalonPointDlg extends LANGDLG
	{
		private java.awt.List Points, Groups;
		private Checkbox Host;
		private String Selected = "";
		private boolean SendToHost;

		private TalonPointDlg(WINMGR parent, String[] supportedQueries)
		{
			super(parent, "TalonPoint Destinations", FORMHELPERTalon.this.MC);
			SetCenterInWindow(parent);
			List chosen = Arrays.asList(CONVERT.CommaListToArray(GetSelectedTalonPoints(supportedQueries)));
			CONTAINER top = GetTop();
			top.AddLabel("TalonPoints:");
			top.AddLabel("Groups:");
			top.NextLine();
			Points = AddList(top, GetMAPAllowedDestinations(supportedQueries), chosen);
			Groups = AddList(top, GetMAPAllowedGroups(supportedQueries), chosen);
			top.NextLine();
			Host = new Checkbox("Send to the LEIN host too", UserOptions.GetBool(UserOptions.DoSendToHost));
			top.Add(Host);
			top.NextLine();
			AddButtons(2001, 2002, 0, null);
			parent.ChangeColors(top);
		}

		private java.awt.List AddList(CONTAINER top, String[] names, List chosen)
		{
			java.awt.List list = new java.awt.List(6, true);
			for (int i = 0; names != null && i < names.length; i++)
			{
				list.add(names[i]);
				if (chosen.contains(names[i]))
					list.select(i);
			}
			top.Add(list);
			return list;
		}

		protected void BtnOK()
		{
			ArrayList names = new ArrayList(Arrays.asList(Points.getSelectedItems()));
			names.addAll(Arrays.asList(Groups.getSelectedItems()));
			Selected = CONVERT.ArrayToList((String[])names.toArray(new String[0]), ",");
			SendToHost = Host.getState();
			super.BtnOK();
		}
	}
}
