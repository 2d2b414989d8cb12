/*
 * Builds a form for searching crime lab records, then turns the entries into a query message for a
 * fixed destination that is never the host. CreateControls makes the text fields, combo boxes and
 * date pickers, AddControls lays them out in labelled rows, and FillLists loads the combos from
 * text files. PreloadFields sets each date range's end to today. GenerateString reads every
 * control and builds a Query element with each field as an attribute, plus a short readable
 * summary. SetDestinations then sends it to the configured crime lab destination.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.DATE;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCOMBO;
import com.garvilia.util.STRUTIL;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

/**
 * Crime lab query form with free-text fields, list choices and three date ranges.
 */
@SuppressWarnings("serial")
/**
 * Crime Lab Query:
 * 
 *
 */
public class TPCRIMELAB extends COMLEIN {
	/**
	 * Key used for trace output and for the LNformTitles lookups in GetMenuName and GetTitles, so
	 * it must match the key those titles are stored under.
	 */
	private static final String CLASS = "TPCRIMELAB";

	/**
	 * Name and number fields, each made by CreateLeinText in CreateControls and read raw with
	 * getText in GenerateString.
	 */
	private TEXTFIELD CaseNumber;
	private TEXTFIELD AgencyCaseNumber;
	private TEXTFIELD InvestOfficerLastName;
	private TEXTFIELD InvestOfficerFirstName;
	private TEXTFIELD SubmitOfficerLastName;
	private TEXTFIELD SubmitOfficerFirstName;
	private TEXTFIELD SuspectLastName;
	private TEXTFIELD SuspectFirstName;
	private TEXTFIELD VictimLastName;
	private TEXTFIELD VictimFirstName;
	/**
	 * Each date is kept as three separate month, day and four-digit year fields; BuildDate joins
	 * them into one string.
	 */
	private TEXTFIELD StartSubmittedDateMM;
	private TEXTFIELD StartSubmittedDateDD;
	private TEXTFIELD StartSubmittedDateCCYY;
	private TEXTFIELD EndSubmittedDateMM;
	private TEXTFIELD EndSubmittedDateDD;
	private TEXTFIELD EndSubmittedDateCCYY;
	private TEXTFIELD StartOffenseDateMM;
	private TEXTFIELD StartOffenseDateDD;
	private TEXTFIELD StartOffenseDateCCYY;
	private TEXTFIELD EndOffenseDateMM;
	private TEXTFIELD EndOffenseDateDD;
	private TEXTFIELD EndOffenseDateCCYY;
	private TEXTFIELD StartPublishedDateMM;
	private TEXTFIELD StartPublishedDateDD;
	private TEXTFIELD StartPublishedDateCCYY;
	private TEXTFIELD EndPublishedDateMM;
	private TEXTFIELD EndPublishedDateDD;
	private TEXTFIELD EndPublishedDateCCYY;

	/**
	 * List-only choices filled from text files in FillLists; GenerateString reads them with
	 * GetValue.
	 */
	private SCCOMBO Discipline;
	private SCCOMBO Status;
	private SCCOMBO Offense;
	private SCCOMBO AgencyOption;
	private SCCOMBO Jurisdiction;

	/**
	 * Pickers, each tied in CreateControls to the month, day and year fields of one range end.
	 */
	protected JDatePickerImpl StartSubmittedDatePicker;
	protected JDatePickerImpl EndSubmittedDatePicker;
	protected JDatePickerImpl StartOffenseDatePicker;
	protected JDatePickerImpl EndOffenseDatePicker;
	protected JDatePickerImpl StartPublishedDatePicker;
	protected JDatePickerImpl EndPublishedDatePicker;


	/**
	 * Has one entry, so AddControls only works when SubDialog is 0, because it indexes this array
	 * with SubDialog.
	 */
	private static final String REQUIRED[] = { "ORI:1,55:1," };
	private static final String REQUIRED_ALT[] = { "ORI:1,55:1," };


	/**
	 * Kept from the constructor so SetDestinations can set the transport options.
	 */
	private FORMHELPER Helper;

