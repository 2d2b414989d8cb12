package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CHOICE;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

import java.awt.Checkbox;

// Constants, form templates and input controls for the PPO query and entry screens.
public class LNPPO extends COMLEIN {

	/**
	 * Screen indices 0 through 11. SDHeader, REQUIRED and REQUIRED_ALT each hold twelve entries
	 * that line up with these indices by position, so a new screen needs an entry in the same slot
	 * of each array.
	 */
	public static final int QUERY_PPO = 0;
	public static final int ENTER_PPO = 1;
	public static final int ENTER_SUPPLEMENTAL = 2;
	public static final int ENTER_CONDITIONS_DA = 3;
	public static final int ENTER_CONDITIONS_DAM = 4;
	public static final int ENTER_CONDITIONS_SX = 5;
	public static final int ENTER_CONDITIONS_SXM = 6;
	public static final int ENTER_CONDITIONS_SA = 7;
	public static final int ENTER_CONDITIONS_SAM = 8;
	public static final int PPO_MODIFY = 9;
	public static final int PPO_CANCEL = 10;
	public static final int CANCEL_SUPPLEMENTAL = 11;

	private static final String CLASS = "LNPPO";
	private static final String FILL_RESPONDENT = "RESPONDENT";
	private static final String FILL_PETITIONER = "PETITIONER";

	// PPO
	private static final int StandardFields[] = { 15, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9 };
	/**
	 * Indices 3 through 8 (the DA, SX and SA condition screens and their modify forms) all share
	 * the "ECPPO" header. Only the screen index tells them apart.
	 */
	private static final String SDHeader[] = { "QPRO", "EPPO", "ESPPO", "ECPPO", "ECPPO", "ECPPO", "ECPPO", "ECPPO",
			"ECPPO", "MPPO", "CPPO", "CSPPO" };

	/**
	 * This array has one entry per screen index, in index order. Each entry is a comma-separated
	 * list of key:value tokens. Some entries end with a comma and some do not. The six condition
	 * entries are separate identical strings, so editing one leaves the other five unchanged.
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
	 * This array also has twelve entries aligned with the screen indices. The empty strings sit at
	 * ENTER_SUPPLEMENTAL, PPO_MODIFY and CANCEL_SUPPLEMENTAL, and the "Cancel PPO" entry is at
	 * index 10 (PPO_CANCEL). Dropping an empty string would shift every later entry onto the wrong
	 * screen.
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

	private TEXTFIELD Address;
	private TEXTFIELD AFirstName;
	private TEXTFIELD ALastName;
	private TEXTFIELD AMiddleName;
	private TEXTFIELD ASuffix;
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
	private TEXTFIELD CondADRText;
	private TEXTFIELD CondNAM1FirstName;
	private TEXTFIELD CondNAM1LastName;
	private TEXTFIELD CondNAM1MiddleName;
	private TEXTFIELD CondNAM1Suffix;
	/**
	 * Each condition date is split into month, day and a four-digit century-plus-year field.
	 * CondDATEAPicker and CondDATEBPicker below are the matching pickers.
	 */
	private TEXTFIELD CondDATEAmm;
	private TEXTFIELD CondDATEAdd;
	private TEXTFIELD CondDATEAccyy;
	private TEXTFIELD CondDATEBmm;
	private TEXTFIELD CondDATEBdd;
	private TEXTFIELD CondDATEBccyy;
	private TEXTFIELD CondNAM2FirstName;
	private TEXTFIELD CondNAM2LastName;
	private TEXTFIELD CondNAM2MiddleName;
	private TEXTFIELD CondNAM2Suffix;
	private TEXTFIELD CondMISText;
	private TEXTFIELD CondMIS2Text;
	private TEXTFIELD CondRSNText;
	private TEXTFIELD CourtCaseNum;
	private TEXTFIELD CriminalTrackNum;
	/**
	 * There are three date-of-birth sets, with no suffix, 2 and 3. They match DateOfBirthPicker,
	 * DateOfBirth2Picker and DateOfBirth3Picker.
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
	 * The expire, service and warrant dates use the same month/day/year split, each with its own
	 * picker below.
	 */
	private TEXTFIELD DateOfExpiremm;
	private TEXTFIELD DateOfExpiredd;
	private TEXTFIELD DateOfExpireyyyy;
	private TEXTFIELD DateOfServicemm;
	private TEXTFIELD DateOfServicedd;
	private TEXTFIELD DateOfServiceyyyy;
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
	private TEXTFIELD OFirstName;
	private TEXTFIELD OLastName;
	private TEXTFIELD OMiddleName;
	private TEXTFIELD OSuffix;
	private TEXTFIELD PlateDate;
	private TEXTFIELD POBox;
	private TEXTFIELD PRN;
	private TEXTFIELD ProtectedPersonLast;
	private TEXTFIELD ProtectedPersonFirst;
	private TEXTFIELD ProtectedPersonMiddle;
	private TEXTFIELD ProtectedPersonSuffix;
	private TEXTFIELD PSN;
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
	private TEXTFIELD SYSIDNum;
	private TEXTFIELD VIN;
	private TEXTFIELD Weight;
	private TEXTFIELD Year;

	/**
	 * These are array forms of the plate number and plate date controls. No size is given here, so
	 * they stay null until assigned.
	 */
	private TEXTFIELD SLicensePlateNum[];
	private TEXTFIELD SPlateDate[];

	private SCCHECKBOX EnteredInError;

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
	private Checkbox Cond4a;
	private Checkbox Cond4b;
	private Checkbox Cond4c;
	private Checkbox Cond4;
	private Checkbox Cond5;
	private Checkbox Cond5a;
	private Checkbox Cond5b;
	private Checkbox Cond6;
	private Checkbox Cond6L;
	private Checkbox Cond6L1;
	private Checkbox Cond6L2;
	private Checkbox Cond6L3;
	private Checkbox Cond7;
	private Checkbox Cond7a;
	private Checkbox Cond7b;
	private Checkbox Cond8;
	private Checkbox Cond9;
	private Checkbox Cond10;
	private Checkbox Cond11;
	private Checkbox Cond12;

	private CHOICE WLT;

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
	private LNCOMBO Ordered;
	private LNCOMBO Race;
	private LNCOMBO ServiceStatus;
	private LNCOMBO Sex;
	private LNCOMBO SkinTone;
	private LNCOMBO State;
	private LNCOMBO VehState;

	/**
	 * These are array forms of the plate type and vehicle state controls. Like SLicensePlateNum,
	 * they are null until assigned.
	 */
	private LNCOMBO SPlateType[];
	private LNCOMBO SVehState[];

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
	 * The pickers are protected, unlike the other controls, so subclasses and classes in this
	 * package can reach them directly.
	 */
	protected JDatePickerImpl DateOfBirthPicker;
	protected JDatePickerImpl DateOfBirth2Picker;
	protected JDatePickerImpl DateOfBirth3Picker;
	protected JDatePickerImpl DateOfExpirePicker;
	protected JDatePickerImpl DateOfServicePicker;
	protected JDatePickerImpl DateOfWarrantPicker;
	protected JDatePickerImpl CondDATEAPicker;
	protected JDatePickerImpl CondDATEBPicker;

	/**
	 * The constructor is private, so only code inside LNPPO can create an instance. Every argument
	 * is passed straight to the COMLEIN constructor.
	 */
	private LNPPO(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int subDialog, MCLANG mc) {
		super(config, leinwin, helper, title, subDialog, mc);

	}
}
