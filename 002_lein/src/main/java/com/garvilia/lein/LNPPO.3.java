package com.garvilia.lein;

import com.garvilia.util.CHOICE;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

/**
 * Form built on COMLEIN. Controls that CreateControls assigns but this class does not declare
 * (EnteredInError, Model, SSN3, the Cond checkboxes other than CondA, and others) are fields of
 * COMLEIN.
 */
public class LNPPO extends COMLEIN {
	
	/**
	 * Five name groups, A through A5. Each group has first, last and middle fields created with
	 * (10,28) and a suffix created with (3,3). Keep them matching the other name groups.
	 */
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
	private TEXTFIELD Address;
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
	private TEXTFIELD DateOfBirthmm;
	private TEXTFIELD DateOfBirthdd;
	private TEXTFIELD DateOfBirthyyyy;
	private TEXTFIELD DateOfBirthmm2;
	private TEXTFIELD DateOfBirthdd2;
	private TEXTFIELD DateOfBirthyyyy2;
	private TEXTFIELD DateOfBirthmm3;
	private TEXTFIELD DateOfBirthdd3;
	private TEXTFIELD DateOfBirthyyyy3;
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
	private TEXTFIELD FirstName;
	private TEXTFIELD FingerPrint;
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
	private TEXTFIELD SSN;
	private TEXTFIELD SSN2;
	private TEXTFIELD Suffix;

	/**
	 * CondA is the only Cond checkbox declared here. It is assigned in CreateControls together
	 * with the inherited ones.
	 */
	private java.awt.Checkbox CondA;
	
	/**
	 * Creates an unchecked checkbox with no label, adds it to cont, then gives it the name. The
	 * caller gets back the same instance that was added.
	 */
	private java.awt.Checkbox AddCheckbox(CONTAINER cont, String name) {
		java.awt.Checkbox ck = new java.awt.Checkbox(null, false);
		cont.Add(ck);
		ck.setName(name);
		return ck;
	}
	
	/**
	 * Builds every control on the form and places none of them in a container. Text fields must be
	 * created before the date pickers near the end, because each picker is given those field
	 * references when it is constructed.
	 */
	protected void CreateControls() {
		
		// Only the descriptive text is set. The checkbox starts unchecked.
		EnteredInError = new SCCHECKBOX("",false,"Entered in Error or Expunged");
		AFirstName = CreateLeinText(10,28);
		ALastName = CreateLeinText(10,28);
		AMiddleName = CreateLeinText(10,28);
		// Every suffix field in this form uses (3,3).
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
		
		// The Cond free-text fields use 60 as their first argument. The second argument runs from
		// 100 for the address up to 300 for the misc and reason texts.
		CondADRText = CreateLeinText(60,100);
		CondNAM1FirstName = CreateLeinText(10,28);
		CondNAM1LastName = CreateLeinText(10,28);
		CondNAM1MiddleName = CreateLeinText(10,28);
		CondNAM1Suffix = CreateLeinText(3,3);
		// Each Cond date is split into month, day and four-digit year number fields.
		// CondDATEAPicker and CondDATEBPicker bind them together below.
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
		// Date parts come in sets of three: day and month with (2,2), year with (4,4). Each set is
		// handed to one picker, so adding a date means adding all three fields and a picker.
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
		// Each picker gets its own SplitDateModel and JDatePanelImpl. DatePickerProp,
		// ShowDatePicker and MC are shared by all of them. The text fields passed in must already
		// exist, or the picker is built with null fields.
		DateOfBirthPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfBirthmm,DateOfBirthmm,DateOfBirthdd,DateOfBirthccyy,ShowDatePicker,MC);
		DateOfBirth2Picker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfBirthmm2,DateOfBirthmm2,DateOfBirthdd2,DateOfBirthyyyy2,ShowDatePicker,MC);
		DateOfBirth3Picker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfBirthmm3,DateOfBirthmm3,DateOfBirthdd3,DateOfBirthyyyy3,ShowDatePicker,MC);
		DateOfExpirePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfExpiremm,DateOfExpiremm,DateOfExpiredd,DateOfExpireyyyy,ShowDatePicker,MC);
		DateOfServicePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfServicemm,DateOfServicemm,DateOfServicedd,DateOfServiceyyyy,ShowDatePicker,MC);
		DateOfWarrantPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfWarrantmm,DateOfWarrantmm,DateOfWarrantdd,DateOfWarrantyyyy,ShowDatePicker,MC);
		CondDATEAPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,CondDATEAmm,CondDATEAmm,CondDATEAdd,CondDATEAccyy,ShowDatePicker,MC);
		CondDATEBPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,CondDATEBmm,CondDATEBmm,CondDATEBdd,CondDATEBccyy,ShowDatePicker,MC);
		// All condition checkboxes start unchecked and show no text.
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
		// ETN uses the same (1,1) combo form as PPR, PPS, Race and Sex.
		ETN = CreateLeinCombo(1,1);
		
		// WLT is a plain CHOICE and does not go through CreateLeinCombo.
		WLT = new CHOICE();
		// Some combos take one argument and others take two (CourtORI, Ordered, ETN, PPR, PPS,
		// Race, Sex). Keep the same form when you copy one.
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
		
		// Text fields with a popup list read from the named file. ChargeCode and OCG share
		// chargecodeppo17.txt, and SMT through SMT9 all share smt60.txt. Renaming a file means
		// changing every line that uses it.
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
		
		// Four parallel arrays that hold three extra plate entries. Index i refers to the same
		// plate in all four arrays. The loop bound must match every array length, or the loop will
		// either go out of bounds or leave slots null.
		SLicensePlateNum = new TEXTFIELD[3];
		SPlateDate = new TEXTFIELD[3];
		SPlateType = new LNCOMBO[3];
		SVehState = new LNCOMBO[3];
		for (int i = 0;i < 3;i++) {
			// These use the same arguments as LicensePlateNum (10,10), PlateDate (6,6), PlateType
			// (28) and VehState (10) above, so the extra plates accept the same input as the main
			// one.
			SLicensePlateNum[i] = CreateLeinText(10,10);
			SPlateDate[i] = CreateLeinText(6,6);
			SPlateType[i] = CreateLeinCombo(28);
			SVehState[i] = CreateLeinCombo(10);
		}
    }

}
