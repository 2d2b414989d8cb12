package com.garvilia.talon;

import com.garvilia.config.CFGBOOLID;
import com.garvilia.config.CFGINTID;
import com.garvilia.config.CFGSTRID;

// Ids of the Talon settings kept in the CONFIG ([Config] of config.ini) and in the user's settings.
public class TalonConfigIDs
{
	// Comma lists added to the configured form and sub-form lists.
	public static final String AdditionalForms = "";
	public static final String AdditionalSubMenus = "";

	// The form classes offered, in menu order. The list starts with a comma, because LFMB looks
	// for a class with indexOf(...) > 0. LNSEXOFF opens LNSEXOFFQ for the query titles both
	// share, and LNIMPORT has its own Import menu.
	public static final CFGSTRID EnvForms = new CFGSTRID("EnvForms",
			",LNFREE,LNMULTIUSE,LNTRAFF,LNLOCALFORMS,LNUSERFORMS,LNACC,LNADMMES,LNARTICL,LNBOAT,LNBREATH"
			+ ",LNCANADIAN,LNCRIMHS,LNCONCEALED,LNDENIED,LNGUNS,LNJAIL,LNJUDICIAL,LNLOCATE,LNMSPRSN,LNORDERS"
			+ ",LNORILK,LNPERSON,LNPPO,LNPROBATION,LNPROSECUTOR,LNSEC,LNSEXOFF,LNTAC,LNUNIDP,LNVEHICL,LNVGTOF"
			+ ",LNWARRNT,TPCRIMELAB,TPLOCATEPLUS,CAPMAP,CRIMEANALYSISFORM,TALONPOINTFORM,SECUREDOCUMENTSFORM"
			+ ",TPCRIMEANALYSIS,PROTECSFORM,RELEASEREPORTFORM");
	// "CLASS_Title" entries of the sub-forms offered; empty offers them all.
	public static final CFGSTRID EnvSubForms = new CFGSTRID("EnvSubForms", "");
	public static final CFGSTRID EnvPrintHeader = new CFGSTRID("EnvPrintHeader", "");

	// 0 do not print, 1 print normally, 2 alert for the first message, 3 alert for each message.
	public static final CFGINTID AutoPrintWhileHidden = new CFGINTID("AutoPrintWhileHidden", 0);
	// Minutes without activity before the forms are hidden; 0 never.
	public static final CFGINTID InActTimeout = new CFGINTID("InActTimeout", 0);

	public static final CFGBOOLID AllowPasswordChange = new CFGBOOLID("AllowPasswordChange", true);
	public static final CFGBOOLID EnableOptionsMenu = new CFGBOOLID("EnableOptionsMenu", true);
	public static final CFGBOOLID PreventORIChange = new CFGBOOLID("PreventORIChange", false);
	public static final CFGBOOLID RestrictORILists = new CFGBOOLID("RestrictORILists", false);
	public static final CFGBOOLID ShowLicense = new CFGBOOLID("ShowLicense", false);
	public static final CFGBOOLID TrainingMode = new CFGBOOLID("TrainingMode", false);
	public static final CFGBOOLID UserCanClearTalonPoints = new CFGBOOLID("UserCanClearTalonPoints", false);
}
