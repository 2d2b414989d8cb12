/*
 * Builds a form dialog in two variants, chosen by the sub-dialog index: 0 queries a permit by
 * number, name, race, sex, birth date and purpose fields, and 1 changes a permit's
 * verbal-notification flag. AddControls and FillLists use the index to pick which controls are
 * laid out and filled. GenerateString reads the same controls back into one string of "tag:value"
 * segments, led by that variant's header code. The constructor is private, so ShowDialog is the
 * only way to create and show it.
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

/**
 * Dialog to query a concealed pistol license permit or modify its
 * notification flag.<BR>
 * <BR>
 * Use the ShowDialog method to create and display the dialog.
 */
public class LNCONCEALED extends COMLEIN {
    private static final String CLASS = "LNCONCEALED";

    /**
     * Sub-dialog indexes, used directly as positions in SDHeader, StandardFields and REQUIRED, so
     * those arrays must stay in this order.
     */
    public static final int QUERY_PERMIT = 0;
    public static final int MODIFY_NOTIFY_FLAG = 1;

    /**
     * Header code per variant, passed with a trailing space together with the ORI value when the
     * message is built.
     */
    private static final String[] SDHeader = new String[]{"QCCW", "MCCW"};
    /**
     * Per-variant value given to LoadStandardControls; only positions 0 and 1 are ever read.
     */
    private static final int[] StandardFields = new int[]{15, 9, 9};
    //                                 0         1           
    private static final String[] REQUIRED = new String[]{
        "ORI:1,",
        "ORI:1,96:1,16:1,69:1,88:1,-88:1,"};

    private int SubDialogID;
    private TEXTFIELD FirstName;
    private TEXTFIELD LastName;
    private TEXTFIELD MiddleName;
    private TEXTFIELD Suffix;
    private TEXTFIELD CNDRemarks;
    private TEXTFIELD CPLReason;
    private TEXTFIELD DateWantedmm;
    private TEXTFIELD DateWanteddd;
    private TEXTFIELD DateWantedccyy;
    private TEXTFIELD PermitNumber;
    private LNCOMBO CPLPurpose; // 262
    private LNCOMBO Race;
    private LNCOMBO Sex;
    private LNCOMBO CND;
    private LNCOMBO PPO; // 69
    private SCCHECKBOX CPLAttest; // 263
    protected JDatePickerImpl DateWantedPicker;


    /**
     * Reached only through ShowDialog.
     */
    private LNCONCEALED(CONFIG config, WINMGR leinwin, FORMHELPER helper, String Title, int SubDialog, MCLANG mc) {
        super(config, leinwin, helper, Title, SubDialog, mc);
    }

