package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.util.WINMGR;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * One form a class of the 002_lein LEIN forms: opened as its menu item opens it, filled, Transmit
 * pressed, the logged message compared. Parts split on char 154 are logged one a line.
 */
public class Forms002Test
{
	static Stream<Arguments> Forms()
	{
		return Stream.of(
			// menu class, sub-dialog, form class that opens, "field=value|...", logged messages
			Arguments.of("LNACC", 3, "LNACC", "IncidentDatemm=09|IncidentDatedd=12|IncidentDateyy=2024|IncidentTime=0730|Location=M-43 AT OKEMOS RD|County=INGHAM|NumInjured=3|NumDead=0|SchoolSys=OKEMOS PUBLIC|IncidentSynopsis=BUS STRUCK BY CAR|Y1=N|InvestigatingDept=MSP|Auth=SGT SMITH",
				"A MI1234567 ELOP.\\r    -- SCHOOL BUS FATAL/INJURY ACCIDENT REPORT --\\r-------------------------------------------------\\rDATE:09/12/2024\\rTIME:0730\\rLOCATION INFORMATION--\\r  LOCATION:M-43 AT OKEMOS RD\\r  SECTION NUMBER:\\r  TOWNSHIP NAME:\\r  COUNTY NAME:INGHAM\\r  CITY NAME:\\rGENERAL INFORMATION--\\r  NUMBER OF INJURED:3\\r  NUMBER OF DEATHS:0\\r  SCHOOL SYSTEM NAME:OKEMOS PUBLIC\\r  INCIDENT SYNOPSIS:BUS STRUCK BY CAR\\r\\rUD-10 INFORMATION--\\r  DRINKING INVOLVED:N\\r  SEAT BELT USAGE:\\r  INVESTIGATING DEPT:MSP\\r-------------------------------------------------\\rAUTH:SGT SMITH\\r"),
			Arguments.of("LNADMMES", 0, "LNADMMES", "DestinationORI=MI3300100|MessageText=ROAD CLOSED AT M-43|Time=0930",
				"A MI1234567 MI3300100.\\rTXT:\\r\\rROAD CLOSED AT M-43.\\r\\r\\rAUTH:DET JONES.AGENCY:STATE POLICE.\\rOPR:JSMITH.TIME:0930.END MSG"),
			Arguments.of("LNBOAT", 0, "LNBOAT", "DocNumber=MC1234AB|HullSerialNumber=BAY12345C404",
				"NCIC.QB.MI1234567.REG/MC1234AB.BHN/BAY12345C404.OPR/JSMITH.FOR/DET JONES/STATE POLICE."),
			Arguments.of("LNBREATH", 3, "LNBREATH", "DOABEGMM=01|DOABEGDD=01|DOABEGCCYY=2024|DOAENDMM=03|DOAENDDD=31|DOAENDCCYY=2024|InstNumber=DMT1234",
				"BREATHTOT MI1234567.101:DMT1234.108:20240101.109:20240331."),
			Arguments.of("LNMSPRSN", 2, "LNMSPRSN", "NameLast=DOE|NameFirst=JANE|Race=W|Sex=F|DOBmm=05|DOBdd=06|DOByy=2010|Height=411|Weight=080|Hair=BRO|Eyes=BLU|OCA=24-2002|DateOfWarrantmm=03|DateOfWarrantdd=01|DateOfWarrantyyyy=2024",
				"EMD MI1234567.1:DOE/JANE.2:W F.3:411.4:080.5:BRO.6:BLU.7:20100506.14:9.15:24-2002.16:20240301.17:0029.22:1.55:JSMITH."),
			Arguments.of("LNMULTIUSE", 0, "LNMULTIUSE", "LastName=DOE|FirstName=JOHN|Race=W|Sex=M|DateOfBirthmm=01|DateOfBirthdd=02|DateOfBirthccyy=1980|SysIDNo=1234567|PlateNumber=ABC123",
				"Q.MI1234567.47:35.1:DOE/JOHN.2:W M.7:19800102.55:JSMITH.56:DET JONES/STATE POLICE.77:1.\n"
				+ "Q.MI1234567.20:1234567.55:JSMITH.56:DET JONES/STATE POLICE.\n"
				+ "Q.MI1234567.47:53.13:ABC123.55:JSMITH.56:DET JONES/STATE POLICE."),
			Arguments.of("LNORDERS", 0, "LNORDERS", "LastName=DOE|FirstName=JOHN|Race=W|Sex=M|DateOfBirthmm=01|DateOfBirthdd=02|DateOfBirthyyyy=1980|Address=100 MAIN ST|City=LANSING|State=MI|Zip=48933|Hair=BRO|Eyes=BLU|OCA=24-3003|DateOfExpiremm=03|DateOfExpiredd=04|DateOfExpireyyyy=2024|ChargeCode=5099|CourtORI=MI330015J|POB=MI",
				"EO MI1234567.55:JSMITH.14:12.22:0.15:24-3003.16:20240304.17:5099.53:MI330015J.1:DOE/JOHN.2:W M.7:19800102.5:BRO.6:BLU.8:100 MAIN ST.9:LANSING.10:MI.48:48933.58:MI."),
			Arguments.of("LNPPO", 1, "LNPPO", "LastName=DOE|FirstName=JOHN|Race=W|Sex=M|DateOfBirthmm=01|DateOfBirthdd=02|DateOfBirthyyyy=1980|DateOfExpiremm=12|DateOfExpiredd=31|DateOfExpireyyyy=2025|OCA=24-4004|DateOfWarrantmm=03|DateOfWarrantdd=04|DateOfWarrantyyyy=2024|ChargeCode=5016|CourtORI=MI330015J|PPF=N",
				"EPPO MI1234567.1:DOE/JOHN.2:W M.7:19800102.14:11.15:24-4004.16:20240304.99:20251231.17:5016.22:1.53:MI330015J.55:JSMITH.70:N."),
			Arguments.of("LNPROBATION", 0, "LNPROBATION", "PBNNumber=PB998877",
				"QPBN MI1234567.55:JSMITH.56:DET JONES/STATE POLICE.87:PB998877."),
			Arguments.of("LNSEXOFF", 1, "LNSEXOFFQ", "",
				"PSOR.MI1234567.55:JSMITH.56:DET JONES/STATE POLICE."),
			Arguments.of("LNTAC", 0, "LNTAC", "LastName=SMITH|FirstName=JOHN",
				"CER.MI1234567.INQ.1:SMITH/JOHN."),
			Arguments.of("LNVEHICL", 1, "LNVEHICL", "Sos=R|PlateNumber=ABC123|PlateDate=202412|PlateType=PC|VIN=1FTFW1E50NFA00001",
				"Q.MI1234567.47:R.32:1FTFW1E50NFA00001.10:.55:JSMITH.56:DET JONES/STATE POLICE."),
			Arguments.of("LNWARRNT", 3, "LNWARRNT", "LastName=DOE|FirstName=JOHN|Race=W|Sex=M|DateOfBirthmm=01|DateOfBirthdd=02|DateOfBirthyyyy=1980|EntryType=1|OCA=24-5005|DateOfWarrantmm=03|DateOfWarrantdd=04|DateOfWarrantyyyy=2024|ChargeCode=1399|EXL=1|CourtORI=MI330015J",
				"EW MI1234567.1:DOE/JOHN.2:W M.7:19800102.14:1.15:24-5005.16:20240304.17:1399.22:1.24:1.53:MI330015J.55:JSMITH."));
	}

