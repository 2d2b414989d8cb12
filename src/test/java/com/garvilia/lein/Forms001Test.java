/*
 * Drives one LEIN form per row of Forms. Each row gives the menu class and sub-dialog index that
 * ProgramDriver.Open takes, the form class expected to open, the fields to fill and the expected
 * message text. FormSendsItsMessage starts the driver, notes the log size and opens the form, then
 * fills the fields through Set and presses Transmit. It then joins the fifth tab-separated column
 * of every new log line with newlines and compares the result. Set extends ProgramDriver.Set to
 * single controls of array fields, written as name[index].
 */
package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.util.WINMGR;

import java.lang.reflect.Array;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * One form a class of the 001_garvilia LEIN forms, and sub-forms with rules of their own: opened
 * as its menu item opens it, filled, Transmit pressed, the logged message compared. Parts split on
 * char 154 are logged one a line.
 */
public class Forms001Test
{
	/**
	 * A row may expect several lines joined by "\n" when one Transmit logs more than one message,
	 * as the LNPERSON row with two names does, and a row may open a class other than its menu
	 * class, as LNVEHICL 2 opens LNPARTS.
	 */
	static Stream<Arguments> Forms()
	{
		// In the expected texts "\\r" is a backslash followed by r, so the log must hold those two
		// characters, not a carriage return.
		return Stream.of(
			// menu class, sub-dialog, form class that opens, "field=value|...", logged messages
			Arguments.of("LNARTICL", 4, "LNARTICL", "Type=CAMERA|SerialNumber=SN4471|BrandName=CANON|Model=EOS5|DateOfTheftmm=3|DateOfTheftdd=15|DateOfTheftyyyy=2024|OCA=24-1001|MIS=TAKEN FROM CAR",
				"NCIC.EA.MI1234567.CAMERA.SN4471.CANON.EOS5..20240315.24-1001...TAKEN FROM CAR.OPR/JSMITH."),
			Arguments.of("LNARTICL", 1, "LNARTICL", "MAType[1]=CAMERA|MSerialNum[1]=SN4471|MAArticleIsHomelandSecurity[1]=true",
				"NCIC.QA.MI1234567.TYP/ZAMERA.SER/SN4471.OPR/JSMITH.FOR/DET JONES/STATE POLICE."),
			Arguments.of("LNCANADIAN", 3, "LNCANADIAN", "SerialNumber=G778812|Make=COL|Type1=P|Type2=R|CNTYP=HA|CNRSN=C|CNPPS=Y",
				"NCIC.QG.MI1234567.SER/G778812.MAK/COL.TYP/PR.CNTYP/HA.CNRSN/C.CNPPS/Y.OPR/JSMITH.FOR/DET JONES/STATE POLICE."),
			Arguments.of("LNCONCEALED", 0, "LNCONCEALED", "LastName=DOE|FirstName=JOHN|Suffix=JR|Race=W|Sex=M|DateOfBirthmm=01|DateOfBirthdd=02|DateOfBirthccyy=1980|CPLAttest=true",
				"QCCW MI1234567.55:JSMITH.1:DOE/JOHN JR.2:W M.7:19800102.263:Y.56:DET JONES/STATE POLICE."),
			Arguments.of("LNCRIMHS", 0, "LNCRIMHS", "LastName=DOE|FirstName=JOHN|Race=W|Sex=M|DateOfBirthmm=01|DateOfBirthdd=02|DateOfBirthyyyy=1980|ComplaintNum=24-1001|Code=C|Remarks=CCH CHECK",
				"QH.MI1234567.1:DOE/JOHN.2:W M.7:19800102.15:24-1001.52:C.41:CCH CHECK.55:JSMITH.56:DET JONES/STATE POLICE."),
			Arguments.of("LNDENIED", 1, "LNDENIED", "LastName=DOE|FirstName=JOHN|MiddleName=Q|RAC=W|SEX=M|DOBmm=01|DOBdd=02|DOByyyy=1980|PCA=B|ARI=A1234567",
				"NCIC.EDP.MI1234567.NAM/DOE,JOHN Q.SEX/M.RAC/W.DOB/19800102.PCA/B.ARI/A1234567.OPR/JSMITH."),
			Arguments.of("LNFREE", 0, "LNFREE", "TABlankForm=q.mi1234567.1:doe/john.",
				"Q.MI1234567.1:DOE/JOHN."),
			Arguments.of("LNGUNS", 5, "LNGUNS", "SerialNumber=G778812|Make=COL|Model=M1911|Caliber=45|Type1=P|Type2=S|Datemm=02|Datedd=28|Dateyycc=2024|OCA=24-1001|MIS=FROM SAFE",
				"NCIC.EG.MI1234567.G778812.COL.M1911.45.PS.20240228.24-1001...FROM SAFE.OPR/JSMITH."),
			Arguments.of("LNJAIL", 1, "LNJAIL", "LastName=DOE|FirstName=JOHN|DateOfBirthmm=01|DateOfBirthdd=02|DateOfBirthyyyy=1980|SysIDNo=1234567",
				"XLR.MI1234567.1:DOE/JOHN.7:19800102.20:1234567.55:JSMITH."),
			Arguments.of("LNJUDICIAL", 2, "LNJUDICIAL", "TCN=9988776655|OCA=24-1001",
				"CJUD.MI1234567.244:9988776655.15:24-1001."),
			Arguments.of("LNLOCATE", 2, "LNLOCATE", "LastName=DOE|FirstName=JOHN|Race=W|Sex=M|DateOfBirthmm=01|DateOfBirthdd=02|DateOfBirthyyyy=1980|SysIDNo=1234567|DateOfLocatemm=03|DateOfLocatedd=04|DateOfLocateyyyy=2024|Remarks=IN CUSTODY",
				"LW MI1234567.1:DOE/JOHN.2:W M.7:19800102.20:1234567.55:JSMITH.89:20240304.41:IN CUSTODY."),
			Arguments.of("LNLOCATE", 7, "LNLOCATE", "SerialNumber=G778812|OCA=24-1001|DateOfLocatemm=03|DateOfLocatedd=04|DateOfLocateyyyy=2024",
				"NCIC.LLG.MI1234567.SER/G778812.OCA/24-1001.20240304........OPR/JSMITH"),
			Arguments.of("LNORILK", 4, "LNORILK", "NIC=W123456789",
				"NCIC.ZE.MI1234567.NIC/W123456789.OPR/JSMITH.FOR/DET JONES/STATE POLICE."),
			Arguments.of("LNPAPERP", 0, "LNPAPERP", "VIN=1FTFW1E50NFA00001|PlateNum=T123456|VehYear=2022|Make=FORD|Model=F150|IssueDatemm=03|IssueDatedd=01|IssueDateyyyy=2024",
				"PPE MI1234567.32:1FTFW1E50NFA00001.13:T123456.16:20240301.33:2022/FORD/F150.55:JSMITH.56:DET JONES/STATE POLICE."),
			Arguments.of("LNVEHICL", 2, "LNPARTS", "SerialNumber=P99881",
				"Q MI1234567.32:P99881.55:JSMITH.56:DET JONES/STATE POLICE."),
			Arguments.of("LNBOAT", 8, "LNPARTS", "OCA=24-1001|BoatCategory=O|BoatBrand=LUN|SerialNumber=OB5521",
				"NCIC.EBP1.MI1234567.OCA/24-1001.OB5521.LUN.O...."),
			Arguments.of("LNPERSON", 1, "LNPERSON", "MLastName[0]=DOE|MFirstName[0]=JOHN|MLastName[1]=ROE|MFirstName[1]=JANE|MRace[1]=W|MSex[1]=F",
				"Q MI1234567.1:DOE/JOHN.55:JSMITH.56:DET JONES/STATE POLICE.77:1.\nQ MI1234567.1:ROE/JANE.2:W F.55:JSMITH.56:DET JONES/STATE POLICE.77:1."),
			Arguments.of("LNPROSECUTOR", 2, "LNPROSECUTOR", "SID=1234567A|CTN=9988776655|CGO=24CR1001",
				"CPCHG MI1234567.50:1234567A.200:9988776655.212:24CR1001."),
			Arguments.of("LNSEC", 4, "LNSEC", "NCICEntryNum=S123456789|OCA=24-1001|Denomination=100",
				"NCIC.MS.MI1234567.NIC/S123456789.OCA/24-1001.DEN/100."),
			Arguments.of("LNSEC", 6, "LNSEC", "NCICEntryNum=S123456789|OCA=24-1001|DateOfRecoverymm=03|DateOfRecoverydd=04|DateOfRecoveryyyyy=2024",
				"NCIC.CS.MI1234567.NIC/S123456789.OCA/24-1001.20240304........."),
			Arguments.of("LNSEXOFFQ", 3, "LNSEXOFFQ", "DateBeginmm=01|DateBegindd=15|DateBeginyyyy=2024|Zip=48933",
				"VSOR MI1234567.90:20240115.48:48933.55:JSMITH.56:DET JONES/STATE POLICE."),
			Arguments.of("LNUNIDP", 1, "LNUNIDP", "ApparentAge=35|Race=W|Sex=M|Height=510|Weight=180|Hair=BRO|Eyes=BLU",
				"NCIC.QU.MI1234567.AGE/35.SEX/M.RAC/W.HGT/510.WGT/180.EYE/BLU.HAI/BRO.OPR/JSMITH.FOR/DET JONES/STATE POLICE"),
			Arguments.of("LNUNIDP", 12, "LNDENT", "NCICEntryNumber=U123456789|OCA=24-1001",
				"NCIC.XD.MI1234567.NIC/U123456789.OCA/24-1001."),
			Arguments.of("LNVGTOF", 2, "LNVGTOF", "GNG=EAST SIDE KINGS|SGP=LANSING|POC=DET JONES",
				"NCIC.EGG.MI1234567.EAST SIDE KINGS.LANSING.DET JONES."),
			Arguments.of("LNVGTOF", 6, "LNVGTOF", "GNG=EAST SIDE KINGS|SGP=LANSING|GNG2=EAST SIDE KINGS II|SGP2=DETROIT",
				"NCIC.MGG.MI1234567.GNG/EAST SIDE KINGS.SGP/LANSING.GNG/EAST SIDE KINGS II.SGP/DETROIT."),
			Arguments.of("LNWINQ", 7, "LNWINQ", "ORIS=MI1234567|LIEUTENANTS=1|SERGEANTS=2|TROOPERS=9|TOTAL=12",
				"A MI1234567.\\r           (DIST HQ OF HOME POST AND ELOP)\\r\\rAFTER POSTS HAVE REPORTED THEIR MOBILIZED SQUADS, THEY SHALL CONTACT\\r"
				+ "THE REMAINING POST PERSONNEL TO DETERMINE THEIR AVAILABILITY AND\\rADVISE OPERATIONS AND THEIR RESPECTIVE DISTRICT HEADQUARTERS.\\r\\r"
				+ "            LIEUTENANT(S):1.\\r            SERGEANT(S):2.\\r            TROOPER(S):9.\\r            TOTAL:12.\\r\\rAUTH: DET JONES/STATE POLICE."),
			Arguments.of("NCIENFORM", 0, "NCIENFORM", "LastName=DOE|FirstName=JOHN|Race=W|Sex=M|DateOfBirthmm=01|DateOfBirthdd=02|DateOfBirthccyy=1980|SSN=123456789",
				"CPQ.MI1234567.MI.1:DOE/JOHN.2:W M.7:19800102.12:123456789."));
	}

