/*
 * Builds the Traffic Stop query form and turns its entries into one outgoing message that can
 * cover a plate, a person, a license or misc number, and a VIN. CreateControls makes the widgets
 * that AddControls stacks into four sections and FillLists loads, so it must run before either of
 * them. GenerateString joins up to three segments with a separator character: plate, then one of
 * name, misc number or license, then VIN. Each segment writes its description into MsgDescription
 * at the shared MsgNumber index and then advances it. ValidateForm requires at least one key field
 * before it defers to the base check.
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

/**
 *   Construct LE Form for Traffic Stop.
 */
public class LNTRAFF extends COMLEIN {
	// Constants
	private static final int		   MAIN				= 0;
	
	/**
	 * Key passed to LNformTitles to look up this form's menu name and titles.
	 */
	private static final String     CLASS              = "LNTRAFF";
	/**
	 * Appended to every query description that a segment method writes into MsgDescription.
	 */
	private static final String     MENU_NAME          = "Traffic Stop";

	// Variables
	// Controls
	private TEXTFIELD CPLReason;
	private TEXTFIELD FirstName;
	private TEXTFIELD LastName;
	private TEXTFIELD MiddleName;
	private TEXTFIELD MNUText;
	private TEXTFIELD PlateDate;
	private TEXTFIELD PlateNumber;
	private TEXTFIELD PlateNumberTemp;
	private TEXTFIELD Prn;
	private TEXTFIELD SIDNumber;
	private TEXTFIELD Suffix;
	private TEXTFIELD VIN;
	private TEXTFIELD Year;

	private LNCOMBO CPLPurpose;
	private LNCOMBO MNU;
	private LNCOMBO PlateState;
	private LNCOMBO PlateType;
	private LNCOMBO Race;
	private LNCOMBO Sex;
	private LNCOMBO SOS;
	private LNCOMBO SOSOLN;
	private LNCOMBO SOSPlate;
	private LNCOMBO SOSVIN;
	private LNCOMBO State;
	private LNCOMBO StateOLN;
	private LNCOMBO VINState;
	
	private SCCHECKBOX CMIS;
	private SCCHECKBOX CPLAttest;
	private SCCHECKBOX IMQ;
	
	private SCCHECKBOX Send43YESVehicle;
	private SCCHECKBOX Send43YESVIN;
	private SCCHECKBOX Send43YESOLN;
	private SCCHECKBOX Send43YESPerson;

	private SCCHECKBOX SOSChk;
	
	// Global Variables
	private int MsgNumber = 0;

	/**
	 * Form helper given at construction, which the constructor also hands to the base class.
	 */
	FORMHELPER Helper;

	//=========================================================================
	/**
	 *      Create the LE Form for Traffic Stop.
	 */
	private LNTRAFF(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int subDialog, MCLANG mc) {
		super(config, leinwin, helper, title, subDialog, mc);
		Helper = helper;

		// Restricts the TalonPoint queries offered by this form to the person and vehicle set.
		SetSupportedTPQueries(TALONPOINTMASTERLISTI.SupportedQueries_Person_And_Vehicle);
	}

