/*
 * Builds and serializes a court judicial entry form in three variants, EJUD, MJUD and CJUD, with
 * the variant picked by SubDialog. ShowDialog constructs the dialog and displays it.
 * CreateControls builds every control for all three variants. AddControls lays out only the subset
 * the current variant uses and sets its required fields, and FillLists loads the combo choices.
 * GenerateString then writes the variant header, the ORI and that variant's tagged fields into one
 * message string. SubDialog is shared state: it indexes the parallel arrays SDHeader,
 * StandardFields and REQUIRED and selects the branch in every method, so those arrays must stay in
 * the same order as the constants EJUD=0, MJUD=1, CJUD=2.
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

public class LNJUDICIAL extends COMLEIN {
  @SuppressWarnings("unused")
  private static final String CLASS = LNJUDICIAL.class.getSimpleName();

  private static final String[] SUBID = {"EJUD", "MJUD", "CJUD"};
  
  /**
   * These three values are array indexes, so adding a variant means adding an entry at the same
   * position in SDHeader, StandardFields and REQUIRED.
   */
  public static final int EJUD = 0;
  public static final int MJUD = 1;
  public static final int CJUD = 2;

  
  /**
   * Message header for each variant, written first by GenerateString; for example SubDialog MJUD
   * (1) gives "MJUD.".
   */
  private static final String[] SDHeader = 
  { "EJUD.", "MJUD.", "CJUD."  };


  private static final int[] StandardFields = 
  { 1, 1, 1, };
  
  /**
   * Required-field spec for each variant, indexed by SubDialog; each of the three entries
   * currently lists only "ORI:1,".
   */
  private static final String[] REQUIRED = 
  {
    "ORI:1," + 
    "",
    
    "ORI:1," + 
    "",
    
    "ORI:1," + 
    "",
  };

  
@SuppressWarnings("unused")
private SCCHECKBOX CANCEL;
@SuppressWarnings("unused")
private TEXTFIELD CCN[];
@SuppressWarnings("unused")
private TEXTFIELD CSR[];
@SuppressWarnings("unused")
private TEXTFIELD ORF[];
@SuppressWarnings("unused")
private TEXTFIELD CFN;
@SuppressWarnings("unused")
private TEXTFIELD CTDMM, CTDDD, CTDCCYY;
@SuppressWarnings("unused")
private TEXTFIELD CTN;
@SuppressWarnings("unused")
private TEXTFIELD NAAFirst, NAAMiddle, NAALast, NAASuffix;
@SuppressWarnings("unused")
private TEXTFIELD OCA;
@SuppressWarnings("unused")
private TEXTFIELD RSN;
@SuppressWarnings("unused")
private TEXTFIELD SID;
@SuppressWarnings("unused")
private TEXTFIELD TCN;
@SuppressWarnings("unused")
private LNCOMBO JUDORI, CDC[], GOC[];
@SuppressWarnings("unused")
private LNTEXTPOP PACCCode[];

/**
 * Date picker that CreateControls wires to the three separate month, day and year fields of the
 * court transaction date.
 */
protected JDatePickerImpl CTDPicker;

private LNJUDICIAL(CONFIG config, WINMGR leinwin, FORMHELPER Helper, String Title,
    int SubDialog, MCLANG mc) {
  super(config, leinwin, Helper, Title, SubDialog, mc);
}

