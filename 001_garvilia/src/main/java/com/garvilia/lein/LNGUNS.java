/*
 * Builds, checks and serialises a form for gun queries and for entering, modifying and cancelling
 * gun records, with the variant chosen by the integer SubDialog. ShowDialog either hands LG and
 * LLG to LNLOCATE or builds this form and calls Display. CreateControls builds every widget,
 * FillLists loads choice lists for the active variant, and AddControls places only the widgets
 * that variant uses and installs its required and conditional key sets. IsDlgValid may swap those
 * sets on each check, and GenerateString reads the same widgets to concatenate one message string.
 * The static arrays are all indexed by SubDialog, and the NCIC2000 flag switches many branches
 * between two layouts and message formats.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LABEL;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

/**
 * Gun Query/Entry screen for Lein messages
 */
public class LNGUNS extends COMLEIN {
    /**
     * Key under which GetMenuName and GetTitles look up this form's menu name and titles in
     * LNformTitles.
     */
    private static final String CLASS = "LNGUNS";

    /**
     * Values of SubDialog. The values 0 through 13 also serve as indexes into SDHeader,
     * StandardFields, REQUIRED and CONDITIONAL, so reordering them means reordering those arrays
     * too. ShowDialog redirects LG and LLG, so they never build this form.
     */
    public static final int QUERY_GUN      = 0,
    QUERY_MULT     = 1,
    QUERY_BY_NAME  = 2,

    LG                                                 = 3,
    LLG            = 4,

    ENTER_STOLEN_GUN                                 = 5,
    ENTER_RECOVERED_GUN                                 = 6,
    ENTER_LOST_GUN                                 = 7,
    MODIFY_GUN                                 = 8,
    MODIFY_RECOVERED_GUN                                 = 9,
    MODIFY_LOST_GUN                                 = 10,
    CANCEL_STOLEN_GUN                                 = 11,
    CANCEL_RECOVERED_GUN                                 = 12,
    CANCEL_LOST_GUN                                 = 13,
    CLEAR_STOLEN_GUN                                 = 14,
    CLEAR_RECOVERED_GUN                                 = 15,
    CLEAR_LOST_GUN                                 = 16;


    /**
     * Message header for each SubDialog. AddControls passes it to LoadStandardControls, and
     * GenerateString uses it as the prefix of the ORI value; for example, ENTER_STOLEN_GUN (5)
     * picks "NCIC.EG.". The LG and LLG slots are empty because those variants are redirected.
     */
    private static final String[] SDHeader = {
        "NCIC.QG.", "NCIC.QG.",
        "QGN.", "", "", "NCIC.EG.",
        "NCIC.ERG.", "NCIC.ELG.",
        "NCIC.MG.", "NCIC.MRG.",
        "NCIC.MLG.", "NCIC.CG.",
        "NCIC.CRG.", "NCIC.CLG."
    };

    /**
     * Second argument to LoadStandardControls for each SubDialog, in the same order as SDHeader;
     * for example, QUERY_BY_NAME (2) passes 15 and ENTER_STOLEN_GUN (5) passes 9.
     */
    private static final int[] StandardFields = {
        15, 15,    // QUERY_GUN, QUERY_MULT
        15, 0, 0,  // QUERY_BY_NAME, LG, LLG
        9, 9, 9,   // ENTER_STOLEN_GUN, ENTER_RECOVERED_GUN, ENTER_LOST_GUN
        9, 9, 15,  // MODIFY_GUN, MODIFY_RECOVERED_GUN, MODIFY_LOST_GUN
        9, 9, 9    // CANCEL_STOLEN_GUN, CANCEL_RECOVERED_GUN, CANCEL_LOST_GUN
    };

    /**
     * Comma-separated field keys that AddControls installs with SetRequiredFields, one entry per
     * SubDialog of the same index. IsDlgValid may swap an entry with its CONDITIONAL counterpart,
     * so a key listed here but not there changes role depending on whether a serial number was
     * typed.
     */
    private static final String[] REQUIRED = { // Query gun ; Query mult ; query by name ; LG ; LLG;
        "ORI:1,OPR:1,FOR:1,-FOR:1,",
        "ORI:1,OPR:1,FOR:1,-FOR:1,SER:1, ",
        "ORI:1,55:1,56:1,-56:1,1:1,-1:f1,",
        "",
        "",
        // Enter stolen; recov; lost ; modify gun ; recov; lost ; cancel gun; recv; lost
        "ORI:1,OPR:1,SER:1,MAK:1,CAL:1,TYP:1,MIS:1,OCA:1,-DOT:1,-TYP:1,",
        "ORI:1,OPR:1,SER:1,MAK:1,CAL:1,TYP:1,OCA:1,DOR:1,-TYP:1,",
        "ORI:1,OPR:1,SER:1,MAK:1,CAL:1,TYP:1,OCA:1,-DOT:1,-TYP:1,",
        "ORI:1,OPR:1,FOR:1,-FOR:1,NIC:1,OCA:1,", // Modify Gun
        "ORI:1,OPR:1,FOR:1,-FOR:1,NIC:1,OCA:1,", // Modify Rec
        "ORI:1,OPR:1,FOR:1,-FOR:1,NIC:1,OCA:1,", // Modify lost
        "ORI:1,OPR:1,FOR:1,NIC:1,OCA:1,DOC:1,RPP:1,DCL:1,", // cancel stolen
        "ORI:1,OPR:1",                                      // cancel recovered
        "ORI:1,OPR:1,FOR:1,-FOR:1,NIC:1,OCA:1,DOC:1,DCL:1," // cancel lost
    };

    /**
     * Companion list that AddControls passes to SetRequiredFieldsOptions. An empty entry means
     * typing a serial number leaves the required set unchanged, because IsDlgValid swaps only when
     * the list it would install is non-empty.
     */
    private static final String[] CONDITIONAL = { // Query gun ; Query mult ; query by name ; LG ; LLG;
        "SER:1,MAK:1,CAL:1,NIC:1,",
        "",
        "",
        "",
        "",
        "", // Enter stolen; recov; lost ...
        "",
        "",
        "ORI:1,OPR:1,FOR:1,-FOR:1,SER:1,OCA:1,", // modify gun
        "ORI:1,OPR:1,FOR:1,-FOR:1,SER:1,OCA:1,", // modify recov
        "ORI:1,OPR:1,FOR:1,-FOR:1,SER:1,OCA:1,", // modify lost
        "ORI:1,OPR:1,FOR:1,SER:1,OCA:1,-DOT:1,", // cancel stolen
        "ORI:1,OPR:1,SER:1,NIC:1,OCA:1,", // cancel recovered
        "ORI:1,OPR:1,FOR:1,-FOR:1,SER:1,OCA:1,DOC:1," // cancel lost
    };

