/*
 * Builds a combined query form whose vehicle, person and criminal-history sections each produce
 * their own query message. CreateControls builds every widget and FillLists loads the choice
 * lists. AddControls lays out three sections, but only for sub-dialog 0. GenerateString decides
 * from the filled fields which sub-messages to build, joins them with the character code 154 and
 * resets MsgNumber. Each sub-generator writes its description into MsgDescription at the current
 * MsgNumber and then advances it. ValidateForm uses the same criminal-history test as
 * GenerateString, so validation and generation agree on when ValidateCCH applies.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.mbridge.talonpoint.TALONPOINTMASTERLISTI;
import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LABEL;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;

public class LNMULTIUSE extends	COMLEIN {
	/**
	 * Serves two roles: the only sub-dialog value that gets a layout, and the combo index that the
	 * criminal-history builder treats as no race or sex chosen.
	 */
	private static final int	NAME_SEX_RACE	= 0;
	/**
	 * Key passed to LNformTitles to look up this form's menu name and titles.
	 */
	private static final String CLASS			= "LNMULTIUSE";
	/**
	 * Appended to every entry written into MsgDescription, so each description ends with this form
	 * name.
	 */
	private static final String MENU_NAME		= "Multi-Use Form";
	
	// text fields
	private TEXTFIELD Age; // Age
	private TEXTFIELD ComplaintNum; // 15
	private TEXTFIELD CTN; // 200
	private TEXTFIELD CPLReason; // 264
	private TEXTFIELD FBINumber; // 39
	private TEXTFIELD FFL; // 250
	
	private TEXTFIELD FirstName; // 1
	private TEXTFIELD LastName; // 1
	private TEXTFIELD Lojack; // 76

	private TEXTFIELD Manufacturer; // 33
	private TEXTFIELD MiddleName; // 1
	private TEXTFIELD MNUText; // 40
	private TEXTFIELD NTN; // 245
	private TEXTFIELD OAN; // 36
	private TEXTFIELD PlateDate; // 31
	private TEXTFIELD PlateNumber; // 13
	private TEXTFIELD PlateNumberTemp; // 301
	private TEXTFIELD Prn; // 51
	private TEXTFIELD RefNo; // 30
	private TEXTFIELD Remarks; // 41
	private TEXTFIELD SFL; // 251
	private TEXTFIELD SIDNumber; // 50
	private TEXTFIELD SSN; // 12
	private TEXTFIELD Suffix; // 1

	private TEXTFIELD SysIDNo; // 20
	private TEXTFIELD VIN; // 32
	private TEXTFIELD VehYear; // 33
	private TEXTFIELD Year;

	// checkboxes
	private SCCHECKBOX CMIS;

	private SCCHECKBOX CPLAttest; // 263

	private SCCHECKBOX IMQ; // 253
	/**
	 * The vehicle and person sections each have their own cancelled box, so one can be ticked
	 * without the other; GenerateStringVI reads only the vehicle box, while GenerateStringCCH and
	 * GenerateStringPI read only the person box.
	 */
	private SCCHECKBOX Send43YESVehicle;
	private SCCHECKBOX Send43YESPerson;
	/**
	 * When ticked, "/SOSONLY" is appended inside the 47: value that the criminal-history and
	 * person builders produce.
	 */
	private SCCHECKBOX SOSChk; // "/SOSONLY"

	// comboboxes
	private LNCOMBO CPLPurpose; // 262 - Purpose of CPL application

	private LNCOMBO CTZ; // 248
	private LNCOMBO EXC; // 252
	private LNCOMBO MNU; // 40
	private LNCOMBO NPU; // 249
	private LNCOMBO PlateState;
	private LNCOMBO PlateType;
	private LNCOMBO Race;
	private LNCOMBO Sex;
	private LNCOMBO SOS;
	private LNCOMBO SOSPlate;
	private LNCOMBO State;
	private LNCOMBO Style;

	/**
	 * Popup text field filled from multiple_ciz247.txt in CreateControls; POB below uses
	 * multiple_pob58.txt in the same way.
	 */
	private LNTEXTPOP CIZ;	// 247

	private LNTEXTPOP POB;	// 58

	/**
	 * Index into the inherited MsgDescription array. GenerateString resets it to 0, and each
	 * sub-generator that produces text writes at this index and then increments it. For example, a
	 * person query plus a vehicle query leaves descriptions at 0 and 1 and MsgNumber at 2.
	 */
	private int MsgNumber = 0;

	/**
	 * Private, so ShowDialog is the only way to create the form; the supported TalonPoint queries
	 * are limited to the person and vehicle list.
	 */
	private LNMULTIUSE(CONFIG config, WINMGR leinwin, FORMHELPER helper,
			String title, int subDialog, MCLANG mc) {
		super(config, leinwin, helper, title, subDialog, mc);

		SetSupportedTPQueries(TALONPOINTMASTERLISTI.SupportedQueries_Person_And_Vehicle);
	}

	// --------------------------------------------------------------------------
	// AddControls
	// --------------------------------------------------------------------------
	@Override
	protected void AddControls() {
		// Any other sub-dialog number gets no controls from this method, and its required-field
		// list is not set here either.
		if (SubDialog == NAME_SEX_RACE) {
			// LoadStandardControls(<order>, <numlines>)
			LoadStandardControls("Q", 15);

			// Add 3 columns
			CONTAINER Top = GetTop();
			CONTAINER VehicleCol = Top.AddContainer();
			Top.NextLine();
			CONTAINER PersonCol = Top.AddContainer();
			Top.NextLine();
			CONTAINER CCHCol = Top.AddContainer();
			Top.NextLine();

			// Placed on Top itself rather than in a column, so it sits below the three section
			// containers.
			AddLeinControlLine(Top, "Also send queries to:", "-QHIT:",
					sendThisToQHIT);

			StartColumn(VehicleCol);
			// The license-scan line appears only when the ShowLicense user option is on; otherwise
			// the vehicle column starts with its header label.
			if (UserOptions.GetBool(TalonConfigIDs.ShowLicense)) {
				// add line control for scanning an operators license barcode
				AddLeinControlLine(VehicleCol, "Scan License:", "-11:LS",
						LicenseScan);
				VehicleCol.NextLine();
			}
			EndColumn(VehicleCol);

			StartColumn(VehicleCol);
			LABEL PLATELabel = AddLabel(VehicleCol,
					"Vehicle Inquiry: (REQUIRES 13: or 32: or 36: or 76:)");
			PLATELabel.setBackground(ButtonBGColor);
			PLATELabel.setForeground(ButtonFGColor);
			VehicleCol.NextLine(5);
			EndColumn(VehicleCol);

			StartColumn(VehicleCol);
			AddLeinControl(VehicleCol, "Plate #:", "13:", PlateNumber);
			AppendControl(VehicleCol, "Plate Date:", "31:", PlateDate);
			AppendControl(VehicleCol, "(ccyymm)   Plate State:  ", "-31:s1",
					PlateState);
			VehicleCol.NextLine();

			// plate type
			AddLeinControlLine(VehicleCol, "Plate Type:", "28:", PlateType);

			AddLeinControlLine(VehicleCol, "15-Day Temp Plate #:", "301:",
					PlateNumberTemp);

			AddLeinControl(VehicleCol, "OAN:", "36:", OAN);
			AppendControl(VehicleCol, "Lojack #:", "76:", Lojack);
			VehicleCol.NextLine();

			AddLeinControlLine(VehicleCol, "VIN:", "32:", VIN);
			AddLeinControl(VehicleCol, "Vehicle Yr:", "33:", VehYear);
			// drop down box and text box for 33e, 33r, 33l
			AppendControl(VehicleCol, "Make:", "-33:e1", Make);
			VehicleCol.NextLine();

			AddLeinControl(VehicleCol, "Manufacturer:", "-33:r1", Manufacturer);
			AppendControl(VehicleCol, "Model:", "-33:l1", Model);
			VehicleCol.NextLine();

			// SOS = Combo
			VehicleCol.NextLine(5);
			// drop down box to search SOS records by license plate number
			// (47:) and the 43:YES check box
			AddLeinControl(VehicleCol, "SOS:", "47:1", SOSPlate);
			AppendControl(VehicleCol, "", "-43:1", Send43YESVehicle);
			VehicleCol.NextLine(5);

			// Each column closes the same way: the separator line is added while format 2048 is
			// active, then format 4096 is restored for the lines that follow.
			VehicleCol.Format(2048);
			VehicleCol.AddLine().setBackground(MainFGColor);
			VehicleCol.NextLine(5);
			VehicleCol.Format(4096);
			EndColumn(VehicleCol);

			StartColumn(PersonCol);
			PersonCol.Format(2048);
			LABEL PersonLabel = AddLabel(PersonCol, "Personal Information:");
			PersonLabel.setBackground(ButtonBGColor);
			PersonLabel.setForeground(ButtonFGColor);
			LABEL PersonLabel2 = AddLabel(
					PersonCol,
					"(REQUIRES (1:+ 2:+ 7:) or 11: or 12: or 20: or 39: or 40: or 50: or 51: )");
			PersonLabel2.setBackground(ButtonBGColor);
			PersonLabel2.setForeground(ButtonFGColor);
			PersonCol.NextLine(5);
			PersonCol.Format(4096);
			// Last, first, middle and suffix go on one line; the generators send them together
			// under the 1: tag, with "/" after the last name.
			AddLeinName(PersonCol, LastName, FirstName, MiddleName, Suffix);

			AddLeinControl(PersonCol, "Race:", "2:", Race);
			AppendControl(PersonCol, "Sex:", "-2:", Sex);
			PersonCol.NextLine();

			// DOB is split into month, day and century-year fields plus a picker; the generators
			// read them back through GetDATE in year, month, day order.
			AddDate(PersonCol, "DOB:", "7:", DateOfBirthmm, "(mm)",
					"-7:d1", DateOfBirthdd, "(dd)", "-7:y1", DateOfBirthccyy,
					"(ccyy)", DateOfBirthPicker);

			// Both generators that read DOB check Age first, so any non-blank age causes the date
			// fields to be ignored.
			AddLeinControlLine(PersonCol, "Age:", "7:a1", Age,
					"(Use instead of DOB)");

			// 10: - State of residence:
			AddLeinControl(PersonCol, "State:", "10:", State);
			AppendControl(PersonCol, "Drivers License #:", "11:",
					OperatorsLicense);
			PersonCol.NextLine();

			// The CPL fields are sent by the person query and by a criminal-history query of type
			// QHW; other criminal-history types leave them out.
			AddLeinControl(PersonCol, "CPL Purpose:", "262:", CPLPurpose);
			AppendControl(PersonCol, "", "263:", CPLAttest);
			AppendControl(PersonCol, "CPL Reason:", "264:", CPLReason);
			PersonCol.NextLine();

			AddLeinControl(PersonCol, "SSN: ", "12:", SSN);
			AppendControl(PersonCol, "SYSID #:", "20:", SysIDNo);
			AppendControl(PersonCol, "Ref #: ", "30:", RefNo);
			PersonCol.NextLine();

			AddLeinControl(PersonCol, "FBI/UCN #:", "39:", FBINumber);
			AppendControl(PersonCol, "Misc #:", "40:", MNU);
			AppendControl(PersonCol, "-", "-40:", MNUText);
			PersonCol.NextLine();

			AddLeinControl(PersonCol, "SID #:", "50:", SIDNumber);

			AppendControl(PersonCol, "Prison #:", "51:", Prn);

			AppendControl(PersonCol, "NTN:", "245:", NTN);
			PersonCol.NextLine();

			// SOS
			AddLeinControl(PersonCol, "SOS:", "47:2", SOS);
			AppendControl(PersonCol, "", "-47:2", SOSChk);

			// MDOC
			AppendControl(PersonCol, "", "-MDOC:2", CMIS);

			AppendControl(PersonCol, "", "-43:2", Send43YESPerson);

			// Request NLETS photo
			AppendControl(PersonCol, "", "-253:", IMQ);

			PersonCol.NextLine(5);

			PersonCol.Format(2048);
			PersonCol.AddLine().setBackground(MainFGColor);
			PersonCol.Format(4096);
			PersonCol.NextLine(5);
			EndColumn(PersonCol);

			StartColumn(CCHCol);
			LABEL CCHLabel = AddLabel(CCHCol,
					"Criminal History: (REQUIRES (52:+ 15:) or (52:+ 41:) or 200: )");
			CCHLabel.setBackground(ButtonBGColor);
			CCHLabel.setForeground(ButtonFGColor);
			CCHCol.NextLine();

			AddLabel(CCHCol,
					"NOTE: Criminal History uses all fields from PERSON section as well.");
			CCHCol.NextLine(5);
			EndColumn(CCHCol);

			StartColumn(CCHCol);
			AddLeinControlLine(CCHCol, "Complaint #:", "15:", ComplaintNum);
			// Code and Purpose are declared outside this class; a non-empty Code together with a
			// complaint number or remarks switches generation to criminal history.
			AddLeinControl(CCHCol, "Purpose Code:", "52:", Code);
			AppendControl(CCHCol, "Purpose Details:", "-52:", Purpose);
			CCHCol.NextLine();

			AddLeinControlLine(CCHCol, "Place of Birth:", "58:", POB);
			AddLeinControl(CCHCol, "Citizenship:", "247:", CIZ);
			AppendControl(CCHCol, "Citizenship Flag:", "248:", CTZ);
			CCHCol.NextLine();

			AddLeinControlLine(CCHCol, "NICS purpose:", "249:", NPU);
			AddLeinControl(CCHCol, "Federal Firearms License:", "250:", FFL);
			AppendControl(CCHCol, "State Firearms Lic.:", "251:", SFL);
			CCHCol.NextLine();

			AddLeinControlLine(CCHCol, "Exception Documentation:", "252:", EXC);
			AddLeinControlLine(CCHCol, "Remarks:", "41:", Remarks);
			AddLeinControlLine(CCHCol, "Criminal Tracking #:", "200:", CTN);

			CCHCol.Format(2048);
			CCHCol.AddLine().setBackground(MainFGColor);
			CCHCol.Format(4096);
			CCHCol.NextLine(5);
			EndColumn(CCHCol);
			// Marks the ORI, 55: operator and 56: requester/agency tags as required for this
			// layout.
			SetRequiredFields("ORI:1,55:1,56:1,-56:1,");
		}
	}

	// --------------------------------------------------------------------------
	// CreateControls
	// --------------------------------------------------------------------------
	@Override
    protected void CreateControls() {
		// The layout and list-loading steps read these fields, so they stay null until this method
		// runs. Model, Purpose, Code and Make are declared elsewhere but assigned here as well.
		Age = CreateLeinText(6, 6);
		ComplaintNum = CreateLeinText(20, 20);
		CTN = CreateLeinText(12, 12);
		CPLReason = CreateLeinText(20, 50);
		FFL = CreateLeinText(15, 15);
		FBINumber = CreateLeinText(10, 50);
		FirstName = CreateLeinText(10, 28);
		LastName = CreateLeinText(10, 28);
		Lojack = CreateLeinText(5, 5);
		Manufacturer = CreateLeinText(20, 20);
		MiddleName = CreateLeinText(10, 28);
		MNUText = CreateLeinText(15, 15);
		Model = CreateLeinText(10, 20);
		NTN = CreateLeinText(10, 9);
		OAN = CreateLeinText(10, 20);
		PlateDate = CreateLeinText(6, 6);
		PlateNumber = CreateLeinText(10, 10);
		PlateNumberTemp = CreateLeinText(8, 8);
		Prn = CreateLeinText(11, 11);
		Purpose = CreateLeinText(10, 17);
		RefNo = CreateLeinText(10, 10);
		Remarks = CreateLeinText(60, 200);
		SFL = CreateLeinText(15, 15);
		SIDNumber = CreateLeinText(10, 50);
		SSN = CreateLeinText(9, 9);
		Suffix = CreateLeinText(3, 3);
		SysIDNo = CreateLeinText(15, 44);
		VIN = CreateLeinText(17, 20);
		VehYear = CreateLeinText(4, 4);
		Year = CreateLeinText(3, 4);
		// CMIS is the only box given true here; PreloadFields also sets it to checked.
		CMIS = new SCCHECKBOX("", true, "Send to MDOC");
		CPLAttest = new SCCHECKBOX("", false, "CPL Attest");
		IMQ = new SCCHECKBOX("", false, "Request NLETS Photo");
		Send43YESVehicle = new SCCHECKBOX("", false, "Cancelled(43:YES)");
		Send43YESPerson = new SCCHECKBOX("", false, "Cancelled(43:YES)");
		SOSChk = new SCCHECKBOX("", false, "SOSONLY");
		CTZ = CreateLeinCombo(20, 20);
		Code = CreateLeinCombo(52);

		CPLPurpose = CreateLeinCombo(1, 1);
		EXC = CreateLeinCombo(20, 20);
		MNU = CreateLeinCombo(40);
		NPU = CreateLeinCombo(2, 2);
		PlateState = CreateLeinCombo(10);
		PlateType = CreateLeinCombo(28);
		Race = CreateLeinCombo(1, 1);
		Sex = CreateLeinCombo(1, 1);
		SOS = CreateLeinCombo(47);
		SOSPlate = CreateLeinCombo(47);
		State = CreateLeinCombo(10);

		// Popup Text Combos
		CIZ = CreateLeinTextPop(58, "multiple_ciz247.txt");
		Make = CreateLeinTextPop(5, 5, "multiple_make33.txt");
		POB = CreateLeinTextPop(58, "multiple_pob58.txt");
	}

	// --------------------------------------------------------------------------
	// FillLists
	// --------------------------------------------------------------------------
	@Override
    protected void FillLists() {
		// The race, sex and purpose-code lists loaded here feed the validity checks in
		// GenerateStringCCH and the 2: and 52: values.
		LoadSex(Sex, false);
		LoadChoiceControl("code52.txt", Code, false);
		LoadRace(Race, false);

		// CPL Purpose - CPLPurpose
		LoadChoiceControl("cpl262.txt", CPLPurpose, false);

		// SOS Person
		LoadChoiceControlNow("sos47p.txt", SOS, true);

		// SOS Vehicle
		LoadChoiceControl("sos47v.txt", SOSPlate);

		// MNU
		LoadChoiceControlNow("mnu40.txt", MNU, true);

		// State - populated same way as PlateState
		LoadStates(State, false);
		
		// Plate State
		LoadStates(PlateState, false);

		// Plate Type
		LoadPlateTypes(PlateType);

		// CTZ
		LoadChoiceControl("ctz248.txt", CTZ, false);

		// EXC
		LoadChoiceControl("exc252.txt", EXC, false);

		// NPU
		LoadChoiceControl("npu249.txt", NPU, false);
	}

	// --------------------------------------------------------------------------
	// GenerateString Methods
	// --------------------------------------------------------------------------

	@Override
    protected String GenerateString() {
		// Starts empty and stays empty when no trigger field is filled, so the caller can get ""
		// back.
		String msg = "";
		// Reset so that descriptions for this generation start at index 0 and do not carry over
		// from an earlier one.
		MsgNumber = 0;

		// criminal history
		boolean doingCCH = !Code.IsEmpty()
				&& (!ComplaintNum.IsEmpty() || !Remarks.IsEmpty());

		// Criminal history and person inquiry exclude each other: when criminal history is built,
		// the person query is skipped even if a name is entered. A criminal tracking number alone
		// also selects criminal history, but it leaves doingCCH false.
		if (doingCCH || !CTN.IsEmpty())
			msg += GenerateStringCCH();

		// person inquiry
		else if (!OperatorsLicense.IsEmpty() || !LastName.IsEmpty()
				|| !MNUText.IsEmpty() || !FBINumber.IsEmpty()
				|| !SSN.IsEmpty() || !Prn.IsEmpty()) {
			msg += GenerateStringPI();
		}
		// SYSID / Ref # inquiry
		if (!SysIDNo.IsEmpty() || !RefNo.IsEmpty()) {
			// Because doingCCH stays false when only CTN selected criminal history, CTN plus a
			// SYSID number gives the CCH message, the separator, and then a SYSID query.
			if (!doingCCH	// not sent with a criminal history query
			) {
				// The separator goes only between messages, never before the first one.
				if (msg.length() > 0)
					msg += (char) 154;

				msg += GenerateStringSysRef();
			}
		}
		// SID inquiry
		if (!SIDNumber.IsEmpty()) {
			if (!doingCCH	// not sent with a criminal history query
			) {
				if (msg.length() > 0)
					msg += (char) 154;

				msg += GenerateStringSID();
			}
		}
		// vehicle inquiry
		if (!VIN.IsEmpty() || !PlateNumber.IsEmpty() || !OAN.IsEmpty()
				|| !Lojack.IsEmpty() || !PlateNumberTemp.IsEmpty()) {
			// SOS# or Plate#
			if (msg.length() > 0)
				msg += (char) 154;

			msg += GenerateStringVI();
		}

		return msg;
	}

	protected String GenerateStringCCH() {
		// The message type defaults to QHW. A SID, FBI or NTN number switches it to QR. A purpose
		// code starting with "H/" is checked last, so it wins; for example, an FBI number plus
		// code "H/…" gives QH.
		String lblOri = "QHW";
		String temp = "";
		String tempMsg1 = "";
		boolean tempMsg = false;	// False

		StringBuffer msg = new StringBuffer();
		// An empty State counts as Michigan, for both the 10: decision and the license prefix.
		boolean StateIsMI = GetVal("", State, "").equals("MI")
				|| State.IsEmpty();

		// SID, FBI or NTN number given: send as QR
		if (!SIDNumber.IsEmpty() || !FBINumber.IsEmpty() || !NTN.IsEmpty())
			lblOri = "QR";

		// purpose codes starting with H/ send as QH
		if (Code.getText().startsWith("H/")) {
			lblOri = "QH";
		}

		// message type
		msg.append(lblOri + ".");

		msg.append(GetValReq("ORI:", "", Ori));

		// lblOri is only ever assigned one of these string literals, and Java interns literals, so
		// these reference comparisons give the same result as equals.
		if (lblOri != "QR") { // no SOS for QR
			// Set SOS Code
			msg.append(GetVal("47:", SOS, GetCheckbox("/SOSONLY", SOSChk, "")
					+ "."));
		}

		msg.append(GetVal("39:", FBINumber));
		msg.append(GetVal("50:", SIDNumber));
		msg.append(GetVal("245:", NTN));

		// A QR message carries no name, race, sex or DOB. Race and sex are sent only with a last
		// name, when a race is selected and neither combo sits at index 0.
		if (lblOri != "QR") {
			msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName,
					Suffix));
			if (!LastName.IsEmpty()) {
				String race = Race.GetSelectedItem();

				if (race.length() > 0
						&& Race.getSelectedIndex() != NAME_SEX_RACE
						&& Sex.getSelectedIndex() != NAME_SEX_RACE)
					msg.append(GetVal2("2:", Race, " ", Sex));

				// DOB (age allowed in lieu of DOB)
				if (Age.getText().trim().length() > 0)
					msg.append(GetVal("7:a1", "7:", Age));
				else
					msg.append(GetDATE("7:", DateOfBirthccyy, "",
							DateOfBirthmm, DateOfBirthdd));
			}
		}

		// The state is left out only when the type is QR and the state is MI or blank; for
		// example, QR with State OH still sends 10:.
		if (!StateIsMI || lblOri != "QR") // MI state is not sent with QR
			msg.append(GetVal("10:", State));

		if (lblOri != "QR") {
			// DRIVER'S LICENSE and STATE / need word MI added together
			if (StateIsMI || OperatorsLicense.getText().indexOf("/") > 0) {
				msg.append(GetVal("11:", OperatorsLicense));
			} else {
				// 11: DRIVER'S LICENSE prefixed with "<state>/"
				msg.append(GetVal("11:", "11:" + GetVal("", State, "/"),
						OperatorsLicense));
			}

			// SSN
			msg.append(GetVal("12:", SSN)); // SSN
		}
		// Complaint #
		msg.append(GetVal("15:", ComplaintNum));
		msg.append(GetVal("20:", SysIDNo));
		msg.append(GetVal("30:", RefNo));
		if (lblOri != "QR") {
			msg.append(GetVal2("40:", MNU, "-", MNUText)); // MISCELLANEOUS #
		}

		msg.append(GetVal("41:", Remarks));

		// 43:YES
		msg.append(GetCheckbox("43:YES", Send43YESPerson, "."));

		if (lblOri != "QR") {
			// Prison
			msg.append(GetVal("51:", Prn));

		}

		// PURPOSE
		// PURPOSE CODE - 52:
		// PURPOSE EXPLANATION - 52:
		msg.append(GetVal2("52:", Code, "", Purpose));

		if (lblOri != "QR") {

			msg.append(GetVal("200:", CTN)); // Criminal Tracking # 200:

			msg.append(GetVal("58:", POB));
			msg.append(GetVal("247:", CIZ));
			msg.append(GetVal("248:", CTZ));
			msg.append(GetVal("249:", NPU));
			msg.append(GetVal("250:", FFL));
			msg.append(GetVal("251:", SFL));
			msg.append(GetVal("252:", EXC));
		}

		// CPL Info
		if (lblOri == "QHW") {
			msg.append(GetVal("262:", CPLPurpose));
			msg.append(GetCheckbox("263:", "263:", CPLAttest, "Y."));
			msg.append(GetVal("264:", CPLReason));
		}

		msg.append(GetVal("55:", Operator));
		msg.append(GetVal2("56:", Requester, "/", Agency));

		// 77:section for CMIS

		MC.Trace("state:" + LastName.IsEmpty());

		// tempMsg1 keeps the message as built so far. Exactly one branch runs, chosen in order of
		// prison number, last name, SSN and SID, each only for non-QR types; it appends that 77:
		// tag and records a "CMIS-" description. For example, a prison number of 12345 gives
		// "CMIS-12345: Multi-Use Form".
		if (CMIS.getState()) {
			tempMsg1 = msg.toString();
			if (!Prn.IsEmpty() && lblOri != "QR") {
				msg.append("77:51.");
				tempMsg = true;

				MsgDescription[MsgNumber] = "CMIS-" + Prn.getText() + ": "
						+ MENU_NAME;
				MsgNumber++;

			} else if (!LastName.IsEmpty() && lblOri != "QR") {
				if (tempMsg)
					msg.append((char) 154 + tempMsg1);

				msg.append("77:1.");
				tempMsg = true;
				MsgDescription[MsgNumber] = "CMIS-" + LastName.getText() + ": "
						+ MENU_NAME;
				MsgNumber++;

			} else if (!SSN.IsEmpty() && lblOri != "QR") {
				if (tempMsg) {
					msg.append((char) 154 + tempMsg1);
				} else {
					tempMsg = true;
				}
				msg.append("77:12.");
				MsgDescription[MsgNumber] = "CMIS-" + SSN.getText() + ": "
						+ MENU_NAME;
				MsgNumber++;

			} else if (!SIDNumber.IsEmpty() && lblOri != "QR") {
				if (tempMsg) {
					msg.append((char) 154 + tempMsg1);
				} else {
					tempMsg = true;
				}
				msg.append("77:50.");
				MsgDescription[MsgNumber] = "CMIS-" + SIDNumber.getText()
						+ ": " + MENU_NAME;
				MsgNumber++;

			} else {
				// With no CMIS key usable, the description falls back to complaint number, then
				// remarks, then CTN. msg always holds at least the type prefix, so MsgNumber still
				// advances even when none of the three is set.
				if (!ComplaintNum.IsEmpty())
					MsgDescription[MsgNumber] = ComplaintNum.getText() + ": "
							+ MENU_NAME;
				else if (!Remarks.IsEmpty())
					MsgDescription[MsgNumber] = Remarks.getText() + ": "
							+ MENU_NAME;
				else if (!CTN.IsEmpty())
					MsgDescription[MsgNumber] = CTN.getText() + ": "
							+ MENU_NAME;
				if (msg.length() > 0)
					MsgNumber++;
			}
		}

		else {
			// Same fallback as above for the case where the MDOC box is unchecked.
			if (!ComplaintNum.IsEmpty())
				MsgDescription[MsgNumber] = ComplaintNum.getText() + ": "
						+ MENU_NAME;
			else if (!Remarks.IsEmpty())
				MsgDescription[MsgNumber] = Remarks.getText() + ": "
						+ MENU_NAME;
			else if (!CTN.IsEmpty())
				MsgDescription[MsgNumber] = CTN.getText() + ": " + MENU_NAME;
			if (msg.length() > 0) MsgNumber++;
		}

		return msg.toString();

	}

	// person inquiry message
	protected String GenerateStringPI() {
		String dbgPrefix = "SOS_CODE_DEBUG ";
		// Used only when the SOS combo yields no 47: text and has no selection at all (index below
		// 0).
		String defaultSOS = "47:35.";
		String temp = "";
		StringBuffer msg = new StringBuffer();
		boolean StateIsMI = GetVal("", State, "").equals("MI")
				|| State.IsEmpty();

		// "Q" Query msg
		msg.append(GetValReq("ORI:", "Q.", Ori));

		// SOS code only when name, license or misc number is given
		if (!LastName.IsEmpty() || !OperatorsLicense.IsEmpty() || !MNU.IsEmpty()) {
			
			// The 47: value carries "/SOSONLY" when the SOSONLY box is ticked, followed by a
			// terminating ".".
			final String sosCode = GetVal("47:", SOS, GetCheckbox("/SOSONLY", SOSChk, "") + ".");
			msg.append(sosCode);
			// The fallback runs only for an empty result; any exception from reading the combo is
			// logged and the message goes out without a 47: tag.
			if(sosCode == null || sosCode.isEmpty()) {
				try {
					MC.Debug(dbgPrefix + "SOS Code is NULL. SelIndex " + SOS.getSelectedIndex() + " Item: " + SOS.GetSelectedItem());
					if (SOS.getSelectedIndex() < 0) {
						MC.Debug("Selection is -1, Defaulting SOS code to " + defaultSOS);
						msg.append(defaultSOS);
					}
				} catch (Exception e) {
					MC.Debug(dbgPrefix + "Exception getting SOS combo selection?");
				} 
			} 
		} else {
			MC.Debug(dbgPrefix + "Not sending to SOS because required field not set.  Name " + LastName + " OLN " + OperatorsLicense + " MNU " + MNU);
		}
		
		// Add to Form
		msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));

		// Race and sex are sent only with a last name; unlike the criminal-history path, index 0
		// is not filtered out here.
		if (!LastName.IsEmpty())
			msg.append(GetVal2("2:", Race, " ", Sex));

		// DOB (age allowed in lieu of DOB)
		if (Age.getText().trim().length() > 0)
			msg.append(GetVal("7:a1", "7:", Age)); // a for Age
		else
			msg.append(GetDATE("7:", DateOfBirthccyy, "", DateOfBirthmm,
					DateOfBirthdd));

		// Always attempted here, unlike the criminal-history path, which can drop 10: for QR.
		msg.append(GetVal("10:", State));

		// DRIVER'S LICENSE and STATE / need word MI added
		if (StateIsMI || OperatorsLicense.getText().indexOf("/") > 0)
			msg.append(GetVal("11:", OperatorsLicense));
		else
			// 11: DRIVER'S LICENSE prefixed with "<state>/"
			msg.append(GetVal("11:", "11:" + GetVal("", State, "/"),
					OperatorsLicense));

		// SSN # 12:
		msg.append(GetVal("12:", SSN));

		// FBI
		msg.append(GetVal("39:", FBINumber));

		// MISCELLANEOUS #
		msg.append(GetVal("40:", MNU, GetVal("-", MNUText)));

		// 43:YES
		msg.append(GetVal("-43:2", "43:YES", Send43YESPerson, "."));

		// Prison
		msg.append(GetVal("51:", Prn));

		// NTN
		msg.append(GetVal("245:", NTN));

		// Purpose of CPL application -262:
		msg.append(GetVal("262:", CPLPurpose));
		msg.append(GetCheckbox("263:", "263:", CPLAttest, "Y."));
		msg.append(GetVal("264:", CPLReason));

		msg.append(GetVal("55:", Operator));
		msg.append(GetVal2("56:", Requester, "/", Agency));

		// 77:section for CMIS
		if (CMIS.getState() && !Prn.IsEmpty())
			msg.append("77:51."); // MDOC PRN number

		else if (CMIS.getState() && !LastName.IsEmpty())
			msg.append("77:1."); // MDOC Lastname

		else if (CMIS.getState() && !SSN.IsEmpty())
			msg.append("77:12."); // MDOC SSN number
		// 253: request NLETS photo
		if (IMQ.getState())
			msg.append("253:Y.");

		// Set MsgDescription
		if (!LastName.IsEmpty())
			MsgDescription[MsgNumber] = GetPersonDescription() + MENU_NAME;
		else if (!OperatorsLicense.IsEmpty())
			MsgDescription[MsgNumber] = OperatorsLicense.getText() + ": "
					+ MENU_NAME;
		else if (!MNUText.IsEmpty())
			MsgDescription[MsgNumber] = MNUText.getText() + ": " + MENU_NAME;
		else if (!FBINumber.IsEmpty())
			MsgDescription[MsgNumber] = FBINumber.getText() + ": " + MENU_NAME;
		else if (!SSN.IsEmpty())
			MsgDescription[MsgNumber] = SSN.getText() + ": " + MENU_NAME;
		else if (!Prn.IsEmpty())
			MsgDescription[MsgNumber] = Prn.getText() + ": " + MENU_NAME;

		// The ORI prefix makes the message non-empty, so in practice each call adds one
		// description slot, even when none of the fields above was set.
		if (msg.length() > 0)
			MsgNumber++;

		return msg.toString();
	}

	// SID inquiry message
	protected String GenerateStringSID() {
		// Built only when a SID is present and criminal history was not triggered by a code plus
		// complaint or remarks.
		StringBuffer msg = new StringBuffer();
		msg.append(GetValReq("ORI:", "Q.", Ori)); // "Q" query msg
		msg.append(GetVal("50:", SIDNumber));
		msg.append(GetVal("55:", Operator));
		msg.append(GetVal2("56:", Requester, "/", Agency));

		if (!SIDNumber.IsEmpty())
			MsgDescription[MsgNumber] = SIDNumber.getText() + ": "
					+ MENU_NAME;
		if (msg.length() > 0)
			MsgNumber++;

		return msg.toString();
	}

	// SYSID / Ref # inquiry message
	protected String GenerateStringSysRef() {
		StringBuffer msg = new StringBuffer();
		msg.append(GetValReq("ORI:", "Q.", Ori));
		msg.append(GetVal("20:", SysIDNo));
		msg.append(GetVal("30:", RefNo));
		msg.append(GetVal("55:", Operator));
		msg.append(GetVal2("56:", Requester, "/", Agency));

		// When both numbers are given, both tags are sent, but the description uses the SYSID
		// number.
		if (!SysIDNo.IsEmpty())
			MsgDescription[MsgNumber] = SysIDNo.getText() + ": "
					+ MENU_NAME;
		else if (!RefNo.IsEmpty())
			MsgDescription[MsgNumber] = RefNo.getText() + ": " + MENU_NAME;

		if (msg.length() > 0)
			MsgNumber++;

		return msg.toString();
	}

	// vehicle inquiry message
	protected String GenerateStringVI() {
		// Sent as the 47: tag whenever the plate SOS combo yields blank text.
		String sosDefault = "47:53.";
		String temp = "";
		StringBuffer msg = new StringBuffer();
		msg.append(GetValReq("ORI:", "Q.", Ori));

		// A blank plate-state selection counts as Michigan, just as a blank State does for
		// persons.
		boolean StateIsMI = GetVal("", PlateState, "").equals("MI")
				|| PlateState.GetSelectedItem().trim().length() == 0;

		// SOS combo setting set, but if not use default in msg
		temp = GetVal("47:", SOSPlate);

		if (temp != null && !temp.trim().isEmpty()) {
			MC.Debug("47 code read from gui, value is " + temp);
			msg.append(temp);
		} else {
			MC.Debug("47 code NOT read from gui, value is " + sosDefault);
			msg.append(sosDefault);
		}

		msg.append(GetVal("10:", PlateState));

		// MI plate without plate date is sent as 13:
		if (StateIsMI) {
			// Pl. Plate number
			if (PlateDate.IsEmpty() & !PlateNumber.IsEmpty()) {
				temp = GetVal("13:", "", PlateNumber, "");
				msg.append("13:" + PlateNumber.getText() + ".");
			}
		}

		msg.append(GetVal("28:", PlateType));

		// 31: plate date / state / plate number
		if (!PlateDate.IsEmpty()) {
			// A plate-state text ending in "1" puts "/XX/" between the date and plate in place of
			// the state; otherwise the value is date, state and plate, separated by "/".
			if (PlateState.getText().endsWith("1"))
				msg.append(GetVal2("31:", PlateDate, "/XX/", PlateNumber));
			else
				msg.append(GetVal3("31:", PlateDate, "/", PlateState, "/",
						PlateNumber));
		}

		msg.append(GetVal("301:", PlateNumberTemp));
		msg.append(GetVal("32:", VIN)); // VIN
		// Year, make, manufacturer and model are combined under one 33: tag with "/" separators.
		msg.append(GetVal4("33:", VehYear, "/", Make, 4, "", Manufacturer, "/",
				Model)); // year / make / manufacturer / model
		msg.append(GetVal("36:", OAN)); // OAN

		msg.append(GetCheckbox("43:YES", Send43YESVehicle, "."));

		msg.append(GetVal("76:", Lojack)); // LoJack #

		msg.append(GetVal("55:", Operator));
		msg.append(GetVal2("56:", Requester, "/", Agency));

		// Set MsgDescription
		if (!VIN.IsEmpty())
			MsgDescription[MsgNumber] = VIN.getText() + ": " + MENU_NAME;
		else if (!PlateNumber.IsEmpty())
			MsgDescription[MsgNumber] = PlateNumber.getText() + ": "
					+ MENU_NAME;
		else if (!OAN.IsEmpty())
			MsgDescription[MsgNumber] = OAN.getText() + ": " + MENU_NAME;
		else if (!Lojack.IsEmpty())
			MsgDescription[MsgNumber] = Lojack.getText() + ": " + MENU_NAME;

		if (msg.length() > 0)
			MsgNumber++;

		return msg.toString();
	}

	// Builds "Last, First Middle: " for the message description
	public String GetPersonDescription() {
		// Middle is added only when first is present, and nothing is produced without a last name.
		// For example, Doe, John and Q give "Doe, John Q: ", while a first name alone gives "".
		String last = LastName.getText().trim();
		String first = FirstName.getText().trim();
		String middle = MiddleName.getText().trim();
		StringBuffer description = new StringBuffer(50);

		if (last.length() > 0) {
			description.append(last);

			if (first.length() > 0) {
				description.append(", ");

				description.append(first);

				if (middle.length() > 0) {
					description.append(' ');
					description.append(middle);
				}
			}
		}

		if (description.length() > 0)
			description.append(": ");

		return description.toString();
	}

	// --------------------------------------------------------------------------
	// Static methods
	// --------------------------------------------------------------------------
	public static String GetMenuName() {
		// Both static lookups key LNformTitles by CLASS, so renaming CLASS changes which titles
		// are found.
		return LNformTitles.GetMenuName(CLASS);
	}

	public static String[] GetTitles() {
		return LNformTitles.GetTitles(CLASS);
	}

	@Override
	protected void PreloadFields() {
		// Forces the MDOC box on, so CMIS tags are sent unless the user clears the box.
		CMIS.setState(true);
	}

	// --------------------------------------------------------------------------
	// ShowDialog
	// --------------------------------------------------------------------------
	public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin,
			FORMHELPER helper, String title, 
			Integer subDialog, MCLANG mc) {
		// Unboxing the Integer throws a NullPointerException when subDialog is null.
		int SubDialog = subDialog;

		LNMULTIUSE dlg = new LNMULTIUSE(config, leinwin, helper,
				title, SubDialog, mc);

		// The dialog is shown before it is returned to the caller.
		dlg.Display();
		return dlg;
	}

	@Override
	protected boolean ShowTalonPointOptions() {
		// Always reports true, so TalonPoint options are offered on this form.
		return true;
	}

	@Override
	protected boolean ValidateForm() {
		boolean tempStatus = true;
		// Must match the test in GenerateString so that criminal-history validation applies
		// exactly when a criminal-history message would be built.
		boolean doingCCH = !Code.IsEmpty()
				&& (!ComplaintNum.IsEmpty() || !Remarks.IsEmpty());

		if (doingCCH || !CTN.IsEmpty())
			tempStatus = ValidateCCH();

		// The && short-circuits, so the base-class validation is skipped entirely when ValidateCCH
		// fails.
		if (tempStatus && super.ValidateForm())
			return true;

		return false;
	}
}
