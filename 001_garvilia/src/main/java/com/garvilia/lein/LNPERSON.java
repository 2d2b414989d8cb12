/*
 * Builds a person query form in seven variants, chosen by SubDialog, and turns what the user
 * enters into tag-prefixed query message text. CreateControls creates every control for every
 * variant, so later steps can read any field whatever variant is showing. AddControls lays out
 * only the current variant's controls and sets its required fields, and FillLists loads that
 * variant's choice lists. GenerateString writes the message, joining several records for the
 * multi-record variants, and IsDlgValid can swap the required-field sets for the single-person
 * variant before the base-class check runs.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.SCTEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;
import com.garvilia.xml.XMLPROPERTY;

public class LNPERSON extends COMLEIN {
  /**
   * Name passed to LNformTitles to get this form's menu name and the per-variant titles used in
   * message descriptions.
   */
  private static final String CLASS = "LNPERSON";

  /**
   * Variant indexes 0 to 6. Each one is also the index into SDHeader, StandardFields, REQUIRED and
   * REQUIRED_ALT, so adding a variant needs an entry in each of those arrays at the same position.
   */
  public static final int PERSON = 0;
  public static final int MULT_PERSON = 1;
  public static final int BY_ADDRESS = 2;
  public static final int BY_LICENSE = 3;
  public static final int MULT_LICENSE = 4;
  public static final int MULT_SYSID = 5;
  public static final int ALIEN = 6;

  /**
   * Message key for each variant, indexed by SubDialog. It is passed to LoadStandardControls and
   * written after the ORI tag at the start of every generated message or record.
   */
  private static final String[] SDHeader = {
    "Q.", "Q ", "QADR ", "Q ", "Q ", "Q.", "IAQ."
  };

  /**
   * Second argument to LoadStandardControls for each variant. It is the same value for all seven.
   */
  private static final int[] StandardFields = {
    15, 15, 15, 15, 15, 15, 15
  };

  /**
   * Required-field specifications passed to SetRequiredFields, one per variant in variant order.
   * Every entry begins with the same ORI, 55 and 56 items, and the PERSON and ALIEN entries add
   * their own name, race, sex and date items.
   */
  private static final String[] REQUIRED = {
    "ORI:1,55:1,56:1,-56:1,1:1,-1:1f,2:1,-2:1,7:1,10:1,",
    "ORI:1,55:1,56:1,-56:1,",
    "ORI:1,55:1,56:1,-56:1,8:1,",
    "ORI:1,55:1,56:1,-56:1,10:1,11:1,47:1,",
    "ORI:1,55:1,56:1,-56:1,47:1,",
    "ORI:1,55:1,56:1,-56:1,",
    "ORI:1,55:1,56:1,-56:1,1:1,-1:1f,2:1,-2:1,7:1,17:1,41:1,58:1,84:1,86:1,52:1,"
  };

  /**
   * Alternate requirement set, used only for PERSON by IsDlgValid. It matches REQUIRED[PERSON]
   * except that its tag-7 item reads "7:a1", the same key the Age control is registered under. The
   * other six entries are empty and never read.
   */
  private static final String[] REQUIRED_ALT = {
    "ORI:1,55:1,56:1,-56:1,1:1,-1:1f,2:1,-2:1,7:a1,10:1,",
    "",
    "",
    "",
    "",
    "",
    ""
  };

  // Controls.
  private SCTEXTFIELD Address;
  private SCTEXTFIELD Age;
  private SCTEXTFIELD CodeIdentifier;
  private SCTEXTFIELD CPLReason;
  private SCTEXTFIELD FBINum;
  private SCTEXTFIELD FirstName;
  private SCTEXTFIELD Height;
  private SCTEXTFIELD LastName;
  private SCTEXTFIELD MiddleName;
  private SCTEXTFIELD MMN;
  private SCTEXTFIELD MNUText;
  private SCTEXTFIELD PHN;
  private SCTEXTFIELD Remarks;
  private SCTEXTFIELD Suffix;
  private SCTEXTFIELD SSN;
  private SCTEXTFIELD StateIDNum;
  private SCTEXTFIELD Weight;
  private SCTEXTFIELD City;
  private LNCOMBO Code;
  private LNCOMBO CPLPurpose;
  private LNCOMBO Eyes;
  private LNCOMBO IPF;
  private LNCOMBO MNU;
  private LNCOMBO PriorityLevel;
  private LNCOMBO Race;
  private LNCOMBO Sex;
  private LNCOMBO SOS;
  private LNCOMBO State;
  private LNTEXTPOP POB;
  private LNTEXTPOP Zip;
  private SCTEXTFIELD[] MAge;
  private SCTEXTFIELD[] MCPLReason;
  private SCTEXTFIELD[] MDateOfBirthmm;
  private SCTEXTFIELD[] MDateOfBirthdd;
  private SCTEXTFIELD[] MDateOfBirthccyy;
  private SCTEXTFIELD[] MFirstName;
  private SCTEXTFIELD[] MLastName;
  private SCTEXTFIELD[] MMiddleName;
  private SCTEXTFIELD[] MMNUText;
  private SCTEXTFIELD[] MOperatorsLicense;
  private SCTEXTFIELD[] MSuffix;
  private SCTEXTFIELD[] MSysIDNo;
  private LNCOMBO[] MCPLPurpose;
  private LNCOMBO[] MMNU;
  private LNCOMBO[] MRace;
  private LNCOMBO[] MSex;
  private LNCOMBO[] MState;
  private LNTEXTPOP[] MZip;
  private SCCHECKBOX[] MCPLAttest;
  private SCCHECKBOX CMIS;
  private SCCHECKBOX CPLAttest;
  private SCCHECKBOX IMQ;
  private SCCHECKBOX Send43YES;
  private SCCHECKBOX SOSOnly;
  private JDatePickerImpl[] MDatePicker;
  /**
   * Count of records written by the last GenerateString call, and the next free slot in
   * MsgDescription. It is reset to 0 at the start of each generation.
   */
  private int MsgNumber = 0;

  /**
   * The BY_ADDRESS variant also registers "Address" as a supported query type. The other variants
   * only run the base constructor.
   */
  protected LNPERSON(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int subdlg, MCLANG mc) {
    super(config, leinwin, helper, title, subdlg, mc);

    if (SubDialog == BY_ADDRESS) {
      SetSupportedTPQuery("Address");
    }
  }

  /**
   * Places the current variant's controls under a string key, such as "7:" or "-47:SOSONLY".
   * GenerateString later passes the same key when reading the control, so a key changed here must
   * also change there. Multi-record variants add the 1-based record number to each key, for
   * example "11:3" for the third license row.
   */
  @Override
  protected void AddControls() {
    // Only BY_ADDRESS uses the three-argument overload, with true as its extra flag.
    if (SubDialog == BY_ADDRESS) {
      LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);
    } else {
      LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);
    }

    CONTAINER Top = GetTop();
    CONTAINER LeftCol = Top.AddContainer();

    StartColumn(LeftCol);

    if (SubDialog == PERSON) {
      AddLabel(LeftCol, "Personal Data");

      LeftCol.NextLine();

      // The license-scan row appears only when the ShowLicense user option is on. The same check
      // is repeated for BY_LICENSE.
      if (UserOptions.GetBool(TalonConfigIDs.ShowLicense)) {
        AddLeinControlLine(LeftCol, "Scan License:", "-11:LS", LicenseScan);
        LeftCol.NextLine();
      }

      AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
      AddLeinControl(LeftCol, "Race:", "2:", Race);
      AppendControl(LeftCol, "Sex:", "-2:", Sex);
      LeftCol.NextLine();

      AddDate(LeftCol, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7d:", DateOfBirthdd, "(dd)", "-7c:", DateOfBirthccyy, "(ccyy)", DateOfBirthPicker);

      // Age is registered under "7:a1". That is the key IsDlgValid depends on when it swaps in
      // REQUIRED_ALT, where a given age replaces the date of birth.
      AddLeinControlLine(LeftCol, "Age:", "7:a1", Age, "(Use instead of DOB)");

      AddLeinControl(LeftCol, "SOS:", "47:", SOS);
      AppendControl(LeftCol, "", "-47:SOSONLY", SOSOnly);
      AppendControl(LeftCol, "", "-77:", CMIS);
      AppendControl(LeftCol, "", "-253:", IMQ);
      LeftCol.NextLine();

      AddLeinControl(LeftCol, "Op License #:", "11:", OperatorsLicense);
      AppendControl(LeftCol, "State:", "10:", State);
      LeftCol.NextLine();

      AddLeinControl(LeftCol, "CPL Purpose:", "262:", CPLPurpose);
      AppendControl(LeftCol, "", "263:", CPLAttest);
      AppendControl(LeftCol, "CPL Reason:", "264:", CPLReason);
      LeftCol.NextLine();

      AddLeinControl(LeftCol, "Misc #:", "40:", MNU);
      AppendControl(LeftCol, "-", "-40:", MNUText);
      LeftCol.NextLine();

      EndColumn(LeftCol);

      StartColumn(LeftCol);

      // These two checkboxes sit in a second column, added after the first one is closed with
      // EndColumn.
      AppendControl(LeftCol, "", "-43:", Send43YES);
      AppendControl(LeftCol, "", "-QHIT:", sendThisToQHIT);
      LeftCol.NextLine(5);
    } else if (SubDialog == MULT_PERSON) {
      CONTAINER[] Person = new CONTAINER[5];

      AddLeinControl(LeftCol, "SOS:", "47:", SOS);
      AppendControl(LeftCol, "", "-47:SOSONLY", SOSOnly);
      AppendControl(LeftCol, "", "-77:", CMIS);
      AppendControl(LeftCol, "", "-253:", IMQ);
      AppendControl(LeftCol, "", "-43:", Send43YES);
      AppendControl(LeftCol, "", "-QHIT:", sendThisToQHIT);
      LeftCol.NextLine();

      // Five person blocks, matching the length of the per-person arrays made in CreateControls.
      // Raising this count past 5 would index beyond those arrays.
      for (int i = 0; i < 5; i++) {
        Top.NextLine();
        Person[i] = Top.AddContainer();
        Top.NextLine();
        EndColumn(LeftCol);
        StartColumn(Person[i]);
        AddLabel(Person[i], "_______________PERSON " + (i + 1) + " ________________________________________________________");
        Person[i].NextLine();
        EndColumn(Person[i]);
        StartColumn(Person[i]);

        // The per-person name uses key "1:n", and "n" is the same 1-based number GenerateString
        // uses to read the four name fields back.
        AddLeinName(Person[i], null, "1:" + (i + 1), MLastName[i], MFirstName[i], MMiddleName[i], MSuffix[i]);
        AddLeinControl(Person[i], "Race:", "2:" + (i + 1), MRace[i]);
        AppendControl(Person[i], "Sex:", "-2:" + (i + 1), MSex[i]);
        Person[i].NextLine();

        AddDate(Person[i], "DOB:", "7:" + (i + 1), MDateOfBirthmm[i], "(mm)", "-7d:" + (i + 1), MDateOfBirthdd[i], "(dd)", "-7c:" + (i + 1), MDateOfBirthccyy[i], "(ccyy)", MDatePicker[i]);
        AddLeinControlLine(Person[i], "Age:", "7:a" + (i + 1), MAge[i], "(Use instead of DOB)");
        AddLeinControl(Person[i], "State:", "10:" + (i + 1), MState[i]);
        AppendControl(Person[i], "Drivers License #:", "11:" + (i + 1), MOperatorsLicense[i]);
        Person[i].NextLine();
        AddLeinControl(Person[i], "CPL Purpose:", "262:" + (i + 1), MCPLPurpose[i]);
        AppendControl(Person[i], "", "263:" + (i + 1), MCPLAttest[i]);
        AppendControl(Person[i], "CPL Reason:", "264:" + (i + 1), MCPLReason[i]);
        Person[i].NextLine();
        AddLeinControl(Person[i], "Misc #:", "40:" + (i + 1), MMNU[i]);
        AppendControl(Person[i], "-", "-40:" + (i + 1), MMNUText[i]);
        Person[i].NextLine();
      }
    } else if (SubDialog == BY_LICENSE) {
      if (UserOptions.GetBool(TalonConfigIDs.ShowLicense)) {
        AddLeinControlLine(LeftCol, "Scan License:", "-11:LS", LicenseScan);
        LeftCol.NextLine();
      }

      AddLeinControlLine(LeftCol, "Operators License:", "11:", OperatorsLicense);
      AddLeinControl(LeftCol, "SOS:", "47:", SOS);
      AppendControl(LeftCol, "", "-47:SOSONLY", SOSOnly);
      LeftCol.NextLine();
      AddLeinControlLine(LeftCol, "State:", "10:", State);
    } else if (SubDialog == MULT_LICENSE) {
      AddLeinControl(LeftCol, "SOS:", "47:", SOS);
      AppendControl(LeftCol, "", "-47:SOSONLY", SOSOnly);
      AppendControl(LeftCol, "", "-43:", Send43YES);
      LeftCol.NextLine(5);
      EndColumn(LeftCol);
      StartColumn(LeftCol);
      AddLabel(LeftCol, "FIELDS 11: and 10: ARE REQUIRED FOR EACH RECORD TO QUERY.");
      LeftCol.NextLine(5);
      EndColumn(LeftCol);
      StartColumn(LeftCol);

      for (int i = 0; i < 9; i++) {
        AddLeinControl(LeftCol, "Operators License:", "11:" + (i + 1), MOperatorsLicense[i]);
        AppendControl(LeftCol, "        State:", "10:" + (i + 1), MState[i]);
        LeftCol.NextLine();
        AddLeinControl(LeftCol, "CPL Purpose:", "262:" + (i + 1), MCPLPurpose[i]);
        AppendControl(LeftCol, "CPL Reason:", "264:" + (i + 1), MCPLReason[i]);
        LeftCol.NextLine();
      }
    } else if (SubDialog == BY_ADDRESS) {
      AddLeinControlLine(LeftCol, "Address:", "8:", Address);
      AddLeinControlLine(LeftCol, "Zip Code:", "48:", Zip);
    } else if (SubDialog == MULT_SYSID) {
      for (int i = 0; i < 5; i++) {
        AddLeinControlLine(LeftCol, "SYSID #:", "20:" + (i + 1), MSysIDNo[i]);
      }
    } else if (SubDialog == ALIEN) {
      EndColumn(LeftCol);
      StartColumn(LeftCol);
      AddLabel(LeftCol, "Message Key IAQ requests a manual search by LESC. Responses will be delayed.");
      LeftCol.NextLine();
      AddLabel(LeftCol, "NOTE: Include charge code 17:0399 for firearms permits.");
      LeftCol.NextLine();
      AddLabel(LeftCol, "For more information or clarification of a response from LESC,");
      LeftCol.NextLine();
      AddLabel(LeftCol, "send an administrative message to ORI: VTINS07S0");
      LeftCol.NextLine(10);
      EndColumn(LeftCol);
      StartColumn(LeftCol);
      AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
      AddLeinControl(LeftCol, "Race:", "2:", Race);
      AppendControl(LeftCol, "Sex:", "-2:", Sex);
      LeftCol.NextLine();
      AddDate(LeftCol, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7d:", DateOfBirthdd, "(dd)", "-7c:", DateOfBirthccyy, "(ccyy)", DateOfBirthPicker);
      AddLeinControl(LeftCol, "Charge Code:", "17:", ChargeCode);
      LeftCol.NextLine();

      AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
      AddLeinControlLine(LeftCol, "Purpose Code:", "52:", Code);
      AddLeinControlLine(LeftCol, "Place of Birth:", "58:", POB);
      AddLeinControl(LeftCol, "Agency Phone #:", "84:", PHN);
      AppendControl(LeftCol, "In Custody?:", "86:", IPF);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Height:", "3:", Height);
      AppendControl(LeftCol, "Weight:", "4:", Weight);
      AppendControl(LeftCol, "Eyes:", "6:", Eyes);
      LeftCol.NextLine();
      AddLeinControlLine(LeftCol, "Drivers License #:", "11:", OperatorsLicense);
      AddLeinControl(LeftCol, "Social Sec #:", "12:", SSN);
      AppendControl(LeftCol, "FBI/UCN #:", "39:", FBINum);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Misc #:", "40:", MNU);
      AppendControl(LeftCol, "-", "-40:", MNUText);
      AppendControl(LeftCol, "State ID #:", "50:", StateIDNum);
      LeftCol.NextLine();
      AddLeinControlLine(LeftCol, "Mother's Mdn Name:", "68:", MMN);
    }

    EndColumn(LeftCol);

    // Sets the default requirements for the variant. For PERSON, IsDlgValid may replace them
    // before each validation.
    SetRequiredFields(REQUIRED[SubDialog]);
  }

  /**
   * Copies the single-person name fields into the notify/subscribe XML under the j: person-name
   * property names. This works for every variant because the four name controls are always
   * created.
   */
  @Override
  protected void AddNotifySubscribeFields(XMLPROPERTY info) {
    info.SetPropertyValue("j:PersonSurName", LastName.GetValue());
    info.SetPropertyValue("j:PersonGivenName", FirstName.GetValue());
    info.SetPropertyValue("j:PersonMiddleName", MiddleName.GetValue());
    info.SetPropertyValue("j:PersonSuffix", Suffix.GetValue());
  }

  /**
   * Creates every control for all seven variants whatever SubDialog is. This is why methods such
   * as GenerateString can read State or LastName even in variants that never display them. The
   * numeric arguments to the CreateLein helpers are passed through as given.
   */
  @Override
  protected void CreateControls() {
    Age = CreateLeinText(2, 2);
    Address = CreateLeinText(24, 24);
    ChargeCodeExplain = CreateLeinText(20, 20);
    CodeIdentifier = CreateLeinText(11, 11);
    CPLReason = CreateLeinText(20, 50);
    FBINum = CreateLeinText(10, 9);
    FirstName = CreateLeinText(10, 20);
    Height = CreateLeinText(3, 3);
    LastName = CreateLeinText(10, 20);
    MiddleName = CreateLeinText(10, 20);
    MMN = CreateLeinText(68);
    MNUText = CreateLeinText(10, 15);
    PHN = CreateLeinText(84);
    Remarks = CreateLeinText(50, 200);
    SSN = CreateLeinText(10, 9);
    StateIDNum = CreateLeinText(10, 8);
    Suffix = CreateLeinText(3, 3);
    Weight = CreateLeinText(3, 3);
    City = CreateLeinText(9);

    CMIS = new SCCHECKBOX("", true, "MDOC");
    CPLAttest = new SCCHECKBOX("", false, "CPL Attest");
    IMQ = new SCCHECKBOX("", false, "Request NLETS Photo");
    Send43YES = new SCCHECKBOX("", false, "Cancelled(43:YES)");
    SOSOnly = new SCCHECKBOX("", false, "SOS Only");

    Code = CreateLeinCombo(52);
    CPLPurpose = CreateLeinCombo(1, 1);
    Eyes = CreateLeinCombo(6);
    IPF = CreateLeinCombo(86);
    MNU = CreateLeinCombo(40);
    Race = CreateLeinCombo(1, 1);
    Sex = CreateLeinCombo(1, 1);
    SOS = CreateLeinCombo(47);
    State = CreateLeinCombo(10);
    PriorityLevel = CreateLeinCombo(48);

    ChargeCode = CreateLeinTextPop(17, "multiple_chargecode17.txt");
    POB = CreateLeinTextPop(58, "multiple_pob58.txt");
    Zip = CreateLeinTextPop(48, "zip48.txt");

    // License, state and CPL arrays have 9 slots for MULT_LICENSE. Name, race, sex, date, age,
    // misc and SYSID arrays have 5 slots for MULT_PERSON and MULT_SYSID.
    MCPLPurpose = new LNCOMBO[9];
    MMNU = new LNCOMBO[5];
    MRace = new LNCOMBO[5];
    MSex = new LNCOMBO[5];
    MZip = new LNTEXTPOP[5];
    MState = new LNCOMBO[9];

    MCPLAttest = new SCCHECKBOX[9];

    MAge = new SCTEXTFIELD[5];
    MCPLReason = new SCTEXTFIELD[9];
    MDateOfBirthmm = new SCTEXTFIELD[5];
    MDateOfBirthdd = new SCTEXTFIELD[5];
    MDateOfBirthccyy = new SCTEXTFIELD[5];
    MDatePicker = new JDatePickerImpl[5];
    MFirstName = new SCTEXTFIELD[5];
    MLastName = new SCTEXTFIELD[5];
    MMiddleName = new SCTEXTFIELD[5];
    MMNUText = new SCTEXTFIELD[5];
    MOperatorsLicense = new SCTEXTFIELD[9];
    MSuffix = new SCTEXTFIELD[5];
    MSysIDNo = new SCTEXTFIELD[5];

    //
    // Initialize arrays.
    //

    for (int j = 0; j < 9; j++) {
      // Fills the nine slots of the license-row arrays. MULT_PERSON reuses the first five of them
      // for its persons.
      MOperatorsLicense[j] = CreateLeinText(20, 27);
      MState[j] = CreateLeinCombo(10);
      MCPLAttest[j] = new SCCHECKBOX("", false, "CPL Attest");
      MCPLPurpose[j] = CreateLeinCombo(1, 1);
      MCPLReason[j] = CreateLeinText(20, 50);
    }

    for (int i = 0; i < 5; i++) {
      MMNU[i] = CreateLeinCombo(40);
      MRace[i] = CreateLeinCombo(1, 1);
      MSex[i] = CreateLeinCombo(1, 1);
      MZip[i] = CreateLeinTextPop(48, "zip48.txt");

      MAge[i] = CreateLeinText(2, 2);
      MDateOfBirthmm[i] = CreateLeinText(2, 2);
      MDateOfBirthdd[i] = CreateLeinText(2, 2);
      MDateOfBirthccyy[i] = CreateLeinText(4, 4);
      // Each person's date picker is built on that person's month, day and year text fields, so
      // its own copies of the mm, dd and ccyy boxes are separate from the single-person date
      // fields.
      MDatePicker[i] = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
              new DateLabelFormatter(), false, MDateOfBirthmm[i], MDateOfBirthmm[i], MDateOfBirthdd[i], MDateOfBirthccyy[i], ShowDatePicker, MC);
      MFirstName[i] = CreateLeinText(10, 20);
      MLastName[i] = CreateLeinText(10, 20);
      MMiddleName[i] = CreateLeinText(10, 20);
      MMNUText[i] = CreateLeinText(10, 15);
      MSuffix[i] = CreateLeinText(3, 3);
      MSysIDNo[i] = CreateLeinText(20);
    }
  }

  /**
   * Loads choice lists only for the controls the current variant shows. BY_ADDRESS and MULT_SYSID
   * have no combos and load nothing.
   */
  @Override
  protected void FillLists() {
    if (SubDialog == PERSON) {
      LoadSex(Sex);
      LoadRace(Race);
      LoadChoiceControl("cpl262.txt", CPLPurpose, false);
      LoadChoiceControl("sos47p.txt", SOS, false);
      LoadChoiceControl("mnu40.txt", MNU, false);
      LoadStates(State);
    } else if (SubDialog == MULT_PERSON) {
      LoadChoiceControl("sos47p.txt", SOS, false);

      for (int i = 0; i < 5; i++) {
        LoadChoiceControl("cpl262.txt", MCPLPurpose[i], false);
        LoadSex(MSex[i], false);
        LoadRace(MRace[i], false);
        LoadChoiceControl("mnu40.txt", MMNU[i], false);
        LoadStates(MState[i], false);
      }
    } else if (SubDialog == BY_LICENSE) {
      LoadChoiceControl("sos47p.txt", SOS);
      LoadStates(State);
    } else if (SubDialog == MULT_LICENSE) {
      LoadChoiceControl("sos47p.txt", SOS);

      for (int i = 0; i < 9; i++) {
        LoadStates(MState[i], false);
        LoadChoiceControl("cpl262.txt", MCPLPurpose[i], false);
      }
    } else if (SubDialog == ALIEN) {
      LoadYN1(IPF);
      LoadSex(Sex);
      LoadRace(Race);
      LoadChoiceControl("eyes6.txt", Eyes, false);
      LoadChoiceControl("mnu40.txt", MNU, false);
      // The purpose-code combo gets three literal choices, and the leading empty entry lets the
      // field stay unset.
      Code.Add("");
      Code.Add("C - Criminal Justice Purpose");
      Code.Add("F - Firearms and Related Permits");
    }
  }

  @Override
  protected String GenerateString() {
    String temp = "";
    StringBuffer msg = new StringBuffer();
    StringBuffer tempMsg = new StringBuffer();
    MsgNumber = 0;
    // True when the single State field is "MI" or empty. In either case the license is sent
    // without a state prefix. It is computed for every variant because State always exists.
    boolean StateIsMI = State.getText().equals("MI") || State.IsEmpty();

    if (SubDialog == PERSON) {
      msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));

      // The SOS value is written with an optional "/SOSONLY" suffix from the checkbox and a
      // closing ".".
      msg.append(GetVal("47:", SOS, GetCheckbox("-47:SOSONLY", "/SOSONLY", SOSOnly, "") + "."));
      msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));

      // Race and sex are included only when a last name was entered.
      if (!LastName.IsEmpty()) {
        msg.append(GetVal2("2:", Race, " ", Sex));
      }
      // A non-empty age is sent under tag 7 in place of the date of birth, and the DOB fields are
      // then ignored.
      if (!Age.IsEmpty()) {
        msg.append(GetVal("7:a1", "7:", Age));
      } else {
        msg.append(GetDATE("7:", DateOfBirthccyy, "", DateOfBirthmm, DateOfBirthdd));
      }
      msg.append(GetVal("10:", State));
      // The license goes out as typed when the state is MI or empty, or when it already contains a
      // "/" after its first character. Otherwise the prefix "11:" is extended with the value
      // GetVal produces for State with a "/" suffix. A license starting with "/" has indexOf 0 and
      // so still gets the prefix.
      if (StateIsMI || OperatorsLicense.getText().indexOf("/") > 0) {
        msg.append(GetVal("11:", OperatorsLicense));
      } else {
        msg.append(GetVal("11:", "11:" + GetVal("", State, "/"), OperatorsLicense));
      }
      msg.append(GetVal2("40:", MNU, "-", MNUText));
      msg.append(GetCheckbox("-43:", "43:", Send43YES, "YES."));
      msg.append(GetVal("262:", CPLPurpose));
      msg.append(GetCheckbox("263:", "263:", CPLAttest, "Y."));
      msg.append(GetVal("264:", CPLReason));
      msg.append(GetValReq("55:", Operator));
      msg.append(GetVal2Req("56:", Requester, "/", Agency));

      // The MDOC flag adds "77:1." only together with a last name. In MULT_PERSON, by contrast, it
      // is added to every record whenever the box is checked.
      if (CMIS.getState() && !LastName.IsEmpty()) {
        msg.append("77:1.");
      }

      if (IMQ.getState()) {
        msg.append("253:Y.");
      }
    } else if (SubDialog == MULT_PERSON) {
      for (int i = 0; i < 5; i++) {
        // tempMsg is cleared for each person so that a skipped, empty person leaves nothing
        // behind.
        tempMsg.setLength(0);
        tempMsg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));

        tempMsg.append(GetVal("47:", SOS, GetCheckbox("-47:SOSONLY", "/SOSONLY", SOSOnly, "") + "."));
        tempMsg.append(GetVal4("1:" + (i + 1), "1:", MLastName[i], "/", MFirstName[i], MMiddleName[i], MSuffix[i], "."));
        tempMsg.append(GetVal2("2:" + (i + 1), "2:", MRace[i], " ", MSex[i]));

        if (!MAge[i].IsEmpty()) {
          tempMsg.append(GetVal("7:a" + (i + 1), "7:", MAge[i]));
        } else {
          tempMsg.append(GetDATE("7:" + (i + 1), "7:", MDateOfBirthccyy[i], "", MDateOfBirthmm[i], MDateOfBirthdd[i]));
        }

        tempMsg.append(GetVal("10:", MState[i]));

        // Same prefix rule as the single license, but using this person's own state and license.
        if (MState[i].getText().equals("MI") || MState[i].IsEmpty() || MOperatorsLicense[i].getText().indexOf("/") > 0) {
          tempMsg.append(GetVal("11:" + (i + 1), "11:", MOperatorsLicense[i]));
        } else {
          tempMsg.append(GetVal("11:" + (i + 1), "11:" + GetVal("", MState[i], "/"), MOperatorsLicense[i]));
        }

        tempMsg.append(GetVal("262:" + (i + 1), "262:", MCPLPurpose[i]));
        tempMsg.append(GetCheckbox("263:" + (i + 1), "263:", MCPLAttest[i], "Y."));
        tempMsg.append(GetVal("264:" + (i + 1), "264:", MCPLReason[i]));
        tempMsg.append(GetVal2("40:" + (i + 1), "40:", MMNU[i], "-", MMNUText[i]));
        // The cancelled, MDOC and photo checkboxes are shared, so each included record gets the
        // same flags.
        tempMsg.append(GetCheckbox("-43:", "43:", Send43YES, "YES."));
        tempMsg.append(GetValReq("55:", Operator));
        tempMsg.append(GetVal2Req("56:", Requester, "/", Agency));

        if (CMIS.getState()) {
          tempMsg.append("77:1.");
        }

        if (IMQ.getState()) {
          tempMsg.append("253:Y.");
        }

        // A person becomes a record only if it has a last name or a license. For example, if only
        // persons 2 and 4 are filled, two records are written with one separator between them, and
        // MsgNumber ends at 2.
        if (!MLastName[i].IsEmpty() || !MOperatorsLicense[i].IsEmpty()) {
          if (msg.length() > 0) {
            msg.append('\u009a');
          }

          msg.append(tempMsg);

          // The description uses the last name, or else the license number, followed by the
          // variant title.
          if (!MLastName[i].IsEmpty()) {
            MsgDescription[MsgNumber] = MLastName[i].getText() + ": " + GetTitles()[SubDialog];
          } else {
            MsgDescription[MsgNumber] = MOperatorsLicense[i].getText() + ": " + GetTitles()[SubDialog];
          }

          MsgNumber++;
        }
      }
    } else if (SubDialog == BY_LICENSE) {
      msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));

      if (!SOS.IsEmpty()) {
        msg.append(GetVal("47:", SOS, ""));
        msg.append(GetCheckbox("-47:SOSONLY", "/SOSONLY", SOSOnly, ""));
        msg.append(".");
      }

      if (StateIsMI || OperatorsLicense.getText().indexOf("/") > 0) {
        msg.append(GetVal("11:", OperatorsLicense));
      } else {
        msg.append(GetVal("11:", "11:" + GetVal("", State, "/"), OperatorsLicense));
      }

      msg.append(GetVal("10:", State));
      msg.append(GetValReq("55:", Operator));
      msg.append(GetVal2Req("56:", Requester, "/", Agency));
    } else if (SubDialog == MULT_LICENSE) {
      for (int i = 0; i < 9; i++) {
        tempMsg.setLength(0);

        tempMsg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
        // Unlike MULT_PERSON, each license record puts the operator and requester tags right after
        // the header, ahead of SOS and the license data.
        tempMsg.append(GetValReq("55:", Operator));
        tempMsg.append(GetVal2Req("56:", Requester, "/", Agency));

        if (!SOS.IsEmpty()) {
          tempMsg.append(GetVal("47:", SOS, ""));
          tempMsg.append(GetCheckbox("-47:SOSONLY", "/SOSONLY", SOSOnly, ""));
          tempMsg.append(".");
        }

        tempMsg.append(GetCheckbox("-43:", "43:", Send43YES, "YES."));

        // Rows with an empty license are skipped entirely, and a state entered without a license
        // is dropped. The state is written after the license in both branches.
        if (!MOperatorsLicense[i].IsEmpty()) {
          if (MState[i].getText().equals("MI") || MState[i].IsEmpty() || MOperatorsLicense[i].getText().indexOf("/") > 0) {
            tempMsg.append(GetVal("11:" + (i + 1), "11:", MOperatorsLicense[i]));
            tempMsg.append(GetVal("10:" + (i + 1), "10:", MState[i]));
          } else {
            tempMsg.append(GetVal("11:" + (i + 1), "11:" + GetVal("", MState[i], "/"), MOperatorsLicense[i]));
            tempMsg.append(GetVal("10:" + (i + 1), "10:", MState[i]));
          }

          tempMsg.append(GetVal("262:" + (i + 1), "262:", MCPLPurpose[i]));
          tempMsg.append(GetVal("264:" + (i + 1), "264:", MCPLReason[i]));

          if (msg.length() > 0) {
            msg.append('\u009a');
          }

          msg.append(tempMsg);
          MsgDescription[MsgNumber] = MOperatorsLicense[i].getText() + ": " + GetTitles()[SubDialog];
          MsgNumber++;
        }
      }
    } else if (SubDialog == BY_ADDRESS) {
      msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
      msg.append(GetValReq("8:", Address));
      msg.append(GetVal("48:", Zip));
      msg.append(GetValReq("55:", Operator));
      msg.append(GetVal2Req("56:", Requester, "/", Agency));
    } else if (SubDialog == MULT_SYSID) {
      // The SYSIDs are merged into a single tag 20 instead of separate records.
      msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));
      msg.append("20:");
      // idStart marks where the IDs begin, just after the three-character "20:" text. It is used
      // to tell whether any ID was appended.
      int idStart = msg.length();

      for (int i = 0; i < 5; i++) {
        msg.append(GetVal("20:" + (i + 1), "", MSysIDNo[i], ","));
      }

      // If any ID was added, the last character, the "," suffix given to GetVal, is replaced with
      // ".". With no IDs, the length is cut back by 3, which removes the bare "20:" so the tag is
      // left out.
      if (msg.length() > idStart) {
        msg.replace(msg.length() - 1, msg.length(), ".");
      } else {
        msg.setLength(idStart - 3);
      }

      msg.append(GetValReq("55:", Operator));
      msg.append(GetVal2Req("56:", Requester, "/", Agency));
    } else if (SubDialog == ALIEN) {
      // ALIEN writes a fixed, tag-ordered list. Unlike PERSON, race and sex are sent even without
      // a last name, and there is no age alternative to the date of birth.
      msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori));

      msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
      msg.append(GetVal2("2:", Race, " ", Sex));
      msg.append(GetVal("3:", Height));
      msg.append(GetVal("4:", Weight));
      msg.append(GetVal("6:", Eyes));
      msg.append(GetDATE("7:", DateOfBirthccyy, "", DateOfBirthmm, DateOfBirthdd));
      msg.append(GetVal("11:", OperatorsLicense));
      msg.append(GetVal("12:", SSN));
      msg.append(GetVal("17:", ChargeCode));
      msg.append(GetVal("39:", FBINum));
      msg.append(GetVal2("40:", MNU, "-", MNUText));
      msg.append(GetVal("41:", Remarks));
      msg.append(GetVal("50:", StateIDNum));
      msg.append(GetVal("52:", Code));
      msg.append(GetValReq("55:", Operator));
      msg.append(GetVal2Req("56:", Requester, "/", Agency));
      msg.append(GetVal("58:", POB));
      msg.append(GetVal("68:", MMN));
      msg.append(GetVal("84:", PHN));
      msg.append(GetVal("86:", IPF));
    }

    return msg.toString();
  }

  /**
   * Writes the single-entry description into MsgDescription at index MsgNumber. For example, last
   * "Doe", first "Jo" and middle "Q" give "Doe, Jo Q: " followed by the variant title. The middle
   * name is shown only when a first name is present, and the first only when a last name is
   * present. With no last name, only the title is written.
   */
  @Override
  public void GetDescription() {
    String last = LastName.getText().trim();
    String first = FirstName.getText().trim();
    String middle = MiddleName.getText().trim();
    StringBuffer description = new StringBuffer(50);

    if (last.length() > 0) {
      description.append(last);

      if (first.length() > 0) {
        description.append(", ");
        description.append(first);

        if (middle.length() > 0) {
          description.append(' ');
          description.append(middle);
        }
      }
    }

    if (description.length() > 0) {
      description.append(": ");
    }

    description.append(GetTitles()[SubDialog]);
    MsgDescription[MsgNumber] = description.toString();
  }

  public static String GetMenuName() {
    return LNformTitles.GetMenuName(CLASS);
  }

  public static String[] GetTitles() {
    return LNformTitles.GetTitles(CLASS);
  }

  @Override
  protected boolean FormHasNotifySubscribe() {
    return true;
  }

  /**
   * For PERSON, the requirement sets are chosen again on every validation, so a change to the Age
   * field between attempts is picked up. Other variants keep the set given in AddControls.
   */
  @Override
  protected boolean IsDlgValid() {
    if (SubDialog == PERSON) {
      // When sending to host with no age, REQUIRED is enforced and REQUIRED_ALT is passed as the
      // options set. When an age is given, the two are swapped, so the requirement that matches
      // "7:a1" is the one checked.
      if (UserOptions.GetBool(UserOptions.DoSendToHost)) {
        if (Age.IsEmpty()) {
          SetRequiredFields(REQUIRED[SubDialog]);
          SetRequiredFieldsOptions(REQUIRED_ALT[SubDialog]);
        } else {
          SetRequiredFields(REQUIRED_ALT[SubDialog]);
          SetRequiredFieldsOptions(REQUIRED[SubDialog]);
        }
      } else {
        // Without host sending, only the ORI, operator and requester items and the name items are
        // required.
        SetRequiredFields("ORI:1,55:1,56:1,-56:1,1:1,-1:1f,");
      }
    }

    // The base class performs the actual check against whichever sets were applied above.
    return super.IsDlgValid();
  }

  /**
   * Only the two license variants preset SOS, to "42" and "40" respectively, before passing the
   * control to GetMyDefaultValue.
   */
  @Override
  protected void PreloadFields() {
    if (SubDialog == BY_LICENSE) {
      SOS.setText("42");
      GetMyDefaultValue(SOS);
    } else if (SubDialog == MULT_LICENSE) {
      SOS.setText("40");
      GetMyDefaultValue(SOS);
    }
  }

  @Override
  protected boolean ShowTalonPointOptions() {
    return true;
  }

  /**
   * Creates and displays the form, then returns it as the window handle. Unboxing subdlg means a
   * null Integer throws NullPointerException before the form is built, and the value must be 0 to
   * 6 to index the per-variant arrays.
   */
  public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subdlg, MCLANG mc) {
    int SubDialog = subdlg;
    LNPERSON dlg = new LNPERSON(config, leinwin, helper, title, SubDialog, mc);
    dlg.Display();
    return dlg;
  }
}
