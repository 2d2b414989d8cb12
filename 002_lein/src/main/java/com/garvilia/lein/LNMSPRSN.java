/*
 * Builds the missing person request dialog. One class covers the query, enter, modify and cancel
 * forms for missing persons, supplemental data and Person with Information records, and the
 * SubDialog number given to ShowDialog picks the form. ShowDialog either hands dental, locate and
 * additional-identifier items to other dialog classes, or it constructs this dialog and displays
 * it. CreateControls makes every control for every form, FillLists loads the option lists that the
 * chosen form needs, and AddControls lays out only that form's controls under keys such as "15:"
 * or "PIN:1". UpdateFields runs after layout and on each item event, resetting the required-field
 * list and the emancipation date's enabled state. GenerateString reads the same controls to build
 * the outgoing request text.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CHOICE;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.ItemEvent;

/**
 * Dialog: Missing Person<P>
 * 
 */
public class LNMSPRSN extends COMLEIN {

	/**
	 * Set to true at the end of FillLists and cleared at the end of UpdateFields.
	 */
	private boolean NeedMissingUpdate;
	
	/**
	 * Key passed to LNformTitles by GetMenuName and GetTitles, so menu text and window titles are
	 * looked up under this class's name.
	 */
	private static final String CLASS="LNMSPRSN";
	
	/** Sub dialog numbers */
	public static final int QUERY_PHYSICAL = 0;
	/**
	 * LM, the three dental numbers and the two additional-identifier numbers are never built as
	 * this class. ShowDialog hands them to LNLOCATE, LNDENT or LNWARRNT instead.
	 */
	public static final int LM = 1;
	public static final int ENTER_MISSING_PERSON = 2;
	public static final int ENTER_SUPPLEMENTAL = 3;
	public static final int ENTER_PWI = 4;
	public static final int ENTER_PWI_SUPPLEMENTAL = 5;
	public static final int ENTER_DENTAL = 6;
	public static final int MODIFY_MISSING_PERSON = 7;
	public static final int MODIFY_PWI = 8;
	public static final int MODIFY_DENTAL = 9;
	public static final int CANCEL_MISSING_PERSON = 10;
	public static final int CANCEL_SUPPLEMENTAL= 11;
	public static final int CANCEL_PWI = 12;
	public static final int CANCEL_PWI_SUPPLEMENTAL = 13;
	public static final int CANCEL_DENTAL = 14;
	/**
	 * SDHeader and StandardFields each hold 15 entries, indexed 0 to 14, so only sub dialogs in
	 * that range can be looked up in AddControls. ShowDialog routes 15 and 16 to LNWARRNT before a
	 * lookup happens.
	 */
	public static final int ENTER_ADDITIONAL = 15;
	public static final int CANCEL_ADDITIONAL= 16;
	
	/** Request prefix for each sub dialog */
	private static final String[] SDHeader = { "NCIC.QM.",// Query Physical 
											   "",// LM 
											   "EM",// Enter Missing Person 
											   "ESUP",// Enter Supplemental 
											   "NCIC.EMP.",// Enter PWI 
											   "NCIC.EMPN.",// Enter PWI Supplemental 
											   "",// Enter Dental 
											   "MM",// Modify Missing Person 
											   "NCIC.MMP.",// Modify PWI 
											   "",// Modify Dental 
											   "MM",// Cancel Missing Person 
											   "CSUP",// Cancel Supplemental 
											   "NCIC.XMP.",// Cancel PWI 
											   "NCIC.XMPN.",// Cancel PWI Supplemental 
											   ""};// Cancel Dental 
	
	/** Standard field count for each sub dialog */ 
	private static final int[] StandardFields =
											{ 15,// Query Physical
											  0,// LM
											  9,// Enter Missing Person
											  9,// Enter Supplemental
											  9,// Enter PWI
											  9,// Enter PWI Supplemental
											  0,// Enter Dental
											  9,// Modify Missing Person
											  9,// Modify PWI
											  0,// Modify Dental
											  9,// Cancel Missing Person
											  9,// Cancel Supplemental
											  9,// Cancel PWI
											  9,// Cancel PWI Supplemental
											  0};// Cancel Dental

	/**
	 * Every control below is created in CreateControls for every sub dialog, but AddControls
	 * places only the ones the chosen form uses. GenerateString reads only those placed for the
	 * same form.
	 */
	private TEXTFIELD Address;
	private TEXTFIELD AFirstName;
	private TEXTFIELD ALastName;
	private TEXTFIELD AMiddleName;
	private TEXTFIELD ASuffix;
	/**
	 * The A2 to A5 name groups are laid out only in the supplemental forms, as the second to fifth
	 * alias rows, and are sent under the same 19: tag as the first alias.
	 */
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
	/**
	 * The DOB, DOB2 and DOB3 triplets hold month and day (two characters) and year (four
	 * characters). They are sent as the 7: date in the order year, month, day. QUERY_PHYSICAL
	 * reuses DOByy as its Age field.
	 */
	private TEXTFIELD DOBmm;
	private TEXTFIELD DOBdd;
	private TEXTFIELD DOByy;
	private TEXTFIELD DOB2mm;
	private TEXTFIELD DOB2dd;
	private TEXTFIELD DOB2yy;
	private TEXTFIELD DOB3mm;
	private TEXTFIELD DOB3dd;
	private TEXTFIELD DOB3yy;
	/**
	 * The emancipation date parts are enabled or disabled together by UpdateFields, depending on
	 * the sub dialog and the Missing key.
	 */
	private TEXTFIELD DateOfEmancipationmm;
	private TEXTFIELD DateOfEmancipationdd;
	private TEXTFIELD DateOfEmancipationyyyy;
	/**
	 * Despite the field names, these parts are labelled "Date of Last Contact" and go out under
	 * tag 16:.
	 */
	private TEXTFIELD DateOfWarrantmm;
	private TEXTFIELD DateOfWarrantdd;
	private TEXTFIELD DateOfWarrantyyyy;
	private TEXTFIELD DNALocation;
	private TEXTFIELD DriversLicenseNumber;
	private TEXTFIELD DriversLicenseNumber2;
	private TEXTFIELD DriversLicenseNumber3;
	private TEXTFIELD FingerPrint;
	private TEXTFIELD Height;
	private TEXTFIELD JewelryDescription;
	private TEXTFIELD LicensePlateNum;
	private TEXTFIELD Manufacturer;
	private TEXTFIELD MNUText;
	private TEXTFIELD MNUText2;
	private TEXTFIELD MNUText3;
	private TEXTFIELD MothersMaidenName;
	private TEXTFIELD NameFirst;
	private TEXTFIELD NameMiddle;
	private TEXTFIELD NameLast;
	private TEXTFIELD NameSuffix;
	private TEXTFIELD NIC;
	private TEXTFIELD OCA;
	private TEXTFIELD OrigNameFirst;
	private TEXTFIELD OrigNameMiddle;
	private TEXTFIELD OrigNameLast;
	private TEXTFIELD OrigNameSuffix;
	private TEXTFIELD OrigOCA;
	private TEXTFIELD PHG;
	private TEXTFIELD PWG;
	private TEXTFIELD PMI;
	private TEXTFIELD PlateMM;
	private TEXTFIELD PlateCCYY;
	private TEXTFIELD Remarks;
	private TEXTFIELD SIDNumber;
	private TEXTFIELD SocialSecurityNumber;
	private TEXTFIELD SocialSecurityNumber2;
	private TEXTFIELD SocialSecurityNumber3;
	private TEXTFIELD SYSIDNO;
	private TEXTFIELD VehYear;
	private TEXTFIELD VIN;
	private TEXTFIELD VisionPrescription;
	private TEXTFIELD Weight;
	/**
	 * Each array has nine slots, filled in CreateControls. The ENTER and MODIFY PWI forms use slot
	 * 0 only, while the PWI supplemental forms use all nine as a three-by-three grid.
	 */
	private TEXTFIELD[] PIBmm;
	private TEXTFIELD[] PIBdd;
	private TEXTFIELD[] PIBccyy;
	private TEXTFIELD[] PSS;
	private TEXTFIELD[] PAK;
	/**
	 * Nine SID number fields, used only by the supplemental forms. They are laid out under keys
	 * 50:0 to 50:8 and all sent under the 50: tag.
	 */
	private TEXTFIELD[] MSIDNumber;
	private LNTEXTPOP[] PSM;
	/**
	 * Message key choice, filled only for ENTER_MISSING_PERSON. Its value is written first in that
	 * form's message, and UpdateFields compares it with "EMJ" to change the required fields.
	 */
	private CHOICE Missing;
	private LNCOMBO BloodType;
	private LNCOMBO BodyXRaysAvailable;
	private LNCOMBO Caution;
	private LNCOMBO Circumcision;
	private LNCOMBO Color;
	private LNCOMBO Color2;
	private LNCOMBO DNA;
	/**
	 * Ethnicity choice for the missing person forms. FillLists adds its three entries directly
	 * instead of reading them from a list file.
	 */
	private LNCOMBO ETN;
	private LNCOMBO Eyes;
	private LNCOMBO FootprintsAvailable;
	private LNCOMBO Hair;
	private LNCOMBO JewelryType;
	private LNCOMBO LicensePlateType;
	private LNCOMBO MNU;
	private LNCOMBO MNU2;
	private LNCOMBO MNU3;
	private LNCOMBO PickupRadius;
	/**
	 * PIE, PIX and PIR are the ethnicity, sex and race choices of the Person with Information
	 * section, loaded only for ENTER_PWI and MODIFY_PWI.
	 */
	private LNCOMBO PIE;
	private LNCOMBO PIX;
	private LNCOMBO PIR;
	private LNCOMBO PEY;
	private LNCOMBO PHA;
	private LNCOMBO PSK;
	private LNCOMBO Race;
	private LNCOMBO Sex;
	private LNCOMBO SkinTone;
	private LNCOMBO State;
	private LNCOMBO VehState;
	/**
	 * The LNTEXTPOP fields are created with a list file name, such as "smt60.txt" or "zip48.txt",
	 * that supplies their popup values.
	 */
	private LNTEXTPOP CIZ;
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
	 * Each date picker is bound in CreateControls to one month, day and year text triplet, so a
	 * date can be picked or typed into the same fields.
	 */
	protected JDatePickerImpl DateOfWarrantPicker;
	protected JDatePickerImpl DOBPicker;
	protected JDatePickerImpl DateOfEmancipationPicker;
	/**
	 * One picker per PIB date triplet, kept in step with PIBmm, PIBdd and PIBccyy by index.
	 */
	private JDatePickerImpl[] MPIBPicker;

	/**
	 * Private, so the only way to get an instance is ShowDialog. That method never passes a sub
	 * dialog number it routes elsewhere.
	 */
	private LNMSPRSN( CONFIG c, WINMGR leinwin, FORMHELPER helper, String t, int sbDialog, MCLANG MC) {
		super( c, leinwin, helper, t, sbDialog, MC );
	}
	
