/*
 * Builds a dialog that collects group and member record data for twelve sub-dialog codes (0–11)
 * and turns the filled-in controls into one message string. The inherited SubDialog code drives
 * everything: it indexes the header, size and required-tag arrays, picks the layout branch in
 * AddControls, the list loads in FillLists and the output branch in GenerateString. CreateControls
 * builds every control field for all codes, so it must run before the other three methods read
 * those fields. ShowDialog is the only way to get an instance, and it calls Display on it.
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

/**
 * Extends COMLEIN. SubDialog, Ori, Operator, Requester, Agency, MC, ShowDatePicker,
 * DatePickerProp, CurrentRequiredFields and the Add, Get, Load and Create helpers are used here
 * but declared elsewhere in the supertype chain.
 */
public class LNVGTOF extends COMLEIN {

    /**
     * Key passed to LNformTitles by GetMenuName and GetTitles. Because it is a string literal,
     * renaming the class leaves the lookup on this old text until the literal is changed too.
     */
    private final static String CLASS  = "LNVGTOF";

    /**
     * Sub-dialog codes 0 through 11. Each value is also the index into SDHeader, StandardFields
     * and REQUIRED, so those three arrays must keep twelve entries in this order. A new code needs
     * an entry at the matching position in all three, plus branches in AddControls and
     * GenerateString. GTO_SUPP_ENTRY and GTO_SUPP_CANCEL share one branch in each method, and so
     * do MEM_SUPP_ENTRY and MEM_SUPP_CANCEL.
     */
    public final static int GTO_INQUIRY         = 0;
    public final static int MEM_INQUIRY         = 1;
    public final static int ENTRY_GANG          = 2;
    public final static int GTO_SUPP_ENTRY      = 3;
    public final static int MEM_SUPP_ENTRY      = 4;
    public final static int ENTRY_GANG_MEM      = 5;
    public final static int GTO_MODIFY          = 6;
    public final static int MEM_MODIFY          = 7;
    public final static int GTO_CANCEL          = 8;
    public final static int GTO_SUPP_CANCEL     = 9;
    public final static int MEM_CANCEL          = 10;
    public final static int MEM_SUPP_CANCEL     = 11;


    /**
     * Per-code header text, indexed by SubDialog. AddControls hands the entry to
     * LoadStandardControls. GenerateString passes it in the second argument of the ORI call, the
     * same slot other calls fill with "GNG/"-style text. For example, GTO_CANCEL (8) picks
     * "NCIC.XGG." and MEM_SUPP_CANCEL (11) picks "NCIC.XGMN.".
     */
    private final static String[] SDHeader =  {
        "NCIC.QGG.", "NCIC.QGM.", "NCIC.EGG.",
        "NCIC.EGGN.", "NCIC.EGMN.", "NCIC.EGM.",
        "NCIC.MGG.", "NCIC.MGM.", "NCIC.XGG.",
        "NCIC.XGGN.", "NCIC.XGM.", "NCIC.XGMN."
    };

    /**
     * Per-code number passed with the header to LoadStandardControls. The two inquiry codes, 0 and
     * 1, get 15 and the other ten codes get 9. Entries are written two per row, so the third row
     * holds codes 4 and 5.
     */
    private final static int[] StandardFields = {
        15, 15,
        9, 9,
        9, 9,
        9, 9,
        9, 9,
        9, 9
    };

    /**
     * Per-code required-tag lists, indexed by SubDialog. Each entry is a comma-terminated list of
     * colon-separated pairs whose names, such as GNG, SGP and DOC, also appear as tag strings on
     * controls in AddControls. AddControls stores the chosen entry in CurrentRequiredFields and
     * passes it to SetRequiredFields. All twelve entries start with ORI:1. ENTRY_GANG_MEM (5) has
     * the longest list: NAM, SEX, RAC, GNG, SGP, ECR and OCA, on top of ORI.
     */
    private final static String[] REQUIRED = {
        "ORI:1,55:1,56:1,-56:1,",
        "ORI:1,55:1,56:1,-56:1,",
        "ORI:1,GNG:1,SGP:1,POC:1,",
        "ORI:1,GNG:1,SGP:1,",
        "ORI:1,",
        "ORI:1,NAM:1,SEX:1,RAC:1,GNG:1,SGP:1,ECR:1,OCA:1,",
        "ORI:1,GNG:1,SGP:1,",
        "ORI:1,",
        "ORI:1,GNG:1,SGP:1,DOC:1,",
        "ORI:1,GNG:1,SGP:1,",
        "ORI:1,DOC:1,",
        "ORI:1,"
    };

    /**
     * Text controls. A trailing 2–5 on a name marks an extra slot of a numbered group; those slots
     * are laid out by the supplemental branches, which show five copies of one kind of value.
     * AddControls places only the subset its branch needs.
     */
    private TEXTFIELD AKA;
    private TEXTFIELD AKA2;
    private TEXTFIELD AKA3;
    private TEXTFIELD AKA4;
    private TEXTFIELD AKA5;
    /**
     * Each date is held as separate month, day and year fields. CreateControls builds them with
     * arguments (2, 2), (2, 2) and (4, 4) and binds each DOB, DOC, DOE and DOP triple to its own
     * date picker. DOBmm2 through DOByyyy5 are the extra birth-date slots of the member
     * supplemental layout.
     */
    private TEXTFIELD DOBmm;
    private TEXTFIELD DOBdd;
    private TEXTFIELD DOByyyy;
    private TEXTFIELD DOBmm2;
    private TEXTFIELD DOBdd2;
    private TEXTFIELD DOByyyy2;
    private TEXTFIELD DOBmm3;
    private TEXTFIELD DOBdd3;
    private TEXTFIELD DOByyyy3;
    private TEXTFIELD DOBmm4;
    private TEXTFIELD DOBdd4;
    private TEXTFIELD DOByyyy4;
    private TEXTFIELD DOBmm5;
    private TEXTFIELD DOBdd5;
    private TEXTFIELD DOByyyy5;
    private TEXTFIELD DOCmm;
    private TEXTFIELD DOCdd;
    private TEXTFIELD DOCyyyy;
    private TEXTFIELD DOEmm;
    private TEXTFIELD DOEdd;
    private TEXTFIELD DOEyyyy;
    private TEXTFIELD DOPmm;
    private TEXTFIELD DOPdd;
    private TEXTFIELD DOPyyyy;
    private TEXTFIELD DRS;
    private TEXTFIELD DRS2;
    private TEXTFIELD DRS3;
    private TEXTFIELD DRS4;
    private TEXTFIELD DRS5;
    private TEXTFIELD DRS6;
    private TEXTFIELD DRS7;
    private TEXTFIELD DRS8;
    private TEXTFIELD DRS9;
    private TEXTFIELD FBI;
    private TEXTFIELD FirstName;
    /**
     * FirstNameO, LastNameO, MiddleNameO and SuffixO are built alongside their unsuffixed twins.
     * Only FirstNameO and LastNameO are placed, and only by MEM_MODIFY.
     */
    private TEXTFIELD FirstNameO;
    private TEXTFIELD FPC;
    private TEXTFIELD GNG;
    /**
     * GNG2 and SGP2 appear only in GTO_MODIFY, below the FIELDS TO MODIFY heading. GenerateString
     * appends them after GNG and SGP with the same GNG/ and SGP/ prefixes.
     */
    private TEXTFIELD GNG2;
    private TEXTFIELD GTI;
    private TEXTFIELD GTI2;
    private TEXTFIELD GTI3;
    private TEXTFIELD GTI4;
    private TEXTFIELD GTI5;
    private TEXTFIELD HGT;
    private TEXTFIELD HND;
    private TEXTFIELD HND2;
    private TEXTFIELD HND3;
    private TEXTFIELD HND4;
    private TEXTFIELD HND5;
    private TEXTFIELD IMN;
    private TEXTFIELD IMN2;
    private TEXTFIELD IMN3;
    private TEXTFIELD IMN4;
    private TEXTFIELD IMN5;
    /**
     * In MEM_MODIFY, LastNameO and FirstNameO carry tags NAM:2 and -NAM:f2 in the identifying
     * block. LastName and FirstName there carry NAM:1 and -NAM:f1 under FIELDS TO MODIFY, and
     * GenerateString emits the O pair first.
     */
    private TEXTFIELD LastName;
    private TEXTFIELD LastNameO;
    private TEXTFIELD LIC;
    private TEXTFIELD LIY;
    private TEXTFIELD LIC2;
    private TEXTFIELD LIY2;
    private TEXTFIELD LIC3;
    private TEXTFIELD LIY3;
    private TEXTFIELD LIC4;
    private TEXTFIELD LIY4;
    private TEXTFIELD LIC5;
    private TEXTFIELD LIY5;
    private TEXTFIELD MiddleName;
    private TEXTFIELD MiddleNameO;
    private TEXTFIELD MIS;
    /**
     * Free-text part shown beside each MNU combo. The single-slot layouts tag it "-40:", and the
     * supplemental slots tag it with the dashed MNU slot tag.
     */
    private TEXTFIELD MNUText;
    private TEXTFIELD MNUText2;
    private TEXTFIELD MNUText3;
    private TEXTFIELD MNUText4;
    private TEXTFIELD MNUText5;
    private TEXTFIELD NIC;
    private TEXTFIELD OCA;
    /**
     * OCA2 is used only by MEM_MODIFY, tagged OCA:2, to identify the record, while OCA there is
     * tagged OCA:1 and holds the new value. OCA alone is tagged "OCA:" in the inquiry,
     * supplemental and cancel layouts.
     */
    private TEXTFIELD OCA2;
    private TEXTFIELD OLN;
    private TEXTFIELD OLY;
    private TEXTFIELD OLN2;
    private TEXTFIELD OLY2;
    private TEXTFIELD OLN3;
    private TEXTFIELD OLY3;
    private TEXTFIELD OLN4;
    private TEXTFIELD OLY4;
    private TEXTFIELD OLN5;
    private TEXTFIELD OLY5;
    private TEXTFIELD POC;
    private TEXTFIELD SGP;
    private TEXTFIELD SGP2;
    private TEXTFIELD SIDNumber;
    private TEXTFIELD SIDNumber2;
    private TEXTFIELD SIDNumber3;
    private TEXTFIELD SIDNumber4;
    private TEXTFIELD SIDNumber5;
    private TEXTFIELD SOC;
    private TEXTFIELD SOC2;
    private TEXTFIELD SOC3;
    private TEXTFIELD SOC4;
    private TEXTFIELD SOC5;
    private TEXTFIELD Suffix;
    private TEXTFIELD SuffixO;
    private TEXTFIELD VIN;
    private TEXTFIELD VIN2;
    private TEXTFIELD VIN3;
    private TEXTFIELD VIN4;
    private TEXTFIELD VIN5;
    /**
     * Laid out only in MEM_MODIFY's identifying block with tag VLN and sent with prefix VLN/.
     */
    private TEXTFIELD VLN;
    private TEXTFIELD VMO;
    private TEXTFIELD VYR;
    private TEXTFIELD VMO2;
    private TEXTFIELD VYR2;
    private TEXTFIELD VMO3;
    private TEXTFIELD VYR3;
    private TEXTFIELD VMO4;
    private TEXTFIELD VYR4;
    private TEXTFIELD VMO5;
    private TEXTFIELD VYR5;
    private TEXTFIELD WGT;

