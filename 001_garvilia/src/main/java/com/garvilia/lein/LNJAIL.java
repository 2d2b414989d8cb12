package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

/**
 * This allows an LEIN form for the ELR and XLR messages.
 * 
 */
public class LNJAIL extends COMLEIN
{
	//  Form stuff.
	private static final int			ENTRY	= 0;
	private static final int			CANCEL	= 1;
	private static final String			CLASS	= "LNJAIL";
	private static final String []		SDHeader= {"ELR", "XLR"};

	private static final int []			StandardFields 	=	
	{
			9, 9
	}; // StandardFields
	
	private static final String []		REQUIRED=						
	{
	    "1:1,-1:f1,2:1,-2:1,7:1,",
	    "1:1,-1:f1,2:1,-2:1,7:1,20:1,"
	}; // REQUIRED

	//  Form Controls
	private TEXTFIELD    DateOfBirthmm;
	private TEXTFIELD    DateOfBirthdd;
	private TEXTFIELD    DateOfBirthyyyy;
	private TEXTFIELD    FirstName;
	private TEXTFIELD    LastName;
	private TEXTFIELD    MiddleName;
	private TEXTFIELD    Remarks;
	private TEXTFIELD    Suffix;
	private TEXTFIELD    SysIDNo;

	private LNCOMBO  Race;
	private LNCOMBO  Sex;
	
	/** Date Pickers. **/
	protected JDatePickerImpl DateOfBirthPicker  ;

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
	private LNJAIL
	(
		CONFIG cfg
	,	WINMGR leinwin
	,	FORMHELPER h
	,	String title
	,	int subDialog
	,	MCLANG mc
	) // LNJAIL()
	{
		super(cfg, leinwin, h, title, subDialog, mc);
   	} // LNJAIL()
	