	/**
	 * Read from a system parameter in AddControls, and false when that parameter is absent; when
	 * true it shows the Agency and Jurisdiction combos and makes Ori editable.
	 */
	private boolean ShowAgencyAndJurisdiction = false;
	private TPCRIMELAB(CONFIG config, WINMGR win, FORMHELPER helper,
			String title, int subDialog, MCLANG mc) {
		super(config, win, helper, title, subDialog, mc);
		Helper = helper;

		// Marks this form as the "CrimeLab" TalonPoint query; SetDestinations sets the destination.
		SetSupportedTPQuery( "CrimeLab" );
		
	}

	/**
	 * Lays out one column of label rows, each followed by a row of controls. Labels and controls
	 * go in the same order, so that each label sits over its control. ShowDatePicker is forced on
	 * while the date rows are built and then set back to its saved value at the end.
	 */
	@Override
	protected void AddControls() {
		boolean saveShow = ShowDatePicker;
		ShowDatePicker = true;
		ShowAgencyAndJurisdiction = MC.GetSys().GetParameter("CrimeLabTP_ShowAgencyAndJurisdiction", false);

		LoadStandardControls("TP.", 15, true);
		// Ori can be edited only when the agency and jurisdiction controls are shown.
		Ori.setEditable(ShowAgencyAndJurisdiction);


		CONTAINER Top = GetTop();
		CONTAINER MainCol = Top.AddContainer();
		Top.NextLine();
		StartColumn(MainCol);
		AddLabel(MainCol, "Lab Number");
		AddLabel(MainCol, "Discipline");
		AddLabel(MainCol, "Status");
		AddLabel(MainCol, "Offense");
		MainCol.NextLine();
		AddLeinControlOnly(MainCol, "CaseNumber", CaseNumber);
		AddLeinControlOnly(MainCol, "Discipline", Discipline);
		AddLeinControlOnly(MainCol, "Status", Status);
		AddLeinControlOnly(MainCol, "Offense", Offense);
		EndColumn(MainCol);
		MainCol.NextLine();

		StartColumn(MainCol);
		AddLabel(MainCol, "Submitted Date");
		AddLabel(MainCol, "");
		AddLabel(MainCol, "");
		MainCol.NextLine();
		// The "-SSD:1/2/3" style ids given here are the same ones BuildDate passes to GetVal in
		// GenerateString. Changing one side without the other breaks how the date is read back.
		AddDate(MainCol, "", "-SSD:1", StartSubmittedDateMM, "(mm)",
				"-SSD:2", StartSubmittedDateDD, "(dd)", "-SSD:3",
				StartSubmittedDateCCYY, "(ccyy)", StartSubmittedDatePicker, false,
				false, true);
		AddLabel(MainCol, " - ");
		AddDate(MainCol, "", "-ESD:1", EndSubmittedDateMM, "(mm)",
				"-ESD:2", EndSubmittedDateDD, "(dd)", "-ESD:3",
				EndSubmittedDateCCYY, "(ccyy)", EndSubmittedDatePicker, false,
				false, true);
		MainCol.NextLine();

		AddLabel(MainCol, "Offense Date");
		AddLabel(MainCol, "");
		AddLabel(MainCol, "");
		MainCol.NextLine();
		AddDate(MainCol, "", "-SOD:1", StartOffenseDateMM, "(mm)",
				"-SOD:2", StartOffenseDateDD, "(dd)", "-SOD:3",
				StartOffenseDateCCYY, "(ccyy)", StartOffenseDatePicker, false,
				false, true);
		AddLabel(MainCol, " - ");
		AddDate(MainCol, "", "-EOD:1", EndOffenseDateMM, "(mm)",
				"-EOD:2", EndOffenseDateDD, "(dd)", "-EOD:3", EndOffenseDateCCYY,
				"(ccyy)", EndOffenseDatePicker, false, false, true);
		MainCol.NextLine();

		AddLabel(MainCol, "Published Date");
		AddLabel(MainCol, "");
		AddLabel(MainCol, "");
		MainCol.NextLine();
		AddDate(MainCol, "", "-SPD:1", StartPublishedDateMM, "(mm)",
				"-SPD:2", StartPublishedDateDD, "(dd)", "-SPD:3",
				StartPublishedDateCCYY, "(ccyy)", StartPublishedDatePicker, false,
				false, true);
		AddLabel(MainCol, " - ");
		AddDate(MainCol, "", "-EPD:1", EndPublishedDateMM, "(mm)",
				"-EPD:2", EndPublishedDateDD, "(dd)", "-EPD:3", EndPublishedDateCCYY,
				"(ccyy)", EndPublishedDatePicker, false, false, true);
		MainCol.NextLine();
		EndColumn(MainCol);

		MainCol.NextLine();

		StartColumn(MainCol);
		// Each conditional label below has a matching conditional control, so both rows keep the
		// same number of cells whether or not the option is on.
		if (ShowAgencyAndJurisdiction) {
			AddLabel(MainCol, "Agency");
		}
		AddLabel(MainCol, "Agency Case #");
		if (ShowAgencyAndJurisdiction) {
			AddLabel(MainCol, "Jurisdiction");
		}
		MainCol.NextLine();
		if (ShowAgencyAndJurisdiction) {
			AddLeinControlOnly(MainCol, "Agency", AgencyOption);
		}
		AddLeinControlOnly(MainCol, "AgencyCaseNumber", AgencyCaseNumber);
		if (ShowAgencyAndJurisdiction) {
			AddLeinControlOnly(MainCol, "Jurisdiction", Jurisdiction);
		}
		EndColumn(MainCol);

		MainCol.NextLine();

		StartColumn(MainCol);
		AddLabel(MainCol, "Investigating Officer (Last,First)");
		// The same Format call comes before the last-name label and before the last-name control,
		// so the header row and the control row are formatted alike.
		MainCol.Format(16384);
		AddLabel(MainCol, "");
		AddLabel(MainCol, "  ");
		AddLabel(MainCol, "Submitting Officer (Last,First)");
		MainCol.Format(16384);
		AddLabel(MainCol, "");
		MainCol.NextLine();
		AddLeinControlOnly(MainCol, "InvestOfficerLastName",
				InvestOfficerLastName);
		MainCol.Format(16384);
		AddLeinControlOnly(MainCol, "InvestOfficerFirstName",
				InvestOfficerFirstName);
		AddLabel(MainCol, "  ");
		AddLeinControlOnly(MainCol, "SubmitOfficerLastName",
				SubmitOfficerLastName);
		MainCol.Format(16384);
		AddLeinControlOnly(MainCol, "SubmitOfficerFirstName",
				SubmitOfficerFirstName);
		EndColumn(MainCol);
		MainCol.NextLine();

		StartColumn(MainCol);
		AddLabel(MainCol, "Suspect (Last,First)");
		AddLabel(MainCol, "");
		AddLabel(MainCol, "  ");
		AddLabel(MainCol, "Victim (Last,First)");
		AddLabel(MainCol, "");
		MainCol.NextLine();
		AddLeinControlOnly(MainCol, "SuspectLastName", SuspectLastName);
		AddLeinControlOnly(MainCol, "SuspectFirstName", SuspectFirstName);
		AddLabel(MainCol, "  ");
		AddLeinControlOnly(MainCol, "VictimLastName", VictimLastName);
		AddLeinControlOnly(MainCol, "VictimFirstName", VictimFirstName);
		EndColumn(MainCol);

		MainCol.NextLine();
		MainCol.AddLine();
		MainCol.NextLine(5);
		// Sets the required fields for this sub-dialog before the saved ShowDatePicker value is
		// put back.
		SetRequiredFields(REQUIRED[SubDialog]);
		ShowDatePicker = saveShow;

	}

