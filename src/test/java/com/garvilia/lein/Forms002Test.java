/*
 * Sends LEIN forms through ProgramDriver and checks the logged messages. FormSendsItsMessage
 * covers one row of Forms per run, while the named tests cover forms with extra steps. These
 * include forms with several sections, required-field rules that depend on other fields, filling
 * from a message, and extra controls. Send is the shared path: it starts the driver, notes the log
 * size, opens the form, optionally checks its class, fills the field=value pairs, presses Transmit
 * and returns the new log lines' fifth tab column joined by newlines. AssertRefused wraps Send,
 * expecting an empty result and the alert in the trace added since it began.
 */
package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.util.SCCOMBO;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;

import java.awt.Checkbox;
import java.awt.Component;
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
	/**
	 * Rows with several expected lines, such as LNMULTIUSE, come from one Transmit logging several
	 * messages; the LNSEXOFF row opens LNSEXOFFQ with no fields, so its message carries only
	 * values filled without input.
	 */
	static Stream<Arguments> Forms()
	{
		// "\\r" in these texts is the two characters backslash and r, as logged, between the
		// labelled lines of each report.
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
			Arguments.of("LNWARRNT", 3, "LNWARRNT", "LastName=DOE|FirstName=JOHN|Race=W|Sex=M|DateOfBirthmm=01|DateOfBirthdd=02|DateOfBirthyyyy=1980|EntryType=1|OCA=24-5005|DateOfWarrantmm=03|DateOfWarrantdd=04|DateOfWarrantyyyy=2024|ChargeCode=1399|EXL=1|CourtORI=MI330015J",
				"EW MI1234567.1:DOE/JOHN.2:W M.7:19800102.14:1.15:24-5005.16:20240304.17:1399.22:1.24:1.53:MI330015J.55:JSMITH."));
	}

	@ParameterizedTest(name = "{0} {1}")
	@MethodSource("Forms")
	public void FormSendsItsMessage(String menuClass, int subDlg, String formClass, String fields, String expected) throws Exception
	{
		// Passing the form class makes Send check which form opened before anything is filled.
		assertEquals(expected, Send(menuClass, subDlg, formClass, fields));
	}

	/** A traffic stop sends a query for each section filled in; the required fields of the others, and of a section filled only through its other fields, don't apply. */
	@Test
	public void TrafficStopSendsTheSectionsFilledIn() throws Exception
	{
		// Only the plate is filled, so only the plate query goes out, one message for the one
		// section.
		assertEquals("Q.MI1234567.13:ABC123.55:JSMITH.56:DET JONES/STATE POLICE.", Send("LNTRAFF", 0, "LNTRAFF", "PlateNumber=ABC123"));
		List<String> lines = ProgramDriver.Logged();
		// Column four of the last log line holds the title, built from the plate here and from
		// "last, first" for the name query below.
		assertEquals("ABC123: Traffic Stop", lines.get(lines.size() - 1).split("\t")[3]);
		// The licence and its state alone send the licence query, with the state in 10: and again
		// as the prefix of 11:.
		assertEquals("Q.MI1234567.10:OH.11:OH/D123456789012.55:JSMITH.56:DET JONES/STATE POLICE.", Send("LNTRAFF", 0, "LNTRAFF", "OperatorsLicense=D123456789012|StateOLN=OH"));
		// The name query prefixes the licence with the OLN section's state.
		assertEquals("Q.MI1234567.1:DOE/JOHN.2:W M.7:19800102.11:OH/D123456789012.55:JSMITH.56:DET JONES/STATE POLICE.77:1.", Send("LNTRAFF", 0, "LNTRAFF", "LastName=DOE|FirstName=JOHN|Race=W|Sex=M|DateOfBirthmm=01"
			+ "|DateOfBirthdd=02|DateOfBirthccyy=1980|OperatorsLicense=D123456789012|StateOLN=OH"));
		lines = ProgramDriver.Logged();
		// The log is fetched again so that its last line is the name query's.
		assertEquals("DOE, JOHN: Traffic Stop", lines.get(lines.size() - 1).split("\t")[3]);
		// SID # and Misc # are queries of their own: the name and licence sections' required fields don't apply.
		assertEquals("Q.MI1234567.50:2345678K.55:JSMITH.56:DET JONES/STATE POLICE.77:50.", Send("LNTRAFF", 0, "LNTRAFF", "SIDNumber=2345678K"));
		assertEquals("Q.MI1234567.40:AR-123456789.55:JSMITH.56:DET JONES/STATE POLICE.", Send("LNTRAFF", 0, "LNTRAFF", "MNU=AR|MNUText=123456789"));
		// With race left out, the name section is incomplete, and as the only section touched it
		// is refused with its own field alert.
		AssertRefused("LNTRAFF", 0, "LastName=DOE|FirstName=JOHN|Sex=M|DateOfBirthmm=01|DateOfBirthdd=02|DateOfBirthccyy=1980", "Required field is empty: Race (2:)");
		// With nothing filled, no section qualifies, and a form-level alert is raised instead of a
		// field alert.
		AssertRefused("LNTRAFF", 0, "", "Please complete the required fields in at least one of the sections.");
	}

	/** Query Vehicle sends the one section filled in: plate, VIN or reference number, with the SOS of every type. */
	@Test
	public void QueryVehicleSendsTheSectionFilledIn() throws Exception
	{
		// The plate query joins the plate date, a state and the plate into one field,
		// 31:202412/MI/ABC123, and puts the plate type in 28:.
		assertEquals("Q.MI1234567.47:R.31:202412/MI/ABC123.28:PC.55:JSMITH.56:DET JONES/STATE POLICE.", Send("LNVEHICL", 1, "LNVEHICL", "Sos=R|PlateNumber=ABC123|PlateDate=202412|PlateType=PC"));
		// The VIN query still carries an empty 10: field.
		assertEquals("Q.MI1234567.47:R.32:1FTFW1E50NFA00001.10:.55:JSMITH.56:DET JONES/STATE POLICE.", Send("LNVEHICL", 1, "LNVEHICL", "Sos=R|VIN=1FTFW1E50NFA00001"));
		assertEquals("Q.MI1234567.47:R.30:R12345.55:JSMITH.56:DET JONES/STATE POLICE.", Send("LNVEHICL", 1, "LNVEHICL", "Sos=R|ReferenceNumber=R12345"));
		// SOS alone does not make a section, so the plate field is reported missing.
		AssertRefused("LNVEHICL", 1, "Sos=R", "Required field is empty: Plate # (13:)");
		// A VIN without SOS is refused on SOS, which each of the three query kinds sends.
		AssertRefused("LNVEHICL", 1, "VIN=1FTFW1E50NFA00001", "Required field is empty: SOS (47:)");
	}

	/** Fills the form, presses Transmit: nothing is sent, and the alert names the fault. */
	static void AssertRefused(String menuClass, int subDlg, String fields, String alert) throws Exception
	{
		// The trace length is taken before Send, so only this attempt's alerts are searched; the
		// new trace text doubles as the failure message.
		int traced = ProgramDriver.Trace().length();
		// Null skips the class check; an empty result means no line was logged.
		assertEquals("", Send(menuClass, subDlg, null, fields));
		assertTrue(ProgramDriver.Trace().substring(traced).contains("ALERT: " + alert), ProgramDriver.Trace().substring(traced));
	}

	/** Sex Offender Registration offers its four queries and eight registration forms; each opens, and the registrations send theirs. */
	@Test
	public void SexOffenderRegistrationFormsOpenAndSend() throws Exception
	{
		// The menu's item labels, read through TalonPointFormsTest's helpers, must number twelve:
		// the four queries first, then the eight registrations from index 4.
		String[] titles = TalonPointFormsTest.ItemLabels(TalonPointFormsTest.Menu("Sex Offender Registration"));
		assertEquals(12, titles.length);
		assertEquals("Enter Sex Offender", titles[4]);
		assertEquals("Remove Address Change", titles[11]);
		// Each label index is opened as a sub-dialog number and must show its window.
		for (int i = 0; i < titles.length; i++)
		{
			WINMGR form = ProgramDriver.Open("LNSEXOFF", i);
			assertTrue(form.GetWin().isShowing(), titles[i]);
			ProgramDriver.OnEDT(() -> form.CloseWindow());
		}
		// A complete Enter Sex Offender entry: without Weight it is refused; with it, the message
		// lists its fields in the form's own order, not the order they were set.
		String enter = "NameLast=DOE|NameFirst=JOHN|Race=W|Sex=M|DOBmm=01|DOBdd=02|DOByyyy=1980|Height=510|Weight=180|Hair=BRO|Eyes=BLU"
			+ "|Address=100 MAIN ST|City=LANSING|State=MI|ZipCode=48933|CountyOfResidence=33|DateOfWarrantmm=03|DateOfWarrantdd=04"
			+ "|DateOfWarrantyyyy=2024|Duration=L|Juvenile=N|PACCCode=750.520B|Fee=Y";
		AssertRefused("LNSEXOFF", 4, enter.replace("|Weight=180", ""), "Required field is empty: Weight (4:)");
		assertEquals("ESOR MI1234567.1:DOE/JOHN.2:W M.7:19800102.3:510.4:180.5:BRO.6:BLU.8:100 MAIN ST.9:LANSING.10:MI.48:48933.14:13.16:20240304"
			+ ".72:L.75:33.220:750.520B.82:N.78:Y.55:JSMITH.56:DET JONES/STATE POLICE.", Send("LNSEXOFF", 4, "LNSEXOFF", enter));
		// Indexes 10 and 7 are other registration forms, sending CSOR and SESUP from subsets of
		// the same person fields.
		assertEquals("CSOR MI1234567.1:DOE/JOHN.2:W M.7:19800102.20:1234567.26:YES.55:JSMITH.56:DET JONES/STATE POLICE.",
			Send("LNSEXOFF", 10, "LNSEXOFF", "NameLast=DOE|NameFirst=JOHN|Race=W|Sex=M|DOBmm=01|DOBdd=02|DOByyyy=1980|SYSIDNum=1234567"));
		assertEquals("SESUP MI1234567.1:DOE/JOHN.20:1234567.55:JSMITH.56:DET JONES/STATE POLICE.150:MSU.152:Y.153:N.",
			Send("LNSEXOFF", 7, "LNSEXOFF", "NameLast=DOE|NameFirst=JOHN|SYSIDNum=1234567|CampusName=MSU|CampusSStatus=Y|CampusEStatus=N"));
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
			// With nothing filled, the name is the field reported missing.
			ProgramDriver.Press(form, "Transmit");
			assertEquals(before, ProgramDriver.Logged().size());
			// endsWith ties the alert to the very last trace line.
			assertTrue(ProgramDriver.Trace().endsWith("ALERT: Required field is empty: Name (1:)\n"), ProgramDriver.Trace());
			// Once the SYSID is set, the send goes out with no name at all.
			ProgramDriver.Set(form, "SYSIDNum", "1234567");
			ProgramDriver.Press(form, "Transmit");
			// LastSent starts with the fields "Y" and "-" ahead of the message.
			assertEquals("Y\t-\tCPPO MI1234567.20:1234567.26:YES.55:JSMITH.", ProgramDriver.LastSent());
		}
		finally
		{
			ProgramDriver.OnEDT(() -> { if (form.GetWin().isShowing()) form.CloseWindow(); });
		}
	}

	/** A PPO conditions form filled from a message ticks the item the message names, and sends it under the same tag. */
	@Test
	public void PpoConditionsFilledFromAMessageSendTheirItems() throws Exception
	{
		// codes and subDlgs run in parallel: DM opens sub-dialog 4, FA 5, SA 7 and SM 8.
		String[] codes = {"DM", "FA", "SA", "SM"};
		int[] subDlgs = {4, 5, 7, 8};
		for (int i = 0; i < codes.length; i++)
		{
			String code = codes[i];
			WINMGR form = ProgramDriver.Open("LNPPO", subDlgs[i]);
			try
			{
				// Field 88: holds the code plus an item number, e.g. "DM2/" on the first pass; the
				// form must tick Cond2 from it and leave Cond3 clear.
				ProgramDriver.OnEDT(() -> ((COMLEIN) form).ExtractFieldsToForm("ECPPO MI1234567.20:1234567.88:" + code + "2/.55:JSMITH."));
				assertTrue(((Checkbox) ProgramDriver.Get(form, "Cond2")).getState(), code);
				assertFalse(((Checkbox) ProgramDriver.Get(form, "Cond3")).getState(), code);
				ProgramDriver.Press(form, "Transmit");
				// The same 88: value comes back on Transmit, so filling from a message and sending
				// round-trip.
				assertEquals("Y\t-\tECPPO MI1234567.20:1234567.88:" + code + "2/.55:JSMITH.", ProgramDriver.LastSent());
			}
			finally
			{
				ProgramDriver.OnEDT(() -> { if (form.GetWin().isShowing()) form.CloseWindow(); });
			}
		}
	}

	/** Enter PPO shows a date picker by each date of birth; Enter PPO Supplemental offers the states for the VIN. */
	@Test
	public void PpoEntriesOfferTheirPickersAndStates() throws Exception
	{
		ProgramDriver.Start();
		// The option is switched on only while Enter PPO opens and off again before the supplement
		// opens.
		LEINMBSETTINGS options = ProgramDriver.Helper.GetUserOptions();
		options.SetBool(options.ShowDatePicker, true);
		WINMGR enter = ProgramDriver.Open("LNPPO", 1);
		options.SetBool(options.ShowDatePicker, false);
		WINMGR supplemental = ProgramDriver.Open("LNPPO", 2);
		try
		{
			// A picker is looked up beside each month field; the subject's and the protected
			// person's must be distinct components.
			Component subject = Picker((Component) ProgramDriver.Get(enter, "DateOfBirthmm"));
			Component protectedPerson = Picker((Component) ProgramDriver.Get(enter, "PPDateOfBirthmm"));
			assertNotNull(subject);
			assertNotNull(protectedPerson);
			assertNotSame(subject, protectedPerson);
			// The single VehState combo and the first SVehState combo must offer the same,
			// non-zero number of states.
			int states = ((SCCOMBO) ProgramDriver.Get(supplemental, "VehState")).getItemCount();
			assertTrue(states > 0);
			assertEquals(((SCCOMBO[]) ProgramDriver.Get(supplemental, "SVehState"))[0].getItemCount(), states);
		}
		finally
		{
			// Both forms are closed on the event thread even when an assert fails.
			ProgramDriver.OnEDT(() -> enter.CloseWindow());
			ProgramDriver.OnEDT(() -> supplemental.CloseWindow());
		}
	}

	// The date picker placed beside this date field, null when there is none.
	private static Component Picker(Component field)
	{
		// Only the field's direct parent is searched, and the first JDatePickerImpl there is
		// returned.
		for (Component comp : field.getParent().getComponents())
			if (comp instanceof JDatePickerImpl)
				return comp;
		return null;
	}

	/** Opens the form, fills it, presses Transmit; the messages it logged, one a line. */
	static String Send(String menuClass, int subDlg, String formClass, String fields) throws Exception
	{
		// Start runs on each Send, and the log size is read after it, so only this form's lines
		// are returned.
		ProgramDriver.Start();
		int before = ProgramDriver.Logged().size();
		WINMGR form = ProgramDriver.Open(menuClass, subDlg);
		try
		{
			if (formClass != null)
				assertEquals(formClass, form.getClass().getSimpleName());
			// Pairs with no '=' past index 0 are skipped, so an empty field string fills nothing.
			for (String field : fields.split("\\|"))
			{
				int eq = field.indexOf('=');
				if (eq > 0)
					ProgramDriver.Set(form, field.substring(0, eq), field.substring(eq + 1));
			}
			ProgramDriver.Press(form, "Transmit");
			List<String> lines = ProgramDriver.Logged();
			// An empty list joins to "", which AssertRefused reads as nothing sent.
			return lines.subList(before, lines.size()).stream()
				.map(line -> line.split("\t", 5)[4]).collect(Collectors.joining("\n"));
		}
		finally
		{
			// The form is closed only if still showing, since a Transmit may have closed it.
			ProgramDriver.OnEDT(() -> { if (form.GetWin().isShowing()) form.CloseWindow(); });
		}
	}
}
