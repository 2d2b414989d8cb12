package com.garvilia.lein;

import com.garvilia.config.CFGSTRID;
import com.garvilia.jt27.CONFIG;
import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.talon.env.TalonTransportInfo;
import com.garvilia.util.CHOICE;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LABEL;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.SCCOMBO;
import com.garvilia.util.SCLIST;
import com.garvilia.util.SCTEXTFIELD;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;
import com.garvilia.xml.XMLPROPERTY;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.StringTokenizer;
import javax.swing.JFormattedTextField;
import org.jdatepicker.AbstractDateModel;

/**
 * Base of the LEIN forms. The constructor builds the form through the hooks (CreateControls,
 * FillLists, AddControls, PreloadFields); Transmit runs IsDlgValid, GenerateString,
 * FilterTransmitMessage and SetDestinations, then sends each message part.
 *
 * A field code is "TAG:" or "TAG:n" (occurrence n, "TAG:" is occurrence 1); it names the control
 * and is the LEIN field written to the message. Required lists hold keys "TAG:n"; the keys that
 * AddLeinName gives the name parts are "-TAG:fn", "-TAG:mn" and "-TAG:sn".
 */
public class COMLEIN extends com.garvilia.util.FRAME
{
	private final static String CLASS = "COMLEIN";

	private static final String FONT_NAME = "Dialog";
	private static final char MSG_SEPARATOR = '\u009a';
	private static final int MAX_MESSAGES = 64;
	private static final int FORMAT_LEIN = 0;
	private static final int MSG_TYPE_FORM = 0;

	// CONTAINER format flags
	private static final int FMT_CENTER = 4;
	private static final int FMT_COLUMNS = 512;
	private static final int FMT_NOCOLUMNS = 1024;
	private static final int FMT_SPAN = 2048;
	private static final int FMT_NOSPAN = 4096;
	private static final int FMT_JOIN = 16384;

	// Standard control bits of LoadStandardControls.
	private static final int STD_ORI = 1;
	private static final int STD_REQUESTER = 2;
	private static final int STD_AGENCY = 4;
	private static final int STD_OPERATOR = 8;

	// LEIN field number -> visible columns, maximum length (the one-int factories).
	private static final int[][] FIELD_SIZES =
	{
		{1, 10, 28}, {2, 1, 1}, {3, 3, 3}, {4, 3, 3}, {5, 3, 3}, {6, 3, 3}, {7, 8, 8},
		{8, 24, 24}, {9, 20, 20}, {10, 2, 2}, {11, 10, 23}, {12, 10, 9}, {13, 10, 10},
		{14, 2, 2}, {15, 20, 20}, {17, 10, 17}, {20, 10, 44}, {21, 3, 3}, {22, 3, 3},
		{24, 3, 3}, {28, 2, 2}, {31, 10, 10}, {32, 17, 20}, {34, 2, 2}, {35, 3, 3},
		{38, 2, 2}, {39, 10, 9}, {40, 2, 2}, {44, 2, 2}, {46, 1, 1}, {47, 3, 3},
		{48, 10, 10}, {50, 10, 8}, {52, 3, 3}, {53, 9, 9}, {58, 2, 2}, {59, 3, 3},
		{60, 10, 10}, {61, 3, 3}, {62, 1, 1}, {63, 1, 1}, {64, 1, 1}, {66, 3, 3},
		{68, 20, 40}, {69, 1, 1}, {70, 1, 1}, {71, 1, 1}, {72, 2, 2}, {73, 1, 1},
		{75, 2, 2}, {82, 1, 1}, {84, 10, 15}, {85, 1, 1}, {86, 1, 1}, {88, 7, 7}
	};

	// Form state
	protected FORMHELPER Helper;
	protected LEINMBSETTINGS UserOptions;
	protected int SubDialog;
	protected String CurrentRequiredFields = "";
	protected boolean NCIC2000;
	protected boolean ShowDatePicker;
	protected Properties DatePickerProp;
	protected String[] MsgDescription = new String[MAX_MESSAGES];

	// Colours from the user's settings
	protected Color MainFGColor, MainBGColor, ButtonFGColor, ButtonBGColor, FieldFGColor, FieldBGColor;
	protected Color DisabledFGColor, DisabledBGColor, RequiredColor, RequiredAltColor, SelFGColor, SelBGColor;

	// Button row
	protected Button BtnClearForm;
	private Button BtnTransmit, BtnCancel, BtnHelp, BtnTalonPoints;

	// Standard controls (LoadStandardControls)
	protected LNCOMBO Ori;
	protected TEXTFIELD Operator;
	protected TEXTFIELD Requester;
	protected LNCOMBO Agency;

	// Shared controls, created here; some forms replace them in CreateControls
	protected TEXTFIELD DateOfBirthmm, DateOfBirthdd, DateOfBirthccyy;
	protected JDatePickerImpl DateOfBirthPicker;
	protected TEXTFIELD OperatorsLicense, LicenseScan;
	protected SCCHECKBOX sendThisToQHIT;
	protected TEXTFIELD LKI, LKA, MIS, VLN, SDT, NPA, NPF, VNP, VOR, VRC, RRI, RCA, LOT, HMC, PLI, UNN;
	protected LNCOMBO RPP, NOA, RSH, IND, RMI;
	protected LNTEXTPOP Make, Style, ChargeCode;
	protected TEXTFIELD Model, ChargeCodeExplain, Purpose;
	protected LNCOMBO Code;
	// Declared here, created by the forms that use them
	protected LNTEXTPOP VehicleBrand, BoatBrand, PPMake, PPMake2;

	// Comma lists in the user's settings (LoadVariableList)
	protected CFGSTRID CourtORIList, MPSCList, TowPhoneList, BreathInstNumber, SecureDocRequestors;

	private String FormTitle;
	private String HeaderText = "";
	private LABEL HeaderLabel;
	private String RequiredFieldsOptions = "";
	private String[] SupportedTPQueries;
	private boolean CloseOnOK = true;
	private Component LastFocus;
	private LEINFIELD MarkedField;
	private LEINFIELD MissingField;
	private Component StandardRow;
	private ArrayList<LEINFIELD> Fields = new ArrayList<LEINFIELD>();
	private HashMap<Component, Component[]> NameGroups = new HashMap<Component, Component[]>();
	private HashMap<Component, Component[]> DateGroups = new HashMap<Component, Component[]>();
	private HashMap<Component, Component[]> PartGroups = new HashMap<Component, Component[]>();

	/** A control placed by the layout helpers: its field code, required key and labels. */
	private static class LEINFIELD
	{
		String Key;
		String Code;
		Component Control;
		ArrayList<LEINLABEL> Labels = new ArrayList<LEINLABEL>();
		String InitialText;
		boolean InitialState;
		String OpenedValue;
	}


/////////////////////////////////////////////////////////////////////
// Construction and hooks
/////////////////////////////////////////////////////////////////////

	public COMLEIN(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int subDialog, MCLANG mc)
	{
		super(title == null ? "" : title, true, mc);
		Helper = helper;
		SubDialog = subDialog;
		FormTitle = title != null ? title : LNformTitles.GetMenuName(getClass().getSimpleName());
		if (FormTitle == null)
			FormTitle = "";
		UserOptions = helper.GetUserOptions();
		MC.TraceCall(CLASS + "(" + getClass().getSimpleName() + ", " + FormTitle + ", " + subDialog + ")");

		LoadColors();
		NCIC2000 = helper.GetSys().GetParameter("NCIC2000", true);
		ShowDatePicker = UserOptions.GetBool(UserOptions.ShowDatePicker);
		DatePickerProp = new Properties();
		DatePickerProp.put("text.today", "Today");
		DatePickerProp.put("text.month", "Month");
		DatePickerProp.put("text.year", "Year");
		CourtORIList = UserOptions.CourtORIList;
		MPSCList = UserOptions.MPSCList;
		TowPhoneList = UserOptions.TowPhoneList;
		BreathInstNumber = UserOptions.BreathInstNumber;
		SecureDocRequestors = UserOptions.SecureDocRequestors;

		CONTAINER top = GetTop();
		int fontStyle = UserOptions.GetBool(UserOptions.UseBold) ? Font.BOLD : Font.PLAIN;
		top.setFont(new Font(FONT_NAME, fontStyle, UserOptions.GetInt(UserOptions.FontSize)));
		top.setBackground(MainBGColor);
		top.setForeground(MainFGColor);

		boolean buttonsOnTop = "TOP".equalsIgnoreCase(UserOptions.GetStr(UserOptions.TransmitLoc));
		if (buttonsOnTop)
			AddButtonRow(top);

		CreateSharedControls();
		CreateControls();
		FillLists();
		AddControls();
		if (!buttonsOnTop)
			AddButtonRow(top);
		RecordInitialValues();
		PreloadFields();
		for (int i = 0; i < Fields.size(); i++)
			Fields.get(i).OpenedValue = ValueOf(Fields.get(i).Control);

		UpdateTitleBar();
		Helper.AddFrame(this);
	}

	protected void CreateControls()
	{
	}

	protected void FillLists()
	{
	}

	protected void AddControls()
	{
	}

	protected void PreloadFields()
	{
	}

	protected String GenerateString()
	{
		return "";
	}

