/*
 * Builds one of eleven LEIN inquiry dialogs, picked by the sub dialog number given to the
 * constructor, and turns the filled-in controls into one message string. The number indexes three
 * parallel arrays: the display header, the standard field count and the required-field list. The
 * constants 0 to 10 must therefore stay in step with the order of those arrays. CreateControls
 * assigns every control field, FillLists loads the lists for the ORI lookup, LEIN files and
 * aircraft screens, AddControls lays out the chosen screen's controls, and GenerateString reads
 * them back into tagged segments. The constructor is private, so instances come from ShowDialog.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CHOICE;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

// Purpose: This screen has many different dialogs, selected by sub dialog ID.

public class LNORILK extends COMLEIN {
    private final static String CLASS = "LNORILK";
    /**
     * Sub dialog numbers; each one is used directly as an index into SDHeader, StandardFields and
     * REQUIRED, so a new screen needs an entry at the same position in all three.
     */
    public final static int AIRCRAFT_REG = 0;
    public final static int HAZMAT = 1;
    public final static int HELP_AGENCY = 2;
    public final static int MCL = 3;
    public final static int NCIC_DATE = 4;
    public final static int ORI_LOOKUP = 5;
    public final static int ROADS_WEATHER = 6;
    public final static int SID_CHECK = 7;
    public final static int LEIN_FILES = 8;
    public final static int RECALL = 9;
    public final static int REQUEST_FORM = 10;


// headers for SubDialogs
    private final static String[] SDHeader =
            {"Q", "MQ", "HELP", "QPACC", "NCIC.ZE", "ZO/QO", "WINQ", "ACKD", "Q", "RC", "F "};
    /**
     * Second argument to LoadStandardControls for each screen, in sub dialog order: aircraft
     * registration, NCIC date and LEIN files get 15, and every other screen gets 1.
     */
    private final static int StandardFields[] = {15, 1, 1, 1, 15, 1, 1, 1, 15, 1, 1};
