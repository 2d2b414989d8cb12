/*
 * Builds a crime-inquiry dialog and turns its entries into an XML Query message. The inquiry
 * either looks up one incident by number, or searches crimes by location, date range, hour range,
 * weekday, crime class and status. CreateControls builds the fields and fills both date ranges
 * with today. AddControls lays the fields out in two headed sections and binds each to a field
 * key, and FillLists loads the choice lists and picks their defaults. IsDlgValid chooses which
 * required-field list applies before running the base check, and GenerateString reads the controls
 * to build either an Incident or an Investigation query.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.DATE;
import com.garvilia.util.LABEL;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.SCCOMBO;
import com.garvilia.util.SCLIST;
import com.garvilia.util.STRUTIL;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

import java.awt.Dimension;

public class TPCRIMEANALYSIS extends COMLEIN
{
  private static final String CLASS = "TPCRIMEANALYSIS";

  private TEXTFIELD IncidentNumber;

  private TEXTFIELD StreetNumber;
  private TEXTFIELD StreetAddress;
  private TEXTFIELD City;

  private TEXTFIELD FromDateMM;
  private TEXTFIELD FromDateDD;
  private TEXTFIELD FromDateCCYY;

  private TEXTFIELD ToDateMM;
  private TEXTFIELD ToDateDD;
  private TEXTFIELD ToDateCCYY;

  private LNCOMBO          State;

  private SCCOMBO          LocationType;
  private SCCOMBO          Proximity;
  private SCCOMBO          FromHour;
  private SCCOMBO          ToHour;
  private SCCOMBO          IncidentStatus;

  private SCLIST           DaysOfWeek;
  private SCLIST           CrimeCodes;

  private LNTEXTPOP        Zip;
  private SCCHECKBOX SuspectsOnly;
  private SCCHECKBOX IncidentSuspectsOnly;


  /**
   * Built in CreateControls, each tied to its range's month, day and year fields, and placed by
   * AddDate beside those fields.
   */
  protected JDatePickerImpl FromDatePicker;
  protected JDatePickerImpl ToDatePicker;

  /**
   * Required-field lists indexed by SubDialog, each a comma-separated run of the field keys bound
   * in AddControls; each array holds one entry. REQUIRED_ALT differs only by also listing
   * -IQPROXIMITY:1, and IsDlgValid switches to it once any address field has text, so a proximity
   * is required only when an address is given.
   */
  private static final String[] REQUIRED        = {"ORI:1,55:1,-IQLOCATION:1,-IQDATEFROM:1,-IQDATEFROM:2,-IQDATEFROM:3,-IQDATETO:1,-IQDATETO:2,-IQDATETO:3,-IQTIMEFROM:1,-IQTIMETO:1,-IQCRIME:1,-IQINCSTATUS:1,"};
  private static final String[] REQUIRED_ALT    = {"ORI:1,55:1,-IQLOCATION:1,-IQPROXIMITY:1,-IQDATEFROM:1,-IQDATEFROM:2,-IQDATEFROM:3,-IQDATETO:1,-IQDATETO:2,-IQDATETO:3,-IQTIMEFROM:1,-IQTIMETO:1,-IQCRIME:1,-IQINCSTATUS:1,"};
  /**
   * Kept so SetDestinations can reach the transport settings of the helper passed in.
   */
  FORMHELPER       Helper;


  /**
   * Private, so dialogs are made only through ShowDialog, which also displays them; the supported
   * query kind is set once the base setup has run.
   */
  private TPCRIMEANALYSIS(CONFIG config, WINMGR win, FORMHELPER helper, String title, int subDialog, MCLANG mc)
  {
    super(config, win, helper, title, subDialog, mc);
    Helper        = helper;

    SetSupportedTPQuery("Investigative");
  }

  @Override
  protected void AddControls()
  {
    LoadStandardControls("TP.", 15);

    CONTAINER    Top = GetTop();
    CONTAINER MainCol = Top.AddContainer();

    Top.NextLine();
    StartColumn(MainCol);

    // The headed label is added under one format mode and the controls after it under another; the
    // same toggle is repeated around every separator and section heading below.
    MainCol.Format(2048);
    LABEL INCIDENTLabel = AddLabel(MainCol,"Single Incident Inquiry (Select only one destination):");
    INCIDENTLabel.setBackground(ButtonBGColor);
    INCIDENTLabel.setForeground(ButtonFGColor);
    MainCol.Format(4096);
    MainCol.NextLine(5);
    // The incident number and its own Suspects Only box form a separate section. A non-empty
    // incident number makes GenerateString skip every search field below and send only the
    // operator details, the number and this box.
    AddLeinControlLine(MainCol, "Incident Number:",               "-IQINC:",      IncidentNumber);
    AddLeinControlLine(MainCol, "",                               "-IQSUSP:1",    IncidentSuspectsOnly);


    MainCol.Format(2048);
    MainCol.AddLine();

    MainCol.Format(4096);
    MainCol.NextLine(5);

    MainCol.Format(2048);
    LABEL MULTILabel = AddLabel(MainCol,"Or Crime Inquiry:");
    MULTILabel.setBackground(ButtonBGColor);
    MULTILabel.setForeground(ButtonFGColor);
    MainCol.Format(4096);
    MainCol.NextLine(5);
    AddLeinControlLine(MainCol, "Location Type:",                 "-IQLOCATION:", LocationType);
    AddLeinControlLine(MainCol, "Number:",                        "-ADR:1",       StreetNumber);
    AddLeinControlLine(MainCol, "Street:",                        "-ADR:2",       StreetAddress);
    AddLeinControlLine(MainCol, "City",                           "-CTY:",        City);
    AddLeinControlLine(MainCol, "State:",                         "-STA:",        State);
    AddLeinControlLine(MainCol, "Zip Code:",                      "-ZIP:",        Zip);
    AddLeinControlLine(MainCol, "Proximity:",           "-IQPROXIMITY:", Proximity);
    // Month is bound under the key ending in ":", day under ":2" and year under ":3", matching the
    // six date entries in the required-field lists.
    AddDate(MainCol,            "Date From:",                     "-IQDATEFROM:", FromDateMM, "(mm)", "-IQDATEFROM:2", FromDateDD, "(dd)", "-IQDATEFROM:3", FromDateCCYY, "(ccyy)", FromDatePicker);
    AddDate(MainCol,            "Date To:",                       "-IQDATETO:",   ToDateMM,   "(mm)", "-IQDATETO:2",   ToDateDD,   "(dd)", "-IQDATETO:3",   ToDateCCYY,   "(ccyy)", ToDatePicker);
    MainCol.NextLine();
    // The same helper lays out the hour pair: FromHour under -IQTIMEFROM: and ToHour under
    // -IQTIMETO:, with the nulls leaving out a third field and a picker.
    AddDate(MainCol,            "Time From:",                     "-IQTIMEFROM:", FromHour,   "Time To:", "-IQTIMETO:", ToHour, null, null, null, null);
    MainCol.NextLine();
    AddLeinControlLine(MainCol, "Day of Week:",          "-IQDOW:",      DaysOfWeek);
    AddLeinControlLine(MainCol, "Crime Class:",          "-IQCRIME:",     CrimeCodes);
    AddLeinControlLine(MainCol, "Incident Status:",      "-IQINCSTATUS:", IncidentStatus);
    // This Suspects Only box belongs to the search section and is a separate control from
    // IncidentSuspectsOnly, with its own key.
    AddLeinControlLine(MainCol, "",                      "-IQSUSP:2",    SuspectsOnly);
    MainCol.Format(2048);
    MainCol.AddLine().setBackground(MainFGColor);
    MainCol.Format(4096);
    MainCol.NextLine(5);

    EndColumn(MainCol);
    // Starts with the no-address list; IsDlgValid replaces it on every validation depending on
    // whether an address was entered.
    SetRequiredFields(REQUIRED[SubDialog]);
  }

  @Override
  protected void CreateControls()
  {
    IncidentNumber     = CreateLeinText(30, 30);

    StreetNumber    = CreateLeinText(15,  15);
    StreetAddress   = CreateLeinText(30, 50);
    City            = CreateLeinText(30, 30);
    FromDateMM      = CreateLeinText(2,  2);
    FromDateDD      = CreateLeinText(2,  2);
    FromDateCCYY    = CreateLeinText(4,  4);
    ToDateMM        = CreateLeinText(2,  2);
    ToDateDD        = CreateLeinText(2,  2);
    ToDateCCYY      = CreateLeinText(4,  4);

    // Both ranges start at today's date, so an untouched form searches a single day; month and day
    // are formatted by Formatnn and the year is written as is.
    DATE   now = new DATE();

    FromDateMM.setText(STRUTIL.Formatnn(now.GetMonth()));
    FromDateDD.setText(STRUTIL.Formatnn(now.GetDay()));
    FromDateCCYY.setText(""+now.GetYear());

    ToDateMM.setText(STRUTIL.Formatnn(now.GetMonth()));
    ToDateDD.setText(STRUTIL.Formatnn(now.GetDay()));
    ToDateCCYY.setText(""+now.GetYear());

    // Each picker gets its range's month, day and year fields along with the shared picker
    // properties and the dialog's MC.
    FromDatePicker = new JDatePickerImpl (new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, FromDateMM, FromDateMM, FromDateDD, FromDateCCYY, ShowDatePicker, MC);
    ToDatePicker   = new JDatePickerImpl (new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, ToDateMM, ToDateMM,     ToDateDD,     ToDateCCYY,   ShowDatePicker, MC);

    State           = CreateLeinCombo(10);
    FromHour        = CreateLeinCombo(10);
    ToHour          = CreateLeinCombo(10);

    DaysOfWeek      = new SCLIST("", "", 4, MC);
    DaysOfWeek.setMultipleMode(true);

    CrimeCodes      = new SCLIST("", "", 6, MC);
    CrimeCodes.setMultipleMode(true);
    // Widens the crime list to 260 while keeping whatever height it already has.
    Dimension   dim = CrimeCodes.getSize();
    CrimeCodes.setSize(260, dim.height);

    LocationType    = new SCCOMBO("", "", GetWin(), null, 20, 20, 64, MC);
    Proximity       = new SCCOMBO("", "", GetWin(), null, 20, 20, 64, MC);
    IncidentStatus  = new SCCOMBO("", "", GetWin(), null, 3, 10, 64, MC);

    Zip             = CreateLeinTextPop(48, "zip48.txt");

    SuspectsOnly    = new SCCHECKBOX("", false, "Suspects Only");
    IncidentSuspectsOnly    = new SCCHECKBOX("", false, "Suspects Only");
  }

  @Override
  protected void FillLists()
  {
    LoadStates(State, false);

    // Each entry pairs the label shown with the code that GenerateString sends as LocationType;
    // defaults are chosen below by label, not by code.
    LocationType.Add("All Types", "A");
    LocationType.Add("Residence/Home", "T");
    LocationType.Add("All Non-Residence", "F");
    LocationType.Add("Air/Bus/Train Terminal", "01");
    LocationType.Add("Financial", "02");
    LocationType.Add("Bar/Night Club", "03");
    LocationType.Add("Religious Building", "04");
    LocationType.Add("Commercial Building", "05");
    LocationType.Add("Construction Site", "06");
    LocationType.Add("Convenience Store", "07");
    LocationType.Add("Department Store", "08");
    LocationType.Add("Drug Store/Medical", "09");
    LocationType.Add("Field/Woods", "10");
    LocationType.Add("Govt/Public Bldg", "11");
    LocationType.Add("Grocery/Market", "12");
    LocationType.Add("Road", "13");
    LocationType.Add("Hotel", "14");
    LocationType.Add("Jail/Prison", "15");
    LocationType.Add("Waterway", "16");
    LocationType.Add("Liquor Store", "17");
    LocationType.Add("Parking Lot/Garage", "18");
    LocationType.Add("Rental Storage", "19");
    LocationType.Add("Restaurant", "21");
    LocationType.Add("Gas Station", "23");
    LocationType.Add("Specialty Store", "24");
    LocationType.Add("School", "31");
    LocationType.Add("College", "32");
    LocationType.Add("Rest Area/Park", "33");
    LocationType.Add("Scale Site", "34");
    LocationType.Add("Other", "88");
    LocationType.Add("Unknown", "99");

    LocationType.select("All Types");

    // Proximity values are sent as given, so "Exact Address" sends "0" and "1/4 mile" sends ".25".
    Proximity.Add("Exact Address", "0");
    Proximity.Add("1/4 mile", ".25");
    Proximity.Add("1/2 mile", ".5");
    Proximity.Add("1 mile", "1");
    Proximity.Add("2 miles", "2");
    Proximity.Add("5 miles", "5");
    Proximity.Add("10 miles", "10");
    Proximity.Add("20 miles", "20");
    Proximity.Add("50 miles", "50");
    Proximity.Add("100 miles", "100");

    Proximity.select("Exact Address");

    // Hours 0 through 23 are added to both combos, each using the same Formatnn string as label
    // and value. The defaults "00" and "23" then cover the whole day.
    for (int hourIndex = 0; hourIndex < 24; hourIndex++)
    {
      String hour = STRUTIL.Formatnn(hourIndex);
      FromHour.Add(hour, hour);
      ToHour.Add(hour, hour);
    }

    FromHour.select("00");
    ToHour.select("23");

    LoadListControl("daysofweek.txt", DaysOfWeek, true);
    LoadListControl("micrimecodes.txt", CrimeCodes, false);

    // Status codes go out as the IncidentStatus attribute, with "All" selected by default.
    IncidentStatus.Add("All", "A");
    IncidentStatus.Add("Open", "4");
    IncidentStatus.Add("Closed", "5");

    IncidentStatus.select("All");

  }

  @Override
  protected String GenerateString()
  {
    StringBuffer msg = new StringBuffer();

    String    Delimiter             = "~";
    String    fromHour              = FromHour.GetValue();
    String    toHour                = ToHour.GetValue();
    boolean   suspectsOnly          = SuspectsOnly.getState();
    boolean   incSuspectsOnly       = IncidentSuspectsOnly.getState();
    String    locationData          = LocationType.GetValue();
    int       locationIndex         = LocationType.getSelectedIndex();
    String    proximityData         = Proximity.GetValue();
    int       proximityIndex        = Proximity.getSelectedIndex();
    String    incidentStatusData    = IncidentStatus.GetValue();
    int       incidentStatusIndex   = IncidentStatus.getSelectedIndex();

    // GetValue() is read first, and when a row is selected the value at that index replaces it. So
    // for a selected "Residence/Home" row, locationData is "T" whatever GetValue() returned; with
    // no selection (-1) the first reading stands.
    if (locationIndex > -1)
      locationData = LocationType.GetValue(locationIndex);
    if (proximityIndex > -1)
      proximityData = Proximity.GetValue(proximityIndex);
    if (incidentStatusIndex > -1)
      incidentStatusData = IncidentStatus.GetValue(incidentStatusIndex);

    // Empty hours fall back to the full day, though the lower bound becomes "0" rather than the
    // list's "00".
    if (fromHour.length() == 0)
      fromHour = "0";
    if (toHour.length() == 0)
      toHour = "23";

    // Writes GetValue, the selected item, the indexed value and the index of the location combo
    // side by side, so a mismatch between them shows in the trace.
    MC.Trace("TPCRIMEANALYSIS.GenerateString"
        +"  LocationType."
        +"  GetValue:"           + LocationType.GetValue()
        +" GetSelectedItem:"     + LocationType.GetSelectedItem()
        +" data:"                + LocationType.GetValue(LocationType.getSelectedIndex())
        +" getSelectedIndex():"  + LocationType.getSelectedIndex());

    // Any text in the incident number decides the query type, even when search fields are also
    // filled. For example, with "123" entered, the output opens with Query Type="Incident" and
    // holds <j:ID>123</j:ID> inside j:ActivityID.
    if (IncidentNumber.getText().length() > 0)
    {
      // Each GetVal call is passed a field key and its control. Attributes are separated by "\r",
      // and SuspectsOnly is written as the boolean text true or false.
      msg.append("<Query Type=\"Incident\" Operator=\""  + GetVal("-OPR:1",  "", Operator,  "") + "\""
                                                + " Requester=\"" + GetVal ("-REQ:1",  "", Requester, "") + "\"" + "\r"
                                                + " Agency=\""    + GetVal ("-AGY:1",  "", Agency   , "") + "\"" + "\r"
                                                + " ORI=\""       + GetVal ("-ORI:1",  "", Ori      , "") + "\"" + "\r"
                                                + " SuspectsOnly=\"" +  incSuspectsOnly + "\"" + ">" + "\r");
      msg.append("  <j:ActivityID>"                                                                                                                              + "\r");
      msg.append("    <j:ID>"                        + EscapeXml(IncidentNumber.getText())                                                                             + "</j:ID>" + "\r");
      msg.append("  </j:ActivityID>"                                                                                                                             + "\r");
      msg.append("</" + "Query>" + "\r");
    }
    else
    {
      // The search branch carries the criteria as attributes of Query and the address as the
      // j:LocationAddress child. Dates are joined from the raw text fields as mm/dd/ccyy, so the
      // fields "03", "07" and a four-digit year give FromDate="03/07/" followed by that year.
      msg.append("<Query Type=\"Investigation\" Operator=\"" + GetVal ("-OPR:1",            "", Operator, "") + "\""
                                                    + " Requester=\"" + GetVal ("-REQ:1",    "", Requester, "") + "\"" + "\r"
                                                    + " Agency=\""    + GetVal ("-AGY:1",    "", Agency, "") + "\"" + "\r"
                                                    + " ORI=\""       + GetVal ("-ORI:1",    "", Ori, "") + "\"" + "\r"
                                                    + " Proximity=\"" + proximityData + "\"" + "\r"
                                                    + " LocationType=\"" + locationData + "\"" + "\r"
                                                    + " FromDate=\"" + FromDateMM.getText() + "/" + FromDateDD.getText() + "/" + FromDateCCYY.getText() + "\"" + "\r"
                                                    + " ToDate=\""   + ToDateMM.getText() + "/");
      // Finishes the ToDate attribute begun in the previous append, so the two appends must stay
      // in this order.
      msg.append(ToDateDD.getText() + "/" + ToDateCCYY.getText() + "\"" + "\r"
                                                    + " FromHour=\"" + fromHour + "\""
                                                    + " ToHour=\"" + toHour + "\"" + "\r"
                                                    + " DaysOfWeek=\""   + DaysOfWeek.GetValue() + "\""
                                                    + " CrimeCodes=\""   + CrimeCodes.GetValue() + "\"" + "\r"
                                                    + " IncidentStatus=\""   + incidentStatusData + "\"" + "\r"
                                                    + " SuspectsOnly=\""   + suspectsOnly + "\"" + ">" + "\r");
      msg.append("  <j:LocationAddress>"                                                                                                                         + "\r");
      msg.append("   <j:LocationStreet>"                                                                                                                         + "\r");
      // Address text is trimmed and passed through EscapeXml; the state code below is trimmed but
      // written as is.
      msg.append("     <j:StreetNumberText>"      + EscapeXml(GetVal("-ADR:1", "",  StreetNumber,  "").trim())                                                            + "</j:StreetNumberText>" + "\r");
      msg.append("     <j:StreetName>"            + EscapeXml(GetVal("-ADR:2", "",  StreetAddress, "").trim())                                                            + "</j:StreetName>" + "\r");
      msg.append("   </j:LocationStreet>"                                                                                                                        + "\r");
      // An empty building element is always written, since the form has no building field.
      msg.append("   <j:LocationBuilding></j:LocationBuilding>"                                                                                                  + "\r");
      msg.append("   <j:LocationCityName>"      + EscapeXml(GetVal("-CTY:", "",   City,   "").trim())                                                                  + "</j:LocationCityName>" + "\r");
      msg.append("   <j:LocationStateCode.fips5-2Alpha>" + GetVal("-STA:", "", State,  "").trim() + "</j:LocationStateCode.fips5-2Alpha>"               + "\r");
      msg.append("   <j:LocationPostalCodeID>"                                                                                                                   + "\r");
      msg.append("     <j:ID>"                    + EscapeXml(GetVal("-ZIP:", "",   Zip,    "").trim())                                                                       + "</j:ID>" + "\r");
      msg.append("   </j:LocationPostalCodeID>"                                                                                                                  + "\r");
      msg.append("  </j:LocationAddress>"                                                                                                                        + "\r");
      msg.append("</" + "Query>" + "\r");
    }
    return(msg.toString());
  }

  public static String GetMenuName()
  {
    return(LNformTitles.GetMenuName("TPCRIMEANALYSIS"));
  }

  public static String[] GetTitles()
  {
    return(LNformTitles.GetTitles("TPCRIMEANALYSIS"));
  }

  @Override
  protected boolean  IsDlgValid()
  {
    // Picks the required list before the base check reads it. With only City filled, the address
    // test fails, REQUIRED_ALT applies and a proximity must also be set; with all five address
    // fields empty, REQUIRED applies.
    if (StreetNumber.IsEmpty() && StreetAddress.IsEmpty() && City.IsEmpty() && State.IsEmpty() && Zip.IsEmpty())
      SetRequiredFields(REQUIRED[SubDialog]);
    else
      SetRequiredFields(REQUIRED_ALT[SubDialog]);

    // The base check always runs, but a non-empty incident number makes the dialog valid even if
    // it fails.
    boolean b1 = super.IsDlgValid();
    return (b1 || IncidentNumber.getText().length() > 0);
  }

  @Override
  protected void PreloadFields()
  {
    // Resets both date ranges to today and restores the combo defaults set in FillLists.
    DATE   now = new DATE();

    FromDateMM.setText(STRUTIL.Formatnn(now.GetMonth()));
    FromDateDD.setText(STRUTIL.Formatnn(now.GetDay()));
    FromDateCCYY.setText(""+now.GetYear());

    ToDateMM.setText(STRUTIL.Formatnn(now.GetMonth()));
    ToDateDD.setText(STRUTIL.Formatnn(now.GetDay()));
    ToDateCCYY.setText(""+now.GetYear());

    LocationType.select("All Types");
    Proximity.select("Exact Address");
    FromHour.select("00");
    ToHour.select("23");

    // Only the crime class selection is cleared here; the weekday list keeps its selection.
    CrimeCodes.DeselectAll();

    IncidentStatus.select("All");
  }

  @Override
  protected void SetDestinations(String tmpMsg)
  {
    // Turns off host submission on every call; the message passed in is not read.
    Helper.TransportInfo.SetSubmitToHost(false);
  }

  public static WINMGR ShowDialog(CONFIG config, WINMGR win, FORMHELPER helper, String title, Integer subDialog, MCLANG mc)
  {
    // Unboxes the Integer, so a null subDialog throws NullPointerException before the dialog is
    // built.
    int  SubDialog = subDialog;
    TPCRIMEANALYSIS  dlg        = new TPCRIMEANALYSIS(config, win, helper, title, SubDialog, mc);

    // The dialog is displayed before it is returned; it is returned as a WINMGR.
    dlg.Display();
    return(dlg);
  }

  @Override
  protected boolean ShowTalonPointOptions()
  {
    // Always shows the TalonPoint options for this form.
    return true;
  }

  @Override
  protected boolean ValidateForm()
  {
    // tempStatus starts true and is never set false before the test, so the result equals
    // super.ValidateForm().
    boolean tempStatus = true;
    if (!tempStatus || !super.ValidateForm())
    {
      tempStatus = false;
    }
    return(tempStatus);
  }
}