	/** The required fields; subclasses test their own rules, then call this. */
	protected boolean ValidateForm()
	{
		return CheckRequiredFields();
	}

	/** The form's checks, then the required fields, also for forms whose checks don't end in this ValidateForm. */
	protected boolean IsDlgValid()
	{
		return ValidateForm() && CheckRequiredFields();
	}

	protected boolean ShowTalonPointOptions()
	{
		return false;
	}

	/** Forms that offer a notify subscription with their query (see BtnOK). */
	protected boolean FormHasNotifySubscribe()
	{
		return false;
	}

	protected void AddNotifySubscribeFields(XMLPROPERTY info)
	{
	}

	/** Whether the parts of a split message share one TalonPoint query id; here each part is sent on its own. */
	protected boolean IsSplitMsgReuseQueryId()
	{
		return false;
	}

	protected void AddAdditionsButtons(CONTAINER buttons)
	{
	}

	/**
	 * Description of the message just built: MsgDescription[0] gets the header and title, unless
	 * GenerateString described its messages itself (LNTRAFF, LNMULTIUSE).
	 */
	public void GetDescription()
	{
		if (MsgDescription[0] != null)
			return;
		String header = HeaderText.trim();
		MsgDescription[0] = header.length() > 0 ? header + " " + FormTitle : FormTitle;
	}

	/**
	 * Host from the user's settings, no TalonPoints; forms that offer TalonPoint options get the
	 * user's choice after this (BtnOK).
	 */
	protected void SetDestinations(String msg)
	{
		TalonTransportInfo info = Helper.GetTransportInfo();
		info.SetSubmitToHost(Helper.CanSendToLein() && UserOptions.GetBool(UserOptions.DoSendToHost));
		info.SetTalonPointDests(TalonTransportInfo.NO_TP_DESTINATIONS);
	}

	protected void UpdateTitleBar()
	{
		setTitle(FormTitle);
	}

	/** The title this form was opened with. */
	protected String GetFormTitle()
	{
		return FormTitle;
	}

	public void SetText(String text)
	{
		ExtractFieldsToForm(text);
	}


/////////////////////////////////////////////////////////////////////
// Buttons, events and transmit
/////////////////////////////////////////////////////////////////////

	private void AddButtonRow(CONTAINER top)
	{
		top.NextLine(5);
		top.Format(FMT_NOCOLUMNS | FMT_SPAN | FMT_CENTER);
		CONTAINER buttons = top.AddContainer();
		top.Format(FMT_NOSPAN);
		top.NextLine();
		BtnTransmit = buttons.AddButton("Transmit");
		BtnClearForm = buttons.AddButton("Clear Form");
		AddAdditionsButtons(buttons);
		if (ShowTalonPointOptions() && Helper.MayForwardToMAP())
			BtnTalonPoints = buttons.AddButton("TalonPoints...");
		BtnCancel = buttons.AddButton(MC.GetText(2002));
		BtnHelp = buttons.AddButton(MC.GetText(2003));
		Button[] all = {BtnTransmit, BtnClearForm, BtnTalonPoints, BtnCancel, BtnHelp};
		for (int i = 0; i < all.length; i++)
			if (all[i] != null)
				SetColor(all[i], ButtonFGColor, ButtonBGColor);
		top.NextLine(5);
	}

	protected void BtnPressed(Button btn)
	{
		if (btn == BtnTransmit)
			BtnOK();
		else if (btn == BtnClearForm)
			ClearForm();
		else if (btn == BtnCancel)
			BtnCancel();
		else if (btn == BtnHelp)
			ShowFieldHelp();
		else if (btn != null && btn == BtnTalonPoints)
			Helper.DisplayTalonPointSelectionDialog(this, SupportedTPQueries);
		else
			super.BtnPressed(btn);
	}

	protected void EventFired(Component comp, AWTEvent evt)
	{
		// Only fields count: the Help button takes the focus when it is clicked.
		if (evt.getID() == FocusEvent.FOCUS_GAINED && FindField(comp) != null)
			LastFocus = comp;
		super.EventFired(comp, evt);
	}

	/**
	 * Transmit: checks the form, builds the message, filters it, sets the destinations and sends
	 * each part (split on char 154) through the helper's message sender.
	 */
	protected void BtnOK()
	{
		MC.TraceCall(CLASS + ".BtnOK " + getClass().getSimpleName());
		if (MarkedField != null)
		{
			SetCompColors(MarkedField.Control);
			MarkedField = null;
		}
		MissingField = null;
		if (!IsDlgValid())
		{
			ShowMissingField();
			return;
		}

		Arrays.fill(MsgDescription, null);
		String msg = GenerateString();
		if (msg == null || msg.length() == 0)
		{
			MC.Trace(CLASS + ".BtnOK: empty message, nothing sent.");
			return;
		}
		GetDescription();
		msg = Helper.FilterTransmitMessage(msg, MC);
		if (msg == null)
			return;
		SetDestinations(msg);
		// The TalonPoint options: the TalonPoints the user chose, also for forms whose own
		// SetDestinations only turns the host off.
		if (ShowTalonPointOptions())
			Helper.GetTransportInfo().SetTalonPointDests(Helper.MayForwardToMAP()
				? Helper.GetSelectedTalonPoints(SupportedTPQueries) : TalonTransportInfo.NO_TP_DESTINATIONS);
		if (FormHasNotifySubscribe() && Helper.IsNotifySubscribeAllowed())
			Helper.ShowSubscriptionOptions(this, Helper.GetTransportInfo());

		ArrayList<String> parts = new ArrayList<String>();
		int start = 0;
		for (int i = msg.indexOf(MSG_SEPARATOR); i >= 0; i = msg.indexOf(MSG_SEPARATOR, start))
		{
			parts.add(msg.substring(start, i));
			start = i + 1;
		}
		parts.add(msg.substring(start));

		boolean sent = true;
		for (int i = 0; i < parts.size(); i++)
		{
			if (parts.get(i).length() == 0)
				continue;
			String caption = (i < MsgDescription.length && MsgDescription[i] != null) ? MsgDescription[i] : MsgDescription[0];
			if (!Helper.GetMessageSender().Transmit(parts.get(i), MSG_TYPE_FORM, Helper, caption))
			{
				MC.Trace(CLASS + ".BtnOK: part " + i + " was not sent.");
				sent = false;
				break;
			}
		}
		if (!sent)
			return;

		Helper.SaveForm(this, SubDialog);
		if (ShowTalonPointOptions() && UserOptions.GetBool(UserOptions.ClearTalonPoints))
			Helper.ResetTalonPointSelection();
		if (isCloseOnOK() && Helper.CloseFormOnTransmit())
			CloseWindow();
		else
		{
			if (UserOptions.GetBool(UserOptions.ClearFormAfterTransmit))
				ClearForm();
			UpdateTitleBar();
		}
	}

	public void CloseWindow()
	{
		Helper.RemoveFrame(this);
		super.CloseWindow();
	}

	public void SetCloseOnOK(boolean close)
	{
		CloseOnOK = close;
	}

	public boolean isCloseOnOK()
	{
		return CloseOnOK;
	}

	/** Puts every placed control back to its value after FillLists, then runs PreloadFields again. */
	protected void ClearForm()
	{
		for (int i = 0; i < Fields.size(); i++)
		{
			LEINFIELD f = Fields.get(i);
			if (f.Control instanceof Checkbox)
				((Checkbox)f.Control).setState(f.InitialState);
			else if (f.InitialText != null)
				SetFieldText(f.Control, f.InitialText);
		}
		PreloadFields();
	}

	private void RecordInitialValues()
	{
		for (int i = 0; i < Fields.size(); i++)
		{
			LEINFIELD f = Fields.get(i);
			if (f.Control instanceof Checkbox)
				f.InitialState = ((Checkbox)f.Control).getState();
			else
				f.InitialText = GetRawText(f.Control);
		}
	}

	/** Field help for the control that last had the focus: fieldhelp/TAG.txt, FORM_TAG.txt, then FORM.txt. */
	private void ShowFieldHelp()
	{
		LEINFIELD f = FindField(LastFocus);
		String tag = f == null ? "" : FieldTag(f.Code);
		LEINHELP.GiveLEINHELP(this, getClass().getSimpleName(), tag, this, MC, FieldBGColor, FieldFGColor, MainBGColor, MainFGColor);
	}


/////////////////////////////////////////////////////////////////////
// Accessors
/////////////////////////////////////////////////////////////////////

	public FORMHELPER GetHelper()
	{
		return Helper;
	}

	public int GetSubDialog()
	{
		return SubDialog;
	}

	public Color GetButtonBGColor()
	{
		return ButtonBGColor;
	}

	public Color GetButtonFGColor()
	{
		return ButtonFGColor;
	}

	public void SetSupportedTPQuery(String query)
	{
		SupportedTPQueries = new String[] {query};
	}

	public void SetSupportedTPQueries(String[] queries)
	{
		SupportedTPQueries = queries;
	}

	public void SetDirectory(String dir)
	{
		Helper.SetDirectory(dir);
	}

	public void SetDefaultDirectory()
	{
		Helper.SetDefaultDirectory();
	}