    private TEXTFIELD Age;
    /**
     * Month, day and century-year parts of the single event date the active variant shows (theft,
     * recovery, loss or cancel). They are bound to DatePicker and read by the GetDATE calls in
     * GenerateString.
     */
    private TEXTFIELD Datemm;
    private TEXTFIELD Datedd;
    private TEXTFIELD Dateyycc;
    /**
     * Date-of-birth parts for QUERY_BY_NAME, bound to DOBPicker. GenerateString sends them only
     * when Age is empty.
     */
    private TEXTFIELD DOBmm;
    private TEXTFIELD DOBdd;
    private TEXTFIELD DOByy;
    // Use "MAK" Field
    private TEXTFIELD Manufacturer;
    private TEXTFIELD MIS;
    private TEXTFIELD Model;
    private TEXTFIELD NameLast;
    private TEXTFIELD NameFirst;
    private TEXTFIELD NameMiddle;
    private TEXTFIELD NameSuffix;
    private TEXTFIELD NIC;
    private TEXTFIELD NPA; 
    private TEXTFIELD NPF; 
    private TEXTFIELD OCA;
    private TEXTFIELD OCA2; // Need 2 instances of OCA
    private TEXTFIELD ORIFromStolenReport;
    /**
     * In CANCEL_RECOVERED_GUN this field is also placed under the ORI:2 key and sent with an ORI/
     * prefix.
     */
    private TEXTFIELD RRI; // recovering agency ORI
    private TEXTFIELD RCA;
    private TEXTFIELD SerialNumber;
    private TEXTFIELD VNP; 
    private TEXTFIELD VOR; 
    private TEXTFIELD VRC; 
    private LNCOMBO Caliber;
    /**
     * Text control with a popup list fed from gunmake.txt. Its trimmed text decides whether
     * Manufacturer is shown as enabled and sent.
     */
    private LNTEXTPOP Make;
    private LNCOMBO Race;
    private LNCOMBO ReasonForCancel;
    private LNCOMBO RPP;
    private LNCOMBO Sex;
    private LNCOMBO Type1;
    private LNCOMBO Type2;

    /**
     * Per-row widgets for QUERY_MULT, one element per gun row. The length of 3 set in
     * CreateControls matches the loop bound of 3 used in AddControls, FillLists and
     * GenerateString.
     */
    private TEXTFIELD[] MCaliber;
    private TEXTFIELD[] MMIS;
    private TEXTFIELD[] MModel; 
    private TEXTFIELD[] MSerialNumber;

    /**
     * Per-row fields that the form labels as for Canadian queries only. Each is sent under a
     * CNPPS, CNRSN or CNTYP key suffixed with the row number.
     */
    private LNCOMBO[] MCNPPS; 
    private LNCOMBO[] MCNRSN; 
    private LNCOMBO[] MCNTYP; 


    private LNTEXTPOP[] MMake;
    private LNCOMBO[] MType1;
    private LNCOMBO[] MType2;


    /**
     * Calendar pickers. Each is given its month, day and year text fields in CreateControls and is
     * passed to AddDate next to those fields.
     */
    protected JDatePickerImpl DOBPicker;
    protected JDatePickerImpl DatePicker;

