/*
 * Checks COMLEIN in two ways. FieldOutputRules calls its formatting methods directly on loose
 * controls made by the form's own factories. The other tests open real forms through
 * ProgramDriver, press Transmit and read back the log, the trace and the colours of labels and
 * fields. Each test opens its form with OpenForm and closes it with Close, and UI work is wrapped
 * in ProgramDriver.OnEDT so that controls are built and read on the event thread. The log and
 * trace sizes are noted before each Transmit so that only what that press adds is compared.
 */
package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.util.LNCOMBO;
import com.garvilia.util.WINMGR;

import java.awt.Component;
import java.awt.Container;
import java.awt.TextField;

import org.junit.jupiter.api.Test;

/** COMLEIN's field-output rules (on a form instance) and required-field rules (through Transmit). */
public class COMLEINTest
{
	@Test
	public void FieldOutputRules() throws Exception
	{
		// LNFREE only hosts the factory and formatting calls here; none of its own fields are
		// filled.
		COMLEIN form = OpenForm("LNFREE", 0);
		// Control creation and every formatting call run in one event-thread block, since these
		// AWT controls are made and read there.
		ProgramDriver.OnEDT(() ->
		{
			// The padded operator value checks trimming: GetVal gives the key, the trimmed text
			// and a closing period.
			TextField opr = Text(form, "  JSMITH "), empty = Text(form, ""), doe = Text(form, "DOE"), john = Text(form, "JOHN"), jr = Text(form, "JR");
			LNCOMBO race = Combo(form, "W - WHITE", "B - BLACK");

			assertEquals("55:JSMITH.", form.GetVal("55:", opr));
			// An empty value drops the whole field, key included, so nothing of "55:" reaches the
			// message.
			assertEquals("", form.GetVal("55:", empty));
			// GetValReq keeps a required field even when it is empty: its second argument stands
			// in for the key and the period still follows, giving "NIC/.".
			assertEquals("NIC/.", form.GetValReq("NIC:", "NIC/", empty));
			// A combo sends the code before " - "
			assertEquals("2:W.", form.GetVal("2:", race));
			// A blank separator is not doubled over an empty part
			assertEquals("1:DOE/JOHN JR.", form.GetVal4("1:", doe, "/", john, empty, jr));
			// Date parts in argument order, month and day padded
			assertEquals("7:19800302.", form.GetDATE("7:", Text(form, "1980"), "", Text(form, "3"), Text(form, "02")));
			// Only the run of trailing periods is removed; the periods separating the parts stay.
			assertEquals("NCIC.CA.MI1234567.NIC/A1", form.RemovePeriodsForNCIC(new StringBuffer("NCIC.CA.MI1234567.NIC/A1...")).toString());
		});
		// Close checks isShowing before closing the window.
		Close(form);
	}

	@Test
	public void MissingRequiredFieldStopsTransmit() throws Exception
	{
		// Every field but the date of birth is filled, so the DOB is the one required field left
		// for Transmit to reject.
		COMLEIN form = OpenForm("LNJAIL", 0);
		for (String[] f : new String[][] {{"LastName", "DOE"}, {"FirstName", "JOHN"}, {"Race", "W"}, {"Sex", "M"}})
			ProgramDriver.Set(form, f[0], f[1]);
		// Sizes taken before Transmit let the asserts look only at what this press adds.
		int logged = ProgramDriver.Logged().size();
		int trace = ProgramDriver.Trace().length();
		ProgramDriver.Press(form, "Transmit");

		Component dob = (Component) ProgramDriver.Get(form, "DateOfBirthmm");
		// An unchanged log size shows the message was refused rather than sent.
		assertEquals(logged, ProgramDriver.Logged().size());
		assertTrue(ProgramDriver.Trace().substring(trace).contains("ALERT: Required field is empty: DOB (7:)"));
		// The empty required control is painted with the form's SelBGColor, read from the form by
		// name; after a good Transmit it is back to FieldBGColor.
		assertEquals(ProgramDriver.Get(form, "SelBGColor"), dob.getBackground());

		ProgramDriver.Set(form, "DateOfBirthmm", "01");
		ProgramDriver.Set(form, "DateOfBirthdd", "02");
		ProgramDriver.Set(form, "DateOfBirthyyyy", "1980");
		ProgramDriver.Press(form, "Transmit");
		assertEquals(ProgramDriver.Get(form, "FieldBGColor"), dob.getBackground());
		// LastSent is tab-separated with the message in the third column; race and sex go out as
		// one field "2:W M.", and the date parts in year, month, day order.
		assertEquals("ELR.MI1234567.1:DOE/JOHN.2:W M.7:19800102.55:JSMITH.", ProgramDriver.LastSent().split("\t")[2]);
		Close(form);
	}