	/**
	 * The name pattern labels each run with the menu class and sub-dialog, so rows sharing a class
	 * stay distinguishable.
	 */
	@ParameterizedTest(name = "{0} {1}")
	@MethodSource("Forms")
	public void FormSendsItsMessage(String menuClass, int subDlg, String formClass, String fields, String expected) throws Exception
	{
		// Start runs on every row; the log size is read after it, so lines from earlier rows are
		// left out.
		ProgramDriver.Start();
		int before = ProgramDriver.Logged().size();
		WINMGR form = ProgramDriver.Open(menuClass, subDlg);
		try
		{
			// The simple class name shows which form the menu entry actually opened.
			assertEquals(formClass, form.getClass().getSimpleName());
			// Every pair must hold an '=', because indexOf would return -1 otherwise; the value is
			// everything after the first '=', so a value may contain '=' itself.
			for (String field : fields.split("\\|"))
			{
				int eq = field.indexOf('=');
				Set(form, field.substring(0, eq), field.substring(eq + 1));
			}
			ProgramDriver.Press(form, "Transmit");
			// The split limit of 5 keeps any tabs inside the message in the fifth column, e.g.
			// "a\tb\tc\td\tQ.X\tY" yields "Q.X\tY".
			List<String> lines = ProgramDriver.Logged();
			assertEquals(expected, lines.subList(before, lines.size()).stream()
				.map(line -> line.split("\t", 5)[4]).collect(Collectors.joining("\n")));
		}
		finally
		{
			// The window is closed only when it is still showing, since a Transmit may leave it
			// already closed.
			ProgramDriver.OnEDT(() -> { if (form.GetWin().isShowing()) form.CloseWindow(); });
		}
	}

