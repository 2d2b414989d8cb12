package com.garvilia.lein;

import com.garvilia.util.TEXTFIELD;

/**
 * Holds the entry fields for this dialog family and turns them into message text for the selected
 * SubDialog. Fields used below but not declared here, such as Ori, Make, Race and the Cond
 * checkboxes, are inherited.
 */
public class LNPPO extends COMLEIN {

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
	private TEXTFIELD Broadcast;
	private TEXTFIELD City;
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

    
	/**
	 * The second and third birth dates, licence numbers and SSNs are sent only by ESPPO and CSPPO.
	 */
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
     * These hold three plate slots, indexed 0 to 2 by the ESPPO and CSPPO loops.
     */
    private TEXTFIELD[]  SLicensePlateNum;
    private TEXTFIELD[]  SPlateDate;
	


    /**
	 * Generate the message string for the current sub-dialog -- it is up to
	 * each sub class to know how to generate this message
	 *
	 * @return String
     */
    @Override
    protected String GenerateString()
    {
    	int i;
      String temp;
      temp = "";
      StringBuffer msg;
      msg = new StringBuffer();

      // This writes back into the Make field itself, so the change stays visible after the message
      // is built. It adds exactly one space when the text is shorter than four characters: "GMC"
      // becomes "GMC ", while "AB" becomes "AB " at three characters. It runs before the switch so
      // every case that sends tag 33 sees the same text.
      if (Make.getText().length() < 4)
        Make.setText(Make.getText() + " ");
      // Each case appends its items in the order written, so reordering calls changes the message
      // text.
      switch (SubDialog)
      {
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
    	// EPPO always sends the fixed item "14:11." here, whereas MPPO takes tag 14 from
    	// EntryType.
    	msg.append("14:11.");
    	msg.append(GetVal("15:", OCA));
    	msg.append(GetDATEReq("16:", DateOfWarrantyyyy,"",DateOfWarrantmm, DateOfWarrantdd));
        msg.append(GetDATE("99:", DateOfExpireyyyy,"",DateOfExpiremm, DateOfExpiredd));
    	msg.append(GetVal2("17:",ChargeCode,"",ChargeCodeExplain));
    	msg.append(GetVal("220:",PACCCode));
    	msg.append(GetVal("200:", CriminalTrackNum));
    	msg.append(GetVal("18:", FingerPrint));
    	// Up to five alias names are sent. Each call has its own first argument, "19:1" to "19:5",
    	// but the same "19:" tag and a closing period.
    	msg.append(GetVal4("19:1", "19:",ALastName,"/",AFirstName,AMiddleName,ASuffix,"."));
    	msg.append(GetVal4("19:2", "19:",A2LastName,"/",A2FirstName,A2MiddleName,A2Suffix,"."));
    	msg.append(GetVal4("19:3", "19:",A3LastName,"/",A3FirstName,A3MiddleName,A3Suffix,"."));
    	msg.append(GetVal4("19:4", "19:",A4LastName,"/",A4FirstName,A4MiddleName,A4Suffix,"."));
    	msg.append(GetVal4("19:5", "19:",A5LastName,"/",A5FirstName,A5MiddleName,A5Suffix,"."));
    	msg.append(GetValReq("22:", PickupRadius));
    	msg.append(GetVal("28:", PlateType));
    	// When VehState reads MI, compared without regard to case, and PlateDate is empty, only
    	// the plate number is sent under tag 13. Any other state, or MI with a plate date, sends
    	// date, state and plate together under tag 31, so exactly one of the two tags appears.
    	if (GetVal("",VehState,"").equalsIgnoreCase("MI") && GetVal("",PlateDate,"").equals("")) {
    		msg.append(GetVal("13:", LicensePlateNum));
    	}
    	else {
    		msg.append(GetVal3("31:", PlateDate,"/",VehState,"/",LicensePlateNum));
    	}
    	msg.append(GetVal("32:", VIN));
    	msg.append(GetVal4("33:", Year,"/",Make,4,"",Manufacturer,"/",Model));
    	msg.append(GetVal("34:", Style));
    	// The period is concatenated after the optional second color, so one terminator closes the
    	// color item whether or not Color2 is filled.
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
    	// The protected person's name passes "/" between every part. Tag 1 differs: there only
    	// last and first name are split by "/".
    	msg.append(GetVal4("81:", ProtectedPersonLast,"/", ProtectedPersonFirst,"/", ProtectedPersonMiddle,"/", ProtectedPersonSuffix));
    	msg.append(GetDATE("297:", PPDateOfBirthyyyy,"",PPDateOfBirthmm, PPDateOfBirthdd));
    	msg.append(GetVal("298:", PPR));
    	msg.append(GetVal("299:", PPS));
    	msg.append(GetVal("300:", PSN));
    	msg.append(GetVal("260:", ETN));
    	msg.append(GetVal("247:", CIZ));
        break;
      // MPPO repeats most of the EPPO fields but sends nearly all of them through the optional
      // helpers. Only ORI is required here, while EPPO also requires name, race and sex, date of
      // birth, warrant date, pickup radius and operator.
      case 9: // MPPO
      	msg.append(GetValReq("ORI:", "MPPO ", Ori));
    	// MPPO sends the O-prefixed name and OCA2 before the main name, and the main OCA later.
    	// Both OCA values go out under tag 15, with first GetVal arguments "15:2" and "15:1".
    	msg.append(GetVal4("1:2", "1:",OLastName,"/",OFirstName,OMiddleName,OSuffix,"."));
    	msg.append(GetVal("15:2", "15:",OCA2));
    	msg.append(GetVal("20:", SYSIDNum));
    	msg.append(GetVal("55:", Operator));
    	// MPPO always sends the fixed item "23:YES." right after the operator.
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
    	msg.append(GetVal("14:", EntryType));
    	msg.append(GetDATE("16:", DateOfWarrantyyyy,"",DateOfWarrantmm, DateOfWarrantdd));
        msg.append(GetDATE("99:", DateOfExpireyyyy,"",DateOfExpiremm, DateOfExpiredd));
    	msg.append(GetVal2("17:",ChargeCode,"",ChargeCodeExplain));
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
      case 10: // CPPO
      	msg.append(GetValReq("ORI:", "CPPO ", Ori));
    	msg.append(GetVal4("1:", LastName,"/",FirstName,MiddleName,Suffix));
    	msg.append(GetVal2("2:", Race," ",Sex));
    	msg.append(GetDATE("7:", DateOfBirthyyyy,"",DateOfBirthmm, DateOfBirthdd));
    	msg.append(GetVal("15:",OCA));
    	msg.append(GetValReq("20:", SYSIDNum));
    	// CPPO always sends the fixed item "26:YES.".
    	msg.append("26:YES.");
    	msg.append(GetVal("41:", Remarks));
    	// Tag 295 is added only when EnteredInError is checked; otherwise nothing is sent for it.
    	if (EnteredInError.getState())
    		msg.append("295:Y.");
    	msg.append(GetValReq("55:", Operator));
        break;
      case 3: // ECPPO
    	// formCode is declared in this case but stays in scope for the rest of the switch, which
    	// is why cases 4 to 8 assign it without a type. Those cases must assign it before use,
    	// because a declaration in one case never initializes the variable for another. Wrapping
    	// this case in a block would stop them compiling.
    	String formCode = "88:DA";
    	msg.append(GetValReq("ORI:", "ECPPO ",Ori));
        msg.append(GetVal("20:", SYSIDNum));
        if (Cond1.getState())
        	msg.append(GetValReq(formCode + "1/", Ordered));
        msg.append(GetVal(formCode + "2/", Cond2));
        msg.append(GetVal(formCode + "3/", Cond3));
        msg.append(GetVal(formCode + "4/", Cond4));
        msg.append(GetVal(formCode + "5A1/", Cond5a));
        msg.append(GetVal(formCode + "5A2/", Cond5b));
        if (Cond6.getState()) {
        	// A last name of RESPONDENT, in any case, replaces the name with a bare item, here
        	// "88:DA6/.". Any other value makes the full protected-person name required under the
        	// same item. The same rule recurs in every ECPPO case, and PETITIONER plays that role
        	// for the CondNAM1 and CondNAM2 names.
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
        	if (CondNAM1LastName.getText().equalsIgnoreCase("PETITIONER")) {
        		msg.append(formCode + "6C/.");
        	} else {
        		msg.append(GetVal4Req("-88:3L",formCode + "6C/", CondNAM1LastName, "/", CondNAM1FirstName, CondNAM1MiddleName, CondNAM1Suffix)); 
        	}
        }
        if (CondD.getState()) {
        	// These six calls are appended back to back. Only the first passes the item text, only
        	// the fourth passes "/", and only the last passes the closing ".". The pieces must
        	// therefore stay in this order: start ccyy, mm, dd, then end ccyy, mm, dd.
        	msg.append(GetValReq("-88:4Ay",formCode + "6D/", CondDATEAccyy, ""));
        	msg.append(GetValReq("-88:4Am","", CondDATEAmm, ""));
        	msg.append(GetValReq("-88:4Ad","", CondDATEAdd, ""));
        	msg.append(GetValReq("-88:4By","/", CondDATEBccyy, ""));
        	msg.append(GetValReq("-88:4Bm","", CondDATEBmm, ""));
        	msg.append(GetValReq("-88:4Bd","", CondDATEBdd, "."));
        }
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
        if (Cond12.getState()) {
        	msg.append(GetValReq("-88:DA6K", formCode + "6K/", CondMISText));
        }
    	msg.append(GetValReq("55:", Operator));
        break;
      case 4: // ECPPO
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
        // This form sends the Cond6L checkboxes under its 8L items, since the item number follows
        // the form and not the widget name. Likewise Cond12 goes to 14/ here, to 13/ in the FM and
        // SM forms and to 6K/ in the DA form.
        msg.append(GetVal(formCode + "8L/", Cond6L));
        msg.append(GetVal(formCode + "8L1/", Cond6L1));
        msg.append(GetVal(formCode + "8L2/", Cond6L2));
        msg.append(GetVal(formCode + "8L3/", Cond6L3));
        if (CondK.getState()) {
        	msg.append(GetValReq("-88:MIStext2",formCode + "8K/", CondMIS2Text));
        }
        if (Cond12.getState()) {
        	msg.append(GetValReq("-88:MIStext11", formCode + "14/", CondMISText));
        }
    	msg.append(GetValReq("55:", Operator));
        break;
      case 5: // ECPPO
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
    	formCode = "88:FM";
    	msg.append(GetValReq("ORI:", "ECPPO ",Ori));
        msg.append(GetVal("20:", SYSIDNum));
        if (Cond1.getState())
        	msg.append(GetValReq(formCode + "1/", Ordered));
        msg.append(GetVal(formCode + "2/", Cond2));
        msg.append(GetVal(formCode + "3/", Cond3));
        msg.append(GetVal(formCode + "4/", Cond4));
        msg.append(GetVal(formCode + "5/", Cond5));
        if (Cond6.getState())
        	msg.append(GetValReq(formCode + "6/", CondMIS2Text));
        // In the FM form the Cond4a to Cond4c checkboxes are sent under 6A to 6C.
        msg.append(GetVal(formCode + "6A/", Cond4a));
        msg.append(GetVal(formCode + "6B/", Cond4b));
        msg.append(GetVal(formCode + "6C/", Cond4c));
        if (Cond7.getState()) {
        	if (ProtectedPersonLast.getText().equalsIgnoreCase("RESPONDENT")) {
        		msg.append(formCode + "7/.");
        	} else {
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
        if (Cond12.getState()) {
        	msg.append(GetValReq(formCode + "13/", CondMISText));
        }
    	msg.append(GetValReq("55:", Operator));
        break;
      case 7: // ECPPO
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
        // In the SA and SM forms CondB, CondC and CondD go out as plain checkboxes. The DA and DM
        // forms instead use them to require the address text, the CondNAM1 name and the date
        // range.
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
      case 0: // QPRO
    	msg.append(GetValReq("ORI:", "QPRO ",Ori));
    	msg.append(GetVal4Req("81:",ProtectedPersonLast,"/", ProtectedPersonFirst,"/", ProtectedPersonMiddle,"/", ProtectedPersonSuffix));
    	msg.append(GetValReq("55:", Operator));
    	msg.append(GetVal2Req("56:", Requester, "/", Agency));
        break;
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
    	
    	// The loop reads index 0 to 2 of SPlateType, SVehState, SPlateDate and SLicensePlateNum.
    	// Each array therefore needs at least three non-null entries, or this throws. The first
    	// GetVal argument carries the zero-based index ("28:0" to "28:2"), while the repeated
    	// fields above use "7:1" to "7:3".
    	for(i=0; i<3; i++) {
    		msg.append(GetVal("28:" + i, "28:", SPlateType[i]));
    		// Each plate slot follows the same rule as the single plate in EPPO. A state of MI in
    		// any case with an empty plate date sends only the plate number under tag 13.
    		// Otherwise date, state and plate go under tag 31.
    		if (GetVal("",SVehState[i],"").equalsIgnoreCase("MI") && SPlateDate[i].IsEmpty()) {
    			msg.append(GetVal("13:" + i, "13:", SLicensePlateNum[i]));
    		}
    		else {
    			msg.append(GetVal3("31:" + i, "31:", SPlateDate[i],"/",SVehState[i],SLicensePlateNum[i]));
    		}
    	}
    	msg.append(GetVal("32:", VIN));
    	// Tag 10 carries VehState here, where EPPO and MPPO fill it from State.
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
      // CSPPO builds the same fields in the same order as ESPPO and differs only in the header
      // text. A change to one case usually belongs in the other too.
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

      // A SubDialog value with no matching case returns an empty string.
      return msg.toString();
    } // GenerateString



} // class LNPPO
