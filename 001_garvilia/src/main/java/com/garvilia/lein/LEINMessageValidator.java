/*
 * Checks whether an outgoing message of the form MKE.ORI.TXT may be sent, using static methods and
 * no shared state. IsMessageValid skips ORI checks when ORI lists are not restricted, when the
 * single-user interface is in use or when another transport is active. Otherwise, for message keys
 * that ShouldCheckMessageKey selects, it requires a nine-character ORI starting with "MI" and
 * passes it to ValidORI. Unless the message starts with BREATH, ValidOperator then compares any
 * operator field with the signed-on operator name. Failures are reported through MC and appended
 * to errMsg when errMsg is not null.
 */
package com.garvilia.lein;

import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.util.MCONTROL;
import com.garvilia.util.STRUTIL;

import java.util.Hashtable;

public class LEINMessageValidator
	{
	public static boolean IsMessageValid(String rawMsg, LEINMBSETTINGS UserOptions, boolean isSingleUserInterface, boolean usingLEINTransport, Hashtable MessageKeyList, StringBuffer errMsg, MCONTROL MC)
		{
		String msg = rawMsg.trim();
		boolean xmtValid = false;
		String messageKey = "";
		String sendingORI = "";

		// Example: for "NCIC QW.MI1234567.X" the search starts at index 5, past the space at index
		// 4, so the first separator found is the dot at index 7 and the message key becomes "NCIC
		// QW".
		int startSearching = 0;
		if (msg.startsWith("NCIC"))
			// Skip the leading "NCIC " when looking for the end of the message key
			startSearching = 5;

		// Find first separator character (space or dot).
		int foundEndOfMKE = STRUTIL.IndexOfAnyChar(msg, " .", startSearching);

		// The first three branches accept the message without extracting an ORI, so sendingORI
		// stays empty and ValidORI is skipped, but the operator check below still runs.
		if (!UserOptions.GetBool(TalonConfigIDs.RestrictORILists))
			{
			// Do not Restrict ORI Lists
			MC.Trace("IsMessageValid: Not Restricting ORI Lists.  Message valid.");
			xmtValid = true;
			}
		else if (isSingleUserInterface)
			{
			// Single User Interface Used.  Allow ORIs that are not on "ORIsAllowed" and "AgenciesAllowed".
			MC.Trace("IsMessageValid: Using Single User Interface.  Message allowed.");
			xmtValid = true;
			}
		else if (!usingLEINTransport)
			{
			//LEIN IS not the current transport.
			MC.Trace("IsMessageValid: Not Using LEIN Transport.  Message allowed.");
			xmtValid = true;
			}
		else if (foundEndOfMKE > 0)
			{
			//Message Key (MKE):
			messageKey = msg.substring(0, foundEndOfMKE);
			if (ShouldCheckMessageKey(messageKey, MessageKeyList, MC))
				{
				MC.Trace("IsMessageValid: Message Key:'" + messageKey + "' in the list to validate.");
				//Find second separator (space or dot) after MessageKey
				int foundEndOfORI = STRUTIL.IndexOfAnyChar(msg, " .", foundEndOfMKE + 1);
				// With no second separator, the ORI runs to the end of the message.
				if (foundEndOfORI < 0)
					foundEndOfORI = msg.length();
				if (foundEndOfORI > 0)
					{
					//Found Originating Agency Identifer (ORI)
					sendingORI = msg.substring(foundEndOfMKE + 1, foundEndOfORI);
					MC.Trace("IsMessageValid: Found ORI:" + sendingORI);
					// Example: "QW.MI1234567.TEXT" yields the ORI "MI1234567", which passes this
					// check; "QW.12345.TEXT" fails, and clearing sendingORI stops ValidORI from
					// overwriting the false result.
					if ((sendingORI.length() != 9) || (!sendingORI.startsWith("MI")))
						{
						String errStr = "ORI is required for this Message Key:" + messageKey + "\n'" + sendingORI + "' does not match expected ORI format.";
						MC.Err(errStr);
						if (errMsg != null)
							errMsg.append(errStr);
						MC.Trace("IsMessageValid: 9 character Michigan ORI Not Found:" + sendingORI);
						sendingORI = "";
						//Mark as invalid
						xmtValid = false;
						}
					}
				else
					{
					//Only found "MKE.ORI"
					xmtValid = true;
					MC.Trace("IsMessageValid: Message not in the format: 'MKE.ORI.TXT' = TXT missing.");
					}
				}
			else
				{
				xmtValid = true;
				MC.Trace("IsMessageValid: Message Key:'" + messageKey + "' NOT in the list to validate ORI");
				}
			}
		else
			{
			//Message not in the format: 'MKE.ORI.TXT' - ORI and TXT missing
			MC.Trace("IsMessageValid: Message not in the format: 'MKE.ORI.TXT' -ORI and TXT missing.");
			sendingORI = "";
			xmtValid = true;
			}

		// When an ORI was kept, the result of ValidORI replaces whatever the branches above set.
		if (sendingORI != "")
			{
			//Validate
			xmtValid = ValidORI(sendingORI, UserOptions, errMsg, MC);
			}


		//Check the operator, except on BREATH messages
		if (!msg.startsWith("BREATH"))
			{
			if (!ValidOperator(msg, UserOptions, errMsg, MC))
				{
				// The operator check can only turn a valid result into an invalid one, never the
				// reverse.
				xmtValid = false;
				}
			}



		return xmtValid;
		}

	/**
	 * A null list means every key is checked, and an empty list shows a warning and checks none.
	 * Hashtable.contains tests the table's values, not its keys.
	 */
	private static boolean ShouldCheckMessageKey(String messageKey, Hashtable MessageKeyList, MCONTROL MC)
		{
		if (MessageKeyList == null)
			return true;//No restrictions
		if (MessageKeyList.isEmpty())
			{
			MC.Err("WARNING! ORIs are not being validated.\nPlease contact your administrator.");
			return false;
			}

		return MessageKeyList.contains(messageKey);
		}

	private static boolean ValidORI(String sendingORI, LEINMBSETTINGS UserOptions, StringBuffer errMsg, MCONTROL MC)
		{
		boolean xmtValid = false;
		String ORIList = UserOptions.GetStr(UserOptions.ORIsAllowed).trim();
		String AgencyList = UserOptions.GetStr(UserOptions.AgenciesAllowed).trim();
		if (ORIList.length() <= 0 && AgencyList.length() <= 0)
			{
			//Both lists are blank, so no ORI validation will occur
			xmtValid = true;
			MC.Trace("ORIsAllowed and AgenciesAllowed Lists do not exist, so all ORIs are valid.");
			}
		else
			{
			MC.Trace("ValidORI: Checking sending ORI in message:" + sendingORI);
			if (sendingORI.length() > 0)
				{
				// indexOf searches the raw list text, so an ORI matches wherever it appears as a
				// substring, for example "MI1234567" inside "MI1234567,MI7654321".
				if (ORIList.indexOf(sendingORI) != -1)
					{
					xmtValid = true;
					}
				else if (AgencyList.indexOf(sendingORI) != -1)
					{
					xmtValid = true;
					}
				}
			if (!xmtValid)
				{
				String errStr = "* * * * * * * * * MESSAGE NOT SENT * * * * * * * * *\nSending ORI used (" + sendingORI + ") is not allowed. \nPlease correct your ORI.";
				MC.Alert(errStr);
				if (errMsg != null)
					errMsg.append(errStr);
				}
			}
		return xmtValid;
		}

	/**
	 * Looks for "55:", then "55;", then "OPR/", and the length of the marker found sets how many
	 * characters are cut. Example: in "QW.MI1234567.OPR/SMITH.X" the tail "OPR/SMITH.X" has its
	 * first dot at index 9, so the operator is "SMITH", which is compared with OName ignoring
	 * case. A message with no marker passes.
	 */
	private static boolean ValidOperator(String theMessage, LEINMBSETTINGS UserOptions, StringBuffer errMsg, MCONTROL MC)
		{
		//Validate the operator
		int hasOperator = theMessage.indexOf("55:");
		int cutStartChars = 3;
		if (hasOperator < 0)
			{
			hasOperator = theMessage.indexOf("55;");
			}
		if (hasOperator < 0)
			{
			hasOperator = theMessage.indexOf("OPR/");
			cutStartChars = 4;
			}

		if (hasOperator >= 0)
			{
			String theOperator = theMessage.substring(hasOperator);
			int nextPeriod = theOperator.indexOf(".");
			if (nextPeriod > 0)
				theOperator = theOperator.substring(cutStartChars, nextPeriod).trim();
			else
				theOperator = theOperator.substring(cutStartChars).trim();
			MC.Trace("ValidOperator: Checking Operator Name:" + theOperator);

			String myOperator = UserOptions.GetStr(UserOptions.OName).toUpperCase();
			if (!theOperator.equalsIgnoreCase(myOperator))
				{
				String errStr = "Operator:" + theOperator + " does not match operator currently signed on:" + myOperator;
				MC.Alert(errStr);
				if (errMsg != null)
					errMsg.append(errStr);
				return false;
				}
			return true;//Message Contains Correct Operator Name
			}
		else
			{
			return true;//No operator detected; no remediation needed
			}
		}

	}
