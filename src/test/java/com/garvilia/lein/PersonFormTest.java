package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.util.WINMGR;

import org.junit.jupiter.api.Test;

public class PersonFormTest
{
	@Test
	public void QueryPersonSendsItsMessage() throws Exception
	{
		WINMGR form = ProgramDriver.Open("LNPERSON", 0);
		ProgramDriver.Set(form, "LastName", "DOE");
		ProgramDriver.Set(form, "FirstName", "JOHN");
		ProgramDriver.Set(form, "Race", "W");
		ProgramDriver.Set(form, "Sex", "M");
		ProgramDriver.Set(form, "DateOfBirthmm", "01");
		ProgramDriver.Set(form, "DateOfBirthdd", "02");
		ProgramDriver.Set(form, "DateOfBirthccyy", "1980");
		ProgramDriver.Press(form, "Transmit");
		assertEquals("Y\t-\tQ.MI1234567.1:DOE/JOHN.2:W M.7:19800102.10:MI.55:JSMITH.56:DET JONES/STATE POLICE.77:1.",
			ProgramDriver.LastSent());
	}
}