	/**
	 * Joins the three parts in month/day/year order, even though the year is passed first. For
	 * example, month "03", day "07" and year "2024" give "03/07/2024". When all three are empty
	 * the result would be "//", which is turned into "", so an unfilled date counts as not set. A
	 * partly filled date such as month "03" alone stays as "03//".
	 */
	private String BuildDate(String yearID, TEXTFIELD yearField,
			String monthID, TEXTFIELD monthField, String dayID,
			TEXTFIELD dayField) {
		String dateStr = GetVal(monthID, "", monthField, "") + "/"
				+ GetVal(dayID, "", dayField, "") + "/"
				+ GetVal(yearID, "", yearField, "");
		if (dateStr.equals("//")) {
			dateStr = "";
		}
		return dateStr;
	}

	/**
	 * Creates every control before AddControls places them. ShowDatePicker is forced on while the
	 * pickers are built, because each picker receives its value, and is then put back.
	 */
	@Override
	protected void CreateControls() {
		boolean saveShow = ShowDatePicker;
		ShowDatePicker = true;

		
		// The two numbers differ for some fields, for example CaseNumber (10, 30), so each field's
		// pair has to be kept as it is.
		CaseNumber = CreateLeinText(10, 30);
		AgencyCaseNumber = CreateLeinText(15, 15);
		InvestOfficerLastName = CreateLeinText(20, 20);
		InvestOfficerFirstName = CreateLeinText(15, 20);
		SubmitOfficerLastName = CreateLeinText(20, 20);
		SubmitOfficerFirstName = CreateLeinText(15, 20);
		SuspectLastName = CreateLeinText(20, 20);
		SuspectFirstName = CreateLeinText(15, 20);
		VictimLastName = CreateLeinText(20, 20);
		VictimFirstName = CreateLeinText(15, 20);
		StartSubmittedDateMM = CreateLeinText(2, 2);
		StartSubmittedDateDD = CreateLeinText(2, 2);
		StartSubmittedDateCCYY = CreateLeinText(4, 4);
		EndSubmittedDateMM = CreateLeinText(2, 2);
		EndSubmittedDateDD = CreateLeinText(2, 2);
		EndSubmittedDateCCYY = CreateLeinText(4, 4);
		StartOffenseDateMM = CreateLeinText(2, 2);
		StartOffenseDateDD = CreateLeinText(2, 2);
		StartOffenseDateCCYY = CreateLeinText(4, 4);
		EndOffenseDateMM = CreateLeinText(2, 2);
		EndOffenseDateDD = CreateLeinText(2, 2);
		EndOffenseDateCCYY = CreateLeinText(4, 4);
		StartPublishedDateMM = CreateLeinText(2, 2);
		StartPublishedDateDD = CreateLeinText(2, 2);
		StartPublishedDateCCYY = CreateLeinText(4, 4);
		EndPublishedDateMM = CreateLeinText(2, 2);
		EndPublishedDateDD = CreateLeinText(2, 2);
		EndPublishedDateCCYY = CreateLeinText(4, 4);

		new DATE();

		// Each picker is tied to the month, day and year fields of its own range end. The month
		// field is passed twice, which follows the argument order of this constructor.
		StartSubmittedDatePicker = new JDatePickerImpl(new JDatePanelImpl(
				new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), false, StartSubmittedDateMM,
				StartSubmittedDateMM, StartSubmittedDateDD,
				StartSubmittedDateCCYY, ShowDatePicker, MC);

		EndSubmittedDatePicker = new JDatePickerImpl(new JDatePanelImpl(
				new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), false, EndSubmittedDateMM,
				EndSubmittedDateMM, EndSubmittedDateDD, EndSubmittedDateCCYY,
				ShowDatePicker, MC);

		StartOffenseDatePicker = new JDatePickerImpl(new JDatePanelImpl(
				new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), false, StartOffenseDateMM,
				StartOffenseDateMM, StartOffenseDateDD, StartOffenseDateCCYY,
				ShowDatePicker, MC);

		EndOffenseDatePicker = new JDatePickerImpl(new JDatePanelImpl(
				new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), false, EndOffenseDateMM,
				EndOffenseDateMM, EndOffenseDateDD, EndOffenseDateCCYY,
				ShowDatePicker, MC);

		StartPublishedDatePicker = new JDatePickerImpl(new JDatePanelImpl(
				new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), false, StartPublishedDateMM,
				StartPublishedDateMM, StartPublishedDateDD,
				StartPublishedDateCCYY, ShowDatePicker, MC);

		EndPublishedDatePicker = new JDatePickerImpl(new JDatePanelImpl(
				new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), false, EndPublishedDateMM,
				EndPublishedDateMM, EndPublishedDateDD, EndPublishedDateCCYY,
				ShowDatePicker, MC);

		Discipline = new SCCOMBO("", "", GetWin(), null, 20, 20,
				64, MC);
		Status = new SCCOMBO("", "", GetWin(), null, 20, 20, 64,
				MC);
		Offense = new SCCOMBO("", "", GetWin(), null, 20, 20, 64,
				MC);

		AgencyOption = new SCCOMBO("", "", GetWin(), null, 30, 30,
				64, MC);
		Jurisdiction = new SCCOMBO("", "", GetWin(), null, 20, 20,
				64, MC);

		// None of the combos can be edited, so their values come from the lists loaded in
		// FillLists.
		Discipline.setEditable(false);
		Status.setEditable(false);
		Offense.setEditable(false);
		AgencyOption.setEditable(false);
		Jurisdiction.setEditable(false);
		ShowDatePicker = saveShow;

	}

