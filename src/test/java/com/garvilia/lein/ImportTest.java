package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.util.SMARTCONTROL;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/**
 * Import menu: a file of warrant lines (fields as "CODE:data.", the codes of the Enter Warrant form)
 * imported through LNWARRNT and confirmed through LNPERSON, from local folders and from the bridge's
 * Import/Confirm directories.
 */
public class ImportTest
{
	private static final String DOE = "1:DOE/JOHN.2:W.-2:M.7:19800102.14:1.15:2024-0001.16:20240115.17:1399.22:1.24:1.53:MI330015J.";
	private static final String ROE = "1:ROE/JANE.2:B.-2:F.7:19920315.14:2.15:2024-0002.16:20240201.17:2399.22:2.24:4.53:MI330015J.";

	@Test
	public void ImportsTwoWarrantLinesAndWritesTheConfirmFile() throws Exception
	{
		Path in = Folder("import1"), out = Folder("confirm1");
		Files.write(in.resolve("court.txt"), (DOE + "\r\n" + ROE + "\r\n").getBytes(StandardCharsets.UTF_8));
		int before = ProgramDriver.Logged().size();

		Window form = StartImport(0, in, out, "Import Warrants");
		ProgramDriver.WaitForWindow("Importing Warrant 1 of 2");
		ProgramDriver.Press(form, "Transmit");
		ProgramDriver.WaitForWindow("Importing Warrant 2 of 2");
		PressAnsweringNo(form, "Transmit");

		assertEquals(Arrays.asList(
			"EW MI1234567.1:DOE/JOHN.2:W M.7:19800102.14:1.15:2024-0001.16:20240115.17:1399.22:1.24:1.53:MI330015J.55:JSMITH.",
			"EW MI1234567.1:ROE/JANE.2:B F.7:19920315.14:2.15:2024-0002.16:20240201.17:2399.22:2.24:4.53:MI330015J.55:JSMITH."),
			Sent(before));
		String[] done = in.toFile().list(), confirm = out.toFile().list();
		assertTrue(done.length == 1 && done[0].matches("done_\\d{8}_1_court\\.txt"), String.join(",", done));
		assertTrue(confirm.length == 1 && confirm[0].equals(done[0].substring(5)), String.join(",", confirm));
		assertEquals(Arrays.asList(DOE, ROE), Files.readAllLines(out.resolve(confirm[0])));
	}

	/** A file left open_ resumes after the lines its confirm file holds; Skip records "Skipped". */
	@Test
	public void RestartResumesAfterTheConfirmedLines() throws Exception
	{
		Path in = Folder("import2"), out = Folder("confirm2");
		Files.write(in.resolve("open_20240101_1_court.txt"), (DOE + "\r\n" + ROE + "\r\n").getBytes(StandardCharsets.UTF_8));
		Files.write(out.resolve("Import_20240101_1_court.txt"), (DOE + "\n").getBytes(StandardCharsets.UTF_8));
		int before = ProgramDriver.Logged().size();

		Window form = StartImport(0, in, out, "Import Warrants");
		ProgramDriver.WaitForWindow("Importing Warrant 2 of 2");
		PressAnsweringNo(form, "Skip");

		assertEquals(Arrays.asList(), Sent(before));
		assertEquals(Arrays.asList("done_20240101_1_court.txt"), Arrays.asList(in.toFile().list()));
		assertEquals(Arrays.asList(DOE, IMPORTER.SKIPPED), Files.readAllLines(out.resolve("20240101_1_court.txt")));
	}

