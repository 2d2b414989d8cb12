/*
 * Builds and runs a criminal history query dialog in one of two layouts, chosen by the SubDialog
 * index: a full person query (0) or a short disposition form (1). The overridden hooks share
 * SubDialog and the control fields. CreateControls makes every control, AddControls places the
 * ones that layout uses, FillLists fills its combo lists, and PreloadFields sets its defaults.
 * GenerateString turns the controls into a dot-separated tagged message. In the full layout the
 * selected look-up type in CHType drives UpdateFields, which enables control groups and resets the
 * required-field list; EventFired and PreloadFields both call it.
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

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.ItemEvent;

/**
 * Criminal history query dialog.<br>
 * <br>
 * To display this dialog, use the static ShowDialog() method.<br>
 * <br>
 * <br>
 * <b>Use</b>:<br>
 * <blockquote> LNCRIMHS.ShowDialog(...);</blockquote>
 * 
 */
public class LNCRIMHS extends COMLEIN
{
	/**
	 * Index 0 into SDHeader, StandardFields, REQUIRED and the titles array; selects the full query
	 * layout with agency, criminal history and CHR sections.
	 */
	private static final int NAME_SEX_RACE = 0;
	/**
	 * Index 1 into the same arrays; selects the short layout, which holds only agency and
	 * disposition fields.
	 */
	private static final int REL = 1;
	private static final String CLASS = "LNCRIMHS";
	/**
	 * The header for each layout goes to LoadStandardControls, and the REL message also passes it
	 * to GetValReq for the ORI element.
	 */
	private static final String[] SDHeader =
	{ "QHW", "MPARR " };
	private static final int[] StandardFields =
	{ 15, 1 };
	/**
	 * One required-field list per layout, handed to SetRequiredFields; in the full layout
	 * UpdateFields may append a "-PUR:1," suffix to it.
	 */
	private static final String[] REQUIRED =
	{ "1:1,-1:f1,2:1,-2:1,7:1,15:1,41:1,52:1,-999:1,", "ORI:1,15:1,211:1,219:1,244:1," };
	private static final String[] REQUIRED_ALT =
	{ "1:1,-1:f1,2:1,-2:1,7:1,15:1,41:1,52:1,-PUR:1,-999:1,", "ORI:1,15:1,211:1,219:1,244:1," };

	private TEXTFIELD Age;
	private TEXTFIELD ComplaintNum;
	private TEXTFIELD CTN; // Criminal Tracking Number
	private TEXTFIELD CPLReason;
	private TEXTFIELD DateOfBirthmm;
	private TEXTFIELD DateOfBirthdd;
	private TEXTFIELD DateOfBirthyyyy;
	private TEXTFIELD FBINumber;
	private TEXTFIELD FFL;
	private TEXTFIELD FirstName;
	private TEXTFIELD LastName;
	private TEXTFIELD MiddleName;
	private TEXTFIELD MNUText;
	private TEXTFIELD NTN;
	private TEXTFIELD OCA;
	private TEXTFIELD OLN;
	private TEXTFIELD PBN;
	private TEXTFIELD Prn;
	private TEXTFIELD Remarks;
	private TEXTFIELD SFL;
	private TEXTFIELD SIDNumber;
	private TEXTFIELD SSN;
	private TEXTFIELD Suffix;
	private TEXTFIELD RefNo;
	private TEXTFIELD ARO;
	private TEXTFIELD SID;
	private TEXTFIELD TCN;

	private SCCHECKBOX CPLAttest;
	private SCCHECKBOX SOSChk;
	private SCCHECKBOX CMIS;

	private CHOICE CHType;

	private LNCOMBO ADC;
	private LNCOMBO ATF;
	private LNCOMBO CTZ;
	private LNCOMBO CPLPurpose;
	private LNCOMBO EXC;
	private LNCOMBO JUDORI;
	private LNCOMBO MNU;
	private LNCOMBO NPU;
	private LNCOMBO Race;
	private LNCOMBO Sex;
	private LNCOMBO SOS;
	private LNCOMBO State;

	private CONTAINER contCCH;
	private CONTAINER contCHR;
	private CONTAINER contAgencyData;

