/*
 * Opens the LEIN terminal through the controller's menu action, sends a person query from a form,
 * and checks the terminal's text area and status line. It then checks that the forward-to-MAP
 * checkbox writes LEINEmulatorForwardToMAP and that a newly opened terminal starts from that
 * stored value. The terminal's display parts are reached through their fields by reflection, and
 * AWT state is read or changed on the event thread.
 */
package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.jt27.CONFIG;
import com.garvilia.jt27.MCT27;
import com.garvilia.talon.TalonClientController;
import com.garvilia.util.WINMGR;

import java.awt.Checkbox;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.util.Vector;

import org.junit.jupiter.api.Test;

public class TerminalTest
{
	// Terminal menu: the terminal shows a sent form and the host's reply, status texts reach its
	// status line, the forward-to-MAP box sets LEINEmulatorForwardToMAP, which the next terminal
	// starts from.
	@Test
	public void TerminalShowsTrafficAndKeepsForwardSetting() throws Exception
	{
		ProgramDriver.Start();
		TalonClientController ctl = ProgramDriver.Controller;
		MCT27 mc = (MCT27) ProgramDriver.Get(ctl, "MC");
		ProgramDriver.OnEDT(() -> ctl.MenuAction("LEINTerminal"));
		LEINTERM term = (LEINTERM) ProgramDriver.Get(ctl, "Term");
		Object disp = ProgramDriver.Get(term, "Disp");
		TextArea text = (TextArea) ProgramDriver.Get(disp, "Text");
		Label status = (Label) ProgramDriver.Get(disp, "Status");

		WINMGR form = ProgramDriver.Open("LNPERSON", 0);
		ProgramDriver.Set(form, "LastName", "ROE");
		ProgramDriver.Set(form, "FirstName", "JANE");
		ProgramDriver.Set(form, "Race", "W");
		ProgramDriver.Set(form, "Sex", "F");
		ProgramDriver.Set(form, "DateOfBirthmm", "03");
		ProgramDriver.Set(form, "DateOfBirthdd", "04");
		ProgramDriver.Set(form, "DateOfBirthccyy", "1970");
		ProgramDriver.Press(form, "Transmit");
		String shown = ProgramDriver.OnEDT(() -> text.getText());
		// The date fields 1970, 03 and 04 are sent as 19700304 after the 7: prefix.
		assertTrue(shown.contains("Q.MI1234567.1:ROE/JANE.2:W F.7:19700304."), shown);
		assertTrue(shown.contains("<<< ACK Q RECEIVED"), shown);
		assertEquals("Message sent to host.", ProgramDriver.OnEDT(() -> status.getText()));

		Checkbox chk = (Checkbox) ProgramDriver.Get(term, "ChkForwardToMAP");
		assertFalse(chk.getState());
		ProgramDriver.OnEDT(() ->
		{
			// setState alone fires no item event, so one is dispatched by hand for the checkbox's
			// listener to store the setting.
			chk.setState(true);
			chk.dispatchEvent(new ItemEvent(chk, ItemEvent.ITEM_STATE_CHANGED, chk, ItemEvent.SELECTED));
		});
		assertTrue(mc.GetGenBool(CONFIG.LEINEmulatorForwardToMAP));

		ProgramDriver.OnEDT(() -> term.CloseWindow());
		// Closing the terminal must remove it from the controller's window set.
		assertFalse(((Vector) ProgramDriver.Get(ProgramDriver.Get(ctl, "WinSet"), "Windows")).contains(term));

		ProgramDriver.OnEDT(() -> ctl.MenuAction("LEINTerminal"));
		LEINTERM again = (LEINTERM) ProgramDriver.Get(ctl, "Term");
		// A second menu action builds a new terminal instead of reusing the closed one.
		assertNotSame(term, again);
		Checkbox chkAgain = (Checkbox) ProgramDriver.Get(again, "ChkForwardToMAP");
		assertTrue(chkAgain.getState());
		ProgramDriver.OnEDT(() ->
		{
			// Unchecking the box the same way sets the option back to false for later tests on the
			// shared program.
			chkAgain.setState(false);
			chkAgain.dispatchEvent(new ItemEvent(chkAgain, ItemEvent.ITEM_STATE_CHANGED, chkAgain, ItemEvent.DESELECTED));
			again.CloseWindow();
		});
		assertFalse(mc.GetGenBool(CONFIG.LEINEmulatorForwardToMAP));
	}
}
