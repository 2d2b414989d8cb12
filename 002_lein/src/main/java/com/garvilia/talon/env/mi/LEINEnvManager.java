package com.garvilia.talon.env.mi;

import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.jt27.CONFIG;
import com.garvilia.lein.LEINFORMClass;
import com.garvilia.lein.LFMB;
import com.garvilia.util.MCLANG;
import com.garvilia.util.swing.JMENUITEM;

import java.util.Vector;

import javax.swing.JMenu;

// The LEIN forms environment of the client: builds the forms menus.
public class LEINEnvManager
{
	private MBCLIENT MB;
	private FORMHELPERTalon Helper;
	private CONFIG Config;
	private MCLANG MC;
	private Vector FormMenuList = new Vector();

	public LEINEnvManager(MBCLIENT mb, FORMHELPERTalon helper, CONFIG config, MCLANG mc)
	{
		MB = mb;
		Helper = helper;
		Config = config;
		MC = mc;
	}

	// Adds one menu per form class (one item for a class without sub-forms) to menu.
	public void AddLEINFormsMenuItems(JMenu menu)
	{
		FormMenuBuilder builder = new FormMenuBuilder();
		builder.AddMIs(menu);
		FormMenuList = builder.GetFormMenuList();
	}

	// The forms of the last menus built, as "Menu_Title" (the function buttons' form strings).
	public Vector GetFormMenuList()
	{
		return FormMenuList;
	}

	// The form lists (EnvForms, EnvSubForms) come from the CONFIG, which CFGFORMS edits and
	// FORMHELPER.IsThisFormAllowed reads.
	private class FormMenuBuilder extends LFMB
	{
		private FormMenuBuilder()
		{
			super(LEINEnvManager.this.MB, LEINEnvManager.this.Helper, LEINEnvManager.this.Config,
					LEINEnvManager.this.Config, LEINEnvManager.this.MC);
		}

		protected Object AddMenu(Object parentMenu, String menuName)
		{
			JMenu subMenu = new JMenu(menuName);
			((JMenu)parentMenu).add(subMenu);
			return subMenu;
		}

		// menuName is null for a class without sub-forms; subForm is then its menu name.
		protected void AddMenuItem(Object menu, final LEINFORMClass form, String menuName, String subForm,
				final int titleIndex)
		{
			final String title = (menuName == null) ? subForm : menuName + ": " + subForm;
			((JMenu)menu).add(new JMENUITEM(subForm, MC)
			{
				protected void MenuItemSelected()
				{
					Helper.ShowLEINForm(form, titleIndex, title);
				}
			});
			RecordFormMenu(menuName, subForm);
		}
	}
}
