/*
 * Builds a dialog with one person-lookup form and turns its fields into a tagged message string.
 * ShowDialog builds the dialog and calls Display, while the inherited flow calls CreateControls to
 * make the fields, FillLists to fill the combo boxes, and AddControls to lay them out with their
 * tags. GenerateString puts the header, ORI, state and tagged values together in a fixed order.
 * SubDialog indexes SDHeader, StandardFields and REQUIRED, and each of these holds one element, so
 * 0 is the only index that works.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCTEXTFIELD;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;

public class NCIENFORM extends COMLEIN {

      /**
       * Message header for each sub-dialog, indexed by SubDialog and also used as the ORI prefix
       * in GenerateString.
       */
      private static final String[] SDHeader = new String[]{"CPQ."};
      private static final int[] StandardFields = new int[]{9};
      /**
       * Required-field rule for each sub-dialog, passed to SetRequiredFields in AddControls and
       * again in IsDlgValid.
       */
      private static final String[] REQUIRED = new String[]{"ORI:1,55:1"};
      private SCTEXTFIELD FirstName;
      private SCTEXTFIELD LastName;
      private SCTEXTFIELD MiddleName;
      private SCTEXTFIELD FBINum;
      private SCTEXTFIELD SSN;
      private SCTEXTFIELD Suffix;
      private LNCOMBO Eye;
      private LNCOMBO Race;
      private LNCOMBO Sex;
      private LNCOMBO State;
      private TEXTFIELD Prn;
      private TEXTFIELD SIDNumber;

      /**
       * Private, so ShowDialog is the only way to create the dialog.
       */
      private NCIENFORM(CONFIG cfg, WINMGR caller, FORMHELPER fh, String title, int dlg, MCLANG mclang) {
         super(cfg, caller, fh, title, dlg, mclang);
      }

      protected void AddControls() {
          this.LoadStandardControls(SDHeader[this.SubDialog], StandardFields[this.SubDialog]);
          CONTAINER Top = this.GetTop();
          CONTAINER LeftCol = Top.AddContainer();
          this.StartColumn(LeftCol);
          // The tag strings such as "1:" here match the tags GenerateString writes, so a change to
          // one should be made to the other.
          this.AddLeinName(LeftCol, "Name:", "1:", this.LastName, this.FirstName, this.MiddleName, this.Suffix);
          this.AddLeinControl(LeftCol, "Race:", "2:", this.Race);
          this.AppendControl(LeftCol, "Sex:", "-SEX:", this.Sex);
          this.AppendControl(LeftCol, "Eye:", "6:", this.Eye);
          LeftCol.NextLine();
          this.AddDate(LeftCol, "DOB:", "7:", this.DateOfBirthmm, "(mm)", "-DOBd:", this.DateOfBirthdd, "(dd)", "-DOBc:", this.DateOfBirthccyy, "(ccyy)", this.DateOfBirthPicker);
          this.AddLeinControl(LeftCol, "State:", "10:", this.State);
          LeftCol.NextLine();
          this.AddLeinControlLine(LeftCol, "Op License #:", "11:", this.OperatorsLicense);
          LeftCol.NextLine();
          this.AddLeinControl(LeftCol, "Social Sec #:", "12:", this.SSN);
          this.AppendControl(LeftCol, "FBI #:", "39:", this.FBINum);
          LeftCol.NextLine();
          this.AddLeinControl(LeftCol, "SID #:", "50:", this.SIDNumber);
          this.AppendControl(LeftCol, "Prison #:", "51:", this.Prn);
          this.EndColumn(LeftCol);
          this.SetRequiredFields(REQUIRED[this.SubDialog]);
      }

      protected void CreateControls() {
        this.FirstName = this.CreateLeinText(10, 20);
        this.LastName = this.CreateLeinText(10, 20);
        this.MiddleName = this.CreateLeinText(10, 20);
        this.Suffix = this.CreateLeinText(3, 3);
        this.FBINum = this.CreateLeinText(10, 9);
        this.Prn = this.CreateLeinText(11, 11);
        this.SIDNumber = this.CreateLeinText(8, 8);
        this.SSN = this.CreateLeinText(10, 9);
        this.Eye = this.CreateLeinCombo(3, 3);
        this.Race = this.CreateLeinCombo(1, 1);
        this.Sex = this.CreateLeinCombo(1, 1);
        this.State = this.CreateLeinCombo(2, 2);
      }

      protected void FillLists() {
          this.LoadSex(this.Sex);
          this.LoadRace(this.Race);
          this.LoadChoiceControl("eyes6.txt", this.Eye);
          this.LoadChoiceControl("state10.txt", this.State);
      }

      protected String GenerateString() {
          StringBuilder msg = new StringBuilder();
          msg.append(this.GetValReq("ORI:", SDHeader[this.SubDialog], this.Ori));
          String state = this.GetVal("10:", this.State);
          // Removes everything up to and including the first ':', so that only the value is
          // appended without its tag. For example, if GetVal returned "10:XX" the result would be
          // "XX". With no colon, indexOf gives -1 and the whole string is kept.
          state = state.substring(state.indexOf(':') + 1);
          msg.append(state);
          msg.append(this.GetVal4("1:", this.LastName, "/", this.FirstName, this.MiddleName, this.Suffix));
          // Race and sex are sent only when a last name has been entered.
          if (!this.LastName.IsEmpty()) {
             msg.append(this.GetVal2("2:", this.Race, " ", this.Sex));
          }
          msg.append(this.GetVal("6:", this.Eye));
          // The date is given to GetDATE in the order year, month, day, which differs from the
          // month-day-year layout in AddControls.
          msg.append(this.GetDATE("7:", this.DateOfBirthccyy, "", this.DateOfBirthmm, this.DateOfBirthdd));
          msg.append(this.GetVal("11:", this.OperatorsLicense));
          msg.append(this.GetVal("12:", this.SSN));
          msg.append(this.GetVal("39:", this.FBINum));
          msg.append(this.GetVal("50:", this.SIDNumber));
          msg.append(this.GetVal("51:", this.Prn));
          return msg.toString();
      }

      protected void PreloadFields() {
      }

      /**
       * Looks up the table entry under the simple class name, "NCIENFORM", so renaming the class
       * changes which entry is found.
       */
      public static String GetMenuName() {
          return LNformTitles.GetMenuName(NCIENFORM.class.getSimpleName());
      }

      public static String[] GetTitles() {
          return LNformTitles.GetTitles(NCIENFORM.class.getSimpleName());
      }

      /**
       * Unboxing SubDialog throws NullPointerException when it is null. The dialog is displayed
       * before it is returned to the caller.
       */
      public static WINMGR ShowDialog(CONFIG cfg, WINMGR leinwin, FORMHELPER fh, String title, Integer SubDialog, MCLANG mclang)
      {
         NCIENFORM dlg =new NCIENFORM(cfg, leinwin, fh, title, SubDialog, mclang);
         dlg.Display();
         return dlg;
      }

      /**
       * Applies this sub-dialog's required-field rule again just before the inherited check, so
       * the check uses the same rule that AddControls set.
       */
      protected boolean IsDlgValid() {
         this.SetRequiredFields(REQUIRED[this.SubDialog]);
         return super.IsDlgValid();
      }
}