	/**
	 * Loads all five combos, including Agency and Jurisdiction even when AddControls leaves them
	 * out of the layout.
	 */
	@Override
	protected void FillLists() {
		LoadComboControl("labdiscipline.txt", Discipline, false);
		LoadComboControl("labstatus.txt", Status, false);
		LoadComboControl("laboffense.txt", Offense, false);
		LoadComboControl("labagency.txt", AgencyOption, false);
		LoadComboControl("labjurisdiction.txt", Jurisdiction, false);
	}

	/**
	 * Produces the whole outgoing message: a Query element whose attributes hold every field,
	 * empty ones included, each wrapped by WrapString and ended with a carriage return. Inside it
	 * is a QueryString element with a readable summary of only the filled criteria. The summary
	 * always starts with the ORI value. For example, lab number "L1" and suspect last name "DOE"
	 * give "ORI=<ori> Lab Number=L1 Suspect Name LIKE DOE,".
	 */
	@Override
	protected String GenerateString() {
		StringBuffer msg = new StringBuffer();
		StringBuffer queryMsg = new StringBuffer();

		String Delimiter = "~";

		String caseNumber = CaseNumber.getText();
		String agencyCaseNumber = AgencyCaseNumber.getText();
		String investOfficerLastName = InvestOfficerLastName.getText();
		String investOfficerFirstName = InvestOfficerFirstName.getText();
		String submitOfficerLastName = SubmitOfficerLastName.getText();
		String submitOfficerFirstName = SubmitOfficerFirstName.getText();
		String suspectLastName = SuspectLastName.getText();
		String suspectFirstName = SuspectFirstName.getText();
		String victimLastName = VictimLastName.getText();
		String victimFirstName = VictimFirstName.getText();
		String discipline = Discipline.GetValue();
		String status = Status.GetValue();
		String offense = Offense.GetValue();
		String agencyOption = AgencyOption.GetValue();
		String jurisdiction = Jurisdiction.GetValue();

		// Each range end is turned into an empty string when all of its date parts are blank,
		// which is what lets the tests below skip it.
		String startSubmittedDate = BuildDate("-SSD:3",
				StartSubmittedDateCCYY, "-SSD:1", StartSubmittedDateMM,
				"-SSD:2", StartSubmittedDateDD);
		String endSubmittedDate = BuildDate("-ESD:3", EndSubmittedDateCCYY,
				"-ESD:1", EndSubmittedDateMM, "-ESD:2", EndSubmittedDateDD);
		String startOffenseDate = BuildDate("-SOD:3", StartOffenseDateCCYY,
				"-SOD:1", StartOffenseDateMM, "-SOD:2", StartOffenseDateDD);
		String endOffenseDate = BuildDate("-EOD:3", EndOffenseDateCCYY,
				"-EOD:1", EndOffenseDateMM, "-EOD:2", EndOffenseDateDD);
		String startPublishedDate = BuildDate("-SPD:3",
				StartPublishedDateCCYY, "-SPD:1", StartPublishedDateMM,
				"-SPD:2", StartPublishedDateDD);
		String endPublishedDate = BuildDate("-EPD:3", EndPublishedDateCCYY,
				"-EPD:1", EndPublishedDateMM, "-EPD:2", EndPublishedDateDD);

		queryMsg.append("ORI=" + GetVal("-ORI:1", "", Ori, ""));
		if (STRUTIL.IsStringSet(caseNumber, true))
			queryMsg.append(" Lab Number=" + caseNumber);
		if (STRUTIL.IsStringSet(discipline, true))
			queryMsg.append(" Discipline=" + discipline);
		if (STRUTIL.IsStringSet(status, true))
			queryMsg.append(" Status=" + status);
		if (STRUTIL.IsStringSet(offense, true))
			queryMsg.append(" Offense=" + offense);
		// A date range is added to the summary only when both ends are set. Because PreloadFields
		// fills only the end dates, a range appears only after the user also fills in its start.
		if (STRUTIL.IsStringSet(startSubmittedDate, true)
				&& STRUTIL.IsStringSet(endSubmittedDate, true))
			queryMsg.append(" Submitted Date between " + startSubmittedDate
					+ " and " + endSubmittedDate);
		if (STRUTIL.IsStringSet(startOffenseDate, true)
				&& STRUTIL.IsStringSet(endOffenseDate, true))
			queryMsg.append(" Offense Date between " + startOffenseDate
					+ " and " + endOffenseDate);
		if (STRUTIL.IsStringSet(startPublishedDate, true)
				&& STRUTIL.IsStringSet(endPublishedDate, true))
			queryMsg.append(" Published Date between " + startPublishedDate
					+ " and " + endPublishedDate);
		if (STRUTIL.IsStringSet(agencyOption, true))
			queryMsg.append(" Agency=" + agencyOption);
		if (STRUTIL.IsStringSet(agencyCaseNumber, true))
			queryMsg.append(" Agency Case Number LIKE " + agencyCaseNumber);
		if (STRUTIL.IsStringSet(jurisdiction, true))
			queryMsg.append(" Jurisdiction=" + jurisdiction);
		// A name pair is added when either part is set, and the comma is always written. So a last
		// name alone gives "DOE," and a first name alone gives ",JOHN".
		if (STRUTIL.IsStringSet(investOfficerLastName, true)
				|| STRUTIL.IsStringSet(investOfficerFirstName, true))
			queryMsg.append(" Investigating Officer Name LIKE "
					+ investOfficerLastName + "," + investOfficerFirstName);
		if (STRUTIL.IsStringSet(submitOfficerLastName, true)
				|| STRUTIL.IsStringSet(submitOfficerFirstName, true))
			queryMsg.append(" Submitting Officer Name LIKE "
					+ submitOfficerLastName + "," + submitOfficerFirstName);
		if (STRUTIL.IsStringSet(suspectLastName, true)
				|| STRUTIL.IsStringSet(suspectFirstName, true))
			queryMsg.append(" Suspect Name LIKE " + suspectLastName + ","
					+ suspectFirstName);
		if (STRUTIL.IsStringSet(victimLastName, true)
				|| STRUTIL.IsStringSet(victimFirstName, true))
			queryMsg.append(" Victim Name LIKE " + victimLastName + ","
					+ victimFirstName);

		// REQUESTER and REQAGENCY are both read with the same "56:" key, with Requester and Agency
		// as the controls.
		msg.append("<Query Type=\"FALab\" Operator="
				+ WrapString(GetVal("-OPR:1", "", Operator, ""))
				+ " REQUESTER=" + WrapString(GetVal("56:", "", Requester, ""))
				+ " REQAGENCY=" + WrapString(GetVal("56:", "", Agency, ""))
				+ " ORI=" + WrapString(GetVal("-ORI:1", "", Ori, ""))
				+ "\r");
		msg.append(" CaseNumber=" + WrapString(caseNumber) + "\r"
				+ " Discipline=" + WrapString(discipline) + "\r"
				+ " Status=" + WrapString(status) + "\r" + " Offense="
				+ WrapString(offense) + "\r" + " StartSubmittedDate="
				+ WrapString(startSubmittedDate) + "\r"
				+ " EndSubmittedDate=" + WrapString(endSubmittedDate)
				+ "\r" + " StartOffenseDate="
				+ WrapString(startOffenseDate) + "\r"
				+ " EndOffenseDate=" + WrapString(endOffenseDate) + "\r"
				+ " StartPublishedDate=" + WrapString(startPublishedDate)
				+ "\r" + " EndPublishedDate="
				+ WrapString(endPublishedDate) + "\r" + " Agency="
				+ WrapString(agencyOption) + "\r"
				+ " AgencyCaseNumber=" + WrapString(agencyCaseNumber)
				+ "\r" + " Jurisdiction=" + WrapString(jurisdiction)
				+ "\r" + " InvestOfficerLastName="
				+ WrapString(investOfficerLastName) + "\r"
				+ " InvestOfficerFirstName="
				+ WrapString(investOfficerFirstName) + "\r"
				+ " SubmitOfficerLastName="
				+ WrapString(submitOfficerLastName) + "\r"
				+ " SubmitOfficerFirstName="
				+ WrapString(submitOfficerFirstName) + "\r"
				+ " SuspectLastName=" + WrapString(suspectLastName)
				+ "\r" + " SuspectFirstName="
				+ WrapString(suspectFirstName) + "\r"
				+ " VictimLastName=" + WrapString(victimLastName)
				+ "\r" + " VictimFirstName="
				+ WrapString(victimFirstName) + "\r" + ">"
				+ "\r");
		// The summary is appended between the QueryString tags exactly as it was built, without
		// WrapString.
		msg.append("  <QueryString>\r");
		msg.append(queryMsg.toString());
		msg.append("  </QueryString>\r");
		msg.append("</Query>\r");

		// The full message is traced before it is returned, so trace output holds every field
		// value.
		MC.Trace( CLASS + ".GenerateString():\n" + msg.toString() );
		return (msg.toString());
	}

