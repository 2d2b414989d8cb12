/*
 * Builds a probation-record form and serializes it, in one of seven modes chosen by the sub-dialog
 * number: query by probation ID, enter or modify a juvenile or adult record, enter a supplemental
 * record, or cancel a record. CreateControls builds every input once. AddControls lays out only
 * the inputs a mode uses and marks its required keys, and FillLists loads the choice lists that
 * mode's combos need. GenerateString then turns the entries into one message of tagged segments,
 * headed by a mode word such as EPB or MPB. Each of these methods re-reads the mode through
 * GetSubDialog into SubDialogID. The constructor is private, so outside code builds and shows an
 * instance through the static ShowDialog.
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
 * The helpers called here without a receiver, such as AddLeinControl, LoadChoiceControl and
 * GetVal, come from COMLEIN or its parents, since this class does not declare them. So do fields
 * such as Ori, Operator, ChargeCode, ChargeCodeExplain, Make, Model, Style and CourtORIList.
 */
public class LNPROBATION extends COMLEIN {
  /**
   * Mode numbers are passed to ShowDialog as subDialog, and every method branches on them.
   * ENTER_SUPPLEMENTAL is 3, not the last value, so the branch chains test modes out of numeric
   * order. A new mode needs a branch in AddControls, FillLists and GenerateString. Without one it
   * gets no layout, no required fields and an empty message.
   */
  public static final int QUERY = 0;

  public static final int ENTER_JUVENILE_EPB = 1;

  public static final int ENTER_ADULT_EPB = 2;

  public static final int ENTER_SUPPLEMENTAL = 3;

  public static final int MODIFY_JUVENILE_EPB = 4;

  public static final int MODIFY_ADULT_EPB = 5;

  public static final int CANCEL_PROB = 6;

  /**
   * GetMenuName and GetTitles look up the form's titles by this string, not by the runtime class
   * name, so it must change together with any entry in LNformTitles.
   */
  private static final String CLASS = "LNPROBATION";

  /**
   * Mode cached from GetSubDialog. AddControls, FillLists and GenerateString each refresh it
   * before branching, so none of them relies on an earlier call having set it.
   */
  private int SubDialogID;

  private TEXTFIELD Address;

  /**
   * First of five alias name groups (A through A5), each holding last, first, middle and suffix.
   * They are laid out in the four EPB modes and the supplemental mode, and each group is sent as
   * its own 19: segment, keyed 19:1 to 19:5 on the form.
   */
  private TEXTFIELD AFirstName;

  private TEXTFIELD ALastName;

  private TEXTFIELD AMiddleName;

  private TEXTFIELD ASuffix;

  private TEXTFIELD A2FirstName;

  private TEXTFIELD A2LastName;

  private TEXTFIELD A2MiddleName;

  private TEXTFIELD A2Suffix;

  private TEXTFIELD A3FirstName;

  private TEXTFIELD A3LastName;

  private TEXTFIELD A3MiddleName;

  private TEXTFIELD A3Suffix;

  private TEXTFIELD A4FirstName;

  private TEXTFIELD A4LastName;

  private TEXTFIELD A4MiddleName;

  private TEXTFIELD A4Suffix;

  private TEXTFIELD A5FirstName;

  private TEXTFIELD A5LastName;

  private TEXTFIELD A5MiddleName;

  private TEXTFIELD A5Suffix;

  private TEXTFIELD Authority;

  private TEXTFIELD City;

  /**
   * The seven condition-remark fields pair one-to-one with the CND to CND7 combos. GenerateString
   * joins each combo and its remark with "/" into one 88: segment, keyed 88:1 to 88:7.
   */
  private TEXTFIELD CNDRemarks;

  private TEXTFIELD CNDRemarks2;

  private TEXTFIELD CNDRemarks3;

  private TEXTFIELD CNDRemarks4;

  private TEXTFIELD CNDRemarks5;

  private TEXTFIELD CNDRemarks6;

  private TEXTFIELD CNDRemarks7;

  private TEXTFIELD CourtCaseNum;

  private TEXTFIELD CriminalTrackNum;

  /**
   * Each date of birth is split into month, day and four-digit year fields. GetDATE reassembles
   * them year first. The second and third sets appear only in supplemental mode, where up to three
   * birth dates are sent.
   */
  private TEXTFIELD DateOfBirthmm;

  private TEXTFIELD DateOfBirthdd;

  private TEXTFIELD DateOfBirthyyyy;

  private TEXTFIELD DateOfBirthmm2;

  private TEXTFIELD DateOfBirthdd2;

  private TEXTFIELD DateOfBirthyyyy2;

  private TEXTFIELD DateOfBirthmm3;

  private TEXTFIELD DateOfBirthdd3;

  private TEXTFIELD DateOfBirthyyyy3;

  /**
   * This set is laid out as "Date of Order" under tag 16. The DateOfExpire2 set is the "Expiration
   * Date" under tag 99. Go by the tag, not the field name, when matching form to message.
   */
  private TEXTFIELD DateOfExpiremm;

  private TEXTFIELD DateOfExpiredd;

  private TEXTFIELD DateOfExpireyyyy;

  private TEXTFIELD DateOfExpire2mm;

  private TEXTFIELD DateOfExpire2dd;

  private TEXTFIELD DateOfExpire2yyyy;

  /**
   * The second and third licence numbers, like SSN2 and SSN3, exist only for the supplemental
   * layout, which sends them under keys 11:2, 11:3, 12:2 and 12:3.
   */
  private TEXTFIELD DriverLicenseNum;

  private TEXTFIELD DriverLicenseNum2;

  private TEXTFIELD DriverLicenseNum3;

  /**
   * The fax area code, prefix and line fields are joined by GetVal3 into a single 83: segment. The
   * three Telephone fields are joined the same way into the 84: segment.
   */
  private TEXTFIELD FaxAC;

  private TEXTFIELD Fax3;

  private TEXTFIELD Fax4;

  private TEXTFIELD FBINumber;

  private TEXTFIELD FirstName;

  private TEXTFIELD Height;

  private TEXTFIELD LastName;

  private TEXTFIELD LicensePlateNum;

  private TEXTFIELD Manufacturer;

  private TEXTFIELD MiddleName;

  private TEXTFIELD MNUText;

  private TEXTFIELD MNUText2;

  private TEXTFIELD MNUText3;

  private TEXTFIELD OCA;

  /**
   * The Orig fields identify the existing record in the two modify modes. They go out under the
   * same tags 1: and 15: as the new values, but before them in the message. On the form they are
   * keyed 1:2 and 15:2, and GenerateString uses those same keys.
   */
  private TEXTFIELD OrigFirstName;

  private TEXTFIELD OrigLastName;

  private TEXTFIELD OrigMiddleName;

  private TEXTFIELD OrigOCA;

  private TEXTFIELD OrigSuffix;

  private TEXTFIELD PBNNumber;

  private TEXTFIELD PRN;

