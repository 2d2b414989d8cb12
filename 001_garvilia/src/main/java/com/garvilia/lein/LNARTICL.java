/*
 * Builds the form for one kind of article (property) message and turns its filled fields into
 * message text. The kind is chosen by a sub-dialog index. That index picks a header, a
 * standard-field count and required and conditional field lists from four parallel arrays. It also
 * steers which fields CreateControls builds, which AddControls places, which lists FillLists loads
 * and which branch GenerateString takes. Many branches also test the inherited NCIC2000 flag,
 * which adds linkage, lot and recovery fields and turns on the conditional list; instances come
 * only from ShowDialog, which hands the located-article indexes to LNLOCATE instead.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.ItemEvent;

/**
 * The inherited SubDialog value, given through the constructor, decides every branch below; Ori,
 * Operator, Requester, Agency and the NCIC2000-only fields such as RRI, LKI or RPP are inherited
 * as well.
 */
public class LNARTICL extends COMLEIN {
    // dialog types
    public static final int QUERY_ARTICLE = 0;

    /**
     * Each value from 0 to 15 is an index into SDHeader, StandardFields, REQUIRED and CONDITIONAL,
     * so a new dialog type needs an entry at the same position in all four arrays.
     */
    public static final int QUERY_MULTIPLE = 1;

    /**
     * LA and LLA never build this form, because ShowDialog hands them to LNLOCATE as menu items 8
     * and 9; they keep slots 2 and 3 so every later index still lines up with the arrays, whose
     * entries for them are unused or empty.
     */
    public static final int LA = 2;

    public static final int LLA = 3;

    /**
     * Enter, modify and clear each come as article, lost, group and lost group; the lost variants
     * differ in header and, for enter and modify, in the type list CreateControls loads.
     */
    public static final int ENTER_ARTICLE = 4;

    public static final int ENTER_LOST = 5;

    public static final int ENTER_GROUP_ARTICLES = 6;

    public static final int ENTER_LOST_GROUP = 7;

    public static final int MODIFY_ARTICLE = 8;

    public static final int MODIFY_LOST = 9;

    public static final int MODIFY_GROUP_ARTICLES = 10;

    public static final int MODIFY_LOST_GROUP = 11;

    public static final int CLEAR_STOLEN = 12;

    public static final int CLEAR_LOST = 13;

    public static final int CLEAR_GROUP_ARTICLES = 14;

    public static final int CLEAR_LOST_GROUP = 15;

    /**
     * Key for the LNformTitles lookups in GetMenuName and GetTitles.
     */
    private final static String CLASS = "LNARTICL";

    /**
     * Header per index, passed to LoadStandardControls and used as the prefix of the ORI value
     * that opens each generated message; both query indexes share one header.
     */
    private final static String SDHeader[] = { "NCIC.QA.", "NCIC.QA.",
            "NCIC.LA.", "NCIC.LLA.", "NCIC.EA.", "NCIC.ELA.", "NCIC.EAA.",
            "NCIC.ELAA.", "NCIC.MA.", "NCIC.MLA.", "NCIC.MAA.", "NCIC.MLAA.",
            "NCIC.CA.", "NCIC.CLA.", "NCIC.CAA.", "NCIC.CLAA." };

    /**
     * Count passed to LoadStandardControls together with the header: 15 for indexes 0 to 3 and 9
     * for every enter, modify and clear index.
     */
    private final static int StandardFields[] = { 15, 15, 15, 15, 9, 9, 9, 9, 9,
            9, 9, 9, 9, 9, 9, 9 };

    /**
     * Required list per index, handed to SetRequiredFields at the end of AddControls, as
     * comma-separated items of the form key:1 whose keys match the keys AddControls places; the LA
     * and LLA entries are empty.
     */
    private final static String[] REQUIRED = { "ORI:1,OPR:1,FOR:1,-FOR:1,",
            "ORI:1,OPR:1,FOR:1,-FOR:1,", "", "",
            "ORI:1,OPR:1,TYP:1,BRA:1,DOT:1,OCA:1,",
            "ORI:1,OPR:1,TYP:1,BRA:1,DOT:1,OCA:1,",
            "ORI:1,OPR:1,TYP:1,SER:1,OAN:1,BRA:1,DOT:1,OCA:1,",
            "ORI:1,OPR:1,TYP:1,SER:1,OAN:1,BRA:1,DOT:1,OCA:1,",
            "ORI:1,OPR:1,NIC:1,", "ORI:1,OPR:1,NIC:1,",
            "ORI:1,OPR:1,NIC:1,", "ORI:1,OPR:1,NIC:1,",
            "ORI:1,OPR:1,NIC:1,DCL:1", "ORI:1,OPR:1,NIC:1,DCL:1",
            "ORI:1,OPR:1,NIC:1,DCL:1", "ORI:1,OPR:1,NIC:1,DCL:1" };

    /**
     * Same shape as REQUIRED, but applied through SetRequiredFieldsOptions only when NCIC2000 is
     * set; for ENTER_ARTICLE it names SER and OAN, which REQUIRED leaves out, matching the "and/or
     * OAN" label on that form.
     */
    private final static String[] CONDITIONAL = {
            "TYP:1,SER:1,OAN:1,NIC:1,", "", "", "", "SER:1,OAN:1,",
            "SER:1,OAN:1,", "TYP:1,BRA:1,-DOT:1,OCA:1,",
            "TYP:1,BRA:1,-DOT:1,OCA:1,", "OCA:1,SER:1,OAN:1,",
            "OCA:1,SER:1,OAN:1,", "OCA:1,SER:1,", "OCA:1,SER:1,", "OCA:1,SER:1,OAN:1,",
            "OCA:1,SER:1,OAN:1,", "OCA:1,SER:1,", "OCA:1,SER:1," };