	private LNTEXTPOP CIZ;
	private LNTEXTPOP POB;

	/**
	 * The date picker is given the three date-of-birth text fields in CreateControls and is placed
	 * beside them by AddDate.
	 */
	protected JDatePickerImpl DateOfBirthPicker;

	/**
	 * Builds the criminal history query dialog box display.
	 * 
	 * @param cfg internal configuration parameters
	 * @param base the window manager
	 * @param help the form helper
	 * @param title Title prefix
	 * @param _subdialog the sub dialog format
	 * @param _mc the language support
	 * 
	 */
	private LNCRIMHS(CONFIG cfg, WINMGR base, FORMHELPER help, String title, int _subdialog, MCLANG _mc)
	{
		super(cfg, base, help, title, _subdialog, _mc);
		
		// Only sets and validates Talon Point combo boxes on full LEIN form,
		//   not on the MPARR form.
		if ( SubDialog == NAME_SEX_RACE )
			SetSupportedTPQuery("Person");
		
	}

	/**
	 * This is the main place where controls get arranged and added to the dialog.
	 * 
	 */
	@Override
	protected void AddControls()
	{
		CONTAINER Top;

		// REL layout: one column of identification and disposition controls; nothing here depends
		// on the look-up type.
		if ( SubDialog == REL )
		{
			// The last argument is true here and false for the full layout, so the two layouts
			// load their standard controls differently.
			LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);
			Top = GetTop();

			Top.Format(16);
            CONTAINER LeftCol = Top.AddContainer();
            
    		Top.Indent(10);

            // === Left Column    ===
            //
    		StartColumn(LeftCol);
    		
            AddLeinControlLine(LeftCol, "State ID #:", "50:", SID);
            AddLeinControl (LeftCol,"Transaction Control #:", "244:", TCN);
            AppendControl (LeftCol,"Agency Case #:", "15:1", OCA);
            AppendControl (LeftCol,"Arresting Agency ORI:", "211:", ARO);
    		LeftCol.NextLine();
    		
            AddLeinControlLine(LeftCol, "Arrest Disposition Code:", "219:", ADC);
            AddLeinControl (LeftCol,"Court of Disposition ORI:", "53:", JUDORI);
            AppendControl (LeftCol,"Arrest Type Flag:", "218:", ATF);
    		LeftCol.NextLine();
    		
			EndColumn(LeftCol);
		
		}
		else if ( SubDialog == NAME_SEX_RACE )
		{
			LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], false);
			Top = GetTop();

			// The look-up type chosen here decides the message prefix in GenerateString and,
			// through UpdateFields, which controls are enabled and required.
			AddLeinControlLine(Top, "Criminal History Look-up Type:", "-999:", CHType);
			Top.NextLine();
			

			Top.Format(2048);

			// === This is the top section
			//
			contAgencyData = Top.AddContainer();
			Top.NextLine();

			// === This is the middle section
			//
			contCCH = Top.AddContainer();
			Top.NextLine();

			// === This is the bottom section
			//
			contCHR = Top.AddContainer();

			// === Top Container Output
			//

			contAgencyData.Format(512);
			contCCH.Format(512);
			contCHR.Format(512);

			AddLabel(contAgencyData, "Agency Data");
			contAgencyData.NextLine();
			AddLeinControlLine(contAgencyData, "Complaint #:", "15:", ComplaintNum);
			AddLeinControl(contAgencyData, "Code:", "52:", Code);
			AppendControl(contAgencyData, "Purpose:", "-PUR:", Purpose);
			contAgencyData.NextLine();

			AddLeinControlLine(contAgencyData, "State:", "10:", State);
			AddLeinControl(contAgencyData, "SOS:", "47:", SOS);
			// SOSChk sits unlabeled beside SOS; when it is checked, GenerateString adds a
			// "/SOSONLY" suffix to the 47: element.
			AppendControl(contAgencyData, "", "", SOSChk);
			contAgencyData.NextLine();
			EndColumn(contAgencyData);

			//
			// Remarks in its own column
			//
			StartColumn(contAgencyData);
			AddLeinControlLine(contAgencyData, "Remarks:", "41:", Remarks);
			EndColumn(contAgencyData);

			// === Middle Container Output
			//
			AddLabel(contCCH, "Criminal History Data");
			contCCH.NextLine();
			AddLeinName(contCCH, LastName, FirstName, MiddleName, Suffix);

			// Race and Sex share one row; GenerateString joins them with a space under the single
			// tag 2:.
			AddLeinMultipleControls(contCCH, null, "Race:", "2:", Race, "Sex:", "-2:", Sex);

			// The date of birth is typed as month, day and century-year fields with a picker
			// beside them; GenerateString emits them as year, month, day under tag 7:.
			AddDate(contCCH, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7:d1", DateOfBirthdd, "(dd)", "-7:y1", DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker);
			AddLeinControlLine(contCCH, "Place of Birth:", "58:", POB);

			AddLeinControl(contCCH, "Citizenship:", "247:", CIZ);
			AppendControl(contCCH, "Citizenship Flag:", "248:", CTZ);
			contCCH.NextLine();

			AddLeinControlLine(contCCH, "NICS purpose:", "249:", NPU);
			AddLeinControl(contCCH, "Federal Firearms License:", "250:", FFL);
			AppendControl(contCCH, "State Firearms Lic.:", "251:", SFL);
			contCCH.NextLine();

			AddLeinControlLine(contCCH, "Exception Documentation:", "252:", EXC);
			AddLeinControl(contCCH, "SS #:", "12:", SSN);
			AppendControl(contCCH, "OLN:", "11:", OLN);
			contCCH.NextLine();
			
			// CPL row: when CPLAttest is checked, GenerateString emits "263:Y." between the
			// purpose and reason elements.
			AddLeinControl(contCCH, "CPL Purpose:", "262:", CPLPurpose);
			AppendControl(contCCH, "", "263:", CPLAttest);
			AppendControl(contCCH, "CPL Reason:", "264:", CPLReason);
			contCCH.NextLine();

			// GenerateString joins the Misc type and its free-text number with "-" under tag 40:.
			AddLeinControl(contCCH, "Misc #:", "40:", MNU);
			AppendControl(contCCH, "-", "-40:", MNUText);
			contCCH.NextLine();
			
			AddLeinControl(contCCH, "Prison #:", "51:", Prn);
			AppendControl(contCCH, "Probation #:", "87:", PBN);
			contCCH.NextLine();

			AddLeinControlLine(contCCH, "Criminal Tracking #:", "200:", CTN);

			EndColumn(contCCH);

			// === Bottom Container Output
			//
			AddLabel(contCHR, "Obtain CHR Record By");
			contCHR.NextLine();

			// These CHR identifiers are emitted for every look-up type, including QR, which leaves
			// out the person-description fields.
			AddLeinControl(contCHR, "SID #:", "50:", SIDNumber);
			AppendControl(contCHR, "FBI/UCN #:", "39:", FBINumber);
			AppendControl(contCHR, "NTN:", "245:", NTN);
			contCHR.NextLine();
			EndColumn(contCHR);

			EndColumn(Top);

			Top.NextLine();
			AddLabel(Top, "Send to: ");
			// CMIS is added without a label; GenerateString reads it only when the look-up type is
			// QHW.
			Top.Add(CMIS);
			AppendControl(Top, "", "-QHIT:", sendThisToQHIT);
			Top.NextLine();
		}

		// Start default search
		SetRequiredFields(REQUIRED[SubDialog]);
	}

	/**
	 * Sets up mnemonic controls specific to this dialog.
	 * 
	 */
	@Override
	protected void CreateControls()
	{

		Age = CreateLeinText(2, 2);
		ComplaintNum = CreateLeinText(20, 20);
		CTN = CreateLeinText(12, 12);
		CPLReason = CreateLeinText(20, 50);
		DateOfBirthmm = CreateLeinText(2, 2);
		DateOfBirthdd = CreateLeinText(2, 2);
		DateOfBirthyyyy = CreateLeinText(4, 4);
		LastName = CreateLeinText(10, 28);
		FFL = CreateLeinText(15, 15);
		FBINumber = CreateLeinText(39);
		FirstName = CreateLeinText(10, 28);
		MiddleName = CreateLeinText(10, 28);
		MNUText = CreateLeinText(15, 15);
		NTN = CreateLeinText(10, 9);
		OLN = CreateLeinText(10, 23);
		PBN = CreateLeinText(15,15);
		Prn = CreateLeinText(11, 11);
		// Purpose and Code are not declared in this class; they are inherited fields, created here
		// and placed in the agency row.
		Purpose = CreateLeinText(10, 15);
		RefNo = CreateLeinText(10, 10);
		Remarks = CreateLeinText(70, 200);
		SFL = CreateLeinText(15, 15);
		SIDNumber = CreateLeinText(50);
		SSN = CreateLeinText(9, 9);
		Suffix = CreateLeinText(3, 3);
		SID = CreateLeinText(8,8);
		TCN = CreateLeinText(13,13);
		OCA = CreateLeinText(12,12);
		ARO = CreateLeinText(9,9);
		
		// The picker uses a SplitDateModel and receives the date-of-birth text fields together
		// with the shared DatePickerProp and ShowDatePicker settings.
		DateOfBirthPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false,
				DateOfBirthmm, DateOfBirthmm, DateOfBirthdd, DateOfBirthyyyy, ShowDatePicker, MC);

		// Citizenship and place of birth are text fields with pop-up lists read from the named
		// files.
		CIZ = CreateLeinTextPop(58, "multiple_ciz247.txt");
		POB = CreateLeinTextPop(58, "multiple_pob58.txt");

		// CMIS starts unchecked here, but PreloadFields checks it for the full layout.
		CMIS = new SCCHECKBOX("", false, "MDOC");
		CPLAttest = new SCCHECKBOX("", false, "CPL Attest");
		SOSChk = new SCCHECKBOX("", false, "SOSONLY");
		
		CHType = new CHOICE();

		ADC = CreateLeinCombo(3,3);
		ATF = CreateLeinCombo(1,1);
		JUDORI = CreateLeinCombo(9,9);
		CTZ = CreateLeinCombo(20, 20);
		CPLPurpose = CreateLeinCombo(1, 1); 
		EXC = CreateLeinCombo(20, 20);
		NPU = CreateLeinCombo(2, 2);
		Code = CreateLeinCombo(52);
		MNU = CreateLeinCombo(40);

		Race = CreateLeinCombo(1, 1);
		Sex = CreateLeinCombo(1, 1);
		SOS = CreateLeinCombo(47);
		State = CreateLeinCombo(10);
		

	}

	/**
	 * Update the fields after some change.
	 * 
	 * @param comp Component which generated the GUI event
	 * @param evt the event
	 * 
	 */
	@Override
	protected void EventFired(Component comp, AWTEvent evt)
	{

		// An ItemEvent from CHType means a new look-up type was chosen, so enablement and required
		// fields are recomputed.
		if (evt instanceof ItemEvent)
		{
			if(comp==CHType)
				UpdateFields();
		}

		// An "H/" code switches the look-up type to the second entry.
		if( (comp==Code) && (Code.getText().startsWith("H/"))  )
		{
			// This check does not require an ItemEvent, so any event from Code whose text starts
			// with "H/" selects entry 1 of the chtypes list and refreshes the dependent controls.
			CHType.select(1);
			UpdateFields();
		}
			
		// The base handler runs last, so it sees the look-up type and required fields already
		// updated.
		super.EventFired(comp, evt);
	}

	/**
	 * Loads Lists from configuration files (call the Load methods).
	 * 
	 */
	@Override
	protected void FillLists()
	{

		// Each layout loads only the lists for the combos it places: REL loads the arrest-type and
		// disposition lists, and the full layout loads the rest.
		if ( SubDialog == REL )
		{
			LoadChoiceControl("atf218.txt", ATF, false);
			LoadChoiceControl("adca219.txt", ADC, false);
		}
		else
		{
			LoadSex(Sex, false);
			LoadChoiceControl("cpl262.txt", CPLPurpose, false);
			// Code and CHType use the two-argument load; every other list here passes false.
			LoadChoiceControl("code52.txt", Code);
			LoadRace(Race, false);
			LoadChoiceControl("mnu40.txt", MNU, false);
			LoadStates(State, false);
			LoadChoiceControl("chtypes.txt", CHType);
			LoadChoiceControl("sos47p.txt", SOS, false);
			LoadChoiceControl("ctz248.txt", CTZ, false);
			LoadChoiceControl("exc252.txt", EXC, false);
			LoadChoiceControl("npu249.txt", NPU, false);
		}
		
	}

	/**
	 * Build the LEIN message from the controls in this dialog.
	 * 
	 * @return The LEIN message.
	 * 
	 */
	@Override
	protected String GenerateString()
	{
		String temp = "";
		StringBuffer msg = new StringBuffer();

		if ( SubDialog == REL )
		{
			// REL message: the ORI element is required and gets the REL header, and the other
			// values follow in a fixed order.
			msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
			msg.append(GetVal("50:", SID));
			msg.append(GetVal("244:", TCN));
			msg.append(GetVal("15:", OCA));
			msg.append(GetVal("211:", ARO));
			msg.append(GetVal("219:", ADC));
			msg.append(GetVal("53:", JUDORI));
			msg.append(GetVal("218:", ATF));
		}
		else
		{

			// The look-up type code is read once and starts the message; for example, selecting QR
			// gives "QR." followed by the ORI element.
			String tempCHType = GetVal("", CHType, "");
			// A QR query leaves out the name, race/sex, date-of-birth, citizenship, firearms, OLN,
			// SSN, misc, SOS, prison, probation, tracking and CPL elements.
			boolean isCH = tempCHType.equalsIgnoreCase("QR");

			msg.append(tempCHType + ".");

			msg.append(GetValReq("ORI:", "", Ori));

			msg.append(GetVal("50:", SIDNumber));
			msg.append(GetVal("39:", FBINumber));
			msg.append(GetVal("245:", NTN));

			if ( ! isCH )
			{
				// The name is emitted as the last name, then "/", then the first name, middle name
				// and suffix.
				msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));

				msg.append(GetVal2("2:", Race, " ", Sex));
				msg.append(GetDATE("7:", DateOfBirthyyyy, "", DateOfBirthmm, DateOfBirthdd));
				msg.append(GetVal("58:", POB));
				msg.append(GetVal("247:", CIZ));
				msg.append(GetVal("248:", CTZ));
				msg.append(GetVal("249:", NPU));
				msg.append(GetVal("250:", FFL));
				msg.append(GetVal("251:", SFL));
				msg.append(GetVal("252:", EXC));
			}

			// For QHW with CMIS checked, one 77: element names the first filled field in this
			// order: prison number (51), last name (1), SSN (12), SID (50). With both a last name
			// and an SSN filled, the result is "77:1.". Nothing is emitted if CMIS is unchecked or
			// all four are empty.
			if(GetVal("", CHType, "").equalsIgnoreCase("QHW"))
			{
				if (CMIS.getState() && ! (Prn.IsEmpty() ))
				{
					msg.append("77:51.");
				}
				else if (CMIS.getState() && ! (LastName.IsEmpty()))
				{
					msg.append("77:1.");
				}
				else if(CMIS.getState() && ! (SSN.IsEmpty() ))
				{
					msg.append("77:12.");
				}
				else if (CMIS.getState() && ! (SIDNumber.IsEmpty()  ))
				{
					msg.append("77:50.");
				}

			}

			// omit the state only for a QH with state MI
			if( ! (tempCHType.equalsIgnoreCase("QH") && State.getText().equals("MI") ) )
					msg.append(GetVal("10:", State));
			
			msg.append(GetVal("15:", ComplaintNum));
			// Code and Purpose are joined with no separator under 52:; UpdateFields makes Purpose
			// required when Code ends with "/".
			msg.append(GetVal2("52:", Code, "", Purpose));

			if ( ! isCH )
			{
				msg.append(GetVal("11:", OLN));
				msg.append(GetVal("12:", SSN));
				msg.append(GetVal2("40:", MNU, "-", MNUText));
				// The SOS element gets a suffix built from the SOSChk state through GetCheckbox,
				// followed by a period.
				msg.append(GetVal("47:", SOS, (GetCheckbox("/SOSONLY", SOSChk, "") + ".")));
				msg.append(GetVal("51:", Prn));
			}

			msg.append(GetVal("41:", Remarks));
			// Operator and requester/agency are required elements for every look-up type.
			msg.append(GetValReq("55:", Operator));
			msg.append(GetVal2Req("56:", Requester, "/", Agency));

			if ( ! isCH )
			{
				msg.append(GetVal("87:", PBN));
				msg.append(GetVal("200:", CTN));
				msg.append(GetVal("262:", CPLPurpose));
				msg.append(GetCheckbox("263:", "263:", CPLAttest, "Y."));
				msg.append(GetVal("264:", CPLReason));
			}
		}
		return msg.toString();
	}

	/**
	 * Updates the dialog window's description.
	 * 
	 */
	@Override
	public void GetDescription()
	{

		// Builds "Last, First Middle". The first name appears only after a last name, and the
		// middle name only after a first name. With last DOE, first JOHN and no middle name, the
		// result is "DOE, JOHN:  " followed by the title, with two spaces because ": " is followed
		// by a space-prefixed title.
		String last = LastName.getText().trim();
		String first = FirstName.getText().trim();
		String middle = MiddleName.getText().trim();
		StringBuffer description = new StringBuffer(50);
		if (last.length() > 0)
		{
			description.append(last);
			if (first.length() > 0)
			{
				description.append(", ");
				description.append(first);
				if (middle.length() > 0)
				{
					description.append(' ');
					description.append(middle);
				}
			}
				
		}
		else if ( SubDialog == REL )
		{
			// With no last name in the REL layout, the TCN is used; an empty TCN still gives
			// "TCN-: ".
			description.append("TCN-" + TCN.getText());
		}
		
		// Put a colon on the title only if there is a name or TCN
		if (description.length() > 0)
		{
			description.append(": ");
		}

		description.append(' ' + GetTitles()[SubDialog]);
		// Only the first slot of the inherited MsgDescription array is written.
		MsgDescription[0] = description.toString();

	}

	/**
	 * Returns the handle of this dialog's Message details pop-up menu.
	 * 
	 */
	public static String GetMenuName()
	{
		// The menu name and the titles are both looked up under the class key "LNCRIMHS".
		return LNformTitles.GetMenuName(CLASS);
	}

	/**
	 * Returns the dialog's title.
	 * 
	 */
	public static String[] GetTitles()
	{
		return LNformTitles.GetTitles(CLASS);
	}

	/**
	 * Adds no checks of its own; it only delegates to the base validation.
	 */
	@Override
	protected boolean IsDlgValid()
	{
		return super.IsDlgValid();
	}

	/**
	 * Finds and pre-loads fields.
	 * 
	 */
	@Override
	protected void PreloadFields()
	{
		if ( SubDialog == NAME_SEX_RACE )
		{
			// Full-layout defaults: SOS-only unchecked and CMIS checked. UpdateFields then makes
			// enablement and required fields match the initially selected look-up type.
			SOSChk.setState(false);
			CMIS.setState(true);
			UpdateFields();
		}
		else if ( SubDialog == REL )
		{
			// The REL layout always starts with the disposition code preset to "REL".
			ADC.setText("REL");
		}
	}

	/**
	 * Creates and displays this dialog.
	 * 
	 * @param config the configuration parameters
	 * @param leinwin the window manager
	 * @param helper the form helper
	 * @param title the window title
	 * @param subdialog <CODE>0</CODE> to use the CHR/CCH hybrid format, <CODE>1</CODE> to use the MPARR format.
	 * @param mc the language support
	 * 
	 */
	public static WINMGR ShowDialog( CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subdialog, MCLANG mc )
	{
		// Unboxing means a null subdialog throws a NullPointerException here; the value must also
		// be 0 or 1, because it indexes the per-layout arrays.
		int SubDialog = subdialog;

		// The constructor is private, so this method is the only way to create the dialog; it
		// displays the dialog and returns it as its WINMGR.
		LNCRIMHS dlg = new LNCRIMHS(config, leinwin, helper, title, SubDialog, mc);
		dlg.Display();
		return dlg;
	}

	/**
	 * Does this dialog need to show the Talonpoint combo box or not?
	 * 
	 */
	@Override
	protected boolean ShowTalonPointOptions()
	{
		// Talon Point options appear only in the full layout, matching the constructor, which
		// registers the Person query only for that layout.
		if (SubDialog == NAME_SEX_RACE)
			return true;
		return false;
	}

	/**
	 * Updates selected fields in response to a GUI event.
	 * 
	 */
	public void UpdateFields()
	{
		if ( SubDialog == NAME_SEX_RACE )
		{

			// The first three flags compare the same code against different strings, so at most
			// one of them is true; CHTypeIsAH instead compares a longer text form of the
			// selection.
			boolean CHTypeIsQR = GetVal("", CHType, "").equalsIgnoreCase("QR");
			boolean CHTypeIsQHW = GetVal("", CHType, "").equalsIgnoreCase("QHW");
			boolean CHTypeIsQH = GetVal("", CHType, "").equalsIgnoreCase("QH");
			boolean CHTypeIsAH = GetVal("", "", CHType, 14, "", false).equalsIgnoreCase("QH - Query Out");

			// All sections are re-enabled first, so a section that QR disabled comes back when
			// another type is chosen; the containers exist only after the full-layout AddControls
			// has run.
			if (contAgencyData != null)
			{
				SetContainerState(contAgencyData, true);
			}

			if (contCHR != null)
			{
				SetContainerState(contCHR, true);
			}

			if (contCCH != null)
			{
				SetContainerState(contCCH, true);
			}

			// SOS and its checkbox are disabled for QR and QH; probation is enabled only for QHW,
			// tracking only for QH, and CMIS is disabled only for QR.
			SOS.setEnabled( ! (CHTypeIsQR || CHTypeIsQH));
			SetCompColors(SOS);

			SOSChk.setEnabled( ! (CHTypeIsQR || CHTypeIsQH));
			SetCompColors(SOSChk);

			PBN.setEnabled((CHTypeIsQHW));
			SetCompColors(PBN);

			CTN.setEnabled((CHTypeIsQH));
			SetCompColors(CTN);

			CMIS.setEnabled(!CHTypeIsQR);
			SetCompColors(CMIS);

			String RequiredFieldSuffix = "";
			// For example, a Code ending in "/" with Purpose empty appends "-PUR:1,", which adds
			// Purpose to whichever required list is chosen below.
			if (Purpose.IsEmpty() && Code.getText().endsWith("/") )
			{
				RequiredFieldSuffix = "-PUR:1," ;
			}
			
			// =========== Group event 1: QR, doesn't send the CCH container =====
			if (CHTypeIsQR)
			{

				// QR disables the whole criminal history section, which matches GenerateString
				// leaving out those elements for QR.
				SetContainerState(contCCH, false);

				SetRequiredFields("15:1,41:1,52:1,-999:1,"+RequiredFieldSuffix);

			}
			else if (CHTypeIsAH)
			{
				
				// Compared with REQUIRED[0], this list adds 10: (state) and leaves out 7:1 and the
				// ORI-related entries of the default.
				SetRequiredFields("1:1,-1:f1,2:1,-2:1,7:1,10:1,15:1,41:1,52:1,-999:1,"+RequiredFieldSuffix);

			}
			else if (CHTypeIsQHW)
			{

				// QHW and QH both use the full-layout default list; if no branch matches, the
				// current required fields stay as they are.
				SetRequiredFields(REQUIRED[SubDialog]+RequiredFieldSuffix);

			}
			else if (CHTypeIsQH)
			{
				SetRequiredFields(REQUIRED[SubDialog]+RequiredFieldSuffix);

			}
		}
	}

	/**
	 * Validates the form before it sends.
	 * 
	 */
	@Override
	protected boolean ValidateForm()
	{
		boolean tempStatus = true;

		if ( SubDialog == NAME_SEX_RACE )
		{
			// CCH validation runs only in the full layout; if it fails, the base ValidateForm is
			// never called and the form is rejected.
			tempStatus = ValidateCCH();
		}
		
		if ( tempStatus )
		{
			if ( super.ValidateForm() )
			{
				return true;
			}
		}
		
		return false;
	}

}
