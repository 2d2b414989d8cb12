package com.garvilia.talon.ca;

import com.garvilia.lein.CAPCID;
import com.garvilia.lein.LEINMBSETTINGS;
import com.garvilia.mbridge.crimeanalysis.CAPAMMESSAGE;
import com.garvilia.talon.env.mi.FORMHELPERTalon;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.CONVERT;
import com.garvilia.util.LANGDLG;
import com.garvilia.util.MCLANG;
import com.garvilia.util.STRINGCOLLECTION;
import com.garvilia.util.WINMGR;

import java.util.Arrays;
import java.util.List;

// Crime analysis: the crime-analysis points (CAPs) the user queries and the queries sent to them.
// The points offered are the TalonPoints the user may send to.
public class CrimeAnalysisManager
{
	private final static String CLASS = "CrimeAnalysisManager";
	private final static String SELECTED_CAPS = "CAPDestinations";	// user setting: the chosen points

	private FORMHELPERTalon Helper;
	private LEINMBSETTINGS UserOptions;
	private MCLANG MC;

	public CrimeAnalysisManager(FORMHELPERTalon helper, MCLANG mc)
	{
		Helper = helper;
		UserOptions = helper.GetUserOptions();
		MC = mc;
	}

	// The points that may be queried.
	public String[] GetCAPoints()
	{
		return Helper.GetMAPAllowedDestinations(null);
	}

	// The user's chosen points that are still offered.
	public STRINGCOLLECTION GetUserSelectedCAPs()
	{
		String[] saved = new STRINGCOLLECTION(UserOptions.GetParameter(SELECTED_CAPS, ""), true, MC).GetArray();
		List offered = Arrays.asList(GetCAPoints());
		STRINGCOLLECTION selected = new STRINGCOLLECTION();
		for (int i = 0; i < saved.length; i++)
			if (offered.contains(saved[i]))
				selected.Add(saved[i]);
		return selected;
	}

	// Sends the query to the chosen points, not to the host.
	public void SendCAPQuery(CAPAMMESSAGE msg, String caption)
	{
		String dests = CONVERT.ArrayToList(GetUserSelectedCAPs().GetArray(), ",");
		Trace("Query to " + dests + ".");
		Helper.SendToBridge(msg.toString(), false, dests, caption);
	}

	// Lets the user choose the points; OK stores the choice in the user's settings.
	public void ShowCAPointSelectionDialog(CAPCID form)
	{
		CAPointDlg dlg = new CAPointDlg(form);
		if (dlg.Display() == 1)
		{
			UserOptions.SetParameter(SELECTED_CAPS, CONVERT.ArrayToList(dlg.Selected, ","));
			UserOptions.SaveParameters();
		}
	}

	public void Trace(String text)
	{
		MC.Trace(CLASS + ": " + text);
	}

	private class CAPointDlg extends LANGDLG
	{
		private java.awt.List Points;
		private String[] Selected = new String[0];

		private CAPointDlg(WINMGR parent)
		{
			super(parent, "Crime Analysis Data Sources", CrimeAnalysisManager.this.MC);
			SetCenterInWindow(parent);
			CONTAINER top = GetTop();
			top.AddLabel("Query these crime analysis points:");
			top.NextLine();

			String[] points = GetCAPoints();
			List chosen = Arrays.asList(GetUserSelectedCAPs().GetArray());
			Points = new java.awt.List(Math.max(4, Math.min(points.length, 10)), true);
			for (int i = 0; i < points.length; i++)
			{
				Points.add(points[i]);
				if (chosen.contains(points[i]))
					Points.select(i);
			}
			top.Add(Points);
			top.NextLine();
			AddButtons(2001, 2002, 0, null);
			parent.ChangeColors(top);
		}

		protected void BtnOK()
		{
			Selected = Points.getSelectedItems();
			super.BtnOK();
		}
	}
}
