package com.garvilia.lein;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.TEXTFIELD;

/**
 * Builds the entry dialog for one of twelve layouts chosen by SubDialog (0 through 11). The layout
 * decides which controls appear, their on-screen labels, and the tags they are registered under.
 * Many controls are fields shared by several layouts, so one object can carry different tags
 * depending on which branch last created it.
 */
public class LNPPO extends COMLEIN {

	/**
	 * StandardFields and SDHeader are parallel arrays, both indexed directly by SubDialog, so they
	 * must stay the same length and in the same order. For example, SubDialog 0 loads header
	 * "QPRO" with 15, and SubDialog 3 loads "ECPPO" with 9. A SubDialog outside 0..11 throws
	 * ArrayIndexOutOfBoundsException here, before any control is built. A new layout needs an
	 * entry at the same index in both arrays and in REQUIRED.
	 */
	private static final int[] StandardFields = { 15, 9, 9, 9, 9, 9, 9, 9, 9,
			9, 9, 9 };
	private static final String[] SDHeader = { "QPRO", "EPPO", "ESPPO",
			"ECPPO", "ECPPO", "ECPPO", "ECPPO", "ECPPO", "ECPPO", "MPPO",
			"CPPO", "CSPPO" };

	/**
	 * Only these text fields are declared in this class. Race, Sex, SYSIDNum, the pickers, the
	 * Cond checkboxes and the other controls used below are inherited. Several of these fields
	 * appear in more than one layout under different tags.
	 */
	private TEXTFIELD Address;
	private TEXTFIELD AFirstName;
	private TEXTFIELD ALastName;
	private TEXTFIELD AMiddleName;
	private TEXTFIELD ASuffix;
	private TEXTFIELD A2FirstName;
	private TEXTFIELD A2LastName;
	private TEXTFIELD A2MiddleName;
	private TEXTFIELD A2Suffix;
	private TEXTFIELD A3FirstName;
	private TEXTFIELD A3LastName;
	private TEXTFIELD A3MiddleName;
	private TEXTFIELD A3Suffix;
	private TEXTFIELD A4FirstName;
	private TEXTFIELD A4LastName;
	private TEXTFIELD A4MiddleName;
	private TEXTFIELD A4Suffix;
	private TEXTFIELD A5FirstName;
	private TEXTFIELD A5LastName;
	private TEXTFIELD A5MiddleName;
	private TEXTFIELD A5Suffix;
	private TEXTFIELD Broadcast;
	private TEXTFIELD City;
	private TEXTFIELD CondADRText;
	private TEXTFIELD CondNAM1FirstName;
	private TEXTFIELD CondNAM1LastName;
	private TEXTFIELD CondNAM1MiddleName;
	private TEXTFIELD CondNAM1Suffix;
	private TEXTFIELD CondDATEAmm;
	private TEXTFIELD CondDATEAdd;
	private TEXTFIELD CondDATEAccyy;
	private TEXTFIELD CondDATEBmm;
	private TEXTFIELD CondDATEBdd;
	private TEXTFIELD CondDATEBccyy;
	private TEXTFIELD CondNAM2FirstName;
	private TEXTFIELD CondNAM2LastName;
	private TEXTFIELD CondNAM2MiddleName;
	private TEXTFIELD CondNAM2Suffix;
	private TEXTFIELD CondMISText;
	private TEXTFIELD CondMIS2Text;
	private TEXTFIELD CondRSNText;
	private TEXTFIELD CourtCaseNum;
	private TEXTFIELD CriminalTrackNum;
	private TEXTFIELD DateOfBirthmm;
	private TEXTFIELD DateOfBirthdd;
	private TEXTFIELD DateOfBirthyyyy;
	private TEXTFIELD DateOfBirthmm2;
	private TEXTFIELD DateOfBirthdd2;
	private TEXTFIELD DateOfBirthyyyy2;
	private TEXTFIELD DateOfBirthmm3;
	private TEXTFIELD DateOfBirthdd3;
	private TEXTFIELD DateOfBirthyyyy3;
	private TEXTFIELD DateOfExpiremm;
	private TEXTFIELD DateOfExpiredd;
	private TEXTFIELD DateOfExpireyyyy;
	private TEXTFIELD DateOfServicemm;
	private TEXTFIELD DateOfServicedd;
	private TEXTFIELD DateOfServiceyyyy;
	private TEXTFIELD DateOfWarrantmm;
	private TEXTFIELD DateOfWarrantdd;
	private TEXTFIELD DateOfWarrantyyyy;
	private TEXTFIELD DriverLicenseNum;
	private TEXTFIELD DriverLicenseNum2;
	private TEXTFIELD DriverLicenseNum3;
	private TEXTFIELD FBINum;
	private TEXTFIELD FingerPrint;
	private TEXTFIELD FirstName;
	private TEXTFIELD Height;
	private TEXTFIELD LastName;
	private TEXTFIELD LawORI;
	private TEXTFIELD LicensePlateNum;
	private TEXTFIELD Manufacturer;
	private TEXTFIELD MiddleName;
	private TEXTFIELD MNUText;
	private TEXTFIELD MNUText2;
	private TEXTFIELD MNUText3;
	private TEXTFIELD OCA;
	private TEXTFIELD OCA2;
	private TEXTFIELD OFirstName;
	private TEXTFIELD OLastName;
	private TEXTFIELD OMiddleName;
	private TEXTFIELD OSuffix;
	private TEXTFIELD PlateDate;
	private TEXTFIELD PRN;
	private TEXTFIELD ProtectedPersonLast;
	private TEXTFIELD ProtectedPersonFirst;
	private TEXTFIELD ProtectedPersonMiddle;
	private TEXTFIELD ProtectedPersonSuffix;
	private TEXTFIELD PSN;
	private TEXTFIELD PPDateOfBirthmm;
	private TEXTFIELD PPDateOfBirthdd;
	private TEXTFIELD PPDateOfBirthyyyy;
	private TEXTFIELD Remarks;
	private TEXTFIELD Suffix;
	private TEXTFIELD SSN;
	private TEXTFIELD VIN;