    /**
     * Drop-down controls. CreateControls builds them with size arguments only; their choice
     * entries come from FillLists, which loads a combo only for the codes whose layout places it.
     */
    private LNCOMBO CMC;
    private LNCOMBO CMC2;
    private LNCOMBO CMC3;
    private LNCOMBO CMC4;
    private LNCOMBO CMC5;
    /**
     * Two combos behind one ECR tag, the second tagged "-ECR:" with an empty label. Both are
     * loaded from gangecr.txt, and GenerateString joins them with an empty separator.
     */
    private LNCOMBO ECR1;
    private LNCOMBO ECR2;
    private LNCOMBO ENS;
    private LNCOMBO EYE;
    private LNCOMBO HAI;
    private LNCOMBO IMT;
    private LNCOMBO IMT2;
    private LNCOMBO IMT3;
    private LNCOMBO IMT4;
    private LNCOMBO IMT5;
    private LNCOMBO IND;
    private LNCOMBO LIS;
    private LNCOMBO LIT;
    private LNCOMBO LIS2;
    private LNCOMBO LIT2;
    private LNCOMBO LIS3;
    private LNCOMBO LIT3;
    private LNCOMBO LIS4;
    private LNCOMBO LIT4;
    private LNCOMBO LIS5;
    private LNCOMBO LIT5;
    private LNCOMBO MNU;
    private LNCOMBO MNU2;
    private LNCOMBO MNU3;
    private LNCOMBO MNU4;
    private LNCOMBO MNU5;
    private LNCOMBO NOA;
    private LNCOMBO OLS;
    private LNCOMBO OLS2;
    private LNCOMBO OLS3;
    private LNCOMBO OLS4;
    private LNCOMBO OLS5;
    private LNCOMBO RAC;
    private LNCOMBO RSH;
    private LNCOMBO SEX;
    private LNCOMBO SKN;
    private LNCOMBO VCO;
    private LNCOMBO VCO2;
    private LNCOMBO VCO3;
    private LNCOMBO VCO4;
    private LNCOMBO VCO5;

    /**
     * Text controls that receive their list file when CreateLeinTextPop builds them. Unlike the
     * LNCOMBO fields, FillLists never loads them.
     */
    private LNTEXTPOP POB;
    private LNTEXTPOP SMT;
    private LNTEXTPOP SMT2;
    private LNTEXTPOP SMT3;
    private LNTEXTPOP SMT4;
    private LNTEXTPOP SMT5;
    private LNTEXTPOP TTO;
    private LNTEXTPOP TTO2;
    private LNTEXTPOP TTO3;
    private LNTEXTPOP TTO4;
    private LNTEXTPOP TTO5;
    private LNTEXTPOP VMA;
    private LNTEXTPOP VMA2;
    private LNTEXTPOP VMA3;
    private LNTEXTPOP VMA4;
    private LNTEXTPOP VMA5;
    private LNTEXTPOP VST;
    private LNTEXTPOP VST2;
    private LNTEXTPOP VST3;
    private LNTEXTPOP VST4;
    private LNTEXTPOP VST5;

    /**
     * Date pickers bound in CreateControls to the DOC, DOB, DOE and DOP text-field triples, and
     * placed next to those fields by AddDate.
     */
    protected JDatePickerImpl DOCPicker;
    protected JDatePickerImpl DOBPicker;
    protected JDatePickerImpl DOEPicker;
    protected JDatePickerImpl DOPPicker;


    /**
     * Constructor.
    **/
    private LNVGTOF(CONFIG c, WINMGR parent, FORMHELPER helper,
            String level, int subDialog, MCLANG mc) {

        // All arguments go straight to COMLEIN. Because the constructor is private, instances come
        // from ShowDialog.
        super(c, parent, helper, level, subDialog, mc);
    }

    // --------------------------------------------------------------------------------------------------------------------------

    protected void AddControls() {
        // Indexes REQUIRED with SubDialog before any layout, so a code outside 0–11 throws
        // ArrayIndexOutOfBoundsException here. For GTO_INQUIRY (0) the three arrays give
        // "ORI:1,55:1,56:1,-56:1,", "NCIC.QGG." and 15.
        CurrentRequiredFields = REQUIRED[SubDialog];
        // The two inquiry codes call the two-argument LoadStandardControls; the other ten codes
        // pass an extra true. A new inquiry code would have to be added to this test.
        if (SubDialog == GTO_INQUIRY || SubDialog == MEM_INQUIRY)
            LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);
        else
            LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);

        CONTAINER Top = GetTop();               // contains all the subcontainers
        Top.Format(16);
        CONTAINER LeftCol;							    // primary controls for left side
        // Every form-specific control goes into LeftCol, the one sub-container added to Top; the
        // Format and Indent calls apply to Top around that addition.
        LeftCol = Top.AddContainer();
        Top.Indent(10);

// BEGIN LAYING OUT THE CONTROLS, LINE BY LINE....
//---------------------------------------------------------
//    ENTRY / MODIFICATION OF GTG
//---------------------------------------------------------
        if (SubDialog == ENTRY_GANG || SubDialog == GTO_MODIFY) {
            StartColumn(LeftCol);
            // AddLeinControlLine places one labelled control as a full row, and no NextLine
            // follows it anywhere in this method. AddLeinControl instead opens a row that
            // AppendControl extends until NextLine is called.
            AddLeinControlLine(LeftCol, "Group Name:", "GNG:", GNG);
            AddLeinControlLine(LeftCol, "Subgroup Name:", "SGP:", SGP);
            // GTO_MODIFY inserts a second GNG/SGP pair under a FIELDS TO MODIFY heading: the first
            // pair names the record and GNG2/SGP2 hold the new values. The TTO, DRS, HND, GTI, MIS
            // and POC rows after this block are shared by both codes.
            if (SubDialog == GTO_MODIFY) {
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLabel(LeftCol, "____________ FIELDS TO MODIFY _____________");
                LeftCol.NextLine();
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLeinControlLine(LeftCol, "Group Name:", "GNG:", GNG2);
                AddLeinControlLine(LeftCol, "Subgroup Name:", "SGP:", SGP2);
            }
            AddLeinControlLine(LeftCol, "Identifying Tattoos:", "TTO:", TTO);
            AddLeinControlLine(LeftCol, "Identifying Dress:", "DRS:", DRS);
            AddLeinControlLine(LeftCol, "Identifying Hand Signals:", "HND:", HND);
            AddLeinControlLine(LeftCol, "Identifying Graffiti:", "GTI:", GTI);
            AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", MIS);
            AddLeinControlLine(LeftCol, "Point of Contact:", "POC:", POC);
        }
//---------------------------------------------------------
//    MEMBER INQUIRY
//---------------------------------------------------------
        else if (SubDialog == MEM_INQUIRY) {
            StartColumn(LeftCol);
            // The first-name tag here is "-NAMF:", not the "-NAM:f1" form used by the member
            // entry, supplemental, modify and cancel layouts.
            AddLeinControl(LeftCol, "Name: (L)", "NAM:", LastName);
            AppendControl(LeftCol, ",(F)", "-NAMF:", FirstName);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Race:", "RAC:", RAC);
            AppendControl(LeftCol, "   Sex:", "SEX:", SEX);
            LeftCol.NextLine();
            // AddDate takes the row label; then, for month, day and year in turn, a tag, the text
            // field and a hint; and finally the picker bound to those same three fields in
            // CreateControls. The day and year tags start with a dash and end in d1 and y1.
            AddDate(LeftCol,
                    "Date of Birth:",
                    "DOB:", DOBmm, "(mm)", "-DOB:d1", DOBdd, "(dd)",
                    "-DOB:y1", DOByyyy, "(ccyy)", DOBPicker);
            AddLeinControlLine(LeftCol, "FBI/UCN #:", "FBI:", FBI);
            // The MNU combo, its MNUText part and SOC share one row. The text control is tagged
            // "-40:", not with an MNU tag.
            AddLeinControl(LeftCol, "Misc #:", "MNU:", MNU);
            AppendControl(LeftCol, "-", "-40:", MNUText);
            AppendControl(LeftCol, "   Social Security #:", "SOC:", SOC);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "Op License Number:", "OLN:", OLN);
            AddLeinControl(LeftCol, "License Plate #:", "LIC:", LIC);
            AppendControl(LeftCol, "License Plate State:", "LIS:", LIS);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Vehicle ID Number:", "VIN:", VIN);
            AppendControl(LeftCol, "Vehicle Make:", "VMA:", VMA);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "Originating Agency Case #:", "OCA:", OCA);
            AddLeinControlLine(LeftCol, "NCIC #:", "NIC:", NIC);
            AddLeinControlLine(LeftCol, "Related Search Hit:", "RSH:", RSH);
            AddLeinControlLine(LeftCol, "Expanded Name Search:", "ENS:", ENS);
        }
//---------------------------------------------------------
//    GTG INQUIRY
//---------------------------------------------------------
        else if (SubDialog == GTO_INQUIRY) {
            // Only GNG and SGP are placed for a group inquiry. GenerateString adds OPR and FOR
            // from Operator, Requester and Agency, which are not fields declared in this class.
            StartColumn(LeftCol);
            AddLabel(LeftCol, "GNG or SGP or both are required");
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "Group Name:", "GNG:", GNG);
            AddLeinControlLine(LeftCol, "Subgroup Name:", "SGP:", SGP);
        }
