/*
 * Builds and runs the boat form for each boat sub-dialog, and turns what the user typed into one
 * message string. ShowDialog is the entry point: it sends the locate indexes (2, 3 and 4) to
 * LNLOCATE and the part and add-on indexes (1, 7, 8, 10, 12 and 13) to LNPARTS, each with its own
 * index, and creates and displays an LNBOAT only for the rest. CreateControls builds every widget
 * whatever the sub-dialog. AddControls and FillLists then lay out and fill only the ones that
 * sub-dialog uses. GenerateString reads those widgets back in a fixed order for the same index.
 * Each of these methods reads the index again from GetSubDialog and branches on it, so the layout
 * and the message always agree on the sub-dialog.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

import java.awt.TextArea;

public class LNBOAT extends COMLEIN{
	/**
	 * Key passed to LNformTitles by GetMenuName and GetTitles.
	 */
	private static final String	CLASS = "LNBOAT";

	// Required fields, indexed by sub-dialog
	private static final String[]REQUIRED = { "ORI:1,OPR:1,FOR:1,-FOR:1,", "", "", "", "", "ORI:1,BTY:1,BYR:1,BMA:1,-DOT:1,OCA:1,", "ORI:1,OCA:1,NIC:1,", "", "", "ORI:1,-OCA:1,", "", "ORI:1,OCA:1,-DOT:1,", "", "" };
	/**
	 * Indexed by sub-dialog like REQUIRED above, which lists "TAG:1" tokens ending in commas. Only
	 * entry 0, the boat inquiry, is non-empty: NIC, REG and BHN go to SetRequiredFieldsOptions,
	 * matching the on-screen hint to choose one of them.
	 */
	private static final String[]CONDITIONAL={ "NIC:1,REG:1,BHN:1,","","","","","","","", "","","","","","" };

	// Sub-dialog names
	public static final int QUERY_BOAT =0,			// BOAT INQUIRY
		QUERY_PART			=1,		// QUERY PART
		LB					=2,			// handled by LNLOCATE
		LP					=3,			// handled by LNLOCATE
		LBP					=4,			// handled by LNLOCATE
		ENTER_BOAT			=5,		// ENTER BOAT
		ENTER_SUPPLIMENTAL	=6,	// ENTER SUPPLEMENTAL
		ENTER_PART			=7,		// ENTER PART
		ENTER_ADDON			=8,		// ENTER ADD-ON
		MODIFY_BOAT			=9,		// MODIFY BOAT
		MODIFY_PART			=10,	// MODIFY PART
		CANCEL_BOAT			=11,	// CANCEL BOAT
		CLEAR_PART			=12,	// CLEAR PART
		CLEAR_ADDON			=13;	// CLEAR ADDON

	// Attribute to separate the multiple dialogs
	private int SubDialogID;

	/**
	 * The Orig* fields are laid out only in modify (9) and hold the identifiers of the existing
	 * record, while DocNumber, HullSerialNumber and OCA hold the values being sent. Each date is
	 * split into month, day and four-digit-year fields, which the matching picker is also bound
	 * to.
	 */
	private TEXTFIELD  BMO,					// MODEL
			BNM,					// BOAT NAME
			CGD,					// COAST GUARD DOCUMENT NUMBER
			DateOfRecoverymm, DateOfRecoverydd, DateOfRecoveryy,				// DATE RECOVERED
			DateStolenmm, DateStolendd, DateStolenyy,				// DATE STOLEN
			DocNumber,				// DOCUMENT NUMBER
			DocYrExpires,			// Yr. doc. expires
			HPT,					// HOME PORT
			IMN,					// IMAGE NCIC NUMBER
			IMT,					// IMAGE TYPE
			HullSerialNumber,		// Hull Identification Serial Number
			Manufacturer,			// Manufacturer (non-std make)
			ModelYear,				// Year model
			NIC,					// Number issued by computer
			OverallLength,			// Overall length
			OCA,					// Originating Case Number
			OrigDocNumber,			// doc number orig
			OrigHullSerialNumber,	// HIN serial number orig
			OrigOCA,				// OCA orig
			OAN;		    		// Orig. Agency Number (LEIN only)
	/**
	 * Sent as MIS: only when NCIC2000 is off; with NCIC2000 on, the inherited MIS control is laid
	 * out and sent instead.
	 */
	private TextArea Miscellaneous;	// Miscellaneous vehicle info
	private LNCOMBO BoatColor,		// Color of boat
			BoatColor2,				// Color secondary (boat only)
			BoatSOS,		// Boat SOS (Hull Diagram) for inquiry
			BoatType,				// Boat Type
			DocState,				// Document state
			HSP,		// HULL SHAPE (boat)
			OuterHullMaterials,		// Outer hull materials
			Propulsion,				// Propulsion
			VOD;				// VEHICLE OWNERSHIP DATA (lack of data) (FOR InputNCIC2000)

	/**
	 * Text field with a popup list loaded from boatmake.txt; sent together with Manufacturer as
	 * one BMA segment.
	 */
	private LNTEXTPOP BoatMake;

	/**
	 * Each picker is built in CreateControls over its own mm, dd and ccyy text fields.
	 */
	protected JDatePickerImpl DateOfRecoveryPicker,
			DateStolenPicker;

	/**
	 * Private, so instances are made only by ShowDialog, and only for the sub-dialogs it keeps.
	 */
	private LNBOAT(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int sbDialog, MCLANG mc){
		super( config, leinwin, helper, title,	sbDialog, mc);
	}

	// -----------------------------------------------------------------------------

	protected void AddControls(){

		// Stored in the field because GenerateString and FillLists branch on the same index and
		// read it again themselves.
		SubDialogID = GetSubDialog();
		// Only sub-dialogs 0, 5, 6, 9 and 11 get a layout below; the other indexes never reach
		// this class through ShowDialog.
		CurrentRequiredFields = REQUIRED[SubDialogID];

		// STATE THE TYPE OF BOAT TRANSACTION
		if ( SubDialogID == 0 ){
			// Inquiry passes 15 and no flag, while enter, modify and cancel pass 9 and true.
			// Supplemental (6) shares the modify header "NCIC.MB:", as it does in GenerateString.
			LoadStandardControls("NCIC.QB:",15);
		}else if ( SubDialogID == 5 ){
			LoadStandardControls("NCIC.EB:",9, true);
		}else if ( SubDialogID == 9 || SubDialogID == 6 ){
			LoadStandardControls("NCIC.MB:",9, true);
		}else if ( SubDialogID == 11 ){
			LoadStandardControls("NCIC.CB:",9, true);
		}

        // All form lines go into LeftCol, a container nested in Top; the hint labels for inquiry
        // and cancel go directly on Top, below the column.
        CONTAINER Top = GetTop();
        CONTAINER LeftCol = Top.AddContainer();
		Top.Indent(10);

    	StartColumn( LeftCol );
		if ( SubDialogID == 5 || SubDialogID == 9 ){
            LeftCol.NextLine();
            // Format 2048 is used for the instruction label and for the Miscellaneous text area,
            // and 4096 for ordinary control lines; each switch affects only the controls added
            // after it.
            LeftCol.Format( 2048 );
			if ( SubDialogID == 5 )			AddLabel(LeftCol, "REQUIRES (BHN:) -or- (REG, RES & REY), -or- (OAN, BYR, BMA, DOT & OCA)" );
			else if ( SubDialogID == 9 )	AddLabel(LeftCol, "* Choose either REG: NIC: or BHN:" );

            LeftCol.NextLine(10);
            LeftCol.Format( 4096 );
			if ( SubDialogID == 9 ){
				// Modify first shows the locators for the stored record: NIC plus the original
				// BHN, REG and OCA under "-" tags. Then comes a separator, and then the same value
				// lines as enter.
				AddLeinControlLine( LeftCol, "* NIC:", "NIC:", NIC );
				AddLeinControlLine( LeftCol, "* Hull Serial #:", "-BHN:",OrigHullSerialNumber );
				AddLeinControlLine( LeftCol, "* Registration #:", "-REG:",OrigDocNumber );
				AddLeinControlLine( LeftCol, "OCA:", "-OCA:", OrigOCA );

				// Current data for modification
                LeftCol.NextLine(10);
            	// The column is ended and restarted around the separator label, so the label sits
            	// between the locator block and the data block.
            	EndColumn( LeftCol);
            	StartColumn( LeftCol);
				AddLabel( LeftCol, "________________ DATA TO MODIFY ____________________" );
                LeftCol.NextLine();
            	EndColumn( LeftCol);
            	StartColumn( LeftCol);
			}

			AddLeinControlLine( LeftCol, "Registration #:", "REG:", DocNumber );
			AddLeinControlLine( LeftCol, "Reg. State:", "RES:", DocState );
			AddLeinControlLine( LeftCol, "Reg. Yr. Expire:", "REY:", DocYrExpires );
			AddLeinControlLine( LeftCol, "Outer Hull Materials:", "HUL:", OuterHullMaterials );
			AddLeinControlLine( LeftCol, "Hull Serial #:", "BHN:", HullSerialNumber );
			AddLeinControlLine( LeftCol, "Propulsion:", "PRO:", Propulsion );
			AddLeinControlLine( LeftCol, "Model Year:", "BYR:", ModelYear );

			// MAKE is reqired for EB but not for MB
			if ( SubDialogID == 5 )			AddLeinControl( LeftCol, "Boat Make:", "BMA:", BoatMake );
			else if ( SubDialogID == 9 )	AddLeinControl( LeftCol, "Boat Make:", "BMA:", BoatMake );

			// BoatMake can be sized only after it has been added to the column.
			LeftCol.SetControlSize(	BoatMake,200,-1);

			// Placed on the make line under "-BMA:"; GenerateString merges it with BoatMake into a
			// single BMA segment.
			AppendControl( LeftCol, "Manufacturer:", "-BMA:", Manufacturer );
            LeftCol.NextLine();
			AddLeinControlLine( LeftCol, "Boat Type:", "BTY:", BoatType );
			AddLeinControlLine( LeftCol, "Overall Length:", "BLE:", OverallLength );
			AddLeinControl( LeftCol, "Boat Color:", "BCO:", BoatColor );
			// The secondary color shares the BCO line; GenerateString joins the two colors with
			// "/".
			AppendControl( LeftCol, "2nd Color:", "-BCO:", BoatColor2 );

			// Date stolen
            LeftCol.NextLine();
			// The three parts carry the tags -DOT:, -DOT:d1 and -DOT:y1; GenerateString rebuilds
			// the date from them in year, month, day order.
			AddDate( LeftCol,	"Date Stolen:", "-DOT:", DateStolenmm,
					"(mm)", "-DOT:d1",DateStolendd,
					"(dd)", "-DOT:y1", DateStolenyy,
					"(ccyy)", DateStolenPicker);
			AddLeinControlLine( LeftCol, "OCA:", "OCA:", OCA );
			// ******************************** Included in NCIC2000 ******************************

			if ( NCIC2000 ){
				if ( SubDialogID == 9 ){
					AddLeinControlLine( LeftCol, "NAME OF VALIDATOR, ", "VLN:", VLN);
				}
				AddLeinControlLine( LeftCol, "Linkage Agency Identifier", "LKI:", LKI);
				AddLeinControlLine( LeftCol, "Linkage Case Number", "LKA:", LKA);

				AddLeinControlLine( LeftCol, "Miscellaneous:", "MIS:", MIS);
				AddLeinControlLine( LeftCol, "Notify Originating Agency", "NOA:", NOA);
				AddLeinControlLine( LeftCol, "OAN:", "OAN:",	OAN );
				AddLeinControlLine( LeftCol, "VEHICLE OWNERSHIP DATA", "VOD:", VOD);
				AddLeinControlLine( LeftCol, "COAST GUARD DOCUMENT NUMBER", "CGD:", CGD);
				AddLeinControlLine( LeftCol, "HOME PORT", "HPT:", HPT);
				AddLeinControlLine( LeftCol, "HULL SHAPE", "HSP:", HSP);
				AddLeinControlLine( LeftCol, "MODEL NAME", "BMO:", BMO);
				AddLeinControlLine( LeftCol, "BOAT NAME", "BNM:", BNM);
				AddLeinControlLine( LeftCol, "IMAGE NCIC NUMBER", "IMN:", IMN);
				AddLeinControlLine( LeftCol, "IMAGE TYPE", "IMT:", IMT);

			} else {
         		AddLeinControlLine( LeftCol, "OAN:", "OAN:",	OAN );
				// The free-text area uses the 2048 format; the line after this branch switches
				// back to 4096 before the column is closed.
				LeftCol.Format( 2048 );
				AddLeinControlLine( LeftCol, "Miscellaneous:", "MIS:", Miscellaneous );
			}

        	LeftCol.Format( 4096 );
        	EndColumn( LeftCol);
		}else if ( SubDialogID == 6 ){
			// Supplemental shows only the record identifiers and descriptive fields, and does not
			// depend on NCIC2000.
			AddLeinControlLine( LeftCol, "OCA:", "OCA:", OCA);
			AddLeinControlLine( LeftCol, "NIC#:", "NIC:", NIC);
			AddLeinControlLine( LeftCol, "CoastGuard Document#:", "CGD:", CGD);
			AddLeinControlLine( LeftCol, "Home Port:", "HPT:", HPT);
			AddLeinControlLine( LeftCol, "Hull Shape:", "HSP:", HSP);
			AddLeinControlLine( LeftCol, "Model:", "BMO:", BMO);
			AddLeinControlLine( LeftCol, "Boat Name", "BNM:", BNM);
		}else if ( SubDialogID == 0 ){
			// Choosing an entry here switches GenerateString from the NCIC.QB message to the
			// numbered "Q." form.
			AddLeinControlLine( LeftCol, "For SOS Inquiry:", "47:", BoatSOS );

			// REG, NIC and BHN sit on one line as alternative keys; CONDITIONAL[0] names these
			// same three.
			AddLeinControl( LeftCol, "Registriation #:", "REG:", DocNumber);
			AppendControl( LeftCol, "", "NIC:", NIC );
			AppendControl( LeftCol, "or", "BHN:", HullSerialNumber );

            LeftCol.NextLine();
			// Year, make and manufacturer use the 33 tags; GenerateString joins them into one
			// segment only in the SOS branch.
			AddLeinControl( LeftCol, "Duplicate BHN:",	"33:", "Year", ModelYear);
			AppendControl( LeftCol, "Make:",			"-33:e1", BoatMake );
			AppendControl( LeftCol, "Manufact:",		"-33:r1", Manufacturer );

			LeftCol.NextLine();

			// OAN is offered as a fourth key only when NCIC2000 is off, matching the hint label
			// below.
			if ( !NCIC2000 ){
				AddLeinControlLine( LeftCol, "* OAN:", "OAN:", OAN);
			}

			// ******************************** Included in NCIC2000 ******************************
			if ( NCIC2000 ){
				AddLeinControlLine(LeftCol, "Image Indicator:", "IND:", IND);
				AddLeinControlLine(LeftCol, "Related Search Hit:", "RSH:", RSH);
			}

			Top.NextLine();
			if ( !NCIC2000 ){
				AddLabel( Top, "* Choose either REG: NIC: BHN: or OAN:" );
			}
		} else if ( SubDialogID == 11 ){
			// Cancel takes one of REG, NIC or BHN, plus the recovery date and the OCA;
			// GenerateString sends the date inside the OCA segment.
			AddLeinControlLine( LeftCol, "* Registration #:", "REG:", DocNumber );
			AddLeinControlLine( LeftCol, "* NIC:", "NIC:",	NIC );
			AddLeinControlLine( LeftCol, "* Hull Serial #:", "BHN:",	HullSerialNumber );
			AddDate( LeftCol,	"Date of Recovery:", 	"-DOT:", 	DateOfRecoverymm,
					"(mm)", "-DOT:d1", 		DateOfRecoverydd,
					"(dd)", "-DOT:y1", 		DateOfRecoveryy,
					"(ccyy)", DateOfRecoveryPicker);
			AddLeinControlLine(LeftCol, "OCA:", "OCA:",	OCA);
			Top.NextLine();
			AddLabel( Top, "* Choose either REG: NIC: or BHN:" );
		}

        EndColumn( LeftCol);

		// Set after the layout, so the tags named here already exist on the form.
		SetRequiredFields(REQUIRED[SubDialogID]);
		SetRequiredFieldsOptions(CONDITIONAL[SubDialog]);
	}
	// ----------------------------------------------------------------------------------

	protected void CreateControls(){

		// Every control is created whatever the sub-dialog; AddControls places only those its
		// index needs.
		BMO	= CreateLeinText(	10, 20); 	// Boat Model
		BNM	= CreateLeinText(	10, 20); 	// BOAT NAME
		CGD	= CreateLeinText(	10, 20); 	// COAST GUARD DOCUMENT NUMBER
		DateOfRecoverymm	= CreateLeinText(	2, 2);		// Date Recovered
		DateOfRecoverydd	= CreateLeinText(	2, 2);		// Date Recovered
		DateOfRecoveryy	= CreateLeinText(   4, 4);		// Date Recovered
		DateStolenmm	= CreateLeinText(	2, 2);		// Date Stolen
		DateStolendd	= CreateLeinText(	2, 2);		// Date Stolen
		DateStolenyy	= CreateLeinText(	4, 4);		// Date Stolen
		DocNumber	= CreateLeinText(	10, 20);	// Document number
		DocYrExpires	= CreateLeinText(	4, 4);		// Yr doc expires
		HPT= CreateLeinText(	10, 20); 	// HOME PORT
		IMN	= CreateLeinText(	10, 10); 	// image ncic number
		IMT	= CreateLeinText(	1,	1); 	// image type
		HullSerialNumber	= CreateLeinText(	10, 20);	// Hull serial number
		Manufacturer= CreateLeinText(	20, 20);	// Manufacturer
		ModelYear	= CreateLeinText(	3, 4);		// Model Year
		NIC 		= CreateLeinText(	10, 10);	// NIC
		OverallLength	= CreateLeinText(	3, 2);		// Length overall
		OCA		= CreateLeinText(	20, 20);	// OCA
		OrigDocNumber	= CreateLeinText(	10, 20);	// Orig doc number mod
		OrigHullSerialNumber	= CreateLeinText(10, 20);	// Orig hull ser# mod
		OrigOCA	= CreateLeinText(	20, 20);	// Orig OCA mod
		OAN 		= CreateLeinText(	10, 20); 	// OAN

		// Each picker wraps a SplitDateModel bound to its split date fields; DatePickerProp,
		// ShowDatePicker and MC come from the base class.
		DateOfRecoveryPicker= new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(),false, DateOfRecoverymm, DateOfRecoverymm, DateOfRecoverydd, DateOfRecoveryy, ShowDatePicker, MC );
		DateStolenPicker= new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(),false, DateStolenmm, DateStolenmm, DateStolendd, DateStolenyy, ShowDatePicker, MC );

		Miscellaneous	= CreateTextArea( "", 	2, 40);		// Miscellaneous

		BoatColor	= CreateLeinCombo(3, 3);	// BOAT COLOR
		BoatColor2	= CreateLeinCombo(3, 3);	// BOAT COLOR 2
		// The make list is read from boatmake.txt rather than from a fixed combo list.
		BoatMake= CreateLeinTextPop( 4,4,"boatmake.txt" );
		BoatSOS 	= CreateLeinCombo(3, 3);	// Search on SOS hull location
		BoatType	= CreateLeinCombo(3, 3);	// BOAT TYPE
		DocState	= CreateLeinCombo(	10);	// Document State
		HSP	= CreateLeinCombo(2,2); 	// HULL SHAPE
		OuterHullMaterials	= CreateLeinCombo(2,2); 	// OuterHullMaterials
		Propulsion	= CreateLeinCombo(2,2); 	// Propulsion
		VOD	= CreateLeinCombo(1,1); 	// VEHICLE OWNERSHIP DATA (lack of data)
	}

	/////////////////////////////////////////////////////////////////////
	// Public Methods
	/////////////////////////////////////////////////////////////////////

	public void FillLists(){
		// Lists are filled only for the sub-dialogs whose layout uses them.
		SubDialogID = GetSubDialog();

		if ( SubDialogID == 5 || SubDialogID == 9 ){
			// Only the state combo gets the extra flag, and it is true only for enter (5).
			LoadChoiceControl("boatres.txt",		DocState, 		SubDialogID == 5);	// Document State
			LoadChoiceControl("boathullmaterial.txt",OuterHullMaterials);	//Outer Hull Materials
			LoadChoiceControl("boattype.txt",		BoatType);	    //Boat Type
			LoadChoiceControl("boatpropulsion.txt",	Propulsion);	//Propulsion

			// Both color combos load the same list, so the primary and secondary colors offer the
			// same choices.
			LoadChoiceControl("vehcolor35.txt",		BoatColor);		// Boat Color
			LoadChoiceControl("vehcolor35.txt",		BoatColor2);	// Boat Color 2

			LoadChoiceControl("hsp.txt",			HSP);			// Hull shape/pattern
			LoadChoiceControl("vod.txt",				VOD);			// VEHICLE OWNERSHIP DATA (lack of data)
		}else if ( SubDialogID == 6 ){											// Supplimental
			// Supplemental fills HSP from boathullshape.txt instead of the hsp.txt used by enter
			// and modify.
			LoadChoiceControl("boathullshape.txt",	HSP);
		}else if ( SubDialogID == 0 ){
			// The empty entry is added first, so the default is blank and GenerateString builds
			// the NCIC.QB message unless the user picks "21 - Registration".
			BoatSOS.add( "" );
			BoatSOS.add( "21 - Registration" );
		}
	}


    /////////////////////////////////////////////////////////////////////
    // Public Methods
    /////////////////////////////////////////////////////////////////////

	// ----------------------------------------------------------------------------------
	/**
	 	Generate the LEIN command according to the QueryType

	 	@return String query command created
	 */

    public String GenerateString(){
		String			temp = "";

		// Segments are appended in transmission order. Enter passes empty prefixes, so its values
		// follow one another after the ORI header, while the other branches put a "TAG/" prefix
		// before each value.
		StringBuffer msg=new StringBuffer();

		SubDialogID = GetSubDialog();
		if ( SubDialogID == 5 ){  								// ENTER BOAT (EB)
			msg.append(GetValReq("ORI:", "NCIC.EB.", Ori ));
			msg.append(GetValReq("REG:", "", 		DocNumber));
			msg.append(GetValReq("RES:", "", 		DocState));
			msg.append(GetValReq("REY:", "", 		DocYrExpires));
			msg.append(GetValReq("HUL:", "", 		OuterHullMaterials));
			msg.append(GetValReq("BHN:", "", 		HullSerialNumber));
			msg.append(GetValReq("PRO:", "", 		Propulsion));
			msg.append(GetValReq("BYR:", "", 		ModelYear));
			msg.append(GetVal2Req("BMA:", "", 		BoatMake,	"", 	Manufacturer));
			msg.append(GetValReq("BTY:", "", 		BoatType));
			msg.append(GetValReq("BLE:", "",		OverallLength));
			// With no primary color, a lone "." keeps the place of the BCO segment. With a primary
			// but no secondary, the empty half leaves "/.", which is cut back to "." (for example
			// "BLU/." becomes "BLU.").
			if (BoatColor.IsEmpty())	msg.append( "." );
			else{
				String theBoatColor = GetVal2("BCO:", "", BoatColor, "/", BoatColor2);
				if ( BoatColor2.IsEmpty() ) theBoatColor = theBoatColor.replace( "/.", "." );
				msg.append( theBoatColor );
			}
			// The date goes out as year, then month, then day, built from the three split fields.
			msg.append(GetDATEReq("-DOT:", "", 		DateStolenyy, "", DateStolenmm, DateStolendd));
			msg.append(GetValReq("OCA:", "",		OCA));

			if ( NCIC2000 ){
				msg.append(GetValReq("LKI:", "", LKI));
				msg.append(GetValReq("LKA:", "", LKA));
				msg.append(GetValReq("MIS:", "", MIS));
				msg.append(GetValReq("NOA:", "", NOA));
				msg.append(GetValReq("OAN:", "", OAN));
				msg.append(GetValReq("VOD:", "", VOD));
				msg.append(GetValReq("CGD:", "", CGD));
				msg.append(GetValReq("HPT:", "", HPT));
				msg.append(GetValReq("HSP:", "", HSP));
				msg.append(GetValReq("BMO:", "", BMO));
				msg.append(GetValReq("BNM:", "", BNM));
				msg.append(GetValReq("IMN:", "", IMN));
				msg.append(GetValReq("IMT:", "", IMT));
			} else {
				msg.append(GetValReq("MIS:", "", Miscellaneous));
				msg.append(GetValReq("OAN:", "", OAN));
			}
		} else if ( SubDialogID == 6 ){	                           					// SUPPLIMENTAL (MB)
			// Supplemental reuses the modify header, and every field after it is optional.
			msg.append(GetValReq("ORI:", "NCIC.MB.", Ori ));
			msg.append(GetVal("NIC:", "NIC/", NIC));								// NON-REQUIRED
			msg.append(GetVal("OCA:", "OCA/", OCA));								// NON-REQUIRED
			msg.append(GetVal("CGD:", "CGD/", CGD));								// NON-REQUIRED
			msg.append(GetVal("HSP:", "HSP/", HSP));								// NON-REQUIRED
			msg.append(GetVal("BMO:", "BMO/", BMO));								// NON-REQUIRED
			msg.append(GetVal("BNM:", "BNM/", BNM));								// NON-REQUIRED
			msg.append(GetVal("HPT:", "HPT/", HPT));								// NON-REQUIRED
		} else if ( SubDialogID == 0 ){											// QUERY BOAT (QB)
			// The SOS branch sends numbered tags (47, 13, 32, 33, 55, 56) after a "Q." header; the
			// other branch sends the NCIC.QB form.
			if ( GetVal( "", BoatSOS, "" ).length() > 0 ){	// Search on SOS hull location
				msg.append(GetValReq("ORI:", "Q.", 	Ori ));
				msg.append(GetValReq("47:", "47:", 	BoatSOS ));
				msg.append(GetVal("REG:", "13:", 	DocNumber));							// NON-REQUIRED
				msg.append(GetVal("BHN:", "32:", 	HullSerialNumber));							// NON-REQUIRED
				// Year, then "/", then make and manufacturer, go out as one 33: segment.
				msg.append(GetVal3("BYR:", "33:",
						ModelYear, "/",
						BoatMake, 	Manufacturer));
				msg.append(GetValReq("55:", "55:", 	Operator));
				// Requester and Agency form one field: Agency follows Requester after a "/".
				msg.append(GetValReq("56:", "56:", 	Requester, ""));
				msg.append(GetValReq("-56:", "/", 	Agency));
			} else {
				msg.append(GetValReq("ORI:", "NCIC.QB.", 	Ori ));
				msg.append(GetVal("REG:", "REG/", DocNumber));
				msg.append(GetVal("NIC:", "NIC/", NIC));							// NON-REQUIRED
				msg.append(GetVal("BHN:", "BHN/", HullSerialNumber));					// NON-REQUIRED
				msg.append(GetVal("OAN:", "OAN/", OAN));								// NON-REQUIRED

				if ( NCIC2000 ){
					msg.append(GetVal("IND:", "IND/", IND));								// NON-REQUIRED
					msg.append(GetVal("RSH:", "RSH/", RSH));								// NON-REQUIRED
				}
				msg.append(GetValReq("OPR:", "OPR/", 	Operator));
				msg.append(GetValReq("FOR:", "FOR/", 	Requester, ""));
				msg.append(GetValReq("-FOR:", "/", 		Agency));
			}
		} else if ( SubDialogID == 9 ){											// MODIFY BOAT (MB)
			// Modify sends the locators (NIC and the original BHN, REG and OCA) before any of the
			// new values.
			msg.append(GetValReq("ORI:", "NCIC.MB.", Ori ));
			msg.append(GetVal("NIC:", "NIC/", NIC));
			msg.append(GetVal("-BHN:", "BHN/", OrigHullSerialNumber));
			msg.append(GetVal("-REG:", "REG/", OrigDocNumber));
			msg.append(GetVal("-OCA:", "OCA/", OrigOCA));

			msg.append(GetVal("REG:", "REG/", DocNumber));
			msg.append(GetVal("RES:", "RES/", DocState));
			msg.append(GetVal("REY:", "REY/", DocYrExpires));
			msg.append(GetVal("HUL:", "HUL/", OuterHullMaterials));
			msg.append(GetVal("PRO:", "PRO/", Propulsion));
			msg.append(GetVal("BYR:", "BYR/", ModelYear));
			msg.append(GetVal2("BMA:", "BMA/", BoatMake, "", Manufacturer));
			msg.append(GetVal("BTY:", "BTY/", BoatType));
			msg.append(GetVal("BLE:", "BLE/", OverallLength));

			// Same color rule as enter; the extra "." is passed to GetVal2, and a trailing "/." is
			// again cut to ".".
			String theBoatColor = GetVal2("BCO:", "BCO/", BoatColor, "/", BoatColor2, ".");
			if ( BoatColor2.IsEmpty() )		theBoatColor = theBoatColor.replace( "/.", "." );
			msg.append( theBoatColor );

			msg.append(GetDATE("-DOT:", "DOT/", DateStolenyy, "", DateStolenmm, DateStolendd));
			if ( NCIC2000 ){
				msg.append(GetVal("VLN:", "VLN/", 		VLN));
				msg.append(GetVal("LKI:", "LKI/", 		LKI));
				msg.append(GetVal("LKA:", "LKA/", 		LKA));
				msg.append(GetVal("MIS:", "MIS/", 		MIS));
				msg.append(GetVal("NOA:", "NOA/", 		NOA));
				msg.append(GetVal("VOD:", "VOD/", 		VOD));
				msg.append(GetVal("CGD:", "CGD/", 		CGD));
				msg.append(GetVal("HPT:", "HPT/", 		HPT));
				msg.append(GetVal("HSP:", "HSP/", 		HSP));
				msg.append(GetVal("BMO:", "BMO/", 		BMO));
				msg.append(GetVal("BNM:", "BNM/", 		BNM));
				msg.append(GetVal("IMN:", "IMN/", 		IMN));
				msg.append(GetVal("IMT:", "IMT/", 		IMT));
			}else{
				msg.append(GetVal("MIS:", "MIS/", 		Miscellaneous));
			}
			msg.append(GetVal("OAN:", "OAN/", 		OAN));
			// The new BHN and OCA come last, after OAN, not next to the locators they replace.
			msg.append(GetVal("BHN:", "BHN/", 		HullSerialNumber));
			msg.append(GetVal("OCA:", "OCA/", 		OCA));
		}else if ( SubDialogID == 11 ){	// CANCEL BOAT (CB)
			msg.append(GetValReq("ORI:", "NCIC.CB.",		Ori ));
			msg.append(GetVal("NIC:", "NIC/", NIC));
			msg.append(GetVal("REG:", "REG/", DocNumber));
			msg.append(GetVal("BHN:", "BHN/",	HullSerialNumber));
			// Cancel puts the recovery date inside the OCA segment, after a ".". The date is built
			// with an empty prefix and the same year, month, day order.
			msg.append(
					GetValReq("OCA:", "OCA/", 	OCA, "." +
					GetDATE(
						"-DOT:", "", DateOfRecoveryy, "", DateOfRecoverymm, DateOfRecoverydd, "")));
		}

		return msg.toString();
	}

	// ----------------------------------------------------------------------------------

    public static String GetMenuName(){
        // Title text is looked up by CLASS, so LNformTitles must hold an entry for "LNBOAT".
        return( LNformTitles.GetMenuName(CLASS) );
    }

    // ----------------------------------------------------------------------------------

    public static String[] GetTitles(){
        return( LNformTitles.GetTitles(CLASS) );
    }

    // ----------------------------------------------------------------------------------
	/**
	 * Preload any fields that are populated by the selection (like BOAT to LISTS, etc.)
	 */
 	protected void PreloadFields(){
	}

    // ---------------------------------------------------------------------------

    public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title,Integer subDialog,MCLANG mc){
        // otherMenu stays -1 when the sub-dialog belongs to this class; any other value is the
        // index to use in the dialog that handles it.
        WINMGR     	dlg = null;
        int         SubDialog = subDialog.intValue();
        int			otherMenu = -1;

		// map submenus handled by other dialogs to their sub-dialog index there
        if( SubDialog == 2 )  	otherMenu = 11;			// LB
        else if( SubDialog == 3 )  	otherMenu = 12;			// LP
        else if( SubDialog == 4 )  	otherMenu = 13;			// LBP
        else if( SubDialog == 1 )  	otherMenu = 0;			// QUERY_PART
        else if( SubDialog == 7 )  	otherMenu = 1;			// ENTER_PART
        else if( SubDialog == 8 )  	otherMenu = 2;			// ENTER_ADDON
        else if( SubDialog == 10 ) 	otherMenu = 3;			// MODIFY_PART
        else if( SubDialog == 12 ) 	otherMenu = 4;			// CLEAR_PART
        else if( SubDialog == 13 ) 	otherMenu = 5;			// CLEAR_ADDON

       // Locate menus 2, 3 and 4 map to 11, 12 and 13 in LNLOCATE. The part and add-on menus map
       // to 0 to 5 in LNPARTS.
       if( otherMenu != -1 ){
        	Integer theItem = new Integer( otherMenu );
        	if ( SubDialog == 2 || SubDialog == 3 || SubDialog == 4 ){
        		dlg = LNLOCATE.ShowDialog(config, leinwin, helper, title, theItem, mc);
        	}else{
        		dlg = LNPARTS.ShowDialog(config, leinwin, helper, title, theItem, mc);
        	}

        }else{
        	// Only here is an LNBOAT created, and Display is called on it before it is returned.
        	dlg = new LNBOAT( config, leinwin, helper, title, SubDialog, mc);
        	dlg.Display();
        }
		// Returns the window from whichever class handled the sub-dialog.
		return( dlg );
    }

}
