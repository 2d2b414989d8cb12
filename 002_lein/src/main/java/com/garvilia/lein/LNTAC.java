/*
 * Builds and formats one of several LEIN administrative requests in a single form: operator add,
 * delete and query, record validation, reaffirmation, query log and agency update. The request
 * kind is the sub-dialog index passed to ShowDialog. CreateControls builds every text field, combo
 * and date picker whatever the mode. AddControls loads the mode's frame text and lays out only the
 * fields that mode uses. FillLists and PreloadFields prepare values for the QLOG and REAFFIRMATION
 * modes, and GenerateString joins the tagged field values into the outgoing message text. Every
 * method branches on SubDialog, which AddControls assigns from GetSubDialog.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CHOICE;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

public class LNTAC extends COMLEIN
{
	/**
	 * Sub-dialog indices compared against SubDialog in AddControls, FillLists, PreloadFields and
	 * GenerateString. TAC_SCHOOLS matches no branch in any of them, so that index lays out no
	 * fields and produces an empty message.
	 */
	private static final int QUERY_OPERATOR = 0;
	private static final int ENTER_OPERATOR = 1;
	private static final int DELETE_OPERATOR = 2;
	private static final int VALIDATE_RECORDS = 3;
	private static final int REAFFIRMATION = 4;
	private static final int TAC_SCHOOLS = 5;
	private static final int QLOG = 6;
	private static final int UPDATE_AGENCY = 7;

	/**
	 * Key used by GetMenuName and GetTitles to look up this form's menu text and titles in
	 * LNformTitles.
	 */
	private static final String CLASS = "LNTAC";

	private TEXTFIELD Address;
	private TEXTFIELD AgencyPhone;
	private TEXTFIELD AgencyFAX;
	/**
	 * Each date is kept as separate month, day and four-digit year fields. GetDATE in
	 * GenerateString receives them year first, then month, then day.
	 */
	private TEXTFIELD BeginDatemm;
	private TEXTFIELD BeginDatedd;
	private TEXTFIELD BeginDateyyyy;
	private TEXTFIELD City;
	private TEXTFIELD DateOfBirthmm;
	private TEXTFIELD DateOfBirthdd;
	private TEXTFIELD DateOfBirthyyyy;
	private TEXTFIELD DistanceMove;
	private TEXTFIELD EndDatemm;
	private TEXTFIELD EndDatedd;
	private TEXTFIELD EndDateyyyy;
	private TEXTFIELD FirstName;
	private TEXTFIELD FloorRoom;
	private TEXTFIELD LastName;
	private TEXTFIELD MiddleName;
	private TEXTFIELD MNEMONIC;
	private TEXTFIELD MobileTerminals;
	private TEXTFIELD Remarks;
	private TEXTFIELD REQ;
	private TEXTFIELD StationaryTerminals;
	private TEXTFIELD Suffix;
	private TEXTFIELD TACName;
	private TEXTFIELD TACName2;
	private TEXTFIELD TAC3;
	private TEXTFIELD TAC4;
	private TEXTFIELD TACPhone;
	private TEXTFIELD TerminalORI;
	private TEXTFIELD EML1;
	private TEXTFIELD EML2;
	private TEXTFIELD LASO;
	private TEXTFIELD LTTX;
	private TEXTFIELD LEML;
	private TEXTFIELD TTX2;
	private TEXTFIELD TTX3;
	private TEXTFIELD TTX4;
	private TEXTFIELD LSO2;
	private TEXTFIELD EML3;
	private TEXTFIELD EML4;
	private TEXTFIELD LEM2;
	private TEXTFIELD AGHD;
	private TEXTFIELD AHEM;
	private TEXTFIELD AHTX;
	private CHOICE TACSchools;
	private CHOICE Type;
	private LNCOMBO Race;
	private LNCOMBO Sex;
	@SuppressWarnings("unused")
	private LNTEXTPOP Zip;
	@SuppressWarnings("unused")
	private SCCHECKBOX AnotherRoom;
	@SuppressWarnings("unused")
	private SCCHECKBOX OtherBuilding;
	
	/**
	 * Each picker is wired in CreateControls to one month/day/year field group, so a picked date
	 * and the typed fields refer to the same values.
	 */
	protected JDatePickerImpl DateBeginPicker;
	protected JDatePickerImpl DateEndPicker;
	protected JDatePickerImpl DateOfBirthPicker;

	/**
	 * The constructor is private, so forms are created only through ShowDialog.
	 */
	private LNTAC(
			CONFIG config, 
			WINMGR leinwin, 
			FORMHELPER helper, 
			String title, 
			int sbDialog, 
			MCLANG mc) {
		super(config, leinwin, helper, title, sbDialog, mc);
	}

	/**
	 * add the appropriate controls to the form
	 */
	protected void AddControls() {
		// set the subdialog
		SubDialog = GetSubDialog();

		// load the frame text for the screen
		if(SubDialog == ENTER_OPERATOR)
			LoadStandardControls("CER.ADD", 1, true);
		else if(SubDialog == DELETE_OPERATOR)
			LoadStandardControls("CER.DEL", 1, true);
		else if(SubDialog == QUERY_OPERATOR)
			LoadStandardControls("CER.INQ", 1, true);
		else if(SubDialog == VALIDATE_RECORDS)
			LoadStandardControls("VLN", 15, true);
		else if(SubDialog == REAFFIRMATION)
			LoadStandardControls("CER.ADD", 15, true);
		else if(SubDialog == QLOG)
			LoadStandardControls("QLOG.", 15, true);
		else if(SubDialog == UPDATE_AGENCY)
			LoadStandardControls("MORI", 9, true);
		
		// add the controls to the dialog
		CONTAINER Top = GetTop();
		// All mode-specific controls go into this one child container. The column opened here is
		// closed by the EndColumn at the end of the method.
		CONTAINER cc = Top.AddContainer();
		StartColumn(cc);
		if(SubDialog == ENTER_OPERATOR)
			AddLeinName(cc, LastName, FirstName, MiddleName, Suffix);
		else if(SubDialog == DELETE_OPERATOR)
			AddLeinName(cc, LastName, FirstName, MiddleName, Suffix);
		else if(SubDialog == QUERY_OPERATOR)
		{
			AddLeinName(cc, LastName, FirstName, MiddleName, Suffix);
			// The hint line is added to Top rather than cc, so it appears below the name column
			// instead of inside it.
			Top.NextLine(2);
			AddLabel(Top, "Leave the name blank for a complete operator list.");
		}
		else if(SubDialog == VALIDATE_RECORDS)
		{
			// The control tags given here ("16:" with its "-16:d1" and "-16:y1" parts) use the
			// same field number that GenerateString uses when it sends the date.
			AddDate(cc, "Begin Date:", "16:", BeginDatemm,"(mm)", "-16:d1", BeginDatedd,"(dd)", "-16:y1", BeginDateyyyy,"(ccyy)", DateBeginPicker);	
			// Closing and reopening the column puts the four explanatory labels in their own
			// column beside the date. The final reopen leaves a column for the EndColumn at the
			// end of the method.
			EndColumn(cc);
			StartColumn(cc);
			AddLabel(cc, "The record month should be entered in this scan line, which is the");
			cc.NextLine();
			AddLabel(cc, "month that the person/property records were entered into LEIN/NCIC.");
			cc.NextLine();
			AddLabel(cc, "The record day is always the first day of the month (01). The record month");
			cc.NextLine();
			AddLabel(cc, "will always be three months prior to the month of the validation mailings.");
			cc.NextLine();
			EndColumn(cc);
			StartColumn(cc);			
		}
		else if(SubDialog == REAFFIRMATION)
			AddLeinControlLine(cc, "Remarks", "41:", Remarks);
		else if(SubDialog == QLOG)
		{
			// BDATE and EDATE are the same tags that GenerateString writes, so a range entered
			// here maps directly to the message lines.
			AddDate(cc, "Begin Date:", "BDATE:", BeginDatemm,"(mm)", "-7:d3", BeginDatedd,"(dd)","-7:y3", BeginDateyyyy,"(ccyy)", DateBeginPicker);
			AddDate(cc, "End Date:", "EDATE:", EndDatemm,"(mm)", "-7:d2", EndDatedd,"(dd)","-7:y2", EndDateyyyy,"(ccyy)", DateEndPicker);

			AddLeinControlLine(cc, "Type: ", "TYP:", Type, "(Blank for 50 Random Selections) ");
			AddLeinName(cc, LastName, FirstName, MiddleName, Suffix);
			AddLeinMultipleControls(cc, null, "Race:", "RACESEX:", Race, "Sex:", "-RACESEX:", Sex);
		
			AddDate(cc, "DOB:", "DOB:1", DateOfBirthmm,"(mm)", "-DOB:d1", DateOfBirthdd,"(dd)", "-DOB:y1", DateOfBirthyyyy,"(ccyy)", DateOfBirthPicker);

			AddLeinControlLine(cc, "Terminal ORI:", "TER:", TerminalORI);
			AddLeinControlLine(cc, "Requesting ORI:", "REQ:", REQ);
			// The required-field list uses the same tags as the controls above, written as
			// tag:count entries, each ending in a comma.
			SetRequiredFields("REQ:1,-TYP:1,");
		}
		else if(SubDialog == UPDATE_AGENCY)
		{
			// In this mode the numeric tags are message field numbers that GenerateString reuses
			// one for one. A new contact field needs the same number in both places.
			AddLeinControlLine(cc, "Phone Number: ", "84:", AgencyPhone, "(10 digits, no dashes)");
			AddLeinControlLine(cc, "FAX Number: ", "83:", AgencyFAX, "(10 digits, no dashes)");
			AddLeinControlLine(cc, "Stationary Terminals: ", "93:", StationaryTerminals);
			AddLeinControlLine(cc, "Mobile Terminals: ", "94:", MobileTerminals);
			// Each contact group ends with the same four-step separator: format 2048, a line in
			// MainFGColor, a five-unit gap, then format 4096. Every group repeats it, so an edit
			// to one copy should be made to all of them.
			cc.Format(2048);
			cc.AddLine().setBackground(MainFGColor);
			cc.NextLine(5);
			cc.Format(4096);
			AddLeinControlLine(cc, "TAC Name: ", "91:", TACName, "(first and last name)");
			AddLeinControlLine(cc, "TAC Phone Number: ", "92:", TACPhone, "(10 digits, no dashes)");
			AddLeinControlLine(cc, "TAC Email Address: ", "275:", EML1);
			cc.Format(2048);
			cc.AddLine().setBackground(MainFGColor);
			cc.NextLine(5);
			cc.Format(4096);
			AddLeinControlLine(cc, "TAC 2 TAC Name: ", "98:", TACName2, "(first and last name)");
			AddLeinControlLine(cc, "TAC 2 Phone Number: ", "292:", TTX2, "(10 digits, no dashes)");
			AddLeinControlLine(cc, "TAC 2 Email Address: ", "276:", EML2);
			cc.Format(2048);
			cc.AddLine().setBackground(MainFGColor);
			cc.NextLine(5);
			cc.Format(4096);
			AddLeinControlLine(cc, "TAC 3 Name: ", "293:", TAC3, "(first and last name)");
			AddLeinControlLine(cc, "TAC 3 Phone Number: ", "280:", TTX3, "(10 digits, no dashes)");
			AddLeinControlLine(cc, "TAC 3 Email Address: ", "286:", EML3);
			cc.Format(2048);
			cc.AddLine().setBackground(MainFGColor);
			cc.NextLine(5);
			cc.Format(4096);
			AddLeinControlLine(cc, "TAC 4 Name: ", "294:", TAC4, "(first and last name)");
			AddLeinControlLine(cc, "TAC 4 Phone Number: ", "284:", TTX4, "(10 digits, no dashes)");
			AddLeinControlLine(cc, "TAC 4 Email Address: ", "287:", EML4);
			cc.Format(2048);
			cc.AddLine().setBackground(MainFGColor);
			cc.NextLine(5);
			cc.Format(4096);
			AddLeinControlLine(cc, "LASO Name: ", "277:", LASO, "(first and last name)");
			AddLeinControlLine(cc, "LASO Phone Number: ", "278:", LTTX, "(10 digits, no dashes)");
			AddLeinControlLine(cc, "LASO Email Address: ", "279:", LEML);
			cc.Format(2048);
			cc.AddLine().setBackground(MainFGColor);
			cc.NextLine(5);
			cc.Format(4096);
			AddLeinControlLine(cc, "LASO 2 Name: ", "285:", LSO2, "(first and last name)");
			AddLeinControlLine(cc, "LASO 2 Email Address: ", "288:", LEM2);
			cc.Format(2048);
			cc.AddLine().setBackground(MainFGColor);
			cc.NextLine(5);
			cc.Format(4096);
			// The column break moves the agency head group into a second column. The separator
			// after it keeps that group styled like the others.
			EndColumn(cc);
			StartColumn(cc);
			AddLeinControlLine(cc, "Agency Head Name: ", "289:", AGHD, "(first and last name)");
			AddLeinControlLine(cc, "Agency Head Phone Number: ", "291:", AHTX, "(10 digits, no dashes)");
			AddLeinControlLine(cc, "Agency Head Email Address: ", "290:", AHEM);
			cc.Format(2048);
			cc.AddLine().setBackground(MainFGColor);
			cc.NextLine(5);
			cc.Format(4096);
			// ORI and 55 match the only two GetValReq calls in this mode's branch of
			// GenerateString.
			SetRequiredFields("ORI:1,55:1,");
		}
		EndColumn(cc);
	}

	/**
	 * create the controls that will be added to the dialog
	 */
	protected void CreateControls() {
		// Every field is created here for all modes, even those a given mode never shows. This
		// keeps later references from being null. Phone fields get 10 and 10, which matches the
		// "10 digits" hint in AddControls.
		Address = CreateLeinText(30, 30);
		AgencyPhone = CreateLeinText(10, 10);
		AgencyFAX = CreateLeinText(10, 10);
		BeginDatemm = CreateLeinText(2,2);
		BeginDatedd = CreateLeinText(2,2);
		BeginDateyyyy = CreateLeinText(4,4);
		City = CreateLeinText(20, 20);
		DateOfBirthmm = CreateLeinText(2,2);
		DateOfBirthdd = CreateLeinText(2,2);
		DateOfBirthyyyy = CreateLeinText(4,4);
		DistanceMove = CreateLeinText(4, 4);
		EndDatemm = CreateLeinText(2,2);
		EndDatedd = CreateLeinText(2,2);
		EndDateyyyy = CreateLeinText(4,4);
		FirstName = CreateLeinText(10, 28);
		FloorRoom = CreateLeinText(10, 10);
		LastName = CreateLeinText(10, 28);
		MiddleName = CreateLeinText(10, 28);
		MNEMONIC = CreateLeinText(10, 10);
		MobileTerminals = CreateLeinText(4, 4);
		Remarks = CreateLeinText(60, 200);
		REQ = CreateLeinText(10, 20);
		StationaryTerminals = CreateLeinText(4, 4);
		Suffix = CreateLeinText(3, 3);
		TACName = CreateLeinText(30, 30);
		TACName2 = CreateLeinText(30, 30);
		TAC3 = CreateLeinText(30, 30);
		TAC4 = CreateLeinText(30, 30);
		TACPhone = CreateLeinText(10, 10);
		TerminalORI = CreateLeinText(9, 9);
		EML1 = CreateLeinText(40, 50);
		EML2 = CreateLeinText(40, 50);
		LASO = CreateLeinText(30, 30);
		LTTX = CreateLeinText(10, 10);
		LEML = CreateLeinText(40, 50);
		TTX2 = CreateLeinText(10, 10);
		TTX3 = CreateLeinText(10, 10);
		TTX4 = CreateLeinText(10, 10);
		LSO2 = CreateLeinText(30, 30);
		EML3 = CreateLeinText(40, 50);
		EML4 = CreateLeinText(40, 50);
		LEM2 = CreateLeinText(40, 50);
		AGHD = CreateLeinText(30, 30);
		AHEM = CreateLeinText(40, 50);
		AHTX = CreateLeinText(10, 10);
		
		// The pickers must be created after the date text fields, because they take those fields
		// as arguments. If the order were swapped, null would be passed. The month field is passed
		// twice in each picker.
		DateBeginPicker = new JDatePickerImpl(
				new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
					new DateLabelFormatter(), 
					false, 
					BeginDatemm, 
					BeginDatemm, 
					BeginDatedd,  
					BeginDateyyyy, 					
					ShowDatePicker, 					
					MC);
		DateEndPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), 
				false, 
				EndDatemm, 
				EndDatemm, 
				EndDatedd,  
				EndDateyyyy, 
				ShowDatePicker, 
				MC);
		DateOfBirthPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), 
				false, 
				DateOfBirthmm, 
				DateOfBirthmm, 
				DateOfBirthdd,  
				DateOfBirthyyyy, 
				ShowDatePicker, 
				MC);
		
		AnotherRoom = CreateCheckbox(false, "Another Room");
		OtherBuilding = CreateCheckbox(false, "Other Building");
		// Type starts empty and is filled from qlogtype.txt only in QLOG mode.
		TACSchools = new CHOICE();
		Type = new CHOICE();
		Race = CreateLeinCombo(1, 1);
		Sex = CreateLeinCombo(1, 1);
		Zip = CreateLeinTextPop(48, "zip48.txt");
	}
	
	/**
	 * fill the combo boxes and choice lists on the form
	 */
	protected void FillLists() {
		// Only QLOG shows the race and sex combos and the type choice. In every other mode they
		// stay unfilled.
		if(SubDialog == QLOG)
		{
			LoadRace(Race, false);
			LoadSex(Sex, false);
			LoadChoiceControl("qlogtype.txt", Type);
		}
	}

	/**
	 * return the field values as a message string
	 */
	protected String GenerateString() {
		// Each branch appends tagged pieces in the fixed order the request needs. The order of the
		// append calls, not the screen layout, decides the field order in the message.
		StringBuffer msg = new StringBuffer();
		if(SubDialog == ENTER_OPERATOR)
		{
			// ENTER, DELETE and QUERY share the "CER." header and differ only in the ".ADD.",
			// ".DEL." or ".INQ." suffix. QUERY alone reads the name through the Req variant.
			msg.append(GetValReq("ORI:", "CER.", Ori, ".ADD."));
			msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
		}
		else if(SubDialog == DELETE_OPERATOR)
		{
			msg.append(GetValReq("ORI:", "CER.", Ori, ".DEL."));
			msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
		}
		else if(SubDialog == QUERY_OPERATOR)
		{
			msg.append(GetValReq("ORI:", "CER.", Ori, ".INQ."));
			msg.append(GetVal4Req("1:", LastName, "/", FirstName, MiddleName, Suffix));
		}
		else if(SubDialog == VALIDATE_RECORDS)
		{
			msg.append(GetValReq("ORI:", "VLN.", Ori));
 			// The validation date is sent under field 16, the same tag its controls were laid out
 			// with.
 			msg.append(GetDATE("16:", BeginDateyyyy, "", BeginDatemm, BeginDatedd));
			msg.append(GetValReq("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));
		}
		else if(SubDialog == REAFFIRMATION)
		{
			// Reaffirmation sends the same CER ADD header as ENTER_OPERATOR. It is told apart by
			// Remarks, which PreloadFields fills with "REAFFIRM".
			msg.append(GetValReq("ORI:", "CER.", Ori, ".ADD."));
			msg.append(GetVal("41:", Remarks));
			msg.append(GetVal("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));
		}
		else if(SubDialog == QLOG) {
			String temp = "";
			// Under LEIN transport the Ori field itself is overwritten: the requesting ORI wins,
			// and the terminal ORI is used only when REQ is empty. If both are empty, Ori keeps
			// its value. The change stays visible on the form after the message is built.
			if(Helper.UsingLEINTransport())
			{
				if(!REQ.IsEmpty())
					Ori.setText(REQ.getText());
				else if(!TerminalORI.IsEmpty())
					Ori.setText(TerminalORI.getText());
			}
			// Fixed header lines get "\r" appended after the call. The optional fields below pass
			// ".\r" as a terminator argument to the call instead.
			msg.append(GetValReq("ORI:", "QLOG.", Ori)+"\r");
			msg.append(GetValReq("55:", "OPR:", Operator)+"\r");
			msg.append(GetVal2Req("56:", "FOR:", Requester, "/", Agency)+"\r");
			msg.append(GetDATE("BDATE:", BeginDateyyyy, "", BeginDatemm, BeginDatedd)+"\r");
			msg.append(GetDATE("EDATE:", EndDateyyyy, "", EndDatemm, EndDatedd)+"\r");
			msg.append(GetVal("TYP:", Type, ".\r"));
			msg.append(GetVal4("1:", "NAM:", LastName, "/", FirstName, MiddleName, Suffix, ".\r"));
			// Race and sex share one RACESEX field, joined by a single space, to match the pair
			// laid out under that tag.
			msg.append(GetVal2("RACESEX:", Race, " ", Sex, ".\r"));
			msg.append(GetDATE("DOB:", DateOfBirthyyyy,"", DateOfBirthmm,DateOfBirthdd, ".\r"));
			msg.append(GetVal("TER:", TerminalORI)+"\r");
			msg.append(GetVal("REQ:", REQ)+"\r");			
		}
		else if(SubDialog == UPDATE_AGENCY)
		{
			// The agency update opens with the MORI header and the operator, the two values marked
			// required in AddControls. The numbered contact fields follow in this list order,
			// which differs from the on-screen order.
			msg.append(GetValReq("ORI:", "MORI ", Ori)+"\r");
			msg.append(GetValReq("55:", Operator)+"\r");
			msg.append(GetVal("91:", TACName, ".\r"));
			msg.append(GetVal("98:", TACName2, ".\r"));
			msg.append(GetVal("84:", AgencyPhone, ".\r"));
			msg.append(GetVal("83:", AgencyFAX, ".\r"));
			msg.append(GetVal("92:", TACPhone, ".\r"));
			msg.append(GetVal("93:", StationaryTerminals, ".\r"));
			msg.append(GetVal("94:", MobileTerminals, ".\r"));
			msg.append(GetVal("275:", EML1, ".\r"));
			msg.append(GetVal("276:", EML2, ".\r"));
			msg.append(GetVal("277:", LASO, ".\r"));
			msg.append(GetVal("278:", LTTX, ".\r"));
			msg.append(GetVal("279:", LEML, ".\r"));
			msg.append(GetVal("280:", TTX3, ".\r"));
			msg.append(GetVal("284:", TTX4, ".\r"));
			msg.append(GetVal("285:", LSO2, ".\r"));
			msg.append(GetVal("286:", EML3, ".\r"));
			msg.append(GetVal("287:", EML4, ".\r"));
			msg.append(GetVal("288:", LEM2, ".\r"));
			msg.append(GetVal("289:", AGHD, ".\r"));
			msg.append(GetVal("290:", AHEM, ".\r"));
			msg.append(GetVal("291:", AHTX, ".\r"));
			msg.append(GetVal("292:", TTX2, ".\r"));
			msg.append(GetVal("293:", TAC3, ".\r"));
			msg.append(GetVal("294:", TAC4, ".\r"));
		}			
		// A mode with no branch here returns an empty string.
		return msg.toString();
	}

	/**
	 * get the menu name for this form
	 */
	public static String GetMenuName() {
		// Static, so a menu can show the form's name before any instance exists.
		return LNformTitles.GetMenuName(CLASS);
	}

	/**
	 * get the title and button name for this form
	 */
	public static String[] GetTitles() {
		return LNformTitles.GetTitles(CLASS);
	}

	/**
	 * preload the fields with the required information
	 */
	protected void PreloadFields() 
	{
		// Runs only for reaffirmation. It seeds Remarks with the marker text that GenerateString
		// sends under field 41.
		if(SubDialog == REAFFIRMATION)
			Remarks.setText("REAFFIRM");
	}

	/**
	 * Return the Dialog for the caller
	 */
	public static WINMGR ShowDialog(
			CONFIG config, 
			WINMGR leinwin, 
			FORMHELPER helper, 
			String title, 
			Integer subDialog, 
			MCLANG mc) 
	{
		// The boxed index is unwrapped before construction, so a null subDialog throws
		// NullPointerException before any form is created.
		int SubDialog = subDialog.intValue();
		LNTAC dlg = new LNTAC(config, leinwin, helper, title, SubDialog, mc);
		// The form is displayed before it is returned, so callers get a window that is already
		// showing.
		dlg.Display();
		return dlg;
	}
}
