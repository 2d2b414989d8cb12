/*
 * Builds a query form whose sub-dialog value picks one of four layouts (address, property article,
 * person or vehicle) and turns the entered values into an XML Query message for TalonPoints
 * instead of the host. CreateControls makes the widgets for every layout up front. FillLists,
 * AddControls, GenerateString, GetDescription and AddNotifySubscribeFields then read those fields
 * for the chosen layout, so they rely on CreateControls having run first. The SubDialog value set
 * at construction is the shared switch that every method branches on. ShowDialog is the static
 * entry point that builds the form and displays it.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCTEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;
import com.garvilia.xml.XMLPROPERTY;

public class TALONPOINTFORM extends COMLEIN
{
	/**
	 * Key passed to LNformTitles so that the menu name and the per-layout titles come from the
	 * same table.
	 */
	private final static String CLASS = "TALONPOINTFORM";

	/**
	 * Sub-dialog selectors. ADDRESS, ARTICLE and VEHICLE are 0, 1 and 2, which match the positions
	 * in SDHeader, StandardFields, REQUIRED and REQUIRED_ALT. PERSON is 99.
	 */
	public final static int ADDRESS    = 0;
	public final static int ARTICLE    = 1;
	public final static int PERSON     = 99;
	public final static int VEHICLE    = 2;
	
	/**
	 * One header per position 0 to 2, passed with the matching StandardFields entry to
	 * LoadStandardControls at the start of AddControls.
	 */
	private static final String[] SDHeader = { "TP.", "TP.", "TP." };

	private static final int[] StandardFields = { 15, 15, 15 };
	
	/**
	 * Required-field specs in the order address, article, vehicle. AddControls hands them to
	 * SetRequiredFields, and IsDlgValid hands them over again before validating. The address spec
	 * also names the -ADR:2 and -CTY: tags, which are the tags given to the Street and City lines.
	 */
	private static final String[] REQUIRED = {
	/*address*/			"ORI:1,55:1,-ADR:2,-CTY:1,",	
	/*article*/			"ORI:1,55:1,",
	/*vehicle*/			"ORI:1,55:1,"
	};

	/**
	 * Alternative required-field specs for SetRequiredFieldsOptions. Every entry is empty, so no
	 * layout gets an alternative set.
	 */
	private static final String[] REQUIRED_ALT = {
	/*address*/			"",	
	/*article*/			"",
	/*vehicle*/			""
	};

	private SCTEXTFIELD         Address;
	private SCTEXTFIELD         City;
	/**
	 * Each date is split into month, day and year fields with widths 2, 2 and 4, and each group is
	 * wired to one of the date pickers below.
	 */
	private SCTEXTFIELD      	DateOfBirthmm, DateOfBirthdd, DateOfBirthccyy;
    private SCTEXTFIELD      	DateOfTheft1mm, DateOfTheft1dd, DateOfTheft1ccyy;
    private SCTEXTFIELD      	DateOfTheft2mm, DateOfTheft2dd, DateOfTheft2ccyy;
	private SCTEXTFIELD         Description;
	private SCTEXTFIELD         FirstName;
	private SCTEXTFIELD         LastName;
	private SCTEXTFIELD         MiddleName;
	private SCTEXTFIELD         Plate;
	private SCTEXTFIELD         PropertyMake;
	private SCTEXTFIELD         PropertyModel;
	private SCTEXTFIELD         SerialNumber;
	private SCTEXTFIELD         Street;
	private SCTEXTFIELD         Suffix;
	private SCTEXTFIELD         VehicleMake;
	private SCTEXTFIELD         VehicleModel;
	private SCTEXTFIELD         VIN;

    private LNCOMBO				PropertyClass;
	private LNCOMBO				Race;
	private LNCOMBO				Sex;
	private LNCOMBO				State;
	
	/**
	 * Zip code entry backed by the list file given in CreateControls.
	 */
	private LNTEXTPOP         	Zip;

    /**
     * Calendar pickers attached to the split date fields. AddDate places each picker beside its
     * three fields.
     */
    protected JDatePickerImpl 	DateOfBirthPicker;
    protected JDatePickerImpl 	DateOfTheft1Picker;
    protected JDatePickerImpl 	DateOfTheft2Picker;

	/**
	 * Index into MsgDescription. GenerateString resets it to 0 and GetDescription writes its label
	 * at that slot.
	 */
	private int					MsgNumber = 0;
	
   	/**
   	 * After super, reads the inherited SubDialog value and registers the TalonPoint query type
   	 * that matches the layout. A value that matches none of the four constants registers nothing.
   	 */
   	protected TALONPOINTFORM(
	CONFIG     	pconfig,
	WINMGR     	pparent,
	FORMHELPER	phelper,
	String		pTitle,
	int			pSubdialog,
	MCLANG		pmc)
	{
		super(pconfig, pparent, phelper, pTitle, pSubdialog, pmc);
		
		if (SubDialog == TALONPOINTFORM.ADDRESS)
		{
			SetSupportedTPQuery( "Address" );
		}
		
		else if (SubDialog == TALONPOINTFORM.ARTICLE)
		{
			SetSupportedTPQuery( "Property" );
		}
		
		else if (SubDialog == TALONPOINTFORM.PERSON)
		{
			SetSupportedTPQuery( "Person" );
		}
		
		else if (SubDialog == TALONPOINTFORM.VEHICLE)
		{
			SetSupportedTPQuery( "Vehicle" );
		}
	}
	
	/**
	 * Lays out only the widgets of the current layout in one column container. Each line gets a
	 * tag such as "-SER:", and GenerateString reads the value back under that same tag.
	 */
	protected void AddControls(
	)
	{
		LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);
				
		CONTAINER	Top = GetTop();
		// Every layout shares this single container. Calling EndColumn and then StartColumn starts
		// a new column segment inside it instead of creating another container.
		CONTAINER	LeftCol = Top.AddContainer();
		
		StartColumn(LeftCol);
		
		if (SubDialog == TALONPOINTFORM.ADDRESS)
		{
			AddLeinControlLine(LeftCol, "Address Number:", "-ADR:1", Address);
			AddLeinControlLine(LeftCol, "Street Name:", 	"-ADR:2", Street);
			AddLeinControlLine(LeftCol, "City:", 	"-CTY:", City);
			AddLeinControlLine(LeftCol, "State:", 	"-STA:", State);
			AddLeinControlLine(LeftCol, "Zip Code:", "-ZIP:", 	Zip);
		}
		
		else if (SubDialog == TALONPOINTFORM.ARTICLE)
		{	
            AddLeinControlLine(LeftCol, "Serial Number:",	"-SER:",	SerialNumber);
            AddLeinControlLine(LeftCol, "Description:",		"-DES:",	Description);
            AddLeinControlLine(LeftCol, "Property Class:",	"-TYP:",	PropertyClass);
			AddLeinControlLine(LeftCol, "Make:", 			"-MAK:", 	PropertyMake);
            AddLeinControlLine(LeftCol, "Model:", 			"-MOD:", 	PropertyModel);
			
			// The column is closed and reopened around the date-range label, so the label and the
			// two date rows sit apart from the property lines above.
			EndColumn(LeftCol);
			StartColumn(LeftCol);
	
            AddLabel(LeftCol,"Date range when stolen,");	
        	LeftCol.NextLine();
			
			EndColumn(LeftCol);
			StartColumn(LeftCol);

            // The month tags are -DOT:1 and -DOT:2, while the day and year tags are
            // -DOT1d:/-DOT1c: and -DOT2d:/-DOT2c:. GenerateString looks the theft dates up under
            // exactly these tags.
            AddDate(LeftCol, "From:",
                    "-DOT:1",   DateOfTheft1mm,     "(mm)",
                    "-DOT1d:",  DateOfTheft1dd,     "(dd)",
                    "-DOT1c:",  DateOfTheft1ccyy,   "(ccyy)",
                    DateOfTheft1Picker);

            AddDate(LeftCol, "To:",
                    "-DOT:2",   DateOfTheft2mm,     "(mm)",
                    "-DOT2d:",  DateOfTheft2dd,     "(dd)",
                    "-DOT2c:",  DateOfTheft2ccyy,   "(ccyy)",
                    DateOfTheft2Picker);
        }
        
		else if (SubDialog == TALONPOINTFORM.PERSON)
		{
            AddLabel(LeftCol, "Personal Data");
            LeftCol.NextLine();

            // The name widgets go in under the "NAM:" prefix. GenerateString reads the first and
            // middle names with -NAM:1f and -NAM:1m and the surname with -NAM:.
            AddLeinName(LeftCol, "","NAM:",LastName,FirstName,MiddleName,Suffix);

            AddLeinControl(LeftCol, "Race:","-RAC:",Race);
            // AppendControl puts Sex on the same line as Race. The NextLine that follows ends that
            // shared line.
            AppendControl(LeftCol,  "Sex:","-SEX:",Sex);

            LeftCol.NextLine();

            AddDate(LeftCol, "DOB:",
                    "-DOB:",    DateOfBirthmm,      "(mm)",
                    "-DOBd:",   DateOfBirthdd,      "(dd)",
                    "-DOBc:",   DateOfBirthccyy,    "(ccyy)",
                    DateOfBirthPicker);

			// OperatorsLicense is an inherited field that CreateControls does not create.
			AddLeinControlLine(LeftCol, "Op License #:",	"-OLN:", OperatorsLicense);
			AddLeinControlLine(LeftCol, "State:",	"-STA:", State);
        }
        
		else if (SubDialog == TALONPOINTFORM.VEHICLE)
		{
			AddLeinControlLine(LeftCol, "Plate:", 	"-LIC:", Plate);
			AddLeinControlLine(LeftCol, "VIN:", 	"-VIN:", VIN);
			AddLeinControlLine(LeftCol, "State:", 	"-STA:", State);
			AddLeinControlLine(LeftCol, "Make:", 	"-MAK:", VehicleMake);
			AddLeinControlLine(LeftCol, "Model:", 	"-MOD:", VehicleModel);
		}
		
		EndColumn(LeftCol);

		// Applies this layout's required-field spec as soon as the controls exist. IsDlgValid sets
		// it again before each check.
		SetRequiredFields(REQUIRED[SubDialog]);
	}
	
	/**
	 * Adds the name parts to the notify/subscribe properties, only for the person layout. This
	 * matches FormHasNotifySubscribe, which returns true only for PERSON.
	 */
	protected void AddNotifySubscribeFields(
	XMLPROPERTY	info
	)
	{
		if (SubDialog == TALONPOINTFORM.PERSON)
		{
			info.SetPropertyValue("j:PersonSurName", 	LastName.GetValue());
			info.SetPropertyValue("j:PersonGivenName", 	FirstName.GetValue());
			info.SetPropertyValue("j:PersonMiddleName", MiddleName.GetValue());
			info.SetPropertyValue("j:PersonSuffix",   	Suffix.GetValue());
		}
	}
	
	/**
	 * Creates every widget for all four layouts whatever SubDialog is, so each layout's branch
	 * elsewhere can use its own fields without null checks.
	 */
	protected void CreateControls(
	)
	{
		Address            = CreateLeinText(10, 10);
		City            = CreateLeinText(50, 50);
		DateOfBirthmm 	   = CreateLeinText(2, 2);
		DateOfBirthdd 	   = CreateLeinText(2, 2);
		DateOfBirthccyy  = CreateLeinText(4, 4);

        DateOfTheft1mm    = CreateLeinText(2,2);
        DateOfTheft1dd    = CreateLeinText(2,2);
        DateOfTheft1ccyy  = CreateLeinText(4,4);

        DateOfTheft2mm    = CreateLeinText(2,2);
        DateOfTheft2dd    = CreateLeinText(2,2);
        DateOfTheft2ccyy  = CreateLeinText(4,4);

		Description        = CreateLeinText(50, 50);
		FirstName = CreateLeinText(10, 20);
		LastName = CreateLeinText(10, 20);
		MiddleName = CreateLeinText(10, 20);
		Plate             = CreateLeinText(13);
		PropertyMake        = CreateLeinText(50, 50);
		PropertyModel        = CreateLeinText(50, 50);
		SerialNumber        = CreateLeinText(50, 50);
		Street             = CreateLeinText(24, 24);
		Suffix         = CreateLeinText(3, 3);
		VehicleMake        = CreateLeinText(50, 50);
		VehicleModel        = CreateLeinText(50, 50);
		VIN                 = CreateLeinText(32);

        // Each picker gets its own SplitDateModel and is handed its group's month, day and year
        // text fields.
        DateOfBirthPicker = new JDatePickerImpl(
                new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
                        new DateLabelFormatter(),false,
                        DateOfBirthmm, DateOfBirthmm, DateOfBirthdd, DateOfBirthccyy,
                        ShowDatePicker, MC);

        DateOfTheft1Picker = new JDatePickerImpl(
                new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
                        new DateLabelFormatter(),false,
                        DateOfTheft1mm, DateOfTheft1mm, DateOfTheft1dd, DateOfTheft1ccyy,
                        ShowDatePicker, MC);

        DateOfTheft2Picker = new JDatePickerImpl(
                new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
                        new DateLabelFormatter(),false,
                        DateOfTheft2mm, DateOfTheft2mm, DateOfTheft2dd, DateOfTheft2ccyy,
                        ShowDatePicker, MC);

        // Combo boxes stay empty until FillLists loads the choices for the active layout.
        PropertyClass              = CreateLeinCombo(2, 2);
		Race             	= CreateLeinCombo(1, 1);
		Sex             	= CreateLeinCombo(1, 1);
		State                 = CreateLeinCombo(10);

		// The zip entry gets its choices from zip48.txt.
		Zip              = CreateLeinTextPop(48, "zip48.txt");
	}

	/**
	 * Loads combo choices for the active layout only. Person loads sex, race and states, address
	 * and vehicle load states, and article loads the property classes from propertyclass.txt.
	 */
	protected void FillLists(
	)
	{
		if (SubDialog == TALONPOINTFORM.PERSON)
		{
			LoadSex(Sex);
			LoadRace(Race);
			LoadStates(State, false);
		}
		
		if (SubDialog == TALONPOINTFORM.ADDRESS ||
			SubDialog == TALONPOINTFORM.VEHICLE)
		{
			LoadStates(State, false);		
		}
			
		if (SubDialog == TALONPOINTFORM.ARTICLE)
		{
            LoadChoiceControl("propertyclass.txt", PropertyClass, false);
        }
	}

	/**
	 * Builds one Query element for the active layout and returns it as a string, ending each line
	 * with "\r". Every variant carries OPERATOR, REQUESTER, AGENCY and ORI attributes. REQUESTER
	 * and AGENCY are both read under tag "56:". Any other SubDialog value returns an empty string.
	 */
	protected String GenerateString(
	)
	{
		String                tempstr          = "";
		StringBuffer        msg;
		StringBuffer        msgappendix;

        msg         = new StringBuffer();
        msgappendix = new StringBuffer();

        // Resets the description slot index for this message before GetDescription uses it.
        MsgNumber = 0;

		if (SubDialog == TALONPOINTFORM.ADDRESS)
		{
			msg.append("<Query Type=\"Address\" OPERATOR=\"" + GetVal("-OPR:1", "", Operator, "") + "\" REQUESTER=\"" + GetVal("56:", "", Requester, "") + "\" AGENCY=\"" + GetVal("56:", "", Agency, "") + "\" ORI=\"" + GetVal("-ORI:1", "", Ori, "") + "\">" + "\r");
			msg.append("  <j:LocationAddress>" + "\r");
			msg.append("   <j:LocationStreet>" + "\r");
			// Only the address branch trims its values and passes them through EscapeXml. The
			// other branches insert the GetVal result directly.
			msg.append("     <j:StreetNumberText>" + EscapeXml(GetVal("-ADR:1", "", Address, "").trim()) + "</j:StreetNumberText>" + "\r");
			msg.append("     <j:StreetName>" + EscapeXml(GetVal("-ADR:2", "", Street, "").trim()) + "</j:StreetName>" + "\r");
			msg.append("   </j:LocationStreet>" + "\r");
			msg.append("  <j:LocationBuilding></j:LocationBuilding>" + "\r");
			msg.append("  <j:LocationCityName>" + EscapeXml(GetVal("-CTY:", "", City, "").trim()) + "</j:LocationCityName>" + "\r");
			msg.append("  <j:LocationStateCode.fips5-2Alpha>" + GetVal("-STA:", "", State, "").trim() + "</j:LocationStateCode.fips5-2Alpha>" + "\r");
			msg.append("  <j:LocationPostalCodeID>" + "\r");
			msg.append("    <j:ID>" + EscapeXml(GetVal("-ZIP:", "", Zip, "").trim()) + "</j:ID>" + "\r");
			msg.append("  </j:LocationPostalCodeID>" + "\r");
			msg.append(" </j:LocationAddress>" + "\r");
			msg.append("</Query>" + "\r");				
		}
		
		else if (SubDialog == TALONPOINTFORM.ARTICLE)
		{
			msg.append("<Query Type=\"Property\" OPERATOR=\"" + GetVal("-OPR:1", "", Operator, "") + "\" REQUESTER=\"" + GetVal("56:", "", Requester, "") + "\" AGENCY=\"" + GetVal("56:", "", Agency, "") + "\" ORI=\"" + GetVal("-ORI:1", "", Ori, "") + "\">" + "\r");
			msg.append("<Property>" + "\r");
			msg.append("  <j:PropertyAssignedIDDetails>" + "\r");
			msg.append("   <j:PropertySerialID>" + "\r");
			msg.append("    <j:ID>" + GetVal("-SER:", "", SerialNumber, "") + "</j:ID>" + "\r");
			msg.append("   </j:PropertySerialID>" + "\r");
			msg.append("  </j:PropertyAssignedIDDetails>" + "\r");
            msg.append("  <j:PropertyPhysicalDetails>" + "\r");
			msg.append("   <j:PropertyBrandName>" + GetVal("-MAK:", "", PropertyMake, "") + "</j:PropertyBrandName>" + "\r");
            msg.append("   <j:PropertyModelName>" + GetVal("-MOD:", "", PropertyModel, "") + "</j:PropertyModelName>" + "\r");
            msg.append("   <j:PropertyDescriptionText>" + GetVal("-DES:", "", Description, "") + "</j:PropertyDescriptionText>" + "\r");
			msg.append("  </j:PropertyPhysicalDetails>" + "\r");
            msg.append("  <j:PropertyTypeText>" + GetVal("-TYP:", "", PropertyClass, "") + "</j:PropertyTypeText>" + "\r");
            // Dates are assembled as year-month-day joined by "-". With all three theft-from
            // fields blank, the element holds just "--".
            msg.append("  <j:ActivityDate>" + GetVal("-DOT1c:", "", DateOfTheft1ccyy, "") + "-" + GetVal("-DOT:1", "", DateOfTheft1mm, "") + "-" + GetVal("-DOT1d:", "", DateOfTheft1dd, "") + "</j:ActivityDate>" + "\r");
            msg.append("  <j:ActivityEndDate>" + GetVal("-DOT2c:", "", DateOfTheft2ccyy, "") + "-" + GetVal("-DOT:2", "", DateOfTheft2mm, "") + "-" + GetVal("-DOT2d:", "", DateOfTheft2dd, "") + "</j:ActivityEndDate>" + "\r");
			msg.append("</Property>" + "\r");
			msg.append("</Query>" + "\r");				
        }
        
		else if (SubDialog == TALONPOINTFORM.PERSON)
		{
			msg.append("<Query Type=\"Person\" OPERATOR=\"" + GetVal("-OPR:1", "", Operator, "") + "\" REQUESTER=\"" + GetVal("56:", "", Requester, "") + "\" AGENCY=\"" + GetVal("56:", "", Agency, "") + "\" ORI=\"" + GetVal("-ORI:1", "", Ori, "") + "\">" + "\r");
			msg.append(" <j:PersonName>" + "\r");
			msg.append("    <j:PersonGivenName>" + GetVal("-NAM:1f", "", FirstName, "") + "</j:PersonGivenName>" + "\r");
			msg.append("    <j:PersonMiddleName>" + GetVal("-NAM:1m", "", MiddleName, "") + "</j:PersonMiddleName>" + "\r");
			msg.append("    <j:PersonSurName>" + GetVal("-NAM:", "", LastName, "") + "</j:PersonSurName>" + "\r");
			msg.append(" </j:PersonName>" + "\r");
			// Here the separators are passed as GetVal's last argument rather than concatenated as
			// in the property dates. The month and day are looked up under -DOMm and -DOMd.
			msg.append(" <j:PersonBirthDate>" + GetVal("-DOB:", "", DateOfBirthccyy, 	"-") + GetVal("-DOMm", "", DateOfBirthmm, 	"-") + GetVal("-DOMd", "", DateOfBirthdd, 	"") + "</j:PersonBirthDate>" + "\r");
			msg.append(" <j:PersonPhysicalDetails>" + "\r");
			msg.append("    <j:PersonSexText>" + GetVal("-SEX:", "", Sex, "") + "</j:PersonSexText>" + "\r");
			msg.append("    <j:PersonRaceText>" + GetVal("-RAC:", "", Race, "") + "</j:PersonRaceText>" + "\r");
			msg.append(" </j:PersonPhysicalDetails>" + "\r");
			msg.append(" <j:PersonDriversLicense>" + "\r");
			msg.append("    <j:DriverAuthorizationID>" + "\r");
			msg.append("      <j:ID>" + GetVal("-OLN:", "", OperatorsLicense, "") + "</j:ID>" + "\r");
			msg.append("      <j:IDJurisdictionCode.ncicLIS>" + GetVal("-STA:", "", State, "") + "</j:IDJurisdictionCode.ncicLIS>" + "\r");
			msg.append("    </j:DriverAuthorizationID>" + "\r");
			msg.append(" </j:PersonDriversLicense>" + "\r");
			msg.append("</Query>" + "\r");				
		}
		
		else if (SubDialog == TALONPOINTFORM.VEHICLE)
		{
			// Make and model decide the query type. If both are empty, a non-empty VIN gives a VIN
			// query, and otherwise a Plate query is built from plate and state. For example,
			// entering only a plate and state yields Type="Plate". If either make or model is
			// filled in, a full Vehicle query carries VIN, make, model, plate and state together.
			if (VehicleMake.IsEmpty() && VehicleModel.IsEmpty())
			{
				if (!VIN.IsEmpty())
				{
					msg.append("<Query Type=\"VIN\" OPERATOR=\"" + GetVal("-OPR:1", "", Operator, "") + "\" REQUESTER=\"" + GetVal("56:", "", Requester, "") + "\" AGENCY=\"" + GetVal("56:", "", Agency, "") + "\" ORI=\"" + GetVal("-ORI:1", "", Ori, "") + "\">" + "\r");
					msg.append("  <j:VehicleID>" + "\r");
					msg.append("    <j:ID>" + GetVal("-VIN:", "", VIN, "") + "</j:ID>" + "\r");
					msg.append("  </j:VehicleID>" + "\r");
					msg.append("</Query>" + "\r");
				}
				
				else // license plate
				{
					msg.append("<Query Type=\"Plate\" OPERATOR=\"" + GetVal("-OPR:1", "", Operator, "") + "\" REQUESTER=\"" + GetVal("56:", "", Requester, "") + "\" AGENCY=\"" + GetVal("56:", "", Agency, "") + "\" ORI=\"" + GetVal("-ORI:1", "", Ori, "") + "\">" + "\r");
					msg.append("  <j:VehicleLicensePlateID>" + "\r");
					msg.append("    <j:ID>" + GetVal("-LIC:", "", Plate, "") + "</j:ID>" + "\r");
					msg.append("    <j:IDJurisdictionCode>" + GetVal("-STA:", "", State, "") + "</j:IDJurisdictionCode>" + "\r");
					msg.append("  </j:VehicleLicensePlateID>" + "\r");
					msg.append("</Query>" + "\r");
				}
			}
			
			else // Vehicle
			{
				msg.append("<Query Type=\"Vehicle\" OPERATOR=\"" + GetVal("-OPR:1", "", Operator, "") + "\" REQUESTER=\"" + GetVal("56:", "", Requester, "") + "\" AGENCY=\"" + GetVal("56:", "", Agency, "") + "\" ORI=\"" + GetVal("-ORI:1", "", Ori, "") + "\">" + "\r");
				msg.append("  <j:VehicleID>" + "\r");
				msg.append("    <j:ID>" + GetVal("-VIN:", "", VIN, "") + "</j:ID>" + "\r");
				msg.append("  </j:VehicleID>" + "\r");
				msg.append(" <j:VehicleMakeCodeText>" + GetVal("-MAK:", "", VehicleMake, "") + "</j:VehicleMakeCodeText>" + "\r");
				msg.append(" <j:VehicleModelCodeText>" + GetVal("-MOD:", "", VehicleModel, "") + "</j:VehicleModelCodeText>" + "\r");
				msg.append("  <j:VehicleLicensePlateID>" + "\r");
				msg.append("    <j:ID>" + GetVal("-LIC:", "", Plate, "") + "</j:ID>" + "\r");
				msg.append("    <j:IDJurisdictionCode>" + GetVal("-STA:", "", State, "") + "</j:IDJurisdictionCode>" + "\r");
				msg.append("  </j:VehicleLicensePlateID>" + "\r");
				msg.append("</Query>" + "\r");				
			}
		}

        return msg.toString();
    }

    /**
     * Builds a short label for the message, adds ": " and the layout's title from GetTitles, and
     * stores the result in MsgDescription at MsgNumber.
     */
    public void GetDescription(
    )
    {
		StringBuffer description = new StringBuffer(50);
    	
		if (SubDialog == TALONPOINTFORM.ADDRESS)
		{
			description.append(Address.getText().trim() + " " + Street.getText().trim());
		}
		
		else if (SubDialog == TALONPOINTFORM.PERSON)
		{
		    String last = LastName.getText().trim();
		    String first = FirstName.getText().trim();
		    String middle = MiddleName.getText().trim();

			// The surname must be present before any name is used. The first name is added only
			// after the surname, and the middle name only after the first. "LAST", "FIRST" and
			// "MID" give "LAST, FIRST MID". With no surname, a non-empty operator's license number
			// is used instead.
			if (last.length() > 0)
			{
				description.append(last);
				if (first.length() > 0)
				{
					description.append(", ");
					description.append(first);
					if (middle.length() > 0)
					{
						description.append(' ');
						description.append(middle);
					}
				}
			}
			
			else if (!OperatorsLicense.IsEmpty())
			{
				description.append(OperatorsLicense.getText().trim());
			}
		}
		
		else if (SubDialog == TALONPOINTFORM.ARTICLE)
		{
        	String theDes = Description.getText().trim();
        	String theSerial = SerialNumber.getText().trim();
        	String theMake = PropertyMake.getText().trim();
        	String theModel = PropertyModel.getText().trim();
        
        	// Property label priority is description, then serial number, then make, then model.
        	// Only the first non-blank one is used.
        	if (theDes.length() > 0)
        	{
        		description.append(theDes);
        	}
        	
        	else if (theSerial.length() > 0)
        	{
        		description.append(theSerial);
          	}
        	
        	else if (theMake.length() > 0)
        	{
        		description.append(theMake);
          	}
        	
        	else if (theModel.length() > 0)
        	{
        		description.append(theModel);
          	}
		}
		
		else if (SubDialog == TALONPOINTFORM.VEHICLE)
		{
        	String theVIN = VIN.getText().trim();
        	String plateNumber = Plate.getText().trim();
        	String theMake = VehicleMake.getText().trim();
        	String theModel = VehicleModel.getText().trim();
            
            // Vehicle label priority is VIN, then plate, then make followed by model, then model
            // alone. A make with a blank model leaves a trailing space, as in "MAKE ".
            if (theVIN.length() > 0)
            {
                description.append(theVIN);
            }	else if (plateNumber.length() > 0)
            {
                description.append(plateNumber);
            }
            else if (theMake.length() > 0)
            {
                description.append(theMake + " " + theModel);
            }
            else if (theModel.length() > 0)
            {
                description.append(theModel);
            }
        }
        
        // The separator goes in only when something was found. With every field blank, the label
        // is just the title.
        if (description.length() > 0)
   	 		description.append(": ");

        description.append(GetTitles()[SubDialog]);

        MsgDescription[MsgNumber] = description.toString();
    }

	/**
	 * Looks up the menu entry name for this form under the CLASS key.
	 */
	public static String	GetMenuName(
	)
	{
		return LNformTitles.GetMenuName(CLASS);
	}
		
	/**
	 * Titles are indexed by the sub-dialog value, both in GetDescription and presumably by callers
	 * that build menus.
	 */
	public static String[]	GetTitles(
	)
	{
		return LNformTitles.GetTitles(CLASS);
	}
	
	/**
	 * Only the person layout supports notify/subscribe.
	 */
	protected boolean	FormHasNotifySubscribe(
	)
	{
		if (SubDialog == TALONPOINTFORM.PERSON)
			return true;
		
		return false;
	}
	
	/**
	 * Re-applies this layout's required and alternative field specs just before the inherited
	 * validation runs, so the check uses this layout's rules.
	 */
	protected boolean	IsDlgValid(
	)
	{
		SetRequiredFields(REQUIRED[SubDialog]);
		SetRequiredFieldsOptions(REQUIRED_ALT[SubDialog]);

		return super.IsDlgValid();
	}
	
	/**
	 * Nothing is preloaded. The fields start with whatever CreateControls and FillLists leave in
	 * them.
	 */
	protected void PreloadFields(
	)
	{
	}
	
	/**
	 * Ignores the message text and only turns off host submission, so the query goes out on the
	 * TalonPoint path alone.
	 */
	protected void SetDestinations(
	String	pmsg
	)
	{
		MC.Trace("TP ONLY FORM. Not sending to LEIN, only TalonPoints.");
        Helper.TransportInfo.SetSubmitToHost(false);
	}

	/**
	 * Unboxes the sub-dialog value, so a null Integer throws NullPointerException before any form
	 * is built. It then constructs and displays the form and returns it to the caller as its
	 * window manager handle.
	 */
	public static WINMGR ShowDialog(
	CONFIG      config,
	WINMGR      parent,
	FORMHELPER  helper,
	String		title,
	Integer		subdialog,
	MCLANG		mc
	)
	{
		int SubDialog;
		
		SubDialog = subdialog.intValue();
		TALONPOINTFORM dlg = new TALONPOINTFORM(config, parent, helper, title, SubDialog, mc);
		dlg.Display();
		
		return dlg;
	}

    /**
     * Always reports that TalonPoint options should be shown for this form.
     */
    protected boolean ShowTalonPointOptions(
    )
    {
        return true;
    }
}
