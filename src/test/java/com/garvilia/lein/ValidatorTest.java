package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * LEINMessageValidator's rules: the ORI of the message keys to check must be a Michigan ORI of the
 * user's ORIsAllowed or AgenciesAllowed, and the operator must be the signed-on one.
 */
public class ValidatorTest
{
	private static LEINMBSETTINGS Options;
	private static Hashtable Keys = new Hashtable();

	@BeforeAll
	public static void Setup() throws Exception
	{
		ProgramDriver.Start();
		// The user's settings as the bridge keeps them; changed here only, never saved.
		Options = new LEINMBSETTINGS(ProgramDriver.Helper.GetMB(), "", ProgramDriver.MC());
		Options.SetParameter("RestrictORILists", "true");
		Options.SetParameter("OName", "JSMITH");
		Options.SetParameter("ORIsAllowed", "MI1234567,MI7654321");
		Options.SetParameter("AgenciesAllowed", "MI3300203");
		// As FORMHELPER keeps the keys of mke.txt: each key maps to itself.
		Keys.put("Q", "Q");
		Keys.put("NCIC.QW", "NCIC.QW");
	}

	/** Null when the message may be sent, else the reason given. */
	private static String Refusal(String msg, boolean singleUser, boolean leinTransport, Hashtable keys) throws Exception
	{
		StringBuffer err = new StringBuffer();
		boolean valid = LEINMessageValidator.IsMessageValid(msg, Options, singleUser, leinTransport, keys, err, ProgramDriver.MC());
		return valid ? null : err.toString();
	}

	private static String Refusal(String msg) throws Exception
	{
		return Refusal(msg, false, true, Keys);
	}

	@Test
	public void OriOfCheckedKeysMustBeAllowed() throws Exception
	{
		assertNull(Refusal("Q.MI1234567.1:DOE/JOHN."));
		assertNull(Refusal("Q.MI3300203.1:DOE/JOHN."));
		assertTrue(Refusal("Q.MI9999999.1:DOE/JOHN.").contains("Sending ORI used (MI9999999) is not allowed."));
		assertTrue(Refusal("Q MI9999999 1:DOE/JOHN.").contains("(MI9999999) is not allowed"));
		assertTrue(Refusal("NCIC.QW.MI9999999.NAM/DOE, JOHN").contains("(MI9999999) is not allowed"));
		// Not a nine-character Michigan ORI.
		assertTrue(Refusal("Q.MI12345.1:DOE/JOHN.").contains("'MI12345' does not match expected ORI format."));
		assertTrue(Refusal("Q.OH1234567.1:DOE/JOHN.").contains("does not match expected ORI format"));
		// An ORI with nothing after it is checked too; keys not in the list are not.
		assertTrue(Refusal("Q.MI9999999").contains("(MI9999999) is not allowed"));
		assertNull(Refusal("QW.MI9999999.NAM/DOE, JOHN."));
	}

	@Test
	public void OriIsNotCheckedWhenNotRestricted() throws Exception
	{
		String msg = "Q.MI9999999.1:DOE/JOHN.";
		assertNull(Refusal(msg, true, true, Keys));
		assertNull(Refusal(msg, false, false, Keys));
		// An empty key list checks nothing; no key list at all checks every key.
		assertNull(Refusal(msg, false, true, new Hashtable()));
		assertNotNull(Refusal("QW.MI9999999.NAM/DOE, JOHN.", false, true, null));
		Options.SetParameter("RestrictORILists", "false");
		try
		{
			assertNull(Refusal(msg));
			// The operator is checked all the same.
			assertTrue(Refusal(msg + "55:BJONES.").contains("Operator:BJONES"));
		}
		finally
		{
			Options.SetParameter("RestrictORILists", "true");
		}
	}

	@Test
	public void OperatorMustBeTheSignedOnOne() throws Exception
	{
		assertEquals("Operator:BJONES does not match operator currently signed on:JSMITH",
			Refusal("Q.MI1234567.1:DOE/JOHN.55:BJONES.56:DET JONES."));
		assertNull(Refusal("Q.MI1234567.1:DOE/JOHN.55;jsmith.56:DET JONES."));
		assertTrue(Refusal("NCIC.QW.MI1234567.NAM/DOE, JOHN.OPR/BJONES").contains("Operator:BJONES"));
		assertNull(Refusal("NCIC.QW.MI1234567.NAM/DOE, JOHN.OPR/JSMITH"));
		// Breath messages carry the operator of the instrument.
		assertNull(Refusal("BREATH.MI1234567.55:BJONES."));
	}
}