    // all
    private TEXTFIELD Action;

    /**
     * The three recovery date parts serve as the Date of Clear (DCL:) in the clear forms, and
     * DateOfRecoveryPicker is bound to them.
     */
    private TEXTFIELD DateOfRecoverymm;

    private TEXTFIELD DateOfRecoverydd;

    private TEXTFIELD DateOfRecoveryyyyy;

    /**
     * Date of theft parts, placed under DOT: in the enter and modify forms and read back by
     * GetDATEReq or GetDATE in GenerateString.
     */
    private TEXTFIELD DateOfTheftmm;

    private TEXTFIELD DateOfTheftdd;

    private TEXTFIELD DateOfTheftyyyy;

    private TEXTFIELD Miscellaneous;

    private TEXTFIELD Model;

    /**
     * In modify and clear forms NIC: identifies the existing record; in the single query it is one
     * of the search fields.
     */
    private TEXTFIELD NCICEntryNumber;

    private TEXTFIELD OAN;

    /**
     * OAN2, OCA2 and SerialNumber2 carry the new values in modify forms (keys OAN:2, OCA:2,
     * SER:2), while OAN, OCA and SerialNumber there identify the record being changed.
     */
    private TEXTFIELD OAN2;

    private TEXTFIELD OCA;

    private TEXTFIELD OCA2;

    private TEXTFIELD SerialNumber;

    private TEXTFIELD SerialNumber2;

    /**
     * Filled from articlebrand.txt by FillLists, for enter and modify forms only.
     */
    private LNCOMBO BrandName;

    /**
     * Created only for the single query, enter and modify forms; clear and multiple-query forms
     * leave it null, and their AddControls and GenerateString branches never read it.
     */
    private LNTEXTPOP Type;

    // multiple-article query only
    private LNTEXTPOP[] MAType;

    /**
     * Slot i of each multiple-query array belongs to article i+1; GetTypeValue matches a type
     * field to its slot to find the right checkbox.
     */
    private SCCHECKBOX[] MAArticleIsHomelandSecurity;

    private LNCOMBO[] MCNPPS;

    private LNCOMBO[] MCNRSN;

    private LNCOMBO[] MCNTYP;

    private TEXTFIELD[] MSerialNum;

    /**
     * Checkbox for the single Type field; EventFired reacts to its ItemEvents by rewriting Type at
     * once.
     */
    private SCCHECKBOX ArticleIsHomelandSecurity;

    /**
     * Each picker is bound to its split month, day and year text fields in CreateControls and
     * passed to AddDate beside them.
     */
    protected JDatePickerImpl DateOfRecoveryPicker;

    protected JDatePickerImpl DateOfTheftPicker;

    /**
     * Private, so forms are built only through ShowDialog; both query forms register "Property"
     * through SetSupportedTPQuery, and ShowTalonPointOptions makes the same query-only test.
     */
    private LNARTICL(CONFIG config, WINMGR leinwin, FORMHELPER helper,
            String title, int subDialog, MCLANG mc) {
        super(config, leinwin, helper, title, subDialog, mc);

        if (SubDialog == QUERY_ARTICLE || SubDialog == QUERY_MULTIPLE) {
            SetSupportedTPQuery("Property");
        }
    }

