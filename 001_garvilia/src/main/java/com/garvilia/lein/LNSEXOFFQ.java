/*
 * Builds a query dialog with four sub-dialog variants, lays out the controls each variant needs,
 * and turns what is entered into one outgoing request string. The sub-dialog number from
 * GetSubDialog picks the header text, the standard-control count, the layout in AddControls, which
 * lists FillLists loads, and the branch GenerateString takes. CreateControls builds the text,
 * combo, popup and date-picker controls that AddControls places. GenerateString reads those
 * controls together with inherited ones such as Ori, Operator, Requester and Agency. In the
 * police-search and public-inspection variants, each filled extra zip field adds another full
 * request to the same string and another MsgDescription entry.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

public class LNSEXOFFQ extends COMLEIN {
	/**
	 * These are the four sub-dialog numbers, 0 to 3. Each one is also the index into SDHeader and
	 * StandardFields, so any other number throws ArrayIndexOutOfBoundsException in AddControls and
	 * GenerateString.
	 */
	public static final int FALSE_ADDRESS_FLAG = 0;
	public static final int POLICE_SEARCH = 1;
	public static final int PUBLIC_INSPECTION = 2;
	public static final int VERIFICATION_LISTS = 3;
	private static final String CLASS = "LNSEXOFFQ";
	/**
	 * Every request in the generated string starts with this text, chosen by sub-dialog number.
	 * For example, VERIFICATION_LISTS (3) starts with VSOR.
	 */
	private static final String[] SDHeader = { "LSOR", "PSOR", "FSOR", "VSOR" };
	/**
	 * Passed with the matching header to LoadStandardControls; every variant passes 15.
	 */
	private static final int[] StandardFields = { 15, 15, 15, 15 };
	private TEXTFIELD DateBeginmm, DateBegindd, DateBeginyyyy;
	private TEXTFIELD DateEndmm, DateEnddd, DateEndyyyy;
	private TEXTFIELD DateOfBirthmm, DateOfBirthdd, DateOfBirthyyyy;
	private TEXTFIELD DAV, NameFirst, NameLast, NameMiddle, NameSuffix,
			SYSIDNO;
	private LNCOMBO County, Race, Sex;
	private LNTEXTPOP CIT, Zip, Zip2, Zip3, Zip4;
	/**
	 * Re-read from GetSubDialog at the start of AddControls, FillLists and GenerateString, so none
	 * of them depends on another having run first.
	 */
	private int SubDialogID;
	protected JDatePickerImpl DateBeginPicker;
	protected JDatePickerImpl DateEndPicker;
	protected JDatePickerImpl DateOfBirthPicker;

	/**
	 * The constructor is private, so ShowDialog is the only way to create this dialog; the
	 * sub-dialog number is handed to the superclass with the other arguments.
	 */
	private LNSEXOFFQ(CONFIG config, WINMGR leinwin, FORMHELPER helper,
			String title, int sbDialog, MCLANG mc) {
		super(config, leinwin, helper, title, sbDialog, mc);
	}

	protected void AddControls() {
		SubDialogID = GetSubDialog();
		// Standard controls are loaded before the variant-specific rows, using the header and
		// count for this sub-dialog.
		LoadStandardControls(SDHeader[SubDialogID], StandardFields[SubDialogID]);
		CONTAINER Top = GetTop();
		CONTAINER LeftCol = Top.AddContainer();
		Top.Indent(10);
		CONTAINER RightCol = Top.AddContainer();
		StartColumn(LeftCol);
		// Exactly one of the four blocks below runs, and each builds its own layout and its own
		// required-field list. The controls it places must already exist from CreateControls.
		if (SubDialogID == POLICE_SEARCH) {
			AddLeinControlLine(LeftCol, "County:", "75:", County);
			AddLeinControlLine(LeftCol, "Zip:", "48:", Zip);
			AddLeinControlLine(LeftCol, "Zip:", "48:2", Zip2);
			AddLeinControlLine(LeftCol, "Zip:", "48:3", Zip3);
			AddLeinControlLine(LeftCol, "Zip:", "48:4", Zip4);
			AddLeinControlLine(LeftCol, "CIT:", "220:", CIT);
			// Widens the CIT popup to 500; the other size argument is passed as -1.
			LeftCol.SetControlSize(CIT, 500, -1);
			// The ids 16:1 and 16:2 keep the begin and end date rows apart. GenerateString passes
			// those same ids to GetDATE, and both dates share the 16: prefix.
			AddDate(LeftCol, "Begin Date:", "16:1", DateBeginmm, "(mm)",
					"-16:d1", DateBegindd, "(dd)", "-16:y1", DateBeginyyyy,
					"(ccyy)", DateBeginPicker);
			AddDate(LeftCol, "End Date:", "16:2", DateEndmm, "(mm)", "-16:d2",
					DateEnddd, "(dd)", "-16:y2", DateEndyyyy, "(ccyy)",
					DateEndPicker);
			// Police search and public inspection pass an empty required-field list. False address
			// flag and verification lists pass their own lists below.
			SetRequiredFields("");
		}
		if (SubDialogID == PUBLIC_INSPECTION) {
			AddLeinControlLine(LeftCol, "Zip:", "48:", Zip);
			AddLeinControlLine(LeftCol, "Zip:", "48:2", Zip2);
			AddLeinControlLine(LeftCol, "Zip:", "48:3", Zip3);
			AddLeinControlLine(LeftCol, "Zip:", "48:4", Zip4);
			SetRequiredFields("");
		}
		if (SubDialogID == FALSE_ADDRESS_FLAG) {
			AddLeinControlLine(LeftCol, "County:", "75:", County);
			SetRequiredFields("75:1,");
		}
		if (SubDialogID == VERIFICATION_LISTS) {
			// Verification lists reuse the DateBegin fields and picker for the verification date,
			// under field 90 instead of 16.
			AddDate(LeftCol, "Date of Address Verification:", "90:",
					DateBeginmm, "(mm)", "-90:d1", DateBegindd, "(dd)",
					"-90:y1", DateBeginyyyy, "(ccyy)", DateBeginPicker);
			AddLeinControlLine(LeftCol, "Zip:", "48:", Zip);
			SetRequiredFields("90:1,48:1,");
		}
		EndColumn(LeftCol);
	}

	protected void CreateControls() {
		// Each date is split into month, day and year fields with sizes 2, 2 and 4, and each date
		// gets its own picker wired to its three fields.
		DateBeginmm = CreateLeinText(2, 2);
		DateBegindd = CreateLeinText(2, 2);
		DateBeginyyyy = CreateLeinText(4, 4);
		DateEndmm = CreateLeinText(2, 2);
		DateEnddd = CreateLeinText(2, 2);
		DateEndyyyy = CreateLeinText(4, 4);
		DateOfBirthmm = CreateLeinText(2, 2);
		DateOfBirthdd = CreateLeinText(2, 2);
		DateOfBirthyyyy = CreateLeinText(4, 4);
		NameFirst = CreateLeinText(10, 28);
		NameLast = CreateLeinText(10, 28);
		NameMiddle = CreateLeinText(10, 28);
		NameSuffix = CreateLeinText(3, 3);
		SYSIDNO = CreateLeinText(8, 44);
		// Every picker gets its own SplitDateModel and panel, so choosing a date fills only the
		// fields passed to that picker.
		DateBeginPicker = new JDatePickerImpl(new JDatePanelImpl(
				new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), false, DateBeginmm, DateBeginmm,
				DateBegindd, DateBeginyyyy, ShowDatePicker, MC);
		DateEndPicker = new JDatePickerImpl(new JDatePanelImpl(
				new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), false, DateEndmm, DateEndmm, DateEnddd,
				DateEndyyyy, ShowDatePicker, MC);
		DateOfBirthPicker = new JDatePickerImpl(new JDatePanelImpl(
				new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), false, DateOfBirthmm, DateOfBirthmm,
				DateOfBirthdd, DateOfBirthyyyy, ShowDatePicker, MC);
		County = CreateLeinCombo(75);
		Race = CreateLeinCombo(1, 1);
		Sex = CreateLeinCombo(1, 1);
		// These popups take their values from the named text files; all four zip popups share one
		// file.
		CIT = CreateLeinTextPop(16, 16, "pacc_so220.txt");
		Zip = CreateLeinTextPop(48, "zip48.txt");
		Zip2 = CreateLeinTextPop(48, "zip48.txt");
		Zip3 = CreateLeinTextPop(48, "zip48.txt");
		Zip4 = CreateLeinTextPop(48, "zip48.txt");
	}

	protected void FillLists() {
		SubDialogID = GetSubDialog();
		// The county list is loaded only for the two variants whose layouts show County.
		if (SubDialogID == POLICE_SEARCH) {
			LoadChoiceControl("county75.txt", County);
		}
		if (SubDialogID == FALSE_ADDRESS_FLAG) {
			LoadChoiceControl("county75.txt", County);
		}
	}

	protected String GenerateString() {
		SubDialogID = GetSubDialog();
		String temp = "";
		StringBuffer msg = new StringBuffer();
		msg.append(SDHeader[SubDialogID]);
		// Police search builds the first request from Zip. Then, for each filled extra zip field,
		// it appends the separator, the header again and the same fields with that zip. For
		// example, with Zip and Zip3 filled and Zip2 empty, the result is header+fields(Zip),
		// separator, header+fields(Zip3). In that case MsgDescription gets entries 0 and 1 only.
		if (SubDialogID == POLICE_SEARCH) {
			StringBuffer tempMsg = new StringBuffer();
			int MsgNumber = 0;
			msg.append(GetValReq("ORI:", ".", Ori));
			msg.append(GetVal("75:", County));
			msg.append(GetVal("48:", Zip));
			msg.append(GetVal("220:", CIT));
			msg.append(GetDATE("16:1", "16:", DateBeginyyyy, "", DateBeginmm,
					DateBegindd));
			msg.append(GetDATE("16:2", "16:", DateEndyyyy, "", DateEndmm,
					DateEnddd));
			msg.append(GetValReq("55:", Operator));
			msg.append(GetVal2Req("56:", Requester, "/", Agency));
			// MsgNumber counts only the requests actually built, so MsgDescription entries stay
			// packed with no gaps for empty zip fields.
			MsgDescription[MsgNumber] = Zip.getText() + ": "
					+ GetTitles()[SubDialogID];
			MsgNumber++;
			if (!Zip2.IsEmpty()) {
				// tempMsg is cleared before each extra request so that fields from the previous
				// zip are not carried over.
				tempMsg.setLength(0);
				tempMsg.append(GetValReq("ORI:", ".", Ori));
				tempMsg.append(GetVal("75:", County));
				tempMsg.append(GetVal("48:", Zip2));
				tempMsg.append(GetVal("220:", CIT));
				tempMsg.append(GetDATE("16:1", "16:", DateBeginyyyy, "",
						DateBeginmm, DateBegindd));
				tempMsg.append(GetDATE("16:2", "16:", DateEndyyyy, "",
						DateEndmm, DateEnddd));
				tempMsg.append(GetValReq("55:", Operator));
				tempMsg.append(GetVal2Req("56:", Requester, "/", Agency));
				// separator between chained requests
				if (msg.length() > 0)
					msg.append((char) 154);
				// Every chained request repeats the header, so each part after the separator can
				// be read on its own.
				msg.append(SDHeader[SubDialogID]);
				msg.append(tempMsg);
				MsgDescription[MsgNumber] = Zip2.getText() + ": "
						+ GetTitles()[SubDialog];
				MsgNumber++;
			}
			if (!Zip3.IsEmpty()) {
				tempMsg.setLength(0);
				tempMsg.append(GetValReq("ORI:", ".", Ori));
				tempMsg.append(GetVal("75:", County));
				tempMsg.append(GetVal("48:", Zip3));
				tempMsg.append(GetVal("220:", CIT));
				tempMsg.append(GetDATE("16:1", "16:", DateBeginyyyy, "",
						DateBeginmm, DateBegindd));
				tempMsg.append(GetDATE("16:2", "16:", DateEndyyyy, "",
						DateEndmm, DateEnddd));
				tempMsg.append(GetValReq("55:", Operator));
				tempMsg.append(GetVal2Req("56:", Requester, "/", Agency));
				if (msg.length() > 0)
					msg.append((char) 154);
				msg.append(SDHeader[SubDialogID]);
				msg.append(tempMsg);
				MsgDescription[MsgNumber] = Zip3.getText() + ": "
						+ GetTitles()[SubDialog];
				MsgNumber++;
			}
			if (!Zip4.IsEmpty()) {
				tempMsg.setLength(0);
				tempMsg.append(GetValReq("ORI:", ".", Ori));
				tempMsg.append(GetVal("75:", County));
				tempMsg.append(GetVal("48:", Zip4));
				tempMsg.append(GetVal("220:", CIT));
				tempMsg.append(GetDATE("16:1", "16:", DateBeginyyyy, "",
						DateBeginmm, DateBegindd));
				tempMsg.append(GetDATE("16:2", "16:", DateEndyyyy, "",
						DateEndmm, DateEnddd));
				tempMsg.append(GetValReq("55:", Operator));
				tempMsg.append(GetVal2Req("56:", Requester, "/", Agency));
				if (msg.length() > 0)
					msg.append((char) 154);
				msg.append(SDHeader[SubDialogID]);
				msg.append(tempMsg);
				MsgDescription[MsgNumber] = Zip4.getText() + ": "
						+ GetTitles()[SubDialog];
				MsgNumber++;
			}
		} else if (SubDialogID == PUBLIC_INSPECTION) {
			StringBuffer tempMsg = new StringBuffer();
			int MsgNumber = 0;
			// When NCIC2000 is set, the required ORI value is sent. Otherwise a bare "." stands in
			// its place in every public-inspection request.
			if (NCIC2000)
				msg.append(GetValReq("ORI:", ".", Ori));
			else
				msg.append(".");
			msg.append(GetVal("48:", Zip));
			msg.append(GetValReq("55:", Operator));
			msg.append(GetVal2Req("56:", Requester, "/", Agency));
			MsgDescription[MsgNumber] = Zip.getText() + ": "
					+ GetTitles()[SubDialog];
			MsgNumber++;
			if (!Zip2.IsEmpty()) {
				tempMsg.setLength(0);
				if (NCIC2000)
					tempMsg.append(GetValReq("ORI:", ".", Ori));
				else
					tempMsg.append(".");
				tempMsg.append(GetVal("48:", Zip2));
				tempMsg.append(GetValReq("55:", Operator));
				tempMsg.append(GetVal2Req("56:", Requester, "/", Agency));
				if (msg.length() > 0)
					msg.append((char) 154);
				msg.append(SDHeader[SubDialogID]);
				msg.append(tempMsg);
				MsgDescription[MsgNumber] = Zip2.getText() + ": "
						+ GetTitles()[SubDialog];
				MsgNumber++;
			}
			if (!Zip3.IsEmpty()) {
				tempMsg.setLength(0);
				if (NCIC2000)
					tempMsg.append(GetValReq("ORI:", ".", Ori));
				else
					tempMsg.append(".");
				tempMsg.append(GetVal("48:", Zip3));
				tempMsg.append(GetValReq("55:", Operator));
				tempMsg.append(GetVal2Req("56:", Requester, "/", Agency));
				if (msg.length() > 0)
					msg.append((char) 154);
				msg.append(SDHeader[SubDialogID]);
				msg.append(tempMsg);
				MsgDescription[MsgNumber] = Zip3.getText() + ": "
						+ GetTitles()[SubDialog];
				MsgNumber++;
			}
			if (!Zip4.IsEmpty()) {
				tempMsg.setLength(0);
				if (NCIC2000)
					tempMsg.append(GetValReq("ORI:", ".", Ori));
				else
					tempMsg.append(".");
				tempMsg.append(GetVal("48:", Zip4));
				tempMsg.append(GetValReq("55:", Operator));
				tempMsg.append(GetVal2Req("56:", Requester, "/", Agency));
				if (msg.length() > 0)
					msg.append((char) 154);
				msg.append(SDHeader[SubDialogID]);
				msg.append(tempMsg);
				MsgDescription[MsgNumber] = Zip4.getText() + ": "
						+ GetTitles()[SubDialog];
				MsgNumber++;
			}
		} else if (SubDialogID == FALSE_ADDRESS_FLAG) {
			// The false address flag variant builds a single request with county last; no extra
			// zip requests are chained.
			msg.append(GetValReq("ORI:", ".", Ori));
			msg.append(GetValReq("55:", Operator));
			msg.append(GetVal2Req("56:", Requester, "/", Agency));
			msg.append(GetVal("75:", County));
		} else if (SubDialogID == VERIFICATION_LISTS) {
			// The verification lists variant passes " " instead of "." as the second GetValReq
			// argument. The date and zip use the required forms here, unlike in the other
			// variants.
			msg.append(GetValReq("ORI:", " ", Ori));
			msg.append(GetDATEReq("90:", DateBeginyyyy, "", DateBeginmm,
					DateBegindd));
			msg.append(GetValReq("48:", Zip));
			msg.append(GetValReq("55:", Operator));
			msg.append(GetVal2Req("56:", Requester, "/", Agency));
		}
		return msg.toString();
	}

	public static String GetMenuName() {
		return LNformTitles.GetMenuName(CLASS);
	}

	public static String[] GetTitles() {
		return LNformTitles.GetTitles(CLASS);
	}

	protected void PreloadFields() {

	}

	public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin,
			FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {
		// Unboxes the Integer, so a null subDialog throws NullPointerException before any dialog
		// is built.
		int SubDialog = subDialog.intValue();
		LNSEXOFFQ dlg = new LNSEXOFFQ(config, leinwin, helper, title,
				SubDialog, mc);
		// The dialog is shown before it is returned, so the caller gets a window that is already
		// displayed.
		dlg.Display();
		return dlg;
	}

	/**
	 * Returns false for every sub-dialog.
	 */
	protected boolean ShowTalonPointOptions() {
		return false;
	}
}