	/** Reads a file from the message bridge's current directory; "" when it is missing. */
	public String ReadRemoteFile(String name)
	{
		String contents = Helper.GetMB().ReadFile(name);
		return contents == null ? "" : contents;
	}

	protected void ShowAlert(String text)
	{
		MC.Alert(text);
	}

	protected boolean ShowConfirm(String text)
	{
		return MC.Confirm(text);
	}

	protected void SetHeaderLabel(String header)
	{
		HeaderText = header == null ? "" : header;
		if (HeaderLabel != null)
			HeaderLabel.setText(HeaderText.trim());
	}

	protected String GetTEXTC(TextArea area)
	{
		return area.getText();
	}

	/** Quotes a value as an XML attribute. */
	protected String WrapString(String value)
	{
		return "\"" + EscapeXml(value) + "\"";
	}

	/** A value as XML text: markup characters become entities. */
	protected String EscapeXml(String value)
	{
		StringBuffer s = new StringBuffer();
		for (int i = 0; value != null && i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '&') s.append("&amp;");
			else if (c == '<') s.append("&lt;");
			else if (c == '>') s.append("&gt;");
			else if (c == '"') s.append("&quot;");
			else s.append(c);
		}
		return s.toString();
	}

	/** Drops the trailing periods, so a field that brings its own "." can follow. */
	protected StringBuffer RemovePeriodsForNCIC(StringBuffer msg)
	{
		while (msg.length() > 0 && msg.charAt(msg.length() - 1) == '.')
			msg.setLength(msg.length() - 1);
		return msg;
	}

	/**
	 * Status of a charge code: first character "T" when the code needs an explanation (an NCIC
	 * "other" code, ending in 99), second "T" when it needs the originating charge (field 97).
	 */
	protected String CheckChargeCode(String code)
	{
		String c = code == null ? "" : code.trim();
		return (c.endsWith("99") ? "T" : "F") + "F";
	}

	/** Criminal history purpose: a code is needed, and a code ending in "/" needs the purpose details. */
	protected boolean ValidateCCH()
	{
		String code = GetValue(Code);
		if (code.length() == 0)
		{
			ShowAlert("A purpose code is required for a criminal history request.");
			Code.requestFocus();
			return false;
		}
		if (code.endsWith("/") && GetValue(Purpose).length() == 0)
		{
			ShowAlert("Purpose code " + code + " requires the purpose details.");
			Purpose.requestFocus();
			return false;
		}
		return true;
	}


/////////////////////////////////////////////////////////////////////
// Colours
/////////////////////////////////////////////////////////////////////

	private void LoadColors()
	{
		boolean night = Helper.IsNightMode();
		MainFGColor = ToColor(UserOptions.GetStr(night ? UserOptions.NightFGColor : UserOptions.MainFGColor), Color.black);
		MainBGColor = ToColor(UserOptions.GetStr(night ? UserOptions.NightBGColor : UserOptions.MainBGColor), Color.lightGray);
		ButtonFGColor = ToColor(UserOptions.GetStr(UserOptions.ButtonFGColor), Color.black);
		ButtonBGColor = ToColor(UserOptions.GetStr(UserOptions.ButtonBGColor), Color.lightGray);
		FieldFGColor = ToColor(UserOptions.GetStr(UserOptions.FieldFGColor), Color.black);
		FieldBGColor = ToColor(UserOptions.GetStr(UserOptions.FieldBGColor), Color.white);
		DisabledFGColor = ToColor(UserOptions.GetStr(UserOptions.DisabledFGColor), Color.gray);
		DisabledBGColor = ToColor(UserOptions.GetStr(UserOptions.DisabledBGColor), Color.lightGray);
		RequiredColor = ToColor(UserOptions.GetStr(UserOptions.RequiredColor), Color.blue);
		RequiredAltColor = ToColor(UserOptions.GetStr(UserOptions.RequiredAltColor), Color.orange);
		SelFGColor = ToColor(UserOptions.GetStr(UserOptions.SelFGColor), Color.black);
		SelBGColor = ToColor(UserOptions.GetStr(UserOptions.SelBGColor), Color.yellow);
	}

	private Color ToColor(String hex, Color def)
	{
		try
		{
			return new Color(Integer.parseInt(hex.trim(), 16));
		}
		catch (RuntimeException e)
		{
			return def;
		}
	}

	protected void SetColor(Component comp, Color fg, Color bg)
	{
		comp.setForeground(fg);
		comp.setBackground(bg);
	}

	/** Field colours, or the disabled ones; checkboxes and labels sit on the form colours. */
	protected void SetCompColors(Component comp)
	{
		boolean enabled = comp.isEnabled();
		if (comp instanceof Checkbox || comp instanceof java.awt.Label)
			SetColor(comp, enabled ? MainFGColor : DisabledFGColor, MainBGColor);
		else
			SetColor(comp, enabled ? FieldFGColor : DisabledFGColor, enabled ? FieldBGColor : DisabledBGColor);
	}

	/** Enables or disables everything in a container and recolours it. */
	protected void SetContainerState(Container cont, boolean enabled)
	{
		Component[] comps = cont.getComponents();
		for (int i = 0; i < comps.length; i++)
		{
			comps[i].setEnabled(enabled);
			if (comps[i] instanceof Container && !(comps[i] instanceof LNTEXTPOP))
				SetContainerState((Container)comps[i], enabled);
			if (!(comps[i] instanceof Button) && !(comps[i] instanceof LEINLABEL))
				SetCompColors(comps[i]);
		}
	}


/////////////////////////////////////////////////////////////////////
// Control factories
/////////////////////////////////////////////////////////////////////

	private void CreateSharedControls()
	{
		Ori = CreateLeinCombo(9, 9);
		Agency = CreateLeinCombo(20, 40);
		Operator = CreateLeinText(15, 15);
		Requester = CreateLeinText(20, 40);
		AddCommaList(UserOptions.GetStr(UserOptions.ORIsAllowed), Ori);
		String ori = UserOptions.GetStr(UserOptions.ORI).trim();
		if (ori.length() > 0)
			Ori.setText(ori);
		else if (Ori.getItemCount() > 0)
			Ori.select(0);
		if (UserOptions.GetBool(TalonConfigIDs.PreventORIChange))
			Ori.setEditable(false);
		AddCommaList(UserOptions.GetStr(UserOptions.AName), Agency);
		if (Agency.getItemCount() > 0)
			Agency.select(0);
		Operator.setText(UserOptions.GetStr(UserOptions.OName).trim());
		Requester.setText(UserOptions.GetStr(UserOptions.RName).trim());

		DateOfBirthmm = CreateLeinText(2, 2);
		DateOfBirthdd = CreateLeinText(2, 2);
		DateOfBirthccyy = CreateLeinText(4, 4);
		DateOfBirthPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, DateOfBirthmm, DateOfBirthmm, DateOfBirthdd, DateOfBirthccyy, ShowDatePicker, MC);
		OperatorsLicense = CreateLeinText(11);
		LicenseScan = CreateLeinText(30, 500);
		sendThisToQHIT = CreateCheckbox(false, "QHIT");

		LKI = CreateLeinText(9, 9);
		LKA = CreateLeinText(20, 20);
		MIS = CreateLeinText(50, 200);
		VLN = CreateLeinText(15, 30);
		SDT = CreateLeinText(8, 8);
		NPA = CreateLeinText(3, 3);
		NPF = CreateLeinText(20, 20);
		VNP = CreateLeinText(8, 8);
		VOR = CreateLeinText(8, 8);
		VRC = CreateLeinText(8, 8);
		RRI = CreateLeinText(9, 9);
		RCA = CreateLeinText(20, 20);
		LOT = CreateLeinText(10, 10);
		HMC = CreateLeinText(10, 10);
		PLI = CreateLeinText(1, 1);
		UNN = CreateLeinText(4, 4);
		RPP = CreateLeinCombo(21, 21);
		NOA = CreateLeinCombo(1, 1);
		RSH = CreateLeinCombo(1, 1);
		IND = CreateLeinCombo(1, 1);
		RMI = CreateLeinCombo(1, 1);
		LoadYN1(NOA);
		LoadYN1(RSH);
		LoadYN1(IND);
		LoadYN1(RMI);

		Make = CreateLeinTextPop(5, 5, "multiple_make33.txt");
		Style = CreateLeinTextPop(34, "multiple_style34.txt");
		ChargeCode = CreateLeinTextPop(17, "multiple_chargecode17.txt");
		Model = CreateLeinText(10, 20);
		ChargeCodeExplain = CreateLeinText(20, 20);
		Purpose = CreateLeinText(10, 15);
		Code = CreateLeinCombo(52);
	}

	private static int[] FieldSize(int field)
	{
		for (int i = 0; i < FIELD_SIZES.length; i++)
			if (FIELD_SIZES[i][0] == field)
				return new int[] {FIELD_SIZES[i][1], FIELD_SIZES[i][2]};
		return new int[] {10, 20};
	}

	protected SCTEXTFIELD CreateLeinText(int cols, int maxLen)
	{
		SCTEXTFIELD text = new SCTEXTFIELD(null, "", cols, maxLen, FORMAT_LEIN);
		SetCompColors(text);
		return text;
	}

	/** A text field sized for LEIN field number field. */
	protected SCTEXTFIELD CreateLeinText(int field)
	{
		int[] size = FieldSize(field);
		return CreateLeinText(size[0], size[1]);
	}

	protected SCTEXTFIELD CreateLeinTextNumber(int cols, int maxLen)
	{
		return KeyFilter(CreateLeinText(cols, maxLen), false);
	}

	protected SCTEXTFIELD CreateLeinTextAlphaNum(int cols, int maxLen)
	{
		return KeyFilter(CreateLeinText(cols, maxLen), true);
	}

	private SCTEXTFIELD KeyFilter(SCTEXTFIELD text, final boolean letters)
	{
		text.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent e)
			{
				char c = e.getKeyChar();
				if (!Character.isISOControl(c) && !Character.isDigit(c) && !(letters && Character.isLetter(c)))
					e.consume();
			}
		});
		return text;
	}

	protected LNCOMBO CreateLeinCombo(int cols, int maxLen)
	{
		LNCOMBO combo = new LNCOMBO(this, this, cols, maxLen, FORMAT_LEIN, MC);
		SetCompColors(combo);
		return combo;
	}

	/** A combo sized for LEIN field number field. */
	protected LNCOMBO CreateLeinCombo(int field)
	{
		int[] size = FieldSize(field);
		return CreateLeinCombo(size[0], size[1]);
	}

	protected LNTEXTPOP CreateLeinTextPop(int cols, int maxLen, String list, boolean addSpaceToAppend)
	{
		LNTEXTPOP pop = new LNTEXTPOP(this, this, list, cols, maxLen, FORMAT_LEIN, addSpaceToAppend, MC);
		SetCompColors(pop);
		return pop;
	}

	protected LNTEXTPOP CreateLeinTextPop(int cols, int maxLen, String list)
	{
		return CreateLeinTextPop(cols, maxLen, list, false);
	}

	/** A popup field sized for LEIN field number field. */
	protected LNTEXTPOP CreateLeinTextPop(int field, String list)
	{
		int[] size = FieldSize(field);
		return CreateLeinTextPop(size[0], size[1], list, false);
	}

	protected SCCHECKBOX CreateCheckbox(boolean state, String label)
	{
		SCCHECKBOX check = new SCCHECKBOX("", state, label);
		SetCompColors(check);
		return check;
	}

	protected TextArea CreateTextArea(String text, int rows, int cols)
	{
		TextArea area = new TextArea(text, rows, cols, TextArea.SCROLLBARS_VERTICAL_ONLY);
		SetCompColors(area);
		return area;
	}


