/*
 * Builds one warrant form whose layout, pick lists, required-field rules and outgoing message all
 * depend on the inherited SubDialog number, which selects one of the operations named by the
 * constants below. ShowDialog either forwards number 2 to LNLOCATE or constructs this form and
 * calls Display. CreateControls makes every control for every mode, AddControls lays out only
 * those the chosen mode uses, and FillLists loads their choices. IsDlgValid and ValidateForm add
 * mode-specific checks before deferring to COMLEIN. GenerateString then concatenates tagged field
 * values in a fixed per-mode order into the message text.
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

public class LNWARRNT extends COMLEIN {
   /**
    * SubDialog values. The methods below compare SubDialog with the bare numbers, not with these
    * names, so renumbering a constant would leave its behaviour at the old number. The same
    * numbers index REQUIRED, REQUIRED_ALT, SDHeader and StandardFields, so each of those arrays
    * needs one entry per value from 0 to 10.
    */
   public static final int RECORD_LIST = 0;
   public static final int PERSON_TEST_QUERY = 1;
   /**
    * Value 2 never builds this form: ShowDialog passes it to LNLOCATE. That is why its REQUIRED
    * and SDHeader entries are empty strings.
    */
   public static final int LW = 2;
   public static final int ENTER_WARRANT = 3;
   public static final int ENTER_SUPPLEMENTAL = 4;
   public static final int WARRANT_MODIFY = 5;
   public static final int WARRANT_CANCEL = 6;
   public static final int CANCEL_SUPPLEMENTAL = 7;
   public static final int LISTING_BY_CITY = 8;
   public static final int ENTER_ADDITIONAL = 9;
   public static final int CANCEL_ADDITIONAL = 10;
   /**
    * Key equal to the class name; GetMenuName and GetTitles pass the same text as a literal rather
    * than reading this field.
    */
   private static final String CLASS = "LNWARRNT";
   /**
    * Required-field specs, one per SubDialog value 0 to 10, installed by SetRequiredFields at the
    * end of AddControls. Each is a comma-separated list whose names reuse the keys the controls
    * are registered under in AddControls, for example 55, -TWN or NAM. How the text after each
    * colon is read is left to SetRequiredFields.
    */
   private static final String[] REQUIRED = new String[]{"-ORI:1,55:1,56:1,-56:1,", 
     "ORI:1,20:1,1:1,-1:f1,2:1,7:1,55:1,56:1,", "", 
     "ORI:1,1:1,-1:1f,2:1,-2:1,7:1,14:1,15:1,16:1,17:1,22:1,24:1,53:1,55:1,", 
     "ORI:1,1:1,-1:1f,15:1,20:1,55:1,", "ORI:1,20:2,23:1,26:1,55:1,", 
     "ORI:1,1:1,-1:1f,2:1,-2:1,7:1,15:1,26:1,55:1,", "ORI:1,1:1,-1:1f,15:1,20:1,55:1,", 
     "ORI:1,8:1,9:1,48:1,-TWN:1,-WLT:1,-REQ:1,-EMAIL:1", 
     "NAM:1,PNO:1,MSG:1,", "NAM:1,PNO:1,SEQ:1,"};
   /**
    * Alternate specs, also indexed by SubDialog. For modes 3 and 6, IsDlgValid swaps them with
    * REQUIRED depending on whether SYSIDNum is filled. Those two entries name ORI, 20 (the key
    * SYSIDNum is laid out under), 26 and 55, a shorter list than the matching REQUIRED entries.
    */
   private static final String[] REQUIRED_ALT = new String[]{"", "", "", "ORI:1,20:1,26:1,55:1,", 
     "", "", "ORI:1,20:1,26:1,55:1,", 
     "", "", "NAM/1,PNO:1/,MSG:1,", "NAM/,PNO:1,SEQ:1,"};
   /**
    * Header text per SubDialog, passed with StandardFields to LoadStandardControls in AddControls.
    * GenerateString does not read it; it writes its own prefix on the ORI value, such as "EW " for
    * mode 3 where this table holds "EW.".
    */
   private static final String[] SDHeader = new String[]{"QWAR.", "Z ", "", "EW.", "ESUP.", "MW.", "MW.", "CSUP.", "A ", "EADD", 
     "XADD"};
   /**
    * Second argument to LoadStandardControls, indexed like SDHeader: 15 for modes 0 to 2 and 9 for
    * modes 3 to 10.
    */
   private static final int[] StandardFields = new int[]{15, 15, 15, 9, 9, 9, 9, 9, 9, 9, 
     9};
   /**
    * Remembers which spec IsDlgValid last installed for modes 3 and 6. It holds "" before the
    * first check, "true" after a check with SYSIDNum empty, and "false" after one with it filled.
    * This lets the specs be swapped only when SYSIDNum moves between empty and filled, not on
    * every validation.
    */
   private String SYSIDNumIsEmpty = "";
   /**
    * Five alias name groups (A, A2 to A5, each with a suffix field declared further down). Modes
    * 3, 4 and 7 lay them out under keys 19:1 to 19:5, and GenerateString sends each filled group
    * as its own 19: entry.
    */
   private TEXTFIELD AFirstName;
   private TEXTFIELD ALastName;
   private TEXTFIELD AMiddleName;
   private TEXTFIELD A2FirstName;
   private TEXTFIELD A2LastName;
   private TEXTFIELD A2MiddleName;
   private TEXTFIELD A3FirstName;
   private TEXTFIELD A3LastName;
   private TEXTFIELD A3MiddleName;
   private TEXTFIELD A4FirstName;
   private TEXTFIELD A4LastName;
   private TEXTFIELD A4MiddleName;
   private TEXTFIELD A5FirstName;
   private TEXTFIELD A5LastName;
   private TEXTFIELD A5MiddleName;
   private TEXTFIELD Age;
   private TEXTFIELD Address;
   private TEXTFIELD Authority;
   private TEXTFIELD BondAmount;
   private TEXTFIELD Broadcast;
   private TEXTFIELD City;
   private TEXTFIELD City1;
   private TEXTFIELD City2;
   private TEXTFIELD City3;
   private TEXTFIELD City4;
   private TEXTFIELD City5;
   private TEXTFIELD CourtCaseNum;
   private TEXTFIELD CriminalTrackNum;
   /**
    * Second and third dates of birth, each split into day, month and year text fields. Only the
    * supplemental modes 4 and 7 lay them out and send them, under keys 7:2 and 7:3.
    */
   private TEXTFIELD DateOfBirthdd2;
   private TEXTFIELD DateOfBirthmm2;
   private TEXTFIELD DateOfBirthyyyy2;
   private TEXTFIELD DateOfBirthdd3;
   private TEXTFIELD DateOfBirthmm3;
   private TEXTFIELD DateOfBirthyyyy3;
   private TEXTFIELD DateOfBirthdd;
   private TEXTFIELD DateOfBirthmm;
   private TEXTFIELD DateOfBirthyyyy;
   private TEXTFIELD DateOfEmancipationdd;
   private TEXTFIELD DateOfEmancipationmm;
   private TEXTFIELD DateOfEmancipationyyyy;
   private TEXTFIELD DateOfExpiredd;
   private TEXTFIELD DateOfExpiremm;
   private TEXTFIELD DateOfExpireyyyy;
   /**
    * Warrant date. In mode 0 this set is the start of a date range and the set suffixed 2 below is
    * the end; both go out under tag 16:.
    */
   private TEXTFIELD DateOfWarrantdd;
   private TEXTFIELD DateOfWarrantmm;
   private TEXTFIELD DateOfWarrantyyyy;
   private TEXTFIELD DateOfWarrantdd2;
   private TEXTFIELD DateOfWarrantmm2;
   private TEXTFIELD DateOfWarrantyyyy2;
   private TEXTFIELD DriverLicenseNum;
   private TEXTFIELD DriverLicenseNum2;
   private TEXTFIELD DriverLicenseNum3;
   private TEXTFIELD EMail;
   private TEXTFIELD EnteringORI;
   private TEXTFIELD FBINum;
   private TEXTFIELD FingerPrint;
   private TEXTFIELD FirstName;
   private TEXTFIELD Height;
   private TEXTFIELD LastName;
   private TEXTFIELD LawORI;
   private TEXTFIELD LicensePlateNum;
   private TEXTFIELD Manufacturer;
   private TEXTFIELD MiddleName;
   private TEXTFIELD MNUText;
   private TEXTFIELD MNUText2;
   private TEXTFIELD MNUText3;
   private TEXTFIELD OCA;
   private TEXTFIELD OCA2;
   /**
    * Original name and OCA (OCA2) of the record being changed. Only mode 5 uses them, sending them
    * under keys 1:2 and 15:2 ahead of the fields to modify.
    */
   private TEXTFIELD OFirstName;
   private TEXTFIELD OLastName;
   private TEXTFIELD OMiddleName;
   private TEXTFIELD SEQ;
   private TEXTFIELD PlateDate;
   private TEXTFIELD POBox;
   private TEXTFIELD PRN;
   private TEXTFIELD PNO;
   private TEXTFIELD Remarks;
   private TEXTFIELD Requestor;
   private TEXTFIELD SSN;
   private TEXTFIELD SSN2;
   private TEXTFIELD SSN3;
   private TEXTFIELD StateIDNum;
   private TEXTFIELD SuffixA2;
   private TEXTFIELD SuffixA;
   private TEXTFIELD Suffix;
   private TEXTFIELD SuffixA3;
   private TEXTFIELD SuffixA4;
   private TEXTFIELD SuffixO;
   private TEXTFIELD SYSIDNum;
   private TEXTFIELD VIN;
   private TEXTFIELD Weight;
   private TEXTFIELD Year;
   private TEXTFIELD SuffixA5;
   /**
    * Three plate slots used by modes 4 and 7, created in CreateControls and filled in FillLists.
    * The same index pairs the type, date, state and number of one plate across the four arrays.
    */
   private TEXTFIELD[] SLicensePlateNum;
   private TEXTFIELD[] SPlateDate;
   private LNTEXTPOP CIZ;
   private LNTEXTPOP OCG;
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
   /**
    * Each picker is constructed over its split month, day and year text fields in CreateControls
    * and handed to AddDate next to those fields.
    */
   protected JDatePickerImpl DateOfBirthPicker;
   protected JDatePickerImpl DateOfBirth2Picker;
   protected JDatePickerImpl DateOfBirth3Picker;
   protected JDatePickerImpl DateOfExpirePicker;
   protected JDatePickerImpl DateOfEmancipationPicker;
   protected JDatePickerImpl DateOfWarrantPicker;
   protected JDatePickerImpl DateOfWarrant2Picker;
   private LNTEXTPOP Zip;
   /**
    * Used only in mode 0. It is added straight to the column without a tag key, and GenerateString
    * reads it through GetCheckbox to add 43:YES.
    */
   private SCCHECKBOX Send43YES;
   /**
    * WLT is filled from wlt.txt in mode 8 only. ADO gets LoadYN1 in modes 3 and 5 and is sent
    * under 95:.
    */
   private CHOICE ADO;
   private CHOICE WLT;
   private LNCOMBO Caution;
   private LNCOMBO Color;
   private LNCOMBO Color2;
   private LNCOMBO CourtORI;
   private LNCOMBO EntryType;
   private LNCOMBO ETN;
   private LNCOMBO Extradite;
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
   private LNCOMBO EXL;
   private LNCOMBO[] SPlateType;
   private LNCOMBO[] SVehState;

   /**
    * Passes everything to COMLEIN. SubDialog ends up in the inherited field that every per-mode
    * branch below tests.
    */
   protected LNWARRNT(CONFIG theConfig, WINMGR theParent, FORMHELPER theHelper, String theTitle, int SubDialog, MCLANG MC) {
      super(theConfig, theParent, theHelper, theTitle, SubDialog, MC);
   }

   /**
    * Lays out the controls of the current mode into a single column, LeftCol, then installs that
    * mode's REQUIRED spec. Each control is registered under a key such as "2:" for Race, or "-2:"
    * for Sex appended on the same row. GenerateString passes the same keys where they differ from
    * the output tag (for example "7:a1" for Age), and REQUIRED names them too. A key changed here
    * has to be changed in those places as well.
    */
   protected void AddControls() {
      // Modes 3, 6, 5, 4, 7, 0, 9 and 10 use the three-argument LoadStandardControls with true.
      // Modes 8 and 1 use the two-argument form. Any other value, in practice only 2 (which
      // ShowDialog diverts), loads no standard controls.
      if (this.SubDialog != 3 && this.SubDialog != 6 && this.SubDialog != 5 && this.SubDialog != 4 && this.SubDialog != 7 && this.SubDialog != 0 && this.SubDialog != 9 && this.SubDialog != 10) {
         if (this.SubDialog == 8 || this.SubDialog == 1) {
            this.LoadStandardControls(SDHeader[this.SubDialog], StandardFields[this.SubDialog]);
         }
      } else {
         this.LoadStandardControls(SDHeader[this.SubDialog], StandardFields[this.SubDialog], true);
      }

      // Top is indented by 5 only after LeftCol has been added to it. Every branch below writes
      // into LeftCol alone, and the EndColumn/StartColumn pairs split it into visual blocks.
      CONTAINER Top = this.GetTop();
      CONTAINER LeftCol = Top.AddContainer();
      Top.Indent(5);
      this.StartColumn(LeftCol);
      // Mode 6 (cancel) shows identifying fields only, with SYSID on its own line. Once SYSIDNum
      // is filled, IsDlgValid may switch to the shorter REQUIRED_ALT spec.
      if (this.SubDialog == 6) {
         this.AddLeinName(LeftCol, this.LastName, this.FirstName, this.MiddleName, this.Suffix);
         Top.NextLine();
         this.AddLeinMultipleControls(LeftCol, (String)null, "Race:", "2:", this.Race, "Sex:", "-2:", this.Sex);
         this.AddDate(LeftCol, "DOB:", "7:1", this.DateOfBirthmm, "(mm)", "-7:d1", this.DateOfBirthdd, "(dd)", "-7:y1", this.DateOfBirthyyyy, "(ccyy)", this.DateOfBirthPicker);
         this.AddLeinControlLine(LeftCol, "OCA:", "15:", this.OCA);
         this.AddLeinControlLine(LeftCol, "Remarks:", "41:", this.Remarks);
         this.AddLeinControlLine(LeftCol, "SYSID #:", "20:", this.SYSIDNum);
      } else if (this.SubDialog != 4 && this.SubDialog != 7) {
         // Mode 9 reuses the person-name controls and the Remarks field (here captioned Additional
         // Message) under NAM, PNO and MSG keys instead of numeric tags. GenerateString writes
         // them out as NAM/, PNO/ and MSG/ entries.
         if (this.SubDialog == 9) {
            this.AddLeinControl(LeftCol, "Name: (L)", "NAM:", this.LastName);
            this.AppendControl(LeftCol, ",(F)", "-NAM:f1", this.FirstName);
            this.AppendControl(LeftCol, " (M)", "-NAM:m1", this.MiddleName);
            this.AppendControl(LeftCol, " (S)", "-NAM:s1", this.Suffix);
            LeftCol.NextLine();
            this.AddLeinControlLine(LeftCol, "SYSID:", "PNO:", this.PNO);
            this.AddLeinControlLine(LeftCol, "Additional Message:", "MSG:", this.Remarks);
            this.SetRequiredFields(REQUIRED[this.SubDialog]);
         } else if (this.SubDialog == 10) {
            this.AddLeinControl(LeftCol, "Name: (L)", "NAM:", this.LastName);
            this.AppendControl(LeftCol, ",(F)", "-NAM:f1", this.FirstName);
            this.AppendControl(LeftCol, " (M)", "-NAM:m1", this.MiddleName);
            this.AppendControl(LeftCol, " (S)", "-NAM:s1", this.Suffix);
            LeftCol.NextLine();
            this.AddLeinControlLine(LeftCol, "SYSID:", "PNO:", this.PNO);
            this.AddLeinControlLine(LeftCol, "Sequence #:", "SEQ:", this.SEQ);
         } else if (this.SubDialog != 3 && this.SubDialog != 5) {
            // Mode 8 is a request form: three instruction labels, then email, requestor, warrant
            // type, authority and five town fields. All its keys start with '-', and REQUIRED[8]
            // names -TWN, -WLT, -REQ and -EMAIL, so among the towns only the first is listed
            // there.
            if (this.SubDialog == 8) {
               this.AddLabel(LeftCol, "This request is sent to the LEIN Field Services Unit,");
               LeftCol.NextLine();
               this.AddLabel(LeftCol, "who will generate the report and send it to the provided email address.");
               LeftCol.NextLine();
               this.AddLabel(LeftCol, "A request will only be processed if all mandatory (blue) fields are submitted.");
               LeftCol.NextLine();
               this.EndColumn(LeftCol);
               this.StartColumn(LeftCol);
               this.AddLeinControlLine(LeftCol, "Email Address:", "-EMAIL:", this.EMail);
               this.AddLeinControlLine(LeftCol, "Requestor:", "-REQ:", this.Requestor);
               this.AddLeinControlLine(LeftCol, "Warrant Type:", "-WLT:", this.WLT);
               this.AddLeinControlLineGap(LeftCol, "Authority:", "-AUT:", this.Authority);
               this.AddLeinControlLine(LeftCol, "Town Requested:", "-TWN:", this.City1);
               this.AddLeinControlLine(LeftCol, "Town Requested:", "-TWN2:", this.City2);
               this.AddLeinControlLine(LeftCol, "Town Requested:", "-TWN3:", this.City3);
               this.AddLeinControlLine(LeftCol, "Town Requested:", "-TWN4:", this.City4);
               this.AddLeinControlLine(LeftCol, "Town Requested:", "-TWN5:", this.City5);
            } else if (this.SubDialog == 1) {
               this.AddLeinName(LeftCol, this.LastName, this.FirstName, this.MiddleName, this.Suffix);
               this.AddLeinControl(LeftCol, "Race:", "2:", this.Race);
               this.AppendControl(LeftCol, "  Sex:", "-2:", this.Sex);
               LeftCol.NextLine();
               this.AddDate(LeftCol, "DOB:", "7:1", this.DateOfBirthmm, "(mm)", "-7:d1", this.DateOfBirthdd, "(dd)", "-7:y1", this.DateOfBirthyyyy, "(ccyy)", this.DateOfBirthPicker);
               this.AddLeinControlLine(LeftCol, "SYSID #:", "20:", this.SYSIDNum, "");
               this.EndColumn(LeftCol);
               this.StartColumn(LeftCol);
               if (this.NCIC2000) {
                  this.AddLabel(LeftCol, "Requires 1,2 & 7; or 20.");
               }

               LeftCol.NextLine();
            } else if (this.SubDialog == 0) {
               this.AddLabel(LeftCol, "For the 500 most recent warrants");
               LeftCol.NextLine();
               this.AddLabel(LeftCol, "enter either a Court ORI or a Law ORI.");
               LeftCol.NextLine();
               this.EndColumn(LeftCol);
               this.StartColumn(LeftCol);
               this.AddLeinControl(LeftCol, "Court ORI:", "53:", this.CourtORI);
               this.AppendControl(LeftCol, "Law ORI:", "80:", this.LawORI);
               LeftCol.NextLine();
               this.EndColumn(LeftCol);
               this.StartColumn(LeftCol);
               LeftCol.Add(this.Send43YES);
               LeftCol.NextLine(10);
               LeftCol.AddLine();
               LeftCol.NextLine(10);
               LeftCol.NextLine();
               this.EndColumn(LeftCol);
               this.AddLabel(LeftCol, "Pull warrants by date range and/or by warrant entry type");
               LeftCol.NextLine();
               this.EndColumn(LeftCol);
               this.StartColumn(LeftCol);
               // Start and end of the range share tag 16 and are told apart by the :1 and :2 keys
               // and the d1/d2 and y1/y2 suffixes. GenerateString sends the start first and then
               // the end, both as 16:.
               this.AddDate(LeftCol, "Date Range Start:", "16:1", this.DateOfWarrantmm, "(mm)", "-16:d1", this.DateOfWarrantdd, "(dd)", "-16:y1", this.DateOfWarrantyyyy, "(ccyy)", this.DateOfWarrantPicker);
               this.AddDate(LeftCol, "Date Range End:", "16:2", this.DateOfWarrantmm2, "(mm)", "-16:d2", this.DateOfWarrantdd2, "(dd)", "-16:y2", this.DateOfWarrantyyyy2, "(ccyy)", this.DateOfWarrant2Picker);
               this.AddLeinControlLine(LeftCol, "Entry Type:", "14:", this.EntryType);
            }
         } else {
            // Mode 5 first asks how to find the existing record: SYSID, the original name under
            // key 1:2 and the original OCA under 15:2. A separator label follows, then the same
            // field set as mode 3 for the new values.
            if (this.SubDialog == 5) {
               this.AddLeinControlLine(LeftCol, "SYSID #:", "20:", this.SYSIDNum);
               this.AddLeinName(LeftCol, (String)null, "1:2", this.OLastName, this.OFirstName, this.OMiddleName, this.SuffixO);
               this.AddLeinControlLine(LeftCol, "OCA:", "15:2", this.OCA2);
               this.EndColumn(LeftCol);
               this.StartColumn(LeftCol);
               this.AddLabel(LeftCol, "____________ FIELDS TO MODIFY _____________");
               LeftCol.NextLine();
               this.EndColumn(LeftCol);
               this.StartColumn(LeftCol);
            }

            // Shared by modes 3 and 5. The two differ only in the mode 5 header above, and in the
            // alias rows and bottom SYSID line that only mode 3 gets below.
            this.AddLeinName(LeftCol, this.LastName, this.FirstName, this.MiddleName, this.Suffix);
            this.AddLeinControl(LeftCol, "Race:", "2:", this.Race);
            this.AppendControl(LeftCol, "  Sex:", "-2:", this.Sex);
            this.AppendControl(LeftCol, "  Height:", "3:", this.Height);
            this.AppendControl(LeftCol, "  Weight:", "4:", this.Weight);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "Hair:", "5:", this.Hair);
            this.AppendControl(LeftCol, "  Eyes:", "6:", this.Eyes);
            this.AppendControl(LeftCol, "Ethnicity:", "260:", this.ETN);
            LeftCol.NextLine();
            this.AddDate(LeftCol, "DOB:", "7:1", this.DateOfBirthmm, "(mm)", "-7:d1", this.DateOfBirthdd, "(dd)", "-7:y1", this.DateOfBirthyyyy, "(ccyy)", this.DateOfBirthPicker);
            // Age is an alternative to DOB. GenerateString sends Age under 7: whenever it is
            // non-empty and then ignores the DOB fields.
            this.AddLeinControlLine(LeftCol, "Age:", "7:a1", this.Age, "(Use instead of DOB)");
            this.AddDate(LeftCol, "Date of Emancipation:", "29:1", this.DateOfEmancipationmm, "(mm)", "-29:d1", this.DateOfEmancipationdd, "(dd)", "-29:y1", this.DateOfEmancipationyyyy, "(ccyy)", this.DateOfEmancipationPicker);
            this.AddDate(LeftCol, "Expiration Date:", "99:1", this.DateOfExpiremm, "(mm)", "-99:d1", this.DateOfExpiredd, "(dd)", "-99:y1", this.DateOfExpireyyyy, "(ccyy)", this.DateOfExpirePicker);
            this.AddLeinControl(LeftCol, "Address:", "8:", this.Address);
            this.AppendControl(LeftCol, "City:", "9:", this.City);
            this.AppendControl(LeftCol, "  State:", "10:", this.State);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "Zip Code:", "48:", this.Zip);
            this.AppendControl(LeftCol, "  Driver's Lic #:", "11:", this.DriverLicenseNum);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "Social Sec #:", "12:", this.SSN);
            this.AppendControl(LeftCol, "  OCA:", "15:1", this.OCA);
            this.AppendControl(LeftCol, "Entry Type:", "14:", this.EntryType);
            LeftCol.NextLine();
            this.AddDate(LeftCol, "Warrant Date:", "16:1", this.DateOfWarrantmm, "(mm)", "-16:d1", this.DateOfWarrantdd, "(dd)", "-16:y1", this.DateOfWarrantyyyy, "(ccyy)", this.DateOfWarrantPicker);
            this.AddLeinControl(LeftCol, "Charge Code:", "17:", this.ChargeCode);
            this.AppendControl(LeftCol, "Explain:", "-17:", this.ChargeCodeExplain);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "PACC Code:(CIT:)", "220:", this.PACCCode);
            this.AppendControl(LeftCol, "Law ORI:", "80:", this.LawORI);
            this.AppendControl(LeftCol, "OCG:", "97:", this.OCG);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "Criminal Tracking #:", "200:", this.CriminalTrackNum);
            this.AppendControl(LeftCol, "   Fingerprint:", "18:", this.FingerPrint);
            LeftCol.NextLine();
            // The five alias rows are laid out for mode 3 only; mode 5 neither shows nor sends
            // aliases.
            if (this.SubDialog == 3) {
               this.AddLeinName(LeftCol, "Alias:", "19:1", this.ALastName, this.AFirstName, this.AMiddleName, this.SuffixA);
               this.AddLeinName(LeftCol, "Alias:", "19:2", this.A2LastName, this.A2FirstName, this.A2MiddleName, this.SuffixA2);
               this.AddLeinName(LeftCol, "Alias:", "19:3", this.A3LastName, this.A3FirstName, this.A3MiddleName, this.SuffixA3);
               this.AddLeinName(LeftCol, "Alias:", "19:4", this.A4LastName, this.A4FirstName, this.A4MiddleName, this.SuffixA4);
               this.AddLeinName(LeftCol, "Alias:", "19:5", this.A5LastName, this.A5FirstName, this.A5MiddleName, this.SuffixA5);
            }

            this.AddLeinControl(LeftCol, "Extradite", "21:", this.Extradite);
            this.AppendControl(LeftCol, "  Pickup Radius:", "22:", this.PickupRadius);
            this.AppendControl(LeftCol, "  Additional Offense", "95:", this.ADO);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "Bond Amount:", "27:", this.BondAmount);
            this.AppendControl(LeftCol, "  Out of State Extradition Limitations:", "24:", this.EXL);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "FBI/UCN #:", "39:", this.FBINum);
            this.AppendControl(LeftCol, "Misc #:", "40:", this.MNU);
            this.AppendControl(LeftCol, "-", "-40:", this.MNUText);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "State ID #:", "50:", this.StateIDNum);
            this.AppendControl(LeftCol, "Prison #:", "51:", this.PRN);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "Court ORI:", "53:", this.CourtORI);
            this.AppendControl(LeftCol, "   Court Case #:", "54:", this.CourtCaseNum);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "Place of Birth:", "58:", this.POB);
            this.AppendControl(LeftCol, "Citizenship:", "247:", this.CIZ);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "Skin Tone:", "59:", this.SkinTone);
            this.AppendControl(LeftCol, "SMT:", "60:", this.SMT);
            this.AppendControl(LeftCol, "Broadcast:", "42:", this.Broadcast);
            this.AppendControl(LeftCol, "Caution:", "44:", this.Caution);
            LeftCol.NextLine();
            this.AddLeinControlLine(LeftCol, "Remarks:", "41:", this.Remarks);
            // Mode 3 shows SYSID near the bottom, while mode 5 already placed it at the top as
            // part of the record lookup.
            if (this.SubDialog == 3) {
               this.AddLeinControlLine(LeftCol, "SYSID #:", "20:", this.SYSIDNum);
            }

            LeftCol.NextLine(10);
            // Single plate row: the date (ccyymm, per the label), state and number share key 31,
            // with s1 and p1 suffixes. GenerateString may instead send the number alone under 13:
            // (see the MI rule there).
            this.AddLeinControl(LeftCol, "License Plate Type:", "28:", this.PlateType);
            this.AppendControl(LeftCol, "License Plate:", "31:1", this.PlateDate);
            this.AppendControl(LeftCol, "ccyymm     State:", "-31:s1", this.VehState);
            this.AppendControl(LeftCol, "Plate #:", "-31:p1", this.LicensePlateNum);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "VIN:", "32:", this.VIN);
            this.AppendControl(LeftCol, "Year:", "33:1", this.Year);
            this.AppendControl(LeftCol, "  Make:", "-33:e1", this.Make);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "Manufacturer:", "-33:r1", this.Manufacturer);
            this.AppendControl(LeftCol, "  Model:", "-33:l1", this.Model);
            this.AppendControl(LeftCol, "Style:", "34:", this.Style);
            LeftCol.NextLine();
            this.AddLeinControl(LeftCol, "Color:", "35:1", this.Color);
            this.AppendControl(LeftCol, "Secondary Color:", "-35:2", this.Color2);
            LeftCol.NextLine();
            this.EndColumn(LeftCol);
            this.StartColumn(LeftCol);
            this.AddLabel(LeftCol, "If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer:");
            LeftCol.NextLine();
            this.EndColumn(LeftCol);
            this.StartColumn(LeftCol);
         }
      } else {
         // Modes 4 and 7 (enter or cancel supplemental) show up to three DOBs, licence numbers and
         // SSNs, five aliases, three Misc pairs, nine SMT pop-ups, vehicle data and three plate
         // rows. Copies of a field keep one tag and differ by the :n suffix, so GenerateString can
         // address each copy separately.
         this.AddLeinName(LeftCol, this.LastName, this.FirstName, this.MiddleName, this.Suffix);
         this.AddLeinControl(LeftCol, "OCA:", "15:", this.OCA);
         this.AppendControl(LeftCol, "SYSID #:", "20:", this.SYSIDNum);
         LeftCol.NextLine();
         this.AddDate(LeftCol, "DOB:", "7:1", this.DateOfBirthmm, "(mm)", "-7:d1", this.DateOfBirthdd, "(dd)", "-7:y1", this.DateOfBirthyyyy, "(ccyy)", this.DateOfBirthPicker);
         this.AddDate(LeftCol, "DOB:", "7:2", this.DateOfBirthmm2, "(mm)", "-7:d2", this.DateOfBirthdd2, "(dd)", "-7:y2", this.DateOfBirthyyyy2, "(ccyy)", this.DateOfBirth2Picker);
         this.AddDate(LeftCol, "DOB:", "7:3", this.DateOfBirthmm3, "(mm)", "-7:d3", this.DateOfBirthdd3, "(dd)", "-7:y3", this.DateOfBirthyyyy3, "(ccyy)", this.DateOfBirth3Picker);
         this.AddLeinControl(LeftCol, "Driver's Lic #:", "11:1", this.DriverLicenseNum);
         this.AppendControl(LeftCol, "", "11:2", this.DriverLicenseNum2);
         this.AppendControl(LeftCol, "", "11:3", this.DriverLicenseNum3);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "Social Sec #:", "12:1", this.SSN);
         this.AppendControl(LeftCol, "", "12:2", this.SSN2);
         this.AppendControl(LeftCol, "", "12:3", this.SSN3);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "Alias:", "19:1", "(L)", this.ALastName);
         this.AppendControl(LeftCol, "/(F)", "-19:f1", this.AFirstName);
         this.AppendControl(LeftCol, "/(M)", "-19:m1", this.AMiddleName);
         this.AppendControl(LeftCol, "/(S)", "-19:s1", this.SuffixA);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "Alias:", "19:2", "(L)", this.A2LastName);
         this.AppendControl(LeftCol, "/(F)", "-19b:f2", this.A2FirstName);
         this.AppendControl(LeftCol, "/(M)", "-19b:m2", this.A2MiddleName);
         this.AppendControl(LeftCol, "/(S)", "-19b:s2", this.SuffixA2);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "Alias:", "19:3", "(L)", this.A3LastName);
         this.AppendControl(LeftCol, "/(F)", "-19:f3", this.A3FirstName);
         this.AppendControl(LeftCol, "/(M)", "-19:m3", this.A3MiddleName);
         this.AppendControl(LeftCol, "/(S)", "-19:s3", this.SuffixA3);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "Alias:", "19:4", "(L)", this.A4LastName);
         this.AppendControl(LeftCol, "/(F)", "-19:f4", this.A4FirstName);
         this.AppendControl(LeftCol, "/(M)", "-19:m4", this.A4MiddleName);
         this.AppendControl(LeftCol, "/(S)", "-19:s4", this.SuffixA4);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "Alias:", "19:5", "(L)", this.A5LastName);
         this.AppendControl(LeftCol, "/(F)", "-19:f5", this.A5FirstName);
         this.AppendControl(LeftCol, "/(M)", "-19:m5", this.A5MiddleName);
         this.AppendControl(LeftCol, "/(S)", "-19:s5", this.SuffixA5);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "Misc #:", "40:1", this.MNU);
         this.AppendControl(LeftCol, "-", "-40:1", this.MNUText);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, (String)null, "40:2", this.MNU2);
         this.AppendControl(LeftCol, "-", "-40:2", this.MNUText2);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, (String)null, "40:3", this.MNU3);
         this.AppendControl(LeftCol, "-", "-40:3", this.MNUText3);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "SMT:", "60:1", this.SMT);
         this.AppendControl(LeftCol, "", "60:2", this.SMT2);
         this.AppendControl(LeftCol, "", "60:3", this.SMT3);
         this.AppendControl(LeftCol, "", "60:4", this.SMT4);
         this.AppendControl(LeftCol, "", "60:5", this.SMT5);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "SMT:", "60:6", this.SMT6);
         this.AppendControl(LeftCol, "", "60:7", this.SMT7);
         this.AppendControl(LeftCol, "", "60:8", this.SMT8);
         this.AppendControl(LeftCol, "", "60:9", this.SMT9);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "VIN:", "32:", this.VIN);
         this.AppendControl(LeftCol, "State:", "10:", this.VehState);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "Year:", "33:", this.Year);
         this.AppendControl(LeftCol, "Make:", "-33:", this.Make);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "Manufacturer Name:", "-MAK:", this.Manufacturer);
         this.AppendControl(LeftCol, "Model:", "-33:", this.Model);
         this.AppendControl(LeftCol, "Style:", "34:", this.Style);
         LeftCol.NextLine();
         this.AddLeinControl(LeftCol, "Color:", "35:1", this.Color);
         this.AppendControl(LeftCol, "Secondary Color:", "-35:2", this.Color2);
         LeftCol.NextLine();
         this.EndColumn(LeftCol);
         this.StartColumn(LeftCol);
         this.AddLabel(LeftCol, "If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer Name:");
         LeftCol.NextLine();
         this.EndColumn(LeftCol);
         this.StartColumn(LeftCol);

         // Plate rows are keyed 28:1 to 28:3 and 31:1 to 31:3, built from i + 1 so the first row
         // is 1. The array slot i holds the controls for that row.
         for(int i = 0; i < 3; ++i) {
            this.AddLeinControl(LeftCol, "License Plate Type:", "28:" + (i + 1), this.SPlateType[i]);
            this.AppendControl(LeftCol, "Plate: Date", "31:" + (i + 1), this.SPlateDate[i]);
            this.AppendControl(LeftCol, "ccyymm   State:", "-31:s" + (i + 1), this.SVehState[i]);
            this.AppendControl(LeftCol, "Plate #:", "-31:p" + (i + 1), this.SLicensePlateNum[i]);
            LeftCol.NextLine();
         }
      }

      // Closes the last column. REQUIRED for the mode is then installed; for modes 3 and 6,
      // IsDlgValid may later swap it with REQUIRED_ALT.
      this.EndColumn(LeftCol);
      this.SetRequiredFields(REQUIRED[this.SubDialog]);
   }

   /**
    * Creates every control for every mode, whatever SubDialog is, so AddControls, FillLists and
    * GenerateString can use any field without null checks. GenerateString, for example, pads Make
    * in every mode. Each text-pop control is given a data file that backs its pop-up list. The
    * date pickers are built after their split text fields because each constructor receives those
    * fields.
    */
   protected void CreateControls() {
      this.AFirstName = this.CreateLeinText(10, 28);
      this.ALastName = this.CreateLeinText(10, 28);
      this.AMiddleName = this.CreateLeinText(10, 28);
      this.SuffixA = this.CreateLeinText(3, 3);
      this.A2FirstName = this.CreateLeinText(10, 28);
      this.A2LastName = this.CreateLeinText(10, 28);
      this.A2MiddleName = this.CreateLeinText(10, 28);
      this.SuffixA2 = this.CreateLeinText(3, 3);
      this.A3FirstName = this.CreateLeinText(10, 28);
      this.A3LastName = this.CreateLeinText(10, 28);
      this.A3MiddleName = this.CreateLeinText(10, 28);
      this.SuffixA3 = this.CreateLeinText(3, 3);
      this.A4FirstName = this.CreateLeinText(10, 28);
      this.A4LastName = this.CreateLeinText(10, 28);
      this.A4MiddleName = this.CreateLeinText(10, 28);
      this.SuffixA4 = this.CreateLeinText(3, 3);
      this.A5FirstName = this.CreateLeinText(10, 28);
      this.A5LastName = this.CreateLeinText(10, 28);
      this.A5MiddleName = this.CreateLeinText(10, 28);
      this.SuffixA5 = this.CreateLeinText(3, 3);
      this.Address = this.CreateLeinText(24, 24);
      this.Age = this.CreateLeinText(2, 2);
      this.SEQ = this.CreateLeinText(3, 3);
      this.Authority = this.CreateLeinText(31, 31);
      this.BondAmount = this.CreateLeinText(10, 8);
      this.Broadcast = this.CreateLeinText(9, 9);
      this.ChargeCodeExplain = this.CreateLeinText(20, 20);
      this.City = this.CreateLeinText(20, 20);
      this.City1 = this.CreateLeinText(20, 20);
      this.City2 = this.CreateLeinText(20, 20);
      this.City3 = this.CreateLeinText(20, 20);
      this.City4 = this.CreateLeinText(20, 20);
      this.City5 = this.CreateLeinText(20, 20);
      this.CourtCaseNum = this.CreateLeinText(10, 12);
      this.CriminalTrackNum = this.CreateLeinText(10, 12);
      this.DateOfBirthdd = this.CreateLeinText(2, 2);
      this.DateOfBirthmm = this.CreateLeinText(2, 2);
      this.DateOfBirthyyyy = this.CreateLeinText(4, 4);
      this.DateOfBirthdd2 = this.CreateLeinText(2, 2);
      this.DateOfBirthmm2 = this.CreateLeinText(2, 2);
      this.DateOfBirthyyyy2 = this.CreateLeinText(4, 4);
      this.DateOfBirthdd3 = this.CreateLeinText(2, 2);
      this.DateOfBirthmm3 = this.CreateLeinText(2, 2);
      this.DateOfBirthyyyy3 = this.CreateLeinText(4, 4);
      this.DateOfEmancipationmm = this.CreateLeinText(2, 2);
      this.DateOfEmancipationdd = this.CreateLeinText(2, 2);
      this.DateOfEmancipationyyyy = this.CreateLeinText(4, 4);
      this.DateOfExpiredd = this.CreateLeinText(2, 2);
      this.DateOfExpiremm = this.CreateLeinText(2, 2);
      this.DateOfExpireyyyy = this.CreateLeinText(4, 4);
      this.DateOfWarrantdd = this.CreateLeinText(2, 2);
      this.DateOfWarrantmm = this.CreateLeinText(2, 2);
      this.DateOfWarrantyyyy = this.CreateLeinText(4, 4);
      this.DateOfWarrantdd2 = this.CreateLeinText(2, 2);
      this.DateOfWarrantmm2 = this.CreateLeinText(2, 2);
      this.DateOfWarrantyyyy2 = this.CreateLeinText(4, 4);
      this.DriverLicenseNum = this.CreateLeinText(10, 23);
      this.DriverLicenseNum2 = this.CreateLeinText(10, 23);
      this.DriverLicenseNum3 = this.CreateLeinText(10, 23);
      this.EMail = this.CreateLeinText(40, 60);
      this.EnteringORI = this.CreateLeinText(9, 9);
      this.FBINum = this.CreateLeinText(10, 9);
      this.FirstName = this.CreateLeinText(10, 28);
      this.FingerPrint = this.CreateLeinText(20, 20);
      this.Height = this.CreateLeinText(3, 3);
      this.LastName = this.CreateLeinText(10, 28);
      this.LawORI = this.CreateLeinText(9, 9);
      this.LicensePlateNum = this.CreateLeinText(10, 10);
      this.Manufacturer = this.CreateLeinText(20, 20);
      this.MiddleName = this.CreateLeinText(10, 28);
      this.MNUText = this.CreateLeinText(15, 15);
      this.MNUText2 = this.CreateLeinText(15, 15);
      this.MNUText3 = this.CreateLeinText(15, 15);
      this.Model = this.CreateLeinText(10, 20);
      this.OCA = this.CreateLeinText(20, 20);
      this.OCA2 = this.CreateLeinText(20, 20);
      this.OFirstName = this.CreateLeinText(10, 28);
      this.OLastName = this.CreateLeinText(10, 28);
      this.OMiddleName = this.CreateLeinText(10, 28);
      this.SuffixO = this.CreateLeinText(3, 3);
      this.PlateDate = this.CreateLeinText(6, 6);
      this.POBox = this.CreateLeinText(5, 5);
      this.PRN = this.CreateLeinText(11, 11);
      this.PNO = this.CreateLeinText(8, 8);
      this.Remarks = this.CreateLeinText(70, 200);
      this.Requestor = this.CreateLeinText(20, 20);
      this.SSN = this.CreateLeinText(10, 9);
      this.SSN2 = this.CreateLeinText(10, 9);
      this.SSN3 = this.CreateLeinText(10, 9);
      this.StateIDNum = this.CreateLeinText(10, 8);
      this.Suffix = this.CreateLeinText(3, 3);
      this.SYSIDNum = this.CreateLeinText(10, 44);
      this.VIN = this.CreateLeinText(17, 20);
      this.Weight = this.CreateLeinText(3, 3);
      this.Year = this.CreateLeinText(3, 4);
      // Every picker gets a fresh SplitDateModel and DateLabelFormatter but shares DatePickerProp,
      // ShowDatePicker and MC from the base class.
      this.DateOfBirthPicker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), this.DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, this.DateOfBirthmm, this.DateOfBirthmm, this.DateOfBirthdd, this.DateOfBirthyyyy, this.ShowDatePicker, this.MC);
      this.DateOfBirth2Picker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), this.DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, this.DateOfBirthmm2, this.DateOfBirthmm2, this.DateOfBirthdd2, this.DateOfBirthyyyy2, this.ShowDatePicker, this.MC);
      this.DateOfBirth3Picker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), this.DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, this.DateOfBirthmm3, this.DateOfBirthmm3, this.DateOfBirthdd3, this.DateOfBirthyyyy3, this.ShowDatePicker, this.MC);
      this.DateOfEmancipationPicker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), this.DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, this.DateOfEmancipationmm, this.DateOfEmancipationmm, this.DateOfEmancipationdd, this.DateOfEmancipationyyyy, this.ShowDatePicker, this.MC);
      this.DateOfExpirePicker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), this.DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, this.DateOfExpiremm, this.DateOfExpiremm, this.DateOfExpiredd, this.DateOfExpireyyyy, this.ShowDatePicker, this.MC);
      this.DateOfWarrantPicker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), this.DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, this.DateOfWarrantmm, this.DateOfWarrantmm, this.DateOfWarrantdd, this.DateOfWarrantyyyy, this.ShowDatePicker, this.MC);
      this.DateOfWarrant2Picker = new JDatePickerImpl(new JDatePanelImpl(new COMLEIN.SplitDateModel(), this.DatePickerProp, true, false), new COMLEIN.DateLabelFormatter(), false, this.DateOfWarrantmm2, this.DateOfWarrantmm2, this.DateOfWarrantdd2, this.DateOfWarrantyyyy2, this.ShowDatePicker, this.MC);
      // The caption shown here is the only text explaining the 43:YES flag to the user.
      this.Send43YES = this.CreateCheckbox(false, "Send 43:YES (Recent Cancelled Records)");
      this.WLT = new CHOICE();
      this.ADO = new CHOICE();
      // Race, Sex and ETN use CreateLeinCombo(1, 1) and CourtORI uses (10, 9). The other combos
      // pass a single number equal to their tag in AddControls, such as 44 for Caution and 35 for
      // both colours.
      this.ETN = this.CreateLeinCombo(1, 1);
      this.Caution = this.CreateLeinCombo(44);
      this.Color = this.CreateLeinCombo(35);
      this.Color2 = this.CreateLeinCombo(35);
      this.CourtORI = this.CreateLeinCombo(10, 9);
      this.EntryType = this.CreateLeinCombo(14);
      this.Extradite = this.CreateLeinCombo(21);
      this.Eyes = this.CreateLeinCombo(6);
      this.Hair = this.CreateLeinCombo(5);
      this.MNU = this.CreateLeinCombo(40);
      this.MNU2 = this.CreateLeinCombo(40);
      this.MNU3 = this.CreateLeinCombo(40);
      this.PickupRadius = this.CreateLeinCombo(22);
      this.EXL = this.CreateLeinCombo(24);
      this.PlateType = this.CreateLeinCombo(28);
      this.Race = this.CreateLeinCombo(1, 1);
      this.Sex = this.CreateLeinCombo(1, 1);
      this.SkinTone = this.CreateLeinCombo(59);
      this.State = this.CreateLeinCombo(10);
      this.VehState = this.CreateLeinCombo(10);
      this.CIZ = this.CreateLeinTextPop(58, "multiple_ciz247.txt");
      this.ChargeCode = this.CreateLeinTextPop(17, "multiple_chargecode17.txt");
      this.Make = this.CreateLeinTextPop(5, 5, "multiple_make33.txt");
      this.OCG = this.CreateLeinTextPop(16, 16, "multiple_chargecode17.txt");
      this.PACCCode = this.CreateLeinTextPop(16, 16, "pacc220.txt");
      this.POB = this.CreateLeinTextPop(58, "multiple_pob58.txt");
      // The nine SMT pop-ups all read smt60.txt. Modes 4 and 7 show all nine; modes 3 and 5 show
      // only the first.
      this.SMT = this.CreateLeinTextPop(60, "smt60.txt");
      this.SMT2 = this.CreateLeinTextPop(60, "smt60.txt");
      this.SMT3 = this.CreateLeinTextPop(60, "smt60.txt");
      this.SMT4 = this.CreateLeinTextPop(60, "smt60.txt");
      this.SMT5 = this.CreateLeinTextPop(60, "smt60.txt");
      this.SMT6 = this.CreateLeinTextPop(60, "smt60.txt");
      this.SMT7 = this.CreateLeinTextPop(60, "smt60.txt");
      this.SMT8 = this.CreateLeinTextPop(60, "smt60.txt");
      this.SMT9 = this.CreateLeinTextPop(60, "smt60.txt");
      this.Style = this.CreateLeinTextPop(34, "multiple_style34.txt");
      this.Zip = this.CreateLeinTextPop(48, "zip48.txt");
      // Each array holds three slots, matching the fixed 0 to 2 loops in AddControls, FillLists
      // and GenerateString. Changing the count means changing all of those loops.
      this.SLicensePlateNum = new TEXTFIELD[3];
      this.SPlateDate = new TEXTFIELD[3];
      this.SPlateType = new LNCOMBO[3];
      this.SVehState = new LNCOMBO[3];

      for(int i = 0; i < 3; ++i) {
         this.SLicensePlateNum[i] = this.CreateLeinText(10, 10);
         this.SPlateDate[i] = this.CreateLeinText(6, 6);
         this.SPlateType[i] = this.CreateLeinCombo(28);
         this.SVehState[i] = this.CreateLeinCombo(10);
      }

   }

   /**
    * Fills pick lists for the mode being built; a combo used by no branch here stays empty. Modes
    * 3 and 5 load nearly the same lists. They differ in how Sex is loaded and in Extradite, which
    * mode 5 fills with LoadYN while mode 3 offers only a blank or YES.
    */
   protected void FillLists() {
      if (this.SubDialog == 5) {
         this.LoadSex(this.Sex, false);
         this.LoadRace(this.Race, false);
         this.LoadChoiceControl("caution44.txt", this.Caution, false);
         this.LoadChoiceControl("hair5.txt", this.Hair, false);
         this.LoadChoiceControl("eyes6.txt", this.Eyes, false);
         this.LoadStates(this.State, false);
         this.LoadStates(this.VehState, false);
         this.LoadChoiceControl("mnu40.txt", this.MNU);
         this.LoadChoiceControl("entrytype14.txt", this.EntryType);
         this.LoadYN1(this.ADO);
         this.LoadYN(this.Extradite);
         this.LoadChoiceControl("pickup22.txt", this.PickupRadius);
         this.LoadChoiceControl("exl24.txt", this.EXL);
         this.LoadPlateTypes(this.PlateType);
         this.LoadChoiceControl("skin59.txt", this.SkinTone);
         this.LoadVariableList(this.CourtORIList, this.CourtORI);
         this.LoadChoiceControl("vehcolor35.txt", this.Color);
         this.LoadChoiceControl("vehcolor35.txt", this.Color2);
         // ETN options are added by hand: a blank first, then the H and N codes with their
         // meanings. Mode 3 adds the same three lines.
         this.ETN.add("");
         this.ETN.add("H - Hispanic or Latino");
         this.ETN.add("N - Not Hispanic or Not Latino");
      } else if (this.SubDialog == 3) {
         this.LoadSex(this.Sex);
         this.LoadRace(this.Race, false);
         this.LoadChoiceControl("caution44.txt", this.Caution, false);
         this.LoadChoiceControl("hair5.txt", this.Hair, false);
         this.LoadChoiceControl("eyes6.txt", this.Eyes, false);
         this.LoadStates(this.State, false);
         this.LoadChoiceControl("mnu40.txt", this.MNU);
         this.LoadChoiceControl("entrytype14.txt", this.EntryType);
         this.LoadYN1(this.ADO);
         this.Extradite.Add("");
         this.Extradite.Add("YES");
         this.LoadChoiceControl("pickup22.txt", this.PickupRadius);
         this.LoadChoiceControl("exl24.txt", this.EXL);
         this.LoadPlateTypes(this.PlateType);
         this.LoadChoiceControl("skin59.txt", this.SkinTone);
         this.LoadStates(this.VehState, false);
         this.LoadVariableList(this.CourtORIList, this.CourtORI);
         this.LoadChoiceControl("vehcolor35.txt", this.Color);
         this.LoadChoiceControl("vehcolor35.txt", this.Color2);
         this.ETN.add("");
         this.ETN.add("H - Hispanic or Latino");
         this.ETN.add("N - Not Hispanic or Not Latino");
      } else if (this.SubDialog == 0) {
         this.LoadVariableList(this.CourtORIList, this.CourtORI);
         this.LoadChoiceControl("entrytype14.txt", this.EntryType);
      } else if (this.SubDialog == 6) {
         this.LoadSex(this.Sex);
         this.LoadRace(this.Race);
      } else if (this.SubDialog == 8) {
         this.LoadChoiceControl("wlt.txt", this.WLT);
      } else if (this.SubDialog == 1) {
         this.LoadSex(this.Sex, false);
         this.LoadRace(this.Race, false);
      } else if (this.SubDialog == 4 || this.SubDialog == 7) {
         this.LoadChoiceControl("vehcolor35.txt", this.Color);
         this.LoadChoiceControl("vehcolor35.txt", this.Color2);
         this.LoadStates(this.VehState, false);
         if (this.SubDialog == 4) {
            this.LoadChoiceControl("mnu40.txt", this.MNU);
            this.LoadChoiceControl("mnu40.txt", this.MNU2);
            this.LoadChoiceControl("mnu40.txt", this.MNU3);
         }

         for(int i = 0; i < 3; ++i) {
            this.LoadPlateTypes(this.SPlateType[i]);
            this.LoadStates(this.SVehState[i], false);
         }
      }

   }

   /**
    * Builds the outgoing message by appending tagged values for the current mode; the order of the
    * append calls is the order in the message. The GetVal-style helpers take the output tag and
    * the control, with a leading control key where it differs from the tag. Modes with no branch
    * here, which in practice means only 2, return an empty string.
    */
   protected String GenerateString() {
      String temp = "";
      StringBuffer msg = new StringBuffer();
      // Runs before any branch, so it applies in every mode. When Make is shorter than 4
      // characters, one trailing space is added: "ABC" becomes "ABC ", and a two-letter value
      // gains only one space. The padded text is written back into the control, so it stays there
      // after the call. The vehicle lines below pass 4 next to Make.
      if (this.Make.getText().length() < 4) {
         this.Make.setText(this.Make.getText() + " ");
      }

      // Mode 3 (enter warrant) opens with the EW header on the ORI. It then sends person
      // description, identifiers and dates, aliases, extradition and bond, vehicle data and the
      // remaining numbered fields, ending with 95 and 260.
      if (this.SubDialog == 3) {
         msg.append(this.GetValReq("ORI:", "EW ", this.Ori));
         msg.append(this.GetVal4Req("1:", this.LastName, "/", this.FirstName, this.MiddleName, this.Suffix));
         msg.append(this.GetVal2Req("2:", this.Race, " ", this.Sex));
         msg.append(this.GetVal("3:", this.Height));
         msg.append(this.GetVal("4:", this.Weight));
         msg.append(this.GetVal("5:", this.Hair));
         msg.append(this.GetVal("6:", this.Eyes));
         // When Age holds a value, it goes out as 7: (control key 7:a1) and the DOB is skipped.
         // Otherwise the DOB is assembled from the year, month and day fields, passed in that
         // order, through GetDATEReq.
         if (!this.Age.IsEmpty()) {
            msg.append(this.GetVal("7:a1", "7:", this.Age));
         } else {
            msg.append(this.GetDATEReq("7:", this.DateOfBirthyyyy, "", this.DateOfBirthmm, this.DateOfBirthdd));
         }

         msg.append(this.GetVal("8:", this.Address));
         msg.append(this.GetVal("9:", this.City));
         msg.append(this.GetVal("10:", this.State));
         msg.append(this.GetVal("48:", this.Zip));
         msg.append(this.GetVal("11:", this.DriverLicenseNum));
         msg.append(this.GetVal("12:", this.SSN));
         msg.append(this.GetValReq("14:", this.EntryType));
         msg.append(this.GetVal("15:", this.OCA));
         msg.append(this.GetDATEReq("16:", this.DateOfWarrantyyyy, "", this.DateOfWarrantmm, this.DateOfWarrantdd));
         msg.append(this.GetDATE("29:", this.DateOfEmancipationyyyy, "", this.DateOfEmancipationmm, this.DateOfEmancipationdd));
         msg.append(this.GetDATE("99:", this.DateOfExpireyyyy, "", this.DateOfExpiremm, this.DateOfExpiredd));
         msg.append(this.GetVal2("17:", this.ChargeCode, "", this.ChargeCodeExplain));
         msg.append(this.GetVal("20:", this.SYSIDNum));
         msg.append(this.GetVal("220:", this.PACCCode));
         msg.append(this.GetVal("200:", this.CriminalTrackNum));
         msg.append(this.GetVal("18:", this.FingerPrint));
         msg.append(this.GetVal4("19:1", "19:", this.ALastName, "/", this.AFirstName, this.AMiddleName, this.SuffixA, "."));
         msg.append(this.GetVal4("19:2", "19:", this.A2LastName, "/", this.A2FirstName, this.A2MiddleName, this.SuffixA2, "."));
         msg.append(this.GetVal4("19:3", "19:", this.A3LastName, "/", this.A3FirstName, this.A3MiddleName, this.SuffixA3, "."));
         msg.append(this.GetVal4("19:4", "19:", this.A4LastName, "/", this.A4FirstName, this.A4MiddleName, this.SuffixA4, "."));
         msg.append(this.GetVal4("19:5", "19:", this.A5LastName, "/", this.A5FirstName, this.A5MiddleName, this.SuffixA5, "."));
         msg.append(this.GetVal("21:", this.Extradite));
         msg.append(this.GetValReq("22:", this.PickupRadius));
         msg.append(this.GetVal("24:", this.EXL));
         msg.append(this.GetVal("27:", this.BondAmount));
         msg.append(this.GetVal("28:", this.PlateType));
         // Plate rule: a plate whose state is MI and whose plate date is blank goes out as 13:
         // with the plate number alone. Any other combination goes out as 31: date/state/number.
         // Example: state MI, date blank, number ABC123 gives the 13: form; state OH with the same
         // inputs gives the 31: form.
         if (this.GetVal("", this.VehState, "").equalsIgnoreCase("MI") && this.GetVal("", this.PlateDate, "").equals("")) {
            msg.append(this.GetVal("13:", this.LicensePlateNum));
         } else {
            msg.append(this.GetVal3("31:", this.PlateDate, "/", this.VehState, "/", this.LicensePlateNum));
         }

         msg.append(this.GetVal("32:", this.VIN));
         msg.append(this.GetVal4("33:", this.Year, "/", this.Make, 4, "", this.Manufacturer, "/", this.Model));
         msg.append(this.GetVal("34:", this.Style));
         // The secondary colour is formatted first, as a slash-prefixed piece under key -35:. That
         // piece, plus a closing period, is handed to the primary colour's GetVal as trailing
         // text.
         msg.append(this.GetVal("35:", this.Color, this.GetVal("-35:", "/", this.Color2, "") + "."));
         msg.append(this.GetVal("39:", this.FBINum));
         msg.append(this.GetVal2("40:", this.MNU, "-", this.MNUText));
         msg.append(this.GetVal("44:", this.Caution));
         msg.append(this.GetVal("41:", this.Remarks));
         msg.append(this.GetVal("42:", this.Broadcast));
         msg.append(this.GetVal("97:", this.OCG));
         msg.append(this.GetVal("50:", this.StateIDNum));
         msg.append(this.GetVal("51:", this.PRN));
         msg.append(this.GetVal("53:", this.CourtORI));
         msg.append(this.GetVal("54:", this.CourtCaseNum));
         msg.append(this.GetValReq("55:", this.Operator));
         msg.append(this.GetVal("58:", this.POB));
         msg.append(this.GetVal("247:", this.CIZ));
         msg.append(this.GetVal("59:", this.SkinTone));
         msg.append(this.GetVal("60:", this.SMT));
         msg.append(this.GetVal("80:", this.LawORI));
         msg.append(this.GetVal("95:", this.ADO));
         msg.append(this.GetVal("260:", this.ETN));
      } else if (this.SubDialog == 5) {
         msg.append(this.GetValReq("ORI:", "MW ", this.Ori));
         msg.append(this.GetVal4("1:2", "1:", this.OLastName, "/", this.OFirstName, this.OMiddleName, this.SuffixO, "."));
         msg.append(this.GetVal("15:2", "15:", this.OCA2));
         msg.append(this.GetVal("20:", this.SYSIDNum));
         msg.append(this.GetVal("55:", this.Operator));
         msg.append("23:YES.");
         msg.append(this.GetVal4("1:", this.LastName, "/", this.FirstName, this.MiddleName, this.Suffix));
         msg.append(this.GetVal2("2:", this.Race, " ", this.Sex));
         msg.append(this.GetVal("3:", this.Height));
         msg.append(this.GetVal("4:", this.Weight));
         msg.append(this.GetVal("5:", this.Hair));
         msg.append(this.GetVal("6:", this.Eyes));
         if (!this.Age.IsEmpty()) {
            msg.append(this.GetVal("7:a1", "7:", this.Age));
         } else {
            msg.append(this.GetDATE("7:", this.DateOfBirthyyyy, "", this.DateOfBirthmm, this.DateOfBirthdd));
         }

         msg.append(this.GetVal("8:", this.Address));
         msg.append(this.GetVal("9:", this.City));
         msg.append(this.GetVal("10:", this.State));
         msg.append(this.GetVal("48:", this.Zip));
         msg.append(this.GetVal("11:", this.DriverLicenseNum));
         msg.append(this.GetVal("12:", this.SSN));
         msg.append(this.GetVal("14:", this.EntryType));
         msg.append(this.GetDATE("16:", this.DateOfWarrantyyyy, "", this.DateOfWarrantmm, this.DateOfWarrantdd));
         msg.append(this.GetDATE("29:", this.DateOfEmancipationyyyy, "", this.DateOfEmancipationmm, this.DateOfEmancipationdd));
         msg.append(this.GetDATE("99:", this.DateOfExpireyyyy, "", this.DateOfExpiremm, this.DateOfExpiredd));
         msg.append(this.GetVal2("17:", this.ChargeCode, "", this.ChargeCodeExplain));
         // The new OCA is read through key 15:1, which separates it from the original OCA sent
         // above under key 15:2; both go out as 15:.
         msg.append(this.GetVal("15:1", "15:", this.OCA));
         msg.append(this.GetVal("220:", this.PACCCode));
         msg.append(this.GetVal("200:", this.CriminalTrackNum));
         msg.append(this.GetVal("18:", this.FingerPrint));
         msg.append(this.GetVal("21:", this.Extradite));
         msg.append(this.GetVal("22:", this.PickupRadius));
         msg.append(this.GetVal("24:", this.EXL));
         msg.append(this.GetVal("27:", this.BondAmount));
         msg.append(this.GetVal("28:", this.PlateType));
         if (this.GetVal("", this.VehState, "").equalsIgnoreCase("MI") && this.GetVal("", this.PlateDate, "").equals("")) {
            msg.append(this.GetVal("13:", this.LicensePlateNum));
         } else {
            msg.append(this.GetVal3("31:", this.PlateDate, "/", this.VehState, "/", this.LicensePlateNum));
         }

         msg.append(this.GetVal("32:", this.VIN));
         msg.append(this.GetVal4("33:", this.Year, "/", this.Make, 4, "", this.Manufacturer, "/", this.Model));
         msg.append(this.GetVal("34:", this.Style));
         msg.append(this.GetVal("35:", this.Color, this.GetVal("-35:", "/", this.Color2, "") + "."));
         msg.append(this.GetVal("39:", this.FBINum));
         msg.append(this.GetVal2("40:", this.MNU, "-", this.MNUText));
         msg.append(this.GetVal("44:", this.Caution));
         msg.append(this.GetVal("41:", this.Remarks));
         msg.append(this.GetVal("42:", this.Broadcast));
         msg.append(this.GetVal("97:", this.OCG));
         msg.append(this.GetVal("50:", this.StateIDNum));
         msg.append(this.GetVal("51:", this.PRN));
         msg.append(this.GetVal("53:", this.CourtORI));
         msg.append(this.GetVal("54:", this.CourtCaseNum));
         msg.append(this.GetVal("58:", this.POB));
         msg.append(this.GetVal("247:", this.CIZ));
         msg.append(this.GetVal("59:", this.SkinTone));
         msg.append(this.GetVal("60:", this.SMT));
         msg.append(this.GetVal("80:", this.LawORI));
         msg.append(this.GetVal("95:", this.ADO));
         msg.append(this.GetVal("260:", this.ETN));
      } else if (this.SubDialog == 9) {
         msg.append(this.GetValReq("ORI:", "EADD ", this.Ori));
         msg.append(this.GetVal4("NAM/", this.LastName, ",", this.FirstName, " ", this.MiddleName, " ", this.Suffix));
         msg.append(this.GetVal("PNO/", this.PNO));
         msg.append(this.GetVal("MSG/", this.Remarks));
         msg.append(this.GetValReq("OPR/", this.Operator));
      } else if (this.SubDialog == 10) {
         msg.append(this.GetValReq("ORI:", "XADD ", this.Ori));
         msg.append(this.GetVal4("NAM/", this.LastName, ",", this.FirstName, " ", this.MiddleName, " ", this.Suffix));
         msg.append(this.GetVal("PNO/", this.PNO));
         msg.append(this.GetVal("SEQ/", this.SEQ));
         msg.append(this.GetValReq("OPR/", this.Operator));
      } else if (this.SubDialog == 6) {
         msg.append(this.GetValReq("ORI:", "MW ", this.Ori));
         msg.append(this.GetVal4("1:", this.LastName, "/", this.FirstName, this.MiddleName, this.Suffix));
         msg.append(this.GetVal2("2:", this.Race, " ", this.Sex));
         msg.append(this.GetDATE("7:", this.DateOfBirthyyyy, "", this.DateOfBirthmm, this.DateOfBirthdd));
         msg.append(this.GetVal("15:", this.OCA));
         msg.append(this.GetValReq("20:", this.SYSIDNum));
         msg.append("26:YES.");
         msg.append(this.GetVal("41:", this.Remarks));
         msg.append(this.GetValReq("55:", this.Operator));
      } else if (this.SubDialog == 4) {
         msg.append(this.GetValReq("ORI:", "ESUP ", this.Ori));
         msg.append(this.GetVal4Req("1:", this.LastName, "/", this.FirstName, this.MiddleName, this.Suffix));
         msg.append(this.GetValReq("15:", this.OCA));
         msg.append(this.GetValReq("20:", this.SYSIDNum));
         msg.append(this.GetDATE("7:1", "7:", this.DateOfBirthyyyy, "", this.DateOfBirthmm, this.DateOfBirthdd));
         msg.append(this.GetDATE("7:2", "7:", this.DateOfBirthyyyy2, "", this.DateOfBirthmm2, this.DateOfBirthdd2));
         msg.append(this.GetDATE("7:3", "7:", this.DateOfBirthyyyy3, "", this.DateOfBirthmm3, this.DateOfBirthdd3));
         msg.append(this.GetVal("11:1", "11:", this.DriverLicenseNum));
         msg.append(this.GetVal("11:2", "11:", this.DriverLicenseNum2));
         msg.append(this.GetVal("11:3", "11:", this.DriverLicenseNum3));
         msg.append(this.GetVal("12:1", "12:", this.SSN));
         msg.append(this.GetVal("12:2", "12:", this.SSN2));
         msg.append(this.GetVal("12:3", "12:", this.SSN3));

         int i;
         // Each of the three plates follows the same MI rule as the single plate in modes 3 and 5,
         // but here the slot's date field is tested with IsEmpty.
         for(i = 0; i < 3; ++i) {
            msg.append(this.GetVal("28:" + i, "28:", this.SPlateType[i]));
            if (this.GetVal("", this.SVehState[i], "").equalsIgnoreCase("MI") && this.SPlateDate[i].IsEmpty()) {
               msg.append(this.GetVal("13:" + i, "13:", this.SLicensePlateNum[i]));
            } else {
               msg.append(this.GetVal3("31:" + i, "31:", this.SPlateDate[i], "/", this.SVehState[i], this.SLicensePlateNum[i]));
            }
         }

         msg.append(this.GetVal("32:", this.VIN));
         // In these modes the vehicle state is sent on its own as 10: instead of being folded into
         // a plate entry.
         msg.append(this.GetVal("10:", this.VehState));
         msg.append(this.GetVal4("33:", this.Year, "/", this.Make, 4, "", this.Manufacturer, "/", this.Model));
         msg.append(this.GetVal("34:", this.Style));
         msg.append(this.GetVal("35:", this.Color, this.GetVal("-35:", "/", this.Color2, "") + "."));
         msg.append(this.GetVal4("19:1", "19:", this.ALastName, "/", this.AFirstName, this.AMiddleName, this.SuffixA, "."));
         msg.append(this.GetVal4("19:2", "19:", this.A2LastName, "/", this.A2FirstName, this.A2MiddleName, this.SuffixA2, "."));
         msg.append(this.GetVal4("19:3", "19:", this.A3LastName, "/", this.A3FirstName, this.A3MiddleName, this.SuffixA3, "."));
         msg.append(this.GetVal4("19:4", "19:", this.A4LastName, "/", this.A4FirstName, this.A4MiddleName, this.SuffixA4, "."));
         msg.append(this.GetVal4("19:5", "19:", this.A5LastName, "/", this.A5FirstName, this.A5MiddleName, this.SuffixA5, "."));
         msg.append(this.GetVal2("40:1", "40:", this.MNU, "-", this.MNUText));
         msg.append(this.GetVal2("40:2", "40:", this.MNU2, "-", this.MNUText2));
         msg.append(this.GetVal2("40:3", "40:", this.MNU3, "-", this.MNUText3));
         msg.append(this.GetVal("60:1", "60:", this.SMT));
         msg.append(this.GetVal("60:2", "60:", this.SMT2));
         msg.append(this.GetVal("60:3", "60:", this.SMT3));
         msg.append(this.GetVal("60:4", "60:", this.SMT4));
         msg.append(this.GetVal("60:5", "60:", this.SMT5));
         msg.append(this.GetVal("60:6", "60:", this.SMT6));
         msg.append(this.GetVal("60:7", "60:", this.SMT7));
         msg.append(this.GetVal("60:8", "60:", this.SMT8));
         msg.append(this.GetVal("60:9", "60:", this.SMT9));
         msg.append(this.GetValReq("55:", this.Operator));
      } else if (this.SubDialog == 7) {
         msg.append(this.GetValReq("ORI:", "CSUP ", this.Ori));
         msg.append(this.GetVal4Req("1:", this.LastName, "/", this.FirstName, this.MiddleName, this.Suffix));
         msg.append(this.GetValReq("15:", this.OCA));
         msg.append(this.GetValReq("20:", this.SYSIDNum));
         msg.append(this.GetDATE("7:1", "7:", this.DateOfBirthyyyy, "", this.DateOfBirthmm, this.DateOfBirthdd));
         msg.append(this.GetDATE("7:2", "7:", this.DateOfBirthyyyy2, "", this.DateOfBirthmm2, this.DateOfBirthdd2));
         msg.append(this.GetDATE("7:3", "7:", this.DateOfBirthyyyy3, "", this.DateOfBirthmm3, this.DateOfBirthdd3));
         msg.append(this.GetVal("11:1", "11:", this.DriverLicenseNum));
         msg.append(this.GetVal("11:2", "11:", this.DriverLicenseNum2));
         msg.append(this.GetVal("11:3", "11:", this.DriverLicenseNum3));
         msg.append(this.GetVal("12:1", "12:", this.SSN));
         msg.append(this.GetVal("12:2", "12:", this.SSN2));
         msg.append(this.GetVal("12:3", "12:", this.SSN3));

         int i;
         for(i = 0; i < 3; ++i) {
            msg.append(this.GetVal("28:" + i, "28:", this.SPlateType[i]));
            if (this.GetVal("", this.SVehState[i], "").equalsIgnoreCase("MI") && this.SPlateDate[i].IsEmpty()) {
               msg.append(this.GetVal("13:" + i, "13:", this.SLicensePlateNum[i]));
            } else {
               msg.append(this.GetVal3("31:" + i, "31:", this.SPlateDate[i], "/", this.SVehState[i], this.SLicensePlateNum[i]));
            }
         }

         msg.append(this.GetVal("32:", this.VIN));
         msg.append(this.GetVal("10:", this.VehState));
         msg.append(this.GetVal4("33:", this.Year, "/", this.Make, 4, "", this.Manufacturer, "/", this.Model));
         msg.append(this.GetVal("34:", this.Style));
         msg.append(this.GetVal("35:", this.Color, this.GetVal("-35:", "/", this.Color2, "") + "."));
         msg.append(this.GetVal4("19:1", "19:", this.ALastName, "/", this.AFirstName, this.AMiddleName, this.SuffixA, "."));
         msg.append(this.GetVal4("19:2", "19:", this.A2LastName, "/", this.A2FirstName, this.A2MiddleName, this.SuffixA2, "."));
         msg.append(this.GetVal4("19:3", "19:", this.A3LastName, "/", this.A3FirstName, this.A3MiddleName, this.SuffixA3, "."));
         msg.append(this.GetVal4("19:4", "19:", this.A4LastName, "/", this.A4FirstName, this.A4MiddleName, this.SuffixA4, "."));
         msg.append(this.GetVal4("19:5", "19:", this.A5LastName, "/", this.A5FirstName, this.A5MiddleName, this.SuffixA5, "."));
         msg.append(this.GetVal2("40:1", "40:", this.MNU, "-", this.MNUText));
         msg.append(this.GetVal2("40:2", "40:", this.MNU2, "-", this.MNUText2));
         msg.append(this.GetVal2("40:3", "40:", this.MNU3, "-", this.MNUText3));
         msg.append(this.GetVal("60:1", "60:", this.SMT));
         msg.append(this.GetVal("60:2", "60:", this.SMT2));
         msg.append(this.GetVal("60:3", "60:", this.SMT3));
         msg.append(this.GetVal("60:4", "60:", this.SMT4));
         msg.append(this.GetVal("60:5", "60:", this.SMT5));
         msg.append(this.GetVal("60:6", "60:", this.SMT6));
         msg.append(this.GetVal("60:7", "60:", this.SMT7));
         msg.append(this.GetVal("60:8", "60:", this.SMT8));
         msg.append(this.GetVal("60:9", "60:", this.SMT9));
         msg.append(this.GetValReq("55:", this.Operator));
      } else if (this.SubDialog == 8) {
         msg.append(this.GetValReq("ORI:", "A ", this.Ori, " MI3300203.\r"));
         msg.append(this.GetValReq("-REQ:", "", this.Requestor, "\r"));
         msg.append(this.GetValReq("-EMAIL:", "", this.EMail, "\r"));
         msg.append(this.GetValReq("-WLT:", "Warrant Type: ", this.WLT, "\r\r"));
         msg.append(this.GetVal("-TWN:", "Towns Requested: \r  ", this.City1, "\r"));
         msg.append(this.GetVal("-TWN2:", "  ", this.City2, "\r"));
         msg.append(this.GetVal("-TWN3:", "  ", this.City3, "\r"));
         msg.append(this.GetVal("-TWN4:", "  ", this.City4, "\r"));
         msg.append(this.GetVal("-TWN5:", "  ", this.City5, "\r"));
         msg.append(this.GetVal("-AUT:", "\r", this.Authority, "\r"));
      } else if (this.SubDialog == 1) {
         // Mode 1 sends the Z header, name, race and sex, DOB (key 7:1), SYSID and operator, then
         // Requester and Agency joined by a slash under 56:.
         msg.append(this.GetValReq("ORI:", "Z ", this.Ori));
         msg.append(this.GetVal4("1:", this.LastName, "/", this.FirstName, this.MiddleName, this.Suffix));
         msg.append(this.GetVal2("2:", this.Race, " ", this.Sex));
         msg.append(this.GetDATE("7:1", "7:", this.DateOfBirthyyyy, "", this.DateOfBirthmm, this.DateOfBirthdd));
         msg.append(this.GetVal("20:", this.SYSIDNum));
         msg.append(this.GetValReq("55:", this.Operator));
         msg.append(this.GetVal2Req("56:", this.Requester, "/", this.Agency));
      } else if (this.SubDialog == 0) {
         // Mode 0 sends the QWAR. header and the optional 43:YES flag. Either ORI follows, then
         // the range start and end (both as 16:), the entry type, the operator and
         // Requester/Agency under 56:.
         msg.append(this.GetValReq("ORI:", "QWAR.", this.Ori));
         msg.append(this.GetCheckbox("43:YES", this.Send43YES, "."));
         msg.append(this.GetVal("53:", this.CourtORI));
         msg.append(this.GetVal("80:", this.LawORI));
         msg.append(this.GetDATE("16:", this.DateOfWarrantyyyy, "", this.DateOfWarrantmm, this.DateOfWarrantdd));
         msg.append(this.GetDATE("16:", this.DateOfWarrantyyyy2, "", this.DateOfWarrantmm2, this.DateOfWarrantdd2));
         msg.append(this.GetVal("14:", this.EntryType));
         msg.append(this.GetValReq("55:", this.Operator));
         msg.append(this.GetVal2Req("56:", this.Requester, "/", this.Agency));
      }

      return msg.toString();
   }

   /**
    * Menu name and titles both come from LNformTitles under the same key as CLASS.
    */
   public static String GetMenuName() {
      return LNformTitles.GetMenuName("LNWARRNT");
   }

   public static String[] GetTitles() {
      return LNformTitles.GetTitles("LNWARRNT");
   }

   /**
    * For modes 3 and 6, chooses which spec is binding from SYSIDNum. Empty means REQUIRED is
    * required and REQUIRED_ALT becomes the options list; filled means the reverse. Example: a mode
    * 6 user types a SYSID, the state changes from "" or "true" to "false", and the shorter
    * REQUIRED_ALT[6] (ORI, 20, 26, 55) becomes required. All other modes go straight to the base
    * check.
    */
   protected boolean IsDlgValid() {
      if (this.SubDialog == 3 || this.SubDialog == 6) {
         if (this.SYSIDNum.IsEmpty()) {
            // The swap runs only when the remembered state differs from the current one, so
            // repeated checks with SYSIDNum unchanged do not reinstall the specs. The length test
            // skips the swap when the spec to be installed is empty.
            if (REQUIRED[this.SubDialog].length() > 0 && this.SYSIDNumIsEmpty != "true") {
               this.SetRequiredFields(REQUIRED[this.SubDialog]);
               this.SetRequiredFieldsOptions(REQUIRED_ALT[this.SubDialog]);
            }

            // The state is recorded even when the length test skipped the swap, so the next check
            // compares against it.
            this.SYSIDNumIsEmpty = "true";
         } else {
            if (REQUIRED_ALT[this.SubDialog].length() > 0 && this.SYSIDNumIsEmpty != "false") {
               this.SetRequiredFields(REQUIRED_ALT[this.SubDialog]);
               this.SetRequiredFieldsOptions(REQUIRED[this.SubDialog]);
            }

            this.SYSIDNumIsEmpty = "false";
         }
      }

      return super.IsDlgValid();
   }

   protected void PreloadFields() {
   }

   /**
    * Entry point for each menu item: theNumber selects the mode. Value 2 is forwarded to LNLOCATE
    * with the same number instead of building this form; any other value builds, displays and
    * returns an LNWARRNT. theNumber is unboxed at once, so a null Integer throws
    * NullPointerException.
    */
   public static WINMGR ShowDialog(CONFIG theConfig, WINMGR theParent, FORMHELPER theHelper, String theTitle, Integer theNumber, MCLANG MC) {
      int SubDialog = theNumber;
      Object dlg = null;
      if (SubDialog == 2) {
         int sd = 2;
         Integer theItem = new Integer(sd);
         dlg = LNLOCATE.ShowDialog(theConfig, theParent, theHelper, theTitle, theItem, MC);
      } else {
         LNWARRNT theDlg = new LNWARRNT(theConfig, theParent, theHelper, theTitle, SubDialog, MC);
         theDlg.Display();
         dlg = theDlg;
      }

      return (WINMGR)dlg;
   }

   /**
    * Applies to mode 3 only: entry type 4 may not carry a Court ORI or court case number. The test
    * is an exact, case-insensitive match of the combo text against "4". Example: entry type 4 with
    * CourtORI filled shows the alert and returns false; entry type 4 with both blank defers to the
    * base check.
    */
   protected boolean ValidateForm() {
      boolean tempStatus = true;
      if (this.SubDialog == 3) {
         if (this.EntryType.getText().equalsIgnoreCase("4") && (!this.CourtORI.IsEmpty() || !this.CourtCaseNum.IsEmpty())) {
            tempStatus = false;
            this.ShowAlert("Entry Type 14:4 does not allow\nCourt ORI(53:) or Court Case Number(54:).\nPlease leave them blank if 14:4 is correct.");
         }
      }

      // A failed local check returns false without running the base ValidateForm, so the user sees
      // only this alert for that attempt.
      return !tempStatus ? false : super.ValidateForm();
   }
}
