/*
 * Builds and drives a family of NCIC unidentified-person forms, where one class serves thirteen
 * numbered sub-dialogs chosen by the id passed to ShowDialog. ShowDialog either hands the three
 * dental ids to LNDENT or constructs this form and calls Display. CreateControls builds every
 * widget, FillLists loads their choice lists, and AddControls lays out the fields for the current
 * id. The id is cached in SubDialogID and indexes REQUIRED and CONDITIONAL, which UpdateFields
 * turns into the required-field set. GenerateString reads the same widgets back and assembles the
 * outgoing message text for that id.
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

import java.awt.AWTEvent;
import java.awt.Component;

public class LNUNIDP extends COMLEIN {

	// DIALOG ID NUMBERS
	public static final int QUERY_NCIC            =  0;
	public static final int QUERY_PHYSICAL_DESCRIPTION = 1;
	public static final int QUERY_BODY_PARTS  = 2;
	public static final int ENTER_DECEASED_PERSON = 3;
	public static final int ENTER_DISASTER_VICTIM = 4;
	public static final int ENTER_LIVING_PERSON   = 5;
	public static final int ENTER_SUPPLIMENTAL_SMT = 6;
	public static final int ENTER_DENTAL = 7;
	public static final int MODIFY_PERSON = 8;
	public static final int MODIFY_DENTAL = 9;
	public static final int CANCEL_PERSON = 10;
	public static final int CANCEL_SUPPLIMENTAL_SMT = 11;
	public static final int CANCEL_DENTAL = 12;

	private static final String CLASS = "LNUNIDP";

	/**
	 * Required-field lists indexed by sub-dialog id, so entries must stay in the same order as the
	 * id constants 0 through 12. Each entry is a comma-terminated list of field keys; for example,
	 * OCA:2 is the key AddControls gives the OCA2 field on the modify form. The empty entries at
	 * 7, 9 and 12 belong to the dental ids, which ShowDialog routes to LNDENT instead of building
	 * this form.
	 */
	private static final String[] REQUIRED = {
		"ORI:1,55:1,56:1,-56:1,NIC:1,", // 0,
		"ORI:1,55:1,56:1,-56:1,AGE:1,RAC:1,SEX:1,HGT:1,WGT:1,HAI:1,EYE:1,", // 1
		"ORI:1,55:1,56:1,-56:1,BPS:1,", // 2
		"ORI:1,BPS:1,RAC:1,SEX:1,HGT:1,WGT:1,HAI:1,EYE:1,DBF:1,OCA:1,CDA:1,BXR:1,", // 3
		"ORI:1,BPS:1,RAC:1,SEX:1,HGT:1,WGT:1,HAI:1,EYE:1,DBF:1,OCA:1,CDA:1,BXR:1,",
		"ORI:1,RAC:1,SEX:1,HGT:1,WGT:1,HAI:1,EYE:1,DBF:1,OCA:1,FPC:1,BXR:1,", // 5
		"ORI:1,NIC:1,OCA:1,SMT:1,", // 6
		"",
		"ORI:1,OCA:2,NIC:1,", // 8
		"",
		"ORI:1,NIC:1,OCA:1,-DOC:1,",
		"ORI:1,NIC:1,OCA:1,SMT:1,",
		""
	};
	/**
	 * Extra field lists, indexed the same way as REQUIRED. UpdateFields applies them only when
	 * NCIC2000 is set and body part status is not ALL. Only the deceased and disaster-victim ids
	 * (3 and 4) add anything, and that is the estimated date of death key EDD.
	 */
	private static final String[] CONDITIONAL = {
		"",
		"",
		"",
		"EDD:1,",
		"EDD:1,",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		""
	};


	// information within the dialog
	private int SubDialogID;

	// TEXT FIELDS
	private TEXTFIELD AgencyCaseNum;
	private TEXTFIELD ApparentAge;
	private TEXTFIELD BodyPartStatus;
	private TEXTFIELD CauseOfDeathText;
	/**
	 * Each date is held as three separate fields: two-digit month, two-digit day and four-digit
	 * year. CreateControls builds a date picker over each triple, and GenerateString passes year
	 * first, then month and day, to merge them into one value.
	 */
	private TEXTFIELD DateBodyFoundmm;
	private TEXTFIELD DateBodyFounddd;
	private TEXTFIELD DateBodyFoundyyyy;
	private TEXTFIELD DateOfCancel;
	private TEXTFIELD DNALocation;
	private TEXTFIELD EstDateOfDeathmm;
	private TEXTFIELD EstDateOfDeathdd;
	private TEXTFIELD EstDateOfDeathyyyy;
	private TEXTFIELD EstYOB;
	private TEXTFIELD FingerprintClass;
	private TEXTFIELD Height;
	private TEXTFIELD JewelryDescription;
	private TEXTFIELD Locality;
	private TEXTFIELD Misc;
	private TEXTFIELD NCICEntryNum;
	private TEXTFIELD OCA;
	private TEXTFIELD OCA2;
	private TEXTFIELD Telephone;
	private TEXTFIELD VisionPrescription;
	private TEXTFIELD Weight;

	// COMBO BOXES
	private LNCOMBO BloodType;
	private LNCOMBO BodyXRaysAvail;
	private LNCOMBO CauseOfDeath;
	private LNCOMBO Circumcision;
	private LNCOMBO DNA;
	private LNCOMBO Eyes;
	private LNCOMBO FootprintsAvail;
	private LNCOMBO Hair;
	private LNCOMBO JewelryType;
	private LNCOMBO Race;
	private LNCOMBO Sex;

	// POPUPS
	private LNTEXTPOP SMT;
	/**
	 * SMT2 through SMT9 are placed only on the two supplemental scars/marks/tattoos forms, which
	 * take up to nine codes. The person forms use SMT alone.
	 */
	private LNTEXTPOP SMT2;
	private LNTEXTPOP SMT3;
	private LNTEXTPOP SMT4;
	private LNTEXTPOP SMT5;
	private LNTEXTPOP SMT6;
	private LNTEXTPOP SMT7;
	private LNTEXTPOP SMT8;
	private LNTEXTPOP SMT9;

	// DATE PICKERS
	protected JDatePickerImpl DateBodyFoundPicker;
	protected JDatePickerImpl EstDateOfDeathPicker;