@Override
protected void AddControls() {
  // CurrentRequiredFields and SetRequiredFields both receive the same REQUIRED entry, so the two
  // stay in step.
  CurrentRequiredFields = REQUIRED[SubDialog];
  this.LoadStandardControls(SDHeader[SubDialog],
      StandardFields[SubDialog]);

  CONTAINER Top = GetTop();
  Top.Format(16);
  CONTAINER LeftCol = Top.AddContainer();
  Top.Indent(10);

  
  StartColumn(LeftCol);
  // The three branches place different subsets of the same controls, so a control shown in one
  // variant still exists, unplaced, in the others.
  if (SubDialog == EJUD) {
    this.AddLeinControl(LeftCol, "Court ORI:", "53:", JUDORI);
    AppendControl(LeftCol, "Court File Number:", "54:", CFN);
    LeftCol.NextLine();
    this.AddLeinName(LeftCol, "Name At Arrest:", "199:", NAALast, NAAFirst,
        NAAMiddle, NAASuffix);
    AddLeinControl(LeftCol, "State ID Number(SID):", "50:", SID);
    AppendControl(LeftCol, "Criminal Tracking Number:", "200:", CTN);
    LeftCol.NextLine();
    AddDate(LeftCol, "Court Transaction Date:", "221:", CTDMM, "(mm)",
        "-221:", CTDDD, "(dd)", "-221:", CTDCCYY, "(ccyy)", CTDPicker);
    this.AddLeinControl(LeftCol, "Transaction Control #(TCN):", "244:", TCN);
    AppendControl(LeftCol, "OCA:", "15:", OCA);
    LeftCol.NextLine();
    
    // Index 0 of each charge array is never filled, so the three charge groups use indexes 1 to 3,
    // and each tag gets the group number appended, e.g. "209:2" for the second group.
    for (int i = 1; i < 4; i++)
    {
      // Each charge group begins with a separator line in MainFGColor, followed by a small gap
      // before its fields.
      LeftCol.Format(2048);
      LeftCol.AddLine().setBackground(MainFGColor);
      LeftCol.NextLine(5);
      LeftCol.Format(4096);
      this.AddLeinControl(LeftCol, "Court Charge Number", "209:" + i, CCN[i]);
      AppendControl(LeftCol, "Ordinance Flag", "222:" + i, ORF[i]);
      AppendControl(LeftCol, "General Offense Code", "216:" + i, GOC[i]);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "PACC Charge Code", "220:" + i, PACCCode[i]);
      AppendControl(LeftCol, "Court Disposition Code", "223:" + i, CDC[i]);
      LeftCol.NextLine();
      AddLeinControlLine(LeftCol, "Court Sentence or Remarks", "224:" + i, CSR[i]);
      LeftCol.NextLine();
    } // end for each 209:
  } // end EJUD
  else if (SubDialog == CJUD) {
    this.AddLeinControl(LeftCol, "Reason Code:", "201:", RSN);
    AppendControl(LeftCol, "", "-26:", CANCEL);
    LeftCol.NextLine();
    this.AddLeinControl(LeftCol, "Transaction Control #(TCN):", "244:", TCN);
    AppendControl(LeftCol, "OCA:", "15:", OCA);
    LeftCol.NextLine();
    this.AddLeinName(LeftCol, "Name At Arrest:", "199:", NAALast, NAAFirst,
        NAAMiddle, NAASuffix);
    this.AddLeinControlLine(LeftCol, "State ID Number(SID):", "50:", SID);
    this.AddLeinControlLine(LeftCol, "Criminal Tracking Number:", "200:", CTN);
    this.AddLeinControlLine(LeftCol, "Court ORI:", "53:", JUDORI);
    this.AddLeinControlLine(LeftCol, "Court Charge Number", "209:1", CCN[1]);
  } // end CJUD
  else if (SubDialog == MJUD) {
    this.AddLeinControl(LeftCol, "Transaction Control #(TCN):", "244:", TCN);
    AppendControl(LeftCol, "OCA:", "15:", OCA);
    LeftCol.NextLine();
    this.AddLeinControlLine(LeftCol, "State ID Number(SID):", "50:", SID);
    this.AddLeinControlLine(LeftCol, "Criminal Tracking Number:", "200:", CTN);
    this.AddLeinControlLine(LeftCol, "Court ORI:", "53:", JUDORI);
    this.AddDate(LeftCol, "Court Transaction Date:", "221:", CTDMM, "(mm)",
        "-221:", CTDDD, "(dd)", "-221:", CTDCCYY, "(ccyy)", CTDPicker);
    this.AddLeinControlLine(LeftCol, "Court File Number:", "54:", CFN);
    this.AddLeinName(LeftCol, "Name At Arrest:", "199:", NAALast, NAAFirst,
        NAAMiddle, NAASuffix);

    this.AddLeinControlLine(LeftCol, "Court Charge Number", "209:", CCN[1]);
    this.AddLeinControlLine(LeftCol, "Ordinance Flag", "222:", ORF[1]);
    this.AddLeinControlLine(LeftCol, "General Offense Code", "216:", GOC[1]);
    this.AddLeinControlLine(LeftCol, "PACC Charge Code", "220:", PACCCode[1]);
    this.AddLeinControlLine(LeftCol, "Court Disposition Code", "223:", CDC[1]);
    this.AddLeinControlLine(LeftCol, "Court Sentence or Remarks", "224:", CSR[1]);
  } // end MJUD
  
  EndColumn(LeftCol);
  SetRequiredFields(REQUIRED[SubDialog]);
}