	//=========================================================================
	/**
	 *      Add Controls.
	 */
	protected void AddControls () {
		
		// The layout is built only for the main sub-dialog; any other SubDialog value adds no
		// controls here, not even the standard ones.
		if (SubDialog == MAIN) {
			LoadStandardControls( "Q", 15);
			
			// Four containers are stacked one per line in plate, person, OLN and VIN order, and
			// the QHIT line added after them sits below all four.
			CONTAINER Top = GetTop();
			CONTAINER PCol = Top.AddContainer();
			Top.NextLine();
			CONTAINER NCol = Top.AddContainer();
			Top.NextLine();
			CONTAINER OCol = Top.AddContainer();
			Top.NextLine();
			CONTAINER VCol = Top.AddContainer();
			Top.NextLine();

			//complimentary queries
			AddLeinControlLine(Top, "Also send queries to:", "-QHIT:", sendThisToQHIT);

			StartColumn(PCol);
			//Add scan licence
			if(UserOptions.GetBool(TalonConfigIDs.ShowLicense)){
				AddLeinControlLine(PCol, "Scan License:", "-11:LS", LicenseScan);
				PCol.NextLine();
			}
			
			LABEL PLATELabel=AddLabel(PCol, "Plate Information:");
			PLATELabel.setBackground(ButtonBGColor);
			PLATELabel.setForeground(ButtonFGColor);
			PCol.NextLine();
			EndColumn(PCol);
			
			// Each section opens one column for its header label and a second column for its
			// fields.
			StartColumn(PCol);
			// The tag strings given here are the ones the Generate methods pass as the first
			// argument when they read these controls.
			AddLeinControl(PCol, "Plate #:", "13:", PlateNumber);
			AppendControl(PCol, "Plate Date:", "31:", PlateDate);
			AppendControl(PCol, "(ccyymm)   Plate State:  ", "-10:", PlateState);
			PCol.NextLine();

			AddLeinControl(PCol, "Plate Type:", "28:", PlateType);
			AppendControl(PCol, "SOS:", "47:", SOSPlate);
			AppendControl(PCol,"","-43:1",Send43YESVehicle);
			PCol.NextLine();

			AddLeinControlLine(PCol, "15-Day Temp Plate #:", "301:", PlateNumberTemp);

			
			// Draws a separator rule in the main foreground colour under the section, wrapped in
			// the same pair of Format calls that the other sections use.
			PCol.NextLine(5);
			PCol.Format(2048);
			PCol.AddLine().setBackground(MainFGColor);
			PCol.NextLine(5);
			PCol.Format(4096);
			
			EndColumn(PCol);
			
			
			StartColumn(NCol);

			LABEL PersonLabel=AddLabel(NCol, "Person Information:");
			PersonLabel.setBackground(ButtonBGColor);
			PersonLabel.setForeground(ButtonFGColor);
			NCol.NextLine();
			EndColumn(NCol);
			
			StartColumn(NCol);
			AddLeinName(NCol, LastName, FirstName, MiddleName, Suffix);
			AddLeinControl(NCol, "Race:", "2:", Race);
			AppendControl(NCol, "Sex:", "-2:", Sex);
			NCol.NextLine();

			// The date of birth is entered in three parts; the label tells users to leave month
			// and day blank so the year alone stands for an age.
			AddDate(NCol, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7:d1", DateOfBirthdd, "(dd)", "-7:y1", DateOfBirthccyy, "(ccyy) -For Age, leave mm and dd blank.", DateOfBirthPicker);
			AddLeinControl(NCol, "State:", "10:2", State);
			// The :2, :3 and :4 suffixes keep the same field tag apart per section. The Generate
			// methods pass the suffixed tag first and the plain message tag second, as in
			// GetVal("47:2", "47:", SOS).
			AppendControl(NCol, "SOS:", "47:2", SOS);
			AppendControl(NCol, "", "-43:2", Send43YESPerson);
			NCol.NextLine();
			
			
			// The CPL fields sit in the person section but are read by both the name and the OLN
			// segments.
			AddLeinControl(NCol, "CPL Purpose:", "262:", CPLPurpose);
			AppendControl(NCol, "", "263:", CPLAttest);
			AppendControl(NCol, "CPL Reason:", "264:", CPLReason);
			NCol.NextLine();

			AddLeinControl(NCol, "SID #:", "50:", SIDNumber);
			AppendControl(NCol, "Prison #:", "51:", Prn);
			// CMIS controls whether GenerateStringName appends a 77: tag.
			AppendControl(NCol, "", "-MDOC:2", CMIS);
			AppendControl(NCol, "", "-253:", IMQ);
			
			NCol.NextLine(5);
			NCol.Format(2048);
			NCol.AddLine().setBackground(MainFGColor);
			NCol.Format(4096);
			NCol.NextLine(5);
			
			EndColumn(NCol);
			
			StartColumn(OCol);

			LABEL OLNLabel=AddLabel(OCol, "OLN Information:");
			OLNLabel.setBackground(ButtonBGColor);
			OLNLabel.setForeground(ButtonFGColor);
			OCol.NextLine();
			EndColumn(OCol);

			StartColumn(OCol);
			AddLeinControl(OCol, "Drivers License #:", "11:", OperatorsLicense);
			AppendControl(OCol, "State:", "10:3", StateOLN);
			OCol.NextLine(5);
			AddLeinControl(OCol, "Misc #:", "40:", MNU);
			AppendControl(OCol, "-", "-40:", MNUText);
			OCol.NextLine(5);
			AddLeinControl(OCol, "SOS:", "47:3", SOSOLN);
			// When checked, SOSChk adds /SOSONLY after the SOSOLN value in both the OLN and the
			// misc-number segments.
			AppendControl(OCol,"","-47:2",SOSChk);
			AppendControl(OCol, "", "-43:3", Send43YESOLN);
			OCol.NextLine(5);

			OCol.Format(2048);
			OCol.AddLine().setBackground(MainFGColor);
			OCol.NextLine(5);
			OCol.Format(4096);
			EndColumn(OCol);

			
			StartColumn(VCol);

			LABEL VINLabel=AddLabel(VCol, "VIN Information:");
			VINLabel.setBackground(ButtonBGColor);
			VINLabel.setForeground(ButtonFGColor);
			VCol.NextLine();
			EndColumn(VCol);
			
			StartColumn(VCol);
			AddLeinControl(VCol, "VIN:", "32:", VIN);
			AppendControl(VCol, "State:  ", "10:4", VINState);
			AppendControl(VCol,"SOS:","47:4",SOSVIN);
			AppendControl(VCol,"","-43:4",Send43YESVIN);
			VCol.NextLine(5);
			
			VCol.Format(2048);
			VCol.AddLine().setBackground(MainFGColor);
			VCol.NextLine(5);
			VCol.Format(4096);
			
			EndColumn(VCol);
			
			
			
			// Comma-terminated list of tags that the base class treats as required fields.
			SetRequiredFields("ORI:1,55:1,56:1,-56:1,1:1,-2:1,2:1,7:1,11:1,32:1,13:1,");
		}
	}

	//=========================================================================
	/**
	 *      Create Controls.
	 *
	 */
	protected void CreateControls () {
		
		CPLReason = CreateLeinText( 20, 50);
		FirstName = CreateLeinText( 10, 28);
		LastName = CreateLeinText( 10, 28);
		MiddleName = CreateLeinText( 10, 28);
		MNUText = CreateLeinText( 15, 15);
		PlateDate = CreateLeinText( 6, 6);
		PlateNumber = CreateLeinText( 10, 10);
		PlateNumberTemp = CreateLeinText( 8, 8);
		Prn = CreateLeinText( 11, 11);
		SIDNumber = CreateLeinText(10, 50);
		Suffix = CreateLeinText(3, 3);
		VIN = CreateLeinText(17, 20);
		Year = CreateLeinText(3, 4);

		CPLPurpose = CreateLeinCombo(1,1);
		MNU = CreateLeinCombo(40);
		PlateState = CreateLeinCombo(10);
		PlateType = CreateLeinCombo(28);
		Race = CreateLeinCombo(1,1);
		Sex = CreateLeinCombo(1,1);
		SOS = CreateLeinCombo(47);
		SOSOLN = CreateLeinCombo(47);
		SOSPlate = CreateLeinCombo(47);
		SOSVIN = CreateLeinCombo(47);
		State = CreateLeinCombo(10);
		StateOLN = CreateLeinCombo(10);
		VINState = CreateLeinCombo(10);

		// CMIS is the only checkbox created with true as its second argument; every other checkbox
		// passes false.
		CMIS = new SCCHECKBOX("", true, "Send to MDOC");
		CPLAttest = new SCCHECKBOX("",false, "CPL Attest");
		IMQ = new SCCHECKBOX("",false,"Request NLETS Photo");
		
		Send43YESVehicle = new SCCHECKBOX("",false,"Cancelled(43:YES)");
		Send43YESVIN = new SCCHECKBOX("",false,"Cancelled(43:YES)");
		Send43YESPerson = new SCCHECKBOX("",false,"Cancelled(43:YES)");
		Send43YESOLN = new SCCHECKBOX("",false,"Cancelled(43:YES)");
		SOSChk = new SCCHECKBOX("",false,"SOSONLY");
		
	}

	//=========================================================================
	/**
	 *      Fill Lists.
	 *
	 */
	protected void FillLists () {
		// The person-side SOS combos share sos47p.txt, while the vehicle-side ones (SOSVIN,
		// SOSPlate) share sos47v.txt.
		LoadChoiceControl("sos47p.txt", SOS);
		LoadChoiceControl("sos47p.txt", SOSOLN);
		
		LoadSex(Sex, false);
		LoadRace(Race, false);
		LoadStates(State, false);
		LoadStates(StateOLN, false);
		LoadChoiceControl("cpl262.txt", CPLPurpose, false);
		LoadChoiceControl("mnu40.txt", MNU);
		LoadChoiceControl("sos47v.txt", SOSVIN);
		LoadChoiceControl("sos47v.txt", SOSPlate);
		LoadStates(PlateState, false);
		LoadPlateTypes(PlateType);
		LoadStates(VINState, false);
	}

	/**
	 * Constructs the message from values entered
	 * 
	 * @return
	 */
	protected String GenerateString () {
		String msg = "";
		// Resetting here makes each build start writing descriptions at slot 0.
		MsgNumber = 0;

		// The plate segment comes first and is built when either the plate or the temp plate is
		// filled.
		if (!PlateNumber.IsEmpty() || !PlateNumberTemp.IsEmpty()) {
			msg = msg + GenerateStringPlate();
		}

		// Only one of the name, misc-number or license segments is built, in that priority. For
		// example, if both a last name and a license are filled, only the name segment is built,
		// and it carries the license under 11: itself.
		if (!SIDNumber.IsEmpty() || !Prn.IsEmpty() || !LastName.IsEmpty()) {
			if (msg.length() > 0) {
				// The separator is added only when msg already has content, so it never leads the
				// message.
				msg = msg + '\232';
			}
			msg = msg + GenerateStringName();
		}
		else if(!MNUText.IsEmpty()){
			if (msg.length() > 0) {
				msg = msg + '\232';
			}
			msg = msg + GenerateStringPID();
		}
		else if (!OperatorsLicense.IsEmpty()) {
				if (msg.length() > 0) {
					msg = msg + '\232';
				}
				msg = msg + GenerateStringOLN();

			}

		// The VIN segment does not depend on the chain above and always comes last.
		if (!VIN.IsEmpty()) {
			if (msg.length() > 0) {
				msg = msg + '\232';
			}
			msg = msg + GenerateStringVIN();
		}
		return msg;
	}
	
	/**
	 * Builds the misc-number segment, which is used only when no SID, prison number or last name
	 * was entered.
	 */
	protected String GenerateStringPID () { //SPECIFIC FOR TRAFFIC STOP WITH2 PID
		StringBuffer msg=new StringBuffer();
		msg.append(GetValReq("ORI:", "Q.", Ori));
		// A MNU choice beginning with "PI" forces 47:66. and ignores both SOSOLN and SOSChk.
		if(MNU.getText().startsWith("PI")){
			msg.append("47:66.");
		}		
		else{
			msg.append(GetVal("47:3", "47:", SOSOLN, GetCheckbox("/SOSONLY", SOSChk, "") + "."));
		}
		msg.append(GetVal2("40:", MNU, "-", MNUText));
		msg.append(GetValReq("55:",Operator));
		msg.append(GetVal2Req("56:",Requester,"/",Agency));
		// The description is stored before the increment, so its index matches this segment's
		// position in the message.
		MsgDescription[MsgNumber] = MNUText.getText() + ": " + MENU_NAME;
		if (msg.length() > 0 ) {
			MsgNumber ++;
		}
		return msg.toString();
	}
	/**
	 * Creates the OLN string from values entered
	 * 
	 * @return
	 */
	protected String GenerateStringOLN () {
		String temp = "";
		StringBuffer msg = new StringBuffer();
		// An empty state counts the same as MI.
		boolean StateIsMI = GetVal("", StateOLN, "").equals("MI") || StateOLN.IsEmpty();
		
		msg.append(GetValReq("ORI:", "Q.", Ori));
		msg.append(GetVal("47:3", "47:", SOSOLN, GetCheckbox("/SOSONLY", SOSChk, "") + "."));
		msg.append(GetVal("10:3", "10:", StateOLN));
		// The license is sent as typed when the state is MI or empty, or when it already holds a
		// slash past its first character. Otherwise the prefix passed to GetVal becomes 11:
		// followed by the state value and a slash. A leading slash, as in /D123, gives indexOf 0,
		// so the state is still prefixed.
		if (StateIsMI || OperatorsLicense.getText().indexOf("/") > 0) {
			msg.append(GetVal("11:", OperatorsLicense));
		} else {
			msg.append(GetVal("11:", "11:"+GetVal("",StateOLN,"/"),OperatorsLicense));
		}
		
		msg.append(GetCheckbox("43:YES",Send43YESOLN,"."));
		msg.append(GetVal("262:",CPLPurpose));
		msg.append(GetCheckbox("263:", "263:", CPLAttest, "Y."));
		msg.append(GetVal("264:",CPLReason));
		msg.append(GetValReq("55:", Operator));
		msg.append(GetVal2Req("56:", Requester, "/", Agency));
		// The NLETS photo request adds 253:Y. only when its box is checked.
		if(IMQ.getState()){
			msg.append("253:Y.");
		}
		
		MsgDescription[MsgNumber] = OperatorsLicense.getText() + ": " + MENU_NAME;
		if (msg.length() > 0 ) {
			MsgNumber ++;
		}
		return msg.toString();
	}

	/**
	 * Creates the name string from the values entered
	 * 
	 * @return
	 */
	protected String GenerateStringName () {
		String temp = "";
		StringBuffer msg = new StringBuffer();
		boolean StateIsMI = GetVal("", State, "").equals("MI") || State.IsEmpty();
		// The license prefix in the name segment depends on the OLN section's state, not on the
		// person's State combo.
		boolean OLNStateIsMI = GetVal("", StateOLN, "").equals("MI") || StateOLN.IsEmpty();
		
		msg.append(GetValReq("ORI:", "Q.", Ori));
		msg.append(GetVal("47:2", "47:", SOS));
		msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
		// Race and sex are sent only with a last name.
		if (!LastName.IsEmpty()) {
			msg.append(GetVal2("2:", Race, " ", Sex));
		}
		msg.append(GetDATE("7:", DateOfBirthccyy, "", DateOfBirthmm, DateOfBirthdd));
		msg.append(GetVal("10:2", "10:", State));
		// Uses the same slash and MI rule as GenerateStringOLN, so a license entered alongside a
		// name is formatted identically.
		if (OLNStateIsMI || OperatorsLicense.getText().indexOf("/") > 0) {
			msg.append(GetVal("11:", OperatorsLicense));
		} else {
			msg.append(GetVal("11:", "11:"+GetVal("",StateOLN,"/"),OperatorsLicense));
		}
		
		msg.append(GetCheckbox("43:YES", Send43YESPerson, "."));
		msg.append(GetVal("50:", SIDNumber));
		msg.append(GetVal("51:", Prn));
		msg.append(GetValReq("55:", Operator));
		msg.append(GetVal2Req("56:", Requester, "/", Agency));
		// The 77: tag names one identifier, checked in the order prison number, last name, SID.
		// With both Prn and LastName filled, the result is 77:51.
		if (CMIS.getState() && !Prn.IsEmpty()) {
			msg.append("77:51.");
		} else if (CMIS.getState() && !LastName.IsEmpty()) {
			msg.append("77:1.");
		} else if (CMIS.getState() && !SIDNumber.IsEmpty()) {
			msg.append("77:50.");
		}
		msg.append(GetVal("262:", CPLPurpose));
		msg.append(GetCheckbox("263:", "263:", CPLAttest, "Y."));
		msg.append(GetVal("264:", CPLReason));
		if(IMQ.getState()){
			msg.append("253:Y.");
		}
		// GetPersonDescription already ends in ": " when it is non-empty, so MENU_NAME can follow
		// it directly.
		MsgDescription[MsgNumber] = GetPersonDescription() + MENU_NAME;
		if (msg.length() > 0 ) {
			MsgNumber ++;
		}
		return msg.toString();
	}

	/**
	 * Creates a plate string from the values entered
	 * 
	 * @return
	 */
	protected String GenerateStringPlate () {
		String temp = "";
		StringBuffer msg = new StringBuffer();
		msg.append(GetValReq("ORI:", "Q.", Ori));
		// Emptiness is tested on the trimmed selected item here, not with IsEmpty as in the other
		// sections.
		boolean StateIsMI = GetVal("", PlateState, "").equals("MI") || (PlateState.GetSelectedItem().trim().length() == 0);
		msg.append(GetVal("47:", SOSPlate));
		msg.append(GetCheckbox("43:YES", Send43YESVehicle, "."));
		msg.append(GetVal("10:", PlateState));
		
		// A standalone 13: plate tag is written only for an MI or blank state with no plate date;
		// with a date, the plate goes inside the 31: value below.
		if (StateIsMI && PlateDate.IsEmpty() && !PlateNumber.IsEmpty()) {
			temp = GetVal("13:", "", PlateNumber, "");
			msg.append("13:"+PlateNumber.getText()+".");
		}
		//data
		msg.append(GetVal("28:", PlateType));
		msg.append(GetVal ("301:",PlateNumberTemp));
		if (!PlateDate.IsEmpty()) {
			// A state text ending in "1" puts /XX/ between the date and the plate in place of the
			// state. Any other state gives date, state and plate joined by slashes.
			if (PlateState.getText().endsWith("1")) {
				msg.append(GetVal2("31:", PlateDate, "/XX/", PlateNumber));
				temp = GetVal("13:", PlateNumber);
				temp = GetVal2("31:", PlateDate, "/", PlateState);
			} else {
				msg.append(GetVal3("31:", PlateDate, "/", PlateState, "/", PlateNumber));
				temp = GetVal("13:", PlateNumber);
				temp = GetVal2("31:", PlateDate, "/", PlateState);
			}
		}
		msg.append(GetValReq("55:", Operator));
		msg.append(GetVal2Req("56:", Requester, "/", Agency));
		
		// When the temp plate is filled it names the description, even if the regular plate is
		// also filled.
		if(!PlateNumberTemp.IsEmpty()){
			MsgDescription[MsgNumber] = PlateNumberTemp.getText() + ": " + MENU_NAME;
		}
		else{
			MsgDescription[MsgNumber] = PlateNumber.getText() + ": " + MENU_NAME;
		}
		if (msg.length() > 0 ) {
			MsgNumber ++;
		}
		return msg.toString();
	}

	/**
	 * Creates the VIN string from the values entered
	 * 
	 * @return
	 */
	protected String GenerateStringVIN () {
		String temp = "";
		StringBuffer msg = new StringBuffer();
		msg.append(GetValReq("ORI:", "Q.", Ori));
		msg.append(GetVal("47:4", "47:", SOSVIN));
		msg.append(GetVal("10:4", "10:", VINState));
		msg.append(GetVal("32:", VIN));
		msg.append(GetCheckbox("43:YES",Send43YESVIN,"."));
		msg.append(GetValReq("55:",  Operator));
		msg.append(GetVal2Req("56:", Requester, "/", Agency));
		MsgDescription[MsgNumber] = VIN.getText() + ": " + MENU_NAME;
		if (msg.length() > 0 ) {
			MsgNumber ++;
		}
		return msg.toString();
	}

	/**
	 * Get the name of the person for the description of the query
	 * 
	 * @return
	 */
	public String GetPersonDescription () {
		// Builds "Last, First Middle: ", where the first name is shown only with a last name and
		// the middle name only with a first name. For example, DOE, JOHN and an empty middle give
		// "DOE, JOHN: ", and an empty last name gives "".
		String last = LastName.getText().trim();
		String first = FirstName.getText().trim();
		String middle = MiddleName.getText().trim();
		StringBuffer description = new StringBuffer(50);
		if (last.length() > 0 ) {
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
		if (description.length() > 0 ) {
			description.append(": ");
		}
		return description.toString();
	}

	/**
	 *      Get the menu name.
	 */
	public static String GetMenuName () {
		return (LNformTitles.GetMenuName(CLASS));
	}

	public static String[] GetTitles () {
		return (LNformTitles.GetTitles(CLASS));
	}

	/**
	 * Preset default field values.
	 */
	protected void PreloadFields() {
		// The VIN section's SOS combo starts at 53.
		SOSVIN.setText("53");
	}

	//=========================================================================
	/**
	 *      Display Dialog.
	 */
	public static WINMGR ShowDialog (CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {
		// Unboxing a null subDialog here would throw NullPointerException.
		int SubDialog = subDialog.intValue();
		
		// The constructor is private, so forms are created only through this method, which
		// displays the dialog and returns it as a WINMGR.
		LNTRAFF dlg = new LNTRAFF (config, leinwin, helper, title, SubDialog, mc);
		dlg.Display();
		return dlg;
	}

	

	@Override
	protected boolean ShowTalonPointOptions() {
		return true;
	}

	
	 /**
     *   Validate the form
     *
     *   @return
     */
    protected boolean ValidateForm ()
    {
		boolean tempStatus = true; 
        // Validation fails only when every key field is empty; for example, a date of birth or
        // race alone is not enough. Focus then moves to the plate number field.
        if (OperatorsLicense.IsEmpty() &&  LastName.IsEmpty() && VIN.IsEmpty() && PlateNumber.IsEmpty() && PlateNumberTemp.IsEmpty() && Prn.IsEmpty() && SIDNumber.IsEmpty() && MNUText.IsEmpty())
        {
			tempStatus = false; 
			PlateNumber.requestFocus();			
			ShowAlert("Please complete the required fields in at least one of the sections.");
        }
		

		// Because of the short-circuit, base validation runs only after the local check passes, so
		// at most one alert comes from each stage.
		if (tempStatus &&  super.ValidateForm())
			return true;

		return false;

    }
}
