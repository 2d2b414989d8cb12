/*
 * Builds one dialog that serves eight accident and incident report types, chosen by the SubDialog
 * index (0 to 7) given to the constructor. The index picks entries from four parallel constant
 * tables and selects one branch in each of the layout, list-filling and message methods, so one
 * shared pool of controls is laid out, filled and read differently per report. CreateControls
 * creates every control, and it must have run before AddControls, which dereferences them.
 * AddControls places only the controls the chosen report uses, FillLists loads the combos that
 * report shows, and GenerateString reads the current values back into carriage-return separated
 * message text. One field such as R3 means different things in different reports, so the
 * AddControls branch and the GenerateString branch for the same index must name the same controls.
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

import java.awt.TextArea;

/**
 * Subclass of COMLEIN that supplies the report-specific hooks AddControls, CreateControls,
 * FillLists, PreloadFields and GenerateString. The constructor is private and ShowDialog is the
 * only code in the class that calls it, so callers get instances through ShowDialog. Because
 * ShowDialog returns an instance as a WINMGR, the class is usable wherever a WINMGR is expected.
 */
public class LNACC extends COMLEIN {
	/**
	 * Key passed to LNformTitles by GetMenuName and GetTitles; changing this string changes which
	 * menu name and window titles are looked up for the form.
	 */
	private static final String CLASS = "LNACC";
	// SubDialog constants
	private static final int AIRCRAFT = 0;
	private static final int CHEMICAL = 1;
	private static final int HUNTING = 2;
	private static final int SCHOOL = 3;
	private static final int TRAFFIC = 4;
	private static final int WATER = 5;
	private static final int DISASTER = 6;
	private static final int FIRE = 7;
	// end SubDialog constants
	private static final String[] SDHeader = { "A ", // [AIRCRAFT]
			"A ", // [CHEMICAL]
			"A ", // [HUNTING]
			"A ", // [SCHOOL]
			"A ", // [TRAFFIC]
			"A ", // [WATER]
			"A ", // [DISASTER]
			"A ", };
	/**
	 * Default destination text per report type, copied into SendToField when the layout is built.
	 * GenerateString reads the field, not this table, so an operator's edit replaces the default.
	 * Like SDHeader, StandardFields and REQUIRED, this array has exactly one entry per SubDialog
	 * constant in the same order; for example, TRAFFIC is 4 and takes index 4 of each of the four
	 * arrays. Adding a report type means adding an entry at the same position in all four arrays
	 * and a branch in each switching method.
	 */
	private static final String[] SendTo = { "ELOP.", // [AIRCRAFT]
			"ELOP ELES ELFM ELMC MI3399800.", // [CHEMICAL]
			"ELOP MI3399800.", // [HUNTING]
			"ELOP.", // [SCHOOL]
			"ELOP MI3300901.", // [TRAFFIC]
			"ELOP MI3399800.", // [WATER]
			"ELOP ELES", // [DISASTER]
			"ELOP ELFM.", };
	/**
	 * Second argument to LoadStandardControls for each report type. All eight entries are 1, so
	 * every type passes the same value.
	 */
	private static final int[] StandardFields = { 1, // [AIRCRAFT]
			1, // [CHEMICAL]
			1, // [HUNTING]
			1, // [SCHOOL]
			1, // [TRAFFIC]
			1, // [WATER]
			1, // [DISASTER]
			1, };
	/**
	 * Required-field specification per type. AddControls stores it in CurrentRequiredFields before
	 * any control is placed and passes it to SetRequiredFields after the last one. All eight
	 * entries hold the same string, so every report type gets the same required-field rule.
	 */
	private static final String[] REQUIRED = { "ORI:1,", // [AIRCRAFT]
			"ORI:1,", // [CHEMICAL]
			"ORI:1,", // [HUNTING]
			"ORI:1,", // [SCHOOL]
			"ORI:1,", // [TRAFFIC]
			"ORI:1,", // [WATER]
			"ORI:1,", // [DISASTER]
			"ORI:1," }; // [FIRE]
	// controls
	private TEXTFIELD Auth;
	/**
	 * Labeled City or Township in the TRAFFIC layout and emitted there as CITY/TWP. In the
	 * AIRCRAFT, HUNTING, SCHOOL, WATER and FIRE reports it is the city name under the -CTY: tag.
	 */
	private TEXTFIELD City;
	private TEXTFIELD ComplaintNumber;
	private TEXTFIELD County;
	private TEXTFIELD CrewPass;
	private TEXTFIELD DistHQ;
	private TEXTFIELD IncidentDatemm;
	private TEXTFIELD IncidentDatedd;
	private TEXTFIELD IncidentDateyy;
	private TEXTFIELD IncidentTime;
	private TEXTFIELD InvestigatingDept;
	/**
	 * Shared by all eight layouts under different tags: -LOCATION: in most, -LOCATIONSB: in
	 * SCHOOL, -LOCATIONW: in WATER and -ADDRESSI: in CHEMICAL. In CHEMICAL it holds the incident
	 * address, and in DISASTER it holds the form author's address.
	 */
	private TEXTFIELD Location;
	private TEXTFIELD IntersectingRoadName;
	private TEXTFIELD NumDead;
	private TEXTFIELD NumInjured;
	/**
	 * The R fields are general-purpose text boxes whose meaning depends on the report type. R1,
	 * for example, is the registration number in AIRCRAFT, the tree/raised platform answer in
	 * HUNTING, the type of disaster in DISASTER and the FDID number in FIRE. Check both
	 * AddControls and GenerateString before giving one a new role in any report.
	 */
	private TEXTFIELD R1;
	private TEXTFIELD R2;
	private TEXTFIELD R3;
	private TEXTFIELD R4;
	private TEXTFIELD R5;
	private TEXTFIELD R6;
	private TEXTFIELD R7;
	private TEXTFIELD SeatBeltUse;
	private TEXTFIELD SectionNumber;
	private TEXTFIELD SendToField;
	private TEXTFIELD SchoolSys;
	/**
	 * Besides the township name, this field serves as the Primary Road Name in TRAFFIC (tag -SNA:)
	 * and as the Local Jurisdiction in DISASTER. CHEMICAL places it under the Township caption but
	 * emits it as CITY OR TOWNSHIP.
	 */
	private TEXTFIELD Township;
	private TEXTFIELD UD10;
	private TEXTFIELD V1Age;
	private TEXTFIELD V1NameLast;
	private TEXTFIELD V1NameFirst;
	private TEXTFIELD V1NameMiddle;
	private TEXTFIELD V1NameSuffix;
	private TEXTFIELD V1DOBmm;
	private TEXTFIELD V1DOBdd;
	private TEXTFIELD V1DOByy;
	private TEXTFIELD V1Address;
	private TEXTFIELD V1City;
	/**
	 * V11, V21 and V31 change role between reports. V11 is the injury extent or type of victim 1
	 * in HUNTING and FIRE, but victim 1's zip code in TRAFFIC. V31 is the injury type in AIRCRAFT
	 * and FIRE, and victim 3's zip code in TRAFFIC. V21 follows the same pattern for victim 2 in
	 * FIRE and TRAFFIC.
	 */
	private TEXTFIELD V11;
	private TEXTFIELD V13;
	private TEXTFIELD V14;
	private TEXTFIELD V2Age;
	private TEXTFIELD V2NameLast;
	private TEXTFIELD V2NameFirst;
	private TEXTFIELD V2NameMiddle;
	private TEXTFIELD V2NameSuffix;
	private TEXTFIELD V2DOBmm;
	private TEXTFIELD V2DOBdd;
	private TEXTFIELD V2DOByy;
	private TEXTFIELD V2Address;
	private TEXTFIELD V2City;
	private TEXTFIELD V21;
	private TEXTFIELD V23;
	private TEXTFIELD V24;
	private TEXTFIELD V3Age;
	private TEXTFIELD V3NameLast;
	private TEXTFIELD V3NameFirst;
	private TEXTFIELD V3NameMiddle;
	private TEXTFIELD V3NameSuffix;
	private TEXTFIELD V3DOBmm;
	private TEXTFIELD V3DOBdd;
	private TEXTFIELD V3DOByy;
	private TEXTFIELD V3Address;
	private TEXTFIELD V3City;
	private TEXTFIELD V31;
	private TEXTFIELD V33;
	private TEXTFIELD V34;
	private TEXTFIELD V4NameLast;
	private TEXTFIELD V4NameFirst;
	private TEXTFIELD V4NameMiddle;
	private TEXTFIELD V4NameSuffix;
	private TEXTFIELD V4DOBmm;
	private TEXTFIELD V4DOBdd;
	private TEXTFIELD V4DOByy;
	private TEXTFIELD V4Address;
	private TEXTFIELD V4City;
	/**
	 * R31 to R39 and R10 to R26 are created wider than R1 to R7: 20 and 100 rather than 10 and 15
	 * in CreateLeinText. They hold the long descriptive answers of CHEMICAL and DISASTER, plus
	 * TRAFFIC's EMS times (R16, R17) and per-victim vehicle descriptions (R18 to R20).
	 */
	private TEXTFIELD R31;
	private TEXTFIELD R32;
	private TEXTFIELD R33;
	private TEXTFIELD R34;
	private TEXTFIELD R35;
	private TEXTFIELD R36;
	private TEXTFIELD R37;
	private TEXTFIELD R38;
	private TEXTFIELD R39;
	private TEXTFIELD R10;
	private TEXTFIELD R11;
	private TEXTFIELD R12;
	private TEXTFIELD R13;
	private TEXTFIELD R14;
	private TEXTFIELD R15;
	private TEXTFIELD R16;
	private TEXTFIELD R17;
	private TEXTFIELD R18;
	private TEXTFIELD R19;
	private TEXTFIELD R20;
	private TEXTFIELD R21;
	private TEXTFIELD R22;
	private TEXTFIELD R23;
	private TEXTFIELD R24;
	private TEXTFIELD R25;
	private TEXTFIELD R26;
	/**
	 * Posted speed limits of the primary and intersecting roads; only the TRAFFIC layout and the
	 * TRAFFIC message branch use them.
	 */
	private TEXTFIELD Speed1;
	private TEXTFIELD Speed2;
	/**
	 * An AWT TextArea rather than a TEXTFIELD, so the synopsis can span several lines. Six report
	 * types place it with the -SYNOPSIS: tag; TRAFFIC and DISASTER do not. GenerateString emits it
	 * as INCIDENT SYNOPSIS, or as INCIDENT DESCRIPTION in CHEMICAL.
	 */
	private TextArea IncidentSynopsis;
	/**
	 * CrashType, Traffic and Traffic2 are filled from list files in FillLists only when SubDialog
	 * is TRAFFIC, and TRAFFIC is also the only layout that places them.
	 */
	private LNCOMBO CrashType;
	private LNCOMBO Traffic;
	private LNCOMBO Traffic2;
	/**
	 * State combos for each person; FillLists loads them through LoadStates with false, and only
	 * in TRAFFIC.
	 */
	private LNCOMBO V1State;
	private LNCOMBO V2State;
	private LNCOMBO V3State;
	private LNCOMBO V4State;
	/**
	 * Sex combos, created one character wide and filled from sex2.txt in the TRAFFIC branch of
	 * FillLists.
	 */
	private LNCOMBO V1Sex;
	private LNCOMBO V2Sex;
	private LNCOMBO V3Sex;
	/**
	 * V12, V22 and V32 are person-type combos loaded from accvtype.txt. V15 to V18, V25 to V28 and
	 * V35 to V38 are Y/N combos for relatives notified, alcohol/drug, restraint and airbag for
	 * each TRAFFIC victim. V15 and V16 also serve as the smoke detector present and operable
	 * questions in FIRE.
	 */
	private LNCOMBO V12;
	private LNCOMBO V15;
	private LNCOMBO V16;
	private LNCOMBO V17;
	private LNCOMBO V18;
	private LNCOMBO V22;
	private LNCOMBO V25;
	private LNCOMBO V26;
	private LNCOMBO V27;
	private LNCOMBO V28;
	private LNCOMBO V32;
	private LNCOMBO V35;
	private LNCOMBO V36;
	private LNCOMBO V37;
	private LNCOMBO V38;
	/**
	 * Y/N combos whose question depends on the report. For example, Y1 is the notification
	 * question in AIRCRAFT, Drinking Involved in SCHOOL and Sheriff Notified in WATER. Each report
	 * that places a Y combo loads it with LoadYN1 in its own FillLists block.
	 */
	private LNCOMBO Y1;
	private LNCOMBO Y2;
	private LNCOMBO Y3;
	private LNCOMBO Y4;
	/**
	 * Plain CHOICE controls, not LNCOMBO. They receive their items directly in FillLists and only
	 * for CHEMICAL: C1 offers initial report or follow up, C2 transportation or fixed site, and C3
	 * yes, no or unknown.
	 */
	private CHOICE C1;
	private CHOICE C2;
	private CHOICE C3;
	/**
	 * Road surface, alignment and profile boxes for the primary road; the set with suffix 2
	 * mirrors them for the intersecting road. All are created unchecked, and only TRAFFIC places
	 * and emits them.
	 */
	private SCCHECKBOX Concrete;
	private SCCHECKBOX Gravel;
	private SCCHECKBOX Straight;
	private SCCHECKBOX Hillcrest;
	private SCCHECKBOX Grade;
	private SCCHECKBOX Blacktop;
	private SCCHECKBOX Dirt;
	private SCCHECKBOX Curve;
	private SCCHECKBOX Level;
	private SCCHECKBOX Concrete2;
	private SCCHECKBOX Gravel2;
	private SCCHECKBOX Straight2;
	private SCCHECKBOX Hillcrest2;
	private SCCHECKBOX Grade2;
	private SCCHECKBOX Blacktop2;
	private SCCHECKBOX Dirt2;
	private SCCHECKBOX Curve2;
	private SCCHECKBOX Level2;
	/**
	 * Date pickers that pair with the split month/day/year text fields. Each is built in
	 * CreateControls around its fields and passed to AddDate together with those same fields.
	 */
	protected JDatePickerImpl IncidentDatePicker;
	protected JDatePickerImpl V1DOBPicker;
	protected JDatePickerImpl V2DOBPicker;
	protected JDatePickerImpl V3DOBPicker;
	protected JDatePickerImpl V4DOBPicker;