/////////////////////////////////////////////////////////////////////
// Layout
/////////////////////////////////////////////////////////////////////

	/**
	 * The header label and the standard controls: ORI (bit 1), requester (2), agency (4), operator
	 * (8). An "NCIC" header gives the codes ORI:/OPR:/FOR:/-FOR:, others ORI:/55:/56:/-56:. The row
	 * is hidden when the user turned the header fields off, unless alwaysShow.
	 */
	protected void LoadStandardControls(String header, int fields, boolean alwaysShow)
	{
		HeaderText = header == null ? "" : header;
		boolean ncic = HeaderText.toUpperCase().startsWith("NCIC");
		String oprCode = ncic ? "OPR:" : "55:";
		String reqCode = ncic ? "FOR:" : "56:";
		String agyCode = ncic ? "-FOR:" : "-56:";
		CONTAINER top = GetTop();
		CONTAINER row = top.AddContainer();
		top.NextLine();
		StandardRow = row;
		HeaderLabel = AddLabel(row, HeaderText.trim());
		if ((fields & STD_ORI) != 0)
			AppendControl(row, "ORI:", "ORI:", Ori);
		if ((fields & STD_OPERATOR) != 0)
			AppendControl(row, "Operator:", oprCode, Operator);
		if ((fields & STD_REQUESTER) != 0)
			AppendControl(row, "Requester:", reqCode, Requester);
		if ((fields & STD_AGENCY) != 0)
			AppendControl(row, "Agency:", agyCode, Agency);
		row.NextLine();
		if (!alwaysShow && !UserOptions.GetBool(UserOptions.ShowStandardFields))
			row.setVisible(false);
		top.NextLine(5);
	}

	protected void LoadStandardControls(String header, int fields)
	{
		LoadStandardControls(header, fields, false);
	}

	/** Starts a block whose label and control columns line up. */
	protected void StartColumn(CONTAINER cont)
	{
		cont.Format(FMT_COLUMNS);
	}

	protected void EndColumn(CONTAINER cont)
	{
		cont.NextLine();
		cont.Format(FMT_NOCOLUMNS);
	}

	protected LABEL AddLabel(CONTAINER cont, String text)
	{
		LABEL label = cont.AddLabel(text);
		label.setForeground(MainFGColor);
		return label;
	}

	/** A label that takes the required colours of key. */
	protected LEINLABEL AddLeinLabel(CONTAINER cont, String text, String key, boolean required)
	{
		LEINLABEL label = NewLabel(text, key);
		if (required)
			label.SetReqField(true);
		cont.Add(label);
		return label;
	}

	private LEINLABEL NewLabel(String text, String key)
	{
		String k = NormalizeKey(key);
		LEINLABEL label = new LEINLABEL(text, k, HasKey(CurrentRequiredFields, k), false, RequiredColor, RequiredAltColor, MainFGColor);
		if (!label.isReqField() && HasKey(RequiredFieldsOptions, k))
			label.SetReqFieldOptional(true);
		return label;
	}

	/** Places label (none when null), subLabel, the control and trailing text on the current line. */
	private LEINFIELD Place(CONTAINER cont, String label, String code, String subLabel, Component ctl, String trailing)
	{
		LEINFIELD f = Register(code, ctl);
		if (label != null)
			f.Labels.add(AddLeinLabel(cont, label, code, false));
		if (subLabel != null)
		{
			if (label == null)
				f.Labels.add(AddLeinLabel(cont, subLabel, code, false));
			else
				AddLabel(cont, subLabel);
		}
		if (ctl != null)
		{
			if (subLabel != null)
				cont.Format(FMT_JOIN);
			cont.Add(ctl);
		}
		if (trailing != null)
		{
			cont.Format(FMT_JOIN);
			AddLabel(cont, trailing);
		}
		return f;
	}

	private LEINFIELD Register(String code, Component ctl)
	{
		LEINFIELD f = new LEINFIELD();
		f.Code = code == null ? "" : code;
		f.Key = NormalizeKey(f.Code);
		f.Control = ctl;
		if (ctl != null)
		{
			ctl.setName(f.Code);
			Fields.add(f);
		}
		return f;
	}

	protected void AddLeinControl(CONTAINER cont, String label, String code, Component ctl)
	{
		Place(cont, label, code, null, ctl, null);
	}

	protected void AddLeinControl(CONTAINER cont, String label, String code, String subLabel, Component ctl)
	{
		Place(cont, label, code, subLabel, ctl, null);
	}

	protected void AddLeinControl(CONTAINER cont, String label, String code, Component ctl, String trailing)
	{
		Place(cont, label, code, null, ctl, trailing);
	}

	protected void AppendControl(CONTAINER cont, String label, String code, Component ctl)
	{
		Place(cont, label, code, null, ctl, null);
	}

	protected void AppendControl(CONTAINER cont, String label, String code, Component ctl, String trailing)
	{
		Place(cont, label, code, null, ctl, trailing);
	}

	protected void AddLeinControlLine(CONTAINER cont, String label, String code, Component ctl)
	{
		Place(cont, label, code, null, ctl, null);
		cont.NextLine();
	}

	protected void AddLeinControlLine(CONTAINER cont, String label, String code, Component ctl, String trailing)
	{
		Place(cont, label, code, null, ctl, trailing);
		cont.NextLine();
	}

	protected void AddLeinControlLineGap(CONTAINER cont, String label, String code, Component ctl)
	{
		AddLeinControlLine(cont, label, code, ctl);
		cont.NextLine(5);
	}

	protected void AddLeinControlOnly(CONTAINER cont, String code, Component ctl)
	{
		Place(cont, null, code, null, ctl, null);
	}

	/** Two or three controls on one line, each with its own label; label (if any) leads the line. */
	protected void AddLeinMultipleControls(CONTAINER cont, String label, String l1, String k1, Component c1, String l2, String k2, Component c2)
	{
		AddLeinMultipleControls(cont, label, l1, k1, c1, l2, k2, c2, null, null, null);
	}

	protected void AddLeinMultipleControls(CONTAINER cont, String label, String l1, String k1, Component c1, String l2, String k2, Component c2, String l3, String k3, Component c3)
	{
		if (label == null)
			Place(cont, l1, k1, null, c1, null);
		else
			Place(cont, label, k1, l1, c1, null);
		Place(cont, l2, k2, null, c2, null);
		if (c3 != null)
			Place(cont, l3, k3, null, c3, null);
		cont.NextLine();
		// Parts of one field ("2:" race and "-2:" sex) are filled together from a message
		if (c1 != null && k2 != null && FieldTag(k2).equals(FieldTag(k1)) && k2.trim().startsWith("-"))
			PartGroups.put(c1, new Component[] {c1, c2, c3});
	}

	/** Last/first/middle/suffix on one line as field "1:" (keys 1:1, -1:f1, -1:m1, -1:s1). */
	protected void AddLeinName(CONTAINER cont, Component last, Component first, Component middle, Component suffix)
	{
		AddLeinName(cont, "Name:", "1:", last, first, middle, suffix);
	}

	/** The name parts of field code: the first name gets "-TAG:fn", middle "-TAG:mn", suffix "-TAG:sn". */
	protected void AddLeinName(CONTAINER cont, String label, String code, Component last, Component first, Component middle, Component suffix)
	{
		String tag = FieldTag(code);
		String occ = FieldOccurrence(code);
		Place(cont, label, code, "(L)", last, null);
		Place(cont, "/(F)", "-" + tag + ":f" + occ, null, first, null);
		if (middle != null)
			Place(cont, "/(M)", "-" + tag + ":m" + occ, null, middle, null);
		if (suffix != null)
			Place(cont, "/(S)", "-" + tag + ":s" + occ, null, suffix, null);
		cont.NextLine();
		if (last != null)
			NameGroups.put(last, new Component[] {last, first, middle, suffix});
	}

	/** A date as label, then each part followed by its part label, and the picker; ends the line. */
	protected void AddDate(CONTAINER cont, String label, String k1, Component c1, String l1, String k2, Component c2, String l2, String k3, Component c3, String l3, JDatePickerImpl picker)
	{
		AddDate(cont, label, k1, c1, l1, k2, c2, l2, k3, c3, l3, picker, true, true, ShowDatePicker);
	}

	protected void AddDate(CONTAINER cont, String label, String k1, Component c1, String l1, String k2, Component c2, String l2, String k3, Component c3, String l3)
	{
		AddDate(cont, label, k1, c1, l1, k2, c2, l2, k3, c3, l3, null, true, true, false);
	}

	/** addLabel: show label; endLine: start a new line after; addPicker: place the picker. */
	protected void AddDate(CONTAINER cont, String label, String k1, Component c1, String l1, String k2, Component c2, String l2, String k3, Component c3, String l3, JDatePickerImpl picker, boolean addLabel, boolean endLine, boolean addPicker)
	{
		LEINFIELD f1 = Register(k1, c1);
		if (addLabel && label != null)
			f1.Labels.add(AddLeinLabel(cont, label, k1, false));
		CONTAINER parts = cont.AddContainer();
		AddDatePart(parts, f1, c1, l1);
		AddDatePart(parts, Register(k2, c2), c2, l2);
		AddDatePart(parts, Register(k3, c3), c3, l3);
		if (addPicker && picker != null)
			parts.Add(picker);
		if (c1 != null && c2 != null && c3 != null && "(mm)".equals(l1) && "(dd)".equals(l2))
			DateGroups.put(c1, new Component[] {c1, c2, c3});
		if (endLine)
			cont.NextLine();
	}

	private void AddDatePart(CONTAINER parts, LEINFIELD f, Component ctl, String partLabel)
	{
		if (ctl == null)
			return;
		parts.Add(ctl);
		if (partLabel != null)
			f.Labels.add(AddLeinLabel(parts, partLabel, f.Code, false));
	}