//---------------------------------------------------------
//    SUPP ENTRY / SUPP CANCEL OF GTG
//---------------------------------------------------------
        else if (SubDialog == GTO_SUPP_ENTRY || SubDialog == GTO_SUPP_CANCEL) {
            // Both group supplemental codes share this layout: GNG and SGP, then five numbered
            // slots each for TTO, DRS, HND and GTI, then five IMN/IMT pairs. In each group the
            // first slot's tag has no dash and ends in 1, and slots 2–5 start with a dash, for
            // example "TTO:1" then "-TTO:2". GenerateString uses the same strings for these
            // groups.
            StartColumn(LeftCol);
            AddLeinControlLine(LeftCol, "Group Name:", "GNG:", GNG);
            AddLeinControlLine(LeftCol, "Subgroup Name:", "SGP:", SGP);
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Identifying Tattoos: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // TTO slots sit two per row, with slot 5 alone through AddLeinControlLine. DRS, HND
            // and GTI use one row of three and one of two.
            AddLeinControl(LeftCol, "1", "TTO:1", TTO);
            AppendControl(LeftCol, "2", "-TTO:2", TTO2);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "3", "-TTO:3", TTO3);
            AppendControl(LeftCol, "4", "-TTO:4", TTO4);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "5", "-TTO:5", TTO5);
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Identifying Dress: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "1", "DRS:1", DRS);
            AppendControl(LeftCol, "2", "-DRS:2", DRS2);
            AppendControl(LeftCol, "3", "-DRS:3", DRS3);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "4", "-DRS:4", DRS4);
            AppendControl(LeftCol, "5", "-DRS:5", DRS5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Identifying Hand Signals: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "1", "HND:1", HND);
            AppendControl(LeftCol, "2", "-HND:2", HND2);
            AppendControl(LeftCol, "3", "-HND:3", HND3);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "4", "-HND:4", HND4);
            AppendControl(LeftCol, "5", "-HND:5", HND5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Identifying Graffiti: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "1", "GTI:1", GTI);
            AppendControl(LeftCol, "2", "-GTI:2", GTI2);
            AppendControl(LeftCol, "3", "-GTI:3", GTI3);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "4", "-GTI:4", GTI4);
            AppendControl(LeftCol, "5", "-GTI:5", GTI5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Image NCIC #: ___ Image Type:_____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // Each IMT combo has an empty label and follows its IMN field on the same row.
            // FillLists loads all five from imt.txt for these two codes.
            AddLeinControl(LeftCol, "1", "IMN:1", IMN);
            AppendControl(LeftCol, "", "IMT:1", IMT);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "2", "-IMN:2", IMN2);
            AppendControl(LeftCol, "", "-IMT:2", IMT2);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "3", "-IMN:3", IMN3);
            AppendControl(LeftCol, "", "-IMT:3", IMT3);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "4", "-IMN:4", IMN4);
            AppendControl(LeftCol, "", "-IMT:4", IMT4);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "5", "-IMN:5", IMN5);
            AppendControl(LeftCol, "", "-IMT:5", IMT5);
            LeftCol.NextLine();
        }
//---------------------------------------------------------
//    ENTRY OF MEM
//---------------------------------------------------------
        else if (SubDialog == ENTRY_GANG_MEM) {
            // These labels only display the one-of numeric-identifier rule. None of the
            // identifiers they name (DOB, FBI, MNU, SOC, OLN, LIC, VIN) appears in
            // REQUIRED[ENTRY_GANG_MEM].
            StartColumn(LeftCol);
            AddLabel(LeftCol, "Provide at least one of the following numeric identifiers:");
            LeftCol.NextLine();
            AddLabel(LeftCol, "DOB (including year, month, and day);");
            LeftCol.NextLine();
            AddLabel(LeftCol, "FBI; MNU; SOC; OLN with OLS and OLY; LIC with LIS, LIY, and LIT;");
            LeftCol.NextLine();
            AddLabel(LeftCol, "or VIN with VYR, VMA, and VST.");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "Name: (L)", "NAM:1", LastName);
            AppendControl(LeftCol, ",(F)", "-NAM:f1", FirstName);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Race:", "RAC:", RAC);
            AppendControl(LeftCol, "   Sex:", "SEX:", SEX);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "Place of Birth:", "POB:", POB);
            // Three date triples, DOB, DOE and DOP, are placed here, each with its own picker.
            // GenerateString sends each one with the year field passed ahead of month and day.
            AddDate(LeftCol,
                    "Date of Birth:",
                    "DOB:", DOBmm, "(mm)", "-DOB:d1", DOBdd, "(dd)",
                    "-DOB:y1", DOByyyy, "(ccyy)", DOBPicker);
            AddDate(LeftCol,
                    "Date of Emancipation:",
                    "DOE:", DOEmm, "(mm)", "-DOE:d1", DOEdd, "(dd)",
                    "-DOE:y1", DOEyyyy, "(ccyy)", DOEPicker);
            AddLeinControl(LeftCol, "Height:", "HGT:", HGT);
            AppendControl(LeftCol, "   Weight:", "WGT:", WGT);
            AppendControl(LeftCol, "   Eyes:", "EYE:", EYE);
            AppendControl(LeftCol, "   Hair:", "HAI:", HAI);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "FBI/UCN #:", "FBI:", FBI);
            AppendControl(LeftCol, "   Skin:", "SKN:", SKN);
            AppendControl(LeftCol, "   SID #:", "SID:", SIDNumber);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Scars/Marks/Tattoos:", "SMT:", SMT);
            AppendControl(LeftCol, "   Fingerprint Classification:", "FPC:", FPC);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Misc #:", "MNU:", MNU);
            AppendControl(LeftCol, "-", "-40:", MNUText);
            AppendControl(LeftCol, "   Social Security #:", "SOC:", SOC);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "Op License Number:", "OLN:", OLN);
            AddLeinControl(LeftCol, "Op License State:", "OLS:", OLS);
            AppendControl(LeftCol, "   OLN Year of Expiration:", "OLY:", OLY);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Group Name:", "GNG:", GNG);
            AppendControl(LeftCol, "Subgroup:", "SGP:", SGP);
            LeftCol.NextLine();
            // ECR1 and ECR2 share one row under the ECR tag; the second has no label and a dashed
            // tag.
            AddLeinControl(LeftCol, "Criteria for Entry:", "ECR:", ECR1);
            AppendControl(LeftCol, "", "-ECR:", ECR2);
            LeftCol.NextLine();
            AddDate(LeftCol,
                    "Date of Purge:",
                    "DOP:", DOPmm, "(mm)", "-DOP:d1", DOPdd, "(dd)",
                    "-DOP:y1", DOPyyyy, "(ccyy)", DOPPicker);
            AddLeinControlLine(LeftCol, "Orig Agency Case #:", "OCA:1", OCA);
            AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", MIS);
            AddLeinControlLine(LeftCol, "Notify Orig Agency:", "NOA:", NOA);
            AddLeinControl(LeftCol, "License Plate #:", "LIC:", LIC);
            AppendControl(LeftCol, "License Plate State:", "LIS:", LIS);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Plate Year of Expire:", "LIY:", LIY);
            AppendControl(LeftCol, "License Plate Type:", "LIT:", LIT);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Vehicle ID Number:", "VIN:", VIN);
            AppendControl(LeftCol, "Vehicle Year:", "VYR:", VYR);
            AppendControl(LeftCol, "Vehicle Make:", "VMA:", VMA);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Vehicle Model:", "VMO:", VMO);
            AppendControl(LeftCol, "Vehicle Style:", "VST:", VST);
            AppendControl(LeftCol, "Vehicle Color:", "VCO:", VCO);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "Caution/Medical Cond:", "CMC:", CMC);
        }
