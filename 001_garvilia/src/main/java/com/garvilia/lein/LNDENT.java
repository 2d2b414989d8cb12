package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;

public class LNDENT extends COMLEIN
{
	private static final String		NAME	=   "Dental";
	private static final String []	FORMS	=	{
													"Enter Dental",
													"Modify Dental",
													"Cancel Dental"
												}; // FORMS
	// Form Indices
	public static final int 		ENTER_DENTAL	= 0;
	public static final int 		MODIFY_DENTAL	= 1;
	public static final int 		CANCEL_DENTAL	= 2;

	// Form Controls
	private TEXTFIELD   DentistsRemarks		;
	private TEXTFIELD   NCICEntryNumber		;
	private TEXTFIELD   OCA					;
	private LNCOMBO 	DentalCharacteristics;
	private LNCOMBO 	DXR					;
	private LNCOMBO 	ModelOrPhotoAvailable;
	private LNTEXTPOP []Tooth				;

	private int 		SubDialogID;

	/**
	 * @return the name of the form.
	 */
	public static String GetMenuName()
	{
		return NAME;
	} // GetName()
	
	/**
	 * @return the array of titles for the models AND forms.
	 */
	public static String[] GetTitles()
	{
		return FORMS;
	} // GetTitles
	
	/**
	 * Invoke the form.
	 * 
	 * @param lein_cfg	: The LEIN format file.
	 * @param leinwin	: The parent window (e.g. CTCUFO ).
	 * @param h			: The form helper.
	 * @param title		: The form name (menu name).
	 * @param subDialog	: Model (sub-menu ) of the form to load.
	 * @param mc		: The current language.
	 * @return the window from the form invoked.
	 */
	public static WINMGR ShowDialog
	(
		CONFIG lein_cfg
	,	WINMGR leinwin
	,	FORMHELPER h
	,	String title
	,	Integer subDialog
	,	MCLANG mc
	) // ShowDialog()
	{
		LNDENT dlg = null;
		int SubDialog = (subDialog).intValue();
		dlg = new LNDENT(lein_cfg, leinwin, h, title, SubDialog, mc);
		dlg.Display();
		return( dlg );
   } // ShowDialog()
	
	/**
	 * Constructor for the LEIN form.
	 * 
	 * @param lein_cfg	: The LEIN format file.
	 * @param leinwin	: The parent window (e.g. CTCUFO ).
	 * @param h			: The form helper.
	 * @param title		: The title of the window.
	 * @param subDialog	: The submodel (sub-menu) of the form. This chooses a model for the form.
	 * @param mc		: The current language.
	 */
	private LNDENT
	(
		CONFIG lein_cfg
	,	WINMGR leinwin
	,	FORMHELPER h
	,	String title
	,	int subDialog
	,	MCLANG mc
	) // LNDENT()
	{
		super(lein_cfg, leinwin, h, title, subDialog, mc);
   	} // LNDENT()

