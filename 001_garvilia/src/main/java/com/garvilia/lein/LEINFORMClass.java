package com.garvilia.lein;

import com.garvilia.util.MCTRACE;

import java.lang.reflect.Method;

/**
 * This object contains information about forms that can be loaded
 * on demand.
 * Information in this object is identified by the name of the class
 * that displays the dialog.
 */
public class LEINFORMClass
{
	// Psort: h3	Constants
	/**	appears in all messages for LEINFORMClass messages	*/
	private static final String	CLASS = "LEINFORMClass";

	// Psort: h3	Constructor
	public LEINFORMClass(String className, MCTRACE mc)
	{
		ClassName = className;
		MC = mc;
		// The class is loaded once, here. A failure is only traced and leaves FormClass null, so
		// callers should check IsClassLoaded.
		LoadClass();
	}
	/**
	 * Returns the class name for the LN class associated with this dialog.
	 * @return Name of the .class object, such as LNWARNT.
	 */
	public String GetClassName()
	{
		return ClassName;
	}
	/**
	 * Returns the given method from the LN class associated with this dialog.
	 * @return The method, or null if it could not be found.
	 */
	public Method GetMethod(String name, Class params[])
	{
		try
		{
			// getMethod finds public methods only. If FormClass is null or the method is absent,
			// the exception is traced and null is returned.
			return FormClass.getMethod(name, params);
		}
		catch (Exception e)
		{
			MC.TraceProgError("Caught exception trying to load method " + name + " from class " + ClassName + ".", e);
			return null;
		}
	}
	/**
	 * Returns the menu name used to hold this dialog.
	 * @return Name to store this dialog under.
	 */
	public String GetMenuName()
	{
		try
		{	
			Method method = GetMethod("GetMenuName", null);
			// Invoked with a null target, so GetMenuName must be static on the form class. A null
			// method from GetMethod lands in the catch below.
			String menuName = (String)method.invoke(null, null);
			return menuName;
		}
		catch (Exception e)
		{
			MC.TraceProgError(CLASS + ": Caught exception calling GetMenuName()", e);
			return null;
		}
	}
	/**
	 * Returning the title for this dialog for the given submanu.
	 * If the titles or array are null, or the submenu number is greater than titles.length
	 * returns the menu name.
	 * @param subDialog Subdialog number identifying which dialog.
	 * @return Title of the dialog for the given submenu.
	 */
	public String GetTitle(int subDialog)
	{
		String	title;	// Title
		// The menu name is fetched even when a title is found, because it is the fallback.
		String	untitledTitle = GetMenuName();
		String	titles[] = GetTitles();
		
		// Titles are indexed by sub dialog number. A missing array, or a number past its end,
		// falls back to the menu name.
		if (	(titles == null) ||
				(subDialog >= titles.length))
		{
			title = untitledTitle;
		}
		else
		{
			title = titles[subDialog];
		}
		
		return title;
	}
	/**
	 * Returns a list of titles that can be displayed to the user for selecting.
	 * This is displayed to the user to select a sub dialog.
	 * @return A list of titles that can be displayed to the user,
	 * indexed by sub dialog number.
	 */
	public String[] GetTitles()
	{
		try
		{	
			Method method = GetMethod("GetTitles", null);
			// As with GetMenuName, this must be static with no arguments, and any failure gives
			// null.
			String titles[] = (String[]) method.invoke(null, null);
			return titles;
		}
		catch (Exception e)
		{
			MC.TraceProgError(CLASS + ": Caught exception calling GetTitles()", e);
			return null;
		}
	}
	/**
	 * Returns true if the form class is loaded so can be checked before trying to get.
	 * @return true if Class is loaded.
	 */
	public boolean IsClassLoaded()
	{
		if (FormClass != null) { return true; } else { return false; }
	}
	/**
	 * Loads the form class for future use using Class.forName().
	 */
	private void LoadClass()
	{
		// ClassName is a simple name, resolved within this package.
		String PACKAGE = "com.garvilia.lein.";
		String classname = PACKAGE + ClassName;
		
		try
		{
			FormClass = Class.forName(classname);
		}
		catch (ClassNotFoundException e)	// May only be a missing LN class.
		{
			// A missing class is expected for optional forms, so only its message is traced rather
			// than the full exception.
			MC.TraceProgError("Caught exception while looking for class: ( " + ClassName + " )." + "  May only be a missing LN class: " + e);
		}
		catch (Exception e)
		{
			MC.TraceProgError("Caught exception while loading class: ( " + ClassName + " )." , e);
		}
	}
	public String toString()
	{
		return "LEINFORMClass: " + ClassName;
	}

	// Psort: h3 Instance Variables
	/** Class for ths form.	*/
	private Class		FormClass;
	/** Name of the form this loads	*/
	private String		ClassName;
	/** Used for messages and tracing */
	private MCTRACE			MC;
}
