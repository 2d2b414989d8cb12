/*
 * Builds a data-entry form for one of nine sub-dialogs, chosen by the integer index `SubDialog`,
 * and turns its fields into one message string. `CreateControls` assigns every control field.
 * `AddControls` lays out the subset that the current sub-dialog uses and registers its
 * required-field list. `FillLists` fills the choice and combo lists for that sub-dialog.
 * `GenerateString` reads the same fields in a fixed order and appends each value under a numeric
 * tag. All four methods branch on `SubDialog`, and `ShowDialog` is the only way to construct and
 * display an instance.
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

public class LNBREATH extends COMLEIN 
{
  /**
   * Sub-dialog indexes 0 through 8; each one selects the same position in `FORMS`, `SDHeader` and
   * `StandardFields`, and is compared with `SubDialog` in every branching method.
   */
  private static final int  F_BREATH        = 0;
  private static final int  F_BREATHHELP    = 1;
  private static final int  F_BREATHHELP2   = 2;
  private static final int  F_BTHTOTSUM     = 3;
  private static final int  CERTTOTSUM      = 4;
  private static final int  SIMTOTSUM       = 5;
  private static final int  SIM             = 6;
  private static final int  F_BTHLSTUPD     = 7;
  private static final int  BREATHDEL       = 8;

  private static final String CLASS = "LNBREATH";
  /**
   * Nine form labels, one per sub-dialog index, in the same order as the constants above.
   */
  private static final String[] FORMS = 
  {
    "OUIL/OUID Law Entry Form",
    "F BREATHHELP",
    "F BREATHHELP2",
    "Instrument Total/Summary",
    "Certification Total/Summary",
    "Simulator Total/Summary",
    "Simulator Data",
    "BREATHUPD",
    "BREATHDEL (Delete)"
  };
  /**
   * Header strings indexed by `SubDialog` and passed to `LoadStandardControls`, so this array must
   * keep exactly one entry per index constant.
   */
  private static final String[] SDHeader = 
  {
    "BREATHADD(F BREATH)",
    "F BREATHHELP",
    "F BREATHHELP2",
    "BREATH(F BTHTOTSUM)",
    "BREATH(F CERTTOTSUM)",
    "BREATH(F SIMTOTSUM)",
    "BREATH(F SIM)",
    "BREATHUPD(F BTHLSTUPD)",
    "BREATHDEL(F BREATH)"
  };
  /**
   * Per-sub-dialog value passed with the header to `LoadStandardControls`; all nine entries are 1,
   * so every sub-dialog passes the same value.
   */
  private static final int[] StandardFields = { 1, 1, 1, 1, 1, 1, 1, 1, 1};

  /**
   * Private, so instances are created only through `ShowDialog`.
   */
  private LNBREATH(CONFIG cfg, WINMGR leinwin, FORMHELPER helper, String ttl, int sd, MCLANG mc)
  {
    super(cfg, leinwin, helper, ttl, sd, mc);
  }

  // Declare controls here, do not create!
  private TEXTFIELD OPRCERTNBR;
  private TEXTFIELD Address;
  /**
   * Dates are held as three separate text fields (month, day, four-digit year); each triplet is
   * also wired to one of the date pickers declared below.
   */
  private TEXTFIELD ArrestDateCCYY;
  private TEXTFIELD ArrestDateDD;
  private TEXTFIELD ArrestDateMM;
  private TEXTFIELD ArrestTime;
  private TEXTFIELD ArrestingOfficer;
  private TEXTFIELD ArrestingOfficersBadge;
  private TEXTFIELD ArrestingOfficersORI;
  private TEXTFIELD BAC1;
  private TEXTFIELD BAC2;
  private TEXTFIELD BAC3;
  private TEXTFIELD CERT120;
  private TEXTFIELD City;
  private TEXTFIELD Complaint;
  private TEXTFIELD DOABEGCCYY;
  private TEXTFIELD DOABEGDD;
  private TEXTFIELD DOABEGMM;
  private TEXTFIELD DOAENDCCYY;
  private TEXTFIELD DOAENDDD;
  private TEXTFIELD DOAENDMM;
  private TEXTFIELD DOBccyy;
  private TEXTFIELD DOBdd;
  private TEXTFIELD DOBmm;
  private TEXTFIELD DriversLicenseNumber;
  private TEXTFIELD FirstName;
  private TEXTFIELD IncidentDateCCYY;
  private TEXTFIELD IncidentDateDD;
  private TEXTFIELD IncidentDateMM;
  private TEXTFIELD IncidentTime;
  private TEXTFIELD LastName;
  private TEXTFIELD LogdateCCYY;
  private TEXTFIELD LogdateDD;
  private TEXTFIELD LogdateMM;
  private TEXTFIELD MiddleName;
  private TEXTFIELD OperatorORI;
  private TEXTFIELD OtherOfficer;
  private TEXTFIELD OtherOfficersBadge;
  private TEXTFIELD OtherOfficersORI;
  private TEXTFIELD RefusedDateCCYY;
  private TEXTFIELD RefusedDateDD;
  private TEXTFIELD RefusedDateMM;
  private TEXTFIELD RefusedTime;
  private TEXTFIELD REQSECNUM;
  private TEXTFIELD SIMSTEST;
  private TEXTFIELD Suffix;
  private TEXTFIELD TestingOfficer;
  private TEXTFIELD TestingOfficersBadge;
  private TEXTFIELD TestingOfficersORI;

  /**
   * Plain choice controls created empty; `FillLists` adds their entries, and `TotSumType` is
   * shared by all three total/summary sub-dialogs.
   */
  private CHOICE AccViol;
  private CHOICE BreathSim;
  private CHOICE TotSumType;

  private LNCOMBO ArrestCharge;
  private LNCOMBO InstNumber;
  private LNCOMBO Race;
  private LNCOMBO Sex;
  private LNCOMBO State;
  private LNCOMBO VehicleType;

  /**
   * Text controls created with a named list file in `CreateControls`.
   */
  private LNTEXTPOP County;
  private LNTEXTPOP Zip;

  /**
   * Shown only in the `F_BREATH` layout; its state is read only when building the `F_BREATH`
   * message, where it adds a suffix to the operator ORI value.
   */
  private SCCHECKBOX OverrideORI;
  
  // date picker support
  protected JDatePickerImpl LogdatePicker;
  /**
   * One picker per date triplet; each is built in `CreateControls` from the month, day and year
   * fields it edits.
   */
  protected JDatePickerImpl ArrestDatePicker;
  protected JDatePickerImpl IncidentDatePicker;
  protected JDatePickerImpl RefusedDatePicker;
  protected JDatePickerImpl DOBPicker;
  protected JDatePickerImpl DOABEGPicker;
  protected JDatePickerImpl DOAENDPicker;

  /**
   * Lays out controls for the current `SubDialog` in one left column. Each branch places labelled
   * controls with a tag string and then calls `SetRequiredFields` with a comma-separated list of
   * tags. The tags here match the ones `GenerateString` uses, so a changed tag must be changed in
   * all three places.
   */
  protected void AddControls()
  {
    CONTAINER Top = GetTop();

    // Indexes `SDHeader` and `StandardFields` with `SubDialog`, so a value outside 0 through 8
    // throws `ArrayIndexOutOfBoundsException` before any layout happens.
    LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);

    CONTAINER LeftCol = Top.AddContainer();

    Top.Indent(10);
    Top.NextLine();

    // The first column holds only the help label; ending it and starting a new column separates
    // that notice from the form fields below.
    StartColumn(LeftCol);

    AddLabel(LeftCol, "For Breath help call 555-555-0100, during normal business hours");
    LeftCol.NextLine(10);

    EndColumn(LeftCol);
    StartColumn(LeftCol);

    if (SubDialog == F_BREATH)
    {
      AddLeinControl(LeftCol, "OPRCERTNBR:", "55:", OPRCERTNBR);
      LeftCol.NextLine();

      // `AddDate` receives the base tag `100:` for the month plus derived tags `-100:d1` and
      // `-100:y1` for the day and year parts, followed by the picker tied to the same three
      // fields.
      AddDate(LeftCol, "Logdate:", "100:", LogdateMM, "(mm)", "-100:d1", LogdateDD, "(dd)", "-100:y1", LogdateCCYY, "(ccyy)", LogdatePicker);
      AddLeinControl(LeftCol, "Operator ORI:", "56:", OperatorORI);
      // The override checkbox sits on the same line as Operator ORI under tag `-56:ORI`, which is
      // the same key `GenerateString` passes to `GetCheckbox`.
      AppendControl(LeftCol, "", "-56:ORI", OverrideORI);
      LeftCol.NextLine();

      // Surname, first, middle name and suffix are placed as one group; `GenerateString` joins
      // them under tag `1:` with `/`.
      AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);

      AddDate(LeftCol, "Date of Birth:", "7:", DOBmm, "(mm)", "-7:d1", DOBdd, "(dd)", "-7:y1", DOBccyy, "(ccyy)", DOBPicker);

      AddLeinControl(LeftCol, "Race:", "2:", Race);
      AppendControl(LeftCol, "Sex:", "-2:", Sex);
      LeftCol.NextLine();

      AddLeinControl(LeftCol, "Address:", "8:", Address);
      AppendControl(LeftCol, "Drivers License #:", "11:", DriversLicenseNumber);
      LeftCol.NextLine();

      AddLeinControl(LeftCol, "City:", "9:", City);
      AppendControl(LeftCol, "State:", "10:", State);
      LeftCol.NextLine();

      AddLeinControlLine(LeftCol, "Zip:", "122:", Zip);

      AddDate(LeftCol, "Arrest Date:", "102:", ArrestDateMM, "(mm)", "-102:d1", ArrestDateDD, "(dd)", "-102:y1", ArrestDateCCYY, "(ccyy)", ArrestDatePicker);
      AddLeinControlLine(LeftCol, "Arrest Time:", "103:", ArrestTime);

      AddDate(LeftCol, "Incident Date:", "140:", IncidentDateMM, "(mm)", "-140:d1", IncidentDateDD, "(dd)", "-140:y1", IncidentDateCCYY, "(ccyy)", IncidentDatePicker);
      AddLeinControlLine(LeftCol, "Incident Time:", "141:", IncidentTime);

      AddDate(LeftCol, "Refused Date:", "123:", RefusedDateMM, "(mm)", "-123:d1", RefusedDateDD, "(dd)", "-123:y1", RefusedDateCCYY, "(ccyy)", RefusedDatePicker);
      AddLeinControlLine(LeftCol, "Refused Time:", "124:", RefusedTime);

      // The trailing text is shown as a hint for the expected four-digit code that the `County`
      // popup holds.
      AddLeinControl(LeftCol, "Arrest Location:", "106:", County, "2 Digit County Code + 2 Digit City/Township Code");
      LeftCol.NextLine();

      AddLeinControl(LeftCol, "Vehicle Type:", "134:", VehicleType);
      AppendControl(LeftCol, "Acc Viol:", "104:", AccViol);
      AppendControl(LeftCol, "Instrument #:", "101:", InstNumber);
      LeftCol.NextLine();

      AddLeinControl(LeftCol, "Results  BAC1:", "135:", BAC1);
      AppendControl(LeftCol, "BAC2:", "136:", BAC2);
      AppendControl(LeftCol, "BAC3:", "137:", BAC3);
      LeftCol.NextLine();

      AddLeinControlLine(LeftCol, "Arrest Charge:", "105:", ArrestCharge);

      AddLeinControlLine(LeftCol, "Complaint:", "15:", Complaint);

      AddLeinControlLine(LeftCol, "Arresting Officer:", "125:", ArrestingOfficer, "(Last Name only, no slashes allowed)");
      AddLeinControl(LeftCol, "Arresting Officer's Badge:", "126:", ArrestingOfficersBadge);
      AppendControl(LeftCol, "Arresting Officer's ORI:", "127:", ArrestingOfficersORI);
      LeftCol.NextLine();

      AddLeinControlLine(LeftCol, "Testing Officer:", "128:", TestingOfficer, "(Last Name only, no slashes allowed)");
      AddLeinControl(LeftCol, "Testing Officer's Badge:", "129:", TestingOfficersBadge);
      AppendControl(LeftCol, "Testing Officer's ORI:", "130:", TestingOfficersORI);
      LeftCol.NextLine();

      EndColumn(LeftCol);
      // Required tags for a new entry cover nearly every field; the list uses tags such as `55:`
      // (`OPRCERTNBR`) and `100:` (Logdate), and it ends with a trailing comma like every other
      // list in this method.
      SetRequiredFields("55:1,100:1,56:1,1:1,-1:f1,7:1,-7:1,2:1,-2:1,8:1,11:1,9:1,10:1,122:1,102:1,140:1,-106:1,134:1,104:1,101:1,105:1,125:1,128:1,103:1,141:1,106:1,");
    }
    // Sequence numbers
    else if (SubDialog == F_BTHLSTUPD || SubDialog == BREATHDEL)
    {
      if (SubDialog == F_BTHLSTUPD)
      {
        AddLabel(LeftCol, "Updates require the REQSEQNUM field be entered along with any fields that need to be changed.");

        LeftCol.NextLine();
        AddLabel(LeftCol, "It is NOT necessary to complete all fields.");
        LeftCol.NextLine(10);

        EndColumn(LeftCol);
        StartColumn(LeftCol);
      }

      // `REQSECNUM` (tag `118:`) appears only in these two sub-dialogs and is the only field read
      // with `GetValReq` in `GenerateString`.
      AddLeinControl(LeftCol, "OPRCERTNBR:", "55:", OPRCERTNBR);
      AppendControl(LeftCol, "REQSECNUM:", "118:", REQSECNUM);
      LeftCol.NextLine();

      AddDate(LeftCol, "Logdate:", "100:", LogdateMM, "(mm)", "-100:d1", LogdateDD, "(dd)", "-100:y1", LogdateCCYY, "(ccyy)", LogdatePicker);
      // Unlike the add form, there is no override checkbox next to Operator ORI here, and the
      // update/delete message does not read it.
      AddLeinControlLine(LeftCol, "Operator ORI:", "56:", OperatorORI);

      AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);

      AddDate(LeftCol, "Date of Birth:", "7:", DOBmm, "(mm)", "-7:d1", DOBdd, "(dd)", "-7:y1", DOBccyy, "(ccyy)", DOBPicker);

      AddLeinControl(LeftCol, "Race:", "2:", Race);
      AppendControl(LeftCol, "Sex:", "-2:", Sex);
      LeftCol.NextLine();

      AddLeinControl(LeftCol, "Address:", "8:", Address);
      AppendControl(LeftCol, "Drivers License #:", "11:", DriversLicenseNumber);
      LeftCol.NextLine();

      AddLeinControl(LeftCol, "City:", "9:", City);
      AppendControl(LeftCol, "State:", "10:", State);
      LeftCol.NextLine();

      AddLeinControlLine(LeftCol, "Zip:", "122:", Zip);

      AddDate(LeftCol, "Arrest Date:", "102:", ArrestDateMM, "(mm)", "-102:d1", ArrestDateDD, "(dd)", "-102:y1", ArrestDateCCYY, "(ccyy)", ArrestDatePicker);
      AddLeinControlLine(LeftCol, "Arrest Time:", "103:", ArrestTime);

      AddDate(LeftCol, "Incident Date:", "140:", IncidentDateMM, "(mm)", "-140:d1", IncidentDateDD, "(dd)", "-140:y1", IncidentDateCCYY, "(ccyy)", IncidentDatePicker);
      AddLeinControlLine(LeftCol, "Incident Time:", "141:", IncidentTime);

      AddDate(LeftCol, "Refused Date:", "123:", RefusedDateMM, "(mm)", "-123:d1", RefusedDateDD, "(dd)", "-123:y1", RefusedDateCCYY, "(ccyy)", RefusedDatePicker);
      AddLeinControlLine(LeftCol, "Refused Time:", "124:", RefusedTime);

      AddLeinControl(LeftCol, "Arrest Location:", "106:", County, "2 Digit County Code + 2 Digit City/Township Code");
      LeftCol.NextLine();

      AddLeinControl(LeftCol, "Vehicle Type:", "134:", VehicleType);
      AppendControl(LeftCol, "Acc Viol:", "104:", AccViol);
      AppendControl(LeftCol, "Instrument #:", "101:", InstNumber);
      LeftCol.NextLine();

      AddLeinControl(LeftCol, "Results  BAC1:", "135:", BAC1);
      AppendControl(LeftCol, "BAC2:", "136:", BAC2);
      AppendControl(LeftCol, "BAC3:", "137:", BAC3);
      LeftCol.NextLine();

      AddLeinControlLine(LeftCol, "Arrest Charge:", "105:", ArrestCharge);

      AddLeinControlLine(LeftCol, "Complaint:", "15:", Complaint);

      AddLeinControlLine(LeftCol, "Arresting Officer:", "125:", ArrestingOfficer, "(Last Name only, no slashes allowed)");
      AddLeinControl(LeftCol, "Arresting Officer's Badge:", "126:", ArrestingOfficersBadge);
      AppendControl(LeftCol, "Arresting Officer's ORI:", "127:", ArrestingOfficersORI);
      LeftCol.NextLine();

      AddLeinControlLine(LeftCol, "Testing Officer:", "128:", TestingOfficer, "(Last Name only, no slashes allowed)");
      AddLeinControl(LeftCol, "Testing Officer's Badge:", "129:", TestingOfficersBadge);
      AppendControl(LeftCol, "Testing Officer's ORI:", "130:", TestingOfficersORI);
      LeftCol.NextLine();

      EndColumn(LeftCol);
      // Only the ORI and the sequence number are listed as required, which matches the instruction
      // label that the other fields may be left empty.
      SetRequiredFields("ORI:1,118:1,");
    }
    else if (SubDialog == F_BTHTOTSUM)
    {
      // `TotSumType` carries the tag `-z:`. Its selected entry becomes the start of the message in
      // `GenerateString`, so it is required in all three summary layouts.
      AddLeinControlLine(LeftCol, "Type:", "-z:", TotSumType);
      AddLeinControlLine(LeftCol, "Operator ORI:", "56:", OperatorORI);
      AddLeinControlLine(LeftCol, "Inst. Number:", "101:", InstNumber);
      AddDate(LeftCol, "DOABEG:", "108:", DOABEGMM, "(mm)", "-108:d1", DOABEGDD, "(dd)", "-108:y1", DOABEGCCYY, "(ccyy)", DOABEGPicker);
      AddDate(LeftCol, "DOAEND:", "109:", DOAENDMM, "(mm)", "-109:d1", DOAENDDD, "(dd)", "-109:y1", DOAENDCCYY, "(ccyy)", DOAENDPicker);
      AddLeinControlLine(LeftCol, "Operator #:", "55:", OPRCERTNBR);

      EndColumn(LeftCol);
      SetRequiredFields("108:1,109:1,-z:1,");
    }
    else if (SubDialog == CERTTOTSUM)
    {
      // The same `TotSumType` control is labelled differently here but is read the same way when
      // building the message.
      AddLeinControlLine(LeftCol, "Breath:", "-z:", TotSumType);
      AddLeinControlLine(LeftCol, "OPRCERTNBR:", "55:", OPRCERTNBR);
      AddDate(LeftCol, "DOABEG:", "108:", DOABEGMM, "(mm)", "-108:d1", DOABEGDD, "(dd)", "-108:y1", DOABEGCCYY, "(ccyy)", DOABEGPicker);
      AddDate(LeftCol, "DOAEND:", "109:", DOAENDMM, "(mm)", "-109:d1", DOAENDDD, "(dd)", "-109:y1", DOAENDCCYY, "(ccyy)", DOAENDPicker);

      EndColumn(LeftCol);
      SetRequiredFields("108:1,109:1,-z:1,");
    }
    else if (SubDialog == SIMTOTSUM)
    {
      AddLeinControlLine(LeftCol, "Type:", "-z:", TotSumType);
      AddLeinControlLine(LeftCol, "Inst. Number:", "101:", InstNumber);
      AddDate(LeftCol, "DOABEG:", "108:", DOABEGMM, "(mm)", "-108:d1", DOABEGDD, "(dd)", "-108:y1", DOABEGCCYY, "(ccyy)", DOABEGPicker);
      AddDate(LeftCol, "DOAEND:", "109:", DOAENDMM, "(mm)", "-109:d1", DOAENDDD, "(dd)", "-109:y1", DOAENDCCYY, "(ccyy)", DOAENDPicker);

      EndColumn(LeftCol);
      SetRequiredFields("108:1,109:1,-z:1,");
    }
    else if (SubDialog == SIM)
    {
      // `BreathSim` plays the role `TotSumType` plays in the summary sub-dialogs: its selection
      // starts the message, and it is listed as required under `-1z:`.
      AddLeinControlLine(LeftCol, "Breath Simulator:", "-1z:", BreathSim);
      AddLeinControlLine(LeftCol, "Inst. Number:", "101:", InstNumber);
      AddDate(LeftCol, "Logdate:", "100:", LogdateMM, "(mm)", "-100:d1", LogdateDD, "(dd)", "-100:y1", LogdateCCYY, "(ccyy)", LogdatePicker);
      AddLeinControlLine(LeftCol, "For ORI:", "56:", OperatorORI);
      AddLeinControlLine(LeftCol, "Operator #:", "55:", OPRCERTNBR);
      AddLeinControlLine(LeftCol, "SIMSTEST:", "138:", SIMSTEST);
      AddLeinControlLine(LeftCol, "120CERT:", "139:", CERT120);

      EndColumn(LeftCol);
      SetRequiredFields("-1z:1,55:1,56:1,100:1,101:1,138:1,105:1,");
    }
  }

  /**
   * Assigns every control field no matter which sub-dialog is shown, so any branch of
   * `AddControls`, `FillLists` or `GenerateString` can reference any field without a null check.
   */
  protected void CreateControls()
  {
    ArrestDateMM = CreateLeinText(2, 2);
    ArrestDateDD = CreateLeinText(2, 2);
    ArrestDateCCYY = CreateLeinText(4, 4);
    ArrestTime = CreateLeinText(3, 4);
    Address = CreateLeinText(24, 24);
    ArrestingOfficer = CreateLeinText(30, 30);
    ArrestingOfficersBadge = CreateLeinText(5, 5);
    ArrestingOfficersORI = CreateLeinText(9, 9);
    BAC1 = CreateLeinText(2, 2);
    BAC2 = CreateLeinText(2, 2);
    BAC3 = CreateLeinText(2, 2);
    CERT120 = CreateLeinText(1, 1);
    City = CreateLeinText(20, 20);
    Complaint = CreateLeinText(9, 9);
    DOABEGCCYY = CreateLeinText(4, 4);
    DOABEGDD = CreateLeinText(2, 2);
    DOABEGMM = CreateLeinText(2, 2);
    DOAENDCCYY = CreateLeinText(4, 4);
    DOAENDDD = CreateLeinText(2, 2);
    DOAENDMM = CreateLeinText(2, 2);
    DOBccyy = CreateLeinText(4, 4);
    DOBdd = CreateLeinText(2, 2);
    DOBmm = CreateLeinText(2, 2);
    DriversLicenseNumber = CreateLeinText(23, 23);
    FirstName = CreateLeinText(10, 20);
    IncidentDateMM = CreateLeinText(2, 2);
    IncidentDateDD = CreateLeinText(2, 2);
    IncidentDateCCYY = CreateLeinText(4, 4);
    IncidentTime = CreateLeinText(4, 4);
    LastName = CreateLeinText(10, 20);
    LogdateMM = CreateLeinText(2, 2);
    LogdateDD = CreateLeinText(2, 2);
    LogdateCCYY = CreateLeinText(4, 4);
    MiddleName = CreateLeinText(10, 20);
    OPRCERTNBR = CreateLeinText(15, 15);
    OperatorORI = CreateLeinText(30, 40);
    OtherOfficer = CreateLeinText(30, 30);
    OtherOfficersBadge = CreateLeinText(5, 5);
    OtherOfficersORI = CreateLeinText(9, 9);
    RefusedDateCCYY = CreateLeinText(4, 4);
    RefusedDateDD = CreateLeinText(2, 2);
    RefusedDateMM = CreateLeinText(2, 2);
    RefusedTime = CreateLeinText(4, 4);
    REQSECNUM = CreateLeinText(9, 9);
    SIMSTEST = CreateLeinText(3, 3);
    Suffix = CreateLeinText(3, 3);
    TestingOfficer = CreateLeinText(30, 30);
    TestingOfficersBadge = CreateLeinText(5, 5);
    TestingOfficersORI = CreateLeinText(9, 9);

    // date picker controls
    LogdatePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, LogdateMM, LogdateMM, LogdateDD, LogdateCCYY, ShowDatePicker, MC);
    DOBPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, DOBmm, DOBmm, DOBdd, DOBccyy, ShowDatePicker, MC);
    ArrestDatePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, ArrestDateMM, ArrestDateMM, ArrestDateDD, ArrestDateCCYY, ShowDatePicker, MC);
    IncidentDatePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, IncidentDateMM, IncidentDateMM, IncidentDateDD, IncidentDateCCYY, ShowDatePicker, MC);
    RefusedDatePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, RefusedDateMM, RefusedDateMM, RefusedDateDD, RefusedDateCCYY, ShowDatePicker, MC);
    DOABEGPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, DOABEGMM, DOABEGMM, DOABEGDD, DOABEGCCYY, ShowDatePicker, MC);
    DOAENDPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, DOAENDMM, DOAENDMM, DOAENDDD, DOAENDCCYY, ShowDatePicker, MC);

    // Starts unchecked, so by default no override suffix is added to the operator ORI in the
    // `F_BREATH` message.
    OverrideORI = new SCCHECKBOX("", false, "Override ORI");

    // Created empty; `FillLists` supplies entries only for the sub-dialogs that show each choice.
    AccViol = new CHOICE();
    BreathSim = new CHOICE();
    TotSumType = new CHOICE();

    ArrestCharge = CreateLeinCombo(4, 4);
    InstNumber = CreateLeinCombo(7, 7);
    Race = CreateLeinCombo(1, 1);
    Sex = CreateLeinCombo(1, 1);
    State = CreateLeinCombo(10);
    VehicleType = CreateLeinCombo(2, 2);
    // `County` and `Zip` get their entries from the named list files rather than from `FillLists`.
    County = CreateLeinTextPop(4, 4, "city-twp.txt");
    Zip = CreateLeinTextPop(48, "zip48.txt");
  }

  /**
   * Fills only the lists the current layout shows. Every branch loads `InstNumber` from
   * `BreathInstNumber`, so the instrument list is available in all six branches.
   */
  protected void FillLists()
  {
    String file;
    if (SubDialog == F_BREATH) // F BREATH
    {
      // Fill in Race
      LoadRace(Race);

      // Fill in sex list
      LoadSex(Sex);

      // Fill in State list
      LoadStates(State);

      // For a new entry `AccViol` has only the two real values, so one of them is always
      // selectable.
      AccViol.add("Y - Accident");
      AccViol.add("N - Violation");

      file = "chargecodebreath17.txt";
      LoadChoiceControl(file, ArrestCharge);

      file = "vehtype134.txt";
      LoadChoiceControl(file, VehicleType);

      LoadVariableList(BreathInstNumber, InstNumber);
    }
    else if (SubDialog == F_BTHLSTUPD || SubDialog == BREATHDEL) // Sequence numbers
    {
      // The update/delete branch calls the same loaders with an extra `false` argument.
      LoadRace(Race, false);
      LoadSex(Sex, false);
      LoadStates(State, false);

      // The leading empty entry lets an update or delete leave the accident/violation field blank,
      // in line with the rule that only changed fields are entered.
      AccViol.add("");
      AccViol.add("Y - Accident");
      AccViol.add("N - Violation");

      file = "chargecodebreath17.txt";
      LoadChoiceControl(file, ArrestCharge, false);

      file = "vehtype134.txt";
      LoadChoiceControl(file, VehicleType);

      LoadVariableList(BreathInstNumber, InstNumber);
    }
    else if (SubDialog == F_BTHTOTSUM) // Instrument Total/Summary
    {
      // Defaults to the first entry, TOT, so a total/summary request always has a type even if the
      // user never touches the choice.
      TotSumType.add("TOT - Totals");
      TotSumType.add("SUM - Summary");
      TotSumType.select(0);

      LoadVariableList(BreathInstNumber, InstNumber);
    }
    else if (SubDialog == CERTTOTSUM) // Certification Total/Summary
    {
      TotSumType.add("TOT - Totals");
      TotSumType.add("SUM - Summary");
      TotSumType.select(0);

      LoadVariableList(BreathInstNumber, InstNumber);
    }
    else if (SubDialog == SIMTOTSUM) // Simulator Total/Summary
    {
      TotSumType.add("TOT - Totals");
      TotSumType.add("SUM - Summary");
      TotSumType.select(0);

      LoadVariableList(BreathInstNumber, InstNumber);
    }
    else if (SubDialog == SIM) // Simulator Data
    {
      // Defaults to ADD, the first of the three simulator actions.
      BreathSim.add("ADD - Enter Simulator");
      BreathSim.add("LST - Simulator Listing");
      BreathSim.add("DEL - Delete Simulator");
      BreathSim.select(0);

      LoadVariableList(BreathInstNumber, InstNumber);
    }
  }

  /**
   * Builds the outgoing message from field values, starting with a transaction word or choice
   * value, then the ORI and a period, then the tagged fields in a fixed order. The append order
   * defines the message order and can differ from the on-screen order; for example, Zip is
   * appended before the driver's license number, although the license sits on the address line.
   */
  protected String GenerateString()
  {
    String temp = "";
    StringBuffer msg = new StringBuffer();

    // Without the LEIN transport, the `Ori` field is cleared and the buffer stays empty, so the
    // method returns `""`.
    if (!Helper.UsingLEINTransport())
    {
      Ori.setText("");
    }
    else if (SubDialog == F_BREATH) // F BREATH
    {
      msg.append("BREATHADD");
      msg.append(GetVal("ORI:", " ", Ori, ""));
      msg.append(".");
      msg.append(GetVal("55:", OPRCERTNBR));

      // The checkbox contribution plus a period is built first and passed as the extra argument
      // when reading `OperatorORI` under tag `56:`.
      temp = GetCheckbox("-56:ORI", "/1", OverrideORI, "") + ".";
      msg.append(GetVal("56:", OperatorORI, temp));

      msg.append(GetDATE("100:", LogdateCCYY, "", LogdateMM, LogdateDD));
      // Four name fields go under the single tag `1:`, joined with `/`, matching the grouped name
      // layout.
      msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
      msg.append(GetDATE("7:", DOBccyy, "", DOBmm, DOBdd));
      // Race and sex share tag `2:` with a `/` separator, mirroring the `2:` and `-2:` pair used
      // in the layout.
      msg.append(GetVal2("2:", Race, "/", Sex));
      msg.append(GetVal("8:", Address));
      msg.append(GetVal("9:", City));
      msg.append(GetVal("10:", State));
      msg.append(GetVal("122:", Zip));
      msg.append(GetVal("11:", DriversLicenseNumber));
      msg.append(GetDATE("102:", ArrestDateCCYY, "", ArrestDateMM, ArrestDateDD));
      msg.append(GetVal("103:", ArrestTime));
      msg.append(GetDATE("140:", IncidentDateCCYY, "", IncidentDateMM, IncidentDateDD));
      msg.append(GetVal("141:", IncidentTime));
      msg.append(GetDATE("123:", RefusedDateCCYY, "", RefusedDateMM, RefusedDateDD));
      msg.append(GetVal("124:", RefusedTime));
      msg.append(GetVal("106:", County));
      msg.append(GetVal("104:", AccViol));
      msg.append(GetVal("134:", VehicleType));
      msg.append(GetVal("101:", InstNumber));
      msg.append(GetVal("135:", BAC1));
      msg.append(GetVal("136:", BAC2));
      msg.append(GetVal("137:", BAC3));
      msg.append(GetVal("105:", ArrestCharge));
      msg.append(GetVal("15:", Complaint));
      msg.append(GetVal("125:", ArrestingOfficer));
      msg.append(GetVal("126:", ArrestingOfficersBadge));
      msg.append(GetVal("127:", ArrestingOfficersORI));
      msg.append(GetVal("128:", TestingOfficer));
      msg.append(GetVal("129:", TestingOfficersBadge));
      msg.append(GetVal("130:", TestingOfficersORI));
    }
    // Sequence numbers
    else if (SubDialog == F_BTHLSTUPD || SubDialog == BREATHDEL)
    {
      // Update and delete differ only in the transaction word at the start; the ORI and all
      // following fields are appended identically for both.
      if (SubDialog == F_BTHLSTUPD)
      {
        msg.append("BREATHUPD");
        msg.append(GetVal("ORI:", " ", Ori, ""));
        msg.append(".");
      }

      if (SubDialog == BREATHDEL)
      {
        msg.append("BREATHDEL");
        msg.append(GetVal("ORI:", " ", Ori, ""));
        msg.append(".");
      }

      // The sequence number is read first and with `GetValReq`, unlike the other fields, matching
      // its place in the required list for these sub-dialogs.
      msg.append(GetValReq("118:", REQSECNUM));
      msg.append(GetVal("55:", OPRCERTNBR));
      msg.append(GetVal("56:", OperatorORI));
      msg.append(GetDATE("100:", LogdateCCYY, "", LogdateMM, LogdateDD));
      msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
      msg.append(GetDATE("7:", DOBccyy, "", DOBmm, DOBdd));
      msg.append(GetVal2("2:", Race, "/", Sex));
      msg.append(GetVal("8:", Address));
      msg.append(GetVal("9:", City));
      msg.append(GetVal("10:", State));
      msg.append(GetVal("122:", Zip));
      msg.append(GetVal("11:", DriversLicenseNumber));
      msg.append(GetDATE("102:", ArrestDateCCYY, "", ArrestDateMM, ArrestDateDD));
      msg.append(GetVal("103:", ArrestTime));
      msg.append(GetDATE("140:", IncidentDateCCYY, "", IncidentDateMM, IncidentDateDD));
      msg.append(GetVal("141:", IncidentTime));
      msg.append(GetDATE("123:", RefusedDateCCYY, "", RefusedDateMM, RefusedDateDD));
      msg.append(GetVal("124:", RefusedTime));
      msg.append(GetVal("106:", County));
      msg.append(GetVal("104:", AccViol));
      msg.append(GetVal("134:", VehicleType));
      msg.append(GetVal("101:", InstNumber));
      msg.append(GetVal("135:", BAC1));
      msg.append(GetVal("136:", BAC2));
      msg.append(GetVal("137:", BAC3));
      msg.append(GetVal("105:", ArrestCharge));
      msg.append(GetVal("15:", Complaint));
      msg.append(GetVal("125:", ArrestingOfficer));
      msg.append(GetVal("126:", ArrestingOfficersBadge));
      msg.append(GetVal("127:", ArrestingOfficersORI));
      msg.append(GetVal("128:", TestingOfficer));
      msg.append(GetVal("129:", TestingOfficersBadge));
      msg.append(GetVal("130:", TestingOfficersORI));
    }
    else if (SubDialog == F_BTHTOTSUM) // Instrument Total/Summary
    {
      // The message starts from the selected `TotSumType` entry read with the `BREATH` label, so
      // switching between TOT and SUM changes the transaction itself, not a field value.
      msg.append(GetVal("BREATH", TotSumType, ""));
      msg.append(GetVal("ORI:", " ", Ori, ""));
      msg.append(".");
      msg.append(GetVal("101:", InstNumber));
      msg.append(GetDATE("108:", DOABEGCCYY, "", DOABEGMM, DOABEGDD));
      msg.append(GetDATE("109:", DOAENDCCYY, "", DOAENDMM, DOAENDDD));
      msg.append(GetVal("55:", OPRCERTNBR));
      msg.append(GetVal("56:", OperatorORI));
    }
    else if (SubDialog == CERTTOTSUM) // Cerification Total/Summary
    {
      msg.append(GetVal("BREATH", TotSumType, ""));
      msg.append(GetVal("ORI:", " ", Ori, ""));
      msg.append(".");
      // The certification summary sends the operator number and date range but no instrument
      // number, even though `FillLists` loads the instrument list for it.
      msg.append(GetVal("55:", OPRCERTNBR));
      msg.append(GetDATE("108:", DOABEGCCYY, "", DOABEGMM, DOABEGDD));
      msg.append(GetDATE("109:", DOAENDCCYY, "", DOAENDMM, DOAENDDD));
    }
    else if (SubDialog == SIMTOTSUM) // Simulator Total/Summary
    {
      msg.append(GetVal("BREATH", TotSumType, ""));
      msg.append(GetVal("ORI:", " ", Ori, ""));
      msg.append(".");
      msg.append(GetVal("101:", InstNumber));
      msg.append(GetDATE("108:", DOABEGCCYY, "", DOABEGMM, DOABEGDD));
      // Only the simulator summary passes the extra `.\r` argument when appending the end date.
      // The fixed `105:SIMS.` text then follows, so it comes after that terminator.
      msg.append(GetDATE("109:", DOAENDCCYY, "", DOAENDMM, DOAENDDD, ".\r"));
      msg.append("105:SIMS.");
    }
    else if (SubDialog == SIM) // Simulator Data
    {
      msg.append(GetVal("BREATH", BreathSim, ""));
      msg.append(GetVal("ORI:", " ", Ori, ""));
      msg.append(".");
      msg.append(GetVal("101:", InstNumber));
      msg.append(GetDATE("100:", LogdateCCYY, "", LogdateMM, LogdateDD));
      msg.append(GetVal("55:", OPRCERTNBR));
      msg.append(GetVal("56:", OperatorORI));
      // The simulator request always carries the literal `105:SIMS.` segment; no control supplies
      // tag `105:` in this sub-dialog.
      msg.append("105:SIMS.");
      msg.append(GetVal("138:", SIMSTEST));
      msg.append(GetVal("139:", CERT120));
    }

    return msg.toString();
  }

  /**
   * The menu name and titles come from `LNformTitles` under the class key, so renaming this class
   * requires updating the `CLASS` constant.
   */
  public static String GetMenuName()
  {
    return LNformTitles.GetMenuName(CLASS);
  }

  public static String[] GetTitles()
  {
    return LNformTitles.GetTitles(CLASS);
  }

  protected void PreloadFields()
  {

  }

  /**
   * Unboxes `subDialog` first, so a null value throws `NullPointerException` before any dialog
   * exists. The dialog is displayed and then returned as a `WINMGR` so the caller can keep a
   * handle to it.
   */
  public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG lang)
  {
    int sd = subDialog.intValue();
    LNBREATH dlg = new LNBREATH(config, leinwin, helper, title, sd, lang);
    dlg.Display();
    return dlg;
  }
}