	/**
	 * Create the LEIN dialog layout.
	 */
	protected void AddControls()
	{
		SubDialogID = GetSubDialog();

		//
		// NCIC ED/MD/XD
		//
		if (SubDialogID == ENTER_DENTAL)
		{
			LoadStandardControls("NCIC.ED",9,true);
		} 
		else if (SubDialogID == MODIFY_DENTAL)
		{
			LoadStandardControls("NCIC.MD",9,true);
		} 
		else if (SubDialogID == CANCEL_DENTAL)
		{
			LoadStandardControls("NCIC.XD",9,true);
		} 
		CONTAINER
			Top			,
			LeftCol		;
		Top 		= GetTop();
		LeftCol 	= Top.AddContainer();
		Top.Indent(10);

		StartColumn(LeftCol);

		if ((SubDialogID == ENTER_DENTAL)||(SubDialogID == MODIFY_DENTAL))
		{
			AddLeinControl	(LeftCol,"NCIC Entry Number:"		,"NIC:",NCICEntryNumber);
			AppendControl	(LeftCol,"Orig Agency Case #:"		,"OCA:",OCA);LeftCol.NextLine();
			AddLeinControl	(LeftCol,"X-Rays Available:"		,"DXR:",DXR); 
			AppendControl	(LeftCol,"Model or Photo Available:","MPA:",ModelOrPhotoAvailable); LeftCol.NextLine();
			AddLeinControlLine(LeftCol,"Dentist's Remarks:"		,"DRE:",DentistsRemarks);
			AddLeinControlLine(LeftCol,"Dental Characteristics:","DCH:99",DentalCharacteristics,"   - OR - ");LeftCol.NextLine(10);
			EndColumn(LeftCol);
			int colCount = 0;
			for (int i = 0; i < 32; i++)
			{
				if(i+1 < 10)
				{
					AddLeinControl(LeftCol,"   0" + (i+1),"-DCH:" + (i+1),Tooth[i]);
				}
				else
				{
					AddLeinControl(LeftCol,"   "+ (i+1),"-DCH:" + (i+1),Tooth[i]);	
				}
				colCount++;
				if(colCount == 4)
				{
					LeftCol.NextLine();
					colCount = 0;					
				}
			}
			StartColumn(LeftCol);
			SetRequiredFields("NIC:1,OCA:1,DXR:1,MPA:1");
		}
		else if (SubDialogID == CANCEL_DENTAL)
		{
			AddLeinControlLine(LeftCol,"NCIC Entry Number:"		,"NIC:",NCICEntryNumber);
			AddLeinControlLine(LeftCol,"Orig Agency Case #:"	,"OCA:",OCA); 
			EndColumn(LeftCol);
			SetRequiredFields("NIC:1,OCA:1,");
		}

	} // AddControls()

	/**
	 * Create the controls for the form.
 
	 */
	protected void CreateControls()
	{
		DentistsRemarks			= CreateLeinText(30,50);
		NCICEntryNumber			= CreateLeinText(10,10);
		OCA						= CreateLeinText(20,20);
		DentalCharacteristics	= CreateLeinCombo(3, 3);
		DXR						= CreateLeinCombo(2,1);
		ModelOrPhotoAvailable	= CreateLeinCombo(2,1);
		
		Tooth = new LNTEXTPOP[32];
		for (int i = 0; i < 32; i++)
		{
			Tooth[i] = CreateLeinTextPop(7, 7, "dch.txt", false);
		}		
	} // CreateControls()
	
	/**
	 * Fill the lists for the combo boxes.
	 */
	protected void FillLists()
	{
		DentalCharacteristics.add("");
		DentalCharacteristics.add("ALL - All 32 teeth present and are virgin teeth.") 			;
		DentalCharacteristics.add("UNK - Dental characteristics are not available for ALL 32 teeth.");
		
		LoadYN1(DXR);
		LoadYN1(ModelOrPhotoAvailable);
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
		msg.append("NCIC.");
		
		if ((SubDialogID == ENTER_DENTAL)||(SubDialogID == MODIFY_DENTAL))
		{
			if (SubDialogID == ENTER_DENTAL)
			{
				msg.append(GetValReq	("ORI:","ED."		,Ori						));			// ORI
				msg.append(GetValReq	("NIC:","NIC/"		,NCICEntryNumber			));			// NIC
				msg.append(GetValReq	("OCA:","OCA/"		,OCA                		));			// OCA
				msg.append(GetValReq	("DXR:","" 			,DXR						));// DXR
				msg.append(GetValReq	("MPA:","" 			,ModelOrPhotoAvailable		));// MPA
				msg.append(GetValReq    ("DRE:","" 			,DentistsRemarks			)); // DRE
				msg.append(GetVal    	("DCH:99","" 		,DentalCharacteristics		)); // DCH
			}
			else if (SubDialogID == MODIFY_DENTAL)
			{
				msg.append(GetValReq	("ORI:","MD."		,Ori						));			// ORI
				msg.append(GetValReq	("NIC:","NIC/"		,NCICEntryNumber			));			// NIC
				msg.append(GetValReq	("OCA:","OCA/"		,OCA                		));			// OCA
				msg.append(GetVal	("DXR:","DXR/" 			,DXR						));// DXR
				msg.append(GetVal	("MPA:","MPA/" 			,ModelOrPhotoAvailable		));// MPA
				msg.append(GetVal    ("DRE:","DRE/" 		,DentistsRemarks			)); // DRE
				msg.append(GetVal    ("DCH:99","DCH/" 		,DentalCharacteristics		)); // DCH		
			}
			if (DentalCharacteristics.IsEmpty()==true)
			{
				for (int i = 0; i < 32; i++)
				{
					if(i+1 < 10)
					{
						temp += GetVal("-DCH:" + (i+1),"0"+(i+1),Tooth[i], ",");
					}
					else
					{
						temp += GetVal("-DCH:" + (i+1),""+(i+1),Tooth[i], ",");
					}
				}
				if ((temp.length()>0))
				{
					if((SubDialogID==MODIFY_DENTAL)&&(DentalCharacteristics.IsEmpty()==true))
					{
						msg.append("DCH/");
					}
					// Drop the trailing separator.
					temp = temp.substring(0, temp.length()-1);
					msg.append(temp);				
				}
			}
		}
		else if (SubDialogID == CANCEL_DENTAL)
		{
			msg.append(GetValReq	("ORI:","XD."		,Ori						));			// ORI
			msg.append(GetValReq	("NIC:","NIC/"		,NCICEntryNumber			));			// NIC
			msg.append(GetValReq	("OCA:","OCA/"		,OCA                		));			// OCA
		}

		return( msg.toString() );
    } // GenerateString()