	/**
	 * Lays out the controls for the current SubDialog. It opens with the standard header fields
	 * for that form, adds the form's own lines column by column, and ends by applying the required
	 * fields through UpdateFields.
	 */
	protected void AddControls()
	{
		// Any exception while building is traced through MC and swallowed. The dialog then keeps
		// whatever controls were added before the failure.
		try //to build dialog
		{
	// create the standard controls		
		LoadStandardControls( SDHeader[SubDialog], StandardFields[SubDialog], true );
	
		if( SubDialog == QUERY_PHYSICAL )	// PHYSICAL
		{
			// Only the physical query form sets this list directly. It includes the ORI, OPR and
			// FOR header fields besides the seven description fields.
			CurrentRequiredFields = "ORI:1,OPR:1,FOR:1,-FOR:1,AGE:1,RAC:1,SEX:1,HGT:1,WGT:1,EYE:1,HAI:1,";
		}
		
		CONTAINER Top = GetTop();
		// All form lines go into this one nested container. The StartColumn and EndColumn pairs
		// below split it into stacked sub-columns.
		CONTAINER LeftCol = Top.AddContainer();
		Top.Indent( 10 );
		
		// Missing person enter and modify share one layout. Only the lines above the OCA line
		// differ between the two forms.
		if( SubDialog == ENTER_MISSING_PERSON || SubDialog == MODIFY_MISSING_PERSON )
		{ // ENTER and MODIFY Missing Person
		
			// create the first sub-column
			StartColumn( LeftCol );
			
		if( SubDialog == ENTER_MISSING_PERSON )
		{
			AddLeinControlLine( LeftCol, "Message Key:"   , "MKE:", Missing );
			AddLeinControlLine( LeftCol, "Broadcast:"     , "42:" , Broadcast );
		}
		
		// The modify form shows the record's current name, OCA and SYSID above a "DATA TO MODIFY"
		// divider. GenerateString sends the name and OCA under the same 1: and 15: tags as the new
		// values.
		if( SubDialog == MODIFY_MISSING_PERSON )
		{
			AddLeinControlLine( LeftCol, "SYSID #:"       , "20:" , SYSIDNO );
			// The "1:2" key marks the original name, separate from the new name laid out later
			// without a key.
			AddLeinName( LeftCol, null, "1:2", OrigNameLast, OrigNameFirst, OrigNameMiddle, OrigNameSuffix);
			AddLeinControlLine( LeftCol, "Original OCA:"  , "15:2", OrigOCA );
			AddLeinControlLine( LeftCol, "Broadcast:"     , "42:" , Broadcast );
			LeftCol.NextLine( 10 );
			EndColumn( LeftCol );
			
			StartColumn( LeftCol );
			AddLabel( LeftCol,"________________ DATA TO MODIFY ____________________");
			LeftCol.NextLine();
			EndColumn( LeftCol );
			
			// create a second sub-column
			StartColumn( LeftCol );
		}
		
		AddLeinControlLine( LeftCol, "OCA:"                , "15:", OCA );
		
		// Three-part date: the month is keyed "16:", and the day and year continue that field as
		// "-16:d1" and "-16:y1". The picker is added with them.
		AddDate( LeftCol, "Date of Last Contact:", "16:",DateOfWarrantmm, "(mm)","-16:d1", DateOfWarrantdd, "(dd)","-16:y1", DateOfWarrantyyyy, "(ccyy)", DateOfWarrantPicker );
		
		AddLeinControl( LeftCol, "Pickup Radius:"        , "22:" , PickupRadius );
		AppendControl( LeftCol, "Caution:"            , "44:" , Caution );
		LeftCol.NextLine();

		AddLeinControlLine( LeftCol, "Remarks:", "41:", Remarks);
		
		AddLeinName( LeftCol, NameLast, NameFirst, NameMiddle, NameSuffix);
		
		// Race and Sex share field 2. The leading minus in "-2:" marks the second part of that
		// field, as GenerateString joins them with a space under 2:.
		AddLeinMultipleControls( LeftCol,
			null, "Race:", "2:", Race,
			 "Sex:", "-2:", Sex
			);
	
		AddLeinControlLine( LeftCol, "Ethnicity:"   , "260:1", ETN );
		AddDate( LeftCol, "DOB:", "7:" , DOBmm, "(mm)", "-7:d1", DOBdd, "(dd)" ,"-7:y1", DOByy, "(ccyy)", DOBPicker );
			
		AddDate( LeftCol, "Date of Emancipation:", "29:",DateOfEmancipationmm, "(mm)", "-29:d1", DateOfEmancipationdd, "(dd)", "-29:y1", DateOfEmancipationyyyy, "(ccyy)", DateOfEmancipationPicker);
		
		AddLeinControl( LeftCol, "Height:", "3:", Height);
		AppendControl( LeftCol, "Weight:", "4:", Weight);
		LeftCol.NextLine();
		
		AddLeinControl( LeftCol, "Hair:" , "5:", Hair);
		AppendControl( LeftCol, "Eyes:", "6:", Eyes);
		LeftCol.NextLine();
		
		AddLeinControlLine( LeftCol, "Address:"       , "8:", Address);
		AddLeinControl( LeftCol, "City:"          , "9:" , City);
		AppendControl( LeftCol, "State:"         , "10:", State);
		AppendControl( LeftCol, "Zip Code:"      , "48:", Zip);
		LeftCol.NextLine();
		
		EndColumn( LeftCol );

		StartColumn( LeftCol );
		
		AddLeinControl( LeftCol, "Drivers License Number:"  , "11:" , DriversLicenseNumber);
		AppendControl( LeftCol, "Social Security Number:", "12:" , SocialSecurityNumber);
		LeftCol.NextLine();
		
		EndColumn( LeftCol );
		StartColumn( LeftCol );
		
		AddLeinControlLine( LeftCol, "Fingerprint:"      , "18:", FingerPrint);
		// The alias is split into last, first, middle and suffix parts. The first part is keyed
		// "19:1" and the rest continue it with "-19:" keys.
		AddLeinControl( LeftCol, "Alias:"            , "19:1","(L)", ALastName );
		AppendControl( LeftCol, "/(F)"             ,"-19:f1",AFirstName);
		AppendControl( LeftCol, "/(M)"             ,"-19:m1",AMiddleName);
		AppendControl( LeftCol, "/(S)"             ,"-19:s1",ASuffix);
		LeftCol.NextLine();
		
		// The misc number type and its text share field 40. GenerateString joins them as type,
		// dash, text.
		AddLeinControl( LeftCol, "Misc #:"           , "40:", MNU);
		AppendControl( LeftCol, "-"                , "-40:", MNUText);
		AppendControl( LeftCol, "SID #:"             , "50:", SIDNumber);
		LeftCol.NextLine();
		
		AddLeinControl( LeftCol, "POB:", "58:", POB);
		AppendControl( LeftCol, "Citizenship:", "247:", CIZ);
		AppendControl( LeftCol, "Skin Tone:", "59:", SkinTone);
		LeftCol.NextLine();
		
		AddLeinControl( LeftCol, "SMT:", "60:", SMT);
		AppendControl( LeftCol, "Blood Type:", "61:", BloodType);
		AppendControl( LeftCol, "Circumcision:", "62:", Circumcision);
		LeftCol.NextLine();
		
		AddLeinControl( LeftCol, "Footprints Available:", "63:", FootprintsAvailable);
		AppendControl( LeftCol, "Body X-Rays Available:", "64:", BodyXRaysAvailable);
		AppendControl( LeftCol, "Vision Prescription:", "65:", VisionPrescription);
		LeftCol.NextLine();
		
		AddLeinControl( LeftCol, "DNA Profile Indicator:", "240:", DNA);
		AppendControl( LeftCol, "DNA Location:", "241:", DNALocation);
		LeftCol.NextLine();
		
		AddLeinControl( LeftCol, "Jewelry Type:", "66:", JewelryType);
		AppendControl( LeftCol, "Jewelry Description:", "67:", JewelryDescription);
		LeftCol.NextLine();
		
		AddLeinControlLine( LeftCol, "Mother's Maiden Name:", "68:", MothersMaidenName);
		
		AddLeinControlLine( LeftCol, "License Plate Type:", "28:", LicensePlateType);
		// Plate month, year, state and number are all parts of field 31. GenerateString writes
		// them as year and month together, then "/" state, then "/" plate number.
		AddLeinControl( LeftCol, "Plate Month (MM):", "31:", PlateMM);
		AppendControl( LeftCol, "Plate Year (CCYY):", "-31:",PlateCCYY);
		LeftCol.NextLine();
		
		AddLeinControl( LeftCol, "State:", "-31:", VehState);
		AppendControl( LeftCol, "Plate #:", "-31:", LicensePlateNum);
		LeftCol.NextLine();
		
		AddLeinControlLine( LeftCol, "VIN:", "32:", VIN);
		AddLeinControlLine( LeftCol, "Vehicle Yr:", "33:", VehYear);
		// Make, Model and Style are inherited fields, since this class does not declare them.
		// CreateControls still assigns them here.
		AddLeinControl( LeftCol, "Make:", "MAK:", Make );
		AppendControl( LeftCol, "Manufacturer Name:", "-MAK:", Manufacturer);
		LeftCol.NextLine();

		AddLeinControl( LeftCol, "Model:", "-MOD:", Model );
		AppendControl( LeftCol, "Style:", "34:", Style );
		LeftCol.NextLine();
		
		// Primary and secondary color share field 35. The secondary color is added after a slash
		// when it is present.
		AddLeinControl( LeftCol, "Color:", "35:1", Color);
		AppendControl( LeftCol, "Secondary Color:", "-35:2", Color2);
		LeftCol.NextLine();

		EndColumn( LeftCol );
		
		StartColumn( LeftCol );
		
		AddLabel( LeftCol, "If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer Name:");
		LeftCol.NextLine();
		
		EndColumn( LeftCol );
		
		}
		
		// The ENTER and MODIFY PWI forms first identify the missing person record by name, NIC and
		// OCA, then describe the Person with Information.
		if( SubDialog == ENTER_PWI || SubDialog == MODIFY_PWI )
		{ // ENTER and MODIFY Person with Information
		
		StartColumn(LeftCol);
		AddLabel( LeftCol, "REQUIRES MISSING PERSON (NAM: & NIC:) , (NIC: & OCA:), -or- (NAM: & OCA:)");
		EndColumn(LeftCol);
		StartColumn(LeftCol);
		LeftCol.NextLine();
		AddLeinName( LeftCol, null, "NAM:1", NameLast, NameFirst, NameMiddle, NameSuffix);
		AddLeinControlLine( LeftCol, "NIC:", "NIC:1", NIC);
		AddLeinControlLine( LeftCol, "OCA:", "OCA:1", OCA);

		EndColumn(LeftCol);
		StartColumn(LeftCol);
		
		AddLabel( LeftCol, "________________ PERSON WITH INFORMATION: ________________");

		EndColumn(LeftCol);
		StartColumn(LeftCol);
		LeftCol.NextLine();
		

		// In the PWI forms the A-prefixed name fields hold the Person with Information name (PIN).
		// In the missing person forms the same controls hold the first alias.
		AddLeinName( LeftCol, null, "PIN:", ALastName, AFirstName, AMiddleName, ASuffix);
		
		if( SubDialog == MODIFY_PWI )
		{
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel( LeftCol, "________________ DATA TO MODIFY ____________________");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
		}
		
		// to match NCIC fields use PIE:1,PIX:1 and PIR:1
		AddLeinControl( LeftCol, "Sex:"             , "PIX:1", PIX ); 
		AppendControl( LeftCol, "Race:"            , "PIR:1", PIR);
		AppendControl( LeftCol, "Ethnicity:"       , "PIE:1", PIE);
		LeftCol.NextLine();

		// Only slot 0 of the PIB and picker arrays is used here. The day and year keys reuse the
		// "-7:" form of the missing person DOB.
		AddDate( LeftCol, "DOB:"          , "PIB:", PIBmm[0], "(mm)","-7:d1", PIBdd[0], "(dd)", "-7:y1", PIBccyy[0],  "(ccyy)", MPIBPicker[0] );
		 
		AddLeinControl( LeftCol, "Height:"          , "PHG:1", PHG );
		AppendControl( LeftCol, "Weight"           , "PWG:1", PWG );
		LeftCol.NextLine();
		

		AddLeinControl( LeftCol, "Eye Color:"       , "PEY:1", PEY );
		AppendControl( LeftCol, "Hair Color:"      , "PHA:1", PHA );
		LeftCol.NextLine();
		

		AddLeinControlLine( LeftCol, "Skin Tone:"       , "PSK:1", PSK );
		
		// PSM[0] and PSS[0] are the single entries these forms send. The supplemental PWI forms
		// use all nine.
		AddLeinControlLine( LeftCol, "Scars/Marks/Tattoos:", "PSM:0", PSM[0]);
		
		AddLeinControlLine( LeftCol, "SS#:"             , "PSS:0", PSS[0]);
		
		AddLeinControlLine( LeftCol, "Misc:"            , "PMI:1", PMI );

		EndColumn(LeftCol);
		StartColumn(LeftCol);
		
		AddLabel( LeftCol, "Note: Misc (PMI) must contain information and guidance for the officer who encounters the Person With Information.");
		LeftCol.NextLine();
		
		AddLabel( LeftCol, "If (PIN) is entered, then (PIB) or (PSS) is also required.");
		LeftCol.NextLine();
		
		EndColumn(LeftCol);
		StartColumn(LeftCol);
		LeftCol.NextLine();
		
		} else if( SubDialog == ENTER_SUPPLEMENTAL || SubDialog == CANCEL_SUPPLEMENTAL )
		{ // ENTER and CANCEL Supplemental Info
		
		// create the first sub-column
			StartColumn( LeftCol );
			
			// Only the cancel form shows Broadcast, and GenerateString sends 42: only for
			// CANCEL_SUPPLEMENTAL.
			if( SubDialog == CANCEL_SUPPLEMENTAL )
			{
				AddLeinControlLine(LeftCol, "Broadcast:", "42:", Broadcast);
			}
		
			AddLeinName(LeftCol,NameLast, NameFirst, NameMiddle, NameSuffix );
			AddLeinControlLine(LeftCol, "SYSID #:", "20:", SYSIDNO );
			AddLeinControlLine(LeftCol,"OCA:","15:",OCA);
			
			// Three DOB rows keyed 7:1, 7:2 and 7:3. GenerateString sends each one that is filled
			// under the same 7: tag.
			AddLeinMultipleControls( LeftCol, "DOB:", "(mm)","7:1", DOBmm, "(dd)","-7:d1",DOBdd, "(ccyy)","-7:y1",DOByy );
			AddLeinMultipleControls( LeftCol, "DOB:", "(mm)","7:2", DOB2mm, "(dd)","-7:d2",DOB2dd, "(ccyy)","-7:y2",DOB2yy );
			AddLeinMultipleControls( LeftCol, "DOB:", "(mm)","7:3", DOB3mm, "(dd)","-7:d3",DOB3dd, "(ccyy)","-7:y3",DOB3yy );
			// Up to three driver's license and three social security numbers are laid out on
			// shared lines under keys ending :1 to :3.
			AddLeinControl(LeftCol,"Driver's Lic #:","11:1",DriversLicenseNumber);
			AppendControl(LeftCol,null,"11:2",DriversLicenseNumber2);
			AppendControl(LeftCol,null,"11:3",DriversLicenseNumber3);
			LeftCol.NextLine();
			
			AddLeinControl(LeftCol,"Social Sec #:","12:1",SocialSecurityNumber);
			AppendControl(LeftCol,null,"12:2", SocialSecurityNumber2);
			AppendControl(LeftCol,null,"12:3",SocialSecurityNumber3 );
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			// create the second sub-column
			AddLeinControl(LeftCol,"Alias:","19:1","(L)",ALastName);
			AppendControl(LeftCol,"/(F)","-19:f1", AFirstName);
			AppendControl(LeftCol,"/(M)","-19:m1", AMiddleName);
			AppendControl(LeftCol,"/(S)","-19:s1", ASuffix);
			LeftCol.NextLine();
			
			AddLeinControl(LeftCol,"Alias:","19:2","(L)",A2LastName);
			AppendControl(LeftCol,"/(F)","-19b:f2",A2FirstName);
			AppendControl(LeftCol,"/(M)","-19b:m2", A2MiddleName);
			AppendControl(LeftCol,"/(S)","-19b:s2", A2Suffix);
			LeftCol.NextLine();
			
			AddLeinControl(LeftCol,"Alias:","19:3","(L)",A3LastName);
			AppendControl(LeftCol,"/(F)","-19:f3", A3FirstName);
			AppendControl(LeftCol,"/(M)","-19:m3", A3MiddleName);
			AppendControl(LeftCol,"/(S)","-19:s3", A3Suffix);
			LeftCol.NextLine();
			
			AddLeinControl(LeftCol,"Alias:","19:4","(L)",A4LastName);
			AppendControl(LeftCol,"/(F)","-19:f4", A4FirstName);
			AppendControl(LeftCol,"/(M)","-19:m4", A4MiddleName);
			AppendControl(LeftCol,"/(S)","-19:s4", A4Suffix);
			LeftCol.NextLine();
			
			AddLeinControl(LeftCol,"Alias:","19:5","(L)",A5LastName);
			AppendControl(LeftCol,"/(F)","-19:f5", A5FirstName);
			AppendControl(LeftCol,"/(M)","-19:m5", A5MiddleName);
			AppendControl(LeftCol,"/(S)","-19:s5", A5Suffix);
			LeftCol.NextLine();
			
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			// create a third sub-column
			AddLeinControl( LeftCol, "Misc #:", "40:1", MNU);
			AppendControl( LeftCol,"-"	,"-40:1", MNUText);
			LeftCol.NextLine();
			
			AddLeinControl( LeftCol,null,"40:2",MNU2);
			AppendControl(LeftCol,"-","-40:2",MNUText2);
			LeftCol.NextLine();
			
			AddLeinControl( LeftCol,null,"40:3",MNU3);
			AppendControl( LeftCol,"-","-40:3",MNUText3);
			LeftCol.NextLine();
			
			// Nine SMT fields in a three-by-three block, keys 60:1 to 60:9, all sent under tag
			// 60:.
			AddLeinControl( LeftCol,"SMT:","60:1", SMT);
			AppendControl( LeftCol,null,"60:2", SMT2);
			AppendControl( LeftCol,null,"60:3", SMT3);
			LeftCol.NextLine();
			
			AddLeinControl( LeftCol,null,"60:4", SMT4);
			AppendControl( LeftCol,null,"60:5", SMT5);
			AppendControl( LeftCol,null,"60:6", SMT6);
			LeftCol.NextLine();
			
			AddLeinControl( LeftCol,null,"60:7", SMT7);
			AppendControl( LeftCol,null,"60:8", SMT8);
			AppendControl( LeftCol,null,"60:9", SMT9);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			// create a fourth sub-column 
			 for (int i = 0; i < 3; i++)
			 {
				 // Row i holds SID fields i, i+3 and i+6. For i = 1 that gives keys 50:1, 50:4 and
				 // 50:7, so each column runs 0 to 2, 3 to 5 and 6 to 8.
				 AddLeinControl( LeftCol,"SID #:", "50:" + i, MSIDNumber[i] );
				 AppendControl( LeftCol,"","50:" + (i+3), MSIDNumber[i+3] );
				 AppendControl( LeftCol,"", "50:" + (i+6), MSIDNumber[i+6]);
				 LeftCol.NextLine();
			 }
			 EndColumn(LeftCol);
			 StartColumn(LeftCol);
			
			// create a fifth sub-column
			AddLeinControlLine( LeftCol,"License Plate Type:" ,"28:", LicensePlateType);
			AddLeinControl( LeftCol,"Plate Month (MM):", "31:", PlateMM );
			AppendControl( LeftCol,"Plate Year (CCYY):","-31:y1", PlateCCYY );
			LeftCol.NextLine();
			
			AddLeinControl( LeftCol,"State:","-31:s1", VehState );
			AppendControl( LeftCol,"Plate #:","-31:p1", LicensePlateNum );
			LeftCol.NextLine();
			
			AddLeinControlLine(LeftCol,"VIN:","32:", VIN);
			
			AddLeinControlLine( LeftCol,"Vehicle Yr:","33:", VehYear );
			AddLeinControl( LeftCol,"Make:","-33:e1", Make );
			AppendControl( LeftCol,"Manufacturer Name:","-33:r1", Manufacturer);
			LeftCol.NextLine();

			AddLeinControl( LeftCol,"Style:","34:", Style );
			AppendControl( LeftCol,"Model:","-33:l1", Model);
			LeftCol.NextLine();
			
			AddLeinControl( LeftCol,"Color:","35:1",Color);
			AppendControl( LeftCol,"Secondary Color:","-35:2", Color2);
			LeftCol.NextLine();
			
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			// create a sixth sub-column
			AddLabel( LeftCol, "If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer Name:");
			LeftCol.NextLine();
			
			EndColumn(LeftCol);
			// An empty column pair closes the supplemental layout.
			StartColumn(LeftCol);
			EndColumn(LeftCol);
		} else if( SubDialog == ENTER_PWI_SUPPLEMENTAL || SubDialog == CANCEL_PWI_SUPPLEMENTAL )
		{ // ENTER and CANCEL Supplemental Info PWI
		
			// The PWI supplemental forms repeat the missing person identification (NAM, NIC, OCA)
			// and the PIN name, then lay out nine-slot grids for dates, SMT, SS numbers and
			// aliases.
			StartColumn( LeftCol );
			AddLabel( LeftCol,"REQUIRES MISSING PERSON (NAM: & NIC:) , (NIC: & OCA:), -or- (NAM: & OCA:)");
			EndColumn( LeftCol );
			LeftCol.NextLine();
			
			AddLeinName( LeftCol, null, "NAM:", NameLast, NameFirst, NameMiddle, NameSuffix);
			AddLeinControlLine( LeftCol, "NIC:", "NIC:", NIC );
			AddLeinControlLine( LeftCol, "OCA:", "OCA:", OCA );
			
			EndColumn( LeftCol );
			
			StartColumn( LeftCol );
			AddLabel( LeftCol, "________________ PERSON WITH INFORMATION: ________________");
			EndColumn( LeftCol );
			StartColumn( LeftCol );
			LeftCol.NextLine();
			
			AddLeinName( LeftCol, null, "PIN:", ALastName, AFirstName, AMiddleName, ASuffix);
			// Only the cancel variant puts a "DATA TO CANCEL" divider between the PIN name and the
			// grids.
			if( SubDialog == CANCEL_PWI_SUPPLEMENTAL )
			{
				EndColumn( LeftCol );
				StartColumn( LeftCol );
				AddLabel( LeftCol, "________________ DATA TO CANCEL ____________________");
				LeftCol.NextLine();
				EndColumn( LeftCol );
				StartColumn( LeftCol );
			}
			// Each pass adds three dates, slots i, i+3 and i+6. The dates are created in the order
			// 0, 3, 6, 1, 4, 7, 2, 5, 8, the same order in which GenerateString emits them.
			for( int i=0; i< 3; i++ )
			{
				AddDate( LeftCol, "DOB:", "PIB:" + i, PIBmm[i], "(mm)","-7:d1", PIBdd[i], "(dd)", "-7:y1", PIBccyy[i], "(ccyy)", MPIBPicker[i] );
				AddDate( LeftCol, "DOB:", "PIB:" + (i+3), PIBmm[i+3], "(mm)","-7:d1", PIBdd[i+3], "(dd)", "-7:y1", PIBccyy[i+3], "(ccyy)", MPIBPicker[i+3] );
				AddDate( LeftCol, "DOB:", "PIB:" + (i+6), PIBmm[i+6], "(mm)","-7:d1", PIBdd[i+6], "(dd)", "-7:y1", PIBccyy[i+6], "(ccyy)", MPIBPicker[i+6] );
			}
			EndColumn( LeftCol );
			StartColumn( LeftCol );
			
			for( int i=0; i< 3; i++ )
			{
				// Same three-per-row grid as the SID block. Row i shows slots i, i+3 and i+6, and
				// only the first field of a row gets a label.
				AddLeinControl( LeftCol, "Scars/Marks/Tattoos:", "PSM:" + i, PSM[i] );
				AppendControl( LeftCol, "", "PSM:" + (i+3), PSM[i+3] );
				AppendControl( LeftCol, "", "PSM:" + (i+6), PSM[i+6] );
				LeftCol.NextLine();
			}
			EndColumn( LeftCol );
			StartColumn( LeftCol );
			
			for( int i=0; i< 3; i++ )
			{
				AddLeinControl( LeftCol, "SS#:", "PSS:" + i, PSS[i] );
				AppendControl( LeftCol, "", "PSS:" + (i+3), PSS[i+3] );
				AppendControl( LeftCol, "", "PSS:" + (i+6), PSS[i+6] );
				LeftCol.NextLine();
			}
			for( int i=0; i< 3; i++ )
			{
				AddLeinControl( LeftCol, "Alias:", "PAK:" + i, PAK[i] );
				AppendControl( LeftCol, "", "PAK:" + (i+3), PAK[i+3] );
				AppendControl( LeftCol, "", "PAK:" + (i+6), PAK[i+6] );
				LeftCol.NextLine();
			}
			EndColumn( LeftCol );
			StartColumn( LeftCol );
			
			// The label states a nine-identifier limit. The grids offer nine slots for each
			// identifier type.
			AddLabel( LeftCol, "Note: Only a total of 9 additional identifiers may be sent at one time.");
			LeftCol.NextLine();
			
			EndColumn( LeftCol );
			
		} else if( SubDialog == CANCEL_MISSING_PERSON )
		{ // CANCEL Missing Person
		
			// The cancel form takes name, race, sex, DOB, OCA and SYSID in a column, then Remarks
			// on a new line of the top container itself.
			StartColumn( LeftCol );
			AddLeinName( LeftCol,NameLast, NameFirst, NameMiddle, NameSuffix );
			AddLeinMultipleControls( LeftCol,
				"Race:" , null, "2:", Race,
				"Sex:" , "-2:", Sex
				);
			AddDate( LeftCol, "DOB:", "7:" , DOBmm, "(mm)","-7:d1",  DOBdd, "(dd)" , "-7:y1",  DOByy, "(ccyy)" , DOBPicker );
			AddLeinControlLine( LeftCol, "OCA:", "15:" , OCA );
			AddLeinControlLine( LeftCol, "SYSID #:", "20:", SYSIDNO );
			EndColumn( LeftCol );
			
			Top.NextLine();
			
			AddLeinControlLine( Top, "Remarks:", "41:" , Remarks );
			
			// Same list as the CANCEL_MISSING_PERSON branch of UpdateFields, which the
			// UpdateFields call at the end of this method applies again.
			SetRequiredFields( "1:1,-1:1f,2:1,7:1,15:1,26:1,55:1,-2:1," );
			
		} else if( SubDialog == CANCEL_PWI )
		{ // CANCEL Person with Information
		
			StartColumn( LeftCol );
			AddLabel( LeftCol, "REQUIRES MISSING PERSON (NAM: & NIC:) , (NIC: & OCA:), -or- (NAM: & OCA:)");
			EndColumn( LeftCol );
			LeftCol.NextLine();

			AddLeinName( LeftCol, null, "NAM:1", NameLast, NameFirst, NameMiddle, NameSuffix);
			AddLeinControlLine( LeftCol, "NIC:" , "NIC:1", NIC);
			AddLeinControlLine( LeftCol, "OCA:" , "OCA:1", OCA);
			
			EndColumn( LeftCol );
			
			StartColumn( LeftCol );
			AddLabel( LeftCol, "________________ PERSON WITH INFORMATION: ________________");
			EndColumn( LeftCol );
			StartColumn( LeftCol );
			LeftCol.NextLine();

			AddLeinName( LeftCol, null, "PIN:1", ALastName, AFirstName, AMiddleName, ASuffix);
			
			EndColumn( LeftCol );
		
		} else if( SubDialog == QUERY_PHYSICAL )
		{	// QUERY Physical
		
			StartColumn( LeftCol );
			// Age is entered into the DOByy control, which holds four characters. GenerateString
			// sends it under AGE/.
			AddLeinControlLine( LeftCol, "Age:", "AGE:", DOByy);
			AddLeinControlLine( LeftCol, "Race:", "RAC:", Race);
			AddLeinControlLine( LeftCol, "Sex:", "SEX:", Sex);
			AddLeinControlLine( LeftCol, "Height:", "HGT:", Height);
			AddLeinControlLine( LeftCol, "Weight:", "WGT:", Weight);
			AddLeinControlLine( LeftCol, "Eyes:", "EYE:", Eyes);
			AddLeinControlLine( LeftCol, "Hair:", "HAI:", Hair);
			
			EndColumn( LeftCol );
			
			// Matches the QUERY_PHYSICAL branch of UpdateFields.
			SetRequiredFields( "AGE:1,RAC:1,SEX:1,HGT:1,WGT:1,EYE:1,HAI:1," );
			
		}

		// Runs once after layout so that the required fields and the emancipation date state match
		// the Missing key at open time. Later changes arrive through EventFired.
		UpdateFields();
		} catch( Exception e ) {
			MC.Trace("exception building dialog", e );
		}
	}