//---------------------------------------------------------
//    SUPP ENTRY / SUPP CANCEL OF MEM
//---------------------------------------------------------
        else if (SubDialog == MEM_SUPP_ENTRY || SubDialog == MEM_SUPP_CANCEL) {
            // The identifying block (NAM, NIC, OCA) comes first for both member supplemental
            // codes. MEM_SUPP_CANCEL alone adds a FIELDS TO CANCEL heading before the numbered
            // groups; the groups themselves are the same for both codes.
            StartColumn(LeftCol);
            AddLabel(LeftCol, "The record must be identified by:");
            LeftCol.NextLine();
            AddLabel(LeftCol, "NAM and NIC; NIC and OCA; or NAM and OCA.");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "Name: (L)", "NAM:1", LastName);
            AppendControl(LeftCol, ",(F)", "-NAM:f1", FirstName);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "NCIC #:", "NIC:", NIC);
            AddLeinControlLine(LeftCol, "Originating Agency Case #:", "OCA:", OCA);
            if (SubDialog == MEM_SUPP_CANCEL) {
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLabel(LeftCol, "_____________________ FIELDS TO CANCEL __________________");
                LeftCol.NextLine();
                EndColumn(LeftCol);
                StartColumn(LeftCol);
            }
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Alias: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "1", "AKA:1", AKA);
            AppendControl(LeftCol, "2", "-AKA:2", AKA2);
            AppendControl(LeftCol, "3", "-AKA:3", AKA3);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "4", "-AKA:4", AKA4);
            AppendControl(LeftCol, "5", "-AKA:5", AKA5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Date of Birth: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // AddLeinMultipleControls places one birth-date slot per row. It takes the slot label,
            // then a hint, a tag and a field for each of month, day and year. No picker is
            // attached here, unlike the single-date rows built with AddDate.
            AddLeinMultipleControls(LeftCol,
                    "1", "(mm)", "DOB:1", DOBmm, "(dd)", "-DOB:d1", DOBdd, "(ccyy)", "-DOB:y1", DOByyyy);
            AddLeinMultipleControls(LeftCol,
                    "2", "(mm)", "-DOB:2", DOBmm2, "(dd)", "-DOB:d2", DOBdd2, "(ccyy)", "-DOB:y2", DOByyyy2);
            AddLeinMultipleControls(LeftCol,
                    "3", "(mm)", "-DOB:3", DOBmm3, "(dd)", "-DOB:d3", DOBdd3, "(ccyy)", "-DOB:y3", DOByyyy3);
            AddLeinMultipleControls(LeftCol,
                    "4", "(mm)", "-DOB:4", DOBmm4, "(dd)", "-DOB:d4", DOBdd4, "(ccyy)", "-DOB:y4", DOByyyy4);
            AddLeinMultipleControls(LeftCol,
                    "5", "(mm)", "-DOB:5", DOBmm5, "(dd)", "-DOB:d5", DOBdd5, "(ccyy)", "-DOB:y5", DOByyyy5);
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Scars/Marks/Tatoos: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "1", "SMT:1", SMT);
            AppendControl(LeftCol, "2", "-SMT:2", SMT2);
            AppendControl(LeftCol, "3", "-SMT:3", SMT3);
            AppendControl(LeftCol, "4", "-SMT:4", SMT4);
            AppendControl(LeftCol, "5", "-SMT:5", SMT5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Misc #: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // Each MNU slot pairs the combo with an unlabelled MNUText on one row. Slot 1's combo
            // is tagged MNU:1 and its text -MNU:1; slots 2–5 use the dashed tag for both controls.
            AddLeinControl(LeftCol, "1", "MNU:1", MNU);
            AppendControl(LeftCol, "", "-MNU:1", MNUText);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "2", "-MNU:2", MNU2);
            AppendControl(LeftCol, "", "-MNU:2", MNUText2);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "3", "-MNU:3", MNU3);
            AppendControl(LeftCol, "", "-MNU:3", MNUText3);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "4", "-MNU:4", MNU4);
            AppendControl(LeftCol, "", "-MNU:4", MNUText4);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "5", "-MNU:5", MNU5);
            AppendControl(LeftCol, "", "-MNU:5", MNUText5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Social Security #: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "1", "SOC:1", SOC);
            AppendControl(LeftCol, "2", "-SOC:2", SOC2);
            AppendControl(LeftCol, "3", "-SOC:3", SOC3);
            AppendControl(LeftCol, "4", "-SOC:4", SOC4);
            AppendControl(LeftCol, "5", "-SOC:5", SOC5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ State Identification #: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "1", "SID:1", SIDNumber);
            AppendControl(LeftCol, "2", "-SID:2", SIDNumber2);
            AppendControl(LeftCol, "3", "-SID:3", SIDNumber3);
            AppendControl(LeftCol, "4", "-SID:4", SIDNumber4);
            AppendControl(LeftCol, "5", "-SID:5", SIDNumber5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Caution/Medical Conditions: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "1", "CMC:1", CMC);
            AppendControl(LeftCol, "2", "-CMC:2", CMC2);
            AppendControl(LeftCol, "3", "-CMC:3", CMC3);
            AppendControl(LeftCol, "4", "-CMC:4", CMC4);
            AppendControl(LeftCol, "5", "-CMC:5", CMC5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Operator License #: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // Each operator-license slot is an OLN text, an OLS combo and an OLY text on one row.
            // The OLS and OLY tags follow the same rule: no dash on slot 1, a dash on slots 2–5.
            AddLeinControl(LeftCol, "1", "OLN:1", OLN);
            AppendControl(LeftCol, "", "OLS:1", OLS);
            AppendControl(LeftCol, "", "OLY:1", OLY);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "2", "-OLN:2", OLN2);
            AppendControl(LeftCol, "", "-OLS:2", OLS2);
            AppendControl(LeftCol, "", "-OLY:2", OLY2);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "3", "-OLN:3", OLN3);
            AppendControl(LeftCol, "", "-OLS:3", OLS3);
            AppendControl(LeftCol, "", "-OLY:3", OLY3);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "4", "-OLN:4", OLN4);
            AppendControl(LeftCol, "", "-OLS:4", OLS4);
            AppendControl(LeftCol, "", "-OLY:4", OLY4);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "5", "-OLN:5", OLN5);
            AppendControl(LeftCol, "", "-OLS:5", OLS5);
            AppendControl(LeftCol, "", "-OLY:5", OLY5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ License Plate #: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // Each plate slot puts LIC, LIS, LIY and LIT on one row; only LIC carries the slot
            // number label.
            AddLeinControl(LeftCol, "1", "LIC:1", LIC);
            AppendControl(LeftCol, "", "LIS:1", LIS);
            AppendControl(LeftCol, "", "LIY:1", LIY);
            AppendControl(LeftCol, "", "LIT:1", LIT);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "2", "-LIC:2", LIC2);
            AppendControl(LeftCol, "", "-LIS:2", LIS2);
            AppendControl(LeftCol, "", "-LIY:2", LIY2);
            AppendControl(LeftCol, "", "-LIT:2", LIT2);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "3", "-LIC:3", LIC3);
            AppendControl(LeftCol, "", "-LIS:3", LIS3);
            AppendControl(LeftCol, "", "-LIY:3", LIY3);
            AppendControl(LeftCol, "", "-LIT:3", LIT3);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "4", "-LIC:4", LIC4);
            AppendControl(LeftCol, "", "-LIS:4", LIS4);
            AppendControl(LeftCol, "", "-LIY:4", LIY4);
            AppendControl(LeftCol, "", "-LIT:4", LIT4);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "5", "-LIC:5", LIC5);
            AppendControl(LeftCol, "", "-LIS:5", LIS5);
            AppendControl(LeftCol, "", "-LIY:5", LIY5);
            AppendControl(LeftCol, "", "-LIT:5", LIT5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Vehicle ID #: _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // Each vehicle slot spans two rows, VIN, VYR and VMA, then VMO, VST and VCO. Only the
            // first row carries the slot number label, and slot 1's second-row tags have no dash.
            AddLeinControl(LeftCol, "1", "VIN:1", VIN);
            AppendControl(LeftCol, "", "VYR:1", VYR);
            AppendControl(LeftCol, "", "VMA:1", VMA);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "", "VMO:1", VMO);
            AppendControl(LeftCol, "", "VST:1", VST);
            AppendControl(LeftCol, "", "VCO:1", VCO);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "2", "-VIN:2", VIN2);
            AppendControl(LeftCol, "", "-VYR:2", VYR2);
            AppendControl(LeftCol, "", "-VMA:2", VMA2);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "", "-VMO:2", VMO2);
            AppendControl(LeftCol, "", "-VST:2", VST2);
            AppendControl(LeftCol, "", "-VCO:2", VCO2);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "3", "-VIN:3", VIN3);
            AppendControl(LeftCol, "", "-VYR:3", VYR3);
            AppendControl(LeftCol, "", "-VMA:3", VMA3);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "", "-VMO:3", VMO3);
            AppendControl(LeftCol, "", "-VST:3", VST3);
            AppendControl(LeftCol, "", "-VCO:3", VCO3);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "4", "-VIN:4", VIN4);
            AppendControl(LeftCol, "", "-VYR:4", VYR4);
            AppendControl(LeftCol, "", "-VMA:4", VMA4);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "", "-VMO:4", VMO4);
            AppendControl(LeftCol, "", "-VST:4", VST4);
            AppendControl(LeftCol, "", "-VCO:4", VCO4);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "5", "-VIN:5", VIN5);
            AppendControl(LeftCol, "", "-VYR:5", VYR5);
            AppendControl(LeftCol, "", "-VMA:5", VMA5);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "", "-VMO:5", VMO5);
            AppendControl(LeftCol, "", "-VST:5", VST5);
            AppendControl(LeftCol, "", "-VCO:5", VCO5);
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ Image NCIC #: ___ Image Type:_____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "1", "IMN:1", IMN);
            AppendControl(LeftCol, "", "IMT:1", IMT);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "2", "-IMN:2", IMN2);
            AppendControl(LeftCol, "", "-IMT:2", IMT2);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "3", "-IMN:3", IMN3);
            AppendControl(LeftCol, "", "-IMT:3", IMT3);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "4", "-IMN:4", IMN4);
            AppendControl(LeftCol, "", "-IMT:4", IMT4);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "5", "-IMN:5", IMN5);
            AppendControl(LeftCol, "", "-IMT:5", IMT5);
            LeftCol.NextLine();
        }
//---------------------------------------------------------
//    CANCELLATION OF GTG
//---------------------------------------------------------
        else if (SubDialog == GTO_CANCEL) {
            // REQUIRED[GTO_CANCEL] names DOC, which lines up with the "DOC:" tag given to this
            // AddDate call.
            StartColumn(LeftCol);
            AddLeinControlLine(LeftCol, "Group Name:", "GNG:", GNG);
            AddLeinControlLine(LeftCol, "Subgroup Name:", "SGP:", SGP);
            AddDate(LeftCol,
                    "Date of Cancel:",
                    "DOC:", DOCmm, "(mm)", "-DOC:d1", DOCdd, "(dd)",
                    "-DOC:y1", DOCyyyy, "(ccyy)", DOCPicker);
        }
//---------------------------------------------------------
//    MODIFICATION OF MEM
//---------------------------------------------------------
        else if (SubDialog == MEM_MODIFY) {
            // MEM_MODIFY separates identifying values (LastNameO, FirstNameO, NIC, OCA2, VLN) from
            // the new values below the heading. The identifying name and case number use the
            // 2-suffixed tags NAM:2 and OCA:2.
            StartColumn(LeftCol);
            AddLabel(LeftCol, "The record to be modified must be identified by:");
            LeftCol.NextLine();
            AddLabel(LeftCol, "NAM and NIC; NIC and OCA; or NAM and OCA.");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "Name: (L)", "NAM:2", LastNameO);
            AppendControl(LeftCol, ",(F)", "-NAM:f2", FirstNameO);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "NCIC #:", "NIC:", NIC);
            AddLeinControlLine(LeftCol, "Originating Agency Case #:", "OCA:2", OCA2);
            AddLeinControlLine(LeftCol, "Name of Validator:", "VLN:", VLN);
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ FIELDS TO MODIFY _____________");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // From here to CMC the rows repeat the ENTRY_GANG_MEM layout field for field and in
            // the same order. A field added to one should be checked against the other and against
            // both GenerateString branches.
            AddLeinControl(LeftCol, "Name: (L)", "NAM:1", LastName);
            AppendControl(LeftCol, ",(F)", "-NAM:f1", FirstName);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Race:", "RAC:", RAC);
            AppendControl(LeftCol, "   Sex:", "SEX:", SEX);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "Place of Birth:", "POB:", POB);
            AddDate(LeftCol,
                    "Date of Birth:",
                    "DOB:", DOBmm, "(mm)", "-DOB:d1", DOBdd, "(dd)",
                    "-DOB:y1", DOByyyy, "(ccyy)", DOBPicker);
            AddDate(LeftCol,
                    "Date of Emancipation:",
                    "DOE:", DOEmm, "(mm)", "-DOE:d1", DOEdd, "(dd)",
                    "-DOE:y1", DOEyyyy, "(ccyy)", DOEPicker);
            AddLeinControl(LeftCol, "Height:", "HGT:", HGT);
            AppendControl(LeftCol, "   Weight:", "WGT:", WGT);
            AppendControl(LeftCol, "   Eyes:", "EYE:", EYE);
            AppendControl(LeftCol, "   Hair:", "HAI:", HAI);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "FBI/UCN #:", "FBI:", FBI);
            AppendControl(LeftCol, "   Skin:", "SKN:", SKN);
            AppendControl(LeftCol, "   SID #:", "SID:", SIDNumber);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Scars/Marks/Tattoos:", "SMT:", SMT);
            AppendControl(LeftCol, "   Fingerprint Classification:", "FPC:", FPC);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Misc #:", "MNU:", MNU);
            AppendControl(LeftCol, "-", "-40:", MNUText);
            AppendControl(LeftCol, "   Social Security #:", "SOC:", SOC);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "Op License Number:", "OLN:", OLN);
            AddLeinControl(LeftCol, "Op License State:", "OLS:", OLS);
            AppendControl(LeftCol, "   OLN Year of Expiration:", "OLY:", OLY);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Group Name:", "GNG:", GNG);
            AppendControl(LeftCol, "Subgroup:", "SGP:", SGP);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Criteria for Entry:", "ECR:", ECR1);
            AppendControl(LeftCol, "", "-ECR:", ECR2);
            LeftCol.NextLine();
            AddDate(LeftCol,
                    "Date of Purge:",
                    "DOP:", DOPmm, "(mm)", "-DOP:d1", DOPdd, "(dd)",
                    "-DOP:y1", DOPyyyy, "(ccyy)", DOPPicker);
            AddLeinControlLine(LeftCol, "Orig Agency Case #:", "OCA:1", OCA);
            AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", MIS);
            AddLeinControlLine(LeftCol, "Notify Orig Agency:", "NOA:", NOA);
            AddLeinControl(LeftCol, "License Plate #:", "LIC:", LIC);
            AppendControl(LeftCol, "License Plate State:", "LIS:", LIS);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Plate Year of Expire:", "LIY:", LIY);
            AppendControl(LeftCol, "License Plate Type:", "LIT:", LIT);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Vehicle ID Number:", "VIN:", VIN);
            AppendControl(LeftCol, "Vehicle Year:", "VYR:", VYR);
            AppendControl(LeftCol, "Vehicle Make:", "VMA:", VMA);
            LeftCol.NextLine();
            AddLeinControl(LeftCol, "Vehicle Model:", "VMO:", VMO);
            AppendControl(LeftCol, "Vehicle Style:", "VST:", VST);
            AppendControl(LeftCol, "Vehicle Color:", "VCO:", VCO);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "Caution/Medical Cond:", "CMC:", CMC);
        }
