/*
 * Builds the paper plate dialog in one of two modes, entry or cancel, and turns the vehicle fields
 * into a message that starts with PPE or PPC. CreateControls makes the text, popup and date
 * controls. AddControls stores the mode in SubDialogID and lays out the VIN, plate, vehicle
 * description, style and issue date. GenerateString reads the controls back into tagged segments
 * and uses the SubDialogID that AddControls stored, so it needs AddControls to have run first.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

// Purpose: PPE and PPC dialog generation

public class LNPAPERP extends COMLEIN
{
// constants
	private static final int ENTER_PAPER_PLATE = 0;
	/**
	 * FORMS lists its titles in the same order as these mode numbers: index 0 enters and index 1
	 * cancels.
	 */
	private static final int CANCEL_PAPER_PLATE = 1;
    private static final String MENU_NAME = "Paper Plates";
	private static final String[] FORMS={"Enter Paper Plates", "Cancel Paper Plates"};
	private int SubDialogID;

// controls
		private TEXTFIELD IssueDatemm;
		private TEXTFIELD IssueDatedd;
		private TEXTFIELD IssueDateyyyy;
		private TEXTFIELD Manufacturer;
		private TEXTFIELD PlateNum;
		private TEXTFIELD VehYear;
		private TEXTFIELD VIN;
		protected JDatePickerImpl IssueDatePicker;
        
/** Constructor
 */
	private LNPAPERP(CONFIG config, WINMGR leinwin, FORMHELPER helper,
		String title, int subDialog, MCLANG mc )
	{
       super(config,leinwin,helper,title, subDialog, mc);
	}
	
	@Override
	protected void AddControls()
	{

// begin adding control
		SubDialogID=GetSubDialog();
		if(SubDialogID==ENTER_PAPER_PLATE)
		{
			// The two modes differ only in header and standard field count (15 versus 9); the
			// controls below are the same for both.
			LoadStandardControls("PPE", 15, true);
		}
		else if(SubDialogID==CANCEL_PAPER_PLATE)
		{
			LoadStandardControls("PPC", 9, true);
		}
		CONTAINER Top = GetTop();
		// add left control
		CONTAINER LeftCol = Top.AddContainer();
		Top.Indent(10);
		// add middle container
		Top.AddContainer();
		StartColumn(LeftCol);
// left column controls added		
		// vin control
		AddLeinControlLine(LeftCol, "VIN:", "32:", VIN);
		// plate number control
		AddLeinControlLine(LeftCol, "Plate Number:", "13:", PlateNum); 
		EndColumn(LeftCol);
// begin second column
		StartColumn(LeftCol);
		AddLeinControlLine(LeftCol, "Vehicle Yr:","33:", VehYear);
		// Make, Model and Style are inherited fields; this class only assigns them in
		// CreateControls.
		AddLeinControl(LeftCol, "Make:", "-33:e1", Make);
		AppendControl(LeftCol, "Manufacturer:", "-33:r1", Manufacturer);
		LeftCol.NextLine();

		AddLeinControlLine(LeftCol, "Model:", "-33:l1", Model);
        EndColumn(LeftCol);
		
		StartColumn(LeftCol);
		AddLabel(LeftCol, "If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer " +
			"Name:");
		LeftCol.NextLine();
		EndColumn(LeftCol);
		
// third column	
		StartColumn(LeftCol);
		AddLeinControlLine(LeftCol, "Style:", "34:", Style);
		// The required list set below names VIN, vehicle year, make, model and issue date, while
		// plate number, manufacturer and style stay optional.
		AddDate(LeftCol, // left column
			"Issue Date:", // header 
			"16:", IssueDatemm, "(mm)",// 16
			"-16:d1", IssueDatedd,"(dd)", // -16:d1 day
			"-16:y1", IssueDateyyyy, "(ccyy)",IssueDatePicker); // -16:y1 year
		//add required fields
		SetRequiredFields("32:1,33:1,"+ "-33:e1,-33:l1,"+"16:1,");
		EndColumn(LeftCol);
	}
	
	@Override
	protected void CreateControls()
	{
// create text input controls
        IssueDatemm      = CreateLeinText(2,2);
        // The three issue date fields must exist before IssueDatePicker, which is built over them
        // below.
        IssueDatedd      = CreateLeinText(2,2);
        IssueDateyyyy    = CreateLeinText(4,4);
        Model            = CreateLeinText(10,20);
        Manufacturer     = CreateLeinText(20,20);
        PlateNum         = CreateLeinText(10,10);
        VehYear          = CreateLeinText(4,4);
        VIN              = CreateLeinText(10,20);
        // date picker
        IssueDatePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(),
        		DatePickerProp,true,false), new DateLabelFormatter(),
        		false,IssueDatemm, IssueDatemm, IssueDatedd, IssueDateyyyy,ShowDatePicker,MC);
        
    
// create text popup controls
        Make             = CreateLeinTextPop(5,5,"multiple_make33.txt");
		Style            = CreateLeinTextPop(34,"multiple_style34.txt");
	}

	@Override
	protected void FillLists()
	{

	}

	@Override
	protected void PreloadFields()
	{ 
	
	}

	@Override
	protected String GenerateString()
	{
		String temp="";
		StringBuffer msg=new StringBuffer();
		// pad a short make with a space
		if(Make.getText().length()<4 )
		{
			// Only one space is added, so 'GMC' becomes 'GMC ' and 'FO' becomes 'FO '; the padded
			// text also shows in the Make field itself.
			Make.setText(Make.getText()+" ");
		}

		// The header ends with a space, and ORI follows it with an empty lead-in.
		if(SubDialogID==ENTER_PAPER_PLATE)
			msg.append("PPE ");
		else if(SubDialogID==CANCEL_PAPER_PLATE)
			msg.append("PPC ");
		// ori
		msg.append(GetValReq("ORI:", "", Ori)); // ori lead in
		msg.append(GetValReq("32:", VIN));
		msg.append(GetVal("13:", PlateNum)); // plate number
		// issue date
		msg.append(GetDATE("16:", IssueDateyyyy,"",IssueDatemm,IssueDatedd));
		// Year, make (given width 4), manufacturer and model form one 33: segment.
		msg.append(GetVal4("33:", VehYear, "/", Make, 4, "", Manufacturer, "/", Model));
		msg.append(GetVal("34:", Style));
      msg.append(GetValReq("55:", Operator)); // operator
      // Unlike the operator, requester and agency go through the non-required GetVal2.
      msg.append(GetVal2("56:",Requester,"/",Agency));

		return msg.toString();
	}

	public static String GetMenuName()
	{
	  return MENU_NAME;
	}

	public static String[] GetTitles()
	{
	 return FORMS;
	}

        public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin,
		FORMHELPER helper, String title, Integer subDialog, MCLANG mc)
	{
		// Unboxing subDialog throws NullPointerException if it is null.
		int SubDialog=subDialog;
		LNPAPERP dlg= new LNPAPERP(config,leinwin,helper,title, SubDialog, mc);
		dlg.Display();
                return (WINMGR)dlg;
	}
}
