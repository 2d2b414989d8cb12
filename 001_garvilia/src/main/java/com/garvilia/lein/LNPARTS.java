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

/**
 * <p>Title: LNPARTS</p>
 * <p>Description: Parts Forms</p>
 */


public class LNPARTS
    extends COMLEIN
{

  //////////////////////////////////////////////////////////////////////////////
  // +++  Define the needed Text Fields/Controls
  //////////////////////////////////////////////////////////////////////////////

  private TEXTFIELD BHN;
  private TEXTFIELD DateOfTheftmm;
  private TEXTFIELD DateOfTheftdd;
  private TEXTFIELD DateOfTheftyy;
  private TEXTFIELD DateOfRecoverymm;
  private TEXTFIELD DateOfRecoverydd;
  private TEXTFIELD DateOfRecoveryyy;
  private TEXTFIELD EnginePower;
  private TEXTFIELD Miscellaneous;
  private TEXTFIELD NCICEntryNumber;
  private TEXTFIELD OCA;
  private TEXTFIELD OAN;
  private TEXTFIELD OrigOCA;
  private TEXTFIELD OrigSerialNumber;
  private TEXTFIELD REG;
  private TEXTFIELD SerialNumber;
  private TEXTFIELD VehicleYear;

  //////////////////////////////////////////////////////////////////////////////
  // +++  Define the Menu and sub menu constants
  //////////////////////////////////////////////////////////////////////////////

  public final static int QUERY_PART = 0;
  /**
   * These values index FORMS, REQUIRED and CONDITIONAL, and arrive as the sub-dialog number in
   * ShowDialog.
   */
  public final static int ENTER_PART = 1;
  public final static int ENTER_ADDON = 2;
  public final static int MODIFY_PART = 3;
  public final static int CLEAR_PART = 4;
  public final static int CLEAR_ADDON = 5;

  // Menu name
  private final static String NAME = "Parts";

  // Form Titles
  private final static String FORMS[] =
      {"Query Part", "Enter Part", "Enter Boat Add-on Part",
			"Modify Part", "Cancel Part", "Cancel Boat Add-on Part"
  };

  // Required/Conditional Fields
  private final static String REQUIRED[] = {
      "32:1,", "SER:1,CAT:2,DOT:1,OCA:1,MIS:1,BRA:2,",
			"OCA:1,EBP:1,CAT:1,BRA:1,", "NIC:1,OCA:2,",
      "NIC:1,OCA:1,-DOT:1,", "NIC:1,OCA:1,-DOT:1,"};

  /**
   * Parallel to REQUIRED and FORMS. Each is indexed by the sub-dialog constants 0 to 5, so all
   * three must keep six entries in the same order. Each entry is a comma-terminated list of the
   * same tags given to the controls in AddControls.
   */
  private final static String CONDITIONAL[] = {
      "32:1,", "SER:1,CAT:1,DOT:1,OCA:1,MIS:1,BRA:1,",
			"NIC:1,REG:1,BHN:1,,SER:1,OAN:1,", "SER:2,OCA:2,",
      "SER:1,OCA:1,-DOT:1,", "SER:1,OCA:1,-DOT:1,"};

  // Internal vars to keep track of particular menu/submenu selected
  private int SubDialogID;

  //////////////////////////////////////////////////////////////////////////////
  // +++  Define choices that need to be created
  //////////////////////////////////////////////////////////////////////////////

  // Choice list boxes
	private CHOICE AddOnPart;

  // CMB Lists
  private LNCOMBO BoatCategory;
  private LNCOMBO VehicleCategory;


	// Date pickers

    protected JDatePickerImpl DateOfTheftPicker;
    protected JDatePickerImpl DateOfRecoveryPicker;


  //////////////////////////////////////////////////////////////////////////////
  // +++  Class Constructor
  //////////////////////////////////////////////////////////////////////////////

  private LNPARTS(CONFIG param,
                  WINMGR Parent, FORMHELPER Helper, String Header,
                  int SBDialog, MCLANG mc)
  {
    super(param, Parent, Helper, Header, SBDialog, mc);
  }

  //////////////////////////////////////////////////////////////////////////////
  // +++  AddControls()
  //
  //  This is where the actual visual elements of the dialog are created.
  //  Keep in mind that the base class takes care of building a vector of
  //  labels, text fields, and option boxes so they can be automatically
  //  set/cleared and read when the OK button is hit.
  //
  //////////////////////////////////////////////////////////////////////////////
  protected void AddControls()
  {
    String temp = "";

    // Figure out which sub-dialog we are creating
    SubDialogID = GetSubDialog();
    // Load the correct set of standard controls the parts sectiion
    if (SubDialogID == QUERY_PART)
    {
      // Query dialogs load the "Q" control set and the NCIC forms load sets whose names match the
      // ORI prefixes built in GenerateString.
      LoadStandardControls("Q", 15);
    }
    else if (SubDialogID == ENTER_PART)
    {
      LoadStandardControls("NCIC.EP", 9, true);
    }
    else if (SubDialogID == ENTER_ADDON)
    {
      LoadStandardControls("NCIC.EBP", 9, true);
    }
    else if (SubDialogID == CLEAR_PART)
    {
      LoadStandardControls("NCIC.CP", 9, true);
    }
    else if (SubDialogID == CLEAR_ADDON)
    {
      LoadStandardControls("NCIC.XBP", 9, true);
    }
    else if (SubDialogID == MODIFY_PART)
    {
      LoadStandardControls("NCIC.MP", 9, true);
    }

    // Prepare for the left and Right column of fields
    CONTAINER Top = GetTop();
		CONTAINER LeftCol = Top.AddContainer();
    // left indent for option box fields
    Top.Indent(10);
    Top.AddContainer();

		// All per-form fields go into the left column. Every form closes it with EndColumn below.
		StartColumn(LeftCol);

		// Generate the controls that are specific to the dialogs
		if (SubDialogID == ENTER_PART ||
        SubDialogID == MODIFY_PART ||
        SubDialogID == ENTER_ADDON)
		{

			if (SubDialogID == ENTER_ADDON)
			{
				AddLeinControlLine(LeftCol, "Boat Add-On Part Number:", "EBP:", AddOnPart);
				AddLeinControl(LeftCol, "NCIC Entry Number:", "NIC:", NCICEntryNumber);
				// REG and BHN are offered only in NCIC2000 mode, matching GenerateString, which
				// sends them only then.
				if (NCIC2000)
				{
					AppendControl(LeftCol, "or ", "REG:", REG);
					AppendControl(LeftCol, "or ", "BHN:", BHN);
				}
                LeftCol.NextLine();
				AddLeinControlLine(LeftCol, "OCA:", "OCA:1", OCA);
				AddLeinControl(LeftCol, "Serial Number:", "SER:", SerialNumber);
				AppendControl(LeftCol, "or ", "OAN:", OAN);
			  LeftCol.NextLine();
                AddLeinControlLine(LeftCol, "Boat Brand:", "BRA:1", BoatBrand);
                AddLeinControlLine(LeftCol, "Category:", "CAT:", BoatCategory);
			}
			else if (SubDialogID == ENTER_PART)
			{
				AddLeinControlLine(LeftCol, "Serial Number:", "SER:", SerialNumber);
				AddLeinControl(LeftCol, "Boat Part  Brand:", "BRA:", BoatBrand);
				AppendControl(LeftCol, "Boat Part Category:", "CAT:", BoatCategory);
			  LeftCol.NextLine();
				AddLeinControl(LeftCol, "Vehicle Part Brand:", "BRA:2", VehicleBrand);
				AppendControl(LeftCol, "Vehicle Part Category:", "CAT:2", VehicleCategory);
			  LeftCol.NextLine();
				AddLeinControlLine(LeftCol, "OAN:", "OAN:", OAN);
				AddDate(LeftCol, "Date of Theft:", "DOT:",
			          DateOfTheftmm, "(mm)", "-DOT:d1", DateOfTheftdd, "(dd)", "-DOT:y1",
                          DateOfTheftyy, "(ccyy)", DateOfTheftPicker);
    		    AddLeinControlLine(LeftCol, "OCA:", "OCA:1", OCA);
		    }
		    else if (SubDialogID == MODIFY_PART)
		    {
		      AddLeinControlLine(LeftCol, "Orig Serial Number:", "SER:2", OrigSerialNumber);
		      AddLeinControlLine(LeftCol, "NCIC Entry Number:", "NIC:", NCICEntryNumber);
		      AddLeinControlLine(LeftCol, "Orig OCA:", "OCA:2", OrigOCA);
			    // The extra spacing and the label column separate the fields that identify the
			    // record from the fields being changed.
			    LeftCol.NextLine(10);
					EndColumn(LeftCol);
		      StartColumn(LeftCol);
		      AddLabel(LeftCol, "________ Fields to Modify _______________________");
				  LeftCol.NextLine();
					EndColumn(LeftCol);
					StartColumn(LeftCol);
		      AddLeinControlLine(LeftCol, "Serial Number:", "SER:1", SerialNumber);
		      AddLeinControl(LeftCol, "Boat Part  Brand:", "BRA:", BoatBrand);
		      AppendControl(LeftCol, "Boat Part Category:", "CAT:", BoatCategory);
				  LeftCol.NextLine();
		      AddLeinControl(LeftCol, "Vehicle Part Brand:", "BRA:2", VehicleBrand);
		      AppendControl(LeftCol, "Vehicle Part Category:", "CAT:2", VehicleCategory);
				  LeftCol.NextLine();
                AddLeinControlLine(LeftCol, "OAN:", "OAN:", OAN);
		      AddDate(LeftCol, "Date of Theft:", "DOT:",
        	        DateOfTheftmm, "(mm)", "-DOT:d1", DateOfTheftdd,
          	      "(dd)", "-DOT:y1", DateOfTheftyy, "(ccyy)", DateOfTheftPicker);
          AddLeinControlLine(LeftCol, "OCA:", "OCA:1", OCA);
				}

			  // 2000 Fields
			  if (NCIC2000 && SubDialogID != ENTER_ADDON)
			  {
          AddLeinControlLine(LeftCol, "Linkage Agency Identifier", "LKI:", LKI);
          AddLeinControlLine(LeftCol, "Linkage Case Number", "LKA:", LKA);
			  }
        AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", Miscellaneous);

			  if (NCIC2000 && SubDialogID != ENTER_ADDON)
          AddLeinControlLine(LeftCol, "Notify Originating Agency", "NOA:", NOA);

			  AddLeinControlLine(LeftCol, "Engine Power:", "EPD:", EnginePower);
			  // Vehicle year is left off the add-on form, which carries boat data only.
			  if (SubDialogID != ENTER_ADDON)
          AddLeinControl(LeftCol, "Vehicle Year:", "VYR:", VehicleYear );
      EndColumn(LeftCol);
      Top.NextLine();

		}

		// Query Part
    if (SubDialogID == QUERY_PART )
    {
	    // The query form uses numeric tags 32: and 30: rather than SER: and NIC:, and the serial
	    // field also accepts an OAN. This matches the "32:1," entry that requires it.
	    AddLeinControlLine(LeftCol, "Serial Number/OAN:", "32:", SerialNumber);
			AddLeinControlLine(LeftCol, "NCIC Entry Number:", "30:", NCICEntryNumber);
			AddLabel(Top, "Alternative to SER: OAN");
		}

    // Cancel/Clear
    if  (SubDialogID == CLEAR_PART  || SubDialogID == CLEAR_ADDON )
		{
			if (SubDialogID == CLEAR_ADDON)
				AddLeinControlLine(LeftCol, "Boat Add-On Part Number:", "EBP:", AddOnPart);
			AddLeinControlLine(LeftCol, "OCA:", "OCA:", OCA);
			// The recovery date reuses the "-DOT:" tags, so the "-DOT:1" entries in REQUIRED and
			// CONDITIONAL apply to it on the cancel forms.
			AddDate(LeftCol, "Date of Recovery:", "-DOT:",
			  DateOfRecoverymm, "(mm)", "-DOT:d1", DateOfRecoverydd,
        "(dd)", "-DOT:y1", DateOfRecoveryyy, "(ccyy)", DateOfRecoveryPicker);
			LeftCol.NextLine(10);
			EndColumn(LeftCol);
		  StartColumn(LeftCol);
			AddLabel(LeftCol, "________ Cancel by one of the following ________");
			LeftCol.NextLine();
			EndColumn(LeftCol);
		  StartColumn(LeftCol);
			AddLeinControlLine(LeftCol, "NCIC Entry Number:", "NIC:", NCICEntryNumber);
			AddLeinControlLine(LeftCol, "Serial Number:", "SER:", SerialNumber);
		}

    EndColumn(LeftCol);

    // Get the proper required fields list
    SetRequiredFields(REQUIRED[SubDialog]);
    // In NCIC2000 mode the conditional list is also applied here. IsDlgValid later sets both lists
    // for enter, modify and cancel forms whatever the mode.
    if (NCIC2000)
      SetRequiredFieldsOptions(CONDITIONAL[SubDialog]);
  }

  //////////////////////////////////////////////////////////////////////////////
  // +++ BtnOK()
  //
  //  In this class, we override the BTNOK button so that the query header
  //  message shows the serial number (or the OAN when no serial is given).
  //
  //////////////////////////////////////////////////////////////////////////////
  public void BtnOK()
  {
    String temp = "";
    // 0 is QUERY_PART. An empty serial number falls back to the OAN, and if both are empty the
    // header is just "Q.32:".
    if (SubDialogID == 0)
    {
      if (SerialNumber.getText().length() > 0)
        temp = SerialNumber.getText();
      else
        temp = OAN.getText();
      SetHeaderLabel("Q.32:" + temp);
    }
    // The header is set before the base handler runs, so the query goes out with it.
    super.BtnOK();
  }

  //////////////////////////////////////////////////////////////////////////////
  // +++  CreateControls()
  //
  //  This is where the text fields, combo boxes, and options boxes are
  //  instantiated.  They are sized here as well (number of columns)
  //
  //  Once they are instantiated and sized, use AddLeinControl() in the
  //  AddControls() method to put the control on the screen.
  //
  //////////////////////////////////////////////////////////////////////////////
  protected void CreateControls()
  {

    BHN = CreateLeinText(10, 20);
    // Date parts take two, two and four characters, matching the (mm), (dd) and (ccyy) labels.
    DateOfTheftmm = CreateLeinText(2, 2);
    DateOfTheftdd = CreateLeinText(2, 2);
    DateOfTheftyy = CreateLeinText(4, 4);
    DateOfRecoverymm = CreateLeinText(2, 2);
    DateOfRecoverydd = CreateLeinText(2, 2);
    DateOfRecoveryyy = CreateLeinText(4, 4);
    EnginePower = CreateLeinText(10, 5);
    Miscellaneous = CreateLeinText(42, 200);
    NCICEntryNumber = CreateLeinText(10, 10);
    OAN = CreateLeinText(10, 20);
    OCA = CreateLeinText(20, 20);
    OrigOCA = CreateLeinText(20, 20);
    OrigSerialNumber = CreateLeinText(10, 20);
    REG = CreateLeinText(8, 8);
    SerialNumber = CreateLeinText(10, 20);
    VehicleYear = CreateLeinText(4, 4);

		// Each picker receives the same month, day and year fields that GenerateString reads, so
		// typed and picked dates reach the message through those fields.
		DateOfTheftPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, DateOfTheftmm, DateOfTheftmm, DateOfTheftdd, DateOfTheftyy, ShowDatePicker, MC);
				DateOfRecoveryPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, DateOfRecoverymm, DateOfRecoverymm, DateOfRecoverydd, DateOfRecoveryyy, ShowDatePicker, MC);

    // Drop down lists
		AddOnPart = new CHOICE();
    BoatCategory = CreateLeinCombo(2, 2);
    VehicleCategory = CreateLeinCombo(2, 2);

    BoatBrand = CreateLeinTextPop(3, 3, "boatmake.txt");
    VehicleBrand = CreateLeinTextPop(4, 4, "multiple_make33.txt");
  }

  //////////////////////////////////////////////////////////////////////////////
  // +++  FillLists()
  //
  //  Use this method to set up the lists/drop down boxes.  Items are
  //  either added here directly or read in from a file.  This method is
  //  called after the controls are created and before they are displayed
  //  on the dialog box.
  //
  //////////////////////////////////////////////////////////////////////////////
  protected void FillLists()
  {
    // obtain the current selection from the menu
    SubDialogID = GetSubDialog();

		if (SubDialogID == CLEAR_ADDON)
		{
      // The add-on part number is limited to 1 through 7. Selecting the first item means EBP
      // always has a value.
      AddOnPart.add("1");
      AddOnPart.add("2");
      AddOnPart.add("3");
      AddOnPart.add("4");
      AddOnPart.add("5");
      AddOnPart.add("6");
      AddOnPart.add("7");
      AddOnPart.select(0);
		}
		else  if (SubDialogID == ENTER_ADDON)
		{
      AddOnPart.add("1");
      AddOnPart.add("2");
      AddOnPart.add("3");
      AddOnPart.add("4");
      AddOnPart.add("5");
      AddOnPart.add("6");
      AddOnPart.add("7");
      AddOnPart.select(0);
      // Only boat categories are loaded here, because the add-on form shows boat fields alone.
      LoadChoiceControl("boatcat.txt", BoatCategory);

		}

    // Load the parts file
    else if (SubDialogID == ENTER_PART  || SubDialogID == MODIFY_PART)
    {
      // Both category lists are filled, because enter and modify show boat and vehicle fields side
      // by side.
      LoadChoiceControl("partcat.txt", VehicleCategory);
      LoadChoiceControl("boatcat.txt", BoatCategory);
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  // +++  GenerateString()
  //
  //  Think of this as the "send button".  The values of the controls are
  //  converted into the message string here, using GetVal() and the
  //  related helpers.
  //
  //////////////////////////////////////////////////////////////////////////////
  protected String GenerateString()
  {
    String temp = "";
    String temp2 = "";
    StringBuffer msg = new StringBuffer();

    // Build the message string based on the SubDialog
    if (SubDialogID == ENTER_PART )
    {
      msg.append(GetValReq("ORI:", "NCIC.EP.", Ori));
	    msg.append(GetValReq("SER:", "", SerialNumber));
      // The boat pair wins when both brands are filled. The vehicle pair is sent only when no boat
      // brand is given.
      if (BoatBrand.IsEmpty())
		  {
        msg.append(GetValReq("BRA:2", "", VehicleBrand, 4));
        msg.append(GetValReq("CAT:2", "", VehicleCategory));
		  }
		  else
		  {
        msg.append(GetValReq("BRA:", "", BoatBrand));
        msg.append(GetValReq("CAT:", "", BoatCategory));
		  }
		  msg.append(GetValReq("OAN:", "", OAN));
		  // The theft date is assembled from the three separate fields, year first.
		  msg.append(GetDATEReq("DOT:", "", DateOfTheftyy, "", DateOfTheftmm, DateOfTheftdd));
    	msg.append(GetValReq("OCA:", "", OCA));
      if (NCIC2000)
      {
        msg.append(GetValReq("LKI:", "", LKI));
        msg.append(GetValReq("LKA:", "", LKA));
      }
		  msg.append(GetValReq("MIS:", "", Miscellaneous));
      if (NCIC2000)
        msg.append(GetValReq("NOA:", "", NOA));
			msg.append(GetValReq("EPD:", "", EnginePower));
			msg.append(GetValReq("VYR:", "", VehicleYear));
    }
		else if (SubDialogID == ENTER_ADDON)
		{
			// Add-on messages lead with the part number carrying the form prefix, so ORI follows
			// without one. This is unlike the other forms, where ORI carries the prefix.
			msg.append(GetValReq("EBP:", "NCIC.EBP", AddOnPart));
			msg.append(GetValReq("ORI:", "", Ori));
      msg.append(GetVal("NIC:", "NIC/", NCICEntryNumber));
      if (NCIC2000)
      {
        msg.append(GetVal("REG:", "REG/", REG));
        msg.append(GetVal("BHN:", "BHN/", BHN));
      }
    	msg.append(GetValReq("OCA:", "OCA/", OCA));
      msg.append(GetValReq("SER:", "", SerialNumber));
      msg.append(GetValReq("BRA:", "", BoatBrand));
      msg.append(GetValReq("CAT:", "", BoatCategory));
      msg.append(GetValReq("OAN:", "", OAN));
		  msg.append(GetValReq("MIS:", "", Miscellaneous));
			msg.append(GetValReq("EPD:", "", EnginePower));
		}
    else if (SubDialogID == QUERY_PART)
    {
      msg.append(GetValReq("ORI:", "Q ", Ori));
      msg.append(GetVal("32:", SerialNumber));
      msg.append(GetVal("30:", NCICEntryNumber));
      msg.append(GetValReq("55:", Operator));
      msg.append(GetVal2Req("56:", Requester, "/", Agency));
    }
    else if (SubDialogID == MODIFY_PART)
    {
      msg.append(GetValReq("ORI:", "NCIC.MP.", Ori));
      // Every modify field is optional and labelled. The original serial number, original OCA and
      // NIC identify the record, and the remaining fields carry the new values; empty ones are
      // left out.
      msg.append(GetVal("NIC:", "NIC/", NCICEntryNumber));
      msg.append(GetVal("SER:2", "SER/", OrigSerialNumber));
      msg.append(GetVal("OCA:2", "OCA/", OrigOCA));
      msg.append(GetVal("SER:", "SER/", SerialNumber));
      msg.append(GetVal("OCA:", "OCA/", OCA));
      msg.append(GetVal("BRA:2", "BRA/", VehicleBrand, 4));
      msg.append(GetVal("CAT:2", "CAT/", VehicleCategory));
      msg.append(GetVal("BRA:", "BRA/", BoatBrand));
      msg.append(GetVal("CAT:", "CAT/", BoatCategory));
      msg.append(GetVal("OAN:", "OAN/", OAN));
		  msg.append(GetDATE("DOT:", "DOT/", DateOfTheftyy, "", DateOfTheftmm, DateOfTheftdd));
      if (NCIC2000)
      {
        msg.append(GetVal("LKI:", "LKI/", LKI));
        msg.append(GetVal("LKA:", "LKA/", LKA));
      }
      msg.append(GetVal("MIS:", "MIS/", Miscellaneous));
      if (NCIC2000)
        msg.append(GetVal("NOA:", "NOA/", NOA));
			msg.append(GetVal("EPD:", "EPD/", EnginePower));
			msg.append(GetVal("VYR:", "VYR/", VehicleYear));
    }
    else if (SubDialogID == CLEAR_PART)
    {
      msg.append(GetValReq("ORI:", "NCIC.CP.", Ori));
      msg.append(GetVal("SER:", "SER/", SerialNumber));
      msg.append(GetVal("NIC:", "NIC/", NCICEntryNumber));
      msg.append(GetValReq("OCA:", "OCA/", OCA));
      // The recovery date is sent under "-DOT:", in year, month, day order.
      msg.append(GetDATEReq("-DOT:", "", DateOfRecoveryyy, "", DateOfRecoverymm, DateOfRecoverydd));
    }
    else if (SubDialogID == CLEAR_ADDON)
    {
			msg.append(GetValReq("EBP:", "NCIC.XBP", AddOnPart));
			msg.append(GetValReq("ORI:", "", Ori));
      msg.append(GetVal("SER:", "SER/", SerialNumber));
      msg.append(GetVal("NIC:", "NIC/", NCICEntryNumber));
      msg.append(GetValReq("OCA:", "OCA/", OCA));
      msg.append(GetDATEReq("-DOT:", "", DateOfRecoveryyy, "", DateOfRecoverymm, DateOfRecoverydd));
    }
    return msg.toString();
  }
  //////////////////////////////////////////////////////////////////////////////
  // +++  PreloadFields()
  //
  //  You can use this method to set the default field information based on
  //  the contents of other dialog boxes that might have been filled out
  //  previously.
  //
  //////////////////////////////////////////////////////////////////////////////
  protected void PreloadFields()
  {
  }

  //////////////////////////////////////////////////////////////////////////////
  // +++ RequiredFieldsHelper
  //
  //  Allows the specification of which set of fields should be required
  //  and which are conditional at runtime
  //
  //////////////////////////////////////////////////////////////////////////////
  protected void SetAsRequired()
  {
    // When the entry is empty the current required set is left as it was.
    if (REQUIRED[SubDialog].length() > 0)
    {
      SetRequiredFields(REQUIRED[SubDialog]);
      SetRequiredFieldsOptions(CONDITIONAL[SubDialog]);
    }
  }

  /**
   * Swaps the roles of the two lists. For a cancel form this turns "SER:1,OCA:1,-DOT:1," into the
   * required set, so a serial number can stand in for the NCIC entry number.
   */
  protected void SetAltAsRequired()
  {
    if (CONDITIONAL[SubDialog].length() > 0)
    {
      SetRequiredFields(CONDITIONAL[SubDialog]);
      SetRequiredFieldsOptions(REQUIRED[SubDialog]);
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  // +++ IsDlgValid()
  //
  //  This is called before the OK button sends the data.  If you want
  //  to check to see if the dialog is valid, override this method
  //
  //////////////////////////////////////////////////////////////////////////////
  protected boolean IsDlgValid()
  {
    // Picks which list counts as required before the base check runs. With a vehicle brand given,
    // REQUIRED applies ("SER:1,CAT:2,...,BRA:2,"), so the vehicle brand and category are needed.
    // Otherwise CONDITIONAL applies ("CAT:1,...,BRA:1,"), so the boat pair is needed instead.
    if ( SubDialogID == ENTER_PART)
    {
      // Verify that the brand and category fields are filled out, or
      // the alternate brand and category field
      // Basically should never pass validation without one or the other
      if (VehicleBrand.IsEmpty() == false)
        SetAsRequired();
      else
        SetAltAsRequired();
    }
    else if (SubDialogID == CLEAR_PART || SubDialogID == CLEAR_ADDON)
      // At a minimum its either the NCIC entry number or the serial number
      if (SerialNumber.IsEmpty())
        SetAsRequired();
      else
        SetAltAsRequired();
    else if (SubDialogID == MODIFY_PART)
      // At a minimum its either the NCIC entry number or the orig serial number
      if (OrigSerialNumber.IsEmpty() )
        SetAsRequired();
      else
        SetAltAsRequired();
    // Must come after the required set is chosen above, because the base validation reads
    // whichever list was set last.
    return super.IsDlgValid();
  }

  //////////////////////////////////////////////////////////////////////////////
  // +++ Required Methods
  //
  //  Use the following methods to define the name of the dialog box that
  //  will appear on the tabbed pane of the keyboard and the actual tab names.
  //
  //  All the form tiles listed here will be used in the order they appear
  //
  //////////////////////////////////////////////////////////////////////////////
  public static String GetMenuName()
  {
    return NAME;
  }
  public static String[] GetTitles()
  {
    return FORMS;
  }

  //////////////////////////////////////////////////////////////////////////////
  // +++  ShowDialog()
  //
  //  Creates and displays the dialog for the selected form
  //
  //////////////////////////////////////////////////////////////////////////////
  public static WINMGR ShowDialog(CONFIG param,
                                  WINMGR Parent, FORMHELPER Helper, String Header,
                                  Integer Value, MCLANG mc)
  {
    // A null Value throws NullPointerException on unboxing.
    int SubDialog = Value.intValue();
    // The constructor is private, so every dialog of this menu is created through this method.
    LNPARTS dlg = new LNPARTS(param, Parent, Helper, Header, SubDialog, mc);
    dlg.Display();
    return dlg;
  }

}
