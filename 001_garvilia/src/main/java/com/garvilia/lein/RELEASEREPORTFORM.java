/*
 * Builds a release-report form with one primary person and three aliases. Each person has name,
 * race, sex, and either date of birth or age. CreateControls fills per-person arrays that
 * AddControls lays out and GenerateString reads. GenerateString makes one report per person with a
 * last name and joins the reports with a separator character. SetDestinations sends the result
 * only to destinations from a runtime parameter and switches off submission to the host.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCTEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

///////////////////////////////////////////////////////////////////////////////
/**
 * Dialog for Release Report Submissions.
 */
///////////////////////////////////////////////////////////////////////////////

public class RELEASEREPORTFORM extends COMLEIN
{
  //////////////////////////////////////////////////////////////////////////////
  // Static Constants
  //////////////////////////////////////////////////////////////////////////////

  // Number of persons (primary name plus aliases)
  private final static int ALIAS_COUNT = 4;

  // Header for submission types
  private final static String SDHeader = "Q.";

  //////////////////////////////////////////////////////////////////////////////
  // Data members
  //////////////////////////////////////////////////////////////////////////////

  // Age and split dates
  private SCTEXTFIELD[] MAge;
  /**
   * Each per-person array has ALIAS_COUNT entries, where index 0 is the primary person and indexes
   * 1 to 3 are the aliases.
   */
  private SCTEXTFIELD[] MDateOfBirthmm;
  private SCTEXTFIELD[] MDateOfBirthdd;
  private SCTEXTFIELD[] MDateOfBirthccyy;

  private SCTEXTFIELD[] MFirstName;
  private SCTEXTFIELD[] MLastName;
  private SCTEXTFIELD[] MMiddleName;
  private SCTEXTFIELD[] MSuffix;

  private LNCOMBO[] MRace;
  private LNCOMBO[] MSex;

  // Date Picker
  private JDatePickerImpl[] MDatePicker;

  private RELEASEREPORTFORM(CONFIG config, WINMGR mainWin, FORMHELPER helper, String title,
    int subDialog, MCLANG mc)
  {
    super(config, mainWin, helper, title, subDialog, mc);
  }


  protected void AddControls()
  {
    MC.Info("RELEASEREPORTFORM.AddControls");

    // Every report uses the single header "Q.", whatever the sub-dialog value is.
    LoadStandardControls(SDHeader, 15);

    // Containers
    CONTAINER Top = GetTop();

    CONTAINER[] Person = new CONTAINER[ALIAS_COUNT];

    for (int i = 0; i < ALIAS_COUNT; ++i)
    {
      // New line
      Top.NextLine();

      // Left column containers
      Person[i] = Top.AddContainer();
      Top.NextLine();

      // ALIAS label
      StartColumn(Person[i]);

      // The primary person gets no label, and later blocks are titled by index, so index 1 reads
      // "ALIAS 1".
      if (i != 0) AddLabel(Person[i], "_______________ ALIAS " + i +
        " ________________________________________________________");

      Person[i].NextLine();

      EndColumn(Person[i]);

      // Name and Race
      StartColumn(Person[i]);

      // Field keys carry a 1-based person number, so index 2 uses "1:3", "2:3", "7:3" and "7:a3".
      AddLeinName(Person[i], null, "1:" + (i+1), MLastName[i], MFirstName[i], MMiddleName[i], MSuffix[i]);

      // Race, sex
      AddLeinControl(Person[i], "Race:", "2:" + (i+1), MRace[i]);
      AppendControl(Person[i], "Sex:", "-2:" + (i+1), MSex[i]);

      Person[i].NextLine();

      // Date of birth
      AddDate(Person[i], "DOB:", "7:" + (i+1), MDateOfBirthmm[i], "(mm)", "-7d:" + (i+1),
        MDateOfBirthdd[i], "(dd)", "-7c:" + (i+1), MDateOfBirthccyy[i], "(ccyy)", MDatePicker[i]);

      // Age
      AddLeinControlLine(Person[i], "Age:", "7:a" + (i+1), MAge[i], "(Use instead of DOB)");

      EndColumn(Person[i]); // Person column

      Person[i].NextLine();
    }
  }


