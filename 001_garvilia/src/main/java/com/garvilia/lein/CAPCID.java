/*
 * Crime-analysis query form. It collects incident and victim codes, a date range, start and end
 * hours, a maximum record count, and an output file name and directory. On OK it builds a
 * "~"-delimited string that begins with "CA" and sends it through the crime analysis manager to
 * the data sources the user has selected; SetDestinations turns off host submission. As a code is
 * typed, the description label next to the incident or victim field is looked up in a text list,
 * and each list is loaded from the helper on first use. When no crime analysis manager is
 * available, the form shows only a notice and its OK and data-source buttons do nothing.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.mbridge.crimeanalysis.CAPAMMESSAGE;
import com.garvilia.talon.TalonClientController;
import com.garvilia.talon.ca.CrimeAnalysisManager;
import com.garvilia.talon.env.mi.FORMHELPERTalon;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.DATE;
import com.garvilia.util.DIRCMDS;
import com.garvilia.util.LABEL;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.SCTEXTFIELD;
import com.garvilia.util.STRINGCOLLECTION;
import com.garvilia.util.STRUTIL;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.BFINFO;
import com.garvilia.util.swing.CalendarButton;
import com.garvilia.util.swing.DLGBROWSEFILES;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.event.TextEvent;
import java.util.StringTokenizer;
import java.util.Vector;

public class CAPCID extends COMLEIN
{

    private static final String CLASS = "CAPCID";

    private static final int[] StandardFields = {14};

    /**
     * AddControls indexes this by SubDialog, and with a single entry only SubDialog 0 has required
     * fields defined.
     */
    private static final String[] REQUIRED = new String[]
    {
        "ORI:1,55:1,56:1,-56:1,",
    };

    /**
     * Used both as the pop-up list for the incident field and as the source LoadList reads
     * descriptions from; VICTIMFILENAME plays the same role for the victim field.
     */
    private static final String INCIDENTFILENAME = "incident_type.txt";

    private static final String VICTIMFILENAME = "victim_type.txt";

    /**
     * Created only when CAManager is present; ShowSelection writes the description matching the
     * current code into these labels.
     */
    private LABEL IncidentDesc;
    private LABEL VictimDesc;

    private SCTEXTFIELD FromDate_mm;

    private SCTEXTFIELD FromDate_dd;

    private SCTEXTFIELD FromDate_ccyy;

    private SCTEXTFIELD ToDate_mm;

    private SCTEXTFIELD ToDate_dd;

    private SCTEXTFIELD ToDate_ccyy;

    private SCTEXTFIELD StartHour;

    private SCTEXTFIELD EndHour;

    private SCTEXTFIELD FileName;

    private SCTEXTFIELD FileDestinationDir;

    private SCTEXTFIELD MaxRecords;
    private LNTEXTPOP IncidentType;

    private LNTEXTPOP VictimType;
    /**
     * Filled at most once by ShowSelection; the loaded flags stay true even when the file was
     * empty, so a missing list is not fetched again.
     */
    private Vector IncidentList = new Vector();

    private Vector VictimList = new Vector();
    private boolean IncidentListLoaded = false;

    private boolean VictimListLoaded = false;

    private Button BtnSelectDir;

    private Button BtnSelectCAPs;
    private SCCHECKBOX IncidentClassOnly;

    private SCCHECKBOX ShowData;

    private TalonClientController ClientController;

    /**
     * Null means crime analysis is unavailable; AddControls, BtnOK, BtnPressed and ShowSelection
     * all test it before doing any work.
     */
    private CrimeAnalysisManager CAManager;

    /**
     * After the base constructor, the description labels are filled for whatever codes the two
     * fields hold at that point.
     */
    private CAPCID(CONFIG config, WINMGR win, FORMHELPER helper, String title, int subDialog,
                   MCLANG mc)
    {
        super(config, win, helper, title, subDialog, mc);

        ShowSelection(IncidentType);
        ShowSelection(VictimType);
        return;
    }

    protected void AddControls()
    {
        // Casts Helper to FORMHELPERTalon, so this form can only run with that helper type; any
        // other type would throw ClassCastException.
        ClientController = ((FORMHELPERTalon) Helper).GetTalonClientController();
        CAManager = ClientController.GetCrimeAnalysisManager();
        // Without a manager only the notice label is added, and the method returns before
        // SetRequiredFields is reached.
        if (CAManager == null)
        {
            CONTAINER top = GetTop();
            top.NextLine(50);
            top.Format(4);
            top.AddLabel("Crime Analysis is not configured, or a license was not available.");
            return;
        }
        LoadStandardControls("CRIMEANALYSIS", 15);

        CONTAINER top = GetTop();

        // Delimited Columns////////////////////////////////////
        // ///////////////////////////////////////////////////
        top.Format(16);
        CONTAINER MainCol = top.AddContainer();
        top.NextLine();
        StartColumn(MainCol);
        MainCol.NextLine();
        // Each tag passed here, such as "-ITP:", is the same prefix GenerateString later passes to
        // GetValReq for that control.
        AddLeinControl(MainCol, "Incident Type:", "-ITP:", IncidentType);
        // Add Label for Incident String...
        MainCol.Format(2048);
        MainCol.Format(16);
        // Placed on the same row as the incident field so the looked-up description shows next to
        // the code.
        IncidentDesc = AddLabel(MainCol, "");
        MainCol.Format(4096);
        MainCol.NextLine();
        AddLeinControl(MainCol, "", "-ICO:", IncidentClassOnly);
        MainCol.NextLine();
        AddLeinControl(MainCol, "Victim Type:", "-VTP:", VictimType);
        // Add Label for Victim String...
        MainCol.Format(2048);
        MainCol.Format(16);
        VictimDesc = AddLabel(MainCol, "");
        MainCol.Format(4096);
        MainCol.NextLine();

        // Month, day and year sit on one row, and the "..." button wires a calendar that fills all
        // three fields together.
        AddLeinControl(MainCol, "From Date:(mmddyyyy)", "-FDT:", FromDate_mm);
        MainCol.Format(16384);
        MainCol.Add(FromDate_dd);
        MainCol.Format(16384);
        MainCol.Add(FromDate_ccyy);
        MainCol.Format(16384);
        MainCol.Format(2);
        Button btn = MainCol.AddButton("...");
        SetColor(btn, ButtonFGColor, ButtonBGColor);
        CalendarButton.WireBtnToCalendar(btn, FromDate_mm, FromDate_dd,
                FromDate_ccyy, this, MC);

        AddLeinControl(MainCol, "To Date:(mmddyyyy)", "-TDT:", ToDate_mm);
        MainCol.Format(16384);
        MainCol.Add(ToDate_dd);
        MainCol.Format(16384);
        MainCol.Add(ToDate_ccyy);
        MainCol.Format(16384);
        MainCol.Format(2);
        btn = MainCol.AddButton("...");
        SetColor(btn, ButtonFGColor, ButtonBGColor);
        CalendarButton.WireBtnToCalendar(btn, ToDate_mm, ToDate_dd,
                ToDate_ccyy, this, MC);
        MainCol.NextLine();
        AddLeinControl(MainCol, "Start Hour:", "-SHR:", StartHour);
        AddLeinControlLine(MainCol, "End Hour:", "-EHR:", EndHour);

        MainCol.NextLine();
        AddLeinControl(MainCol, "Max Records to Show:", "-MRS:", MaxRecords);
        MainCol.Format(16384);
        MainCol.add(ShowData);
        MainCol.NextLine();
        EndColumn(MainCol);
        // Separator line between the query-criteria group and the output-file group.
        MainCol.AddLine().setBackground(MainFGColor);
        StartColumn(MainCol);
        AddLeinControlLine(MainCol, "File Name:", "-FN:", FileName);
        AddLeinControl(MainCol, "Directory:", "-FD:", FileDestinationDir);
        MainCol.Format(16384);
        MainCol.Format(2);
        BtnSelectDir = MainCol.AddButton("Browse");
        SetColor(BtnSelectDir, ButtonFGColor, ButtonBGColor);
        MainCol.NextLine();
        EndColumn(MainCol);
        MainCol.AddLine().setBackground(MainFGColor);
        MainCol.NextLine(5);

        // Must follow the controls above, since it names required fields by the tags those
        // controls registered.
        SetRequiredFields(REQUIRED[SubDialog]);
        return;
    }

    protected void AddAdditionsButtons(CONTAINER buttons)
    {
        // Gives the user a way to pick data sources before pressing OK; BtnPressed handles this
        // button.
        BtnSelectCAPs = buttons.AddButton("Data Sources");
        SetColor(BtnSelectCAPs, ButtonFGColor, ButtonBGColor);
        buttons.Format(8);
        return;
    }

    protected void BtnOK()
    {
        String fName = "BtnOK";
        if (CAManager != null)
        {
            MC.TraceCall("BtnOK");
            // Retrieve the CAPoints selected by the user, asking for them if none are selected
            STRINGCOLLECTION selectedDests = CAManager.GetUserSelectedCAPs();
            // With nothing selected, the selection dialog is shown and the selection is read
            // again; if it is still empty, only a trace is written and the form stays open.
            if (selectedDests.GetSize() == 0)
            {
                CAManager.ShowCAPointSelectionDialog(this);
            }
            selectedDests = CAManager.GetUserSelectedCAPs();
            if (selectedDests.GetSize() != 0)
            {
                // The whole query travels in MiscData of a run-query message; the caption string
                // is passed along with it.
                String queryString = GenerateString();
                CAPAMMESSAGE msg = new CAPAMMESSAGE(MC);
                msg.MiscData = queryString;
                msg.SetRunQueryMode();
                CAManager.Trace("Sending to CAP via MBWorks...");
                CAManager.SendCAPQuery(msg, "Crime Analysis  Query");
                // The form is saved only after the query has been sent, and it closes only when
                // both this form and the helper allow closing on transmit; otherwise focus moves
                // on and the form stays.
                Helper.SaveForm(this, SubDialog);
                if (isCloseOnOK() && Helper.CloseFormOnTransmit()) CloseWindow();
                else GetTop().transferFocus();
            }
            else
            {
                MC.Trace("No CAPs selected");
            }

        }
        else
        {
            MC.TraceError("BtnOK: Crime Analysis Manager was not present");
        }
        return;
    }

    protected void BtnPressed(Button btn)
    {
        // Browse opens the file dialog and Data Sources opens the selection dialog when a manager
        // exists; every other button falls through to the base class.
        if (btn == BtnSelectDir)
            SelectDir();
        else if (btn == BtnSelectCAPs)
        {
            if (CAManager != null) CAManager.ShowCAPointSelectionDialog(this);
        }
        else
        {
            super.BtnPressed(btn);
        }
        return;
    }

    protected void CreateControls()
    {
        FromDate_mm = CreateLeinTextAlphaNum(2, 2);
        FromDate_dd = CreateLeinTextAlphaNum(2, 2);
        FromDate_ccyy = CreateLeinTextAlphaNum(4, 4);
        ToDate_mm = CreateLeinTextAlphaNum(2, 2);
        ToDate_dd = CreateLeinTextAlphaNum(2, 2);
        ToDate_ccyy = CreateLeinTextAlphaNum(4, 4);
        StartHour = CreateLeinTextAlphaNum(2, 2);
        EndHour = CreateLeinTextAlphaNum(2, 2);
        FileName = CreateLeinText(30, 30);
        FileDestinationDir = new SCTEXTFIELD(null, null, 50, 500, 64);
        MaxRecords = CreateLeinTextAlphaNum(4, 4);
        IncidentClassOnly = CreateCheckbox(true, "Use Incident Class");
        ShowData = CreateCheckbox(true, "Show Retrieved Data");
        // The pop-up fields receive the list file names, the same ones ShowSelection loads
        // descriptions from.
        IncidentType = CreateLeinTextPop(5, 5, INCIDENTFILENAME);
        VictimType = CreateLeinTextPop(5, 5, VICTIMFILENAME);
        return;
    }

    protected void EventFired(Component comp, AWTEvent evt)
    {
        MC.Trace("CAPCID.EventFired:" + evt + " component:" + comp);
        if (evt instanceof TextEvent)
        {
            // Text changes in either code field refresh its description before the base class
            // handles the event.
            if ((comp == IncidentType) || (comp == VictimType)) ShowSelection(
                    comp);
        }
        super.EventFired(comp, evt);
        return;
    }

    protected void FillLists()
    {
        return;
    }

    protected String GenerateString()
    {
        StringBuffer msg = new StringBuffer();
        String Delimiter = "~";
        String Slash = "/";
        String UseIncidentClass = "F";
        String ShowDataOption = "T";
        // The class-only flag defaults to "F" and becomes "T" when the box is checked; it is
        // appended right after the incident type value.
        if (IncidentClassOnly.getState()) UseIncidentClass = "T";

        msg.append("CA");
        msg.append(GetValReq("-ITP:", Delimiter, IncidentType, " "));
        msg.append(Delimiter + UseIncidentClass);
        msg.append(GetValReq("-VTP:", Delimiter, VictimType, " "));
        // The date parts go in as month, day, year, with the day and year joined by "/" and given
        // no tag of their own.
        msg.append(GetValReq("-FDT:", Delimiter, FromDate_mm, ""));
        msg.append(GetValReq("", Slash, FromDate_dd, ""));
        msg.append(GetValReq("", Slash, FromDate_ccyy, ""));
        msg.append(GetValReq("-TDT:", Delimiter, ToDate_mm, ""));
        msg.append(GetValReq("", Slash, ToDate_dd, ""));
        msg.append(GetValReq("", Slash, ToDate_ccyy, ""));
        msg.append(GetValReq("-SHR:", Delimiter, StartHour, " "));
        msg.append(GetValReq("-EHR:", Delimiter, EndHour, " "));
        msg.append(GetValReq("-55:", Delimiter, Operator, " "));
        // Requester and Agency are combined under the single "-56:" tag, separated by the
        // delimiter.
        msg.append(GetVal2Req("-56:", Delimiter, Requester, Delimiter, Agency, " "));
        msg.append(GetValReq("-FN:", Delimiter, FileName, " "));
        msg.append(GetValReq("-FD:", Delimiter, FileDestinationDir, " "));
        // The show-data flag defaults to "T", turns "F" when unchecked, and is always the last
        // field, after the max-records value; for example, an unchecked box makes the string end
        // in "~F".
        if (ShowData.getState() == false) ShowDataOption = "F";
        msg.append(GetValReq("-MRS:", Delimiter, MaxRecords, " "));
        msg.append(Delimiter + ShowDataOption);
        return msg.toString();
    }

    private String GetDescription(Vector list, String key)
    {
        boolean found = false;
        String result = "";
        // Matching ignores case and is by prefix, so the first line that starts with the code
        // wins; key "22001" also matches a line starting "220010".
        key = key.toUpperCase();
        String line;

        int count = list.size();

        // An empty code becomes a single space, so it only matches a line that starts with a
        // space; an empty prefix would have matched the first line instead.
        if (key.equals("")) key = " ";

        for (int i = 0; (i < count) && !found; i++)
        {
            line = (String) list.elementAt(i);
            MC.Trace("CAPCID.GetDescription line[" + i + "]:" + line);
            if (line.toUpperCase().startsWith(key))
            {
                // A matching line without " - " is skipped and the search goes on; for a line
                // "22001 - X" the result is "X", and when nothing matches the result is "".
                int pos = line.indexOf(" - ");
                if (pos > -1)
                {
                    result = line.substring(pos + 3);
                    found = true;
                }
            }
        }
        return result;
    }

    // static methods

    public static String GetMenuName()
    {
        return LNformTitles.GetMenuName(CLASS);
    }

    public static String[] GetTitles()
    {
        return LNformTitles.GetTitles(CLASS);
    }

    private void LoadList(Vector list, String fileName)
    {
        String curItem;

        if (Helper == null) MC.Trace("Helper is null");
        // A null or whitespace-only result leaves the list unchanged.
        String FileContents = Helper.GetList(fileName);

        if ((FileContents != null) && ((FileContents.trim()).length() > 0))
        {
            // Splitting on both CR and LF makes CRLF line ends produce no empty entries.
            StringTokenizer strLines = new StringTokenizer(FileContents, "\r\n");
            int numLines = strLines.countTokens();
            for (int i = 0; i < numLines; i++)
            {
                curItem = strLines.nextToken();
                if(curItem != null)
                {
	                // Strip a leading "~" marker from the entry
	                if(curItem.startsWith("~"))
	                {
	                	curItem = curItem.substring(1);
	                }
	                list.addElement(curItem);
                }
            }
            return;
        }
    }

    protected void PreloadFields()
    {
        // Default incident code shown when the form opens.
        IncidentType.setText("22001");

        DATE date = new DATE();

        // The to-date is today, with month and day zero-padded to two digits.
        ToDate_mm.setText(STRUTIL.Formatnn(date.GetMonth()));
        ToDate_dd.setText(STRUTIL.Formatnn(date.GetDay()));
        ToDate_ccyy.setText(date.GetYear() + "");
        FromDate_mm.setText("01");
        FromDate_dd.setText("01");

        // The from-date is January 1 of the current year, or of the previous year when the month
        // value is below 4; for example, in month 2 of year Y it starts at 01/01 of Y-1.
        if (date.GetMonth() < 4) FromDate_ccyy.setText((date.GetYear() - 1) + "");
        else FromDate_ccyy.setText(date.GetYear() + "");

        StartHour.setText("00");
        EndHour.setText("23");
        FileName.setText("CrimeData");

        ClientController = ((FORMHELPERTalon) Helper).GetTalonClientController();
        DIRCMDS talonDir = ClientController.GetTalonEngine().GetProgramDir();

        // The default output directory sits under the Talon program directory, with Windows-style
        // separators.
        FileDestinationDir.setText(talonDir.GetDirPath() + "\\CrimeAnalysis\\data");
        DIRCMDS.GetDIRCMDS(FileDestinationDir.getText(), MC);
        MaxRecords.setText("5");

        return;
    }

    private void SelectDir()
    {
        String[] extensions = {"csv"};
        String[] extensionDescriptions = {"CSV (*.csv)"};

        String startingDirectory = FileDestinationDir.getText();
        // Adds "/" only when the path lacks a trailing separator of either kind, so "C:\data\" is
        // left unchanged.
        if ((startingDirectory != null)
                && (startingDirectory.endsWith("/") == false)
                && (startingDirectory.endsWith("\\") == false))
        {
            startingDirectory = startingDirectory + "/";
        }
        if (startingDirectory != null)
        {
            // A directory that does not exist becomes null, which hands the dialog no starting
            // directory.
            if (DIRCMDS.GetDirIfExists(startingDirectory, MC) == null)
            {
                startingDirectory = null;
            }
        }
        String startingFile = FileName.getText();
        MC.Trace("startingFile:" + startingFile);
        DLGBROWSEFILES dlg = new DLGBROWSEFILES(GetFrame(), startingDirectory,
                startingFile, 0, MC);

        // Setup the files the dialog should look for
        if ((extensions != null) && (extensionDescriptions != null)
                && (extensions.length == extensionDescriptions.length))
        {
            for (int i = 0; i < extensions.length; i++)
                dlg.AddExtensionFilter(new String[]
                        {extensions[i]}, extensionDescriptions[i]);
        }

        // A null result means the dialog was cancelled, and both fields keep their values.
        BFINFO info = dlg.Show();

        // Retrieve data given from the dialog
        if (info != null)
        {
            // A chosen file overwrites both the file name and the directory.
            FileName.setText(info.FileName);
            FileDestinationDir.setText(info.Directory);
        }
        return;
    }

    protected void SetDestinations(String tmpMsg)
    {
        MC.Trace("TP ONLY FORM. Not sending to LEIN, only CrimeAnalysis.");
        // The tmpMsg argument is not used; this always stops submission to the host and routes
        // only to the "CrimeAnalysis" TalonPoint destination.
        Helper.TransportInfo.SetSubmitToHost(false);
        Helper.TransportInfo.SetTalonPointDests("CrimeAnalysis");
        return;
    }

    public static WINMGR ShowDialog(CONFIG config, WINMGR win, FORMHELPER helper,
                                    String title, Integer subDialog, MCLANG mc)
    {
        // Unboxes subDialog, so a null value throws NullPointerException before any window is
        // built.
        int SubDialog = subDialog.intValue();
        CAPCID dlg = new CAPCID(config, win, helper, title, SubDialog, mc);
        dlg.Display();
        return dlg;
    }

    private void ShowSelection(Component comp)
    {
        String desc = "";

        // This early return also keeps the method from touching the description labels, which
        // AddControls never creates when there is no manager.
        if (CAManager == null) return;

        if (comp == IncidentType)
        {
            if (!IncidentListLoaded)
            {
                LoadList(IncidentList, INCIDENTFILENAME);
                IncidentListLoaded = true;
            }
            // The list is loaded on first use, and the label is then set to the description found
            // for the field's current text.
            desc = GetDescription(IncidentList, IncidentType.getText());
            IncidentDesc.setText(desc);

        }
        else if (comp == VictimType)
        {
            if (!VictimListLoaded)
            {
                LoadList(VictimList, VICTIMFILENAME);
                VictimListLoaded = true;
            }
            desc = GetDescription(VictimList, VictimType.getText());
            VictimDesc.setText(desc);
        }
        return;
    }

    protected boolean ValidateForm()
    {
        boolean tempStatus = true;
        // tempStatus is always true, so the result is exactly what super.ValidateForm returns.
        if (tempStatus && super.ValidateForm()) return true;
        else return false;
    }

}
