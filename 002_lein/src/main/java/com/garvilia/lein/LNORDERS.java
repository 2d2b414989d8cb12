/*
 * Builds and serializes a five-mode form for mental orders and their supplements: entering,
 * supplementing, modifying and cancelling. The mode index given to ShowDialog selects the message
 * header, the required-field list, the layout built in AddControls, the choice lists loaded in
 * FillLists and the branch GenerateString uses to turn control values into a tagged message.
 * CreateControls builds all of this class's controls up front, and each mode places and reads only
 * a subset of them. AddControls, FillLists and GenerateString refresh SubDialogID from the base
 * class, while UpdateFields and IsDlgValid read it as last stored.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

@SuppressWarnings("serial")
public class LNORDERS extends COMLEIN {
        /**
         * Mode indexes. Each one is a position in SDHeader, StandardFields, REQUIRED and
         * CONDITIONAL, so those arrays must keep this order and hold five entries each.
         */
        private static final int	ENTER_MENTAL	= 0;
        private static final int	ENTER_SUPP	    = 1;
        private static final int	MODIFY_MENTAL	= 2;
        private static final int	CANCEL_MENTAL	= 3;
        private static final int	CANCEL_SUPP	    = 4;
        
        private static final String	CLASS	            = "LNORDERS";
        /**
         * Message prefixes that GenerateString appends first. For example, index 3 (CANCEL_MENTAL)
         * starts the message with "CO".
         */
        private static final String[]	SDHeader	    = {"EO","EOSUP","MO","CO","COSUP"};
        /**
         * Passed to LoadStandardControls in AddControls together with the matching header. All
         * five modes use the same value.
         */
        private static final int[]	StandardFields	    = { 9, 9, 9, 9, 9 };
        /**
         * One list per mode of the field keys that must be filled, each entry ending in a comma.
         * The keys match those given when controls are placed, such as "20:" for SYSIDNO. Index 0
         * also names "14:" and "22:", which GenerateString writes as fixed text. UpdateFields may
         * append "97:1," and IsDlgValid may replace index 0's list.
         */
        private static final String	REQUIRED[]	        = new String[] {
                "1:1,-1:f1,2:1,-2:1,7:1,-7:1,8:1,9:1,10:1,48:1,14:1,15:1,16:1,17:1,20:1,22:1,53:1,55:1,58:1,",
                "1:1,-1:f1,15:1,20:1,55:1,",
                "20:1,55:1,",
                "20:1,26:1,55:1,",
                "1:1,-1:f1,15:1,20:1,55:1,"                        
                        };
        
        /**
         * Passed to SetRequiredFieldsOptions. Every entry is empty, so no mode adds conditional
         * rules.
         */
        private static final String	CONDITIONAL[]	    = new String[] {
                "", // EO has no optional fields
                "",
                "",
                "",
                ""
                        };
        
        /**
         * Current mode index. UpdateFields and IsDlgValid read it without refreshing it, so they
         * depend on AddControls, FillLists or GenerateString having stored it first.
         */
        private int SubDialogID;
        
        private String	MakeType		= "NONE";
        private String	ModelType		= "NONE";
        
        // Define controls
        
        private TEXTFIELD	Address;
        /**
         * Five alias slots. Where they are placed they use keys 19:1 to 19:5, but GenerateString
         * writes each one under the shared "19:" tag.
         */
        private TEXTFIELD	Alias;
        private TEXTFIELD	Alias2;
        private TEXTFIELD	Alias3;
        private TEXTFIELD	Alias4;
        private TEXTFIELD	Alias5;
        private TEXTFIELD	Authority;
        private TEXTFIELD	City;
        private TEXTFIELD	CourtCaseNum;
        /**
         * Dates are held as separate month, day and four-digit year fields. This first set is also
         * handed to DateOfBirthPicker.
         */
        private TEXTFIELD	DateOfBirthmm;
        private TEXTFIELD   DateOfBirthdd;
        private TEXTFIELD	DateOfBirthyyyy;
        /**
         * The second and third birth-date sets are placed and sent only by the supplement modes,
         * under keys 7:2 and 7:3.
         */
        private TEXTFIELD	DateOfBirth2mm;
        private TEXTFIELD   DateOfBirth2dd;
        private TEXTFIELD	DateOfBirth2yyyy;
        private TEXTFIELD	DateOfBirth3mm;
        private TEXTFIELD   DateOfBirth3dd;
        private TEXTFIELD	DateOfBirth3yyyy;
        /**
         * The split date sent as tag 16. On screen it is labelled Date of Order.
         */
        private TEXTFIELD   DateOfExpiremm;
        private TEXTFIELD   DateOfExpiredd;
        private TEXTFIELD	DateOfExpireyyyy;
        private TEXTFIELD	DriverLicenseNum;
        private TEXTFIELD	DriverLicenseNum2;
        private TEXTFIELD	DriverLicenseNum3;
        private TEXTFIELD	FaxAC;
        private TEXTFIELD	Fax3;
        private TEXTFIELD	Fax4;
        private TEXTFIELD	FirstName;
        private TEXTFIELD	Height;
        private TEXTFIELD	LastName;
        private TEXTFIELD	LawORI;
        private TEXTFIELD	LicensePlateNum;
        private TEXTFIELD	Manufacturer;
        private TEXTFIELD	MiddleName;
        /**
         * Free-text companions to the MNU combos. GenerateString joins each pair with "-" under
         * tag 40.
         */
        private TEXTFIELD	MNUText;
        private TEXTFIELD	MNUText2;
        private TEXTFIELD	MNUText3;
        private TEXTFIELD	OCA;
        private TEXTFIELD	PlateMM;
        private TEXTFIELD   PlateCCYY;
        private TEXTFIELD	Remarks;
        private TEXTFIELD	Requestor;
        private TEXTFIELD	SSN;
        private TEXTFIELD	SSN2;
        private TEXTFIELD	SSN3;
        private TEXTFIELD	Suffix;
        private TEXTFIELD	SYSIDNO;
        private TEXTFIELD	Vin;
        private TEXTFIELD	Weight;
        private TEXTFIELD	Year;
        
        // Combos
        
        private LNCOMBO	Caution;
        /**
         * Filled from CourtORIList in FillLists, not from a file like the other combos.
         */
        private LNCOMBO	CourtORI;
        private LNCOMBO	Eyes;
        private LNCOMBO	Hair;
        private LNCOMBO	MNU;
        private LNCOMBO	MNU2;
        private LNCOMBO	MNU3;
        private LNCOMBO	PickupRadius;
        private LNCOMBO	PlateType;
        private LNCOMBO	Race;
        private LNCOMBO	Sex;
        private LNCOMBO	SkinTone;
        private LNCOMBO	State;
        private LNCOMBO	VehState;
        
        // Text Popups
        
        private LNTEXTPOP	POB;
        /**
         * Nine popups, all backed by smt60.txt. Only the supplement modes place more than the
         * first one.
         */
        private LNTEXTPOP	SMT;
        private LNTEXTPOP	SMT2;
        private LNTEXTPOP	SMT3;
        private LNTEXTPOP	SMT4;
        private LNTEXTPOP	SMT5;
        private LNTEXTPOP	SMT6;
        private LNTEXTPOP	SMT7;
        private LNTEXTPOP	SMT8;
        private LNTEXTPOP	SMT9;
        private LNTEXTPOP	Zip;
        
        // Boolean Controls
        
        private SCCHECKBOX	EnteredInError;
        
        // Dates
        
        protected JDatePickerImpl DateOfBirthPicker;
        /**
         * Receives the split expiry fields as its targets, in the same way DateOfBirthPicker
         * receives the birth-date fields.
         */
        protected JDatePickerImpl DateOfExpirePicker;
        
        /**
         * Private, so the form is only built through ShowDialog. subDialog picks the mode that
         * every per-mode method branches on.
         */
        private LNORDERS(CONFIG cfg, WINMGR parent, FORMHELPER parms, String menu, int subDialog, MCLANG mcl) {
            super(cfg, parent, parms, menu, subDialog, mcl);
        }
        
        /**
         * Places controls for the current mode, then installs that mode's required list.
         * CANCEL_MENTAL shows a short identification block plus the error checkbox. ENTER_MENTAL
         * and MODIFY_MENTAL share one two-column layout, and MODIFY adds the SYSID lookup first.
         * The supplement modes show the repeated DOB, licence, SSN, alias, misc and SMT slots.
         */
        protected void AddControls() {
            SubDialogID = super.GetSubDialog();
            // A SubDialogID outside 0 to 4 throws ArrayIndexOutOfBoundsException on these array
            // reads.
            LoadStandardControls(LNORDERS.SDHeader[SubDialogID], LNORDERS.StandardFields[SubDialogID], true);
            
            
            CONTAINER Top = GetTop();
            if (SubDialogID == CANCEL_MENTAL) {
                
                CONTAINER LeftCol = Top.AddContainer();
                // Each branch works on the single LeftCol container, pairing every StartColumn
                // with an EndColumn before starting the next block.
                Top.Indent(5);
                
                Top.AddContainer();
                
                // First Column
                
                StartColumn(LeftCol);
                
                AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
                AddLeinMultipleControls(LeftCol, null, "Race:", "2:", Race, "Sex:", "-2:", Sex);
                AddDate(LeftCol, "DOB:", "7:", DateOfBirthmm,"(mm)","-7:",DateOfBirthdd,"(dd)","-7:",DateOfBirthyyyy,"(ccyy)",DateOfBirthPicker);
                AddLeinControlLine(LeftCol, "OCA:", "15:", OCA);
                
                LeftCol.NextLine(5);
                
                AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
                AddLabel(LeftCol, "- OR -");
                LeftCol.NextLine();
                
                AddLeinControl(LeftCol, "SYSID #:", "20:", SYSIDNO);
                // Checkbox keyed 295. When it is ticked, GenerateString adds "295:Y.".
                AppendControl(LeftCol, "     ", "295:", EnteredInError);
                
                LeftCol.NextLine();
                EndColumn(LeftCol);
                
            } else if ((SubDialogID == ENTER_MENTAL) || (SubDialogID == MODIFY_MENTAL)) {
                
                CONTAINER LeftCol = Top.AddContainer();
                Top.Indent(5);
                
                Top.AddContainer();
                
                // First Column
                
                StartColumn(LeftCol);
                
                // MODIFY_MENTAL puts the SYSID key in its own block and then a separator labelled
                // DATA TO MODIFY. The fields shared with ENTER_MENTAL follow below that label.
                if (SubDialogID == MODIFY_MENTAL) {
                    
                    // Label: DATA TO MODIFY
                    
                    AddLeinControlLine(LeftCol, "SYSID #:", "20:", SYSIDNO);
                    LeftCol.NextLine(10);
                    EndColumn(LeftCol);
                    
                    StartColumn(LeftCol);
                    
                    AddLabel(LeftCol, "________________ DATA TO MODIFY ____________________");
                    LeftCol.NextLine();
                    EndColumn(LeftCol);
                    
                    StartColumn(LeftCol);
                }
                
                // Labelled Date of Order, but built from the DateOfExpire fields under tag 16.
                AddDate(LeftCol, "Date of Order:", "16:", DateOfExpiremm,"(mm)","-16:",DateOfExpiredd,"(dd)","-16:",DateOfExpireyyyy,"(ccyy)",DateOfExpirePicker);
                AddLeinControlLine(LeftCol, "OCA:", "15:", OCA);
                AddLeinControl(LeftCol, "Charge Code:", "17:", ChargeCode);
                AppendControl(LeftCol, "Explain:", "-CCE:", ChargeCodeExplain);
                LeftCol.NextLine();
                
                AddLeinControl(LeftCol, "Court Case #:", "54:", CourtCaseNum);
                AppendControl(LeftCol, "Court ORI:", "53:", CourtORI);
                LeftCol.NextLine();
                AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
                
                AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
                AddLeinMultipleControls(LeftCol, null, "Race:", "2:", Race, "Sex:", "-2:", Sex);
                AddDate(LeftCol, "DOB:", "7:", DateOfBirthmm,"(mm)","-7:",DateOfBirthdd,"(dd)","-7:",DateOfBirthyyyy,"(ccyy)",DateOfBirthPicker);                
                AddLeinControl(LeftCol, "Height:", "3:", Height);
                AppendControl(LeftCol, "Weight:", "4:", Weight);
                AppendControl(LeftCol, "Hair:", "5:", Hair);
                AppendControl(LeftCol, "Eyes:", "6:", Eyes);
                LeftCol.NextLine();
                
                AddLeinControl(LeftCol, "Address:", "8:", Address);
                AppendControl(LeftCol, "City:", "9:", City);
                LeftCol.NextLine();
                AddLeinControl(LeftCol, "State:", "10:", State);
                AppendControl(LeftCol, "Zip Code:", "48:", Zip);
                LeftCol.NextLine();
                
                // Keys 19:1 to 19:5 keep the five slots distinct on the form, and GenerateString
                // maps each back to the plain "19:" tag.
                AddLeinControl(LeftCol, "Alias:", "19:1", Alias);
                AppendControl(LeftCol, null, "19:2", Alias2);
                AppendControl(LeftCol, null, "19:3", Alias3);
                LeftCol.NextLine();
                AddLeinControl(LeftCol, null, "19:4", Alias4);
                AppendControl(LeftCol, null, "19:5", Alias5);
                LeftCol.NextLine();
                
                EndColumn(LeftCol);
                
                // Next column
                
                StartColumn(LeftCol);
                
                AddLeinControl(LeftCol, "Driver's Lic #:", "11:", DriverLicenseNum);
                AppendControl(LeftCol, "Social Sec #:", "12:", SSN);
                LeftCol.NextLine();
                
                AddLeinControl(LeftCol, "Misc #:", "40:", MNU);
                AppendControl(LeftCol, "-", "-40:", MNUText);
                AppendControl(LeftCol, "Caution:", "44:", Caution);
                LeftCol.NextLine();
                
                AddLeinControl(LeftCol, "Place of Birth:", "58:", POB);
                AppendControl(LeftCol, "Skin Tone:", "59:", SkinTone);
                AppendControl(LeftCol, "SMT:", "60:", SMT);
                
                LeftCol.NextLine();
                EndColumn(LeftCol);
                
            } else if ((SubDialogID == ENTER_SUPP) || (SubDialogID == CANCEL_SUPP)) {
                
                CONTAINER LeftCol = Top.AddContainer();
                Top.Indent(5);
                
                // First Column
                
                StartColumn(LeftCol);
                
                AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
                
                AddLeinControl(LeftCol, "OCA:", "15:", OCA);
                AppendControl(LeftCol, "SYSID #:", "20:", SYSIDNO);
                
                LeftCol.NextLine();
                
                // Three numbered DOB rows. The day and year keys carry d and y markers (for
                // example -7:d1 and -7:y1), so the three sets stay distinct.
                AddLeinMultipleControls(LeftCol, "DOB:", "(mm)", "7:1", DateOfBirthmm, "(dd)", "-7:d1", DateOfBirthdd, "(ccyy)", "-7:y1", DateOfBirthyyyy);
                AddLeinMultipleControls(LeftCol, "DOB:", "(mm)", "7:2", DateOfBirth2mm, "(dd)", "-7:d2", DateOfBirth2dd, "(ccyy)", "-7:y2", DateOfBirth2yyyy);
                AddLeinMultipleControls(LeftCol, "DOB:", "(mm)", "7:3", DateOfBirth3mm, "(dd)", "-7:d3", DateOfBirth3dd, "(ccyy)", "-7:y3", DateOfBirth3yyyy);
                // Licence and SSN rows repeat the same pattern with keys 11:1 to 11:3 and 12:1 to
                // 12:3. GenerateString reads them back under those keys.
                AddLeinMultipleControls(LeftCol, "Driver's Lic #:", "", "11:1", DriverLicenseNum, "", "11:2", DriverLicenseNum2, "", "11:3", DriverLicenseNum3);
                AddLeinMultipleControls(LeftCol, "Social Sec #:", "", "12:1", SSN, "", "12:2", SSN2, "", "12:3", SSN3);
                
                EndColumn(LeftCol);
                
                // Second column
                
                StartColumn(LeftCol);
            
                AddLeinMultipleControls(LeftCol, "Alias:", "", "19:1", Alias, "", "19:2", Alias2, "", "19:3", Alias3);
                
                AddLeinControl(LeftCol, "", "19:4", Alias4);
                AppendControl(LeftCol, "", "19:5", Alias5);
                LeftCol.NextLine();
                
                // Each misc row pairs a combo key such as 40:2 with a text key such as -40:2, and
                // GenerateString reads them back under the same keys.
                AddLeinControl(LeftCol, "Misc #:", "40:1", MNU);
                AppendControl(LeftCol, "-", "-40:1", MNUText);
                LeftCol.NextLine();
                AddLeinControl(LeftCol, "", "40:2", MNU2);
                AppendControl(LeftCol, "-", "-40:2", MNUText2);
                LeftCol.NextLine();
                AddLeinControl(LeftCol, "", "40:3", MNU3);
                AppendControl(LeftCol, "-", "-40:3", MNUText3);
                LeftCol.NextLine();
                
                AddLeinControl(LeftCol, "SMT:", "60:1", SMT);
                AppendControl(LeftCol, "", "60:2", SMT2);
                AppendControl(LeftCol, "", "60:3", SMT3);
                AppendControl(LeftCol, "", "60:4", SMT4);
                AppendControl(LeftCol, "", "60:5", SMT5);
                LeftCol.NextLine();
                
                AddLeinControl(LeftCol, "", "60:6", SMT6);
                AppendControl(LeftCol, "", "60:7", SMT7);
                AppendControl(LeftCol, "", "60:8", SMT8);
                AppendControl(LeftCol, "", "60:9", SMT9);
                LeftCol.NextLine();
                
                EndColumn(LeftCol);
            }
            
            // This list can be overwritten later, by UpdateFields and, for ENTER_MENTAL, by
            // IsDlgValid.
            SetRequiredFields(REQUIRED[ SubDialogID ]);
            SetRequiredFieldsOptions(CONDITIONAL[ SubDialog ]);
        }
        
        /**
         * Creates all of this class's controls, plus the inherited ChargeCode, ChargeCodeExplain,
         * Model, Make and Style. AddControls and FillLists work on the instances assigned here, so
         * a control left unassigned would reach them as null.
         */
        protected void CreateControls() {
            
            // Standard controls
            
            EnteredInError = new SCCHECKBOX("", false, "Entered in Error or Deceased");
            
            // Textfields
            
            Address = CreateLeinText(20, 24);
            Alias = CreateLeinText(15, 30);
            Alias2 = CreateLeinText(15, 30);
            Alias3 = CreateLeinText(15, 30);
            Alias4 = CreateLeinText(15, 30);
            Alias5 = CreateLeinText(15, 30);
            Authority = CreateLeinText(31, 31);
            ChargeCodeExplain = CreateLeinText(20, 20);
            City = CreateLeinText(20, 20);
            CourtCaseNum = CreateLeinText(10, 12);
            DateOfBirthmm = CreateLeinText(2, 2);
            DateOfBirthdd = CreateLeinText(2, 2);
            DateOfBirthyyyy = CreateLeinText(4, 4);
            DateOfBirth2mm = CreateLeinText(2, 2);
            DateOfBirth2dd = CreateLeinText(2, 2);
            DateOfBirth2yyyy = CreateLeinText(4, 4);
            DateOfBirth3mm = CreateLeinText(2, 2);
            DateOfBirth3dd = CreateLeinText(2, 2);
            DateOfBirth3yyyy = CreateLeinText(4, 4);
            DateOfExpiremm = CreateLeinText(2, 2);
            DateOfExpiredd = CreateLeinText(2, 2);
            DateOfExpireyyyy = CreateLeinText(4, 4);
            DriverLicenseNum = CreateLeinText(10, 23);
            DriverLicenseNum2 = CreateLeinText(10, 23);
            DriverLicenseNum3 = CreateLeinText(10, 23);
            FaxAC = CreateLeinText(3, 3);
            Fax3 = CreateLeinText(3, 3);
            Fax4 = CreateLeinText(4, 4);
            FirstName = CreateLeinText(10, 28);
            Height = CreateLeinText(3, 3);
            LastName = CreateLeinText(10, 28);
            LawORI = CreateLeinText(9, 9);
            LicensePlateNum = CreateLeinText(10, 10);
            Manufacturer = CreateLeinText(20, 20);
            MiddleName = CreateLeinText(10, 28);
            MNUText = CreateLeinText(15, 15);
            MNUText2 = CreateLeinText(15, 15);
            MNUText3 = CreateLeinText(15, 15);
            Model = CreateLeinText(10, 20);
            OCA = CreateLeinText(20, 20);
            PlateMM = CreateLeinText(3, 2);
            PlateCCYY = CreateLeinText(4, 4);
            Remarks = CreateLeinText(50, 200);
            Requestor = CreateLeinText(20, 20);
            SSN = CreateLeinText(10, 9);
            SSN2 = CreateLeinText(10, 9);
            SSN3 = CreateLeinText(10, 9);
            Suffix = CreateLeinText(3, 3);
            SYSIDNO = CreateLeinText(8, 44);
            Vin = CreateLeinText(17, 20);
            Weight = CreateLeinText(3, 3);
            Year = CreateLeinText(3, 4);
            
            // Date Pickers
            
            DateOfBirthPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, 
                  DateOfBirthmm, DateOfBirthmm, DateOfBirthdd, DateOfBirthyyyy, ShowDatePicker, MC);
            
            DateOfExpirePicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false), new DateLabelFormatter(), false, 
                    DateOfExpiremm, DateOfExpiremm, DateOfExpiredd, DateOfExpireyyyy, ShowDatePicker, MC);
                    
            //Combos
            
            Caution = CreateLeinCombo(44);
            CourtORI = CreateLeinCombo(10, 9);
            Eyes = CreateLeinCombo(6);
            Hair = CreateLeinCombo(5);
            MNU = CreateLeinCombo(40);
            MNU2 = CreateLeinCombo(40);
            MNU3 = CreateLeinCombo(40);
            PickupRadius = CreateLeinCombo(22);
            PlateType = CreateLeinCombo(28);
            Race = CreateLeinCombo(1, 1);
            Sex = CreateLeinCombo(1, 1);
            SkinTone = CreateLeinCombo(59);
            State = CreateLeinCombo(10);
            VehState = CreateLeinCombo(10);
            
            // Text Popups
            
            ChargeCode = CreateLeinTextPop(17, "chargecodeorders17.txt");
            Make = CreateLeinTextPop(5, 5, "multiple_make33.txt");
            POB = CreateLeinTextPop(58, "multiple_pob58.txt");
            SMT = CreateLeinTextPop(60, "smt60.txt");
            SMT2 = CreateLeinTextPop(60, "smt60.txt");
            SMT3 = CreateLeinTextPop(60, "smt60.txt");
            SMT4 = CreateLeinTextPop(60, "smt60.txt");
            SMT5 = CreateLeinTextPop(60, "smt60.txt");
            SMT6 = CreateLeinTextPop(60, "smt60.txt");
            SMT7 = CreateLeinTextPop(60, "smt60.txt");
            SMT8 = CreateLeinTextPop(60, "smt60.txt");
            SMT9 = CreateLeinTextPop(60, "smt60.txt");
            Style = CreateLeinTextPop(34, "multiple_style34.txt");
            Zip = CreateLeinTextPop(48, "zip48.txt");
            
        }
        
        /**
         * Loads lists only for the combos the current mode places. CANCEL_MENTAL fills just Sex
         * and Race, the supplement modes just the three MNU combos, and the mental entry and
         * modify modes the full set, including CourtORI.
         */
        protected void FillLists() {
            SubDialogID = super.GetSubDialog();
            
            if ((SubDialogID == ENTER_MENTAL) || (SubDialogID == MODIFY_MENTAL)) {
                
                LoadSex(Sex, false);
                LoadRace(Race, false);
                LoadChoiceControl("mnu40.txt", MNU, false);
                LoadChoiceControl("hair5.txt", Hair, false);
                LoadChoiceControl("eyes6.txt", Eyes, false);
                LoadStates(State, false);
                LoadChoiceControl("skin59.txt", SkinTone, false);
                LoadChoiceControl("caution44.txt", Caution, false);
                LoadVariableList(CourtORIList,CourtORI);
                
            } else if ((SubDialogID == ENTER_SUPP) || (SubDialogID == CANCEL_SUPP)) {
               
                LoadChoiceControl("mnu40.txt", MNU, false);
                LoadChoiceControl("mnu40.txt", MNU2, false);
                LoadChoiceControl("mnu40.txt", MNU3, false);
                
            } else if (SubDialogID == CANCEL_MENTAL) {
                
                LoadSex(Sex, false);
                LoadRace(Race, false);
                
            }
        } // end filllists
        
        protected void PreloadFields() {
            
            // No Preloaded fields needed
            
        }
        
        /**
         * Builds the outgoing message as the mode header followed by tagged segments in a fixed
         * order. Getters with a Req suffix are used where the mode insists on a value. Two-tag
         * getters read a slot key but write the shared tag, so GetVal("19:2", "19:", Alias2) emits
         * the second alias under "19:".
         */
        protected String GenerateString() {
            String temp = "";
            StringBuffer msg = new StringBuffer();
            
            // SubDialogID = 0 is Enter Mental Order
            
            SubDialogID = super.GetSubDialog();
            msg.append(SDHeader[ SubDialogID ]);
            
            // Branches on literal indexes that match the constants: 0 is ENTER_MENTAL, 2 is
            // MODIFY_MENTAL, 1 and 4 are the supplements, and 3 is CANCEL_MENTAL.
            if (SubDialogID == 0) {  // ENTER MENTAL ORDER
                
                msg.append(GetValReq("ORI:", " ", Ori));
                msg.append(GetValReq("55:", Operator));
                // Fixed segments for tags 14 and 22, which REQUIRED[0] lists. Each literal segment
                // ends with a period.
                msg.append("14:12.22:0.");
                msg.append(GetValReq("15:", OCA));
                // In every GetDATE call the year field is passed before the month and day fields.
                msg.append(GetDATEReq("16:", DateOfExpireyyyy, "", DateOfExpiremm, DateOfExpiredd));
                msg.append(GetVal2Req("17:", ChargeCode, "", ChargeCodeExplain));
                msg.append(GetValReq("53:", CourtORI));
                msg.append(GetVal("54:", CourtCaseNum));
                msg.append(GetVal("44:", Caution));
                msg.append(GetVal("41:", Remarks));
                // Last name and first name are joined by "/", then middle name and suffix follow.
                msg.append(GetVal4Req("1:", LastName, "/", FirstName, MiddleName, Suffix));
                msg.append(GetVal2Req("2:", Race, " ", Sex));
                msg.append(GetDATEReq("7:", DateOfBirthyyyy, "", DateOfBirthmm, DateOfBirthdd));
                msg.append(GetVal("3:", Height));
                msg.append(GetVal("4:", Weight));
                msg.append(GetValReq("5:", Hair));
                msg.append(GetValReq("6:", Eyes));
                msg.append(GetVal("8:", Address));
                msg.append(GetVal("9:", City));
                msg.append(GetVal("10:", State));
                msg.append(GetVal("48:", Zip));
                msg.append(GetVal("19:1", "19:", Alias));
                msg.append(GetVal("19:2", "19:", Alias2));
                msg.append(GetVal("19:3", "19:", Alias3));
                msg.append(GetVal("19:4", "19:", Alias4));
                msg.append(GetVal("19:5", "19:", Alias5));
                msg.append(GetVal("11:", DriverLicenseNum));
                msg.append(GetVal("12:", SSN));
                msg.append(GetVal2("40:", MNU, "-", MNUText));
                msg.append(GetVal("58:", POB));
                msg.append(GetVal("59:", SkinTone));
                msg.append(GetVal("60:", SMT));
                
            } else if (SubDialogID == 2) { // MODIFY MENTAL ORDER
                
                msg.append(GetValReq("ORI:", " ", Ori));
                msg.append(GetValReq("55:", Operator));
                msg.append(GetVal("20:", SYSIDNO));
                // Modify messages always carry "23:YES." after the SYSID. All later fields use
                // getters without the Req suffix.
                msg.append("23:YES.");
                msg.append(GetVal("15:", OCA));
                msg.append(GetDATE("16:", DateOfExpireyyyy, "", DateOfExpiremm, DateOfExpiredd));
                msg.append(GetVal("17:", ChargeCode));
                msg.append(GetVal("53:", CourtORI));
                msg.append(GetVal("54:", CourtCaseNum));
                msg.append(GetVal("44:", Caution));
                msg.append(GetVal("41:", Remarks));
                msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
                msg.append(GetVal2("2:", Race, " ", Sex));
                msg.append(GetDATE("7:", DateOfBirthyyyy, "", DateOfBirthmm, DateOfBirthdd));
                msg.append(GetVal("3:", Height));
                msg.append(GetVal("4:", Weight));
                msg.append(GetVal("5:", Hair));
                msg.append(GetVal("6:", Eyes));
                msg.append(GetVal("8:", Address));
                msg.append(GetVal("9:", City));
                msg.append(GetVal("10:", State));
                msg.append(GetVal("48:", Zip));
                msg.append(GetVal("19:1", "19:", Alias));
                msg.append(GetVal("19:2", "19:", Alias2));
                msg.append(GetVal("19:3", "19:", Alias3));
                msg.append(GetVal("19:4", "19:", Alias4));
                msg.append(GetVal("19:5", "19:", Alias5));
                msg.append(GetVal("11:", DriverLicenseNum));
                msg.append(GetVal("12:", SSN));
                msg.append(GetVal2("40:", MNU, "-", MNUText));
                msg.append(GetVal("58:", POB));
                msg.append(GetVal("59:", SkinTone));
                msg.append(GetVal("60:", SMT));
                
            } else if (((SubDialogID == 1) || (SubDialogID == 4))) {
                
                msg.append(GetValReq("ORI:", " ", Ori));
                msg.append(GetValReq("55:", Operator));
                msg.append(GetValReq("20:", SYSIDNO));
                msg.append(GetVal4Req("1:", LastName, "/", FirstName, MiddleName, Suffix));
                msg.append(GetValReq("15:", OCA));
                msg.append(GetDATE("7:1", "7:", DateOfBirthyyyy, "", DateOfBirthmm, DateOfBirthdd));
                msg.append(GetDATE("7:2", "7:", DateOfBirth2yyyy, "", DateOfBirth2mm, DateOfBirth2dd));
                msg.append(GetDATE("7:3", "7:", DateOfBirth3yyyy, "", DateOfBirth3mm, DateOfBirth3dd));
                msg.append(GetVal("12:1", "12:", SSN));
                msg.append(GetVal("12:2", "12:", SSN2));
                msg.append(GetVal("12:3", "12:", SSN3));
                msg.append(GetVal("19:1", "19:", Alias));
                msg.append(GetVal("19:2", "19:", Alias2));
                msg.append(GetVal("19:3", "19:", Alias3));
                msg.append(GetVal("19:4", "19:", Alias4));
                msg.append(GetVal("19:5", "19:", Alias5));
                msg.append(GetVal("11:1", "11:", DriverLicenseNum));
                msg.append(GetVal("11:2", "11:", DriverLicenseNum2));
                msg.append(GetVal("11:3", "11:", DriverLicenseNum3));
                // Each misc pair joins combo and text with "-" and is read by slot key, such as
                // 40:1, but sent under "40:".
                msg.append(GetVal2("40:1", "40:", MNU, "-", MNUText));
                msg.append(GetVal2("40:2", "40:", MNU2, "-", MNUText2));
                msg.append(GetVal2("40:3", "40:", MNU3, "-", MNUText3));
                msg.append(GetVal("60:1", "60:", SMT));
                msg.append(GetVal("60:2", "60:", SMT2));
                msg.append(GetVal("60:3", "60:", SMT3));
                msg.append(GetVal("60:4", "60:", SMT4));
                msg.append(GetVal("60:5", "60:", SMT5));
                msg.append(GetVal("60:6", "60:", SMT6));
                msg.append(GetVal("60:7", "60:", SMT7));
                msg.append(GetVal("60:8", "60:", SMT8));
                msg.append(GetVal("60:9", "60:", SMT9));
                
            } else if (SubDialogID == 3) {  // CANCEL MENTAL ORDER
                
                msg.append(GetValReq("ORI:", " ", Ori));
                msg.append(GetValReq("55:", Operator));
                // Cancel always includes "26:YES.", which REQUIRED[3] lists as tag 26.
                msg.append("26:YES.");
                msg.append(GetVal("41:", Remarks));
                msg.append(GetValReq("20:", SYSIDNO));
                msg.append(GetVal4("1:", LastName, "/", FirstName, MiddleName, Suffix));
                msg.append(GetVal2("2:", Race, " ", Sex));
                msg.append(GetDATE("7:", DateOfBirthyyyy, "", DateOfBirthmm, DateOfBirthdd));
                msg.append(GetVal("15:", OCA));
                
                // The 295 segment is appended only when the box is ticked. An unticked box adds
                // nothing at all.
                if (EnteredInError.getState()) {
                    msg.append("295:Y.");
                }
                
            }
            
            return msg.toString();
        }
        
        /**
         * Menu name and titles are looked up by CLASS, so changing CLASS changes which entries are
         * found.
         */
        public static String GetMenuName() {
            return LNformTitles.GetMenuName(CLASS);
        }
        
        public static String[] GetTitles() {
            return LNformTitles.GetTitles(CLASS);
        }
        
        /**
         * Builds the form for the given mode and displays it before returning it. SubDialog is
         * unboxed, so a null value throws NullPointerException before any dialog exists.
         */
        public static WINMGR ShowDialog(CONFIG cfg, WINMGR parent, FORMHELPER parms, String menuName, Integer SubDialog, MCLANG mcl) {
            int SDialog = SubDialog.intValue();
            LNORDERS dlg = new LNORDERS(cfg, parent, parms, menuName, SDialog, mcl);
            dlg.Display();
            return dlg;
        }
        
        /**
         * Re-evaluates the charge code. If the first character of the status from CheckChargeCode
         * is T, ChargeCodeExplain is enabled. If a second character exists and is T, "97:1," is
         * appended to the mode's list. For example, "TT" enables the explanation and requires tag
         * 97, while "F" only disables it. Each appending call starts from REQUIRED[SubDialogID],
         * so repeated calls never add 97 twice.
         */
        public void UpdateFields() {
            String CodeStatus = CheckChargeCode(GetVal("", ChargeCode, ""));
            
            // The status needs at least one character here. Case is ignored, so t and T both
            // count.
            if (CodeStatus.substring(0, 1).equalsIgnoreCase("T")) {
                ChargeCodeExplain.setEnabled(true);
            } else {
                ChargeCodeExplain.setEnabled(false);
            }
            
            if (CodeStatus.length() > 1 && CodeStatus.substring(1, 2).equalsIgnoreCase("T")) {
                SetRequiredFields(REQUIRED[ SubDialogID ] + "97:1,");
            }
        }
        
        /**
         * Before the base check, ENTER_MENTAL resets its required list by charge code. Code 0098
         * uses REQUIRED[0] without "58:1,", so place of birth is not required; any other code uses
         * REQUIRED[0] unchanged. Either way the list is replaced, so a "97:1," added by
         * UpdateFields is not kept for this mode.
         */
        protected boolean IsDlgValid() {
            if (SubDialogID == ENTER_MENTAL) {
                if (ChargeCode.getText().equalsIgnoreCase("0098")) {
                    SetRequiredFields("1:1,-1:f1,2:1,-2:1,7:1,-7:1,8:1,9:1,10:1,48:1,14:1,15:1,16:1,17:1,20:1,22:1,53:1,55:1,");
                } else {
                    SetRequiredFields(REQUIRED[ 0 ]);
                }
            }
            
            // The outcome comes from the base class, which checks against whichever required list
            // was installed last.
            return super.IsDlgValid();
        }
}