	/**
	 * Menu text and titles both come from LNformTitles, keyed by CLASS.
	 */
	public static String GetMenuName() {
		return LNformTitles.GetMenuName( CLASS );
	}

	public static String[] GetTitles() {
		return LNformTitles.GetTitles( CLASS );
	}

	/**
	 * Adds no checks of its own and returns whatever the base class decides.
	 */
	@Override
	protected boolean IsDlgValid() {
		boolean isValid = super.IsDlgValid();

		return isValid;
	}

	/**
	 * Fills the end of all three date ranges with today's date. Month and day are formatted with
	 * Formatnn, and the year is written as the plain number from GetYear. The start dates are left
	 * blank.
	 */
	@Override
	protected void PreloadFields() {
		MC.Trace(CLASS + ".PreloadFields");

		DATE now = new DATE();

		EndSubmittedDateMM.setText(STRUTIL.Formatnn(now.GetMonth()));
		EndSubmittedDateDD.setText(STRUTIL.Formatnn(now.GetDay()));
		EndSubmittedDateCCYY.setText(now.GetYear() + "");

		EndOffenseDateMM.setText(STRUTIL.Formatnn(now.GetMonth()));
		EndOffenseDateDD.setText(STRUTIL.Formatnn(now.GetDay()));
		EndOffenseDateCCYY.setText(now.GetYear() + "");

		EndPublishedDateMM.setText(STRUTIL.Formatnn(now.GetMonth()));
		EndPublishedDateDD.setText(STRUTIL.Formatnn(now.GetDay()));
		EndPublishedDateCCYY.setText(now.GetYear() + "");
	}