/////////////////////////////////////////////////////////////////////
// Required fields
/////////////////////////////////////////////////////////////////////

	/** "TAG:" is occurrence 1: "1:" -> "1:1"; "-1:1f" is "-1:f1"; keys compare without case. */
	private static String NormalizeKey(String code)
	{
		String k = code == null ? "" : code.trim().toUpperCase();
		if (k.endsWith(":"))
			k = k + "1";
		return k.replaceFirst(":(\\d+)([A-Z]+)$", ":$2$1");
	}

	/** The keys of a comma list, in list order. */
	private static LinkedHashSet<String> ParseKeys(String list)
	{
		LinkedHashSet<String> keys = new LinkedHashSet<String>();
		StringTokenizer st = new StringTokenizer(list == null ? "" : list, ",");
		while (st.hasMoreTokens())
		{
			String k = st.nextToken().trim();
			if (k.length() > 0)
				keys.add(NormalizeKey(k));
		}
		return keys;
	}

	private static boolean HasKey(String list, String key)
	{
		return key.length() > 0 && ParseKeys(list).contains(key);
	}

	/** The required set; labels already placed are recoloured. */
	protected void SetRequiredFields(String required)
	{
		CurrentRequiredFields = required == null ? "" : required;
		ColorRequiredLabels();
	}

	/** The alternative ("one of") set: shown in the alternate colour, not enforced. */
	protected void SetRequiredFieldsOptions(String options)
	{
		RequiredFieldsOptions = options == null ? "" : options;
		ColorRequiredLabels();
	}

	private void ColorRequiredLabels()
	{
		HashSet<String> required = ParseKeys(CurrentRequiredFields);
		HashSet<String> options = ParseKeys(RequiredFieldsOptions);
		for (int i = 0; i < Fields.size(); i++)
		{
			LEINFIELD f = Fields.get(i);
			for (int j = 0; j < f.Labels.size(); j++)
			{
				LEINLABEL label = f.Labels.get(j);
				label.SetReqField(required.contains(f.Key));
				if (!required.contains(f.Key) && options.contains(f.Key))
					label.SetReqFieldOptional(true);
			}
		}
	}

	/**
	 * The field of the first key of CurrentRequiredFields that is empty; a key counts only with an
	 * enabled, shown control. In a query (a header starting with "Q") the sections, the
	 * containers on the form's top other than the standard controls' row, are alternatives: a
	 * section with text fields counts only when the user changed one of its fields, unless the
	 * user changed none of these sections. Where several such sections hold required fields, a
	 * section counts only when the user filled one of its required fields.
	 */
	private LEINFIELD FindMissingField()
	{
		LinkedHashSet<String> requiredKeys = ParseKeys(CurrentRequiredFields);
		String[] required = requiredKeys.toArray(new String[0]);
		HashSet<Component> withText = new HashSet<Component>();
		HashSet<Component> changed = new HashSet<Component>();
		HashSet<Component> withRequired = new HashSet<Component>();
		HashSet<Component> requiredFilled = new HashSet<Component>();
		for (int i = 0; i < Fields.size(); i++)
		{
			LEINFIELD f = Fields.get(i);
			Component section = SectionOf(f.Control);
			if (section == null)
				continue;
			boolean userChanged = !ValueOf(f.Control).equals(f.OpenedValue);
			if (f.Control instanceof TextComponent || f.Control instanceof LNTEXTPOP)
				withText.add(section);
			if (userChanged)
				changed.add(section);
			if (requiredKeys.contains(f.Key) && InUse(f.Control))
			{
				withRequired.add(section);
				if (userChanged && HasValue(f.Control))
					requiredFilled.add(section);
			}
		}
		changed.retainAll(withText);
		withRequired.retainAll(withText);
		HashSet<Component> counted = changed;
		if (withRequired.size() > 1)
			counted = requiredFilled;
		boolean query = HeaderText.trim().toUpperCase().startsWith("Q");
		for (int k = 0; k < required.length; k++)
		{
			LEINFIELD missing = null;
			boolean filled = false;
			for (int i = 0; i < Fields.size() && !filled; i++)
			{
				LEINFIELD f = Fields.get(i);
				Component section = SectionOf(f.Control);
				if (!f.Key.equals(required[k]) || !InUse(f.Control))
					continue;
				if (query && changed.size() > 0 && withText.contains(section) && !counted.contains(section))
					continue;
				if (HasValue(f.Control))
					filled = true;
				else if (missing == null)
					missing = f;
			}
			if (!filled && missing != null)
				return missing;
		}
		return null;
	}

	/** The container on the form's top that holds ctl; null for the top itself and the standard row. */
	private Component SectionOf(Component ctl)
	{
		Component c = ctl;
		while (c != null && c.getParent() != GetTop())
			c = c.getParent();
		if (c == ctl || c == StandardRow)
			return null;
		return c;
	}

	private String ValueOf(Component ctl)
	{
		if (ctl instanceof Checkbox)
			return String.valueOf(((Checkbox)ctl).getState());
		return GetRawText(ctl).trim();
	}

	private boolean CheckRequiredFields()
	{
		MissingField = FindMissingField();
		return MissingField == null;
	}

	/** Marks the missing field (selection colours, focus) and names it in an alert. */
	private void ShowMissingField()
	{
		if (MissingField == null)
			return;
		MarkedField = MissingField;
		SetColor(MarkedField.Control, SelFGColor, SelBGColor);
		MarkedField.Control.requestFocus();
		ShowAlert("Required field is empty: " + FieldDisplayName(MarkedField));
	}

	/** Enabled and not inside a hidden container. */
	private boolean InUse(Component ctl)
	{
		if (!ctl.isEnabled())
			return false;
		for (Component c = ctl; c != null && c != GetTop(); c = c.getParent())
			if (!c.isVisible())
				return false;
		return true;
	}

	private boolean HasValue(Component ctl)
	{
		if (ctl instanceof Checkbox)
			return ((Checkbox)ctl).getState();
		if (ctl instanceof java.awt.List)
			return ((java.awt.List)ctl).getSelectedIndexes().length > 0;
		return GetValue(ctl).length() > 0;
	}

	private String FieldDisplayName(LEINFIELD f)
	{
		for (int i = 0; i < f.Labels.size(); i++)
		{
			String text = f.Labels.get(i).getText().trim();
			if (text.endsWith(":"))
				text = text.substring(0, text.length() - 1);
			if (text.length() > 0 && !text.startsWith("("))
				return text + " (" + f.Code.trim() + ")";
		}
		return f.Code.trim();
	}


