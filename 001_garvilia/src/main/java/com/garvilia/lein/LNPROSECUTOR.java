/*
 * Builds one of five LEIN entry dialogs, chosen by SubDialog, and turns the dialog's fields into
 * one message string. CreateControls makes the fields, which AddControls then lays out for the
 * chosen variant. FillLists loads choice lists into the combos that variant shows, and
 * GenerateString reads the same fields back in tag order. SubDialog indexes SDHeader,
 * StandardFields and REQUIRED, so the constants EPCHG through EPCPY must stay 0 to 4 in step with
 * those arrays. Adding a field to a variant needs matching changes in CreateControls, AddControls,
 * GenerateString and, where needed, REQUIRED.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;

public class LNPROSECUTOR extends COMLEIN
{
	/**
	 * Sub-dialog selectors; a value outside 0 to 4 throws ArrayIndexOutOfBoundsException when
	 * AddControls or GenerateString index the per-variant arrays with it.
	 */
	public static final int EPCHG = 0;
	public static final int MPARR = 1;
	public static final int CPCHG = 2;
	public static final int EPCON = 3;
	public static final int EPCPY = 4;
	private static final String CLASS = "LNPROSECUTOR";
	/**
	 * Header text per variant, each with a trailing space; AddControls hands it to
	 * LoadStandardControls and GenerateString passes it with the ORI entry.
	 */
	private static final String[] SDHeader =
		{
			"EPCHG ", "MPARR ", "CPCHG ", "EPCON ", "EPCPY "
		};
	private static final int[] StandardFields = { 1, 1, 1, 1, 1 };
	/**
	 * Comma-terminated tag lists per variant. Only the first numbered slot of 215 and 220 is
	 * listed, so charge rows 2 and 3 appear nowhere here; GenerateString handles their 216 and 222
	 * values by the row's count instead.
	 */
	private static final String[] REQUIRED =
		{
				// EPCHG
      "ORI:1,15:1,200:1,208:1,211:1,212:1,215:1,219:1,220:1,244:1,",
				// MPARR
      "ORI:1,15:1,211:1,219:1,244:1,",
				// CPCHG
      "ORI:1,50:1,200:1,212:1,",
				// EPCON
      "ORI:1,15:1,200:1,208:1,211:1,212:1,215:1,219:1,220:1,244:1,",
				// EPCPY
      "ORI:1,15:1,200:1,208:1,212:1,215:1,220:1,244:1,",

		};
	private TEXTFIELD ARO;
	private TEXTFIELD CTN;
	private TEXTFIELD CGO;
	private TEXTFIELD DOC;
	private TEXTFIELD SID;
	private TEXTFIELD TCN;
	/**
	 * The per-row arrays hold three entries, one per charge row, while MOCA holds four because
	 * EPCON shows case-number slots 15:1 to 15:4.
	 */
	private TEXTFIELD[] MCIT;
	private TEXTFIELD[] MCNT;
	private TEXTFIELD[] MOCA;
	private LNCOMBO ADC;
	private LNCOMBO ATF;
	private LNCOMBO JUDORI;
	private LNCOMBO[] MGOC;
	private LNCOMBO[] MORF;

	/**
	 * Private, so outside code gets instances only through ShowDialog.
	 */
	private LNPROSECUTOR(CONFIG config, WINMGR leinwin, FORMHELPER helper,
	                     String title, int subDialog, MCLANG mc)
	{
		super(config, leinwin, helper, title, subDialog, mc);
	}

	@Override
	protected void AddControls()
	{
		// Both this assignment and the later SetRequiredFields call take the same REQUIRED entry,
		// one before the standard controls load and one after layout.
		CurrentRequiredFields = REQUIRED[SubDialog];
		LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);
		CONTAINER Top = GetTop();
		Top.Format(16);
		CONTAINER LeftCol = Top.AddContainer();
		Top.Indent(10);
		// In every branch, each run of AddLeinControl followed by AppendControl calls is closed by
		// a NextLine call; AddLeinControlLine calls stand alone.
		StartColumn(LeftCol);
		if (SubDialog == MPARR)
		{
			AddLeinControlLine(LeftCol, "State ID #:", "50:", SID);
      AddLeinControl(LeftCol, "Transaction Control #:", "244:", TCN);
      AppendControl(LeftCol, "Agency Case #:", "15:1", MOCA[0]);
      AppendControl(LeftCol, "Arresting Agency ORI:", "211:", ARO);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Arrest Disposition Code:", "219:", ADC);
      AddLeinControl(LeftCol, "Court of Disposition ORI:", "53:", JUDORI);
      AppendControl(LeftCol, "Arrest Type Flag:", "218:", ATF);
			LeftCol.NextLine();
		}
    else if (SubDialog == EPCHG || SubDialog == EPCON)
		{
      AddLeinControl(LeftCol, "Transaction Control #:", "244:", TCN);
      AppendControl(LeftCol, "Agency Case #:", "15:1", MOCA[0]);
      AppendControl(LeftCol, "Arresting Agency ORI:", "211:", ARO);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Agency Case #:", "15:2", MOCA[1]);
      if (SubDialog == EPCON)
			{
				AddLeinControlLine(LeftCol, "Agency Case #:", "15:3", MOCA[2]);
				AddLeinControlLine(LeftCol, "Agency Case #:", "15:4", MOCA[3]);
			}
			AddLeinControl(LeftCol, "State ID #:", "50:", SID);
      AppendControl(LeftCol, "Criminal Tracking #:", "200:", CTN);
      AppendControl(LeftCol, "Charging Agency ORI:", "212:", CGO);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Date of Charging:", "208:", DOC);
      AddLeinControl(LeftCol, "Arrest Disposition Code:", "219:", ADC);
      AppendControl(LeftCol, "Court of Disposition ORI:", "53:", JUDORI);
			LeftCol.NextLine(15);
			// Three charge rows; the tag suffix is i + 1, so row 0 uses 215:1, 216:1, 220:1 and
			// 222:1, the same suffixes GenerateString sends.
			for (int i = 0; i < 3; i++)
			{
        AddLeinControl(LeftCol, "Counts of Charge:", "215:" + (i + 1), MCNT[i]);
        AppendControl(LeftCol, "General Offense Code:", "216:" + (i + 1),
		              MGOC[i]);
				LeftCol.NextLine();
        AddLeinControl(LeftCol, "     PACC Charge Code:", "220:" + (i + 1),
		              MCIT[i]);
        AppendControl(LeftCol, "Ordinance Violation Indicator:",
		              "222:" + (i + 1), MORF[i]);
				LeftCol.NextLine(10);
			}
		}
    else if (SubDialog == CPCHG)
		{
      AddLeinControl(LeftCol, "State ID #:", "50:", SID);
      AppendControl(LeftCol, "Criminal Tracking #:", "200:", CTN);
      AppendControl(LeftCol, "Charging Agency ORI:", "212:", CGO);
			LeftCol.NextLine();
		}
    else if (SubDialog == EPCPY)
		{
      AddLeinControlLine(LeftCol, "Transaction Control #:", "244:", TCN);
      AddLeinControlLine(LeftCol, "Agency Case #:", "15:1", MOCA[0]);
      AddLeinControl(LeftCol, "State ID #:", "50:", SID);
      AppendControl(LeftCol, "Criminal Tracking #:", "200:", CTN);
      AppendControl(LeftCol, "Charging Agency ORI:", "212:", CGO);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Date of Charging:", "208:", DOC);
      AppendControl(LeftCol, "Court of Disposition ORI:", "53:", JUDORI);
			LeftCol.NextLine(15);
			for (int i = 0; i < 3; i++)
			{
        AddLeinControl(LeftCol, "Counts of Charge:", "215:" + (i + 1), MCNT[i]);
        AppendControl(LeftCol, "General Offense Code:", "216:" + (i + 1),
		              MGOC[i]);
				LeftCol.NextLine();
        AddLeinControl(LeftCol, "     PACC Charge Code:", "220:" + (i + 1),
		              MCIT[i]);
        AppendControl(LeftCol, "Ordinance Violation Indicator:",
		              "222:" + (i + 1), MORF[i]);
				LeftCol.NextLine(10);
			}
		}
		EndColumn(LeftCol);
		SetRequiredFields(REQUIRED[SubDialog]);
	}

	@Override
	protected void CreateControls()
	{
		// Every control for every variant is created regardless of SubDialog, so the layout and
		// message code can reference any field; each call passes the same number twice.
		ADC = CreateLeinCombo(3, 3);
		ARO = CreateLeinText(9, 9);
		ATF = CreateLeinCombo(1, 1);
		CTN = CreateLeinText(12, 12);
		CGO = CreateLeinText(9, 9);
		DOC = CreateLeinText(8, 8);
		JUDORI = CreateLeinCombo(9, 9);
		SID = CreateLeinText(8, 8);
		TCN = CreateLeinText(13, 13);
		MCIT = new TEXTFIELD[3];
		MCNT = new TEXTFIELD[3];
		MGOC = new LNCOMBO[3];
		MOCA = new TEXTFIELD[4];
		MORF = new LNCOMBO[3];
		// Four case-number fields, then three of each per-row field.
		for (int i = 0; i < 4; i++)
		{
			MOCA[i] = CreateLeinText(12, 12);
		}
		for (int i = 0; i < 3; i++)
		{
			MCIT[i] = CreateLeinText(16, 16);
			MCNT[i] = CreateLeinText(3, 3);
			MGOC[i] = CreateLeinCombo(1, 1);
			MORF[i] = CreateLeinCombo(1, 1);
		}
	}

	@Override
	protected void FillLists()
	{
		// Each list goes to combos the variant lays out: MPARR gets the 218 list and one 219 list,
		// the charge variants get the 216 and 222 lists per row, and ADC gets a different 219
		// file.
		if (SubDialog == MPARR)
		{
			LoadChoiceControl("atf218.txt", ATF, false);
			LoadChoiceControl("adca219.txt", ADC, false);
		}
		if (SubDialog == EPCHG || SubDialog == EPCON || SubDialog == EPCPY)
		{
			for (int i = 0; i < 3; i++)
			{
				LoadChoiceControl("goc216.txt", MGOC[i], false);
				LoadChoiceControl("orf222.txt", MORF[i], false);
			}
			// EPCPY lays out no ADC, so its list is skipped.
			if (SubDialog != EPCPY)
			{
				LoadChoiceControl("adcb219.txt", ADC, false);
			}
		}
		// CPCHG is the only variant whose layout has no JUDORI combo.
		if (SubDialog != CPCHG)
		{
			LoadVariableList(CourtORIList, JUDORI);
		}
	}

	@Override
	protected String GenerateString()
	{
		StringBuffer msg = new StringBuffer();
		// The ORI entry always comes first and carries the variant's header.
		msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
		if (SubDialog == MPARR)
		{
			msg.append(GetVal("50:", SID));
			msg.append(GetVal("244:", TCN));
			msg.append(GetVal("15:", MOCA[0]));
			msg.append(GetVal("211:", ARO));
			msg.append(GetVal("219:", ADC));
			msg.append(GetVal("53:", JUDORI));
			msg.append(GetVal("218:", ATF));
		}
    else if (SubDialog == EPCHG || SubDialog == EPCON)
		{
			msg.append(GetVal("244:", TCN));
			// The three-argument form pairs the numbered layout tag with the bare 15: tag; the
			// MPARR branch instead uses the two-argument form with 15:.
			msg.append(GetVal("15:1", "15:", MOCA[0]));
			msg.append(GetVal("211:", ARO));
			msg.append(GetVal("15:2", "15:", MOCA[1]));
			if (SubDialog == EPCON)
			{
				msg.append(GetVal("15:3", "15:", MOCA[2]));
				msg.append(GetVal("15:4", "15:", MOCA[3]));
			}
			msg.append(GetVal("50:", SID));
			msg.append(GetVal("200:", CTN));
			msg.append(GetVal("212:", CGO));
			msg.append(GetVal("208:", DOC));
			msg.append(GetVal("219:", ADC));
			msg.append(GetVal("53:", JUDORI));
			for (int i = 0; i < 3; i++)
			{
        msg.append(GetVal("215:" + (i + 1), "215:", MCNT[i]));
				// The row's count, read with an empty tag, picks the call: a count of 2 in row 0
				// sends 216:1 and 222:1 through GetValReq, while an empty count leaves both on
				// GetVal.
				if (GetVal("", MCNT[i], "").length() > 0)
				{
          msg.append(GetValReq("216:" + (i + 1), "216:", MGOC[i]));
				}
        else
				{
          msg.append(GetVal("216:" + (i + 1), "216:", MGOC[i]));
				}
        msg.append(GetVal("220:" + (i + 1), "220:", MCIT[i]));
				if (GetVal("", MCNT[i], "").length() > 0)
				{
          msg.append(GetValReq("222:" + (i + 1), "222:", MORF[i]));
				}
        else
				{
          msg.append(GetVal("222:" + (i + 1), "222:", MORF[i]));
				}
			}
		}
    else if (SubDialog == CPCHG)
		{
			// CPCHG sends only these three fields after ORI.
			msg.append(GetVal("50:", SID));
			msg.append(GetVal("200:", CTN));
			msg.append(GetVal("212:", CGO));
		}
    else if (SubDialog == EPCPY)
		{
			msg.append(GetVal("244:", TCN));
			msg.append(GetVal("15:1", "15:", MOCA[0]));
			msg.append(GetVal("50:", SID));
			msg.append(GetVal("200:", CTN));
			msg.append(GetVal("212:", CGO));
			msg.append(GetVal("208:", DOC));
			msg.append(GetVal("53:", JUDORI));
			// Same per-row count rule as the EPCHG and EPCON branch.
			for (int i = 0; i < 3; i++)
			{
        msg.append(GetVal("215:" + (i + 1), "215:", MCNT[i]));
				if (GetVal("", MCNT[i], "").length() > 0)
				{
          msg.append(GetValReq("216:" + (i + 1), "216:", MGOC[i]));
				}
        else
				{
          msg.append(GetVal("216:" + (i + 1), "216:", MGOC[i]));
				}
        msg.append(GetVal("220:" + (i + 1), "220:", MCIT[i]));
				if (GetVal("", MCNT[i], "").length() > 0)
				{
          msg.append(GetValReq("222:" + (i + 1), "222:", MORF[i]));
				}
        else
				{
          msg.append(GetVal("222:" + (i + 1), "222:", MORF[i]));
				}
			}
		}
		return msg.toString();
	}

	/**
	 * Both the menu name and the titles come from LNformTitles keyed by CLASS, so changing CLASS
	 * changes the lookup.
	 */
	public static String GetMenuName()
	{
		return LNformTitles.GetMenuName(CLASS);
	}

	public static String[] GetTitles()
	{
		return LNformTitles.GetTitles(CLASS);
	}

	@Override
	protected void PreloadFields()
	{}

	public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin,
	                                FORMHELPER helper, String title,
	                                Integer subDialog, MCLANG mc)
	{
		// A null subDialog throws NullPointerException when unboxed here.
		int SubDialog = subDialog.intValue();
		LNPROSECUTOR dlg = new LNPROSECUTOR(config, leinwin, helper, title,
		                                    SubDialog, mc);
		// Returned as WINMGR, which LNPROSECUTOR is through COMLEIN.
		dlg.Display();
		return dlg;
	}

}
