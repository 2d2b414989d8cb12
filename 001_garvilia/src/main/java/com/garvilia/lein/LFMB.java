/*
 * Builds the form menu from the configured form list and sub-form list. It first rewrites some
 * sub-form entries and stores them back into the config. Then each configured form that is also in
 * the default list, is loaded and is allowed becomes a menu item or a submenu of items, created
 * through the subclass hooks AddMenu and AddMenuItem. RecordFormMenu collects menu-path labels
 * into a list that GetFormMenuList exposes. The helper is told the form count at the end.
 */
package com.garvilia.lein;

import com.garvilia.config.CFGIDSTORAGEI;
import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.jt27.CONFIG;
import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.MCLANG;
import com.garvilia.util.STRUTIL;

import java.util.Vector;

public abstract class LFMB
{

	protected MBCLIENT MB;
	protected FORMHELPER Helper;
	protected CFGIDSTORAGEI Config;
	protected CONFIG ConfigIDs;
	protected MCLANG MC;
	
	private Vector FormMenuList;

	
	protected abstract Object AddMenu(Object parentMenu, String menuName);
	
	protected abstract void AddMenuItem(Object menu, LEINFORMClass form, String menuName, String subForm, int titleIndex);
	

	protected LFMB(MBCLIENT mb, FORMHELPER helper, CFGIDSTORAGEI config, CONFIG configIDs, MCLANG mc)
	{
		MB = mb;
		Helper = helper;
		Config = config;
		ConfigIDs = configIDs;
		MC = mc;
		// A null helper is only traced; construction continues.
		if (Helper == null)
		{
			MC.TraceStack("Null Helper passed to " + "LFMB" + ".");
		}
		FormMenuList = new Vector();
	}


	public void AddMIs(Object currentMenu)
	{

		String theForms = Config.GetStr(TalonConfigIDs.EnvForms);
		String subMenus = Config.GetStr(TalonConfigIDs.EnvSubForms);

		// An empty sub-form list means no restriction, so the criminal-history entry is appended
		// only to a non-empty list that lacks it.
		if ( theForms.indexOf("LNCRIMHS") >= 0
			 && subMenus.length()>0
			 && subMenus.indexOf("LNCRIMHS")<0
		)
		{
			subMenus+="," + "LNCRIMHS_Criminal History";
			Config.SetStr(TalonConfigIDs.EnvSubForms, subMenus);
		}

		// Each matching entry text is swapped for its replacement, and the result is written back
		// so later config reads see it.
		if (theForms.indexOf("LNARTICL") >= 0
			&& subMenus.length()>0
		)
		{
			subMenus = STRUTIL.ReplaceAll(subMenus, "LNARTICL_Locate Article (LA)", "LNARTICL_Locate Stolen Article (LA)");
			subMenus = STRUTIL.ReplaceAll(subMenus, "LNARTICL_Enter Single Article", "LNARTICL_Enter Stolen Article");
			subMenus = STRUTIL.ReplaceAll(subMenus, "LNARTICL_Enter Serialized Group", "LNARTICL_Enter Stolen Serialized Group");
			subMenus = STRUTIL.ReplaceAll(subMenus, "LNARTICL_Modify Single Article", "LNARTICL_Modify Stolen Article");
			subMenus = STRUTIL.ReplaceAll(subMenus, "LNARTICL_Modify Serialized Group", "LNARTICL_Modify Stolen Serialized Group");
			subMenus = STRUTIL.ReplaceAll(subMenus, "LNARTICL_Cancel Single Article", "LNARTICL_Cancel Stolen Article");
			subMenus = STRUTIL.ReplaceAll(subMenus, "LNARTICL_Cancel Serialized Group", "LNARTICL_Cancel Stolen Serialized Group");
			Config.SetStr(TalonConfigIDs.EnvSubForms, subMenus);
		}

		// Same pattern as above, applied to the gang entries when that form is configured.
		if (theForms.indexOf("LNVGTOF") >= 0
			&& subMenus.length()>0
		)
		{
			subMenus = STRUTIL.ReplaceAll(subMenus, "Query Gang/Terrorist Org", "Query Gang");
			subMenus = STRUTIL.ReplaceAll(subMenus, "Entry-Gang/Terrorist Org Supplemental", "Entry-Gang Supplemental");
			subMenus = STRUTIL.ReplaceAll(subMenus, "Modify Gang/Terrorist Org", "Modify Gang");
			subMenus = STRUTIL.ReplaceAll(subMenus, "Cancel Gang/Terrorist Org", "Cancel Gang");
			subMenus = STRUTIL.ReplaceAll(subMenus, "Cancel Gang/Terrorist Org Supplemental", "Cancel Gang Supplemental");
			Config.SetStr(TalonConfigIDs.EnvSubForms, subMenus);
		}


		// Add the additional MIs, if any
		String[] classList = BASUTIL.CommaListToArray(theForms + TalonConfigIDs.AdditionalForms);
		String defClassList = TalonConfigIDs.EnvForms.GetDefValue() + TalonConfigIDs.AdditionalForms;
		if (subMenus.length()>0)
		{
			subMenus+=TalonConfigIDs.AdditionalSubMenus;
		}

		for (int i=0; i< classList.length; i++)
		{
			// Only forms from the default list are offered
			if (defClassList.indexOf(classList[i]) >=0)
			{

				LEINFORMClass form = new LEINFORMClass(classList[i], MC);

				// If not allowed, we skip
				if (form.IsClassLoaded() == false
					|| Helper.IsFormAllowed(classList[i])==false
				)
				{
					continue;
				}
				String name = form.GetMenuName();
				String[] titles = form.GetTitles();
				// User forms get their real titles from the helper.
				if (Helper.IsUserForm(name))
				{
					titles = Helper.GetUserFormTitles(name);
					if (titles != null && titles.length > 0)
					{
						Object subMenu = AddMenu(currentMenu, name);

						for (int j = 0; j < titles.length; j++)
						{
							AddMenuItem(subMenu, form, name, titles[j], j);
						}
					}
				}
				else if (titles != null)
				{
					// Wants the sub-title added
					Object subMenu = AddMenu(currentMenu, name);
					for (int j=0; j< titles.length; j++)
					{

						String subForm = classList[i] + "_" + titles[j];

						// If subMenus has stuff in it, its a discrete list that we limit ourselves to.
						if ((subMenus.length() <= 0
							   || ("," + subMenus + ",").indexOf("," + subForm + ",") != -1
							)
							// Is this form allowed in the configuration?
							&& Helper.IsThisFormAllowedInNCIC2000(subForm))
						{
							AddMenuItem(subMenu, form, name, titles[j], j);
						}
					}
				}
				else
				{
					// no sub-menu; 1 item is enough
					AddMenuItem(currentMenu, form, null, name, 0);					
				}
			}
		}

		// The count includes every listed class, including those skipped above.
		Helper.InitSaveForms(classList.length);
	}
	
	
	/**
	 * Returns the live vector, so later RecordFormMenu calls show up to holders of it.
	 */
	public Vector GetFormMenuList()
	{
		return FormMenuList;
	}
	
	
	/**
	 * Records the menu path of a form.
	 */
	public void RecordFormMenu(String currentMenuName, String formMenuName)
	{
		// For example, menu "Query" and form "Person" give "Query_Person"; a null menu gives just
		// "Person".
		String label = "";
		if (currentMenuName != null)
		{
			label+= currentMenuName+"_";
		}
		
		label+= formMenuName;
		FormMenuList.addElement(label);
	}
}