// required fields lists
    private final static String[] REQUIRED = {"ORI:1,55:1,56:1,-56:1,"     // AIRCRAFT_REG
            , "ORI:1,-HAZ:1,"               // HAZMAT
            , "ORI:1,"                      // HELP_AGENCY
            , "ORI:1,CIT:1,"                       // MCL
            , "ORI:1,NIC:1,55:1,56:1,-56:1,"  // NCIC_DATE
            , "ORI:1"                       // ORI lookup
            , "ORI:1,-STA:1,"                  // ROADS_WEATHER
            , "ORI:1,50:1,"                    // SID_CHECK
            , "ORI:1,55:1,56:1,-56:1,"          // LEIN_FILES
            , ""                            // RECALL
            , "ORI:1,"};  // REQUEST_FORM

    // control references
    private TEXTFIELD City;
    /**
     * Dateccyy, Datedd and Datemm hold the year, day and month of one date; the aircraft and
     * recall screens both lay them out, and DatePicker is built over the same three fields.
     */
    private TEXTFIELD Dateccyy;
    private TEXTFIELD Datedd;
    private TEXTFIELD Datemm;
    private TEXTFIELD FirstName;
    private TEXTFIELD FBI;
    private TEXTFIELD HazMatNum;
    private TEXTFIELD LastName;
    private TEXTFIELD LicensePlate;
    private TEXTFIELD MiddleName;
    private TEXTFIELD MNUText;
    private TEXTFIELD NIC;
    private TEXTFIELD OAN;
    private TEXTFIELD ORILookup;
    private TEXTFIELD PlateDate;
    private TEXTFIELD PRN;
    private TEXTFIELD Remarks;
    private TEXTFIELD SIDNumber;
    private TEXTFIELD SSN;
    private TEXTFIELD StationMessageNumber;
    private TEXTFIELD StationMnemonic;
    private TEXTFIELD Suffix;
    private TEXTFIELD SYSIDNumber;
    private TEXTFIELD SystemMessageNumber;
    private TEXTFIELD VIN;
    /**
     * Built by CreateLeinTextPop, which is given a list file name as well as sizes.
     */
    private LNTEXTPOP MCLNumber;
    private LNTEXTPOP RequestForm;
    private CHOICE LookupType;
    private CHOICE State3;
    private LNCOMBO AircraftSighted;
    private LNCOMBO AgencyType;
    private LNCOMBO MNU;
    private LNCOMBO State;
    private LNCOMBO State2;
    private LNCOMBO VehState;
    /**
     * MDOC starts checked and Send43YES unchecked; both appear only on the LEIN files screen.
     */
    private SCCHECKBOX MDOC;
    private SCCHECKBOX Send43YES;
    //
    private int SubDialogID;
    protected JDatePickerImpl DatePicker;


    /**
     * Constructor
     */
    private LNORILK(CONFIG config, WINMGR leinwin,
                    FORMHELPER helper, String title, int subDialog, MCLANG mc) {
        // The sub dialog number is handed to COMLEIN, and each method below reads it back with
        // GetSubDialog rather than keeping its own copy.
        super(config, leinwin, helper, title, subDialog, mc);
    }

    // building dialog
    @Override
    protected void AddControls() {
        // get subdialog ID
        try {
            // SDHeader, StandardFields and REQUIRED are indexed directly, so a number outside 0 to
            // 10 throws ArrayIndexOutOfBoundsException, which the catch below only traces, leaving
            // the screen without its controls.
            SubDialogID = GetSubDialog();
            CurrentRequiredFields = REQUIRED[SubDialogID];
            LoadStandardControls(SDHeader[SubDialogID], StandardFields[SubDialogID]);
            CONTAINER Top = GetTop();
            CONTAINER LeftCol = Top.AddContainer();
            Top.Indent(10);
            // create extra forms for ORI_LOOKUP
            if (SubDialogID == ORI_LOOKUP) {
                // ORI lookup is the only two-column screen: location fields on the left, a direct
                // ORI on the right, and GenerateString picks between them by whether City is
                // blank.
                CONTAINER RightCol = Top.AddContainer();
                // left column control
                StartColumn(LeftCol);
                AddLabel(LeftCol, "Look-up by Location:");
                LeftCol.NextLine();
                AddLeinControlLine(LeftCol, "City/County/Fed Code:", "-CIT:", City);
                AddLeinControlLine(LeftCol, "State:", "STA:", State);
                AddLeinControlLine(LeftCol, "Agency Type:", "TYP:", AgencyType);
                AddLeinControlLine(LeftCol, "Look-up Type:", "-LUT:", LookupType);
                EndColumn(LeftCol);
                // right column controls
                StartColumn(RightCol);
                AddLabel(RightCol, "Look-up ORI:");
                RightCol.NextLine();
                AddLeinControlLine(RightCol, "ORI:", "-ORI:", ORILookup);
                AddLeinControlLine(RightCol, "State:", "-ST2:", State2);
                EndColumn(RightCol);
            }
            // add for AIRCRAFT REGISTRATION
            else if (SubDialogID == AIRCRAFT_REG) {
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                // The note matches the literal 10:GQ. segment that GenerateString always appends
                // for this screen.
                AddLabel(LeftCol, "Aircraft Registration Inquiries always send 10:GQ.");
                LeftCol.NextLine(10);
                EndColumn(LeftCol);
                // column starts
                StartColumn(LeftCol);
                // create column controls
                AddLabel(LeftCol, "-BY REGISTRATION-");
                LeftCol.NextLine();
                // Plate date, state and registration share one line and are joined with '/' into
                // the single 31: segment built by GetVal3.
                AddLeinControl(LeftCol, "Plate Date:", "31:", PlateDate, "(CCYYMM)");
                AppendControl(LeftCol, "State:", "-31:s1", VehState);
                AppendControl(LeftCol, "Registration #:", "-31:p1", LicensePlate);
                LeftCol.NextLine();
                // Aircraft Sighted and Company Name both end up under tag 41:, each sent as its
                // own 41: segment.
                AddLeinControlLine(LeftCol, "Aircraft Sighted:", "-41:", AircraftSighted);
                // These three fields are the ones DatePicker was built over; GenerateString reads
                // them in year, month, day order through GetDATE.
                AddDate(LeftCol, // left column
                        "Date of Sighting:", // header
                        "16:", Datemm, "(mm)", // 16
                        "-16:d1", Datedd, "(dd)", // -16:d1 day
                        "-16:y1", Dateccyy, "(ccyy)", DatePicker); // -16:y1 year
                LeftCol.NextLine(10);
                AddLabel(LeftCol, "-BY SERIAL NUMBER-");
                LeftCol.NextLine();
                AddLeinControlLine(LeftCol, "Serial #:", "32:", VIN);
                LeftCol.NextLine(10);
                AddLabel(LeftCol, "-BY OWNER NAME-");
                LeftCol.NextLine();
                // The name parts are sent as one 1: segment, last name first and then '/' before
                // the given names.
                AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
                LeftCol.NextLine(10);
                AddLabel(LeftCol, "-BY COMPANY NAME-");
                LeftCol.NextLine();
                AddLeinControlLine(LeftCol, "Company Name:", "41:", Remarks);
                LeftCol.NextLine(10);
                EndColumn(LeftCol);
            } else if (SubDialogID == HAZMAT) {
                // Add for HAZMAT
                AddLeinControlLine(LeftCol, "Hazardous Material Number:", "-HAZ:", HazMatNum);
            } else if (SubDialogID == MCL) {
                // Uses CIT:, the tag REQUIRED lists for this screen, whereas the ORI lookup screen
                // uses -CIT: for City.
                AddLeinControlLine(LeftCol, "MCL Number:", "CIT:", MCLNumber);
            }
            else if (SubDialogID == NCIC_DATE) {
                AddLeinControlLine(LeftCol, "NCIC #:", "NIC:", NIC);
            } else if (SubDialogID == LEIN_FILES) {
                // add for LEIN Files
                StartColumn(LeftCol);
                AddLabel(LeftCol, "Fill in one of the following fields:");
                LeftCol.NextLine(10);
                // create and position controls
                AddLeinControlLine(LeftCol, "Social Security #:", "12:", SSN);
                AddLeinControlLine(LeftCol, "LEIN Person #:", "20:", SYSIDNumber, "(SYSIDNO/NIC)");
                AddLeinControlLine(LeftCol, "LEIN Vehicle #:", "30:", NIC, "(REFNO/NIC)");
                AddLeinControlLine(LeftCol, "Owner Applied #:", "36:", OAN);
                AddLeinControlLine(LeftCol, "FBI #:", "39:", FBI);
                // The misc type combo and its free text sit on one line and are joined by '-' into
                // a single 40: segment.
                AddLeinControl(LeftCol, "Misc #:", "40:", MNU);
                AppendControl(LeftCol, "-", "-40:", MNUText);
                LeftCol.NextLine();
                AddLeinControlLine(LeftCol, "State ID #:", "50:", SIDNumber);
                AddLeinControlLine(LeftCol, "Prison #:", "51:", PRN);
                // MDOC decides whether GenerateString adds a 77: segment; Send43YES drives the
                // 43:YES segment.
                LeftCol.Add(MDOC);
                LeftCol.NextLine();
                LeftCol.Add(Send43YES);
                LeftCol.NextLine();
                EndColumn(LeftCol);
            } else if (SubDialogID == RECALL) {
                // recall sub dialog
                StartColumn(LeftCol);
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLabel(LeftCol, "-BY STATION MESSAGE NUMBER-");
                LeftCol.NextLine();
                AddLabel(LeftCol,
                        "Recall a range of messages with a dash(-) between the starting and ending numbers.");
                LeftCol.NextLine();
                AddLabel(LeftCol, "Recall groups of messages separated by commas.");
                LeftCol.NextLine(10);
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                // create column controls
                AddLeinControlLine(LeftCol, "Station Message #:", "-STA:", StationMessageNumber);
                AddDate(LeftCol, "For Day:", "-16:", Datemm, "(mm)", "-16:d1", Datedd, "(dd)",
                        "-16:y1", Dateccyy, "(ccyy)", DatePicker);
                LeftCol.NextLine(10);
                AddLabel(LeftCol, "-BY SYSTEM MESSAGE NUMBER-");
                LeftCol.NextLine();
                // Mnemonic and system message number are joined by '/' in one -MNE: segment.
                AddLeinControlLine(LeftCol, "Station Mnemonic:", "-MNE:", StationMnemonic);
                AddLeinControlLine(LeftCol, "System Message #:", "-SYS:", SystemMessageNumber);
                EndColumn(LeftCol);
            }
            Top.NextLine();
            SetRequiredFields(REQUIRED[SubDialogID]);
        } catch (Exception e) {
            // Any exception, including a bad sub dialog index, is traced through MC and swallowed,
            // so AddControls returns normally with whatever was added before the failure.
            MC.Trace("exception building dialog", e);
        }
    }

    // this function creates all variable controls
    @Override
    protected void CreateControls() {
        // create text controls
        City = CreateLeinText(25, 15);
        Dateccyy = CreateLeinText(4, 4);
        Datedd = CreateLeinText(2, 2);
        Datemm = CreateLeinText(2, 2);
        FBI = CreateLeinText(10, 9);
        FirstName = CreateLeinText(10, 28);
        HazMatNum = CreateLeinText(4, 4);
        LastName = CreateLeinText(10, 28);
        LicensePlate = CreateLeinText(10, 10);
        MiddleName = CreateLeinText(10, 28);
        MNUText = CreateLeinText(15, 15);
        NIC = CreateLeinText(10, 10);
        OAN = CreateLeinText(10, 20);
        ORILookup = CreateLeinText(9, 9);
        PlateDate = CreateLeinText(6, 6);
        PRN = CreateLeinText(11, 11);
        Remarks = CreateLeinText(42, 200);
        SIDNumber = CreateLeinText(50);
        SSN = CreateLeinText(10, 9);
        StationMessageNumber = CreateLeinText(30, 10);
        StationMnemonic = CreateLeinText(4, 4);
        Suffix = CreateLeinText(3, 3);
        SYSIDNumber = CreateLeinText(20);
        SystemMessageNumber = CreateLeinText(10, 10);
        VIN = CreateLeinText(17, 20);
        // date picker
        DatePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp,
                true, false), new DateLabelFormatter(), false, Datemm, Datemm, Datedd, Dateccyy,
                ShowDatePicker, MC);

        // create choice controls
        LookupType = new CHOICE();
        // LookupType is filled in FillLists; State3 is created here but never added to any screen.
        State3 = new CHOICE();

        // create boolean controls
        Send43YES = CreateCheckbox(false, "Cancelled(43:YES)");
        MDOC = CreateCheckbox(true, "Send to MDOC");

        // create combo controls
        AircraftSighted = CreateLeinCombo(1, 1);
        AgencyType = CreateLeinCombo(2, 2);
        MNU = CreateLeinCombo(40);
        State = CreateLeinCombo(10);
        // state abbr
        State2 = CreateLeinCombo(10);
        VehState = CreateLeinCombo(10);

        // create text popup controls
        MCLNumber = CreateLeinTextPop(16, 16, "pacc220.txt");
        RequestForm = CreateLeinTextPop(30, 30, "multiple_fscreens.txt");
    }

    // this function fills lists
    @Override
    protected void FillLists() {
        // Only ORI lookup, LEIN files and aircraft registration load lists; every other screen
        // loads nothing here.
        SubDialogID = GetSubDialog();
        if (SubDialogID == ORI_LOOKUP) {
            // states
            LoadStates(State);
            LoadStates(State2);
            // load state agency types
            LoadChoiceControl("agencytype.txt", AgencyType);
            // load lookup types
            LookupType.add("LOC/");
            LookupType.add("FED/");
        }
        // load misc number types
        else if (SubDialogID == LEIN_FILES) {
            LoadChoiceControl("mnu40.txt", MNU);
        }
        // Aircraft Registration
        else if (SubDialogID == AIRCRAFT_REG) {
            // load yes/no and states
            LoadYN1(AircraftSighted);
            LoadStates(VehState, false);

        }
    }

    // this function generates the string
    @Override
    protected String GenerateString() {
        // Segments are appended in the order the inquiry lists them, and each branch mirrors the
        // matching layout in AddControls.
        StringBuffer msg = new StringBuffer();
        String temp = "";

        // get subdialog type
        SubDialogID = GetSubDialog();
        // create string depending on subdialog type
        // if ori lookup
        if (SubDialogID == ORI_LOOKUP) {
            // location lookup
            if (City.getText().trim().length() > 0) {
                // A City that is non-blank after trimming selects a location lookup sent under ZO.
                // whatever State holds; otherwise the direct ORI branch runs and the location
                // fields are ignored.
                msg.append(GetValReq("ORI:", "ZO.", Ori));
                msg.append(GetVal("-LUT:", "", LookupType, ""));
                msg.append(GetVal("-CIT:", "", City));
                msg.append(GetVal("STA:", "STA/", State));
                msg.append(GetValReq("TYP:", "TYP/", AgencyType));
            } else // ori lookup line
            {
                // Michigan ORIs use ZO, other states QO
                if (State2.GetSelectedItem().startsWith("MI")) {
                    msg.append(GetValReq("ORI:", "ZO.", Ori));
                } else {
                    msg.append(GetValReq("ORI:", "QO.", Ori));
                }
                // State2 itself is not sent; it only chose the ZO. or QO. header, and the
                // ORILookup value follows under ORI/.
                msg.append(GetVal("-ORI:", "ORI/", ORILookup));

            }
        }
        // aircraft registration
        else if (SubDialogID == AIRCRAFT_REG) {
            // The header is SDHeader plus '.', here 'Q.', and 10:GQ. is appended on every aircraft
            // inquiry.
            msg.append(GetValReq("ORI:", SDHeader[SubDialogID] + ".", Ori));
            msg.append("10:GQ.");
            msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix)); // name
            msg.append(GetDATE("16:", Dateccyy, "", Datemm, Datedd)); // date
            msg.append(GetVal3("31:", PlateDate, "/", VehState, "/", LicensePlate)); // plate
            msg.append(GetVal("32:", VIN));
            msg.append(GetVal("41:", Remarks)); // company name
            msg.append(GetVal("41:", AircraftSighted)); // Aircraft Sighted
            // Operator, Requester, Agency and Ori are not declared in this class, so they are
            // inherited; 55: and 56: are appended with the Req helpers, and REQUIRED also lists
            // them for this screen.
            msg.append(GetValReq("55:", Operator)); // operator
            msg.append(GetVal2Req("56:", Requester, "/", Agency));
        } else if (SubDialogID == HAZMAT) {
            msg.append(GetValReq("ORI:", SDHeader[SubDialogID] + ".", Ori));
            msg.append(GetValReq("-HAZ:", "", HazMatNum));
        } else if (SubDialogID == MCL) {
            msg.append(GetValReq("ORI:", SDHeader[SubDialogID] + ".", Ori));
            msg.append(GetValReq("CIT:", MCLNumber));
        } else if (SubDialogID == NCIC_DATE) {
            // 'NCIC.ZE.' equals SDHeader[NCIC_DATE] plus '.', so the two must be changed together;
            // this screen uses slash lead-ins (NIC/, OPR/, FOR/) rather than numeric tags.
            msg.append(GetValReq("ORI:", "NCIC.ZE.", Ori));
            msg.append(GetValReq("NIC:", "NIC/", NIC));
            msg.append(GetValReq("OPR:", "OPR/", Operator));
            msg.append(GetVal2Req("FOR:", "FOR/", Requester, "/", Agency));
        }
        // file inquiries
        else if (SubDialogID == LEIN_FILES)
        {
            msg.append(GetValReq("ORI:", SDHeader[SubDialogID] + ".", Ori));
            // when sending to MDOC, 77: names the identifier field used
            if (MDOC.getState() && !PRN.IsEmpty()) {
                msg.append("77:51.");
            } else if (MDOC.getState() && !SSN.IsEmpty()) {
                msg.append("77:12.");
            } else if (MDOC.getState() && !SIDNumber.IsEmpty()) {
                msg.append("77:50.");
            }
            // entry field for personal info
            msg.append(GetVal("12:", SSN));
            msg.append(GetVal("20:", SYSIDNumber));
            msg.append(GetVal("30:", NIC));
            msg.append(GetVal("36:", OAN));
            msg.append(GetVal("39:", FBI));
            msg.append(GetVal2("40:", MNU, "-", MNUText));

            // GetCheckbox is given the 43:YES text, the Send43YES box and '.' as the separator.
            msg.append(GetCheckbox("43:YES", Send43YES, "."));
            msg.append(GetVal("50:", SIDNumber));
            msg.append(GetVal("51:", PRN));
            msg.append(GetValReq("55:", Operator));
            msg.append(GetVal2Req("56:", Requester, "/", Agency));
        }
        // recall
        else if (SubDialogID == RECALL) {
            msg.append(GetValReq("ORI:", SDHeader[SubDialogID] + ".", Ori));
            // The date is built with '@' as its lead-in and '.' appended, then passed as GetVal's
            // last argument, so it rides inside the -STA: segment after the station message
            // number.
            msg.append(GetVal("-STA:", "", StationMessageNumber,
                    GetDATE("-16:", "@", Dateccyy, "", Datemm, Datedd, "") + "."));
            msg.append(GetVal2("-MNE:", "", StationMnemonic, "/", SystemMessageNumber));
        }
        return msg.toString();
    }


    /**
     * Menu name and titles come from LNformTitles under this class's name, unlike LNPAPERP, which
     * keeps them in local constants.
     */
    public static String GetMenuName() {
        return LNformTitles.GetMenuName("LNORILK");
    }

    public static String[] GetTitles() {
        return LNformTitles.GetTitles("LNORILK");
    }

    // this function preloads previous values
    @Override
    protected void PreloadFields() {
    }

    public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin,
                                    FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {
        // Unboxing subDialog throws NullPointerException if it is null; an out-of-range number
        // surfaces later, as the index error that AddControls traces.
        int SubDialog = subDialog;
        LNORILK dlg = new LNORILK(config, leinwin, helper, title, SubDialog, mc);
        dlg.Display();
        return dlg;
    }
}
