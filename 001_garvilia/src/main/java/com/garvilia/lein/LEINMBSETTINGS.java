/*
 * Declares the configuration keys and defaults for the "Lein" settings section, each as a typed ID
 * object that pairs a key name with a default value. The constructor records whether a UI prefix
 * is set, which chooses between desktop and MDC defaults through the Def overloads, and then
 * builds the IDs. A few display keys carry the prefix, while the rest are shared by both
 * interfaces. SetUIPrefix rebuilds only the prefixed IDs, and ConvertDeprecated maps older key
 * names onto the current ones. Values are read through inherited getters such as GetStr and
 * GetBool, which take these IDs.
 */
package com.garvilia.lein;

import com.garvilia.config.CFGBOOLID;
import com.garvilia.config.CFGINTID;
import com.garvilia.config.CFGSTRID;
import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.mbridge.MBSETTINGS;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.MCONTROL;

public class LEINMBSETTINGS extends MBSETTINGS
	{
	/**
	 * Allowed values of the LastFormButton setting, whose default is LAST_FORM_OPEN_NEW.
	 */
	public static final int LAST_FORM_DONT_SHOW = 0;
	public static final int LAST_FORM_OPEN_NEW = 1;
	public static final int LAST_FORM_REUSE_EXISTING_IF_PRESENT = 2;

	public CFGBOOLID AllowAPRS;
	public CFGBOOLID AllowFormRetrieve;
	public CFGBOOLID AllowFormSave;
	public CFGBOOLID CloseFormOnTransmit;
	public CFGBOOLID ClearFormAfterTransmit;
	public CFGBOOLID ClearTalonPoints;
	public CFGBOOLID DoSendToAPRS;
	public CFGBOOLID DoSendToHost;
	public CFGBOOLID ExactMatchOnly;
	public CFGBOOLID TPHHExactMatchOnly;
	public CFGBOOLID CascadeWindow;
	public CFGBOOLID UseBold;
	public CFGBOOLID BeepOnRecv;
	public CFGBOOLID BeepUntilNoNewMessages;
	public CFGBOOLID LinkORIToAgencyName;
	public CFGBOOLID ShowStandardFields;
	public CFGBOOLID UseFixedWidthFont;
	public CFGBOOLID ShowDatePicker;
	public CFGINTID FontSize;
	public CFGINTID ButtonFontSize;
	public CFGINTID BeepInterval;
	public CFGINTID BeepSound;
	public CFGINTID MessageRows;
	public CFGINTID ButtonHeight;
	public CFGINTID LastFormButton;
	public CFGINTID TPFontSize;
	public CFGSTRID AgencyORI;
	public CFGSTRID AgenciesAllowed;
	public CFGSTRID AName;
	public CFGSTRID BreathInstNumber;
	public CFGSTRID CourtORIList;
	/**
	 * Color settings take six-character hexadecimal strings as defaults, for example "0000FF" for
	 * RequiredColor.
	 */
	public CFGSTRID ButtonBGColor;
	public CFGSTRID ButtonFGColor;
	public CFGSTRID DisabledBGColor;
	public CFGSTRID DisabledFGColor;
	public CFGSTRID FieldFGColor;
	public CFGSTRID FieldBGColor;
	public CFGSTRID MainFGColor;
	public CFGSTRID MainBGColor;
	public CFGSTRID TPDestinations;
	public CFGSTRID TPHHDestinations;
	public CFGSTRID NightFGColor;
	public CFGSTRID NightBGColor;
	public CFGSTRID RequiredColor;
	public CFGSTRID RequiredAltColor;
	public CFGSTRID SelFGColor;
	public CFGSTRID SelBGColor;
	public CFGSTRID TransmitLoc;
	public CFGSTRID SoundFile;
	public CFGSTRID MPSCList;
	public CFGSTRID OName;
	public CFGSTRID ORI;
	public CFGSTRID ORIsAllowed;
	public CFGSTRID RName;
	public CFGSTRID SecureDocRequestors;
	public CFGSTRID TowPhoneList;

	/**
	 * True when BASUTIL.IsStringSet reports the UI prefix as set. Both Def overloads read it.
	 */
	private boolean MDCmode;

	public LEINMBSETTINGS(MBCLIENT mb, String prefix, MCONTROL mc)
		{
		super(mb, "Lein", mc);
		// Assigned ahead of ConstructIDs; if these lines were swapped, Def would see the field's
		// default of false and every prefixed ID would get its desktop default.
		MDCmode = BASUTIL.IsStringSet(prefix);
		ConstructIDs(prefix);
		}

	/**
	 * Builds the IDs whose keys start with the prefix, so the desktop and MDC interfaces keep
	 * separate values. Example: in desktop mode FontSize uses key "FontSize" with default 12; in
	 * MDC mode with prefix "mdc" it uses "mdcFontSize" with default 18, and ButtonHeight moves
	 * from default 0 to default 2.
	 */
	private void ConstructPrefixIDs(String prefix)
		{
		CloseFormOnTransmit = new CFGBOOLID(prefix + "CloseFormOnTransmit", true);
		ClearFormAfterTransmit = new CFGBOOLID(prefix + "ClearFormAfterTransmit", false);
		ClearTalonPoints = new CFGBOOLID(prefix + "ClearTalonPoints", true);
		LinkORIToAgencyName = new CFGBOOLID(prefix + "LinkORIToAgencyName", false);
		ShowStandardFields = new CFGBOOLID(prefix + "ShowStandardFields", true);
		TransmitLoc = new CFGSTRID(prefix + "TransmitLoc", "BOTTOM");
		FontSize = new CFGINTID(prefix + "FontSize", Def(12, 18));
		ButtonHeight = new CFGINTID(prefix + "ButtonHeight", Def(0, 2));
		CascadeWindow = new CFGBOOLID(prefix + "CascadeWindow", Def(true, false));
		TPFontSize = new CFGINTID(prefix + "TPFontSize", Def(11, 18));
		}

	private void ConstructIDs(String prefix)
	// The following properties set the options for the LEIN 
	// part of the interface
		{
		// Prefixed IDs are built first. The keys below are never prefixed, are shared by both
		// interfaces and have fixed defaults that Def does not choose.
		ConstructPrefixIDs(prefix);

		AllowAPRS = new CFGBOOLID("AllowAPRS", false);
		AllowFormRetrieve = new CFGBOOLID("AllowFormRetrieve", false);
		AllowFormSave = new CFGBOOLID("AllowFormSave", false);
		DoSendToHost = new CFGBOOLID("DoSendToHost", true);
		DoSendToAPRS = new CFGBOOLID("DoSendToAPRS", false);
		ExactMatchOnly = new CFGBOOLID("ExactMatchOnly", true);
		TPHHExactMatchOnly = new CFGBOOLID("TPHHExactMatchOnly", true);
		UseBold = new CFGBOOLID("UseBold", false);
		BeepOnRecv = new CFGBOOLID("BeepOnRecv", true);
		BeepUntilNoNewMessages = new CFGBOOLID("BeepUntilNoNewMessages", false);
		UseFixedWidthFont = new CFGBOOLID("UseFixedWidthFont", false);
		ShowDatePicker = new CFGBOOLID("ShowDatePicker", false);
		ButtonFontSize = new CFGINTID("ButtonFontSize", 12);
		BeepInterval = new CFGINTID("BeepInterval", 30);
		BeepSound = new CFGINTID("BeepSound", -2);
		MessageRows = new CFGINTID("MessageRows", 12);
		LastFormButton = new CFGINTID("LastFormButton", LAST_FORM_OPEN_NEW);
		AgencyORI = new CFGSTRID("AgencyORI", "");
		AgenciesAllowed = new CFGSTRID("AgenciesAllowed", "");
		AName = new CFGSTRID("AName", "");
		BreathInstNumber = new CFGSTRID("BreathInstNumber", "");
		CourtORIList = new CFGSTRID("CourtORIList", "");
		ButtonFGColor = new CFGSTRID("ButtonFGColor", "000000");
		ButtonBGColor = new CFGSTRID("ButtonBGColor", "C0C0C0");
		DisabledFGColor = new CFGSTRID("DisabledFGColor", "AAAAAA");
		DisabledBGColor = new CFGSTRID("DisabledBGColor", "C0C0C0");
		FieldFGColor = new CFGSTRID("FieldFGColor", "000000");
		FieldBGColor = new CFGSTRID("FieldBGColor", "FFFFFF");
		MainFGColor = new CFGSTRID("MainFGColor", "000000");
		MainBGColor = new CFGSTRID("MainBGColor", "C0C0C0");
		TPDestinations = new CFGSTRID("TPDestinations", "");
		TPHHDestinations = new CFGSTRID("TPHHDestinations", "");
		NightFGColor = new CFGSTRID("NightFGColor", "C0C0C0");
		NightBGColor = new CFGSTRID("NightBGColor", "000000");
		RequiredColor = new CFGSTRID("RequiredColor", "0000FF");
		RequiredAltColor = new CFGSTRID("RequiredAltColor", "FF8000");
		SelFGColor = new CFGSTRID("SelFGColor", "000000");
		SelBGColor = new CFGSTRID("SelBGColor", "FFFF40");
		SoundFile = new CFGSTRID("SoundFile", "");
		MPSCList = new CFGSTRID("MPSCList", "");
		OName = new CFGSTRID("OName", "");
		ORI = new CFGSTRID("ORI", "");
		ORIsAllowed = new CFGSTRID("ORIsAllowed", "");
		RName = new CFGSTRID("RName", "");
		SecureDocRequestors = new CFGSTRID("SecureDocRequestors", "");
		TowPhoneList = new CFGSTRID("TowPhoneList", "");

		}

	/**
	 * Each row holds an old key followed by its replacement, and the rows are passed in table
	 * order to the inherited RenameParameter. Old prefixed keys get their own rows, such as
	 * "mdcLEINFontSize" to "mdcFontSize", to match the keys ConstructPrefixIDs builds when the
	 * prefix is "mdc".
	 */
	protected void ConvertDeprecated()
	// Converts deprecated parameters to standard parameters
		{
		String[][] keyChanges =
			{
				{
				"LEINFontSize", "FontSize"},
				{
				"mdcLEINFontSize", "mdcFontSize"},
				{
				"LEINCascadeWindow", "CascadeWindow"},
				{
				"mdcLEINCascadeWindow", "mdcCascadeWindow"},
				{
				"DoSendToLEIN", "DoSendToHost"},
				{
				"LEINUseBold", "UseBold"},
				{
				"LEINBeepOnRecv", "BeepOnRecv"},
				{
				"LEINBeepUntilNoNewMessages", "BeepUntilNoNewMessages"},
				{
				"LEINBeepInterval", "BeepInterval"},
				{
				"LEINMessageRows", "MessageRows"},
				{
				"LEINButtonBGColor", "ButtonBGColor"},
				{
				"LEINButtonFGColor", "ButtonFGColor"},
				{
				"LEINDisabledBGColor", "DisabledBGColor"},
				{
				"LEINDisabledFGColor", "DisabledFGColor"},
				{
				"LEINFieldFGColor", "FieldFGColor"},
				{
				"LEINFieldBGColor", "FieldBGColor"},
				{
				"LEINMainFGColor", "MainFGColor"},
				{
				"LEINMainBGColor", "MainBGColor"},
				{
				"LEINMAPDestinations", "TPDestinations"},
				{
				"LEINMAPHHDestinations", "TPHHDestinations"},
				{
				"LEINNightFGColor", "NightFGColor"},
				{
				"LEINNightBGColor", "NightBGColor"},
				{
				"LEINRequiredColor", "RequiredColor"},
				{
				"LEINRequiredAltColor", "RequiredAltColor"},
				{
				"LEINSelFGColor", "SelFGColor"},
				{
				"LEINSelBGColor", "SelBGColor"},
				{
				"LEINTransmitLoc", "TransmitLoc"},
				{
				"mdcLEINTransmitLoc", "mdcTransmitLoc"},
				{
				"LEINSoundFile", "SoundFile"}
			};
		for (int i = 0; i < keyChanges.length; ++i)
			RenameParameter(keyChanges[i][0], keyChanges[i][1]);
		}

	/**
	 * Returns the MDC default when a UI prefix is set and the desktop default otherwise; the int
	 * overload below works the same way.
	 */
	private boolean Def(boolean desktopDefault, boolean mdcDefault)
		{
		if (MDCmode)
			return mdcDefault;
		else
			return desktopDefault;
		}

	private int Def(int desktopDefault, int mdcDefault)
		{
		if (MDCmode)
			return mdcDefault;
		else
			return desktopDefault;
		}

	/**
	 * Switches the UI mode after construction. It recomputes MDCmode first so Def picks the right
	 * defaults, then replaces only the prefixed ID objects; shared IDs keep their existing
	 * objects.
	 */
	public void SetUIPrefix(String prefix)
		{
		MDCmode = BASUTIL.IsStringSet(prefix);
		ConstructPrefixIDs(prefix);
		}

	}