    @Override
    protected void CreateControls() {
        FirstName = CreateLeinText(10,20);
        LastName = CreateLeinText(10,20);
        MiddleName = CreateLeinText(10,20);
        Suffix = CreateLeinText(3,3);
        CNDRemarks = CreateLeinText(50,500);
        CPLReason = CreateLeinText(20,50);
        DateWantedmm = CreateLeinText(2,2);
        DateWanteddd = CreateLeinText(2,2);
        DateWantedccyy = CreateLeinText(4,4);
        PermitNumber = CreateLeinText(8,8);
        DateWantedPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp, true,false),new DateLabelFormatter(),false,DateWantedmm,DateWantedmm,DateWanteddd,DateWantedccyy, ShowDatePicker, MC);
        CND = CreateLeinCombo(1,1);
        PPO = CreateLeinCombo(69);
        Race = CreateLeinCombo(1,1);
        Sex = CreateLeinCombo(1,1);
        CPLPurpose = CreateLeinCombo(1,1);
        CPLAttest = new SCCHECKBOX("", false, "CPL Attest");
    }
    
    @Override
    protected void PreloadFields() {
    }

    @Override
    protected void AddControls() {
        // Each of AddControls, FillLists and GenerateString rereads the index itself rather than
        // relying on another method having set SubDialogID first.
        SubDialogID = GetSubDialog();
        // Picks the required-field spec for this variant; for example, index 1 requires ORI plus
        // tags 96, 16, 69, 88 and -88.
        CurrentRequiredFields = REQUIRED[SubDialogID];
        LoadStandardControls(SDHeader[SubDialogID], StandardFields[SubDialogID]);
        CONTAINER Top = GetTop();
        CONTAINER PermitCol = Top.AddContainer();
        Top.NextLine();
        CONTAINER NameCol = Top.AddContainer();
        Top.NextLine();
        StartColumn(PermitCol);
        AddLeinControlLine(PermitCol, "Permit Number:", "96:", PermitNumber);
        // The notification combo appears only in the modify variant, matching the tag 69 it must
        // supply.
        if (SubDialogID == MODIFY_NOTIFY_FLAG) {
            AddLeinControlLine(PermitCol, "Verbal Notification Given:", "69:", PPO);
        }
        PermitCol.Format(2048);
        PermitCol.NextLine(5);
        // A separator line in the main foreground colour, with a 5-unit gap above and below.
        PermitCol.AddLine().setBackground(MainFGColor);
        PermitCol.NextLine(5);
        PermitCol.Format(4096);
        EndColumn(PermitCol);

        // The name block exists only in the query variant; in the modify variant NameCol is still
        // closed but stays empty.
        if (SubDialogID == QUERY_PERMIT) {
            NameCol.NextLine(10);
            AddLeinName(NameCol, LastName, FirstName, MiddleName, Suffix);
            AddLeinControl(NameCol, "Race:", "2:", Race);
            AppendControl(NameCol, "Sex:", "-2:", Sex);
            NameCol.NextLine();
            AddDate(NameCol, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7d:", DateOfBirthdd, "(dd)", "-7c:", DateOfBirthccyy, "(ccyy)", DateOfBirthPicker);
            AddLeinControl(NameCol, "CPL Purpose:", "262:", CPLPurpose);
            AppendControl(NameCol, "", "263:", CPLAttest);
            AppendControl(NameCol, "CPL Reason:", "264:", CPLReason);
            NameCol.NextLine();
        }
        EndColumn(NameCol);
        // Applied after every control has been added, so all tagged controls exist when the spec
        // is set.
        SetRequiredFields(REQUIRED[SubDialogID]);
    }
    
    @Override
    protected void FillLists() {
        SubDialogID = GetSubDialog();
        // Only the lists of controls shown in this variant are loaded; PPO stays empty during a
        // query, and purpose, sex and race stay empty during a modify.
        if (SubDialogID == MODIFY_NOTIFY_FLAG) {
            LoadYN1(PPO);
        } else {
            LoadChoiceControl("cpl262.txt", CPLPurpose,false);
            LoadSex(Sex);
            LoadRace(Race);
        }
    }

    @Override
    protected String GenerateString() {
        String temp="";
        StringBuffer msg = new StringBuffer();
        SubDialogID = GetSubDialog();
        // ORI and operator are required in both variants, while the permit number is optional
        // here.
        msg.append(GetValReq("ORI:",SDHeader[SubDialogID]+" ",Ori));
        msg.append(GetValReq("55:",Operator));
        msg.append(GetVal("96:", PermitNumber));
        if (SubDialogID == MODIFY_NOTIFY_FLAG) {
            msg.append(GetValReq("69:", PPO));
        }
        if (SubDialogID == QUERY_PERMIT) {
            msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
            // Race, sex and birth date go into the message only when a last name is given, so a
            // query by permit number alone leaves them out.
            if (!LastName.IsEmpty()) {
                msg.append(GetVal2("2:", Race, " " , Sex));
                msg.append(GetDATE("7:", DateOfBirthccyy, "", DateOfBirthmm, DateOfBirthdd));
            }
            msg.append(GetVal("262:",CPLPurpose));
            // The checkbox is written under tag 263, with "Y." supplied to GetCheckbox as the
            // value text.
            msg.append(GetCheckbox("263:", "263:",CPLAttest,"Y."));
            msg.append(GetVal("264:",CPLReason));
            // Requester and agency are required only for the query variant.
            msg.append(GetVal2Req("56:", Requester, "/", Agency));
        }
        return (msg.toString());
    }

    public static String GetMenuName() {
        return(LNformTitles.GetMenuName(CLASS));
    }
    
    public static String[] GetTitles() {
        return(LNformTitles.GetTitles(CLASS));
    }

    /**
     * The Integer subDialog is unboxed for the constructor, so null throws NullPointerException;
     * the dialog is returned after Display.
     */
    public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc){
        LNCONCEALED dlg = new LNCONCEALED(config, leinwin, helper, title, subDialog, mc);
        dlg.Display();
        return(dlg);
    }
}
