/*
 * Tests launching ECrash and ETicket from their forms, with each launcher's LaunchCommand in the
 * in-memory system settings pointed at a shell script that appends its arguments as one line to
 * args.out. Each test stores a user code and Base64 password in the user's Talon settings and
 * counts the lines already written. It then opens the form on the event thread and compares the
 * next line written, or checks that none came. Dialogs still showing are disposed after each test,
 * and the commands are cleared after all tests.
 */
package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.util.INIFILE;
import com.garvilia.util.INISECTN;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * ECrash and ETicket from their menu items: the system settings' [ECrash]/[ETicket] LaunchCommand
 * points at a script that writes its arguments to a file.
 */
public class LaunchersTest
{
	private static final String[] LAUNCHERS = { "ECrash", "ETicket" };

	private static Path Out;

	@BeforeAll
	public static void PointAtScript() throws Exception
	{
		ProgramDriver.Start();
		Path dir = Files.createTempDirectory("launch");
		Out = dir.resolve("args.out");
		Path script = dir.resolve("args.sh");
		// printf writes each argument followed by "|" and echo ends the line, so "ECrash JSMITH
		// s3cr3t" becomes "ECrash|JSMITH|s3cr3t|"; >> appends, so lines pile up across tests and
		// callers compare against a count taken first.
		Files.write(script, ("#!/bin/sh\nprintf '%s|' \"$@\" >> " + Out + "\necho >> " + Out + "\n").getBytes(StandardCharsets.UTF_8));
		// The command names the script directly, so it must carry the execute bit to run.
		script.toFile().setExecutable(true);
		// The launcher's name is a fixed first argument, which tells the two launchers' lines
		// apart; the two placeholders take the user code and password.
		for (String name : LAUNCHERS)
			Section(name).SetValue("LaunchCommand", script + " " + name + " %UserCode% %Password%");
	}

	@AfterAll
	public static void Unset() throws Exception
	{
		// An empty command leaves the menu items unable to run the script once these tests end.
		for (String name : LAUNCHERS)
			Section(name).SetValue("LaunchCommand", "");
	}

	@AfterEach
	public void CloseDialogs() throws Exception
	{
		ProgramDriver.OnEDT(() ->
		{
			// A launch dialog left open by a failed test would otherwise still be showing when the
			// next test waits for its own.
			for (Window win : Window.getWindows())
				if (win instanceof JDialog && win.isShowing())
					win.dispose();
		});
	}

	@Test
	public void QuickLaunchWithStoredCredentialsRunsAtOnce() throws Exception
	{
		for (String name : LAUNCHERS)
		{
			Store(name);
			int before = Launched().size();
			// Quick launch with stored credentials runs with no dialog; the password stored as
			// Base64 reaches the script decoded as "s3cr3t".
			Launch(name, ECrash.QUICK_LAUNCH);
			assertEquals(name + "|JSMITH|s3cr3t|", WaitForLaunch(before));
		}
	}

	@Test
	public void LaunchAsksFirstAndOKRunsAndSaves() throws Exception
	{
		for (String name : LAUNCHERS)
		{
			Store(name);
			Section(name).SetValue("StorePassword", "true");
			int before = Launched().size();
			Launch(name, ECrash.LAUNCH);
			Window dlg = ProgramDriver.WaitForWindow("Launch " + name);
			ProgramDriver.Set(dlg, "UsernameTF", "ANNE");
			ProgramDriver.Set(dlg, "PasswordTF", "pa55");
			Click(dlg, "OK");
			// Reset before the assertions, so a failure still leaves StorePassword off for the
			// next launcher.
			Section(name).SetValue("StorePassword", "false");
			assertEquals(name + "|ANNE|pa55|", WaitForLaunch(before));

			// Loaded from the file on disk, so the test shows that OK wrote the user code there,
			// not only in memory.
			INISECTN saved = INIFILE.Load(ProgramDriver.Work.resolve("mb/settings/user/Talon.ini").toString(), null).GetSection(name);
			assertEquals("ANNE", saved.GetValue("UserCode"));
		}
	}

	@Test
	public void CancelLaunchesNothing() throws Exception
	{
		for (String name : LAUNCHERS)
		{
			Store(name);
			int before = Launched().size();
			Launch(name, ECrash.LAUNCH);
			Window dlg = ProgramDriver.WaitForWindow("Launch " + name);
			ProgramDriver.Set(dlg, "UsernameTF", "OTHER");
			Click(dlg, "Cancel");
			assertNothingLaunched(before);
			// Cancel keeps the stored user code even though the dialog's field was changed to
			// OTHER.
			assertEquals("JSMITH", Saved(name).GetValue("UserCode"));
		}
	}

