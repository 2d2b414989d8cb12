/*
 * Builds a message-entry form whose layout, choice lists, required-field rules and output text all
 * depend on the sub-dialog index SubDialog, which ranges over the fifteen constants 0 to 14.
 * ShowDialog builds and shows an instance. CreateControls makes every control, FillLists loads the
 * choice lists, and AddControls places controls under field keys such as "NIC:" or "7:". The four
 * static tables are indexed by SubDialog and shared by AddControls, IsDlgValid and GenerateString.
 * GenerateString reads the controls back under the same keys to assemble the message, and SetText
 * fills the form from the XML fields of a received message.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CHOICE;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LABEL;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;
import com.garvilia.xml.XMLPROPERTY;

public class LNLOCATE extends COMLEIN {

	private static final String CLASS="LNLOCATE";

	/**
	 * Sub-dialog indexes, contiguous from 0 to 14, used directly as indexes into SDHeader,
	 * StandardFields, REQUIRED and CONDITIONAL; each of those tables has exactly fifteen entries,
	 * so a new sub-dialog needs a row in all four.
	 */
	public static final int YQ   = 0;
	public static final int YR   = 1;
	public static final int LW   = 2;
	public static final int LM   = 3;
	public static final int LV   = 4;
	public static final int LL   = 5;
	public static final int LG   = 6;
	public static final int LLG  = 7;
	public static final int LA   = 8;
	public static final int LLA  = 9;
	public static final int LS   = 10;
	public static final int LB   = 11;
	public static final int LP   = 12;
	public static final int LBP  = 13;
	public static final int QHIT = 14;

	/**
	 * Header text written at the start of every generated message and passed to
	 * LoadStandardControls; the LBP entry has no trailing dot because GenerateString appends the
	 * selected add-on part number right after it, e.g. "NCIC.LBP" plus "3" gives "NCIC.LBP3".
	 */
	private static final String SDHeader[] = {
		"YQ ", "YR ", "LW ", "LM ", "NCIC.LV.", "NCIC.LL.", "NCIC.LG.", "NCIC.LLG.", "NCIC.LA.",
		"NCIC.LLA.", "NCIC.LS.", "NCIC.LB.", "NCIC.LP.", "NCIC.LBP", "QHIT "
	};

	/**
	 * Second argument to LoadStandardControls, chosen per sub-dialog; only the QHIT entry differs
	 * from the rest.
	 */
	private static final int StandardFields[] = {
		9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 15
	};

	/**
	 * Comma-separated key:flag entries given to SetRequiredFields. The keys must match the keys
	 * passed with the controls in AddControls, e.g. "NIC:" for NICNo, or "55:" and "56:" which
	 * GenerateString fills from Operator, Requester and Agency. For LG and LLG this list and
	 * CONDITIONAL differ only in NIC versus SER, which IsDlgValid relies on.
	 */
	private static final String REQUIRED[] = {
		"-ORI:1,NIC:1,OCA:1,RNA:1,RNO:1,CNA:1,RAG:1,CAG:1,RTY:1,PRI:1,CON:1,",
		"-ORI:1,NIC:1,OCA:1,RNA:1,RNO:1,CNA:1,RAG:1,CAG:1,RTY:1,PRI:1,CON:1,",
		"-1:f1,1:1,-2:1,2:1,7:1,20:1,55:1,89:1,-DET:1,41:1,",
		"-1:f1,1:1,-2:1,2:1,7:1,20:1,55:1,89:1,-DET:1,41:1,",
		"DOR:1,OCA:1,RCA:1,NIC:1,SER:1,",
		"DOR:1,NIC:1,SER:1,OCA:1,RCA:1,",
		"DOR:1,NIC:1,OCA:1,OPR:1,",
		"DOR:1,NIC:1,OCA:1,OPR:1,",
		"DOR:1,NIC:1,",
		"DOR:1,NIC:1,",
		"DOR:1,OCA:1,",
		"DOR:1,OCA:1,",
		"DOR:1,NIC:1,SER:1,OCA:1,RCA:1,",
		"DOR:1,NIC:1,SER:1,OCA:1,RCA:1,-AOP:1,",
		"55:1,56:1,"
	};

	/**
	 * Per-sub-dialog list given to SetRequiredFieldsOptions, in the same key:flag form as
	 * REQUIRED; IsDlgValid swaps it with REQUIRED for LG and LLG once a serial number is entered.
	 */
	private static final String CONDITIONAL[] = {
		"-ORI:1,NIC:1,OCA:1,RNA:1,RNO:1,CNA:1,RAG:1,CAG:1,RTY:1,PRI:1,CON:1,",
		"-ORI:1,NIC:1,OCA:1,RNA:1,RNO:1,CNA:1,RAG:1,CAG:1,RTY:1,PRI:1,CON:1,",
		"-1:f1,1:1,-2:1,2:1,7:1,20:1,55:1,89:1,-DET:1,41:1,",
		"-1:f1,1:1,-2:1,2:1,7:1,20:1,55:1,89:1,-DET:1,41:1,",
		"DOR:1,NIC:1,SER:1,OCA:1,RCA:1,",
		"DOR:1,NIC:1,SER:1,OCA:1,RCA:1,",
		"DOR:1,SER:1,OCA:1,OPR:1,",
		"DOR:1,SER:1,OCA:1,OPR:1,",
		"SER:1,OAN:1,OCA:1,",
		"SER:1,OAN:1,OCA:1,",
		"NIC:1,SER:1,",
		"NIC:1,REG:1,BHN:1",
		"DOR:1,NIC:1,SER:1,OCA:1,RCA:1,",
		"DOR:1,NIC:1,SER:1,OCA:1,RCA:1,-AOP:1,",
		"55:1,56:1,"
	};

	/**
	 * Several text fields serve more than one sub-dialog under different keys: OCA is "OCA:"
	 * everywhere, OCA2 is "RCA:" for property locates and "15:" for LW/LM, and Name/AgencyName
	 * carry CNA/CAG for YR but RNA/RAG for YQ.
	 */
	private TEXTFIELD AgencyName;
	private TEXTFIELD AgencyExt;
	private TEXTFIELD ArticleSerial;
	private TEXTFIELD Caliber;
	private TEXTFIELD DateOfBirthmm;
	private TEXTFIELD DateOfBirthdd;
	private TEXTFIELD DateOfBirthyyyy;
	private TEXTFIELD DateOfLocatemm;
	private TEXTFIELD DateOfLocatedd;
	private TEXTFIELD DateOfLocateyyyy;
	private TEXTFIELD Denomination;
	private TEXTFIELD DocNumber;
	private TEXTFIELD FaxAC;
	private TEXTFIELD Fax3;
	private TEXTFIELD Fax4;
	private TEXTFIELD FirstName;
	private TEXTFIELD GunModel;
	private TEXTFIELD GunSerial;
	private TEXTFIELD Hours;
	private TEXTFIELD HullSerialNumber;
	private TEXTFIELD LastName;
	private TEXTFIELD MiddleName;
	/**
	 * Name and AgencyName hold the contact name and agency for YQ and YR; AddControls and
	 * GenerateString pick the key pair by sub-dialog.
	 */
	private TEXTFIELD Name;
	private TEXTFIELD NICNo;
	private TEXTFIELD OAN;
	private TEXTFIELD OCA;
	private TEXTFIELD OCA2;
	private TEXTFIELD PartSerial;
	/**
	 * Plate is used only by QHIT under "13:", while VehiclePlate and PlateNumber are the two
	 * "LIC:" controls of the YQ/YR vehicle and plate sections.
	 */
	private TEXTFIELD Plate;
	private TEXTFIELD PlateNumber;
	private TEXTFIELD PlateYear;
	private TEXTFIELD RcvingORI;
	private TEXTFIELD Remarks;
	private TEXTFIELD RequestNumber;
	private TEXTFIELD SecuritySerial;
	private TEXTFIELD SerialNumber;
	private TEXTFIELD Suffix;
	private TEXTFIELD SysIDNo;
	private TEXTFIELD TelephoneAC;
	private TEXTFIELD Telephone3;
	private TEXTFIELD Telephone4;
	private TEXTFIELD VehiclePlate;
	private TEXTFIELD VehicleYear;
	private TEXTFIELD Vin;

	/**
	 * AddOnPart is filled only for LBP and Extradite only for LW and LM; in other sub-dialogs they
	 * stay empty and are never placed.
	 */
	private CHOICE AddOnPart;
	private CHOICE Extradite;

	private LNCOMBO ArticleBrand;
	private LNCOMBO Confirmation;
	private LNCOMBO PartCategory;
	private LNCOMBO PlateState;
	private LNCOMBO PlateType;
	private LNCOMBO Priority;
	private LNCOMBO Race;
	private LNCOMBO RefNo;
	private LNCOMBO RequestType;
	private LNCOMBO SecurityType;
	private LNCOMBO Sex;

	/**
	 * Text controls with a pop-up list, each loaded from the text file named in CreateControls.
	 */
	private LNTEXTPOP ArticleType;
	private LNTEXTPOP BoatBrand;
	private LNTEXTPOP BoatMake;
	private LNTEXTPOP GunMake;

	/**
	 * Calendar pickers bound in CreateControls to the separate month, day and year text fields, so
	 * a date picked here ends up in those fields, which GenerateString reads.
	 */
	protected JDatePickerImpl DateOfBirthPicker;
	protected JDatePickerImpl DateOfLocatePicker;