    /**
     * Private, so forms are obtained only through ShowDialog. After the base constructor runs, the
     * two gun-number query variants register "Property" through SetSupportedTPQuery.
     */
    private LNGUNS (CONFIG config, WINMGR leinwin, FORMHELPER helper,
                    String title, int sbDialog,
                    MCLANG mc)
    {
        super (config, leinwin, helper, title, sbDialog, mc);

        if(SubDialog == QUERY_GUN || SubDialog == QUERY_MULT){
            SetSupportedTPQuery("Property");
        }
    }
    /*****************************************************************
     *      AddControls    -
     *****************************************************************/
    protected void AddControls () {

        // Lays out, in one left column, only the widgets the current SubDialog uses, then installs
        // the key sets. The tag given to each control (SER:, MAK:, ...) is the key that the sets
        // and GenerateString refer to. The three query variants call the two-argument
        // LoadStandardControls, and every other variant passes true as a third argument.
        if(SubDialog == QUERY_GUN ||
           SubDialog == QUERY_MULT ||
           SubDialog == QUERY_BY_NAME
            ){
            LoadStandardControls (SDHeader[SubDialog], StandardFields[SubDialog]);
        }
        else{
            LoadStandardControls (SDHeader[SubDialog], StandardFields[SubDialog], true);
        }

        // Every control below goes into one container added to the Top container supplied by the
        // base class.
        CONTAINER Top = GetTop();

        CONTAINER LeftCol = (Top.AddContainer());
        // StartColumn and EndColumn bracket groups of controls. The label blocks below end and
        // restart the column before and after their text.
        StartColumn (LeftCol);

        /****************************************************
         * Query Gun By Name
         ***************************************************/
        if (SubDialog == QUERY_BY_NAME) {
            // The name parts and Race/Sex go under keys 1: and 2:, which GenerateString reads back
            // for QUERY_BY_NAME.
            AddLeinName (LeftCol, NameLast, NameFirst, NameMiddle, NameSuffix);
            AddLeinMultipleControls (LeftCol, null,
                                     "Race:", "2:", Race,
                                     "Sex:", "Y:", Sex);
            // The DOB month, day and year sub-fields share key 7: through the -7d: and -7c: forms.
            // Age is tagged -7:a1 and, as its label says, replaces the DOB; GenerateString sends
            // only one of the two.
            AddDate(LeftCol, "DOB:", "7:", DOBmm, "(mm)",
                    "-7d:", DOBdd, "(dd)",
                    "-7c:", DOByy, "(ccyy)", DOBPicker);
            AddLeinControlLine (LeftCol, "Age:", "-7:a1", Age,
                                "(Use instead of DOB)");
        }
        /****************************************************
         * Enter Gun
         ***************************************************/
        else if((SubDialog == ENTER_STOLEN_GUN) ||
                (SubDialog == ENTER_RECOVERED_GUN) ||
                (SubDialog == ENTER_LOST_GUN)
            ){
            AddLeinControlLine (LeftCol, "Serial Number:", "SER:", SerialNumber);
            AddLeinControl (LeftCol, "Make:", "MAK:", Make);
            // AppendControl keeps Manufacturer on the same line as Make, which is why an explicit
            // NextLine follows.
            AppendControl (LeftCol, "Manufacturer:", "-MAK:", Manufacturer);
            LeftCol.NextLine(); // Issue an explicit new line so the next control
            // starts on a new line.
            AddLeinControlLine (LeftCol, "Model", "MOD:", Model);
            AddLeinControlLine (LeftCol, "Caliber:", "CAL:", Caliber);

            // Type1 and Type2 share a line under TYP: and -TYP:. GenerateString joins them into
            // one TYP value with GetVal2Req.
            AddLeinControl (LeftCol, "Type:", "TYP:", Type1);
            AppendControl (LeftCol,  "Description:", "-TYP:", Type2);
            LeftCol.NextLine();

            // Stolen and lost entries use the -DOT: key and recovered entries use DOR:. All three
            // share the Datemm/Datedd/Dateyycc fields and DatePicker, so only one date appears on
            // the form.
            if(SubDialog == ENTER_STOLEN_GUN)
                AddDate(LeftCol, "Date of Theft:", "-DOT:",
                        Datemm, "(mm)", "-DOT:d1",
                        Datedd, "(dd)", "-DOT:y1",
                        Dateyycc, "(ccyy)", DatePicker);
            else if(SubDialog == ENTER_RECOVERED_GUN)
                AddDate(LeftCol, "Date of Recovery:", "DOR:",
                        Datemm, "(mm)", "-DOR:d1",
                        Datedd, "(dd)", "-DOR:y1",
                        Dateyycc, "(ccyy)", DatePicker);
            else if(SubDialog == ENTER_LOST_GUN) 
                AddDate(LeftCol, "Date of Loss:", "-DOT:",
                        Datemm, "(mm)", "-DOT:d1",
                        Datedd, "(dd)", "-DOT:y1",
                        Dateyycc, "(ccyy)", DatePicker);
                               
            AddLeinControlLine(LeftCol, "OCA:", "OCA:", OCA);               
            // The linkage fields LKI and LKA, inherited since this class does not declare them,
            // appear only in NCIC2000 mode. Without that mode, GenerateString sends two bare
            // periods in their place for recovered and lost entries.
            if(NCIC2000){
                AddLeinControlLine (LeftCol, "Linkage Agency Identifier", "LKI:", LKI);
                AddLeinControlLine (LeftCol, "Linkage Case Number", "LKA:", LKA);
            }
            AddLeinControlLine(LeftCol, "MIS:", "MIS:", MIS);
            // NOA is shown for every enter variant except ENTER_STOLEN_GUN outside NCIC2000 mode,
            // matching the same test in GenerateString.
            if(NCIC2000 || SubDialog != ENTER_STOLEN_GUN)
                AddLeinControlLine(LeftCol, "Notify Originating Agency:", "NOA:", NOA);
                               
        }
        /****************************************************
         * QUERY_GUN
         ***************************************************/
        else if(SubDialog == QUERY_GUN){
            // In NCIC2000 mode, a guidance label listing the allowed field combinations is placed
            // in its own column group ahead of the inputs.
            if(NCIC2000){
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLabel(LeftCol,
                         "Choose " +
                         "SER, MAK,and CAL; " +
                         "SER and MAK; " +
                         "SER and CAL; " +
                         "NIC only; or " +
                         "SER only.");
                LeftCol.NextLine();
                EndColumn(LeftCol);
                StartColumn(LeftCol);
            }
                
            // NIC comes first. When NIC is filled, GenerateString sends it alone (plus RSH in
            // NCIC2000 mode) and ignores the description fields below.
            AddLeinControlLine (LeftCol, "NIC:", "NIC:", NIC);
            AddLeinControlLine (LeftCol, "SerialNumber:", "SER:", SerialNumber);               
            AddLeinControlLine (LeftCol, "Caliber:", "CAL:", Caliber);
            AddLeinControlLine (LeftCol, "Make:", "MAK:", Make);
            AddLeinControlLine (LeftCol, "Model", "MOD:", Model);
            if(NCIC2000)
                AddLeinControlLine (LeftCol, "Related Search Hit:", "RSH:", RSH);
            AddLeinControl (LeftCol, "Type:", "TYP:", Type1);
            AppendControl (LeftCol, "Description:", "-TYP:d1", Type2);
            LeftCol.NextLine();
            AddLeinControlLine (LeftCol, "MIS:", "MIS:", MIS);
        }
        else if(SubDialog == QUERY_MULT){
            // Both notice labels sit between EndColumn/StartColumn pairs, separating them from the
            // gun rows.
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "ALL FIELDS ARE REQUIRED.");
            LeftCol.NextLine();
            AddLabel(LeftCol,"USE 'CN' PREFIX FIELDS ONLY FOR CANADIAN QUERIES.");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);