/////////////////////////////////////////////////////////////////////
// Field output
/////////////////////////////////////////////////////////////////////

	/** The value sent for a control: trimmed text; combos and choices give the code before " - ". */
	private String GetValue(Component ctl)
	{
		if (ctl == null)
			return "";
		if (ctl instanceof Choice)
			return CodeOf(((Choice)ctl).getSelectedItem());
		if (ctl instanceof SCCOMBO)
			return CodeOf(((SCCOMBO)ctl).getText());
		if (ctl instanceof Checkbox)
			return "";
		return GetRawText(ctl).trim();
	}

	/** The control's whole text, first n characters (n <= 0: all). */
	private String GetValue(Component ctl, int n)
	{
		if (n <= 0)
			return GetValue(ctl);
		String v = ctl instanceof Choice ? ((Choice)ctl).getSelectedItem() : GetRawText(ctl);
		v = v == null ? "" : v.trim();
		return v.length() > n ? v.substring(0, n).trim() : v;
	}

	private String GetRawText(Component ctl)
	{
		String text = null;
		if (ctl instanceof LNTEXTPOP)
			text = ((LNTEXTPOP)ctl).getText();
		else if (ctl instanceof SCCOMBO)
			text = ((SCCOMBO)ctl).getText();
		else if (ctl instanceof Choice)
			text = ((Choice)ctl).getSelectedItem();
		else if (ctl instanceof TextComponent)
			text = ((TextComponent)ctl).getText();
		return text == null ? "" : text;
	}

	private static String CodeOf(String item)
	{
		if (item == null)
			return "";
		int i = item.indexOf(" - ");
		if (i > 0)
			item = item.substring(0, i);
		return item.trim();
	}

	/**
	 * prefix (or code when prefix is null) + parts + term. parts are values with the separators
	 * between them (v0, s1, v1, s2, v2 ...); empty values at the end are dropped with their
	 * separators. A blank separator before an empty value is dropped too ("DOE/JOHN JR", not
	 * "DOE/JOHN  JR"). All values empty gives "" unless req.
	 */
	private String Build(String code, String prefix, String term, boolean req, String[] parts)
	{
		int last = -1;
		for (int i = 0; i < parts.length; i += 2)
			if (parts[i].length() > 0)
				last = i;
		if (last < 0 && !req)
			return "";
		StringBuffer s = new StringBuffer(prefix != null ? prefix : code);
		for (int i = 0; i <= last; i++)
		{
			boolean blankBeforeEmpty = i % 2 == 1 && parts[i] != null && parts[i].length() > 0
				&& parts[i].trim().length() == 0 && parts[i + 1].length() == 0;
			if (!blankBeforeEmpty)
				s.append(parts[i] == null ? "" : parts[i]);
		}
		if (term != null)
			s.append(term);
		return s.toString();
	}

	private String Val(String code, String prefix, Component ctl, int n, String term, boolean req)
	{
		if (ctl instanceof Checkbox)
			return ((Checkbox)ctl).getState() || req ? (prefix != null ? prefix : code) + (term != null ? term : "") : "";
		return Build(code, prefix, term, req, new String[] {GetValue(ctl, n)});
	}

	protected String GetVal(String code, Component ctl)
	{
		return Val(code, null, ctl, 0, ".", false);
	}

	protected String GetVal(String code, Component ctl, String term)
	{
		return Val(code, null, ctl, 0, term, false);
	}

	protected String GetVal(String code, String prefix, Component ctl)
	{
		return Val(code, prefix, ctl, 0, ".", false);
	}

	protected String GetVal(String code, String prefix, Component ctl, String term)
	{
		return Val(code, prefix, ctl, 0, term, false);
	}

	protected String GetVal(String code, String prefix, Component ctl, int n)
	{
		return Val(code, prefix, ctl, n, ".", false);
	}

	protected String GetVal(String code, String prefix, Component ctl, int n, String term, boolean req)
	{
		return Val(code, prefix, ctl, n, term, req);
	}

	protected String GetValReq(String code, Component ctl)
	{
		return Val(code, null, ctl, 0, ".", true);
	}

	protected String GetValReq(String code, Component ctl, String term)
	{
		return Val(code, null, ctl, 0, term, true);
	}

	protected String GetValReq(String code, String prefix, Component ctl)
	{
		return Val(code, prefix, ctl, 0, ".", true);
	}

	protected String GetValReq(String code, String prefix, Component ctl, String term)
	{
		return Val(code, prefix, ctl, 0, term, true);
	}

	protected String GetValReq(String code, String prefix, Component ctl, int n)
	{
		return Val(code, prefix, ctl, n, ".", true);
	}

	// a + sep + b

	protected String GetVal2(String code, Component a, String sep, Component b)
	{
		return Build(code, null, ".", false, new String[] {GetValue(a), sep, GetValue(b)});
	}

	protected String GetVal2(String code, Component a, String sep, Component b, String term)
	{
		return Build(code, null, term, false, new String[] {GetValue(a), sep, GetValue(b)});
	}

	protected String GetVal2(String code, String prefix, Component a, String sep, Component b)
	{
		return Build(code, prefix, ".", false, new String[] {GetValue(a), sep, GetValue(b)});
	}

	protected String GetVal2(String code, String prefix, Component a, String sep, Component b, String term)
	{
		return Build(code, prefix, term, false, new String[] {GetValue(a), sep, GetValue(b)});
	}

	protected String GetVal2Req(String code, Component a, String sep, Component b)
	{
		return Build(code, null, ".", true, new String[] {GetValue(a), sep, GetValue(b)});
	}

	protected String GetVal2Req(String code, String prefix, Component a, String sep, Component b)
	{
		return Build(code, prefix, ".", true, new String[] {GetValue(a), sep, GetValue(b)});
	}

	protected String GetVal2Req(String code, String prefix, Component a, String sep, Component b, String term)
	{
		return Build(code, prefix, term, true, new String[] {GetValue(a), sep, GetValue(b)});
	}

	// a + sep + b + sep + c (one separator), or with a second separator

	protected String GetVal3(String code, Component a, String sep, Component b, Component c)
	{
		return Build(code, null, ".", false, new String[] {GetValue(a), sep, GetValue(b), sep, GetValue(c)});
	}

	protected String GetVal3(String code, Component a, String s1, Component b, String s2, Component c)
	{
		return Build(code, null, ".", false, new String[] {GetValue(a), s1, GetValue(b), s2, GetValue(c)});
	}

	protected String GetVal3(String code, String prefix, Component a, String sep, Component b, Component c)
	{
		return Build(code, prefix, ".", false, new String[] {GetValue(a), sep, GetValue(b), sep, GetValue(c)});
	}

	protected String GetVal3Req(String code, Component a, String s1, Component b, String s2, Component c)
	{
		return Build(code, null, ".", true, new String[] {GetValue(a), s1, GetValue(b), s2, GetValue(c)});
	}

	protected String GetVal3Req(String code, String prefix, Component a, String sep, Component b, Component c)
	{
		return Build(code, prefix, ".", true, new String[] {GetValue(a), sep, GetValue(b), sep, GetValue(c)});
	}

	// Four parts. With one separator: the name form a/b c d when sep is "/", else a sep b sep c sep d.

	private String Name4(String code, String prefix, Component a, String sep, Component b, Component c, Component d, String term, boolean req)
	{
		String rest = "/".equals(sep) ? " " : sep;
		return Build(code, prefix, term, req, new String[] {GetValue(a), sep, GetValue(b), rest, GetValue(c), rest, GetValue(d)});
	}

	protected String GetVal4(String code, Component a, String sep, Component b, Component c, Component d)
	{
		return Name4(code, null, a, sep, b, c, d, ".", false);
	}

	protected String GetVal4(String code, String prefix, Component a, String sep, Component b, Component c, Component d, String term)
	{
		return Name4(code, prefix, a, sep, b, c, d, term, false);
	}

	protected String GetVal4(String code, Component a, String s1, Component b, String s2, Component c, String s3, Component d)
	{
		return Build(code, null, ".", false, new String[] {GetValue(a), s1, GetValue(b), s2, GetValue(c), s3, GetValue(d)});
	}

	protected String GetVal4(String code, String prefix, Component a, String s1, Component b, String s2, Component c, String s3, Component d)
	{
		return Build(code, prefix, ".", false, new String[] {GetValue(a), s1, GetValue(b), s2, GetValue(c), s3, GetValue(d)});
	}

	/** b is cut to its first nb characters. */
	protected String GetVal4(String code, Component a, String s1, Component b, int nb, String s2, Component c, String s3, Component d)
	{
		return Build(code, null, ".", false, new String[] {GetValue(a), s1, GetValue(b, nb), s2, GetValue(c), s3, GetValue(d)});
	}

	/** Each part cut to its width (0: whole). */
	protected String GetVal4(String code, String prefix, Component a, int na, String s1, Component b, int nb, String s2, Component c, int nc, String s3, Component d, int nd, String term, boolean req)
	{
		return Build(code, prefix, term, req, new String[] {GetValue(a, na), s1, GetValue(b, nb), s2, GetValue(c, nc), s3, GetValue(d, nd)});
	}

	protected String GetVal4Req(String code, Component a, String sep, Component b, Component c, Component d)
	{
		return Name4(code, null, a, sep, b, c, d, ".", true);
	}

	protected String GetVal4Req(String code, Component a, String sep, Component b, Component c, Component d, String term)
	{
		return Name4(code, null, a, sep, b, c, d, term, true);
	}

	protected String GetVal4Req(String code, String prefix, Component a, String sep, Component b, Component c, Component d)
	{
		return Name4(code, prefix, a, sep, b, c, d, ".", true);
	}

	protected String GetVal4Req(String code, Component a, String s1, Component b, String s2, Component c, String s3, Component d)
	{
		return Build(code, null, ".", true, new String[] {GetValue(a), s1, GetValue(b), s2, GetValue(c), s3, GetValue(d)});
	}

	// Dates: the parts in argument order, e.g. (yyyy, "", mm, dd) -> ccyymmdd; month and day padded.

	private String Date(String code, String prefix, Component a, String sep, Component b, Component c, String term, boolean req)
	{
		return Build(code, prefix, term, req, new String[] {GetValue(a), sep, Pad2(GetValue(b)), sep, Pad2(GetValue(c))});
	}

	private static String Pad2(String v)
	{
		return v.length() == 1 && Character.isDigit(v.charAt(0)) ? "0" + v : v;
	}

	protected String GetDATE(String code, Component a, String sep, Component b, Component c)
	{
		return Date(code, null, a, sep, b, c, ".", false);
	}

	protected String GetDATE(String code, Component a, String sep, Component b, Component c, String term)
	{
		return Date(code, null, a, sep, b, c, term, false);
	}

	protected String GetDATE(String code, String prefix, Component a, String sep, Component b, Component c)
	{
		return Date(code, prefix, a, sep, b, c, ".", false);
	}

	protected String GetDATE(String code, String prefix, Component a, String sep, Component b, Component c, String term)
	{
		return Date(code, prefix, a, sep, b, c, term, false);
	}

	protected String GetDATEReq(String code, Component a, String sep, Component b, Component c)
	{
		return Date(code, null, a, sep, b, c, ".", true);
	}

	protected String GetDATEReq(String code, Component a, String sep, Component b, Component c, String term)
	{
		return Date(code, null, a, sep, b, c, term, true);
	}

	protected String GetDATEReq(String code, String prefix, Component a, String sep, Component b, Component c)
	{
		return Date(code, prefix, a, sep, b, c, ".", true);
	}

	/** prefix + value when the box is checked, else "". */
	protected String GetCheckbox(String prefix, Checkbox box, String value)
	{
		return box.getState() ? prefix + value : "";
	}

	protected String GetCheckbox(String code, String prefix, Checkbox box, String value)
	{
		return GetCheckbox(prefix, box, value);
	}