//---------------------------------------------------------
//    CANCELLATION OF MEM
//---------------------------------------------------------
        else if (SubDialog == MEM_CANCEL) {
            StartColumn(LeftCol);
            AddLabel(LeftCol, "The record to be cancelled must be identified by:");
            LeftCol.NextLine();
            AddLabel(LeftCol, "NAM and NIC; NIC and OCA; or NAM and OCA.");
            LeftCol.NextLine();
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "Name: (L)", "NAM:1", LastName);
            AppendControl(LeftCol, ",(F)", "-NAM:f1", FirstName);
            LeftCol.NextLine();
            AddLeinControlLine(LeftCol, "NCIC #:", "NIC:", NIC);
            AddLeinControlLine(LeftCol, "Originating Agency Case #:", "OCA:", OCA);
            // Member cancel tags its date "DOC:1", while the group cancel uses "DOC:".
            AddDate(LeftCol,
                    "Date of Cancel:",
                    "DOC:1", DOCmm, "(mm)", "-DOC:d1", DOCdd, "(dd)",
                    "-DOC:y1", DOCyyyy, "(ccyy)", DOCPicker);
        }
        // Closes the column left open by whichever branch ran.
        EndColumn(LeftCol);
        // Registers the same REQUIRED entry stored in CurrentRequiredFields at the start, now that
        // the tagged controls have been added.
        SetRequiredFields(REQUIRED[SubDialog]);
    } // AddControls()

    // --------------------------------------------------------------------------------------------------------------------------

    protected void CreateControls() {
        // Builds every control field whatever SubDialog is. AddControls, FillLists and
        // GenerateString then use the ones for the current code, and they read these fields
        // directly, so this must have run first. Copies within one numbered group share the same
        // arguments; for example, each AKA slot gets (15, 30).
        AKA = CreateLeinText(15, 30);
        AKA2 = CreateLeinText(15, 30);
        AKA3 = CreateLeinText(15, 30);
        AKA4 = CreateLeinText(15, 30);
        AKA5 = CreateLeinText(15, 30);
        DOBmm = CreateLeinText(2, 2);
        DOBdd = CreateLeinText(2, 2);
        DOByyyy = CreateLeinText(4, 4);
        DOBmm2 = CreateLeinText(2, 2);
        DOBdd2 = CreateLeinText(2, 2);
        DOByyyy2 = CreateLeinText(4, 4);
        DOBmm3 = CreateLeinText(2, 2);
        DOBdd3 = CreateLeinText(2, 2);
        DOByyyy3 = CreateLeinText(4, 4);
        DOBmm4 = CreateLeinText(2, 2);
        DOBdd4 = CreateLeinText(2, 2);
        DOByyyy4 = CreateLeinText(4, 4);
        DOBmm5 = CreateLeinText(2, 2);
        DOBdd5 = CreateLeinText(2, 2);
        DOByyyy5 = CreateLeinText(4, 4);
        DOCmm = CreateLeinText(2, 2);
        DOCdd = CreateLeinText(2, 2);
        DOCyyyy = CreateLeinText(4, 4);
        DOEmm = CreateLeinText(2, 2);
        DOEdd = CreateLeinText(2, 2);
        DOEyyyy = CreateLeinText(4, 4);
        DOPmm = CreateLeinText(2, 2);
        DOPdd = CreateLeinText(2, 2);
        DOPyyyy = CreateLeinText(4, 4);
        DRS = CreateLeinText(15, 25);
        DRS2 = CreateLeinText(15, 25);
        DRS3 = CreateLeinText(15, 25);
        DRS4 = CreateLeinText(15, 25);
        DRS5 = CreateLeinText(15, 25);
        // Some controls get a single size argument, for example FBI (39), LIC (31), OCA (15), SOC
        // (12) and VIN (32). These use the one-argument CreateLeinText form, not the two-argument
        // one.
        FBI = CreateLeinText(39);
        FirstName = CreateLeinText(10, 20);
        FirstNameO = CreateLeinText(10, 20);
        FPC = CreateLeinText(20, 20);
        GNG = CreateLeinText(22, 22);
        GNG2 = CreateLeinText(22, 22);
        GTI = CreateLeinText(15, 25);
        GTI2 = CreateLeinText(15, 25);
        GTI3 = CreateLeinText(15, 25);
        GTI4 = CreateLeinText(15, 25);
        GTI5 = CreateLeinText(15, 25);
        HGT = CreateLeinText(3);
        HND = CreateLeinText(15, 25);
        HND2 = CreateLeinText(15, 25);
        HND3 = CreateLeinText(15, 25);
        HND4 = CreateLeinText(15, 25);
        HND5 = CreateLeinText(15, 25);
        IMN = CreateLeinText(10, 10);
        IMN2 = CreateLeinText(10, 10);
        IMN3 = CreateLeinText(10, 10);
        IMN4 = CreateLeinText(10, 10);
        IMN5 = CreateLeinText(10, 10);
        LastName = CreateLeinText(10, 20);
        LastNameO = CreateLeinText(10, 20);
        LIC = CreateLeinText(31);
        LIY = CreateLeinText(6, 6);
        LIC2 = CreateLeinText(31);
        LIY2 = CreateLeinText(6, 6);
        LIC3 = CreateLeinText(31);
        LIY3 = CreateLeinText(6, 6);
        LIC4 = CreateLeinText(31);
        LIY4 = CreateLeinText(6, 6);
        LIC5 = CreateLeinText(31);
        LIY5 = CreateLeinText(6, 6);
        MiddleName = CreateLeinText(10, 20);
        MiddleNameO = CreateLeinText(10, 20);
        MIS = CreateLeinText(50, 250);
        MNUText = CreateLeinText(10, 15);
        MNUText2 = CreateLeinText(10, 15);
        MNUText3 = CreateLeinText(10, 15);
        MNUText4 = CreateLeinText(10, 15);
        MNUText5 = CreateLeinText(10, 15);
        NIC = CreateLeinText(10, 10);
        OCA = CreateLeinText(15);
        OCA2 = CreateLeinText(15);
        OLN = CreateLeinText(11);
        OLN2 = CreateLeinText(11);
        OLN3 = CreateLeinText(11);
        OLN4 = CreateLeinText(11);
        OLN5 = CreateLeinText(11);
        OLY = CreateLeinText(4, 4);
        OLY2 = CreateLeinText(4, 4);
        OLY3 = CreateLeinText(4, 4);
        OLY4 = CreateLeinText(4, 4);
        OLY5 = CreateLeinText(4, 4);
        POC = CreateLeinText(50, 50);
        SGP = CreateLeinText(35, 35);
        SGP2 = CreateLeinText(35, 35);

        SOC = CreateLeinText(12);
        SIDNumber = CreateLeinText(10, 50);
        SIDNumber2 = CreateLeinText(10, 50);
        SIDNumber3 = CreateLeinText(10, 50);
        SIDNumber4 = CreateLeinText(10, 50);
        SIDNumber5 = CreateLeinText(10, 50);
        SOC2 = CreateLeinText(12);
        SOC3 = CreateLeinText(12);
        SOC4 = CreateLeinText(12);
        SOC5 = CreateLeinText(12);
        Suffix = CreateLeinText(3, 3);
        SuffixO = CreateLeinText(3, 3);
        VIN = CreateLeinText(32);
        VIN2 = CreateLeinText(32);
        VIN3 = CreateLeinText(32);
        VIN4 = CreateLeinText(32);
        VIN5 = CreateLeinText(32);
        VLN = CreateLeinText(15, 30);
        VMO = CreateLeinText(10, 20);
        VYR = CreateLeinText(4, 4);
        VMO2 = CreateLeinText(10, 20);
        VYR2 = CreateLeinText(4, 4);
        VMO3 = CreateLeinText(10, 20);
        VYR3 = CreateLeinText(4, 4);
        VMO4 = CreateLeinText(10, 20);
        VYR4 = CreateLeinText(4, 4);
        VMO5 = CreateLeinText(10, 20);
        VYR5 = CreateLeinText(4, 4);
        WGT = CreateLeinText(4);
        
        // Each picker receives references to its month, day and year fields, so it is built after
        // those fields exist; moving these blocks above the text-field creation would pass null
        // references. All four use DatePickerProp, ShowDatePicker and MC from the base class, and
        // each gets a fresh SplitDateModel. DOCPicker is placed by GTO_CANCEL and MEM_CANCEL.
        DOCPicker = new JDatePickerImpl(
	    		new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
	    		new DateLabelFormatter(),
	    		false,
	    		DOCmm, DOCmm, DOCdd, DOCyyyy, ShowDatePicker, MC);
        
        // DOBPicker serves the single DOB row in MEM_INQUIRY, ENTRY_GANG_MEM and MEM_MODIFY. The
        // five supplemental birth-date slots have no picker.
        DOBPicker = new JDatePickerImpl(
	    		new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
	    		new DateLabelFormatter(),
	    		false,
	    		DOBmm, DOBmm, DOBdd, DOByyyy, ShowDatePicker, MC);
        
        // DOEPicker, and DOPPicker below, are placed only by ENTRY_GANG_MEM and MEM_MODIFY.
        DOEPicker = new JDatePickerImpl(
	    		new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
	    		new DateLabelFormatter(),
	    		false,
	    		DOEmm, DOEmm, DOEdd, DOEyyyy, ShowDatePicker, MC);
        
        DOPPicker = new JDatePickerImpl(
	    		new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
	    		new DateLabelFormatter(),
	    		false,
	    		DOPmm, DOPmm, DOPdd, DOPyyyy, ShowDatePicker, MC);


        // Combos are created empty here, with size arguments only; FillLists loads their entries.
        // Slots of one group share arguments: CMC through CMC5 each get (2, 2), the LIS slots 10
        // and the LIT slots 28.
        CMC = CreateLeinCombo(2, 2);
        CMC2 = CreateLeinCombo(2, 2);
        CMC3 = CreateLeinCombo(2, 2);
        CMC4 = CreateLeinCombo(2, 2);
        CMC5 = CreateLeinCombo(2, 2);
        ECR1 = CreateLeinCombo(1, 1);
        ECR2 = CreateLeinCombo(1, 1);
        ENS = CreateLeinCombo(1, 1);
        EYE = CreateLeinCombo(6);
        HAI = CreateLeinCombo(5);
        IMT = CreateLeinCombo(1, 1);
        IMT2 = CreateLeinCombo(1, 1);
        IMT3 = CreateLeinCombo(1, 1);
        IMT4 = CreateLeinCombo(1, 1);
        IMT5 = CreateLeinCombo(1, 1);
        IND = CreateLeinCombo(1, 1);
        LIS = CreateLeinCombo(10);
        LIT = CreateLeinCombo(28);
        LIS2 = CreateLeinCombo(10);
        LIT2 = CreateLeinCombo(28);
        LIS3 = CreateLeinCombo(10);
        LIT3 = CreateLeinCombo(28);
        LIS4 = CreateLeinCombo(10);
        LIT4 = CreateLeinCombo(28);
        LIS5 = CreateLeinCombo(10);
        LIT5 = CreateLeinCombo(28);
        MNU = CreateLeinCombo(40);
        MNU2 = CreateLeinCombo(40);
        MNU3 = CreateLeinCombo(40);
        MNU4 = CreateLeinCombo(40);
        MNU5 = CreateLeinCombo(40);
        NOA = CreateLeinCombo(1, 1);
        OLS = CreateLeinCombo(10);
        OLS2 = CreateLeinCombo(10);
        OLS3 = CreateLeinCombo(10);
        OLS4 = CreateLeinCombo(10);
        OLS5 = CreateLeinCombo(10);
        RAC = CreateLeinCombo(1, 1);
        RSH = CreateLeinCombo(1, 1);
        SEX = CreateLeinCombo(1, 1);
        SKN = CreateLeinCombo(59);

        VCO = CreateLeinCombo(35);
        VCO2 = CreateLeinCombo(35);
        VCO3 = CreateLeinCombo(35);
        VCO4 = CreateLeinCombo(35);
        VCO5 = CreateLeinCombo(35);

        // The values in effect when SMT through SMT5 are built are smtLength 10 and list file
        // smt.txt, set by the second pair of assignments.
        String tempSMT_CHOICE = "smt60.txt";
        int smtLength = 3;
        tempSMT_CHOICE = "smt.txt";
        smtLength = 10;

        // Each LNTEXTPOP gets its list file here, so FillLists has no loads for POB, TTO, SMT, VMA
        // or VST.
        POB = CreateLeinTextPop(58, "multiple_pob58.txt");
        TTO = CreateLeinTextPop(35, 35, "tto.txt");
        TTO2 = CreateLeinTextPop(35, 35, "tto.txt");
        TTO3 = CreateLeinTextPop(35, 35, "tto.txt");
        TTO4 = CreateLeinTextPop(35, 35, "tto.txt");
        TTO5 = CreateLeinTextPop(35, 35, "tto.txt");
        SMT = CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
        SMT2 = CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
        SMT3 = CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
        SMT4 = CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
        SMT5 = CreateLeinTextPop(smtLength, smtLength, tempSMT_CHOICE);
        VMA = CreateLeinTextPop(5, 5, "multiple_make33.txt");
        VMA2 = CreateLeinTextPop(5, 5, "multiple_make33.txt");
        VMA3 = CreateLeinTextPop(5, 5, "multiple_make33.txt");
        VMA4 = CreateLeinTextPop(5, 5, "multiple_make33.txt");
        VMA5 = CreateLeinTextPop(5, 5, "multiple_make33.txt");
        VST = CreateLeinTextPop(10, "multiple_style34.txt");
        VST2 = CreateLeinTextPop(10, "multiple_style34.txt");
        VST3 = CreateLeinTextPop(10, "multiple_style34.txt");
        VST4 = CreateLeinTextPop(10, "multiple_style34.txt");
        VST5 = CreateLeinTextPop(10, "multiple_style34.txt");

    } // CreateControls()

    // --------------------------------------------------------------------------------------------------------------------------

    protected void FillLists() {
        // Loads choice lists only for the current code. GTO_INQUIRY, ENTRY_GANG, GTO_MODIFY,
        // GTO_CANCEL and MEM_CANCEL have no branch here, and their layouts place no LNCOMBO.
        if (SubDialog == MEM_INQUIRY) {
            // LoadYN1 fills IND, RSH and ENS; of these, MEM_INQUIRY's layout places RSH and ENS.
            LoadYN1(IND);
            LoadYN1(RSH);
            LoadYN1(ENS);
            // These four loads pass false as a third argument, where most loads in this method use
            // the two-argument form. RAC gets false in every branch that loads it.
            LoadChoiceControl("race2.txt", RAC, false);
            LoadChoiceControl("sex2.txt", SEX, false);
            LoadChoiceControl("mnu40.txt", MNU, false);
            LoadChoiceControl("state10.txt", LIS, false);
        }
        else if (SubDialog == GTO_SUPP_ENTRY || SubDialog == GTO_SUPP_CANCEL) {
            // Only the IMT slots need loading for group supplemental messages; every other control
            // in that layout is text or LNTEXTPOP.
            LoadChoiceControl("imt.txt", IMT);
            LoadChoiceControl("imt.txt", IMT2);
            LoadChoiceControl("imt.txt", IMT3);
            LoadChoiceControl("imt.txt", IMT4);
            LoadChoiceControl("imt.txt", IMT5);
        }
        else if (SubDialog == ENTRY_GANG_MEM) {
            // ENTRY_GANG_MEM and MEM_MODIFY load the same fourteen combos from the same files,
            // matching their shared layout; a change to one list should go into both branches.
            LoadChoiceControl("race2.txt", RAC, false);
            LoadChoiceControl("sex2.txt", SEX);
            LoadChoiceControl("eyes6.txt", EYE);
            LoadChoiceControl("hair5.txt", HAI);
            LoadChoiceControl("skin59.txt", SKN);
            LoadChoiceControl("mnu40.txt", MNU);
            LoadChoiceControl("state10.txt", OLS);
            LoadChoiceControl("gangecr.txt", ECR1);
            LoadChoiceControl("gangecr.txt", ECR2);
            LoadYN1(NOA);
            LoadChoiceControl("state10.txt", LIS);
            LoadChoiceControl("platetype28.txt", LIT);
            LoadChoiceControl("vehcolor35.txt", VCO);
            LoadChoiceControl("cmc.txt", CMC);
        }
        else if (SubDialog == MEM_MODIFY) {
            LoadChoiceControl("race2.txt", RAC, false);
            LoadChoiceControl("sex2.txt", SEX);
            LoadChoiceControl("eyes6.txt", EYE);
            LoadChoiceControl("hair5.txt", HAI);
            LoadChoiceControl("skin59.txt", SKN);
            LoadChoiceControl("mnu40.txt", MNU);
            LoadChoiceControl("state10.txt", OLS);
            LoadChoiceControl("gangecr.txt", ECR1);
            LoadChoiceControl("gangecr.txt", ECR2);
            LoadYN1(NOA);
            LoadChoiceControl("state10.txt", LIS);
            LoadChoiceControl("platetype28.txt", LIT);
            LoadChoiceControl("vehcolor35.txt", VCO);
            LoadChoiceControl("cmc.txt", CMC);
        }
        else if (SubDialog == MEM_SUPP_ENTRY || SubDialog == MEM_SUPP_CANCEL) {
            // Each slot of every numbered combo group gets its own load from the group's file, for
            // example five loads of mnu40.txt for MNU through MNU5. A slot added to a group needs
            // its own line here.
            LoadChoiceControl("mnu40.txt", MNU);
            LoadChoiceControl("mnu40.txt", MNU2);
            LoadChoiceControl("mnu40.txt", MNU3);
            LoadChoiceControl("mnu40.txt", MNU4);
            LoadChoiceControl("mnu40.txt", MNU5);
            LoadChoiceControl("cmc.txt", CMC);
            LoadChoiceControl("cmc.txt", CMC2);
            LoadChoiceControl("cmc.txt", CMC3);
            LoadChoiceControl("cmc.txt", CMC4);
            LoadChoiceControl("cmc.txt", CMC5);
            LoadChoiceControl("state10.txt", OLS);
            LoadChoiceControl("state10.txt", OLS2);
            LoadChoiceControl("state10.txt", OLS3);
            LoadChoiceControl("state10.txt", OLS4);
            LoadChoiceControl("state10.txt", OLS5);
            LoadChoiceControl("state10.txt", LIS);
            LoadChoiceControl("platetype28.txt", LIT);
            LoadChoiceControl("state10.txt", LIS2);
            LoadChoiceControl("platetype28.txt", LIT2);
            LoadChoiceControl("state10.txt", LIS3);
            LoadChoiceControl("platetype28.txt", LIT3);
            LoadChoiceControl("state10.txt", LIS4);
            LoadChoiceControl("platetype28.txt", LIT4);
            LoadChoiceControl("state10.txt", LIS5);
            LoadChoiceControl("platetype28.txt", LIT5);
            LoadChoiceControl("vehcolor35.txt", VCO);
            LoadChoiceControl("vehcolor35.txt", VCO2);
            LoadChoiceControl("vehcolor35.txt", VCO3);
            LoadChoiceControl("vehcolor35.txt", VCO4);
            LoadChoiceControl("vehcolor35.txt", VCO5);
            LoadChoiceControl("imt.txt", IMT);
            LoadChoiceControl("imt.txt", IMT2);
            LoadChoiceControl("imt.txt", IMT3);
            LoadChoiceControl("imt.txt", IMT4);
            LoadChoiceControl("imt.txt", IMT5);
        }

    } // FillLists()


    // --------------------------------------------------------------------------------------------------------------------------

    protected String GenerateString() {
        // Builds the message in one StringBuffer by appending one Get-helper result per control
        // for the current code. The append order is the order of the output and can differ from
        // the screen. For example, ENTRY_GANG_MEM sends SID last, although it sits beside FBI and
        // SKN on screen. Each helper gets a tag string first and prefix text second.
        StringBuffer msg = new StringBuffer();
        // ORI is appended first for every code through GetValReq, with SDHeader[SubDialog] in the
        // slot other calls fill with "GNG/"-style text, for example "NCIC.QGM." for MEM_INQUIRY.
        msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));