	/** ProgramDriver.Set, also for one control of an array field: "MLastName[1]". */
	static void Set(Object form, String name, String value) throws Exception
	{
		// Plain names go straight to ProgramDriver.Set; for "MLastName[1]" the bracket is at 9,
		// giving the field MLastName and the index 1 parsed from between the brackets.
		int bracket = name.indexOf('[');
		if (bracket < 0)
		{
			ProgramDriver.Set(form, name, value);
			return;
		}
		// The field is read as a Java array and indexed reflectively, so arrays of any control
		// type work.
		Object array = ProgramDriver.Get(form, name.substring(0, bracket));
		// The closing bracket is assumed to be the last character, since the index text ends at
		// length minus one.
		Object ctl = Array.get(array, Integer.parseInt(name.substring(bracket + 1, name.length() - 1)));
		ProgramDriver.OnEDT(() ->
		{
			// Checkboxes take the value as a boolean ("true"), AWT text components take it as
			// text, and any other control gets setText by name through ProgramDriver.Call.
			if (ctl instanceof java.awt.Checkbox)
				((java.awt.Checkbox) ctl).setState(Boolean.parseBoolean(value));
			else if (ctl instanceof java.awt.TextComponent)
				((java.awt.TextComponent) ctl).setText(value);
			else
				ProgramDriver.Call(ctl, "setText", value);
		});
	}
}