/////////////////////////////////////////////////////////////////////
// Lists
/////////////////////////////////////////////////////////////////////

	/**
	 * Reads a list as LEINPOPUP does: CR/LF lines, ";" comments, "~" marks a default, "|" the
	 * not-required entry, "<BLANK>" an empty entry. The default indexes go to defaults.
	 */
	private ArrayList<String> ReadList(String file, ArrayList<Integer> defaults)
	{
		ArrayList<String> items = new ArrayList<String>();
		String contents = Helper.GetList(file);
		if (contents == null)
		{
			MC.TraceError(CLASS + ".ReadList: list " + file + " was not found.");
			return items;
		}
		StringTokenizer lines = new StringTokenizer(contents, "\r\n");
		while (lines.hasMoreTokens())
		{
			String item = lines.nextToken();
			if (item.trim().length() == 0 || item.charAt(0) == ';')
				continue;
			if (item.charAt(0) == '~')
			{
				defaults.add(items.size());
				item = item.substring(1);
			}
			else if (item.charAt(0) == '|')
				item = item.substring(1);
			if (item.trim().equalsIgnoreCase("<BLANK>"))
				item = "";
			items.add(item.replaceAll("\\s+$", ""));
		}
		return items;
	}

	/** Fills a combo from a list; selectDefault selects the "~" entry. */
	protected void LoadComboControl(String file, SCCOMBO combo, boolean selectDefault)
	{
		ArrayList<Integer> defaults = new ArrayList<Integer>();
		ArrayList<String> items = ReadList(file, defaults);
		for (int i = 0; i < items.size(); i++)
			combo.Add(items.get(i));
		if (selectDefault && defaults.size() > 0)
			combo.select(defaults.get(0).intValue());
	}

	protected void LoadChoiceControl(String file, LNCOMBO combo, boolean selectDefault)
	{
		LoadComboControl(file, combo, selectDefault);
	}

	protected void LoadChoiceControl(String file, LNCOMBO combo)
	{
		LoadComboControl(file, combo, true);
	}

	protected void LoadChoiceControlNow(String file, LNCOMBO combo, boolean selectDefault)
	{
		LoadComboControl(file, combo, selectDefault);
	}

	protected void LoadChoiceControl(String file, CHOICE choice)
	{
		ArrayList<Integer> defaults = new ArrayList<Integer>();
		ArrayList<String> items = ReadList(file, defaults);
		for (int i = 0; i < items.size(); i++)
			choice.add(items.get(i));
		if (defaults.size() > 0)
			choice.select(defaults.get(0).intValue());
	}

	/** Fills a list box; selectDefault selects every "~" entry. */
	protected void LoadListControl(String file, SCLIST list, boolean selectDefault)
	{
		ArrayList<Integer> defaults = new ArrayList<Integer>();
		ArrayList<String> items = ReadList(file, defaults);
		for (int i = 0; i < items.size(); i++)
			list.add(items.get(i));
		for (int i = 0; selectDefault && i < defaults.size(); i++)
			list.select(defaults.get(i).intValue());
	}

	protected void LoadStates(LNCOMBO combo, boolean selectDefault)
	{
		LoadComboControl("state10.txt", combo, selectDefault);
	}

	protected void LoadStates(LNCOMBO combo)
	{
		LoadStates(combo, true);
	}

	protected void LoadSex(LNCOMBO combo, boolean selectDefault)
	{
		LoadComboControl("sex2.txt", combo, selectDefault);
	}

	protected void LoadSex(LNCOMBO combo)
	{
		LoadSex(combo, true);
	}

	protected void LoadRace(LNCOMBO combo, boolean selectDefault)
	{
		LoadComboControl("race2.txt", combo, selectDefault);
	}

	protected void LoadRace(LNCOMBO combo)
	{
		LoadRace(combo, true);
	}

	protected void LoadPlateTypes(LNCOMBO combo)
	{
		LoadComboControl("platetype28.txt", combo, true);
	}

	/** The NCIC sex codes. */
	protected void LoadNCICSex(Component combo)
	{
		AddItems(combo, new String[] {"", "M - Male", "F - Female", "U - Unknown"});
	}

	/** One-letter yes/no (a combo or a choice). */
	protected void LoadYN1(Component combo)
	{
		AddItems(combo, new String[] {"", "Y - Yes", "N - No"});
	}

	protected void LoadYN(Component combo)
	{
		AddItems(combo, new String[] {"", "YES", "NO"});
	}

	private void AddItems(Component combo, String[] items)
	{
		for (int i = 0; i < items.length; i++)
		{
			if (combo instanceof SCCOMBO)
				((SCCOMBO)combo).Add(items[i]);
			else if (combo instanceof Choice)
				((Choice)combo).add(items[i]);
		}
	}

	/** Fills a combo from a comma list in the user's settings (CourtORIList, MPSCList ...). */
	protected void LoadVariableList(CFGSTRID list, LNCOMBO combo)
	{
		AddCommaList(UserOptions.GetStr(list), combo);
	}

	private void AddCommaList(String list, SCCOMBO combo)
	{
		StringTokenizer st = new StringTokenizer(list == null ? "" : list, ",");
		while (st.hasMoreTokens())
		{
			String item = st.nextToken().trim();
			if (item.length() > 0)
				combo.Add(item);
		}
	}

	/**
	 * Replaces the value the form preset with the user's own default for this combo, the user
	 * setting "Default.FORM.CODE" (e.g. Default.LNPERSON.47:), when there is one.
	 */
	protected void GetMyDefaultValue(LNCOMBO combo)
	{
		String mine = UserOptions.GetParameter("Default." + getClass().getSimpleName() + "." + combo.getName(), null);
		if (mine != null && mine.trim().length() > 0)
			combo.setText(mine.trim());
	}