	/**
	 * Lays out the controls for the current SubDialog inside one container. Every branch must
	 * leave exactly one column started when it finishes, because the single EndColumn after the
	 * branch chain closes it.
	 */
	@Override
	protected void AddControls() {
		// Layout 0 is the only one that loads the standard controls without the trailing true
		// argument.
		if (SubDialog == 0) {
			LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);
		} else {
			LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog],
					true);
		}
		// All controls go into LeftCol. Top itself only receives the indent, plus one line break
		// in layout 10.
		CONTAINER Top = GetTop();
		CONTAINER LeftCol = Top.AddContainer();
		Top.Indent(5);
		// This column stays open for layouts 0 and 10, which never call EndColumn themselves. The
		// EndColumn at the end of the method closes it.
		StartColumn(LeftCol);
		// Layout 10 identifies a record either by name, DOB, OCA and remarks, or by SYSID number,
		// as the "- OR -" label tells the user.
		if (SubDialog == 10) {
			AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
			Top.NextLine();
			AddLeinMultipleControls(LeftCol, null, "Race:", "2:",
					Race, "Sex:", "-2:", Sex);
			AddDate(LeftCol, "DOB:", "7:1", DateOfBirthmm, "(mm)",
					"-7:d1", DateOfBirthdd, "(dd)",
					"-7:y1", DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker);
			AddLeinControlLine(LeftCol, "OCA:", "15:", OCA);
			LeftCol.NextLine(5);
			AddLeinControlLine(LeftCol, "Remarks:", "41:", Remarks);
			AddLabel(LeftCol, "- OR -");
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "SYSID #:", "20:", SYSIDNum);
			// EnteredInError sits on the same row as the SYSID number.
			AppendControl(LeftCol, "     ", "295:", EnteredInError);
			LeftCol.NextLine();
		} else if (SubDialog == 3) {
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			// This header row skips one column so that "ADD" lines up over the description column,
			// past the checkbox column.
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "DA1/");
			// The tag here is the literal "88:DA1". Layouts 4, 7 and 8 reuse this checkbox object
			// under their own prefix labels.
			Cond1 = AddCheckbox(LeftCol, "88:DA1");
			AddLabel(LeftCol, "This order is entered:");
			// "-" + "88:ORD" concatenates to "-88:ORD". Every order layout (3 through 8) places
			// the same Ordered control under this tag.
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "DA2/");
			Cond2 = AddCheckbox(LeftCol, "88:DA2");
			AddLabel(LeftCol, "A petition requested respondent be prohibited from entry onto the premises, and either the parties be married,");
			LeftCol.NextLine();
			// SkipColumns(2) passes the prefix-label and checkbox cells, so the continuation text
			// sits under the first line of the description. The same pattern is used for every
			// wrapped label below.
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     petitioner has property interest in the premises, or respondent does not have a property interest in the premises.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "DA3/");
			Cond3 = AddCheckbox(LeftCol, "88:DA3");
			AddLabel(LeftCol, "Petitioner requested an ex parte order which should be entered without notice because irreparable injury, loss, or damage will");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     result from the delay required to give notice or notice itself will precipitate adverse  action before the order can be issued.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DA4/");
			Cond4 = AddCheckbox(LeftCol, "88:DA4");
			AddLabel(LeftCol, "Respondent poses a credible threat to the physical safety of the petitioner and/or a child of the petitioner");
			LeftCol.NextLine();
			
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "The Respondent is:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       DA5A1");
			Cond5a = AddCheckbox(LeftCol, "88:DA5A1");
			AddLabel(LeftCol, "     is the spouse or former spouse of the petitioner, had a child in common with the petitioner,");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or is residing or had resided in the same household as the petitioner.");
			LeftCol.NextLine();
				
			AddLabel(LeftCol, "       DA5A2");
			Cond5b = AddCheckbox(LeftCol, "88:DA5A2");
			AddLabel(LeftCol, "     has or had a dating relationship with the petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DA6/");
			Cond6 = AddCheckbox(LeftCol, "88:DA6");
			AddLabel(LeftCol, "It is ordered:");
			// The ProtectedPerson name fields serve as the respondent name in every order layout,
			// under the RESL/RESF/RESM/RESA tags. Layouts 0, 1 and 9 register the same four fields
			// under "81:1" as the protected person.
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix, " is prohibited from:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "       DA6A/");
			CondA = AddCheckbox(LeftCol, "88:DA6A");
			AddLabel(LeftCol, "Entering onto property where petitioner lives");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6B/");
			CondB = AddCheckbox(LeftCol, "88:DA6B");
			AddLabel(LeftCol, "Entering onto property at:");
			// Layouts 3, 5 and 6 register CondADRText under "-ADR:", while layout 4 uses
			// "-88:ADR".
			AppendControl(LeftCol, "", "-ADR:", CondADRText);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       DA6C/");
			CondC = AddCheckbox(LeftCol, "88:DA6C");
			AddLabel(LeftCol, "Assaulting, attacking, beating, molesting, or wounding:");
			LeftCol.NextLine();
			// Name rows skip three cells, so the name parts start under the description text
			// rather than under the checkbox.
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:1L", CondNAM1LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:1F", CondNAM1FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:1M", CondNAM1MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:1A", CondNAM1Suffix);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6D/");
			CondD = AddCheckbox(LeftCol, "88:DA6D");
			AddLabel(LeftCol, "Removing minor children from petitioner who has legal custody, except as allowed by custody or parenting");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "      time order provided removal of the children does not violate other conditions of this order.");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			// Each date is three separate text fields plus a picker. The custody-order date uses
			// the A-tags and the parenting-time date uses the B-tags.
			AddDate(LeftCol, "     An existing custody order is dated:", "-" + "88:Am", CondDATEAmm, "(mm)", "-" + "88:Ad", CondDATEAdd, "(dd)", "-" + "88:Ay", CondDATEAccyy, "(ccyy)", CondDATEAPicker);
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddDate(LeftCol, "     An existing parenting time order is dated:", "-" + "88:Bm", CondDATEBmm, "(mm)", "-" + "88:Bd", CondDATEBdd, "(dd)", "-" + "88:By", CondDATEBccyy, "(ccyy)", CondDATEBPicker);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6E/");
			CondE = AddCheckbox(LeftCol, "88:DA6E");
			AddLabel(LeftCol, "Stalking as defined under MCL 750.411h and MCL 750.411i which includes but is not limited to:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			// The stalking sub-items appear on screen in the order E1, E3, E5, E6, E7, E2, E4.
			// Each CondSETn field matches the number in its tag, not its position on screen.
			AddLabel(LeftCol, "            DA6E1/");
			CondSET1 = AddCheckbox(LeftCol, "88:DA6E1");
			AddLabel(LeftCol, "Following petitioner or appearing within his/her sight.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E3/");
			CondSET3 = AddCheckbox(LeftCol, "88:DA6E3");
			AddLabel(LeftCol, "Sending mail/other communications to petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E5/");
			CondSET5 = AddCheckbox(LeftCol, "88:DA6E5");
			AddLabel(LeftCol, "Approaching or confronting petitioner in a public place or on private property.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E6/");
			CondSET6 = AddCheckbox(LeftCol, "88:DA6E6");
			AddLabel(LeftCol, "Entering onto or remaining on property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E7/");
			CondSET7 = AddCheckbox(LeftCol, "88:DA6E7");
			AddLabel(LeftCol, "Placing an object on or delivering an object to property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E2/");
			CondSET2 = AddCheckbox(LeftCol, "88:DA6E2");
			AddLabel(LeftCol, "Appearing at petitioner\u2019s workplace or residence.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6E4/");
			CondSET4 = AddCheckbox(LeftCol, "88:DA6E4");
			AddLabel(LeftCol, "Contacting petitioner by telephone.");
			LeftCol.NextLine();
			
			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "       DA6F/");
			CondF = AddCheckbox(LeftCol, "88:DA6F");
			AddLabel(LeftCol, "Interfering with petitioner\u2019s efforts to remove his/her children/personal property from premises solely owned/leased by respondent.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6G/");
			CondG = AddCheckbox(LeftCol, "88:DA6G");
			AddLabel(LeftCol, "Threatening to kill or physically injure :");
			LeftCol.NextLine();
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:2L", CondNAM2LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:2F", CondNAM2FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:2M", CondNAM2MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:2A", CondNAM2Suffix);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       DA6H/");
			CondH = AddCheckbox(LeftCol, "88:DA6H");
			AddLabel(LeftCol, "Interfering with petitioner at his/her place of employment or education or engaging in conduct");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     that impairs his/her employment or educational relationship or environment");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6I/");
			CondI = AddCheckbox(LeftCol, "88:DA6I");
			AddLabel(LeftCol, "Having access to information in records concerning a minor child of petitioner and respondent that will reveal petitioner\u2019s address,");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     telephone number, or employment address or that will reveal the child\u2019s address or telephone number.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6L/");
			// Cond6L and Cond6L1-Cond6L3 are created here with DA6L tags and created again in
			// layout 4 with DM8L tags. The field holds whichever object was built most recently.
			Cond6L = AddCheckbox(LeftCol, "88:DA6L");
			AddLabel(LeftCol, "Intentionally causing petitioner mental distress or exerting control over petitioner by:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "            DA6L1/");
			Cond6L1 = AddCheckbox(LeftCol, "88:DA6L1");
			AddLabel(LeftCol, "Injuring, killing, torturing, or neglecting, or threatening to injure, kill, torture, or neglect, any animal in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6L2/");
			Cond6L2 = AddCheckbox(LeftCol, "88:DA6L2");
			AddLabel(LeftCol, "Removing any animal from his/her possession in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DA6L3/");
			Cond6L3 = AddCheckbox(LeftCol, "88:DA6L3");
			AddLabel(LeftCol, "Retaining or obtaining possession of any animal in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       DA6J/");
			CondJ = AddCheckbox(LeftCol, "88:DA6J");
			AddLabel(LeftCol, "Purchasing or possessing a firearm.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DA6K/");
			// In this layout the "Other" checkbox is Cond12 with tag "88:DA6K", and its text goes
			// under "-88:DA6K". Layouts 4, 6 and 8 add this same Cond12 object beside CondMISText
			// tagged "-88:MIS1".
			Cond12 = AddCheckbox(LeftCol, "88:DA6K");
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:DA6K", CondMISText);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			
		
		}
		else if (SubDialog == 4) {
			// reuses the checkboxes created by the other order forms
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			// The layout-4 SYSID line and header match layout 3 exactly.
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "DM1/");
			// This branch never assigns Cond1-Cond6, Cond8, CondA-CondK, CondSET1-CondSET7 or
			// Cond12. Each one shows here with the tag given by the layout that created it.
			LeftCol.Add(Cond1);
			AddLabel(LeftCol, "This order is entered:");
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "DM2/");
			LeftCol.Add(Cond2);
			AddLabel(LeftCol, "A petition requested respondent be prohibited from entry onto the premises, and either the parties be married,");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     petitioner has property interest in the premises, or respondent does not have a property interest in the premises.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "DM3/");
			LeftCol.Add(Cond3);
			AddLabel(LeftCol, "The respondent is less than 18 years of age, is unemancipated, and is not the minor child of the petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DM4/");
			LeftCol.Add(Cond4);
			AddLabel(LeftCol, "The petitioner is less than 18 years of age, is unemancipated, and is not the minor child of the respondent.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DM5/");
			LeftCol.Add(Cond5);
			AddLabel(LeftCol, "Petitioner requested an ex parte order which should be entered without notice because irreparable injury, loss, or damage");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     will result from the delay required to give notice or notice itself will precipitate adverse  action before the order can be issued.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "DM6/");
			LeftCol.Add(Cond6);
			AddLabel(LeftCol, "Respondent poses a credible threat to the physical safety of the petitioner and/or a child of the petitioner");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "The Respondent is");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			
			
			StartColumn(LeftCol);			
			AddLabel(LeftCol, "       DM7A/");
			// Unlike the surrounding conditions, Cond7a and Cond7b are new checkboxes created by
			// this layout.
			Cond7a = AddCheckbox(LeftCol, "88:DM7A");
			AddLabel(LeftCol, "     is the spouse or former spouse of the petitioner, had a child in common with the petitioner,");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or is residing or had resided in the same household as the petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       DM7B/");
			Cond7b = AddCheckbox(LeftCol, "88:DM7B");
			AddLabel(LeftCol, "     has or had a dating relationship with the petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DM8/");
			LeftCol.Add(Cond8);
			AddLabel(LeftCol, "It is ordered:");
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix, " is prohibited from:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "       DM8A/");
			LeftCol.Add(CondA);
			AddLabel(LeftCol, "Entering onto property where petitioner lives");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8B/");
			LeftCol.Add(CondB);
			AddLabel(LeftCol, "Entering onto property at:");
			AppendControl(LeftCol, "", "-88:ADR", CondADRText);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       DM8C/");
			LeftCol.Add(CondC);
			AddLabel(LeftCol, "Assaulting, attacking, beating, molesting, or wounding:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:1L", CondNAM1LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:1F", CondNAM1FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:1M", CondNAM1MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:1A", CondNAM1Suffix);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8D/");
			LeftCol.Add(CondD);
			AddLabel(LeftCol, "Removing minor children from petitioner who has legal custody, except as allowed by custody or parenting");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "      time order provided removal of the children does not violate other conditions of this order.");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddDate(LeftCol, "     An existing custody order is dated:", "-" + "88:Am", CondDATEAmm, "(mm)", "-" + "88:Ad", CondDATEAdd, "(dd)", "-" + "88:Ay", CondDATEAccyy, "(ccyy)", CondDATEAPicker);
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddDate(LeftCol, "     An existing parenting time order is dated:", "-" + "88:Bm", CondDATEBmm, "(mm)", "-" + "88:Bd", CondDATEBdd, "(dd)", "-" + "88:By", CondDATEBccyy, "(ccyy)", CondDATEBPicker);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8E/");
			LeftCol.Add(CondE);
			AddLabel(LeftCol, "Stalking as defined under MCL 750.411h and MCL 750.411i which includes but is not limited to:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "            DM8E1/");
			LeftCol.Add(CondSET1);
			AddLabel(LeftCol, "Following petitioner or appearing within his/her sight.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E2/");
			LeftCol.Add(CondSET2);
			AddLabel(LeftCol, "Appearing at petitioner\u2019s workplace or residence.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E3/");
			LeftCol.Add(CondSET3);
			AddLabel(LeftCol, "Approaching or confronting petitioner in a public place or on private property.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E4/");
			LeftCol.Add(CondSET4);
			AddLabel(LeftCol, "Entering onto or remaining on property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E5/");
			LeftCol.Add(CondSET5);
			AddLabel(LeftCol, "Sending mail/other communications to petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E6/");
			LeftCol.Add(CondSET6);
			AddLabel(LeftCol, "Contacting petitioner by telephone.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8E7/");
			LeftCol.Add(CondSET7);
			AddLabel(LeftCol, "Placing an object on or delivering an object to property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       DM8F/");
			LeftCol.Add(CondF);
			AddLabel(LeftCol, "Interfering with petitioner\u2019s efforts to remove his/her children/personal property from premises solely owned/leased by respondent.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8G/");
			LeftCol.Add(CondG);
			AddLabel(LeftCol, "Threatening to kill or physically injure :");
			LeftCol.NextLine();
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:2L", CondNAM2LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:2F", CondNAM2FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:2M", CondNAM2MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:2A", CondNAM2Suffix);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       DM8H/");
			LeftCol.Add(CondH);
			AddLabel(LeftCol, "Interfering with petitioner at his/her place of employment or education or engaging in conduct");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     that impairs his/her employment or educational relationship or environment");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8I/");
			LeftCol.Add(CondI);
			AddLabel(LeftCol, "Having access to information in records concerning a minor child of petitioner and respondent that will reveal petitioner\u2019s address,");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     telephone number, or employment address or that will reveal the child\u2019s address or telephone number.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       DM8L/");
			// These four checkboxes are rebuilt here with DM8L tags, replacing any objects layout
			// 3 stored in the same fields.
			Cond6L = AddCheckbox(LeftCol, "88:DM8L");
			AddLabel(LeftCol, "Intentionally causing petitioner mental distress or exerting control over petitioner by:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "            DM8L1/");
			Cond6L1 = AddCheckbox(LeftCol, "88:DM8L1");
			AddLabel(LeftCol, "Injuring, killing, torturing, or neglecting, or threatening to injure, kill, torture, or neglect, any animal in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8L2/");
			Cond6L2 = AddCheckbox(LeftCol, "88:DM8L2");
			AddLabel(LeftCol, "Removing any animal from his/her possession in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "            DM8L3/");
			Cond6L3 = AddCheckbox(LeftCol, "88:DM8L3");
			AddLabel(LeftCol, "Retaining or obtaining possession of any animal in which petitioner has an ownership interest.");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "       DM8J/");
			LeftCol.Add(CondJ);
			AddLabel(LeftCol, "Purchasing or possessing a firearm.");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			
			AddLabel(LeftCol, "       DM8K/");
			// CondK is assigned only by layouts 5 and 6 among the branches here, so its tag is
			// "88:FA5K" or "88:FM7K".
			LeftCol.Add(CondK);
			AddLabel(LeftCol, "Other:");
			// CondMIS2Text goes under "-88:MIS2" and CondMISText under "-88:MIS1", so the two
			// "Other" rows stay distinct.
			AppendControl(LeftCol, "", "-88:MIS2", CondMIS2Text);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "DM14/");
			LeftCol.Add(Cond12);
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:MIS1", CondMISText);
			LeftCol.NextLine();
			

		} else if (SubDialog == 5) {
			// Checkbox tags in this layout are formCode plus a suffix. For example, formCode + "1"
			// gives "88:FA1" and formCode + "5A" gives "88:FA5A".
			String formCode = "88:FA";
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "1/");
			// Cond1 here gets tag "88:FA1". Layouts 7 and 8 later add this object if it was last
			// built by this layout.
			Cond1 = AddCheckbox(LeftCol, formCode + "1");
			AddLabel(LeftCol, "This order is entered:");
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "2/");
			// Field names follow screen position, not the tag suffix. Cond2 is tagged "88:FA3" and
			// Cond3 is tagged "88:FA2".
			Cond2 = AddCheckbox(LeftCol, formCode + "3");
			AddLabel(LeftCol,
					"A petition is filed requesting an order under MCL 600.295a(2).");
			LeftCol.NextLine();

			AddLabel(LeftCol, "3/");
			Cond3 = AddCheckbox(LeftCol, formCode + "2");
			AddLabel(LeftCol,
					"Petitioner requests an ex parte order, which should be entered without notice because irreparable injury, loss, or damage will result ");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol,
					"     from delay required to give notice or notice itself will precipitate adverse action before an order can be issued.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "4/");
			Cond4 = AddCheckbox(LeftCol, formCode + "4");
			AddLabel(
					LeftCol,
					"The respondent has been convicted of sexual assault against the petitioner as follows:");
			LeftCol.NextLine();
			// In this layout CondMISText holds the conviction details for item 4. It is registered
			// under "-88:MIS1", the same tag used by layouts 4, 6 and 8.
			AddLeinControlLine(LeftCol, "", "-88:MIS1", CondMISText);

			AddLabel(LeftCol, "4a/");
			Cond4a = AddCheckbox(LeftCol, formCode + "4A");
			AddLabel(
					LeftCol,
					"The petitioner is a minor and the respondent has been convicted of furnishing obscene material to the petitioner in violation of MCL 750.142");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol,
					"     or a substantially similar law from another jurisdiction as follows:");
			LeftCol.NextLine();
			// CondMIS2Text holds the item 4a details here under "-88:MIS2". Layout 6 uses it for
			// item 6 under the same tag.
			AddLeinControlLine(LeftCol, "", "-88:MIS2", CondMIS2Text);

			AddLabel(LeftCol, "4b/");
			Cond4b = AddCheckbox(LeftCol, formCode + "4B");
			AddLabel(
					LeftCol,
					"The petitioner has a reasonable apprehension of sexual assault because the respondent has sexually assaulted the petitioner");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or threatened the petitioner with sexual assault.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "4c/");
			Cond4c = AddCheckbox(LeftCol, formCode + "4C");
			AddLabel(
					LeftCol,
					"The petitioner is a minor and the respondent has furnished obscene material to the petitioner.");
			LeftCol.NextLine();

			// Cond5 and CondA-CondO are created here with FA5 tags. Layouts 4, 7 and 8 reuse some
			// of these objects by reference.
			AddLabel(LeftCol, "5/");
			Cond5 = AddCheckbox(LeftCol, formCode + "5");
			AddLabel(LeftCol, "It is ordered:");
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix, " is prohibited from:");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			// The sub-items are indented with leading spaces in the label so their prefixes stand
			// out from the numbered conditions.
			AddLabel(LeftCol, "       5A/");
			CondA = AddCheckbox(LeftCol, formCode + "5A");
			AddLabel(LeftCol, "Entering onto property where petitioner lives.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5B/");
			CondB = AddCheckbox(LeftCol, formCode + "5B");
			AddLabel(LeftCol, "Entering onto property at:");
			AppendControl(LeftCol, "", "-ADR:", CondADRText);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5C/");
			CondC = AddCheckbox(LeftCol, formCode + "5C");
			// This row takes the named individual under the same 1L/1F/1M/1A tags that layouts 3
			// and 4 use for their assault item.
			AddLabel(LeftCol, "threatening to sexually assault, kill, or physically injure the petitioner or a named individual.");

			LeftCol.NextLine();
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:1L", CondNAM1LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:1F", CondNAM1FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:1M", CondNAM1MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:1A", CondNAM1Suffix);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5D/");
			CondD = AddCheckbox(LeftCol, formCode + "5D");
			AddLabel(LeftCol, "purchasing or possessing a firearm.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5E/");
			CondE = AddCheckbox(LeftCol, formCode + "5E");
			AddLabel(LeftCol, "interfering with petitioner's efforts to remove his/her children/personal property from premises solely owned/leased by respondent.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5F/");
			CondF = AddCheckbox(LeftCol, formCode + "5F");
			AddLabel(LeftCol, "interfering with petitioner at his/her place of employment or education or engaging in conduct");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     that impairs his/her employment or educational relationship or environment.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5G/");
			CondG = AddCheckbox(LeftCol, formCode + "5G");
			AddLabel(LeftCol, "following or appearing within sight of the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5H/");
			CondH = AddCheckbox(LeftCol, formCode + "5H");
			AddLabel(LeftCol, "approaching or confronting the petitioner in a public place or on private property.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5I/");
			CondI = AddCheckbox(LeftCol, formCode + "5I");
			AddLabel(LeftCol, "appearing at the workplace or the residence of the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5J/");
			CondJ = AddCheckbox(LeftCol, formCode + "5J");
			AddLabel(LeftCol, "entering onto or remaining on property owned, leased, or occupied by the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5K/");
			CondK = AddCheckbox(LeftCol, formCode + "5K");
			AddLabel(LeftCol, "contacting the petitioner by telephone.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5L/");
			CondL = AddCheckbox(LeftCol, formCode + "5L");
			AddLabel(LeftCol, "sending mail or electronic communications to the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5M/");
			CondM = AddCheckbox(LeftCol, formCode + "5M");
			AddLabel(LeftCol, "placing an object on or delivering an object to property owned, leased, or occupied by the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5N/");
			CondN = AddCheckbox(LeftCol, formCode + "5N");
			AddLabel(LeftCol, "posting an electronic message with the intent to cause others to contact the petitioner in a way that would make the petitioner feel");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     terrorized, frightened, intimidated, threatened, harassed, or molested.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       5O/");
			CondO = AddCheckbox(LeftCol, formCode + "5O");
			AddLabel(LeftCol, "Any other specific act or conduct that imposes upon or interferes with the petitioner's personal liberty");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or that causes a reasonable apprehension of violence or sexual assault, as follows:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "Other:");
			// CondRSNText is registered under "-88:RSN" in layouts 5, 6, 7 and 8.
			AppendControl(LeftCol, "", "-88:RSN", CondRSNText);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
		} else if (SubDialog == 6) {
			// Here the tag suffix always matches the number in the prefix label, for example
			// "88:FM2" for item 2 and "88:FM7A" for 7A, unlike layout 5.
			String formcode = "88:FM";
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "1/");
			Cond1 = AddCheckbox(LeftCol, formcode + "1");
			AddLabel(LeftCol, "This order is entered:");
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "2/");
			Cond2 = AddCheckbox(LeftCol, formcode + "2");
			AddLabel(LeftCol,
					"A petition has been filed requesting an order under MCL 600.2950a(2).");
			LeftCol.NextLine();

			AddLabel(LeftCol, "3/");
			Cond3 = AddCheckbox(LeftCol, formcode + "3");
			AddLabel(
					LeftCol,
					"The respondent is less than 18 years of age, is unemancipated, and is not the minor child of the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "4/");
			Cond4 = AddCheckbox(LeftCol, formcode + "4");
			AddLabel(
					LeftCol,
					"The petitioner is less than 18 years of age, is unemancipated, and is not the minor child of the minor respondent.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "5/");
			Cond5 = AddCheckbox(LeftCol, formcode + "5");
			AddLabel(LeftCol, "Petitioner requests an ex parte order, which should be entered without notice because irreparable injury, loss, or damage");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     will result from delay required to give notice or notice itself will precipitate adverse action before an order can be issued:");
			LeftCol.NextLine();

			AddLabel(LeftCol, "6/");
			Cond6 = AddCheckbox(LeftCol, formcode + "6");
			AddLabel(LeftCol, "The minor respondent has been subject to an order of disposition or other adjudication");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     based on the sexual assault of the petitioner as follows:");
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "", "-88:MIS2", CondMIS2Text);

			AddLabel(LeftCol, "6a/");
			// The Cond4a-Cond4c fields are reused for items 6a-6c, so after this layout runs they
			// carry tags "88:FM6A" to "88:FM6C".
			Cond4a = AddCheckbox(LeftCol, formcode + "6A");
			AddLabel(LeftCol, "The petitioner has a reasonable apprehension of sexual assault because the minor respondent has sexually assaulted the petitioner");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or threatened the petitioner with sexual assault.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "6b/");
			Cond4b = AddCheckbox(LeftCol, formcode + "6B");
			AddLabel(LeftCol, "The petitioner is a minor and the minor respondent has been subject to an order of disposition or other adjudication based on");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     furnishing obscene material to the petitioner in violation of MCL 750.142 or a substantially similar law from another jurisdiction.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "6c/");
			Cond4c = AddCheckbox(LeftCol, formcode + "6C");
			AddLabel(LeftCol, "The petitioner is a minor and the minor respondent has furnished obscene material to the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "7/");
			// Cond7 is assigned only by this layout. Layout 8 adds it as its SM7 checkbox.
			Cond7 = AddCheckbox(LeftCol, formcode + "7");
			AddLabel(LeftCol, "It is ordered:");
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix,
					" (Respondent) is prohibited from:");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       7A/");
			CondA = AddCheckbox(LeftCol, formcode + "7A");
			AddLabel(LeftCol, "Entering onto property where petitioner lives.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7B/");
			CondB = AddCheckbox(LeftCol, formcode + "7B");
			AddLabel(LeftCol, "Entering onto property at:");
			AppendControl(LeftCol, "", "-ADR:", CondADRText);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7C/");
			CondC = AddCheckbox(LeftCol, formcode + "7C");
			AddLabel(LeftCol, "threatening to sexually assault, kill, or physically injure the petitioner or a named individual.");
			LeftCol.NextLine();
			LeftCol.SkipColumns(3);
			AppendControl(LeftCol, "Name:(L)", "-" + "88:1L", CondNAM1LastName);
			AppendControl(LeftCol, "/(F)", "-" + "88:1F", CondNAM1FirstName);
			AppendControl(LeftCol, "/(M)", "-" + "88:1M", CondNAM1MiddleName);
			AppendControl(LeftCol, "/(S)", "-" + "88:1A", CondNAM1Suffix);
			LeftCol.NextLine();
			

			AddLabel(LeftCol, "       7D/");
			CondD = AddCheckbox(LeftCol, formcode + "7D");
			AddLabel(LeftCol, "purchasing or possessing a firearm.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7E/");
			CondE = AddCheckbox(LeftCol, formcode + "7E");
			AddLabel(LeftCol, "interfering with petitioner's efforts to remove his/her children/personal property from premises solely owned/leased by respondent.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7F/");
			CondF = AddCheckbox(LeftCol, formcode + "7F");
			AddLabel(LeftCol, "interfering with petitioner at his/her place of employment or education or engaging in conduct");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     that impairs his/her employment or educational relationship or environment.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7G/");
			CondG = AddCheckbox(LeftCol, formcode + "7G");
			AddLabel(LeftCol, "following or appearing within sight of the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7H/");
			CondH = AddCheckbox(LeftCol, formcode + "7H");
			AddLabel(LeftCol, "approaching or confronting the petitioner in a public place or on private property.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7I/");
			CondI = AddCheckbox(LeftCol, formcode + "7I");
			AddLabel(LeftCol, "appearing at the workplace or the residence of the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7J/");
			CondJ = AddCheckbox(LeftCol, formcode + "7J");
			AddLabel(LeftCol, "entering onto or remaining on property owned, leased, or occupied by the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7K/");
			CondK = AddCheckbox(LeftCol, formcode + "7K");
			AddLabel(LeftCol, "contacting the petitioner by telephone.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7L/");
			CondL = AddCheckbox(LeftCol, formcode + "7L");
			AddLabel(LeftCol, "sending mail or electronic communications to the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7M/");
			CondM = AddCheckbox(LeftCol, formcode + "7M");
			AddLabel(LeftCol, "placing an object on or delivering an object to property owned, leased, or occupied by the petitioner.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7N/");
			CondN = AddCheckbox(LeftCol, formcode + "7N");
			AddLabel(LeftCol, "posting an electronic message with the intent to cause others to contact the petitioner in a way that would make the petitioner feel");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     terrorized, frightened, intimidated, threatened, harassed, or molested.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       7O/");
			CondO = AddCheckbox(LeftCol, formcode + "7O");
			AddLabel(LeftCol, "Any other specific act or conduct that imposes upon or interferes with the petitioner's personal liberty");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     or that causes a reasonable apprehension of violence or sexual assault, as follows:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:RSN", CondRSNText);
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "13/");
			// Cond12 is not created here. It is the object built by layout 3 with tag "88:DA6K".
			LeftCol.Add(Cond12);
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:MIS1", CondMISText);
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);

		} else if (SubDialog == 7) {
			// Layout 7 creates no checkboxes. Every Cond control it adds is an object last built
			// by layout 3, 4, 5 or 6.
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "SA1/");
			LeftCol.Add(Cond1);
			AddLabel(LeftCol, "This order is entered:");
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "SA2/");
			LeftCol.Add(Cond2);
			AddLabel(LeftCol, "A petition requesting an order to restrain conduct prohibited under MCL 750.411h");

			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "      and 750.411i has been filed under the authority of MCL 600.2950a.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "SA3/");
			LeftCol.Add(Cond3);
			AddLabel(LeftCol, "Petitioner requested an ex parte order which should be entered without notice because irreparable injury, loss, or damage");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     will result from the delay required to give notice or notice itself will precipitate adverse  action before the order can be issued.");

			LeftCol.NextLine();

			AddLabel(LeftCol, "SA4/");
			LeftCol.Add(Cond4);
			AddLabel(LeftCol, "Respondent committed the following acts of willful, unconsented contact:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     (state reasons for issuance):  ");
			// The reasons text uses the same CondRSNText field and "-88:RSN" tag as layouts 5, 6
			// and 8.
			AppendControl(LeftCol, "", "-88:RSN", CondRSNText);
			LeftCol.NextLine();
			// The second NextLine leaves a blank row before the SA5 block.
			LeftCol.NextLine();
			AddLabel(LeftCol, "SA5/");
			LeftCol.Add(Cond5);
			AddLabel(LeftCol, "It is ordered:");
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix);
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "       is prohibited from stalking as defined under:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "       MCL 750.411h and MCL 750.411i which includes but is not limited to:");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       SA5A/");
			// CondA is labeled SA5A here but keeps the tag it was created with, such as "88:DA6A"
			// from layout 3 or "88:FA5A" from layout 5.
			LeftCol.Add(CondA);
			AddLabel(LeftCol, "Following petitioner or appearing within his/her sight.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5B/");
			LeftCol.Add(CondB);
			AddLabel(LeftCol, "Appearing at petitioner\u2019s workplace or residence.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5C/");
			LeftCol.Add(CondC);
			AddLabel(LeftCol, "Approaching or confronting petitioner in a public place or on private property.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5D/");
			LeftCol.Add(CondD);
			AddLabel(LeftCol, "Entering onto or remaining on property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5E/");
			LeftCol.Add(CondE);
			AddLabel(LeftCol, "Sending mail/other communications to petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5F/");
			LeftCol.Add(CondF);
			AddLabel(LeftCol, "Contacting petitioner by telephone.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SA5G/");
			LeftCol.Add(CondG);
			AddLabel(LeftCol, "Placing an object on or delivering an object to property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "       SA5H/");
			LeftCol.Add(CondH);
			AddLabel(LeftCol, "Threatening to kill or physically injure the petitioner:");
			LeftCol.NextLine();


			AddLabel(LeftCol, "       SA5I/");
			LeftCol.Add(CondI);
			AddLabel(LeftCol, "Purchasing or possessing a firearm.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       SA5J/");
			LeftCol.Add(CondJ);
			AddLabel(LeftCol, "Other:");
			// The "Other" text for SA5J is CondMIS2Text under "-88:MIS2".
			AppendControl(LeftCol, "", "-88:MIS2", CondMIS2Text);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       SA5K/");
			LeftCol.Add(CondK);
			AddLabel(LeftCol, "posting a message through the use of any medium of communication, including the Internet");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "or a computer or any electronic medium, pursuant to MCL 750.411s.");
			LeftCol.NextLine();

			LeftCol.NextLine();
		} else if (SubDialog == 8) {
			// Layout 8 follows layout 7 with added minor-age conditions (SM3, SM4) and a final
			// SM13 "Other" row. Like layout 7, it creates no checkboxes.
			AddLeinControlLine(LeftCol, "SYSID #:", "20:",
					SYSIDNum);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "#");
			LeftCol.SkipColumn();
			AddLabel(LeftCol, "ADD  ");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "SM1/");
			LeftCol.Add(Cond1);
			AddLabel(LeftCol, "This order is entered:");
			AppendControl(LeftCol, "", "-" + "88:ORD", Ordered, " a hearing.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "SM2/");
			LeftCol.Add(Cond2);
			AddLabel(LeftCol, "A petition requesting an order to restrain conduct prohibited under MCL 750.311h");

			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "      and 450.311i has been filed under the authority of MCL 600.2950a.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "SM3/");
			LeftCol.Add(Cond3);
			AddLabel(LeftCol, "The respondent is less than 18 years of age, is unemancipated, and is not the minor child of the petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "SM4/");
			LeftCol.Add(Cond4);
			AddLabel(LeftCol, "The petitioner is less than 18 years of age, is unemancipated, and is not the minor child of the respondent.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "SM5/");
			LeftCol.Add(Cond5);
			AddLabel(LeftCol, "Petitioner requested an ex parte order which should be entered without notice because irreparable injury, loss, or damage");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     will result from the delay required to give notice or notice itself will precipitate adverse  action before the order can be issued.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "SM6/");
			LeftCol.Add(Cond6);
			AddLabel(LeftCol, "Respondent committed the following acts of willful, unconsented contact:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "     (state reasons for issuance):");
			AppendControl(LeftCol, "", "-88:RSN", CondRSNText);
			LeftCol.NextLine();
			LeftCol.NextLine();
			AddLabel(LeftCol, "SM7/");
			// Cond7 exists only after layout 6 has built it. No other branch assigns it.
			LeftCol.Add(Cond7);
			AddLabel(LeftCol, "It is ordered:");
			AppendControl(LeftCol, "Name:(L)", "-" + "88:RESL", ProtectedPersonLast);
			AppendControl(LeftCol, "/(F)", "-" + "88:RESF", ProtectedPersonFirst);
			AppendControl(LeftCol, "/(M)", "-" + "88:RESM", ProtectedPersonMiddle);
			AppendControl(LeftCol, "/(S)", "-" + "88:RESA", ProtectedPersonSuffix);
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "       is prohibited from stalking as defined under:");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "       MCL 750.411h and MCL 750.411i which includes but is not limited to:");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(LeftCol, "       SM7A/");
			LeftCol.Add(CondA);
			AddLabel(LeftCol, "Following petitioner or appearing within his/her sight.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7B/");
			LeftCol.Add(CondB);
			AddLabel(LeftCol, "Appearing at petitioner\u2019s workplace or residence.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7C/");
			LeftCol.Add(CondC);
			AddLabel(LeftCol, "Approaching or confronting petitioner in a public place or on private property.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7D/");
			LeftCol.Add(CondD);
			AddLabel(LeftCol, "Entering onto or remaining on property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7E/");
			LeftCol.Add(CondE);
			AddLabel(LeftCol, "Sending mail/other communications to petitioner.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7F/");
			LeftCol.Add(CondF);
			AddLabel(LeftCol, "Contacting petitioner by telephone.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "       SM7G/");
			LeftCol.Add(CondG);
			AddLabel(LeftCol, "Placing an object on or delivering an object to property owned, leased, or occupied by petitioner.");
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);

			AddLabel(LeftCol, "       SM7H/");
			LeftCol.Add(CondH);
			AddLabel(LeftCol, "Threatening to kill or physically injure the petitioner:");
			LeftCol.NextLine();


			AddLabel(LeftCol, "       SM7I/");
			LeftCol.Add(CondI);
			AddLabel(LeftCol, "Purchasing or possessing a firearm.");
			LeftCol.NextLine();

			AddLabel(LeftCol, "       SM7J/");
			LeftCol.Add(CondJ);
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:MIS2", CondMIS2Text);
			LeftCol.NextLine();

			AddLabel(LeftCol, "       SM7K/");
			LeftCol.Add(CondK);
			AddLabel(LeftCol, "posting a message through the use of any medium of communication, including the Internet");
			LeftCol.NextLine();
			LeftCol.SkipColumns(2);
			AddLabel(LeftCol, "or a computer or any electronic medium, pursuant to MCL 750.411s.");
			LeftCol.NextLine();
			
			AddLabel(LeftCol, "SM13/");
			// Cond12 here is the layout-3 checkbox tagged "88:DA6K", paired with CondMISText under
			// "-88:MIS1".
			LeftCol.Add(Cond12);
			AddLabel(LeftCol, "Other:");
			AppendControl(LeftCol, "", "-88:MIS1", CondMISText);
			LeftCol.NextLine();
					} else if (SubDialog == 0) {
			// Layout 0 shows only the protected person name, tagged "81:1". The column opened at
			// the top of the method stays open until the final EndColumn.
			AddLeinName(LeftCol, "Protected Person:", "81:1",
					ProtectedPersonLast, ProtectedPersonFirst,
					ProtectedPersonMiddle, ProtectedPersonSuffix);

		} else if ((SubDialog == 2) || (SubDialog == 11)) {
			// Layouts 2 and 11 identify a record by name, OCA and SYSID. They then list up to
			// three DOBs, licenses and SSNs, five aliases, three misc numbers, nine SMT entries
			// and vehicle data.
			AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
			AddLeinControl(LeftCol, "OCA:", "15:", OCA);
			AppendControl(LeftCol, "SYSID #:", "20:", SYSIDNum);
			LeftCol.NextLine();

			// The three DOB slots differ only in the trailing digit of every tag:
			// "7:1"/"-7:d1"/"-7:y1", then 2, then 3. Each slot has its own picker.
			AddDate(LeftCol, "DOB:", "7:1", DateOfBirthmm, "(mm)",
					"-7:d1", DateOfBirthdd, "(dd)",
					"-7:y1", DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker);
			AddDate(LeftCol, "DOB:", "7:2", DateOfBirthmm2, "(mm)",
					"-7:d2", DateOfBirthdd2, "(dd)",
					"-7:y2", DateOfBirthyyyy2, "(ccyy)", DateOfBirth2Picker);
			AddDate(LeftCol, "DOB:", "7:3", DateOfBirthmm3, "(mm)",
					"-7:d3", DateOfBirthdd3, "(dd)",
					"-7:y3", DateOfBirthyyyy3, "(ccyy)", DateOfBirth3Picker);
			// The three license fields share one label and are tagged "11:1" to "11:3".
			AddLeinControl(LeftCol, "Driver's Lic #:", "11:1",
					DriverLicenseNum);
			AppendControl(LeftCol, "", "11:2", DriverLicenseNum2);
			AppendControl(LeftCol, "", "11:3", DriverLicenseNum3);

			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Social Sec #:", "12:1", SSN);
			AppendControl(LeftCol, "", "12:2", SSN2);
			AppendControl(LeftCol, "", "12:3", SSN3);
			LeftCol.NextLine();
			// Each alias row puts the last name under "19:n" and the other parts under
			// "-19:f/m/sn". The second alias's appended parts are tagged "-19b:" instead.
			AddLeinControl(LeftCol, "Alias:", "19:1", "(L)", ALastName);
			AppendControl(LeftCol, "/(F)", "-19:f1", AFirstName);
			AppendControl(LeftCol, "/(M)", "-19:m1", AMiddleName);
			AppendControl(LeftCol, "/(S)", "-19:s1", ASuffix);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Alias:", "19:2", "(L)", A2LastName);
			AppendControl(LeftCol, "/(F)", "-19b:f2", A2FirstName);
			AppendControl(LeftCol, "/(M)", "-19b:m2", A2MiddleName);
			AppendControl(LeftCol, "/(S)", "-19b:s2", A2Suffix);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Alias:", "19:3", "(L)", A3LastName);
			AppendControl(LeftCol, "/(F)", "-19:f3", A3FirstName);
			AppendControl(LeftCol, "/(M)", "-19:m3", A3MiddleName);
			AppendControl(LeftCol, "/(S)", "-19:s3", A3Suffix);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Alias:", "19:4", "(L)", A4LastName);
			AppendControl(LeftCol, "/(F)", "-19:f4", A4FirstName);
			AppendControl(LeftCol, "/(M)", "-19:m4", A4MiddleName);
			AppendControl(LeftCol, "/(S)", "-19:s4", A4Suffix);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Alias:", "19:5", "(L)", A5LastName);
			AppendControl(LeftCol, "/(F)", "-19:f5", A5FirstName);
			AppendControl(LeftCol, "/(M)", "-19:m5", A5MiddleName);
			AppendControl(LeftCol, "/(S)", "-19:s5", A5Suffix);
			LeftCol.NextLine();
			// Each misc-number row pairs a type control (MNU, MNU2, MNU3) with its text under the
			// same "40:n" digit.
			AddLeinControl(LeftCol, "Misc #:", "40:1", MNU);
			AppendControl(LeftCol, "-", "-40:1", MNUText);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, null, "40:2", MNU2);
			AppendControl(LeftCol, "-", "-40:2", MNUText2);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, null, "40:3", MNU3);
			AppendControl(LeftCol, "-", "-40:3", MNUText3);
			LeftCol.NextLine();
			// The nine SMT controls are split five and four over two rows, tagged "60:1" through
			// "60:9".
			AddLeinControl(LeftCol, "SMT:", "60:1", SMT);
			AppendControl(LeftCol, "", "60:2", SMT2);
			AppendControl(LeftCol, "", "60:3", SMT3);
			AppendControl(LeftCol, "", "60:4", SMT4);
			AppendControl(LeftCol, "", "60:5", SMT5);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "SMT:", "60:6", SMT6);
			AppendControl(LeftCol, "", "60:7", SMT7);
			AppendControl(LeftCol, "", "60:8", SMT8);
			AppendControl(LeftCol, "", "60:9", SMT9);
			LeftCol.NextLine();

			// VEHICLE
			AddLeinControl(LeftCol, "VIN:", "32:", VIN);
			AppendControl(LeftCol, "State:", "10:", VehState);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Year:", "33:", Year);
			AppendControl(LeftCol, "Make:", "-33:", Make);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Manufacturer Name:", "-MAK:",
					Manufacturer);
			AppendControl(LeftCol, "Model:", "-33:", Model);
			AppendControl(LeftCol, "Style:", "34:", Style);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Color:", "35:1", Color);
			AppendControl(LeftCol, "Secondary Color:", "-35:2", Color2);
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			// This label is the only guidance for when Manufacturer Name applies. Nothing in this
			// method checks Make against the listed values.
			AddLabel(LeftCol,
					"If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer Name:");
			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			// one row per license plate
			for (int i = 0; i < 3; i++) {
				AddLeinControl(LeftCol, "License Plate Type:", "28:"
						+ (i + 1), SPlateType[i]);
				AppendControl(LeftCol, "Plate: Date", "31:" + (i + 1),
						SPlateDate[i]);
				AppendControl(LeftCol, "ccyymm   State:", "-31:s"
						+ (i + 1), SVehState[i]);
				AppendControl(LeftCol, "Plate #:", "-31:p" + (i + 1),
						SLicensePlateNum[i]);
				LeftCol.NextLine();
			}
		} else if ((SubDialog == 1) || (SubDialog == 9)) {
			// This closes the column opened at the top of the method before anything was added, so
			// layouts 1 and 9 start from a fresh column.
			EndColumn(LeftCol);
			StartColumn(LeftCol);
			if (SubDialog == 1) {
				// Layout 1 shows its entry type only as fixed label text. No control is created
				// for it.
				AddLabel(LeftCol, "  Entry Type:  14:11");
				LeftCol.NextLine();
				EndColumn(LeftCol);
				StartColumn(LeftCol);
			} else if (SubDialog == 9) {
				// Layout 9 first identifies the existing record by SYSID, original name and OCA.
				// Everything after the "FIELDS TO MODIFY" separator holds the new values.
				AddLeinControlLine(LeftCol, "SYSID #:", "20:",
						SYSIDNum);
				// "1" + ":" + "2" gives "1:2". OCA2 uses "15:2", pairing with the new OCA at
				// "15:1" further down.
				AddLeinName(LeftCol, null, "1" + ":" + "2", OLastName,
						OFirstName, OMiddleName, OSuffix);
				AddLeinControlLine(LeftCol, "OCA:", "15:2",
						OCA2);
				EndColumn(LeftCol);
				StartColumn(LeftCol);
				AddLabel(LeftCol,
						"____________ FIELDS TO MODIFY _____________");
				LeftCol.NextLine();
				EndColumn(LeftCol);
				StartColumn(LeftCol);

			}
			// NON-VEHICLE
			AddLeinName(LeftCol, LastName, FirstName, MiddleName, Suffix);
			AddLeinControl(LeftCol, "Race:", "2:", Race);
			AppendControl(LeftCol, "  Sex:", "-2:", Sex);
			AppendControl(LeftCol, "  Height:", "3:", Height);
			AppendControl(LeftCol, "  Weight:", "4:", Weight);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Hair:", "5:", Hair);
			AppendControl(LeftCol, "  Eyes:", "6:", Eyes);
			AppendControl(LeftCol, "  Ethnicity:", "260:",
					ETN);
			LeftCol.NextLine();
			AddDate(LeftCol, "DOB:", "7:1", DateOfBirthmm, "(mm)",
					"-7:d1", DateOfBirthdd, "(dd)",
					"-7:y1", DateOfBirthyyyy, "(ccyy)", DateOfBirthPicker);
			AddDate(LeftCol, "Expiration Date:", "99:1", DateOfExpiremm,
					"(mm)", "-99:d1", DateOfExpiredd, "(dd)",
					"-99:y1", DateOfExpireyyyy, "(ccyy)",
					DateOfExpirePicker);
			AddLeinControl(LeftCol, "Address:", "8:", Address);
			AppendControl(LeftCol, "City:", "9:", City);
			AppendControl(LeftCol, "  State:", "10:", State);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Zip Code:", "48:", Zip);
			AppendControl(LeftCol, "  Driver's Lic #:", "11:",
					DriverLicenseNum);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Social Sec #:", "12:", SSN);
			AppendControl(LeftCol, "  OCA:", "15:1", OCA);
			LeftCol.NextLine();
			AddDate(LeftCol, "Warrant Date:", "16:1", DateOfWarrantmm, "(mm)",
					"-16:d1", DateOfWarrantdd, "(dd)", "-16:y1",
					DateOfWarrantyyyy, "(ccyy)", DateOfWarrantPicker);
			AddLeinControl(LeftCol, "Charge Code:", "17:", ChargeCode);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "PACC Code:(CIT:)", "220:", PACCCode);
			AppendControl(LeftCol, "Law ORI:", "80:", LawORI);
			AppendControl(LeftCol, "OCG:", "97:", OCG);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Criminal Tracking #:", "200:",
					CriminalTrackNum);
			AppendControl(LeftCol, "   Fingerprint:", "18:", FingerPrint);
			LeftCol.NextLine();
			// Only layout 1 gets the five alias rows. Layout 9 goes straight from fingerprint to
			// pickup radius.
			if (SubDialog == 1) {
				AddLeinName(LeftCol, "Alias:", "19:1", ALastName, AFirstName,
						AMiddleName, ASuffix);
				AddLeinName(LeftCol, "Alias:", "19:2", A2LastName, A2FirstName,
						A2MiddleName, A2Suffix);
				AddLeinName(LeftCol, "Alias:", "19:3", A3LastName, A3FirstName,
						A3MiddleName, A3Suffix);
				AddLeinName(LeftCol, "Alias:", "19:4", A4LastName, A4FirstName,
						A4MiddleName, A4Suffix);
				AddLeinName(LeftCol, "Alias:", "19:5", A5LastName, A5FirstName,
						A5MiddleName, A5Suffix);
			}

			AddLeinControl(LeftCol, "Pickup Radius:", "22:", PickupRadius);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "FBI/UCN #:", "39:", FBINum);
			// Layouts 1 and 9 have a single misc number tagged "40:", not the numbered "40:1" used
			// by layouts 2 and 11.
			AppendControl(LeftCol, "Misc #:", "40:", MNU);
			AppendControl(LeftCol, "-", "-40:", MNUText);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "State ID #:", "50:",
					StateIDNum);
			AppendControl(LeftCol, "Prison #:", "51:", PRN);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Court ORI:", "53:", CourtORI);
			AppendControl(LeftCol, "   Court Case #:", "54:",
					CourtCaseNum);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Place of Birth:", "58:", POB);
			AppendControl(LeftCol, "Citizenship:", "247:", CIZ);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Skin Tone:", "59:", SkinTone);
			// A single SMT control is used here, tagged "60:" with no index.
			AppendControl(LeftCol, "SMT:", "60:", SMT);
			AppendControl(LeftCol, "Broadcast:", "42:", Broadcast);
			AppendControl(LeftCol, "Caution:", "44:", Caution);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "Remarks:", "41:",
					Remarks);
			EndColumn(LeftCol);

			// AddLine separates the subject section from the protected-person section that
			// follows.
			LeftCol.AddLine();
			StartColumn(LeftCol);

			AddLeinName(LeftCol, "Protected Person:", "81:1",
					ProtectedPersonLast, ProtectedPersonFirst,
					ProtectedPersonMiddle, ProtectedPersonSuffix);
			// The protected person's DOB uses the 297 tags. It is passed DateOfBirthPicker, the
			// same picker used by the subject DOB above.
			AddDate(LeftCol, "     DOB:", "297:1", PPDateOfBirthmm,
					"(mm)", "-297:d1", PPDateOfBirthdd, "(dd)",
					"-297:y1", PPDateOfBirthyyyy, "(ccyy)",
					DateOfBirthPicker);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "     Race:", "298:", PPR);
			AppendControl(LeftCol, "     Sex:", "299:", PPS);
			LeftCol.NextLine();
			AddLeinControlLine(LeftCol, "     Social Sec #:", "300:", PSN);

			EndColumn(LeftCol);
			// A second separator sets off the Brady flag, service status and service date block.
			LeftCol.AddLine();
			StartColumn(LeftCol);

			AddLeinControlLine(LeftCol, "Brady Flag:", "70:",
					PPF);
			AddLeinControlLine(LeftCol, "Service Status:", "273:",
					ServiceStatus);
			// The service date follows the same three-field pattern as the other dates, under tags
			// "274:1", "-274:d1" and "-274:y1".
			AddDate(LeftCol, "Service Date:", "274:1",
					DateOfServicemm, "(mm)", "-274:d1",
					DateOfServicedd, "(dd)", "-274:y1",
					DateOfServiceyyyy, "(ccyy)", DateOfServicePicker);

			LeftCol.NextLine();

			LeftCol.NextLine(10);

			// VEHICLE
			AddLeinControl(LeftCol, "License Plate Type:", "28:",
					PlateType);
			// Layouts 1 and 9 take one plate only, with its date, state and number under the "31:"
			// tags ending in 1.
			AppendControl(LeftCol, "License Plate:", "31:1",
					PlateDate);
			AppendControl(LeftCol, "ccyymm     State:", "-31:s1", VehState);
			AppendControl(LeftCol, "Plate #:", "-31:p1",
					LicensePlateNum);
			LeftCol.NextLine();
			// "32" + ":" gives the same "32:" tag that layouts 2 and 11 use for VIN.
			AddLeinControl(LeftCol, "VIN:", "32" + ":", VIN);
			AppendControl(LeftCol, "Year:", "33:1", Year);
			AppendControl(LeftCol, "  Make:", "-33:e1", Make);
			LeftCol.NextLine();
			// In this layout the Make, Manufacturer and Model parts carry distinct "-33:e1",
			// "-33:r1" and "-33:l1" tags. Layouts 2 and 11 reuse "-33:" for both Make and Model
			// and "-MAK:" for Manufacturer Name.
			AddLeinControl(LeftCol, "Manufacturer:", "-33:r1", Manufacturer);
			AppendControl(LeftCol, "  Model:", "-33:l1",
					Model);
			AppendControl(LeftCol, "Style:", "34:", Style);
			LeftCol.NextLine();
			AddLeinControl(LeftCol, "Color:", "35:1", Color);
			AppendControl(LeftCol, "Secondary Color:", "-35:2", Color2);
			LeftCol.NextLine();

			EndColumn(LeftCol);
			StartColumn(LeftCol);
			AddLabel(
					LeftCol,
					"If MAKE= AERO,ATV,COEQ,CYCL,FARM,SNOW,SPEC,TRLR or TRUK enter Manufacturer:");

			LeftCol.NextLine();
			EndColumn(LeftCol);
			StartColumn(LeftCol);
		}
		// This closes the one column every branch leaves open. A branch that ends after its own
		// EndColumn would unbalance the pair.
		EndColumn(LeftCol);

		// REQUIRED is indexed by SubDialog like SDHeader and StandardFields, so it needs an entry
		// for each layout 0 through 11. It runs after the branch chain, so it applies to whatever
		// controls this layout just created.
		SetRequiredFields(REQUIRED[SubDialog]);

	}

}
