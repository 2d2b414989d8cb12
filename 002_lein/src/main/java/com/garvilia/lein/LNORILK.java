/*
 * Builds one of several inquiry forms on a COMLEIN dialog and turns what the user entered into a
 * single message string. The form is chosen by the sub-dialog index from GetSubDialog, which picks
 * an entry in three parallel tables (header, standard field value, required fields). The same
 * index picks a branch in each of AddControls, FillLists and GenerateString. The controls are
 * created once in CreateControls, placed by AddControls and read back by GenerateString, so
 * CreateControls must run before the other two. HELP_AGENCY, ROADS_WEATHER, SID_CHECK and
 * REQUEST_FORM have no branch here: they get only what LoadStandardControls adds, and
 * GenerateString returns an empty string for them.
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

public class LNORILK extends COMLEIN
{
	/**
	 * Key passed to LNformTitles to look up this form's menu name and titles.
	 */
	private static final String CLASS = "LNORILK";
	/**
	 * Sub-dialog indices 0 to 10. Each one is used directly as an index into SDHeader,
	 * StandardFields and REQUIRED, so all three arrays must keep exactly eleven entries in this
	 * order.
	 */
	public static final int AIRCRAFT_REG  =  0; 
	public static final int HAZMAT        =  1;
	public static final int HELP_AGENCY   =  2;
	public static final int MCL           =  3;
	public static final int NCIC_DATE     =  4;
	public static final int ORI_LOOKUP    =  5;
	public static final int ROADS_WEATHER =  6;
	public static final int SID_CHECK     =  7;
	public static final int LEIN_FILES    =  8;
	public static final int RECALL        =  9;
	public static final int REQUEST_FORM  = 10;
	
	/**
	 * Header per sub-dialog, passed to LoadStandardControls. For AIRCRAFT_REG, HAZMAT, MCL,
	 * LEIN_FILES and RECALL, GenerateString appends "." to it as the ORI prefix, so HAZMAT yields
	 * "MQ.".
	 */
	private static final String[] SDHeader = {"Q", "MQ", "HELP", "QPACC", "NCIC.ZE", "ZO/QO", "WINQ", "ACKD", "Q", "RC", "F "};
	/**
	 * Passed with the matching header to LoadStandardControls, indexed the same way.
	 */
	private static final int[]    StandardFields = {15, 1, 1, 1, 15, 1, 1, 1, 15, 1, 1};
	/**
	 * Each entry is stored in CurrentRequiredFields and passed to SetRequiredFields by
	 * AddControls. RECALL's entry is empty because none of its fields is required.
	 */
	private static final String[] REQUIRED =
									  {
	                                   "ORI:1,55:1,56:1,-56:1,",      // Aircraft Registration
	                                   "ORI:1,-HAZ:1,",               // Hazardous Materials #
	                                   "ORI:1,",                      // Look-up Help Agency
	                                   "ORI:1,CIT:1,",                // Look-up MCL number
	                                   "ORI:1,NIC:1,55:1,56:1,-56:1,",// Look-up NCIC Date
	                                   "ORI:1",                       // Look-up ORI Address
	                                   "ORI:1,-STA:1,",               // Look-up Roads & Weather
	                                   "ORI:1,50:1,",                 // Look-up MSP Criminal History from SID
	                                   "ORI:1,55:1,56:1,-56:1,",      // Look-up Law Enforcement Info. Display
	                                   "",								  // System Message Recall (does not require fields)
	                                   "ORI:1,"                       // Request Form
	                                  };	                  
	  	private TEXTFIELD City;
	  	private TEXTFIELD Dateccyy;
	  	private TEXTFIELD Datedd;
	  	private TEXTFIELD Datemm;
	  	private TEXTFIELD FBI;
	  	private TEXTFIELD FirstName;
	  	private TEXTFIELD HazMatNum;
	  	private TEXTFIELD LastName;
	  	private TEXTFIELD LicensePlate;
	  	private TEXTFIELD MiddleName;
	  	private TEXTFIELD MNUText;
	  	private TEXTFIELD NIC;
	  	private TEXTFIELD OAN;
	  	private TEXTFIELD ORILookup;
	  	private TEXTFIELD PlateDate;
	  	private TEXTFIELD PRN;
	  	private TEXTFIELD Remarks;
	  	private TEXTFIELD SIDNumber;
	  	private TEXTFIELD SSN;
	  	private TEXTFIELD StationMessageNumber;
	  	private TEXTFIELD StationMnemonic;
	  	private TEXTFIELD Suffix;
	  	private TEXTFIELD SYSIDNumber;
	  	private TEXTFIELD SystemMessageNumber;
	  	private TEXTFIELD VIN;
	  	private LNTEXTPOP MCLNumber;
	  	private LNTEXTPOP RequestForm;
	  	private CHOICE LookupType;
	  	private CHOICE State3;
	  	private LNCOMBO AircraftSighted;
	  	private LNCOMBO AgencyType;
	  	private LNCOMBO MNU;
	  	private LNCOMBO State;
	  	private LNCOMBO State2;
	  	private LNCOMBO VehState;
	  	private SCCHECKBOX MDOC;
	  	private SCCHECKBOX Send43YES;
		/**
		 * Re-read from GetSubDialog at the start of AddControls, FillLists and GenerateString
		 * rather than being set once in the constructor.
		 */
		private int SubDialogID;  
  	/**
  	 * One picker serves both date rows (aircraft sighting and recall day) and is tied to the
  	 * Datemm, Datedd and Dateccyy fields.
  	 */
  	protected JDatePickerImpl DatePicker;
  	
	/**
	 * Private, so instances are made only through ShowDialog.
	 */
	private LNORILK(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int subDialog, MCLANG mc)
	{
		super(config, leinwin, helper, title, subDialog,mc);	
	}
	
	protected void AddControls()
	{
  	 	try
  	 	{
			SubDialogID = GetSubDialog();
			// Index out of range here throws ArrayIndexOutOfBoundsException, which the catch below
			// only traces.
			CurrentRequiredFields = REQUIRED[SubDialogID];
			LoadStandardControls(SDHeader[SubDialogID], StandardFields[SubDialogID]);
			CONTAINER Top = GetTop();
			CONTAINER LeftCol = Top.AddContainer();
			Top.Indent(10);
			// ORI_LOOKUP is the only form that adds a second container, giving a location column
			// and an ORI column side by side.
			if (SubDialogID == ORI_LOOKUP)
			{
				// two column layout
				CONTAINER RightCol = Top.AddContainer();
				
				StartColumn(LeftCol);
				AddLabel(LeftCol,"Look-up by Location:");
				LeftCol.NextLine();
				AddLeinControlLine(LeftCol,"City/County/Fed Code:","-CIT:",City);
				AddLeinControlLine(LeftCol,"State:","STA:",State);
				AddLeinControlLine(LeftCol,"Agency Type:","TYP:",AgencyType);
				AddLeinControlLine(LeftCol,"Look-up Type:","-LUT:",LookupType);
				EndColumn(LeftCol);

				StartColumn(RightCol);
				AddLabel(RightCol,"Look-up ORI:");
				RightCol.NextLine();
				AddLeinControlLine(RightCol,"ORI:","-ORI:",ORILookup);
				AddLeinControlLine(RightCol,"State:","-ST2:",State2);
				EndColumn(RightCol);
			}
			else if (SubDialogID == AIRCRAFT_REG)
			{
				EndColumn(LeftCol);
				
				StartColumn(LeftCol);
				AddLabel(LeftCol,"Aircraft Registration Inquiries always send 10:GQ.");
				LeftCol.NextLine(10);
				EndColumn(LeftCol);
				
				StartColumn(LeftCol);
				AddLabel(LeftCol,"-BY REGISTRATION-");
				LeftCol.NextLine();
				// AddLeinControl followed by two AppendControl calls puts plate date, state and
				// registration on one line under tag 31. GenerateString joins them as plate
				// date/state/registration.
				AddLeinControl(LeftCol,"Plate Date:","31:",PlateDate,"(CCYYMM)");
				AppendControl(LeftCol,"State:","-31:s1",VehState);
				AppendControl(LeftCol,"Registration #:","-31:p1",LicensePlate);
				LeftCol.NextLine();
				
				AddLeinControlLine(LeftCol,"Aircraft Sighted:","-41:",AircraftSighted);
				AddDate(LeftCol,"Date of Sighting:","16:",Datemm,"(mm)","-16:d1",Datedd,"(dd)","-16:y1",Dateccyy,"(ccyy)",DatePicker);
				LeftCol.NextLine(10);
				
				AddLabel(LeftCol,"-BY SERIAL NUMBER-");
				LeftCol.NextLine();
				AddLeinControlLine(LeftCol,"Serial #:","32:",VIN);
				LeftCol.NextLine(10);
				
				AddLabel(LeftCol,"-BY OWNER NAME-");
				LeftCol.NextLine();
				AddLeinName(LeftCol,LastName,FirstName,MiddleName,Suffix);
				LeftCol.NextLine(10);
				
				AddLabel(LeftCol,"-BY COMPANY NAME-");
				LeftCol.NextLine();
				// Company name goes under tag 41, the same tag as Aircraft Sighted. GenerateString
				// appends both as separate "41:" values.
				AddLeinControlLine(LeftCol,"Company Name:","41:",Remarks);
				LeftCol.NextLine(10);
				EndColumn(LeftCol);
			}
			else if (SubDialogID == HAZMAT)
			{
				AddLeinControlLine(LeftCol,"Hazardous Material Number:","-HAZ:",HazMatNum);
			}
			else if (SubDialogID == MCL)
			{
				AddLeinControlLine(LeftCol,"MCL Number:","CIT:",MCLNumber);
			}
			else if (SubDialogID == NCIC_DATE)
			{
				AddLeinControlLine(LeftCol,"NCIC #:","NIC:",NIC);
			}
			else if (SubDialogID == LEIN_FILES)
			{
				StartColumn(LeftCol);
				AddLabel(LeftCol,"Fill in one of the following fields:");
				LeftCol.NextLine(10);
				AddLeinControlLine(LeftCol,"Social Security #:","12:",SSN);
				AddLeinControlLine(LeftCol,"LEIN Person #:","20:",SYSIDNumber,"(SYSIDNO/NIC)");
				AddLeinControlLine(LeftCol,"LEIN Vehicle #:","30:",NIC,"(REFNO/NIC)");
				AddLeinControlLine(LeftCol,"Owner Applied #:","36:",OAN);
				AddLeinControlLine(LeftCol,"FBI #:","39:",FBI);
				// Misc combo and its free text share one line under tag 40. GenerateString joins
				// them with "-".
				AddLeinControl(LeftCol,"Misc #:","40:",MNU);
				AppendControl(LeftCol,"-","-40:",MNUText);
				LeftCol.NextLine();
				AddLeinControlLine(LeftCol,"State ID #:","50:",SIDNumber);
				AddLeinControlLine(LeftCol,"Prison #:","51:",PRN);
				// Checkboxes are added directly, with their own captions and no label column.
				LeftCol.Add(MDOC);
				LeftCol.NextLine();
				LeftCol.Add(Send43YES);
				LeftCol.NextLine();
				EndColumn(LeftCol);
			}
			else if (SubDialogID == RECALL)
			{
				StartColumn(LeftCol);
				EndColumn(LeftCol);
				StartColumn(LeftCol);
				AddLabel(LeftCol,"-BY STATION MESSAGE NUMBER-");
				LeftCol.NextLine();
				AddLabel(LeftCol,"Recall a range of messages with a dash(-) between the starting and ending numbers.");
				LeftCol.NextLine();
				AddLabel(LeftCol,"Recall groups of messages separated by commas.");
				LeftCol.NextLine(10);
				EndColumn(LeftCol);
				
				StartColumn(LeftCol);
				AddLeinControlLine(LeftCol,"Station Message #:","-STA:",StationMessageNumber);
				AddDate(LeftCol,"For Day:","-16:",Datemm,"(mm)","-16:d1",Datedd,"(dd)","-16:y1",Dateccyy,"(ccyy)",DatePicker);
				LeftCol.NextLine(10);
				
				AddLabel(LeftCol,"-BY SYSTEM MESSAGE NUMBER-");
				LeftCol.NextLine();
				AddLeinControlLine(LeftCol,"Station Mnemonic:","-MNE:",StationMnemonic);
				AddLeinControlLine(LeftCol,"System Message #:","-SYS:",SystemMessageNumber);
				EndColumn(LeftCol);
			}			
			Top.NextLine();
			// Same REQUIRED entry as CurrentRequiredFields above, applied after every control is
			// placed.
			SetRequiredFields(REQUIRED[SubDialogID]);
		}
		catch(Exception e)
		{
			// Failures are traced and not rethrown, so the dialog may show only the controls added
			// before the exception.
			MC.Trace("exception building dialog",e);
		}
	}	
	
	protected void CreateControls()
	{
		// Every control field is created here. The later methods would meet null fields if this
		// had not run first.
		City               = CreateLeinText(20,20);
		Dateccyy           = CreateLeinText(4,4);
		Datedd             = CreateLeinText(2,2);
		Datemm             = CreateLeinText(2,2);
		FBI                = CreateLeinText(10,9);
		FirstName          = CreateLeinText(10,28);
		HazMatNum          = CreateLeinText(4,4);
		LastName           = CreateLeinText(10,28);
		LicensePlate       = CreateLeinText(10,10);
		MiddleName         = CreateLeinText(10,28);
		MNUText            = CreateLeinText(15,15);
		NIC                = CreateLeinText(10,10);
		OAN                = CreateLeinText(10,20);
		ORILookup          = CreateLeinText(9,9);
		PlateDate          = CreateLeinText(6,6);
		PRN                = CreateLeinText(11,11);
		Remarks            = CreateLeinText(42,200);
		SIDNumber          = CreateLeinText(50);
		SSN                = CreateLeinText(10,9);
		StationMessageNumber = CreateLeinText(30,10);
		StationMnemonic    = CreateLeinText(4,4);
		Suffix             = CreateLeinText(3,3);
		SYSIDNumber        = CreateLeinText(20);
		SystemMessageNumber= CreateLeinText(10,10);
		VIN                = CreateLeinText(17,20);
    	// Must follow creation of Datemm, Datedd and Dateccyy, because the picker is built around
    	// those fields.
    	DatePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false),new DateLabelFormatter(),false,Datemm,Datemm,Datedd,Dateccyy,ShowDatePicker,MC);
		
		// LookupType is a plain CHOICE whose two items are added in FillLists.
		LookupType        = new CHOICE();
		State3            = new CHOICE();
		Send43YES         = CreateCheckbox(false,"Cancelled(43:YES)");
		// MDOC starts checked, so by default GenerateString sends a 77: entry whenever PRN, SSN or
		// SID is filled.
		MDOC              = CreateCheckbox(true,"Send to MDOC");
		
		AircraftSighted   = CreateLeinCombo(1,1);
		AgencyType        = CreateLeinCombo(2,2);
		MNU               = CreateLeinCombo(40);
		State             = CreateLeinCombo(10);
		State2            = CreateLeinCombo(10);
		VehState          = CreateLeinCombo(10);	
		
		// Text fields with a popup list backed by the named file.
		MCLNumber         = CreateLeinTextPop(16,16,"pacc220.txt");
		RequestForm       = CreateLeinTextPop(30,30,"multiple_fscreens.txt");
	}	
	
	protected void FillLists()
	{
		// Only ORI_LOOKUP, LEIN_FILES and AIRCRAFT_REG have lists to load. The other forms skip
		// every branch.
		SubDialogID = GetSubDialog();
		if (SubDialogID == ORI_LOOKUP)
		{
			LoadStates(State);
			LoadStates(State2);
			LoadChoiceControl("agencytype.txt",AgencyType);
			// The items carry their trailing slash, and GenerateString uses an empty prefix for
			// -LUT:, so choosing "LOC/" puts "LOC/" straight into the message.
			LookupType.add("LOC/");
			LookupType.add("FED/");
		}
		else if (SubDialogID == LEIN_FILES)
				LoadChoiceControl("mnu40.txt",MNU);
		else if (SubDialogID == AIRCRAFT_REG)
		{
			LoadYN1(AircraftSighted);
			LoadStates(VehState,false);
		}
	}
	
	protected void PreloadFields()
	{
	}
	
	protected String GenerateString()
	{
		StringBuffer msg = new StringBuffer();
		// Holds the recall date text, which is then attached to the station message number.
		String temp = "";
		SubDialogID = GetSubDialog();
		if (SubDialogID == ORI_LOOKUP)
		{
			// look-up by location
			if (City.getText().trim().length() > 0)
			{
				msg.append(GetValReq("ORI:", "ZO.", Ori));
				msg.append(GetVal("-LUT:","", LookupType,""));
				msg.append(GetVal("-CIT:","", City));
				msg.append(GetVal("STA:","STA/", State));
				msg.append(GetValReq("TYP:","TYP/", AgencyType));
			}
			else
			// look-up by ORI number
			{
				// A second state starting with "MI" gives the "ZO." header, and any other state
				// gives "QO.".
				if (State2.GetSelectedItem().startsWith("MI"))
					msg.append(GetValReq("ORI:", "ZO.", Ori));
				else
					msg.append(GetValReq("ORI:", "QO.", Ori));
				msg.append(GetVal("-ORI:","ORI/",ORILookup));
			}
		}
		else if (SubDialogID == AIRCRAFT_REG)
		{
			// Aircraft Registration
			msg.append(GetValReq("ORI:",SDHeader[SubDialogID]+".",Ori));
			// Always sent, as the form's label tells the user.
			msg.append("10:GQ.");
			msg.append(GetVal4("1:",LastName,"/",FirstName,MiddleName,Suffix));
			// Date parts are passed century-year first, then month, then day.
			msg.append(GetDATE("16:",Dateccyy,"",Datemm,Datedd));
			msg.append(GetVal3("31:",PlateDate,"/",VehState,"/",LicensePlate));  
			msg.append(GetVal("32:",VIN));
			msg.append(GetVal("41:",Remarks));
			msg.append(GetVal("41:",AircraftSighted));
			msg.append(GetValReq("55:", Operator));
			msg.append(GetVal2Req("56:",Requester,"/",Agency));
		}
		else if (SubDialogID == HAZMAT)
		{
			// Hazardous material lookup
			msg.append(GetValReq("ORI:",SDHeader[SubDialogID]+".",Ori));
			msg.append(GetValReq("-HAZ:","",HazMatNum));
		}
		else if (SubDialogID == MCL)
		{
			// MCL file lookup
			msg.append(GetValReq("ORI:",SDHeader[SubDialogID]+".",Ori));
			msg.append(GetValReq("CIT:",MCLNumber));
		}
		else if (SubDialogID == NCIC_DATE)
		{
			// Written out literally, but equal to SDHeader[NCIC_DATE] plus ".". This form sends
			// operator and requester under OPR and FOR instead of 55 and 56.
			msg.append(GetValReq("ORI:","NCIC.ZE.",Ori));
			msg.append(GetValReq("NIC:","NIC/",NIC));
			msg.append(GetValReq("OPR:","OPR/",Operator));
			msg.append(GetVal2Req("FOR:","FOR/",Requester,"/",Agency));
		}
		else if (SubDialogID == LEIN_FILES)
		{
			msg.append(GetValReq("ORI:",SDHeader[SubDialogID]+".",Ori));
			// Only the first filled field in the order PRN, SSN, SID gets a 77: entry, and only
			// while MDOC is checked. For example, with PRN and SSN both filled, only "77:51." is
			// added.
			if ((MDOC.getState()) && (!PRN.IsEmpty()))
				msg.append("77:51."); // send PRN
			else if ((MDOC.getState()) && (!SSN.IsEmpty()))
				msg.append("77:12."); // send SSN
			else if ((MDOC.getState()) && (!SIDNumber.IsEmpty()))
				msg.append("77:50."); // send SID
			msg.append(GetVal("12:",SSN));
			msg.append(GetVal("20:",SYSIDNumber));
			msg.append(GetVal("30:",NIC));
			msg.append(GetVal("36:",OAN));
			msg.append(GetVal("39:",FBI));
			msg.append(GetVal2("40:",MNU,"-",MNUText));
			msg.append(GetCheckbox("43:YES",Send43YES,"."));
			msg.append(GetVal("50:",SIDNumber));
			msg.append(GetVal("51:",PRN));
			msg.append(GetValReq("55:", Operator));
			msg.append(GetVal2Req("56:",Requester,"/",Agency));
		}
		else if (SubDialogID == RECALL)
		{
			msg.append(GetValReq("ORI:",SDHeader[SubDialogID]+".",Ori));
			// The recall date is built with an "@" prefix and appended after the station message
			// number, followed by ".".
			temp = GetDATE("-16:","@",Dateccyy,"",Datemm,Datedd,"");
			msg.append(GetVal("-STA:","",StationMessageNumber,temp+"."));
			// Mnemonic and system message number are joined with "/" under -MNE:.
			msg.append(GetVal2("-MNE:","",StationMnemonic,"/",SystemMessageNumber));
		}
		return msg.toString();
	}

	public static String GetMenuName()
	{
		return LNformTitles.GetMenuName(CLASS);
	}
	
	public static String[] GetTitles()
	{
		return LNformTitles.GetTitles(CLASS);
	}
	
	/**
	 * Unboxes subDialog, so a null Integer throws NullPointerException before any dialog is built.
	 * The dialog is displayed before it is returned as a WINMGR.
	 */
	public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc)
	{
  		int SubDialog = subDialog.intValue();
		LNORILK dlg = new LNORILK(config, leinwin, helper, title, SubDialog,mc);
		dlg.Display();
		return dlg;
	}
}