	/**
	 * Checks the codes of every tooth field, then runs the checking internal to the frame.
	 * @return true if valid.
	 */
	protected  boolean ValidateForm()
	{
		boolean tempStatus = true;

		for (int i=0; i<32; i++)
		{
			String tempValue = Tooth[i].getText();
			int m = tempValue.indexOf("M");
			int o = tempValue.indexOf("O");
			int d = tempValue.indexOf("D");
			int f = tempValue.indexOf("F");
			int l = tempValue.indexOf("L");
			int x = tempValue.indexOf("X");
			int v = tempValue.indexOf("V");
			int s = tempValue.indexOf("/");
			int c = tempValue.indexOf("C");
			int r = tempValue.indexOf("R");
			int theLength = tempValue.length();

			if  ((x >= 0 && v >= 0) ||
                 (v >= 0 && s >= 0) ||
    			 (x >= 0 && s >= 0) ||
    		     (x > 0 || v > 0) ||
    		     ((x == 0 || v == 0) && theLength > 1) ||
    			 (s >= 0 && r < 0 && theLength > 1) ||
				 (s >= 0 && theLength > 2) ||
                 ((r >= 0 && (m > r || o > r || d > r || f > r || l > r || c > r || s > r))) ||
                 ((c >= 0 && (m > c || o > c || d > c || f > c || l > c))) ||
				 ((l >= 0 && (m > l || o > l || d > l || f > l))) ||
				 ((f >= 0 && (m > f || o > f || d > f))) ||
                 ((d >= 0 && (m > d || o > d))) ||
                 ((o >= 0 && (m > o))) ||
				 ((m >= 0 && tempValue.indexOf("M", m+1)>0)) ||
				 ((o >= 0 && tempValue.indexOf("O", o+1)>0)) ||
				 ((d >= 0 && tempValue.indexOf("D", d+1)>0)) ||
				 ((f >= 0 && tempValue.indexOf("F", f+1)>0)) ||
				 ((l >= 0 && tempValue.indexOf("L", l+1)>0)) ||
                 ((c >= 0 && tempValue.indexOf("C", c+1)>0)) ||
                 ((r >= 0 && tempValue.indexOf("R", r+1)>0)) ||
				 ((x >= 0 && tempValue.indexOf("X", x+1)>0)) ||
				 ((v >= 0 && tempValue.indexOf("V", v+1)>0)))
			{
				Tooth[i].requestFocus();
				tempStatus = false;
				ShowAlert("Incorrect Field Data.\nPlease check field\nPress F1 for field help.");
				break;
			}
		}
		if(tempStatus == true)
			if(super.ValidateForm() == true)
				return(true);

		return(false);

	} // ValidateForm()
	
 
	
}
