/*
 * Builds and runs a vehicle form that covers many sub-dialogs: vehicle queries, entries, changes
 * and cancellations, with the form chosen by the SubDialog value at each step. ShowDialog is the
 * entry point. It sends the locate and part IDs on to LNLOCATE and LNPARTS, and builds and
 * displays this dialog for the other 22 IDs. CreateControls builds every widget. AddControls then
 * places only the widgets the chosen form uses and sets that form's required fields from REQUIRED.
 * FillLists loads the combo boxes. GenerateString turns the entered values into a tagged message
 * string whose header text comes from SDHeader. GetDescription, IsDlgValid and ValidateForm adjust
 * the summary text and the checks for each form.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.STRUTIL;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

import java.awt.AWTEvent;
import java.awt.Component;

/**
 * Members used here but not declared in this class, such as SubDialog, Ori, Operator, Requester,
 * Agency, Make, Model, Style, MsgDescription and the GetVal helpers, come from COMLEIN or its
 * ancestors. This class overrides the form hooks and branches on SubDialog in each one.
 */
public class LNVEHICL extends COMLEIN {
    //Dialog ID
    private static final String CLASS = "LNVEHICL";
    /**
     * These IDs run without gaps from 0 to 28 and index REQUIRED, SDHeader and StandardFields,
     * which each hold 29 entries. Adding, removing or reordering an ID therefore means changing
     * all three arrays in step. LV, LL, LP and the four part IDs are never built here, because
     * ShowDialog forwards them.
     */
    public static int QUERY_MULT = 0;
    public static int VEHICLE_INQUIRY = 1;
    public static int QUERY_PART = 2;
    public static int ALPHA_VEHICLE = 3;
    public static int DUPLICATE_VIN = 4;
    public static int PARTIAL_PLATE = 5;
    public static int QUERY_STOLEN = 6;
    public static int QUERY_PLATE = 7;
    public static int QUERY_VIN = 8;
    public static int LV = 9;
    public static int LL = 10;
    public static int LP = 11;
    public static int ENTER_ABANDONED = 12;
    public static int ENTER_VEHICLE = 13;
    public static int ENTER_PLATE = 14;
    public static int ENTER_PAPER_PLATE = 15;
    public static int ENTER_PART = 16;
    public static int MODIFY_ABANDONED = 17;
    public static int MODIFY_VEHICLE = 18;
    public static int MODIFY_PART = 19;
    public static int CANCEL_ABANDONED = 20;
    public static int CANCEL_ABANDONED_SOLD = 21;
    public static int CANCEL_ABANDONED_SCRAP = 22;
    public static int CANCEL_ABANDONED_REDEEM = 23;
    public static int CANCEL_ABANDONED_TRANS = 24;
    public static int CANCEL_VEHICLE = 25;
    public static int CANCEL_VEHICLE_OAN = 26;
    public static int CANCEL_PAPER_PLATE = 27;
    public static int CLEAR_PART = 28;
//**** Required Fields Listing ****//

    private static final String[] REQUIRED = {
            "55:1,56:1,-56:1,47:1,",
            "47:1,13:1,31:1,-31:1,28:1,32:1,",
            "",
            "47:1,55:1,56:1,-56:1,",
            "47:1,32:1,33:1,-33:e1,",
            "13:1,55:1,56:1,-56:1,",
            "55:1,56:1,-56:1,",
            "55:1,56:1,-56:1,47:1,13:1,",
            "55:1,56:1,-56:1,47:1,32:1",
            "",    //These currently have no Required Fields.
            "",
            "",
            "8:1,9:1,15:1,32:1,33:1,-33:e1,34:1,35:1,37:1,46:1,53:1,55:1,84:1",
            "15:1,37:1,46:1,55:1,33:1,-33:e1,34:1,35:1,",
            "15:1,37:1,28:1,13:1,31:1,45:1,-31:1,",
            "32:1,33:1,-33:e1,16:1,",
            "",
            "30:1,55:1,15:2,",
            "30:1,55:1,",
            "",  //Modify Part has no Required Fields.
            "30:1,55:1",
            "30:1,55:1",
            "30:1,55:1",
            "30:1,55:1",
            "30:1,55:1",
            "", //Cancel Vehicle has no Required Fields.
            "", //Cancel Vehicle by OAN has no Required Fields.
            "32:1,33:1,-33:e1,16:1,",
            ""
    };
//**** Standard Text Listing ****//

    private static final String[] SDHeader = {
            "Q ",
            "Q.",
            "",
            "Q.",
            "Q.",
            "Q.",
            "QSTLN",
            "Q.",
            "Q.",
            "", //These currently don't send anything, they just want the selection, so no SDHeader is specified.
            "",
            "",
            "EAV ",
            "EV ",
            "EV ",
            "PPE ",
            "", //Enter Part:  handled by LNPARTS.
            "MAV ",
            "MV ",
            "", //Modify Part:  handled by LNPARTS.
            "CAV ",
            "AVSLD ",
            "AVSRP ",
            "AVRED ",
            "AVTRF ",
            "CV ",
            "CV ",
            "PPC ",
            ""  //Clear Part:  handled by LNPARTS.
    };
//**** Standard Fields Listing ****//
    private static final int[] StandardFields = {
            15, 15, 0, 15, 15, 15, 15, 15, 15,
            0, 0, 0,
            9, 9, 9, 15, 0, 9, 9, 0,
            9, 9, 9, 9, 9, 9, 9, 9,
            0
    };

//**** Field Definitions ****//

    private TEXTFIELD Address;
    /**
     * All of these text fields are created in CreateControls. Several serve more than one label.
     * The DateStolen fields hold Date Stolen, Date Stolen/Impounded or Date Towed, and the
     * DateOfExpire fields hold either Expiration Date (tag 99) or Issue Date (tag 16), depending
     * on the form.
     */
    private TEXTFIELD Broadcast;
    private TEXTFIELD City;
    private TEXTFIELD CodeIdentifier;
    private TEXTFIELD Company;
    private TEXTFIELD DateOfExpiremm;
    private TEXTFIELD DateOfExpiredd;
    private TEXTFIELD DateOfExpireyyyy;
    private TEXTFIELD DateStolenmm;
    private TEXTFIELD DateStolendd;
    private TEXTFIELD DateStolenyyyy;
    private TEXTFIELD DupMake;
    private TEXTFIELD FirstName;
    private TEXTFIELD LastName;
    private TEXTFIELD Lojack;
    private TEXTFIELD Manufacturer;
    private TEXTFIELD MiddleName;
    private TEXTFIELD NICNumber;
    private TEXTFIELD NoOfPlates;
    private TEXTFIELD OAN;
    private TEXTFIELD OCA;
    private TEXTFIELD OCA2;
    private TEXTFIELD ORIToSearch;
    private TEXTFIELD PlateDate;
    private TEXTFIELD PlateNumber;
    private TEXTFIELD PlateNumberTemp;
    private TEXTFIELD ReferenceNumber;
    private TEXTFIELD Remarks;
    private TEXTFIELD Suffix;
    private TEXTFIELD VehYear;
    private TEXTFIELD VehYear2;
    private TEXTFIELD VIN;
    private TEXTFIELD Zip;
    /**
     * Used only by QUERY_MULT. There are nine plate slots and nine VIN slots, placed under tags
     * 13:1 to 13:9 and 32:1 to 32:9. Each slot that is filled becomes its own message in
     * GenerateString.
     */
    private TEXTFIELD[] MPlateOnly;
    private TEXTFIELD[] MVIN;

    /**
     * The combos are created in CreateControls and filled in FillLists. Only the lists that the
     * current SubDialog uses are loaded. Any other combo stays empty and is never placed on the
     * form.
     */
    private LNCOMBO Caution;
    private LNCOMBO Color;
    private LNCOMBO Color2;
    private LNCOMBO County;
    private LNCOMBO JUDORI;
    private LNCOMBO MNUText;
    private LNCOMBO PlateState;
    private LNCOMBO PlateType;
    private LNCOMBO PPStyle;
    private LNCOMBO PPStyle2;
    private LNCOMBO Sos;
    private LNCOMBO SosVin;
    private LNCOMBO SosPlateCode;
    private LNCOMBO State;
    private LNCOMBO TNO;
    private LNCOMBO VehicleCategory;
    private LNCOMBO VinState;
    private LNCOMBO WantedType;

    /**
     * A single checkbox shared by the query forms. It sits in the VIN column for the inquiry forms
     * and on the SOS row for QUERY_MULT. GenerateString passes it to GetCheckbox under tag 43 with
     * the text YES.
     */
    private SCCHECKBOX Send43YES;
    /**
     * Each picker is built over its own month, day and year text fields, so a date picked here and
     * a date typed in end up in the same fields that GetDATE reads.
     */
    protected JDatePickerImpl DateStolenPicker;
    protected JDatePickerImpl DateOfExpirePicker;
    /**
     * Holds the owner block (enter/modify vehicle) or the custodian block (abandoned forms). For
     * ENTER_VEHICLE, EventFired enables or disables the whole container based on the vehicle
     * category. It stays null for every other form.
     */
    private CONTAINER contOWNER;

    /**
     * Counts the messages built in one GenerateString call and is also the next free index into
     * MsgDescription. GenerateString resets it to 0 and only QUERY_MULT raises it, so after that
     * call it is 0 for every other form.
     */
    private int MsgNumber = 0;