/////////////////////////////////////////////////////////////////////
// Filling a form from a message
/////////////////////////////////////////////////////////////////////

	public void ExtractFieldsToForm(String listToExtract)
	{
		if (listToExtract != null)
			ExtractFieldsToForm(GetTop(), listToExtract);
	}

	/**
	 * Every field control under theCont (a control named with a field code) whose code is found in
	 * the text gets the data after the code's ":" up to the next ".". The index given to
	 * ExtractFieldsSetField counts the controls of theCont in layout order (see SetNextTextComponent).
	 */
	protected void ExtractFieldsToForm(Container theCont, String listToExtract)
	{
		ArrayList<Component> comps = new ArrayList<Component>();
		Flatten(theCont, comps);
		for (int i = 0; i < comps.size(); i++)
		{
			Component comp = comps.get(i);
			if (!IsFieldControl(comp))
				continue;
			String fieldName = ExtractFieldsGetFieldName(comp);
			String data = FindFieldData(listToExtract, fieldName);
			if (data != null)
				ExtractFieldsSetField(comp, data, theCont, i, fieldName);
		}
	}

	protected String ExtractFieldsGetFieldName(Component comp)
	{
		return comp.getName();
	}

	/** Names and multi-part fields split into their parts, dates (ccyymmdd or mm/dd/ccyy) into theirs, else the text. */
	protected void ExtractFieldsSetField(Component comp, String foundData, Container theCont, int currentControlIndex, String fieldName)
	{
		Component[] name = NameGroups.get(comp);
		Component[] date = DateGroups.get(comp);
		Component[] parts = PartGroups.get(comp);
		if (parts != null)
		{
			String[] values = foundData.trim().split("[\\s/]+");
			for (int i = 0; i < parts.length; i++)
				SetFieldText(parts[i], i < values.length ? values[i] : "");
		}
		else if (name != null)
		{
			int slash = foundData.indexOf('/') >= 0 ? foundData.indexOf('/') : foundData.indexOf(',');
			String last = slash >= 0 ? foundData.substring(0, slash) : foundData;
			String[] rest = slash >= 0 ? foundData.substring(slash + 1).trim().split("\\s+") : new String[0];
			SetFieldText(name[0], last.trim());
			for (int i = 1; i < name.length; i++)
				SetFieldText(name[i], i - 1 < rest.length ? rest[i - 1] : "");
		}
		else if (date != null && foundData.trim().matches("\\d{8}"))
		{
			String d = foundData.trim();
			SetFieldText(date[0], d.substring(4, 6));
			SetFieldText(date[1], d.substring(6, 8));
			SetFieldText(date[2], d.substring(0, 4));
		}
		else if (date != null && foundData.trim().matches("\\d{1,2}/\\d{1,2}/\\d{4}"))
		{
			String[] d = foundData.trim().split("/");
			for (int i = 0; i < 3; i++)
				SetFieldText(date[i], d[i]);
		}
		else
			SetFieldText(comp, foundData);
	}

	/** Puts data in the next text control of theCont after index; returns that control's index. */
	protected int SetNextTextComponent(Container theCont, int index, String data)
	{
		ArrayList<Component> comps = new ArrayList<Component>();
		Flatten(theCont, comps);
		for (int i = index + 1; i < comps.size(); i++)
			if (comps.get(i) instanceof TextComponent || comps.get(i) instanceof LNTEXTPOP)
			{
				SetFieldText(comps.get(i), data == null ? "" : data);
				return i;
			}
		return index;
	}

	private boolean IsFieldControl(Component comp)
	{
		if (FindOwnField(comp) != null)
			return true;
		String name = comp.getName();
		return name != null && name.indexOf(':') >= 0;
	}

	/** The controls under cont in layout order; field controls (combos, popups) count as one. */
	private void Flatten(Container cont, ArrayList<Component> out)
	{
		Component[] comps = cont.getComponents();
		for (int i = 0; i < comps.length; i++)
		{
			if (comps[i] instanceof Container && !IsFieldControl(comps[i]) && !(comps[i] instanceof SCCOMBO))
				Flatten((Container)comps[i], out);
			else
				out.add(comps[i]);
		}
	}

	/** fieldName at a field boundary (start, or after ".", space or a line end); a name "TAG:n"
	 * with n a number (the occurrence, as "16:1" or "19:2") is the n-th "TAG:" of the text. */
	private static String FindFieldData(String text, String fieldName)
	{
		if (fieldName == null || fieldName.length() == 0 || fieldName.indexOf(':') < 0)
			return null;
		int occurrence = 1;
		String occ = fieldName.substring(fieldName.indexOf(':') + 1);
		if (occ.matches("\\d+"))
		{
			occurrence = Integer.parseInt(occ);
			fieldName = fieldName.substring(0, fieldName.indexOf(':') + 1);
		}
		int idx = -1;
		for (int n = 0; n < occurrence; n++)
		{
			idx = text.indexOf(fieldName, idx + 1);
			while (idx > 0 && !fieldName.startsWith(".") && ". \r\n".indexOf(text.charAt(idx - 1)) < 0)
				idx = text.indexOf(fieldName, idx + 1);
			if (idx < 0)
				return null;
		}
		int start = idx + fieldName.indexOf(':') + 1;
		int end = text.indexOf('.', start);
		return text.substring(start, end < 0 ? text.length() : end);
	}

	private void SetFieldText(Component comp, String text)
	{
		if (comp == null)
			return;
		if (comp instanceof LNTEXTPOP)
			((LNTEXTPOP)comp).setText(text);
		else if (comp instanceof SCCOMBO)
			((SCCOMBO)comp).setText(text);
		else if (comp instanceof Choice)
		{
			Choice choice = (Choice)comp;
			for (int i = 0; i < choice.getItemCount(); i++)
				if (CodeOf(choice.getItem(i)).equalsIgnoreCase(CodeOf(text)))
					choice.select(i);
		}
		else if (comp instanceof Checkbox)
			((Checkbox)comp).setState(text.length() > 0);
		else if (comp instanceof TextComponent)
			((TextComponent)comp).setText(text);
	}

	/** The XML part of a message ("<" to the last ">"). */
	public XMLPROPERTY ExtractXMLFieldsFromMessage(String text)
	{
		int start = text == null ? -1 : text.indexOf('<');
		int end = text == null ? -1 : text.lastIndexOf('>');
		XMLPROPERTY xml = start >= 0 && end > start ? XMLPROPERTY.Parse(text.substring(start, end + 1), MC) : null;
		return xml != null ? xml : new XMLPROPERTY("Message");
	}

	/** Each field control gets the XML property named by its field tag ("RNA:" -> RNA). */
	public void ExtractXMLFieldsToForm(XMLPROPERTY xml)
	{
		for (int i = 0; i < Fields.size(); i++)
		{
			LEINFIELD f = Fields.get(i);
			String tag = FieldTag(f.Code);
			if (tag.length() == 0)
				continue;
			String value = xml.GetPropertyValue(tag);
			if (value != null)
				SetFieldText(f.Control, value.trim());
		}
	}


/////////////////////////////////////////////////////////////////////
// Field lookup
/////////////////////////////////////////////////////////////////////

	/** "-7:d1" -> "7", "ORI:" -> "ORI". */
	private static String FieldTag(String code)
	{
		String c = code == null ? "" : code.trim();
		if (c.startsWith("-"))
			c = c.substring(1);
		int colon = c.indexOf(':');
		return colon >= 0 ? c.substring(0, colon) : c;
	}

	/** "19:2" -> "2", "1:" -> "1". */
	private static String FieldOccurrence(String code)
	{
		String c = code == null ? "" : code.trim();
		int colon = c.indexOf(':');
		String occ = colon >= 0 ? c.substring(colon + 1) : "";
		return occ.length() == 0 ? "1" : occ;
	}

	private LEINFIELD FindOwnField(Component comp)
	{
		for (int i = 0; i < Fields.size(); i++)
			if (Fields.get(i).Control == comp)
				return Fields.get(i);
		return null;
	}

	/** The field whose control is comp or contains it. */
	private LEINFIELD FindField(Component comp)
	{
		for (Component c = comp; c != null; c = c.getParent())
		{
			LEINFIELD f = FindOwnField(c);
			if (f != null)
				return f;
		}
		return null;
	}


/////////////////////////////////////////////////////////////////////
// Date pickers
/////////////////////////////////////////////////////////////////////

	/** The date model of the pickers; the picker copies the date into the mm/dd/ccyy fields. */
	public static class SplitDateModel extends AbstractDateModel<Calendar>
	{
		public SplitDateModel()
		{
			super();
		}

		protected Calendar fromCalendar(Calendar from)
		{
			return (Calendar)from.clone();
		}

		protected Calendar toCalendar(Calendar from)
		{
			return (Calendar)from.clone();
		}
	}

	/** Shows the picked date as mm/dd/yyyy. */
	public static class DateLabelFormatter extends JFormattedTextField.AbstractFormatter
	{
		private final SimpleDateFormat Format = new SimpleDateFormat("MM/dd/yyyy");

		public Object stringToValue(String text) throws ParseException
		{
			if (text == null || text.trim().length() == 0)
				return null;
			Calendar cal = Calendar.getInstance();
			cal.setTime(Format.parse(text.trim()));
			return cal;
		}

		public String valueToString(Object value) throws ParseException
		{
			if (value instanceof Calendar)
				return Format.format(((Calendar)value).getTime());
			if (value instanceof java.util.Date)
				return Format.format((java.util.Date)value);
			return "";
		}
	}
}
