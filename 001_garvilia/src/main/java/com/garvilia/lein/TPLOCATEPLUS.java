/*
 * Builds a four-variant search form and turns its entries into one query string. The variant is
 * chosen at construction by the SubDialog index: PERSON, PROPERTY, VESSEL or CIVIL. CreateControls
 * assigns the text fields and combos, and AddControls and GenerateString then read them, so it has
 * to run before either of them. GenerateString writes a header, then "~"-delimited key/value
 * pairs, and ends with the operator pair (-55:) and the requester/agency pair (-56:).
 * SetDestinations sends the result only to LocatePLUS and turns host submission off.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LABEL;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;

public class TPLOCATEPLUS extends COMLEIN
{
    // Constants
    private static final String CLASS = "TPLOCATEPLUS";
    /**
     * Sub-dialog indexes. They select the branch in AddControls and GenerateString and are used to
     * index SDHeader and REQUIRED, so any value outside 0..3 makes AddControls throw at the
     * REQUIRED lookup.
     */
    public static final int PERSON = 0;
    public static final int PROPERTY = 1;
    public static final int VESSEL = 2;
    public static final int CIVIL = 3;

    /**
     * Message headers indexed by sub-dialog. GenerateString uses them for PROPERTY (LA), VESSEL
     * (LVSL) and CIVIL (LC), while PERSON picks LS, LP or LN itself.
     */
    private static final String[] SDHeader = { "L", "LA", "LVSL", "LC" };
    private static final int[] StandardFields = { 14, 14, 14, 14 };
    /**
     * Required-field spec handed to SetRequiredFields for each sub-dialog index; all four entries
     * are identical, so every variant requires the same fields.
     */
    private static final String[] REQUIRED = { "ORI:1,55:1,56:1,-56:1,",
            "ORI:1,55:1,56:1,-56:1,", "ORI:1,55:1,56:1,-56:1,",
            "ORI:1,55:1,56:1,-56:1," };

    // Controls

    private TEXTFIELD Address;
    private TEXTFIELD CallSign;
    private TEXTFIELD City;
    private TEXTFIELD Company;
    private TEXTFIELD FirstName;
    private TEXTFIELD LastName;
    /**
     * In the VESSEL variant this control also holds the vessel name, which is sent under -NAM:.
     */
    private TEXTFIELD MiddleName;
    private TEXTFIELD PhoneNumber;
    private TEXTFIELD PlateNumber;
    private TEXTFIELD SSN;
    private TEXTFIELD VIN;

    private LNCOMBO PlateState;
    private LNCOMBO State;

    private LNTEXTPOP Zip;
    
    /**
     * Kept so that SetDestinations can reach the helper's TransportInfo.
     */
    FORMHELPER Helper;

   //-------------------------------------------------------------- TPLOCATEPLUS
    private TPLOCATEPLUS(CONFIG config, WINMGR win, FORMHELPER helper, 
            String title,
            int subDialog,
            MCLANG mc)
    {
        // The constructor is private, so callers can only open this form through ShowDialog.
        super(config, win, helper, title, subDialog, mc);
        Helper = helper;
    } // end TPLOCATEPLUS(CONFIG config, WINMGR win, FORMHELPER helper, String title,int subDialog,MCLANG mc)


    //-------------------------------------------------------------- AddControls
     @Override
     protected void AddControls()
    {

        LoadStandardControls("LOCATEPLUS", 15);

        // Open the main column

        CONTAINER Top = GetTop();
        
        // Every variant lays out into this one container, with one StartColumn/EndColumn block per
        // section.
        CONTAINER MainCol = Top.AddContainer();
        
        Top.NextLine();
        
        // PERSON offers three alternative searches (SSN, phone, name/address), labelled "-or-".
        // GenerateString sends only the first non-empty one, in that order.
        if ( SubDialog == PERSON )
        {
            // SSN Search Section

            StartColumn(MainCol);

            LABEL SSNLabel = AddLabel(MainCol, "SSN Information:");

            SetColor(SSNLabel, ButtonFGColor, ButtonBGColor);

            MainCol.NextLine();

            AddLeinControlLine(MainCol, "Social Sec #:", "-SSN:", SSN);

            EndColumn(MainCol);

            // Phone Section

            StartColumn(MainCol);

            LABEL PhoneLabel = AddLabel(MainCol, "-or- Phone Information:");

            SetColor(PhoneLabel, ButtonFGColor, ButtonBGColor);

            MainCol.NextLine();

            AddLeinControlLine(MainCol, "Phone #:", "-PHO:", PhoneNumber);

            EndColumn(MainCol);

            // Person Section

            StartColumn(MainCol);

            LABEL PersonLabel = AddLabel(MainCol, "-or- Person Information:");

            SetColor(PersonLabel, ButtonFGColor, ButtonBGColor);

            MainCol.NextLine();

            EndColumn(MainCol);

            StartColumn(MainCol);

            AddLeinName(MainCol, LastName, FirstName, MiddleName, null);

            AddLeinControlLine(MainCol, "City", "-CTY:", City);

            AddLeinControlLine(MainCol, "State:", "-STA:", State);

            AddLeinControlLine(MainCol, "Zip Code:  ", "-ZIP:", Zip);
            
            MainCol.Format( 2048 );
            MainCol.AddLine().setBackground(MainFGColor);
            MainCol.Format( 4096 );
            MainCol.NextLine(5);
            
            EndColumn(MainCol);
        }
        else if ( SubDialog == PROPERTY )
        {

            StartColumn(MainCol);

            AddLeinControlLine(MainCol, "Address", "-ADR:", Address);

            AddLeinControlLine(MainCol, "City", "-CTY:", City);

            AddLeinControlLine(MainCol, "State:", "-STA:", State);

            AddLeinControlLine(MainCol, "Zip Code:  ", "-ZIP:", Zip);

            EndColumn(MainCol);
        }
        else if ( SubDialog == VESSEL )
        {
            StartColumn(MainCol);

            // The vessel name is entered in the MiddleName control, matching the -NAM: pair in
            // GenerateString.
            AddLeinControlLine(MainCol, "Name:", "-NAM:", MiddleName);

            AddLeinControlLine(MainCol, "Call Sign:", "-CAL:", CallSign);

            AddLeinControlLine(MainCol, "First Name:", "-1:f", FirstName);

            AddLeinControlLine(MainCol, "Last Name:", "-1:l", LastName);

            AddLeinControlLine(MainCol, "Company Name:", "-CMP:", Company);

            AddLeinControlLine(MainCol, "City", "-CTY:", City);

            AddLeinControlLine(MainCol, "State:", "-STA:", State);

            EndColumn(MainCol);
        }

        else if ( SubDialog == CIVIL )
        {
            StartColumn(MainCol);

            AddLeinName(MainCol, LastName, FirstName, MiddleName, null);

            AddLeinControlLine(MainCol, "State:", "-STA:", State);
            
            EndColumn(MainCol);
        }

        // An out-of-range SubDialog gets here with no controls added and throws
        // ArrayIndexOutOfBoundsException.
        SetRequiredFields( REQUIRED[ SubDialog ] );

    }//AddControls()

    //------------------------------------------------------------- CreateControls
     @Override
     protected void CreateControls()
    {

        Address = CreateLeinText(24, 24);

        CallSign = CreateLeinText(20, 20);

        City = CreateLeinText(10, 15);

        Company = CreateLeinText(10, 28);

        FirstName = CreateLeinText(10, 28);

        LastName = CreateLeinText(10, 28);

        MiddleName = CreateLeinText(10, 28);

        PhoneNumber = CreateLeinText(10, 10);

        PlateNumber = CreateLeinText(10, 10);

        SSN = CreateLeinText(10, 9);

        VIN = CreateLeinText(17, 20);

        // Both combos stay empty until FillLists loads the states into them.
        PlateState = CreateLeinCombo(10);

        State = CreateLeinCombo(10);

        Make = CreateLeinTextPop(5, 5, "multiple_make33.txt");

        Zip = CreateLeinTextPop(48, "zip48.txt");
    }

    //-------------------------------------------------------------- FillLists
     @Override
     protected void FillLists()
    {
        LoadStates(State, false);

        LoadStates(PlateState, false);
    }

    //-------------------------------------------------------------- GenerateString
     @Override
     protected String GenerateString()
    {
        // Each GetValReq call receives the key, the "~" delimiter, the control and an empty last
        // argument, and its result is appended after the header.
        StringBuffer msg = new StringBuffer();
        String Delimiter = "~";

        // PERSON sends exactly one kind of search, in priority order SSN, phone, last name. For
        // example, with SSN empty and a phone number filled, the message starts with LP followed
        // by the -PHO: pair. If all three are empty, nothing is appended and the method returns an
        // empty string.
        if(SubDialog == PERSON )
        {
            if(!SSN.IsEmpty())
            {
                 msg.append("LS"); 
                 msg.append( GetValReq("-SSN:", Delimiter, SSN,"")); 
                 msg.append( GetValReq("-55:",Delimiter, Operator, "") ); 
                 // -56: carries both Requester and Agency, each with its own "~" delimiter.
                 msg.append( GetVal2Req("-56:", Delimiter,Requester,  Delimiter, Agency,"") ); 
            } // ! SSN.IsEmpty()
            else if(!PhoneNumber.IsEmpty())
            {
                 msg.append("LP"); 
                 msg.append( GetValReq("-PHO:", Delimiter, PhoneNumber, "")); 
                 msg.append( GetValReq("-55:",Delimiter,Operator,"") ); 
                 msg.append( GetVal2Req("-56:",Delimiter,Requester,Delimiter,Agency,"") ); 
            } // ! PhoneNumber.IsEmpty()
            else if(!LastName.IsEmpty())
            {
                 msg.append("LN"); 
                 msg.append( GetValReq("-1:l", Delimiter, LastName,"")); 
                 msg.append( GetValReq("-1:f", Delimiter, FirstName,"")); 
                 msg.append( GetValReq("-1:m", Delimiter, MiddleName,"")); 
                 msg.append( GetValReq("-CTY:", Delimiter, City,"")); 
                 msg.append( GetValReq("-STA:", Delimiter, State,"")); 
                 msg.append( GetValReq("-ZIP:", Delimiter, Zip,"")); 
                 msg.append( GetValReq("-55:",Delimiter,Operator,"") ); 
                 msg.append( GetVal2Req("-56:",Delimiter,Requester,Delimiter,Agency,""));                  
            }
        }// SubDialog == PERSON
        else if(SubDialog == PROPERTY )
        {
            // The header comes from SDHeader, so PROPERTY starts with LA.
            msg.append( SDHeader[SubDialog]); 
            msg.append( GetValReq("-ADR:",Delimiter,Address,"")); 
            msg.append( GetValReq("-CTY:",Delimiter,City,"")); 
            msg.append( GetValReq("-STA:",Delimiter,State,"")); 
            msg.append( GetValReq("-ZIP:",Delimiter,Zip,"")); 
            msg.append( GetValReq("-55:",Delimiter,Operator,"") ); 
            msg.append( GetVal2Req("-56:",Delimiter,Requester,Delimiter,Agency,"")); 

        }//SUBDialog == PROPERTY
        else if(SubDialog == VESSEL)
        {
            msg.append( SDHeader[SubDialog]); 
            msg.append( GetValReq("-NAM:", Delimiter, MiddleName,"")); 
            msg.append( GetValReq("-CAL:", Delimiter, CallSign,"")); 
            msg.append( GetValReq("-1:f", Delimiter, FirstName,"")); 
            msg.append( GetValReq("-1:l", Delimiter, LastName,"")); 
            msg.append( GetValReq("-CMP:", Delimiter, Company,"")); 
            msg.append( GetValReq("-CTY:", Delimiter, City,"")); 
            msg.append( GetValReq("-STA:", Delimiter, State,"")); 
            msg.append( GetValReq("-55:", Delimiter, Operator,"")); 
            msg.append( GetVal2Req("-56:", Delimiter, Requester, Delimiter, Agency,""));                    

        }//Sbudialog == VESSEL
        else if(SubDialog == CIVIL)
        {
            msg.append( SDHeader[SubDialog]); 
            msg.append( GetValReq("-1:l", Delimiter, LastName,"")); 
            msg.append( GetValReq("-1:f", Delimiter, FirstName,"")); 
            msg.append( GetValReq("-1:m", Delimiter, MiddleName,"")); 
            msg.append( GetValReq("-STA:", Delimiter, State,"")); 
            msg.append( GetValReq("-55:", Delimiter, Operator,"")); 
            msg.append( GetVal2Req("-56:", Delimiter, Requester, Delimiter, Agency,"")); 
        }//Subdialog == CIVIL
        // An unknown SubDialog falls through every branch and returns an empty string.
        return( msg.toString());
    }//GenerateString()


    //------------------------------------------------------------- Getmenuname
    public static String GetMenuName() {
        // The menu name and titles are looked up in LNformTitles under the CLASS key.
        return LNformTitles.GetMenuName(CLASS);
    }

    //------------------------------------------------------------- GetTitles
    public static String[] GetTitles() {
        return LNformTitles.GetTitles(CLASS);
    }

    //------------------------------------------------------------- PreloadFields
     @Override
     protected void PreloadFields()
    {
        // Nothing here.
    }//PreloadFields()

    /**
     * Routes the message only to LocatePLUS; it is not submitted to the host.
     *
     * @param tmpMsg the message being sent (not used here)
     */
    //----------------------------------------------------------- SetDestinations
     @Override
     protected void SetDestinations(String tmpMsg) {

        MC.Trace("TP ONLY FORM. Not sending to LEIN, only LocatePLUS.");

        Helper.TransportInfo.SetSubmitToHost(false);
        Helper.TransportInfo.SetTalonPointDests("LocatePLUS");
    }

    //-------------------------------------------------------------- ShowDialog
    public static WINMGR ShowDialog(CONFIG config, WINMGR win, FORMHELPER helper, String title, Integer subDialog, MCLANG mc)
    {
        // Unboxing happens here, so a null subDialog throws NullPointerException before any dialog
        // is created.
        int SubDialog = subDialog;

        TPLOCATEPLUS dlg = new TPLOCATEPLUS(config, win, helper, title, SubDialog, mc);

        // Display is called before returning, so the caller receives a dialog that is already
        // shown.
        dlg.Display();
        return( dlg);
    }//ShowDialog( config, win, title)

    //-------------------------------------------------------------- ValidateForm
     @Override
     protected boolean ValidateForm() {

        // tempStatus never changes, so the result is exactly that of super.ValidateForm().
        boolean tempStatus = true;

        // Defer to the base form validation.

        if (tempStatus && super.ValidateForm())
            return( true);
        else
            return( false);
    } 
}//end TPLOCATEPLUS class