    /**
     * Lays out the form for the current index in one column container, then sets the required list
     * and, with NCIC2000, the conditional one. Query forms call LoadStandardControls without the
     * extra true argument every other form passes. The keys placed here match the first argument
     * of the GetVal calls in GenerateString and the items in REQUIRED and CONDITIONAL.
     */
    @Override
    protected void AddControls() {
        if (SubDialog == QUERY_ARTICLE || SubDialog == QUERY_MULTIPLE) {
            LoadStandardControls(SDHeader[SubDialog],
                    StandardFields[SubDialog]);
        } else {
            LoadStandardControls(SDHeader[SubDialog],
                    StandardFields[SubDialog], true);
        }

        // add custom controls below here
        CONTAINER Top = GetTop();
        Top.Format(16);
        CONTAINER LeftCol = Top.AddContainer();
        Top.Indent(10);

        StartColumn(LeftCol);
        // Clear forms find the record by NIC plus either OCA or SER, or OAN for single clears
        // under NCIC2000, and then take the clear date.
        if (SubDialog == CLEAR_GROUP_ARTICLES || SubDialog == CLEAR_STOLEN
                || SubDialog == CLEAR_LOST_GROUP || SubDialog == CLEAR_LOST) {
            AddLeinControlLine(LeftCol, "NCIC Entry Number:", "NIC:",
                    NCICEntryNumber);

            EndColumn(LeftCol);
            // The hint names OAN only when the OAN field is placed further down, under the same
            // test.
            if ((SubDialog == CLEAR_STOLEN || SubDialog == CLEAR_LOST)
                    && NCIC2000) {
                AddLabel(LeftCol, "-Choose either OCA, SER, or OAN-");
            } else {
                AddLabel(LeftCol, "-Choose either OCA: or SER:-");
            }
            LeftCol.NextLine();

            StartColumn(LeftCol);
            AddLeinControl(LeftCol, "OCA:", "OCA:", OCA);
            // Group clears label SER as a lowest-highest range; single clears leave that label
            // empty.
            if (SubDialog == CLEAR_GROUP_ARTICLES
                    || SubDialog == CLEAR_LOST_GROUP) {
                AppendControl(LeftCol, "Serial Numbers:(lowest-highest)",
                        "SER:", SerialNumber);
            } else {
                AppendControl(LeftCol, "", "SER:", SerialNumber);
            }
            if ((SubDialog == CLEAR_STOLEN || SubDialog == CLEAR_LOST)
                    && NCIC2000) {
                AppendControl(LeftCol, "", "OAN:", OAN);
            }
            LeftCol.NextLine();

            // Date of Clear reuses the recovery date fields, and its day and year keys take the
            // same -DOT: form the theft dates use.
            AddDate(LeftCol, "Date of Clear:", "DCL:", DateOfRecoverymm,
                    "(mm)", "-DOT:d1", DateOfRecoverydd, "(dd)", "-DOT:y1",
                    DateOfRecoveryyyyy, "(ccyy)", DateOfRecoveryPicker);

            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // Recovery fields appear only under NCIC2000. The removal reason, counts and values
            // appear only for single clears, matching the branch in GenerateString that reads them
            // and FillLists loading RPP for those forms.
            if (NCIC2000) {
                AddLeinControlLine(LeftCol, "Recovering Agency ORI:", "RRI:",
                        RRI);
                AddLeinControlLine(LeftCol, "Recovering Agency Case #:", "RCA:",
                        RCA);
                if (SubDialog == CLEAR_STOLEN || SubDialog == CLEAR_LOST) {
                    AddLeinControlLine(LeftCol, "Reason for Property Record Removal:", "RPP:",
                            RPP);
                    AddLeinControlLine(LeftCol, "# of Persons Apprehended:", "NPA:",
                            NPA);
                    AddLeinControlLine(LeftCol, "# of Missing Persons Found:", "NPF:",
                            NPF);
                    AddLeinControlLine(LeftCol, "Value of Recovered Property:", "VNP:",
                            VNP);
                    AddLeinControlLine(LeftCol, "Value of Other Recovered Property:", "VOR:",
                            VOR);
                    AddLeinControlLine(LeftCol, "Value of Recovered Contraband:", "VRC:",
                            VRC);
                }
            }
        } else if (SubDialog == ENTER_ARTICLE
                || SubDialog == ENTER_GROUP_ARTICLES
                || SubDialog == ENTER_LOST
                || SubDialog == ENTER_LOST_GROUP) {

            // Article type
            AddLeinControl(LeftCol, "Type:", "TYP:", Type);
            // The homeland security checkbox sits on the Type line; GetTypeValue uses it to turn
            // the type value into its Z form.
            AppendControl(LeftCol, "", "-HS:", ArticleIsHomelandSecurity);
            LeftCol.NextLine();

            // Serial Number
            if (SubDialog == ENTER_ARTICLE || SubDialog == ENTER_LOST) {
                AddLeinControl(LeftCol, "Serial Number:", "SER:", SerialNumber);
                // Single entries show serial and OAN on one line; neither is required, and under
                // NCIC2000 both are listed as conditional.
                AppendControl(LeftCol, " and/or OAN:", "OAN:", OAN);

                LeftCol.NextLine();
            } else {
                // Group entries take a serial range, which is why CreateControls passes 41 rather
                // than 20 when building SerialNumber for group forms.
                AddLeinControl(LeftCol, "Serial Numbers:(lowest-highest)",
                        "SER:", SerialNumber);
                // Without NCIC2000 an OAN field sits beside the range; with it, GenerateString
                // writes a bare '.' in the OAN position instead.
                if (!NCIC2000)
                    AppendControl(LeftCol, " - or -  OAN:", "OAN:", OAN);
                LeftCol.NextLine();
            }

            // Brand
            AddLeinControlLine(LeftCol, "Brand Name:", "BRA:", BrandName);

            AddLeinControlLine(LeftCol, "Model:", "MOD:", Model);

            // Date
            AddDate(LeftCol, "Date of Theft:", "DOT:", DateOfTheftmm, "(mm)",
                    "-DOT:d1", DateOfTheftdd, "(dd)", "-DOT:y1",
                    DateOfTheftyyyy, "(ccyy)", DateOfTheftPicker);

            // OCA
            AddLeinControlLine(LeftCol, "Originating Agency Case#:", "OCA:",
                    OCA);

            // NCIC2000 swaps the plain Miscellaneous field for the inherited MIS field plus the
            // linkage, notify and lot fields, and GenerateString reads whichever set the same flag
            // picks.
            if (NCIC2000) {
                AddLeinControlLine(LeftCol, "Linkage Agency Identifier",
                        "LKI:", LKI);
                AddLeinControlLine(LeftCol, "Linkage Case Number", "LKA:", LKA);
                AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", MIS);
                AddLeinControlLine(LeftCol, "Notify Origination Agency",
                        "NOA:", NOA);
                AddLeinControlLine(LeftCol, "Lot Number", "LOT:", LOT);
                AddLeinControlLine(LeftCol, "Hazardous Materials Container",
                        "HMC:", HMC);
                AddLeinControlLine(LeftCol, "Partial Lot Indicator", "PLI:",
                        PLI);
                AddLeinControlLine(LeftCol, "United Nations Number", "UNN:",
                        UNN);
            } else {
                AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:",
                        Miscellaneous);
            }
        } else if (SubDialog == MODIFY_ARTICLE
                || SubDialog == MODIFY_GROUP_ARTICLES
                || SubDialog == MODIFY_LOST
                || SubDialog == MODIFY_LOST_GROUP) {
            // Modify forms list the identifying fields first: NIC, then SER or OCA, plus OAN for
            // single modifies under NCIC2000. A divider follows, then the fields to change.
            AddLeinControlLine(LeftCol, "NCIC Entry Number:", "NIC:",
                    NCICEntryNumber);

            EndColumn(LeftCol);
            StartColumn(LeftCol);
            if ((SubDialog == MODIFY_ARTICLE || SubDialog == MODIFY_LOST)
                    && NCIC2000) {
                AddLabel(LeftCol, "-Choose either SER, OCA or OAN-");
            } else {
                AddLabel(LeftCol, "-Choose either SER, or OCA-");
            }
            LeftCol.NextLine();

            EndColumn(LeftCol);
            StartColumn(LeftCol);
            if (SubDialog == MODIFY_ARTICLE || SubDialog == MODIFY_LOST) {
                AddLeinControl(LeftCol, "Serial Number:", "SER:", SerialNumber);
            } else {
                AddLeinControl(LeftCol, "Serial Numbers:(lowest-highest)",
                        "SER:", SerialNumber);
            }
            AppendControl(LeftCol, "", "OCA:", OCA);
            if ((SubDialog == MODIFY_ARTICLE || SubDialog == MODIFY_LOST)
                    && NCIC2000) {
                AppendControl(LeftCol, "", "OAN:", OAN);
            }
            LeftCol.NextLine();

            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "____________ FIELDS TO MODIFY ___________");
            LeftCol.NextLine();

            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // The new serial (SER:2) is placed only for single modifies under NCIC2000. That is
            // the only case where GenerateString reads SerialNumber2, which CreateControls builds
            // only for non-group forms.
            if ((SubDialog == MODIFY_ARTICLE || SubDialog == MODIFY_LOST)
                    && NCIC2000) {
                AddLeinControlLine(LeftCol, "Serial Number:", "SER:2",
                        SerialNumber2);
            }

