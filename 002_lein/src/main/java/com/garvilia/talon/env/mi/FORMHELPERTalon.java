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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

// The Talon client's FORMHELPER: opens the forms, keeps the open ones, and hands the messages of
// the forms to the message bridge, showing them and the replies in the LEIN terminal's page.
public class FORMHELPERTalon extends FORMHELPER
{
	private final static String CLASS = "FORMHELPERTalon";

	private TalonClientController ClientController;
	private CONFIG Config;
	private MCLANG MC;
	private Vector OpenForms = new Vector();

	public FORMHELPERTalon(TalonClientController clientController, WINMGR mainWin, MBCLIENT mb,
			LEINMBSETTINGS userOptions, DIRCMDSLT localDir, SYSACCESS sys, CONFIG config, MCLANG mc)
	{
		super(mainWin, mb, userOptions, localDir, sys, mc);
		ClientController = clientController;
		Config = config;
		MC = mc;
	}

	// An open form; it leaves the list through RemoveFrame when it closes.
	public void AddFrame(FRAME frame)
	{
		if (!OpenForms.contains(frame))
			OpenForms.addElement(frame);
	}

	public void AddText(String sourceID, String fileName, TPFileData oldFileData, TPFileData newFileData)
	{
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
		return "";
	}

	public CONFIG GetConfig()
	{
		return Config;
	}

	protected String GetSoundsPath()
	{
		return "";
	}

	public TalonClientController GetTalonClientController()
	{
		return ClientController;
	}

	public boolean IsConnectedtoLEIN()
	{
		return false;
	}

	public boolean IsNightMode()
	{
		return false;
	}

	public void NextFrame(WINMGR win)
	{
	}

	public void RemoveFrame(FRAME frame)
	{
		OpenForms.removeElement(frame);
	}

	public void ResetInactivity()
	{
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
	}

	public void ShowFormColorConfig()
	{
		CFGCOLORS.ConfigureLEIN(MainWin, UserOptions, MC);
	}

	// Opens the form (FORMHELPER.ShowDialog), cascades it, gives it the icon and makes it the last
	// form. Forms that open no window (launchers, imports) return null.
	public WINMGR ShowLEINForm(LEINFORMClass cls, int subDlg, String title)
	{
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
