/*
 * Builds and submits a multi-variant query form: the integer SubDialog (0 to 9) picks one variant,
 * and the same index reads the header, standard field count and required-field list from three
 * parallel static arrays. The constructor sets the TalonPoint query kind. CreateControls builds
 * every widget whatever the variant. AddControls, FillLists and GenerateString each branch on
 * SubDialog to lay out, fill and serialise only that variant's subset. AddControls reads the
 * fields that CreateControls assigns, so it relies on CreateControls having run first. ShowDialog
 * is the public entry: it sends CNHELP to LNORILK and builds this form for every other index.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;

public class LNCANADIAN extends COMLEIN {

	/**
	 * Key passed to LNformTitles so the menu name and titles are looked up for this class.
	 */
	private static final String CLASS = "LNCANADIAN";
	/**
	 * Sub-dialog indexes 0 to 9, stored in SubDialog and used directly as indexes into SDHeader,
	 * StandardFields and REQUIRED. A new variant needs an entry at the same position in all three
	 * arrays, or AddControls throws ArrayIndexOutOfBoundsException.
	 */
	public static final int ARTICLES    	= 0;
	public static final int BOATS      	    = 1;
	public static final int CRIMHIST    	= 2;
	public static final int GUNS            = 3;
	public static final int PERSONWM    	= 4;
	public static final int PERSONDLS    	= 5;
	public static final int SECURITIES    	= 6;
	public static final int VEHICLEW    	= 7;
	public static final int VEHICLER    	= 8;
	public static final int CNHELP      	= 9;
	
	/**
	 * Message header per sub-dialog, passed to LoadStandardControls and written first by
	 * GenerateString. PERSONWM, PERSONDLS, VEHICLEW and VEHICLER share "Q.". For CRIMHIST,
	 * GenerateString swaps "QH." for "QR." when an FPS number is entered.
	 */
	private static final String[] SDHeader = { "NCIC.QA.",
		    		"NCIC.QB.",
		    		"QH.",
		    		"NCIC.QG.",
		    		"Q.",
		    		"Q.",
		    		"NCIC.QS.",
		    		"Q.",
		    		"Q.",
		    		"" };

	/**
	 * Count handed to LoadStandardControls together with the header: 15 for every query variant
	 * and 0 for CNHELP.
	 */
	private static final int StandardFields[] = {
			15,
			15,
			15,
			15,
			15,
			15,
			15,
			15,
			15,
			0,
		};
	
	/**
	 * Required-field spec per sub-dialog, comma separated, with every entry ending in a comma. Its
	 * keys are the same tags that AddControls gives to controls (for example "CNRSN:" or "-52:").
	 * AddControls stores the selected string in CurrentRequiredFields before the layout and passes
	 * it to SetRequiredFields after.
	 */
	private static final String[] REQUIRED = {
		"ORI:1,FOR:1,-FOR:1,OPR:1,TYP:1,SER:1,CNRSN:1,CNTYP:1,CNPPS:1,",
		"ORI:1,FOR:1,-FOR:1,OPR:1,-52:1,CNRSN:1,CNPPS:1,",
		"ORI:1,56:1,-56:1,55:1,-52:1,",
		"ORI:1,FOR:1,-FOR:1,OPR:1,SER:1,CNRSN:1,CNTYP:1,CNPPS:1,",
		"ORI:1,56:1,-56:1,55:1,1:1,-1:f1,2:1,-2:1,7:1,-7:1,52:1,-52:1,",
		"ORI:1,56:1,-56:1,55:1,10:1,-52:1,52:1,",
		"ORI:1,FOR:1,-FOR:1,OPR:1,SER:1,DEN:1,CNRSN:1,CNTYP:1,CNPPS:1,",
		"ORI:1,56:1,-56:1,55:1,32:1,52:1,-52:1,",
		"ORI:1,56:1,-56:1,55:1,10:1,52:1,-52:1,",
		"",
	};

	/**
	 * CreateControls creates every text field for every variant, so none is null whatever
	 * SubDialog is. AddControls then shows only the ones the current variant uses.
	 */
	private TEXTFIELD BHN;
	private TEXTFIELD Caliber;
	private TEXTFIELD Denomination;
	private TEXTFIELD FirstName;
	private TEXTFIELD FPS;
	private TEXTFIELD Issuer;
	private TEXTFIELD LastName;
	private TEXTFIELD MiddleName;
	private TEXTFIELD NumOfRecords;
	private TEXTFIELD OCA;
	private TEXTFIELD PlateNumber;
	private TEXTFIELD PlateYear;
	private TEXTFIELD Purpose;
	private TEXTFIELD RARFPS;
	private TEXTFIELD REG;
	private TEXTFIELD Remarks;
	private TEXTFIELD Score;
	private TEXTFIELD SerialNumber;
	private TEXTFIELD Suffix;
	private TEXTFIELD VIN;

	private LNCOMBO CNPPS;
	private LNCOMBO CNRSN;
	private LNCOMBO CNTYP;
	private LNCOMBO PlateState;
	private LNCOMBO Race;
	private LNCOMBO Sex;
	private LNCOMBO State;
	private LNCOMBO SType;
	private LNCOMBO Type1;
	private LNCOMBO Type2;
	
	private LNTEXTPOP Make;
	private LNTEXTPOP Type;
	
	/**
	 * Private, so the only way in is ShowDialog, which never passes CNHELP here.
	 */
	private LNCANADIAN(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int subDialog, MCLANG mc) {
		super(config, leinwin, helper, title, subDialog, mc);
		
		// Property-style queries (articles, guns, securities) and vehicle-style ones (vehicles,
		// boats) register a TalonPoint query type. Person, criminal-history and help variants
		// register none.
		if ((SubDialog == ARTICLES) || (SubDialog == GUNS) || (SubDialog == SECURITIES))
			SetSupportedTPQuery("Property");
		else
			if ((SubDialog == VEHICLEW) || (SubDialog == VEHICLER) || (SubDialog == BOATS))
				SetSupportedTPQuery("Vehicle");
	}

	/**
	 * Lays out one column for the current variant. Each AddLeinControlLine call pairs a label, a
	 * tag matching the REQUIRED keys and a control created in CreateControls.
	 */
	protected void AddControls() {
		// Stored before LoadStandardControls runs, so the standard controls can already see the
		// required-field spec.
		CurrentRequiredFields = REQUIRED[SubDialog];
		LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);
		
        CONTAINER Top = GetTop();
        Top.Format(16);
        
        CONTAINER LeftCol = Top.AddContainer();

        Top.Indent(10);
        StartColumn(LeftCol);
        
		if (SubDialog == ARTICLES) {
			AddLeinControlLine(LeftCol, "Type:", "TYP:", Type);
	        AddLeinControlLine(LeftCol, "Serial Number:", "SER:", SerialNumber);
	        AddLeinControlLine(LeftCol, "CNTYP:", "CNTYP:", CNTYP);
	        AddLeinControlLine(LeftCol, "Reason Code:", "CNRSN:", CNRSN);
			AddLeinControlLine(LeftCol, "Person/Property In-Site:", "CNPPS:", CNPPS);
			
		} else if (SubDialog == BOATS) {
			AddLeinControlLine(LeftCol, "Boat Hull Number:", "BHN:", BHN);
			AddLeinControlLine(LeftCol, "Registration:", "REG:", REG);
			AddLeinControlLine(LeftCol, "Reason Code:", "CNRSN:", CNRSN);
			AddLeinControlLine(LeftCol, "Person/Property In-Site:", "CNPPS:", CNPPS);
			
		} else if (SubDialog == CRIMHIST) {
			
			LeftCol.Format(2048);
			// Only a note to the user. GenerateString appends "10:CN." unconditionally for this
			// variant.
			AddLabel(LeftCol, "Always transmits - 10:CN.");
			LeftCol.NextLine(10);
			LeftCol.Format(4096);
			AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
			AddLeinControlLine(LeftCol, "Race:", "2:", Race);
			AddLeinControlLine(LeftCol, "Sex:", "-2:", Sex);
			// DOB is split into month, day and year controls under tags "7:", "-7:d1" and "-7:y1".
			// GenerateString rejoins them with GetDATE under "7:".
			AddDate(LeftCol, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7:d1", DateOfBirthdd, "(dd)", "-7:y1",
					 DateOfBirthccyy, "(ccyy)", DateOfBirthPicker);
			AddLeinControlLine(LeftCol, "Case Number:", "15:", OCA);
			AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
			// Purpose is tagged "-52:". In the message it goes out under the "52:C/" prefix given
			// to GetVal, ahead of the separate 52: reason/in-site pair.
			AddLeinControlLine(LeftCol, "Purpose Details: 52:C/", "-52:", Purpose);
			LeftCol.NextLine(10);
			// Record count, FPS number and score share one row. GenerateString joins all three
			// under "78:" with "," as separator.
			AddLeinControl(LeftCol, "RAR    Number of Records:", "78:", NumOfRecords);
			AppendControl(LeftCol, "FPS Number:", "-78:f1", RARFPS);
			AppendControl(LeftCol, "Respondent's Score:", "-78:s1", Score);
			LeftCol.NextLine(10);
			LeftCol.Format(2048);
			AddLabel(LeftCol, "NOTE:FPS Number will use key - QR:");
			LeftCol.NextLine();
			LeftCol.Format(4096);
			// A separate FPS field under "79:". When it is non-empty, GenerateString replaces the
			// whole header with "QR.".
			AddLeinControlLine(LeftCol, "FPS Number:", "79:", FPS);
			
		} else if (SubDialog == GUNS) {
			AddLeinControlLine(LeftCol, "Serial Number:", "SER:", SerialNumber);
			AddLeinControlLine(LeftCol, "Make:", "MAK:", Make);
			AddLeinControlLine(LeftCol, "Caliber:", "CAL:", Caliber);
			// Type1 and Type2 sit on one row and are sent together by GetVal2 under "TYP/" with an
			// empty separator.
			AddLeinControl(LeftCol, "Type:", "TYP:", Type1);
			AppendControl(LeftCol, "Description:", "-TYP:d1", Type2);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "CNTYP:", "CNTYP:", CNTYP);
	        AddLeinControlLine(LeftCol, "Reason Code:", "CNRSN:", CNRSN);
			AddLeinControlLine(LeftCol, "Person/Property In-Site:", "CNPPS:", CNPPS);
			
		} else if (SubDialog == PERSONWM) {
			AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
			AddLeinControlLine(LeftCol, "Race:", "2:", Race);
			AddLeinControlLine(LeftCol, "Sex:", "-2:", Sex);
			AddDate(LeftCol, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7:d1", DateOfBirthdd, "(dd)", "-7:y1",
					 DateOfBirthccyy, "(ccyy)", DateOfBirthPicker);
			// In the person and vehicle variants, reason and in-site are tagged "52:" and "-52:"
			// instead of "CNRSN:" and "CNPPS:". This matches GetVal2("52:", CNRSN, "/", CNPPS) in
			// GenerateString.
			AddLeinControlLine(LeftCol, "Reason Code:", "52:", CNRSN);
			AddLeinControlLine(LeftCol, "Person/Property In-Site:", "-52:", CNPPS);
		    // Only PERSONWM, VEHICLEW and VEHICLER offer the extra query target control.
		    AddLeinControlLine(LeftCol, "Also send queries to:", "-QHIT:", sendThisToQHIT);
		    
		} else if (SubDialog == PERSONDLS) {
			LeftCol.Format(2048);
			AddLabel(LeftCol, "-Automated Provinces: Quebec (PQ),Alberta (AB),Ontario (ON),British Columbia (BC)");
			LeftCol.NextLine();
			AddLabel(LeftCol, "       Require( 10: 52: + (1: 2: 7:) or (11:)");
			LeftCol.NextLine(10);
			AddLabel(LeftCol, "-Non-Automated Province/Territory Inquiry  (1: 2: 7: 10: 11: & 52: Required)");
			LeftCol.NextLine(10);
			
			LeftCol.Format(4096);
			// The license-scan row appears only when the user option ShowLicense is true.
			// Otherwise the license number is typed into the "11:" field.
			if(UserOptions.GetBool(TalonConfigIDs.ShowLicense)) {
	    		AddLeinControlLine(LeftCol, "Scan License:", "-11:LS", LicenseScan);
	    		LeftCol.NextLine();
			}
			// The same State combo serves as Province here and in VEHICLER, and is filled from
			// cnprovinces.txt.
			AddLeinControlLine(LeftCol, "Province:", "10:", State);
			AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
			AddLeinControlLine(LeftCol, "Race:", "2:", Race);
			AddLeinControlLine(LeftCol, "Sex:", "-2:", Sex);
			AddDate(LeftCol, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7:d1", DateOfBirthdd, "(dd)", "-7:y1",
					 DateOfBirthccyy, "(ccyy)", DateOfBirthPicker);
			AddLeinControlLine(LeftCol, "Drivers License #:", "11:", OperatorsLicense);
			AddLeinControlLine(LeftCol, "Reason Code:", "52:", CNRSN);
			AddLeinControlLine(LeftCol, "Person/Property In-Site:", "-52:", CNPPS);
			
		} else if (SubDialog == SECURITIES) {
			AddLeinControlLine(LeftCol, "Type:", "TYP:", SType);
			AddLeinControlLine(LeftCol, "Serial Number:", "SER:", SerialNumber);
			AddLeinControlLine(LeftCol, "Denomination:", "DEN:", Denomination);
			AddLeinControlLine(LeftCol, "Issuer:", "ISS:", Issuer);
			AddLeinControlLine(LeftCol, "CNTYP:", "CNTYP:", CNTYP);
			AddLeinControlLine(LeftCol, "Reason Code:", "CNRSN:", CNRSN);
			AddLeinControlLine(LeftCol, "Person/Property In-Site:", "CNPPS:", CNPPS);
			
		} else if (SubDialog == VEHICLEW) {
			LeftCol.Format(2048);
			AddLabel(LeftCol, "Always transmits - 10:CN.");
			LeftCol.NextLine(10);
				
			LeftCol.Format(4096);
			AddLeinControlLine(LeftCol, "VIN:", "32:", VIN);
			AddLeinControlLine(LeftCol, "Reason Code:", "52:", CNRSN);
	        AddLeinControlLine(LeftCol, "Person/Property In-Site:", "-52:", CNPPS);
		    AddLeinControlLine(LeftCol, "Also send queries to:", "-QHIT:", sendThisToQHIT);
		    
		} else if (SubDialog == VEHICLER) {
			LeftCol.Format(2048);
			AddLabel(LeftCol, "Can be entered by VIN(32:) or Plate(31:)");
			LeftCol.NextLine(10);
			LeftCol.Format(4096);
		    AddLeinControlLine(LeftCol, "Province:", "10:", State);
			AddLeinControlLine(LeftCol, "VIN:", "32:", VIN);
			AddLeinControlLine(LeftCol, "Reason Code:", "52:", CNRSN);
			AddLeinControlLine(LeftCol, "Person/Property In-Sight:", "-52:", CNPPS);
			// Year, province and number form one plate row. GenerateString joins them under "31:"
			// with "/" via GetVal3.
			AddLeinControl(LeftCol, "License Plate    Year:", "31:", PlateYear);
			AppendControl(LeftCol, "Province", "-31:s1", PlateState);
			AppendControl(LeftCol, "Number:", "-31:p1", PlateNumber);
			LeftCol.NextLine();
		    AddLeinControlLine(LeftCol, "Also send queries to:", "-QHIT:", sendThisToQHIT);
		}
		
		EndColumn(LeftCol);
		// Re-applies the same REQUIRED entry assigned at the top, now that every control of the
		// variant has been added.
		SetRequiredFields(REQUIRED[SubDialog]);
	}
	
	/**
	 * Creates all controls up front, including ones the current variant never shows. The numeric
	 * arguments go straight to the factory methods. Make and Type are text-with-popup controls fed
	 * from the named list files.
	 */
	protected void CreateControls() {
		
		BHN = CreateLeinText( 10, 20 );
		Caliber = CreateLeinText( 3, 4 );
		Denomination = CreateLeinText( 10, 9 );
		FirstName = CreateLeinText( 10, 20 );
		FPS = CreateLeinText( 7, 7 );
		Issuer = CreateLeinText( 10, 15 );
		LastName = CreateLeinText( 10, 20 );
		MiddleName = CreateLeinText( 10, 20 );
		NumOfRecords = CreateLeinText(2, 2);
		OCA = CreateLeinText( 20, 20 );
		PlateNumber = CreateLeinText( 10, 10 );
		PlateYear = CreateLeinText( 4, 4 );
		Purpose = CreateLeinText( 10, 17 );
		RARFPS = CreateLeinText(7, 7);
		REG = CreateLeinText( 10, 20 );
		Remarks = CreateLeinText( 60, 200 );
		Score = CreateLeinText(2, 2);
		SerialNumber = CreateLeinText( 10, 20 );
		Suffix = CreateLeinText( 3, 3 );
		VIN = CreateLeinText( 17, 20 );
		
		CNPPS = CreateLeinCombo( 1,1 );
		CNRSN = CreateLeinCombo( 1,1 );
		CNTYP = CreateLeinCombo( 2,2 );
		Make = CreateLeinTextPop( 3, 3, "gunmake.txt" );
		PlateState = CreateLeinCombo( 10 );
		Race = CreateLeinCombo( 1, 1 );
		Sex = CreateLeinCombo( 1,1 );
		State = CreateLeinCombo( 10 );
		SType = CreateLeinCombo( 2,2 );
		Type = CreateLeinTextPop( 7, 7, "articletype.txt" );
		Type1 = CreateLeinCombo( 1,1 );
		Type2 = CreateLeinCombo( 1,1 );
	}
	
	/**
	 * Loads choice lists only for combos that the current variant lays out. CNHELP has no branch,
	 * so nothing is loaded for it.
	 */
	protected void FillLists() {
		if (SubDialog == ARTICLES) {
			LoadChoiceControl("cntypart.txt", CNTYP);
			LoadChoiceControl("cnrsn.txt", CNRSN);
			LoadYN1(CNPPS);
		} else if (SubDialog == BOATS) {
			LoadChoiceControl("cnrsn.txt", CNRSN);
			LoadYN1(CNPPS);
		} else if (SubDialog == CRIMHIST) {
			LoadSex(Sex);
			LoadRace(Race);
		} else if (SubDialog == GUNS) {
			LoadChoiceControl("guntype1.txt", Type1);
			LoadChoiceControl("guntype2.txt", Type2);
			LoadChoiceControl("cntypgun.txt", CNTYP);
			LoadChoiceControl("cnrsn.txt", CNRSN);
			LoadYN1(CNPPS);
		} else if (SubDialog == PERSONWM) {
			LoadSex(Sex);
			LoadRace(Race);
			LoadChoiceControl("cnrsn.txt", CNRSN);
			LoadYN1(CNPPS);
		} else if (SubDialog == PERSONDLS) {
			LoadChoiceControl("cnprovinces.txt", State);
			LoadSex(Sex);
			LoadRace(Race);
			LoadChoiceControl("cnrsn.txt", CNRSN);
			LoadYN1(CNPPS);
		} else if (SubDialog == SECURITIES) {
			LoadChoiceControl("securitiestype.txt", SType);
			LoadChoiceControl("cntypsec.txt", CNTYP);
			LoadChoiceControl("cnrsn.txt", CNRSN);
			LoadYN1(CNPPS);
		} else if (SubDialog == VEHICLEW) {
			LoadChoiceControl("cnrsn.txt", CNRSN);
			LoadYN1(CNPPS);
		} else if (SubDialog == VEHICLER) {
			LoadChoiceControl("cnprovinces.txt", State);
			// Both province combos read the same list file, one for the query province and one for
			// the plate.
			LoadChoiceControl("cnprovinces.txt", PlateState );
			LoadChoiceControl("cnrsn.txt", CNRSN);
			LoadYN1(CNPPS);
		} 
	}
	
	/**
	 * Nothing is preloaded for any variant.
	 */
	protected void PreloadFields() {}
	
	/**
	 * Assembles the outgoing message: the header from SDHeader, then one tagged piece per control
	 * in the order written for each branch. CNHELP matches no branch, so it would yield only its
	 * empty header.
	 */
	protected String GenerateString() {
		StringBuffer msg = new StringBuffer();
		msg.append(SDHeader[SubDialog]);
		
		if (SubDialog == ARTICLES) {
			msg.append(GetVal("ORI:", "", Ori));
			msg.append(GetVal("TYP:", "TYP/", Type));
			msg.append(GetVal("SER:", "SER/", SerialNumber));
			msg.append(GetVal("CNTYP:", "CNTYP/", CNTYP));
			msg.append(GetVal("CNRSN:", "CNRSN/", CNRSN));
			msg.append(GetVal("CNPPS:", "CNPPS/", CNPPS));
			msg.append(GetVal("OPR:", "OPR/", Operator));
			msg.append(GetVal2("FOR:", "FOR/", Requester, "/", Agency));
			
		} else if (SubDialog == BOATS) {
			msg.append(GetVal("ORI:", "", Ori));
			msg.append(GetVal("BHN:", "BHN/", BHN));
			msg.append(GetVal("REG:", "REG/", REG));
			msg.append(GetVal("CNRSN:", "CNRSN/", CNRSN));
			msg.append(GetVal("CNPPS:", "CNPPS/", CNPPS));
			msg.append(GetVal("OPR:", "OPR/", Operator));
			msg.append(GetVal2("FOR:", "FOR/", Requester, "/", Agency));
			
		} else if (SubDialog == CRIMHIST) {
			// Tests the FPS value alone. If it is non-empty, setLength(0) discards the "QH."
			// already written and "QR." takes its place. For example, FPS "1234567" makes the
			// message start "QR.".
			if (GetVal("", FPS, "").length() > 0) {	// Only use QR if FPS is being used
				msg.setLength(0);
				msg.append("QR.");
			}
			msg.append(GetVal("ORI:", "", Ori));
			// Written literally, so it does not depend on any control.
			msg.append("10:CN.");
			msg.append(GetVal("79:", FPS));
			msg.append(GetVal4("1:", LastName, "/",
					FirstName, MiddleName,
					Suffix));
			// Race and sex are sent only together with a last name. With LastName empty, the 2:
			// group is left out even if race or sex is chosen.
			if (!LastName.IsEmpty()) {
				msg.append(GetVal2("2:", Race, " ", Sex));
			}
			msg.append(GetDATE("7:", DateOfBirthccyy, "", DateOfBirthmm, DateOfBirthdd));
			msg.append(GetVal("15:", OCA));
			msg.append(GetVal("41:", Remarks));
			
			msg.append(GetVal("-52:", "52:C/", Purpose));
			msg.append(GetVal("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));
			msg.append(GetVal2("52:", CNRSN, "/",CNPPS));
			
			// Joins the three RAR controls under "78:" with "," between them.
			msg.append(GetVal3("78:", NumOfRecords, ",", RARFPS, Score));
			
		} else if (SubDialog == GUNS) {
			msg.append(GetVal("ORI:", "", Ori));
			msg.append(GetVal("SER:", "SER/", SerialNumber));
			msg.append(GetVal("MAK:", "MAK/", Make));
			msg.append(GetVal("CAL:", "CAL/", Caliber));
			msg.append(GetVal2("TYP:", "TYP/", Type1 , "", Type2));
			msg.append(GetVal("CNTYP:", "CNTYP/", CNTYP));
			msg.append(GetVal("CNRSN:", "CNRSN/", CNRSN));
			msg.append(GetVal("CNPPS:", "CNPPS/", CNPPS));
			msg.append(GetVal("OPR:", "OPR/", Operator));
			msg.append(GetVal2("FOR:", "FOR/", Requester, "/", Agency));
			
		} else if (SubDialog == PERSONWM) {
			msg.append(GetVal("ORI:", "", Ori));
			msg.append("10:CN.");
			msg.append(GetVal4("1:", LastName, "/",
					FirstName, MiddleName,
					Suffix));
			if (!LastName.IsEmpty()) {
				msg.append(GetVal2("2:", Race, " ", Sex));
			}
			msg.append(GetDATE("7:", DateOfBirthccyy, "", DateOfBirthmm, DateOfBirthdd));
						
			msg.append(GetVal("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));
			msg.append(GetVal2("52:", CNRSN, "/",CNPPS));
			
		} else if (SubDialog == PERSONDLS) {
			msg.append(GetVal("ORI:", "", Ori));
			msg.append(GetVal("10:", State));
			msg.append(GetVal4("1:", LastName, "/",
					FirstName, MiddleName,
					Suffix));
			if (!LastName.IsEmpty()) {
				msg.append(GetVal2("2:", Race, " ", Sex));
			}
			msg.append(GetDATE("7:", DateOfBirthccyy, "", DateOfBirthmm, DateOfBirthdd));
			// If the license text holds "/" after its first character, it goes out as typed. A "/"
			// at index 0 gives indexOf 0, which fails the test and takes the else branch.
			String s = OperatorsLicense.getText();
			if (s.indexOf("/") > 0) {
				msg.append(GetVal("11:", OperatorsLicense));
			} else {
				// A license without a province gets one: the prefix passed to GetVal is "11:"
				// followed by GetVal's result for State with "/". For example, "A1234" with
				// Ontario selected is sent with the province ahead of the number.
				msg.append(GetVal("11:", "11:" + GetVal("", State, "/"), OperatorsLicense));
			}
			msg.append(GetVal("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));
			msg.append(GetVal2("52:", CNRSN, "/",CNPPS));
		
		} else if (SubDialog == SECURITIES) {
			msg.append(GetVal("ORI:", "", Ori));
			msg.append(GetVal("TYP:", "TYP/", SType));
			msg.append(GetVal("SER:", "SER/", SerialNumber));
			msg.append(GetVal("DEN:", "DEN/", Denomination));
			msg.append(GetVal("ISS:", "ISS/", Issuer));
			msg.append(GetVal("CNTYP:", "CNTYP/", CNTYP));
			msg.append(GetVal("CNRSN:", "CNRSN/", CNRSN));
			msg.append(GetVal("CNPPS:", "CNPPS/", CNPPS));
			msg.append(GetVal("OPR:", "OPR/", Operator));
			msg.append(GetVal2("FOR:", "FOR/", Requester, "/", Agency));
			
		} else if (SubDialog == VEHICLEW) {
			msg.append(GetVal("ORI:", "", Ori));
			msg.append("10:CN.");
			msg.append(GetVal("32:", VIN));
			msg.append(GetVal("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));
			msg.append(GetVal2("52:", CNRSN, "/",CNPPS));

		} else if (SubDialog == VEHICLER) {
			msg.append(GetVal("ORI:", "", Ori));
			msg.append(GetVal("10:", State));
			// Plate year, province and number are sent as one "31:" group separated by "/".
			msg.append(GetVal3("31:", PlateYear, "/", PlateState, PlateNumber));
			msg.append(GetVal("32:", VIN));
			msg.append(GetVal("55:", Operator));
			msg.append(GetVal2("56:", Requester, "/", Agency));
			msg.append(GetVal2("52:", CNRSN, "/",CNPPS));
		} 
		return msg.toString();
	}
	
	/**
	 * Menu text comes from LNformTitles, keyed by CLASS.
	 */
	public static String GetMenuName() {
		return LNformTitles.GetMenuName(CLASS);
	}
	
	public static String[] GetTitles() {
		return LNformTitles.GetTitles(CLASS);
	}
	
	/**
	 * Public entry point: chooses between this form and LNORILK based on the sub-dialog index and
	 * returns the window that was opened.
	 */
	public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {
		WINMGR dlg;
		int SubDialog = subDialog.intValue();
		int otherMenu = -1;
		// CNHELP is the only index routed elsewhere. It is mapped to item 10 of LNORILK, so this
		// class never builds a CNHELP form itself.
		if (SubDialog == CNHELP) otherMenu = 10;

		if (otherMenu != -1) {
			Integer theItem = new Integer(otherMenu);
			dlg = LNORILK.ShowDialog(config, leinwin, helper, title, theItem, mc);
		} else  {
			// Display is called only on a newly built form. The LNORILK branch leaves displaying
			// to LNORILK.ShowDialog.
			dlg = new LNCANADIAN( config, leinwin, helper, title, SubDialog, mc );
			dlg.Display();
		}
		
		return( dlg );
	}
	
	@Override
	protected boolean ShowTalonPointOptions() {
		// True only when the helper uses the new TalonPoint dialog and the variant is not CNHELP.
		// Otherwise false.
		if(Helper.UseNewTPDialog() && SubDialog != CNHELP)
			return true;
		
		return false;
	}
}
