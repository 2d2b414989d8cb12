package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.util.CHOICE;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.WINMGR;

import java.awt.Component;
import java.awt.Container;
import java.awt.TextField;

import org.junit.jupiter.api.Test;

/** COMLEIN's field-output rules (on a form instance) and required-field rules (through Transmit). */
public class COMLEINTest
{
	@Test
	public void FieldValuesAndTerminators() throws Exception
	{
		COMLEIN form = OpenForm("LNFREE", 0);
		ProgramDriver.OnEDT(() ->
		{
			TextField opr = Text(form, "  JSMITH "), empty = Text(form, ""), make = Text(form, "CHEVROLET");
			LNCOMBO race = Combo(form, "W - WHITE", "B - BLACK");
			CHOICE type = new CHOICE();
			type.add("QH - Query Michigan CCH");
			type.add("QH - Query Out of State (III)");
			type.select(1);
			SCCHECKBOX box = form.CreateCheckbox(true, "43");

			assertEquals("55:JSMITH.", form.GetVal("55:", opr));
			assertEquals("", form.GetVal("55:", empty));
			assertEquals("55:JSMITH", form.GetVal("55:", opr, ""));
			assertEquals("OPR/JSMITH.", form.GetVal("OPR:", "OPR/", opr));
			assertEquals("VMA/CHEV.", form.GetVal("VMA:", "VMA/", make, 4));
			assertEquals("2:W.", form.GetVal("2:", race));
			assertEquals("QH", form.GetVal("", type, ""));
			assertEquals("QH - Query Out", form.GetVal("", "", type, 14, "", false));
			assertEquals("NIC/.", form.GetValReq("NIC:", "NIC/", empty));
			assertEquals("43:YES.", form.GetVal("-43:", "43:YES", box, "."));
			box.setState(false);
			assertEquals("", form.GetVal("-43:", "43:YES", box, "."));
		});
		Close(form);
	}

	@Test
	public void MultiPartValues() throws Exception
	{
		COMLEIN form = OpenForm("LNFREE", 0);
		ProgramDriver.OnEDT(() ->
		{
			TextField doe = Text(form, "DOE"), john = Text(form, "JOHN"), q = Text(form, "Q"), jr = Text(form, "JR"), empty = Text(form, "");
			LNCOMBO race = Combo(form, "W - WHITE"), sex = Combo(form, "M - MALE");

			assertEquals("2:W M.", form.GetVal2("2:", race, " ", sex));
			assertEquals("2:W.", form.GetVal2("2:", race, " ", empty));
			assertEquals("", form.GetVal2("56:", empty, "/", empty));
			assertEquals("56:.", form.GetVal2Req("56:", empty, "/", empty));
			assertEquals("1:DOE/JOHN Q JR.", form.GetVal4("1:", doe, "/", john, q, jr));
			// A blank separator is not doubled over an empty part
			assertEquals("1:DOE/JOHN JR.", form.GetVal4("1:", doe, "/", john, empty, jr));
			// Empty leading parts keep their place: plate year / state / number
			assertEquals("31:/W/JR.", form.GetVal3("31:", empty, "/", race, jr));
			assertEquals("33:2022/CHEV/F150.", form.GetVal4("33:", Text(form, "2022"), "/", Text(form, "CHEVROLET"), 4, "", empty, "/", Text(form, "F150")));
		});
		Close(form);
	}

	@Test
	public void DatesCheckboxesAndNCICPeriods() throws Exception
	{
		COMLEIN form = OpenForm("LNFREE", 0);
		ProgramDriver.OnEDT(() ->
		{
			TextField yyyy = Text(form, "1980"), mm = Text(form, "3"), dd = Text(form, "02"), empty = Text(form, "");
			SCCHECKBOX box = form.CreateCheckbox(true, "Attest");

			assertEquals("7:19800302.", form.GetDATE("7:", yyyy, "", mm, dd));
			assertEquals("DOB/1980.", form.GetDATE("DOB:", "DOB/", yyyy, "", empty, empty));
			assertEquals("", form.GetDATE("7:", empty, "", empty, empty));
			assertEquals(".", form.GetDATEReq("DCL:", "", empty, "", empty, empty));
			assertEquals("263:Y.", form.GetCheckbox("263:", box, "Y."));
			box.setState(false);
			assertEquals("", form.GetCheckbox("263:", box, "Y."));
			assertEquals("NCIC.CA.MI1234567.NIC/A1.20240101",
				form.RemovePeriodsForNCIC(new StringBuffer("NCIC.CA.MI1234567.NIC/A1.20240101.....")).toString());
		});
		Close(form);
	}