//---------------------------------------------------------
//    ENTRY OF GTG
//---------------------------------------------------------
        if (SubDialog == ENTRY_GANG) {
            // Group entry sends every value with an empty prefix in the order GNG, SGP, POC, TTO,
            // DRS, HND, GTI, MIS. POC goes third here, though it is laid out last.
            msg.append(GetVal("GNG:", "", GNG));
            msg.append(GetVal("SGP:", "", SGP));
            msg.append(GetVal("POC:", "", POC));
            msg.append(GetVal("TTO:", "", TTO));
            msg.append(GetVal("DRS:", "", DRS));
            msg.append(GetVal("HND:", "", HND));
            msg.append(GetVal("GTI:", "", GTI));
            msg.append(GetVal("MIS:", "", MIS));
        }
//---------------------------------------------------------
//    MODIFICATION OF GTG
//---------------------------------------------------------
        else if (SubDialog == GTO_MODIFY) {
            // Both GNG/SGP pairs go out with the same GNG/ and SGP/ prefixes, the identifying pair
            // first, followed by POC and the identifying rows.
            msg.append(GetVal("GNG:", "GNG/", GNG));
            msg.append(GetVal("SGP:", "SGP/", SGP));
            msg.append(GetVal("GNG:", "GNG/", GNG2));
            msg.append(GetVal("SGP:", "SGP/", SGP2));
            msg.append(GetVal("POC:", "POC/", POC));
            msg.append(GetVal("TTO:", "TTO/", TTO));
            msg.append(GetVal("DRS:", "DRS/", DRS));
            msg.append(GetVal("HND:", "HND/", HND));
            msg.append(GetVal("GTI:", "GTI/", GTI));
            msg.append(GetVal("MIS:", "MIS/", MIS));
        }