	/** Confirming from the bridge's Confirm directory queries each person, passing skipped lines. */
	@Test
	public void ConfirmSendsThePersonQueries() throws Exception
	{
		Path dir = Folder("mb/Confirm");
		Files.write(dir.resolve("20240102_1_court.txt"), (DOE + "\n" + IMPORTER.SKIPPED + "\n" + ROE + "\n").getBytes(StandardCharsets.UTF_8));
		int before = ProgramDriver.Logged().size();

		Window form = StartImport(1, null, null, "Confirm Warrants");
		ProgramDriver.WaitForWindow("Confirming Imported Warrant 1 of 3");
		ProgramDriver.Press(form, "Transmit");
		ProgramDriver.WaitForWindow("Confirming Imported Warrant 3 of 3");
		ProgramDriver.Press(form, "Transmit");

		assertEquals(Arrays.asList(
			"Q.MI1234567.1:DOE/JOHN.2:W M.7:19800102.10:MI.55:JSMITH.56:DET JONES/STATE POLICE.77:1.",
			"Q.MI1234567.1:ROE/JANE.2:B F.7:19920315.10:MI.55:JSMITH.56:DET JONES/STATE POLICE.77:1."),
			Sent(before));
		assertEquals(Arrays.asList("done_20240102_1_court.txt"), Arrays.asList(dir.toFile().list()));
	}

	private static Path Folder(String name) throws Exception
	{
		ProgramDriver.Start();
		return Files.createDirectories(ProgramDriver.Work.resolve(name));
	}

	/**
	 * Chooses the menu's Import item (mode 0) or Confirm item (mode 1); in the settings dialog sets
	 * the local folders (or, when null, the bridge's directories), then takes the file the list
	 * offers first. Returns the form the lines load into.
	 */
	private static Window StartImport(int mode, Path in, Path out, String listTitle) throws Exception
	{
		ProgramDriver.MC().GetSys().SetParameter(IMPORTER.INI_UseMBDirs, String.valueOf(in == null));
		ProgramDriver.Open("LNIMPORT", mode);
		Window settings = ProgramDriver.WaitForWindow("Import Settings");
		if (in != null)
		{
			SetField(settings, IMPORTER.INI_LocalImportDir, in.toString());
			SetField(settings, IMPORTER.INI_LocalConfirmDir, out.toString());
		}
		Click(settings, "OK");
		Click(ProgramDriver.WaitForWindow(listTitle), "OK");
		return ProgramDriver.WaitForWindow(mode == 0 ? "Importing Warrant" : "Confirming Imported Warrant");
	}

	/** The messages logged after the first before lines. */
	private static List<String> Sent(int before) throws Exception
	{
		List<String> lines = ProgramDriver.Logged();
		return lines.subList(before, lines.size()).stream().map(l -> l.split("\t", 5)[4]).toList();
	}

	/** Presses the button; the question it raises ("Import from this list again?") is answered No. */
	private static void PressAnsweringNo(Window win, String label) throws Exception
	{
		Button btn = (Button) Find(win, Button.class, label);
		String noAlerts = System.clearProperty("talon.noalerts");
		try
		{
			EventQueue.invokeLater(() -> btn.dispatchEvent(new ActionEvent(btn, ActionEvent.ACTION_PERFORMED, label)));
			ProgramDriver.Press(ProgramDriver.WaitForWindow("Confirm"), "No");
		}
		finally
		{
			System.setProperty("talon.noalerts", noAlerts);
		}
		ProgramDriver.OnEDT(() -> { });
	}

	private static void SetField(Window win, String id, String value) throws Exception
	{
		ProgramDriver.OnEDT(() -> ((JTextComponent) Find(win, SMARTCONTROL.class, id)).setText(value));
	}

	private static void Click(Window win, String label) throws Exception
	{
		ProgramDriver.OnEDT(() -> ((AbstractButton) Find(win, AbstractButton.class, label)).doClick());
	}

	/** The control of this type whose label (buttons) or control id (SMARTCONTROLs) is name. */
	private static Component Find(Container cont, Class<?> type, String name)
	{
		for (Component comp : cont.getComponents())
		{
			if (type.isInstance(comp) && (comp instanceof Button ? name.equals(((Button) comp).getLabel())
				: comp instanceof AbstractButton ? name.equals(((AbstractButton) comp).getText())
				: name.equals(((SMARTCONTROL) comp).GetControlID())))
				return comp;
			if (comp instanceof Container)
			{
				Component found = Find((Container) comp, type, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