// ------------- CONSTRUCTOR -----------------------------------

	private LNUNIDP(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int subDialog, MCLANG mc) {
		// Private, so ShowDialog is the way this form is created. The sub-dialog id goes to the
		// base class, and AddControls, FillLists and GenerateString read it back through
		// GetSubDialog.
		super(config, leinwin, helper, title, subDialog, mc);
	}

// ------------- METHODS ---------------------------------------

	// installs the controls onto the form
	// this is the meat of the dialog editing
	protected void AddControls() {
		// Caches the id for UpdateFields and EventFired, which read this field rather than calling
		// GetSubDialog. CurrentRequiredFields starts as the REQUIRED entry for this id.
		SubDialogID = GetSubDialog();
		CurrentRequiredFields = REQUIRED[SubDialogID];

		// Each id with a layout loads the shared header controls under the message code that
		// GenerateString uses for it (EUD, EUV, EUL, MU, CU, QU, EUN, XUN). Entry, modify and
		// cancel forms pass 9 and true, while the three queries share QU with 15. Ids 7, 9 and 12
		// match no branch here.
		if ( SubDialogID == ENTER_DECEASED_PERSON) {
			LoadStandardControls("NCIC.EUD.", 9, true);
		} else if (SubDialogID == ENTER_DISASTER_VICTIM) {
			LoadStandardControls("NCIC.EUV.", 9, true);
		} else if (SubDialogID == ENTER_LIVING_PERSON) {
			LoadStandardControls("NCIC.EUL.", 9, true);
		} else if (SubDialogID == MODIFY_PERSON) {
			LoadStandardControls("NCIC.MU.", 9, true);
		} else if (SubDialogID == CANCEL_PERSON) {
			LoadStandardControls("NCIC.CU.", 9, true);
		} else if (SubDialogID == QUERY_NCIC) {
			LoadStandardControls("NCIC.QU.", 15);
		} else if (SubDialogID == QUERY_BODY_PARTS) {
			LoadStandardControls("NCIC.QU.", 15);
		} else if (SubDialogID == QUERY_PHYSICAL_DESCRIPTION) {
			LoadStandardControls("NCIC.QU.", 15);
		} else if (SubDialogID == ENTER_SUPPLIMENTAL_SMT) {
			LoadStandardControls("NCIC.EUN.", 9, true);
		} else if (SubDialogID == CANCEL_SUPPLIMENTAL_SMT) {
			LoadStandardControls("NCIC.XUN.", 9, true);
		}

		// using all above info, AddControls the general
		CONTAINER Top = GetTop();

		// The four person-record forms share one column inside Top, indented 10, with per-id
		// differences. Modify adds record identifiers and apparent age. Living-person entry drops
		// body part status, estimated date of death, cause of death and the medical examiner
		// block.
		if ((SubDialogID == ENTER_DECEASED_PERSON) ||
				(SubDialogID == ENTER_DISASTER_VICTIM) ||
				(SubDialogID == ENTER_LIVING_PERSON) ||
				(SubDialogID == MODIFY_PERSON)) {

			CONTAINER LeftCol = Top.AddContainer();
			Top.Indent(10);
			StartColumn(LeftCol);

			// Modify identifies the existing record by NIC and by the OCA keyed OCA:2, which
			// REQUIRED[8] lists. It then closes the column, adds a separator label and opens a new
			// column for the fields to change.
			if (SubDialogID == MODIFY_PERSON) {
				AddLeinControlLine(LeftCol, "NCIC Entry Number:", "NIC:", NCICEntryNum);
				AddLeinControlLine(LeftCol, "OCA:", "OCA:2", OCA2);
				LeftCol.NextLine(10);
				EndColumn(LeftCol);
				StartColumn(LeftCol);
				AddLabel(LeftCol, "________________ DATA TO MODIFY ____________________");
				LeftCol.NextLine();
				EndColumn(LeftCol);
				StartColumn(LeftCol);
			}	// end if

			if (SubDialogID != ENTER_LIVING_PERSON)
				AddLeinControlLine(LeftCol, "Body Part Status:", "BPS:", BodyPartStatus);
			AddLeinControl(LeftCol, "Race:", "RAC:", Race);
			AppendControl(LeftCol, "Sex:", "SEX:", Sex);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Height:", "HGT:", Height);
			AppendControl(LeftCol, "Weight:", "WGT:", Weight);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Hair:", "HAI:", Hair);
			AppendControl(LeftCol, "Eyes:", "EYE:", Eyes);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Est Year Of Birth:", "EYB:", EstYOB);
			// A living person gets only the found date, with a relabeled caption. The other forms
			// also get the estimated date of death, whose EDD key CONDITIONAL lists for ids 3 and
			// 4. Each date's month is keyed DBF: or EDD:, with -d1 and -y1 keys for the day and
			// year parts.
			if (SubDialogID == ENTER_LIVING_PERSON) {
				AddDate(LeftCol, "Date Person Found:", "DBF:", DateBodyFoundmm, "(mm)","-DBF:d1", DateBodyFounddd, "(dd)", "-DBF:y1", DateBodyFoundyyyy, "(ccyy)", DateBodyFoundPicker);
			}
			else {
				AddDate(LeftCol, "Date Body Found:", "DBF:", DateBodyFoundmm, "(mm)","-DBF:d1", DateBodyFounddd, "(dd)", "-DBF:y1", DateBodyFoundyyyy, "(ccyy)", DateBodyFoundPicker);
				AddDate(LeftCol, "Estimated Date of Death:", "EDD:", EstDateOfDeathmm, "(mm)","-EDD:d1", EstDateOfDeathdd, "(dd)", "-EDD:y1", EstDateOfDeathyyyy, "(ccyy)", EstDateOfDeathPicker);
			} // end else
			AddLeinControlLine(LeftCol, "Scars/Marks/Tattoos:", "SMT:", SMT);
			AddLeinControlLine(LeftCol, "Fingerprint Class:", "FPC:", FingerprintClass);
			AddLeinControlLine(LeftCol, "OCA:", "OCA:1", OCA);
			// The linkage and notify fields are placed only when NCIC2000 is set, and
			// GenerateString checks the same flag when writing them.
			if (NCIC2000) {
				AddLeinControlLine(LeftCol, "Linkage Agency Identifier", "LKI:", LKI);
				AddLeinControlLine(LeftCol, "Linkage Case Number", "LKA:", LKA);
				AddLeinControlLine(LeftCol, "Notify Originating Agency", "NOA:", NOA);
			}

			AddLeinControl(LeftCol, "Blood Type:", "BLT:", BloodType);
			AppendControl(LeftCol, "Circumcision:", "CRC:", Circumcision);
			LeftCol.NextLine();

			AddLeinControl(LeftCol, "Footprints Available:", "FPA:", FootprintsAvail);
			AppendControl(LeftCol, "Body X-Rays Available:", "BXR:", BodyXRaysAvail);
			LeftCol.NextLine();

			AddLeinControlLine(LeftCol, "DNA Profile Indicator:", "DNA:", DNA);
			AddLeinControlLine(LeftCol, "DNA Location:", "DLO:", DNALocation);

			// Among the person forms, apparent age is shown only when modifying.
			if (SubDialogID == MODIFY_PERSON)
				AddLeinControlLine(LeftCol, "Apparent Age:", "AGE:", ApparentAge);

			AddLeinControlLine(LeftCol, "Vision Prescription:", "VRX:", VisionPrescription);

			if (SubDialogID != ENTER_LIVING_PERSON) {
				AddLeinControl(LeftCol, "Cause of Death:", "CDA:", CauseOfDeath);
				AppendControl(LeftCol, "Manner:", "-CDA:", CauseOfDeathText);
				LeftCol.NextLine();
			}
			AddLeinControlLine(LeftCol, "Jewelry Type:", "JWT:", JewelryType);
			AddLeinControlLine(LeftCol, "Jewelry Description:", "JWL:", JewelryDescription);

			// The examiner block is set apart: the column is ended, the heading is added, and a
			// new column is started for MAN, MAL and MAT.
			if (SubDialogID != ENTER_LIVING_PERSON) {
				EndColumn(LeftCol);
				AddLabel(LeftCol, "Medical Examiner/Coroner Information");
				LeftCol.NextLine();
				StartColumn(LeftCol);
				AddLeinControl(LeftCol, "Examiner/AgencyCase #:", "MAN:", AgencyCaseNum);
				AppendControl(LeftCol, "Locality:", "MAL:", Locality);
				LeftCol.NextLine();
				AddLeinControlLine(LeftCol, "Telephone:", "MAT:", Telephone);
			}
			EndColumn(LeftCol);

			// Remarks are added to Top after the column ends, not inside it.
			Top.NextLine();
			AddLeinControlLine(Top, "Remarks:", "MIS:", Misc);

		}

		else if (SubDialogID == QUERY_PHYSICAL_DESCRIPTION) {

			CONTAINER LeftCol = Top.AddContainer();
			Top.Indent(10);
			StartColumn(LeftCol);

			AddLeinControlLine(LeftCol, "Apparent Age:", "AGE:", ApparentAge);

			// Race and sex share one line here through AddLeinMultipleControls, with a null label.
			AddLeinMultipleControls(LeftCol, null,
					"Race:", "RAC:", Race,
					"Sex:", "SEX:", Sex);

			AddLeinControlLine(LeftCol, "Height:", "HGT:", Height);
			AddLeinControlLine(LeftCol, "Weight:", "WGT:", Weight);
			AddLeinControlLine(LeftCol, "Hair:", "HAI:", Hair);
			AddLeinControlLine(LeftCol, "Eyes:", "EYE:", Eyes);

			EndColumn(LeftCol);

		}

		else if (SubDialogID == QUERY_BODY_PARTS) {

			CONTAINER LeftCol = Top.AddContainer();
			Top.Indent(10);
			StartColumn(LeftCol);

			AddLeinControlLine(LeftCol, "Body Part Status:", "BPS:", BodyPartStatus);
			EndColumn(LeftCol);

		}

		else if (SubDialogID == QUERY_NCIC) {

			CONTAINER LeftCol = Top.AddContainer();
			Top.Indent(10);
			StartColumn(LeftCol);

			AddLeinControlLine(LeftCol, "NCIC Entry Number:", "NIC:", NCICEntryNum);
			EndColumn(LeftCol);

		}

		else if (SubDialogID == CANCEL_PERSON) {

			CONTAINER LeftCol = Top.AddContainer();
			Top.Indent(10);
			StartColumn(LeftCol);

			AddLeinControlLine(LeftCol, "NCIC Entry Number:", "NIC:", NCICEntryNum);
			AddLeinControlLine(LeftCol, "OCA:", "OCA:", OCA);
			// The cancel date is keyed -DOC:, which REQUIRED[10] lists as -DOC:1, and carries a
			// CCYYMMDD format hint.
			AddLeinControlLine(LeftCol, "Date of Cancel:", "-DOC:", DateOfCancel, "(CCYYMMDD)");
			EndColumn(LeftCol);

		}

		else if ((SubDialogID == ENTER_SUPPLIMENTAL_SMT) || (SubDialogID == CANCEL_SUPPLIMENTAL_SMT)) {

			// Both supplemental forms show the same nine popups, three per line, keyed SMT:1 to
			// SMT:9.
			CONTAINER LeftCol = Top.AddContainer();
			Top.Indent(10);
			StartColumn(LeftCol);

			AddLeinControlLine(LeftCol, "NCIC Entry Number:", "NIC:", NCICEntryNum);
			AddLeinControlLine(LeftCol, "OCA:", "OCA:", OCA);
			AddLeinControl(LeftCol, "Scars/Marks/Tatoos:", "SMT:1", SMT);
			AppendControl(LeftCol, "", "SMT:2", SMT2);
			AppendControl(LeftCol, "", "SMT:3", SMT3);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "", "SMT:4", SMT4);
			AppendControl(LeftCol, "", "SMT:5", SMT5);
			AppendControl(LeftCol, "", "SMT:6", SMT6);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "", "SMT:7", SMT7);
			AppendControl(LeftCol, "", "SMT:8", SMT8);
			AppendControl(LeftCol, "", "SMT:9", SMT9);
			LeftCol.NextLine();

			EndColumn(LeftCol);

		}

		// should be last
		// sets the required fields based on the current field values
		UpdateFields();
	}

	/**
	 * Creates every widget regardless of id. GenerateString reads some fields the current layout
	 * did not place, such as body part status on the living-person entry, so each must exist.
	 */
	protected void CreateControls() {

		AgencyCaseNum			= CreateLeinText(10, 50);
		ApparentAge				= CreateLeinText(3, 3);
		BodyPartStatus			= CreateLeinText(15, 15);
		CauseOfDeathText		= CreateLeinText(10, 30);
		EstDateOfDeathmm		= CreateLeinText(2,2);
		EstDateOfDeathdd		= CreateLeinText(2,2);
		EstDateOfDeathyyyy		= CreateLeinText(4,4);
		EstYOB					= CreateLeinText(9, 9);
		DateBodyFoundmm			= CreateLeinText(2,2);
		DateBodyFounddd			= CreateLeinText(2,2);
		DateBodyFoundyyyy		= CreateLeinText(4,4);
		DateOfCancel			= CreateLeinText(10, 8);
		FingerprintClass		= CreateLeinText(10, 20);
		Height					= CreateLeinText(7, 7);
		JewelryDescription		= CreateLeinText(20, 300);
		Locality				= CreateLeinText(10, 30);
		Misc					= CreateLeinText(60, 250);
		NCICEntryNum			= CreateLeinText(10, 10);
		OCA						= CreateLeinText(20, 20);
		OCA2					= CreateLeinText(20, 20);
		Telephone				= CreateLeinText(10, 12);
		VisionPrescription		= CreateLeinText(10, 40);
		Weight					= CreateLeinText(7, 7);
		
		// Each picker is built over its own date's month, day and year fields. Both share
		// DatePickerProp, ShowDatePicker and MC from the base class.
		DateBodyFoundPicker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, DateBodyFoundmm, DateBodyFoundmm, DateBodyFounddd, DateBodyFoundyyyy,  ShowDatePicker, MC);
		EstDateOfDeathPicker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, EstDateOfDeathmm, EstDateOfDeathmm, EstDateOfDeathdd, EstDateOfDeathyyyy,  ShowDatePicker, MC);

		// The number given to most combos matches the list file FillLists loads into it: for
		// example, 61 pairs with blt61.txt for BloodType and 5 with hair5.txt for Hair. Race, Sex,
		// CauseOfDeath and DNA use the two-argument form with 1, 1.
		BloodType			= CreateLeinCombo(61);
		BodyXRaysAvail		= CreateLeinCombo(64);
		CauseOfDeath		= CreateLeinCombo(1, 1);
		Circumcision		= CreateLeinCombo(62);
		DNALocation			= CreateLeinText(40, 200);
		Eyes				= CreateLeinCombo(6);
		FootprintsAvail		= CreateLeinCombo(63);
		Hair				= CreateLeinCombo(5);
		JewelryType			= CreateLeinCombo(66);
		Race				= CreateLeinCombo(1, 1);
		Sex					= CreateLeinCombo(1, 1);
		DNA					= CreateLeinCombo(1, 1);

		// All nine popups end up created from smt.txt with a length of 10.
		String tempSMT_CHOICE = "smt60.txt";
		int smtLength = 3;
		tempSMT_CHOICE = "smt.txt";
		smtLength = 10;

		SMT					= CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
		SMT2				= CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
		SMT3				= CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
		SMT4				= CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
		SMT5				= CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
		SMT6				= CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
		SMT7				= CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
		SMT8				= CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
		SMT9				= CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);

	}

	/**
	 * Only the deceased and disaster-victim entries re-evaluate required fields on each event,
	 * before the base class handles it. Typing ALL into body part status therefore switches the
	 * required set while the user edits. Other ids keep the set chosen when AddControls ran.
	 */
	protected void EventFired(Component comp, AWTEvent evt) {
		if  ((SubDialogID == ENTER_DECEASED_PERSON) || (SubDialogID == ENTER_DISASTER_VICTIM))
			UpdateFields();

		// execute our parents
		super.EventFired(comp, evt);

	}

	// loads the content of the lists
	protected void FillLists() {

		// Reads the id itself rather than relying on the cached field.
		SubDialogID = GetSubDialog();

		if ((SubDialogID == ENTER_DECEASED_PERSON) || (SubDialogID == ENTER_DISASTER_VICTIM) ||
				(SubDialogID == ENTER_LIVING_PERSON) || (SubDialogID == MODIFY_PERSON)) {
			// For the person forms, the flag passed to LoadSex and LoadChoiceControl is false only
			// when modifying, and Race always gets false. DNA and FootprintsAvail are filled by
			// LoadYN1 instead of a list file.
			this.LoadSex(this.Sex, (SubDialogID != MODIFY_PERSON));
			this.LoadRace(this.Race, false);

			this.LoadYN1(DNA);
			this.LoadChoiceControl("hair5.txt", Hair, (SubDialogID != MODIFY_PERSON));
			this.LoadChoiceControl("eyes6.txt", Eyes, (SubDialogID != MODIFY_PERSON));
			this.LoadChoiceControl("crc62.txt", Circumcision, (SubDialogID != MODIFY_PERSON));
			this.LoadChoiceControl("blt61.txt", BloodType, (SubDialogID != MODIFY_PERSON));
			this.LoadChoiceControl("jwt66.txt", JewelryType, (SubDialogID != MODIFY_PERSON));
			this.LoadChoiceControl("brx64.txt", BodyXRaysAvail, (SubDialogID != MODIFY_PERSON));
			this.LoadYN1(FootprintsAvail);
			this.LoadChoiceControl("causeofdeath.txt", CauseOfDeath, (SubDialogID != MODIFY_PERSON));
		}

		// The physical-description query loads only the four lists it shows, using the
		// one-argument overloads.
		if (SubDialogID == QUERY_PHYSICAL_DESCRIPTION) {
			this.LoadSex(this.Sex);
			this.LoadRace(this.Race);
			this.LoadChoiceControl("hair5.txt", Hair);
			this.LoadChoiceControl("eyes6.txt", Eyes);
		}

	} // end FillLists


	// generates the message based on user entered data
	protected String GenerateString() {
		String temp = "";
		StringBuffer msg = new StringBuffer();

		SubDialogID = GetSubDialog();
		// Every message starts with NCIC. Entry forms then append a fixed code and positional
		// values with empty labels. Modify, query, cancel and supplemental forms instead pass
		// their code (MU., QU., CU., EUN., XUN.) as the ORI prefix and tag later values with slash
		// labels.
		msg.append("NCIC.");
		if ((SubDialogID == ENTER_DECEASED_PERSON) || (SubDialogID == ENTER_DISASTER_VICTIM) || (SubDialogID == ENTER_LIVING_PERSON)) {

			if (SubDialogID == ENTER_DECEASED_PERSON) msg.append("EUD.");
			else if (SubDialogID == ENTER_DISASTER_VICTIM) msg.append("EUV.");
			else if (SubDialogID == ENTER_LIVING_PERSON) msg.append("EUL.");

			// For entries, values from ORI through DLO are written in this fixed order with no
			// tags, so this order sets each value's position. For example, a deceased entry begins
			// NCIC.EUD. followed by the ORI value.
			msg.append(GetValReq("ORI:", "", Ori));
			msg.append(GetValReq("BPS:", "", BodyPartStatus));
			msg.append(GetValReq("SEX:", "", Sex));
			msg.append(GetValReq("RAC:", "", Race));
			msg.append(GetValReq("EYB:", "", EstYOB));
			msg.append(GetVal3Req("EDD:", "", EstDateOfDeathyyyy, "", EstDateOfDeathmm, EstDateOfDeathdd));
			msg.append(GetVal3Req("DBF:", "", DateBodyFoundyyyy, "", DateBodyFoundmm, DateBodyFounddd));
			msg.append(GetValReq("HGT:", "", Height));
			msg.append(GetValReq("WGT:", "", Weight));
			msg.append(GetValReq("EYE:", "", Eyes));
			msg.append(GetValReq("HAI:", "", Hair));
			msg.append(GetValReq("SMT:", "", SMT));
			msg.append(GetValReq("FPC:", "", FingerprintClass));
			msg.append(GetValReq("OCA:", "", OCA));
			// Without NCIC2000, LKA, LKI and NOA are not read. Two periods and then one period are
			// appended in their places.
			if (NCIC2000) {
				msg.append(GetValReq("LKA:", "", LKA));
				msg.append(GetValReq("LKI:", "", LKI));
			}
			else
				msg.append("..");
			msg.append(GetValReq("MIS:", "", Misc));
			if (NCIC2000)
				msg.append(GetValReq("NOA:", "", NOA));
			else
				msg.append(".");
			msg.append(GetValReq("BLT:", "", BloodType));
			msg.append(GetValReq("CRC:", "", Circumcision));
			msg.append(GetValReq("FPA:", "", FootprintsAvail));
			msg.append(GetValReq("BXR:", "", BodyXRaysAvail));
			msg.append(GetValReq("VRX:", "", VisionPrescription));
			// An empty cause of death writes a single period. Otherwise the code and the manner
			// text are joined with a space under CDA.
			if (CauseOfDeath.IsEmpty()) msg.append(".");
			else msg.append(GetVal2Req("CDA:", "", CauseOfDeath, " ", CauseOfDeathText));
			msg.append(GetValReq("JWT:", "", JewelryType));
			msg.append(GetValReq("JWL:", "", JewelryDescription));
			msg.append(GetValReq("MAN:", "", AgencyCaseNum));
			msg.append(GetValReq("MAL:", "", Locality));
			msg.append(GetValReq("MAT:", "", Telephone));
			msg.append(GetValReq("DNA:", "", DNA));
			msg.append(GetValReq("DLO:", "", DNALocation));

		}	// if entering



		if (SubDialogID  == MODIFY_PERSON) {

			// Modify writes each value after its slash tag (NIC/, BPS/ and so on) rather than by
			// position. GetVal is used for every field except ORI, and the record's OCA comes from
			// OCA2 under key OCA:2.
			msg.append(GetValReq("ORI:", "MU.", Ori));
			msg.append(GetVal("NIC:", "NIC/", NCICEntryNum));
			msg.append(GetVal("OCA:2", "OCA/", OCA2));
			msg.append(GetVal("BPS:", "BPS/", BodyPartStatus));
			msg.append(GetVal("SEX:", "SEX/", Sex));
			msg.append(GetVal("RAC:", "RAC/", Race));
			msg.append(GetVal("EYB:", "EYB/", EstYOB));
			msg.append(GetVal3("EDD:", "EDD/", EstDateOfDeathyyyy, "", EstDateOfDeathmm, EstDateOfDeathdd));
			msg.append(GetVal3("DBF:", "DBF/", DateBodyFoundyyyy, "", DateBodyFoundmm, DateBodyFounddd));
			msg.append(GetVal("HGT:", "HGT/", Height));
			msg.append(GetVal("WGT:", "WGT/", Weight));
			msg.append(GetVal("HAI:", "HAI/", Hair));
			msg.append(GetVal("EYE:", "EYE/", Eyes));
			msg.append(GetVal("SMT:", "SMT/", SMT));
			msg.append(GetVal("FPC:", "FPC/", FingerprintClass));
			msg.append(GetVal("OCA:", "OCA/", OCA));
			msg.append(GetVal("MIS:", "MIS/", Misc));
			msg.append(GetVal("BLT:", "BLT/", BloodType));
			msg.append(GetVal("CRC:", "CRC/", Circumcision));
			msg.append(GetVal("FPA:", "FPA/", FootprintsAvail));
			msg.append(GetVal("BXR:", "BXR/", BodyXRaysAvail));
			msg.append(GetVal("AGE:", "AGE/", ApparentAge));
			msg.append(GetVal("VRX:", "VRX/", VisionPrescription));
			msg.append(GetVal("DNA:", "DNA/", DNA));
			msg.append(GetVal("DLO:", "DLO/", DNALocation));
			msg.append(GetVal2("CDA:", "CDA/", CauseOfDeath, " ", CauseOfDeathText));
			msg.append(GetVal("JWT:", "JWT/", JewelryType));
			msg.append(GetVal("JWL:", "JWL/", JewelryDescription));
			msg.append(GetVal("MAN:", "MAN/", AgencyCaseNum));
			msg.append(GetVal("MAL:", "MAL/", Locality));
			msg.append(GetVal("MAT:", "MAT/", Telephone));
		}	// if modifying



		if (SubDialogID == QUERY_PHYSICAL_DESCRIPTION) {

			// Queries use the QU. code and end with the operator, then a FOR value made of
			// requester and agency separated by a slash.
			msg.append(GetValReq("ORI:", "QU.", Ori));
			msg.append(GetVal("AGE:", "AGE/", ApparentAge));
			msg.append(GetValReq("SEX:", "SEX/", Sex));
			msg.append(GetValReq("RAC:", "RAC/", Race));
			msg.append(GetVal("HGT:", "HGT/", Height));
			msg.append(GetVal("WGT:", "WGT/", Weight));
			msg.append(GetValReq("EYE:", "EYE/", Eyes));
			msg.append(GetValReq("HAI:", "HAI/", Hair));
			msg.append(GetValReq("OPR:", "OPR/", Operator));
			msg.append(GetVal2Req("FOR:", "FOR/", Requester, "/", Agency, ""));

		}	// if querying



		if (SubDialogID == QUERY_BODY_PARTS) {

			msg.append(GetValReq("ORI:", "QU.", Ori));
			msg.append(GetVal("BPS:", "BPS/", BodyPartStatus));
			msg.append(GetValReq("OPR:", "OPR/", Operator));
			msg.append(GetVal2Req("FOR:", "FOR/", Requester, "/", Agency, ""));

		}	// if querying



		if (SubDialogID == QUERY_NCIC) {

			msg.append(GetValReq("ORI:", "QU.", Ori));
			msg.append(GetVal("NIC:", "NIC/", NCICEntryNum));
			msg.append(GetValReq("OPR:", "OPR/", Operator));
			msg.append(GetVal2Req("FOR:", "FOR/", Requester, "/", Agency, ""));

		}	// if querying


		if (SubDialogID == CANCEL_PERSON) {

			msg.append(GetValReq("ORI:", "CU.", Ori));
			msg.append(GetVal("NIC:", "NIC/", NCICEntryNum));
			msg.append(GetVal("OCA:", "OCA/", OCA));
			msg.append(GetVal("-DOC:", "", DateOfCancel, ""));

		}	// if cancelling


		// The supplemental enter and cancel forms share one body, and only the message code
		// differs. Just the first SMT value carries the SMT/ tag; the other eight follow untagged.
		if ((SubDialogID == ENTER_SUPPLIMENTAL_SMT) || (SubDialogID == CANCEL_SUPPLIMENTAL_SMT)) {

			if (SubDialogID == ENTER_SUPPLIMENTAL_SMT) msg.append(GetValReq("ORI:", "EUN.", Ori));
			else if (SubDialogID == CANCEL_SUPPLIMENTAL_SMT) msg.append(GetValReq("ORI:", "XUN.", Ori));
			msg.append(GetVal("NIC:", "NIC/", NCICEntryNum));
			msg.append(GetVal("OCA:", "OCA/", OCA));
			msg.append(GetVal("SMT:1", "SMT/", SMT));
			msg.append(GetVal("SMT:2", "", SMT2));
			msg.append(GetVal("SMT:3", "", SMT3));
			msg.append(GetVal("SMT:4", "", SMT4));
			msg.append(GetVal("SMT:5", "", SMT5));
			msg.append(GetVal("SMT:6", "", SMT6));
			msg.append(GetVal("SMT:7", "", SMT7));
			msg.append(GetVal("SMT:8", "", SMT8));
			msg.append(GetVal("SMT:9", "", SMT9));

		} // end if supplemental smt

		return msg.toString();
	} // end generate string

	/**
	 * Menu name and titles are looked up under the CLASS key LNUNIDP.
	 */
	public static String GetMenuName() {
		return LNformTitles.GetMenuName(CLASS);
	}

	public static String[] GetTitles() {
		return LNformTitles.GetTitles(CLASS);
	}

	// don't do anything.. already did
	protected void PreloadFields() { }

	/**
	 * subDialog is unboxed, so a null Integer throws NullPointerException. Dental ids map to
	 * LNDENT's own ids (7 to 0, 9 to 1, 12 to 2); for example, MODIFY_DENTAL opens LNDENT item 1.
	 * Every other id constructs and displays this form, and the window actually opened is
	 * returned.
	 */
	public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {

		int SubDialog = subDialog;

		int otherMenu = -1;
		if (SubDialog == ENTER_DENTAL)
			otherMenu = 0;
		else if (SubDialog == MODIFY_DENTAL)
			otherMenu = 1;
		else if (SubDialog == CANCEL_DENTAL)
			otherMenu = 2;

		WINMGR dlg;
		// if other dialog then show that instead (makes menu links easier)
		if (otherMenu != -1) {
			Integer theItem = new Integer(otherMenu);
			dlg = LNDENT.ShowDialog(config, leinwin, helper, title, theItem, mc);
		} else {
			dlg = new LNUNIDP(config, leinwin, helper, title, SubDialog, mc);
			dlg.Display();
		}

		return dlg;
	} //ShowDialog

	/**
	 * When the trimmed body part status equals ALL, ignoring case, a fixed list replaces the
	 * per-id one and CONDITIONAL is skipped. For example, entering " all" on a deceased entry
	 * makes DBF, FPA, EYB, FPC and the description fields required. Otherwise REQUIRED is
	 * restored, plus CONDITIONAL when NCIC2000 is set, both indexed by the cached SubDialogID.
	 */
	public void UpdateFields() {

		boolean BPSStatus ;

		BPSStatus = this.GetVal("", BodyPartStatus, "").trim().equalsIgnoreCase("ALL") ;

		if (BPSStatus) {
			SetRequiredFields("55:1,DBF:1,OCA:1,FPA:1,BXR:1,CDA:1,SEX:1,RAC:1,EYB:1,HGT:1,WGT:1,EYE:1,HAI:1,FPC:1,");
		} else {
			SetRequiredFields(REQUIRED[SubDialogID]);
			if (NCIC2000) SetRequiredFieldsOptions(CONDITIONAL[SubDialogID]);
		}
	}

} // end LNUNIDP