	/**
	 * Create the LEIN dialog layout.
	 */
	protected void AddControls()
	{		
		if (SubDialog==ENTRY)
		{
			LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);
			CONTAINER	
				Top			,
				LeftCol		;
		
			// Top left
			Top 		= GetTop();
			Top.Format(16);
			LeftCol 	= Top.AddContainer();
			Top.Indent(10);
		
			StartColumn(LeftCol);
			AddLeinName(LeftCol, LastName  ,FirstName  ,MiddleName,	Suffix);
			AddLeinMultipleControls(LeftCol, null,"Race:", "2:", Race,
		 						    "Sex:","-2:",Sex);	
			AddDate(LeftCol,"DOB:","7:",DateOfBirthmm,"(mm)","-7:d1",DateOfBirthdd,"(dd)","-7:y1",DateOfBirthyyyy,"(ccyy)",DateOfBirthPicker);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLeinControlLine(LeftCol	,"Remarks:"      ,"41:",Remarks);
			EndColumn(LeftCol);
			LeftCol.NextLine();
			EndColumn(LeftCol);
		}
		else if(SubDialog==CANCEL)
		{
			LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog], true);
			CONTAINER 
				Top			,
				LeftCol		;
			Top 		= GetTop();
			Top.Format(16);
			LeftCol 	= Top.AddContainer();
			Top.Indent(10);
			StartColumn(LeftCol);
			AddLeinName(LeftCol,LastName,FirstName,MiddleName,Suffix);				
			AddDate(LeftCol,"DOB:","7:",DateOfBirthmm,"(mm)","-7:d1",DateOfBirthdd,"(dd)","-7:y1",DateOfBirthyyyy,"(ccyy)",DateOfBirthPicker);
			AddLeinControl(LeftCol,"SYSID #:"      ,"20:",SysIDNo);
			LeftCol.NextLine();
			EndColumn(LeftCol);
		}
		SetRequiredFields(REQUIRED[SubDialog]); 	
	} // AddControls()
	
	/**
	 * Create the controls for the form.

	 */
	protected void CreateControls()
	{
		DateOfBirthmm      	= CreateLeinText(2,2);
		DateOfBirthdd      	= CreateLeinText(2,2);
		DateOfBirthyyyy    	= CreateLeinText(4,4);
		LastName           	= CreateLeinText(10,28);
		FirstName          	= CreateLeinText(10,28);
		MiddleName         	= CreateLeinText(10,28);
		Remarks            	= CreateLeinText(70,200);
		Suffix             	= CreateLeinText(3,3);
		SysIDNo            	= CreateLeinText(44,44);
		DateOfBirthPicker  	= new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),DatePickerProp,true,false), new DateLabelFormatter(),false,DateOfBirthmm,DateOfBirthmm,DateOfBirthdd,DateOfBirthyyyy,ShowDatePicker,MC);
		Race 				= CreateLeinCombo(1,1);
	    Sex 				= CreateLeinCombo(1,1);
	} // CreateControls()

	/**
	 * Fill the lists for the combo boxes.
	 */
	protected void FillLists()
	{
		if (SubDialog==ENTRY)
		{
			LoadSex(Sex,false);
			LoadRace(Race,false);
		}	
	} // FillLists()

	/**
	 * Add the default values to the controls. This is usually done
	 * by sending a command (e.g. for INC).

	 */
	protected void PreloadFields()
	{
		// No preloading.
	} // PreloadFields()
						
	/**
	 * Parses the controls and creates the command string.
	 * @return the command message.
	 */
	protected String GenerateString()
	{
		
		String temp = "";
		StringBuffer msg	= new StringBuffer();
		if (SubDialog==ENTRY)
		{
			msg.append(GetValReq    ( "ORI:"  ,SDHeader[SubDialog]+"."	,Ori					)) ; // ORI 
			msg.append(GetVal4      ( "1:"  , LastName                , "/" , FirstName,MiddleName,Suffix )) ; // NAM LAST / FIRST MIDDLE
			msg.append(GetVal2      ( "2:"  , Race             		  , " " , Sex         				)) ; // NAM RASL RACE SEX
			msg.append(GetDATE      ( "7:"  , DateOfBirthyyyy                ,  "" , DateOfBirthmm                 , DateOfBirthdd )) ; // DOB
			msg.append(GetVal       ( "41:" , Remarks          		  				    				)) ; // REMARKS
			msg.append(GetValReq    ( "55:"  , Operator											)) ; // OPERATOR
		}
		else
		{
			msg.append(GetValReq      ( "ORI:"  ,SDHeader[SubDialog]+"."	,Ori					))			// ORI
			.append(GetVal4      ( "1:"  , LastName                , "/" , FirstName,MiddleName,Suffix )) 			// NAM LAST / FIRST MIDDLE
			.append(GetDATE      ( "7:"  , DateOfBirthyyyy                ,  "" , DateOfBirthmm                 , DateOfBirthdd )) 			// DOB
			.append(GetValReq           ( "20:" , SysIDNo          		             				)) 			// SYSID #
			.append(GetValReq 		   ( "55:"  , Operator											)); // OPERATOR
	
		}
		return( msg.toString() );
    } // GenerateString()
	
	/**
	 * Get the descriptive text for this message. This is used to store with the data.
	 * This allows us to have a short description of the message.
	 */
	public void GetDescription()
	{
		StringBuffer description;
		String last = LastName.getText().trim();
		String first = FirstName.getText().trim();
		String middle = MiddleName.getText().trim();

		description = new StringBuffer(50);

		//Last, First Middle
		if( last.length() > 0 )
		{
			description.append( last );
			if( first.length() > 0 )
			{
				description.append( ", " );
				description.append( first );
				if( middle.length() > 0 )
				{
					description.append( ' ' );
					description.append( middle );
				}
			}
		}
		if( description.length() > 0 )
		{
			description.append( ": " );
		}
		description.append( ' ' + GetTitles()[ SubDialog ]);
		
		// Save off the Description attribute
		MsgDescription[ 0 ] = description.toString();
	}
	/**
	 * @return the name of the form.
	 */
	public static String GetMenuName()
	{
		return( LNformTitles.GetMenuName("LNJAIL"));
	} // GetName()
	
	/**
	 * @return the array of titles for the models AND forms.
	 */
	public static String[] GetTitles()
	{
		return( LNformTitles.GetTitles("LNJAIL"));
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
		LNJAIL dlg = null;
		int SubDialog = (subDialog).intValue();
		
		dlg = new LNJAIL(cfg, leinwin, h, title, SubDialog, mc);
		dlg.Display();
		return( dlg );
   } // ShowDialog()
}
