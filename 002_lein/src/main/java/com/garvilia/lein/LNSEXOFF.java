/*
 * Builds the data-entry forms for the sex-offender registration sub-dialogs (enter, modify and
 * cancel a registration, address change and its removal, additional details, campus enter and
 * cancel), checks them and turns them into a tagged message string. ShowDialog sends sub-dialogs
 * 0–3 to LNSEXOFFQ and builds and displays this form for every other number. The COMLEIN hooks
 * overridden here all work on the same control fields: CreateControls creates the widgets,
 * FillLists loads their choice lists, AddControls lays out only the controls the current
 * sub-dialog uses and sets its required fields, ValidateForm runs the DNA/DLO and victim-age
 * checks, and GenerateString writes the ORI header followed by numbered field tags. SubDialogID is
 * assigned from GetSubDialog in FillLists and GenerateString, while AddControls and ValidateForm
 * only read it.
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

public class LNSEXOFF extends COMLEIN
{

	/**
	 * Sub-dialog numbers, used as indexes into SDHeader, StandardFields and REQUIRED. ShowDialog
	 * sends numbers 0–3 to LNSEXOFFQ, so forms built by this class only see 4–11.
	 */
	private final static int FALSE_ADDRESS_FLAG = 0, POLICE_SEARCH = 1, PUBLIC_INSPECTION = 2, VERIFICATION_LISTS = 3, ENTER_SEX_OFFENDER = 4, ADDRESS_CHANGE = 5, ADDL_SEX_OFFENDER = 6, ENTER_CAMPUS = 7, MODIFY_SEX_OFFENDER = 8, CANCEL_CAMPUS = 9, CANCEL_SEX_OFFENDER = 10, REMOVE_ADDRESS_CHANGE = 11;

	private final static String CLASS = "LNSEXOFF";
	/**
	 * Transaction header for each sub-dialog. It goes to LoadStandardControls, and GenerateString
	 * passes it with a trailing space alongside the ORI: tag; for example, sub-dialog 8 (modify)
	 * gives "MSOR ".
	 */
	private final static String[] SDHeader = { "", "", "", "", "ESOR", "SESUP", "SESUP", "SESUP", "MSOR", "SCSUP", "CSOR", "SCSUP" };
	/**
	 * Bit mask for each sub-dialog, passed to LoadStandardControls. Sub-dialogs 4–11 all pass
	 * 0x09; the 0x0f entries belong to the sub-dialogs that ShowDialog hands to LNSEXOFFQ.
	 */
	private final static int[] StandardFields = { 0x0f, 0x0f, 0x0f, 0x0f, 0x09, 0x09, 0x09, 0x09, 0x09, 0x09, 0x09, 0x09 };
	/**
	 * Required-field list for each sub-dialog, passed to SetRequiredFields. Its comma-separated
	 * keys have the same form as the keys AddControls gives the controls; for example, 220:1 in
	 * the enter entry matches the first PACC code control. Entries 0–3 are empty because those
	 * sub-dialogs never reach this form.
	 */
	private final static String[] REQUIRED = { "", "", "", "", "ORI:1,55:1,1:1,-1:1f,2:1,-2:1,7:1,3:1,4:1,5:1,6:1,8:1,9:1,10:1,48:1,14:1,16:1,72:1,75:1,82:1,220:1,78:1,",
			"ORI:1,55:1,1:1,-1:1f,8:1,9:1,10:1,48:1,16:1,75:1,20:1,", "ORI:1,55:1,1:1,-1:1f,20:1,", "ORI:1,55:1,1:1,-1:1f,20:1,150:1,152:1,153:1,",
			"ORI:1,55:1,1:2,-1:2f,-2:2,7:2,20:1,23:1,", "ORI:1,55:1,1:1,-1:1f,20:1,150:1,152:1,153:1,", "ORI:1,55:1,1:1,-1:1f,2:1,7:1,20:1,-2:1,",
			"ORI:1,55:1,1:1,-1:1f,8:1,9:1,10:1,48:1,16:1,75:1,20:1," };

	private TEXTFIELD Address;
	private TEXTFIELD ANameLast;
	private TEXTFIELD ANameFirst;
	private TEXTFIELD ANameMiddle;
	private TEXTFIELD ANameSuffix;
	private TEXTFIELD CampusCity;
	private TEXTFIELD City;
	private TEXTFIELD CTN;
	private TEXTFIELD DateOfWarrantmm;
	private TEXTFIELD DateOfWarrantdd;
	private TEXTFIELD DateOfWarrantyyyy;
	private TEXTFIELD DLO;
	private TEXTFIELD DOBmm;
	private TEXTFIELD DOBdd;
	private TEXTFIELD DOByyyy;
	private TEXTFIELD DriverLicense;
	private TEXTFIELD FBINumber;
	private TEXTFIELD FingerPrint;
	private TEXTFIELD Height;
	private TEXTFIELD MNUText;
	private TEXTFIELD NameLast;
	private TEXTFIELD NameFirst;
	private TEXTFIELD NameMiddle;
	private TEXTFIELD NameSuffix;
	/**
	 * The O-prefixed date, name, race and sex controls hold the record's current identifiers. Only
	 * the modify sub-dialog lays them out, and GenerateString sends them under keys ending in 2.
	 */
	private TEXTFIELD ODOBmm;
	private TEXTFIELD ODOBdd;
	private TEXTFIELD ODOByyyy;
	private TEXTFIELD ONameLast;
	private TEXTFIELD ONameFirst;
	private TEXTFIELD ONameMiddle;
	private TEXTFIELD ONameSuffix;
	private TEXTFIELD Prn;
	private TEXTFIELD POB;
	private TEXTFIELD Remarks;
	private TEXTFIELD SYSIDNum;
	private TEXTFIELD SSN;
	private TEXTFIELD SIDNumber;
	private TEXTFIELD Weight;
	/**
	 * Ten victim-age fields; index i is sent under tag 140+i, so index 9 goes out as 149:. Only
	 * the enter sub-dialog lays out all ten; modify shows and sends only index 0.
	 */
	private TEXTFIELD AgeOfVictim[];

	private LNCOMBO AddVerification;
	private LNCOMBO BLT;
	private LNCOMBO CampusEStatus;
	private LNCOMBO CampusSStatus;
	private LNCOMBO DNA;
	private LNCOMBO Eyes;
	private LNCOMBO Fee;
	private LNCOMBO FalseAddress;
	private LNCOMBO CountyOfResidence;
	private LNCOMBO Duration;
	private LNCOMBO Hair;
	private LNCOMBO InPrison;
	private LNCOMBO Juvenile;
	private LNCOMBO MNU;
	private LNCOMBO ORace;
	private LNCOMBO OSex;
	private LNCOMBO Race;
	private LNCOMBO Sex;
	private LNCOMBO SkinTone;
	private LNCOMBO State;

	private LNTEXTPOP CampusName;
	private LNTEXTPOP PACCCode;
	private LNTEXTPOP PACCCodeB;
	private LNTEXTPOP SMT;
	private LNTEXTPOP ZipCode;

	/**
	 * Sub-dialog number cached from GetSubDialog. Until FillLists or GenerateString assigns it, it
	 * holds 0, which matches none of the branches in AddControls or ValidateForm.
	 */
	private int SubDialogID;
	/**
	 * Calendar pickers, each bound in CreateControls to one set of month, day and year text
	 * fields.
	 */
	protected JDatePickerImpl ODOBPicker;
	protected JDatePickerImpl DOBPicker;
	protected JDatePickerImpl DateOfWarrantPicker;

	/**
	 * The constructor is private, so ShowDialog is the only place that builds this form; the
	 * sub-dialog number is handed to COMLEIN.
	 */
	private LNSEXOFF(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int sbDialog, MCLANG mc)
	{
		super(config, leinwin, helper, title, sbDialog, mc);
	}

	/**
	 * Lays out the left column for the current sub-dialog and sets its required fields at the end.
	 * Each control is added with a key string, and the same keys show up in REQUIRED and in the
	 * GetVal calls of GenerateString.
	 */
	protected void AddControls()
	{
		// The arrays are indexed by the inherited SubDialog value, while the branches below test
		// the cached SubDialogID.
		LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);
		CONTAINER Top = GetTop();
		CONTAINER LeftCol = Top.AddContainer();
		Top.Indent(10);
		StartColumn(LeftCol);
		// Enter and modify share one large field grid; modify adds a block of current identifiers
		// first and leaves out a few controls that only enter uses.
		if (SubDialogID == ENTER_SEX_OFFENDER || SubDialogID == MODIFY_SEX_OFFENDER) {
			// Modify first collects the identifiers of the existing record, keyed with suffix 2,
			// then a separator label, then the replacement values.
			if (SubDialogID == MODIFY_SEX_OFFENDER) {
				AddLeinControl(LeftCol, "Name: (L)", "1:2", ONameLast);
				AppendControl(LeftCol, "/(F)", "-1:f2", ONameFirst);
				AppendControl(LeftCol, "/(M)", "-1:m2", ONameMiddle);
				AppendControl(LeftCol, "/(S)", "-1:s2", ONameSuffix);
				LeftCol.NextLine();
				AddLeinControl(LeftCol, "Race:", "2:2", ORace);
				AppendControl(LeftCol, "Sex:", "-2:2", OSex);
				LeftCol.NextLine();
				// The date is split into month, day and year fields with keys 7:2, -7:d2 and
				// -7:y2; the picker shares those fields.
				AddDate(LeftCol, "DOB:", "7:2", ODOBmm, "(mm)", "-7:d2", ODOBdd, "(dd)", "-7:y2", ODOByyyy, "(ccyy)", ODOBPicker);

				AddLeinControlLine(LeftCol, "SYSID #:", "20:", SYSIDNum);
				EndColumn(LeftCol);
				StartColumn(LeftCol);
				AddLabel(LeftCol, "____________ FIELDS TO MODIFY ___________");
				LeftCol.NextLine();
				EndColumn(LeftCol);
				StartColumn(LeftCol);
			}
			// From here the rows are common to enter and modify, and the date keys use suffix 1 to
			// tell the new values from the suffix-2 identifiers above.
			AddLeinControlLine(LeftCol, "Juvenile", "82:", Juvenile);
			AddLeinName(LeftCol, NameLast, NameFirst, NameMiddle, NameSuffix);

			AddLeinControlLine(LeftCol, "County of Residence:", "75:", CountyOfResidence);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Address:", "8:", Address);
			AddLeinControl(LeftCol, "City:", "9:", City);
			AppendControl(LeftCol, "State:", "10:", State);
			AppendControl(LeftCol, "Zip Code:", "48:", ZipCode);
			LeftCol.NextLine();
			AddDate(LeftCol, "DOB:  (or AGE:)", "7:1", DOBmm, "(mm)", "-7:d1", DOBdd, "(dd)", "-7:y1", DOByyyy, "(ccyy)", DOBPicker);
			AddLeinControl(LeftCol, "Race:", "2:", Race);
			AppendControl(LeftCol, "Sex:", "-2:", Sex);
			AppendControl(LeftCol, "Height:", "3:", Height);
			AppendControl(LeftCol, "Weight:", "4:", Weight);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Hair:", "5:", Hair);
			AppendControl(LeftCol, "Eyes:", "6:", Eyes);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Place of Birth:", "58:", POB);
			AppendControl(LeftCol, "Skin Tone:", "59:", SkinTone);
			AppendControl(LeftCol, "SMT:", "60:", SMT);
			AppendControl(LeftCol, "Fingerprint:", "18:", FingerPrint);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "SSN:", "12:", SSN);
			AppendControl(LeftCol, "Driver License:", "11:", DriverLicense);
			AppendControl(LeftCol, "Blood Type:", "61:", BLT);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "FBI #:", "39:", FBINumber);
			AppendControl(LeftCol, "SID #:", "50:", SIDNumber);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Prison #:", "51:", Prn);
			AppendControl(LeftCol, "Criminal Tracking #:", "200:", CTN);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Misc #:", "40:", MNU);
			AppendControl(LeftCol, "-", "-40:", MNUText);
			LeftCol.NextLine();

			// Only enter shows the alias name row; ADDL_SEX_OFFENDER has its own alias row.
			if (SubDialogID == ENTER_SEX_OFFENDER)
				AddLeinName(LeftCol, "Alias:", "19:", ANameLast, ANameFirst, ANameMiddle, ANameSuffix);
			// The first PACC code is keyed 220:1 in both sub-dialogs; only enter adds a second one
			// keyed 220:2.
			AddLeinControl(LeftCol, "PACC Code:", "220:1", PACCCode);
			if (SubDialogID == ENTER_SEX_OFFENDER)
				AppendControl(LeftCol, "PACC Code #2:", "220:2", PACCCodeB);
			LeftCol.NextLine();

			AddDate(LeftCol, "Date Registered:", "16:", DateOfWarrantmm, "(mm)", "-16:d1", DateOfWarrantdd, "(dd)", "-16:y1", DateOfWarrantyyyy, "(ccyy)", DateOfWarrantPicker);
			AddLeinControl(LeftCol, "Duration of Registration:", "72:", Duration);
			// Fee is placed here only for modify, because enter puts it on the verification row
			// further down, so each layout adds it once.
			if (SubDialogID != ENTER_SEX_OFFENDER)
				AppendControl(LeftCol, "Fee Paid", "78:", Fee);
			LeftCol.NextLine();
			// In enter, victims 1–5 fill the first row (keys 140–144) and victims 6–10 the second
			// (keys 145–149). The short labels are built as V plus i+1; for example, i=1 gives
			// "V2" with key 141.
			AddLeinControl(LeftCol, "Age Of Victim 1:", "140:", AgeOfVictim[0]);
			if (SubDialogID == ENTER_SEX_OFFENDER) {
				for (int i = 1; i < 5; i++)
					AppendControl(LeftCol, new StringBuilder().append('V').append(i + 1).toString(), (140 + i) + ":", AgeOfVictim[i]);

				LeftCol.NextLine();
				AddLeinControl(LeftCol, "Age Of Victim 6:", "145:", AgeOfVictim[5]);
				for (int i = 6; i < 10; i++)
					AppendControl(LeftCol, new StringBuilder().append('V').append(i + 1).toString(), (140 + i) + ":", AgeOfVictim[i]);

			}
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
			// Only enter gets the row of verification, false-address, incarcerated and fee
			// choices, wrapped between two Format calls.
			if (SubDialogID == ENTER_SEX_OFFENDER) {
				LeftCol.Format(2048);
				AddLeinControl(LeftCol, "Address Verification", "73:", AddVerification);
				AppendControl(LeftCol, "False Address", "85:", FalseAddress);
				AppendControl(LeftCol, "Incarcerated", "86:", InPrison);
				AppendControl(LeftCol, "Fee Paid", "78:", Fee);
				LeftCol.NextLine();
				LeftCol.Format(4096);
			}
			AddLeinControl(LeftCol, "DNA Profile Available:", "71:", DNA);
			AppendControl(LeftCol, "DLO:", "95:", DLO);
			LeftCol.NextLine();
			Top.NextLine();
		} else if (SubDialogID == ENTER_CAMPUS) {
			AddLeinName(LeftCol, NameLast, NameFirst, NameMiddle, NameSuffix);
			AddLeinControlLine(LeftCol, "SYSID #:", "20:", SYSIDNum);
			AddLeinControl(LeftCol, "Campus Code:", "150:", CampusName);
			AppendControl(LeftCol, "Campus City:", "151:", CampusCity);
			AppendControl(LeftCol, "Student", "152:", CampusSStatus);
			AppendControl(LeftCol, "Employee", "153:", CampusEStatus);
			LeftCol.NextLine();
		} else if (SubDialogID == ADDL_SEX_OFFENDER) {
			AddLeinName(LeftCol, NameLast, NameFirst, NameMiddle, NameSuffix);
			AddLeinControlLine(LeftCol, "SYSID #:", "20:", SYSIDNum);
			AddLeinName(LeftCol, "Alias:", "19:", ANameLast, ANameFirst, ANameMiddle, ANameSuffix);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "Address Verification", "73:", AddVerification);
			AppendControl(LeftCol, "False Address", "85:", FalseAddress);
			AppendControl(LeftCol, "Incarcerated", "86:", InPrison);
			LeftCol.NextLine();
		} else if (SubDialogID == REMOVE_ADDRESS_CHANGE) {
			AddLeinName(LeftCol, NameLast, NameFirst, NameMiddle, NameSuffix);
			AddLeinControlLine(LeftCol, "Address:", "8:", Address);
			AddLeinControlLine(LeftCol, "City:", "9:", City);
			AddLeinMultipleControls(LeftCol, null, "State:", "10:", State, "Zip Code:", "48:", ZipCode);
			AddLeinControlLine(LeftCol, "County of Residence:", "75:", CountyOfResidence);
			AddLeinControlLine(LeftCol, "SYSID #:", "20:", SYSIDNum);
			AddDate(LeftCol, "Date of Change:", "16:", DateOfWarrantmm, "(mm)", "-16:d1", DateOfWarrantdd, "(dd)", "-16:y1", DateOfWarrantyyyy, "(ccyy)", DateOfWarrantPicker);
		} else if (SubDialogID == ADDRESS_CHANGE) {
			AddLeinName(LeftCol, NameLast, NameFirst, NameMiddle, NameSuffix);
			AddLeinControlLine(LeftCol, "SYSID #:", "20:", SYSIDNum);
			AddLeinControlLine(LeftCol, "Address:", "8:", Address);
			AddLeinControlLine(LeftCol, "City:", "9:", City);
			AddLeinMultipleControls(LeftCol, null, "State:", "10:", State, "Zip Code:", "48:", ZipCode);
			AddLeinControlLine(LeftCol, "County of Residence:", "75:", CountyOfResidence);
		} else if (SubDialogID == CANCEL_CAMPUS) {
			AddLeinName(LeftCol, NameLast, NameFirst, NameMiddle, NameSuffix);
			AddLeinControlLine(LeftCol, "SYSID #:", "20:", SYSIDNum);
			AddLeinControl(LeftCol, "Campus Code:", "150:", CampusName);
			AppendControl(LeftCol, "Campus City:", "151:", CampusCity);
			AppendControl(LeftCol, "Student", "152:", CampusSStatus);
			AppendControl(LeftCol, "Employee", "153:", CampusEStatus);
			LeftCol.NextLine();
		} else if (SubDialogID == CANCEL_SEX_OFFENDER) {
			AddLeinName(LeftCol, NameLast, NameFirst, NameMiddle, NameSuffix);

			AddLeinMultipleControls(LeftCol, null, "Race:", "2:", Race, "Sex:", "-2:", Sex);
			AddDate(LeftCol, "DOB:", "7:", DOBmm, "(mm)", "-7:d1", DOBdd, "(dd)", "-7:y1", DOByyyy, "(ccyy)", DOBPicker);
			AddLeinControlLine(LeftCol, "SYSID #:", "20:", SYSIDNum);
			AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
		}
		// Called after all controls are added so the required list can refer to the keys just
		// assigned.
		SetRequiredFields(REQUIRED[SubDialog]);
		EndColumn(LeftCol);
	}

	/**
	 * Creates every control any sub-dialog might use, whichever one is active; AddControls later
	 * picks the ones to show.
	 */
	protected void CreateControls()
	{
		Address = CreateLeinText(0x18, 0x18);
		ANameLast = CreateLeinText(0xa, 0x1c);
		ANameFirst = CreateLeinText(0xa, 0x1c);
		ANameMiddle = CreateLeinText(0xa, 0x1c);
		ANameSuffix = CreateLeinText(3, 3);
		CampusCity = CreateLeinText(20, 20);
		City = CreateLeinText(20, 20);
		CTN = CreateLeinText(12, 12);
		DateOfWarrantmm = CreateLeinText(2, 2);
		DateOfWarrantdd = CreateLeinText(2, 2);
		DateOfWarrantyyyy = CreateLeinText(4, 4);
		DLO = CreateLeinText(60, 250);
		DOBmm = CreateLeinText(2, 2);
		DOBdd = CreateLeinText(2, 2);
		DOByyyy = CreateLeinText(4, 4);
		DriverLicense = CreateLeinText(10, 19);
		FBINumber = CreateLeinText(10, 50);
		FingerPrint = CreateLeinText(10, 20);
		Height = CreateLeinText(3, 3);
		MNUText = CreateLeinText(15, 15);
		NameLast = CreateLeinText(0xa, 0x1c);
		NameFirst = CreateLeinText(0xa, 0x1c);
		NameMiddle = CreateLeinText(0xa, 0x1c);
		NameSuffix = CreateLeinText(3, 3);
		ODOBmm = CreateLeinText(2, 2);
		ODOBdd = CreateLeinText(2, 2);
		ODOByyyy = CreateLeinText(4, 4);
		ONameLast = CreateLeinText(0xa, 0x1c);
		ONameFirst = CreateLeinText(0xa, 0x1c);
		ONameMiddle = CreateLeinText(0xa, 0x1c);
		ONameSuffix = CreateLeinText(3, 3);
		POB = CreateLeinText(3, 2);
		Prn = CreateLeinText(11, 11);
		Remarks = CreateLeinText(60, 200);
		SIDNumber = CreateLeinText(10, 50);
		SSN = CreateLeinText(10, 9);
		SYSIDNum = CreateLeinText(10, 44);
		Weight = CreateLeinText(3, 3);
		// Ten age fields, each two characters wide, filled by index so GenerateString can derive
		// tag 140+i.
		AgeOfVictim = new TEXTFIELD[10];
		for (int i = 0; i < 10; i++)
			AgeOfVictim[i] = CreateLeinText(2, 2);

		// Each picker must be built after its month, day and year text fields exist, because it is
		// handed references to them.
		ODOBPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, ODOBmm,
				ODOBmm, ODOBdd, ODOByyyy, ShowDatePicker, MC);
		DOBPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, DOBmm, DOBmm,
				DOBdd, DOByyyy, ShowDatePicker, MC);
		DateOfWarrantPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false,
				DateOfWarrantmm, DateOfWarrantmm, DateOfWarrantdd, DateOfWarrantyyyy, ShowDatePicker, MC);
		// The single argument to CreateLeinCombo matches the field number the control is keyed
		// with in AddControls; for example, 75 for County of Residence, keyed 75:.
		AddVerification = CreateLeinCombo(73);
		BLT = CreateLeinCombo(61);
		// The combos created with (1, 1) are filled by LoadRace, LoadSex or LoadYN1, or with fixed
		// entries in FillLists.
		CampusEStatus = CreateLeinCombo(1, 1);
		CampusSStatus = CreateLeinCombo(1, 1);
		CountyOfResidence = CreateLeinCombo(75);
		DNA = CreateLeinCombo(71);
		Duration = CreateLeinCombo(72);
		Eyes = CreateLeinCombo(6);
		Fee = CreateLeinCombo(1, 1);
		FalseAddress = CreateLeinCombo(85);
		Hair = CreateLeinCombo(5);
		InPrison = CreateLeinCombo(86);
		Juvenile = CreateLeinCombo(82);
		MNU = CreateLeinCombo(40);
		ORace = CreateLeinCombo(1, 1);
		OSex = CreateLeinCombo(1, 1);
		Race = CreateLeinCombo(1, 1);
		Sex = CreateLeinCombo(1, 1);
		SkinTone = CreateLeinCombo(59);
		State = CreateLeinCombo(10);
		// Text-and-list controls take their choices from the named list files, whose numbers match
		// the field tags (150, 220, 60, 48).
		CampusName = CreateLeinTextPop(10, 10, "college150.txt");
		PACCCode = CreateLeinTextPop(16, 16, "pacc_so220.txt");
		PACCCodeB = CreateLeinTextPop(16, 16, "pacc_so220.txt");
		SMT = CreateLeinTextPop(60, "smt60.txt");
		ZipCode = CreateLeinTextPop(48, "zip48.txt");
	}

	/**
	 * Loads choice lists for the controls the current sub-dialog lays out, and caches the
	 * sub-dialog number that AddControls and ValidateForm read.
	 */
	protected void FillLists()
	{
		SubDialogID = GetSubDialog();
		if (SubDialogID == ENTER_SEX_OFFENDER || SubDialogID == MODIFY_SEX_OFFENDER) {
			// Modify passes false to each loader that takes it and also loads the OSex and ORace
			// combos for the current identifiers; otherwise it adds the same fixed entries as
			// enter.
			if (SubDialogID == MODIFY_SEX_OFFENDER) {
				LoadSex(Sex, false);
				LoadRace(Race, false);
				LoadSex(OSex, false);
				LoadRace(ORace, false);
				LoadChoiceControl("hair5.txt", Hair, false);
				LoadChoiceControl("eyes6.txt", Eyes, false);
				LoadStates(State, false);
				LoadChoiceControl("mnu40.txt", MNU, false);
				LoadChoiceControl("county75.txt", CountyOfResidence, false);
				LoadChoiceControl("skin59.txt", SkinTone, false);
				LoadChoiceControl("blt61.txt", BLT, false);
				// The fixed entries start with a blank item, so the choice can be left empty;
				// ValidateForm relies on this for DNA through IsEmpty.
				AddVerification.add("");
				AddVerification.add("Y - Yes");
				AddVerification.add("N - No");
				AddVerification.Add("E - Exempt");
				Fee.add("");
				Fee.add("Y - Yes");
				Fee.add("I - Indigent");
				LoadYN1(DNA);
				LoadYN1(FalseAddress);
				LoadYN1(InPrison);
				LoadYN1(Juvenile);
				Duration.add("10 - 10 Years");
				Duration.add("25 - 25 Years");
				Duration.add("LF - Life");
			} else {
				LoadSex(Sex);
				LoadRace(Race, false);
				LoadChoiceControl("hair5.txt", Hair);
				LoadChoiceControl("eyes6.txt", Eyes);
				LoadStates(State);
				LoadChoiceControl("mnu40.txt", MNU);
				LoadChoiceControl("county75.txt", CountyOfResidence);
				LoadChoiceControl("skin59.txt", SkinTone);
				LoadChoiceControl("blt61.txt", BLT);
				AddVerification.add("");
				AddVerification.add("Y - Yes");
				AddVerification.add("N - No");
				AddVerification.Add("E - Exempt");
				Fee.add("");
				Fee.add("Y - Yes");
				Fee.add("I - Indigent");
				LoadYN1(DNA);
				LoadYN1(FalseAddress);
				LoadYN1(InPrison);
				LoadYN1(Juvenile);
				Duration.add("10 - 10 Years");
				Duration.add("25 - 25 Years");
				Duration.add("LF - Life");
			}
		} else if (SubDialogID != ADDRESS_CHANGE && SubDialogID != REMOVE_ADDRESS_CHANGE) {
			if (SubDialogID == CANCEL_SEX_OFFENDER) {
				LoadSex(Sex);
				LoadRace(Race, false);
			} else if (SubDialogID != ENTER_CAMPUS && SubDialogID != CANCEL_CAMPUS) {
				if (SubDialogID == ADDL_SEX_OFFENDER) {
					AddVerification.add("");
					AddVerification.add("Y - YES");
					AddVerification.add("N - NO");
					AddVerification.Add("E - Exempt");
					LoadYN1(FalseAddress);
					LoadYN1(InPrison);
				}
			} else {
				LoadYN1(CampusEStatus);
				LoadYN1(CampusSStatus);
			}
		} else {
			LoadChoiceControl("county75.txt", CountyOfResidence);
			LoadStates(State);
		}
	}

	/**
	 * No fields are prefilled for any sub-dialog.
	 */
	protected void PreloadFields()
	{
	}

	/**
	 * Builds the transaction text by appending one tagged value per control, in the order each
	 * sub-dialog branch lists them. For a sub-dialog that none of the branches matches, only the
	 * ORI header part is returned.
	 */
	protected String GenerateString()
	{
		// Reads the sub-dialog again, so the message matches the current sub-dialog even when
		// FillLists ran earlier.
		SubDialogID = GetSubDialog();
		String temp = "";
		StringBuffer msg = new StringBuffer();
		msg.append(GetValReq("ORI:", new StringBuilder().append(SDHeader[SubDialogID]).append(" ").toString(), Ori));

		if (SubDialogID == ENTER_SEX_OFFENDER) {
			msg.append(GetVal4("1:", NameLast, "/", NameFirst, NameMiddle, NameSuffix));
			msg.append(GetVal2("2:", Race, " ", Sex));
			msg.append(GetDATE("7:", DOByyyy, "", DOBmm, DOBdd));
			msg.append(GetVal("3:", Height));
			msg.append(GetVal("4:", Weight));
			msg.append(GetValReq("5:", Hair));
			msg.append(GetValReq("6:", Eyes));
			msg.append(GetVal("8:", Address));
			msg.append(GetVal("9:", City));
			msg.append(GetVal("10:", State));
			msg.append(GetVal("48:", ZipCode));
			// A fixed 14: value is written for every enter transaction, whatever the form holds.
			msg.append("14:13.");
			msg.append(GetDATE("16:", DateOfWarrantyyyy, "", DateOfWarrantmm, DateOfWarrantdd));
			msg.append(GetVal("72:", Duration));
			msg.append(GetVal("75:", CountyOfResidence));
			// The first arguments 220:1 and 220:2 match the keys of the two PACC controls in
			// AddControls; both calls also pass 220: as the tag argument.
			msg.append(GetVal("220:1", "220:", PACCCode));
			msg.append(GetVal("220:2", "220:", PACCCodeB));
			msg.append(GetVal("82:", Juvenile));
			msg.append(GetVal("41:", Remarks));
			msg.append(GetVal("12:", SSN));
			msg.append(GetVal("58:", POB));
			msg.append(GetVal("59:", SkinTone));
			msg.append(GetVal("60:", SMT));
			msg.append(GetVal("18:", FingerPrint));
			msg.append(GetVal4("19:", ANameLast, "/", ANameFirst, ANameMiddle, ANameSuffix));
			msg.append(GetVal("51:", Prn));
			msg.append(GetVal("11:", DriverLicense));
			msg.append(GetVal("39:", FBINumber));
			msg.append(GetVal("50:", SIDNumber));
			msg.append(GetVal("200:", CTN));
			msg.append(GetVal2("40:", MNU, "-", MNUText));
			msg.append(GetVal("61:", BLT));
			// Sends all ten victim ages under tags 140–149; for example, i=4 appends the value of
			// AgeOfVictim[4] with tag 144:.
			for (int i = 0; i < 10; i++)
				msg.append(GetVal((140 + i) + ":", AgeOfVictim[i]));

			msg.append(GetVal("73:", AddVerification));
			msg.append(GetVal("85:", FalseAddress));
			msg.append(GetVal("86:", InPrison));
			msg.append(GetVal("78:", Fee));
			msg.append(GetVal("71:", DNA));
			msg.append(GetVal("95:", DLO));
			msg.append(GetVal("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));

		} else if (SubDialogID == MODIFY_SEX_OFFENDER) {
			// Modify writes the current identifiers first (keys 1:2, 2:2, 7:2), then SYSID,
			// operator and requester, then the literal 23:YES., then the replacement values under
			// keys 1:1, 2:1 and 7:1, all with the plain tag as the second argument.
			msg.append(GetVal4("1:2", "1:", ONameLast, "/", ONameFirst, ONameMiddle, ONameSuffix, "."));
			msg.append(GetVal2("2:2", "2:", ORace, " ", OSex));
			msg.append(GetDATE("7:2", "7:", ODOByyyy, "", ODOBmm, ODOBdd));
			msg.append(GetVal("20:", SYSIDNum));
			msg.append(GetValReq("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));
			msg.append("23:YES.");
			msg.append(GetVal4("1:1", "1:", NameLast, "/", NameFirst, NameMiddle, NameSuffix, "."));
			msg.append(GetVal2("2:1", "2:", Race, " ", Sex));
			msg.append(GetDATE("7:1", "7:", DOByyyy, "", DOBmm, DOBdd));
			msg.append(GetVal("3:", Height));
			msg.append(GetVal("4:", Weight));
			msg.append(GetVal("5:", Hair));
			msg.append(GetVal("6:", Eyes));
			msg.append(GetVal("8:", Address));
			msg.append(GetVal("9:", City));
			msg.append(GetVal("10:", State));
			msg.append(GetVal("48:", ZipCode));
			msg.append(GetDATE("16:", DateOfWarrantyyyy, "", DateOfWarrantmm, DateOfWarrantdd));
			msg.append(GetVal("72:", Duration));
			msg.append(GetVal("78:", Fee));
			msg.append(GetVal("75:", CountyOfResidence));
			msg.append(GetVal("220:", PACCCode));
			msg.append(GetVal("82:", Juvenile));
			msg.append(GetVal("41:", Remarks));
			msg.append(GetVal("12:", SSN));
			msg.append(GetVal("58:", POB));
			msg.append(GetVal("59:", SkinTone));
			msg.append(GetVal("60:", SMT));
			msg.append(GetVal("18:", FingerPrint));
			msg.append(GetVal("51:", Prn));
			msg.append(GetVal("11:", DriverLicense));
			msg.append(GetVal("39:", FBINumber));
			msg.append(GetVal("50:", SIDNumber));
			msg.append(GetVal("200:", CTN));
			msg.append(GetVal2("40:", MNU, "-", MNUText));
			msg.append(GetVal("61:", BLT));
			// Modify sends only the first victim age, matching the single age field its layout
			// shows.
			msg.append(GetVal("140:", AgeOfVictim[0]));
			msg.append(GetVal("73:", AddVerification));
			msg.append(GetVal("85:", FalseAddress));
			msg.append(GetVal("86:", InPrison));
			msg.append(GetVal("71:", DNA));
			msg.append(GetVal("95:", DLO));
		} else if (SubDialogID == CANCEL_SEX_OFFENDER) {
			msg.append(GetVal4("1:", NameLast, "/", NameFirst, NameMiddle, NameSuffix));
			msg.append(GetVal2("2:", Race, " ", Sex));
			msg.append(GetDATE("7:", DOByyyy, "", DOBmm, DOBdd));
			msg.append(GetVal("20:", SYSIDNum));
			// Cancel always includes the literal 26:YES. between SYSID and remarks.
			msg.append("26:YES.");
			msg.append(GetVal("41:", Remarks));
			msg.append(GetVal("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));

		} else if (SubDialogID == ADDL_SEX_OFFENDER) {
			msg.append(GetVal4("1:", NameLast, "/", NameFirst, NameMiddle, NameSuffix));
			msg.append(GetVal4("19:", ANameLast, "/", ANameFirst, ANameMiddle, ANameSuffix));
			msg.append(GetVal("20:", SYSIDNum));
			msg.append(GetVal("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));
			msg.append(GetVal("73:", AddVerification));
			msg.append(GetVal("85:", FalseAddress));
			msg.append(GetVal("86:", InPrison));
		} else if (SubDialogID == REMOVE_ADDRESS_CHANGE || SubDialogID == ADDRESS_CHANGE) {
			msg.append(GetVal4("1:", NameLast, "/", NameFirst, NameMiddle, NameSuffix));
			msg.append(GetVal("8:", Address));
			msg.append(GetVal("9:", City));
			msg.append(GetVal("10:", State));
			if (SubDialogID == REMOVE_ADDRESS_CHANGE)
				msg.append(GetDATE("16:", DateOfWarrantyyyy, "", DateOfWarrantmm, DateOfWarrantdd));
			msg.append(GetVal("20:", SYSIDNum));
			msg.append(GetVal("48:", ZipCode));
			msg.append(GetVal("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));
			msg.append(GetVal("75:", CountyOfResidence));
		} else if (SubDialogID == ENTER_CAMPUS || SubDialogID == CANCEL_CAMPUS) {
			msg.append(GetVal4("1:", NameLast, "/", NameFirst, NameMiddle, NameSuffix));
			msg.append(GetVal("20:", SYSIDNum));
			msg.append(GetVal("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));
			msg.append(GetVal("150:", CampusName));
			msg.append(GetVal("151:", CampusCity));
			msg.append(GetVal("152:", CampusSStatus));
			msg.append(GetVal("153:", CampusEStatus));

		}
		return msg.toString();
	}

	/**
	 * Menu name looked up in LNformTitles under this class's key.
	 */
	public static String GetMenuName()
	{
		return LNformTitles.GetMenuName("LNSEXOFF");
	}

	/**
	 * Title list looked up in LNformTitles under the same key.
	 */
	public static String[] GetTitles()
	{
		return LNformTitles.GetTitles("LNSEXOFF");
	}

	/**
	 * Entry point for every sub-dialog: query numbers 0–3 open an LNSEXOFFQ dialog, and any other
	 * number builds this form and displays it before returning it.
	 */
	public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc)
	{
		int otherMenu = -1;
		int SubDialog = subDialog.intValue();
		// The chain maps each of 0–3 to itself, so LNSEXOFFQ receives the same number; any other
		// value leaves otherMenu at -1.
		if (SubDialog == POLICE_SEARCH)
			otherMenu = POLICE_SEARCH;
		else if (SubDialog == PUBLIC_INSPECTION)
			otherMenu = PUBLIC_INSPECTION;
		else if (SubDialog == FALSE_ADDRESS_FLAG)
			otherMenu = FALSE_ADDRESS_FLAG;
		else if (SubDialog == VERIFICATION_LISTS)
			otherMenu = VERIFICATION_LISTS;
		WINMGR dlg;
		if (otherMenu != -1) {
			Integer theItem = new Integer(otherMenu);
			dlg = LNSEXOFFQ.ShowDialog(config, leinwin, helper, title, theItem, mc);
		} else {
			// Uses the int value of subDialog, which the constructor passes on to COMLEIN.
			dlg = new LNSEXOFF(config, leinwin, helper, title, SubDialog, mc);
			dlg.Display();
		}
		return dlg;
	}

	/**
	 * Runs the form-specific checks for enter and modify, then COMLEIN's own validation only if
	 * those checks passed.
	 */
	protected boolean ValidateForm()
	{
		boolean tempStatus = true;
		if (SubDialogID == ENTER_SEX_OFFENDER || SubDialogID == MODIFY_SEX_OFFENDER) {
			// A DNA choice that is empty or starts with N counts as no DNA profile; GetVal with
			// empty tags yields the value that is compared against the single letters.
			boolean tempYN = DNA.IsEmpty() || GetVal("", DNA, "").equals("N");
			// DLO text without a Y DNA choice is rejected; the alert names which case applied,
			// empty or 'N', and focus moves to DNA.
			if (tempYN && !DLO.IsEmpty()) {
				DNA.requestFocus();
				tempStatus = false;
				if (DNA.IsEmpty())
					ShowAlert("DNA can not be empty when DLO is entered.");
				else
					ShowAlert("DNA can not be 'N' when DLO is entered.");
			} else if (GetVal("", DNA, "").equals("Y") && DLO.IsEmpty()) {
				// The opposite case: DNA is Y but DLO is empty, so focus moves to DLO.
				DLO.requestFocus();
				tempStatus = false;
				ShowAlert("DLO Field Must be filled in when DNA is 'Y'");
			}
			// Pads single-digit ages with a leading zero, so " 7" is trimmed to "7" and stored as
			// "07"; empty and two-digit values are left as they are. This runs even when the
			// DNA/DLO check has already failed.
			for (int i = 0; i < 10; i++) {
				String tempText = AgeOfVictim[i].getText();
				tempText = tempText.trim();
				if (tempText.length() == 1)
					AgeOfVictim[i].setText("0" + tempText);
			}

		}
		// Because of short-circuit evaluation, super.ValidateForm is not called when a DNA/DLO
		// check has already failed.
		if (tempStatus == false || !super.ValidateForm())
			return false;
		else
			return true;
	}
}