            // Builds three identical gun rows, each key suffixed with the row number. For example,
            // row 2 yields SER:2, MAK:2, -TYP:2 and CNPPS:2, and GenerateString reads the same
            // suffixed keys.
            for(int i=0; i < 3; i++){
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                LABEL header = AddLabel(LeftCol, "_______________GUN " + (i+1) + " ________________________________________________________");
                // Colours the row header with MainFGColor through LockColors, as the "- OR -"
                // label in the cancel layout does.
                header.LockColors(MainFGColor, null); 
                LeftCol.NextLine();
                EndColumn(LeftCol);
                StartColumn(LeftCol);

                AddLeinControl (LeftCol, "SerialNumber:", "SER:" + (i + 1), 
                                MSerialNumber[i]);
                AppendControl (LeftCol, "Make:", "MAK:" + (i + 1), MMake[i]);
                AppendControl (LeftCol, "Model", "MOD:" + (i + 1), MModel [i]);
                LeftCol.NextLine();

                AddLeinControl (LeftCol, "Caliber:", "CAL:" + (i + 1), MCaliber [i]);
                AppendControl (LeftCol, "Type:", "TYP:" + (i + 1), MType1 [i]);
                AppendControl (LeftCol, "Description:", "-TYP:" + (i + 1), MType2 [i]);
                LeftCol.NextLine();
                AddLeinControlLine (LeftCol, "MIS:", "MIS:" + (i + 1), MMIS [i]);
                AddLeinControl (LeftCol, "CNTYP:", "CNTYP:" + (i + 1), MCNTYP[i]);
                AppendControl (LeftCol, "Reason Code:", "CNRSN:" + (i + 1), MCNRSN[i]);
                AppendControl (LeftCol, "Person/Property In-Sight:", "CNPPS:" + (i + 1), MCNPPS[i]);
                
                LeftCol.NextLine();
            }
        }
        /****************************************************
         * Modify Gun.  Includes modify gun, modify 
         *              recovered gun, modify lost gun.
         *
         ***************************************************/
        else if(SubDialog == MODIFY_GUN ||
                SubDialog == MODIFY_RECOVERED_GUN ||
                SubDialog == MODIFY_LOST_GUN){
            // NIC, serial and OCA come first. Which of them are required depends on IsDlgValid's
            // swap: NIC and OCA when no serial is typed, SER and OCA when one is.
            AddLeinControlLine (LeftCol, "NIC:", "NIC:", NIC);
            AddLeinControlLine(LeftCol, "SerialNumber:", "SER:", SerialNumber);

            AddLeinControlLine (LeftCol, "OCA:", "OCA:", OCA);
            AddLeinControlLine (LeftCol, "Caliber:", "CAL:", Caliber);
            AddLeinControl(LeftCol, "Make:", "MAK:", Make);
            AppendControl(LeftCol, "Manufacturer:", "-MAK:", Manufacturer);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "Model", "MOD:", Model);
            AddLeinControl(LeftCol, "Type:", "TYP:", Type1);
            AppendControl(LeftCol,  "Description:", "-TYP:d1", Type2);
            LeftCol.NextLine();

            // NCIC2000 mode adds VLN, LKI, LKA and NOA around MIS; otherwise only MIS is shown.
            if(NCIC2000){
                AddLeinControlLine(LeftCol, "Name of Validator, ", "VLN:", VLN);
                AddLeinControlLine (LeftCol, "Linkage Agency Identifier", "LKI:", LKI);
                AddLeinControlLine (LeftCol, "Linkage Case Number", "LKA:", LKA);
                AddLeinControlLine (LeftCol, "Miscellaneous:", "MIS:", MIS);
                AddLeinControlLine (LeftCol, "Notify Originating Agency", "NOA:", NOA);
            }
            else
                AddLeinControlLine(LeftCol, "MIS:", "MIS:", MIS);
                               
            // The recovery and theft dates use the DOT: key and the loss date uses DOL:.
            // GenerateString likewise sends DOT/ for MODIFY_GUN and MODIFY_RECOVERED_GUN and DOL/
            // for MODIFY_LOST_GUN.
            if(SubDialog == MODIFY_RECOVERED_GUN){
                AddDate(LeftCol, "Date of Recovery:", "DOT:",
                        Datemm, "(mm)", "-DOT:d1",
                        Datedd, "(dd)", "-DOT:y1",
                        Dateyycc, "(ccyy)", DatePicker);
            }
            else if(SubDialog == MODIFY_LOST_GUN)
                AddDate(LeftCol, "Date of Loss:", "DOL:",
                        Datemm, "(mm)", "-DOT:d1",
                        Datedd, "(dd)", "-DOT:y1",
                        Dateyycc, "(ccyy)", DatePicker);
            else{
                AddDate(LeftCol, "Date of Theft:", "DOT:",
                        Datemm, "(mm)", "-DOT:d1",
                        Datedd, "(dd)", "-DOT:y1",
                        Dateyycc, "(ccyy)", DatePicker);
            }
        }
        /****************************************************
         * CANCEL_STOLEN_GUN, CANCEL_LOST_GUN
         ***************************************************/
        else if(SubDialog == CANCEL_STOLEN_GUN ||
                SubDialog == CANCEL_LOST_GUN){
            // The "- OR -" label sits between NIC and the serial number. GenerateString sends the
            // serial when it is present and NIC otherwise.
            AddLeinControlLine (LeftCol, "NIC:", "NIC:", NIC);
            LABEL label = AddLabel(LeftCol, "- OR -");
            label.LockColors(MainFGColor, null); 
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "SerialNumber:", "SER:", SerialNumber);
            AddLeinControlLine(LeftCol, "OCA:", "OCA:", OCA);
            AddDate(LeftCol, "Date of Cancel:", "DCL:",
                    Datemm, "(mm)", "-DOC:d1",
                    Datedd, "(dd)", "-DOC:y1",
                    Dateyycc, "(ccyy)", DatePicker);
            // RPP appears for stolen cancels outside NCIC2000 mode and for both of these cancel
            // variants in NCIC2000 mode, where recovery details join it. Lost cancels outside
            // NCIC2000 mode show no RPP.
            if(SubDialog == CANCEL_STOLEN_GUN  &&
               !NCIC2000)
                AddLeinControlLine (LeftCol, "Reason for Property Record Removal:",
                                    "RPP:", RPP);
            if(NCIC2000){
                AddLeinControlLine(LeftCol, "Recovering Agency ORI:", "RRI:", RRI); 
                AddLeinControlLine(LeftCol, "Recovering Agency Case #:", "RCA:", RCA);
                AddLeinControlLine(LeftCol, "Reason for Property Record Removal:", 
                                   "RPP:", RPP);
                AddLeinControlLine(LeftCol, "# of Persons Apprehended:", "NPA:", NPA);
                AddLeinControlLine(LeftCol, "# of Missing Persons Found:", "NPF:", NPF);
                AddLeinControlLine(LeftCol, "Value of Recovered Property:", "VNP:", VNP);
                AddLeinControlLine(LeftCol, "Value of Other Recovered Property:", 
                                   "VOR:", VOR);
                AddLeinControlLine(LeftCol, "Value of Recovered Contraband:", "VRC:", VRC);
            }
        }
        /****************************************************
         * CANCEL_RECOVERED_GUN
         ***************************************************/
        else if(SubDialog == CANCEL_RECOVERED_GUN){
            // Here the recovering agency case number RCA sits under the OCA: key and RRI under
            // ORI:2. OCA itself uses OCA:2, so the suffix keeps the second OCA control on a key
            // distinct from the first.
            AddLeinControlLine (LeftCol, "NIC:", "NIC:", NIC);
            AddLeinControlLine(LeftCol, "SerialNumber:", "SER:", SerialNumber);
            AddLeinControlLine(LeftCol, "Recovering Agency Case #:", "OCA:", RCA);
            AddLeinControlLine (LeftCol, "Originating Agency Identifier", 
                                "ORI:2", RRI);
            AddDate(LeftCol, "Date of Theft:", "DOT:",
                    Datemm, "(mm)", "-DOT:d1",
                    Datedd, "(dd)", "-DOT:y1",
                    Dateyycc, "(ccyy)", DatePicker);
            AddLeinControlLine(LeftCol, "OCA:", "OCA:2", OCA);
            if(NCIC2000){
                AddLeinControlLine (LeftCol, "Reason for Property Record Removal:", 
                                    "RPP:", RPP);
                AddLeinControlLine (LeftCol, "# of Persons Apprehended:", 
                                    "NPA:", NPA);
                AddLeinControlLine (LeftCol, "# of Missing Persons Found:", 
                                    "NPF:", NPF);
                AddLeinControlLine (LeftCol, "Value of Recovered Property:", 
                                    "VNP:", VNP);
                AddLeinControlLine (LeftCol, "Value of Other Recovered Property:", 
                                    "VOR:", VOR);
                AddLeinControlLine (LeftCol, "Value of Recovered Contraband:", 
                                    "VRC:", VRC);
            }
        }

        // Closes the column before installing the key sets.
        EndColumn(LeftCol);

        // The REQUIRED and CONDITIONAL entries for this SubDialog become the starting sets;
        // IsDlgValid may swap them on each validation.
        SetRequiredFields(REQUIRED[SubDialog]);
        SetRequiredFieldsOptions(CONDITIONAL[SubDialog]);
    }

    /*****************************************************************
     *    CreateControls    -
     *****************************************************************/
    protected void CreateControls () {
        // Builds every widget for every variant regardless of SubDialog, so each field referenced
        // in the other methods refers to a built widget. The two integers are passed to
        // CreateLeinText and CreateLeinCombo as given.
        Age               = CreateLeinText(6, 6);
        Datemm            = CreateLeinText(2, 2);
        Datedd            = CreateLeinText(2, 2);
        Dateyycc          = CreateLeinText(4, 4);
        DOBmm             = CreateLeinText(2, 2);
        DOBdd             = CreateLeinText(2, 2);
        DOByy             = CreateLeinText(4, 4);
        Manufacturer      = CreateLeinText(19, 19); /* use MAK field for ZZZ code */
        MIS               = CreateLeinText(50, 200);
        Model             = CreateLeinText(10, 11);
        NameLast          = CreateLeinText(10, 28);
        NameFirst         = CreateLeinText(10, 28);
        NameMiddle        = CreateLeinText(10, 28);
        NameSuffix        = CreateLeinText(3, 3);
        NIC               = CreateLeinText(10, 10);
        NPA               = CreateLeinText(3, 3); 
        NPF               = CreateLeinText(20, 20); 
        OCA               = CreateLeinText(20, 20);
        OCA2               = CreateLeinText(20, 20);
        ORIFromStolenReport = CreateLeinText(10, 9); 
        RRI               = CreateLeinText(9, 9);
        RCA               = CreateLeinText(20, 20);
        SerialNumber      = CreateLeinText(16, 20);
        VNP               = CreateLeinText(8, 8); 
        VOR               = CreateLeinText(8, 8); 
        VRC               = CreateLeinText(8, 8); 

        // Each picker receives its month field twice, followed by the day and year fields. It must
        // therefore be built after those text fields are assigned, or it would receive nulls.
        DOBPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, DOBmm, DOBmm, DOBdd, DOByy, ShowDatePicker, MC);    
        DatePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, Datemm, Datemm, Datedd, Dateyycc, ShowDatePicker, MC);    

        Caliber           = CreateLeinCombo(3, 4);
        // Make's popup is fed from gunmake.txt, and each QUERY_MULT row gets its own MMake
        // instance from the same file.
        Make              = CreateLeinTextPop(3, 3, "gunmake.txt");
        Race              = CreateLeinCombo(1, 1);
        ReasonForCancel   = CreateLeinCombo(1, 1);
        RPP               = CreateLeinCombo(21, 21);
        Sex               = CreateLeinCombo(1, 1);
        Type1             = CreateLeinCombo(1, 1);
        Type2             = CreateLeinCombo(1, 1);

        // Arrays of length 3, one slot per QUERY_MULT row. The loop below fills every slot.
        MCaliber          = new TEXTFIELD[3];
        MMIS              = new TEXTFIELD[3];
        MModel            = new TEXTFIELD[3]; 
        MSerialNumber     = new TEXTFIELD[3];

        MCNPPS            = new LNCOMBO[3]; 
        MCNRSN            = new LNCOMBO[3]; 
        MCNTYP            = new LNCOMBO[3]; 

        MMake             = new LNTEXTPOP[3];
        MType1            = new LNCOMBO[3];
        MType2            = new LNCOMBO[3];

        for(int i=0; i < 3; i++){
            MCaliber[i]       = CreateLeinText(3, 4);
            MMIS[i]           = CreateLeinText(50, 200);
            MModel[i]         = CreateLeinText(10, 11);
            MSerialNumber[i]  = CreateLeinText(10, 11);
            MCNPPS[i]         = CreateLeinCombo(1, 1);
            MCNRSN[i]         = CreateLeinCombo(1, 1);
            MCNTYP[i]         = CreateLeinCombo(2, 2);
            MMake[i]          = CreateLeinTextPop(3, 3, "gunmake.txt");
            MType1[i]         = CreateLeinCombo(1, 1);
            MType2[i]         = CreateLeinCombo(1, 1);
        }
    }

    /*****************************************************************
     *  FillLists
     *****************************************************************/
    protected void FillLists() {
        // Loads choice entries only for the active variant; a SubDialog that matches no branch
        // loads nothing here. QUERY_BY_NAME needs only Sex and Race.
        if(SubDialog == QUERY_BY_NAME){
            LoadSex (Sex);
            LoadRace (Race);

        }
        else if(SubDialog == ENTER_STOLEN_GUN ||
                SubDialog == ENTER_RECOVERED_GUN ||
                SubDialog == ENTER_LOST_GUN ||
                SubDialog == QUERY_GUN ||
                SubDialog == MODIFY_GUN ||
                SubDialog == MODIFY_RECOVERED_GUN ||
                SubDialog == MODIFY_LOST_GUN
            ){
            // Enter, modify and single-gun query all share Caliber, Type1 and Type2, so one branch
            // fills them from cal.txt, guntype1.txt and guntype2.txt.
            LoadChoiceControl("cal.txt", Caliber);
            LoadChoiceControl("guntype1.txt", Type1);
            LoadChoiceControl("guntype2.txt", Type2);
        }
        /****************************************************
         * Used for Query Multiple Gun
         ***************************************************/
        else if(SubDialog == QUERY_MULT){
            // Each QUERY_MULT row loads its own copy of the type and Canadian lists, passing false
            // where the branch above uses the two-argument form. MCNPPS is filled by LoadYN1.
            for(int i=0; i < 3; i++){
                LoadChoiceControl("guntype1.txt", MType1[i], false);
                LoadChoiceControl("guntype2.txt", MType2[i], false);
                LoadChoiceControl("cntypgun.txt", MCNTYP[i], false);
                LoadChoiceControl("cnrsn.txt", MCNRSN[i], false);
                LoadYN1(MCNPPS[i]);
            }
        }
        /****************************************************
         * Clear Gun . . . 
         ***************************************************/
        else if(SubDialog == CLEAR_STOLEN_GUN ||
                SubDialog == CLEAR_LOST_GUN ||
                SubDialog == CLEAR_RECOVERED_GUN){
            // The RPP list file depends on NCIC2000: rpp.txt when set, gunrpp.txt otherwise. The
            // cancel branch below makes the same choice.
            if(NCIC2000)
                LoadChoiceControl("rpp.txt", RPP, false);
            else
                LoadChoiceControl("gunrpp.txt", RPP, false);
        }
        /****************************************************
         * Cancel Gun
         ***************************************************/
        else if(SubDialog == CANCEL_STOLEN_GUN ||
                SubDialog == CANCEL_LOST_GUN ||
                SubDialog == CANCEL_RECOVERED_GUN){
            if(NCIC2000)
                LoadChoiceControl("rpp.txt", RPP, false);
            else
                LoadChoiceControl("gunrpp.txt", RPP, false);
        }
    }


    /*****************************************************************
     *    GenerateString    - 
     *****************************************************************/
    protected String GenerateString()
    {
        // Appends, in a fixed order per SubDialog, the strings the GetVal family returns for each
        // key. The Req and plain forms are chosen per field and per mode. The append order is the
        // field order of the message, so moving a line changes the output.
        String temp = "";
        StringBuffer msg    = new StringBuffer();
        StringBuffer tempMsg= new StringBuffer();

        if(SubDialog == QUERY_BY_NAME){

            msg.append (GetValReq("ORI:", SDHeader[SubDialog], Ori));
            msg.append (GetVal4 ("1:", NameLast, "/", NameFirst,
                                 NameMiddle, NameSuffix));
            msg.append (GetVal2 ("2:", Race, " ", Sex));
            // Age wins over DOB. When Age has text it is sent under key 7: with the suffix
            // "/+/10.", and the DOB fields are skipped even if filled. With Age empty, the DOB is
            // assembled from DOByy, DOBmm and DOBdd.
            if(! Age.IsEmpty())
                msg.append( GetVal ("-7:a1", "7:", Age, "/+/10."));
            else 
                msg.append (GetDATE("7:", DOByy, "",
                                    DOBmm, DOBdd));
            msg.append( GetVal("55:", Operator));
            msg.append( GetVal2 ("56:", Requester, 
                                 "/", Agency));
        }
        else if(SubDialog == ENTER_STOLEN_GUN ||
                SubDialog == ENTER_RECOVERED_GUN ||
                SubDialog == ENTER_LOST_GUN){
            msg.append (GetValReq("ORI:", SDHeader[SubDialog], Ori));
            msg.append(GetValReq("SER:", "",  SerialNumber));
            msg.append(GetValReq("MAK:", "",  Make, ""));
            // Make is trimmed and compared ignoring case, so " zzz " also triggers the
            // Manufacturer append. The period that follows is always added and closes the maker
            // segment.
            if (Make.getText().trim().equalsIgnoreCase("ZZZ"))
                msg.append(GetVal("-MAK:", "",  Manufacturer, ""));
            msg.append(".");

            msg.append(GetValReq("MOD:", "",  Model));
            msg.append(GetValReq("CAL:", "",  Caliber));
            msg.append(GetVal2Req ("TYP:", "",  Type1, "",  Type2));

            msg.append(GetDATEReq("-DOT:", "",  Dateyycc, "", Datemm, Datedd));
            msg.append(GetValReq("OCA:", "",  OCA));

            // Outside NCIC2000 mode, recovered and lost entries get two bare periods in place of
            // the linkage pair, while stolen entries send neither.
            if(NCIC2000){
                msg.append(GetValReq("LKI:", "",  LKI));
                msg.append(GetValReq("LKA:", "",  LKA));
            }
            else if(SubDialog != ENTER_STOLEN_GUN){
                msg.append(".");
                msg.append(".");
            }
                
            msg.append(GetValReq("MIS:", "",  MIS));

            if(NCIC2000 || SubDialog != ENTER_STOLEN_GUN){
                msg.append(GetValReq("NOA:", "",  NOA));
            }

            // RemovePeriodsForNCIC processes the body before OPR is appended, so the ".OPR/"
            // segment is not passed through it.
            msg = RemovePeriodsForNCIC(msg);
                
            // OPR is omitted only for ENTER_LOST_GUN outside NCIC2000 mode.
            if(NCIC2000 || SubDialog != ENTER_LOST_GUN){
                msg.append(GetValReq("OPR:", ".OPR/",  Operator));
            }
        }
        else if(SubDialog == QUERY_GUN){
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            // A filled NIC takes priority. For example, with both NIC and serial typed, the
            // message holds ORI, NIC (and RSH in NCIC2000 mode), OPR and FOR, and the serial and
            // description fields are dropped.
            if(!NIC.IsEmpty()){
                msg.append(GetVal("NIC:", "NIC/",  NIC));
                if(NCIC2000)
                    msg.append(GetVal("RSH:", "RSH/", RSH));
            }
            else{
                msg.append(GetVal("SER:", "SER/",  SerialNumber));
                msg.append(GetVal("MAK:", "MAK/",  Make));
                msg.append(GetVal("CAL:", "CAL/",  Caliber));
                msg.append(GetVal2 ("TYP:", "TYP/",  Type1, "",  Type2));
                msg.append(GetVal ("MIS:", "MIS/",  MIS));
                msg.append(GetVal("MOD:", "MOD/",  Model));

                if(NCIC2000)
                    msg.append(GetVal("RSH:", "RSH/",  RSH));
            }
                
            // Every single-gun query ends with OPR, then FOR built from Requester and Agency
            // joined by "/".
            msg.append(GetValReq("OPR:", "OPR/",  Operator));
            msg.append(GetVal2Req ("FOR:", "FOR/", Requester, "/", Agency));
        }
        else if(SubDialog == QUERY_MULT){
            // Builds one complete message per row whose serial number is filled. Rows with an
            // empty serial are skipped even if their other fields are typed. Each message repeats
            // ORI, OPR and FOR.
            for(int i=0; i < 3; i++){
                if(!MSerialNumber[i].IsEmpty()){
                    // tempMsg is reused across rows, so clearing it first keeps one gun's fields
                    // out of the next message.
                    tempMsg.setLength(0);
                    tempMsg.append(GetVal("ORI:", SDHeader[SubDialog], Ori));
                    tempMsg.append(GetVal("SER:" + (i + 1), "SER/", MSerialNumber[i]));
                    tempMsg.append(GetVal("MAK:" + (i + 1),  "MAK/", MMake[i]));
                    tempMsg.append(GetVal("MOD:" + (i +1),  "MOD/", MModel[i]));
                    tempMsg.append(GetVal("CAL:" + (i + 1),  "CAL/", MCaliber[i]));
                    tempMsg.append(GetVal2 ("TYP:" + (i + 1),  "TYP/", MType1[i], 
                                            "",  MType2 [i]));
                    tempMsg.append(GetVal ("MIS:" + (i + 1),  "MIS/", MMIS [i]));
                    tempMsg.append(GetVal("CNTYP:" + (i + 1), "CNTYP/", MCNTYP[i]));
                    tempMsg.append(GetVal("CNRSN:" + (i + 1), "CNRSN/", MCNRSN[i]));
                    tempMsg.append(GetVal("CNPPS:" + (i + 1), "CNPPS/", MCNPPS[i]));
                    tempMsg.append(GetVal("OPR:", "OPR/",  Operator));
                    tempMsg.append(GetVal2 ("FOR:", "FOR/", Requester, "/", Agency));

                    // separator between the individual gun queries
                    if(msg.length() > 0)
                        msg.append((char) 154);

                    // The separator is added only when msg already holds a message. With rows 1
                    // and 3 filled, the result is row 1's message, one separator, then row 3's
                    // message, with no separator at either end.
                    msg.append(tempMsg);
                }
            }
        }
        /**********************
         * modify guns
         *********************/
        else if(SubDialog == MODIFY_GUN ||
                SubDialog == MODIFY_RECOVERED_GUN ||
                SubDialog == MODIFY_LOST_GUN){
            // Every field after ORI is optional here. Which ones must be present is enforced by
            // the key sets that IsDlgValid installs.
            msg.append (GetValReq("ORI:", SDHeader[SubDialog], Ori));

            msg.append(GetVal("NIC:", "NIC/",  NIC));
            msg.append(GetVal("SER:", "SER/",  SerialNumber));
            msg.append(GetVal("OCA:", "OCA/",  OCA));
            msg.append(GetVal("CAL:", "CAL/",  Caliber));
            msg.append(GetVal("MAK:", "MAK/",  Make, ""));
            if (Make.getText().trim().equalsIgnoreCase("ZZZ"))
                msg.append(GetVal("-MAK:", "",  Manufacturer, ""));
            // The period closing the maker segment is added only when Make has text, whereas the
            // enter path always adds it.
            if(! Make.IsEmpty())
                msg.append(".");
            msg.append(GetVal("MOD:", "MOD/",  Model));
                
            msg.append(GetVal2 ("TYP:", "TYP/",  Type1, "",  Type2));

            if(NCIC2000){
                msg.append(GetVal ("VLN:", "VLN/", VLN));
                msg.append(GetVal("LKI:", "LKI/",  LKI));
                msg.append(GetVal("LKA:", "LKA/",  LKA));
                msg.append(GetVal("MIS:", "MIS/",  MIS));
                msg.append(GetVal ("NOA:", "NOA/", NOA));
            }
            else
                msg.append(GetVal ("MIS:", "MIS/",  MIS));
                
            // MODIFY_GUN and MODIFY_RECOVERED_GUN send the date as DOT/ and use the Req form for
            // OPR. MODIFY_LOST_GUN sends DOL/, uses the plain form for OPR and adds FOR.
            if(SubDialog == MODIFY_GUN || SubDialog == MODIFY_RECOVERED_GUN){
                msg.append(GetDATE("DOT:", "DOT/", Dateyycc, "", Datemm, Datedd));
                msg.append(GetValReq("OPR:", "OPR/",  Operator));
            }
            else if(SubDialog == MODIFY_LOST_GUN) {
                msg.append(GetDATE("DOL:", "DOL/", Dateyycc, "", Datemm, Datedd));
                msg.append(GetVal("OPR:", "OPR/",  Operator));
                msg.append (GetVal2 ("FOR:", "FOR/",
                                     Requester, "/", Agency, ""));
            }                
        }
        /////////////////////////////cancel stolen gun
        else if(SubDialog == CANCEL_STOLEN_GUN ||
                SubDialog == CANCEL_LOST_GUN){
                
            // The serial is preferred: NIC is sent only when SerialNumber is empty. NCIC2000 mode
            // uses Req forms for every recovery field and removes periods before the ".OPR/"
            // segment.
            if(NCIC2000){
                msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
                if(SerialNumber.IsEmpty())
                    msg.append(GetValReq("NIC:", "NIC/", NIC));
                else
                    msg.append(GetValReq("SER:", "SER/", SerialNumber));
                    
                msg.append(GetValReq("OCA:", "OCA/", OCA));
                msg.append(GetDATEReq("DCL:", "", Dateyycc, "", Datemm, Datedd));
                msg.append(GetValReq("RRI:", "", RRI));
                msg.append(GetValReq("RCA:", "", RCA));
                msg.append(GetValReq("RPP:", "", RPP));
                msg.append(GetValReq("NPA:", "", NPA));
                msg.append(GetValReq("NPF:", "", NPF));
                msg.append(GetValReq("VNP:", "", VNP));
                msg.append(GetValReq("VOR:", "", VOR));
                msg.append(GetValReq("VRC:", "", VRC));
                msg = RemovePeriodsForNCIC(msg);
                msg.append(GetValReq("OPR:", ".OPR/", Operator));
            }
            else{                    
                msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
                if(SerialNumber.IsEmpty())
                    msg.append(GetVal("NIC:", "NIC/", NIC));
                else
                    msg.append(GetVal("SER:", "SER/", SerialNumber));
                    
                msg.append(GetValReq("OCA:", "OCA/", OCA));
                msg.append(GetDATEReq("DCL:", "", Dateyycc, "", Datemm, Datedd));
                // Outside NCIC2000 mode, only stolen cancels carry RPP (with a ".." prefix) and
                // OPR; lost cancels end at the cancel date.
                if(SubDialog == CANCEL_STOLEN_GUN)
                    msg.append(GetVal("RPP:", "..", RPP));
                    
                if(SubDialog == CANCEL_STOLEN_GUN)
                    msg.append(GetValReq("OPR:", "OPR/", Operator));
            }
        }
        ///////// cancel recovered
        else if(SubDialog == CANCEL_RECOVERED_GUN){
            // RCA is sent with an OCA/ prefix, RRI with ORI/, and the cancel date under DOT/. In
            // NCIC2000 mode only ORI and OPR use Req forms; OCA and the recovery figures use plain
            // forms.
            if(NCIC2000){
                msg.append(GetValReq("ORI:1", SDHeader[SubDialog], Ori));
                msg.append(GetVal("NIC:", "NIC/",  NIC));
                msg.append(GetVal("SER:", "SER/",  SerialNumber));
                msg.append(GetVal("RCA:",  "OCA/", RCA));
                msg.append(GetVal("RRI:",  "ORI/", RRI));
                msg.append(GetDATE("DCL:", "DOT/", Dateyycc, "", Datemm, Datedd));
                msg.append(GetVal("OCA:", "OCA/", OCA));
                msg.append(GetVal("RPP:", "RPP/", RPP));
                msg.append(GetVal("NPA:", "NPA/", NPA));
                msg.append(GetVal("NPF:", "NPF/", NPF));
                msg.append(GetVal("VNP:", "VNP/", VNP));
                msg.append(GetVal("VOR:", "VOR/", VOR));
                msg.append(GetVal("VRC:", "VRC/", VRC));
                msg = RemovePeriodsForNCIC(msg);
                msg.append(GetValReq("OPR:", ".OPR/", Operator));
            }
            else{
                // Outside NCIC2000 mode RCA and the recovery figures are not sent, and OCA
                // switches to the Req form.
                msg.append(GetValReq("ORI:1", SDHeader[SubDialog], Ori));
                msg.append(GetVal("NIC:", "NIC/",  NIC));
                msg.append(GetVal("SER:", "SER/",  SerialNumber));
                msg.append(GetVal("RRI:",  "ORI/", RRI));
                msg.append(GetDATE("DCL:", "DOT/", Dateyycc, "", Datemm, Datedd));
                msg.append(GetValReq("OCA:", "OCA/", OCA));
                msg.append(GetValReq("OPR:", "OPR/", Operator));
            }
        }
            
        return(msg.toString());
    }


    /*************************************************************
     *** GetMenuName - 
     *************************************************************/
    public static String GetMenuName() {
        // Static lookup keyed by CLASS, callable without a form instance.
        return LNformTitles.GetMenuName(CLASS);
    }

    /*************************************************************
     GetTitles - 
    *************************************************************/
    public static String[] GetTitles() {
        // Static title lookup keyed by CLASS, like GetMenuName.
        return LNformTitles.GetTitles(CLASS);
    }



    /*****************************************************************
     *      IsDlgValid  -
     *****************************************************************/
    protected boolean IsDlgValid()
    {
        // When a serial number is given, the conditional field set
        // becomes the required one and vice versa.
        if(SubDialog != QUERY_BY_NAME &&
           SubDialog != QUERY_GUN &&
           SubDialog != CANCEL_RECOVERED_GUN){
            // QUERY_BY_NAME, QUERY_GUN and CANCEL_RECOVERED_GUN skip this and keep the sets from
            // AddControls. For example, CANCEL_STOLEN_GUN with no serial requires NIC, DOC, RPP
            // and DCL among others. Once a serial is typed, the CONDITIONAL list (with SER and
            // -DOT instead) becomes required and the former list becomes the option set. The swap
            // is redone on every call, so clearing the serial restores the original roles.
            if (SerialNumber.IsEmpty()){
                if(REQUIRED[SubDialog].length() > 0){
                    SetRequiredFields(REQUIRED[SubDialog]);
                    SetRequiredFieldsOptions(CONDITIONAL[SubDialog]);}
            }
            else{
                // The length check leaves the enter variants, whose CONDITIONAL entry is empty, on
                // their REQUIRED set even after a serial is typed.
                if(CONDITIONAL[SubDialog].length() > 0){
                    SetRequiredFields(CONDITIONAL[SubDialog]);
                    SetRequiredFieldsOptions(REQUIRED[SubDialog]);
                }
            }    
        }
        if(SubDialog == MODIFY_GUN || 
           SubDialog == MODIFY_RECOVERED_GUN || 
           SubDialog == MODIFY_LOST_GUN || 
           SubDialog == ENTER_STOLEN_GUN || 
           SubDialog == ENTER_LOST_GUN ||
           SubDialog == ENTER_RECOVERED_GUN){
            // Manufacturer is enabled or disabled on each validation by the same trimmed,
            // case-insensitive ZZZ test that GenerateString uses to decide whether to send it.
            Manufacturer.setEnabled(Make.getText().trim().equalsIgnoreCase("ZZZ"));
        }
        // The base validation runs last, after the key sets and the Manufacturer state are
        // updated.
        return super.IsDlgValid();
    }


    /**
     * Empty override; this form preloads nothing.
     */
    protected void PreloadFields(){
    }
    
    /**
     * LG and LLG are forwarded to LNLOCATE.ShowDialog as items 6 and 7, and that window is
     * returned. Any other value builds an LNGUNS and calls Display before returning it. An
     * otherMenu of -1 means no redirect.
     */
    public static WINMGR
        ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper,
                   String title, Integer subDialog, MCLANG mc)
    {
        int SubDialog = subDialog.intValue();
        WINMGR dlg;
        int otherMenu = -1;

        // LG and LLG are handled by the LNLOCATE dialog
        if(SubDialog == LG)
            otherMenu = 6;
        else if(SubDialog == LLG)
            otherMenu = 7;

        if(otherMenu != -1){
            Integer theItem = new Integer(otherMenu);
            dlg = LNLOCATE.ShowDialog(config, leinwin,
                                      helper, title, theItem, mc);
        }
        else{
            dlg = new LNGUNS(config, leinwin, helper,title,
                             SubDialog, mc);
            dlg.Display();
        }
        return(dlg);
    }

    /**
     * Returns true only when the helper's UseNewTPDialog is set and the variant is one of the
     * three queries. The inner if belongs to the outer one, so every other case falls through to
     * false.
     */
    protected boolean ShowTalonPointOptions(){
        if(Helper.UseNewTPDialog())
            if(SubDialog == QUERY_BY_NAME ||
               SubDialog == QUERY_GUN ||
               SubDialog == QUERY_MULT)
                return true;

        return false;
    }
}