	@ParameterizedTest(name = "{0} {1}")
	@MethodSource("Forms")
	public void FormSendsItsMessage(String menuClass, int subDlg, String formClass, String fields, String expected) throws Exception
	{
		assertEquals(expected, Send(menuClass, subDlg, formClass, fields));
	}

	/** A traffic stop sends one query a section (plate, person with licence, VIN), each described by its own key. */
	@Test
	public void TrafficStopSendsAQueryASection() throws Exception
	{
		ProgramDriver.Start();
		int before = ProgramDriver.Logged().size();
		assertEquals("Q.MI1234567.13:ABC123.55:JSMITH.56:DET JONES/STATE POLICE.\n"
			+ "Q.MI1234567.1:DOE/JOHN.2:W M.7:19800102.11:D123456789012.55:JSMITH.56:DET JONES/STATE POLICE.77:1.\n"
			+ "Q.MI1234567.47:53.32:1FTFW1E50NFA00001.55:JSMITH.56:DET JONES/STATE POLICE.",
			Send("LNTRAFF", 0, "LNTRAFF", "PlateNumber=ABC123|LastName=DOE|FirstName=JOHN|Race=W|Sex=M|DateOfBirthmm=01"
				+ "|DateOfBirthdd=02|DateOfBirthccyy=1980|OperatorsLicense=D123456789012|VIN=1FTFW1E50NFA00001"));
		List<String> lines = ProgramDriver.Logged();
		assertEquals("ABC123: Traffic Stop", lines.get(before).split("\t")[3]);
		assertEquals("1FTFW1E50NFA00001: Traffic Stop", lines.get(before + 2).split("\t")[3]);
		// A licence of another state goes out with that state, as 10: and as the licence prefix.
		assertEquals("Q.MI1234567.1:DOE/JOHN.2:W M.7:19800102.10:OH.11:OH/D123456789012.55:JSMITH.56:DET JONES/STATE POLICE.77:1.",
			Send("LNTRAFF", 0, "LNTRAFF", "PlateNumber=ABC123|LastName=DOE|FirstName=JOHN|Race=W|Sex=M|DateOfBirthmm=01"
				+ "|DateOfBirthdd=02|DateOfBirthccyy=1980|State=OH|OperatorsLicense=D123456789012|VIN=1FTFW1E50NFA00001").split("\n")[1]);
	}