//---------------------------------------------------------
//    CANCELLATION OF GTG
//---------------------------------------------------------
        else if (SubDialog == GTO_CANCEL) {
            msg.append(GetVal("GNG:", "GNG/", GNG));
            msg.append(GetVal("SGP:", "SGP/", SGP));
            // GetDATE takes the tag, a prefix, the year field, an empty string, then the month and
            // day fields. Every date call in this method uses that argument order.
            msg.append(GetDATE("DOC:", "", DOCyyyy, "", DOCmm, DOCdd));
        }
//---------------------------------------------------------
//    GTG INQUIRY
//---------------------------------------------------------
        else if (SubDialog == GTO_INQUIRY) {
            msg.append(GetVal("GNG:", "GNG/", GNG));
            msg.append(GetVal("SGP:", "SGP/", SGP));
            // Both inquiry branches end with OPR from Operator and with FOR built from Requester
            // and Agency joined by "/", both through the Req variants.
            msg.append(GetValReq("OPR:", "OPR/", Operator));
            msg.append(GetVal2Req("FOR:", "FOR/", Requester, "/", Agency));
        }
//---------------------------------------------------------
//    ENTRY OF MEM
//---------------------------------------------------------
        else if (SubDialog == ENTRY_GANG_MEM) {
            // Member entry uses the Req helper variants with empty prefixes for every field. The
            // other branches use the plain variants, apart from the ORI, OPR and FOR calls.
            msg.append(GetVal2Req("NAM:", "", LastName, ",", FirstName));
            msg.append(GetValReq("SEX:", "", SEX));
            msg.append(GetValReq("RAC:", "", RAC));
            msg.append(GetValReq("POB:", "", POB));
            msg.append(GetDATEReq("DOB:", "", DOByyyy, "", DOBmm, DOBdd));
            msg.append(GetDATEReq("DOE:", "", DOEyyyy, "", DOEmm, DOEdd));
            msg.append(GetValReq("HGT:", "", HGT));
            msg.append(GetValReq("WGT:", "", WGT));
            msg.append(GetValReq("EYE:", "", EYE));
            msg.append(GetValReq("HAI:", "", HAI));
            msg.append(GetValReq("FBI:", "", FBI));
            msg.append(GetValReq("SKN:", "", SKN));
            msg.append(GetValReq("SMT:", "", SMT));
            msg.append(GetValReq("FPC:", "", FPC));
            // MNU gets a fourth argument: GetVal applied to "-" and MNUText, with a literal "."
            // appended. Other branches join MNU and MNUText through GetVal2 with "-".
            msg.append(GetValReq("MNU:", "", MNU,
                                 GetVal("-", MNUText, "") + "."));
            msg.append(GetValReq("SOC:", "", SOC));
            msg.append(GetValReq("OLN:", "", OLN));
            msg.append(GetValReq("OLS:", "", OLS));
            msg.append(GetValReq("OLY:", "", OLY));
            msg.append(GetValReq("GNG:", "", GNG));
            msg.append(GetValReq("SGP:", "", SGP));
            // The two ECR combos are joined with an empty separator under one ECR tag, as in
            // MEM_MODIFY.
            msg.append(GetVal2Req("ECR:", "", ECR1, "", ECR2));
            msg.append(GetDATEReq("DOP:", "", DOPyyyy, "", DOPmm, DOPdd));
            msg.append(GetValReq("OCA:", "", OCA));
            msg.append(GetValReq("MIS:", "", MIS));
            msg.append(GetValReq("NOA:", "", NOA));
            msg.append(GetValReq("LIC:", "", LIC));
            msg.append(GetValReq("LIS:", "", LIS));
            msg.append(GetValReq("LIY:", "", LIY));
            msg.append(GetValReq("LIT:", "", LIT));
            msg.append(GetValReq("VIN:", "", VIN));
            msg.append(GetValReq("VYR:", "", VYR));
            msg.append(GetValReq("VMA:", "", VMA));
            msg.append(GetValReq("VMO:", "", VMO));
            msg.append(GetValReq("VST:", "", VST));
            msg.append(GetValReq("VCO:", "", VCO));
            msg.append(GetValReq("CMC:", "", CMC));
            // SID goes last, with prefix "......", the only non-empty prefix in this branch.
            msg.append(GetValReq("SID:", "......", SIDNumber));
        }
//---------------------------------------------------------
//    SUPP ENTRY / SUPP CANCEL OF GTG
//---------------------------------------------------------
        else if (SubDialog == GTO_SUPP_ENTRY || SubDialog == GTO_SUPP_CANCEL) {
            // In the numbered TTO, DRS, HND and GTI groups, only slot 1 passes a "TAG/" prefix and
            // slots 2–5 pass an empty one. Each IMN slot repeats "IMN/" and is joined to its IMT
            // with ".".
            msg.append(GetVal("GNG:", "GNG/", GNG));
            msg.append(GetVal("SGP:", "SGP/", SGP));
            msg.append(GetVal("TTO:1", "TTO/", TTO));
            msg.append(GetVal("-TTO:2", "", TTO2));
            msg.append(GetVal("-TTO:3", "", TTO3));
            msg.append(GetVal("-TTO:4", "", TTO4));
            msg.append(GetVal("-TTO:5", "", TTO5));
            msg.append(GetVal("DRS:1", "DRS/", DRS));
            msg.append(GetVal("-DRS:2", "", DRS2));
            msg.append(GetVal("-DRS:3", "", DRS3));
            msg.append(GetVal("-DRS:4", "", DRS4));
            msg.append(GetVal("-DRS:5", "", DRS5));
            msg.append(GetVal("HND:1", "HND/", HND));
            msg.append(GetVal("-HND:2", "", HND2));
            msg.append(GetVal("-HND:3", "", HND3));
            msg.append(GetVal("-HND:4", "", HND4));
            msg.append(GetVal("-HND:5", "", HND5));
            msg.append(GetVal("GTI:1", "GTI/", GTI));
            msg.append(GetVal("-GTI:2", "", GTI2));
            msg.append(GetVal("-GTI:3", "", GTI3));
            msg.append(GetVal("-GTI:4", "", GTI4));
            msg.append(GetVal("-GTI:5", "", GTI5));
            msg.append(GetVal2("IMN:1", "IMN/", IMN, ".", IMT));
            msg.append(GetVal2("-IMN:2", "IMN/", IMN2, ".", IMT2));
            msg.append(GetVal2("-IMN:3", "IMN/", IMN3, ".", IMT3));
            msg.append(GetVal2("-IMN:4", "IMN/", IMN4, ".", IMT4));
            msg.append(GetVal2("-IMN:5", "IMN/", IMN5, ".", IMT5));
        }
//---------------------------------------------------------
//    MODIFICATION OF MEM
//---------------------------------------------------------
        else if (SubDialog == MEM_MODIFY) {
            // Identifying values (NAM:2, NIC, OCA:2, VLN) are appended before the new values,
            // matching the screen order. Every field in this branch goes out with a "TAG/" prefix
            // through the plain GetVal, GetVal2 and GetDATE.
            msg.append(GetVal2("NAM:2", "NAM/", LastNameO, ",", FirstNameO));
            msg.append(GetVal("NIC:", "NIC/", NIC));
            msg.append(GetVal("OCA:2", "OCA/", OCA2));
            msg.append(GetVal("VLN:", "VLN/", VLN));
            msg.append(GetVal2("NAM:1", "NAM/", LastName, ",", FirstName));
            msg.append(GetVal("SEX:", "SEX/", SEX));
            msg.append(GetVal("RAC:", "RAC/", RAC));
            msg.append(GetVal("POB:", "POB/", POB));
            msg.append(GetDATE("DOB:", "DOB/", DOByyyy, "", DOBmm, DOBdd));
            msg.append(GetDATE("DOE:", "DOE/", DOEyyyy, "", DOEmm, DOEdd));
            msg.append(GetVal("HGT:", "HGT/", HGT));
            msg.append(GetVal("WGT:", "WGT/", WGT));
            msg.append(GetVal("EYE:", "EYE/", EYE));
            msg.append(GetVal("HAI:", "HAI/", HAI));
            msg.append(GetVal("FBI:", "FBI/", FBI));
            msg.append(GetVal("SID:", "SID/", SIDNumber));
            msg.append(GetVal("SKN:", "SKN/", SKN));
            msg.append(GetVal("SMT:", "SMT/", SMT));
            msg.append(GetVal("FPC:", "FPC/", FPC));
            // MNU and its text part are joined with "-", giving one MNU/ value.
            msg.append(GetVal2("MNU:", "MNU/", MNU, "-", MNUText));
            msg.append(GetVal("SOC:", "SOC/", SOC));
            msg.append(GetVal("OLN:", "OLN/", OLN));
            msg.append(GetVal("OLS:", "OLS/", OLS));
            msg.append(GetVal("OLY:", "OLY/", OLY));
            msg.append(GetVal("GNG:", "GNG/", GNG));
            msg.append(GetVal("SGP:", "SGP/", SGP));
            msg.append(GetVal2("ECR:", "ECR/", ECR1, "", ECR2));
            msg.append(GetDATE("DOP:", "DOP/", DOPyyyy, "", DOPmm, DOPdd));
            msg.append(GetVal("OCA:", "OCA/", OCA));
            msg.append(GetVal("MIS:", "MIS/", MIS));
            msg.append(GetVal("NOA:", "NOA/", NOA));
            msg.append(GetVal("LIC:", "LIC/", LIC));
            msg.append(GetVal("LIS:", "LIS/", LIS));
            msg.append(GetVal("LIY:", "LIY/", LIY));
            msg.append(GetVal("LIT:", "LIT/", LIT));
            msg.append(GetVal("VIN:", "VIN/", VIN));
            msg.append(GetVal("VYR:", "VYR/", VYR));
            msg.append(GetVal("VMA:", "VMA/", VMA));
            msg.append(GetVal("VMO:", "VMO/", VMO));
            msg.append(GetVal("VST:", "VST/", VST));
            msg.append(GetVal("VCO:", "VCO/", VCO));
            msg.append(GetVal("CMC:", "CMC/", CMC));
        }