@Override
@SuppressWarnings("unchecked")
protected void CreateControls() {

  CANCEL = new SCCHECKBOX("", false, "26:YES (Cancel)");

  // The arrays have length 4 so that groups 1 to 3 can be indexed directly; slot 0 stays null, and
  // any loop starting at 0 would hit a NullPointerException.
  CCN   = new TEXTFIELD[4];
  CDC   = new LNCOMBO[4];
  PACCCode   = new LNTEXTPOP[4];
  CSR   = new TEXTFIELD[4];
  GOC   = new LNCOMBO[4];
  ORF   = new TEXTFIELD[4];

  
  for (int i = 1; i < 4; i++)
  {
    CCN[i]     = CreateLeinText(3,3);
    CDC[i]     = CreateLeinCombo(3,3);
    PACCCode[i]   = CreateLeinTextPop(16,16, "pacc220.txt");
    CSR[i]     = CreateLeinText(50,90);
    GOC[i]     = CreateLeinCombo(1,1);
    ORF[i]     = CreateLeinText(1,1);
  }
  
  CFN = CreateLeinText(12,12);
  CTDMM = CreateLeinText(2,2);
  CTDDD = CreateLeinText(2,2);
  CTDCCYY = CreateLeinText(4,4);
  
  CTN = CreateLeinText(12,12);
  NAALast = CreateLeinText(10,28);
  NAAFirst = CreateLeinText(10,28);
  NAAMiddle = CreateLeinText(10,28);
  NAASuffix = CreateLeinText(3,3);
  OCA = CreateLeinText(12,12);
  
  RSN = CreateLeinText(3,3);
  SID = CreateLeinText(8,8);
  TCN = CreateLeinText(13,13);
 
  // The picker gets the three date parts through SplitDateModel, so a date chosen in the picker
  // and one typed into the fields share the same controls.
  CTDPicker = new JDatePickerImpl(
      new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
      new DateLabelFormatter(), false, CTDMM,
      CTDMM, CTDDD, CTDCCYY, ShowDatePicker, MC);

  JUDORI = CreateLeinCombo(10,9);
}