  protected void CreateControls()
  {
    MC.Info("RELEASEREPORTFORM.CreateControls");

    // The arrays must be allocated here before AddControls and FillLists index them, or those
    // methods would fail on null arrays.
    MRace = new LNCOMBO[ALIAS_COUNT];
    MSex = new LNCOMBO[ALIAS_COUNT];
    MAge = new SCTEXTFIELD[ALIAS_COUNT];
    MDateOfBirthmm = new SCTEXTFIELD[ALIAS_COUNT];
    MDateOfBirthdd = new SCTEXTFIELD[ALIAS_COUNT];
    MDateOfBirthccyy = new SCTEXTFIELD[ALIAS_COUNT];
    MDatePicker = new JDatePickerImpl[ALIAS_COUNT];
    MFirstName = new SCTEXTFIELD[ALIAS_COUNT];
    MLastName = new SCTEXTFIELD[ALIAS_COUNT];
    MMiddleName = new SCTEXTFIELD[ALIAS_COUNT];
    MSuffix = new SCTEXTFIELD[ALIAS_COUNT];

    for (int i = 0; i < ALIAS_COUNT; ++i)
    {
      MRace[i] = CreateLeinCombo(1, 1);
      MSex[i] = CreateLeinCombo(1, 1);
      MAge[i] = CreateLeinText(2, 2);
      MDateOfBirthmm[i] = CreateLeinText(2, 2); // "mm"
      MDateOfBirthdd[i] = CreateLeinText(2, 2); // "dd"
      MDateOfBirthccyy[i] = CreateLeinText(4, 4); // "ccyy"

      // Each person gets its own picker bound to that person's three date fields.
      MDatePicker[i] = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp,
        true, false), new DateLabelFormatter(), false,
        MDateOfBirthmm[i], MDateOfBirthmm[i], MDateOfBirthdd[i], MDateOfBirthccyy[i], ShowDatePicker, MC);

      MFirstName[i] = CreateLeinText(10, 20);
      MLastName[i] = CreateLeinText(10, 20);
      MMiddleName[i] = CreateLeinText(10, 20);
      MSuffix[i] = CreateLeinText(3, 3);
    }
  }

  
  protected void FillLists()
  {
    for (int i = 0; i < ALIAS_COUNT; ++i)
    {
      // Race and sex combos are filled separately for each of the four persons.
      LoadSex(MSex[i], false);
      LoadRace(MRace[i], false);
    }
  }


  protected String GenerateString()
  {
    MC.Info("RELEASEREPORTFORM.GenerateString");

      StringBuilder msg = new StringBuilder();
      StringBuilder tempMsg = new StringBuilder();

      // Make multiple reports from this form
      for (int i = 0; i < ALIAS_COUNT; ++i)
      {
        // The buffer is reused, so it is cleared at the start of each person's report.
        tempMsg.setLength(0);

        tempMsg.append(GetValReq("ORI:", "Q.", Ori));

        tempMsg.append(GetVal4("1:" + (i+1), "1:", MLastName[i], "/", MFirstName[i],
          MMiddleName[i], MSuffix[i], "."));

        tempMsg.append(GetVal2("2:" + (i+1), "2:", MRace[i], " ", MSex[i]));

        // Age or date of birth
        if (MAge[i].IsEmpty() == false)
        {
          tempMsg.append(GetVal("7:a" + (i+1), "7:", MAge[i]));
        }

        else
        {
          tempMsg.append(GetDATE("7:" + (i+1), "7:", MDateOfBirthccyy[i], "", MDateOfBirthmm[i], MDateOfBirthdd[i]));
        }

        // Operator, requester and agency are appended to every person's report, not only the
        // first.
        tempMsg.append(GetValReq("55:", Operator));
        tempMsg.append(GetVal2Req("56:", Requester, "/", Agency));

        // A person without a last name is dropped even if other fields are filled. The separator
        // goes only between kept reports, and if no one has a last name the result is an empty
        // string.
        if (MLastName[i].IsEmpty() == false)
        {
          if (msg.length() > 0) msg.append('\u009a');
          msg.append(tempMsg);
        }
      }

    return msg.toString();
  }


  /**
   * Get menu name.
   */
  public static String GetMenuName() {
    return LNformTitles.GetMenuName(RELEASEREPORTFORM.class.getSimpleName());
  }


  /**
   * Get titles.
   */
  public static String[] GetTitles()
  {
    return LNformTitles.GetTitles( RELEASEREPORTFORM.class.getSimpleName() );
  }


  @Override
  protected boolean IsSplitMsgReuseQueryId() {
    // Returns true, turning on the query-ID reuse option that the base class checks under this
    // name for split messages.
    return true;
  }

  protected void PreloadFields()
  {
    // Nothing
  }

  
  protected void SetDestinations(String tmpMsg) {
    
    // The destination list comes from the "ReleaseReportDests" parameter and is null when that
    // parameter is not set.
    String tpDests = Helper.GetSys().GetParameter("ReleaseReportDests", null);
    
    MC.Info("RELEASEREPORTFORM. Not sending to LEIN, only Release Report TalonPoints={}.", tpDests);
    
    // Host submission is turned off, so the report goes only to the configured destinations.
    Helper.TransportInfo.SetSubmitToHost(false);
    Helper.TransportInfo.SetTalonPointDests(tpDests);
  }
  
  
  /**
   * Create and show the dialog.
   */
  public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper,
    String title, Integer subDialog, MCLANG mc)
  {
    // Unboxing means a null sub-dialog value throws NullPointerException before any dialog is
    // built.
    int subDialogVal = subDialog.intValue();
    RELEASEREPORTFORM dlg = new RELEASEREPORTFORM(config, leinwin, helper, title, subDialogVal, mc);
    dlg.Display();
    return dlg;
  }
} // RELEASEREPORTFORM

///////////////////////////////////////////////////////////////////////////////
// EOF
///////////////////////////////////////////////////////////////////////////////
