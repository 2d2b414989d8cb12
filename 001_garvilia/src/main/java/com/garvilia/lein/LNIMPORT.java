package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINMGR;

/**
 * This is a wrapper class for calling the IMPORTER classes.
 *
 */

public class LNIMPORT
{
	// STATIC CONSTANTS
	public static final int IMPORT_WARRANTS = 0;
	public static final int CONFIRM_IMPORTS = 1;
	private static final String		CLASS = "LNIMPORT";
	
	/**
	 * @return the name of the form.
	 */
	public static String GetMenuName()
	{
		return( LNformTitles.GetMenuName("LNIMPORT"));
	} // GetName()
	
	/**
	 * @return the array of titles for the models AND forms.
	 */
	public static String[] GetTitles()
	{
		return( LNformTitles.GetTitles("LNIMPORT"));
	} // GetTitles
	
	/**
	 * Runs the import chosen by subDialog.
	 * @return always null.
	 */
	public static WINMGR ShowDialog
	(
			CONFIG lein_cfg,
			WINMGR leinwin,
			FORMHELPER h,
			String title,
			Integer subDialog,
			MCLANG mc
	) // ShowDialog()
	{
		// No window is opened, so none is returned.
		WINMGR dlg = null;
		int SubDialog = (subDialog).intValue();

		if ( SubDialog == IMPORT_WARRANTS )
		{
			IMPORTER.ImportWarrents(leinwin, h, mc);
		}
		else if ( SubDialog == CONFIRM_IMPORTS )
		{
			IMPORTER.ConfirmWarrents(leinwin, h, mc);
		}
		return dlg;
	} // ShowDialog()
}