	@Test
	public void UnsetOrMissingCommandLaunchesNothing() throws Exception
	{
		for (String name : LAUNCHERS)
		{
			// Kept so the finally block restores the script command after the two changes below.
			String cmd = Section(name).GetValue("LaunchCommand");
			Store(name);
			try
			{
				int before = Launched().size();
				// Only trace text written after this length is searched, so messages from earlier
				// launches cannot satisfy the check.
				int traced = ProgramDriver.Trace().length();
				Section(name).SetValue("LaunchCommand", "");
				Launch(name, ECrash.QUICK_LAUNCH);
				assertNothingLaunched(before);
				assertTrue(ProgramDriver.Trace().substring(traced).contains("The LaunchCommand parameter is not set."));

				traced = ProgramDriver.Trace().length();
				// A script path that does not exist makes the launcher report a run error instead
				// of writing a line.
				Section(name).SetValue("LaunchCommand", Out.resolveSibling("missing.sh") + " %UserCode%");
				Launch(name, ECrash.QUICK_LAUNCH);
				assertNothingLaunched(before);
				assertTrue(ProgramDriver.Trace().substring(traced).contains("Error running program: " + Out.resolveSibling("missing.sh")));
			}
			finally
			{
				Section(name).SetValue("LaunchCommand", cmd);
			}
		}
	}

	// The system settings' section of the launcher (the program reads them in memory)
	private static INISECTN Section(String name) throws Exception
	{
		return ProgramDriver.Helper.GetSys().GetIniFile().GetSection(name);
	}

	// The user's Talon settings' section, where the launcher keeps the user code and password
	private static INISECTN Saved(String name)
	{
		return ProgramDriver.Controller.GetTalonSettings().GetAllSubElementsAsINISECN(name);
	}

	// A user code and password kept as the launcher keeps them
	private static void Store(String name)
	{
		Saved(name).SetValue("UserCode", "JSMITH");
		Saved(name).SetValue("Password", Base64.getEncoder().encodeToString("s3cr3t".getBytes(StandardCharsets.UTF_8)));
	}

	// As its menu item does; later, since a dialog may block
	private static void Launch(String name, int subDlg) throws Exception
	{
		LEINFORMClass cls = new LEINFORMClass(name, ProgramDriver.MC());
		// Queued with invokeLater because a modal launch dialog would block a synchronous call;
		// the empty OnEDT below returns once the queued call has run or opened its dialog.
		EventQueue.invokeLater(() -> ProgramDriver.Helper.ShowLEINForm(cls, subDlg, cls.GetTitle(subDlg)));
		ProgramDriver.OnEDT(() -> { });
	}

	private static List<String> Launched() throws Exception
	{
		// Before the first launch no file exists, which counts as zero lines.
		return Files.exists(Out) ? Files.readAllLines(Out, StandardCharsets.UTF_8) : new ArrayList<>();
	}

	// The line the script wrote after the first before lines
	private static String WaitForLaunch(int before) throws Exception
	{
		// Polls for up to 50 × 100 ms, or 5 s. It returns the first new line, or null when none
		// came, which fails the caller's assertEquals.
		for (int i = 0; i < 50 && Launched().size() <= before; i++)
			Thread.sleep(100);
		List<String> lines = Launched();
		return lines.size() > before ? lines.get(before) : null;
	}

	private static void assertNothingLaunched(int before) throws Exception
	{
		ProgramDriver.OnEDT(() -> { });
		// The script runs as a separate process and may write late, so the count is checked only
		// after half a second.
		Thread.sleep(500);
		assertEquals(before, Launched().size());
	}

	private static void Click(Container cont, String label) throws Exception
	{
		JButton btn = ProgramDriver.OnEDT(() -> FindButton(cont, label));
		ProgramDriver.OnEDT(() -> btn.doClick());
		ProgramDriver.OnEDT(() -> { });
	}

	private static JButton FindButton(Container cont, String label)
	{
		for (Component comp : cont.getComponents())
		{
			if (comp instanceof JButton && label.equals(((JButton) comp).getText()))
				return (JButton) comp;
			if (comp instanceof Container)
			{
				JButton btn = FindButton((Container) comp, label);
				if (btn != null)
					return btn;
			}
		}
		return null;
	}
}