/// Create the locate dialog for the given sub-dialog.
	private LNLOCATE( CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int SubDialog, MCLANG MC )
	{
		// Private, so instances come only from ShowDialog, which also displays the dialog.
		super( config, leinwin, helper, title, SubDialog, MC );
	}

/// Lay out the controls for the selected sub-dialog.
	protected void AddControls() {
		// Indexes the tables with SubDialog; a value outside 0 to 14 throws
		// ArrayIndexOutOfBoundsException here before any layout is done.
		LoadStandardControls( SDHeader[SubDialog], StandardFields[SubDialog] );
		CONTAINER Top = GetTop();
		CONTAINER LeftCol = Top.AddContainer();
		Top.Indent( 10 );
		Top.AddContainer();
		StartColumn( LeftCol );

		// QHIT shows three alternative sections (VIN, plate, then name, race, sex and DOB), each
		// preceded by a separator line in MainFGColor; GenerateString writes them without the Req
		// getters because only one section has to be filled.
		if ( SubDialog == QHIT ) {
			LeftCol.Format( 2048 );
			AddLabel( LeftCol, "Please fill in one of the following sections:" );
			LeftCol.Format( 4096 );
			LeftCol.NextLine( 5 );
			LeftCol.Format( 2048 );
			LeftCol.AddLine().setBackground( MainFGColor );
			LeftCol.Format( 4096 );
			LeftCol.NextLine( 5 );
			AddLeinControlLine( LeftCol, "VIN:", "32:", Vin );
			LeftCol.NextLine( 5 );
			LeftCol.Format( 2048 );
			LeftCol.AddLine().setBackground( MainFGColor );
			LeftCol.Format( 4096 );
			LeftCol.NextLine( 5 );
			AddLeinControlLine( LeftCol, "Plate:", "13:", Plate );
			LeftCol.NextLine( 5 );
			LeftCol.Format( 2048 );
			LeftCol.AddLine().setBackground( MainFGColor );
			LeftCol.Format( 4096 );
			LeftCol.NextLine( 5 );
			AddLeinName( LeftCol, LastName, FirstName, MiddleName, Suffix );
			AddLeinMultipleControls( LeftCol, null, "Race:", "2:", Race, "Sex:", "-2:", Sex );
			AddDate(LeftCol, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7:d1", DateOfBirthdd, "(dd)", "-7:y1", DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker );
			// Keys 55 and 56 match no control on this form; GenerateString fills them from
			// Operator and from Requester/Agency. The same list is set again from REQUIRED at the
			// end of this method.
			SetRequiredFields( "55:1,56:1," );
		}
		else if ( SubDialog == YQ || SubDialog == YR ) {
			AddLeinControlLine( LeftCol, "Receiving ORI:", "-ORI:", RcvingORI );
			if ( SubDialog == YR ) {
				AddLeinControlLine( LeftCol, "Contact Name:", "CNA:", Name );
				AddLeinControlLine( LeftCol, "Contact Agency:", "CAG:", AgencyName );
			}
			if ( SubDialog == YQ ) {
				AddLeinControlLine( LeftCol, "Contact Name:", "RNA:", Name );
				AddLeinControlLine( LeftCol, "Contact Agency:", "RAG:", AgencyName );
			}
			LeftCol.NextLine();
			LeftCol.Format( 2048 );
			AddLabel( LeftCol, "*** Either Phone or Fax must be entered. ***" );
			LeftCol.NextLine();
			// The phone number is split into three controls; only the area code carries the "PHO:"
			// key, and GenerateString joins all three with GetVal3. The fax number below uses the
			// same scheme.
			AddLeinControl( LeftCol, "Agency Phone #:", "PHO:", TelephoneAC );
			AppendControl( LeftCol, "", "-PHO3:", Telephone3 );
			AppendControl( LeftCol, "-",  "-PHO4:", Telephone4 );
			AppendControl( LeftCol, "   Agency Extension:", "EXT:", AgencyExt );
			LeftCol.NextLine();
			AddLeinControl( LeftCol, "Agency Fax #:", "FAX:", FaxAC );
			AppendControl( LeftCol, "", "-FAX3:", Fax3 );
			AppendControl( LeftCol, "-", "-FAX4:", Fax4 );
			LeftCol.NextLine();
			AddLeinControlLine( LeftCol, "Remarks:", "REM:", Remarks );
			AddLeinControlLine( LeftCol, "OCA:", "OCA:", OCA );
			AddLeinControlLine( LeftCol, "Request Type:", "RTY:", RequestType );
			// Priority and request number appear only for YQ, and confirmation and hours only for
			// YR; FillLists loads RefNo, Priority and Confirmation to match.
			if ( SubDialog == YQ ) {
				AddLeinControlLine( LeftCol, "Priority:", "PRI:", Priority );
				AddLeinControlLine( LeftCol, "Request #:", "RNO:", RefNo );
			}
			if ( SubDialog == YR ) {
				AddLeinControlLine( LeftCol,  "Confirmation:", "CON:", Confirmation );
				AddLeinControlLine( LeftCol,  "Hours:", "HRS:", Hours );
			}
			AddLeinControlLine( LeftCol, "NIC/SYSIDNO/REFNO:", "NIC:", NICNo );
			LeftCol.NextLine( 5 );
			LeftCol.Format( 2048 );
			AddLabel( LeftCol, "YOU MUST FILL OUT THE SECTION BELOW CORRESPONDING TO THE RTY FIELD SELECTED." );
			LeftCol.NextLine();
			LeftCol.AddLine().setBackground( MainFGColor );
			LeftCol.Format( 4096 );
			// From here each request-type section repeats the same pattern: separator line,
			// heading label, then its controls. Several sections reuse a key ("LIC:", "SER:",
			// "TYP:", "BRA:"), and GenerateString appends each control separately under that key.
			LeftCol.NextLine( 5 );EndColumn( LeftCol );StartColumn( LeftCol );
			AddLabel( LeftCol, "*** SV-STOLEN/FELONY/WANTED VEHICLE: ***" );
			LeftCol.NextLine();
			EndColumn( LeftCol );StartColumn( LeftCol );
			// Vin is the same control that QHIT and LV use; VehiclePlate is separate from the
			// PlateNumber used in the stolen-plate section below.
			AddLeinControl( LeftCol, "Plate #:", "LIC:", VehiclePlate );
			AppendControl( LeftCol, "VIN #:", "VIN:", Vin );
			LeftCol.NextLine();
			AddLeinControl( LeftCol, "Vehicle Year:", "VYR:", VehicleYear );
			AppendControl( LeftCol, "Vehicle Make:", "VMA:", Make );
			LeftCol.NextLine();
			LeftCol.NextLine( 5 );
			LeftCol.Format( 2048 );
			LeftCol.AddLine().setBackground( MainFGColor );
			LeftCol.Format( 4096 );
			LeftCol.NextLine( 5 );
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLabel( LeftCol, "*** WP-WANTED/MISSING PERSON: ***");
			LeftCol.NextLine();
			EndColumn( LeftCol );StartColumn( LeftCol );
			// This overload of AddLeinName takes a label and the "NAM:" key; GenerateString joins
			// the four name parts under NAM/.
			AddLeinName( LeftCol, "Name:", "NAM:", LastName, FirstName, MiddleName, Suffix );
			AddLeinControlLine( LeftCol, "Sex:", "SEX:", Sex );
			AddDate(LeftCol, "Date of Birth:", "DOB:", DateOfBirthmm, "(mm)", "-DOB:d1", DateOfBirthdd, "(dd)", "-DOB:y1", DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker );
			LeftCol.NextLine();
			LeftCol.NextLine( 5 );
			LeftCol.Format( 2048 );
			LeftCol.AddLine().setBackground( MainFGColor );
			LeftCol.Format( 4096 );
			LeftCol.NextLine( 5 );
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLabel( LeftCol, "*** SL-STOLEN LIC PLATE: ***" );
			LeftCol.NextLine();
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLeinControl( LeftCol, "Plate #:", "LIC:", PlateNumber );
			AppendControl( LeftCol, "Plate State", "LIS:", PlateState );
			LeftCol.NextLine();
			AddLeinControl( LeftCol, "Plate Year:", "LIY:", PlateYear );
			AppendControl( LeftCol, "Plate Type:", "LIT:", PlateType );
			LeftCol.NextLine();
			LeftCol.NextLine( 5 );
			LeftCol.Format( 2048 );
			LeftCol.AddLine().setBackground( MainFGColor );
			LeftCol.Format( 4096 );
			LeftCol.NextLine( 5 );
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLabel( LeftCol, "*** SG-STOLEN GUN: ***" );
			LeftCol.NextLine();
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLeinControl( LeftCol, "Serial #:", "SER:", GunSerial );
			AppendControl( LeftCol, "Caliber:", "CAL:", Caliber );
			LeftCol.NextLine();
			AddLeinControl( LeftCol, "Gun Make:", "MAK:", GunMake );
			AppendControl( LeftCol, "Gun Model:", "MOD:", GunModel );
			LeftCol.NextLine();
			LeftCol.NextLine( 5 );
			LeftCol.Format( 2048 );
			LeftCol.AddLine().setBackground( MainFGColor );
			LeftCol.Format( 4096 );
			LeftCol.NextLine( 5 );
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLabel( LeftCol, "*** SA-STOLEN ARTICLE: ***" );
			LeftCol.NextLine();
			EndColumn( LeftCol);StartColumn( LeftCol );
			AddLeinControl( LeftCol, "Article Type:", "TYP:", ArticleType );
			AppendControl( LeftCol, "Serial Number:", "SER:", ArticleSerial );
			LeftCol.NextLine();
			AddLeinControlLine( LeftCol, "Article Brand:", "BRA:", ArticleBrand );
			LeftCol.NextLine( 5 );
			LeftCol.Format( 2048 );
			LeftCol.AddLine().setBackground( MainFGColor );
			LeftCol.Format( 4096 );
			LeftCol.NextLine( 5 );
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLabel( LeftCol, "*** SS-STOLEN SECURITY: ***" );
			LeftCol.NextLine();
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLeinControl( LeftCol, "Security Type:", "TYP:", SecurityType );
			AppendControl( LeftCol, "Serial Number:", "SER:", SecuritySerial );
			LeftCol.NextLine();
			AddLeinControlLine( LeftCol, "Denomination:", "DEN:", Denomination );
			LeftCol.NextLine( 5 );
			LeftCol.Format( 2048 );
			LeftCol.AddLine().setBackground( MainFGColor );
			LeftCol.Format( 4096 );
			LeftCol.NextLine( 5 );
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLabel( LeftCol, "*** SB-STOLEN BOAT: ***" );
			LeftCol.NextLine();
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLeinControl( LeftCol, "Registration #:", "REG:", DocNumber );
			AppendControl( LeftCol, "Hull Serial #:", "BHN:", HullSerialNumber );
			LeftCol.NextLine();
			AddLeinControlLine( LeftCol, "Boat Make:", "BMA:", BoatMake );
			LeftCol.NextLine( 5 );
			LeftCol.Format( 2048 );
			LeftCol.AddLine().setBackground( MainFGColor );
			LeftCol.Format( 4096 );
			LeftCol.NextLine( 5 );
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLabel( LeftCol, "*** SA-STOLEN PART: ***" );
			LeftCol.NextLine();
			EndColumn( LeftCol );StartColumn( LeftCol );
			AddLeinControlLine( LeftCol, "Serial Number:", "SER:", PartSerial );
			AddLeinControlLine( LeftCol, "Boat Brand:", "BRA:", BoatBrand );
			AddLeinControlLine( LeftCol, "Vehicle Brand:", "BRA:", VehicleBrand );
			AddLeinControlLine( LeftCol, "Part Category:", "CAT:", PartCategory );
			EndColumn( LeftCol );
		}
		else {
			// LW and LM use numbered keys ("1:", "2:", "7:", "20:", "21:", "15:", "89:", "41:")
			// that match the last branch of GenerateString; they skip the date-of-recovery and
			// NCIC2000 fields added to the other locate forms below.
			if ( SubDialog == LW || SubDialog == LM ) {
				AddLeinName( LeftCol, LastName, FirstName, MiddleName, Suffix );
				AddLeinMultipleControls( LeftCol, null, "Race:", "2:", Race, "Sex:", "-2:", Sex );
				AddDate(LeftCol, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7:d1", DateOfBirthdd, "(dd)", "-7:y1", DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker );
				AddLeinControlLine( LeftCol, "System ID No:", "20:", SysIDNo, "   Enter SYSID or NIC in 20:" );
				AddLeinControlLine( LeftCol, "Extradition Status:", "21:", Extradite );
				AddLeinControlLine( LeftCol, "Locating OCA:", "15:", OCA2 );
				AddDate(LeftCol, "Date of Locate:", "89:", DateOfLocatemm, "(mm)", "-89:d1", DateOfLocatedd, "(dd)", "-89:y1", DateOfLocateyyyy, "(ccyy)", DateOfLocatePicker );
				AddLeinControlLine( LeftCol, "Remarks:", "41:", Remarks );
			}
			else {
				// LG, LLG, LS, LP and LBP take either an entry number or a serial number;
				// GenerateString writes NIC only when the serial field is empty, and for LG and
				// LLG IsDlgValid switches which of the two is required.
				if ( SubDialog == LG || SubDialog == LLG || SubDialog == LS || SubDialog == LP || SubDialog == LBP ) {
					if ( SubDialog == LBP )
						AddLeinControlLine( LeftCol, "Boat Add-On Part Number:", "-AOP:", AddOnPart );
					AddLeinControl( LeftCol, "NCIC Entry Number:", "NIC:", NICNo );
					AppendControl( LeftCol, "or Serial #:", "SER:", SerialNumber );
					LeftCol.NextLine();
					AddLeinControlLine( LeftCol, "Originating OCA:", "OCA:", OCA );
				}
				else if ( SubDialog == LA || SubDialog == LLA ) {
					AddLeinControlLine( LeftCol, "NCIC Entry Number:", "NIC:", NICNo );
					EndColumn( LeftCol );StartColumn( LeftCol );
					LABEL label = AddLabel( LeftCol, "-Choose either OCA, SER, or OAN-" );
					label.LockColors( MainFGColor, null );
					LeftCol.NextLine();
					EndColumn( LeftCol );StartColumn( LeftCol );
					AddLeinControl( LeftCol, "Serial #:", "SER:", SerialNumber );
					AppendControl( LeftCol, "", "OCA:", OCA );
					AppendControl( LeftCol, "", "OAN:", OAN );
					LeftCol.NextLine();
				}
				else if ( SubDialog == LB ) {
					// The hint label is shown only when NCIC2000 is set, but the three controls it
					// names are added either way.
					if ( NCIC2000 ) {
						EndColumn( LeftCol );
						StartColumn( LeftCol );
						AddLabel( LeftCol, "Choose: NIC; REG; or BHN." );
						LeftCol.NextLine();
						EndColumn( LeftCol );
						StartColumn( LeftCol );
					}
					AddLeinControl( LeftCol, "NCIC Entry Number:", "NIC:", NICNo );
					AppendControl( LeftCol, "", "REG:", DocNumber );
					AppendControl( LeftCol, "", "BHN:", HullSerialNumber );
					LeftCol.NextLine();
					AddLeinControlLine( LeftCol, "Originating OCA:", "OCA:", OCA );
				}
				else if ( SubDialog == LL || SubDialog == LV )
				{
					AddLeinControlLine( LeftCol, "NCIC Entry Number:", "NIC:", NICNo );
					AddLeinControlLine( LeftCol, "Plate #:", "LIC:", PlateNumber );
					if ( SubDialog == LV )
						AddLeinControlLine( LeftCol, "VIN #:", "VIN:", Vin );
					AddLeinControlLine( LeftCol, "Originating OCA:", "OCA:", OCA );
				}
				// Every property locate, meaning every sub-dialog except LW, LM, YQ, YR and QHIT,
				// ends with the date of recovery under "DOR:" and the locating OCA under "RCA:".
				AddDate(LeftCol, "Date of Locate:", "DOR:", DateOfLocatemm, "(mm)", "-DOR:d1", DateOfLocatedd, "(dd)", "-DOR:y1", DateOfLocateyyyy, "(ccyy)", DateOfLocatePicker );
				EndColumn( LeftCol );StartColumn( LeftCol );
				AddLeinControlLine( LeftCol, "Locating OCA:", "RCA:", OCA2 );
				// The extra counts and values appear only when NCIC2000 is set, and not for LBP;
				// FillLists loads the RPP list for exactly the nine sub-dialogs that can reach
				// this block.
				if ( NCIC2000 && SubDialog != LBP && SubDialog != YQ && SubDialog != YR && SubDialog != QHIT ) {
					if ( SubDialog != LM )
						AddLeinControlLine( LeftCol, "Reason for Property Record Removal:", "RPP:", RPP );
					AddLeinControlLine( LeftCol, "# of Persons Apprehended:", "NPA:", NPA );
					AddLeinControlLine( LeftCol, "# of Missing Persons Found:", "NPF:", NPF );
					AddLeinControlLine( LeftCol, "Value of Recovered Property:", "VNP:", VNP );
					AddLeinControlLine( LeftCol, "Value of Other Recovered Property:", "VOR:", VOR );
					AddLeinControlLine( LeftCol, "Value of Recovered Contraband:", "VRC:", VRC );
				}
			}
		}
		// Applied last for every sub-dialog, replacing any list set earlier in this method; for LG
		// and LLG, IsDlgValid may later swap the two lists.
		SetRequiredFields( REQUIRED[SubDialog] );
		SetRequiredFieldsOptions( CONDITIONAL[SubDialog] );
		EndColumn( LeftCol );
	}

/// Create the text boxes, choice boxes and date pickers
	protected void CreateControls() {
		// Every control declared in this class is created here whatever the sub-dialog, so any
		// branch of AddControls, FillLists or GenerateString can use them without null checks.
		AgencyExt = CreateLeinText( 4, 4 );
		AgencyName = CreateLeinText( 15,30 );
		ArticleSerial = CreateLeinText( 10, 20 );
		Caliber = CreateLeinText( 3, 4 );
		DateOfBirthmm = CreateLeinText( 2, 2 );
		DateOfBirthdd = CreateLeinText( 2, 2 );
		DateOfBirthyyyy = CreateLeinText( 4, 4 );
		DateOfLocatemm = CreateLeinText( 2, 2 );
		DateOfLocatedd = CreateLeinText( 2, 2 );
		DateOfLocateyyyy = CreateLeinText( 4, 4 );
		Denomination = CreateLeinText( 10, 9 );
		DocNumber = CreateLeinText( 10, 20 );
		FaxAC = CreateLeinText( 3, 3 );
		Fax3 = CreateLeinText( 3, 3 );
		Fax4 = CreateLeinText( 4, 4 );
		FirstName = CreateLeinText( 10, 28 );
		GunModel = CreateLeinText( 10, 11 );
		GunSerial = CreateLeinText( 10, 11 );
		Hours = CreateLeinText( 4, 4 );
		HullSerialNumber = CreateLeinText( 10, 20 );
		LastName = CreateLeinText( 10, 28 );
		MiddleName = CreateLeinText( 10, 28 );
		Name = CreateLeinText( 15,30 );
		NICNo = CreateLeinText( 10, 10 );
		OAN = CreateLeinText( 10, 20 );
		OCA = CreateLeinText( 20, 20 );
		OCA2 = CreateLeinText( 20, 20 );
		PartSerial = CreateLeinText( 10, 20 );
		PlateNumber = CreateLeinText( 10, 10 );
		Plate = CreateLeinText( 10, 10 );
		PlateYear = CreateLeinText( 4, 4 );
		RcvingORI = CreateLeinText( 9, 9 );
		Remarks = CreateLeinText( 50,500 );
		RequestNumber = CreateLeinText( 9, 9 );
		SecuritySerial = CreateLeinText( 20, 40 );
		SerialNumber = CreateLeinText( 10, 11 );
		Suffix = CreateLeinText( 3, 3 );
		SysIDNo = CreateLeinText( 9, 44 );
		TelephoneAC = CreateLeinText( 3, 3 );
		Telephone3 = CreateLeinText( 3, 3 );
		Telephone4 = CreateLeinText( 4, 4 );
		VehiclePlate = CreateLeinText( 10, 10 );
		VehicleYear = CreateLeinText( 4, 4 );
		Vin = CreateLeinText( 17, 20 );
		// Each picker is built over the three text fields of its date, so the picker and the typed
		// month, day and year stay linked.
		DateOfBirthPicker = new JDatePickerImpl( new JDatePanelImpl( new SplitDateModel(), DatePickerProp, true, false ), new DateLabelFormatter(), false, DateOfBirthmm, DateOfBirthmm, DateOfBirthdd, DateOfBirthyyyy, ShowDatePicker, MC );
		DateOfLocatePicker = new JDatePickerImpl( new JDatePanelImpl( new SplitDateModel(), DatePickerProp, true, false ), new DateLabelFormatter(), false, DateOfLocatemm, DateOfLocatemm, DateOfLocatedd, DateOfLocateyyyy, ShowDatePicker, MC );

		AddOnPart = new CHOICE();
		Extradite = new CHOICE();

		ArticleBrand = CreateLeinCombo( 6, 6 );
		BoatBrand = CreateLeinTextPop( 3, 3, "boatmake.txt" );
		BoatMake = CreateLeinTextPop( 3, 3, "boatmake.txt" );
		Confirmation = CreateLeinCombo( 1, 1 );
		GunMake = CreateLeinTextPop( 3, 3, "gunmake.txt" );
		PartCategory = CreateLeinCombo( 2, 2 );
		PlateState = CreateLeinCombo( 10 );
		PlateType = CreateLeinCombo( 28 );
		Priority = CreateLeinCombo( 1, 1 );
		Race = CreateLeinCombo( 1, 1 );
		RefNo = CreateLeinCombo( 1, 1 );
		RequestType = CreateLeinCombo( 2, 2 );
		SecurityType = CreateLeinCombo( 2, 2 );
		Sex = CreateLeinCombo( 1, 1 );

		// Make and VehicleBrand are not declared here; both load their pop-up list from the same
		// file.
		Make = CreateLeinTextPop( 5, 5, "multiple_make33.txt" );
		VehicleBrand = CreateLeinTextPop( 4, 4, "multiple_make33.txt" );

		ArticleType = CreateLeinTextPop( 7, 7, "articletype.txt" );
	}

/// Add combo box choices
	protected void FillLists() {
		// LBP gets part numbers "1" to "7" with the first selected, so GenerateString always has a
		// value to append to the LBP header.
		if ( SubDialog == LBP ) {
			AddOnPart.add( "1" );    AddOnPart.add( "2" );
			AddOnPart.add( "3" );    AddOnPart.add( "4" );    AddOnPart.add( "5" );
			AddOnPart.add( "6" );    AddOnPart.add( "7" );    AddOnPart.select( 0 );
		} else if ( SubDialog == YQ || SubDialog == YR ) {
			if ( SubDialog == YQ ) {
				LoadChoiceControl( "hitrno.txt", RefNo );
				LoadChoiceControl( "hitrty.txt", RequestType );
				LoadChoiceControl( "hitpri.txt", Priority );
				// Both YQ and YR call LoadSex with a second argument of false, while LW and LM use
				// the one-argument form and QHIT loads its sex and race lists from separate files.
				LoadSex( Sex, false );
				LoadChoiceControl( "articlebrand.txt", ArticleBrand );
				LoadChoiceControl( "partcat.txt", PartCategory );
				LoadChoiceControl( "state10.txt", PlateState, false );
				LoadChoiceControl( "platetype28.txt", PlateType );
				LoadChoiceControl( "securitiestype.txt", SecurityType );
			} else {
				if ( SubDialog == YR ) {
					LoadChoiceControl( "hitrty.txt", RequestType );
					LoadChoiceControl( "hitcon.txt", Confirmation );
					LoadSex( Sex, false );
					LoadChoiceControl( "articlebrand.txt", ArticleBrand );
					LoadChoiceControl( "partcat.txt", PartCategory );
					LoadChoiceControl( "state10.txt", PlateState, false );
					LoadChoiceControl( "platetype28.txt", PlateType );
					LoadChoiceControl( "securitiestype.txt", SecurityType );
				}
			}
		} else {
			if ( SubDialog == LW || SubDialog == LM ) {
				LoadSex( Sex );
				LoadRace( Race );
				// The first Extradite entry is blank, so nothing is chosen by default;
				// GenerateString writes "21:" with GetVal, not a Req getter, so leaving it blank
				// is allowed.
				Extradite.add( "" );
				Extradite.add( "YES - Detained" );
				Extradite.add( "NO  - Released" );
			} else if ( SubDialog == QHIT ) {
				LoadChoiceControl( "sex2.txt", Sex, false );
				LoadChoiceControl( "race2.txt", Race, false );
			}
		}
		// RPP is loaded for the same nine sub-dialogs that show it in AddControls; it is loaded
		// even when NCIC2000 is off and the control is not placed.
		if ( SubDialog == LS || SubDialog == LB ||
				SubDialog == LV || SubDialog == LL ||
				SubDialog == LP ||
				SubDialog == LA || SubDialog == LLA ||
				SubDialog == LG || SubDialog == LLG ) {
			LoadChoiceControl( "rpp.txt", RPP, false );
		}
	}

/// Create a message string
	protected String GenerateString() {
		// Unused.
		String temp = "";
		StringBuffer msg = new StringBuffer();
		// for LBP the add-on part number follows the header
		if ( SubDialog == LBP )
			msg.append( GetValReq( "ORI:", SDHeader[SubDialog] + GetVal( "", AddOnPart ), Ori, "" ) );
		else
			msg.append( GetValReq( "ORI:", SDHeader[SubDialog], Ori, "" ) );
		// The nine property locate sub-dialogs plus LBP. The header is followed by a dot, then an
		// identifier chosen by priority, then OCA, DOR, RCA and, when present, the NCIC2000
		// fields.
		if ( SubDialog == LS || SubDialog == LB ||
				SubDialog == LV || SubDialog == LL ||
				SubDialog == LP ||
				SubDialog == LA || SubDialog == LLA ||
				SubDialog == LG || SubDialog == LLG ||
				SubDialog == LBP ) {
			msg.append( "." );
			// For LB only the first non-empty of NIC, REG and BHN is written; e.g. with NIC empty
			// and both REG and BHN filled, only REG/ is sent.
			if ( SubDialog == LB ) {
				if ( !NICNo.IsEmpty() )
					msg.append( GetVal( "NIC:", "NIC/", NICNo ) );
				else if ( !DocNumber.IsEmpty() )
					msg.append( GetVal( "REG:", "REG/", DocNumber ) );
				else if ( !HullSerialNumber.IsEmpty() )
					msg.append( GetVal( "BHN:", "BHN/", HullSerialNumber ) );
				msg.append( GetVal( "OCA:", "OCA/", OCA ) );
			} else if ( SubDialog == LV ) {
				if ( !NICNo.IsEmpty() )
					msg.append( GetVal( "NIC:", "NIC/", NICNo ) );
				else if ( !Vin.IsEmpty() )
					msg.append( GetVal( "VIN:", "VIN/", Vin ) );
				else if ( !PlateNumber.IsEmpty() )
					msg.append( GetVal( "LIC:", "LIC/", PlateNumber ) );
				msg.append( GetVal( "OCA:", "OCA/", OCA ) );
			} else if ( SubDialog == LL ) {
				msg.append( GetVal( "LIC:", "LIC/", PlateNumber ) );
				msg.append( GetVal( "NIC:", "NIC/", NICNo ) );
				msg.append( GetVal( "OCA:", "OCA/", OCA ) );
			} else if ( SubDialog == LA || SubDialog == LLA ) {
				msg.append( GetVal( "NIC:", "NIC/", NICNo ) );
				if ( !OAN.IsEmpty() )
					msg.append( GetVal( "OAN:", "OAN/", OAN ) );
				else if ( !SerialNumber.IsEmpty() )
					msg.append( GetVal( "SER:", "SER/", SerialNumber ) );
				else if ( !OCA.IsEmpty() )
					msg.append( GetVal( "OCA:", "OCA/", OCA ) );
			} else {
				// Covers LS, LP, LG, LLG and LBP: a filled serial field takes the place of NIC.
				if ( SerialNumber.IsEmpty() )
					msg.append( GetVal( "NIC:", "NIC/", NICNo ) );
				else
					msg.append( GetVal( "SER:", "SER/", SerialNumber ) );
				msg.append( GetVal( "OCA:", "OCA/", OCA ) );
			}
			msg.append( GetDATEReq( "DOR:", "", DateOfLocateyyyy, "", DateOfLocatemm, DateOfLocatedd ) );
			msg.append( GetValReq( "RCA:", "", OCA2 ) );
			// These fields are written with the Req getters, so they must be filled whenever
			// NCIC2000 is set for these sub-dialogs.
			if ( NCIC2000 && SubDialog != LBP && SubDialog != YQ
					&& SubDialog != YR && SubDialog != QHIT && SubDialog != LM && SubDialog != LW ) {
				if ( SubDialog != LM )
					msg.append( GetValReq( "RPP:", "", RPP ) );
				msg.append( GetValReq( "NPA:", "", NPA ) );
				msg.append( GetValReq( "NPF:", "", NPF ) );
				msg.append( GetValReq( "VNP:", "", VNP ) );
				msg.append( GetValReq( "VOR:", "", VOR ) );
				msg.append( GetValReq( "VRC:", "", VRC ) );
			}
			// OPR is appended for LG and LLG, which both require it. It comes from Operator, not
			// from a form field.
			if ( SubDialog == LG || SubDialog == LLG )
				msg.append( GetValReq( "OPR:", "OPR/", Operator, "" ) );
		} else {
			// Remaining cases are YQ, YR, QHIT, LW and LM; YQ/YR build a multi-line text message,
			// while the other three use numbered keys after a dot.
			if ( SubDialog == YQ || SubDialog == YR ) {
				// The receiving ORI follows the header after a single space and is closed by
				// ".TXT" and a carriage return.
				msg.append( GetValReq( "-ORI:", " ", RcvingORI, ".TXT\r" ) );
				msg.append( GetValReq( "RTY:", "RTY/", RequestType ) );
				// CON and HRS are required only for YR (Req getters) and optional for YQ, matching
				// the controls AddControls shows for each.
				msg.append( ( SubDialog == YR ) ? GetValReq( "CON:", "CON/", Confirmation ) : GetVal( "CON:", "CON/", Confirmation ) );
				msg.append( ( SubDialog == YR ) ? GetValReq( "HRS:", "HRS/", Hours, ".\r" ) : GetVal( "HRS:", "HRS/", Hours, ".\r" ) );
				msg.append( GetVal( "RNO:", "RNO/", RefNo ) );
				msg.append( GetVal( "PRI:", "PRI/", Priority, ".\r" ) );
				msg.append( GetVal( "OCA:", "OCA/", OCA ) );
				msg.append( GetVal( "NIC:", "NIC/", NICNo, ".\r" ) );
				msg.append( GetVal( "LIC:", "LIC/", VehiclePlate ) );
				msg.append( GetVal( "VIN:", "VIN/", Vin ) );
				msg.append( GetVal( "VYR:", "VYR/", VehicleYear ) );
				msg.append( GetVal( "VMA:", "VMA/", Make, 4 ) );
				// The name is joined as last name, comma, first name, then middle name and suffix
				// separated by spaces, all under NAM/.
				msg.append( GetVal4( "NAM:", "NAM/", LastName, ",", FirstName, " ", MiddleName, " ", Suffix ) );
				msg.append( GetDATE( "DOB:", "DOB/", DateOfBirthyyyy, "", DateOfBirthmm, DateOfBirthdd ) );
				msg.append( GetVal( "SEX:", "SEX/", Sex ) );
				msg.append( GetVal( "LIC:", "LIC/", PlateNumber ) );
				msg.append( GetVal( "LIS:", "LIS/", PlateState ) );
				msg.append( GetVal( "LIY:", "LIY/", PlateYear ) );
				msg.append( GetVal( "LIT:", "LIT/", PlateType ) );
				msg.append( GetVal( "SER:", "SER/", GunSerial ) );
				msg.append( GetVal( "CAL:", "CAL/", Caliber ) );
				msg.append( GetVal( "MAK:", "MAK/", GunMake ) );
				msg.append( GetVal( "MOD:", "MOD/", GunModel ) );
				msg.append( GetVal( "TYP:", "TYP/", ArticleType ) );
				msg.append( GetVal( "SER:", "SER/", ArticleSerial ) );
				msg.append( GetVal( "BRA:", "BRA/", ArticleBrand ) );
				msg.append( GetVal( "TYP:", "TYP/", SecurityType ) );
				msg.append( GetVal( "SER:", "SER/", SecuritySerial ) );
				msg.append( GetVal( "DEN:", "DEN/", Denomination ) );
				msg.append( GetVal( "REG:", "REG/", DocNumber ) );
				msg.append( GetVal( "BHN:", "BHN/", HullSerialNumber ) );
				msg.append( GetVal( "BMA:", "BMA/", BoatMake ) );
				msg.append( GetVal( "SER:", "SER/", PartSerial ) );
				msg.append( GetVal( "BRA:", "BRA/", BoatBrand ) );
				msg.append( GetVal( "BRA:", "BRA/", VehicleBrand, 4 ) );
				msg.append( GetVal( "CAT:", "CAT/", PartCategory ) );
				// Ends the line of request-type fields before the contact and phone lines.
				msg.append( "\r" );

				if ( SubDialog == YR ) {
					msg.append( GetValReq( "CNA:", "CNA/", Name ) );
					msg.append( GetValReq( "CAG:", "CAG/", AgencyName, ".\r" ) );
				} else if ( SubDialog == YQ ) {
					msg.append( GetValReq( "RNA:", "RNA/", Name ) );
					msg.append( GetValReq( "RAG:", "RAG/", AgencyName, ".\r" ) );
				}
				msg.append( GetVal3( "PHO:", "PHO/", TelephoneAC, "", Telephone3, Telephone4 ) );
				msg.append( GetVal( "EXT:", "EXT/", AgencyExt ) );
				msg.append( GetVal3( "FAX:", "FAX/", FaxAC, "", Fax3, Fax4 ) );
				// Adds a line break only if the phone, extension and fax part did not already end
				// with one, so REM always starts on a new line without a doubled break.
				if ( !msg.toString().endsWith( "\r" ) )
					msg.append( "\r" );
				msg.append( GetVal( "REM:", "REM/", Remarks, ".\r" ) );
			} else
				if ( SubDialog == QHIT ) {
					// QHIT uses non-Req getters for the searched fields because only one section
					// is needed, but still requires operator (55) and requester/agency (56).
					msg.append( "." );
					msg.append( GetVal( "32:", Vin ) );
					msg.append( GetVal( "13:", Plate ) );
					// Here the last and first name are joined with "/", unlike the comma used for
					// NAM/ in YQ/YR.
					msg.append( GetVal4( "1:", LastName, "/", FirstName, MiddleName, Suffix ) );
					msg.append( GetVal2( "2:", Race, " ", Sex ) );
					msg.append( GetDATE( "7:", DateOfBirthyyyy, "", DateOfBirthmm, DateOfBirthdd ) );
					msg.append( GetValReq( "55:", Operator ) );
					msg.append( GetVal2Req( "56:", Requester, "/", Agency ) );
				} else {
					// LW and LM use the same numbered keys as QHIT but require name, race/sex,
					// DOB, SYSID, operator, locate date and remarks.
					msg.append( "." );
					msg.append( GetVal4Req( "1:", LastName, "/", FirstName, MiddleName, Suffix ) );
					msg.append( GetVal2Req( "2:", Race, " ", Sex ) );
					msg.append( GetDATEReq( "7:", DateOfBirthyyyy, "", DateOfBirthmm, DateOfBirthdd ) );
					msg.append( GetValReq( "20:", SysIDNo ) );
					msg.append( GetVal( "21:", Extradite ) );
					msg.append( GetVal( "15:", OCA2 ) );
					msg.append( GetValReq( "55:", Operator ) );
					msg.append( GetDATEReq( "89:", DateOfLocateyyyy, "", DateOfLocatemm, DateOfLocatedd ) );
					msg.append( GetValReq( "41:", Remarks ) );
				}
		}
		return msg.toString();
	}

/// Menu name of this form.
	public static String GetMenuName() {
		return LNformTitles.GetMenuName( "LNLOCATE" );
	}

/// Titles of the sub-dialogs of this form.
	public static String[] GetTitles() {
		return LNformTitles.GetTitles( "LNLOCATE" );
	}

/// For LG and LLG an entered serial number swaps the required and conditional field lists.
	protected boolean IsDlgValid() {
		// Runs on every validation, so the rules follow the current field state: with no serial
		// number NIC is required, and once a serial number is entered SER is required instead,
		// e.g. LG switches from "DOR,NIC,OCA,OPR" to "DOR,SER,OCA,OPR" before the base check runs.
		if ( SubDialog == LG || SubDialog == LLG ) {
			if ( SerialNumber.IsEmpty() ) {
				if ( REQUIRED[SubDialog].length() > 0 ) {
					SetRequiredFields( REQUIRED[SubDialog] );
					SetRequiredFieldsOptions( CONDITIONAL[SubDialog] );
				}
			} else if ( CONDITIONAL[SubDialog].length() > 0 ) {
				SetRequiredFields( CONDITIONAL[SubDialog] );
				SetRequiredFieldsOptions( REQUIRED[SubDialog] );
			}
		}
		return super.IsDlgValid();
	}

	protected void PreloadFields() {
	}

/// Fill the form from the XML fields of a message.
	public void SetText( String text ) {
		// The message text is reduced to its XML fields, traced for diagnosis, and then copied
		// into the matching form controls.
		XMLPROPERTY theXML = ExtractXMLFieldsFromMessage( text );
		MC.Trace( "LNLOCATE.SetText XML to be parsed:" + theXML.GetText() );
		ExtractXMLFieldsToForm( theXML );
	}

/// Open a LN dialog box
	public static WINMGR ShowDialog( CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc ) {
		// Unboxes the index, so a null subDialog throws NullPointerException; the value must be
		// one of the constants 0 to 14 or AddControls fails on the table lookup.
		int SubDialog = subDialog.intValue();
		LNLOCATE dlg = new LNLOCATE( config, leinwin, helper, title, SubDialog, mc );
		dlg.Display();
		// Returned as a WINMGR so the caller can manage the open dialog.
		return dlg;
	}

}