	@Test
	public void MissingRequiredFieldStopsTransmit() throws Exception
	{
		COMLEIN form = OpenForm("LNJAIL", 0);
		for (String[] f : new String[][] {{"LastName", "DOE"}, {"FirstName", "JOHN"}, {"Race", "W"}, {"Sex", "M"}})
			ProgramDriver.Set(form, f[0], f[1]);
		int logged = ProgramDriver.Logged().size();
		int trace = ProgramDriver.Trace().length();
		ProgramDriver.Press(form, "Transmit");

		Component dob = (Component) ProgramDriver.Get(form, "DateOfBirthmm");
		assertEquals(logged, ProgramDriver.Logged().size());
		assertTrue(ProgramDriver.Trace().substring(trace).contains("ALERT: Required field is empty: DOB (7:)"));
		assertEquals(ProgramDriver.Get(form, "SelBGColor"), dob.getBackground());

		ProgramDriver.Set(form, "DateOfBirthmm", "01");
		ProgramDriver.Set(form, "DateOfBirthdd", "02");
		ProgramDriver.Set(form, "DateOfBirthyyyy", "1980");
		ProgramDriver.Press(form, "Transmit");
		assertEquals(ProgramDriver.Get(form, "FieldBGColor"), dob.getBackground());
		assertEquals("ELR.MI1234567.1:DOE/JOHN.2:W M.7:19800102.55:JSMITH.", ProgramDriver.LastSent().split("\t")[2]);
		Close(form);
	}

	@Test
	public void RequiredListsAreTolerantAndOptionsShown() throws Exception
	{
		COMLEIN form = OpenForm("LNJAIL", 0);
		Component race = (Component) ProgramDriver.Get(form, "Race");
		ProgramDriver.OnEDT(() ->
		{
			// "1:" is occurrence 1; case, blanks, empty entries and keys without a control don't matter
			form.SetRequiredFields(" 1: ,, -1:F1 ,2:1,XYZ:1,");
			form.SetRequiredFieldsOptions("41:1,1:1");
			race.setEnabled(false);
		});
		assertEquals(ProgramDriver.Get(form, "RequiredColor"), Label(form, "1:1").getForeground());
		assertEquals(ProgramDriver.Get(form, "RequiredAltColor"), Label(form, "41:1").getForeground());
		assertEquals(ProgramDriver.Get(form, "MainFGColor"), Label(form, "-2:1").getForeground());

		int trace = ProgramDriver.Trace().length();
		ProgramDriver.Set(form, "LastName", "DOE");
		ProgramDriver.Press(form, "Transmit");
		assertTrue(ProgramDriver.Trace().substring(trace).contains("(-1:f1)"));

		// A disabled control is not required; the alternative set is not enforced
		int logged = ProgramDriver.Logged().size();
		ProgramDriver.Set(form, "FirstName", "JOHN");
		ProgramDriver.Press(form, "Transmit");
		assertEquals(logged + 1, ProgramDriver.Logged().size());
		assertEquals("ELR.MI1234567.1:DOE/JOHN.55:JSMITH.", ProgramDriver.LastSent().split("\t")[2]);
		Close(form);
	}

	// Helpers

	static COMLEIN OpenForm(String cls, int sub) throws Exception
	{
		return (COMLEIN) ProgramDriver.Open(cls, sub);
	}

	static void Close(WINMGR form) throws Exception
	{
		ProgramDriver.OnEDT(() -> { if (form.GetWin().isShowing()) form.CloseWindow(); });
	}

	static TextField Text(COMLEIN form, String value)
	{
		TextField text = form.CreateLeinText(10, 20);
		text.setText(value);
		return text;
	}

	/** A combo with these items, the first selected. */
	static LNCOMBO Combo(COMLEIN form, String... items)
	{
		LNCOMBO combo = form.CreateLeinCombo(10, 20);
		for (String item : items)
			combo.Add(item);
		combo.select(0);
		return combo;
	}

	/** The form's label for a required key ("1:1"). */
	static LEINLABEL Label(COMLEIN form, String key) throws Exception
	{
		return ProgramDriver.OnEDT(() -> FindLabel(form.GetWin(), key));
	}

	private static LEINLABEL FindLabel(Container cont, String key)
	{
		for (Component comp : cont.getComponents())
		{
			if (comp instanceof LEINLABEL && key.equals(((LEINLABEL) comp).getFldNum()))
				return (LEINLABEL) comp;
			if (comp instanceof Container)
			{
				LEINLABEL label = FindLabel((Container) comp, key);
				if (label != null)
					return label;
			}
		}
		return null;
	}
}