  private TEXTFIELD Remarks;

  private TEXTFIELD SSN;

  private TEXTFIELD SSN2;

  private TEXTFIELD SSN3;

  private TEXTFIELD StateIDNum;

  private TEXTFIELD Suffix;

  private TEXTFIELD SYSIDNum;

  private TEXTFIELD TelephoneAC;

  private TEXTFIELD Telephone3;

  private TEXTFIELD Telephone4;

  private TEXTFIELD VIN;

  private TEXTFIELD Year;

  private TEXTFIELD Weight;

  /**
   * These four arrays hold three plate rows, indexed 0 to 2, for the supplemental mode.
   * CreateControls fills all three slots. The loops in AddControls, FillLists and GenerateString
   * all assume a length of 3, so changing the row count means changing all four places.
   */
  private TEXTFIELD[] SLicensePlateNum;

  private TEXTFIELD[] SPlateDate;

  private LNCOMBO[] SPlateType;

  private LNCOMBO[] SVehState;

  /**
   * Condition combos. FillLists fills all seven from the juvenile list in juvenile modes and from
   * the adult list in adult modes. The supplemental, query and cancel modes never lay them out.
   */
  private LNCOMBO CND;

  private LNCOMBO CND2;

  private LNCOMBO CND3;

  private LNCOMBO CND4;

  private LNCOMBO CND5;

  private LNCOMBO CND6;

  private LNCOMBO CND7;

  private LNCOMBO Color;

  private LNCOMBO Color2;

  private LNCOMBO CourtORI;

  private LNCOMBO Eyes;

  private LNCOMBO Hair;

  private LNCOMBO MNU;

  private LNCOMBO MNU2;

  private LNCOMBO MNU3;

  private LNCOMBO PickupRadius;

  private LNCOMBO PlateType;

  private LNCOMBO Race;

  private LNCOMBO Sex;

  private LNCOMBO SkinTone;

  private LNCOMBO State;

  private LNCOMBO VehState;

  /**
   * Text inputs built by CreateLeinTextPop from a numeric tag and a list file name, for example
   * smt60.txt for all nine SMT fields.
   */
  private LNTEXTPOP CIZ;

  private LNTEXTPOP PACCCode;

  private LNTEXTPOP POB;

  private LNTEXTPOP SMT;

  private LNTEXTPOP SMT2;

  private LNTEXTPOP SMT3;

  private LNTEXTPOP SMT4;

  private LNTEXTPOP SMT5;

  private LNTEXTPOP SMT6;

  private LNTEXTPOP SMT7;

  private LNTEXTPOP SMT8;

  private LNTEXTPOP SMT9;

  private LNTEXTPOP Zip;

  /**
   * Calendar pickers bound to the split date text fields. CreateControls builds each one after its
   * three text fields, because the picker's constructor receives them.
   */
  protected JDatePickerImpl DateOfBirthPicker;

  protected JDatePickerImpl DateOfBirth2Picker;

  protected JDatePickerImpl DateOfBirth3Picker;

  protected JDatePickerImpl DateOfExpirePicker;

  protected JDatePickerImpl DateOfExpire2Picker;

  /**
   * The constructor only forwards its arguments to COMLEIN. ShowDialog is its one caller in this
   * class.
   */
  private LNPROBATION(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int subDialog, MCLANG mc) {
    super(config, leinwin, helper, title, subDialog, mc);
  } // end constructor

