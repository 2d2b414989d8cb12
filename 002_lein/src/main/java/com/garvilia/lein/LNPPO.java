/*
 * Builds twelve related transaction forms on one dialog class and turns what the user enters into
 * a single message string. The SubDialog value, passed in through ShowDialog, indexes the header,
 * field-count and required-field tables, and picks the branch taken in AddControls, FillLists,
 * IsDlgValid and GenerateString. CreateControls must run before AddControls, which places the
 * controls made there and swaps the placeholder condition checkboxes for new boxes named by item
 * tag. PreloadFields writes placeholder names that GenerateString later compares against.
 * ExtractFieldsSetField ticks a named checkbox and feeds the slash-separated pieces of its data to
 * the fields laid out after it.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.CHOICE;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;

// Constants, form templates and input controls for the PPO query and entry screens.
public class LNPPO extends COMLEIN {

	/**
	 * SubDialog values. Each one also indexes StandardFields, SDHeader, REQUIRED and REQUIRED_ALT,
	 * so every table must keep one entry per value, from 0 to 11, in this order. The branches
	 * elsewhere in the class test literal numbers rather than these names, so changing a
	 * constant's value does not move any branch with it.
	 */
	public static final int QUERY_PPO = 0;
	public static final int ENTER_PPO = 1;
	public static final int ENTER_SUPPLEMENTAL = 2;
	/**
	 * Values 3 to 8 are six condition forms that reuse the same Cond checkbox and Cond text
	 * fields. AddControls, GenerateString and IsDlgValid give those shared fields a different item
	 * tag and meaning on each form, so a field name alone does not say which condition it carries.
	 */
	public static final int ENTER_CONDITIONS_DA = 3;
	public static final int ENTER_CONDITIONS_DAM = 4;
	public static final int ENTER_CONDITIONS_SX = 5;
	public static final int ENTER_CONDITIONS_SXM = 6;
	public static final int ENTER_CONDITIONS_SA = 7;
	public static final int ENTER_CONDITIONS_SAM = 8;
	/**
	 * Modify (9) shares the entry layout of form 1 with a few extra identifying fields at the top.
	 * Cancel (10) has a short layout of its own that offers two ways to identify the record.
	 */
	public static final int PPO_MODIFY = 9;
	public static final int PPO_CANCEL = 10;
	public static final int CANCEL_SUPPLEMENTAL = 11;

	private static final String CLASS = "LNPPO";
	/**
	 * Same text as the placeholder last names that PreloadFields writes into the respondent and
	 * named-person fields, and that GenerateString compares against, ignoring case, before
	 * deciding whether to send a full name.
	 */
	private static final String FILL_RESPONDENT = "RESPONDENT";
	private static final String FILL_PETITIONER = "PETITIONER";

	// PPO
	private static final int StandardFields[] = { 15, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9 };
	/**
	 * Message header word per SubDialog, passed to LoadStandardControls. Each entry matches the
	 * word GenerateString writes after ORI: for the same form; for example index 9 is MPPO in both
	 * places and index 10 is CPPO, so both must change together.
	 */
	private static final String SDHeader[] = { "QPRO", "EPPO", "ESPPO", "ECPPO", "ECPPO", "ECPPO", "ECPPO", "ECPPO",
			"ECPPO", "MPPO", "CPPO", "CSPPO" };

	/**
	 * Required-field spec per SubDialog, registered through SetRequiredFields at the end of
	 * AddControls. Each entry is a list of comma-separated tag:value pairs whose tags are the item
	 * numbers used when the controls were laid out, such as 20 for the SYSID field and 55 for the
	 * operator item that GenerateString appends.
	 */
	private static final String REQUIRED[] = {
			// PPO Query
			"ORI:1,55:1,56:1,81:1",
			// PPO Enter
			"ORI:1,1:1,-1:1f,"
					// 2,-2
					+ "2:1,-2:1,"
					// 7
					+ "7:1,"
					// 14,15,16,17,22
					+ "14:1,15:1,16:1,17:1,22:1,"
					// 53
					+ "53:1,"
					// 55
					+ "55:1,"
					// 69,70
					+ "69:1,70:1,"
					// 99
					+ "99:1,",
			// PPO Supplemental
			"ORI:1,1:1,-1:1f,"
					// 15
					+ "15:1,"
					// 20
					+ "20:1,"
					// 55
					+ "55:1,",
			// Supplemental Conditions DA
			"ORI:1,20:1,55:1,88:1",
			// Supplemental Conditions DA - Modify
			"ORI:1,20:1,55:1,88:1",
			// Supplemental Conditions SX
			"ORI:1,20:1,55:1,88:1",
			// Supplemental Conditions SX - Modify
			"ORI:1,20:1,55:1,88:1",
			// Supplemental Conditions SA
			"ORI:1,20:1,55:1,88:1",
			// Supplemental Conditions SA - Modify
			"ORI:1,20:1,55:1,88:1",
			// Modification of PPO
			"ORI:1,20:2," + "23:1," + "26:1," + "55:1,",
			// CANCEL PPO
			"ORI:1,1:1,-1:1f,"
					// 2,-2
					+ "2:1,-2:1,"
					// 7
					+ "7:1,"
					// 15
					+ "15:1,"
					// 26
					+ "26:1,"
					// 55
					+ "55:1,",
			// CANCEL SUPPLEMENTAL
			"ORI:1,1:1,-1:1f,15:1,20:1,55:1," };

	/**
	 * Alternate specs, also indexed by SubDialog. Within this class only IsDlgValid reads them,
	 * and only for SubDialog 10, where entry 10 (ORI, 20, 26, 55) becomes the required set once a
	 * SYSID number is typed. The empty strings keep the array aligned at twelve entries so the
	 * index matches REQUIRED.
	 */
	private static final String REQUIRED_ALT[] = {
			// PPO Query
			"ORI:1,55:1,56:1",
			// PPO Enter
			"ORI:1,20:1,26:1,55:1,", "",
			// Supplemental Conditions DA
			"ORI:1,20:1,55:1,88:1",
			// Supplemental Conditions DA Modify
			"ORI:1,20:1,55:1,88:1",
			// Supplemental Conditions SX
			"ORI:1,20:1,55:1,88:1",
			// Supplemental Conditions SX Modify
			"ORI:1,20:1,55:1,88:1",
			// Supplemental Conditions SA
			"ORI:1,20:1,55:1,88:1",
			// Supplemental Conditions SA Modify
			"ORI:1,20:1,55:1,88:1", "",
			// Cancel PPO
			"ORI:1,20:1,26:1,55:1,", "" };

	/**
	 * Text controls for the subject, the record, the vehicle and the order conditions. All are
	 * created in CreateControls whatever the form, and each form lays out only a subset; unplaced
	 * ones still exist, so GenerateString and IsDlgValid can read or enable them without a null
	 * check.
	 */
	private TEXTFIELD Address;
	private TEXTFIELD AFirstName;
	private TEXTFIELD ALastName;
	private TEXTFIELD AMiddleName;
	private TEXTFIELD ASuffix;
	/**
	 * Aliases 2 to 5 mirror the first alias set. Forms 1, 2 and 11 lay out all five, and
	 * GenerateString sends each one under item 19 with its own index key, 19:1 to 19:5.
	 */
	private TEXTFIELD A2FirstName;
	private TEXTFIELD A2LastName;
	private TEXTFIELD A2MiddleName;
	private TEXTFIELD A2Suffix;
	private TEXTFIELD A3FirstName;
	private TEXTFIELD A3LastName;
	private TEXTFIELD A3MiddleName;
	private TEXTFIELD A3Suffix;
	private TEXTFIELD A4FirstName;
	private TEXTFIELD A4LastName;
	private TEXTFIELD A4MiddleName;
	private TEXTFIELD A4Suffix;
	private TEXTFIELD A5FirstName;
	private TEXTFIELD A5LastName;
	private TEXTFIELD A5MiddleName;
	private TEXTFIELD A5Suffix;
	private TEXTFIELD Authority;
	private TEXTFIELD Broadcast;
	private TEXTFIELD City;
	private TEXTFIELD City1;
	private TEXTFIELD City2;
	private TEXTFIELD City3;
	private TEXTFIELD City4;
	private TEXTFIELD City5;
	/**
	 * Free-text and name fields that belong to condition checkboxes. GenerateString passes their
	 * text through GetValReq only when the matching box is ticked, and on forms 3, 4, 7 and 8
	 * IsDlgValid also enables them only while that box is ticked.
	 */
	private TEXTFIELD CondADRText;
	/**
	 * First named individual on the condition forms. PreloadFields puts PETITIONER in its last
	 * name; while that text remains, GenerateString sends the item tag with a bare period instead
	 * of the four name parts.
	 */
	private TEXTFIELD CondNAM1FirstName;
	private TEXTFIELD CondNAM1LastName;
	private TEXTFIELD CondNAM1MiddleName;
	private TEXTFIELD CondNAM1Suffix;
	/**
	 * Custody order date (A) and parenting time order date (B), each split into month, day and
	 * four-digit year. Only forms 3 and 4 lay them out, under the D item, and the DA6D refill in
	 * ExtractFieldsSetField writes back into them.
	 */
	private TEXTFIELD CondDATEAmm;
	private TEXTFIELD CondDATEAdd;
	private TEXTFIELD CondDATEAccyy;
	private TEXTFIELD CondDATEBmm;
	private TEXTFIELD CondDATEBdd;
	private TEXTFIELD CondDATEBccyy;
	/**
	 * Second named individual, used under item G on forms 3 and 4; it gets the same PETITIONER
	 * placeholder and short-form rule as the first.
	 */
	private TEXTFIELD CondNAM2FirstName;
	private TEXTFIELD CondNAM2LastName;
	private TEXTFIELD CondNAM2MiddleName;
	private TEXTFIELD CondNAM2Suffix;
	/**
	 * Other and reason text fields. Their item tags differ per form: CondMISText goes with 88:DA6K
	 * on form 3, 88:DM14 on form 4 and 88:FA4 on form 5, so any change must be checked against
	 * every case in GenerateString.
	 */
	private TEXTFIELD CondMISText;
	private TEXTFIELD CondMIS2Text;
	private TEXTFIELD CondRSNText;
	private TEXTFIELD CourtCaseNum;
	private TEXTFIELD CriminalTrackNum;
	/**
	 * Up to three dates of birth. Forms 1, 9 and 10 lay out only the first; forms 2 and 11 show
	 * all three under the keys 7:1 to 7:3.
	 */
	private TEXTFIELD DateOfBirthmm;
	private TEXTFIELD DateOfBirthdd;
	private TEXTFIELD DateOfBirthyyyy;
	private TEXTFIELD DateOfBirthmm2;
	private TEXTFIELD DateOfBirthdd2;
	private TEXTFIELD DateOfBirthyyyy2;
	private TEXTFIELD DateOfBirthmm3;
	private TEXTFIELD DateOfBirthdd3;
	private TEXTFIELD DateOfBirthyyyy3;
	/**
	 * Expiration date, item 99, shown on forms 1 and 9.
	 */
	private TEXTFIELD DateOfExpiremm;
	private TEXTFIELD DateOfExpiredd;
	private TEXTFIELD DateOfExpireyyyy;
	/**
	 * Service date, item 274, laid out next to the ServiceStatus choice on forms 1 and 9.
	 */
	private TEXTFIELD DateOfServicemm;
	private TEXTFIELD DateOfServicedd;
	private TEXTFIELD DateOfServiceyyyy;
	/**
	 * Warrant date, item 16. Entry sends it through GetDATEReq, modify only through GetDATE.
	 */
	private TEXTFIELD DateOfWarrantmm;
	private TEXTFIELD DateOfWarrantdd;
	private TEXTFIELD DateOfWarrantyyyy;
	private TEXTFIELD DriverLicenseNum;
	private TEXTFIELD DriverLicenseNum2;
	private TEXTFIELD DriverLicenseNum3;
	private TEXTFIELD EnteringORI;
	private TEXTFIELD FBINum;
	private TEXTFIELD FingerPrint;
	private TEXTFIELD FirstName;
	private TEXTFIELD Height;
	private TEXTFIELD LastName;
	private TEXTFIELD LawORI;
	private TEXTFIELD LicensePlateNum;
	private TEXTFIELD Manufacturer;
	private TEXTFIELD MiddleName;
	private TEXTFIELD MNUText;
	private TEXTFIELD MNUText2;
	private TEXTFIELD MNUText3;
	private TEXTFIELD OCA;
	private TEXTFIELD OCA2;
	/**
	 * Original name of the record being modified. Only form 9 lays it out, under the key 1:2, and
	 * the MPPO message sends it straight after the ORI header, before any of the new values.
	 */
	private TEXTFIELD OFirstName;
	private TEXTFIELD OLastName;
	private TEXTFIELD OMiddleName;
	private TEXTFIELD OSuffix;
	private TEXTFIELD PlateDate;
	private TEXTFIELD POBox;
	private TEXTFIELD PRN;
	/**
	 * On forms 0, 1 and 9 these hold the protected person sent as item 81. On forms 3 to 8 the
	 * same four fields are reused for the respondent named in the It is ordered item, preset to
	 * RESPONDENT by PreloadFields.
	 */
	private TEXTFIELD ProtectedPersonLast;
	private TEXTFIELD ProtectedPersonFirst;
	private TEXTFIELD ProtectedPersonMiddle;
	private TEXTFIELD ProtectedPersonSuffix;
	/**
	 * Protected person's social security number, item 300, in the protected person block of forms
	 * 1 and 9.
	 */
	private TEXTFIELD PSN;
	/**
	 * Protected person's date of birth, item 297, with a picker of its own so it cannot be
	 * confused with the subject's DOB fields.
	 */
	private TEXTFIELD PPDateOfBirthmm;
	private TEXTFIELD PPDateOfBirthdd;
	private TEXTFIELD PPDateOfBirthyyyy;
	private TEXTFIELD Remarks;
	private TEXTFIELD Requestor;
	private TEXTFIELD Suffix;
	private TEXTFIELD SSN;
	private TEXTFIELD SSN2;
	private TEXTFIELD SSN3;
	private TEXTFIELD StateIDNum;
	/**
	 * System ID of an existing record, item 20. Every form except 0 and 1 lays it out, and on form
	 * 10 whether it is empty decides which required set IsDlgValid applies.
	 */
	private TEXTFIELD SYSIDNum;
	private TEXTFIELD VIN;
	private TEXTFIELD Weight;
	private TEXTFIELD Year;

	/**
	 * Three plate rows for forms 2 and 11. Each array is sized 3 in CreateControls, matching the
	 * three-pass loops in AddControls, FillLists and GenerateString, so index i means the same row
	 * in all four places.
	 */
	private TEXTFIELD SLicensePlateNum[];
	private TEXTFIELD SPlateDate[];

	/**
	 * Shown only on form 10, beside the SYSID field under tag 295; when ticked, GenerateString
	 * adds the literal 295:Y. to the cancel message.
	 */
	private SCCHECKBOX EnteredInError;

	/**
	 * Condition checkboxes. CreateControls gives each an unchecked placeholder, and AddCheckbox
	 * later replaces the ones a condition form lays out with new boxes named by item tag.
	 * Placeholders that no form replaces keep getState false, which is why GenerateString and
	 * IsDlgValid can read every box without a null check.
	 */
	private Checkbox CondA;
	private Checkbox CondB;
	private Checkbox CondC;
	private Checkbox CondD;
	private Checkbox CondE;
	private Checkbox CondF;
	private Checkbox CondG;
	private Checkbox CondH;
	private Checkbox CondI;
	private Checkbox CondJ;
	private Checkbox CondK;
	private Checkbox CondL;
	private Checkbox CondM;
	private Checkbox CondN;
	private Checkbox CondO;
	/**
	 * Stalking sub-items E1 to E7, laid out on forms 3 and 4 only.
	 */
	private Checkbox CondSET1;
	private Checkbox CondSET2;
	private Checkbox CondSET3;
	private Checkbox CondSET4;
	private Checkbox CondSET5;
	private Checkbox CondSET6;
	private Checkbox CondSET7;
	private Checkbox Cond0;
	private Checkbox Cond1;
	private Checkbox Cond2;
	private Checkbox Cond3;
	/**
	 * Cond4a to Cond4c carry items 4A to 4C on form 5 and items 6A to 6C on form 6.
	 */
	private Checkbox Cond4a;
	private Checkbox Cond4b;
	private Checkbox Cond4c;
	private Checkbox Cond4;
	private Checkbox Cond5;
	private Checkbox Cond5a;
	private Checkbox Cond5b;
	private Checkbox Cond6;
	/**
	 * Animal-related sub-items: DA6L with L1 to L3 on form 3, DM8L with L1 to L3 on form 4.
	 */
	private Checkbox Cond6L;
	private Checkbox Cond6L1;
	private Checkbox Cond6L2;
	private Checkbox Cond6L3;
	/**
	 * Cond7 is item 7 on form 6 (FM7) and on form 8 (SM7); Cond7a and Cond7b are the relationship
	 * items DM7A and DM7B on form 4.
	 */
	private Checkbox Cond7;
	private Checkbox Cond7a;
	private Checkbox Cond7b;
	private Checkbox Cond8;
	private Checkbox Cond9;
	private Checkbox Cond10;
	private Checkbox Cond11;
	/**
	 * Last Other item: DA6K on form 3, DM14 on form 4, FM13 on form 6 and SM13 on form 8. It gates
	 * CondMISText in both GenerateString and IsDlgValid.
	 */
	private Checkbox Cond12;

	private CHOICE WLT;

	/**
	 * Choice lists. Which ones receive entries depends on SubDialog in FillLists; Ordered is the
	 * only one filled on every form.
	 */
	private LNCOMBO PPF;
	private LNCOMBO Caution;
	private LNCOMBO Color;
	private LNCOMBO Color2;
	private LNCOMBO CourtORI;
	private LNCOMBO EntryType;
	private LNCOMBO ETN;
	private LNCOMBO Extradite;
	private LNCOMBO Eyes;
	private LNCOMBO Hair;
	private LNCOMBO MNU;
	private LNCOMBO MNU2;
	private LNCOMBO MNU3;
	private LNCOMBO PickupRadius;
	private LNCOMBO PlateType;
	private LNCOMBO PPO;
	private LNCOMBO PPR;
	private LNCOMBO PPS;
	/**
	 * Hearing choice for item 1 of every condition form, placed between the prompt This order is
	 * entered: and the trailing text a hearing.
	 */
	private LNCOMBO Ordered;
	private LNCOMBO Race;
	private LNCOMBO ServiceStatus;
	private LNCOMBO Sex;
	private LNCOMBO SkinTone;
	private LNCOMBO State;
	private LNCOMBO VehState;

	/**
	 * Plate type and plate state choices per row, loaded for forms 2 and 11 in FillLists.
	 */
	private LNCOMBO SPlateType[];
	private LNCOMBO SVehState[];

	/**
	 * Text controls backed by a code list file named in CreateControls; SMT through SMT9 all share
	 * the same list.
	 */
	private LNTEXTPOP CIZ;
	private LNTEXTPOP OCG;
	private LNTEXTPOP PACCCode;
	private LNTEXTPOP POB;
	private LNTEXTPOP SMT;
	private LNTEXTPOP SMT2;
	private LNTEXTPOP SMT3;
	private LNTEXTPOP SMT4;
	private LNTEXTPOP SMT5;
	private LNTEXTPOP SMT6;
	private LNTEXTPOP SMT7;
	private LNTEXTPOP SMT8;
	private LNTEXTPOP SMT9;
	private LNTEXTPOP Zip;

	/**
	 * Date pickers, each bound in CreateControls to the month, day and year fields of one date;
	 * AddDate receives the picker together with those fields so they are placed as one group.
	 */
	protected JDatePickerImpl DateOfBirthPicker;
	protected JDatePickerImpl DateOfBirth2Picker;
	protected JDatePickerImpl DateOfBirth3Picker;
	protected JDatePickerImpl PPDateOfBirthPicker;
	protected JDatePickerImpl DateOfExpirePicker;
	protected JDatePickerImpl DateOfServicePicker;
	protected JDatePickerImpl DateOfWarrantPicker;
	protected JDatePickerImpl CondDATEAPicker;
	protected JDatePickerImpl CondDATEBPicker;

	/**
	 * Private, so instances come only from ShowDialog. subDialog goes to the base constructor, and
	 * every branch in this class reads the SubDialog field, so the value given here selects the
	 * form.
	 */
	private LNPPO(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int subDialog, MCLANG mc) {
		super(config, leinwin, helper, title, subDialog, mc);

	}

	/**
	 * Places the controls for the current SubDialog into one column container under the top area,
	 * then registers REQUIRED[SubDialog]. Controls go in through helpers that take a label, an
	 * item tag and the control; AddCheckbox also sets the tag as the checkbox name, which
	 * ExtractFieldsGetFieldName reads later. Every branch leaves exactly one column open, which
	 * the EndColumn after the branch chain closes. All the controls come from CreateControls, so
	 * that must have run first.
	 */
	@Override
	protected void AddControls() {
		// Only the query form uses the two-argument LoadStandardControls; every other form passes
		// true as a third argument.
		if (SubDialog == 0) {
			LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);
		} else {
			LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog],
					true);
		}
		// LeftCol is the single container every branch fills; the indent is applied to Top after
		// LeftCol has been added to it.
		CONTAINER Top = GetTop();
		CONTAINER LeftCol = Top.AddContainer();
		Top.Indent(5);
		StartColumn(LeftCol);
		// Form 10 lets the record be identified either by name, race and sex, DOB and OCA, or by
		// SYSID number alone; IsDlgValid switches which group counts as required depending on
		// whether SYSID is filled.
		if (SubDialog == 10) {
			AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
			Top.NextLine();
			AddLeinMultipleControls(LeftCol, null, "Race:", "2:",
					Race, "Sex:", "-2:", Sex);
			AddDate(LeftCol, "DOB:", "7:1", DateOfBirthmm, "(mm)",
					"-7:d1", DateOfBirthdd, "(dd)",
					"-7:y1", DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker);
			AddLeinControlLine(LeftCol, "OCA:", "15:", OCA);
			LeftCol.NextLine(5);
			AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
			AddLabel(LeftCol, "- OR -");
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "SYSID #:", "20:", SYSIDNum);
			// The Entered in Error box sits on the SYSID line under tag 295.
			AppendControl(LeftCol, "     ", "295:", EnteredInError);
			LeftCol.NextLine();
		} else if (SubDialog == 3) {
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			// Header row: the # label, one skipped column, then ADD, so ADD lines up over the
			// checkbox column that follows each item code.
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "DA1/");
			Cond1 = AddCheckbox(LeftCol, "88:DA1");
			AddLabel(LeftCol, "This order is entered:");
			// Ordered goes between the prompt and the trailing text, so a choice such as AFTER -
			// After a hearing reads as part of the sentence. GenerateString sends it only when
			// Cond1 is ticked.
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "DA2/");
			Cond2 = AddCheckbox(LeftCol, "88:DA2");
			AddLabel(LeftCol, "A petition requested respondent be prohibited from entry onto the premises, and either the parties be married,");
			LeftCol.NextLine();
			// SkipColumns(2) moves the continuation line past the code and checkbox columns so its
			// text lines up under the first line of the item.
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     petitioner has property interest in the premises, or respondent does not have a property interest in the premises.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "DA3/");
			Cond3 = AddCheckbox(LeftCol, "88:DA3");
			AddLabel(LeftCol, "Petitioner requested an ex parte order which should be entered without notice because irreparable injury, loss, or damage will");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     result from the delay required to give notice or notice itself will precipitate adverse  action before the order can be issued.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DA4/");
			Cond4 = AddCheckbox(LeftCol, "88:DA4");
			AddLabel(LeftCol, "Respondent poses a credible threat to the physical safety of the petitioner and/or a child of the petitioner");
			LeftCol.NextLine();
			
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "The Respondent is:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       DA5A1");
			Cond5a = AddCheckbox(LeftCol, "88:DA5A1");
			AddLabel(LeftCol, "     is the spouse or former spouse of the petitioner, had a child in common with the petitioner,");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or is residing or had resided in the same household as the petitioner.");
			LeftCol.NextLine();
				
			AddLabel(LeftCol, "       DA5A2");
			Cond5b = AddCheckbox(LeftCol, "88:DA5A2");
			AddLabel(LeftCol, "     has or had a dating relationship with the petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DA6/");
			Cond6 = AddCheckbox(LeftCol, "88:DA6");
			AddLabel(LeftCol, "It is ordered:");
			// The respondent name uses the ProtectedPerson fields. PreloadFields sets the last
			// name to RESPONDENT, and while it stays so GenerateString sends only 88:DA6/. instead
			// of the name.
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix, " is prohibited from:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "       DA6A/");
			CondA = AddCheckbox(LeftCol, "88:DA6A");
			AddLabel(LeftCol, "Entering onto property where petitioner lives");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6B/");
			CondB = AddCheckbox(LeftCol, "88:DA6B");
			AddLabel(LeftCol, "Entering onto property at:");
			AppendControl(LeftCol, "", "-ADR:", CondADRText);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       DA6C/");
			CondC = AddCheckbox(LeftCol, "88:DA6C");
			AddLabel(LeftCol, "Assaulting, attacking, beating, molesting, or wounding:");
			LeftCol.NextLine();
			// SkipColumns(3) indents the name fields one column further than the continuation text
			// above them.
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:1L", CondNAM1LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:1F", CondNAM1FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:1M", CondNAM1MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:1A", CondNAM1Suffix);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6D/");
			CondD = AddCheckbox(LeftCol, "88:DA6D");
			AddLabel(LeftCol, "Removing minor children from petitioner who has legal custody, except as allowed by custody or parenting");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "      time order provided removal of the children does not violate other conditions of this order.");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			// Both dates are laid out month, day, ccyy. ExtractFieldsSetField relies on this order
			// when it refills the six fields from a DA6D entry, so changing the field order here
			// would put values in the wrong boxes.
			AddDate(LeftCol, "     An existing custody order is dated:", "-" + "88:Am", CondDATEAmm, "(mm)", "-" + "88:Ad", CondDATEAdd, "(dd)", "-" + "88:Ay", CondDATEAccyy, "(ccyy)", CondDATEAPicker);
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddDate(LeftCol, "     An existing parenting time order is dated:", "-" + "88:Bm", CondDATEBmm, "(mm)", "-" + "88:Bd", CondDATEBdd, "(dd)", "-" + "88:By", CondDATEBccyy, "(ccyy)", CondDATEBPicker);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6E/");
			CondE = AddCheckbox(LeftCol, "88:DA6E");
			AddLabel(LeftCol, "Stalking as defined under MCL 750.411h and MCL 750.411i which includes but is not limited to:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			// On this form the stalking sub-items appear in the order E1, E3, E5, E6, E7, E2, E4,
			// while GenerateString emits them E1 to E7. The box-to-tag mapping made here, not the
			// screen position, decides which item a tick sends.
			AddLabel(LeftCol, "            DA6E1/");
			CondSET1 = AddCheckbox(LeftCol, "88:DA6E1");
			AddLabel(LeftCol, "Following petitioner or appearing within his/her sight.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E3/");
			CondSET3 = AddCheckbox(LeftCol, "88:DA6E3");
			AddLabel(LeftCol, "Sending mail/other communications to petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E5/");
			CondSET5 = AddCheckbox(LeftCol, "88:DA6E5");
			AddLabel(LeftCol, "Approaching or confronting petitioner in a public place or on private property.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E6/");
			CondSET6 = AddCheckbox(LeftCol, "88:DA6E6");
			AddLabel(LeftCol, "Entering onto or remaining on property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E7/");
			CondSET7 = AddCheckbox(LeftCol, "88:DA6E7");
			AddLabel(LeftCol, "Placing an object on or delivering an object to property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E2/");
			CondSET2 = AddCheckbox(LeftCol, "88:DA6E2");
			AddLabel(LeftCol, "Appearing at petitioner\u2019s workplace or residence.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E4/");
			CondSET4 = AddCheckbox(LeftCol, "88:DA6E4");
			AddLabel(LeftCol, "Contacting petitioner by telephone.");
			LeftCol.NextLine();
			
			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "       DA6F/");
			CondF = AddCheckbox(LeftCol, "88:DA6F");
			AddLabel(LeftCol, "Interfering with petitioner\u2019s efforts to remove his/her children/personal property from premises solely owned/leased by respondent.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6G/");
			CondG = AddCheckbox(LeftCol, "88:DA6G");
			AddLabel(LeftCol, "Threatening to kill or physically injure :");
			LeftCol.NextLine();
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:2L", CondNAM2LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:2F", CondNAM2FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:2M", CondNAM2MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:2A", CondNAM2Suffix);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       DA6H/");
			CondH = AddCheckbox(LeftCol, "88:DA6H");
			AddLabel(LeftCol, "Interfering with petitioner at his/her place of employment or education or engaging in conduct");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     that impairs his/her employment or educational relationship or environment");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6I/");
			CondI = AddCheckbox(LeftCol, "88:DA6I");
			AddLabel(LeftCol, "Having access to information in records concerning a minor child of petitioner and respondent that will reveal petitioner\u2019s address,");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     telephone number, or employment address or that will reveal the child\u2019s address or telephone number.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6L/");
			Cond6L = AddCheckbox(LeftCol, "88:DA6L");
			AddLabel(LeftCol, "Intentionally causing petitioner mental distress or exerting control over petitioner by:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "            DA6L1/");
			Cond6L1 = AddCheckbox(LeftCol, "88:DA6L1");
			AddLabel(LeftCol, "Injuring, killing, torturing, or neglecting, or threatening to injure, kill, torture, or neglect, any animal in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6L2/");
			Cond6L2 = AddCheckbox(LeftCol, "88:DA6L2");
			AddLabel(LeftCol, "Removing any animal from his/her possession in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6L3/");
			Cond6L3 = AddCheckbox(LeftCol, "88:DA6L3");
			AddLabel(LeftCol, "Retaining or obtaining possession of any animal in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       DA6J/");
			CondJ = AddCheckbox(LeftCol, "88:DA6J");
			AddLabel(LeftCol, "Purchasing or possessing a firearm.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6K/");
			// DA6K is held in Cond12, not CondK, so GenerateString and IsDlgValid test Cond12 for
			// this form's Other text.
			Cond12 = AddCheckbox(LeftCol, "88:DA6K");
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:DA6K", CondMISText);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			
		
		}
		else if (SubDialog == 4) {
			// Each checkbox is tagged with the item it is sent under, as in the other order forms.
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			// Form 4 has the shape of form 3 with DM tags but different numbering: the respondent
			// item is DM8 in Cond8 rather than DA6, the relationship items are DM7A and DM7B, and
			// it has two Other items, DM8K in CondK and DM14 in Cond12.
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "DM1/");
			Cond1 = AddCheckbox(LeftCol, "88:DM1");
			AddLabel(LeftCol, "This order is entered:");
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "DM2/");
			Cond2 = AddCheckbox(LeftCol, "88:DM2");
			AddLabel(LeftCol, "A petition requested respondent be prohibited from entry onto the premises, and either the parties be married,");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     petitioner has property interest in the premises, or respondent does not have a property interest in the premises.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "DM3/");
			Cond3 = AddCheckbox(LeftCol, "88:DM3");
			AddLabel(LeftCol, "The respondent is less than 18 years of age, is unemancipated, and is not the minor child of the petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DM4/");
			Cond4 = AddCheckbox(LeftCol, "88:DM4");
			AddLabel(LeftCol, "The petitioner is less than 18 years of age, is unemancipated, and is not the minor child of the respondent.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DM5/");
			Cond5 = AddCheckbox(LeftCol, "88:DM5");
			AddLabel(LeftCol, "Petitioner requested an ex parte order which should be entered without notice because irreparable injury, loss, or damage");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     will result from the delay required to give notice or notice itself will precipitate adverse  action before the order can be issued.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "DM6/");
			Cond6 = AddCheckbox(LeftCol, "88:DM6");
			AddLabel(LeftCol, "Respondent poses a credible threat to the physical safety of the petitioner and/or a child of the petitioner");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "The Respondent is");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			
			
			StartColumn(LeftCol);			
			AddLabel(LeftCol, "       DM7A/");
			Cond7a = AddCheckbox(LeftCol, "88:DM7A");
			AddLabel(LeftCol, "     is the spouse or former spouse of the petitioner, had a child in common with the petitioner,");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or is residing or had resided in the same household as the petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       DM7B/");
			Cond7b = AddCheckbox(LeftCol, "88:DM7B");
			AddLabel(LeftCol, "     has or had a dating relationship with the petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DM8/");
			Cond8 = AddCheckbox(LeftCol, "88:DM8");
			AddLabel(LeftCol, "It is ordered:");
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix, " is prohibited from:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "       DM8A/");
			CondA = AddCheckbox(LeftCol, "88:DM8A");
			AddLabel(LeftCol, "Entering onto property where petitioner lives");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8B/");
			CondB = AddCheckbox(LeftCol, "88:DM8B");
			AddLabel(LeftCol, "Entering onto property at:");
			AppendControl(LeftCol, "", "-88:ADR", CondADRText);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       DM8C/");
			CondC = AddCheckbox(LeftCol, "88:DM8C");
			AddLabel(LeftCol, "Assaulting, attacking, beating, molesting, or wounding:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:1L", CondNAM1LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:1F", CondNAM1FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:1M", CondNAM1MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:1A", CondNAM1Suffix);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8D/");
			CondD = AddCheckbox(LeftCol, "88:DM8D");
			AddLabel(LeftCol, "Removing minor children from petitioner who has legal custody, except as allowed by custody or parenting");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "      time order provided removal of the children does not violate other conditions of this order.");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddDate(LeftCol, "     An existing custody order is dated:", "-" + "88:Am", CondDATEAmm, "(mm)", "-" + "88:Ad", CondDATEAdd, "(dd)", "-" + "88:Ay", CondDATEAccyy, "(ccyy)", CondDATEAPicker);
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddDate(LeftCol, "     An existing parenting time order is dated:", "-" + "88:Bm", CondDATEBmm, "(mm)", "-" + "88:Bd", CondDATEBdd, "(dd)", "-" + "88:By", CondDATEBccyy, "(ccyy)", CondDATEBPicker);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8E/");
			CondE = AddCheckbox(LeftCol, "88:DM8E");
			AddLabel(LeftCol, "Stalking as defined under MCL 750.411h and MCL 750.411i which includes but is not limited to:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			// Unlike form 3 the sub-items appear in tag order, but the same field means a
			// different condition: CondSET3 is approaching or confronting here, while on form 3 it
			// is sending mail.
			AddLabel(LeftCol, "            DM8E1/");
			CondSET1 = AddCheckbox(LeftCol, "88:DM8E1");
			AddLabel(LeftCol, "Following petitioner or appearing within his/her sight.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E2/");
			CondSET2 = AddCheckbox(LeftCol, "88:DM8E2");
			AddLabel(LeftCol, "Appearing at petitioner\u2019s workplace or residence.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E3/");
			CondSET3 = AddCheckbox(LeftCol, "88:DM8E3");
			AddLabel(LeftCol, "Approaching or confronting petitioner in a public place or on private property.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E4/");
			CondSET4 = AddCheckbox(LeftCol, "88:DM8E4");
			AddLabel(LeftCol, "Entering onto or remaining on property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E5/");
			CondSET5 = AddCheckbox(LeftCol, "88:DM8E5");
			AddLabel(LeftCol, "Sending mail/other communications to petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E6/");
			CondSET6 = AddCheckbox(LeftCol, "88:DM8E6");
			AddLabel(LeftCol, "Contacting petitioner by telephone.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E7/");
			CondSET7 = AddCheckbox(LeftCol, "88:DM8E7");
			AddLabel(LeftCol, "Placing an object on or delivering an object to property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       DM8F/");
			CondF = AddCheckbox(LeftCol, "88:DM8F");
			AddLabel(LeftCol, "Interfering with petitioner\u2019s efforts to remove his/her children/personal property from premises solely owned/leased by respondent.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8G/");
			CondG = AddCheckbox(LeftCol, "88:DM8G");
			AddLabel(LeftCol, "Threatening to kill or physically injure :");
			LeftCol.NextLine();
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:2L", CondNAM2LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:2F", CondNAM2FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:2M", CondNAM2MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:2A", CondNAM2Suffix);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       DM8H/");
			CondH = AddCheckbox(LeftCol, "88:DM8H");
			AddLabel(LeftCol, "Interfering with petitioner at his/her place of employment or education or engaging in conduct");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     that impairs his/her employment or educational relationship or environment");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8I/");
			CondI = AddCheckbox(LeftCol, "88:DM8I");
			AddLabel(LeftCol, "Having access to information in records concerning a minor child of petitioner and respondent that will reveal petitioner\u2019s address,");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     telephone number, or employment address or that will reveal the child\u2019s address or telephone number.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8L/");
			Cond6L = AddCheckbox(LeftCol, "88:DM8L");
			AddLabel(LeftCol, "Intentionally causing petitioner mental distress or exerting control over petitioner by:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "            DM8L1/");
			Cond6L1 = AddCheckbox(LeftCol, "88:DM8L1");
			AddLabel(LeftCol, "Injuring, killing, torturing, or neglecting, or threatening to injure, kill, torture, or neglect, any animal in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8L2/");
			Cond6L2 = AddCheckbox(LeftCol, "88:DM8L2");
			AddLabel(LeftCol, "Removing any animal from his/her possession in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8L3/");
			Cond6L3 = AddCheckbox(LeftCol, "88:DM8L3");
			AddLabel(LeftCol, "Retaining or obtaining possession of any animal in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "       DM8J/");
			CondJ = AddCheckbox(LeftCol, "88:DM8J");
			AddLabel(LeftCol, "Purchasing or possessing a firearm.");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "       DM8K/");
			CondK = AddCheckbox(LeftCol, "88:DM8K");
			AddLabel(LeftCol, "Other:");
			// CondK's Other text sits under the MIS2 tag; GenerateString sends it only when CondK
			// is ticked.
			AppendControl(LeftCol, "", "-88:MIS2", CondMIS2Text);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DM14/");
			// The second Other item reuses Cond12 and CondMISText, the same fields that carry DA6K
			// on form 3.
			Cond12 = AddCheckbox(LeftCol, "88:DM14");
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:MIS1", CondMISText);
			LeftCol.NextLine();
			

		} else if (SubDialog == 5) {
			// Form 5 builds each checkbox tag by appending the item to formCode; for example 88:FA
			// plus 5A gives 88:FA5A.
			String formCode = "88:FA";
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "1/");
			// Cond1 here gets tag "88:FA1".
			Cond1 = AddCheckbox(LeftCol, formCode + "1");
			AddLabel(LeftCol, "This order is entered:");
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "2/");
			Cond2 = AddCheckbox(LeftCol, formCode + "2");
			AddLabel(LeftCol,
					"A petition is filed requesting an order under MCL 600.295a(2).");
			LeftCol.NextLine();

			AddLabel(LeftCol, "3/");
			Cond3 = AddCheckbox(LeftCol, formCode + "3");
			AddLabel(LeftCol,
					"Petitioner requests an ex parte order, which should be entered without notice because irreparable injury, loss, or damage will result ");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol,
					"     from delay required to give notice or notice itself will precipitate adverse action before an order can be issued.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "4/");
			Cond4 = AddCheckbox(LeftCol, formCode + "4");
			AddLabel(
					LeftCol,
					"The respondent has been convicted of sexual assault against the petitioner as follows:");
			LeftCol.NextLine();
			// Item 4's details get a text line of their own, CondMISText, which GenerateString
			// sends only when Cond4 is ticked. IsDlgValid has no branch for form 5, so this field
			// and the other form 5 text fields stay enabled whatever the boxes show.
			AddLeinControlLine(LeftCol, "", "-88:MIS1", CondMISText);

			AddLabel(LeftCol, "4a/");
			Cond4a = AddCheckbox(LeftCol, formCode + "4A");
			AddLabel(
					LeftCol,
					"The petitioner is a minor and the respondent has been convicted of furnishing obscene material to the petitioner in violation of MCL 750.142");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol,
					"     or a substantially similar law from another jurisdiction as follows:");
			LeftCol.NextLine();
			// Item 4A's details go in CondMIS2Text, sent only when Cond4a is ticked.
			AddLeinControlLine(LeftCol, "", "-88:MIS2", CondMIS2Text);

			AddLabel(LeftCol, "4b/");
			Cond4b = AddCheckbox(LeftCol, formCode + "4B");
			AddLabel(
					LeftCol,
					"The petitioner has a reasonable apprehension of sexual assault because the respondent has sexually assaulted the petitioner");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or threatened the petitioner with sexual assault.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "4c/");
			Cond4c = AddCheckbox(LeftCol, formCode + "4C");
			AddLabel(
					LeftCol,
					"The petitioner is a minor and the respondent has furnished obscene material to the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "5/");
			Cond5 = AddCheckbox(LeftCol, formCode + "5");
			AddLabel(LeftCol, "It is ordered:");
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix, " is prohibited from:");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			// The prohibited acts run 5A to 5O, with the named-individual fields under 5C and a
			// reason text (RSN) under 5O; 5D to 5N are plain checkbox items.
			AddLabel(LeftCol, "       5A/");
			CondA = AddCheckbox(LeftCol, formCode + "5A");
			AddLabel(LeftCol, "Entering onto property where petitioner lives.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5B/");
			CondB = AddCheckbox(LeftCol, formCode + "5B");
			AddLabel(LeftCol, "Entering onto property at:");
			AppendControl(LeftCol, "", "-ADR:", CondADRText);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5C/");
			CondC = AddCheckbox(LeftCol, formCode + "5C");
			AddLabel(LeftCol, "threatening to sexually assault, kill, or physically injure the petitioner or a named individual.");

			LeftCol.NextLine();
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:1L", CondNAM1LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:1F", CondNAM1FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:1M", CondNAM1MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:1A", CondNAM1Suffix);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5D/");
			CondD = AddCheckbox(LeftCol, formCode + "5D");
			AddLabel(LeftCol, "purchasing or possessing a firearm.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5E/");
			CondE = AddCheckbox(LeftCol, formCode + "5E");
			AddLabel(LeftCol, "interfering with petitioner's efforts to remove his/her children/personal property from premises solely owned/leased by respondent.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5F/");
			CondF = AddCheckbox(LeftCol, formCode + "5F");
			AddLabel(LeftCol, "interfering with petitioner at his/her place of employment or education or engaging in conduct");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     that impairs his/her employment or educational relationship or environment.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5G/");
			CondG = AddCheckbox(LeftCol, formCode + "5G");
			AddLabel(LeftCol, "following or appearing within sight of the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5H/");
			CondH = AddCheckbox(LeftCol, formCode + "5H");
			AddLabel(LeftCol, "approaching or confronting the petitioner in a public place or on private property.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5I/");
			CondI = AddCheckbox(LeftCol, formCode + "5I");
			AddLabel(LeftCol, "appearing at the workplace or the residence of the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5J/");
			CondJ = AddCheckbox(LeftCol, formCode + "5J");
			AddLabel(LeftCol, "entering onto or remaining on property owned, leased, or occupied by the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5K/");
			CondK = AddCheckbox(LeftCol, formCode + "5K");
			AddLabel(LeftCol, "contacting the petitioner by telephone.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5L/");
			CondL = AddCheckbox(LeftCol, formCode + "5L");
			AddLabel(LeftCol, "sending mail or electronic communications to the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5M/");
			CondM = AddCheckbox(LeftCol, formCode + "5M");
			AddLabel(LeftCol, "placing an object on or delivering an object to property owned, leased, or occupied by the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5N/");
			CondN = AddCheckbox(LeftCol, formCode + "5N");
			AddLabel(LeftCol, "posting an electronic message with the intent to cause others to contact the petitioner in a way that would make the petitioner feel");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     terrorized, frightened, intimidated, threatened, harassed, or molested.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5O/");
			CondO = AddCheckbox(LeftCol, formCode + "5O");
			AddLabel(LeftCol, "Any other specific act or conduct that imposes upon or interferes with the petitioner's personal liberty");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or that causes a reasonable apprehension of violence or sexual assault, as follows:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:RSN", CondRSNText);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
		} else if (SubDialog == 6) {
			// Form 6 has the shape of form 5 with FM tags. Its item 6 details use CondMIS2Text,
			// the Cond4a to Cond4c boxes hold 6A to 6C, Cond7 holds the respondent item, and
			// Cond12 holds FM13, whose tag is written out in full rather than built from formcode.
			String formcode = "88:FM";
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "1/");
			Cond1 = AddCheckbox(LeftCol, formcode + "1");
			AddLabel(LeftCol, "This order is entered:");
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "2/");
			Cond2 = AddCheckbox(LeftCol, formcode + "2");
			AddLabel(LeftCol,
					"A petition has been filed requesting an order under MCL 600.2950a(2).");
			LeftCol.NextLine();

			AddLabel(LeftCol, "3/");
			Cond3 = AddCheckbox(LeftCol, formcode + "3");
			AddLabel(
					LeftCol,
					"The respondent is less than 18 years of age, is unemancipated, and is not the minor child of the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "4/");
			Cond4 = AddCheckbox(LeftCol, formcode + "4");
			AddLabel(
					LeftCol,
					"The petitioner is less than 18 years of age, is unemancipated, and is not the minor child of the minor respondent.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "5/");
			Cond5 = AddCheckbox(LeftCol, formcode + "5");
			AddLabel(LeftCol, "Petitioner requests an ex parte order, which should be entered without notice because irreparable injury, loss, or damage");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     will result from delay required to give notice or notice itself will precipitate adverse action before an order can be issued:");
			LeftCol.NextLine();

			AddLabel(LeftCol, "6/");
			Cond6 = AddCheckbox(LeftCol, formcode + "6");
			AddLabel(LeftCol, "The minor respondent has been subject to an order of disposition or other adjudication");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     based on the sexual assault of the petitioner as follows:");
			LeftCol.NextLine();
			// Item 6's details are sent only when Cond6 is ticked.
			AddLeinControlLine(LeftCol, "", "-88:MIS2", CondMIS2Text);

			AddLabel(LeftCol, "6a/");
			Cond4a = AddCheckbox(LeftCol, formcode + "6A");
			AddLabel(LeftCol, "The petitioner has a reasonable apprehension of sexual assault because the minor respondent has sexually assaulted the petitioner");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or threatened the petitioner with sexual assault.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "6b/");
			Cond4b = AddCheckbox(LeftCol, formcode + "6B");
			AddLabel(LeftCol, "The petitioner is a minor and the minor respondent has been subject to an order of disposition or other adjudication based on");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     furnishing obscene material to the petitioner in violation of MCL 750.142 or a substantially similar law from another jurisdiction.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "6c/");
			Cond4c = AddCheckbox(LeftCol, formcode + "6C");
			AddLabel(LeftCol, "The petitioner is a minor and the minor respondent has furnished obscene material to the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "7/");
			Cond7 = AddCheckbox(LeftCol, formcode + "7");
			AddLabel(LeftCol, "It is ordered:");
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix,
					" (Respondent) is prohibited from:");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       7A/");
			CondA = AddCheckbox(LeftCol, formcode + "7A");
			AddLabel(LeftCol, "Entering onto property where petitioner lives.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7B/");
			CondB = AddCheckbox(LeftCol, formcode + "7B");
			AddLabel(LeftCol, "Entering onto property at:");
			AppendControl(LeftCol, "", "-ADR:", CondADRText);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7C/");
			CondC = AddCheckbox(LeftCol, formcode + "7C");
			AddLabel(LeftCol, "threatening to sexually assault, kill, or physically injure the petitioner or a named individual.");
			LeftCol.NextLine();
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:1L", CondNAM1LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:1F", CondNAM1FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:1M", CondNAM1MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:1A", CondNAM1Suffix);
			LeftCol.NextLine();
			

			AddLabel(LeftCol, "       7D/");
			CondD = AddCheckbox(LeftCol, formcode + "7D");
			AddLabel(LeftCol, "purchasing or possessing a firearm.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7E/");
			CondE = AddCheckbox(LeftCol, formcode + "7E");
			AddLabel(LeftCol, "interfering with petitioner's efforts to remove his/her children/personal property from premises solely owned/leased by respondent.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7F/");
			CondF = AddCheckbox(LeftCol, formcode + "7F");
			AddLabel(LeftCol, "interfering with petitioner at his/her place of employment or education or engaging in conduct");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     that impairs his/her employment or educational relationship or environment.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7G/");
			CondG = AddCheckbox(LeftCol, formcode + "7G");
			AddLabel(LeftCol, "following or appearing within sight of the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7H/");
			CondH = AddCheckbox(LeftCol, formcode + "7H");
			AddLabel(LeftCol, "approaching or confronting the petitioner in a public place or on private property.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7I/");
			CondI = AddCheckbox(LeftCol, formcode + "7I");
			AddLabel(LeftCol, "appearing at the workplace or the residence of the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7J/");
			CondJ = AddCheckbox(LeftCol, formcode + "7J");
			AddLabel(LeftCol, "entering onto or remaining on property owned, leased, or occupied by the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7K/");
			CondK = AddCheckbox(LeftCol, formcode + "7K");
			AddLabel(LeftCol, "contacting the petitioner by telephone.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7L/");
			CondL = AddCheckbox(LeftCol, formcode + "7L");
			AddLabel(LeftCol, "sending mail or electronic communications to the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7M/");
			CondM = AddCheckbox(LeftCol, formcode + "7M");
			AddLabel(LeftCol, "placing an object on or delivering an object to property owned, leased, or occupied by the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7N/");
			CondN = AddCheckbox(LeftCol, formcode + "7N");
			AddLabel(LeftCol, "posting an electronic message with the intent to cause others to contact the petitioner in a way that would make the petitioner feel");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     terrorized, frightened, intimidated, threatened, harassed, or molested.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7O/");
			CondO = AddCheckbox(LeftCol, formcode + "7O");
			AddLabel(LeftCol, "Any other specific act or conduct that imposes upon or interferes with the petitioner's personal liberty");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or that causes a reasonable apprehension of violence or sexual assault, as follows:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:RSN", CondRSNText);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "13/");
			Cond12 = AddCheckbox(LeftCol, "88:FM13");
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:MIS1", CondMISText);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);

		} else if (SubDialog == 7) {
			// Form 7 has no address, date or named-individual fields. Its text inputs are the
			// reasons under SA4, the respondent name under SA5 and the Other text under SA5J.
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "SA1/");
			Cond1 = AddCheckbox(LeftCol, "88:SA1");
			AddLabel(LeftCol, "This order is entered:");
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "SA2/");
			Cond2 = AddCheckbox(LeftCol, "88:SA2");
			AddLabel(LeftCol, "A petition requesting an order to restrain conduct prohibited under MCL 750.411h");

			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "      and 750.411i has been filed under the authority of MCL 600.2950a.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "SA3/");
			Cond3 = AddCheckbox(LeftCol, "88:SA3");
			AddLabel(LeftCol, "Petitioner requested an ex parte order which should be entered without notice because irreparable injury, loss, or damage");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     will result from the delay required to give notice or notice itself will precipitate adverse  action before the order can be issued.");

			LeftCol.NextLine();

			AddLabel(LeftCol, "SA4/");
			Cond4 = AddCheckbox(LeftCol, "88:SA4");
			AddLabel(LeftCol, "Respondent committed the following acts of willful, unconsented contact:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     (state reasons for issuance):  ");
			// CondRSNText holds the reasons for SA4 and is enabled by IsDlgValid only while Cond4
			// is ticked.
			AppendControl(LeftCol, "", "-88:RSN", CondRSNText);
			LeftCol.NextLine();
			LeftCol.NextLine();
			AddLabel(LeftCol, "SA5/");
			Cond5 = AddCheckbox(LeftCol, "88:SA5");
			AddLabel(LeftCol, "It is ordered:");
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix);
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "       is prohibited from stalking as defined under:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "       MCL 750.411h and MCL 750.411i which includes but is not limited to:");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       SA5A/");
			CondA = AddCheckbox(LeftCol, "88:SA5A");
			AddLabel(LeftCol, "Following petitioner or appearing within his/her sight.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5B/");
			CondB = AddCheckbox(LeftCol, "88:SA5B");
			AddLabel(LeftCol, "Appearing at petitioner\u2019s workplace or residence.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5C/");
			CondC = AddCheckbox(LeftCol, "88:SA5C");
			AddLabel(LeftCol, "Approaching or confronting petitioner in a public place or on private property.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5D/");
			CondD = AddCheckbox(LeftCol, "88:SA5D");
			AddLabel(LeftCol, "Entering onto or remaining on property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5E/");
			CondE = AddCheckbox(LeftCol, "88:SA5E");
			AddLabel(LeftCol, "Sending mail/other communications to petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5F/");
			CondF = AddCheckbox(LeftCol, "88:SA5F");
			AddLabel(LeftCol, "Contacting petitioner by telephone.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5G/");
			CondG = AddCheckbox(LeftCol, "88:SA5G");
			AddLabel(LeftCol, "Placing an object on or delivering an object to property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "       SA5H/");
			CondH = AddCheckbox(LeftCol, "88:SA5H");
			AddLabel(LeftCol, "Threatening to kill or physically injure the petitioner:");
			LeftCol.NextLine();


			AddLabel(LeftCol, "       SA5I/");
			CondI = AddCheckbox(LeftCol, "88:SA5I");
			AddLabel(LeftCol, "Purchasing or possessing a firearm.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       SA5J/");
			CondJ = AddCheckbox(LeftCol, "88:SA5J");
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:MIS2", CondMIS2Text);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       SA5K/");
			CondK = AddCheckbox(LeftCol, "88:SA5K");
			AddLabel(LeftCol, "posting a message through the use of any medium of communication, including the Internet");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "or a computer or any electronic medium, pursuant to MCL 750.411s.");
			LeftCol.NextLine();

			LeftCol.NextLine();
		} else if (SubDialog == 8) {
			// Form 8 has the shape of form 7 with SM tags, plus two extra status items SM3 and
			// SM4. Reasons move to SM6, the respondent to SM7, and a second Other item SM13 is
			// held in Cond12.
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "SM1/");
			Cond1 = AddCheckbox(LeftCol, "88:SM1");
			AddLabel(LeftCol, "This order is entered:");
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "SM2/");
			Cond2 = AddCheckbox(LeftCol, "88:SM2");
			AddLabel(LeftCol, "A petition requesting an order to restrain conduct prohibited under MCL 750.311h");

			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "      and 450.311i has been filed under the authority of MCL 600.2950a.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "SM3/");
			Cond3 = AddCheckbox(LeftCol, "88:SM3");
			AddLabel(LeftCol, "The respondent is less than 18 years of age, is unemancipated, and is not the minor child of the petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "SM4/");
			Cond4 = AddCheckbox(LeftCol, "88:SM4");
			AddLabel(LeftCol, "The petitioner is less than 18 years of age, is unemancipated, and is not the minor child of the respondent.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "SM5/");
			Cond5 = AddCheckbox(LeftCol, "88:SM5");
			AddLabel(LeftCol, "Petitioner requested an ex parte order which should be entered without notice because irreparable injury, loss, or damage");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     will result from the delay required to give notice or notice itself will precipitate adverse  action before the order can be issued.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "SM6/");
			Cond6 = AddCheckbox(LeftCol, "88:SM6");
			AddLabel(LeftCol, "Respondent committed the following acts of willful, unconsented contact:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     (state reasons for issuance):");
			AppendControl(LeftCol, "", "-88:RSN", CondRSNText);
			LeftCol.NextLine();
			LeftCol.NextLine();
			AddLabel(LeftCol, "SM7/");
			Cond7 = AddCheckbox(LeftCol, "88:SM7");
			AddLabel(LeftCol, "It is ordered:");
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix);
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "       is prohibited from stalking as defined under:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "       MCL 750.411h and MCL 750.411i which includes but is not limited to:");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       SM7A/");
			CondA = AddCheckbox(LeftCol, "88:SM7A");
			AddLabel(LeftCol, "Following petitioner or appearing within his/her sight.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7B/");
			CondB = AddCheckbox(LeftCol, "88:SM7B");
			AddLabel(LeftCol, "Appearing at petitioner\u2019s workplace or residence.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7C/");
			CondC = AddCheckbox(LeftCol, "88:SM7C");
			AddLabel(LeftCol, "Approaching or confronting petitioner in a public place or on private property.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7D/");
			CondD = AddCheckbox(LeftCol, "88:SM7D");
			AddLabel(LeftCol, "Entering onto or remaining on property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7E/");
			CondE = AddCheckbox(LeftCol, "88:SM7E");
			AddLabel(LeftCol, "Sending mail/other communications to petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7F/");
			CondF = AddCheckbox(LeftCol, "88:SM7F");
			AddLabel(LeftCol, "Contacting petitioner by telephone.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7G/");
			CondG = AddCheckbox(LeftCol, "88:SM7G");
			AddLabel(LeftCol, "Placing an object on or delivering an object to property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "       SM7H/");
			CondH = AddCheckbox(LeftCol, "88:SM7H");
			AddLabel(LeftCol, "Threatening to kill or physically injure the petitioner:");
			LeftCol.NextLine();


			AddLabel(LeftCol, "       SM7I/");
			CondI = AddCheckbox(LeftCol, "88:SM7I");
			AddLabel(LeftCol, "Purchasing or possessing a firearm.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       SM7J/");
			CondJ = AddCheckbox(LeftCol, "88:SM7J");
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:MIS2", CondMIS2Text);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       SM7K/");
			CondK = AddCheckbox(LeftCol, "88:SM7K");
			AddLabel(LeftCol, "posting a message through the use of any medium of communication, including the Internet");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "or a computer or any electronic medium, pursuant to MCL 750.411s.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "SM13/");
			// SM13 uses Cond12 and CondMISText, which IsDlgValid enables together.
			Cond12 = AddCheckbox(LeftCol, "88:SM13");
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:MIS1", CondMISText);
			LeftCol.NextLine();
					} else if (SubDialog == 0) {
			// Form 0 adds only the protected person's name under 81:1; the rest of the query
			// message comes from the standard controls and the Requester and Agency values that
			// GenerateString reads.
			AddLeinName(LeftCol, "Protected Person:", "81:1",
					ProtectedPersonLast, ProtectedPersonFirst,
					ProtectedPersonMiddle, ProtectedPersonSuffix);

		} else if ((SubDialog == 2) || (SubDialog == 11)) {
			// Forms 2 and 11 identify the record by name, OCA and SYSID, then list up to three
			// DOBs, licences and SSNs, five aliases, three misc numbers, nine SMT codes, vehicle
			// data and three plates. Each repeat carries its index in its tag, for example 11:2
			// for the second licence.
			AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
			AddLeinControl(LeftCol, "OCA:", "15:", OCA);
			AppendControl(LeftCol, "SYSID #:", "20:", SYSIDNum);
			LeftCol.NextLine();

			AddDate(LeftCol, "DOB:", "7:1", DateOfBirthmm, "(mm)",
					"-7:d1", DateOfBirthdd, "(dd)",
					"-7:y1", DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker);
			AddDate(LeftCol, "DOB:", "7:2", DateOfBirthmm2, "(mm)",
					"-7:d2", DateOfBirthdd2, "(dd)",
					"-7:y2", DateOfBirthyyyy2, "(ccyy)", DateOfBirth2Picker);
			AddDate(LeftCol, "DOB:", "7:3", DateOfBirthmm3, "(mm)",
					"-7:d3", DateOfBirthdd3, "(dd)",
					"-7:y3", DateOfBirthyyyy3, "(ccyy)", DateOfBirth3Picker);
			// The three licence fields share one row under keys 11:1 to 11:3; the SSN row below
			// follows the same pattern with 12.
			AddLeinControl(LeftCol, "Driver's Lic #:", "11:1",
					DriverLicenseNum);
			AppendControl(LeftCol, "", "11:2", DriverLicenseNum2);
			AppendControl(LeftCol, "", "11:3", DriverLicenseNum3);

			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Social Sec #:", "12:1", SSN);
			AppendControl(LeftCol, "", "12:2", SSN2);
			AppendControl(LeftCol, "", "12:3", SSN3);
			LeftCol.NextLine();
			// Each alias row is last name first, then first, middle and suffix appended after it.
			AddLeinControl(LeftCol, "Alias:", "19:1", "(L)", ALastName);
			AppendControl(LeftCol, "/(F)", "-19:f1", AFirstName);
			AppendControl(LeftCol, "/(M)", "-19:m1", AMiddleName);
			AppendControl(LeftCol, "/(S)", "-19:s1", ASuffix);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Alias:", "19:2", "(L)", A2LastName);
			AppendControl(LeftCol, "/(F)", "-19b:f2", A2FirstName);
			AppendControl(LeftCol, "/(M)", "-19b:m2", A2MiddleName);
			AppendControl(LeftCol, "/(S)", "-19b:s2", A2Suffix);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Alias:", "19:3", "(L)", A3LastName);
			AppendControl(LeftCol, "/(F)", "-19:f3", A3FirstName);
			AppendControl(LeftCol, "/(M)", "-19:m3", A3MiddleName);
			AppendControl(LeftCol, "/(S)", "-19:s3", A3Suffix);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Alias:", "19:4", "(L)", A4LastName);
			AppendControl(LeftCol, "/(F)", "-19:f4", A4FirstName);
			AppendControl(LeftCol, "/(M)", "-19:m4", A4MiddleName);
			AppendControl(LeftCol, "/(S)", "-19:s4", A4Suffix);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Alias:", "19:5", "(L)", A5LastName);
			AppendControl(LeftCol, "/(F)", "-19:f5", A5FirstName);
			AppendControl(LeftCol, "/(M)", "-19:m5", A5MiddleName);
			AppendControl(LeftCol, "/(S)", "-19:s5", A5Suffix);
			LeftCol.NextLine();
			// Each misc-number row pairs a type choice with a free-text value under the same key,
			// 40:1 to 40:3.
			AddLeinControl(LeftCol, "Misc #:", "40:1", MNU);
			AppendControl(LeftCol, "-", "-40:1", MNUText);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, null, "40:2", MNU2);
			AppendControl(LeftCol, "-", "-40:2", MNUText2);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, null, "40:3", MNU3);
			AppendControl(LeftCol, "-", "-40:3", MNUText3);
			LeftCol.NextLine();
			// Nine SMT fields over two rows, keys 60:1 to 60:9.
			AddLeinControl(LeftCol, "SMT:", "60:1", SMT);
			AppendControl(LeftCol, "", "60:2", SMT2);
			AppendControl(LeftCol, "", "60:3", SMT3);
			AppendControl(LeftCol, "", "60:4", SMT4);
			AppendControl(LeftCol, "", "60:5", SMT5);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "SMT:", "60:6", SMT6);
			AppendControl(LeftCol, "", "60:7", SMT7);
			AppendControl(LeftCol, "", "60:8", SMT8);
			AppendControl(LeftCol, "", "60:9", SMT9);
			LeftCol.NextLine();

			// VEHICLE
			AddLeinControl(LeftCol, "VIN:", "32:", VIN);
			AppendControl(LeftCol, "State:", "10:", VehState);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Year:", "33:", Year);
			AppendControl(LeftCol, "Make:", "-33:", Make);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Manufacturer Name:", "-MAK:",
					Manufacturer);
			AppendControl(LeftCol, "Model:", "-33:", Model);
			AppendControl(LeftCol, "Style:", "34:", Style);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Color:", "35:1", Color);
			AppendControl(LeftCol, "Secondary Color:", "-35:2", Color2);
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol,
					"If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer Name:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			// one row per license plate
			for (int i = 0; i < 3; i++) {
				// Row i is registered under keys numbered i + 1, so the three rows carry 28:1 to
				// 28:3 and 31:1 to 31:3 while the arrays are indexed from 0.
				AddLeinControl(LeftCol, "License Plate Type:", "28:"
						+ (i + 1), SPlateType[i]);
				AppendControl(LeftCol, "Plate: Date", "31:" + (i + 1),
						SPlateDate[i]);
				AppendControl(LeftCol, "ccyymm   State:", "-31:s"
						+ (i + 1), SVehState[i]);
				AppendControl(LeftCol, "Plate #:", "-31:p" + (i + 1),
						SLicensePlateNum[i]);
				LeftCol.NextLine();
			}
		} else if ((SubDialog == 1) || (SubDialog == 9)) {
			// Entry and modify share one layout. Form 1 shows the fixed entry type as a label;
			// form 9 first asks for the SYSID, the record's original name under 1:2 and its OCA
			// under 15:2, then lists the fields to change below a divider.
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			if (SubDialog == 1) {
				// The label only displays the value with no control attached; GenerateString
				// writes 14:11. itself for the entry form.
				AddLabel(LeftCol, "  Entry Type:  14:11");
				LeftCol.NextLine();
				EndColumn(LeftCol);
				StartColumn(LeftCol);
			} else if (SubDialog == 9) {
				AddLeinControlLine(LeftCol, "SYSID #:", "20:",
						SYSIDNum);
				// The original name uses the O fields so the new name entered below it stays
				// separate.
				AddLeinName(LeftCol, null, "1" + ":" + "2", OLastName,
						OFirstName, OMiddleName, OSuffix);
				AddLeinControlLine(LeftCol, "OCA:", "15:2",
						OCA2);
				EndColumn(LeftCol);
				StartColumn(LeftCol);
				AddLabel(LeftCol,
						"____________ FIELDS TO MODIFY _____________");
				LeftCol.NextLine();
				EndColumn(LeftCol);
				StartColumn(LeftCol);

			}
			// NON-VEHICLE
			AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
			// The subject's descriptors follow: race and sex, height, weight, hair, eyes and
			// ethnicity, then the dates, address and identifiers.
			AddLeinControl(LeftCol, "Race:", "2:", Race);
			AppendControl(LeftCol, "  Sex:", "-2:", Sex);
			AppendControl(LeftCol, "  Height:", "3:", Height);
			AppendControl(LeftCol, "  Weight:", "4:", Weight);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Hair:", "5:", Hair);
			AppendControl(LeftCol, "  Eyes:", "6:", Eyes);
			AppendControl(LeftCol, "  Ethnicity:", "260:",
					ETN);
			LeftCol.NextLine();
			AddDate(LeftCol, "DOB:", "7:1", DateOfBirthmm, "(mm)",
					"-7:d1", DateOfBirthdd, "(dd)",
					"-7:y1", DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker);
			// The expiration date goes under item 99; entry and modify send it through GetDATE.
			AddDate(LeftCol, "Expiration Date:", "99:1", DateOfExpiremm,
					"(mm)", "-99:d1", DateOfExpiredd, "(dd)",
					"-99:y1", DateOfExpireyyyy, "(ccyy)",
					DateOfExpirePicker);
			AddLeinControl(LeftCol, "Address:", "8:", Address);
			AppendControl(LeftCol, "City:", "9:", City);
			AppendControl(LeftCol, "  State:", "10:", State);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Zip Code:", "48:", Zip);
			AppendControl(LeftCol, "  Driver's Lic #:", "11:",
					DriverLicenseNum);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Social Sec #:", "12:", SSN);
			AppendControl(LeftCol, "  OCA:", "15:1", OCA);
			LeftCol.NextLine();
			AddDate(LeftCol, "Warrant Date:", "16:1", DateOfWarrantmm, "(mm)",
					"-16:d1", DateOfWarrantdd, "(dd)", "-16:y1",
					DateOfWarrantyyyy, "(ccyy)", DateOfWarrantPicker);
			AddLeinControl(LeftCol, "Charge Code:", "17:", ChargeCode);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "PACC Code:(CIT:)", "220:", PACCCode);
			AppendControl(LeftCol, "Law ORI:", "80:", LawORI);
			AppendControl(LeftCol, "OCG:", "97:", OCG);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Criminal Tracking #:", "200:",
					CriminalTrackNum);
			AppendControl(LeftCol, "   Fingerprint:", "18:", FingerPrint);
			LeftCol.NextLine();
			// Aliases are offered only on the entry form; the modify case in GenerateString sends
			// no 19 items.
			if (SubDialog == 1) {
				AddLeinName(LeftCol, "Alias:", "19:1", ALastName, AFirstName,
						AMiddleName, ASuffix);
				AddLeinName(LeftCol, "Alias:", "19:2", A2LastName, A2FirstName,
						A2MiddleName, A2Suffix);
				AddLeinName(LeftCol, "Alias:", "19:3", A3LastName, A3FirstName,
						A3MiddleName, A3Suffix);
				AddLeinName(LeftCol, "Alias:", "19:4", A4LastName, A4FirstName,
						A4MiddleName, A4Suffix);
				AddLeinName(LeftCol, "Alias:", "19:5", A5LastName, A5FirstName,
						A5MiddleName, A5Suffix);
			}

			AddLeinControl(LeftCol, "Pickup Radius:", "22:", PickupRadius);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "FBI/UCN #:", "39:", FBINum);
			AppendControl(LeftCol, "Misc #:", "40:", MNU);
			AppendControl(LeftCol, "-", "-40:", MNUText);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "State ID #:", "50:",
					StateIDNum);
			AppendControl(LeftCol, "Prison #:", "51:", PRN);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Court ORI:", "53:", CourtORI);
			AppendControl(LeftCol, "   Court Case #:", "54:",
					CourtCaseNum);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Place of Birth:", "58:", POB);
			AppendControl(LeftCol, "Citizenship:", "247:", CIZ);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Skin Tone:", "59:", SkinTone);
			AppendControl(LeftCol, "SMT:", "60:", SMT);
			AppendControl(LeftCol, "Broadcast:", "42:", Broadcast);
			AppendControl(LeftCol, "Caution:", "44:", Caution);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Remarks:", "41:",
					Remarks);
			EndColumn(LeftCol);

			LeftCol.AddLine();
			StartColumn(LeftCol);

			// Protected person block: name under 81, then DOB, race, sex and SSN under items 297
			// to 300, each with its own control so they never mix with the subject's values.
			AddLeinName(LeftCol, "Protected Person:", "81:1",
					ProtectedPersonLast, ProtectedPersonFirst,
					ProtectedPersonMiddle, ProtectedPersonSuffix);
			// The protected person's DOB uses the 297 tags and a picker of its own.
			AddDate(LeftCol, "     DOB:", "297:1", PPDateOfBirthmm,
					"(mm)", "-297:d1", PPDateOfBirthdd, "(dd)",
					"-297:y1", PPDateOfBirthyyyy, "(ccyy)",
					PPDateOfBirthPicker);
			LeftCol.NextLine();
			// PPR and PPS are loaded by LoadRace and LoadSex in FillLists alongside the subject's
			// Race and Sex.
			AddLeinControl(LeftCol, "     Race:", "298:", PPR);
			AppendControl(LeftCol, "     Sex:", "299:", PPS);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "     Social Sec #:", "300:", PSN);

			EndColumn(LeftCol);
			LeftCol.AddLine();
			StartColumn(LeftCol);

			// Brady flag, service status and service date go under items 70, 273 and 274.
			AddLeinControlLine(LeftCol, "Brady Flag:", "70:",
					PPF);
			AddLeinControlLine(LeftCol, "Service Status:", "273:",
					ServiceStatus);
			AddDate(LeftCol, "Service Date:", "274:1",
					DateOfServicemm, "(mm)", "-274:d1",
					DateOfServicedd, "(dd)", "-274:y1",
					DateOfServiceyyyy, "(ccyy)", DateOfServicePicker);

			LeftCol.NextLine();

			LeftCol.NextLine(10);

			// VEHICLE
			AddLeinControl(LeftCol, "License Plate Type:", "28:",
					PlateType);
			// Single plate row for entry and modify: plate date, state and number share key 31:1,
			// and GenerateString may send the number under item 13 instead.
			AppendControl(LeftCol, "License Plate:", "31:1",
					PlateDate);
			AppendControl(LeftCol, "ccyymm     State:", "-31:s1", VehState);
			AppendControl(LeftCol, "Plate #:", "-31:p1",
					LicensePlateNum);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "VIN:", "32" + ":", VIN);
			AppendControl(LeftCol, "Year:", "33:1", Year);
			AppendControl(LeftCol, "  Make:", "-33:e1", Make);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Manufacturer:", "-33:r1", Manufacturer);
			AppendControl(LeftCol, "  Model:", "-33:l1",
					Model);
			AppendControl(LeftCol, "Style:", "34:", Style);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Color:", "35:1", Color);
			AppendControl(LeftCol, "Secondary Color:", "-35:2", Color2);
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(
					LeftCol,
					"If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer:");

			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
		}
		// Closes the column that every branch leaves open.
		EndColumn(LeftCol);

		// REQUIRED is registered here for every form; on form 10 IsDlgValid may later exchange it
		// with REQUIRED_ALT.
		SetRequiredFields(REQUIRED[SubDialog]);

	}

	/**
	 * Creates an unchecked, unlabelled AWT checkbox, adds it to the container and names it with
	 * the item tag. The caller stores the result in a Cond field, replacing the placeholder made
	 * in CreateControls, so GenerateString reads the box the user actually sees. Every tag passed
	 * in this class starts with 88:, which is what ExtractFieldsGetFieldName checks.
	 */
	private java.awt.Checkbox AddCheckbox(CONTAINER cont, String name) {
		java.awt.Checkbox ck = new java.awt.Checkbox(null, false);
		cont.Add(ck);
		ck.setName(name);
		return ck;
	}

	/**
	 * Creates every control the class may place, whatever the form, so later code can read any
	 * field without a null check. Text controls come first because the date pickers built after
	 * them take the month, day and year fields as arguments; moving a picker above its fields
	 * would hand it nulls. The plate arrays are filled last, one entry per row 0 to 2.
	 */
	protected void CreateControls() {
		
		// The only SCCHECKBOX, labelled for the cancel form's Entered in Error option.
		EnteredInError = new SCCHECKBOX("",false,"Entered in Error or Expunged");
		AFirstName = CreateLeinText(10,28);
		ALastName = CreateLeinText(10,28);
		AMiddleName = CreateLeinText(10,28);
		ASuffix = CreateLeinText(3,3);
		A2FirstName = CreateLeinText(10,28);
		A2LastName = CreateLeinText(10,28);
		A2MiddleName = CreateLeinText(10,28);
		A2Suffix = CreateLeinText(3,3);
		A3FirstName = CreateLeinText(10,28);
		A3LastName = CreateLeinText(10,28);
		A3MiddleName = CreateLeinText(10,28);
		A3Suffix = CreateLeinText(3,3);
		A4FirstName = CreateLeinText(10,28);
		A4LastName = CreateLeinText(10,28);
		A4MiddleName = CreateLeinText(10,28);
		A4Suffix = CreateLeinText(3,3);
		A5FirstName = CreateLeinText(10,28);
		A5LastName = CreateLeinText(10,28);
		A5MiddleName = CreateLeinText(10,28);
		A5Suffix = CreateLeinText(3,3);
		
		Address = CreateLeinText(24,24);
		Authority = CreateLeinText(31,31);
		Broadcast = CreateLeinText(9,9);
		ChargeCodeExplain = CreateLeinText(20,20);
		City = CreateLeinText(20,20);
		City1 = CreateLeinText(20,20);
		City2 = CreateLeinText(20,20);
		City3 = CreateLeinText(20,20);
		City4 = CreateLeinText(20,20);
		City5 = CreateLeinText(20,20);
		
		CondADRText = CreateLeinText(60,100);
		CondNAM1FirstName = CreateLeinText(10,28);
		CondNAM1LastName = CreateLeinText(10,28);
		CondNAM1MiddleName = CreateLeinText(10,28);
		CondNAM1Suffix = CreateLeinText(3,3);
		CondDATEAmm = CreateLeinTextNumber(2,2);
		CondDATEAdd = CreateLeinTextNumber(2,2);
		CondDATEAccyy = CreateLeinTextNumber(4,4);
		CondDATEBmm = CreateLeinTextNumber(2,2);
		CondDATEBdd = CreateLeinTextNumber(2,2);
		CondDATEBccyy = CreateLeinTextNumber(4,4);
		CondNAM2FirstName = CreateLeinText(10,28);
		CondNAM2LastName = CreateLeinText(10,28);
		CondNAM2MiddleName = CreateLeinText(10,28);
		CondNAM2Suffix = CreateLeinText(3,3);
		CondMISText = CreateLeinText(60,300);
		CondMIS2Text = CreateLeinText(60,300);
		CondRSNText = CreateLeinText(60,300);
		
		CourtCaseNum = CreateLeinText(10,12);
		CriminalTrackNum = CreateLeinText(10,12);
		DateOfBirthdd = CreateLeinTextNumber(2,2);
		DateOfBirthmm = CreateLeinTextNumber(2,2);
		DateOfBirthyyyy = CreateLeinTextNumber(4,4);
		DateOfBirthdd2 = CreateLeinTextNumber(2,2);
		DateOfBirthmm2 = CreateLeinTextNumber(2,2);
		DateOfBirthyyyy2 = CreateLeinTextNumber(4,4);
		DateOfBirthdd3 = CreateLeinTextNumber(2,2);
		DateOfBirthmm3 = CreateLeinTextNumber(2,2);
		DateOfBirthyyyy3 = CreateLeinTextNumber(4,4);
		DateOfExpiredd = CreateLeinTextNumber(2,2);
		DateOfExpiremm = CreateLeinTextNumber(2,2);
		DateOfExpireyyyy = CreateLeinTextNumber(4,4);
		DateOfServicedd = CreateLeinTextNumber(2,2);
		DateOfServicemm = CreateLeinTextNumber(2,2);
		DateOfServiceyyyy = CreateLeinTextNumber(4,4);
		DateOfWarrantdd = CreateLeinText(2,2);
		DateOfWarrantmm = CreateLeinText(2,2);
		DateOfWarrantyyyy = CreateLeinText(4,4);
		DriverLicenseNum = CreateLeinText(10,23);
		DriverLicenseNum2 = CreateLeinText(10,23);
		DriverLicenseNum3 = CreateLeinText(10,23);
		EnteringORI = CreateLeinText(9,9);
		FBINum = CreateLeinText(10,9);
		FirstName = CreateLeinText(10,28);
		FingerPrint = CreateLeinText(20,20);
		Height = CreateLeinText(3,3);
		LastName = CreateLeinText(10,28);
		LawORI = CreateLeinText(9,9);
		LicensePlateNum = CreateLeinText(10,10);
		Manufacturer = CreateLeinText(20,20);
		MiddleName = CreateLeinText(10,28);
		MNUText = CreateLeinText(15,15);
		MNUText2 = CreateLeinText(15,15);
		MNUText3 = CreateLeinText(15,15);
		Model = CreateLeinText(10,20);
		OCA = CreateLeinText(20,20);
		OCA2 = CreateLeinText(20,20);
		OFirstName = CreateLeinText(10,28);
		OLastName = CreateLeinText(10,28);
		OMiddleName = CreateLeinText(10,28);
		OSuffix = CreateLeinText(3,3);
		PlateDate = CreateLeinText(6,6);
		POBox = CreateLeinText(5,5);

		PRN = CreateLeinText(11,11);
		ProtectedPersonLast = CreateLeinText(10,28);
		ProtectedPersonFirst = CreateLeinText(10,28);
		ProtectedPersonMiddle = CreateLeinText(10,28);
		ProtectedPersonSuffix = CreateLeinText(3,3);
		PPDateOfBirthdd = CreateLeinTextNumber(2,2);
		PPDateOfBirthmm = CreateLeinTextNumber(2,2);
		PPDateOfBirthyyyy = CreateLeinTextNumber(4,4);
		PSN = CreateLeinText(10,9);
		Remarks = CreateLeinText(50,200);
		Requestor = CreateLeinText(20,20);
		SSN = CreateLeinText(10,9);
		SSN2 = CreateLeinText(10,9);
		SSN3 = CreateLeinText(10,9);
		StateIDNum = CreateLeinText(10,8);
		Suffix = CreateLeinText(3,3);
		SYSIDNum = CreateLeinText(10,44);
		VIN = CreateLeinText(17,20);
		Weight = CreateLeinText(3,3);
		Year = CreateLeinText(3,4);
		// Each picker gets a new SplitDateModel and the shared DatePickerProp and ShowDatePicker
		// settings, plus the text fields of its own date.
		DateOfBirthPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfBirthmm,DateOfBirthmm,DateOfBirthdd,DateOfBirthyyyy,ShowDatePicker,MC);
		DateOfBirth2Picker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfBirthmm2,DateOfBirthmm2,DateOfBirthdd2,DateOfBirthyyyy2,ShowDatePicker,MC);
		DateOfBirth3Picker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfBirthmm3,DateOfBirthmm3,DateOfBirthdd3,DateOfBirthyyyy3,ShowDatePicker,MC);
		PPDateOfBirthPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,PPDateOfBirthmm,PPDateOfBirthmm,PPDateOfBirthdd,PPDateOfBirthyyyy,ShowDatePicker,MC);
		DateOfExpirePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfExpiremm,DateOfExpiremm,DateOfExpiredd,DateOfExpireyyyy,ShowDatePicker,MC);
		DateOfServicePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfServicemm,DateOfServicemm,DateOfServicedd,DateOfServiceyyyy,ShowDatePicker,MC);
		DateOfWarrantPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfWarrantmm,DateOfWarrantmm,DateOfWarrantdd,DateOfWarrantyyyy,ShowDatePicker,MC);
		CondDATEAPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,CondDATEAmm,CondDATEAmm,CondDATEAdd,CondDATEAccyy,ShowDatePicker,MC);
		CondDATEBPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,CondDATEBmm,CondDATEBmm,CondDATEBdd,CondDATEBccyy,ShowDatePicker,MC);
		// Placeholders only. On forms 3 to 8 AddControls swaps in named boxes for the ones it lays
		// out, and the rest keep these unchecked instances.
		CondA = new java.awt.Checkbox("",false);
		CondB = new java.awt.Checkbox("",false);
		CondC = new java.awt.Checkbox("",false);
		CondD = new java.awt.Checkbox("",false);
		CondE = new java.awt.Checkbox("",false);
		CondF = new java.awt.Checkbox("",false);
		CondG = new java.awt.Checkbox("",false);
		CondH = new java.awt.Checkbox("",false);
		CondI = new java.awt.Checkbox("",false);
		CondJ = new java.awt.Checkbox("",false);
		CondK = new java.awt.Checkbox("",false);
		CondL = new java.awt.Checkbox("",false);
		CondM = new java.awt.Checkbox("",false);
		CondN = new java.awt.Checkbox("",false);
		CondO = new java.awt.Checkbox("",false);
		CondSET1 = new java.awt.Checkbox("",false);
		CondSET2 = new java.awt.Checkbox(null,false);
		CondSET3 = new java.awt.Checkbox("",false);
		CondSET4 = new java.awt.Checkbox("",false);
		CondSET5 = new java.awt.Checkbox("",false);
		CondSET6 = new java.awt.Checkbox("",false);
		CondSET7 = new java.awt.Checkbox("",false);
		Cond0 = new java.awt.Checkbox("",false);
		Cond1 = new java.awt.Checkbox("",false);
		Cond2 = new java.awt.Checkbox(null,false);
		Cond3 = new java.awt.Checkbox("",false);
		Cond4a = new java.awt.Checkbox("",false);
		Cond4b = new java.awt.Checkbox("",false);
		Cond4c = new java.awt.Checkbox("",false);
		Cond4 = new java.awt.Checkbox("",false);
		Cond5 = new java.awt.Checkbox("",false);
		Cond5a = new java.awt.Checkbox("",false);
		Cond5b = new java.awt.Checkbox("",false);
		Cond6 = new java.awt.Checkbox("",false);
		Cond6L = new java.awt.Checkbox("",false);
		Cond6L1 = new java.awt.Checkbox("",false);
		Cond6L2 = new java.awt.Checkbox("",false);
		Cond6L3 = new java.awt.Checkbox("",false);
		Cond7 = new java.awt.Checkbox("",false);
		Cond7a = new java.awt.Checkbox("",false);
		Cond7b = new java.awt.Checkbox("",false);
		Cond8 = new java.awt.Checkbox("",false);
		Cond9 = new java.awt.Checkbox("",false);
		Cond10 =  new java.awt.Checkbox("",false);
		Cond11 = new java.awt.Checkbox("",false);
		Cond12 = new java.awt.Checkbox("",false);
		// ETN receives its three entries by hand in FillLists, on forms 1 and 9 only.
		ETN = CreateLeinCombo(1,1);
		
		WLT = new CHOICE();
		Caution = CreateLeinCombo(44);
		Color = CreateLeinCombo(35);
		Color2 = CreateLeinCombo(35);
		CourtORI = CreateLeinCombo(10,9);
		EntryType = CreateLeinCombo(14);
		Extradite = CreateLeinCombo(21);
		Eyes = CreateLeinCombo(6);
		Hair = CreateLeinCombo(5);
		MNU = CreateLeinCombo(40);
		MNU2 = CreateLeinCombo(40);
		MNU3 = CreateLeinCombo(40);
		PickupRadius = CreateLeinCombo(22);
		PlateType = CreateLeinCombo(28);
		PPF = CreateLeinCombo(70);
		// Ordered is created here but filled at the end of FillLists for every form.
		Ordered = CreateLeinCombo(7,7);
		PPO = CreateLeinCombo(69);
		PPR = CreateLeinCombo(1,1);
		PPS = CreateLeinCombo(1,1);
		Race = CreateLeinCombo(1,1);
		Sex = CreateLeinCombo(1,1);
		SkinTone = CreateLeinCombo(59);
		ServiceStatus = CreateLeinCombo(21);
		State = CreateLeinCombo(10);
		VehState = CreateLeinCombo(10);
		
		// Each of these reads its code list from the named file.
		CIZ = CreateLeinTextPop(58,"multiple_ciz247.txt");
		ChargeCode = CreateLeinTextPop(17,"chargecodeppo17.txt");
		Make = CreateLeinTextPop(5,5,"multiple_make33.txt");
		OCG = CreateLeinTextPop(16,16,"chargecodeppo17.txt");
		PACCCode = CreateLeinTextPop(16,16,"pacc220.txt");
		POB = CreateLeinTextPop(58,"multiple_pob58.txt");
		SMT = CreateLeinTextPop(60,"smt60.txt");
		SMT2 = CreateLeinTextPop(60,"smt60.txt");
		SMT3 = CreateLeinTextPop(60,"smt60.txt");
		SMT4 = CreateLeinTextPop(60,"smt60.txt");
		SMT5 = CreateLeinTextPop(60,"smt60.txt");
		SMT6 = CreateLeinTextPop(60,"smt60.txt");
		SMT7 = CreateLeinTextPop(60,"smt60.txt");
		SMT8 = CreateLeinTextPop(60,"smt60.txt");
		SMT9 = CreateLeinTextPop(60,"smt60.txt");
		Style = CreateLeinTextPop(34,"multiple_style34.txt");
		Zip = CreateLeinTextPop(48,"zip48.txt");
		
		// Arrays of three so row indexes 0 to 2 match the loops in AddControls, FillLists and
		// GenerateString.
		SLicensePlateNum = new TEXTFIELD[3];
		SPlateDate = new TEXTFIELD[3];
		SPlateType = new LNCOMBO[3];
		SVehState = new LNCOMBO[3];
		for (int i = 0;i < 3;i++) {
			SLicensePlateNum[i] = CreateLeinText(10,10);
			SPlateDate[i] = CreateLeinText(6,6);
			SPlateType[i] = CreateLeinCombo(28);
			SVehState[i] = CreateLeinCombo(10);
		}
    }

	/**
	 * Gives a period prefix to components whose name starts with 88:, for example a checkbox named
	 * 88:DA6A returns .88:DA6A. Every other name goes through the base class rule.
	 */
	protected String ExtractFieldsGetFieldName(Component comp) {
		String theName = comp.getName();

		// A name such as 20: does not start with 88: and takes the else path.
		if (theName.startsWith("88:"))
			return "." + theName;
		else
			return super.ExtractFieldsGetFieldName(comp);
	}

	/**
	 * For a checkbox, any data found for it means its item was present, so the box is ticked
	 * first. The slash-separated pieces after the first are then passed one at a time to
	 * SetNextTextComponent, starting from the checkbox's own index, so an item's text lands in the
	 * fields laid out after its box. Other components use the base behaviour.
	 */
	protected void ExtractFieldsSetField(Component comp, String foundData,
			Container theCont, int currentControlIndex, String fieldName) {
		if (comp instanceof Checkbox) {
			((Checkbox) comp).setState(true);

			// For DA6D/x/y, piece 0 is DA6D itself, which the loop below never passes on.
			String[] data = BASUTIL.Split(foundData, "/");

			// A DA6D entry carries two whole dates, as in DA6D/yyyymmdd/yyyymmdd. They are
			// expanded into a seven-slot array so the month, day and year of each reach the six
			// date fields in the mm, dd, ccyy order AddDate laid them out. With any other piece
			// count the pieces are passed on unchanged.
			if (foundData.startsWith("DA6D/") && data.length == 3) {
				String date1 = data[1];
			    String date2 = data[2];

			   		// Slot 0 stays null; the loop below starts at 1, so it is never read.
			   		data = new String[7];

				this.SplitDate(data, 1, date1);
			    this.SplitDate(data, 4, date2);
			    
			}

			// With only the code and no pieces, nothing besides the tick is set.
			if (data.length > 1) {
				int contIndex = currentControlIndex;

				// contIndex takes each call's return value, so successive pieces go to successive
				// fields.
				for (int i = 1; i < data.length; i++)
					contIndex = this.SetNextTextComponent(theCont, contIndex, data[i]);
			}
		} else
			super.ExtractFieldsSetField(comp, foundData, theCont,
					currentControlIndex, fieldName);
	}

	/*
	 * Split a YYYYMMDD date into month, day and year, starting at index i.
	 */
	private void SplitDate(String data[], int i, String strSplit) {
		
		// Reads the first eight characters as yyyymmdd and writes month, day and year to data[i],
		// data[i+1] and data[i+2]; for example i = 4 with yyyymmdd fills slots 4, 5 and 6 with mm,
		// dd and yyyy. A string shorter than eight characters fills all three slots with empty
		// strings instead of failing in substring, and characters past the eighth are ignored. The
		// caller must leave room for three slots from i.
		if( strSplit.length() >= 8 )
		{
		    data[i++] = strSplit.substring(4,6);
		    data[i++] = strSplit.substring(6,8);
		    
		    data[i] = strSplit.substring(0,4);
		}
		else
		{
		    // Empty strings, not nulls, so the fields they refill are cleared rather than handed a
		    // null.
		    data[i++] = "";
		    data[i++] = "";
		
		    data[i] = "";
		}
	}

	/*
	 * Fill the various lists in the form.
	 */
	protected void FillLists() {
		// Modify (9) and entry (1) load the same lists. They differ in the second LoadSex argument
		// and in Extradite, which gets LoadYN on form 9 but only a blank and YES on form 1.
		if (SubDialog == 9) {
			LoadSex(Sex, false);
			LoadRace(Race, false);
			LoadSex(PPS, false);
			LoadRace(PPR, false);
			LoadChoiceControl("caution44.txt", Caution, false);
			LoadChoiceControl("hair5.txt", Hair, false);
			LoadChoiceControl("eyes6.txt", Eyes, false);
			LoadStates(State, false);
			LoadStates(VehState, false);
			LoadChoiceControl("mnu40.txt", MNU);
			LoadChoiceControl("entrytype14.txt", EntryType);
			LoadYN(Extradite);
			LoadChoiceControl("pickup22.txt", PickupRadius);
			LoadPlateTypes(PlateType);
			LoadChoiceControl("skin59.txt", SkinTone);
			LoadYN1(PPF);
			LoadVariableList(CourtORIList, CourtORI);
			LoadYN1(PPO);
			LoadYN1(ServiceStatus);
			LoadChoiceControl("vehcolor35.txt", Color);
			LoadChoiceControl("vehcolor35.txt", Color2);
			// The ethnicity entries are added by hand; GenerateString sends the chosen one under
			// item 260.
			ETN.add("");
			ETN.add("H - Hispanic or Latino");
			ETN.add("N - Not Hispanic or Not Latino");
		} else if (SubDialog == 1) {
			LoadSex(Sex);
			LoadRace(Race, false);
			LoadSex(PPS);
			LoadRace(PPR, false);
			LoadChoiceControl("caution44.txt", Caution, false);
			LoadChoiceControl("hair5.txt", Hair, false);
			LoadChoiceControl("eyes6.txt", Eyes, false);
			LoadStates(State, false);
			LoadChoiceControl("mnu40.txt", MNU);
			LoadChoiceControl("entrytype14.txt", EntryType);
			Extradite.Add("");
			Extradite.Add("YES");
			LoadChoiceControl("pickup22.txt", PickupRadius);
			LoadPlateTypes(PlateType);
			LoadChoiceControl("skin59.txt", SkinTone);
			LoadYN1(PPF);
			LoadStates(VehState, false);
			LoadVariableList(CourtORIList, CourtORI);
			LoadYN1(PPO);
			LoadYN1(ServiceStatus);
			LoadChoiceControl("vehcolor35.txt", Color);
			LoadChoiceControl("vehcolor35.txt", Color2);
			ETN.add("");
			ETN.add("H - Hispanic or Latino");
			ETN.add("N - Not Hispanic or Not Latino");
		} else if (SubDialog == 10) {
			LoadSex(Sex, false);
			LoadRace(Race, false);
		} else if (SubDialog == 2 || SubDialog == 11)
		{
			LoadChoiceControl("vehcolor35.txt", Color);
			LoadChoiceControl("vehcolor35.txt", Color2);

			// The three misc-number lists are loaded only for form 2.
			if (SubDialog == 2) {
				LoadChoiceControl("mnu40.txt", MNU);
				LoadChoiceControl("mnu40.txt", MNU2);
				LoadChoiceControl("mnu40.txt", MNU3);
			}

			LoadStates(VehState, false);
			// One plate type list and one state list per plate row.
			for (int i = 0; i < 3; i++) {
				LoadPlateTypes(SPlateType[i]);
				LoadStates(SVehState[i], false);
			}
		}

		// Runs for every SubDialog, including those with no branch above (0 and 3 to 8), since
		// Ordered is item 1 on every condition form; the blank first entry comes before the two
		// hearing choices.
		Ordered.Add("");
		Ordered.Add("AFTER - After a hearing");
		Ordered.Add("WITHOUT - Without a hearing");
	}

    /**
	 * Generate the message string for the current sub-dialog -- it is up to
	 * each sub class to know how to generate this message
	 *
	 * @return String
     */
    @Override
    protected String GenerateString()
    {
    	// Row index for the plate loops in the supplemental cases.
    	int i;
      String temp;
      temp = "";
      StringBuffer msg;
      msg = new StringBuffer();

      // Appends one space to the control's own text when it is shorter than four characters, so a
      // three-character make becomes four before GetVal4 reads it with its width argument of 4.
      // This changes the field itself, not a copy.
      if (Make.getText().length() < 4)
        Make.setText(Make.getText() + " ");
      // Every case opens with ORI: and its header word, matching SDHeader, and appends the
      // remaining items in a fixed order. The helper outputs are concatenated with no separator
      // added here; literal items such as 14:11. and 26:YES. are written with their own closing
      // period. A SubDialog outside 0 to 11 matches no case and returns an empty string.
      switch (SubDialog)
      {
      // Entry uses the Req helpers for ORI, name, race and sex, DOB, warrant date, pickup radius
      // and operator, and plain GetVal or GetDATE for the rest.
      case 1: // EPPO
      	msg.append(GetValReq("ORI:", "EPPO ", Ori));
    	msg.append(GetVal4Req("1:", LastName, "/", FirstName, MiddleName, Suffix));
    	msg.append(GetVal2Req("2:", Race, " ", Sex));
    	msg.append(GetVal("3:", Height));
    	msg.append(GetVal("4:", Weight));
    	msg.append(GetVal("5:", Hair));
    	msg.append(GetVal("6:", Eyes));
    	msg.append(GetDATEReq("7:", DateOfBirthyyyy,"",DateOfBirthmm, DateOfBirthdd));
    	msg.append(GetVal("8:", Address));
    	msg.append(GetVal("9:", City));
    	msg.append(GetVal("10:", State));
    	msg.append(GetVal("48:", Zip));
    	msg.append(GetVal("11:", DriverLicenseNum));
    	msg.append(GetVal("12:", SSN));
    	// Fixed entry type for every entry message; form 1 only shows it as a label.
    	msg.append("14:11.");
    	msg.append(GetVal("15:", OCA));
    	msg.append(GetDATEReq("16:", DateOfWarrantyyyy,"",DateOfWarrantmm, DateOfWarrantdd));
        msg.append(GetDATE("99:", DateOfExpireyyyy,"",DateOfExpiremm, DateOfExpiredd));
    	msg.append(GetVal2("17:",ChargeCode,"",ChargeCodeExplain));
    	msg.append(GetVal("220:",PACCCode));
    	msg.append(GetVal("200:", CriminalTrackNum));
    	msg.append(GetVal("18:", FingerPrint));
    	// Each alias is sent under 19: with its own index key and a closing period.
    	msg.append(GetVal4("19:1", "19:",ALastName,"/",AFirstName,AMiddleName,ASuffix,"."));
    	msg.append(GetVal4("19:2", "19:",A2LastName,"/",A2FirstName,A2MiddleName,A2Suffix,"."));
    	msg.append(GetVal4("19:3", "19:",A3LastName,"/",A3FirstName,A3MiddleName,A3Suffix,"."));
    	msg.append(GetVal4("19:4", "19:",A4LastName,"/",A4FirstName,A4MiddleName,A4Suffix,"."));
    	msg.append(GetVal4("19:5", "19:",A5LastName,"/",A5FirstName,A5MiddleName,A5Suffix,"."));
    	msg.append(GetValReq("22:", PickupRadius));
    	msg.append(GetVal("28:", PlateType));
    	// A plate with state code MI (any case) and no plate date is sent as item 13 with just the
    	// number; any other combination goes out as item 31 with date, state and number separated
    	// by slashes.
    	if (GetVal("",VehState,"").equalsIgnoreCase("MI") && GetVal("",PlateDate,"").equals("")) {
    		msg.append(GetVal("13:", LicensePlateNum));
    	}
    	else {
    		msg.append(GetVal3("31:", PlateDate,"/",VehState,"/",LicensePlateNum));
    	}
    	msg.append(GetVal("32:", VIN));
    	// Year, make, manufacturer and model share item 33; the 4 is the width that the padding of
    	// Make at the top of this method prepares for.
    	msg.append(GetVal4("33:", Year,"/",Make,4,"",Manufacturer,"/",Model));
    	msg.append(GetVal("34:", Style));
    	// The secondary colour is built first, with a slash before it, and passed as the tail of
    	// the primary colour item, followed by the closing period.
    	msg.append(GetVal("35:", Color, GetVal("-35:2", "/", Color2, "") + "."));
    	msg.append(GetVal("39:", FBINum));
    	msg.append(GetVal2("40:", MNU,"-",MNUText));
    	msg.append(GetVal("44:", Caution));
    	msg.append(GetVal("41:", Remarks));
    	msg.append(GetVal("42:", Broadcast));
    	msg.append(GetVal("97:", OCG));
    	msg.append(GetVal("50:", StateIDNum));
    	msg.append(GetVal("51:", PRN));
    	msg.append(GetVal("53:", CourtORI));
    	msg.append(GetVal("54:", CourtCaseNum));
    	msg.append(GetValReq("55:", Operator));
    	msg.append(GetVal("58:", POB));
    	msg.append(GetVal("59:", SkinTone));
    	msg.append(GetVal("60:", SMT));
    	msg.append(GetVal("70:", PPF));
    	msg.append(GetVal("273:", ServiceStatus));
    	msg.append(GetDATE("274:", DateOfServiceyyyy,"",DateOfServicemm, DateOfServicedd));
    	msg.append(GetVal("80:", LawORI));
    	// The protected person's name parts are joined with slashes under item 81.
    	msg.append(GetVal4("81:", ProtectedPersonLast,"/", ProtectedPersonFirst,"/", ProtectedPersonMiddle,"/", ProtectedPersonSuffix));
    	msg.append(GetDATE("297:", PPDateOfBirthyyyy,"",PPDateOfBirthmm, PPDateOfBirthdd));
    	msg.append(GetVal("298:", PPR));
    	msg.append(GetVal("299:", PPS));
    	msg.append(GetVal("300:", PSN));
    	msg.append(GetVal("260:", ETN));
    	msg.append(GetVal("247:", CIZ));
        break;
      // Modify identifies the record by its original name under 1:2, its original OCA under 15:2
      // and the SYSID, then adds the literal 23:YES. before the new values. Where entry uses the
      // Req helpers for name, race and sex, DOB, warrant date and pickup radius, modify uses plain
      // GetVal and GetDATE, and operator is sent through GetVal here too.
      case 9: // MPPO
      	msg.append(GetValReq("ORI:", "MPPO ", Ori));
    	msg.append(GetVal4("1:2", "1:",OLastName,"/",OFirstName,OMiddleName,OSuffix,"."));
    	msg.append(GetVal("15:2", "15:",OCA2));
    	msg.append(GetVal("20:", SYSIDNum));
    	msg.append(GetVal("55:", Operator));
    	msg.append("23:YES.");
    	msg.append(GetVal4("1:", LastName,"/",FirstName,MiddleName,Suffix));
    	msg.append(GetVal2("2:", Race," ",Sex));
    	msg.append(GetVal("3:", Height));
    	msg.append(GetVal("4:", Weight));
    	msg.append(GetVal("5:", Hair));
    	msg.append(GetVal("6:", Eyes));
    	msg.append(GetDATE("7:", DateOfBirthyyyy,"",DateOfBirthmm, DateOfBirthdd));
    	msg.append(GetVal("8:", Address));
    	msg.append(GetVal("9:", City));
    	msg.append(GetVal("10:", State));
    	msg.append(GetVal("48:", Zip));
    	msg.append(GetVal("11:", DriverLicenseNum));
    	msg.append(GetVal("12:", SSN));
    	// Modify sends the entry type chosen in the list, while entry always sends 14:11.
    	msg.append(GetVal("14:", EntryType));
    	msg.append(GetDATE("16:", DateOfWarrantyyyy,"",DateOfWarrantmm, DateOfWarrantdd));
        msg.append(GetDATE("99:", DateOfExpireyyyy,"",DateOfExpiremm, DateOfExpiredd));
    	msg.append(GetVal2("17:",ChargeCode,"",ChargeCodeExplain));
    	// The current OCA goes under key 15:1 here, separate from the original OCA sent under
    	// 15:2.
    	msg.append(GetVal("15:1", "15:",OCA));
    	msg.append(GetVal("220:",PACCCode));
    	msg.append(GetVal("200:", CriminalTrackNum));
    	msg.append(GetVal("18:", FingerPrint));
    	msg.append(GetVal("22:", PickupRadius));
    	msg.append(GetVal("28:", PlateType));
    	if (GetVal("",VehState,"").equalsIgnoreCase("MI") && GetVal("",PlateDate,"").equals("")) {
    		msg.append(GetVal("13:", LicensePlateNum));
    	}
    	else {
    		msg.append(GetVal3("31:", PlateDate,"/",VehState,"/",LicensePlateNum));
    	}
    	msg.append(GetVal4("33:", Year,"/",Make,4,"",Manufacturer,"/",Model));
    	msg.append(GetVal("34:", Style));
    	msg.append(GetVal("35:", Color, GetVal("-35:2", "/", Color2, "") + "."));
    	msg.append(GetVal("39:", FBINum));
    	msg.append(GetVal2("40:", MNU,"-",MNUText));
    	msg.append(GetVal("44:", Caution));
    	msg.append(GetVal("41:", Remarks));
    	msg.append(GetVal("42:", Broadcast));
    	msg.append(GetVal("97:", OCG));
    	msg.append(GetVal("50:", StateIDNum));
    	msg.append(GetVal("51:", PRN));
    	msg.append(GetVal("53:", CourtORI));
    	msg.append(GetVal("54:", CourtCaseNum));
    	msg.append(GetVal("58:", POB));
    	msg.append(GetVal("59:", SkinTone));
    	msg.append(GetVal("60:", SMT));
    	msg.append(GetVal("70:", PPF));
    	msg.append(GetVal("273:", ServiceStatus));
    	msg.append(GetDATE("274:", DateOfServiceyyyy,"",DateOfServicemm, DateOfServicedd));
    	msg.append(GetVal("80:", LawORI));
    	msg.append(GetVal4("81:", ProtectedPersonLast,"/", ProtectedPersonFirst,"/", ProtectedPersonMiddle,"/", ProtectedPersonSuffix));
    	msg.append(GetDATE("297:", PPDateOfBirthyyyy,"",PPDateOfBirthmm, PPDateOfBirthdd));
    	msg.append(GetVal("298:", PPR));
    	msg.append(GetVal("299:", PPS));
    	msg.append(GetVal("300:", PSN));
    	msg.append(GetVal("260:", ETN));
    	msg.append(GetVal("247:", CIZ));
        break;
      // Cancel sends the identifying descriptors, then the SYSID, the literal 26:YES., remarks
      // and, if ticked, 295:Y., ending with the operator.
      case 10: // CPPO
      	msg.append(GetValReq("ORI:", "CPPO ", Ori));
    	msg.append(GetVal4("1:", LastName,"/",FirstName,MiddleName,Suffix));
    	msg.append(GetVal2("2:", Race," ",Sex));
    	msg.append(GetDATE("7:", DateOfBirthyyyy,"",DateOfBirthmm, DateOfBirthdd));
    	msg.append(GetVal("15:",OCA));
    	msg.append(GetValReq("20:", SYSIDNum));
    	msg.append("26:YES.");
    	msg.append(GetVal("41:", Remarks));
    	if (EnteredInError.getState())
    		msg.append("295:Y.");
    	msg.append(GetValReq("55:", Operator));
        break;
      case 3: // ECPPO
    	// formCode is declared in this case but is in scope for the whole switch block, which is
    	// why cases 4 to 8 can reassign it without declaring it; giving this case its own braces
    	// would break them.
    	String formCode = "88:DA";
    	msg.append(GetValReq("ORI:", "ECPPO ",Ori));
        msg.append(GetVal("20:", SYSIDNum));
        // Item 1's text is the Ordered choice, sent only when Cond1 is ticked; the other plain
        // items pass the checkbox itself to GetVal.
        if (Cond1.getState())
        	msg.append(GetValReq(formCode + "1/", Ordered));
        msg.append(GetVal(formCode + "2/", Cond2));
        msg.append(GetVal(formCode + "3/", Cond3));
        msg.append(GetVal(formCode + "4/", Cond4));
        msg.append(GetVal(formCode + "5A1/", Cond5a));
        msg.append(GetVal(formCode + "5A2/", Cond5b));
        // If the respondent's last name still reads RESPONDENT in any case, only 88:DA6/. is sent;
        // otherwise the typed name is sent after the item tag, with a slash after the last name.
        if (Cond6.getState()) {
        	if (ProtectedPersonLast.getText().equalsIgnoreCase("RESPONDENT")) {
        		msg.append(formCode + "6/.");
        	} else {
        		msg.append(GetVal4Req("-88:RESL",formCode + "6/", ProtectedPersonLast,"/",ProtectedPersonFirst,ProtectedPersonMiddle,ProtectedPersonSuffix));
        	}
        }
        msg.append(GetVal(formCode + "6A/", CondA));
        if (CondB.getState())
        	msg.append(GetValReq(formCode + "6B/", CondADRText));
        if (CondC.getState()) {
        	// Same rule for the first named individual: the PETITIONER placeholder gives just
        	// 88:DA6C/., anything else sends the name.
        	if (CondNAM1LastName.getText().equalsIgnoreCase("PETITIONER")) {
        		msg.append(formCode + "6C/.");
        	} else {
        		msg.append(GetVal4Req("-88:3L",formCode + "6C/", CondNAM1LastName, "/", CondNAM1FirstName, CondNAM1MiddleName, CondNAM1Suffix)); 
        	}
        }
        // The two dates go out year, month, day each, with a slash between the dates and a period
        // at the end, as in 88:DA6D/yyyymmdd/yyyymmdd. That is the shape ExtractFieldsSetField
        // splits back into the six fields.
        if (CondD.getState()) {
        	msg.append(GetValReq("-88:4Ay",formCode + "6D/", CondDATEAccyy, ""));
        	msg.append(GetValReq("-88:4Am","", CondDATEAmm, ""));
        	msg.append(GetValReq("-88:4Ad","", CondDATEAdd, ""));
        	msg.append(GetValReq("-88:4By","/", CondDATEBccyy, ""));
        	msg.append(GetValReq("-88:4Bm","", CondDATEBmm, ""));
        	msg.append(GetValReq("-88:4Bd","", CondDATEBdd, "."));
        }
        // Sub-items are appended E1 to E7 in tag order, whatever their order on screen.
        msg.append(GetVal(formCode + "6E/", CondE));
        msg.append(GetVal(formCode + "6E1/", CondSET1));
        msg.append(GetVal(formCode + "6E2/", CondSET2));
        msg.append(GetVal(formCode + "6E3/", CondSET3));
        msg.append(GetVal(formCode + "6E4/", CondSET4));
        msg.append(GetVal(formCode + "6E5/", CondSET5));
        msg.append(GetVal(formCode + "6E6/", CondSET6));
        msg.append(GetVal(formCode + "6E7/", CondSET7));
        msg.append(GetVal(formCode + "6F/", CondF));
        if (CondG.getState()) {
        	if (CondNAM2LastName.getText().equalsIgnoreCase("PETITIONER")) {
        		msg.append(formCode + "6G/.");
        	} else {
        		msg.append(GetVal4Req("-88:3L",formCode + "6G/", CondNAM2LastName, "/", CondNAM2FirstName, CondNAM2MiddleName, CondNAM2Suffix)); 
        	}
        }
        msg.append(GetVal(formCode + "6H/", CondH));
        msg.append(GetVal(formCode + "6I/", CondI));
        msg.append(GetVal(formCode + "6J/", CondJ));
        msg.append(GetVal(formCode + "6L/", Cond6L));
        msg.append(GetVal(formCode + "6L1/", Cond6L1));
        msg.append(GetVal(formCode + "6L2/", Cond6L2));
        msg.append(GetVal(formCode + "6L3/", Cond6L3));
        // DA6K's text is sent only when Cond12 is ticked.
        if (Cond12.getState()) {
        	msg.append(GetValReq("-88:DA6K", formCode + "6K/", CondMISText));
        }
    	msg.append(GetValReq("55:", Operator));
        break;
      case 4: // ECPPO
    	// Reassigns the formCode declared in case 3; from here the respondent item is 8 and the
    	// conditions run 8A to 8L.
    	formCode = "88:DM";
    	msg.append(GetValReq("ORI:", "ECPPO ",Ori));
        msg.append(GetVal("20:", SYSIDNum));
        if (Cond1.getState())
        	msg.append(GetValReq(formCode + "1/", Ordered));
        msg.append(GetVal(formCode + "2/", Cond2));
        msg.append(GetVal(formCode + "3/", Cond3));
        msg.append(GetVal(formCode + "4/", Cond4));
        msg.append(GetVal(formCode + "5/", Cond5));
        msg.append(GetVal(formCode + "6/", Cond6));
        msg.append(GetVal(formCode + "7A/", Cond7a));
        msg.append(GetVal(formCode + "7B/", Cond7b));
        // Same placeholder rule as form 3, under item 8.
        if (Cond8.getState()) {
        	if (ProtectedPersonLast.getText().equalsIgnoreCase("RESPONDENT")) {
        		msg.append(formCode + "8/.");
        	} else {
        		msg.append(GetVal4Req("-88:RESL",formCode + "8/", ProtectedPersonLast,"/",ProtectedPersonFirst,ProtectedPersonMiddle,ProtectedPersonSuffix));
        	}
        }
        msg.append(GetVal(formCode + "8A/", CondA));
        if (CondB.getState())
        	msg.append(GetValReq(formCode + "8B/", CondADRText));
        if (CondC.getState()) {
        	if (CondNAM1LastName.getText().equalsIgnoreCase("PETITIONER")) {
        		msg.append(formCode + "8C/.");
        	} else {
        		msg.append(GetVal4Req("-88:3L",formCode + "8C/", CondNAM1LastName, "/", CondNAM1FirstName, CondNAM1MiddleName, CondNAM1Suffix)); 
        	}
        }
        if (CondD.getState()) {
        	msg.append(GetValReq("-88:4Ay",formCode + "8D/", CondDATEAccyy, ""));
        	msg.append(GetValReq("-88:4Am","", CondDATEAmm, ""));
        	msg.append(GetValReq("-88:4Ad","", CondDATEAdd, ""));
        	msg.append(GetValReq("-88:4By","/", CondDATEBccyy, ""));
        	msg.append(GetValReq("-88:4Bm","", CondDATEBmm, ""));
        	msg.append(GetValReq("-88:4Bd","", CondDATEBdd, "."));
        }
        msg.append(GetVal(formCode + "8E/", CondE));
        msg.append(GetVal(formCode + "8E1/", CondSET1));
        msg.append(GetVal(formCode + "8E2/", CondSET2));
        msg.append(GetVal(formCode + "8E3/", CondSET3));
        msg.append(GetVal(formCode + "8E4/", CondSET4));
        msg.append(GetVal(formCode + "8E5/", CondSET5));
        msg.append(GetVal(formCode + "8E6/", CondSET6));
        msg.append(GetVal(formCode + "8E7/", CondSET7));
        msg.append(GetVal(formCode + "8F/", CondF));
        if (CondG.getState()) {
        	if (CondNAM2LastName.getText().equalsIgnoreCase("PETITIONER")) {
        		msg.append(formCode + "8G/.");
        	} else {
        		
        		msg.append(GetVal4Req("-88:3L",formCode + "8G/", CondNAM2LastName, "/", CondNAM2FirstName, CondNAM2MiddleName, CondNAM2Suffix)); 
        	}
        }
        msg.append(GetVal(formCode + "8H/", CondH));
        msg.append(GetVal(formCode + "8I/", CondI));
        msg.append(GetVal(formCode + "8J/", CondJ));
        msg.append(GetVal(formCode + "8L/", Cond6L));
        msg.append(GetVal(formCode + "8L1/", Cond6L1));
        msg.append(GetVal(formCode + "8L2/", Cond6L2));
        msg.append(GetVal(formCode + "8L3/", Cond6L3));
        // Two separate Other items: 8K from CondK with CondMIS2Text, and 14 from Cond12 with
        // CondMISText.
        if (CondK.getState()) {
        	msg.append(GetValReq("-88:MIStext2",formCode + "8K/", CondMIS2Text));
        }
        if (Cond12.getState()) {
        	msg.append(GetValReq("-88:MIStext11", formCode + "14/", CondMISText));
        }
    	msg.append(GetValReq("55:", Operator));
        break;
      case 5: // ECPPO
    	// Items 4, 4A and 5O carry text and are sent only when ticked; the acts 5D to 5N are plain
    	// checkbox items.
    	formCode = "88:FA";
    	msg.append(GetValReq("ORI:", "ECPPO ",Ori));
        msg.append(GetVal("20:", SYSIDNum));
        if (Cond1.getState())
        	msg.append(GetValReq(formCode + "1/", Ordered));
        msg.append(GetVal(formCode + "2/", Cond2));
        msg.append(GetVal(formCode + "3/", Cond3));
        if (Cond4.getState())
        	msg.append(GetValReq(formCode + "4/", CondMISText));
        if (Cond4a.getState())
        	msg.append(GetValReq(formCode + "4A/", CondMIS2Text));
        msg.append(GetVal(formCode + "4B/", Cond4b));
        msg.append(GetVal(formCode + "4C/", Cond4c));
        // Same placeholder rule for the respondent, under item 5.
        if (Cond5.getState()) {
        	if (ProtectedPersonLast.getText().equalsIgnoreCase("RESPONDENT")) {
        		msg.append(formCode + "5/.");
        	} else {
        		msg.append(GetVal4Req("-88:RESL",formCode + "5/", ProtectedPersonLast,"/",ProtectedPersonFirst,ProtectedPersonMiddle,ProtectedPersonSuffix));
        	}
        }
        msg.append(GetVal(formCode + "5A/", CondA));
        if (CondB.getState())
        	msg.append(GetValReq(formCode + "5B/", CondADRText));
        if (CondC.getState()) {
        	if (CondNAM1LastName.getText().equalsIgnoreCase("PETITIONER")) {
        		msg.append(formCode + "5C/.");
        	} else {
        		msg.append(GetVal4Req("-88:3L",formCode + "5C/", CondNAM1LastName, "/", CondNAM1FirstName, CondNAM1MiddleName, CondNAM1Suffix)); 
        	}
        }
        msg.append(GetVal(formCode + "5D/", CondD));
        msg.append(GetVal(formCode + "5E/", CondE));
        msg.append(GetVal(formCode + "5F/", CondF));
        msg.append(GetVal(formCode + "5G/", CondG));
        msg.append(GetVal(formCode + "5H/", CondH));
        msg.append(GetVal(formCode + "5I/", CondI));
        msg.append(GetVal(formCode + "5J/", CondJ));
        msg.append(GetVal(formCode + "5K/", CondK));
        msg.append(GetVal(formCode + "5L/", CondL));
        msg.append(GetVal(formCode + "5M/", CondM));
        msg.append(GetVal(formCode + "5N/", CondN));
        if (CondO.getState()) {
        	msg.append(GetValReq(formCode + "5O/", CondRSNText));
        }
        
    	msg.append(GetValReq("55:", Operator));
        break;
      case 6: // ECPPO
    	// Items 6A to 6C come from the Cond4a to Cond4c boxes, and the respondent is item 7.
    	formCode = "88:FM";
    	msg.append(GetValReq("ORI:", "ECPPO ",Ori));
        msg.append(GetVal("20:", SYSIDNum));
        if (Cond1.getState())
        	msg.append(GetValReq(formCode + "1/", Ordered));
        msg.append(GetVal(formCode + "2/", Cond2));
        msg.append(GetVal(formCode + "3/", Cond3));
        msg.append(GetVal(formCode + "4/", Cond4));
        msg.append(GetVal(formCode + "5/", Cond5));
        // Item 6's details are sent only when Cond6 is ticked.
        if (Cond6.getState())
        	msg.append(GetValReq(formCode + "6/", CondMIS2Text));
        msg.append(GetVal(formCode + "6A/", Cond4a));
        msg.append(GetVal(formCode + "6B/", Cond4b));
        msg.append(GetVal(formCode + "6C/", Cond4c));
        if (Cond7.getState()) {
        	if (ProtectedPersonLast.getText().equalsIgnoreCase("RESPONDENT")) {
        		msg.append(formCode + "7/.");
        	} else {
        		// Unlike the other condition cases, this call passes no separate field-key
        		// argument before the item tag.
        		msg.append(GetVal4Req(formCode + "7/", ProtectedPersonLast,"/",ProtectedPersonFirst,ProtectedPersonMiddle,ProtectedPersonSuffix));
        	}
        }
        msg.append(GetVal(formCode + "7A/", CondA));
        if (CondB.getState())
        	msg.append(GetValReq(formCode + "7B/", CondADRText));
        if (CondC.getState()) {
        	if (CondNAM1LastName.getText().equalsIgnoreCase("PETITIONER")) {
        		msg.append(formCode + "7C/.");
        	} else {
        		msg.append(GetVal4Req("-88:3L",formCode + "7C/", CondNAM1LastName, "/", CondNAM1FirstName, CondNAM1MiddleName, CondNAM1Suffix)); 
        	}
        }
        msg.append(GetVal(formCode + "7D/", CondD));
        msg.append(GetVal(formCode + "7E/", CondE));
        msg.append(GetVal(formCode + "7F/", CondF));
        msg.append(GetVal(formCode + "7G/", CondG));
        msg.append(GetVal(formCode + "7H/", CondH));
        msg.append(GetVal(formCode + "7I/", CondI));
        msg.append(GetVal(formCode + "7J/", CondJ));
        msg.append(GetVal(formCode + "7K/", CondK));
        msg.append(GetVal(formCode + "7L/", CondL));
        msg.append(GetVal(formCode + "7M/", CondM));
        msg.append(GetVal(formCode + "7N/", CondN));
        if (CondO.getState()) {
        	msg.append(GetValReq(formCode + "7O/", CondRSNText));
        }
        // FM13 reuses Cond12 and CondMISText, as on the other forms.
        if (Cond12.getState()) {
        	msg.append(GetValReq(formCode + "13/", CondMISText));
        }
    	msg.append(GetValReq("55:", Operator));
        break;
      case 7: // ECPPO
    	// Apart from the respondent name, the only free-text items are the reasons under 4 and the
    	// Other text under 5J; 5A to 5I and 5K are plain checkbox items.
    	formCode = "88:SA";
    	msg.append(GetValReq("ORI:", "ECPPO ",Ori));
        msg.append(GetVal("20:", SYSIDNum));
        if (Cond1.getState())
        	msg.append(GetValReq(formCode + "1/", Ordered));
        msg.append(GetVal(formCode + "2/", Cond2));
        msg.append(GetVal(formCode + "3/", Cond3));
        if (Cond4.getState())
        	msg.append(GetValReq("-88:RSN" , formCode + "4/", CondRSNText));
        if (Cond5.getState()) {
        	if (ProtectedPersonLast.getText().equalsIgnoreCase("RESPONDENT")) {
        		msg.append(formCode + "5/.");
        	} else {
        		msg.append(GetVal4Req("-88:RESL",formCode + "5/", ProtectedPersonLast,"/",ProtectedPersonFirst,ProtectedPersonMiddle,ProtectedPersonSuffix));
        	}
        }
        msg.append(GetVal(formCode + "5A/", CondA));
        msg.append(GetVal(formCode + "5B/", CondB));
        msg.append(GetVal(formCode + "5C/", CondC));
        msg.append(GetVal(formCode + "5D/", CondD));
        msg.append(GetVal(formCode + "5E/", CondE));
        msg.append(GetVal(formCode + "5F/", CondF));
        msg.append(GetVal(formCode + "5G/", CondG));
        msg.append(GetVal(formCode + "5H/", CondH));
        msg.append(GetVal(formCode + "5I/", CondI));
        if (CondJ.getState())
        	msg.append(GetValReq("-88:MIS2", formCode + "5J/", CondMIS2Text));
        msg.append(GetVal(formCode + "5K/", CondK));
        msg.append(GetValReq("55:", Operator));
        break;
      case 8: // ECPPO
    	// Reasons move to item 6 and the respondent to item 7; 7J and 13 are the two Other items.
    	formCode = "88:SM";
    	msg.append(GetValReq("ORI:", "ECPPO ",Ori));
        msg.append(GetVal("20:", SYSIDNum));
        if (Cond1.getState())
        	msg.append(GetValReq(formCode + "1/", Ordered));
        msg.append(GetVal(formCode + "2/", Cond2));
        msg.append(GetVal(formCode + "3/", Cond3));
        msg.append(GetVal(formCode + "4/", Cond4));
        msg.append(GetVal(formCode + "5/", Cond5));
        
        if (Cond6.getState())
        	msg.append(GetValReq("-88:RSN" , formCode + "6/", CondRSNText));
        if (Cond7.getState()) {
        	if (ProtectedPersonLast.getText().equalsIgnoreCase("RESPONDENT")) {
        		msg.append(formCode + "7/.");
        	} else {
        		msg.append(GetVal4Req("-88:RESL",formCode + "7/", ProtectedPersonLast,"/",ProtectedPersonFirst,ProtectedPersonMiddle,ProtectedPersonSuffix));
        	}
        }
        msg.append(GetVal(formCode + "7A/", CondA));
        msg.append(GetVal(formCode + "7B/", CondB));
        msg.append(GetVal(formCode + "7C/", CondC));
        msg.append(GetVal(formCode + "7D/", CondD));
        msg.append(GetVal(formCode + "7E/", CondE));
        msg.append(GetVal(formCode + "7F/", CondF));
        msg.append(GetVal(formCode + "7G/", CondG));
        msg.append(GetVal(formCode + "7H/", CondH));
        msg.append(GetVal(formCode + "7I/", CondI));
        if (CondJ.getState())
        	msg.append(GetValReq("-88:MIS2", formCode + "7J/", CondMIS2Text));
        msg.append(GetVal(formCode + "7K/", CondK));
        if (Cond12.getState()) {
        	msg.append(GetValReq("-88:MIS1", formCode + "13/", CondMISText));
        }
    	msg.append(GetValReq("55:", Operator));
        break;
      // Query sends ORI, the protected person under 81, the operator, then requester and agency
      // joined by a slash under 56, the same items REQUIRED[0] lists.
      case 0: // QPRO
    	msg.append(GetValReq("ORI:", "QPRO ",Ori));
    	msg.append(GetVal4Req("81:",ProtectedPersonLast,"/", ProtectedPersonFirst,"/", ProtectedPersonMiddle,"/", ProtectedPersonSuffix));
    	msg.append(GetValReq("55:", Operator));
    	msg.append(GetVal2Req("56:", Requester, "/", Agency));
        break;
      // Repeated items pass both the indexed key used in AddControls, such as 11:2, and the plain
      // item prefix 11: to the helper.
      case 2: // ESPPO
      	msg.append(GetValReq("ORI:", "ESPPO ", Ori));
    	msg.append(GetVal4Req("1:", LastName,"/",FirstName,MiddleName,Suffix));
    	msg.append(GetValReq("15:",OCA));
    	msg.append(GetValReq("20:", SYSIDNum));
    	msg.append(GetDATE("7:1", "7:", DateOfBirthyyyy,"",DateOfBirthmm, DateOfBirthdd));
    	msg.append(GetDATE("7:2", "7:", DateOfBirthyyyy2,"",DateOfBirthmm2, DateOfBirthdd2));
    	msg.append(GetDATE("7:3", "7:", DateOfBirthyyyy3,"",DateOfBirthmm3, DateOfBirthdd3));
    	msg.append(GetVal("11:1", "11:", DriverLicenseNum));
    	
    	msg.append(GetVal("11:2", "11:", DriverLicenseNum2));
    	msg.append(GetVal("11:3", "11:", DriverLicenseNum3));
    	
    	msg.append(GetVal("12:1", "12:", SSN));

    	msg.append(GetVal("12:2", "12:", SSN2));
    	msg.append(GetVal("12:3", "12:", SSN3));
    	
    	// Each plate row follows the same MI rule as the entry case: number alone under 13 when
    	// the state is MI and the plate date is empty, otherwise item 31.
    	for(i=0; i<3; i++) {
    		msg.append(GetVal("28:" + i, "28:", SPlateType[i]));
    		if (GetVal("",SVehState[i],"").equalsIgnoreCase("MI") && SPlateDate[i].IsEmpty()) {
    			msg.append(GetVal("13:" + i, "13:", SLicensePlateNum[i]));
    		}
    		else {
    			msg.append(GetVal3("31:" + i, "31:", SPlateDate[i],"/",SVehState[i],SLicensePlateNum[i]));
    		}
    	}
    	msg.append(GetVal("32:", VIN));
    	msg.append(GetVal("10:", VehState));
    	msg.append(GetVal4("33:", Year,"/",Make,4,"",Manufacturer,"/",Model));
    	msg.append(GetVal("34:", Style));
    	msg.append(GetVal("35:", Color, GetVal("-35:2", "/", Color2, "") + "."));
    	
    	msg.append(GetVal4("19:1", "19:",ALastName,"/",AFirstName,AMiddleName,ASuffix,"."));
    	msg.append(GetVal4("19:2", "19:",A2LastName,"/",A2FirstName,A2MiddleName,A2Suffix,"."));
    	msg.append(GetVal4("19:3", "19:",A3LastName,"/",A3FirstName,A3MiddleName,A3Suffix,"."));
    	msg.append(GetVal4("19:4", "19:",A4LastName,"/",A4FirstName,A4MiddleName,A4Suffix,"."));
    	msg.append(GetVal4("19:5", "19:",A5LastName,"/",A5FirstName,A5MiddleName,A5Suffix,"."));
    	
    	msg.append(GetVal2("40:1", "40:", MNU,"-",MNUText));
    	msg.append(GetVal2("40:2", "40:", MNU2,"-",MNUText2));
    	msg.append(GetVal2("40:3", "40:", MNU3,"-",MNUText3));
    	
    	msg.append(GetVal("60:1", "60:", SMT));
    	msg.append(GetVal("60:2", "60:", SMT2));
    	msg.append(GetVal("60:3", "60:", SMT3));
    	msg.append(GetVal("60:4", "60:", SMT4));
    	
    	msg.append(GetVal("60:5", "60:", SMT5));
    	msg.append(GetVal("60:6", "60:", SMT6));
    	msg.append(GetVal("60:7", "60:", SMT7));
    	msg.append(GetVal("60:8", "60:", SMT8));
    	msg.append(GetVal("60:9", "60:", SMT9));
    	
    	msg.append(GetValReq("55:", Operator));
        break;
      // Cancel supplemental repeats the supplemental case item for item; only the header word
      // differs.
      case 11: // CSPPO
      	msg.append(GetValReq("ORI:", "CSPPO ", Ori));
    	msg.append(GetVal4Req("1:", LastName,"/",FirstName,MiddleName,Suffix));
    	msg.append(GetValReq("15:",OCA));
    	msg.append(GetValReq("20:", SYSIDNum));
    	msg.append(GetDATE("7:1", "7:", DateOfBirthyyyy,"",DateOfBirthmm, DateOfBirthdd));
    	msg.append(GetDATE("7:2", "7:", DateOfBirthyyyy2,"",DateOfBirthmm2, DateOfBirthdd2));
    	msg.append(GetDATE("7:3", "7:", DateOfBirthyyyy3,"",DateOfBirthmm3, DateOfBirthdd3));
    	msg.append(GetVal("11:1", "11:", DriverLicenseNum));
    	
    	msg.append(GetVal("11:2", "11:", DriverLicenseNum2));
    	msg.append(GetVal("11:3", "11:", DriverLicenseNum3));
    	
    	msg.append(GetVal("12:1", "12:", SSN));

    	msg.append(GetVal("12:2", "12:", SSN2));
    	msg.append(GetVal("12:3", "12:", SSN3));
    	
    	for(i=0; i<3; i++) {
    		msg.append(GetVal("28:" + i, "28:", SPlateType[i]));
    		if (GetVal("",SVehState[i],"").equalsIgnoreCase("MI") && SPlateDate[i].IsEmpty()) {
    			msg.append(GetVal("13:" + i, "13:", SLicensePlateNum[i]));
    		}
    		else {
    			msg.append(GetVal3("31:" + i, "31:", SPlateDate[i],"/",SVehState[i],SLicensePlateNum[i]));
    		}
    	}
    	msg.append(GetVal("32:", VIN));
    	msg.append(GetVal("10:", VehState));
    	msg.append(GetVal4("33:", Year,"/",Make,4,"",Manufacturer,"/",Model));
    	msg.append(GetVal("34:", Style));
    	msg.append(GetVal("35:", Color, GetVal("-35:2", "/", Color2, "") + "."));
    	
    	msg.append(GetVal4("19:1", "19:",ALastName,"/",AFirstName,AMiddleName,ASuffix,"."));
    	msg.append(GetVal4("19:2", "19:",A2LastName,"/",A2FirstName,A2MiddleName,A2Suffix,"."));
    	msg.append(GetVal4("19:3", "19:",A3LastName,"/",A3FirstName,A3MiddleName,A3Suffix,"."));
    	msg.append(GetVal4("19:4", "19:",A4LastName,"/",A4FirstName,A4MiddleName,A4Suffix,"."));
    	msg.append(GetVal4("19:5", "19:",A5LastName,"/",A5FirstName,A5MiddleName,A5Suffix,"."));
    	
    	msg.append(GetVal2("40:1", "40:", MNU,"-",MNUText));
    	msg.append(GetVal2("40:2", "40:", MNU2,"-",MNUText2));
    	msg.append(GetVal2("40:3", "40:", MNU3,"-",MNUText3));
    	
    	msg.append(GetVal("60:1", "60:", SMT));
    	msg.append(GetVal("60:2", "60:", SMT2));
    	msg.append(GetVal("60:3", "60:", SMT3));
    	msg.append(GetVal("60:4", "60:", SMT4));
    	
    	msg.append(GetVal("60:5", "60:", SMT5));
    	msg.append(GetVal("60:6", "60:", SMT6));
    	msg.append(GetVal("60:7", "60:", SMT7));
    	msg.append(GetVal("60:8", "60:", SMT8));
    	msg.append(GetVal("60:9", "60:", SMT9));
    	
    	msg.append(GetValReq("55:", Operator));
        break;
      } // switch

      return msg.toString();
    } // GenerateString

	/**
	 * Menu name and titles both come from LNformTitles under the key LNPPO.
	 */
	public static String GetMenuName() {
		return LNformTitles.GetMenuName("LNPPO");
	}

	public static String[] GetTitles() {
		return LNformTitles.GetTitles("LNPPO");
	}

	/**
	 * Before the base validation, adjusts state for the active form: on form 10 it picks which
	 * required set applies, and on forms 3, 4, 7 and 8 it enables each dependent text field only
	 * while its checkbox is ticked, matching the cases where GenerateString sends that text. Forms
	 * 5 and 6 have no branch here, so their fields stay enabled.
	 */
	@Override
	protected boolean IsDlgValid() {
		if (SubDialog == 10) {
			// No SYSID: the descriptor set REQUIRED[10] is required and the SYSID set is only
			// offered as an option. With a SYSID typed the roles swap. Each swap is applied only
			// when the chosen string is non-empty, which both entries for 10 are.
			if (SYSIDNum.IsEmpty()) {
				if (REQUIRED[SubDialog].length() > 0) {
					SetRequiredFields(REQUIRED[SubDialog]);
					SetRequiredFieldsOptions(REQUIRED_ALT[SubDialog]);
				}
			} else {
				if (REQUIRED_ALT[SubDialog].length() > 0) {
					SetRequiredFields(REQUIRED_ALT[SubDialog]);
					SetRequiredFieldsOptions(REQUIRED[SubDialog]);
				}
			}
		} else if (SubDialog == 3) {
			// The Ordered choice and each condition's fields follow their checkbox on every call.
			Ordered.setEnabled(Cond1.getState());

			ProtectedPersonLast.setEnabled(Cond6.getState());
			ProtectedPersonFirst.setEnabled(Cond6.getState());
			ProtectedPersonMiddle.setEnabled(Cond6.getState());
			ProtectedPersonSuffix.setEnabled(Cond6.getState());

			CondADRText.setEnabled(CondB.getState());
			CondNAM1FirstName.setEnabled(CondC.getState());
			CondNAM1LastName.setEnabled(CondC.getState());
			CondNAM1MiddleName.setEnabled(CondC.getState());
			CondNAM1Suffix.setEnabled(CondC.getState());
			CondDATEAmm.setEnabled(CondD.getState());
			CondDATEAdd.setEnabled(CondD.getState());
			CondDATEAccyy.setEnabled(CondD.getState());
			CondDATEBmm.setEnabled(CondD.getState());
			CondDATEBdd.setEnabled(CondD.getState());
			CondDATEBccyy.setEnabled(CondD.getState());
			CondNAM2FirstName.setEnabled(CondG.getState());
			CondNAM2LastName.setEnabled(CondG.getState());
			CondNAM2MiddleName.setEnabled(CondG.getState());
			CondNAM2Suffix.setEnabled(CondG.getState());
			CondMISText.setEnabled(Cond12.getState());

		} else if (SubDialog == 4) {
			Ordered.setEnabled(Cond1.getState());

			ProtectedPersonLast.setEnabled(Cond8.getState());
			ProtectedPersonFirst.setEnabled(Cond8.getState());
			ProtectedPersonMiddle.setEnabled(Cond8.getState());
			ProtectedPersonSuffix.setEnabled(Cond8.getState());

			CondADRText.setEnabled(CondB.getState());
			CondNAM1FirstName.setEnabled(CondC.getState());
			CondNAM1LastName.setEnabled(CondC.getState());
			CondNAM1MiddleName.setEnabled(CondC.getState());
			CondNAM1Suffix.setEnabled(CondC.getState());
			CondDATEAmm.setEnabled(CondD.getState());
			CondDATEAdd.setEnabled(CondD.getState());
			CondDATEAccyy.setEnabled(CondD.getState());
			CondDATEBmm.setEnabled(CondD.getState());
			CondDATEBdd.setEnabled(CondD.getState());
			CondDATEBccyy.setEnabled(CondD.getState());
			CondNAM2FirstName.setEnabled(CondG.getState());
			CondNAM2LastName.setEnabled(CondG.getState());
			CondNAM2MiddleName.setEnabled(CondG.getState());
			CondNAM2Suffix.setEnabled(CondG.getState());
			// Form 4 has two Other fields, each following its own box.
			CondMIS2Text.setEnabled(CondK.getState());
			CondMISText.setEnabled(Cond12.getState());
		} else if (SubDialog == 7) {
			Ordered.setEnabled(Cond1.getState());

			// On form 7 the reasons follow Cond4 and the respondent follows Cond5.
			CondRSNText.setEnabled(Cond4.getState());

			ProtectedPersonLast.setEnabled(Cond5.getState());
			ProtectedPersonFirst.setEnabled(Cond5.getState());
			ProtectedPersonMiddle.setEnabled(Cond5.getState());
			ProtectedPersonSuffix.setEnabled(Cond5.getState());

			CondMIS2Text.setEnabled(CondJ.getState());
			CondMISText.setEnabled(Cond12.getState());

		} else if (SubDialog == 8) {
			Ordered.setEnabled(Cond1.getState());

			// On form 8 the reasons follow Cond6 and the respondent follows Cond7.
			CondRSNText.setEnabled(Cond6.getState());

			ProtectedPersonLast.setEnabled(Cond7.getState());
			ProtectedPersonFirst.setEnabled(Cond7.getState());
			ProtectedPersonMiddle.setEnabled(Cond7.getState());
			ProtectedPersonSuffix.setEnabled(Cond7.getState());

			CondMIS2Text.setEnabled(CondJ.getState());
			CondMISText.setEnabled(Cond12.getState());
		}
		// The base validation runs after the enabling and required-set changes above.
		return super.IsDlgValid();
	}

	/**
	 * On the six condition forms, fills the respondent and both named-individual last names with
	 * placeholders. GenerateString compares these fields with the same words and, while they are
	 * unchanged, sends the item tag alone instead of the full name.
	 */
	@Override
	protected void PreloadFields() {
		if (SubDialog == 3 || SubDialog == 4 || SubDialog == 5 || SubDialog == 6 || SubDialog == 7 || SubDialog == 8) {
			ProtectedPersonLast.setText("RESPONDENT");
			CondNAM1LastName.setText("PETITIONER");
			CondNAM2LastName.setText("PETITIONER");
		}
	}

	/**
	 * Unboxes subDialog, so a null Integer throws NullPointerException here, then builds the
	 * dialog for that form and displays it before returning it.
	 */
	public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {
		int SubDialog = subDialog;

		WINMGR dlg = new LNPPO(config, leinwin, helper, title, SubDialog, mc);
		dlg.Display();
		return dlg;
	}
}

/** End: class LNPPO **/
