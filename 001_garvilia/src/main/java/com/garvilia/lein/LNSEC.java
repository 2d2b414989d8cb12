/*
 * Builds a form for querying, entering, modifying and clearing security records, with one layout
 * per sub-dialog index. The index picks a header and a standard-field value from two parallel
 * arrays. CreateControls makes the text fields, combo and date pickers. AddControls lays them out
 * and sets the required fields for that index, and FillLists loads the combo choices.
 * GenerateString walks the same index branches to build a message of tagged values, and the
 * NCIC2000 flag adds extra fields both on screen and in the message.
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

public class LNSEC extends COMLEIN
{
  private static final String CLASS = "LNSEC";
  /**
   * These values index SDHeader and StandardFields directly, so they must stay the contiguous
   * range 0 to 7, in the same order as both arrays.
   */
  public static final int QUERY_SECURITY = 0;
  public static final int LS = 1;
  public static final int ENTER_SECURITY = 2;
  public static final int ENTER_GROUP_SECURITIES = 3;
  public static final int MODIFY_SECURITY = 4;
  public static final int MODIFY_GROUP_SECURITIES = 5;
  public static final int CLEAR_SECURITY = 6;
  public static final int CLEAR_GROUP_SECURITIES = 7;
  /**
   * Index LS holds an empty header, because ShowDialog sends that index to LNLOCATE and never
   * builds this form for it.
   */
  private static final String[] SDHeader = { "NCIC.QS", "", 

    "NCIC.ES", "NCIC.ESS", "NCIC.MS", "NCIC.MSS", "NCIC.CS", "NCIC.CSS" };

  /**
   * Parallel to SDHeader: LoadStandardControls receives the entry at the same sub-dialog index as
   * the header.
   */
  private static final int[] StandardFields = { 15, 15, 9, 9, 9, 9, 9, 9 };

    /**
     * Each date is entered as separate month, day and four-digit year fields, and a picker edits
     * those same fields.
     */
    private TEXTFIELD DateOfRecoverymm;
    private TEXTFIELD DateOfRecoverydd;
    private TEXTFIELD DateOfRecoveryyyyy;
    private TEXTFIELD DateOfTheftmm;
    private TEXTFIELD DateOfTheftdd;
    private TEXTFIELD DateOfTheftyyyy;
    private TEXTFIELD Denomination;
    private TEXTFIELD Issuer;
    private TEXTFIELD Misc;
    private TEXTFIELD NCICEntryNum;
    private TEXTFIELD OCA;
    /**
     * OCA2 and SerialNum2 hold the replacement values on the NCIC2000 modify form, under the OCA:2
     * and SER:2 layout tags.
     */
    private TEXTFIELD OCA2;
    private TEXTFIELD Owner;
    private TEXTFIELD SecurityDate;
    private TEXTFIELD SerialNum;
    private TEXTFIELD SerialNum2;
    private TEXTFIELD SSN;
    private LNCOMBO Type;
    protected JDatePickerImpl DateOfTheftPicker;
    protected JDatePickerImpl DateOfRecoveryPicker;

  private LNSEC(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int subDialog, MCLANG mc) {
    super(config, leinwin, helper, title, subDialog, mc);

      // Only the query form registers "Property" with SetSupportedTPQuery, which matches
      // ShowTalonPointOptions returning true only for this index.
      if (SubDialog == QUERY_SECURITY){
      SetSupportedTPQuery("Property");
    }
  }

  protected void AddControls() {
    // The sub-dialog index picks the header and standard-field value, for example "NCIC.ES" and 9
    // for ENTER_SECURITY.
    LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);

    CONTAINER Top = GetTop();
    if ((SubDialog == ENTER_SECURITY) || (SubDialog == ENTER_GROUP_SECURITIES)) {
      CONTAINER LeftCol = Top.AddContainer();
      Top.Indent(10);
      Top.AddContainer();
      StartColumn(LeftCol);
      AddLeinControlLine(LeftCol, "Type:", "TYP:", Type);
      AddLeinControlLine(LeftCol, "Denomination:", "DEN:", Denomination);
      AddLeinControlLine(LeftCol, "Owner:", "OWN:", Owner);
      AddLeinControlLine(LeftCol, "Security Date:", "SDT:", SecurityDate);
      AddLeinControlLine(LeftCol, "OCA:", "OCA:", OCA);
      // The group form relabels the serial field as a range but keeps the same SER: tag and field.
      if (SubDialog == ENTER_SECURITY)
        AddLeinControlLine(LeftCol, "Serial Number:", "SER:", SerialNum);
      else {
        AddLeinControlLine(LeftCol, "Serial # Range:", "SER:", SerialNum);
      }
      AddLeinControlLine(LeftCol, "Issuer:", "ISS:", Issuer);
      AddLeinControlLine(LeftCol, "SSN:", "SOC:", SSN);
      AddDate(LeftCol, "Date of Theft:", "DOT:", DateOfTheftmm, "(mm)", "-DOT:d1", 
        DateOfTheftdd, "(dd)", "-DOT:y1", DateOfTheftyyyy, "(ccyy)", DateOfTheftPicker);

      EndColumn(LeftCol);
      // With NCIC2000, MIS comes from the inherited MIS field together with the linkage, notify
      // and ransom fields; otherwise the local Misc field is placed under the same MIS: tag.
      if (NCIC2000) {
          AddLeinControlLine(LeftCol, "Linkage Agency Identifier", "LKI:", LKI);
          AddLeinControlLine(LeftCol, "Linkage Case Number", "LKA:", LKA);
          AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", MIS);
          AddLeinControlLine(LeftCol, "Notify Originating Agency", "NOA:", NOA);
          AddLeinControlLine(LeftCol, "Ransom Money Indicator", "RMI:", RMI);
      }
      else
      {
          AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", Misc);
      }

      // Marks TYP, SER, DEN, ISS, OWN, OCA and DOT as required, leaving SOC, SDT and MIS out of
      // the list.
      SetRequiredFields("TYP:1,SER:1,DEN:1,ISS:1,OWN:1,OCA:1,DOT:1,");
    }

    if (SubDialog == QUERY_SECURITY) {
      CONTAINER LeftCol = Top.AddContainer();
      Top.Indent(10);
      Top.AddContainer();
      StartColumn(LeftCol);
      // NCIC2000 queries first get two guidance labels, each in its own column segment, listing
      // the accepted field combinations.
      if (NCIC2000) {
          EndColumn(LeftCol);
          StartColumn(LeftCol);
          AddLabel(LeftCol, "Choose: TYP, SER, and DEN. (ISS also for non-U.S. Treasury issues/currency.");
          LeftCol.NextLine();
          AddLabel(LeftCol, "OWN only; OWN and TYP; OWN and OCA; OWN and SOC; NIC only; or SOC only.");
          LeftCol.NextLine();
          EndColumn(LeftCol);
          StartColumn(LeftCol);
      }
      AddLeinControlLine(LeftCol, "Type:", "TYP:", Type);
      AddLeinControlLine(LeftCol, "Serial Number:", "SER:", SerialNum);
      AddLeinControlLine(LeftCol, "Denomination:", "DEN:", Denomination);
      AddLeinControlLine(LeftCol, "Issuer:", "ISS:", Issuer);
      AddLeinControlLine(LeftCol, "NCIC Entry Number:", "NIC:", NCICEntryNum);
      AddLeinControlLine(LeftCol, "SSN:", "SOC:", SSN);
      AddLeinControlLine(LeftCol, "Owner:", "OWN:", Owner);
      AddLeinControlLine(LeftCol, "OCA:", "OCA:", OCA);
      if (NCIC2000){
        AddLeinControlLine(LeftCol, "SECURITY DATE:", "SDT:", SDT);
        AddLeinControlLine(LeftCol, "Related Search Hit:", "RSH:", RSH);
      }
      EndColumn(LeftCol);
      // The query form sets no required fields; the allowed combinations appear only in the labels
      // above.
      SetRequiredFields("");
    }

    if ((SubDialog == CLEAR_SECURITY) || (SubDialog == CLEAR_GROUP_SECURITIES)) {
      CONTAINER LeftCol = Top.AddContainer();
      Top.Indent(10);
      Top.AddContainer();
      StartColumn(LeftCol);
      AddLeinControlLine(LeftCol, "OCA:", "OCA:", OCA);
      AddLeinControlLine(LeftCol, "NCIC Entry Number:", "NIC:", NCICEntryNum);
      AddLeinControlLine(LeftCol, "Serial Number:", "SER:", SerialNum);
      AddLabel(LeftCol, "Alternative To SER:  NIC");
      LeftCol.NextLine();
      // The recovery date is laid out under the DOT: tag, the same tag the theft date uses on the
      // enter and modify forms.
      AddDate(LeftCol, "Date of Recovery:", "DOT:", DateOfRecoverymm, "(mm)", "-DOT:d1", DateOfRecoverydd,
              "(dd)", "-DOT:y1", DateOfRecoveryyyyy, "(ccyy)", DateOfRecoveryPicker);
      if (NCIC2000) {
          AddLeinControlLine(LeftCol, "Recovering Agency ORI:", "RRI:", RRI);
          AddLeinControlLine(LeftCol, "Recovering Agency Case #:", "RCA:", RCA);
          // The removal reason, counts and recovered values appear only on the single-security
          // clear form, never on the group form.
          if (SubDialog == CLEAR_SECURITY) {
              AddLeinControlLine(LeftCol, "Reason for Property Record Removal:", "RPP:", RPP);
              AddLeinControlLine(LeftCol, "# of Persons Apprehended:", "NPA:", NPA);
              AddLeinControlLine(LeftCol, "# of Missing Persons Found:", "NPF:", NPF);
              AddLeinControlLine(LeftCol, "Value of Recovered Property:", "VNP:", VNP);
              AddLeinControlLine(LeftCol, "Value of Other Recovered Property:", "VOR:", VOR);
              AddLeinControlLine(LeftCol, "Value of Recovered Contraband:", "VRC:", VRC);
          }
      }
      EndColumn(LeftCol);
      // OCA and the recovery date are required, while NIC and SER are given as options, matching
      // the "Alternative To SER: NIC" label.
      SetRequiredFields("OCA:1,DOT:1,");
      SetRequiredFieldsOptions("NIC:1,SER:1");

    }

    if ((SubDialog == MODIFY_SECURITY) || (SubDialog == MODIFY_GROUP_SECURITIES)) {
      CONTAINER LeftCol = Top.AddContainer();
      Top.Indent(10);
      Top.AddContainer();
      StartColumn(LeftCol);
      // AddLeinControl and AppendControl place NIC and SER on one line, and NextLine then closes
      // that line.
      AddLeinControl(LeftCol, "NCIC Entry Number:", "NIC:", NCICEntryNum);
      AppendControl(LeftCol, "or Serial Number:", "SER:", SerialNum);
      LeftCol.NextLine();
      AddLeinControlLine(LeftCol, "OCA:", "OCA:", OCA);
      EndColumn(LeftCol);

      StartColumn(LeftCol);
      AddLabel(LeftCol, "____________ FIELDS TO MODIFY ___________");
      LeftCol.NextLine();
      EndColumn(LeftCol);
      StartColumn(LeftCol);

      if (NCIC2000)
      {
          if (SubDialog == MODIFY_SECURITY) {
              // The ":2" suffix keeps the replacement serial and OCA apart from the identifying
              // SER: and OCA: controls above.
              AddLeinControlLine(LeftCol, "Serial Number:", "SER:2", SerialNum2);
          }
          AddLeinControlLine(LeftCol, "OCA:", "OCA:2", OCA2);
      }
      AddLeinControlLine(LeftCol, "Type:", "TYP:", Type);
      AddLeinControlLine(LeftCol, "Denomination:", "DEN:", Denomination);
     AddLeinControlLine(LeftCol, "Owner:", "OWN:", Owner);
      AddLeinControlLine(LeftCol, "Security Date:", "SDT:", SecurityDate);
      AddLeinControlLine(LeftCol, "Issuer:", "ISS:", Issuer);
      AddLeinControlLine(LeftCol, "SSN:", "SOC:", SSN);
      AddDate(LeftCol, "Date of Theft:", "DOT:", DateOfTheftmm, "(mm)", "-DOT:d1", 
        DateOfTheftdd,
        "(dd)", "-DOT:y1", DateOfTheftyyyy, "(ccyy)", DateOfTheftPicker);
      EndColumn(LeftCol);
      if (NCIC2000) {
          AddLeinControlLine(LeftCol, "Name of Validator, ", "VLN:", VLN);
          AddLeinControlLine(LeftCol, "Linkage Agency Identifier", "LKI:", LKI);
          AddLeinControlLine(LeftCol, "Linkage Case Number", "LKA:", LKA);
          AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", MIS);
          AddLeinControlLine(LeftCol, "Notify Originating Agency", "NOA:", NOA);
          AddLeinControlLine(LeftCol, "Ransom Money Indicator", "RMI:", RMI);
      }
      else
      {
          AddLeinControlLine(LeftCol, "Miscellaneous:", "MIS:", Misc);
      }

      SetRequiredFields("OCA:1,");
      // Only NCIC2000 sets the NIC/SER options, so otherwise OCA is the sole required field.
      if (NCIC2000)
          SetRequiredFieldsOptions("NIC:1,SER:1");
    }
  }

  protected void CreateControls()
  {
    DateOfRecoverymm = CreateLeinText(2,2);
    DateOfRecoverydd = CreateLeinText(2,2);
    DateOfRecoveryyyyy = CreateLeinText(4,4);
    DateOfTheftmm = CreateLeinText(2, 2);
    DateOfTheftdd = CreateLeinText(2,2);
    DateOfTheftyyyy = CreateLeinText(4,4);
    Denomination = CreateLeinText(10, 9);
    Issuer = CreateLeinText(10, 15);
    Misc = CreateLeinText(30, 30);
    NCICEntryNum = CreateLeinText(10, 200);
    OCA = CreateLeinText(20, 20);
    OCA2 = CreateLeinText(20, 20);
    Owner = CreateLeinText(10, 20);
    SecurityDate = CreateLeinText(10, 9);
    SerialNum = CreateLeinText(20, 40);
    SerialNum2 = CreateLeinText(20, 40);
    SSN = CreateLeinText(10, 9);

    // Each picker is built over its own split-date model and gets the split text fields AddDate
    // lays out for the same date.
    DateOfTheftPicker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(),
            false, DateOfTheftmm, DateOfTheftmm, DateOfTheftdd, DateOfTheftyyyy, ShowDatePicker, MC);
    DateOfRecoveryPicker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(),
            false, DateOfRecoverymm, DateOfRecoverymm, DateOfRecoverydd, DateOfRecoveryyyyy, ShowDatePicker, MC);

    // The Type combo is filled from securitiestype.txt in FillLists.
    Type = CreateLeinCombo(2, 2);

  }
  protected void FillLists() {
      //If the type is recovered this list is not needed
      if (SubDialog != CLEAR_SECURITY && SubDialog != CLEAR_GROUP_SECURITIES){
          LoadChoiceControl("securitiestype.txt", Type);
      }
      if (SubDialog == CLEAR_SECURITY){
        // RPP is loaded for the single-security clear form whatever the NCIC2000 setting, even
        // though it is laid out only under NCIC2000.
        LoadChoiceControl("rpp.txt", RPP, false);
      }
  }
  /**
   * No field gets a preset value for any sub-dialog.
   */
  protected void PreloadFields() {
  }

  /**
   * Builds the message by appending one piece per field in a fixed order for each sub-dialog.
   * Enter and clear pass an empty second argument to most fields, while query and modify pass
   * "TAG/" strings.
   */
  protected String GenerateString() {
    String temp = "";
    StringBuffer msg = new StringBuffer();

    

    // The ORI piece gets the header plus a dot, for example "NCIC.MS." when SubDialog is
    // MODIFY_SECURITY (4).
    msg.append(GetValReq("ORI:", new StringBuilder(String.valueOf(SDHeader[SubDialog])).append(".").toString(), Ori));

    if ((SubDialog == ENTER_SECURITY) || (SubDialog == ENTER_GROUP_SECURITIES)) {
      msg.append(GetValReq("TYP:", "", Type));
      msg.append(GetValReq("SER:", "", SerialNum));
      msg.append(GetValReq("DEN:", "", Denomination));
      msg.append(GetValReq("ISS:", "", Issuer));
      msg.append(GetValReq("OWN:", "", Owner));
      msg.append(GetValReq("SOC:", "", SSN));
      msg.append(GetValReq("SDT:", "", SecurityDate));
      // The theft date is passed as year, an empty string, month and day, and required on entry,
      // while modify uses the non-required GetDATE.
      msg.append(GetDATEReq("DOT:", "", 
        DateOfTheftyyyy, "", 
        DateOfTheftmm, 
        DateOfTheftdd));
      msg.append(GetValReq("OCA:", "", OCA));
      if (NCIC2000) {
          msg.append(GetValReq("LKI:", "", LKI));
          msg.append(GetValReq("LKA:", "", LKA));
          msg.append(GetValReq("MIS:", "", MIS));
          msg.append(GetValReq("NOA:", "", NOA));
          msg.append(GetValReq("RMI:", "", RMI));
      }
      else
      {
          msg.append(GetValReq("MIS:", "", Misc));
      }
    }

    if (SubDialog == QUERY_SECURITY) {
      msg.append(GetVal("TYP:", "TYP/", Type));
      // SER and OWN are mutually exclusive here. With serial "A1" and owner "SMITH" both typed,
      // only SER is appended, and OWN is sent only when the serial is empty.
      if (SerialNum.getText().length() > 0) {
        msg.append(GetVal("SER:", "SER/", SerialNum));
      }
      else{
        msg.append(GetVal("OWN:", "OWN/", Owner));
      }
      msg.append(GetVal("DEN:", "DEN/", Denomination));
      msg.append(GetVal("ISS:", "ISS/", Issuer));
      msg.append(GetVal("NIC:", "NIC/", NCICEntryNum));
      msg.append(GetVal("OCA:", "OCA/", OCA));
      msg.append(GetVal("SOC:", "SOC/", SSN));
      if (NCIC2000){
        msg.append(GetVal("SDT:", "SDT/", SDT));
        msg.append(GetVal("RSH:", "RSH/", RSH));
      }
      // Operator is always required on a query, and FOR joins Requester and Agency with "/".
      msg.append(GetValReq("OPR:", "OPR/", Operator));
      msg.append(GetVal2Req("FOR:", "FOR/", Requester, "/", Agency));
    }

    if ((SubDialog == MODIFY_SECURITY) || (SubDialog == MODIFY_GROUP_SECURITIES)) {
      msg.append(GetVal("NIC:", "NIC/", NCICEntryNum));
      msg.append(GetVal("SER:", "SER/", SerialNum));
      msg.append(GetVal("OCA:", "OCA/", OCA));
      msg.append(GetVal("TYP:", "TYP/", Type));
      // Under NCIC2000 the replacement OCA is appended after TYP under the same OCA: tag as the
      // identifying one; the replacement SER is added only for single-security modify.
      if (NCIC2000)
      {
          msg.append(GetVal("OCA:", "OCA/", OCA2));
          if (SubDialog == MODIFY_SECURITY)
              msg.append(GetVal("SER:", "SER/", SerialNum2));
      }
      msg.append(GetVal("DEN:", "DEN/", Denomination));
      msg.append(GetVal("ISS:", "ISS/", Issuer));
      msg.append(GetVal("OWN:", "OWN/", Owner));
      msg.append(GetVal("SOC:", "SOC/", SSN));
      msg.append(GetVal("SDT:", "SDT/", SecurityDate));
      msg.append(GetDATE("DOT:", "DOT/", DateOfTheftyyyy, "", 
        DateOfTheftmm, DateOfTheftdd));
      if (NCIC2000) {
          msg.append(GetVal("VLN:", "VLN/", VLN));
          msg.append(GetVal("LKI:", "LKI/", LKI));
          msg.append(GetVal("LKA:", "LKA/", LKA));
          msg.append(GetVal("MIS:", "MIS/", MIS));
          msg.append(GetVal("NOA:", "NOA/", NOA));
          msg.append(GetVal("RMI:", "RMI/", RMI));
      }
      else
      {
          msg.append(GetVal("MIS:", "MIS/", Misc));
      }
    }

    if ((SubDialog == CLEAR_SECURITY) || (SubDialog == CLEAR_GROUP_SECURITIES)) {
      msg.append(GetVal("NIC:", "NIC/", NCICEntryNum));
      msg.append(GetVal("SER:", "SER/", SerialNum));
      msg.append(GetValReq("OCA:", "OCA/", OCA));
      // The recovery date goes out under DOT: as a required date, in the same year, month, day
      // order as the theft date.
      msg.append(GetDATEReq("DOT:", "", 
        DateOfRecoveryyyyy, "", 
        DateOfRecoverymm, 
        DateOfRecoverydd));


      if (NCIC2000) {
          msg.append(GetValReq("RRI:", "", RRI));
          msg.append(GetValReq("RCA:", "", RCA));
          // These removal fields are required only on the single-security clear form, matching the
          // layout.
          if (SubDialog == CLEAR_SECURITY) {
              msg.append(GetValReq("RPP:", "", RPP));
              msg.append(GetValReq("NPA:", "", NPA));
              msg.append(GetValReq("NPF:", "", NPF));
              msg.append(GetValReq("VNP:", "", VNP));
              msg.append(GetValReq("VOR:", "", VOR));
              msg.append(GetValReq("VRC:", "", VRC));
          }
      }

    }

    // The sub-dialog branches are mutually exclusive, so the message holds the ORI piece plus
    // exactly one branch's fields.
    return msg.toString();
  }

  public static String GetMenuName()
  {
    // Menu name and titles are both looked up under the class key "LNSEC".
    return LNformTitles.GetMenuName("LNSEC");
  }

  public static String[] GetTitles() {
    return LNformTitles.GetTitles("LNSEC");
  }

  /**
   * Sub-dialog LS is redirected to LNLOCATE with item 10 and returns that window, while every
   * other index builds and displays this form. Here -1 means no redirect.
   */
  public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc)
  {
    int SubDialog = subDialog.intValue();

    int otherMenu = -1;
    if (SubDialog == LS) {
      otherMenu = 10;
    }

    if (otherMenu != -1) {
      Integer theItem = new Integer(otherMenu);
      WINMGR dlg = LNLOCATE.ShowDialog(config, leinwin, helper, title, theItem, mc);
      return dlg;
    }

    WINMGR dlg = new LNSEC(config, leinwin, helper, title, SubDialog, mc);
    dlg.Display();
    return dlg;
  }

  protected boolean ShowTalonPointOptions()
  {
    // Returns true only when the helper enables the new TP dialog and the form is the query form.
    if ((Helper.UseNewTPDialog()) && (SubDialog == QUERY_SECURITY) ) {
      return true;
    }
    return false;
  }
}