  /**
   * Lays out the controls for the current mode and then registers that mode's required field keys.
   * It reads the fields that CreateControls assigns, so those must already exist.
   */
  protected void AddControls() {
    SubDialogID = GetSubDialog();
    // Each mode loads standard controls under the same word that GenerateString later writes into
    // the ORI: header: QPBN, EPB, MPB, CPB or EPBSUP. The juvenile and adult variants of enter and
    // modify share a word. Only the query passes 15 instead of 9.
    if (SubDialogID == QUERY) {
      LoadStandardControls("QPBN", 15, true);
    } else if (SubDialogID == ENTER_JUVENILE_EPB) {
      LoadStandardControls("EPB", 9, true);
    } else if (SubDialogID == ENTER_ADULT_EPB) {
      LoadStandardControls("EPB", 9, true);
    } else if (SubDialogID == MODIFY_JUVENILE_EPB) {
      LoadStandardControls("MPB", 9, true);
    } else if (SubDialogID == MODIFY_ADULT_EPB) {
      LoadStandardControls("MPB", 9, true);
    } else if (SubDialogID == CANCEL_PROB) {
      LoadStandardControls("CPB", 9, true);
    } else if (SubDialog == ENTER_SUPPLEMENTAL) {
      LoadStandardControls("EPBSUP", 9, true);
    }
    // Two side-by-side columns separated by a five-unit indent. Nearly everything goes into
    // LeftCol. RightCol only receives a spacer label in the EPB modes.
    CONTAINER Top = GetTop();
    final CONTAINER LeftCol = Top.AddContainer();
    Top.Indent(5);
    final CONTAINER RightCol = Top.AddContainer();
    // The query layout has just one input, the probation ID. The ORI, operator and requester
    // values it also sends come from elsewhere.
    if (SubDialogID == QUERY) {
      StartColumn(LeftCol);
      AddLeinControlLine(LeftCol, "Probation ID#:", "87:", PBNNumber);
      EndColumn(LeftCol);
    } else if (SubDialogID == CANCEL_PROB) {
      StartColumn(LeftCol);
      AddLeinControlLine(LeftCol, "SYSID #:", "20:", SYSIDNum);
      AddLabel(LeftCol, "- OR -");
      LeftCol.NextLine(10);
      AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
      AddLeinMultipleControls(LeftCol, null, "Race:", "2:", Race, "Sex:", "-3:", Sex);
      AddDate(LeftCol, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7:d1", DateOfBirthdd, "(dd)", "-7:y1",
          DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker);
      AddLeinControlLine(LeftCol, "OCA:", "15:", OCA);
      LeftCol.NextLine(10);
      AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
      EndColumn(LeftCol);
    } else if (SubDialogID == ENTER_JUVENILE_EPB || SubDialogID == ENTER_ADULT_EPB
        || SubDialogID == MODIFY_JUVENILE_EPB || SubDialogID == MODIFY_ADULT_EPB) {
      StartColumn(LeftCol);
      // In modify modes the original-record rows (SYSID, original name, original OCA) come first.
      // Closing and reopening the column sets them apart from the "Fields to Modify" block that
      // follows.
      if (SubDialogID == MODIFY_JUVENILE_EPB || SubDialogID == MODIFY_ADULT_EPB) {
        AddLeinControlLine(LeftCol, "SYSID #:", "20:", SYSIDNum);
        AddLeinControl(LeftCol, "Name: (L)", "1:2", OrigLastName);
        AppendControl(LeftCol, "/(F)", "-1:f2", OrigFirstName);
        AppendControl(LeftCol, "/(M)", "-1:m2", OrigMiddleName);
        AppendControl(LeftCol, "/(S)", "-1:s2", OrigSuffix);
        LeftCol.NextLine();
        AddLeinControlLine(LeftCol, "OCA:", "15:2", OrigOCA);
        LeftCol.NextLine(10);
        EndColumn(LeftCol);
        StartColumn(LeftCol);
        AddLabel(LeftCol, "________ Fields to Modify _______________________");
        LeftCol.NextLine();
        EndColumn(LeftCol);
        StartColumn(LeftCol);
      }
      // The order date uses the DateOfExpire fields and picker under tag 16. Required key 16:1
      // makes it mandatory in both enter modes.
      AddDate(LeftCol, "Date of Order:", "16:", DateOfExpiremm, "(mm)", "-16:d1", DateOfExpiredd, "(dd)",
          "-16:y1", DateOfExpireyyyy, "(ccyy)", DateOfExpirePicker);
      AddLeinControl(LeftCol, "OCA:", "15:1", OCA);
      // Pickup radius appears only in juvenile modes. That matches key 22:1, which is in the
      // juvenile enter required list and absent from the adult one.
      if (SubDialogID == ENTER_JUVENILE_EPB || SubDialogID == MODIFY_JUVENILE_EPB) {
        AppendControl(LeftCol, "Pickup Radius:", "22:", PickupRadius);
      }
      // Adult modes get a charge code and its explanation. GenerateString sends both as one 17:
      // segment. Juvenile enter instead writes a fixed 17: segment.
      if (SubDialogID == ENTER_ADULT_EPB || SubDialogID == MODIFY_ADULT_EPB) {
        LeftCol.NextLine();
        AddLeinControlLine(LeftCol, "Charge Code:", "17:", ChargeCode);
        AddLeinControl(LeftCol, "Explain:", "-CCE:", ChargeCodeExplain);
      }
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "PACC/CIT Code:", "220:", PACCCode);
      AppendControl(LeftCol, "Crim Tracking #:", "200:", CriminalTrackNum);
      LeftCol.NextLine();
      // Modify juvenile lays out only the case number, not the court ORI. FillLists likewise skips
      // loading the court ORI list in that mode.
      if (SubDialogID != MODIFY_JUVENILE_EPB) {
        AddLeinControl(LeftCol, "Court ORI:", "53:", CourtORI);
        AppendControl(LeftCol, "Court Case #:", "54:", CourtCaseNum);
        LeftCol.NextLine();
      } else {
        AddLeinControlLine(LeftCol, "Court Case #:", "54:", CourtCaseNum);
      }
      // The phone and fax numbers are each three separate fields on one row. Their keys share the
      // 84 or 83 prefix, with p1 and s1 marking the parts.
      AddLeinControl(LeftCol, "Telephone #:", "84:", TelephoneAC);
      AppendControl(LeftCol, "", "-84:p1", Telephone3);
      AppendControl(LeftCol, "-", "-84:s1", Telephone4);
      AppendControl(LeftCol, "   Fax #:", "83:", FaxAC);
      AppendControl(LeftCol, "", "-83:p1", Fax3);
      AppendControl(LeftCol, "-", "-83:s1", Fax4);
      LeftCol.NextLine();

      AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
      AddLeinMultipleControls(LeftCol, null, "Race:", "2:", Race, "Sex:", "-3:", Sex);
      AddDate(LeftCol, "DOB:", "7:", DateOfBirthmm, "(mm)", "-7:d1", DateOfBirthdd, "(dd)", "-7:y1",
          DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker);
      AddDate(LeftCol, "Expiration Date:", "99:", DateOfExpire2mm, "(mm)", "-99:d1", DateOfExpire2dd, "(dd)",
          "-99:y1", DateOfExpire2yyyy, "(ccyy)", DateOfExpire2Picker);
      AddLeinControl(LeftCol, "Height:", "3:", Height);
      AppendControl(LeftCol, "Weight:", "4:", Weight);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Hair:", "5:", Hair);
      AppendControl(LeftCol, "Eyes:", "6:", Eyes);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Address:", "8:", Address);
      AppendControl(LeftCol, "City:", "9:", City);
      AppendControl(LeftCol, "State:", "10:", State);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Zip Code:", "48:", Zip);
      AppendControl(LeftCol, "Citizenship:", "247:", CIZ);
      LeftCol.NextLine();

      AddLeinMultipleControls(LeftCol, null, "Driver's Lic #:", "11:", DriverLicenseNum, "Social Sec #:",
          "12:", SSN);
      // The FBI number row appears only for adults, matching the adult-only 39: segment in
      // GenerateString.
      if (SubDialogID == ENTER_ADULT_EPB || SubDialogID == MODIFY_ADULT_EPB) {
        AddLeinControlLine(LeftCol, "FBI/UCN #:", "39:", FBINumber);
      }
      AddLeinControl(LeftCol, "State ID #:", "50:", StateIDNum);
      AppendControl(LeftCol, "Prison #:", "51:", PRN);
      LeftCol.NextLine();

      // Each alias row starts with the last name, labelled "(L)". The first, middle and suffix
      // fields are then appended to the same line under keys ending f, m and s with the row
      // number.
      AddLeinControl(LeftCol, "Alias:", "19:1", "(L)", ALastName);
      AppendControl(LeftCol, "/(F)", "-19:f1", AFirstName);
      AppendControl(LeftCol, "/(M)", "-19:m1", AMiddleName);
      AppendControl(LeftCol, "/(S)", "-19:s1", ASuffix);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Alias:", "19:2", "(L)", A2LastName);
      AppendControl(LeftCol, "/(F)", "-19b:f2", A2FirstName);
      AppendControl(LeftCol, "/(M)", "-19b:m2", A2MiddleName);
      AppendControl(LeftCol, "/(S)", "-19b:s2", A2Suffix);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Alias:", "19:3", "(L)", A3LastName);
      AppendControl(LeftCol, "/(F)", "-19:f3", A3FirstName);
      AppendControl(LeftCol, "/(M)", "-19:m3", A3MiddleName);
      AppendControl(LeftCol, "/(S)", "-19:s3", A3Suffix);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Alias:", "19:4", "(L)", A4LastName);
      AppendControl(LeftCol, "/(F)", "-19:f4", A4FirstName);
      AppendControl(LeftCol, "/(M)", "-19:m4", A4MiddleName);
      AppendControl(LeftCol, "/(S)", "-19:s4", A4Suffix);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Alias:", "19:5", "(L)", A5LastName);
      AppendControl(LeftCol, "/(F)", "-19:f5", A5FirstName);
      AppendControl(LeftCol, "/(M)", "-19:m5", A5MiddleName);
      AppendControl(LeftCol, "/(S)", "-19:s5", A5Suffix);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Misc #:", "40:", MNU);
      AppendControl(LeftCol, "-", "-40:", MNUText);
      LeftCol.NextLine();
      AddLeinMultipleControls(LeftCol, null, "Probation ID#:", "87:", PBNNumber, "Place of Birth:", "58:",
          POB, "Skin Tone:", "59:", SkinTone);
      AddLeinControlLine(LeftCol, "SMT:", "60:", SMT);
      AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
      // Seven condition rows. Only the first carries the "Conditions:" label, and each row's keys
      // end with its row number 1 to 7.
      AddLeinMultipleControls(LeftCol, null, "Conditions:", "88:1", CND, "/", "-88:1", CNDRemarks);
      AddLeinMultipleControls(LeftCol, null, "", "88:2", CND2, "/", "-88:2", CNDRemarks2);
      AddLeinMultipleControls(LeftCol, null, "", "88:3", CND3, "/", "-88:3", CNDRemarks3);
      AddLeinMultipleControls(LeftCol, null, "", "88:4", CND4, "/", "-88:4", CNDRemarks4);
      AddLeinMultipleControls(LeftCol, null, "", "88:5", CND5, "/", "-88:5", CNDRemarks5);
      AddLeinMultipleControls(LeftCol, null, "", "88:6", CND6, "/", "-88:6", CNDRemarks6);
      AddLeinMultipleControls(LeftCol, null, "", "88:7", CND7, "/", "-88:7", CNDRemarks7);
      // The plate date, state and plate number share the 31 key family. GenerateString chooses
      // between a 13: segment and a combined 31: segment based on the state and the date.
      AddLeinControlLine(LeftCol, "Plate Type:", "28:", PlateType);
      AddLeinControl(LeftCol, "Plate Date:", "31:", Year);
      AppendControl(LeftCol, "(CCYYMM)   State:", "-31:s1", VehState);
      AppendControl(LeftCol, "Plate #:", "-31:p1", LicensePlateNum);
      LeftCol.NextLine();
      // A blank label keeps the right column non-empty in the EPB modes.
      AddLabel(RightCol, "         ");
    } else if (SubDialog == ENTER_SUPPLEMENTAL) {
      StartColumn(LeftCol);
      AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
      AddLeinControl(LeftCol, "OCA:", "15:", OCA);
      AppendControl(LeftCol, "SYSID #:", "20:", SYSIDNum);
      LeftCol.NextLine();
      AddDate(LeftCol, "DOB:", "7:1", DateOfBirthmm, "(mm)", "-7:d1", DateOfBirthdd, "(dd)", "-7:y1",
          DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker);
      AddDate(LeftCol, "DOB:", "7:2", DateOfBirthmm2, "(mm)", "-7:d2", DateOfBirthdd2, "(dd)", "-7:y2",
          DateOfBirthyyyy2, "(ccyy)", DateOfBirth2Picker);
      AddDate(LeftCol, "DOB:", "7:3", DateOfBirthmm3, "(mm)", "-7:d3", DateOfBirthdd3, "(dd)", "-7:y3",
          DateOfBirthyyyy3, "(ccyy)", DateOfBirth3Picker);
      AddLeinControl(LeftCol, "Driver's Lic #:", "11:1", DriverLicenseNum);
      AppendControl(LeftCol, "", "11:2", DriverLicenseNum2);
      AppendControl(LeftCol, "", "11:3", DriverLicenseNum3);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Social Sec #:", "12:1", SSN);
      AppendControl(LeftCol, "", "12:2", SSN2);
      AppendControl(LeftCol, "", "12:3", SSN3);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Alias:", "19:1", "(L)", ALastName);
      AppendControl(LeftCol, "/(F)", "-19:f1", AFirstName);
      AppendControl(LeftCol, "/(M)", "-19:m1", AMiddleName);
      AppendControl(LeftCol, "/(S)", "-19:s1", ASuffix);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Alias:", "19:2", "(L)", A2LastName);
      AppendControl(LeftCol, "/(F)", "-19b:f2", A2FirstName);
      AppendControl(LeftCol, "/(M)", "-19b:m2", A2MiddleName);
      AppendControl(LeftCol, "/(S)", "-19b:s2", A2Suffix);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Alias:", "19:3", "(L)", A3LastName);
      AppendControl(LeftCol, "/(F)", "-19:f3", A3FirstName);
      AppendControl(LeftCol, "/(M)", "-19:m3", A3MiddleName);
      AppendControl(LeftCol, "/(S)", "-19:s3", A3Suffix);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Alias:", "19:4", "(L)", A4LastName);
      AppendControl(LeftCol, "/(F)", "-19:f4", A4FirstName);
      AppendControl(LeftCol, "/(M)", "-19:m4", A4MiddleName);
      AppendControl(LeftCol, "/(S)", "-19:s4", A4Suffix);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Alias:", "19:5", "(L)", A5LastName);
      AppendControl(LeftCol, "/(F)", "-19:f5", A5FirstName);
      AppendControl(LeftCol, "/(M)", "-19:m5", A5MiddleName);
      AppendControl(LeftCol, "/(S)", "-19:s5", A5Suffix);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Misc #:", "40:1", MNU);
      AppendControl(LeftCol, "-", "-40:1", MNUText);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, null, "40:2", MNU2);
      AppendControl(LeftCol, "-", "-40:2", MNUText2);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, null, "40:3", MNU3);
      AppendControl(LeftCol, "-", "-40:3", MNUText3);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "SMT:", "60:1", SMT);
      AppendControl(LeftCol, "", "60:2", SMT2);
      AppendControl(LeftCol, "", "60:3", SMT3);
      AppendControl(LeftCol, "", "60:4", SMT4);
      AppendControl(LeftCol, "", "60:5", SMT5);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "SMT:", "60:6", SMT6);
      AppendControl(LeftCol, "", "60:7", SMT7);
      AppendControl(LeftCol, "", "60:8", SMT8);
      AppendControl(LeftCol, "", "60:9", SMT9);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "VIN:", "32:", VIN);
      AppendControl(LeftCol, "State:", "10:", VehState);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Year:", "33:", Year);
      AppendControl(LeftCol, "Make:", "-33:", Make);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Manufacturer Name:", "-MAK:", Manufacturer);
      AppendControl(LeftCol, "Model:", "-33:", Model);
      AppendControl(LeftCol, "Style:", "34:", Style);
      LeftCol.NextLine();
      AddLeinControl(LeftCol, "Color:", "35:1", Color);
      AppendControl(LeftCol, "Secondary Color:", "-35:2", Color2);
      LeftCol.NextLine();
      EndColumn(LeftCol);
      StartColumn(LeftCol);
      // The manufacturer hint sits in its own column block, between the vehicle rows and the plate
      // rows.
      AddLabel(LeftCol, "If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer Name:");
      LeftCol.NextLine();
      EndColumn(LeftCol);
      StartColumn(LeftCol);
      // Plate row i is keyed with i + 1, so the three rows carry the keys 28:1 to 28:3 and 31:1 to
      // 31:3 on the form.
      for (int i = 0; i < 3; i++) {
        AddLeinControl(LeftCol, "License Plate Type:", "28:" + (i + 1), SPlateType[i]);
        AppendControl(LeftCol, "Plate: Date", "31:" + (i + 1), SPlateDate[i]);
        AppendControl(LeftCol, "ccyymm   State:", "-31:s" + (i + 1), SVehState[i]);
        AppendControl(LeftCol, "Plate #:", "-31:p" + (i + 1), SLicensePlateNum[i]);
        LeftCol.NextLine();
      }
    }

    // Each required list is a comma-terminated run of field keys. Juvenile enter differs from
    // adult enter only by 22:1, the pickup radius. Both modify modes require only 20:1, the SYSID.
    // The supplemental list also names ORI:1.
    if (SubDialogID == QUERY) {
      SetRequiredFields("87:1,55:1,");
    } else if (SubDialogID == ENTER_JUVENILE_EPB) {
      SetRequiredFields(
          "1:1,-1:f1,2:1,7:1,3:1,4:1,5:1,6:1,14:1,15:1,22:1,54:1,16:1,17:1,55:1,82:1,84:1,99:1,-3:1,");
    } else if (SubDialogID == ENTER_ADULT_EPB) {
      SetRequiredFields("1:1,-1:f1,2:1,7:1,3:1,4:1,5:1,6:1,14:1,15:1,54:1,16:1,17:1,55:1,82:1,84:1,99:1,-3:1,");
    } else if (SubDialogID == MODIFY_JUVENILE_EPB) {
      SetRequiredFields("20:1,");
    } else if (SubDialogID == MODIFY_ADULT_EPB) {
      SetRequiredFields("20:1,");
    } else if (SubDialogID == CANCEL_PROB) {
      SetRequiredFields("55:1,");
    } else if (SubDialogID == ENTER_SUPPLEMENTAL) {
      SetRequiredFields("ORI:1,1:1,-1:1f,15:1,20:1,55:1,");
    }
  }

  /**
   * Every control for every mode is built here, whatever the current mode, so that any branch in
   * AddControls or GenerateString finds a non-null field. The two numbers are passed straight to
   * CreateLeinText.
   */
  protected void CreateControls() {
    Address = CreateLeinText(20, 24);
    AFirstName = CreateLeinText(10, 28);
    ALastName = CreateLeinText(10, 28);
    AMiddleName = CreateLeinText(10, 28);
    ASuffix = CreateLeinText(3, 3);
    A2FirstName = CreateLeinText(10, 28);
    A2LastName = CreateLeinText(10, 28);
    A2MiddleName = CreateLeinText(10, 28);
    A2Suffix = CreateLeinText(3, 3);
    A3FirstName = CreateLeinText(10, 28);
    A3LastName = CreateLeinText(10, 28);
    A3MiddleName = CreateLeinText(10, 28);
    A3Suffix = CreateLeinText(3, 3);
    A4FirstName = CreateLeinText(10, 28);
    A4LastName = CreateLeinText(10, 28);
    A4MiddleName = CreateLeinText(10, 28);
    A4Suffix = CreateLeinText(3, 3);
    A5FirstName = CreateLeinText(10, 28);
    A5LastName = CreateLeinText(10, 28);
    A5MiddleName = CreateLeinText(10, 28);
    A5Suffix = CreateLeinText(3, 3);
    Authority = CreateLeinText(31, 31);
    ChargeCodeExplain = CreateLeinText(20, 20);
    City = CreateLeinText(20, 20);
    CNDRemarks = CreateLeinText(30, 500);
    CNDRemarks2 = CreateLeinText(30, 500);
    CNDRemarks3 = CreateLeinText(30, 500);
    CNDRemarks4 = CreateLeinText(30, 500);
    CNDRemarks5 = CreateLeinText(30, 500);
    CNDRemarks6 = CreateLeinText(30, 500);
    CNDRemarks7 = CreateLeinText(30, 500);
    CourtCaseNum = CreateLeinText(10, 12);
    CriminalTrackNum = CreateLeinText(10, 12);
    DateOfBirthdd = CreateLeinText(2, 2);
    DateOfBirthmm = CreateLeinText(2, 2);
    DateOfBirthyyyy = CreateLeinText(4, 4);
    DateOfBirthdd2 = CreateLeinText(2, 2);
    DateOfBirthmm2 = CreateLeinText(2, 2);
    DateOfBirthyyyy2 = CreateLeinText(4, 4);
    DateOfBirthdd3 = CreateLeinText(2, 2);
    DateOfBirthmm3 = CreateLeinText(2, 2);
    DateOfBirthyyyy3 = CreateLeinText(4, 4);
    DateOfExpiremm = CreateLeinText(2, 2);
    DateOfExpiredd = CreateLeinText(2, 2);
    DateOfExpireyyyy = CreateLeinText(4, 4);
    DateOfExpire2mm = CreateLeinText(2, 2);
    DateOfExpire2dd = CreateLeinText(2, 2);
    DateOfExpire2yyyy = CreateLeinText(4, 4);
    DriverLicenseNum = CreateLeinText(10, 23);
    DriverLicenseNum2 = CreateLeinText(10, 23);
    DriverLicenseNum3 = CreateLeinText(10, 23);
    FaxAC = CreateLeinText(3, 3);
    Fax3 = CreateLeinText(3, 3);
    Fax4 = CreateLeinText(4, 4);
    FBINumber = CreateLeinText(10, 50);
    FirstName = CreateLeinText(10, 28);
    Height = CreateLeinText(3, 3);
    LastName = CreateLeinText(10, 28);
    LicensePlateNum = CreateLeinText(10, 12);
    Manufacturer = CreateLeinText(20, 20);
    MiddleName = CreateLeinText(10, 28);
    MNUText = CreateLeinText(15, 15);
    MNUText2 = CreateLeinText(15, 15);
    MNUText3 = CreateLeinText(15, 15);
    OCA = CreateLeinText(20, 20);
    OrigFirstName = CreateLeinText(10, 28);
    OrigLastName = CreateLeinText(10, 28);
    OrigMiddleName = CreateLeinText(10, 28);
    OrigOCA = CreateLeinText(20, 20);
    OrigSuffix = CreateLeinText(3, 3);
    PBNNumber = CreateLeinText(15, 15);
    PRN = CreateLeinText(11, 11);
    Remarks = CreateLeinText(40, 200);
    SSN = CreateLeinText(10, 9);
    SSN2 = CreateLeinText(10, 9);
    SSN3 = CreateLeinText(10, 9);
    StateIDNum = CreateLeinText(10, 8);
    Suffix = CreateLeinText(3, 3);
    SYSIDNum = CreateLeinText(15, 44);
    TelephoneAC = CreateLeinText(3, 3);
    Telephone3 = CreateLeinText(3, 3);
    Telephone4 = CreateLeinText(4, 4);
    VIN = CreateLeinText(17, 20);
    Year = CreateLeinText(6, 6);
    Weight = CreateLeinText(3, 3);

    // Each picker gets its own new SplitDateModel and JDatePanelImpl, so no two pickers share a
    // model. Each is also handed its own month, day and year text fields.
    DateOfBirthPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
        new DateLabelFormatter(), false, DateOfBirthmm, DateOfBirthmm, DateOfBirthdd, DateOfBirthyyyy,
        ShowDatePicker, MC);
    DateOfBirth2Picker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
        new DateLabelFormatter(), false, DateOfBirthmm2, DateOfBirthmm2, DateOfBirthdd2, DateOfBirthyyyy2,
        ShowDatePicker, MC);
    DateOfBirth3Picker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
        new DateLabelFormatter(), false, DateOfBirthmm3, DateOfBirthmm3, DateOfBirthdd3, DateOfBirthyyyy3,
        ShowDatePicker, MC);
    DateOfExpirePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
        new DateLabelFormatter(), false, DateOfExpiremm, DateOfExpiremm, DateOfExpiredd, DateOfExpireyyyy,
        ShowDatePicker, MC);
    DateOfExpire2Picker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
        new DateLabelFormatter(), false, DateOfExpire2mm, DateOfExpire2mm, DateOfExpire2dd, DateOfExpire2yyyy,
        ShowDatePicker, MC);

    // Most combos take one numeric tag, which matches the number in their list file names, for
    // example 88 for the condition lists. CourtORI, Race and Sex use the two-number form.
    Eyes = CreateLeinCombo(6);
    CND = CreateLeinCombo(88);
    CND2 = CreateLeinCombo(88);
    CND3 = CreateLeinCombo(88);
    CND4 = CreateLeinCombo(88);
    CND5 = CreateLeinCombo(88);
    CND6 = CreateLeinCombo(88);
    CND7 = CreateLeinCombo(88);
    Color = CreateLeinCombo(35);
    Color2 = CreateLeinCombo(35);
    CourtORI = CreateLeinCombo(10, 9);
    Hair = CreateLeinCombo(5);
    MNU = CreateLeinCombo(40);
    MNU2 = CreateLeinCombo(40);
    MNU3 = CreateLeinCombo(40);
    PickupRadius = CreateLeinCombo(22);
    PlateType = CreateLeinCombo(28);
    Race = CreateLeinCombo(1, 1);
    Sex = CreateLeinCombo(1, 1);
    SkinTone = CreateLeinCombo(59);
    State = CreateLeinCombo(10);
    VehState = CreateLeinCombo(10);

    // PACCCode is the only pop-up built with two numbers. Its number 16 differs from the 220 key
    // it is laid out and sent under.
    CIZ = CreateLeinTextPop(58, "multiple_ciz247.txt");
    ChargeCode = CreateLeinTextPop(17, "multiple_chargecode17.txt");
    PACCCode = CreateLeinTextPop(16, 16, "pacc220.txt");
    POB = CreateLeinTextPop(58, "multiple_pob58.txt");
    SMT = CreateLeinTextPop(60, "smt60.txt");
    SMT2 = CreateLeinTextPop(60, "smt60.txt");
    SMT3 = CreateLeinTextPop(60, "smt60.txt");
    SMT4 = CreateLeinTextPop(60, "smt60.txt");
    SMT5 = CreateLeinTextPop(60, "smt60.txt");
    SMT6 = CreateLeinTextPop(60, "smt60.txt");
    SMT7 = CreateLeinTextPop(60, "smt60.txt");
    SMT8 = CreateLeinTextPop(60, "smt60.txt");
    SMT9 = CreateLeinTextPop(60, "smt60.txt");
    Zip = CreateLeinTextPop(48, "zip48.txt");

    // The three-slot plate rows for supplemental mode. Each slot is filled here, so the later
    // loops can index 0 to 2 without null checks.
    SLicensePlateNum = new TEXTFIELD[3];
    SPlateDate = new TEXTFIELD[3];
    SPlateType = new LNCOMBO[3];
    SVehState = new LNCOMBO[3];
    for (int i = 0; i < 3; i++) {
      SLicensePlateNum[i] = CreateLeinText(10, 10);
      SPlateDate[i] = CreateLeinText(6, 6);
      SPlateType[i] = CreateLeinCombo(28);
      SVehState[i] = CreateLeinCombo(10);
    }
  }

  /**
   * Loads choice lists only for the combos the current mode lays out. Query loads none, and cancel
   * loads only sex and race.
   */
  protected void FillLists() {
    SubDialogID = GetSubDialog();
    if (SubDialogID == ENTER_JUVENILE_EPB || SubDialogID == ENTER_ADULT_EPB || SubDialogID == MODIFY_JUVENILE_EPB
        || SubDialogID == MODIFY_ADULT_EPB) {
      // Modify and enter differ here only in the extra false argument passed for sex, hair and
      // eyes. Race gets false in both.
      if (SubDialogID == MODIFY_JUVENILE_EPB || SubDialogID == MODIFY_ADULT_EPB) {
        LoadSex(Sex, false);
        LoadRace(Race, false);
        LoadChoiceControl("hair5.txt", Hair, false);
        LoadChoiceControl("eyes6.txt", Eyes, false);
      } else {
        LoadSex(Sex);
        LoadRace(Race, false);
        LoadChoiceControl("hair5.txt", Hair);
        LoadChoiceControl("eyes6.txt", Eyes);
      }
      // Court ORI is filled from CourtORIList in every EPB mode except modify juvenile, where
      // AddControls does not show it.
      if (SubDialogID != MODIFY_JUVENILE_EPB) {
        LoadVariableList(CourtORIList, CourtORI);
      }
      LoadChoiceControl("mnu40.txt", MNU);
      LoadChoiceControl("skin59.txt", SkinTone);
      LoadPlateTypes(PlateType);
      LoadStates(State, false);
      LoadStates(VehState, false);
      // The juvenile and adult tests are mutually exclusive within this branch, so each condition
      // combo is loaded from exactly one list.
      if (SubDialogID == ENTER_JUVENILE_EPB || SubDialogID == MODIFY_JUVENILE_EPB) {
        LoadChoiceControl("pickup22.txt", PickupRadius);
        LoadChoiceControl("cndjuv88.txt", CND);
        LoadChoiceControl("cndjuv88.txt", CND2);
        LoadChoiceControl("cndjuv88.txt", CND3);
        LoadChoiceControl("cndjuv88.txt", CND4);
        LoadChoiceControl("cndjuv88.txt", CND5);
        LoadChoiceControl("cndjuv88.txt", CND6);
        LoadChoiceControl("cndjuv88.txt", CND7);
      }
      if (SubDialogID == ENTER_ADULT_EPB || SubDialogID == MODIFY_ADULT_EPB) {
        LoadChoiceControl("cndadult88.txt", CND);
        LoadChoiceControl("cndadult88.txt", CND2);
        LoadChoiceControl("cndadult88.txt", CND3);
        LoadChoiceControl("cndadult88.txt", CND4);
        LoadChoiceControl("cndadult88.txt", CND5);
        LoadChoiceControl("cndadult88.txt", CND6);
        LoadChoiceControl("cndadult88.txt", CND7);
      }
    } else if (SubDialog == ENTER_SUPPLEMENTAL) {
      LoadChoiceControl("vehcolor35.txt", Color);
      LoadChoiceControl("vehcolor35.txt", Color2);
      LoadStates(VehState, false);
      LoadChoiceControl("mnu40.txt", MNU);
      LoadChoiceControl("mnu40.txt", MNU2);
      LoadChoiceControl("mnu40.txt", MNU3);
      for (int i = 0; i < 3; i++) {
        LoadPlateTypes(SPlateType[i]);
        LoadStates(SVehState[i], false);
      }
    } else if (SubDialogID == CANCEL_PROB) {
      LoadSex(Sex, false);
      LoadRace(Race, false);
    }
  }

  /**
   * No mode pre-fills any field.
   */
  protected void PreloadFields() {
  }

  /**
   * Appends tagged segments to one buffer in a fixed order per mode and returns the result. A mode
   * that matches no branch yields an empty string.
   */
  protected String GenerateString() {
    String temp = "";
    StringBuffer msg = new StringBuffer();
    SubDialogID = GetSubDialog();
    if (SubDialogID == ENTER_JUVENILE_EPB || SubDialogID == ENTER_ADULT_EPB || SubDialogID == MODIFY_JUVENILE_EPB
        || SubDialogID == MODIFY_ADULT_EPB) {
      // The modify header is ORI with MPB, then SYSID, the original name and OCA, a fixed 23:YES.
      // segment and the operator. The enter header is ORI with EPB, the operator and a fixed
      // 14:14. segment.
      if (SubDialogID == MODIFY_JUVENILE_EPB || SubDialogID == MODIFY_ADULT_EPB) {
        msg.append(GetValReq("ORI:", "MPB ", Ori));
        msg.append(GetVal("20:", SYSIDNum));
        msg.append(GetVal4("1:2", "1:", OrigLastName, "/", OrigFirstName, OrigMiddleName, OrigSuffix, "."));
        msg.append(GetVal("15:2", "15:", OrigOCA));
        msg.append("23:YES.");
        msg.append(GetValReq("55:", Operator));
      } else {
        msg.append(GetValReq("ORI:", "EPB ", Ori));
        msg.append(GetValReq("55:", Operator));
        msg.append("14:14.");
      }

      // From here on the segments are common to all four EPB modes, apart from the adult, juvenile
      // and enter-only checks inside.
      msg.append(GetVal("15:", OCA));
      // GetDATE takes the year field first, then month and day, for this date and every other
      // split date.
      msg.append(GetDATE("16:", DateOfExpireyyyy, "", DateOfExpiremm, DateOfExpiredd));
      if (SubDialogID == ENTER_JUVENILE_EPB || SubDialogID == MODIFY_JUVENILE_EPB) {
        msg.append(GetVal("22:", PickupRadius));
      } else if (SubDialogID == ENTER_ADULT_EPB || SubDialogID == MODIFY_ADULT_EPB) {
        msg.append(GetVal2("17:", ChargeCode, "", ChargeCodeExplain));
      }
      // Only juvenile enter writes this fixed 17: segment. Modify juvenile sends neither it nor a
      // charge code.
      if (SubDialogID == ENTER_JUVENILE_EPB) {
        msg.append("17:0080.");
      }

      msg.append(GetVal("220:", PACCCode));
      msg.append(GetVal("200:", CriminalTrackNum));
      msg.append(GetVal("53:", CourtORI));
      msg.append(GetVal("54:", CourtCaseNum));
      msg.append(GetVal3("84:", TelephoneAC, "", Telephone3, Telephone4));
      msg.append(GetVal3("83:", FaxAC, "", Fax3, Fax4));

      // The name segment joins last and first with "/", followed by middle and suffix. Race and
      // sex are joined with a space into one 2: segment.
      msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
      msg.append(GetVal2("2:", Race, " ", Sex));
      msg.append(GetDATE("7:", DateOfBirthyyyy, "", DateOfBirthmm, DateOfBirthdd));
      msg.append(GetDATE("99:", DateOfExpire2yyyy, "", DateOfExpire2mm, DateOfExpire2dd));
      msg.append(GetVal("3:", Height));
      msg.append(GetVal("4:", Weight));
      msg.append(GetVal("5:", Hair));
      msg.append(GetVal("6:", Eyes));
      msg.append(GetVal("8:", Address));
      msg.append(GetVal("9:", City));
      msg.append(GetVal("10:", State));
      msg.append(GetVal("48:", Zip));
      msg.append(GetVal("11:", DriverLicenseNum));
      msg.append(GetVal("12:", SSN));
      if (SubDialogID == ENTER_ADULT_EPB || SubDialogID == MODIFY_ADULT_EPB) {
        msg.append(GetVal("39:", FBINumber));
      }
      msg.append(GetVal("50:", StateIDNum));
      msg.append(GetVal("51:", PRN));
      msg.append(GetVal4("19:1", "19:", ALastName, "/", AFirstName, AMiddleName, ASuffix, "."));
      msg.append(GetVal4("19:2", "19:", A2LastName, "/", A2FirstName, A2MiddleName, A2Suffix, "."));
      msg.append(GetVal4("19:3", "19:", A3LastName, "/", A3FirstName, A3MiddleName, A3Suffix, "."));
      msg.append(GetVal4("19:4", "19:", A4LastName, "/", A4FirstName, A4MiddleName, A4Suffix, "."));
      msg.append(GetVal4("19:5", "19:", A5LastName, "/", A5FirstName, A5MiddleName, A5Suffix, "."));
      // The misc number type and its text go into one 40: segment, with the text passed as a "-"
      // prefixed suffix.
      msg.append(GetVal("40:", MNU, GetVal("-", MNUText)));

      msg.append(GetVal("87:", PBNNumber));
      msg.append(GetVal("58:", POB));
      msg.append(GetVal("59:", SkinTone));
      msg.append(GetVal("60:", SMT));
      msg.append(GetVal("41:", Remarks));

      // The 82: flag is written only in enter modes, as Y for juvenile and N for adult. Modify
      // modes send none.
      if (SubDialogID == ENTER_JUVENILE_EPB) {
        msg.append("82:Y.");
      } else if (SubDialogID == ENTER_ADULT_EPB) {
        msg.append("82:N.");
      }
      msg.append(GetVal2("88:1", "88:", CND, "/", CNDRemarks));
      msg.append(GetVal2("88:2", "88:", CND2, "/", CNDRemarks2));
      msg.append(GetVal2("88:3", "88:", CND3, "/", CNDRemarks3));
      msg.append(GetVal2("88:4", "88:", CND4, "/", CNDRemarks4));
      msg.append(GetVal2("88:5", "88:", CND5, "/", CNDRemarks5));
      msg.append(GetVal2("88:6", "88:", CND6, "/", CNDRemarks6));
      msg.append(GetVal2("88:7", "88:", CND7, "/", CNDRemarks7));
      msg.append(GetVal("247:", CIZ));

      msg.append(GetVal("28:", PlateType));
      // Worked example: state MI with a blank plate date sends only the plate number as 13:. State
      // MI with a date filled in, or any other state, sends the combined 31: segment of date,
      // state and plate.
      if (GetVal("", VehState, "").equalsIgnoreCase("MI") && GetVal("", Year, "").equals("")) {
        msg.append(GetVal("13:", LicensePlateNum));
      } else {
        msg.append(GetVal3("31:", Year, "/", VehState, "/", LicensePlateNum));
      }
    } else if (SubDialog == ENTER_SUPPLEMENTAL) {
      // ORI, name, OCA and SYSID use the Req variants here, which matches the supplemental
      // required list.
      msg.append(GetValReq("ORI:", "EPBSUP ", Ori));
      msg.append(GetVal4Req("1:", LastName, "/", FirstName, MiddleName, Suffix));
      msg.append(GetValReq("15:", OCA));
      msg.append(GetValReq("20:", SYSIDNum));
      msg.append(GetDATE("7:1", "7:", DateOfBirthyyyy, "", DateOfBirthmm, DateOfBirthdd));
      msg.append(GetDATE("7:2", "7:", DateOfBirthyyyy2, "", DateOfBirthmm2, DateOfBirthdd2));
      msg.append(GetDATE("7:3", "7:", DateOfBirthyyyy3, "", DateOfBirthmm3, DateOfBirthdd3));
      msg.append(GetVal("11:1", "11:", DriverLicenseNum));
      msg.append(GetVal("11:2", "11:", DriverLicenseNum2));
      msg.append(GetVal("11:3", "11:", DriverLicenseNum3));
      msg.append(GetVal("12:1", "12:", SSN));
      msg.append(GetVal("12:2", "12:", SSN2));
      msg.append(GetVal("12:3", "12:", SSN3));
      // The loop index i runs 0 to 2 and is used as is in the keys 28:, 13: and 31:. This check
      // uses IsEmpty on the date field, where the EPB branch compares the value with "".
      for (int i = 0; i < 3; i++) {
        msg.append(GetVal("28:" + i, "28:", SPlateType[i]));
        if (GetVal("", SVehState[i], "").equalsIgnoreCase("MI") && SPlateDate[i].IsEmpty()) {
          msg.append(GetVal("13:" + i, "13:", SLicensePlateNum[i]));
        } else {
          msg.append(GetVal3("31:" + i, "31:", SPlateDate[i], "/", SVehState[i], SLicensePlateNum[i]));
        }
      }

      msg.append(GetVal("32:", VIN));
      msg.append(GetVal("10:", VehState));

      // Year, make, manufacturer and model go into one 33: segment, with "/" between the parts.
      msg.append(GetVal4("33:", Year, "/", Make, 4, "", Manufacturer, "/", Model));
      msg.append(GetVal("34:", Style));
      // The primary colour is followed by the secondary colour, prefixed "/", and then a closing
      // ".".
      msg.append(GetVal("35:", Color, GetVal("-35:", "/", Color2, "") + "."));
      msg.append(GetVal4("19:1", "19:", ALastName, "/", AFirstName, AMiddleName, ASuffix, "."));
      msg.append(GetVal4("19:2", "19:", A2LastName, "/", A2FirstName, A2MiddleName, A2Suffix, "."));
      msg.append(GetVal4("19:3", "19:", A3LastName, "/", A3FirstName, A3MiddleName, A3Suffix, "."));
      msg.append(GetVal4("19:4", "19:", A4LastName, "/", A4FirstName, A4MiddleName, A4Suffix, "."));
      msg.append(GetVal4("19:5", "19:", A5LastName, "/", A5FirstName, A5MiddleName, A5Suffix, "."));
      msg.append(GetVal2("40:1", "40:", MNU, "-", MNUText));
      msg.append(GetVal2("40:2", "40:", MNU2, "-", MNUText2));
      msg.append(GetVal2("40:3", "40:", MNU3, "-", MNUText3));

      msg.append(GetVal("60:1", "60:", SMT));
      msg.append(GetVal("60:2", "60:", SMT2));
      msg.append(GetVal("60:3", "60:", SMT3));
      msg.append(GetVal("60:4", "60:", SMT4));
      msg.append(GetVal("60:5", "60:", SMT5));
      msg.append(GetVal("60:6", "60:", SMT6));
      msg.append(GetVal("60:7", "60:", SMT7));
      msg.append(GetVal("60:8", "60:", SMT8));
      msg.append(GetVal("60:9", "60:", SMT9));
      // In supplemental mode the operator is appended last. The enter modes put it right after the
      // header.
      msg.append(GetValReq("55:", Operator));
    } else if (SubDialogID == QUERY) {
      // The query sends the header, the operator, a required requester and agency pair under 56:,
      // and the probation ID.
      msg.append(GetValReq("ORI:", "QPBN ", Ori));
      msg.append(GetValReq("55:", Operator));
      msg.append(GetVal2Req("56:", Requester, "/", Agency));
      msg.append(GetVal("87:", PBNNumber));
    } else if (SubDialogID == CANCEL_PROB) {
      // Cancel sends the identifying details, then a fixed 26:YES. segment, remarks and the
      // operator last. Only 55:1 is required, so an empty SYSID and an empty name are both
      // accepted by the form.
      msg.append(GetValReq("ORI:", "CPB ", Ori));
      msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
      msg.append(GetVal2("2:", Race, " ", Sex));
      msg.append(GetDATE("7:", DateOfBirthyyyy, "", DateOfBirthmm, DateOfBirthdd));

      msg.append(GetVal("15:", OCA));
      msg.append(GetVal("20:", SYSIDNum));
      msg.append("26:YES.");
      msg.append(GetVal("41:", Remarks));
      msg.append(GetValReq("55:", Operator));
    }
    return (msg.toString());
  }

  /**
   * The menu label comes from LNformTitles, keyed by CLASS.
   */
  static public String GetMenuName() {
    return (LNformTitles.GetMenuName(CLASS));
  }

  /**
   * The titles come from LNformTitles, keyed by CLASS.
   */
  static public String[] GetTitles() {
    return (LNformTitles.GetTitles(CLASS));
  }

  /**
   * Unboxes subDialog into an int, so passing null throws a NullPointerException before any dialog
   * is built.
   */
  static public WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog,
      MCLANG mc) {
    int SubDialog = subDialog;
    LNPROBATION dlg = new LNPROBATION(config, leinwin, helper, title, SubDialog, mc);
    // The dialog is displayed before it is returned. Callers get it typed as WINMGR.
    dlg.Display();
    return (dlg);
  }
}
