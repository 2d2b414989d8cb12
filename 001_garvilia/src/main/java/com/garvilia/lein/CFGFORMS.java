/*
 * Lets the user pick which forms, and which sub forms of each, are enabled, using a scrolling list
 * of checkboxes built from the default value of the EnvForms setting. Initial states come from the
 * current EnvForms and EnvSubForms values, read once into TempFormList and TempSubFormList before
 * the checkboxes are made. On OK, BtnOK writes the checked form and sub form IDs back to those two
 * settings as comma-separated lists. IsDlgValid requires at least one form to be checked.
 * ShowDialog is the entry point and returns true when Display returns 1.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LANGDLG;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.SCROLLCONT;
import com.garvilia.util.WINMGR;

import java.awt.Font;
import java.util.Vector;

public class CFGFORMS extends LANGDLG
{
	private static final String		CLASS = "CFGFORMS"; 
	private static final boolean	DEBUG = false;

	private static final String	FONT_NAME = "Dialog";

	private SCCHECKBOX[]			FormChecks;
	private Vector					SubFormChecks = new Vector();
	private String					TempFormList;
	private String					TempSubFormList;

	private WINMGR Parent;
	private CONFIG Config;
	private LEINMBSETTINGS UserOptions;
	private MCLANG MC;

	private CFGFORMS(WINMGR parent, CONFIG config, LEINMBSETTINGS userOptions, MCLANG mc)
	{
		super(parent.GetFrame(),8971, mc);
		Config = config;
		UserOptions = userOptions;
		MC = mc;
		SetCenterInWindow(parent);

		CONTAINER top = GetTop();
		SetFont(top);
		AddCheckboxes(top, MC);

		// Apply the parent's current colors
		parent.ChangeColors(top);
	}

	private void AddCheckboxes(CONTAINER top, MCLANG MC)
	{
		String		className;
		String		name;
		String[]	classList;
		String[]	subForms;
		boolean		checked;
		boolean		check=true;
		SCCHECKBOX	chkForm;
		SCCHECKBOX	chkSubForm;
		CONTAINER	subCont;
		String		subID;

		// Make scroll container
		SCROLLCONT scrollcont = SCROLLCONT.AddScrollCont(top, top.GetListener(), MC);

		// Get all the allowable lein forms
		classList = BASUTIL.CommaListToArray(Config.GetDefGenStr(TalonConfigIDs.EnvForms));
		// Every offered form comes from the default EnvForms value read above, so a form missing
		// from the current list is still listed. Sub form IDs are lowercased once here for the
		// case-insensitive lookup in CheckSubFormSelection.
		TempFormList = Config.GetGenStr(TalonConfigIDs.EnvForms);
		TempSubFormList = Config.GetGenStr(TalonConfigIDs.EnvSubForms).toLowerCase();
		// One slot per offered form; a slot stays null if building that form throws before it is
		// stored, which is why BtnOK and IsDlgValid test for null.
		FormChecks = new SCCHECKBOX[classList.length];

		// Iterate through all allowable lein forms to generate checkboxes
		for(int i=0; i < classList.length; ++i)
		{
			try
			{
				// Determine className, display name, and checked state
				className = classList[i];
				name = LNformTitles.GetMenuName(className);
				checked = CheckFormSelection(className);

				// Set form and control's checked state
				chkForm = new SCCHECKBOX(className, checked, name);
				chkForm.SetInitialValue(checked);
				FormChecks[i] = chkForm;

				// Add content to scroll container
				scrollcont.Add(chkForm);
				scrollcont.NextLine();

				// Now add all sub forms within same control
				subForms = LNformTitles.GetTitles(className);
				if(subForms != null && subForms.length > 0)
				{
					// Construct new container and make it subordinate
					scrollcont.Indent(20);
					subCont = scrollcont.AddContainer();
					scrollcont.NextLine();

					for(int j=0; j < subForms.length; ++j)
					{
						// Construct sub ID in format <className>_<subform#>
						subID = className + "_" + subForms[j];
						// Sub form IDs join class name and title with an underscore, e.g. form
						// "ABC" with title "Q1" gives "ABC_Q1", the form saved in EnvSubForms.
						checked = CheckSubFormSelection(subID);

						// Set form and control's checked state
						chkSubForm = new SCCHECKBOX(subID, checked, subForms[j]);
						chkSubForm.SetInitialValue(checked);
						SubFormChecks.addElement(chkSubForm);

						subCont.Add(chkSubForm);
						subCont.NextLine();
					}

					// Finally, automatically enable/disable all sub forms based on state
					chkForm.EnableIfChecked(subCont);
				}
			}
			catch(Exception e)
			{
				// Just exclude form if exception occurs
			}
		}

		top.NextLine();
		AddButtons(
			2001, 2002, 2003, 
			"LEN02", "MenuOptions");
	}

	protected void BtnOK()
	{
		super.BtnOK();

		StringBuffer classList = new StringBuffer("");
		StringBuffer subFormList = new StringBuffer();
		SCCHECKBOX chk;
		int subFormSize;

		// With only forms A and C checked this builds "A,C": a comma precedes every entry after
		// the first, and unchecked or null slots add nothing.
		for(int i=0; i < FormChecks.length; ++i)
		{
			if(FormChecks[i] != null && FormChecks[i].getState() == true)
			{
				if(classList.length() > 0)
					classList.append(",");
				classList.append(FormChecks[i].GetControlID());
			}
		}

		subFormSize = SubFormChecks.size();
		for(int i=0; i < subFormSize; ++i)
		{
			chk = (SCCHECKBOX)SubFormChecks.elementAt(i);
			if(chk.getState() == true)
			{
				if(subFormList.length() > 0)
					subFormList.append(",");
				// IDs are saved in their original case; CheckSubFormSelection lowercases both
				// sides when reading them back.
				subFormList.append(chk.GetControlID());
			}
		}

		// Save comma-separated lists of the selected forms and sub forms
		Config.SetGenStr(TalonConfigIDs.EnvForms, classList.toString());
		Config.SetGenStr(TalonConfigIDs.EnvSubForms, subFormList.toString());
		Config.Modified();
	}

	private boolean CheckFormSelection(String form)
	{
		if(TempFormList.indexOf(form) != -1)
			return true;
		else
			return false;
	}

	private boolean CheckSubFormSelection(String subForm)
	{
		// If not set (null or empty), allow all
		if(TempSubFormList != null && TempSubFormList.length() > 0)
		{
			// Wrapping list and ID in commas lets only whole entries match: with list "a_x,a_xy",
			// "A_X" finds ",a_x," and is checked, while "A_Y" is not.
			if(("," + TempSubFormList + ",").indexOf("," + subForm.toLowerCase() + ",") != -1)
				return true;
			else
				return false;
		}
		// An empty sub form list leaves every sub form checked.
		return true;
	}

	protected boolean IsDlgValid()
	{
		boolean cfgValid = false;

		for(int i=0; i < FormChecks.length; ++i)
		{
			// Valid only when at least one form slot is non-null and checked; sub form states are
			// not considered.
			cfgValid = cfgValid || (FormChecks[i] != null && FormChecks[i].getState());
		}
		return cfgValid;
	}

	private void SetFont(CONTAINER top)
	{
		// Without user options the container keeps its inherited font.
		if(UserOptions != null)
		{
			String		fontName = FONT_NAME;
			int			fontSize = UserOptions.GetInt(UserOptions.FontSize);
			int			fontStyle = Font.PLAIN;

			if(UserOptions.GetBool(UserOptions.UseBold))
			fontStyle = Font.BOLD;
			top.setFont(new Font(fontName, fontStyle, fontSize));
		}
	}

	public static boolean ShowDialog(WINMGR parent, CONFIG config, LEINMBSETTINGS userOptions, MCLANG mc)
	{
		CFGFORMS cfg = new CFGFORMS(parent, config, userOptions, mc);
		if(cfg.Display() == 1)
			return true;
		else
			return false;
	}
}
