package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINMGR;

import java.awt.Container;
import java.awt.TextArea;

/**
 * This model/form just contains a simple TextArea for entering a
 * LEIN formatted message.
 */
public class LNFREE extends COMLEIN	
{
	private static final String		CLASS = "LNFREE";

	private static final String []	FORMS =
										null
											; // FORMS

	/** The text area input for the TEXT field. */
	private TextArea 	TABlankForm    ;		
		
	/**
	 * Constructor for the LEIN form.
	 * 
	 * @param cfg		: The LEIN format file.
	 * @param leinwin	: The parent window (e.g. CTCUFO ).
	 * @param h			: The form helper.
	 * @param title		: The title of the window.
	 * @param subDialog	: The submodel (sub-menu) of the form. This chooses a model for the form.
	 * @param mc		: The current language.
	 */
	private LNFREE
	(
		CONFIG cfg
	,	WINMGR leinwin
	,	FORMHELPER h
	,	String title
	,	int subDialog
	,	MCLANG mc
	) // LNFREE()
	{
		super(cfg, leinwin, h, title, subDialog, mc);
   	} // LNFREE()

	/**
	 * @return the name of the form.
	 */
	public static String GetMenuName()
	{
		return( LNformTitles.GetMenuName("LNFREE"));
	} // GetName()
	
	/**
	 * @return the array of titles for the models AND forms.
	 */
	public static String[] GetTitles()
	{
		return( LNformTitles.GetTitles("LNFREE"));
	} // GetTitles
	
	/**
	 * Invoke the form.
	 * 
	 * @param cfg		: The LEIN format file.
	 * @param leinwin	: The parent window (e.g. CTCUFO ).
	 * @param h			: The form helper.
	 * @param title		: The form name (menu name).
	 * @param subDialog	: Model (sub-menu ) of the form to load.
	 * @param mc		: The current language.
	 * @return the window from the form invoked.
	 */
	public static WINMGR ShowDialog
	(
		CONFIG cfg
	,	WINMGR leinwin
	,	FORMHELPER h
	,	String title
	,	Integer subDialog
	,	MCLANG mc
	) // ShowDialog()
	{
		LNFREE dlg = null;
		int SubDialog = (subDialog).intValue();
		
		dlg = new LNFREE(cfg, leinwin, h, title, SubDialog, mc);
		dlg.Display();
		return( dlg );
   } // ShowDialog()

	/**
	 * Puts the whole extracted list into the text area.
	 * @param theCont		: The container to extract into.
	 * @param listToExtract	: The text to place on the form.
	 */
	protected void ExtractFieldsToForm(Container theCont, String listToExtract)
	{
		SetText(listToExtract);
	} // ExtractFieldsToForm()
	
	/**
	 * Create the LEIN dialog layout.
	 */
	protected void AddControls()
	{		
		CONTAINER
		Top			,
		LeftCol		;

		// Top left
		Top 		= GetTop();
		LeftCol 	= Top.AddContainer();
		EndColumn	(LeftCol);
		
		StartColumn(LeftCol);
		AddLabel	(LeftCol, "Enter LEIN Formatted Message");
		LeftCol.NextLine();
		EndColumn(LeftCol);
		
		StartColumn(LeftCol);
	    AddLeinControl(LeftCol, "","-0:1",TABlankForm);
	} // AddControls()

	/**
	 * Create the controls for the form.
 
	 */
	protected void CreateControls()
	{
		TABlankForm		= CreateTextArea("",24,96);		
 	} // CreateControls()

	/**
	 * Fill the lists for the combo boxes.
	 */
	public void FillLists()
	{
		// Blank form... nothing to create.
	} // FillLists()
	
	/**
	 * Parses the controls and creates the command string.
	 * @return the command message.
	 */
	public String GenerateString()
	{
		StringBuffer msg	= new StringBuffer();
		String		 tempReplace = "";
		
		tempReplace = GetVal("-0:1","",TABlankForm,"");
		tempReplace = BASUTIL.ReplaceAll(tempReplace, "\r","");
		msg.append(BASUTIL.UpCase(tempReplace));
		return( msg.toString() );
    } // GenerateString()
 
	/**
	 * Set the text of the TextArea control.
	 * @param text	: Text that is shown in the TextArea on the GUI when the form is displayed
 
	 */
	public void SetText(String text)
	{	
 		TABlankForm.setText(text);
 
	} // Set Text

	/**
	 * Retrieve whatever text is in the text area in the form when it is submitted to be queued
	 * @return	: A string representing the text area in the form's paramaters for queueing purposes	
	 */
	public String GetText()
	{
		return(TABlankForm.getText());
	}
	
	/**
	 * Add the default values to the controls. This is usually done
	 * by sending a command (e.g. for INC).
 
	 */
	protected void PreloadFields()
	{
		// No preloading.
	} // PreloadFields()
		

	/**
	 * Show the save dialog.
	 * @return true.
	 */
	protected boolean ShowFormSaveOptions()
	{
		return( true );
	} // ShowFormSaveOptions()
	/**
	 * This over-rides the checking internal to the frame. The form must contain
	 * a message.
	 * @return true if valid.
	 */
	protected boolean ValidateForm()
	{
		
		String theMessage = TABlankForm.getText();
		if( theMessage.length() < 1 )
		{
			TABlankForm.requestFocus();
			return( false );
		}
		return( super.ValidateForm());		
	} // ValidateForm()
}