	/**
	 * Creates every control of every form, whatever the SubDialog. This keeps the fields read by
	 * GenerateString and UpdateFields non-null in all branches.
	 */
	protected void CreateControls()
	{
		Address= CreateLeinText( 24, 24 );
		AFirstName= CreateLeinText( 10, 28 );
		ALastName= CreateLeinText( 10, 28 );
		AMiddleName= CreateLeinText( 10, 28 );
		ASuffix= CreateLeinText( 3, 3 );
		A2FirstName= CreateLeinText( 10, 28 );
		A2LastName= CreateLeinText( 10, 28 );
		A2MiddleName= CreateLeinText( 10, 28 );
		A2Suffix= CreateLeinText( 3, 3 );
		A3FirstName= CreateLeinText( 10, 28 );
		A3LastName= CreateLeinText( 10, 28 );
		A3MiddleName= CreateLeinText( 10, 28 );
		A3Suffix= CreateLeinText( 3, 3 );
		A4FirstName= CreateLeinText( 10, 28 );
		A4LastName= CreateLeinText( 10, 28 );
		A4MiddleName= CreateLeinText( 10, 28 );
		A4Suffix= CreateLeinText( 3, 3 );
		A5FirstName= CreateLeinText( 10, 28 );
		A5LastName= CreateLeinText( 10, 28 );
		A5MiddleName= CreateLeinText( 10, 28 );
		A5Suffix= CreateLeinText( 3, 3 );
		Broadcast= CreateLeinText( 9, 9 );
		City= CreateLeinText( 20, 20 );
		// Each date has two-character month and day fields and a four-character year field. The
		// pickers below take these three fields.
		DateOfWarrantmm= CreateLeinText( 2, 2 );
		DateOfWarrantdd= CreateLeinText( 2, 2 );
		DateOfWarrantyyyy= CreateLeinText( 4, 4 );
		DateOfEmancipationmm= CreateLeinText( 2, 2 );
		DateOfEmancipationdd= CreateLeinText( 2, 2 );
		DateOfEmancipationyyyy= CreateLeinText( 4, 4 );
		DOBmm= CreateLeinText( 2, 2 );
		DOBdd= CreateLeinText( 2, 2 );
		DOByy= CreateLeinText( 4, 4 );
		DOB2mm= CreateLeinText( 2, 2 );
		DOB2dd= CreateLeinText( 2, 2 );
		DOB2yy= CreateLeinText( 4, 4);
		DOB3mm= CreateLeinText( 2, 2 );
		DOB3dd= CreateLeinText( 2, 2 );
		DOB3yy= CreateLeinText( 4, 4 );
		DNALocation= CreateLeinText( 40, 200 );
		DriversLicenseNumber= CreateLeinText( 10, 23 );
		DriversLicenseNumber2= CreateLeinText( 10, 23 );
		DriversLicenseNumber3= CreateLeinText( 10, 23 );
		FingerPrint= CreateLeinText( 10, 20 );
		Height= CreateLeinText( 3, 3 );
		JewelryDescription= CreateLeinText( 20, 40 );
		LicensePlateNum= CreateLeinText( 10, 10 );
		Manufacturer= CreateLeinText( 20, 20 );
		MNUText= CreateLeinText( 15, 15 );
		MNUText2= CreateLeinText( 15, 15 );
		MNUText3= CreateLeinText( 15, 15 );
		Model= CreateLeinText( 10, 20 );
		MothersMaidenName= CreateLeinText( 20, 40 );
		NameLast= CreateLeinText( 10, 28 );
		NameFirst= CreateLeinText( 10, 28 );
		NameMiddle= CreateLeinText( 10, 28 );
		NameSuffix= CreateLeinText( 3, 3 );
		NIC= CreateLeinText( 10, 10 );
		OCA= CreateLeinText( 20, 20 );
		OrigNameLast= CreateLeinText( 10, 28 );
		OrigNameFirst= CreateLeinText( 10, 28 );
		OrigNameMiddle= CreateLeinText( 10, 28 );
		OrigNameSuffix= CreateLeinText( 3, 3 );
		OrigOCA= CreateLeinText( 20, 20 );
		PlateMM= CreateLeinText( 3, 2 );
		PlateCCYY= CreateLeinText( 4, 4 );
		Remarks= CreateLeinText( 60, 200 );
		SIDNumber= CreateLeinText( 10, 50 );
		SocialSecurityNumber= CreateLeinText( 10, 9 );
		SocialSecurityNumber2= CreateLeinText( 10, 9 );
		SocialSecurityNumber3= CreateLeinText( 10, 9 );
		SYSIDNO= CreateLeinText( 10, 44 );
		VehYear= CreateLeinText( 4, 4 );
		VIN= CreateLeinText( 17, 20 );
		VisionPrescription= CreateLeinText( 10, 40 );
		Weight= CreateLeinText( 3, 3 );
		
		// The month field is passed in two argument positions, followed by the day and year fields
		// of the same date.
		DateOfWarrantPicker= new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false),new DateLabelFormatter(),false,DateOfWarrantmm,DateOfWarrantmm,DateOfWarrantdd,DateOfWarrantyyyy,ShowDatePicker,MC);
		
		DateOfEmancipationPicker= new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false),new DateLabelFormatter(),false,DateOfEmancipationmm,DateOfEmancipationmm,DateOfEmancipationdd,DateOfEmancipationyyyy,ShowDatePicker,MC);
		
		DOBPicker= new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false),new DateLabelFormatter(),false,DOBmm,DOBmm,DOBdd,DOByy,ShowDatePicker,MC);
		
		PHG= CreateLeinText( 3, 3 );
		PWG= CreateLeinText( 3, 3 );
		PMI= CreateLeinText( 75, 500 );
		// All nine slots of every array are filled by the loop below, so the grid indices 0 to 8
		// used in AddControls and GenerateString are always backed by a control.
		PIBmm= new TEXTFIELD[9];
		PIBdd= new TEXTFIELD[9];
		PIBccyy= new TEXTFIELD[9];
		PSM= new LNTEXTPOP[9];
		PSS= new TEXTFIELD[9];
		PAK= new TEXTFIELD[9];
		MSIDNumber= new TEXTFIELD[9];
		MPIBPicker= new JDatePickerImpl[9];
		
		for ( int i = 0; i < 9; i++ )
		{
			PIBmm[i]=CreateLeinText( 2,2 );
			PIBdd[i]=CreateLeinText( 2,2 );
			PIBccyy[i]=CreateLeinText( 4,4 );
			MPIBPicker[i]= new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false),new DateLabelFormatter(),false,PIBmm[i],PIBmm[i],PIBdd[i],PIBccyy[i],ShowDatePicker,MC);
			// The PSM slots use the "smt.txt" list, while the SMT fields below use "smt60.txt".
			PSM[i]=CreateLeinTextPop( 10,10,"smt.txt" );
			PSS[i]=CreateLeinText( 9,9 );
			PAK[i]=CreateLeinText( 20,30 );
			MSIDNumber[i]=CreateLeinText( 10,50 );
		}
		ETN=CreateLeinCombo( 1,1 );
		// Missing is a plain CHOICE rather than a CreateLeinCombo control. FillLists fills it only
		// for sub dialog 2.
		Missing = new CHOICE();
		PIE=CreateLeinCombo( 1,1 );
		
		// Single-number combos take the field number they serve. BloodType, for example, is built
		// with 61 and laid out and sent under 61:.
		BloodType= CreateLeinCombo( 61 );
		
		BodyXRaysAvailable= CreateLeinCombo( 64 );
		Caution= CreateLeinCombo( 44 );
		Circumcision= CreateLeinCombo( 62 );
		
		Color= CreateLeinCombo(35);
		Color2= CreateLeinCombo(35);
		
		Eyes= CreateLeinCombo( 6 );
		FootprintsAvailable= CreateLeinCombo( 63 );
		Hair= CreateLeinCombo( 5 );
		JewelryType= CreateLeinCombo( 66 );
		LicensePlateType= CreateLeinCombo(28);
		MNU= CreateLeinCombo( 40 );
		MNU2= CreateLeinCombo( 40 );
		MNU3= CreateLeinCombo( 40 );
		PickupRadius= CreateLeinCombo( 22 );
		
		Race = CreateLeinCombo(1,1);
		Sex = CreateLeinCombo(1,1);
		SkinTone= CreateLeinCombo( 59 );
		State = CreateLeinCombo(10);
		VehState = CreateLeinCombo(10);
		
		DNA= CreateLeinCombo( 1,1 );
		PIX= CreateLeinCombo( 1,1 );
		PIR= CreateLeinCombo( 1,1 );
		
		PEY= CreateLeinCombo(3,3);
		PHA= CreateLeinCombo(3,3);
		PSK= CreateLeinCombo( 3,3 );
		
		// CIZ and POB are both created with 58 but read different list files. CIZ is laid out
		// under 247: and POB under 58:.
		CIZ= CreateLeinTextPop( 58,"multiple_ciz247.txt" );
		Make= CreateLeinTextPop( 5,5,"multiple_make33.txt" );		
		POB= CreateLeinTextPop( 58,"multiple_pob58.txt" );

		SMT = CreateLeinTextPop( 60,"smt60.txt" );
		SMT2= CreateLeinTextPop( 60,"smt60.txt" );
		SMT3= CreateLeinTextPop( 60,"smt60.txt" );
		SMT4= CreateLeinTextPop( 60,"smt60.txt" );
		SMT5= CreateLeinTextPop( 60,"smt60.txt" );
		SMT6= CreateLeinTextPop( 60,"smt60.txt" );
		SMT7= CreateLeinTextPop( 60,"smt60.txt" );
		SMT8= CreateLeinTextPop( 60,"smt60.txt" );
		SMT9= CreateLeinTextPop( 60,"smt60.txt" );

		Style = CreateLeinTextPop(34,"multiple_style34.txt");		
		Zip = CreateLeinTextPop(48,"zip48.txt");			
	}

