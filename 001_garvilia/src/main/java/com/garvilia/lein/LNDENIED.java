/*
 * Builds a form for five message kinds (query, enter, modify, cancel, supplement) and turns what
 * the user types into one message string. ShowDialog passes an int subtype; it indexes SDHeader,
 * StandardFields and REQUIRED, so it must be 0 to 4. The methods below override COMLEIN hooks.
 * CreateControls makes every widget. FillLists loads combo choices for the chosen subtype.
 * AddControls places a subtype-specific subset and registers the required fields. GenerateString
 * reads the widgets back in its own fixed order, which differs from the layout order.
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

public class LNDENIED extends COMLEIN {
	/**
	 * Key passed to LNformTitles, so the menu name and titles for this form come from the entry
	 * stored under this string.
	 */
	private static final String	CLASS				= "LNDENIED";

	/**
	 * The subtype constants double as array positions. Reordering them or inserting a new one
	 * means shifting SDHeader, StandardFields and REQUIRED in step, or each subtype picks up
	 * another subtype's header and rules.
	 */
	public static final int		QUERY_DENIED		= 0;
	public static final int		ENTER_DENIED		= 1;
	public static final int		MODIFY_DENIED		= 2;
	public static final int		CANCEL_DENIED		= 3;
	public static final int		SUPP_DENIED			= 4;

	/**
	 * Per-subtype header. AddControls passes it to LoadStandardControls, and GenerateString uses
	 * it as the output tag of the leading ORI segment, so each message opens with its subtype's
	 * header.
	 */
	private static final String	SDHeader[]			= { "NCIC.QDP.", "NCIC.EDP.", "NCIC.MDP.", "NCIC.XDP.", "NCIC.SDP." };
	/**
	 * Per-subtype count handed to LoadStandardControls along with the header; the query subtype
	 * passes 15 and every other subtype passes 9.
	 */
	private static final int	StandardFields[]	= { 15, 9, 9, 9, 9 };
	/**
	 * Per-subtype required-field lists as comma-terminated tokens. Tokens such as "NAM/1" and
	 * "ARI:" are the same key strings AddControls gives to AddLeinControl, which is how a
	 * requirement is tied to a widget. Changing a key in the layout without changing it here
	 * breaks that link.
	 */
	private static final String	REQUIRED[]			= { "ORI:1,55:1,56:1,-56:1,",
			"ORI:1,55:1,NAM/1,RAC:1,SEX:1,DOB:1,PCA:1,ARI:1,",
			"ORI:1,55:1,NAM/1,",
			"ORI:1,55:1,NAM/1,",
			"ORI:1,55:1,NAM/1," };

	/**
	 * Private, so a dialog is only built through ShowDialog, which supplies the subtype index.
	 */
	private LNDENIED(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int subDialog, MCLANG mc) {
		super(config, leinwin, helper, title, subDialog, mc);
	}

	/**
	 * Places controls into a single left column whose content depends on SubDialog. Every branch
	 * leaves one column open, and the EndColumn after the chain closes it. CurrentRequiredFields
	 * is set first, before any control is added.
	 */
	protected void AddControls() {
		CurrentRequiredFields = REQUIRED[SubDialog];
		// Only the query subtype uses the two-argument LoadStandardControls; the other four pass
		// an extra true flag.
		if (SubDialog == QUERY_DENIED) {
			LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);
		} else {
			LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);
		}
		// TOP CONTAINER
		CONTAINER Top = GetTop();
		Top.Format(16);
		// COLUMN 1 LEFT
		CONTAINER LeftCol = Top.AddContainer();
		// The column container is added to Top before the indent is applied, and StartColumn opens
		// the first group inside it.
		Top.Indent(10);
		StartColumn(LeftCol);
		// The enter subtype lays out the full record: name, demographics, two dates with pickers,
		// agency data, and paired second entries for MNU, SOC, SMT and AKA.
		if (SubDialog == ENTER_DENIED) {
			AddLeinControl(LeftCol, "Name: (L)", "NAM/1", LastName);
			AppendControl(LeftCol, ",(F)", "-NAM:f1", FirstName);
			AppendControl(LeftCol, "/(M)", "-NAM:m1", MiddleName);
			AppendControl(LeftCol, "/(S)", "-NAM:s1", Suffix);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			// EndColumn followed by StartColumn splits the column into separate groups; the name
			// row stays in a group of its own.
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "Race:", "RAC:", RAC);
			AppendControl(LeftCol, "   Sex:", "SEX:", SEX);
			LeftCol.NextLine();
			AddDate(LeftCol, "Date of Birth:", "DOB:", DOBmm, "(mm)", "-DOB:d1", DOBdd, "(dd)", "-DOB:y1", DOByyyy, "(ccyy)", DOBPicker);
			AddLeinControl(LeftCol, "State of Residence:", "SOR:", SOR);
			AppendControl(LeftCol, "   Place of Birth:", "POB:", POB);
			LeftCol.NextLine();
			AddDate(LeftCol, "Expiration Date:", "EXP:", DOEmm, "(mm)", "-DOE:d1", DOEdd, "(dd)", "-DOE:y1", DOEyyyy, "(ccyy)", DOEPicker);
			AddLeinControlLine(LeftCol, "Denying Agency:", "DNY:", DNY);
			AddLeinControlLine(LeftCol, "Prohibited Category:", "PCA:", PCA);
			AddLeinControlLine(LeftCol, "State Category:", "SPC:", SPC);
			AddLeinControlLine(LeftCol, "Agency Record Identifier:", "ARI:", ARI);
			AddLeinControlLine(LeftCol, "Orig Agency Case #:", "OCA:1", OCA);
			AddLeinControl(LeftCol, "Height:", "HGT:", HGT);
			AppendControl(LeftCol, "   Weight:", "WGT:", WGT);
			AppendControl(LeftCol, "   Eyes:", "EYE:", EYE);
			AppendControl(LeftCol, "   Hair:", "HAI:", HAI);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Misc #:", "MNU:", MNU);
			AppendControl(LeftCol, "-", "-40:", MNUText);
			AppendControl(LeftCol, "   MNU:", "MNU:2", MNU2);
			AppendControl(LeftCol, "-", "-40:2", MNUText2);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Social Security #:", "SOC:", SOC);
			AppendControl(LeftCol, "    SOC:", "-SOC:2", SOC2);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Scars/Marks/Tattoos:", "SMT:", SMT);
			AppendControl(LeftCol, "    SMT:", "-SMT:2", SMT2);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Alias", "AKA:1", AKA);
			AppendControl(LeftCol, "    AKA:", "-AKA:2", AKA2);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Relationship to Victim:", "RTV:", RTV);
			AddLeinControlLine(LeftCol, "State Statute/Subsection:", "SST:", SST);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", MIS);

		} else if (SubDialog == MODIFY_DENIED) {
			AddLabel(LeftCol, "The record to be modified must be identified by:");
			LeftCol.NextLine();
			AddLabel(LeftCol, "(NAM and NRI) or (NAM and ARI).");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "Name: (L)", "NAM/1", LastName);
			AppendControl(LeftCol, ",(F)", "-NAM:f1", FirstName);
			AppendControl(LeftCol, "/(M)", "-NAM:m1", MiddleName);
			AppendControl(LeftCol, "/(S)", "-NAM:s1", Suffix);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControlLine(LeftCol, "NICS Record Identifier:", "NRI:", NRI);
			AddLeinControlLine(LeftCol, "Agency Record Identifier::", "ARI:", ARI);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "____________ FIELDS TO MODIFY _____________");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "Race:", "RAC:", RAC);
			AppendControl(LeftCol, "   Sex:", "SEX:", SEX);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "State of Residence:", "SOR:", SOR);
			AppendControl(LeftCol, "   Place of Birth:", "POB:", POB);
			LeftCol.NextLine();
			AddDate(LeftCol, "Expiration Date:", "EXP:", DOEmm, "(mm)", "-DOE:d1", DOEdd, "(dd)", "-DOE:y1", DOEyyyy, "(ccyy)", DOEPicker);
			AddLeinControlLine(LeftCol, "Denying Agency:", "DNY:", DNY);
			AddLeinControlLine(LeftCol, "Prohibited Category:", "PCA:", PCA);
			AddLeinControlLine(LeftCol, "State Category:", "SPC:", SPC);
			AddLeinControlLine(LeftCol, "Orig Agency Case #:", "OCA:1", OCA);
			AddLeinControl(LeftCol, "Height:", "HGT:", HGT);
			AppendControl(LeftCol, "   Weight:", "WGT:", WGT);
			AppendControl(LeftCol, "   Eyes:", "EYE:", EYE);
			AppendControl(LeftCol, "   Hair:", "HAI:", HAI);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Relationship to Victim:", "RTV:", RTV);
			AddLeinControlLine(LeftCol, "State Statute/Subsection:", "SST:", SST);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", MIS);
			// Format calls bracket a separator line drawn in MainFGColor and a vertical gap, which
			// set the FROM/TO block apart from the plain fields above it.
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			// Only this branch places the second date of birth with its own picker, DOBPicker2,
			// keyed "DOB:2".
			AddDate(LeftCol, "*FROM* Date of Birth:", "DOB:", DOBmm, "(mm)", "-DOB:d1", DOBdd, "(dd)", "-DOB:y1", DOByyyy, "(ccyy)", DOBPicker);
			AddDate(LeftCol, "*TO* Date of Birth:", "DOB:2", DOBmm2, "(mm)", "-DOB:d2", DOBdd2, "(dd)", "-DOB:y2", DOByyyy2, "(ccyy)", DOBPicker2);
			AddLeinControl(LeftCol, "*FROM* Misc #:", "MNU:", MNU);
			AppendControl(LeftCol, "-", "-40:", MNUText);
			AppendControl(LeftCol, "   *TO* MNU:", "MNU:2", MNU2);
			AppendControl(LeftCol, "-", "-40:2", MNUText2);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "*FROM* Social Security #:", "SOC:", SOC);
			AppendControl(LeftCol, "   *TO* SOC:", "-SOC:2", SOC2);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "*FROM* Scars/Marks/Tattoos:", "SMT:", SMT);
			AppendControl(LeftCol, "   *TO* SMT:", "-SMT:2", SMT2);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "*FROM* Alias", "AKA:1", AKA);
			AppendControl(LeftCol, "   *TO* AKA:", "-AKA:2", AKA2);
			LeftCol.NextLine();

		} else if (SubDialog == CANCEL_DENIED) {
			AddLabel(LeftCol, "The record to be canceled must be identified by:");
			LeftCol.NextLine();
			AddLabel(LeftCol, "(NAM and NRI) or (NAM and ARI).");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "Name: (L)", "NAM/1", LastName);
			AppendControl(LeftCol, ",(F)", "-NAM:f1", FirstName);
			AppendControl(LeftCol, "/(M)", "-NAM:m1", MiddleName);
			AppendControl(LeftCol, "/(S)", "-NAM:s1", Suffix);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControlLine(LeftCol, "NICS Record Identifier:", "NRI:", NRI);
			AddLeinControlLine(LeftCol, "Agency Record Identifier:", "ARI:", ARI);

		} else if (SubDialog == QUERY_DENIED) {
			AddLeinControlLine(LeftCol, "NICS Record Identifier:", "NRI:", NRI);
			AddLeinControlLine(LeftCol, "Agency Record Identifier:", "ARI:", ARI);

		} else if (SubDialog == SUPP_DENIED) {
			AddLabel(LeftCol, "The record must be identified by:");
			LeftCol.NextLine();
			AddLabel(LeftCol, "(NAM and NRI) or (NAM and ARI).");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "Name: (L)", "NAM/1", LastName);
			AppendControl(LeftCol, ",(F)", "-NAM:f1", FirstName);
			AppendControl(LeftCol, "/(M)", "-NAM:m1", MiddleName);
			AppendControl(LeftCol, "/(S)", "-NAM:s1", Suffix);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControlLine(LeftCol, "NICS Record Identifier:", "NRI:", NRI);
			AddLeinControlLine(LeftCol, "Agency Record Identifier:", "ARI:", ARI);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "____________ Misc #: _____________");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "1", "MNU:1", MNU);
			AppendControl(LeftCol, "", "-MNU:1", MNUText);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "2", "MNU:2", MNU2);
			AppendControl(LeftCol, "", "-MNU:2", MNUText2);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "____________ Social Security #: _____________");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "1", "SOC:1", SOC);
			AppendControl(LeftCol, "2", "-SOC:2", SOC2);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "____________ Alias: _____________");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "1", "AKA:1", AKA);
			AppendControl(LeftCol, "2", "-AKA:2", AKA2);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "____________ Scars/Marks/Tatoos: _____________");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "1", "SMT:1", SMT);
			AppendControl(LeftCol, "2", "-SMT:2", SMT2);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "____________ Date of Birth: _____________");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			// Dates here use AddLeinMultipleControls, not AddDate, so the supplement layout places
			// none of the date pickers.
			AddLeinMultipleControls(LeftCol, "1", "(mm)", "DOB:1", DOBmm, "(dd)", "-DOB:d1", DOBdd, "(ccyy)", "-DOB:y1", DOByyyy);
			AddLeinMultipleControls(LeftCol, "2", "(mm)", "-DOB:2", DOBmm2, "(dd)", "-DOB:d2", DOBdd2, "(ccyy)", "-DOB:y2", DOByyyy2);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", MIS);
		}

		// Closes whichever group the chosen branch left open.
		EndColumn(LeftCol);
		// Registers the same list that was stored in CurrentRequiredFields at the start of the
		// method.
		SetRequiredFields(REQUIRED[SubDialog]);
	}

	/**
	 * Creates every widget for all subtypes, whatever the layout will show. GenerateString can
	 * then read any field without a null check, even when that field was never placed. For
	 * example, the enter branch reads DOByyyy2, which its layout does not show.
	 */
	protected void CreateControls() {
		AKA = CreateLeinText(15, 30);
		AKA2 = CreateLeinText(15, 30);
		ARI = CreateLeinText(25, 25);
		DNY = CreateLeinText(50, 50);
		DOBmm = CreateLeinText(2, 2);
		DOBdd = CreateLeinText(2, 2);
		DOByyyy = CreateLeinText(4, 4);
		DOBmm2 = CreateLeinText(2, 2);
		DOBdd2 = CreateLeinText(2, 2);
		DOByyyy2 = CreateLeinText(4, 4);
		DOEmm = CreateLeinText(2, 2);
		DOEdd = CreateLeinText(2, 2);
		DOEyyyy = CreateLeinText(4, 4);
		FirstName = CreateLeinText(10, 20);
		HGT = CreateLeinText(3);
		LastName = CreateLeinText(10, 20);
		MiddleName = CreateLeinText(10, 20);
		MIS = CreateLeinText(50, 250);
		MNUText = CreateLeinText(10, 15);
		MNUText2 = CreateLeinText(10, 15);
		NRI = CreateLeinText(10, 10);
		OCA = CreateLeinText(15);
		SOC = CreateLeinText(12);
		SOC2 = CreateLeinText(12);
		SST = CreateLeinText(50, 50);
		Suffix = CreateLeinText(3, 3);
		WGT = CreateLeinText(4);

		// Each picker is tied to its split month, day and year text fields; the month field is
		// passed in two argument positions.
		DOBPicker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, DOBmm, DOBmm, DOBdd, DOByyyy, ShowDatePicker, MC);
		DOBPicker2 = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, DOBmm2, DOBmm2, DOBdd2, DOByyyy2, ShowDatePicker, MC);
		DOEPicker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, DOEmm, DOEmm, DOEdd, DOEyyyy, ShowDatePicker, MC);

		// IND, NOA and RSH are created here and filled with yes/no choices in FillLists; none of
		// them is placed by AddControls.
		EYE = CreateLeinCombo(6);
		HAI = CreateLeinCombo(5);
		IND = CreateLeinCombo(1, 1);
		MNU = CreateLeinCombo(40);
		MNU2 = CreateLeinCombo(40);
		NOA = CreateLeinCombo(1, 1);
		PCA = CreateLeinCombo(2, 2);
		RAC = CreateLeinCombo(1, 1);
		RSH = CreateLeinCombo(1, 1);
		RTV = CreateLeinCombo(2, 2);
		SEX = CreateLeinCombo(1, 1);
		SOR = CreateLeinCombo(10);
		SPC = CreateLeinCombo(6, 6);

		// The first values are overwritten right away, so SMT and SMT2 end up backed by "smt.txt"
		// with length 10.
		String tempSMT_CHOICE = "smt60.txt";
		int smtLength = 3;
		tempSMT_CHOICE = "smt.txt";
		smtLength = 10;

		// Pop-up text fields are backed by list files named here, like the combos loaded in
		// FillLists.
		POB = CreateLeinTextPop(58, "multiple_pob58.txt");
		TTO = CreateLeinTextPop(35, 35, "tto.txt");
		TTO2 = CreateLeinTextPop(35, 35, "tto.txt");
		SMT = CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
		SMT2 = CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);

	}

	/**
	 * Loads choice lists only for the combos the current subtype uses. Combos that are not loaded
	 * stay empty. Some calls pass false as a third argument and others do not, so match the
	 * existing call when adding a list.
	 */
	protected void FillLists() {
		if (SubDialog == SUPP_DENIED) {
			LoadChoiceControl("mnu40.txt", MNU);
			LoadChoiceControl("mnu40.txt", MNU2);
			LoadChoiceControl("state10.txt", SOR, false);

		} else if ((SubDialog == ENTER_DENIED) || (SubDialog == MODIFY_DENIED)) {
			LoadChoiceControl("pcareason.txt", PCA, false);
			LoadChoiceControl("spc.txt", SPC, false);
			LoadChoiceControl("rtv.txt", RTV, false);
			LoadChoiceControl("race2.txt", RAC, false);
			LoadChoiceControl("sex2.txt", SEX);
			LoadChoiceControl("eyes6.txt", EYE);
			LoadChoiceControl("hair5.txt", HAI);
			LoadChoiceControl("mnu40.txt", MNU);
			LoadChoiceControl("mnu40.txt", MNU2);
			LoadYN1(NOA);
			LoadChoiceControl("state10.txt", SOR, false);

		} else {
			if (SubDialog == QUERY_DENIED) {
				LoadYN1(IND);
				LoadYN1(RSH);
				LoadChoiceControl("race2.txt", RAC, false);
				LoadChoiceControl("sex2.txt", SEX, false);
				LoadChoiceControl("mnu40.txt", MNU, false);
				LoadChoiceControl("state10.txt", SOR, false);
			}
		}
	}

	/**
	 * Builds the message in a StringBuffer. The first segment is always ORI, tagged with the
	 * subtype header; fixed per-subtype segments follow. Each Get helper is given a field key, an
	 * output tag and the widget or widgets to read.
	 */
	protected String GenerateString() {
		StringBuffer msg = new StringBuffer();

		// The ORI segment uses the Req variant for every subtype, and its tag is the subtype
		// header rather than a field name.
		msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));

		if (SubDialog == ENTER_DENIED) {
			// NAM-REQD GROUP
			msg.append(GetVal4Req("NAM/", LastName, ",", FirstName, " ", MiddleName, " ", Suffix));
			msg.append(GetVal("SEX:", "SEX/", SEX));
			msg.append(GetVal("RAC:", "RAC/", RAC));
			msg.append(GetDATE("DOB:", "DOB/", DOByyyy, "", DOBmm, DOBdd));
			msg.append(GetDATE("DOB:", "DOB/", DOByyyy2, "", DOBmm2, DOBdd2));
			msg.append(GetVal("SOR:", "SOR/", SOR));
			msg.append(GetDATE("EXP:", "EXP/", DOEyyyy, "", DOEmm, DOEdd));
			msg.append(GetVal("DNY:", "DNY/", DNY));
			msg.append(GetVal("PCA:", "PCA/", PCA));
			msg.append(GetVal("SPC:", "SPC/", SPC));
			msg.append(GetVal("ARI:", "ARI/", ARI));
			msg.append(GetVal("OCA:", "OCA/", OCA));
			msg.append(GetVal("HGT:", "HGT/", HGT));
			msg.append(GetVal("WGT:", "WGT/", WGT));
			msg.append(GetVal("POB:", "POB/", POB));
			msg.append(GetVal("EYE:", "EYE/", EYE));
			msg.append(GetVal("HAI:", "HAI/", HAI));
			// The fourth argument is a suffix. GetVal("-", MNUText, "") supplies the dash-joined
			// text part, and "." is appended to it, so the segment carries the combo value, then
			// the text and a closing period.
			msg.append(GetVal("MNU:", "MNU/", MNU, GetVal("-", MNUText, "") + "."));
			msg.append(GetVal("MNU:2", "MNU/", MNU2, GetVal("-", MNUText2, "") + "."));
			msg.append(GetVal("SOC:", "SOC/", SOC));
			msg.append(GetVal("-SOC:2", "SOC/", SOC2));
			msg.append(GetVal("SMT:", "SMT/", SMT));
			msg.append(GetVal("-SMT:2", "SMT/", SMT2));
			msg.append(GetVal("AKA:", "AKA/", AKA));
			msg.append(GetVal("-AKA:2", "AKA/", AKA2));
			msg.append(GetVal("RTV:", "RTV/", RTV));
			msg.append(GetVal("SST:", "SST/", SST));
			msg.append(GetVal("MIS:", "MIS/", MIS));
			msg.append(GetVal("OPR:", "OPR/", Operator));

		} else if (SubDialog == MODIFY_DENIED) {
			// NAM-REQD GROUP
			msg.append(GetVal4("NAM/", LastName, ",", FirstName, " ", MiddleName, " ", Suffix));
			msg.append(GetVal("NRI:", "NRI/", NRI));
			msg.append(GetVal("ARI:", "ARI/", ARI));
			msg.append(GetVal("SEX:", "SEX/", SEX));
			msg.append(GetVal("RAC:", "RAC/", RAC));
			// The FROM and TO dates go into one DOB segment. The second date is built with an
			// empty tag, prefixed with ";" and closed with ".", so both values share a single DOB/
			// tag.
			msg.append(GetDATE("DOB:", "DOB/", DOByyyy, "", DOBmm, DOBdd, ";" + GetDATE("DOB:", "", DOByyyy2, "", DOBmm2, DOBdd2, "") + "."));
			msg.append(GetVal("SOR:", "SOR/", SOR));
			msg.append(GetDATE("EXP:", "EXP/", DOEyyyy, "", DOEmm, DOEdd));
			msg.append(GetVal("DNY:", "DNY/", DNY));
			msg.append(GetVal("PCA:", "PCA/", PCA));
			msg.append(GetVal("SPC:", "SPC/", SPC));
			msg.append(GetVal("OCA:", "OCA/", OCA));
			msg.append(GetVal("HGT:", "HGT/", HGT));
			msg.append(GetVal("WGT:", "WGT/", WGT));
			msg.append(GetVal("POB:", "POB/", POB));
			msg.append(GetVal("EYE:", "EYE/", EYE));
			msg.append(GetVal("HAI:", "HAI/", HAI));
			// Same FROM;TO. packing for MNU, with the second pair's own text suffix nested inside
			// the second GetVal.
			msg.append(GetVal("MNU:", "MNU/", MNU, GetVal("-", MNUText, "") + ";" + GetVal("MNU:2", "", MNU2, GetVal("-", MNUText2, "")) + "."));
			// SOC, SMT and AKA repeat that pattern: the first value under the tag, then ";", the
			// second value and ".".
			msg.append(GetVal("SOC:", "SOC/", SOC, ";" + GetVal("-SOC:2", "", SOC2, "") + "."));
			msg.append(GetVal("SMT:", "SMT/", SMT, ";" + GetVal("-SMT:2", "", SMT2, "") + "."));
			msg.append(GetVal("AKA:", "AKA/", AKA, ";" + GetVal("-AKA:2", "", AKA2, "") + "."));
			msg.append(GetVal("RTV:", "RTV/", RTV));
			msg.append(GetVal("SST:", "SST/", SST));
			msg.append(GetVal("MIS:", "MIS/", MIS));
			msg.append(GetVal("OPR:", "OPR/", Operator));

		} else if (SubDialog == CANCEL_DENIED) {
			msg.append(GetVal4("NAM/", LastName, ",", FirstName, " ", MiddleName, " ", Suffix));
			msg.append(GetVal("NRI:", "NRI/", NRI));
			msg.append(GetVal("ARI:", "ARI/", ARI));
			// OPR is required here and in the query branch, optional in enter and modify, and left
			// out of the supplement message.
			msg.append(GetValReq("OPR:", "OPR/", Operator));

		} else if (SubDialog == QUERY_DENIED) {
			msg.append(GetVal("NRI:", "NRI/", NRI));
			msg.append(GetVal("ARI:", "ARI/", ARI));
			msg.append(GetValReq("OPR:", "OPR/", Operator));
			// The FOR segment joins Requester and Agency with "/" and is required only for
			// queries.
			msg.append(GetVal2Req("FOR:", "FOR/", Requester, "/", Agency));

		} else if (SubDialog == SUPP_DENIED) {
			msg.append(GetVal("NRI:", "NRI/", NRI));
			msg.append(GetVal("ARI:", "ARI/", ARI));
			msg.append(GetVal4("NAM/", LastName, ",", FirstName, " ", MiddleName, " ", Suffix));
			// In the supplement message each numbered MNU slot is its own MNU/ segment, with combo
			// and text joined by "-", unlike the ";"-packed form used by modify.
			msg.append(GetVal2("MNU:1", "MNU/", MNU, "-", MNUText));
			msg.append(GetVal2("MNU:2", "MNU/", MNU2, "-", MNUText2));
			msg.append(GetVal("SOC:1", "SOC/", SOC));
			msg.append(GetVal("-SOC:2", "SOC/", SOC2));
			msg.append(GetVal("AKA:1", "AKA/", AKA));
			msg.append(GetVal("-AKA:2", "AKA/", AKA2));
			msg.append(GetVal("SMT:1", "SMT/", SMT));
			msg.append(GetVal("-SMT:2", "SMT/", SMT2));
			msg.append(GetDATE("DOB:1", "DOB/", DOByyyy, "", DOBmm, DOBdd));
			msg.append(GetDATE("-DOB:2", "DOB/", DOByyyy2, "", DOBmm2, DOBdd2));
			msg.append(GetVal("MIS:", "MIS/", MIS));
		}

		return msg.toString();
	}

	/**
	 * Looks up the menu label for this form by its CLASS key.
	 */
	public static String GetMenuName() {
		return LNformTitles.GetMenuName(CLASS);
	}

	public static String[] GetTitles() {
		return LNformTitles.GetTitles(CLASS);
	}

	/**
	 * Left empty, so no field is prefilled for any subtype; widgets keep their created defaults.
	 */
	protected void PreloadFields() {

	}

	/**
	 * Unboxes the subtype, so a null Integer throws NullPointerException before anything is built.
	 * A value outside 0 to 4 fails when the per-subtype arrays are indexed. The new dialog is
	 * shown and returned as a WINMGR.
	 */
	public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {
		final int SubDialog = subDialog.intValue();

		LNDENIED dlg = new LNDENIED(config, leinwin, helper, title, SubDialog, mc);
		dlg.Display();
		return dlg;

	}

	/**
	 * Text widgets read by GenerateString. Names ending in 2 hold the second entry of a pair, and
	 * the mm/dd/yyyy triples are the split date parts that the pickers fill.
	 */
	private TEXTFIELD	AKA;
	private TEXTFIELD	AKA2;
	private TEXTFIELD	ARI;
	private TEXTFIELD	DNY;
	private TEXTFIELD	DOBmm;
	private TEXTFIELD	DOBdd;
	private TEXTFIELD	DOByyyy;
	private TEXTFIELD	DOBmm2;
	private TEXTFIELD	DOBdd2;
	private TEXTFIELD	DOByyyy2;
	private TEXTFIELD	DOEmm;
	private TEXTFIELD	DOEdd;
	private TEXTFIELD	DOEyyyy;
	private TEXTFIELD	FirstName;
	private TEXTFIELD	HGT;
	private TEXTFIELD	LastName;
	private TEXTFIELD	MiddleName;
	private TEXTFIELD	MIS;
	private TEXTFIELD	MNUText;
	private TEXTFIELD	MNUText2;
	private TEXTFIELD	NRI;
	private TEXTFIELD	OCA;
	private TEXTFIELD	SOC;
	private TEXTFIELD	SOC2;
	private TEXTFIELD	SST;
	private TEXTFIELD	Suffix;
	private TEXTFIELD	WGT;

	/**
	 * Combos whose choices come from the list files loaded in FillLists for the current subtype.
	 */
	private LNCOMBO		EYE;
	private LNCOMBO		HAI;
	private LNCOMBO		MNU;
	private LNCOMBO		MNU2;
	private LNCOMBO		PCA;
	private LNCOMBO		RAC;
	private LNCOMBO		RTV;
	private LNCOMBO		SEX;
	private LNCOMBO		SOR;
	private LNCOMBO		SPC;

	/**
	 * Text fields with pop-up lists backed by the files named in CreateControls.
	 */
	private LNTEXTPOP	POB;
	private LNTEXTPOP	SMT;
	private LNTEXTPOP	SMT2;
	private LNTEXTPOP	TTO;
	private LNTEXTPOP	TTO2;

	/**
	 * Pickers bound to the split date fields; AddDate places them beside their fields.
	 */
	protected JDatePickerImpl	DOBPicker;
	protected JDatePickerImpl	DOBPicker2;
	protected JDatePickerImpl	DOEPicker;

}