	/**
	 * Only forwards to COMLEIN. The SubDialog index given here is what every later method branches
	 * on, and it must lie between 0 and 7 for the table lookups in AddControls and GenerateString
	 * to succeed.
	 */
	private LNACC(CONFIG cfg, WINMGR leinwin, FORMHELPER helper, String FormLabel, int SubDialog, MCLANG mc) {
		super(cfg, leinwin, helper, FormLabel, SubDialog, mc);
	}

	/**
	 * Override: Add controls appropriate to dialog.
	 */
	protected void AddControls() {
		// Lays out the chosen report inside one column container, LeftCol, nested in the top
		// container. It places, in this order: the required-field string and standard controls,
		// the Send To and incident date/time rows shared by all types, exactly one branch per
		// SubDialog, and finally the column close and SetRequiredFields call. An index outside 0
		// to 7 fails at the first table lookup with an ArrayIndexOutOfBoundsException.
		CONTAINER LeftCol, Top;
		CurrentRequiredFields = REQUIRED[SubDialog];
		// LoadStandardControls receives this type's header text and StandardFields value before
		// any report-specific control is placed.
		LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);
		Top = GetTop();
		Top.Format(16);
		// LeftCol is created inside Top, and Top is indented by 10 before any rows are added to
		// LeftCol.
		LeftCol = Top.AddContainer();
		Top.Indent(10);
		// StartColumn and EndColumn are used in pairs. Branches that split the form into several
		// groups close one group with EndColumn before opening the next, and the EndColumn after
		// the branch chain closes whichever group is still open. Keep the pairing when adding a
		// group.
		StartColumn(LeftCol);
		AddLeinControlLine(LeftCol, "Send To: ", "-SendTo:", SendToField);
		// Seeds the field from SendTo for the chosen type each time AddControls runs, replacing
		// any text the field held. GenerateString later reads the field's current text.
		SendToField.setText(SendTo[SubDialog]);
		// The incident date is split into mm, dd and ccyy fields, each with its own tag and hint
		// caption, plus the picker built over those same fields in CreateControls.
		AddDate(LeftCol, "Incident Date:", "-DATE:", IncidentDatemm, "(mm)", "-DATE:", IncidentDatedd, "(dd)", "-DATE:",
				IncidentDateyy, "(ccyy)", IncidentDatePicker);
		AddLeinControlLine(LeftCol, "Incident Time:", "-TIME:", IncidentTime);
		// Aircraft layout: location block, aircraft block, three person blocks (owner, pilot and
		// victim) built on the V1, V2 and V3 name/DOB/address fields, then injury and incident
		// rows. The AIRCRAFT message branch emits the same three sets as OWNER, PILOT and VICTIM.
		if (SubDialog == AIRCRAFT) {
			AddLeinControl(LeftCol, "Location:", "-LOCATION:", Location);
			AppendControl(LeftCol, "Section Number:", "-FREE:", SectionNumber);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Township:", "-TOWN:", Township);
			AppendControl(LeftCol, "County:", "-COU:", County);
			AppendControl(LeftCol, "City:", "-CTY:", City);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Aircraft Type:", "-FREE:", R3);
			AppendControl(LeftCol, "Registration #:", "-FREE:", R1);
			AppendControl(LeftCol, "# on Board:", "-FREE:", R2);
			LeftCol.NextLine(6);
			EndColumn(LeftCol);
			// The four steps Format(2048), AddLine painted in MainFGColor, NextLine(5) and
			// Format(4096) recur throughout as the section separator. Keep them together and in
			// this order when adding or moving a section.
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			StartColumn(LeftCol);
			// AddLeinName receives the section caption, a person-number tag (-1:1, -1:2, -1:3) and
			// the four name parts. Later persons' DOB and address tags carry the same digit, for
			// example -DOB:2 and -ADR:2. For the first person here, the month and address tags
			// have no digit, while the day and year tags use d1 and y1.
			AddLeinName(LeftCol, "Owner", "-1:1", V1NameLast, V1NameFirst, V1NameMiddle, V1NameSuffix);
			AddDate(LeftCol, "          DOB:", "-DOB:", V1DOBmm, "(mm)", "-DOB:d1", V1DOBdd, "(dd)", "-DOB:y1",
					V1DOByy, "(ccyy)", V1DOBPicker);
			AddLeinControlLine(LeftCol, "          Address:", "-ADR:", V1Address);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Pilot", "-1:2", V2NameLast, V2NameFirst, V2NameMiddle, V2NameSuffix);
			AddDate(LeftCol, "          DOB:", "-DOB:2", V2DOBmm, "(mm)", "-DOB:d2", V2DOBdd, "(dd)", "-DOB:y2",
					V2DOByy, "(ccyy)", V2DOBPicker);
			AddLeinControlLine(LeftCol, "          Address:", "-ADR:2", V2Address);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Victim", "-1:3", V3NameLast, V3NameFirst, V3NameMiddle, V3NameSuffix);
			AddDate(LeftCol, "          DOB:", "-DOB:3", V3DOBmm, "(mm)", "-DOB:d3", V3DOBdd, "(dd)", "-DOB:y3",
					V3DOByy, "(ccyy)", V3DOBPicker);
			AddLeinControlLine(LeftCol, "          Address:", "-ADR:3", V3Address);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			EndColumn(LeftCol);
			// The last group of the aircraft form holds injury, crew/passenger, synopsis, damage,
			// notification, department, complaint number and Auth. The EndColumn after the branch
			// chain closes it.
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "Type of Injury:", "-INJURY:", V31);
			AppendControl(LeftCol, "Crew/Passenger:", "-FREE:", CrewPass);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Incident Synopsis:", "-SYNOPSIS:", IncidentSynopsis);
			AddLeinControl(LeftCol, "Damage Assessment:", "-FREE:", R4);
			AppendControl(LeftCol, "FAA Notified:", "-FREE:", Y1);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Investigating Dept.:", "-FREE:", InvestigatingDept);
			AppendControl(LeftCol, "Complaint #:", "-FREE:", ComplaintNumber);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Auth:", "-FREE:", Auth);
		} else if (SubDialog == CHEMICAL) {
			// R3 and R4 are the reporter and phone number here. In AIRCRAFT the same fields are
			// the aircraft type and damage assessment, and in FIRE they are buildings and area
			// involved.
			AddLeinControl(LeftCol, "Reported By:", "-1:", R3);
			AppendControl(LeftCol, "Phone Number:", "-84:", R4);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Initial Report/Follow Up:", "-INITIAL:", C1);
			AddLeinControlLine(LeftCol, "Incident Synopsis:", "-SYNOPSIS:", IncidentSynopsis);
			AddLeinControl(LeftCol, "Transp/Fixed Site:", "-FREE:", C2);
			AppendControl(LeftCol, "Facility/Carrier:", "-CARRIERI:", R5);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Contact:", "-CARRIERC:", R6);
			AppendControl(LeftCol, "Phone #:", "-84:", R7);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Address:", "-ADDRESSI:", Location);
			AppendControl(LeftCol, "Township:", "-FREE:", Township);
			AppendControl(LeftCol, "County:", "-COU:", County);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Type:", "-FREE:", R31);
			AppendControl(LeftCol, "Released Info:", "-FREE:", R32);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Class:", "-FREE:", R33);
			AppendControl(LeftCol, "Incident Status:", "-FREE:", R34);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Prot. Action Recommendation:", "-FREE:", R35);
			AppendControl(LeftCol, "Prot. Action Status:", "-FREE:", R36);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "# of Injuries:", "-FREE:", R37);
			AppendControl(LeftCol, "# of Deaths:", "-FREE:", R38);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Material Name:", "-MATERIAL:", R39);
			AppendControl(LeftCol, "Material State:", "-FREE:", R10);
			LeftCol.NextLine();
			// C3 gets its own row. Its yes/no/unknown items are added in the CHEMICAL block of
			// FillLists.
			AddLeinControlLine(LeftCol, "Extremely Hazardous Mat.:", "-HAZARDOUS:", C3);
			AddLeinControl(LeftCol, "Amt. of Material Released:", "-FREE:", R11);
			AppendControl(LeftCol, "Duration of Release:", "-FREE:", R12);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Total Amt. Possible:", "-FREE:", R13);
			AppendControl(LeftCol, "Other Chemicals Involved:", "-OTHERCHEM:", R14);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Health Risks or Precautions:", "-HEALTHRISKS:", R15);
			AppendControl(LeftCol, "EMT Recommended:", "-EMT:", R16);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Wind Direction (From):", "-FREE:", R17);
			AppendControl(LeftCol, "Wind Speed:", "-FREE:", R18);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Air Temp (F):", "-FREE:", R19);
			AppendControl(LeftCol, "Weather:", "-FREE:", R20);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Area of Release:", "-FREE:", R21);
			AppendControl(LeftCol, "Release Impact:", "-FREE:", R22);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Spc. Pops. of Concern:", "-FREE:", R23);
			AppendControl(LeftCol, "Response Status:", "-FREE:", R24);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Investigating Dept:", "-FREE:", InvestigatingDept);
			AppendControl(LeftCol, "Phone #:", "-FREE:", R25);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Agencies Notified:", "-AGENCIESNOTIFIED:", R26);
			AddLeinControlLine(LeftCol, "Auth:", "-FREE:", Auth);
		} else if (SubDialog == HUNTING) {
			AddLeinControl(LeftCol, "Location:", "-LOCATION:", Location);
			AppendControl(LeftCol, "Section Number:", "-FREE:", SectionNumber);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Township:", "-FREE:", Township);
			AppendControl(LeftCol, "County:", "-COU:", County);
			AppendControl(LeftCol, "City:", "-CTY:", City);
			LeftCol.NextLine();
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Victim", "-1:1", V1NameLast, V1NameFirst, V1NameMiddle, V1NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:", V1DOBmm, "(mm)", "-DOB:d1", V1DOBdd, "(dd)", "-DOB:y1", V1DOByy, "(ccyy)",
					V1DOBPicker);
			AddLeinControlLine(LeftCol, "Address:", "-ADR:", V1Address);
			AddLeinControlLine(LeftCol, "Extent of Injury:", "-INJURY:", V11);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Shooter", "-1:2", V2NameLast, V2NameFirst, V2NameMiddle, V2NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:2", V2DOBmm, "(mm)", "-DOB:d2", V2DOBdd, "(dd)", "-DOB:y2", V2DOByy,
					"(ccyy)", V2DOBPicker);
			AddLeinControlLine(LeftCol, "Address:", "-ADR:2", V2Address);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinControlLine(LeftCol, "Incident Synopsis:", "-SYNOPSIS:", IncidentSynopsis);
			AddLeinControl(LeftCol, "Tree/Raised Platform:", "-FREE:", R1);
			AppendControl(LeftCol, "Relatives Notified:", "-FREE:", Y1);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Victim Removed To:", "-FREE:", R2);
			AppendControl(LeftCol, "Investigating Dept.:", "-FREE:", InvestigatingDept);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Incident #:", "-FREE:", ComplaintNumber);
			AddLeinControlLine(LeftCol, "Auth:", "-FREE:", Auth);
		} else if (SubDialog == SCHOOL) {
			AddLeinControl(LeftCol, "Location:", "-LOCATIONSB:", Location);
			AppendControl(LeftCol, "Section Number:", "-FREE:", SectionNumber);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Township:", "-FREE:", Township);
			AppendControl(LeftCol, "County:", "-COU:", County);
			AppendControl(LeftCol, "City:", "-CTY:", City);
			LeftCol.NextLine();
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinControl(LeftCol, "# of Injured:", "-FREE:", NumInjured);
			AppendControl(LeftCol, "# of Dead:", "-FREE:", NumDead);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "School System:", "-FREE:", SchoolSys);
			AddLeinControlLine(LeftCol, "Incident Synopsis:", "-SYNOPSIS:", IncidentSynopsis);
			AddLeinControl(LeftCol, "Drinking Involved:", "-DRINKING:", Y1);
			AppendControl(LeftCol, "Seat Belt Usage:", "-SEATBELT:", SeatBeltUse);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Investigating Dept.:", "-FREE:", InvestigatingDept);
			AddLeinControlLine(LeftCol, "Auth:", "-FREE:", Auth);
		} else if (SubDialog == TRAFFIC) {
			AddLeinControl(LeftCol, "Related UD-10 Form #:", "-FREE:", UD10);
			AppendControl(LeftCol, "Investigating Dept.:", "-FREE:", InvestigatingDept);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Complaint #:", "-FREE:", ComplaintNumber);
			AppendControl(LeftCol, "Type of Crash:", "-CRASH:", CrashType);
			LeftCol.NextLine();
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinControlLine(LeftCol, "Location:", "-LOCATION:", Location);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControl(LeftCol, "City or Township:", "-CTY:", City);
			AddLeinControl(LeftCol, "County:", "-COU:", County);
			LeftCol.NextLine();
			// Township holds the primary road name in this report, and GenerateString emits it as
			// PRIMARY ROAD NAME.
			AddLeinControl(LeftCol, "Primary Road Name:", "-SNA:", Township);
			AddLeinControl(LeftCol, "Intersecting Road Name:", "-FREE:", IntersectingRoadName);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Primary Road Posted Speed Limit:", "-FREE:", Speed1);
			AddLeinControl(LeftCol, "Intersecting Road Posted Speed Limit:", "-FREE:", Speed2);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Primary Road Traffic Control Device:", "-FREE:", Traffic);
			AddLeinControl(LeftCol, "Intersecting Road Traffic Control Device:", "-FREE:", Traffic2);
			LeftCol.NextLine();
			AddLabel(LeftCol, "Primary Roadway (Select all that apply):");
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "Intersecting Roadway (Select all that apply):");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			// Each row places the primary-road boxes, a second caption, then the intersecting-road
			// boxes. SkipColumn fills the slot of a missing box so both halves start at the same
			// column: surface has four boxes, alignment three plus one skip, and profile two plus
			// two skips.
			AddLabel(LeftCol, "    SURFACE:  ");
			LeftCol.Add(Concrete);
			LeftCol.Add(Blacktop);
			LeftCol.Add(Gravel);
			LeftCol.Add(Dirt);
			AddLabel(LeftCol, "              SURFACE:  ");
			LeftCol.Add(Concrete2);
			LeftCol.Add(Blacktop2);
			LeftCol.Add(Gravel2);
			LeftCol.Add(Dirt2);
			LeftCol.NextLine();
			AddLabel(LeftCol, "    ALIGNMENT:  ");
			LeftCol.Add(Straight);
			LeftCol.Add(Curve);
			LeftCol.Add(Hillcrest);
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "              ALIGNMENT:  ");
			LeftCol.Add(Straight2);
			LeftCol.Add(Curve2);
			LeftCol.Add(Hillcrest2);
			LeftCol.NextLine();
			AddLabel(LeftCol, "    PROFILE:  ");
			LeftCol.Add(Level);
			LeftCol.Add(Grade);
			LeftCol.SkipColumn();
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "              PROFILE:  ");
			LeftCol.Add(Level2);
			LeftCol.Add(Grade2);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			StartColumn(LeftCol);
			AddLeinControlLine(LeftCol, "Crash Involved Alcohol or Drugs:", "-FREE:", Y1);
			AddLeinControl(LeftCol, "Time EMS Dispatched:", "-FREE:", R16);
			AppendControl(LeftCol, "Time EMS Arrived:", "-FREE:", R17);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			StartColumn(LeftCol);
			// Each victim block holds name, DOB with picker, age and sex, address/city/state/zip,
			// person type, date and time of death, four Y/N combos, and a vehicle description in
			// R18, R19 or R20 for victims 1, 2 and 3.
			AddLeinName(LeftCol, "Victim #1 ", "-1:1", V1NameLast, V1NameFirst, V1NameMiddle, V1NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:", V1DOBmm, "(mm)", "-DOB:d1", V1DOBdd, "(dd)", "-DOB:y1", V1DOByy, "(ccyy)",
					V1DOBPicker);
			AddLeinControl(LeftCol, "Age:", "-AGE:", V1Age);
			AppendControl(LeftCol, "Sex:", "-SEX:", V1Sex);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Address:", "-ADR:", V1Address);
			AppendControl(LeftCol, "City:", "-CITY:", V1City);
			AppendControl(LeftCol, "State:", "-STATE:", V1State);
			AppendControl(LeftCol, "Zip:", "-ZIP:", V11);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Person Type:", "-FREE:", V12);
			AppendControl(LeftCol, "Date of Death:", "-FREE:", V13);
			AppendControl(LeftCol, "Time:", "-FREE:", V14);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Relatives Notified:", "-FREE:", V15);
			AppendControl(LeftCol, "    Alcohol/Drug:", "-FREE:", V16);
			AppendControl(LeftCol, "    Restraint:", "-FREE:", V17);
			AppendControl(LeftCol, "    Airbag:", "-FREE:", V18);
			LeftCol.NextLine(6);
			AddLeinControlLine(LeftCol, "Vehicle Year/Make/Model:", "-FREE:", R18);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Victim #2 ", "-1:2", V2NameLast, V2NameFirst, V2NameMiddle, V2NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:2", V2DOBmm, "(mm)", "-DOB:d2", V2DOBdd, "(dd)", "-DOB:y2", V2DOByy, "(ccyy)",
					V2DOBPicker);
			AddLeinControl(LeftCol, "Age:", "-AGE:2", V2Age);
			AppendControl(LeftCol, "Sex:", "-SEX:2", V2Sex);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Address:", "-ADR:2", V2Address);
			AppendControl(LeftCol, "City:", "-CITY:", V2City);
			AppendControl(LeftCol, "State:", "-STATE:", V2State);
			AppendControl(LeftCol, "Zip:", "-ZIP:2", V21);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Person Type:", "-FREE:", V22);
			AppendControl(LeftCol, "Date of Death:", "-FREE:", V23);
			AppendControl(LeftCol, "Time:", "-FREE:", V24);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Relatives Notified:", "-FREE:", V25);
			AppendControl(LeftCol, "    Alcohol/Drug:", "-FREE:", V26);
			AppendControl(LeftCol, "    Restraint:", "-FREE:", V27);
			AppendControl(LeftCol, "    Airbag:", "-FREE:", V28);
			LeftCol.NextLine(6);
			AddLeinControlLine(LeftCol, "Vehicle Year/Make/Model:", "-FREE:", R19);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Victim #3 ", "-1:3", V3NameLast, V3NameFirst, V3NameMiddle, V3NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:3", V3DOBmm, "(mm)", "-DOB:d3", V3DOBdd, "(dd)", "-DOB:y3", V3DOByy, "(ccyy)",
					V3DOBPicker);
			AddLeinControl(LeftCol, "Age:", "-AGE:3", V3Age);
			AppendControl(LeftCol, "Sex:", "-SEX:3", V3Sex);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Address:", "-ADR:3", V3Address);
			AppendControl(LeftCol, "City:", "-CITY:", V3City);
			AppendControl(LeftCol, "State:", "-STATE:", V3State);
			AppendControl(LeftCol, "Zip:", "-ZIP:3", V31);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Person Type:", "-FREE:", V32);
			AppendControl(LeftCol, "Date of Death:", "-FREE:", V33);
			AppendControl(LeftCol, "Time:", "-FREE:", V34);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Relatives Notified:", "-FREE:", V35);
			AppendControl(LeftCol, "    Alcohol/Drug:", "-FREE:", V36);
			AppendControl(LeftCol, "    Restraint:", "-FREE:", V37);
			AppendControl(LeftCol, "    Airbag:", "-FREE:", V38);
			LeftCol.NextLine(6);
			AddLeinControlLine(LeftCol, "Vehicle Year/Make/Model:", "-FREE:", R20);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			// Auth is captioned Opr in this report, and the TRAFFIC message branch emits it as OPR
			// instead of AUTH.
			AddLeinControlLine(LeftCol, "Opr:", "-FREE:", Auth);
			EndColumn(LeftCol);
			// The last group holds fixed reminder labels that appear only on screen.
			// GenerateString never emits them, so editing this text does not change the sent
			// message.
			StartColumn(LeftCol);
			LeftCol.NextLine();
			AddLabel(LeftCol, "REMINDER- STATUTE 257.625A(10) REQUIRES THAT BLOOD SAMPLES BE TAKEN AND");
			LeftCol.NextLine();
			AddLabel(LeftCol, "TESTED FOR ALL DECEASED DRIVERS.");
			LeftCol.NextLine();
			AddLabel(LeftCol, "PLEASE FORWARD THE INITIAL UD-10 REPORT AND RELATED INVESTIGATIVE REPORTS");
			LeftCol.NextLine();
			AddLabel(LeftCol, "WITHIN 10 DAYS OR AS SOON AS PRACTICAL TO:");
			LeftCol.NextLine();
			AddLabel(LeftCol, "MICHIGAN STATE POLICE, CRIMINAL JUSTICE INFORMATION CENTER");
			LeftCol.NextLine();
			AddLabel(LeftCol, "DO NOT UNDULY DELAY SUBMISSION OF THESE INITIAL REPORTS PENDING BLOOD TESTS");
			LeftCol.NextLine();
			AddLabel(LeftCol, "OR PROSECUTION. SEND ADDITIONAL REPORTS WHEN AVAILABLE. THANK YOU.");
			LeftCol.NextLine();
			AddLabel(LeftCol, "TO REPORT ALCOHOL/DRUG TEST RESULTS, PLEASE PHONE FARS UNIT 517-284-3043 OR 517-284-3040");
			LeftCol.NextLine();
		} else if (SubDialog == WATER) {
			AddLeinControl(LeftCol, "Location:", "-LOCATIONW:", Location);
			AppendControl(LeftCol, "Section Number:", "-FREE:", SectionNumber);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Township:", "-FREE:", Township);
			AppendControl(LeftCol, "County:", "-COU:", County);
			AppendControl(LeftCol, "City:", "-CTY:", City);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Victim", "-1:1", V1NameLast, V1NameFirst, V1NameMiddle, V1NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:", V1DOBmm, "(mm)", "-DOB:d1", V1DOBdd, "(dd)", "-DOB:y1", V1DOByy, "(ccyy)",
					V1DOBPicker);
			AddLeinControlLine(LeftCol, "Address:", "-ADR:1", V1Address);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Victim", "-1:2", V2NameLast, V2NameFirst, V2NameMiddle, V2NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:2", V2DOBmm, "(mm)", "-DOB:d2", V2DOBdd, "(dd)", "-DOB:y2", V2DOByy, "(ccyy)",
					V2DOBPicker);
			AddLeinControlLine(LeftCol, "Address:", "-ADR:2", V2Address);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Others Involved #1", "-1:3", V3NameLast, V3NameFirst, V3NameMiddle, V3NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:3", V3DOBmm, "(mm)", "-DOB:d3", V3DOBdd, "(dd)", "-DOB:y3", V3DOByy, "(ccyy)",
					V3DOBPicker);
			AddLeinControlLine(LeftCol, "Address:", "-ADR:3", V3Address);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Others Involved #2", "-1:4", V4NameLast, V4NameFirst, V4NameMiddle, V4NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:4", V4DOBmm, "(mm)", "-DOB:d4", V4DOBdd, "(dd)", "-DOB:y4", V4DOByy, "(ccyy)",
					V4DOBPicker);
			AddLeinControlLine(LeftCol, "Address:", "-ADR:4", V4Address);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinControlLine(LeftCol, "Incident Synopsis:", "-SYNOPSIS:", IncidentSynopsis);
			AddLeinControl(LeftCol, "Relatives Notified:", "-FREE:", Y2);
			AppendControl(LeftCol, "Sheriff Notified:", "-FREE:", Y1);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Investigating Dept.:", "-FREE:", InvestigatingDept);
			AppendControl(LeftCol, "Complaint #:", "-FREE:", ComplaintNumber);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Auth:", "-FREE:", Auth);
		} else if (SubDialog == DISASTER) {
			AddLeinControl(LeftCol, "Dist.HQ:", "-FREE:", DistHQ);
			AppendControl(LeftCol, "Local Jurisdiction:", "-JURISDICTION:", Township);
			AppendControl(LeftCol, "County:", "-COU:", County);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Form Completed By:", "-R3:", R3);
			AppendControl(LeftCol, "Phone Number:", "-84:", R5);
			AppendControl(LeftCol, "Title:", "-FREE:", R4);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Address:", "-LOCATION:", Location);
			AddLeinControl(LeftCol, "Report Date:", "-FREE:", R6);
			AppendControl(LeftCol, "Report Time:", "-FREE:", R7);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Type of Disaster:", "-DISASTER:", R1);
			AddLeinControl(LeftCol, "Describe the Area Affected:", "-AREAAFFECTED:", R31);
			AppendControl(LeftCol, "Describe Road Conditions:", "-ROAD:", R32);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Est. # of Deaths:", "-FREE:", R33);
			AppendControl(LeftCol, "Est. # of Injuries:", "-FREE:", R34);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Est. # of Stranded:", "-FREE:", R35);
			AppendControl(LeftCol, "Est. # Needing Shelter:", "-FREE:", R36);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Est. # of Homes Damaged:", "-FREE:", R37);
			AppendControl(LeftCol, "Est. # of Homes Destroyed:", "-FREE:", R38);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Est. # of Businessed Dmg:", "-FREE:", R39);
			AppendControl(LeftCol, "Est. # of Bus. Destroyed:", "-FREE:", R10);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Damage to Public Buildings:", "-DAMAGEB:", R11);
			AppendControl(LeftCol, "Damage to Utility Systems:", "-DAMAGEU:", R12);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Local Actions:", "-ACTIONS:", R13);
			AppendControl(LeftCol, "Outside Assistance:", "-ASSISTANCE:", R14);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "State of Emergency?:", "-FREE:", R15);
			AddLeinControl(LeftCol, "Submitted By:", "-R16:", R16);
			AppendControl(LeftCol, "Phone Number:", "-84:", R17);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Auth:", "-FREE:", Auth);
		} else if (SubDialog == FIRE) { // FIRE
			AddLeinControl(LeftCol, "Location:", "-LOCATION:", Location);
			AppendControl(LeftCol, "Section Number:", "-FREE:", SectionNumber);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Township:", "-FREE:", Township);
			AppendControl(LeftCol, "County:", "-COU:", County);
			AppendControl(LeftCol, "City:", "-CTY:", City);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Buildings Involved:", "-BUILDINGS:", R3);
			AddLeinControlLine(LeftCol, "Area Involved:", "-AREAS:", R4);
			AddLeinControlLine(LeftCol, "Damage Estimate:", "-DAMAGE:", R5);
			AddLeinControl(LeftCol, "Responding Agency:", "-FREE:", R6);
			AppendControl(LeftCol, "FDID #:", "-FREE:", R1);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "FD Incident #:", "-FREE:", R2);
			AppendControl(LeftCol, "Equipment Type:", "-EQUIPTMENT:", R7);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Victim #1", "-1:1", V1NameLast, V1NameFirst, V1NameMiddle, V1NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:1", V1DOBmm, "(mm)", "-DOB:d1", V1DOBdd, "(dd)", "-DOB:y1", V1DOByy, "(ccyy)",
					V1DOBPicker);
			AddLeinControlLine(LeftCol, "Address:", "-ADR:", V1Address);
			AddLeinControl(LeftCol, "Type of Injury:", "-INJURY:", V11);
			AppendControl(LeftCol, "Relatives Notified:", "-FREE:", Y1);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Victim #2", "-1:2", V2NameLast, V2NameFirst, V2NameMiddle, V2NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:2", V2DOBmm, "(mm)", "-DOB:d2", V2DOBdd, "(dd)", "-DOB:y2", V2DOByy, "(ccyy)",
					V2DOBPicker);
			AddLeinControlLine(LeftCol, "Address:", "-ADR:2", V2Address);
			AddLeinControl(LeftCol, "Type of Injury:", "-INJURY:2", V21);
			AppendControl(LeftCol, "Relatives Notified:", "-FREE:", Y2);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, "Victim #3", "-1:3", V3NameLast, V3NameFirst, V3NameMiddle, V3NameSuffix);
			AddDate(LeftCol, "DOB:", "-DOB:3", V3DOBmm, "(mm)", "-DOB:d3", V3DOBdd, "(dd)", "-DOB:y3", V3DOByy, "(ccyy)",
					V3DOBPicker);
			AddLeinControlLine(LeftCol, "Address:", "-ADR:3", V3Address);
			AddLeinControl(LeftCol, "Type of Injury:", "-INJURY:3", V31);
			AppendControl(LeftCol, "Relatives Notified:", "-FREE:", Y3);
			LeftCol.NextLine(6);
			LeftCol.Format(2048);
			LeftCol.AddLine().setBackground(MainFGColor);
			LeftCol.NextLine(5);
			LeftCol.Format(4096);
			AddLeinControl(LeftCol, "Smoke Detector Present:", "-FREE:", V15);
			AppendControl(LeftCol, "Smoke Detector Operable:", "-FREE:", V16);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Incident Synopsis:", "-SYNOPSIS:", IncidentSynopsis);
			AddLeinControlLine(LeftCol, "District Fire Marshall Notified:", "-FREE:", Y4);
			AddLeinControl(LeftCol, "Investigating Dept.:", "-FREE:", InvestigatingDept);
			AppendControl(LeftCol, "Complaint #:", "-FREE:", ComplaintNumber);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Auth:", "-FREE:", Auth);
		}
		// Closes the group left open by the branch. SetRequiredFields receives the same REQUIRED
		// entry stored at the start, and it runs after every control for the report has been
		// placed.
		EndColumn(LeftCol);
		SetRequiredFields(REQUIRED[SubDialog]);
	}

	/**
	 * Creates every control whatever the SubDialog, so fields a report never shows are still
	 * non-null, and AddControls, FillLists and GenerateString can reference any field without null
	 * checks. Text fields come from CreateLeinText with two size arguments, combos from
	 * CreateLeinCombo, and checkboxes from CreateCheckbox, all unchecked.
	 */
	protected void CreateControls() {
		Auth = CreateLeinText(24, 24);
		City = CreateLeinText(20, 20);
		ComplaintNumber = CreateLeinText(3, 8);
		County = CreateLeinText(12, 15);
		CrewPass = CreateLeinText(20, 20);
		DistHQ = CreateLeinText(9, 9);
		IncidentDatemm = CreateLeinText(2, 2);
		IncidentDatedd = CreateLeinText(2, 2);
		IncidentDateyy = CreateLeinText(4, 4);
		// Each picker wraps a JDatePanelImpl over a new SplitDateModel with the shared
		// DatePickerProp settings and a DateLabelFormatter. It also receives its month, day and
		// year text fields, ShowDatePicker and MC. A picker and its three fields are created next
		// to each other so they stay matched.
		IncidentDatePicker = new JDatePickerImpl(
				new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(),
				false, IncidentDatemm, IncidentDatemm, IncidentDatedd, IncidentDateyy, ShowDatePicker, MC);
		IncidentTime = CreateLeinText(3, 5);
		InvestigatingDept = CreateLeinText(10, 30);
		Location = CreateLeinText(24, 24);
		IntersectingRoadName = CreateLeinText(12, 24);
		NumDead = CreateLeinText(10, 15);
		NumInjured = CreateLeinText(10, 15);
		R1 = CreateLeinText(10, 15);
		R2 = CreateLeinText(10, 15);
		R3 = CreateLeinText(10, 15);
		R4 = CreateLeinText(10, 15);
		R5 = CreateLeinText(10, 15);
		R6 = CreateLeinText(10, 15);
		R7 = CreateLeinText(10, 15);
		SchoolSys = CreateLeinText(10, 15);
		SeatBeltUse = CreateLeinText(10, 15);
		SectionNumber = CreateLeinText(3, 5);
		SendToField = CreateLeinText(20, 20);
		Township = CreateLeinText(12, 24);
		UD10 = CreateLeinText(10, 10);
		// Uses java.awt.TextArea with 3 rows and 24 columns instead of CreateLeinText.
		IncidentSynopsis = new TextArea(3, 24);
		V1Age = CreateLeinText(3, 3);
		V1NameLast = CreateLeinText(10, 28);
		V1NameFirst = CreateLeinText(10, 28);
		V1NameMiddle = CreateLeinText(10, 28);
		V1NameSuffix = CreateLeinText(3, 3);
		V1DOBmm = CreateLeinText(2, 2);
		V1DOBdd = CreateLeinText(2, 2);
		V1DOByy = CreateLeinText(4, 4);
		V1DOBPicker = new JDatePickerImpl(
				new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(),
				false, V1DOBmm, V1DOBmm, V1DOBdd, V1DOByy, ShowDatePicker, MC);
		V1Address = CreateLeinText(20, 20);
		V1City = CreateLeinText(10, 25);
		// State combos use the one-argument form of CreateLeinCombo, unlike the other combos,
		// which pass two sizes.
		V1State = CreateLeinCombo(10);
		V11 = CreateLeinText(10, 10);
		V13 = CreateLeinText(10, 10);
		V14 = CreateLeinText(10, 10);
		V2Age = CreateLeinText(3, 3);
		V2NameLast = CreateLeinText(10, 28);
		V2NameFirst = CreateLeinText(10, 28);
		V2NameMiddle = CreateLeinText(10, 28);
		V2NameSuffix = CreateLeinText(3, 3);
		V2DOBmm = CreateLeinText(2, 2);
		V2DOBdd = CreateLeinText(2, 2);
		V2DOByy = CreateLeinText(4, 4);
		V2DOBPicker = new JDatePickerImpl(
				new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(),
				false, V2DOBmm, V2DOBmm, V2DOBdd, V2DOByy, ShowDatePicker, MC);
		V2Address = CreateLeinText(20, 20);
		V2City = CreateLeinText(10, 25);
		V2State = CreateLeinCombo(10);
		V21 = CreateLeinText(10, 10);
		V23 = CreateLeinText(10, 10);
		V24 = CreateLeinText(10, 10);
		V3Age = CreateLeinText(3, 3);
		V3NameLast = CreateLeinText(10, 28);
		V3NameFirst = CreateLeinText(10, 28);
		V3NameMiddle = CreateLeinText(10, 28);
		V3NameSuffix = CreateLeinText(3, 3);
		V3DOBmm = CreateLeinText(2, 2);
		V3DOBdd = CreateLeinText(2, 2);
		V3DOByy = CreateLeinText(4, 4);
		V3DOBPicker = new JDatePickerImpl(
				new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(),
				false, V3DOBmm, V3DOBmm, V3DOBdd, V3DOByy, ShowDatePicker, MC);
		V3Address = CreateLeinText(20, 20);
		V3City = CreateLeinText(10, 25);
		V3State = CreateLeinCombo(10);
		V31 = CreateLeinText(10, 10);
		V33 = CreateLeinText(10, 10);
		V34 = CreateLeinText(10, 10);
		V4NameLast = CreateLeinText(10, 28);
		V4NameFirst = CreateLeinText(10, 28);
		V4NameMiddle = CreateLeinText(10, 28);
		V4NameSuffix = CreateLeinText(3, 3);
		V4DOBmm = CreateLeinText(2, 2);
		V4DOBdd = CreateLeinText(2, 2);
		V4DOByy = CreateLeinText(4, 4);
		V4DOBPicker = new JDatePickerImpl(
				new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(),
				false, V4DOBmm, V4DOBmm, V4DOBdd, V4DOByy, ShowDatePicker, MC);
		V4Address = CreateLeinText(20, 20);
		V4City = CreateLeinText(10, 25);
		V4State = CreateLeinCombo(10);
		R31 = CreateLeinText(20, 100);
		R31 = CreateLeinText(20, 100);
		R32 = CreateLeinText(20, 100);
		R33 = CreateLeinText(20, 100);
		R34 = CreateLeinText(20, 100);
		R35 = CreateLeinText(20, 100);
		R36 = CreateLeinText(20, 100);
		R37 = CreateLeinText(20, 100);
		R38 = CreateLeinText(20, 100);
		R39 = CreateLeinText(20, 100);
		R10 = CreateLeinText(20, 100);
		R11 = CreateLeinText(20, 100);
		R12 = CreateLeinText(20, 100);
		R13 = CreateLeinText(20, 100);
		R14 = CreateLeinText(20, 100);
		R15 = CreateLeinText(20, 100);
		R16 = CreateLeinText(20, 100);
		R17 = CreateLeinText(20, 100);
		R18 = CreateLeinText(20, 100);
		R19 = CreateLeinText(20, 100);
		R20 = CreateLeinText(20, 100);
		R21 = CreateLeinText(20, 100);
		R22 = CreateLeinText(20, 100);
		R23 = CreateLeinText(20, 100);
		R24 = CreateLeinText(20, 100);
		R25 = CreateLeinText(20, 100);
		R26 = CreateLeinText(20, 100);
		Speed1 = CreateLeinText(12, 24);
		Speed2 = CreateLeinText(12, 24);
		// Created empty; items are added only in the CHEMICAL block of FillLists, so in the other
		// reports these controls stay empty and are never placed.
		C1 = new CHOICE();
		C2 = new CHOICE();
		C3 = new CHOICE();
		CrashType = CreateLeinCombo(15, 20);
		Traffic = CreateLeinCombo(10, 20);
		Traffic2 = CreateLeinCombo(10, 20);
		V1Sex = CreateLeinCombo(1, 1);
		V2Sex = CreateLeinCombo(1, 1);
		V3Sex = CreateLeinCombo(1, 1);
		V12 = CreateLeinCombo(20, 20);
		V15 = CreateLeinCombo(1, 1);
		V16 = CreateLeinCombo(1, 1);
		V17 = CreateLeinCombo(1, 1);
		V18 = CreateLeinCombo(1, 1);
		V22 = CreateLeinCombo(20, 20);
		V25 = CreateLeinCombo(1, 1);
		V26 = CreateLeinCombo(1, 1);
		V27 = CreateLeinCombo(1, 1);
		V28 = CreateLeinCombo(1, 1);
		V32 = CreateLeinCombo(20, 20);
		V35 = CreateLeinCombo(1, 1);
		V36 = CreateLeinCombo(1, 1);
		V37 = CreateLeinCombo(1, 1);
		V38 = CreateLeinCombo(1, 1);
		// Y/N combos created with sizes 3 and 1; their items come from LoadYN1 in whichever
		// FillLists block places them.
		Y1 = CreateLeinCombo(3, 1);
		Y2 = CreateLeinCombo(3, 1);
		Y3 = CreateLeinCombo(3, 1);
		Y4 = CreateLeinCombo(3, 1);
		// The primary and intersecting sets use the same captions. They are told apart only by the
		// field they are stored in, and GenerateString prints each set under its own road heading.
		Concrete = CreateCheckbox(false, "Concrete");
		Gravel = CreateCheckbox(false, "Gravel");
		Straight = CreateCheckbox(false, "Straight");
		Hillcrest = CreateCheckbox(false, "Hillcrest");
		Grade = CreateCheckbox(false, "Grade");
		Blacktop = CreateCheckbox(false, "Blacktop");
		Dirt = CreateCheckbox(false, "Dirt");
		Curve = CreateCheckbox(false, "Curve");
		Level = CreateCheckbox(false, "Level");
		Concrete2 = CreateCheckbox(false, "Concrete");
		Gravel2 = CreateCheckbox(false, "Gravel");
		Straight2 = CreateCheckbox(false, "Straight");
		Hillcrest2 = CreateCheckbox(false, "Hillcrest");
		Grade2 = CreateCheckbox(false, "Grade");
		Blacktop2 = CreateCheckbox(false, "Blacktop");
		Dirt2 = CreateCheckbox(false, "Dirt");
		Curve2 = CreateCheckbox(false, "Curve");
		Level2 = CreateCheckbox(false, "Level");
	}

	/**
	 * Override: Load all combos.
	 */
	protected void FillLists() {
		// Loads choices only for the combos the chosen report lays out, in one if-block per type.
		// The blocks are separate ifs rather than else-ifs, but SubDialog holds a single value, so
		// at most one runs. DISASTER has no block, and its layout places no combo or choice.
		if (SubDialog == TRAFFIC) {
			LoadYN1(Y1); // Crash Involved Alcohol or Drugs
			LoadYN1(V15); // Relatives Notified(Y/N)
			LoadYN1(V16); // Alcohol/Drug(Y/N)
			LoadYN1(V17); // Restraint(Y/N)
			LoadYN1(V18); // Airbag(Y/N)
			LoadYN1(V25); // Relatives Notified(Y/N)
			LoadYN1(V26); // Alcohol/Drug(Y/N)
			LoadYN1(V27); // Restraint(Y/N)
			LoadYN1(V28); // Airbag(Y/N)
			LoadYN1(V35); // Relatives Notified(Y/N)
			LoadYN1(V36); // Alcohol/Drug(Y/N)
			LoadYN1(V37); // Restraint(Y/N)
			LoadYN1(V38); // Airbag(Y/N)
			// LoadChoiceControl fills combos from the named list files: accvtype.txt feeds all
			// three person-type combos, and acctraffic.txt feeds both traffic control device
			// combos.
			LoadChoiceControl("accctype.txt", CrashType);
			LoadChoiceControl("accvtype.txt", V12);
			LoadChoiceControl("accvtype.txt", V22);
			LoadChoiceControl("accvtype.txt", V32);
			LoadChoiceControl("acctraffic.txt", Traffic);
			LoadChoiceControl("acctraffic.txt", Traffic2);
			LoadChoiceControl("sex2.txt", V1Sex);
			LoadChoiceControl("sex2.txt", V2Sex);
			LoadChoiceControl("sex2.txt", V3Sex);
			LoadStates(V1State, false);
			LoadStates(V2State, false);
			LoadStates(V3State, false);
			LoadStates(V4State, false);
		}
		if (SubDialog == CHEMICAL) {
			// Items are added in the order shown; GenerateString emits whichever item is selected
			// through GetValReq.
			C1.add("INITIAL REPORT");
			C1.add("FOLLOW UP");
			C2.add("TRANSPORTATION");
			C2.add("FIXED SITE");
			C3.add("YES");
			C3.add("NO");
			C3.add("UNKNOWN");
		}
		if (SubDialog == FIRE) {
			LoadYN1(Y1);
			LoadYN1(Y2);
			LoadYN1(Y3);
			LoadYN1(Y4);
			LoadYN1(V15); // Smoke Detector Present(Y/N)
			LoadYN1(V16); // Smoke Detector Operable(Y/N)
		}
		if (SubDialog == SCHOOL) {
			LoadYN1(Y1);
		}
		if (SubDialog == AIRCRAFT) {
			LoadYN1(Y1);
		}
		if (SubDialog == HUNTING) {
			LoadYN1(Y1);
		}
		if (SubDialog == WATER) {
			LoadYN1(Y1);
			LoadYN1(Y2);
		}
	}

	/**
	 * Empty body, so this form sets no field values at this step and every field starts from what
	 * CreateControls and AddControls gave it.
	 */
	protected void PreloadFields() {

	}

	/**
	 * Override: Format form text to valid LEIN code.
	 */
	protected String GenerateString() {
		// Builds the outgoing text by appending captioned values in report order. Lines end with a
		// carriage return only, \r\r leaves a blank line, and an empty suffix keeps the next value
		// on the same line. GetValReq combines a caption, a control and a suffix. GetVal4Req does
		// the same for a four-part name with a separator, and GetDATEReq for a split date.
		StringBuffer msg = new StringBuffer();
		String tempDistHQ;
		// The send-to text is passed as the header's last part with a leading space added; for
		// example, field text ELOP. becomes " ELOP.".
		String tempSendTo = " " + SendToField.getText();
		msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori, tempSendTo));
		// Every type except DISASTER ends the header line here. DISASTER first appends its
		// district HQ and a period to the same line in its own branch.
		if (SubDialog != DISASTER)
			msg.append("\r");
		if (SubDialog == SCHOOL) {
			msg.append("    -- SCHOOL BUS FATAL/INJURY ACCIDENT REPORT --\r");
			msg.append("-------------------------------------------------\r");
			// SCHOOL alone builds the incident date with GetDATEReq and a / separator. The other
			// branches build it from three GetValReq calls with / captions and empty suffixes, so
			// month, day and year land on one line as mm/dd/ccyy.
			msg.append(GetDATEReq("DATE:", IncidentDatemm, "/", IncidentDatedd, IncidentDateyy, "\r"));
			msg.append(GetValReq("TIME:", IncidentTime, "\r"));
			msg.append("LOCATION INFORMATION--\r");
			msg.append(GetValReq("  LOCATION:", Location, "\r"));
			msg.append(GetValReq("  SECTION NUMBER:", SectionNumber, "\r"));
			msg.append(GetValReq("  TOWNSHIP NAME:", Township, "\r"));
			msg.append(GetValReq("  COUNTY NAME:", County, "\r"));
			msg.append(GetValReq("  CITY NAME:", City, "\r"));
			msg.append("GENERAL INFORMATION--\r");
			msg.append(GetValReq("  NUMBER OF INJURED:", NumInjured, "\r"));
			msg.append(GetValReq("  NUMBER OF DEATHS:", NumDead, "\r"));
			msg.append(GetValReq("  SCHOOL SYSTEM NAME:", SchoolSys, "\r"));
			msg.append(GetValReq("  INCIDENT SYNOPSIS:", IncidentSynopsis, "\r\r"));
			msg.append("UD-10 INFORMATION--\r");
			msg.append(GetValReq("  DRINKING INVOLVED:", Y1, "\r"));
			msg.append(GetValReq("  SEAT BELT USAGE:", SeatBeltUse, "\r"));
			msg.append(GetValReq("  INVESTIGATING DEPT:", InvestigatingDept, "\r"));
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("AUTH:", Auth, "\r"));
		} else if (SubDialog == AIRCRAFT) {
			msg.append("    -- AIRCRAFT ACCIDENT REPORT --\r");
			msg.append("-------------------------------------------------\r");
			// Three appends build one line: the caption with the month, then / and the day, then /
			// and the year closed by \r.
			msg.append(GetValReq("INCIDENT DATE:", IncidentDatemm, ""));
			msg.append(GetValReq("/", IncidentDatedd, ""));
			msg.append(GetValReq("/", IncidentDateyy, "\r"));
			msg.append(GetValReq("INCIDENT TIME:", IncidentTime, "\r"));
			msg.append("LOCATION INFORMATION--\r");
			msg.append(GetValReq("  LOCATION:", Location, "\r"));
			msg.append(GetValReq("  SECTION NUMBER:", SectionNumber, "\r"));
			msg.append(GetValReq("  TOWNSHIP NAME:", Township, "\r"));
			msg.append(GetValReq("  COUNTY NAME:", County, "\r"));
			msg.append(GetValReq("  CITY NAME:", City, "\r"));
			msg.append("AIRCRAFT INFORMATION--\r");
			msg.append(GetValReq("  AIRCRAFT TYPE:", R3, "\r"));
			msg.append(GetValReq("  REGISTRATION NUMBER:", R1, "\r"));
			msg.append(GetValReq("  NUMBER ON BOARD:", R2, "\r"));
			msg.append("OWNER INFORMATION--\r");
			// GetVal4Req joins last, first, middle and suffix with the / separator under one NAME
			// caption, and the DOB line follows from GetDATEReq on the same person's split date
			// fields.
			msg.append(GetVal4Req("  NAME:", V1NameLast, "/", V1NameFirst, V1NameMiddle, V1NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V1DOBmm, "/", V1DOBdd, V1DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V1Address, "\r"));
			msg.append("PILOT INFORMATION--\r");
			msg.append(GetVal4Req("  NAME:", V2NameLast, "/", V2NameFirst, V2NameMiddle, V2NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V2DOBmm, "/", V2DOBdd, V2DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V2Address, "\r"));
			msg.append("VICTIM INFORMATION--\r");
			msg.append(GetVal4Req("  NAME:", V3NameLast, "/", V3NameFirst, V3NameMiddle, V3NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V3DOBmm, "/", V3DOBdd, V3DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V3Address, "\r"));
			msg.append(GetValReq("  TYPE OF INJURY:", V31, "\r"));
			msg.append(GetValReq("  CREW/PASSENGER:", CrewPass, "\r"));
			msg.append("INCIDENT INFORMATION--\r");
			// In this branch the synopsis caption ends in \r so the text starts on its own line,
			// and the \r\r after it leaves a blank line before DAMAGE ASSESSMENT.
			msg.append(GetValReq("  INCIDENT SYNOPSIS:\r", IncidentSynopsis, "\r\r"));
			msg.append(GetValReq("  DAMAGE ASSESSMENT:", R4, "\r"));
			msg.append(GetValReq("  FAA NOTIFIED:", Y1, "\r"));
			msg.append(GetValReq("  INVESTIGATING DEPT:", InvestigatingDept, "\r"));
			msg.append(GetValReq("  COMPLAINT NUMBER:", ComplaintNumber, "\r"));
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("AUTH:", Auth, "\r"));
		} else if (SubDialog == HUNTING) {
			msg.append("    -- HUNTING ACCIDENT REPORT --\r");
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("INCIDENT DATE:", IncidentDatemm, ""));
			msg.append(GetValReq("/", IncidentDatedd, ""));
			msg.append(GetValReq("/", IncidentDateyy, "\r"));
			msg.append(GetValReq("INCIDENT TIME:", IncidentTime, "\r"));
			msg.append("LOCATION INFORMATION--\r");
			msg.append(GetValReq("  LOCATION:", Location, "\r"));
			msg.append(GetValReq("  SECTION NUMBER:", SectionNumber, "\r"));
			msg.append(GetValReq("  TOWNSHIP NAME:", Township, "\r"));
			msg.append(GetValReq("  COUNTY NAME:", County, "\r"));
			msg.append(GetValReq("  CITY NAME:", City, "\r"));
			msg.append("VICTIM INFORMATION--\r");
			msg.append(GetVal4Req("  NAME:", V1NameLast, "/", V1NameFirst, V1NameMiddle, V1NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V1DOBmm, "/", V1DOBdd, V1DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V1Address, "\r"));
			msg.append(GetValReq("  EXTENT OF INJURY:", V11, "\r"));
			// The V2 person set, placed in the layout under the Shooter caption, is emitted under
			// this heading.
			msg.append("SHOOTER INFORMATION--\r");
			msg.append(GetVal4Req("  NAME:", V2NameLast, "/", V2NameFirst, V2NameMiddle, V2NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V2DOBmm, "/", V2DOBdd, V2DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V2Address, "\r"));
			msg.append("INCIDENT INFORMATION--\r");
			msg.append(GetValReq("  INCIDENT SYNOPSIS:", IncidentSynopsis, "\r"));
			msg.append(GetValReq("  TREE/RAISED PLATFORM:", R1, "\r"));
			msg.append(GetValReq("  RELATIVES NOTIFIED:", Y1, "\r"));
			msg.append(GetValReq("  VICTIM REMOVED TO:", R2, "\r"));
			msg.append(GetValReq("  INVESTIGATING DEPT:", InvestigatingDept, "\r"));
			msg.append(GetValReq("  INCIDENT NUMBER:", ComplaintNumber, "\r"));
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("AUTH:", Auth, "\r"));
		} else if (SubDialog == WATER) {
			msg.append("    -- FATAL WATER/FATAL BOATING ACCIDENT REPORT --\r");
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("INCIDENT DATE:", IncidentDatemm, ""));
			msg.append(GetValReq("/", IncidentDatedd, ""));
			msg.append(GetValReq("/", IncidentDateyy, "\r"));
			msg.append(GetValReq("INCIDENT TIME:", IncidentTime, "\r"));
			msg.append("LOCATION INFORMATION--\r");
			msg.append(GetValReq("  LOCATION:", Location, "\r"));
			msg.append(GetValReq("  SECTION NUMBER:", SectionNumber, "\r"));
			msg.append(GetValReq("  TOWNSHIP NAME:", Township, "\r"));
			msg.append(GetValReq("  COUNTY NAME:", County, "\r"));
			msg.append(GetValReq("  CITY NAME:", City, "\r"));
			msg.append("VICTIM INFORMATION--\r");
			msg.append(GetVal4Req("  NAME:", V1NameLast, "/", V1NameFirst, V1NameMiddle, V1NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V1DOBmm, "/", V1DOBdd, V1DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V1Address, "\r"));
			msg.append("VICTIM #2 INFORMATION--\r");
			msg.append(GetVal4Req("  NAME:", V2NameLast, "/", V2NameFirst, V2NameMiddle, V2NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V2DOBmm, "/", V2DOBdd, V2DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V2Address, "\r"));
			// The third and fourth person sets use plain captions ending in a colon instead of the
			// INFORMATION-- style used above them.
			msg.append("Others Involved #1:\r");
			msg.append(GetVal4Req("  NAME:", V3NameLast, "/", V3NameFirst, V3NameMiddle, V3NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V3DOBmm, "/", V3DOBdd, V3DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V3Address, "\r"));
			msg.append("Others Involved #2:\r");
			msg.append(GetVal4Req("  NAME:", V4NameLast, "/", V4NameFirst, V4NameMiddle, V4NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V4DOBmm, "/", V4DOBdd, V4DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V4Address, "\r"));
			msg.append("INCIDENT INFORMATION--\r");
			msg.append(GetValReq("  INCIDENT SYNOPSIS:", IncidentSynopsis, "\r"));
			msg.append(GetValReq("  RELATIVES NOTIFIED:", Y2, "\r"));
			msg.append(GetValReq("  SHERIFF NOTIFIED:", Y1, "\r"));
			msg.append(GetValReq("  INVESTIGATING DEPT:", InvestigatingDept, "\r"));
			msg.append(GetValReq("  INCIDENT NUMBER:", ComplaintNumber, "\r"));
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("AUTH:", Auth, "\r"));
		} else if (SubDialog == FIRE) { // FIRE
			msg.append("    -- FIRES,EXPLOSIONS AND FATAL FIRES REPORT --\r");
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("INCIDENT DATE:", IncidentDatemm, ""));
			msg.append(GetValReq("/", IncidentDatedd, ""));
			msg.append(GetValReq("/", IncidentDateyy, "\r"));
			msg.append(GetValReq("INCIDENT TIME:", IncidentTime, "\r"));
			msg.append("LOCATION INFORMATION--\r");
			msg.append(GetValReq("  LOCATION:", Location, "\r"));
			msg.append(GetValReq("  SECTION NUMBER:", SectionNumber, "\r"));
			msg.append(GetValReq("  TOWNSHIP NAME:", Township, "\r"));
			msg.append(GetValReq("  COUNTY NAME:", County, "\r"));
			msg.append(GetValReq("  CITY NAME:", City, "\r"));
			msg.append("DAMAGE INFORMATION--\r");
			msg.append(GetValReq("  BUILDINGS INVOLVED:", R3, "\r"));
			msg.append(GetValReq("  AREA INVOLVED:", R4, "\r"));
			msg.append(GetValReq("  DAMAGE ESTIMATE:", R5, "\r"));
			msg.append("FIRE DEPT INFORMATION--\r");
			msg.append(GetValReq("  RESPONDING AGENCY:", R6, "\r"));
			msg.append(GetValReq("  FDID NUMBER:", R1, "\r"));
			msg.append(GetValReq("  FD INCIDENT NUMBER:", R2, "\r"));
			msg.append(GetValReq("  EQUIPMENT TYPES:", R7, "\r"));
			msg.append("VICTIM INFORMATION--\r");
			msg.append(GetVal4Req("  NAME:", V1NameLast, "/", V1NameFirst, V1NameMiddle, V1NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V1DOBmm, "/", V1DOBdd, V1DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V1Address, "\r"));
			msg.append(GetValReq("  TYPE OF INJURY:", V11, "\r"));
			msg.append(GetValReq("  RELATIVES NOTIFIED:", Y1, "\r"));
			msg.append("VICTIM #2 INFORMATION--\r");
			msg.append(GetVal4Req("  NAME:", V2NameLast, "/", V2NameFirst, V2NameMiddle, V2NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V2DOBmm, "/", V2DOBdd, V2DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V2Address, "\r"));
			msg.append(GetValReq("  TYPE OF INJURY:", V21, "\r"));
			msg.append(GetValReq("  RELATIVES NOTIFIED:", Y2, "\r"));
			msg.append("VICTIM #3 INFORMATION--\r");
			msg.append(GetVal4Req("  NAME:", V3NameLast, "/", V3NameFirst, V3NameMiddle, V3NameSuffix, "\r"));
			msg.append(GetDATEReq("  DOB:", V3DOBmm, "/", V3DOBdd, V3DOByy, "\r"));
			msg.append(GetValReq("  ADDRESS:", V3Address, "\r"));
			msg.append(GetValReq("  TYPE OF INJURY:", V31, "\r"));
			msg.append(GetValReq("  RELATIVES NOTIFIED:", Y3, "\r"));
			msg.append("SMOKE DETECTOR INFORMATION--\r");
			// The present answer ends with two spaces instead of \r, so the operable answer
			// follows on the same line.
			msg.append(GetValReq("  SMOKE DETECTOR PRESENT:", V15, "  "));
			msg.append(GetValReq("SMOKE DETECTOR OPERABLE:", V16, "\r"));
			msg.append("INCIDENT INFORMATION--\r");
			msg.append(GetValReq("  INCIDENT SYNOPSIS:", IncidentSynopsis, "\r"));
			msg.append(GetValReq("DISTRICT FIRE MARSHAL NOTIFIED:", Y4, "\r"));
			msg.append(GetValReq("INVESTIGATING DEPT:", InvestigatingDept, "\r"));
			msg.append(GetValReq("COMPLAINT NUMBER:", ComplaintNumber, "\r"));
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("AUTH:", Auth, "\r"));
			
		} else if (SubDialog == CHEMICAL) {
			msg.append("    -- HAZARDOUS CHEMICALS,FLAMMABLES, HAZMAT --\r");
			msg.append("       TOXIC MATERIALS ACCIDENT/SPILL REPORT \r");
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("INCIDENT DATE:", IncidentDatemm, ""));
			msg.append(GetValReq("/", IncidentDatedd, ""));
			msg.append(GetValReq("/", IncidentDateyy, "\r"));
			// The chemical report puts two fields on a line by giving the first an empty suffix
			// and starting the second caption with spaces, so REPORTED BY and PHONE NUMBER share
			// one line.
			msg.append(GetValReq("REPORTED BY:", R3, ""));
			msg.append(GetValReq("     PHONE NUMBER:", R4, "\r"));
			// The time is followed by " HRS." and the initial/follow-up choice stays on the same
			// line, which C1's suffix then ends.
			msg.append(GetValReq("TIME OF INCIDENT:", IncidentTime, " HRS."));
			msg.append(GetValReq("     INITIAL REPORT/FOLLOW UP:", C1, "\r"));
			msg.append(GetValReq("INCIDENT DESCRIPTION:", IncidentSynopsis, "\r"));
			msg.append(GetValReq("TRANSPORTATION/FIXED SITE:", C2, "\r"));
			msg.append(GetValReq("FACILITY OR CARRIER INVOLVED:", R5, "\r"));
			msg.append(GetValReq("FACILTY/CARRIER CONTACT:", R6, ""));
			msg.append(GetValReq("     PHONE:", R7, "\r"));
			msg.append(GetValReq("ADDRESS OF INCIDENT:", Location, "\r"));
			msg.append(GetValReq("CITY OR TOWNSHIP:", Township, ""));
			msg.append(GetValReq("     COUNTY NAME:", County, "\r\r"));
			msg.append(GetValReq("TYPE:", R31, "\r"));
			msg.append(GetValReq("RELEASED INTO:", R32, "\r"));
			msg.append(GetValReq("CLASS:", R33, "\r"));
			msg.append(GetValReq("INCIDENT STATUS:", R34, "\r"));
			msg.append(GetValReq("PROTECTIVE ACTION RECOMMENDATION:", R35, "\r"));
			msg.append(GetValReq("PROTECTIVE ACTION STATUS:", R36, "\r"));
			msg.append(GetValReq("NUMBER OF INJURIES:", R37, ""));
			msg.append(GetValReq("     NUMBER OF DEATHS:", R38, "\r\r"));
			msg.append(GetValReq("MATERIAL NAME:", R39, "\r"));
			msg.append(GetValReq("MATERIAL STATE:", R10, "\r"));
			msg.append(GetValReq("EXTREMELY HAZARDOUS SUBSTANCE:", C3, "\r"));
			msg.append(GetValReq("AMOUNT OF MATERIAL RELEASED:", R11, "\r"));
			msg.append(GetValReq("DURATION OF RELEASE:", R12, "\r"));
			msg.append(GetValReq("TOTAL AMOUNT WHICH COULD BE RELEASED:", R13, "\r"));
			msg.append(GetValReq("OTHER CHEMICALS OR INCOMPATIBLES INVOLVED:", R14, "\r"));
			msg.append(GetValReq("HEALTH RISKS AND PRECAUTIONS:", R15, "\r\r"));
			msg.append(GetValReq("EMERGENCY MEDICAL TREATMENT RECOMMENDED:", R16, "\r\r"));
			msg.append(GetValReq("WIND DIRECTION (FROM):", R17, ""));
			msg.append(GetValReq("      WIND SPEED:", R18, " MPH\r"));
			// Weather from R20 goes into the suffix as raw text after five spaces, with no caption
			// of its own, so air temperature and weather share one line.
			msg.append(GetValReq("AIR TEMP (F):", R19, "     " + R20.getText() + "\r"));
			msg.append(GetValReq("AREA OF RELEASE:", R21, "\r"));
			msg.append(GetValReq("RELEASE IMPACT - NUMBER OF PERSONS AFFECTED:", R22, "\r"));
			msg.append(GetValReq("SPECIAL POPULATIONS OF CONCERN:", R23, "\r"));
			msg.append(GetValReq("RESPONSE STATUS:", R24, "\r\r"));
			msg.append(GetValReq("INVESTIGATING AGENCY:", InvestigatingDept, "\r"));
			msg.append(GetValReq("     PHONE NBR:", R25, "\r"));
			msg.append(GetValReq("AGENCIES NOTIFIED:", R26, "\r"));
			msg.append(GetValReq("AUTH:", Auth, "\r"));
			
		} else if (SubDialog == TRAFFIC) {
			msg.append("    -- FATAL TRAFFIC CRASH REPORT --\r");
			msg.append("    (INCLUDES ALL SNOWMOBILES & ORVs)\r");
			msg.append("-------------------------------------------------\r");
			// The UD-10 form number is followed by a period before the line ends.
			msg.append(GetValReq("RELATED UD-10 FORM NUMBER:", UD10, ".\r"));
			msg.append(GetValReq("POLICE AGENCY:", InvestigatingDept, "\r"));
			msg.append(GetValReq("COMPLAINT/INCIDENT NUMBER:", ComplaintNumber, "\r"));
			msg.append(GetValReq("TYPE OF CRASH:", CrashType, "\r"));
			// Date and MILITARY TIME share one line: the year's suffix is empty and the time
			// caption starts with spaces.
			msg.append(GetValReq("DATE OCCURRED:", IncidentDatemm, ""));
			msg.append(GetValReq("/", IncidentDatedd, ""));
			msg.append(GetValReq("/", IncidentDateyy, ""));
			msg.append(GetValReq("     MILITARY TIME:", IncidentTime, "\r"));
			msg.append(GetValReq("LOCATION:", Location, "\r"));
			msg.append(GetValReq("CITY/TWP:", City, ""));
			msg.append(GetValReq("     COUNTY:", County, "\r"));
			msg.append(GetValReq("PRIMARY ROAD NAME:", Township, "\r"));
			msg.append(GetValReq("    POSTED SPEED LIMIT:", Speed1, "\r"));
			msg.append(GetValReq("    TRAFFIC CONTROL DEVICE:", Traffic, "\r"));
			msg.append("    ROADWAY:\r");
			// GetCheckbox receives a caption, the box and a mark. The last box of each row carries
			// X plus \r, which gives rows of four surface, three alignment and two profile boxes,
			// matching the layout rows.
			msg.append(GetCheckbox("       CONCRETE:", Concrete, "X"));
			msg.append(GetCheckbox("       BLACKTOP:", Blacktop, "X"));
			msg.append(GetCheckbox("       GRAVEL:", Gravel, "X"));
			msg.append(GetCheckbox("       DIRT:", Dirt, "X\r"));
			msg.append(GetCheckbox("       STRAIGHT:", Straight, "X"));
			msg.append(GetCheckbox("       CURVE:", Curve, "X"));
			msg.append(GetCheckbox("       HILLCREST:", Hillcrest, "X\r"));
			msg.append(GetCheckbox("       LEVEL:", Level, "X"));
			msg.append(GetCheckbox("       GRADE:", Grade, "X\r"));
			// A blank line separates the primary road block from the intersecting road block.
			msg.append("\r");
			msg.append(GetValReq("INTERSECTING ROAD NAME:", IntersectingRoadName, "\r"));
			msg.append(GetValReq("    POSTED SPEED LIMIT:", Speed2, "\r"));
			msg.append(GetValReq("    TRAFFIC CONTROL DEVICE:", Traffic2, "\r"));
			msg.append("    ROADWAY:\r");
			msg.append(GetCheckbox("       CONCRETE:", Concrete2, "X"));
			msg.append(GetCheckbox("       BLACKTOP:", Blacktop2, "X"));
			msg.append(GetCheckbox("       GRAVEL:", Gravel2, "X"));
			msg.append(GetCheckbox("       DIRT:", Dirt2, "X\r"));
			msg.append(GetCheckbox("       STRAIGHT:", Straight2, "X"));
			msg.append(GetCheckbox("       CURVE:", Curve2, "X"));
			msg.append(GetCheckbox("       HILLCREST:", Hillcrest2, "X\r"));
			msg.append(GetCheckbox("       LEVEL:", Level2, "X"));
			msg.append(GetCheckbox("       GRADE:", Grade2, "X\r"));
			msg.append("\r");
			msg.append(GetValReq("ALCOHOL OR DRUG INVOLVED IN CRASH Y/N:", Y1, "\r"));
			msg.append(GetValReq("TIME EMS DISPATCHED:", R16, ""));
			msg.append(GetValReq("     TIME EMS ARRIVED:", R17, "\r\r"));
			// TRAFFIC spells out each name part and each DOB part with its own GetValReq call,
			// using / captions and empty suffixes, instead of GetVal4Req and GetDATEReq. Name,
			// DOB, age and sex therefore form one line that ends after SEX.
			msg.append(GetValReq("VICTIM'S NAME:", V1NameLast, ""));
			msg.append(GetValReq("/", V1NameFirst, ""));
			msg.append(GetValReq("/", V1NameMiddle, ""));
			msg.append(GetValReq("/", V1NameSuffix, ""));
			msg.append(GetValReq("     DOB:", V1DOBmm, ""));
			msg.append(GetValReq("/", V1DOBdd, ""));
			msg.append(GetValReq("/", V1DOByy, ""));
			msg.append(GetValReq("     AGE:", V1Age, ""));
			msg.append(GetValReq("     SEX:", V1Sex, "\r"));
			msg.append(GetValReq("ADDRESS:", V1Address, ""));
			msg.append(GetValReq("     CITY:", V1City, ""));
			msg.append(GetValReq("     STATE:", V1State, ""));
			msg.append(GetValReq("     ZIP:", V11, "\r"));
			msg.append(GetValReq("PERSON TYPE:", V12, "\r"));
			msg.append(GetValReq("DATE OF DEATH:", V13, ""));
			msg.append(GetValReq("     TIME:", V14, ""));
			msg.append(GetValReq("     RELATIVES NOTIFIED:", V15, "\r"));
			msg.append(GetValReq("ALCOHOL/DRUG Y/N:", V16, ""));
			msg.append(GetValReq("     RESTRAINT:", V17, ""));
			msg.append(GetValReq("     AIRBAG:", V18, "\r\r"));
			// The vehicle caption ends in \r so the description starts on the next line, and \r\r
			// closes the victim's section with a blank line.
			msg.append(GetValReq("EACH VEHICLE INVOLVED YEAR/MAKE/MODEL:\r", R18, "\r\r"));
			// Victims 2 and 3 follow under this one heading, prefixed #2 and #3, each with the
			// same line structure as victim 1.
			msg.append("ADDITIONAL FATAL VICTIMS:\r");
			msg.append(GetValReq("#2 NAME:", V2NameLast, ""));
			msg.append(GetValReq("/", V2NameFirst, ""));
			msg.append(GetValReq("/", V2NameMiddle, ""));
			msg.append(GetValReq("/", V2NameSuffix, ""));
			msg.append(GetValReq("     DOB:", V2DOBmm, ""));
			msg.append(GetValReq("/", V2DOBdd, ""));
			msg.append(GetValReq("/", V2DOByy, ""));
			msg.append(GetValReq("     AGE:", V2Age, ""));
			msg.append(GetValReq("     SEX:", V2Sex, "\r"));
			msg.append(GetValReq("ADDRESS:", V2Address, ""));
			msg.append(GetValReq("     CITY:", V2City, ""));
			msg.append(GetValReq("     STATE:", V2State, ""));
			msg.append(GetValReq("     ZIP:", V21, "\r"));
			msg.append(GetValReq("PERSON TYPE:", V22, "\r"));
			msg.append(GetValReq("DATE OF DEATH:", V23, ""));
			msg.append(GetValReq("     TIME:", V24, ""));
			msg.append(GetValReq("     RELATIVES NOTIFIED:", V25, "\r"));
			msg.append(GetValReq("ALCOHOL/DRUG Y/N:", V26, ""));
			msg.append(GetValReq("     RESTRAINT:", V27, ""));
			msg.append(GetValReq("     AIRBAG:", V28, "\r\r"));
			msg.append(GetValReq("EACH VEHICLE INVOLVED YEAR/MAKE/MODEL:\r", R19, "\r\r"));
			msg.append(GetValReq("#3 NAME:", V3NameLast, ""));
			msg.append(GetValReq("/", V3NameFirst, ""));
			msg.append(GetValReq("/", V3NameMiddle, ""));
			msg.append(GetValReq("/", V3NameSuffix, ""));
			msg.append(GetValReq("     DOB:", V3DOBmm, ""));
			msg.append(GetValReq("/", V3DOBdd, ""));
			msg.append(GetValReq("/", V3DOByy, ""));
			msg.append(GetValReq("     AGE:", V3Age, ""));
			msg.append(GetValReq("     SEX:", V3Sex, "\r"));
			msg.append(GetValReq("ADDRESS:", V3Address, ""));
			msg.append(GetValReq("     CITY:", V3City, ""));
			msg.append(GetValReq("     STATE:", V3State, ""));
			msg.append(GetValReq("     ZIP:", V31, "\r"));
			msg.append(GetValReq("PERSON TYPE:", V32, "\r"));
			msg.append(GetValReq("DATE OF DEATH:", V33, ""));
			msg.append(GetValReq("     TIME:", V34, ""));
			msg.append(GetValReq("     RELATIVES NOTIFIED:", V35, "\r"));
			msg.append(GetValReq("ALCOHOL/DRUG Y/N:", V36, ""));
			msg.append(GetValReq("     RESTRAINT:", V37, ""));
			msg.append(GetValReq("     AIRBAG:", V38, "\r\r"));
			msg.append(GetValReq("EACH VEHICLE INVOLVED YEAR/MAKE/MODEL:\r", R20, "\r\r"));
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("OPR:", Auth, "\r"));
		} else if (SubDialog == DISASTER) {
			// Whatever GetValReq returns for the HQ field alone is trimmed, and if it is non-empty
			// it is added after a space. For example, a result of " D2 " appends " D2", and then
			// ".\r" ends the header line. An empty result leaves just ".".
			tempDistHQ = GetValReq("", DistHQ, "");
			tempDistHQ = tempDistHQ.trim();
			if (tempDistHQ.length() > 0)
				msg.append(" " + tempDistHQ);
			msg.append(".\r");
			msg.append("ATTENTION: EMERGENCY MANAGEMENT DIVISION/DISTRICT COORDINATOR\r");
			msg.append("   -- EMERGENCY/DISASTER FLASH REPORT (EMD-22) --\r");
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("  NAME OF LOCAL JURISDICTION:", Township, "\r"));
			msg.append(GetValReq("  NAME OF COUNTY IN WHICH LOCATED:", County, "\r"));
			msg.append(GetValReq("  FORM COMPLETED BY:", R3, ""));
			msg.append(GetValReq("     PHONE:", R5, "\r"));
			msg.append(GetValReq("  TITLE:", R4, ""));
			msg.append(GetValReq("     ADDRESS:", Location, "\r"));
			msg.append(GetValReq("  DATE:", R6, ""));
			msg.append(GetValReq("     TIME:", R7, "\r"));
			msg.append(GetValReq("1. TYPE OF CONDITION, EMERGENCY OR DISASTER:\r", R1, "\r"));
			msg.append(GetValReq("2. DATE AND TIME OF OCCURRENCE:", IncidentDatemm, ""));
			// The year's GetValReq result is passed as the day's suffix, so month, day and year
			// are built by nesting. The AT caption with the time then finishes the line.
			msg.append(GetValReq("/", IncidentDatedd, GetValReq("/", IncidentDateyy, "")));
			msg.append(GetValReq(" AT ", IncidentTime, "\r"));
			msg.append(GetValReq("3. DESCRIBE THE AREA AFFECTED:\r", R31, "\r"));
			msg.append(GetValReq("4. DESCRIBE ROAD CONDITIONS, INCLUDING MAJOR HIGHWAYS IMPASSIBLE:\r", R32, "\r"));
			// The numbered items follow the flash report's question order. Items 5A to 5D sit two
			// per line through empty suffixes and space-led captions.
			msg.append("5. ESTIMATED NUMBER:\r");
			msg.append(GetValReq("  A. DEATHS:", R33, ""));
			msg.append(GetValReq("     B. INJURIES:", R34, "\r"));
			msg.append(GetValReq("  C. STRANDED:", R35, ""));
			msg.append(GetValReq("     D. NEEDING SHELTER:", R36, "\r"));
			msg.append(GetValReq("6. ESTIMATED NUMBER OF HOMES DAMAGED:", R37, "\r"));
			msg.append(GetValReq("7. ESTIMATED NUMBER OF HOMES DESTROYED:", R38, "\r"));
			msg.append(GetValReq("8. ESTIMATED NUMBER OF BUSINESSES/INDUSTRIES DAMAGED:", R39, "\r"));
			msg.append(GetValReq("9. ESTIMATED NUMBER OF BUSINESSES DESTROYED:", R10, "\r"));
			msg.append(GetValReq("10. BRIEFLY DESCRIBE DAMAGE TO PUBLIC BUILDINGS:\r", R11, "\r"));
			msg.append(GetValReq("11. BRIEFLY DESCRIBE DAMAGE TO UTILITY SYSTEMS:\r", R12, "\r"));
			msg.append(GetValReq("12. DESCRIBE LOCAL ACTIONS TAKEN OR TO BE TAKEN:\r", R13, "\r"));
			msg.append(GetValReq("13. DESCRIBE OUTSIDE ASSISTANCE NEEDED OR REQUESTED:\r", R14, "\r"));
			msg.append(GetValReq("14. HAS A LOCAL STATE OF EMERGENCY BEEN DECLARED?", R15, "\r"));
			msg.append(GetValReq("SUBMITTED BY:", R16, ""));
			msg.append(GetValReq("     PHONE NBR:", R17, "\r"));
			msg.append("-------------------------------------------------\r");
			msg.append(GetValReq("AUTH:", Auth, "\r"));
		} 
		// Returns the assembled text. Only the header and the chosen branch contribute, since
		// every index from 0 to 7 has exactly one branch.
		return msg.toString();
	}

	/**
	 * GetMenuName() Returns the name identifying the current message as it appears
	 * in the file/new menu
	 * 
	 * @return String
	 */
	public static String GetMenuName() {
		// Delegates to LNformTitles with this class's CLASS key.
		return LNformTitles.GetMenuName(CLASS);
	}

	/**
	 * GetTitles() Returns an array of titles that identify the current message on
	 * the application's windows and lists
	 * 
	 * @return String[]
	 */
	public static String[] GetTitles() {
		// Delegates to LNformTitles with the same CLASS key as GetMenuName, so the menu name and
		// titles come from one entry.
		return LNformTitles.GetTitles(CLASS);
	}

	/**
	 * Entry point for opening the form. The Integer index is unboxed before the dialog is built,
	 * so a null subDialog throws NullPointerException. The method builds the dialog through the
	 * private constructor, calls Display on it and returns it to the caller as a WINMGR.
	 */
	public static WINMGR ShowDialog(CONFIG cfg, WINMGR leinwin, FORMHELPER helper, String FormLabel, Integer subDialog,
			MCLANG mc) {
		int SubDialog = subDialog;
		LNACC dlg = new LNACC(cfg, leinwin, helper, FormLabel, SubDialog, mc);
		dlg.Display();
		return dlg;
	}
}