	/** Cancel PPO needs the person unless the SYSID is given: then the SYSID alone will do. */
	@Test
	public void CancelPPONeedsThePersonOrTheSysid() throws Exception
	{
		ProgramDriver.Start();
		int before = ProgramDriver.Logged().size();
		WINMGR form = ProgramDriver.Open("LNPPO", 10);
		try
		{
			ProgramDriver.Press(form, "Transmit");
			assertEquals(before, ProgramDriver.Logged().size());
			assertTrue(ProgramDriver.Trace().endsWith("ALERT: Required field is empty: Name (1:)\n"), ProgramDriver.Trace());
			ProgramDriver.Set(form, "SYSIDNum", "1234567");
			ProgramDriver.Press(form, "Transmit");
			assertEquals("Y\t-\tCPPO MI1234567.20:1234567.26:YES.55:JSMITH.", ProgramDriver.LastSent());
		}
		finally
		{
			ProgramDriver.OnEDT(() -> { if (form.GetWin().isShowing()) form.CloseWindow(); });
		}
	}

	/** Opens the form, fills it, presses Transmit; the messages it logged, one a line. */
	static String Send(String menuClass, int subDlg, String formClass, String fields) throws Exception
	{
		ProgramDriver.Start();
		int before = ProgramDriver.Logged().size();
		WINMGR form = ProgramDriver.Open(menuClass, subDlg);
		try
		{
			assertEquals(formClass, form.getClass().getSimpleName());
			for (String field : fields.split("\\|"))
			{
				int eq = field.indexOf('=');
				if (eq > 0)
					ProgramDriver.Set(form, field.substring(0, eq), field.substring(eq + 1));
			}
			ProgramDriver.Press(form, "Transmit");
			List<String> lines = ProgramDriver.Logged();
			return lines.subList(before, lines.size()).stream()
				.map(line -> line.split("\t", 5)[4]).collect(Collectors.joining("\n"));
		}
		finally
		{
			ProgramDriver.OnEDT(() -> { if (form.GetWin().isShowing()) form.CloseWindow(); });
		}
	}
}