	@Override
	protected void SetDestinations(String tmpMsg) {
		// tmpMsg is ignored. This form never submits to the host. When the CrimeLabTPName option
		// is not set, the default name is used as the TalonPoint destination.
		Helper.TransportInfo.SetSubmitToHost(false);
		String crimeLabTPName = UserOptions.GetParameter( "CrimeLabTPName", "MSP Crime Lab" );
		Helper.TransportInfo.SetTalonPointDests( crimeLabTPName );
	}

	/**
	 * The Integer is unboxed before it is used, so passing null throws a NullPointerException. The
	 * new form is shown with Display and returned as a WINMGR.
	 */
	public static WINMGR ShowDialog(CONFIG config, WINMGR win,
			FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {
		int SubDialog = (int) subDialog;

		TPCRIMELAB dlg = new TPCRIMELAB(config, win, helper, title, SubDialog,
				mc);

		dlg.Display();
		return (dlg);
	}
	
	/**
	 * Returns false for this option. The destination is instead set in SetDestinations.
	 */
	@Override
	protected boolean ShowTalonPointOptions() {
		return false;
	}

	/**
	 * tempStatus is always true here, so the result is exactly what super.ValidateForm() returns.
	 */
	@Override
	protected boolean ValidateForm() {
		boolean tempStatus = true;

		if (tempStatus && super.ValidateForm()) {
			return true;
		} else {
			return false;
		}
	}
}