@Override
protected void FillLists() {
  
  // EJUD, MJUD and CJUD all show JUDORI, so each loads the court ORI list into it.
  if (SubDialog == EJUD || SubDialog == MJUD || SubDialog == CJUD) {
    LoadVariableList(CourtORIList, JUDORI);
  }
  
  // CJUD does not show CDC or GOC, so their lists are filled only for EJUD and MJUD.
  if (SubDialog != CJUD) {
    for (int i = 1; i < 4; i++) {
      LoadChoiceControl("cdc.txt", CDC[i]);
      // The empty first entry lets a group have no offense code, which keeps GOC[i].IsEmpty() true
      // for an untouched group in GenerateString.
      GOC[i].Add("");            
      GOC[i].Add("A - Attempt");           
      GOC[i].Add("C - Conspiracy");        
      GOC[i].Add("S - Solicit");           
    }
  }
}
@Override
protected String GenerateString() {
  StringBuffer msg = new StringBuffer();
  
  msg.append(SDHeader[SubDialog]);
  // Every variant starts with the header, then the ORI, before its own fields.
  msg.append(GetVal("ORI:", "", Ori));
  
  if (SubDialog == EJUD) {
    msg.append(GetVal("53:", JUDORI));
    msg.append(GetVal("54:", CFN));
    msg.append(GetVal4("199:", NAALast, "/", NAAFirst, NAAMiddle, NAASuffix));
    msg.append(GetVal("50:", SID));
    msg.append(GetVal("200:", CTN));
    // The year field is passed before month and day, so the date is assembled in ccyy, mm, dd
    // order whatever the layout order is.
    msg.append(GetDATE("221:", CTDCCYY, "", CTDMM, CTDDD));
    msg.append(GetVal("244:", TCN));
    msg.append(GetVal("15:", OCA));

    
    for (int i = 1; i < 4; i++) {
      // A group whose six fields are all empty is skipped entirely. A group with any field filled
      // sends every one of its six tags.
      boolean mustSend = true;
      
      if (CCN[i].IsEmpty()
          && ORF[i].IsEmpty()
          && GOC[i].IsEmpty()
          && PACCCode[i].IsEmpty()
          && CDC[i].IsEmpty()
          && CSR[i].IsEmpty()
          )
        mustSend = false;

      msg.append(GetVal("209:"+i, "209:", CCN[i]));
      // A blank field in a group that is being sent is written as its tag with " .". For example,
      // if group 2 has only its charge number filled, the CCN value is appended and then "222: .",
      // "216: .", "220: .", "223: ." and "224: ." follow.
      if (CCN[i].IsEmpty() && mustSend)
        msg.append("209: .");

      msg.append(GetVal("222:"+i, "222:", ORF[i]));
      if (ORF[i].IsEmpty() && mustSend)
        msg.append("222: .");

      msg.append(GetVal("216:"+i, "216:", GOC[i]));
      if (GOC[i].IsEmpty() && mustSend)
        msg.append("216: .");

      msg.append(GetVal("220:"+i, "220:", PACCCode[i]));
      if (PACCCode[i].IsEmpty() && mustSend)
        msg.append("220: .");

      msg.append(GetVal("223:"+i, "223:", CDC[i]));
      if (CDC[i].IsEmpty() && mustSend)
        msg.append("223: .");

      msg.append(GetVal("224:"+i, "224:", CSR[i]));
      if (CSR[i].IsEmpty() && mustSend)
        msg.append("224: .");
    }
  }
  else if (SubDialog == CJUD) {
    msg.append(GetVal("201:", RSN));
    msg.append(GetCheckbox("-26:", "26:YES", CANCEL, "."));
    msg.append(GetVal("244:", TCN));
    msg.append(GetVal("15:", OCA));
    msg.append(GetVal4("199:", NAALast, "/", NAAFirst, NAAMiddle, NAASuffix));
    msg.append(GetVal("50:", SID));
    msg.append(GetVal("200:", CTN));
    msg.append(GetVal("53:", JUDORI));
    msg.append(GetVal("209:", CCN[1]));

  }
  else if (SubDialog == MJUD) {
    // In MJUD the message order differs from the screen order; for example, 53 (Court ORI) is
    // written before 221 and 54, and only charge group 1 is sent.
    msg.append(GetVal("244:", TCN));
    msg.append(GetVal("15:", OCA));
    msg.append(GetVal("50:", SID));
    msg.append(GetVal("200:", CTN));
    msg.append(GetVal("53:", JUDORI));

    msg.append(GetDATE("221:", CTDCCYY, "", CTDMM, CTDDD));
    msg.append(GetVal("54:", CFN));
    msg.append(GetVal4("199:", NAALast, "/", NAAFirst, NAAMiddle, NAASuffix));
    msg.append(GetVal("209:", CCN[1]));
    msg.append(GetVal("222:", ORF[1]));
    msg.append(GetVal("216:", GOC[1]));
    msg.append(GetVal("220:", PACCCode[1]));
    msg.append(GetVal("223:", CDC[1]));
    msg.append(GetVal("224:", CSR[1]));

  }
  return (msg.toString());
}

@Override
protected void PreloadFields() {
}

public static String GetMenuName() {
  return LNformTitles.GetMenuName("LNJUDICIAL");
}

public static String[] GetTitles() {
  return LNformTitles.GetTitles("LNJUDICIAL");
}

public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER Helper,
    String Title, Integer subDialog, MCLANG mc) {
  // Unboxing subDialog throws a NullPointerException if it is null. Its value must be 0, 1 or 2,
  // because it indexes the per-variant arrays.
  int SubDialog = subDialog;

  LNJUDICIAL dlg = new LNJUDICIAL(config, leinwin, Helper, Title, SubDialog, mc);
  dlg.Display();
  return dlg;
}

}