            // Article type
            AddLeinControl(LeftCol, "Type:", "TYP:", Type);
            AppendControl(LeftCol, "", "-HS:", ArticleIsHomelandSecurity);
            LeftCol.NextLine();

            AddLeinControlLine(LeftCol, "Originating Agency Case#:", "OCA:2",
                    OCA2);
            // The new OAN is placed for single modifies, or for group modifies without NCIC2000,
            // the same test GenerateString applies before reading OAN2.
            if (SubDialog == MODIFY_ARTICLE || SubDialog == MODIFY_LOST
                    || !NCIC2000) {
                AddLeinControlLine(LeftCol, "Owner-Applied Number:", "OAN:2",
                        OAN2);
            }

            // Brand
            AddLeinControlLine(LeftCol, "Brand Name:", "BRA:", BrandName);

            AddLeinControlLine(LeftCol, "Model:", "MOD:", Model);

            // Date
            AddDate(LeftCol, "Date of Theft:", "DOT:", DateOfTheftmm, "(mm)",
                    "-DOT:d1", DateOfTheftdd, "(dd)", "-DOT:y1",
                    DateOfTheftyyyy, "(ccyy)", DateOfTheftPicker);

            if (NCIC2000) {
                AddLeinControlLine(LeftCol, "Linkage Agency Identifier",
                        "LKI:", LKI);
                AddLeinControlLine(LeftCol, "Linkage Case Number", "LKA:", LKA);
                AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", MIS);
                AddLeinControlLine(LeftCol, "Notify Origination Agency",
                        "NOA:", NOA);
                AddLeinControlLine(LeftCol, "Lot Number", "LOT:", LOT);
                AddLeinControlLine(LeftCol, "Hazardous Materials Container",
                        "HMC:", HMC);
                AddLeinControlLine(LeftCol, "Partial Lot Indicator", "PLI:",
                        PLI);
                AddLeinControlLine(LeftCol, "United Nations Number", "UNN:",
                        UNN);
            } else {
                AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:",
                        Miscellaneous);
            }
        } else if (SubDialog == QUERY_ARTICLE) {
            // The single query searches by type, serial and/or OAN and NIC, plus the image and
            // related-search fields under NCIC2000; none of these is in its REQUIRED entry.
            AddLeinControl(LeftCol, "Type:", "TYP:", Type);
            AppendControl(LeftCol, "", "-HS:", ArticleIsHomelandSecurity);
            LeftCol.NextLine();

            AddLeinControl(LeftCol, "Serial Number:", "SER:", SerialNumber);
            AppendControl(LeftCol, "and/or OAN:", "OAN:", OAN);
            LeftCol.NextLine();

            AddLeinControlLine(LeftCol, "NCIC Entry Number:", "NIC:",
                    NCICEntryNumber);
            if (NCIC2000) {
                AddLeinControlLine(LeftCol, "Image Indicator:", "IND:", IND);
                AddLeinControlLine(LeftCol, "Related Search Hit:", "RSH:", RSH);
            }
        } else if (SubDialog == QUERY_MULTIPLE) {
            EndColumn(LeftCol);
            StartColumn(LeftCol);
            AddLabel(LeftCol, "ALL FIELDS ARE REQUIRED.");
            LeftCol.NextLine();
            AddLabel(LeftCol, "USE 'CN' PREFIX FIELDS ONLY FOR CANADIAN QUERIES.");
            LeftCol.NextLine();

            EndColumn(LeftCol);
            StartColumn(LeftCol);
            // Four article slots; slot i uses keys numbered i+1 (TYP:1 to TYP:4 and so on) so
            // GenerateString can read each slot separately, while the -HS: key is the same in
            // every slot.
            for (int i = 0; i < 4; i++) {
                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLabel(LeftCol, "_______________ARTICLE " + (i + 1)
                        + " ________________________________________________________");
                LeftCol.NextLine();

                EndColumn(LeftCol);
                StartColumn(LeftCol);
                AddLeinControl(LeftCol, "Type:", "TYP:" + (i + 1), MAType[i]);
                AppendControl(LeftCol, "", "-HS:",
                        MAArticleIsHomelandSecurity[i]);
                LeftCol.NextLine();
                AddLeinControlLine(LeftCol, "Serial Number:", "SER:" + (i + 1),
                        MSerialNum[i], "(or OAN:)");
                AddLeinControl(LeftCol, "CNTYP:", "CNTYP:" + (i + 1),
                        MCNTYP[i]);
                AppendControl(LeftCol, "Reason Code:", "CNRSN:" + (i + 1),
                        MCNRSN[i]);
                AppendControl(LeftCol, "Person/Property In-Sight:",
                        "CNPPS:" + (i + 1), MCNPPS[i]);
                LeftCol.NextLine();
            }
        }

        EndColumn(LeftCol);

        SetRequiredFields(REQUIRED[SubDialog]);
        if (NCIC2000) {
            SetRequiredFieldsOptions(CONDITIONAL[SubDialog]);
        }
    }

    /**
     * Builds every field whatever the index, except SerialNumber2 and Type, which depend on it.
     * The four-slot arrays are built in every form because GetTypeValue loops over MAType and
     * would fail on a null array.
     */
    @Override
    protected void CreateControls() {
        DateOfRecoverymm = CreateLeinText(2, 2);
        DateOfRecoverydd = CreateLeinText(2, 2);
        DateOfRecoveryyyyy = CreateLeinText(4, 4);
        DateOfTheftmm = CreateLeinText(2, 2);
        DateOfTheftdd = CreateLeinText(2, 2);
        DateOfTheftyyyy = CreateLeinText(4, 4);
        Miscellaneous = CreateLeinText(10, 200);
        Model = CreateLeinText(10, 9);
        NCICEntryNumber = CreateLeinText(10, 10);
        OAN = CreateLeinText(10, 20);
        OAN2 = CreateLeinText(10, 20);
        OCA = CreateLeinText(20, 20);
        OCA2 = CreateLeinText(20, 20);
        
        // Each picker gets its own SplitDateModel and is tied to the month, day and year fields of
        // its date.
        DateOfRecoveryPicker = new JDatePickerImpl(new JDatePanelImpl(
                new SplitDateModel(), DatePickerProp, true, false),
                new DateLabelFormatter(), false, DateOfRecoverymm,
                DateOfRecoverymm, DateOfRecoverydd, DateOfRecoveryyyyy,
                ShowDatePicker, MC);
        
        DateOfTheftPicker = new JDatePickerImpl(new JDatePanelImpl(
                new SplitDateModel(), DatePickerProp, true, false),
                new DateLabelFormatter(), false, DateOfTheftmm, DateOfTheftmm,
                DateOfTheftdd, DateOfTheftyyyy, ShowDatePicker, MC);

        ArticleIsHomelandSecurity = new SCCHECKBOX("", false,
                "Public Safety, Homeland Security, or Critical Infrastructure");

        // Group forms pass 41 rather than 20 for the serial field, which they label as a
        // lowest-highest range; only non-group forms get SerialNumber2.
        if (SubDialog == MODIFY_GROUP_ARTICLES
                || SubDialog == CLEAR_GROUP_ARTICLES
                || SubDialog == MODIFY_LOST_GROUP
                || SubDialog == CLEAR_LOST_GROUP
                || SubDialog == ENTER_GROUP_ARTICLES
                || SubDialog == ENTER_LOST_GROUP) {
            SerialNumber = CreateLeinText(15, 41);
        } else {
            SerialNumber = CreateLeinText(15, 20);
            SerialNumber2 = CreateLeinText(15, 20);
        }
        BrandName = CreateLeinCombo(6, 6);

        // The stolen and query forms load articletype.txt and the lost forms load articlelost.txt;
        // no branch creates Type for clear or multiple-query forms.
        if (SubDialog == QUERY_ARTICLE || SubDialog == ENTER_ARTICLE
                || SubDialog == ENTER_GROUP_ARTICLES
                || SubDialog == MODIFY_ARTICLE
                || SubDialog == MODIFY_GROUP_ARTICLES) {
            Type = CreateLeinTextPop(7, 7, "articletype.txt");
        } else if (SubDialog == ENTER_LOST || SubDialog == ENTER_LOST_GROUP
                || SubDialog == MODIFY_LOST
                || SubDialog == MODIFY_LOST_GROUP) {
            Type = CreateLeinTextPop(7, 7, "articlelost.txt");
        }

        MCNPPS = new LNCOMBO[4];
        MCNRSN = new LNCOMBO[4];
        MCNTYP = new LNCOMBO[4];
        MAType = new LNTEXTPOP[4];
        MSerialNum = new TEXTFIELD[4];
        MAArticleIsHomelandSecurity = new SCCHECKBOX[4];
        // Multiple-query slots always use the stolen type list, whatever the form.
        for (int i = 0; i < 4; i++) {
            MCNPPS[i] = CreateLeinCombo(1, 1);
            MCNRSN[i] = CreateLeinCombo(1, 1);
            MCNTYP[i] = CreateLeinCombo(2, 2);
            MAType[i] = CreateLeinTextPop(7, 7, "articletype.txt");
            MSerialNum[i] = CreateLeinText(10, 20);
            MAArticleIsHomelandSecurity[i] = new SCCHECKBOX("", false,
                    "Public Safety, Homeland Security, or Critical Infrastructure");
        }
    }

    /**
     * When the single-form checkbox changes, Type is rewritten at once from GetTypeValue with an
     * empty prefix and end text, so the Z form shows in the field before sending. Multiple-query
     * checkboxes get no such handling and take effect only in GenerateString. The base handler
     * runs afterwards for every event.
     */
    @Override
    protected void EventFired(Component comp, AWTEvent evt) {
        if ((evt instanceof ItemEvent) && (comp == ArticleIsHomelandSecurity)) {
            Type.setText(GetTypeValue("", Type, ""));
        }
        super.EventFired(comp, evt);
    }

    /**
     * Loads choice lists per index: brands for enter and modify forms, the type and reason lists
     * plus LoadYN1 for each multiple-query slot, and removal reasons for single clears. The single
     * query and group clears load nothing here.
     */
    @Override
    protected void FillLists() {
        if (SubDialog == ENTER_ARTICLE
                || SubDialog == MODIFY_ARTICLE || SubDialog == ENTER_GROUP_ARTICLES
                || SubDialog == MODIFY_GROUP_ARTICLES
                || SubDialog == ENTER_LOST || SubDialog == MODIFY_LOST
                || SubDialog == MODIFY_LOST_GROUP
                || SubDialog == ENTER_LOST_GROUP) {
            LoadChoiceControl("articlebrand.txt", BrandName);
        } else if (SubDialog == QUERY_MULTIPLE) {
            for (int i = 0; i < 4; i++) {
                LoadChoiceControl("cntypart.txt", MCNTYP[i], false);
                LoadChoiceControl("cnrsn.txt", MCNRSN[i], false);
                LoadYN1(MCNPPS[i]);
            }
        } else if (SubDialog == CLEAR_STOLEN || SubDialog == CLEAR_LOST) {
            LoadChoiceControl("rpp.txt", RPP, false);
        }
    }

    /**
     * Builds the outgoing text for the current index. Most branches open with the ORI value behind
     * the SDHeader prefix, then append each field with a slash prefix such as "NIC/", or with an
     * empty prefix in the positional enter forms. Under NCIC2000 every enter, modify and clear
     * branch runs RemovePeriodsForNCIC before appending OPR with its leading '.', so that call
     * never sees the OPR part. An index with no branch, such as LA, gives an empty string.
     */
    @Override
    protected String GenerateString() {
        String temp = "";
        StringBuffer msg = new StringBuffer();
        StringBuffer tempMsg = new StringBuffer();

        if (SubDialog == CLEAR_GROUP_ARTICLES
                || SubDialog == CLEAR_LOST_GROUP) {
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            msg.append(GetVal("NIC:", "NIC/", NCICEntryNumber));
            // OCA takes priority: SER is sent only when OCA is empty, so a form with both filled
            // sends just OCA.
            if (OCA.IsEmpty())
                msg.append(GetVal("SER:", "SER/", SerialNumber));
            else
                msg.append(GetVal("OCA:", "OCA/", OCA));
            msg.append(GetDATEReq("DCL:", "", DateOfRecoveryyyyy, "",
                    DateOfRecoverymm, DateOfRecoverydd));
            if (NCIC2000) {
                msg.append(GetValReq("RRI:", "", RRI));
                msg.append(GetValReq("RCA:", "", RCA));
                msg = RemovePeriodsForNCIC(msg);
                msg.append(GetValReq("OPR:", ".OPR/", Operator));
            }
        } else if (SubDialog == CLEAR_STOLEN || SubDialog == CLEAR_LOST) {
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            msg.append(GetVal("NIC:", "NIC/", NCICEntryNumber));
            if (OCA.IsEmpty())
                msg.append(GetVal("SER:", "SER/", SerialNumber));
            else
                msg.append(GetVal("OCA:", "OCA/", OCA));
            // Under NCIC2000, OAN is passed in addition to the OCA-or-SER choice, not instead of
            // it.
            if (NCIC2000)
                msg.append(GetVal("OAN:", "OAN/", OAN));
            msg.append(GetDATEReq("DCL:", "", DateOfRecoveryyyyy, "",
                    DateOfRecoverymm, DateOfRecoverydd));
            if (NCIC2000) {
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
        } else if (SubDialog == MODIFY_ARTICLE || SubDialog == MODIFY_LOST) {
            // NIC,OCA,SER/ FIELDS TO MODIFY => TYP,-HS,BRA,MOD,DOT,OCA,OAN,MIS
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            msg.append(GetVal("NIC:", "NIC/", NCICEntryNumber));
            // The identifying SER, OCA and OAN are each passed to GetVal here, whereas the clear
            // forms pass only one of OCA and SER.
            msg.append(GetVal("SER:", "SER/", SerialNumber));
            msg.append(GetVal("OCA:", "OCA/", OCA));
            msg.append(GetVal("OAN:", "OAN/", OAN));
            if (NCIC2000) {
                msg.append(GetVal("SER:2", "SER/", SerialNumber2));
            }
            // Type follows the identifiers with a TYP/ prefix; GetTypeValue may first rewrite Type
            // to its Z form.
            msg.append(GetTypeValue("TYP/"));
            msg.append(GetVal("OCA:2", "OCA/", OCA2));
            msg.append(GetVal("BRA:", "BRA/", BrandName));
            msg.append(GetVal("MOD:", "MOD/", Model));
            msg.append(GetVal("OAN:2", "OAN/", OAN2));
            // The theft date uses the -DOT: key and GetDATE here, where the enter forms use DOT:
            // and GetDATEReq.
            msg.append(GetDATE("-DOT:", "DOT/", DateOfTheftyyyy, "",
                    DateOfTheftmm, DateOfTheftdd));
            if (NCIC2000) {
                msg.append(GetVal("LKI:", "LKI/", LKI));
                msg.append(GetVal("LKA:", "LKA/", LKA));
                msg.append(GetVal("MIS:", "MIS/", MIS));
                msg.append(GetVal("NOA:", "NOA/", NOA));
                msg.append(GetVal("LOT:", "LOT/", LOT));
                msg.append(GetVal("HMC:", "HMC/", HMC));
                msg.append(GetVal("PLI:", "PLI/", PLI));
                msg.append(GetVal("UNN:", "UNN/", UNN));
                msg = RemovePeriodsForNCIC(msg);
                msg.append(GetValReq("OPR:", ".OPR/", Operator));
            } else {
                msg.append(GetVal("MIS:", "MIS/", Miscellaneous));
            }
        } else if (SubDialog == MODIFY_GROUP_ARTICLES
                || SubDialog == MODIFY_LOST_GROUP) {
            // NIC,OCA,SER/ FIELDS TO MODIFY => TYP,-HS,BRA,MOD,DOT,OCA,OAN,MIS
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            msg.append(GetVal("NIC:", "NIC/", NCICEntryNumber));
            msg.append(GetVal("SER:", "SER/", SerialNumber));
            msg.append(GetVal("OCA:", "OCA/", OCA));
            msg.append(GetTypeValue("TYP/"));
            msg.append(GetVal("OCA:2", "OCA/", OCA2));
            msg.append(GetVal("BRA:", "BRA/", BrandName));
            msg.append(GetVal("MOD:", "MOD/", Model));
            // Group modifies send a new OAN only without NCIC2000, the same case in which
            // AddControls places OAN2.
            if (!NCIC2000)
                msg.append(GetVal("OAN:2", "OAN/", OAN2));
            msg.append(GetDATE("-DOT:", "DOT/", DateOfTheftyyyy, "",
                    DateOfTheftmm, DateOfTheftdd));
            if (NCIC2000) {
                msg.append(GetVal("LKI:", "LKI/", LKI));
                msg.append(GetVal("LKA:", "LKA/", LKA));
                msg.append(GetVal("MIS:", "MIS/", MIS));
                msg.append(GetVal("NOA:", "NOA/", NOA));
                msg.append(GetVal("LOT:", "LOT/", LOT));
                msg.append(GetVal("HMC:", "HMC/", HMC));
                msg.append(GetVal("PLI:", "PLI/", PLI));
                msg.append(GetVal("UNN:", "UNN/", UNN));
                msg = RemovePeriodsForNCIC(msg);
                msg.append(GetValReq("OPR:", ".OPR/", Operator));
            } else
                msg.append(GetVal("MIS:", "MIS/", Miscellaneous));
        } else if (SubDialog == ENTER_GROUP_ARTICLES
                || SubDialog == ENTER_LOST_GROUP) // Enter group articles
        {
            // Positional layout: every value is appended with an empty prefix, so the order of
            // these calls is the field order of the message.
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            msg.append(GetTypeValue(""));
            msg.append(GetValReq("SER:", "", SerialNumber));
            msg.append(GetValReq("BRA:", "", BrandName));
            msg.append(GetValReq("MOD:", "", Model));
            // positional, but less required...
            if (NCIC2000)
                msg.append(".");
            else
                msg.append(GetValReq("OAN:", "", OAN));
            // With NCIC2000 the OAN position above holds only a bare '.', so the values from the
            // theft date onward keep their positions.
            msg
                    .append(GetDATEReq("DOT:", "", DateOfTheftyyyy, "",
                            DateOfTheftmm, DateOfTheftdd));
            msg.append(GetValReq("OCA:", "", OCA));
            if (NCIC2000) {
                msg.append(GetValReq("LKI:", "", LKI));
                msg.append(GetValReq("LKA:", "", LKA));
                msg.append(GetValReq("MIS:", "", MIS));
                msg.append(GetValReq("NOA:", "", NOA));
                msg.append(GetValReq("LOT:", "", LOT));
                msg.append(GetValReq("HMC:", "", HMC));
                msg.append(GetValReq("PLI:", "", PLI));
                msg.append(GetValReq("UNN:", "", UNN));
                msg = RemovePeriodsForNCIC(msg);
                msg.append(GetValReq("OPR:", ".OPR/", Operator));
            } else {
                msg.append(GetVal("MIS:", "", Miscellaneous));
            }
        } else if (SubDialog == QUERY_MULTIPLE) // one query per filled-in article
        {
            // Each of the four slots becomes its own message when any of its five fields is
            // filled; empty slots are skipped, and if all are empty the result is an empty string.
            for (int i = 0; i < 4; i++) {
                if (!MAType[i].IsEmpty() || !MSerialNum[i].IsEmpty()
                        || !MCNTYP[i].IsEmpty() || !MCNRSN[i].IsEmpty()
                        || !MCNPPS[i].IsEmpty()) {
                    // tempMsg is reused across slots, so it is cleared before each one.
                    tempMsg.setLength(0);
                    tempMsg.append(GetVal("ORI:", SDHeader[SubDialog], Ori));
                    // The slot's own type field is passed, so GetTypeValue uses that slot's
                    // checkbox, with '.' as end text.
                    tempMsg.append(GetTypeValue("TYP/", MAType[i], "."));
                    tempMsg.append(GetVal("SER:" + (i + 1), "SER/",
                            MSerialNum[i]));
                    tempMsg.append(GetVal("CNTYP:" + (i + 1), "CNTYP/",
                            MCNTYP[i]));
                    tempMsg.append(GetVal("CNRSN:" + (i + 1), "CNRSN/",
                            MCNRSN[i]));
                    tempMsg.append(GetVal("CNPPS:" + (i + 1), "CNPPS/",
                            MCNPPS[i]));
                    tempMsg.append(GetVal("OPR:", "OPR/", Operator));
                    tempMsg.append(GetVal2("FOR:", "FOR/", Requester, "/",
                            Agency));
                    // separator between queries
                    if (msg.length() > 0)
                        msg.append('\u009A');
                    msg.append(tempMsg);
                }
            }
        } else if (SubDialog == QUERY_ARTICLE) {
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            if (!Type.IsEmpty())
                msg.append(GetTypeValue("TYP/"));
            // Serial and OAN share one SER/ prefix. With both filled, the serial is followed by
            // ',' and then the OAN; a serial alone is closed with '.', and an OAN alone follows
            // SER/ directly.
            if ((!OAN.IsEmpty()) || (!SerialNumber.IsEmpty()))
                msg.append("SER/");
            if (!SerialNumber.IsEmpty()) {
                msg.append(GetVal("SER:", "", SerialNumber, ""));

                if (!OAN.IsEmpty())
                    msg.append(",");
                else
                    msg.append(".");
            }
            if (!OAN.IsEmpty())
                msg.append(GetVal("OAN:", "", OAN));

            msg.append(GetVal("NIC:", "NIC/", NCICEntryNumber));
            if (NCIC2000) {
                msg.append(GetVal("IND:", "IND/", IND));
                msg.append(GetVal("RSH:", "RSH/", RSH));
            }
            // OPR and the requester/agency pair under FOR close the single query.
            msg.append(GetValReq("OPR:", "OPR/", Operator));
            msg.append(GetVal2Req("FOR:", "FOR/", Requester, "/", Agency));

        } else if (SubDialog == ENTER_ARTICLE || SubDialog == ENTER_LOST)
        // => TYP,SER,BRA,MOD,OAN,DOT,OCA,MIS
        {
            // Positional like the group entry, except that OAN always carries its own value here,
            // with the theft date and OCA following in fixed order.
            msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
            msg.append(GetTypeValue(""));
            msg.append(GetValReq("SER:", "", SerialNumber));
            msg.append(GetValReq("BRA:", "", BrandName));
            msg.append(GetValReq("MOD:", "", Model));
            msg.append(GetValReq("OAN:", "", OAN));

            msg
                    .append(GetDATEReq("DOT:", "", DateOfTheftyyyy, "",
                            DateOfTheftmm, DateOfTheftdd));
            msg.append(GetValReq("OCA:", "", OCA));
            if (NCIC2000) {

                msg.append(GetValReq("LKI:", "", LKI));
                msg.append(GetValReq("LKA:", "", LKA));
                msg.append(GetValReq("MIS:", "", MIS));
                msg.append(GetValReq("NOA:", "", NOA));
                msg.append(GetValReq("LOT:", "", LOT));
                msg.append(GetValReq("HMC:", "", HMC));
                msg.append(GetValReq("PLI:", "", PLI));
                msg.append(GetValReq("UNN:", "", UNN));
                msg = RemovePeriodsForNCIC(msg);
                msg.append(GetValReq("OPR:", ".OPR/", Operator));
            } else {
                msg.append(GetVal("MIS:", "", Miscellaneous));
            }
        }

        return msg.toString();
    }

    /**
     * Menu text and titles both come from LNformTitles under the CLASS key.
     */
    public static String GetMenuName() {
        return LNformTitles.GetMenuName(CLASS);
    }

    public static String[] GetTitles() {
        return LNformTitles.GetTitles(CLASS);
    }

    /**
     * Shorthand for the single Type field, with '.' as end text.
     */
    protected String GetTypeValue(String fieldCode) {
        return GetTypeValue(fieldCode, Type, ".");
    }

    /**
     * Builds the TYP value from any type field. The homeland security checkbox is the one that
     * belongs to the given field, so a multiple-article slot uses its own checkbox. The returned
     * text comes from the last GetValReq call, made after any rewrite, so it reflects the field as
     * changed.
     */
    protected String GetTypeValue(String fieldCode, LNTEXTPOP tempTypeField,
            String endValue) {
        String tempType = GetValReq("TYP:", fieldCode, tempTypeField);
        // A Type field matches no slot, so the single checkbox stays in effect; this loop needs
        // MAType to be non-null even in single forms.
        SCCHECKBOX hsBox = ArticleIsHomelandSecurity;
        for (int i = 0; i < MAType.length; i++) {
            if (tempTypeField == MAType[i]) {
                hsBox = MAArticleIsHomelandSecurity[i];
            }
        }

        // homeland security articles get a type code starting with Z
        if (hsBox.getState()
                && !tempTypeField.GetValue().isEmpty()) {
            // Only the first character is replaced, so "K123" becomes "Z123" and a value already
            // starting with Z stays the same. The new value is stored back into the field, and
            // nothing here restores the old first letter when the box is cleared.
            tempType = "Z" + tempTypeField.GetValue().substring(1);
            tempTypeField.SetValue(tempType);
        }
        tempType = GetValReq("TYP:", fieldCode, tempTypeField, endValue);
        return tempType;
    }

    /**
     * Left empty, so this form fills no fields in advance.
     */
    @Override
    protected void PreloadFields() {

    }

    /**
     * Entry point for every index. LA and LLA are sent to LNLOCATE as menu items 8 and 9, and that
     * dialog's window is returned. Any other index builds this form, calls Display and returns it.
     */
    public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin,
            FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {
        // preprocess subdialog
        int SubDialog = subDialog;
        int otherMenu = -1;

        // located articles are handled by the locate dialog
        if (SubDialog == LA) {
            otherMenu = 8;
        } else if (SubDialog == LLA) {
            otherMenu = 9;
        }
        WINMGR dlg;
        if (otherMenu != -1) {
            Integer theItem = new Integer(otherMenu);
            dlg = LNLOCATE.ShowDialog(config, leinwin, helper, title, theItem,
                    mc);
        } else {
            dlg = new LNARTICL(config, leinwin, helper, title, SubDialog, mc);
            dlg.Display();
        }

        return dlg;
    }

    /**
     * Options are offered only for the two query forms, and only when Helper.UseNewTPDialog() is
     * true.
     */
    @Override
    protected boolean ShowTalonPointOptions() {
        if (Helper.UseNewTPDialog() && (SubDialog == QUERY_ARTICLE || SubDialog == QUERY_MULTIPLE)) {
            return true;
        }
        return false;
    }


}