    /**
     * The constructor is private and this class calls it only from ShowDialog. The super call
     * receives Choice, and the checks below then test SubDialog.
     */
    private LNVEHICL(CONFIG c, WINMGR leinwin, FORMHELPER h, String szTitle, int Choice, MCLANG mc) {

        super(c, leinwin, h, szTitle, Choice, mc);
        //*****************************
        //**** Dialog Constructor: ****
        //*****************************

        if (SubDialog == ALPHA_VEHICLE) {
            // The alpha inquiry registers the Address query kind. The six plate and VIN query
            // forms register Vehicle. Every other form registers neither.
            SetSupportedTPQuery("Address");
        } else if (SubDialog == QUERY_MULT ||
                SubDialog == VEHICLE_INQUIRY ||
                SubDialog == DUPLICATE_VIN ||
                SubDialog == PARTIAL_PLATE ||
                SubDialog == QUERY_PLATE ||
                SubDialog == QUERY_VIN) {
            SetSupportedTPQuery("Vehicle");
        }
    }

    /**
     * Lays out the form for the current SubDialog and ends by setting its required fields. The
     * second argument of each control call is the tag that REQUIRED and GenerateString refer to;
     * for example, the VIN field is placed under 32: and required as 32:1. The layout helpers work
     * on a nesting rule: StartColumn and EndColumn bracket each block, and NextLine moves to a new
     * row.
     */
    protected void AddControls() {
        //*********************************************************
        //**** Here we add all of the controls to the Dialog: *****
        //*********************************************************

        if (SubDialog == ENTER_PLATE || SubDialog == ENTER_VEHICLE ||
                SubDialog == MODIFY_VEHICLE || SubDialog == CANCEL_VEHICLE ||
                SubDialog == CANCEL_VEHICLE_OAN) {
            // Every branch passes the header and standard-field value for the current SubDialog.
            // The enter, modify and cancel forms, including paper plates, use the overload with
            // the extra true. All query forms use the two-argument overload.
            LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);
        } else if (SubDialog == ENTER_ABANDONED || SubDialog == MODIFY_ABANDONED ||
                SubDialog == CANCEL_ABANDONED) {
            LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);
        } else if (SubDialog == CANCEL_ABANDONED_SOLD || SubDialog == CANCEL_ABANDONED_SCRAP ||
                SubDialog == CANCEL_ABANDONED_REDEEM || SubDialog == CANCEL_ABANDONED_TRANS) {
            LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);
        } else if (SubDialog == ENTER_PAPER_PLATE || SubDialog == CANCEL_PAPER_PLATE) {
            LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);
        } else {
            LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);
        }

        // Every block below is a child container of Top. A Top.NextLine before each AddContainer
        // stacks the blocks vertically, and Indent sets the gap before the next one.
        CONTAINER Top = GetTop();
        Top.setName("Top");
        Top.NextLine(10);
        CONTAINER LeftCol = null;

        //*********************************************************
        //***** Here we load the containers with the components 
        //***** for each of the SubDialogs.
        //*********************************************************

        if (((SubDialog != VEHICLE_INQUIRY) & (SubDialog != QUERY_PLATE) & (SubDialog != QUERY_VIN))) {
            // The three inquiry forms build their own named columns further down, so LeftCol stays
            // null for them. The closing EndColumn near the end of this method repeats this same
            // test, which keeps the open and close balanced.
            LeftCol = Top.AddContainer();
            LeftCol.setName("LeftCol");
            Top.Indent(10);
            StartColumn(LeftCol);
        }
        // Plate-only entry. The plate number, plate date and plate state share one row and come
        // out together in GenerateString as 31:date/state/number.
        if (SubDialog == ENTER_PLATE) {
            AddLeinControlLine(LeftCol, "OCA:", "15:", OCA);
            AddDate(LeftCol, "Date Stolen:", "37:",
                    DateStolenmm, "(mm)", "-37:d1", DateStolendd, "(dd)", "-37:y1", DateStolenyyyy, "(ccyy)", DateStolenPicker);
            AddLeinControlLine(LeftCol, "License Plate Type:", "28:", PlateType);
            AddLeinControl(LeftCol, "Plate #:", "31:", PlateNumber);
            AppendControl(LeftCol, "Plate Date:", "-31:", PlateDate);
            AppendControl(LeftCol, "(ccyymm)   Plate State:  ", "-31:s1", PlateState);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "No of Plates", "45:", NoOfPlates);
            AddLeinControlLine(LeftCol, "Caution:", "44:", Caution);
            AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
        } else if (SubDialog == ENTER_VEHICLE || SubDialog == MODIFY_VEHICLE) {
            // On the modify form, the reference number and the original OCA (tag 15:2) identify
            // the existing record. The fields below the FIELDS TO MODIFY banner hold the new
            // values.
            if (SubDialog == MODIFY_VEHICLE) AddLeinControlLine(LeftCol, "Reference Number:", "30:", ReferenceNumber);
            if (SubDialog == MODIFY_VEHICLE) {
                AddLeinControlLine(LeftCol, "Original OCA:", "15:2", OCA2);
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLabel(LeftCol, "___________________ FIELDS TO MODIFY: ________________________");
                LeftCol.NextLine();
                EndColumn(LeftCol);
                StartColumn(LeftCol);
            }
            AddLeinControlLine(LeftCol, "Vehicle Category:", "46:", VehicleCategory);
            AddLeinControlLine(LeftCol, "OCA:", "15:1", OCA);
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddDate(LeftCol, "Date Stolen/Impounded:", "37:",
                    DateStolenmm, "(mm)", "-37:d1", DateStolendd, "(dd)", "-37:y1", DateStolenyyyy, "(ccyy)", DateStolenPicker);
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // Wanted Type and Broadcast appear only on the entry form. GenerateString still
            // appends 38: from WantedType on modify forms, but sends 42: Broadcast only on the
            // non-modify path.
            if (SubDialog == ENTER_VEHICLE) {
                AddLeinControlLine(LeftCol, "Wanted Type:", "38:", WantedType);
                AddLeinControlLine(LeftCol, "Broadcast:", "42:", Broadcast);
            }
            AddLeinControlLine(LeftCol, "Caution:", "44:", Caution);
            AddDate(LeftCol, "Expiration Date:", "99:",
                    DateOfExpiremm, "(mm)", "-99:d1", DateOfExpiredd, "(dd)", "-99:y1", DateOfExpireyyyy, "(ccyy)", DateOfExpirePicker);
            LeftCol.NextLine(10);
            Top.NextLine(10);
            // This block holds the vehicle description and plate data. It is built the same way
            // for entry and modify, so a field added here may also need adding to the matching
            // abandoned layout below.
            CONTAINER contVEHICLE = Top.AddContainer();
            contVEHICLE.Format(512);
            EndColumn(contVEHICLE);
            StartColumn(contVEHICLE);
            AddLabel(contVEHICLE, "___________________ VEHICLE DATA ________________________");
            contVEHICLE.NextLine();
            EndColumn(contVEHICLE);
            StartColumn(contVEHICLE);

            AddLeinControlLine(contVEHICLE, "VIN:", "32:", VIN);
            AddLeinControl(contVEHICLE, "Vehicle Yr:", "33:", VehYear);
            AppendControl(contVEHICLE, "Make:", "-33:e1", Make);
            contVEHICLE.NextLine();
            AddLeinControl(contVEHICLE, "Manufacturer:", "-33:r1", Manufacturer);
            AppendControl(contVEHICLE, "Model:", "-33:l1", Model);
            contVEHICLE.NextLine();
            EndColumn(contVEHICLE);
            StartColumn(contVEHICLE);
            AddLabel(contVEHICLE, "If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer Name:");
            contVEHICLE.NextLine();

            EndColumn(contVEHICLE);
            StartColumn(contVEHICLE);
            AddLeinControlLine(contVEHICLE, "Style:", "34:", Style);

            AddLeinControl(contVEHICLE, "Color:", "35:1", Color);
            AppendControl(contVEHICLE, "Secondary Color:", "35:2", Color2);
            contVEHICLE.NextLine();
            AddLeinControlLine(contVEHICLE, "License Plate Type:", "28:", PlateType);
            AddLeinControl(contVEHICLE, "Plate #:", "31:", PlateNumber);
            AppendControl(contVEHICLE, "Plate Date:", "-31:", PlateDate);
            AppendControl(contVEHICLE, "(ccyymm)   Plate State:  ", "-31:s1", PlateState);
            contVEHICLE.NextLine();
            AddLeinControlLine(contVEHICLE, "No of Plates", "45:", NoOfPlates);
            AddLeinControlLine(contVEHICLE, "OAN:", "36:", OAN);
            AddLeinControlLine(contVEHICLE, "Remarks:", "41:", Remarks);
            contVEHICLE.NextLine(5);

            if (SubDialog == ENTER_VEHICLE) {
                EndColumn(contVEHICLE);
                StartColumn(contVEHICLE);
                AddLabel(contVEHICLE, "Alternatives To License Plate(31):  VIN(32)and Plate Type(28) or OAN(36)");
                EndColumn(contVEHICLE);
                StartColumn(contVEHICLE);
                contVEHICLE.NextLine(10);

            }
            EndColumn(contVEHICLE);
            StartColumn(contVEHICLE);
            contVEHICLE.NextLine(10);
            Top.NextLine(10);
            // This container is kept in a field rather than a local variable, because EventFired
            // needs it later to enable or disable the owner block when the vehicle category
            // changes.
            contOWNER = Top.AddContainer();

            contOWNER.Format(512);
            AddLabel(contOWNER, "___________________ OWNER DATA __________________________");
            contOWNER.NextLine();

            EndColumn(contOWNER);
            StartColumn(contOWNER);
            AddLeinName(contOWNER, LastName, FirstName, MiddleName, Suffix);
            AddLeinControlLine(contOWNER, "Address:", "8:", Address);
            AddLeinControlLine(contOWNER, "City:", "9:", City);
            AddLeinControlLine(contOWNER, "State:", "10:", State);
            EndColumn(contOWNER);
        } else if (SubDialog == ENTER_ABANDONED || SubDialog == MODIFY_ABANDONED) {
            if (SubDialog == MODIFY_ABANDONED) {
                AddLeinControlLine(LeftCol, "Reference Number:", "30:", ReferenceNumber);
                AddLeinControlLine(LeftCol, "Original OCA:", "15:2", OCA2);
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLabel(LeftCol, "___________________ FIELDS TO MODIFY: ________________________");
                LeftCol.NextLine();
                EndColumn(LeftCol);
                StartColumn(LeftCol);
            }
            // Abandoned entry always reports vehicle category 5. The combo is set to 5 and
            // disabled but never placed on this layout, and GenerateString writes the literal
            // 46:5. without reading it.
            if (SubDialog == ENTER_ABANDONED) {
                // This code is to force sending 46:5. =========================
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLabel(LeftCol, " Always sends 46:5.");
                LeftCol.NextLine();
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                VehicleCategory.setText("5");
                VehicleCategory.setEnabled(false);
                // =============================================================
            }
            AddLeinControlLine(LeftCol, "OCA:", "15:1", OCA);
            AddDate(LeftCol, "Date Towed:", "37:",
                    DateStolenmm, "(mm)", "-37:d1", DateStolendd, "(dd)", "-37:y1", DateStolenyyyy, "(ccyy)", DateStolenPicker);

            LeftCol.NextLine(10);
            Top.NextLine(10);
            CONTAINER contVEHICLE = Top.AddContainer();

            contVEHICLE.Format(512);
            EndColumn(contVEHICLE);

            StartColumn(contVEHICLE);
            AddLabel(contVEHICLE, "___________________ VEHICLE DATA ________________________");
            contVEHICLE.NextLine();
            AddLabel(contVEHICLE, "NOTE:  MOBILE HOMES ARE NOT CONSIDERED VEHICLES UNDER MICHIGAN ABANDONED VEHICLE LAW");
            contVEHICLE.NextLine();
            AddLabel(contVEHICLE, "AND SHOULD NOT BE ENTERED ON THIS FORM.");
            contVEHICLE.NextLine();

            EndColumn(contVEHICLE);
            StartColumn(contVEHICLE);
            // Only entry shows VIN. GenerateString likewise skips 32: for MODIFY_ABANDONED.
            if (SubDialog == ENTER_ABANDONED) {
                AddLeinControlLine(contVEHICLE, "VIN:", "32:", VIN);
            }
            AddLeinControl(contVEHICLE, "Vehicle Yr:", "33:", VehYear);
            AppendControl(contVEHICLE, "Make:", "-33:e1", Make);
            contVEHICLE.NextLine();
            AddLeinControl(contVEHICLE, "Manufacturer:", "-33:r1", Manufacturer);
            AppendControl(contVEHICLE, "Model:", "-33:l1", Model);
            contVEHICLE.NextLine();
            EndColumn(contVEHICLE);
            StartColumn(contVEHICLE);
            AddLabel(contVEHICLE, "If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer Name:");
            contVEHICLE.NextLine();

            EndColumn(contVEHICLE);
            StartColumn(contVEHICLE);
            AddLeinControlLine(contVEHICLE, "Style:", "34:", Style);
            AddLeinControl(contVEHICLE, "Color:", "35:1", Color);
            AppendControl(contVEHICLE, "Secondary Color:", "35:2", Color2);
            contVEHICLE.NextLine();
            AddLeinControlLine(contVEHICLE, "License Plate Type:", "28:", PlateType);
            AddLeinControl(contVEHICLE, "Plate #:", "31:", PlateNumber);
            AppendControl(contVEHICLE, "Plate Date:", "-31:", PlateDate);
            AppendControl(contVEHICLE, "(ccyymm)   Plate State:  ", "-31:s1", PlateState);
            contVEHICLE.NextLine();
            AddLeinControlLine(contVEHICLE, "OAN:", "36:", OAN);
            AddLeinControlLine(contVEHICLE, "Remarks:", "41:", Remarks);
            contVEHICLE.NextLine(5);
            if (SubDialog == ENTER_ABANDONED) {
                EndColumn(contVEHICLE);
                StartColumn(contVEHICLE);
                AddLabel(contVEHICLE, "Alternatives To License Plate(31)and Plate Type(28): VIN(32)or OAN(36)");
                EndColumn(contVEHICLE);
                StartColumn(contVEHICLE);
                contVEHICLE.NextLine(10);

            }
            EndColumn(contVEHICLE);
            StartColumn(contVEHICLE);
            contVEHICLE.NextLine(10);
            Top.NextLine(10);
            contOWNER = Top.AddContainer();

            contOWNER.Format(512);
            AddLabel(contOWNER, "___________________ CUSTODIAN DATA __________________________");
            contOWNER.NextLine();
            EndColumn(contOWNER);
            StartColumn(contOWNER);
            // The custodian block reuses the Address and City fields under tags 8: and 9:, so on
            // abandoned forms those tags carry the towed-from location rather than an owner
            // address.
            AddLeinControl(contOWNER, "Towed From Address:", "8:", Address);
            AppendControl(contOWNER, "City:", "9:", City);
            contOWNER.NextLine();
            AddLeinControlLine(contOWNER, "MPSC #:", "40:", MNUText);
            AddLeinControlLine(contOWNER, "Court of Jurisdiction ORI:", "53:", JUDORI);
            AddLeinControlLine(contOWNER, "Custodian Phone #:", "84:", TNO);
            EndColumn(contOWNER);
        } else if (SubDialog == CANCEL_VEHICLE || SubDialog == CANCEL_VEHICLE_OAN || SubDialog == CANCEL_ABANDONED) {
            // In this branch CANCEL_ABANDONED shows a note instead of the category combo, since
            // GenerateString sends 46:5. for it. The two vehicle cancels show the combo, and
            // GenerateString marks it required with GetValReq.
            if (SubDialog == CANCEL_ABANDONED) {
                // This code is to force sending 46:5. =========================
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLabel(LeftCol, "Always sends 46:5.");
                LeftCol.NextLine();
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                // =============================================================
            } else {
                AddLeinControlLine(LeftCol, "Vehicle Category:", "46:", VehicleCategory);
            }
            AddLeinControlLine(LeftCol, "OCA:", "15:", OCA);
            AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
            LeftCol.NextLine(10);

            // Cancel by OAN identifies the record by OAN plus the vehicle description (year, make,
            // manufacturer, model, style). The other cancels offer the reference number, VIN or
            // plate as alternatives.
            if (SubDialog == CANCEL_VEHICLE_OAN) {
                AddLeinControlLine(LeftCol, "OAN:", "36:", OAN);
                AddLeinControlLine(LeftCol, "Reference Number:", "30:", ReferenceNumber, "(containing the NIC Number, when the record is also in NCIC.)");
                AddLeinControl(LeftCol, "Vehicle Yr:", "33:", VehYear);
                AppendControl(LeftCol, "Make:", "-33:e1", Make);
                LeftCol.NextLine();
                AddLeinControl(LeftCol, "Manufacturer Name:", "-33:r1", Manufacturer);
                AppendControl(LeftCol, "Model:", "-33:l1", Model);
                LeftCol.NextLine();
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLabel(LeftCol, "If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,");
                LeftCol.NextLine();
                AddLabel(LeftCol, "SPEC,TRLR or TRUK enter Manufacturer Name:");
                LeftCol.NextLine();
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLeinControlLine(LeftCol, "Style:", "34:", Style);
            } else {
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLabel(LeftCol, "_______ CANCEL BY ONE OF THE FOLLOWING _______");
                LeftCol.NextLine();
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLeinControlLine(LeftCol, "Reference Number:", "30:", ReferenceNumber);
                AddLeinControlLine(LeftCol, "VIN:", "32:", VIN);
                AddLeinControl(LeftCol, "Plate #:", "13:", PlateNumber);
                AppendControl(LeftCol, "Plate Date:", "31:", PlateDate);
                AppendControl(LeftCol, "(ccyymm)   Plate State:  ", "-31:s1", PlateState);
                LeftCol.NextLine();
            }
        } else if ((SubDialog == VEHICLE_INQUIRY) || (SubDialog == QUERY_PLATE) || (SubDialog == QUERY_VIN)) {
            // The inquiry forms share one layout with pieces switched off. QUERY_VIN skips the
            // plate column, QUERY_PLATE skips the VIN column, and only VEHICLE_INQUIRY gets the
            // section headings and the reference-number column.
            if (SubDialog != QUERY_VIN) {
                CONTAINER PlateCol;
                PlateCol = Top.AddContainer();
                PlateCol.setName("PlateCol");
                if (SubDialog == VEHICLE_INQUIRY) {
                    StartColumn(PlateCol);
                    PlateCol.NextLine(10);
                    AddLabel(PlateCol, "PLEASE COMPLETE ONLY ONE OF THE FOLLOWING SECTIONS.");
                    PlateCol.NextLine(10);
                    EndColumn(PlateCol);
                }
                Top.NextLine(10);
                if (SubDialog == VEHICLE_INQUIRY) Top.Indent(10);
                if (SubDialog == VEHICLE_INQUIRY) {
                    StartColumn(PlateCol);
                    PlateCol.NextLine(10);
                    AddLabel(PlateCol, "_____________Plate Data_____________");
                    PlateCol.NextLine();
                    EndColumn(PlateCol);
                }
                StartColumn(PlateCol);
                // In the inquiry forms the plate number is tagged 13:, while GenerateString
                // decides on its own whether to send it alone as 13: or inside the combined 31:
                // group.
                AddLeinControl(PlateCol, "Plate #:", "13:", PlateNumber);
                AppendControl(PlateCol, "Plate Date:", "31:", PlateDate);
                AppendControl(PlateCol, "(ccyymm)   Plate State:  ", "-31:s1", PlateState);
                PlateCol.NextLine();
                AddLeinControlLine(PlateCol, "Plate Type:", "28:", PlateType);
                AddLeinControlLineGap(PlateCol, "15-Day Temp Plate #:", "301:", PlateNumberTemp);
                AddLeinControlLine(PlateCol, "OAN:", "36:", OAN);
                AddLeinControlLine(PlateCol, "Lojack #:", "76:", Lojack);
                EndColumn(PlateCol);
            }
            // The VIN column includes the optional state under tag 10:. GenerateString sends it
            // only when the VIN state is not MI.
            if (SubDialog != QUERY_PLATE) {
                Top.NextLine(10);
                CONTAINER VINCol;
                VINCol = Top.AddContainer();
                VINCol.setName("VINCol");
                if (SubDialog == VEHICLE_INQUIRY) {
                    StartColumn(VINCol);
                    AddLabel(VINCol, "_____________VIN Data_______________");
                    VINCol.NextLine();
                    EndColumn(VINCol);
                }
                StartColumn(VINCol);
                AddLeinControlLine(VINCol, "VIN:", "32:", VIN);
                AddLeinControlLine(VINCol, "State:", "10:", VinState);
                AddLeinControl(VINCol, "Vehicle Yr:", "33:", VehYear);
                AppendControl(VINCol, "Make:", "-33:e1", Make);
                VINCol.NextLine();
                AddLeinControl(VINCol, "Manufacturer:", "-33:r1", Manufacturer);
                AppendControl(VINCol, "Model:", "-33:l1", Model);
                VINCol.NextLine();
                EndColumn(VINCol);
                StartColumn(VINCol);
                AddLabel(VINCol, "If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,");
                VINCol.NextLine();
                AddLabel(VINCol, "SPEC,TRLR or TRUK enter Manufacturer Name:");
                VINCol.NextLine();
                // The checkbox is added straight to the container with no tag, unlike QUERY_MULT,
                // which places it with the -43:1 tag through AddLeinControlLine.
                VINCol.Add(Send43YES);
                VINCol.NextLine();
                EndColumn(VINCol);
            }
            if (SubDialog == VEHICLE_INQUIRY) {
                Top.NextLine(10);
                CONTAINER RNOCol;
                RNOCol = Top.AddContainer();
                RNOCol.setName("RNOCol");
                StartColumn(RNOCol);
                AddLabel(RNOCol, "_____________By Ref No_______________");
                RNOCol.NextLine();
                EndColumn(RNOCol);
                StartColumn(RNOCol);
                AddLeinControlLine(RNOCol, "Reference Number:", "30:", ReferenceNumber);
            }
            // Every inquiry form ends with the SOS row. The QHIT control beside it is inherited,
            // and it is only placed on the form here and in QUERY_MULT.
            Top.NextLine(10);
            CONTAINER SOSCol;
            SOSCol = Top.AddContainer();
            SOSCol.setName("SOSCol");
            if (SubDialog == VEHICLE_INQUIRY) {
                StartColumn(SOSCol);
                SOSCol.NextLine();
                AddLabel(SOSCol, "(SOS Field 47: will be transmitted for all types.)");
                SOSCol.NextLine();
                EndColumn(SOSCol);
            }
            StartColumn(SOSCol);
            AddLeinControl(SOSCol, "SOS:", "47:", Sos);
            AppendControl(SOSCol, "", "-QHIT:", sendThisToQHIT);
            SOSCol.NextLine();
        }

        // QUERY_MULT has separate SOS combos for plate messages (47:) and VIN messages (47:2),
        // because GenerateString builds the two kinds of message with different SOS values.
        if (SubDialog == QUERY_MULT) {
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "Plate SOS:", "47:", Sos);
            AppendControl(LeftCol, "    VIN SOS:", "47:2", SosVin);
            AppendControl(LeftCol, "", "-QHIT:", sendThisToQHIT);

            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "", "-43:1", Send43YES);
            Top.NextLine(10);
            CONTAINER PlateCol;
            PlateCol = Top.AddContainer();
            Top.Indent(10);
            StartColumn(PlateCol);
            AddLabel(PlateCol, "_____LICENSE PLATE NUMBER______");
            PlateCol.NextLine();
            EndColumn(PlateCol);
            StartColumn(PlateCol);
            // The tag suffix is i + 1, so slot 0 shows as 13:1 and slot 8 as 13:9. GenerateString
            // uses the same numbering.
            for (int i = 0; i < 9; i++)
                AddLeinControlLine(PlateCol, "Plate:", "13:" + (i + 1), MPlateOnly[i]);
            EndColumn(PlateCol);
            CONTAINER VINCol;
            VINCol = Top.AddContainer();
            StartColumn(VINCol);
            AddLabel(VINCol, "______________VIN_____________");
            VINCol.NextLine();
            EndColumn(VINCol);
            StartColumn(VINCol);
            for (int i = 0; i < 9; i++)
                AddLeinControlLine(VINCol, "VIN:", "32:" + (i + 1), MVIN[i]);
            EndColumn(VINCol);
        } else if (SubDialog == PARTIAL_PLATE) {
            // A partial plate query takes two years, two makes and two styles, placed as first and
            // second values (e.g. 33:1 and -33:2). GenerateString pairs them up.
            AddLeinControlLine(LeftCol, "Plate:", "13:", PlateNumber);
            AddLeinControl(LeftCol, "Vehicle Yr:", "33:1", VehYear);
            AppendControl(LeftCol, "Vehicle Yr:", "-33:2", VehYear2);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Make:", "-33:e1", PPMake);
            AppendControl(LeftCol, "Make:", "-33:e2", PPMake2);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Style:", "34:1", PPStyle);
            AppendControl(LeftCol, "Style:", "-34:2", PPStyle2);
            LeftCol.NextLine();
        } else if (SubDialog == ALPHA_VEHICLE) {
            // The alpha form asks for a company or last name, a full name, or an address.
            // IsDlgValid decides which of these is required at validation time.
            StartColumn(LeftCol);
            AddLeinControlLine(LeftCol, "SOS:", "47:", Sos);
            AddLeinControlLine(LeftCol, "Company/Last Name only:", "41:", Company);
            AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
            AddLeinControlLine(LeftCol, "Address:", "8:", Address);
            AddLeinControlLine(LeftCol, "City:", "9:", City);
            AddLeinControlLine(LeftCol, "Zip Code:", "48:", Zip);
        } else if (SubDialog == ENTER_PAPER_PLATE) {
            AddLeinControlLine(LeftCol, "VIN:", "32:", VIN);
            AddLeinControlLine(LeftCol, "Plate Number:", "13:", PlateNumber);
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControlLine(LeftCol, "Vehicle Yr:", "33:", VehYear);
            AddLeinControl(LeftCol, "Make:", "-33:e1", Make);
            AppendControl(LeftCol, "Manufacturer:", "-33:r1", Manufacturer);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Model:", "-33:l1", Model);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer Name:");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // Paper plate forms reuse the DateOfExpire fields and picker as the Issue Date under
            // tag 16:.
            AddDate(LeftCol, "Issue Date:", "16:", DateOfExpiremm, "(mm)", "-16:d1", DateOfExpiredd, "(dd)",
                    "-16:y1", DateOfExpireyyyy, "(ccyy)", DateOfExpirePicker);
        } else if (SubDialog == CANCEL_PAPER_PLATE) {
            AddLeinControlLine(LeftCol, "VIN:", "32:", VIN);
            AddDate(LeftCol, "Issue Date:", "16:", DateOfExpiremm, "(mm)", "-16:d1", DateOfExpiredd, "(dd)",
                    "-16:y1", DateOfExpireyyyy, "(ccyy)", DateOfExpirePicker);

        } else if (SubDialog == QUERY_STOLEN) {
            // A stolen-vehicle query searches either by county or by ORI. GenerateString uses the
            // county when it is filled and falls back to ORIToSearch only when County is empty.
            AddLabel(LeftCol, "Enter County to search by county.");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControlLine(LeftCol, "County:", "75:", County);
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "Enter ORI (with County BLANK) to search by ORI.");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControlLine(LeftCol, "ORI To Search:", "-ORI:", ORIToSearch);
        } else if (SubDialog == DUPLICATE_VIN) {
            AddLeinControlLine(LeftCol, "SOS:", "47:", Sos);
            AddLeinControlLine(LeftCol, "VIN:", "32:", VIN);
            AddLeinControlLine(LeftCol, "Vehicle Yr:", "33:", VehYear);
            AddLeinControl(LeftCol, "Make:", "-33:e1", Make);
            AppendControl(LeftCol, "Manufacturer:", "-33:r1", Manufacturer);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Model:", "-33:l1", Model);
            AppendControl(LeftCol, "Style:", "34:", Style);
            LeftCol.NextLine();
        } else if (SubDialog == CANCEL_ABANDONED_SOLD || SubDialog == CANCEL_ABANDONED_SCRAP ||
                SubDialog == CANCEL_ABANDONED_REDEEM || SubDialog == CANCEL_ABANDONED_TRANS) {
            // The four disposition cancels need only the reference number on this layout. They
            // send nothing else besides the header, ORI and operator.
            AddLeinControlLine(LeftCol, "Vehicle Reference Number:", "30:", ReferenceNumber);
        }
        if (((SubDialog != VEHICLE_INQUIRY) & (SubDialog != QUERY_PLATE) & (SubDialog != QUERY_VIN))) {
            EndColumn(LeftCol);
        }

        // This is applied after all controls are placed, so each required token can match a placed
        // control. For ALPHA_VEHICLE, IsDlgValid replaces this setting with an extended list
        // before each validation.
        SetRequiredFields(REQUIRED[SubDialog]);
        return;
    }

    /**
     * Creates every control whatever SubDialog is. AddControls, FillLists, EventFired,
     * GenerateString and the setters all dereference these fields without null checks, so this
     * must run before any of them. The two numbers passed for most text fields are size values for
     * CreateLeinText.
     */
    protected void CreateControls() {
        Address = CreateLeinText(24, 24);
        Broadcast = CreateLeinText(9, 9);
        City = CreateLeinText(20, 20);
        CodeIdentifier = CreateLeinText(20, 20);
        Company = CreateLeinText(10, 28);
        DateOfExpiremm = CreateLeinText(2, 2);
        DateOfExpiredd = CreateLeinText(2, 2);
        DateOfExpireyyyy = CreateLeinText(4, 4);
        DateStolenmm = CreateLeinText(2, 2);
        DateStolendd = CreateLeinText(2, 2);
        DateStolenyyyy = CreateLeinText(4, 4);
        DupMake = CreateLeinText(24, 24);
        FirstName = CreateLeinText(10, 28);
        LastName = CreateLeinText(10, 28);
        Lojack = CreateLeinText(5, 5);
        Manufacturer = CreateLeinText(20, 20);
        MiddleName = CreateLeinText(10, 28);
        Model = CreateLeinText(10, 20);
        NICNumber = CreateLeinText(10, 10);
        NoOfPlates = CreateLeinText(10, 10);
        OAN = CreateLeinText(10, 20);
        OCA = CreateLeinText(20, 20);
        OCA2 = CreateLeinText(20, 20);
        ORIToSearch = CreateLeinText(9, 9);
        PlateDate = CreateLeinText(6, 6);
        PlateNumber = CreateLeinText(13);
        PlateNumberTemp = CreateLeinText(8, 8);
        ReferenceNumber = CreateLeinText(10, 10);
        Remarks = CreateLeinText(42, 200);
        Suffix = CreateLeinText(3, 3);
        VehYear = CreateLeinText(4, 4);
        VehYear2 = CreateLeinText(4, 4);
        VIN = CreateLeinText(32);
        Zip = CreateLeinText(48);

        // Each picker is wired to its split month, day and year fields, so the mm, dd and ccyy
        // text fields and the picker always show the same date.
        DateStolenPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
                new DateLabelFormatter(), false, DateStolenmm, DateStolenmm, DateStolendd, DateStolenyyyy, ShowDatePicker, MC);
        DateOfExpirePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
                new DateLabelFormatter(), false, DateOfExpiremm, DateOfExpiremm, DateOfExpiredd, DateOfExpireyyyy, ShowDatePicker, MC);

        Color = CreateLeinCombo(35);
        Color2 = CreateLeinCombo(35);
        County = CreateLeinCombo(75);
        Caution = CreateLeinCombo(44);
        JUDORI = CreateLeinCombo(53);
        MNUText = CreateLeinCombo(40);
        PlateState = CreateLeinCombo(10);
        PlateType = CreateLeinCombo(28);
        PPStyle = CreateLeinCombo(34);
        PPStyle2 = CreateLeinCombo(34);
        Sos = CreateLeinCombo(47);
        SosVin = CreateLeinCombo(47);
        SosPlateCode = CreateLeinCombo(1, 1);
        State = CreateLeinCombo(10);
        TNO = CreateLeinCombo(84);
        VehicleCategory = CreateLeinCombo(46);
        VinState = CreateLeinCombo(10);
        WantedType = CreateLeinCombo(38);

        Send43YES = CreateCheckbox(false, "Cancelled(43:YES)");

        // Make, the two partial-plate makes and Style are popup text fields whose choices come
        // from the named list files, not from FillLists.
        Make = CreateLeinTextPop(5, 5, "multiple_make33.txt");
        PPMake = CreateLeinTextPop(5, 5, "multiple_make33.txt");
        PPMake2 = CreateLeinTextPop(5, 5, "multiple_make33.txt");
        Style = CreateLeinTextPop(34, "multiple_style34.txt");

        // Nine slots each, matching the loops in AddControls and GenerateString that run i from 0
        // to 8. Changing the count means changing all three loops.
        MPlateOnly = new TEXTFIELD[9];
        MVIN = new TEXTFIELD[9];
        for (int i = 0; i < 9; i++) {
            MPlateOnly[i] = CreateLeinText(13);
            MVIN[i] = CreateLeinText(32);
        }
    }

    //****************************************
    //**** Here we handle event messages *****
    //****************************************

    protected void EventFired(Component comp, AWTEvent evt) {
        // Only a category change on the vehicle entry form has an effect here. Categories 2 and 4
        // disable the owner block, and only 3 or 5 enable the expiration date. For example,
        // category 3 enables both, 2 disables both, and 1 enables the owner block but disables the
        // expiration date.
        if (comp == VehicleCategory && SubDialog == ENTER_VEHICLE) {
            if (!GetVal("", VehicleCategory, "").equalsIgnoreCase("2") && !GetVal("", VehicleCategory, "").equalsIgnoreCase("4"))
                SetContainerState(contOWNER, true);
            else SetContainerState(contOWNER, false);

            if (!(GetVal("", VehicleCategory, "").equalsIgnoreCase("3")) && !(GetVal("", VehicleCategory, "").equalsIgnoreCase("5")) && (SubDialog != ENTER_ABANDONED)) {
                DateOfExpiremm.setEnabled(false);
                DateOfExpiredd.setEnabled(false);
                DateOfExpireyyyy.setEnabled(false);
            } else {
                DateOfExpiremm.setEnabled(true);
                DateOfExpiredd.setEnabled(true);
                DateOfExpireyyyy.setEnabled(true);
            }
        }
        // Runs for every event, including the category case, so base-class handling is never
        // skipped.
        super.EventFired(comp, evt); // handle standard messages
    }

    protected void FillLists() {
        //*******************************
        //**** Here we fill the lists****
        //**** in the dropdown combo ****
        //**** boxes.                ****
        //*******************************
        if ((SubDialog == ENTER_VEHICLE) || (SubDialog == MODIFY_VEHICLE) || (SubDialog == ENTER_ABANDONED) || (SubDialog == MODIFY_ABANDONED)) {
            // The vehicle enter/modify forms and both abandoned forms load the same lists. The
            // abandoned forms additionally get the court, MPSC and tow-phone lists below.
            LoadStates(State, false);
            LoadStates(PlateState, false);
            LoadPlateTypes(PlateType); //** Loads only Plate Types
            LoadChoiceControl("cautionv44.txt", Caution);
            LoadChoiceControl("vehcategory46.txt", VehicleCategory);
            LoadChoiceControl("vehcolor35.txt", Color);
            LoadChoiceControl("vehcolor35.txt", Color2);
            LoadChoiceControl("wanttype38.txt", WantedType);
        } else if (SubDialog == ENTER_PLATE) {
            LoadPlateTypes(PlateType);
            LoadStates(PlateState, false);
            LoadChoiceControl("cautionv44.txt", Caution);
        } else if (SubDialog == CANCEL_VEHICLE_OAN) {
            LoadChoiceControl("vehcategory46.txt", VehicleCategory);
        } else if ((SubDialog == CANCEL_VEHICLE) || (SubDialog == CANCEL_ABANDONED)) {
            LoadChoiceControl("vehcategory46.txt", VehicleCategory);
            LoadStates(PlateState, false);
        } else if ((SubDialog == VEHICLE_INQUIRY) || (SubDialog == QUERY_PLATE) || (SubDialog == QUERY_VIN)) {
            // Only PlateState uses the one-argument LoadStates overload. Every other state combo
            // passes false.
            LoadStates(PlateState);
            LoadStates(VinState, false);
            LoadChoiceControl("platetype28.txt", PlateType);
            LoadChoiceControl("sos47v.txt", Sos);
        } else if (SubDialog == ALPHA_VEHICLE) {
            LoadChoiceControl("sos47alpha.txt", Sos);
        } else if (SubDialog == QUERY_MULT) {
            LoadChoiceControl("sos47v.txt", Sos);
            LoadChoiceControl("sos47v.txt", SosVin);
        } else if (SubDialog == PARTIAL_PLATE) {
            // The partial plate style combos get a fixed list: a blank first entry, then 2D and
            // 4D.
            PPStyle.add("");
            PPStyle.add("2D");
            PPStyle.add("4D");
            PPStyle2.add("");
            PPStyle2.add("2D");
            PPStyle2.add("4D");
        } else if (SubDialog == QUERY_STOLEN) {
            LoadChoiceControl("county75.txt", County);
        } else if (SubDialog == DUPLICATE_VIN) {
            LoadChoiceControl("sos47v.txt", Sos);
        }
        if ((SubDialog == ENTER_ABANDONED) || (SubDialog == MODIFY_ABANDONED)) {
            // These three lists come from inherited variable lists rather than files, and only the
            // abandoned forms place the combos that hold them.
            LoadVariableList(CourtORIList, JUDORI);
            LoadVariableList(MPSCList, MNUText);
            LoadVariableList(TowPhoneList, TNO);
        }
        return;
    }

    /**
     * Builds the outgoing text by appending tagged fields in a fixed order for each SubDialog. The
     * GetVal helpers take a tag and control(s), and the Req variants mark a value as required.
     * Forms with no branch here return an empty string. As a side effect, this method may edit
     * Make and TNO in place, and it resets MsgNumber.
     */
    protected String GenerateString() {
        //***************************************
        //**** Here we create the NLET message **
        //***************************************

        String temp = "";
        StringBuffer msg = new StringBuffer();
        StringBuffer tempMsg = new StringBuffer();
        // The count restarts with each build, so repeated sends do not add to the last count.
        // QUERY_MULT raises it once for each message.
        MsgNumber = 0;

        // This pads a short make by exactly one space, and the text is written back to the field.
        // For example, GMC becomes "GMC " (length 4), while VW becomes "VW " (still length 3) and
        // FORD is unchanged.
        if (Make.getText().length() < 4)
            Make.setText(Make.getText() + " ");

        // This is true when the plate state is MI or no plate state item is selected. The inquiry
        // branch uses it to choose between sending a plate alone under 13: and the full 31: group.
        boolean StateIsMI = (GetVal("", PlateState, "").equals("MI") ||
                PlateState.GetSelectedItem().trim().length() == 0);

        //Modify Vehicle shares same information order as regular Enter Vehicle, so we will check just once for it, then if true, add a few extra lines for Modify Vehicle.
        if (SubDialog == ENTER_VEHICLE || SubDialog == MODIFY_VEHICLE || SubDialog == ENTER_ABANDONED || SubDialog == MODIFY_ABANDONED) {
            //***************Vehicle Data*****************
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            // This is appended on every form in this group. Enter forms do not place the reference
            // field, but the value is still read.
            msg.append(GetVal("30:", ReferenceNumber));                  //For Modify Vehicle
            if (SubDialog == MODIFY_VEHICLE || SubDialog == MODIFY_ABANDONED) {
                // The modify forms send the original OCA under the 15: tag while it is placed as
                // 15:2, followed by the literal 23:YES. The new OCA is added later under 15:.
                msg.append(GetVal("-15:2", "15:", OCA2));
                msg.append(GetVal("55:", Operator));
                msg.append("23:YES.");
            } else {
                msg.append(GetVal("42:", Broadcast));
                msg.append(GetVal("55:", Operator));
            }
            msg.append(GetVal("28:", PlateType));
            // The combined plate group is sent only when a plate number is entered. ValidateForm
            // requires state and date whenever a plate number is present on the enter forms, so
            // the three parts arrive together.
            if (!PlateNumber.IsEmpty()) {
                msg.append(GetVal3Req("31:", PlateDate, "/", PlateState, "/", PlateNumber));
            }
            msg.append(GetVal("45:", NoOfPlates));
            if (SubDialog != MODIFY_ABANDONED) {
                msg.append(GetVal("32:", VIN));
            }
            msg.append(GetVal("36:", OAN));
            msg.append(GetVal("15:", OCA));
            msg.append(GetVal4("33:", VehYear, "/", Make, 4, "", Manufacturer, "/", Model));
            msg.append(GetVal("34:", Style));
            // The secondary color is joined after a slash and the field ends with a period. For
            // example, RED and BLK give the primary color then /BLK. as the trailing part.
            msg.append(GetVal("35:", Color, GetVal("-35:", "/", Color2, "") + "."));
            msg.append(GetDATE("37:", DateStolenyyyy, "", DateStolenmm, DateStolendd));
            msg.append(GetVal("44:", Caution));
            // Category handling differs per form. ENTER_ABANDONED always writes 46:5.,
            // MODIFY_ABANDONED sends no category, and the vehicle forms send the selected value.
            if (SubDialog == ENTER_ABANDONED) {
                msg.append("46:5."); //** Force 46 field to 5, if this form is Sent
            } else if (SubDialog != MODIFY_ABANDONED) {
                msg.append(GetVal("46:", VehicleCategory));
            }
            msg.append(GetVal("38:", WantedType));
            if (SubDialog == ENTER_ABANDONED || SubDialog == MODIFY_ABANDONED) {
                msg.append(GetVal("40:", MNUText));
                msg.append(GetVal("53:", JUDORI));
                // The custodian phone is stripped of dashes and parentheses in the field itself
                // before sending. For example, (517) 555-1212 becomes 517 5551212; the space is
                // not removed.
                TNO.setText(STRUTIL.ReplaceAll(TNO.getText(), "-", ""));
                TNO.setText(STRUTIL.ReplaceAll(TNO.getText(), "(", ""));
                TNO.setText(STRUTIL.ReplaceAll(TNO.getText(), ")", ""));
                msg.append(GetVal("84:", TNO));
            }
            msg.append(GetVal("41:", Remarks));
            msg.append(GetDATE("99:", DateOfExpireyyyy, "", DateOfExpiremm, DateOfExpiredd));
            //****************Owner Data******************
            msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
            msg.append(GetVal("8:", Address));
            msg.append(GetVal("9:", City));
            msg.append(GetVal("10:", State));

            //**************
        } else if (SubDialog == CANCEL_VEHICLE || SubDialog == CANCEL_VEHICLE_OAN || SubDialog == CANCEL_ABANDONED) {
            // The OAN cancel identifies the record by OAN. The other cancels send VIN and the
            // plate group, and GetVal3 is used here rather than GetVal3Req.
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            if (SubDialog == CANCEL_VEHICLE_OAN) {
                msg.append(GetVal("36:", OAN));
            } else {
                msg.append(GetVal("32:", VIN));
                msg.append(GetVal3("31:", PlateDate, "/", PlateState, "/", PlateNumber));
            }
            msg.append(GetVal("15:", OCA));
            msg.append(GetVal("41:", Remarks));
            msg.append(GetVal("30:", ReferenceNumber));
            if (SubDialog == CANCEL_VEHICLE_OAN) {
                msg.append(GetVal4("33:", VehYear, "/", Make, 4, "", Manufacturer, "/", Model));
                msg.append(GetVal("34:", Style));
            }
            // CANCEL_ABANDONED writes the category as a literal 46:5. The two vehicle cancels
            // require the selected category.
            if (SubDialog != CANCEL_ABANDONED) {
                msg.append(GetValReq("46:", VehicleCategory));
            } else {
                msg.append("46:5.");
            }
            msg.append(GetValReq("55:", Operator));
        } else if (SubDialog == ENTER_PLATE) {
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            msg.append(GetValReq("28:", PlateType));
            msg.append(GetVal3("31:", PlateDate, "/", PlateState, "/", PlateNumber));
            msg.append(GetVal("45:", NoOfPlates));
            // Plate entry always sends the fixed category 46:2. and never reads the
            // VehicleCategory combo.
            msg.append("46:2.");
            msg.append(GetVal("15:", OCA));
            msg.append(GetDATE("37:", DateStolenyyyy, "", DateStolenmm, DateStolendd));
            msg.append(GetValReq("55:", Operator));
            msg.append(GetVal("44:", Caution));
            msg.append(GetVal("41:", Remarks));
        } else if ((SubDialog == VEHICLE_INQUIRY) || (SubDialog == QUERY_PLATE) || (SubDialog == QUERY_VIN)) {
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            msg.append(GetVal("47:", Sos));

            // A filled-in VIN takes precedence; otherwise the plate data is sent.
            if (SubDialog != QUERY_PLATE && !VIN.IsEmpty()) {
                msg.append(GetVal("32:", VIN));
                // The VIN state is sent only when it is not MI, and then it is required.
                if (!VinState.getText().equalsIgnoreCase("MI"))
                    msg.append(GetValReq("10:", VinState));
                msg.append(GetVal4("33:", VehYear, "/", Make, 4, "", Manufacturer, "/", Model));
                msg.append(GetVal("34:", Style));
            } else {
                // This covers an MI or blank plate state with no plate date. Only the bare number
                // goes out, as 13:number. For example, plate ABC123 gives 13:ABC123. This path
                // appends the text directly, so an empty plate number sends nothing.
                if (StateIsMI && PlateDate.IsEmpty()) {
                    if (!PlateNumber.IsEmpty()) {
                        temp = GetVal("13:", "", PlateNumber, "");
                        msg.append("13:" + PlateNumber.getText() + ".");
                    }
                } else {
                    if (!PlateState.getText().equalsIgnoreCase("MI"))
                        msg.append(GetVal("10:", PlateState));
                    // A plate state whose value ends in 1 sends a literal XX in place of the
                    // state, as date/XX/number. Any other state sends date/state/number. Both
                    // paths require the plate data.
                    if (PlateState.getText().endsWith("1")) {
                        msg.append(GetVal2Req("31:", PlateDate, "/XX/", PlateNumber));
                    } else {
                        msg.append(GetVal3Req("31:", PlateDate, "/", PlateState, "/", PlateNumber));
                    }
                }
                msg.append(GetVal("28:", PlateType));
                msg.append(GetVal("301:", PlateNumberTemp));
            }
            // Only VEHICLE_INQUIRY places the reference field, so only it sends 30:.
            if (SubDialog == VEHICLE_INQUIRY)
                msg.append(GetVal("30:", ReferenceNumber));
            msg.append(GetVal("36:", OAN));
            msg.append(GetCheckbox("43:", Send43YES, "YES."));
            msg.append(GetVal("76:", Lojack));
            msg.append(GetVal("55:", Operator));
            msg.append(GetVal2("56:", Requester, "/", Agency));
        } else if (SubDialog == ALPHA_VEHICLE) {
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            // The SOS is sent using the -47: control tag with 47: as the output tag, matching the
            // id token -47:1 that IsDlgValid uses.
            msg.append(GetVal("-47:", "47:", Sos));
            // A first name sends the full name as 1:last/first... Otherwise a last name alone goes
            // under 41:, and if both are blank no name is sent.
            if (FirstName.getText().trim().length() > 0) {
                msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
            } else if (LastName.getText().trim().length() > 0) {
                msg.append(GetVal("41:", LastName));
            }
            // Company and address are alternatives. When Company is filled, the address, city and
            // zip are not sent even if they were entered.
            if (Company.IsEmpty()) {
                msg.append(GetVal("8:", Address));
                msg.append(GetVal("9:", City));
                msg.append(GetVal("48:", Zip));
            } else {
                msg.append(GetVal("41:", Company));
            }
            msg.append(GetVal("55:", Operator));
            msg.append(GetVal2("56:", Requester, "/", Agency));
        } else if (SubDialog == PARTIAL_PLATE) {
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            // A partial plate query always sends the fixed SOS 47:19. and never uses the Sos
            // combo.
            msg.append("47:19.");
            if (!PlateNumber.IsEmpty()) {
                temp = GetVal("13:", "", PlateNumber, "");
                msg.append("13:" + PlateNumber.getText() + ".");
            }
            // Year and make are sent unless both the first year and the first make are empty. When
            // sent, both pairs are required.
            if (!(VehYear.IsEmpty() && PPMake.IsEmpty())) {
                msg.append(GetVal2Req("33:1", "33:", VehYear, "", VehYear2, ""));
                msg.append(GetVal2Req("-33:e1", "/", PPMake, "", PPMake2, "/."));
            }
            msg.append(GetVal2("34:", PPStyle, "", PPStyle2));
            msg.append(GetVal("55:", Operator));
            msg.append(GetVal2("56:", Requester, "/", Agency));
        } else if (SubDialog == ENTER_PAPER_PLATE) {
            // The paper plate forms append the header text first and then ORI with an empty
            // prefix. They do not pass the header to GetValReq as the other forms do.
            msg.append(SDHeader[SubDialog]);
            msg.append(GetValReq("ORI:", "", Ori));
            msg.append(GetValReq("32:", VIN));
            msg.append(GetVal("13:", PlateNumber));
            msg.append(GetDATEReq("16:", DateOfExpireyyyy, "", DateOfExpiremm, DateOfExpiredd));
            msg.append(GetVal4("33:", VehYear, "/", Make, 4, "", Manufacturer, "/", Model));
            msg.append(GetValReq("55:", Operator));
            msg.append(GetVal2("56:", Requester, "/", Agency));
        } else if (SubDialog == CANCEL_PAPER_PLATE) {
            msg.append(SDHeader[SubDialog]);
            msg.append(GetValReq("ORI:", "", Ori));
            msg.append(GetValReq("32:", VIN));
            msg.append(GetDATEReq("16:", DateOfExpireyyyy, "", DateOfExpiremm, DateOfExpiredd));
            msg.append(GetValReq("55:", Operator));
            msg.append(GetVal2("56:", Requester, "/", Agency));
        } else if (SubDialog == QUERY_MULT) {
            // Plate slots are scanned in order 1 to 9 and then VIN slots in order 1 to 9, and each
            // filled slot yields a complete message with its own ORI, SOS, 43 flag, operator and
            // requester. For example, with plate slots 1 and 3 and VIN slot 2 filled, three
            // messages are built, MsgNumber ends at 3, and MsgDescription holds entries 0 to 2.
            for (int i = 0; i < 9; i++) {
                if (!MPlateOnly[i].IsEmpty()) {
                    tempMsg.setLength(0);
                    tempMsg.append(GetVal("ORI:", SDHeader[SubDialog], Ori));
                    tempMsg.append(GetVal("47:", Sos));
                    tempMsg.append(GetCheckbox("43:", Send43YES, "YES."));
                    tempMsg.append(GetVal("13:" + (i + 1), "13:", MPlateOnly[i]));
                    tempMsg.append(GetVal("55:", Operator));
                    tempMsg.append(GetVal2("56:", Requester, "/", Agency));
                    // The separator character goes only between messages, never before the first
                    // one, because it is added only once msg already has content.
                    if (msg.length() > 0) msg.append((char) 0x9A);
                    msg.append(tempMsg);
                    // Each message gets its own description, built from the entered value and the
                    // form title, at the current MsgNumber index.
                    MsgDescription[MsgNumber] = MPlateOnly[i].getText() + ": " + GetTitles()[SubDialog];
                    MsgNumber++;
                }
            }
            for (int i = 0; i < 9; i++) {
                if (!MVIN[i].IsEmpty()) {
                    tempMsg.setLength(0);
                    // VIN messages use the literal header Q instead of SDHeader, and take their
                    // SOS from SosVin, which is placed as 47:2 and sent under 47:.
                    tempMsg.append(GetVal("ORI:", "Q ", Ori));
                    tempMsg.append(GetVal("47:2", "47:", SosVin));
                    tempMsg.append(GetCheckbox("43:", Send43YES, "YES."));
                    tempMsg.append(GetVal("32:" + (i + 1), "32:", MVIN[i]));
                    tempMsg.append(GetVal("55:", Operator));
                    tempMsg.append(GetVal2("56:", Requester, "/", Agency));
                    if (msg.length() > 0) msg.append((char) 0x9A);
                    msg.append(tempMsg);
                    MsgDescription[MsgNumber] = MVIN[i].getText() + ": " + GetTitles()[SubDialog];
                    MsgNumber++;
                }
            }
        } else if (SubDialog == QUERY_STOLEN) {
            msg.append(SDHeader[SubDialog]);
            // When a county is chosen, the caller's own ORI is sent with a space prefix followed
            // by .75: and the county. When it is not, ORIToSearch is sent under the -ORI: tag.
            if (!County.IsEmpty()) {
                msg.append(GetVal("ORI:", " ", Ori, ""));
                msg.append(GetVal(".75:", County));
            } else {
                msg.append(GetVal("-ORI:", " ", ORIToSearch));
            }
            msg.append(GetVal("55:", Operator));
            msg.append(GetVal2("56:", Requester, "/", Agency));
        } else if (SubDialog == DUPLICATE_VIN)
        {
            msg.append(SDHeader[SubDialog]);
            msg.append(GetValReq("ORI:", "", Ori));
            msg.append(GetVal("47:", Sos));
            msg.append(GetVal("32:", VIN));
            msg.append(GetVal4("33:", VehYear, "/", Make, 4, "", Manufacturer, "/", Model));
            msg.append(GetVal("34:", Style));
            msg.append(GetVal("55:", Operator));
            msg.append(GetVal2("56:", Requester, "/", Agency));
        } else if (SubDialog == CANCEL_ABANDONED_SOLD || SubDialog == CANCEL_ABANDONED_SCRAP ||
                SubDialog == CANCEL_ABANDONED_REDEEM || SubDialog == CANCEL_ABANDONED_TRANS) {
            msg.append(SDHeader[SubDialog]);            // The SDHeader contains extra space that we need.
            msg.append(GetValReq("ORI:", "", Ori));
            msg.append(GetValReq("30:", ReferenceNumber));
            msg.append(GetValReq("55:", Operator));
        }
        // When no branch above matches, msg is still empty, so the result is an empty string.
        return (msg.toString());
    }

    /**
     * Writes a one-line summary into MsgDescription at the current MsgNumber, in the form
     * "identifier: title", or just the title when no identifier is found. The identifier is chosen
     * by form.
     */
    public void GetDescription() {
        StringBuffer description = new StringBuffer(50);
        String theVIN = "";
        String plateNumber = "";
        String theRNO = "";

        if ((SubDialog == VEHICLE_INQUIRY) || (SubDialog == QUERY_PLATE) || (SubDialog == QUERY_VIN) || (SubDialog == PARTIAL_PLATE) || (SubDialog == DUPLICATE_VIN)) {
            theVIN = VIN.getText().trim();
            plateNumber = PlateNumber.getText().trim();
            theRNO = ReferenceNumber.getText().trim();
            // The identifier is the first non-blank of VIN, plate number and reference number. For
            // example, with VIN blank and plate ABC123, the result is ABC123 followed by the
            // title.
            if (theVIN.length() > 0) description.append(theVIN);
            else if (plateNumber.length() > 0) description.append(plateNumber);
            else if (theRNO.length() > 0) description.append(theRNO);
        } else if (SubDialog == ALPHA_VEHICLE) {
            String last = LastName.getText().trim();
            String first = FirstName.getText().trim();
            String middle = MiddleName.getText().trim();
            String suffix = Suffix.getText().trim();
            // The name parts nest. First is added only after a last name, middle only after a
            // first, and suffix only after a middle. So DOE, JOHN, A, JR gives DOE, JOHN A JR,
            // while a suffix with no middle name is dropped.
            if (last.length() > 0) {
                description.append(last);
                if (first.length() > 0) {
                    description.append(", ");
                    description.append(first);
                    if (middle.length() > 0) {
                        description.append(' ');
                        description.append(middle);
                        if (suffix.length() > 0) {
                            description.append(' ');
                            description.append(suffix);
                        }
                    }
                }
            }
            // A comma goes in only when a name is already present and there is a company or an
            // address to follow. Company wins over address. For example, DOE with company ACME
            // gives DOE, ACME.
            if (description.length() > 0 && !(Company.IsEmpty() && Address.IsEmpty())) description.append(", ");
            if (Company.IsEmpty()) {
                if (!Address.IsEmpty()) description.append(Address.getText().trim());
            } else description.append(Company.getText().trim());
        }

        // The separator is added only after a non-empty identifier, so a blank form yields just
        // the title.
        if (description.length() > 0) description.append(": ");
        description.append(GetTitles()[SubDialog]);
        MsgDescription[MsgNumber] = description.toString();
    }

    /**
     * Menu names and titles are looked up by this class's CLASS key. GetTitles is indexed by
     * SubDialog elsewhere in this class, so its array must follow the same ID order.
     */
    public static String GetMenuName() {
        return LNformTitles.GetMenuName(CLASS);
    }

    public static String[] GetTitles() {
        return LNformTitles.GetTitles(CLASS);
    }

    //Below is code that allows modification of the required Fields.
    //For the alpha vehicle inquiry the required field depends on
    //whether the company, the code identifier or the name is used.
    protected boolean IsDlgValid() {

        // For the alpha inquiry, the required fields are rebuilt on each validation. Company takes
        // priority, then CodeIdentifier, then the name. The chosen token is added to the REQUIRED
        // base, and the other two become options. For example, with Company filled, the required
        // list becomes 47:1,55:1,56:1,-56:1,41:1, and the options become 1:1,-47:1,.
        if (SubDialog == ALPHA_VEHICLE) {
            String AltFields = "";
            String ReqFields = "";
            String name = "1:1,";
            String id = "-47:1,";
            String company = "41:1,";

            if (!Company.IsEmpty()) {
                ReqFields = company;
                AltFields = name + id;
            } else if (!CodeIdentifier.IsEmpty()) {
                ReqFields = id;
                AltFields = name + company;
            } else {
                ReqFields = name;
                AltFields = id + company;
            }
            SetRequiredFields(REQUIRED[SubDialog] + ReqFields);
            SetRequiredFieldsOptions(AltFields);
        }
        // Every form ends up in the base validation. Only the alpha inquiry changes the required
        // settings first.
        return super.IsDlgValid();
    }

    protected void PreloadFields() {
        //****************************************
        //**** Here we preload specific fields ***
        //**** from the defaults when required  **
        //****************************************

        if (SubDialog == QUERY_VIN) {
            // These preset values are set before GetMyDefaultValue is called for the same combo,
            // so the preset is what that call starts from. Other forms get no preset.
            Sos.setText("53");
            GetMyDefaultValue(Sos);
        } else if (SubDialog == QUERY_MULT) {
            SosVin.setText("53");
            GetMyDefaultValue(SosVin);
        } else if (SubDialog == DUPLICATE_VIN) {
            Sos.setText("52A");
            GetMyDefaultValue(Sos);
        }

    }

    //*************************************************************************
    //* Below are public set calls that allow other classes to send data to the
    //* various fields on this Dialog.
    //*************************************************************************
    public void SetPlateNumber(String plateNumber) {
        // These setters let other classes fill plate and year fields before the user sends. They
        // write only the field text and trigger no layout or list loading here, so they need the
        // controls from CreateControls to exist.
        PlateNumber.setText(plateNumber);
    }

    public void SetPlateState(String state) {
        PlateState.setText(state);
    }

    public void SetPlateType(String type) {
        PlateType.setText(type);
    }

    public void SetVehicleYear(String year) {
        VehYear.setText(year);
    }

    //********************************************************
    //**** Here we handle requests from other class objects ***
    //**** to display this dialog.                         ***
    //****                                                 ***
    //**** Locate and parts subdialogs are handed over to  ***
    //**** LNLOCATE and LNPARTS.                           ***

    public static WINMGR ShowDialog(CONFIG c, WINMGR leinwin, FORMHELPER h, String szTitle, Integer iSubDialogID, MCLANG mc) {
        // Locate and part IDs are turned into item numbers for other dialogs, and -1 means this
        // class handles the ID itself. The same number can mean different items in different
        // targets; for example, LV and CLEAR_PART both map to 4, but LV goes to LNLOCATE and
        // CLEAR_PART goes to LNPARTS.
        int SubDialog = iSubDialogID.intValue();
        int otherMenu = -1;
        if (SubDialog == LV) otherMenu = 4;
        else if (SubDialog == LL) otherMenu = 5;
        else if (SubDialog == LP) otherMenu = 12;
        else if (SubDialog == QUERY_PART) otherMenu = 0;
        else if (SubDialog == ENTER_PART) otherMenu = 1;
        else if (SubDialog == MODIFY_PART) otherMenu = 3;
        else if (SubDialog == CLEAR_PART) otherMenu = 4;

        WINMGR dlg;
        // The three locate IDs go to LNLOCATE and the four part IDs go to LNPARTS. Both return
        // their own window, which is passed back to the caller just as a newly built dialog would
        // be.
        if (otherMenu != -1) {
            Integer theItem = new Integer(otherMenu);
            if (SubDialog == LV || SubDialog == LL || SubDialog == LP)
                dlg = LNLOCATE.ShowDialog(c, leinwin, h, szTitle, theItem, mc);
            else dlg = LNPARTS.ShowDialog(c, leinwin, h, szTitle, theItem, mc);
        } else {
            // Every other ID builds this dialog and displays it right away. The window is returned
            // so the caller can track it.
            dlg = new LNVEHICL(c, leinwin, h, szTitle, SubDialog, mc);
            dlg.Display();
        }
        return dlg;
    }

    /**
     * This returns true only when the helper enables the new dialog and the form is one of the
     * seven query forms: the six that register Vehicle in the constructor plus the alpha inquiry.
     */
    protected boolean ShowTalonPointOptions() {
        if (Helper.UseNewTPDialog() &&
                (SubDialog == QUERY_MULT ||
                        SubDialog == VEHICLE_INQUIRY ||
                        SubDialog == DUPLICATE_VIN ||
                        SubDialog == PARTIAL_PLATE ||
                        SubDialog == QUERY_PLATE ||
                        SubDialog == QUERY_VIN ||
                        SubDialog == ALPHA_VEHICLE)) {
            return true;
        }
        return false;
    }

    /**
     * On the three enter forms, a plate number requires a plate state and then a plate date. Only
     * the first missing one is reported, and focus moves to it so the user can correct it.
     */
    protected boolean ValidateForm() {

        boolean tempStatus = true;
        if ((SubDialog == ENTER_VEHICLE || SubDialog == ENTER_ABANDONED || SubDialog == ENTER_PLATE) && !PlateNumber.IsEmpty()) {

            if (PlateState.IsEmpty()) {
                PlateState.requestFocus();
                tempStatus = false;
                ShowAlert("Missing Field Data.\n" +
                        "If a plate is entered, the plate state field is mandatory.");
            } else if (PlateDate.IsEmpty()) {
                PlateDate.requestFocus();
                tempStatus = false;
                ShowAlert("Missing Field Data.\n" +
                        "If a plate is entered, the plate date field is mandatory.");
            }
        }
        // Because && stops at false, the base validation runs only when the plate check passes. So
        // a form missing plate data shows just this alert, not the base alerts as well.
        return (tempStatus && super.ValidateForm());
    }
}
//**** END OF DIALOG CLASS