/**
 * Any ItemEvent, such as a change of choice, reruns UpdateFields before the superclass handles the
 * event. Picking a new Missing key therefore changes the required fields at once.
 */
protected void EventFired( Component comp, AWTEvent evt )
{
	if( evt instanceof ItemEvent )
	{
		UpdateFields();
	}
	
	super.EventFired( comp, evt );
}	

/**
 * Loads the option lists for the current sub dialog. Forms with no matching branch, such as
 * CANCEL_PWI and the PWI supplemental forms, load no lists here.
 */
protected void FillLists()
{
	if( SubDialog == ENTER_MISSING_PERSON || SubDialog == MODIFY_MISSING_PERSON )
	{// options for ENTER and MODIFY missing person
		LoadYN1( FootprintsAvailable );
		LoadYN1( DNA );
			
		// The second argument is true only for the enter form, and the same flag is passed for
		// Hair and Eyes.
		LoadSex( Sex, SubDialog == ENTER_MISSING_PERSON );
		LoadRace( Race, false );
		
		LoadChoiceControl( "caution44.txt", Caution);
				
		LoadChoiceControl( "hair5.txt", Hair, SubDialog == ENTER_MISSING_PERSON );
		LoadChoiceControl( "eyes6.txt", Eyes, SubDialog == ENTER_MISSING_PERSON );
		LoadStates( State,false );
		LoadChoiceControl( "pickup22.txt", PickupRadius);
		
		LoadChoiceControl( "skin59.txt", SkinTone);
		LoadChoiceControl( "blt61.txt", BloodType);
		LoadChoiceControl( "brx64.txt", BodyXRaysAvailable);
		LoadChoiceControl( "jwt66.txt", JewelryType);
		LoadChoiceControl( "crc62.txt", Circumcision);

		LoadStates( VehState,false );

		LoadChoiceControl( "mnu40.txt", MNU );
				
		LoadPlateTypes( LicensePlateType );
		
		LoadChoiceControl("vehcolor35.txt",Color);
		LoadChoiceControl("vehcolor35.txt",Color2);

		// The empty first entry leaves ethnicity blank until chosen. Each option starts with its
		// one-letter code.
		ETN.add("");
		ETN.add("H - Hispanic or Latino");
		ETN.add("N - Not Hispanic or Not Latino");

	} else { 	
		if( SubDialog == ENTER_SUPPLEMENTAL || SubDialog == CANCEL_SUPPLEMENTAL )
		{// options for ENTER and CANCEL supplemental data
			// The supplemental forms load all three misc type choices, while the enter and modify
			// forms load only the first.
			LoadChoiceControl( "mnu40.txt", MNU );
			LoadChoiceControl( "mnu40.txt", MNU2 );
			LoadChoiceControl( "mnu40.txt", MNU3 );
			
			LoadPlateTypes( LicensePlateType );
		
			LoadChoiceControl("vehcolor35.txt",Color);
			LoadChoiceControl("vehcolor35.txt",Color2);
			LoadStates(VehState, false);
			
		} else {	// not options for ENTER and MODIFY missing person or supplemental Data

			if( SubDialog == CANCEL_MISSING_PERSON )
			{// options for CANCEL Missing Person
				LoadSex(Sex);
				LoadRace(Race,false);
				
			} else {
				if( SubDialog == QUERY_PHYSICAL )
				{// options for QUERY Physical
					LoadSex(Sex);
					LoadRace(Race);
					LoadChoiceControl( "hair5.txt", Hair );
					LoadChoiceControl( "eyes6.txt", Eyes );
				} else {
					if( SubDialog == ENTER_PWI || SubDialog == MODIFY_PWI )
					{// options for ENTER and MODIFY PWI
						LoadNCICSex( PIX );
						LoadRace( PIR,false );
						LoadChoiceControl("eyes6.txt",PEY);
						LoadChoiceControl("hair5.txt",PHA);
						LoadChoiceControl("skin59.txt",PSK);
						// The PWI ethnicity choice gets the same three entries as ETN.
						PIE.add("");
						PIE.add("H - Hispanic or Latino");
						PIE.add("N - Not Hispanic or Not Latino");
					}
				}	// not QUERY Physical
			}	// not CANCEL Missing Person
		}	// not ENTER and MODIFY missing person or supplemental Data
	}

	// 2 is ENTER_MISSING_PERSON, the only form that lays out the Missing message key choice.
	if( SubDialog == 2 )
	{

		LoadChoiceControl( "missing.txt", Missing );
	}
// Flags that lists were loaded. UpdateFields resets this to false when it runs.
NeedMissingUpdate = true;
}
	