	@Test
	public void FirstNameKeyBothSpellingsOptionsAndDisabledControls() throws Exception
	{
		// Query Person requires "-1:1f", the key "-1:f1" of the first-name control.
		COMLEIN person = OpenForm("LNPERSON", 0);
		// Every required person field but the first name is set, so Transmit must be refused for
		// the first name.
		for (String[] f : new String[][] {{"LastName", "DOE"}, {"Race", "W"}, {"Sex", "M"}, {"DateOfBirthmm", "01"}, {"DateOfBirthdd", "02"}, {"DateOfBirthccyy", "1980"}})
			ProgramDriver.Set(person, f[0], f[1]);
		int trace = ProgramDriver.Trace().length();
		int logged = ProgramDriver.Logged().size();
		ProgramDriver.Press(person, "Transmit");
		assertEquals(logged, ProgramDriver.Logged().size());
		// The trace names the control by "-1:f1" while the required list spells it "-1:1f", so
		// both spellings have to reach the same control.
		assertTrue(ProgramDriver.Trace().substring(trace).contains("(-1:f1)"));
		Close(person);

		COMLEIN form = OpenForm("LNJAIL", 0);
		Component race = (Component) ProgramDriver.Get(form, "Race");
		ProgramDriver.OnEDT(() ->
		{
			// The required list is replaced at run time and ends in a comma; race is disabled
			// right after, and the send below succeeds without it.
			form.SetRequiredFields("1:1,-1:1f,2:1,");
			form.SetRequiredFieldsOptions("41:1,1:1");
			race.setEnabled(false);
		});
		// Labels of required keys take RequiredColor, and labels of alternative keys take
		// RequiredAltColor; both colours are read from the form by name.
		assertEquals(ProgramDriver.Get(form, "RequiredColor"), Label(form, "1:1").getForeground());
		assertEquals(ProgramDriver.Get(form, "RequiredAltColor"), Label(form, "41:1").getForeground());
		// A disabled control is not required; the alternative set is not enforced
		ProgramDriver.Set(form, "LastName", "DOE");
		ProgramDriver.Set(form, "FirstName", "JOHN");
		// Only the names are set, and the message still goes out, so neither the disabled race nor
		// the alternative 41:1 is enforced.
		ProgramDriver.Press(form, "Transmit");
		// logged still holds the count from before the LNPERSON attempt, which sent nothing, so
		// exactly one line has been added since.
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
		// The isShowing check lets Close be called on a form whose window is already gone.
		ProgramDriver.OnEDT(() -> { if (form.GetWin().isShowing()) form.CloseWindow(); });
	}

	static TextField Text(COMLEIN form, String value)
	{
		// The form's own factory builds the control and the value is then set on it; callers run
		// this on the event thread.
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
		// Selecting index 0 makes the first item the combo's value, which GetVal cuts to the code
		// before " - ".
		combo.select(0);
		return combo;
	}

	/** The form's label for a required key ("1:1"). */
	static LEINLABEL Label(COMLEIN form, String key) throws Exception
	{
		// The search runs on the event thread and yields null when no label carries the key.
		return ProgramDriver.OnEDT(() -> FindLabel(form.GetWin(), key));
	}

	private static LEINLABEL FindLabel(Container cont, String key)
	{
		for (Component comp : cont.getComponents())
		{
			// The search is depth-first in component order, so the first matching label wins;
			// nested containers are searched as they are reached.
			if (comp instanceof LEINLABEL && key.equals(((LEINLABEL) comp).getFldNum()))
				return (LEINLABEL) comp;
			if (comp instanceof Container)
			{
				LEINLABEL label = FindLabel((Container) comp, key);
				if (label != null)
					return label;
			}
		}
		// Null tells the caller that no label carries the key.
		return null;
	}
}