//---------------------------------------------------------
//    CANCELLATION OF MEM
//---------------------------------------------------------
        else if (SubDialog == MEM_CANCEL) {
            // Member cancel sends NAM, NIC and OCA with prefixes, then DOC with an empty prefix,
            // as the group cancel does.
            msg.append(GetVal2("NAM:", "NAM/", LastName, ",", FirstName));
            msg.append(GetVal("NIC:", "NIC/", NIC));
            msg.append(GetVal("OCA:", "OCA/", OCA));
            msg.append(GetDATE("DOC:", "", DOCyyyy, "", DOCmm, DOCdd));
        }
//---------------------------------------------------------
//    MEMBER INQUIRY
//---------------------------------------------------------
        else if (SubDialog == MEM_INQUIRY) {
            // Member inquiry sends its search fields with "TAG/" prefixes in this order; RSH and
            // ENS come last, before OPR and FOR.
            msg.append(GetVal2("NAM:", "NAM/", LastName, ",", FirstName));
            msg.append(GetVal("SEX:", "SEX/", SEX));
            msg.append(GetVal("RAC:", "RAC/", RAC));
            msg.append(GetDATE("DOB:", "DOB/", DOByyyy, "", DOBmm, DOBdd));
            msg.append(GetVal("FBI:", "FBI/", FBI));
            msg.append(GetVal2("MNU:", "MNU/", MNU, "-", MNUText));
            msg.append(GetVal("SOC:", "SOC/", SOC));
            msg.append(GetVal("OLN:", "OLN/", OLN));
            msg.append(GetVal("LIC:", "LIC/", LIC));
            msg.append(GetVal("LIS:", "LIS/", LIS));
            msg.append(GetVal("VIN:", "VIN/", VIN));
            msg.append(GetVal("VMA:", "VMA/", VMA));
            msg.append(GetVal("OCA:", "OCA/", OCA));
            msg.append(GetVal("NIC:", "NIC/", NIC));
            msg.append(GetVal("RSH:", "RSH/", RSH));
            msg.append(GetVal("ENS:", "ENS/", ENS));
            msg.append(GetValReq("OPR:", "OPR/", Operator));
            msg.append(GetVal2Req("FOR:", "FOR/", Requester, "/", Agency));
        }
//---------------------------------------------------------
//    SUPP ENTRY / SUPP CANCEL OF MEM
//---------------------------------------------------------
        else if (SubDialog == MEM_SUPP_ENTRY || SubDialog == MEM_SUPP_CANCEL) {
            // The identifying fields come first, then the numbered groups in the order AKA, DOB,
            // SMT, SOC, SID, CMC, MNU, OLN, LIC, VIN, IMN. On screen, MNU sits between SMT and SOC
            // instead.
            msg.append(GetVal2("NAM:", "NAM/", LastName, ",", FirstName));
            msg.append(GetVal("NIC:", "NIC/", NIC));
            msg.append(GetVal("OCA:", "OCA/", OCA));
            msg.append(GetVal("AKA:1", "AKA/", AKA));
            msg.append(GetVal("-AKA:2", "", AKA2));
            msg.append(GetVal("-AKA:3", "", AKA3));
            msg.append(GetVal("-AKA:4", "", AKA4));
            msg.append(GetVal("-AKA:5", "", AKA5));
            // Birth-date slots follow the group rule: slot 1 passes "DOB/" and slots 2–5 pass an
            // empty prefix, with each year field ahead of its month and day.
            msg.append(GetDATE("DOB:1", "DOB/", DOByyyy, "", DOBmm, DOBdd));
            msg.append(GetDATE("-DOB:2", "", DOByyyy2, "", DOBmm2, DOBdd2));
            msg.append(GetDATE("-DOB:3", "", DOByyyy3, "", DOBmm3, DOBdd3));
            msg.append(GetDATE("-DOB:4", "", DOByyyy4, "", DOBmm4, DOBdd4));
            msg.append(GetDATE("-DOB:5", "", DOByyyy5, "", DOBmm5, DOBdd5));
            msg.append(GetVal("SMT:1", "SMT/", SMT));
            msg.append(GetVal("-SMT:2", "", SMT2));
            msg.append(GetVal("-SMT:3", "", SMT3));
            msg.append(GetVal("-SMT:4", "", SMT4));
            msg.append(GetVal("-SMT:5", "", SMT5));
            msg.append(GetVal("SOC:1", "SOC/", SOC));
            msg.append(GetVal("-SOC:2", "", SOC2));
            msg.append(GetVal("-SOC:3", "", SOC3));
            msg.append(GetVal("-SOC:4", "", SOC4));
            msg.append(GetVal("-SOC:5", "", SOC5));
            msg.append(GetVal("SID:1", "SID/", SIDNumber));
            msg.append(GetVal("-SID:2", "", SIDNumber2));
            msg.append(GetVal("-SID:3", "", SIDNumber3));
            msg.append(GetVal("-SID:4", "", SIDNumber4));
            msg.append(GetVal("-SID:5", "", SIDNumber5));
            msg.append(GetVal("CMC:1", "CMC/", CMC));
            msg.append(GetVal("-CMC:2", "", CMC2));
            msg.append(GetVal("-CMC:3", "", CMC3));
            msg.append(GetVal("-CMC:4", "", CMC4));
            msg.append(GetVal("-CMC:5", "", CMC5));
            // MNU slots join combo and text with "-"; only slot 1 passes the "MNU/" prefix.
            msg.append(GetVal2("MNU:1", "MNU/", MNU, "-", MNUText));
            msg.append(GetVal2("-MNU:2", "", MNU2, "-", MNUText2));
            msg.append(GetVal2("-MNU:3", "", MNU3, "-", MNUText3));
            msg.append(GetVal2("-MNU:4", "", MNU4, "-", MNUText4));
            msg.append(GetVal2("-MNU:5", "", MNU5, "-", MNUText5));
            // GetVal3 joins OLN with OLS and OLY using ".". Every OLN slot passes the "OLN/"
            // prefix, not only the first, and the LIC, VIN and IMN slots below do the same.
            msg.append(GetVal3("OLN:1", "OLN/", OLN, ".", OLS, OLY));
            msg.append(GetVal3("-OLN:2", "OLN/", OLN2, ".", OLS2, OLY2));
            msg.append(GetVal3("-OLN:3", "OLN/", OLN3, ".", OLS3, OLY3));
            msg.append(GetVal3("-OLN:4", "OLN/", OLN4, ".", OLS4, OLY4));
            msg.append(GetVal3("-OLN:5", "OLN/", OLN5, ".", OLS5, OLY5));
            // GetVal4 takes four controls plus a trailing string. For LIC that string is ".". For
            // VIN it is the string GetVal2Req builds from ".", VST, "." and VCO, so all six
            // vehicle controls of a slot are folded into one call.
            msg.append(GetVal4("LIC:1", "LIC/", LIC, ".", LIS, LIY, LIT, "."));
            msg.append(GetVal4("-LIC:2", "LIC/", LIC2, ".", LIS2, LIY2, LIT2, "."));
            msg.append(GetVal4("-LIC:3", "LIC/", LIC3, ".", LIS3, LIY3, LIT3, "."));
            msg.append(GetVal4("-LIC:4", "LIC/", LIC4, ".", LIS4, LIY4, LIT4, "."));
            msg.append(GetVal4("-LIC:5", "LIC/", LIC5, ".", LIS5, LIY5, LIT5, "."));
            msg.append(GetVal4("VIN:1", "VIN/", VIN, ".", VYR, VMA, VMO, GetVal2Req(".", VST, ".", VCO)));
            msg.append(GetVal4("-VIN:2", "VIN/", VIN2, ".", VYR2, VMA2, VMO2, GetVal2Req(".", VST2, ".", VCO2)));
            msg.append(GetVal4("-VIN:3", "VIN/", VIN3, ".", VYR3, VMA3, VMO3, GetVal2Req(".", VST3, ".", VCO3)));
            msg.append(GetVal4("-VIN:4", "VIN/", VIN4, ".", VYR4, VMA4, VMO4, GetVal2Req(".", VST4, ".", VCO4)));
            msg.append(GetVal4("-VIN:5", "VIN/", VIN5, ".", VYR5, VMA5, VMO5, GetVal2Req(".", VST5, ".", VCO5)));
            msg.append(GetVal2("IMN:1", "IMN/", IMN, ".", IMT));
            msg.append(GetVal2("-IMN:2", "IMN/", IMN2, ".", IMT2));
            msg.append(GetVal2("-IMN:3", "IMN/", IMN3, ".", IMT3));
            msg.append(GetVal2("-IMN:4", "IMN/", IMN4, ".", IMT4));
            msg.append(GetVal2("-IMN:5", "IMN/", IMN5, ".", IMT5));
        }

        // All twelve codes match exactly one branch above, so the result is the ORI part followed
        // by that branch's values.
        return msg.toString();
    } // GenerateString()


    // ----------------------------------------------------------------------------------

    public static String GetMenuName() {
        // The menu label is looked up in LNformTitles by CLASS. The method is static, so it can be
        // called before any dialog exists.
        return LNformTitles.GetMenuName(CLASS);
    } // GetMenuName

    // ----------------------------------------------------------------------------------

    public static String[] GetTitles() {
        // Same CLASS-keyed lookup in LNformTitles, returning the title array.
        return LNformTitles.GetTitles(CLASS);
    } // GetTitles

    // --------------------------------------------------------------------------------------------------------------------------

    protected void PreloadFields() { }


    // --------------------------------------------------------------------------------------------------------------------------

    // ShowDialog() creates and displays an instance of the dialog.
    public static WINMGR ShowDialog(CONFIG c, WINMGR parent, FORMHELPER helper, String title,
            Integer _subDialog, MCLANG mc) {
        // Unboxing throws NullPointerException if the Integer is null. The value is not
        // range-checked here, and the per-code arrays accept only 0–11.
        int tempSubDialog = _subDialog.intValue();
        // The title argument fills the constructor's level parameter.
        LNVGTOF dlg = new LNVGTOF(c, parent, helper, title, tempSubDialog, mc);
        // Display is called on the new instance before it is returned as a WINMGR.
        dlg.Display();
        return dlg;
    }
}
