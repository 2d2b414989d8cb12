package com.garvilia.lein;

/**
 * This object contains information about dialogs that can be created
 * from a class that has a corresponding LEINFORMClass, and an identifier
 * of which dialog.  If a class creates multiple windows,
 * some mechanism is needed to reference each dialog.
 * This is done using an integer offset into the
 * LEINFORM class.
 * <br><b>Family:</b>Lein
 */
public class LEINFORM
{
	// Psort: h3	Constructor
	/**
	 * Create LEINFORM from the class reference and dialog identifier.
	 * @param lnClass Class that can be used to create this dialog.
	 * @param subDialogID Identifer used to specify which dialog to create.
	 * @param title Title for dialog.
	 */
	public LEINFORM(LEINFORMClass lnClass, int subDialogID, String title)
	{
		// The class reference and SubDialogID together pick which dialog to create.
		LNClass = lnClass;
		SubDialogID = subDialogID;
		Title = title;
	}
	public String toString()
	{
		// LNClass must not be null, because its name is part of the text.
		return "LEINFORM: " + LNClass.GetClassName() + "[" + SubDialogID + "] " + Title;
	}
	// Psort: h3	Instance Variables
	/**	Reference to the LN class to use to create this dialog	*/
	public LEINFORMClass	LNClass;
	/**	Number to give to the sub dialog identifier to specify which LNFORM dialog to use	*/
	public int 				SubDialogID;
	/**	Title of the dialog, may to show to user in lists	*/
	public String			Title;
}