/**
 * Builds the request text for the current SubDialog by appending field values in a fixed order.
 * Required values go through the Req variants and optional ones through GetVal, GetVal2, GetVal4
 * and GetDATE. Sub dialogs with no branch return an empty string.
 */
protected String GenerateString()
{
	String temp="";
	StringBuffer msg = new StringBuffer();
	
	// Pads a short Make by one space and writes it back into the field, so "AB" becomes "AB "
	// (three characters). It runs for every sub dialog, even those that never send Make.
	if (Make.getText().length() < 4)
	{
		Make.setText(Make.getText()+" ");
	}
	
	if( SubDialog == ENTER_MISSING_PERSON )
	{ 		// ENTER Missing Person

		// The chosen message key comes first, followed by a space, before the ORI.
		msg.append( GetValReq( "", Missing, " " ) );
		msg.append( GetValReq( "ORI:", "", Ori) );
		msg.append( GetVal( "42:", Broadcast) );
		msg.append( GetVal4Req( "1:", NameLast,"/",NameFirst,NameMiddle,NameSuffix) );
		msg.append( GetVal2Req( "2:",Race," ",Sex));
		msg.append( GetValReq( "3:", Height ) );
		msg.append( GetValReq( "4:", Weight ) );
		msg.append( GetValReq( "5:", Hair ) );
		msg.append( GetValReq( "6:", Eyes ) );
		msg.append( GetDATEReq( "7:", DOByy, "", DOBmm, DOBdd ) );
		msg.append( GetVal( "8:", Address ) );
		msg.append( GetVal( "9:", City ) );
		msg.append( GetVal( "10:", State ) );
		msg.append( GetVal( "48:", Zip ) );
		msg.append( GetVal( "11:", DriversLicenseNumber ) );
		msg.append( GetVal( "12:", SocialSecurityNumber ) );
		// Fixed values that are always written for this form. The required list in UpdateFields
		// names 14:1 and 17:1 as well.
		msg.append( "14:9." );
		msg.append( GetValReq( "15:", OCA ) );
		msg.append( GetDATEReq( "16:", DateOfWarrantyyyy, "", DateOfWarrantmm, DateOfWarrantdd ) );
		msg.append( "17:0029." );
		msg.append( GetVal( "18:", FingerPrint ) );
		// The alias is written only under tag 19: with a trailing dot. "19:1" is the layout key of
		// the first alias part.
		msg.append( GetVal4( "19:1", "19:", ALastName, "/", AFirstName, AMiddleName, ASuffix, "." ) );
		msg.append( GetValReq( "22:", PickupRadius ) );
		msg.append( GetVal( "28:", LicensePlateType ) );
		// Plate year and month are joined with no separator, then "/" state and "/" plate number.
		// A year ccyy and month mm give "ccyymm/state/number".
		msg.append( GetVal4( "31:", PlateCCYY, "", PlateMM, "/", VehState, "/", LicensePlateNum) );
		msg.append( GetVal( "32:", VIN ) );
		// Vehicle year, "/", Make (taking width 4, which is why Make was padded above),
		// Manufacturer, "/", Model, all under tag 33:.
		msg.append( GetVal4( "33:", VehYear,"/",Make,4,"",Manufacturer,"/",Model) );
		msg.append( GetVal( "34:", Style ) );
		// The nested call writes the secondary color after a slash, and the closing dot ends the
		// whole 35: value.
		msg.append( GetVal( "35:", Color, GetVal( "-35:", "/", Color2, "" ) + "." ) );
		msg.append( GetVal2( "40:", MNU, "-", MNUText ) );

		msg.append( GetVal( "44:", Caution ) );
		msg.append( GetVal( "41:", Remarks ) );

		msg.append( GetVal( "50:", SIDNumber ) );
		msg.append( GetValReq( "55:", Operator) );
		msg.append( GetVal( "58:", POB ) );
		msg.append( GetVal( "59:", SkinTone ) );
		msg.append( GetVal( "60:", SMT ) );
		msg.append( GetVal( "61:", BloodType ) );
		msg.append( GetVal( "62:", Circumcision ) );
		msg.append( GetVal( "63:", FootprintsAvailable ) );
		msg.append( GetVal( "64:", BodyXRaysAvailable ) );
		msg.append( GetVal( "65:", VisionPrescription ) );
		msg.append( GetVal( "240:", DNA ) );
		msg.append( GetVal( "241:", DNALocation ) );
		msg.append( GetVal( "66:", JewelryType ) );
		msg.append( GetVal( "67:", JewelryDescription ) );
		msg.append( GetVal( "68:", MothersMaidenName ) );
		msg.append( GetDATE( "29:", DateOfEmancipationyyyy, "", DateOfEmancipationmm, DateOfEmancipationdd ) );	// Emancipation
		msg.append( GetVal( "260:", ETN ) ); //ETN - eth
		msg.append( GetVal( "247:", CIZ ) ); //Citizenship
		
	} else if( SubDialog == MODIFY_MISSING_PERSON )
	{ 		// MODIFY Missing Person
		// The modify request begins with "MM " before the ORI value.
		msg.append( GetValReq( "ORI:", "MM ", Ori) );

		// The original and new names both go out under 1:. The first argument, "1:2" or "1:1",
		// tells them apart, and the same holds for OrigOCA and OCA under 15:.
		msg.append( GetVal4( "1:2", "1:", OrigNameLast, "/", OrigNameFirst, OrigNameMiddle, OrigNameSuffix, "."));
		msg.append( GetVal( "15:2",  "15:",  OrigOCA)); 
		msg.append( GetVal( "20:", SYSIDNO ) );
		// Always written for the modify form. UpdateFields lists 23:1 among its required fields.
		msg.append("23:YES." );
		msg.append( GetValReq( "55:", Operator) );

		msg.append( GetVal4( "1:1", "1:", NameLast,"/",NameFirst,NameMiddle,NameSuffix, ".") );
		msg.append( GetVal2( "2:",Race," ",Sex));
		msg.append( GetDATE( "7:", DOByy, "", DOBmm, DOBdd ) );
		msg.append( GetDATE( "29:", DateOfEmancipationyyyy, "", DateOfEmancipationmm, DateOfEmancipationdd ) );	// Emancipation
		msg.append( GetVal( "3:", Height ) );
		msg.append( GetVal( "4:", Weight ) );
		msg.append( GetVal( "5:", Hair ) );
		msg.append( GetVal( "6:", Eyes ) );
		
		msg.append( GetVal( "8:", Address ) );
		msg.append( GetVal( "9:", City ) );
		msg.append( GetVal( "10:", State ) );
		msg.append( GetVal( "48:", Zip ) );
		msg.append( GetVal( "11:", DriversLicenseNumber ) );
		msg.append( GetVal( "12:", SocialSecurityNumber ) );
		msg.append( GetVal( "68:", MothersMaidenName ) );
		msg.append( GetVal( "18:", FingerPrint ) );

		msg.append( GetVal( "61:", BloodType ) );

		msg.append( GetVal( "64:", BodyXRaysAvailable ) );
		msg.append( GetVal( "65:", VisionPrescription ) );
		msg.append( GetVal( "240:", DNA ) );
		msg.append( GetVal( "241:", DNALocation ) );
		msg.append( GetVal( "66:", JewelryType ) );
		msg.append( GetVal( "67:", JewelryDescription ) );
		msg.append( GetVal( "58:", POB ) );
		msg.append( GetVal4( "19:1", "19:", ALastName, "/", AFirstName, AMiddleName, ASuffix, "." ) );
		msg.append( GetVal( "50:", SIDNumber ) );
		msg.append( GetVal( "59:", SkinTone ) );
		msg.append( GetVal( "60:", SMT ) );
		msg.append( GetVal( "62:", Circumcision ) );
		msg.append( GetVal( "63:", FootprintsAvailable ) );
		msg.append( GetVal2( "40:", MNU, "-", MNUText ) );
		msg.append( GetVal( "41:", Remarks ) );
		msg.append( GetVal( "15:1",  "15:",  OCA)); 
		msg.append( GetDATE( "16:", DateOfWarrantyyyy, "", DateOfWarrantmm, DateOfWarrantdd ) );
		msg.append( GetVal( "44:", Caution ) );
		msg.append( GetVal( "22:", PickupRadius ) );
		
		msg.append( GetVal( "28:", LicensePlateType ) );
		msg.append( GetVal4( "31:", PlateCCYY, "", PlateMM, "/", VehState, "/", LicensePlateNum) );
		msg.append( GetVal( "32:", VIN ) );
		msg.append( GetVal4( "33:", VehYear,"/",Make,4,"",Manufacturer,"/",Model) );
		msg.append( GetVal( "34:", Style ) );
		msg.append( GetVal( "35:", Color, GetVal( "-35:", "/", Color2, "" ) + "." ) );
		msg.append( GetVal( "42:", Broadcast ) );	
		msg.append( GetVal( "260:", ETN) ); //ETN - eth
		msg.append( GetVal( "247:", CIZ) ); //Citizenship
			
	} else if( SubDialog == ENTER_SUPPLEMENTAL || SubDialog == CANCEL_SUPPLEMENTAL )
	{ 	// ENTER or CANCEL Supplemental Info
		// The supplemental requests start with the literal key ESUP or CSUP and a space.
		if( SubDialog == ENTER_SUPPLEMENTAL )
		{
			msg.append( "ESUP " );
		} else {
			if( SubDialog == CANCEL_SUPPLEMENTAL )
			{
				msg.append( "CSUP " );
			}	// Cancel Supplemental Data
		}	// Enter Supplemental Data
	
		msg.append( GetValReq( "ORI:", "", Ori ) );
		msg.append( GetValReq( "55:", Operator ) );
		
		msg.append( GetValReq( "20:", SYSIDNO ) );
		msg.append( GetValReq( "15:", OCA ) );
		
		if( SubDialog == CANCEL_SUPPLEMENTAL )
		{
			msg.append( GetVal( "42:", Broadcast ) );
		}
		msg.append( GetVal4Req( "1:", NameLast,"/",NameFirst,NameMiddle,NameSuffix) );
		// Each of the three DOB rows is written under 7: in year, month, day order, keyed 7:1 to
		// 7:3 as in the layout.
		msg.append( GetDATE( "7:1", "7:", DOByy, "", DOBmm, DOBdd ) );
		

		msg.append( GetDATE( "7:2", "7:", DOB2yy, "", DOB2mm, DOB2dd ) );
		

		msg.append( GetDATE( "7:3", "7:", DOB3yy, "", DOB3mm,DOB3dd ));
		
		msg.append( GetVal( "12:1", "12:", SocialSecurityNumber ) );

		msg.append( GetVal( "12:2", "12:", SocialSecurityNumber2 ) );
	
		msg.append( GetVal( "12:3", "12:", SocialSecurityNumber3 ) );
		
		msg.append( GetVal4( "19:1", "19:", ALastName, "/", AFirstName, AMiddleName, ASuffix, "." ) );
		msg.append( GetVal4( "19:2", "19:", A2LastName, "/", A2FirstName, A2MiddleName, A2Suffix, "." ) );
		msg.append( GetVal4( "19:3", "19:", A3LastName, "/", A3FirstName, A3MiddleName, A3Suffix, "." ) );
		msg.append( GetVal4( "19:4", "19:", A4LastName, "/", A4FirstName, A4MiddleName, A4Suffix, "." ) );
		msg.append( GetVal4( "19:5", "19:", A5LastName, "/", A5FirstName, A5MiddleName, A5Suffix, "." ) );
				
		msg.append( GetVal( "11:1", "11:", DriversLicenseNumber ) );			
		msg.append( GetVal( "11:2", "11:", DriversLicenseNumber2 ) );			
		msg.append( GetVal( "11:3", "11:", DriversLicenseNumber3 ) );			
		
		msg.append( GetVal2( "40:1", "40:", MNU, "-", MNUText ) );
		msg.append( GetVal2( "40:2", "40:", MNU2, "-", MNUText2 ) );
		msg.append( GetVal2( "40:3", "40:", MNU3, "-", MNUText3 ) );
		

		msg.append( GetVal( "60:1", "60:", SMT ) );

		msg.append( GetVal( "60:2", "60:", SMT2 ) );

		msg.append( GetVal( "60:3", "60:", SMT3 ) );

		msg.append( GetVal( "60:4", "60:", SMT4 ) );

		msg.append( GetVal( "60:5", "60:", SMT5 ) );

		msg.append( GetVal( "60:6", "60:", SMT6 ) );

		msg.append( GetVal( "60:7", "60:", SMT7 ) );

		msg.append( GetVal( "60:8", "60:", SMT8 ) );

		msg.append( GetVal( "60:9", "60:", SMT9 ) );

		// The nine SID fields go out in index order 0 to 8, each under tag 50:.
		for( int i=0;i<9;i++ )
		{
			msg.append( GetVal( "50:"+i, "50:", MSIDNumber[i] ) );
		}
		
		msg.append( GetVal( "28:", LicensePlateType ) );
		msg.append( GetVal4( "31:", PlateCCYY, "", PlateMM, "/", VehState, "/",LicensePlateNum) );					
		msg.append( GetVal( "32:", VIN ) );
		msg.append( GetVal4( "33:", VehYear, "/", Make,4,"", Manufacturer, "/", Model ) );
		msg.append( GetVal( "34:", Style ) );
		msg.append( GetVal( "35:", Color, GetVal( "-35:", "/", Color2, "" ) + "." ) );
		
	} else if( SubDialog == CANCEL_MISSING_PERSON )
	{	// CANCEL Missing Person
		msg.append( GetValReq( "ORI:", "MM ", Ori ) );
		// The cancel missing person request reuses the "MM " prefix of the modify form.
		msg.append( GetVal4( "1:", NameLast,"/",NameFirst,NameMiddle,NameSuffix) );
		msg.append( GetVal2( "2:",Race," ",Sex));
		msg.append( GetDATE( "7:", DOByy, "", DOBmm, DOBdd ) );
		msg.append( GetVal( "15:", OCA ) );
		msg.append( GetVal( "20:", SYSIDNO ) );
		msg.append( GetValReq( "55:", Operator) );
		msg.append( GetVal( "41:", Remarks ) );
		// Always the last value of this request. The required list for this form includes 26:1.
		msg.append( "26:YES." );
		
	} else if( SubDialog == QUERY_PHYSICAL )
	{
		// Uses the prefix table, which gives "NCIC.QM." for QUERY_PHYSICAL. The same pattern gives
		// the PWI prefixes in the branches below.
		msg.append( GetValReq( "ORI:", SDHeader[SubDialog], Ori ) );

		// Each value is written with a slash-style tag such as AGE/ or SEX/, and the age comes
		// from DOByy.
		msg.append( GetValReq( "AGE:", "AGE/", DOByy) );
		
		msg.append( GetValReq( "SEX:", "SEX/", Sex) );
		
		msg.append( GetValReq( "RAC:", "RAC/", Race) );
		
		msg.append( GetValReq( "HGT:", "HGT/", Height ) );
		msg.append( GetValReq( "WGT:", "WGT/", Weight ) );
		msg.append( GetValReq( "EYE:", "EYE/", Eyes ) );
		msg.append( GetValReq( "HAI:", "HAI/", Hair ) );
		msg.append( GetValReq( "OPR:", "OPR/", Operator) );
		// The FOR value joins Requester and Agency with a slash.
		msg.append( GetVal2Req( "FOR:", "FOR/", Requester,"/",Agency,"") );
		
	} else if( SubDialog == ENTER_PWI )
	{	// ENTER PWI
		msg.append( GetValReq( "ORI:", SDHeader[SubDialog], Ori ) );
		// The missing person name is written as last, first, middle and suffix, separated by a
		// comma and spaces and ended with a dot, under NAM/.
		msg.append( GetVal4( "NAM:1", "NAM/", NameLast, 0, ",", NameFirst, 0, " ", NameMiddle, 0, " ", NameSuffix, 0, ".", false ) );	

		msg.append( GetVal( "NIC:1", "NIC/", NIC ) );

		msg.append( GetVal( "OCA:1", "OCA/", OCA ) );
	        // With a PIN last name the full PIN name is written with no tag. With no PIN last name
	        // only a dot is written.
	        if(  !(ALastName.IsEmpty())) {
		     msg.append( GetVal4( "PIN:1", "", ALastName, 0, ",", AFirstName, 0, " ", AMiddleName, 0, " ", ASuffix, 0, ".", false ) );
            } else {
		     msg.append(".");
            }

		msg.append( GetValReq( "PIX:1", "", PIX ) );

		msg.append( GetValReq( "PIR:1", "", PIR ) );

		// The single PWI date is written in year, month, day order from slot 0.
		msg.append( GetDATEReq( "PIB:0", "", PIBccyy[0], "", PIBmm[0], PIBdd[0] ) );

		msg.append( GetValReq( "PHG:1", "", PHG ) );

		msg.append( GetValReq( "PWG:1", "", PWG ) );

		msg.append( GetValReq( "PEY:1", "", PEY ) );

		msg.append( GetValReq( "PHA:1", "", PHA ) );

		msg.append( GetValReq( "PSK:1", "", PSK ) );

		msg.append( GetValReq( "PSM:0", "", PSM[0] ) );

		msg.append( GetValReq( "PSS:0", "", PSS[0] ) );

		msg.append( GetValReq( "PMI:1", "", PMI ) );
		
		// Ethnicity and the operator come after PMI, at the end of the request.
		msg.append( GetValReq( "PIE:1", "", PIE ) );
		msg.append( GetValReq( "OPR:", "OPR/", Operator));
		
	} else if( SubDialog == MODIFY_PWI )
	{
		msg.append( GetValReq( "ORI:", SDHeader[SubDialog], Ori ) );

		msg.append( GetVal4( "NAM:1", "NAM/", NameLast, 0, ",", NameFirst, 0, " ", NameMiddle, 0, " ", NameSuffix, 0, ".", false ) );

		msg.append( GetVal( "NIC:1", "NIC/", NIC ) );

		msg.append( GetVal( "OCA:1", "OCA/", OCA ) );

		// Unlike the enter form, modify writes the PIN name under its PIN/ tag and sends every
		// description value through GetVal.
		msg.append( GetVal4( "PIN:1", "PIN/", ALastName, 0, ",", AFirstName, 0, " ", AMiddleName, 0, " ", ASuffix, 0, ".", true ) );

		msg.append( GetVal( "PIX:1", "PIX/", PIX ) );

		msg.append( GetVal( "PIR:1", "PIR/", PIR ) );

		msg.append( GetDATE( "PIB:0", "PIB/", PIBccyy[0], "", PIBmm[0], PIBdd[0] ) );

		msg.append( GetVal( "PHG:1", "PHG/", PHG ) );

		msg.append( GetVal( "PWG:1", "PWG/", PWG ) );

		msg.append( GetVal( "PEY:1", "PEY/", PEY ) );

		msg.append( GetVal( "PHA:1", "PHA/", PHA ) );

		msg.append( GetVal( "PSK:1", "PSK/", PSK ) );

		msg.append( GetVal( "PSM:0", "PSM/", PSM[0] ) );

		msg.append( GetVal( "PSS:0", "PSS/", PSS[0] ) );

		msg.append( GetVal( "PMI:1", "PMI/", PMI ) );

		msg.append( GetVal( "PIE:1", "PIE/", PIE ) );
		msg.append( GetValReq( "OPR:", "OPR/", Operator));
		
	} else if( SubDialog == CANCEL_PWI  )
	{
		msg.append( GetValReq( "ORI:", SDHeader[SubDialog], Ori ) );

		msg.append( GetVal4( "NAM:1", "NAM/", NameLast, 0, ",", NameFirst, 0, " ", NameMiddle, 0, " ", NameSuffix, 0, ".", false ) );

		msg.append( GetVal( "NIC:1", "NIC/", NIC ) );

		msg.append( GetVal( "OCA:1", "OCA/", OCA ) );

		msg.append( GetVal4( "PIN:1", "PIN/", ALastName, 0, ",", AFirstName, 0, " ", AMiddleName, 0, " ", ASuffix, 0, ".", true ) );

		msg.append( GetValReq( "OPR:", "OPR/", Operator));
		
	} else if( SubDialog == ENTER_PWI_SUPPLEMENTAL || SubDialog == CANCEL_PWI_SUPPLEMENTAL )
	{	// ENTER or CANCEL Supplemental PWI
		msg.append( GetValReq( "ORI:", SDHeader[SubDialog], Ori ) );

		msg.append( GetVal4( "NAM:1", "NAM/", NameLast, 0, ",", NameFirst, 0, " ", NameMiddle, 0, " ", NameSuffix, 0, ".", false ) );

		msg.append( GetVal( "NIC:1", "NIC/", NIC ) );

		msg.append( GetVal( "OCA:1", "OCA/", OCA ) );

		msg.append( GetVal4( "PIN:1", "PIN/", ALastName, 0, ",", AFirstName, 0, " ", AMiddleName, 0, " ", ASuffix, 0, ".", true ) );
		// Each identifier group (PIB, PSM, PSS, PAK) writes its tag only when at least one of its
		// nine slots has a value. Its entries then follow with no tag of their own.
		if( !PIBccyy[0].IsEmpty() || !PIBccyy[1].IsEmpty() 
			|| !PIBccyy[2].IsEmpty() || !PIBccyy[3].IsEmpty() 
			|| !PIBccyy[4].IsEmpty() || !PIBccyy[5].IsEmpty() 
			|| !PIBccyy[6].IsEmpty() || !PIBccyy[7].IsEmpty() 
			|| !PIBccyy[8].IsEmpty() )
		{
			msg.append( "PIB/" );
			// The entries go out in the order 0, 3, 6, 1, 4, 7, 2, 5, 8, which follows the grid
			// rows in AddControls. For i = 2 that is slots 2, 5 and 8.
			for( int i=0;i<3;i++ )
			{
				msg.append( GetDATE( "PIB:"+i, "", PIBccyy[i], "", PIBmm[i], PIBdd[i] ) );
				msg.append( GetDATE( "PIB:"+(i+3), "", PIBccyy[i+3], "", PIBmm[i+3], PIBdd[i+3] ) );
				msg.append( GetDATE( "PIB:"+(i+6), "", PIBccyy[i+6], "", PIBmm[i+6], PIBdd[i+6] ) );
			}
		}
		if( !PSM[0].IsEmpty() || !PSM[1].IsEmpty() || !PSM[2].IsEmpty() 
			|| !PSM[3].IsEmpty() || !PSM[4].IsEmpty() || !PSM[5].IsEmpty() 
			|| !PSM[6].IsEmpty() || !PSM[7].IsEmpty() || !PSM[8].IsEmpty() )
		{
			msg.append( "PSM/" );
			for( int i=0;i<3;i++ )
			{
				msg.append( GetVal( "PSM:"+i, "", PSM[i] ) );
				msg.append( GetVal( "PSM:"+(i+3), "", PSM[i+3] ) );
				msg.append( GetVal( "PSM:"+(i+6), "", PSM[i+6] ) );
			}
		}
		if( !PSS[0].IsEmpty() || !PSS[1].IsEmpty() || !PSS[2].IsEmpty() 
			|| !PSS[3].IsEmpty() || !PSS[4].IsEmpty() || !PSS[5].IsEmpty() 
			|| !PSS[6].IsEmpty() || !PSS[7].IsEmpty() || !PSS[8].IsEmpty() )
		{
			msg.append( "PSS/" );
			for( int i=0;i<3;i++ )
			{
				msg.append( GetVal( "PSS:"+i, "", PSS[i] ) );
				msg.append( GetVal( "PSS:"+(i+3), "", PSS[i+3] ) );
				msg.append( GetVal( "PSS:"+(i+6), "", PSS[i+6] ) );
			}
		}
		if( !PAK[0].IsEmpty() || !PAK[1].IsEmpty() || !PAK[2].IsEmpty()
			|| !PAK[3].IsEmpty() || !PAK[4].IsEmpty() || !PAK[5].IsEmpty() 
			|| !PAK[6].IsEmpty() || !PAK[7].IsEmpty() || !PAK[8].IsEmpty() )
		{
			msg.append( "PAK/" );
			for( int i=0;i<3;i++ )
			{
				msg.append( GetVal( "PAK:"+i, "", PAK[i] ) );
				msg.append( GetVal( "PAK:"+(i+3), "", PAK[i+3] ) );
				msg.append( GetVal( "PAK:"+(i+6), "", PAK[i+6] ) );
			}
		}
	// The operator closes every PWI supplemental request.
	msg.append( GetValReq( "OPR:", "OPR/", Operator));
	}


		// Returns an empty string for any sub dialog without a branch.
		return msg.toString();
	}

	public static String GetMenuName() {
		// Returns the menu name stored for this class's key.
		return LNformTitles.GetMenuName(CLASS);
	}
	
	public static String[] GetTitles() {
		// Returns the titles stored for this class's key.
		return LNformTitles.GetTitles(CLASS);
	}

	/**
	 * Nothing is preloaded for these forms.
	 */
	protected void PreloadFields() {
		return;
	}

	/**
	 * ShowDialog
	 * 
	 * @param t
	 *            title of the window
	 * @param sD
	 *            item number of window to create
	 * 
	 * @return WindowManager instance of the new window
	 */

	public static WINMGR ShowDialog( CONFIG c, WINMGR leinwin, FORMHELPER helper, String t, Integer sD, MCLANG MC)
	{
		// Unboxes the requested item. otherMenu stays -1 unless the item belongs to another dialog
		// class.
		int SubDialog = (sD).intValue();
		int otherMenu = -1;
		WINMGR dlg;

		// these menu items are handled by other dialogs
		if( SubDialog == ENTER_DENTAL )
		{
			// The dental items map to LNDENT items 0, 1 and 2, LM maps to LNLOCATE item 3, and the
			// additional-identifier items map to LNWARRNT items 9 and 10.
			otherMenu = 0;
		} else
		if( SubDialog == MODIFY_DENTAL )
		{
			otherMenu = 1;
		} else
		if( SubDialog == CANCEL_DENTAL )
		{
			otherMenu = 2;
		} else
		if( SubDialog == LM )
		{
			otherMenu = 3; // Locate Missing
		} else
		if( SubDialog == ENTER_ADDITIONAL )
		{
			otherMenu = 9; // Enter Additional Identifying Info
		} else
		if( SubDialog == CANCEL_ADDITIONAL ) 
		{
			otherMenu = 10; // Cancel Additional Identifying Info
		}
		// use other dialog boxes
		if( otherMenu != -1 )
		{
			// The other dialogs' ShowDialog methods take the item as an Integer, so the mapped
			// number is boxed.
			Integer theItem = new Integer( otherMenu );
			if( SubDialog == LM )
			{
				dlg = LNLOCATE.ShowDialog( c, leinwin, helper, t, theItem, MC );
			} else	
				if( SubDialog == ENTER_ADDITIONAL || SubDialog == CANCEL_ADDITIONAL )
				{
					dlg = LNWARRNT.ShowDialog( c, leinwin, helper, t, theItem, MC );
				}
				else
				{
					dlg = LNDENT.ShowDialog( c, leinwin, helper, t, theItem, MC );
				}
		}
		else
		{
			// All other items build this dialog with the original sub dialog number and display
			// it. Forwarded dialogs are returned as their own ShowDialog methods return them.
			dlg = new LNMSPRSN( c, leinwin, helper, t, SubDialog, MC );
			dlg.Display();
		}
		return dlg;
	}

	/**
	 * Resets the required-field list for the current form and enables or disables the emancipation
	 * date. It runs at the end of AddControls and on each ItemEvent.
	 */
	public
	void UpdateFields()
	{
		boolean flag;
		// Only a Missing value equal to "EMJ", in any case, turns the flag on.
		flag = GetVal( "", Missing, "" ).equalsIgnoreCase("EMJ");
		// emancipation date is only editable for the EMJ key or outside the enter dialog
		boolean sameDialog = flag || SubDialog != 2;
		if( flag )
		{
			// With EMJ the list matches the plain enter list plus 29:1 and 58:1. Picking EMJ
			// therefore also requires the emancipation date and POB.
			SetRequiredFields(   
			"1:1"
			+ ",-1:1f"
			+ ",2:1"	// race
			+ ",3:1"	// height
			+ ",4:1"	// weight
			+ ",5:1"	// hair
			+ ",6:1"	// eyes
			+ ",7:1"	// DOB
			+ ",14:1"
			+ ",15:1"
			+ ",16:1"	// last contact
			+ ",17:1"
			+ ",22:1"	// pickup radius
			+ ",29:1"	// Emancipation
			+ ",58:1"	// POB
			+ ",-2:1,"
			);
		} else
		if( SubDialog == CANCEL_MISSING_PERSON )
		{
			SetRequiredFields( "1:1,-1:1f,2:1,7:1,15:1,26:1,55:1,-2:1," );
		} else
		if( SubDialog ==  MODIFY_MISSING_PERSON)
		{
			// The modify form requires the original name (1:2) and original OCA (15:2), plus
			// SYSID, 23, and the operator.
			SetRequiredFields( "1:2,-1:2f,15:2,20:1,23:1,55:1," );
		} else
		if( SubDialog == ENTER_SUPPLEMENTAL || SubDialog == CANCEL_SUPPLEMENTAL )
		{
			SetRequiredFields( "1:1,-1:1f,15:1,20:1,55:1," );
		} else
		if( SubDialog == QUERY_PHYSICAL )
		{
			SetRequiredFields( "AGE:1,RAC:1,SEX:1,HGT:1,WGT:1,EYE:1,HAI:1," );
		} else
		if( SubDialog == ENTER_PWI )
		{
			// ENTER_PWI requires only the PMI text. The layout notes that PMI must carry guidance
			// for the officer.
			SetRequiredFields( "PMI:1," );
		} else
		if( SubDialog == MODIFY_PWI || SubDialog == CANCEL_PWI
			|| SubDialog == ENTER_PWI_SUPPLEMENTAL || SubDialog == CANCEL_PWI_SUPPLEMENTAL )
		{
			// These four PWI forms require only the PIN name, which CANCEL_PWI lays out under the
			// same "PIN:1" key.
			SetRequiredFields( "PIN:1," );
		} else
		{
			// Among the forms built by this class, only ENTER_MISSING_PERSON with a non-EMJ key
			// reaches this branch.
			SetRequiredFields( "1:1,-1:1f,2:1,3:1,4:1,5:1,6:1,7:1,14:1,15:1,16:1,17:1,22:1,-2:1," );
		}

		// All three emancipation date parts share one enabled state, so they cannot drift apart.
		DateOfEmancipationmm.setEnabled( sameDialog );
		DateOfEmancipationdd.setEnabled( sameDialog );
		DateOfEmancipationyyyy.setEnabled( sameDialog );
		// Marks the update as done. FillLists sets this back to true when it loads lists.
		NeedMissingUpdate = false;
	}
}
