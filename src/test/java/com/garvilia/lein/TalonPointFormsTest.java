/*
 * Drives the TalonPoint, secure document, crime analysis and crime mapping forms in the one
 * program that ProgramDriver starts, and checks what each Transmit writes to the message log or
 * the trace. Each test opens forms, fills their controls by field name and compares the newest log
 * line, which Transmit cuts down to host flag, TalonPoints and message. A button that opens a
 * modal dialog is pressed from a second thread by PressLater. Meanwhile the test thread finds the
 * dialog by title or through ChooseFile, answers it, then joins that thread. Every test shares the
 * started program and its settings, so the one test that changes a parameter sets it back in a
 * finally block.
 */
package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.util.WINMGR;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

/**
 * The TalonPoint forms, secure documents, the crime analysis query (CAPCID) and crime mapping,
 * driven in the started program.
 */
public class TalonPointFormsTest
{
	/** Each TalonPoint form logs its query to its TalonPoints with the host flag off; a LEIN form after them goes to the host. */
	@Test
	public void TalonPointFormsGoToTheirTalonPointsOnly() throws Exception
	{
		// TALONPOINTFORM: the TalonPoints chosen with its TalonPoints... button
		WINMGR tp = ProgramDriver.Open("TALONPOINTFORM", TALONPOINTFORM.ADDRESS);
		ChooseTalonPoints(tp, "TP2");
		ProgramDriver.Set(tp, "Address", "120");
		ProgramDriver.Set(tp, "Street", "MAIN & ELM");
		ProgramDriver.Set(tp, "City", "LANSING");
		String sent = Transmit(tp);
		// The TalonPoints picked in the dialog come back as the second tab field, after the host
		// flag N.
		assertTrue(sent.startsWith("N\tTP2\t<Query Type=\"Address\""), sent);
		// The & typed into Street comes out escaped as &amp; inside the XML element.
		assertTrue(sent.contains("<j:StreetName>MAIN &amp; ELM</j:StreetName>"), sent);

		// The crime lab form opened before another form is sent still goes to the crime lab.
		WINMGR lab = ProgramDriver.Open("TPCRIMELAB", 0);
		WINMGR locate = ProgramDriver.Open("TPLOCATEPLUS", 0);
		ProgramDriver.Set(locate, "SSN", "123456789");
		// No TalonPoints are chosen for LocatePLUS, yet its line names LocatePLUS, and its message
		// is tilde-separated text rather than XML.
		assertEquals("N\tLocatePLUS\tLS~123456789~JSMITH~DET JONES~STATE POLICE", Transmit(locate));
		// The lab form was opened before LocatePLUS but is filled and sent only now, so its line
		// shows that the form keeps its own destination and does not take the one used last.
		ProgramDriver.Set(lab, "CaseNumber", "L-77");
		sent = Transmit(lab);
		assertTrue(sent.startsWith("N\tMSP Crime Lab\t<Query Type=\"FALab\""), sent);
		assertTrue(sent.contains("ORI=MI1234567 Lab Number=L-77"), sent);

		// The investigation query needs no incident number.
		WINMGR ca = ProgramDriver.Open("TPCRIMEANALYSIS", 0);
		ChooseTalonPoints(ca, "TP1");
		// Get here is the wrapping helper below, because a Runnable given to OnEDT cannot throw
		// checked exceptions; index 0 picks the first crime code.
		ProgramDriver.OnEDT(() -> ((java.awt.List) Get(ca, "CrimeCodes")).select(0));
		ProgramDriver.Set(ca, "StreetAddress", "MAIN & ELM");
		sent = Transmit(ca);
		assertTrue(sent.startsWith("N\tTP1\t<Query Type=\"Investigation\""), sent);
		assertTrue(sent.contains("<j:StreetName>MAIN &amp; ELM</j:StreetName>"), sent);

		WINMGR release = ProgramDriver.Open("RELEASEREPORTFORM", 0);
		// MLastName holds an array of text fields and only the first is filled. No TalonPoints are
		// chosen for this form, yet its line names TP1, the points last picked on the crime
		// analysis form.
		ProgramDriver.OnEDT(() -> ((java.awt.TextField[]) Get(release, "MLastName"))[0].setText("DOE"));
		sent = Transmit(release);
		assertTrue(sent.startsWith("N\tTP1\tQ.MI1234567.1:DOE"), sent);

		// A LEIN form after them goes to the host again, to no TalonPoint.
		WINMGR person = ProgramDriver.Open("LNPERSON", 0);
		ProgramDriver.Set(person, "LastName", "DOE");
		ProgramDriver.Set(person, "FirstName", "JOHN");
		ProgramDriver.Set(person, "Race", "W");
		ProgramDriver.Set(person, "Sex", "M");
		ProgramDriver.Set(person, "DateOfBirthmm", "01");
		ProgramDriver.Set(person, "DateOfBirthdd", "02");
		ProgramDriver.Set(person, "DateOfBirthccyy", "1980");
		// Y and - mark a message to the host with no TalonPoints.
		assertTrue(Transmit(person).startsWith("Y\t-\tQ.MI1234567.1:DOE/JOHN"));
		Close(tp, lab, locate, ca, release, person);
	}

	/** An incident number alone sends the incident query, with no alert; a crime inquiry needs its required fields. */
	@Test
	public void InvestigativeQueryByIncidentOrCrime() throws Exception
	{
		WINMGR ca = ProgramDriver.Open("TPCRIMEANALYSIS", 0);
		ChooseTalonPoints(ca, "TP1");
		// These lengths are snapshots, so the checks below see only the log lines and trace text
		// that this press writes.
		int traced = ProgramDriver.Trace().length();
		int before = ProgramDriver.Logged().size();
		ProgramDriver.Press(ca, "Transmit");
		assertEquals(before, ProgramDriver.Logged().size());
		// With neither an incident number nor a crime class, the press logs nothing and the trace
		// gets the required-field alert.
		assertTrue(ProgramDriver.Trace().substring(traced).contains("ALERT: Required field is empty: Crime Class (-IQCRIME:)"));

		ProgramDriver.Set(ca, "IncidentNumber", "24-1001");
		traced = ProgramDriver.Trace().length();
		String sent = Transmit(ca);
		// With only an incident number filled, the same form sends an Incident query, and the
		// trace written since the snapshot holds no ALERT.
		assertTrue(sent.startsWith("N\tTP1\t<Query Type=\"Incident\""), sent);
		assertFalse(ProgramDriver.Trace().substring(traced).contains("ALERT"));
		Close(ca);
	}

	/** Add reads the chosen file and sends it Base64-encoded, a JPEG scaled; query and delete send theirs; the menu offers what Allow_* allows. */
	@Test
	public void SecureDocumentsAddQueryAndDelete() throws Exception
	{
		JMenu menu = Menu("Secure Documents");
		// Labels come in menu order; no delete item is listed, although the form has a DELETE
		// sub-form.
		assertArrayEquals(new String[] {"Query Secure Document", "Add Secure Document"}, ItemLabels(menu));

		WINMGR add = ProgramDriver.Open("SECUREDOCUMENTSFORM", SECUREDOCUMENTSFORM.ADD);
		// Without a chosen file the form names the missing file, and sends nothing.
		int before = ProgramDriver.Logged().size();
		int traced = ProgramDriver.Trace().length();
		// A name typed into FileName is not enough: without a file picked through Browse, Transmit
		// logs nothing and the trace names the missing File Name.
		ProgramDriver.Set(add, "FileName", "typed.jpg");
		ProgramDriver.Press(add, "Transmit");
		assertEquals(before, ProgramDriver.Logged().size());
		assertTrue(ProgramDriver.Trace().substring(traced).contains("Required field is empty: File Name"));

		File jpeg = ProgramDriver.Work.resolve("photo.jpg").toFile();
		// An 800 by 400 image is written into the work folder; the sent copy must decode to 400 by
		// 200, half of each dimension.
		ImageIO.write(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		// Browse opens a modal file dialog, so it is pressed on another thread while ChooseFile
		// picks the file on this one; join waits for that press to return.
		Thread press = PressLater(add, "Browse");
		ChooseFile(jpeg);
		press.join();
		ProgramDriver.Set(add, "Title", "PHOTO & MAP");
		ChooseTalonPoints(add, "TP1");
		String sent = Transmit(add);
		assertTrue(sent.startsWith("N\tTP1\t<Query Type=\"SubmitSecureDocument\""), sent);
		assertTrue(sent.contains("<DocumentFileName>photo.jpg</DocumentFileName>"), sent);
		assertTrue(sent.contains("<DocumentTitleText>PHOTO &amp; MAP</DocumentTitleText>"), sent);
		// [^<]+ takes the Base64 text up to the closing tag; decoding it and reading it as an
		// image checks the content and not just its presence.
		Matcher m = Pattern.compile("<DocumentContents>([^<]+)</DocumentContents>").matcher(sent);
		assertTrue(m.find(), sent);
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(m.group(1))));
		assertEquals(400, image.getWidth());
		assertEquals(200, image.getHeight());

		WINMGR query = ProgramDriver.Open("SECUREDOCUMENTSFORM", SECUREDOCUMENTSFORM.QUERY);
		ChooseTalonPoints(query, "TP2");
		ProgramDriver.Set(query, "Title", "PHOTO & MAP");
		// Each \\r in the expected text is a backslash and the letter r, as the log line holds
		// them.
		assertEquals("N\tTP2\t<Query Type=\"SecureDocuments\" OPERATOR=\"JSMITH\" ORI=\"MI1234567\" Title=\"PHOTO &amp; MAP\" RequestedBy=\"JSMITH\">\\r</Query>\\r",
			Transmit(query));

		WINMGR delete = ProgramDriver.Open("SECUREDOCUMENTSFORM", SECUREDOCUMENTSFORM.DELETE);
		ChooseTalonPoints(delete, "TP2");
		ProgramDriver.Set(delete, "DocumentIDNumber", "D-12");
		assertEquals("N\tTP2\t<Query Type=\"DeleteSecureDocument\" OPERATOR=\"JSMITH\" ORI=\"MI1234567\" DocumentIDNumber=\"D-12\">\\r</Query>\\r",
			Transmit(delete));
		Close(add, query, delete);
	}

	/** CAPCID from its menu item: the chosen crime-analysis points get the query with the file chosen in its browse dialog. */
	@Test
	public void CrimeAnalysisQueryGoesToTheChosenPoints() throws Exception
	{
		JMenuItem item = Item(Menu("Forms"), "Crime Analysis Query");
		ProgramDriver.OnEDT(() -> item.doClick());
		// The menu item gives back no WINMGR, so the form's window is found by its title.
		Window form = ProgramDriver.WaitForWindow("Crime Analysis Query");

		Thread press = PressLater(form, "Data Sources");
		Window points = ProgramDriver.WaitForWindow("Crime Analysis Data Sources");
		// Index 2 is the third entry of the Data Sources list; the dialog is answered here while
		// PressLater's thread is still held in its press.
		ProgramDriver.OnEDT(() -> ((java.awt.List) Find(points, java.awt.List.class)).select(2));
		ProgramDriver.Press(points, "OK");
		press.join();

		// burglary.csv is never written; the form takes only its name and folder, and both end the
		// message.
		File out = ProgramDriver.Work.resolve("burglary.csv").toFile();
		press = PressLater(form, "Browse");
		ChooseFile(out);
		press.join();

		int before = ProgramDriver.Logged().size();
		ProgramDriver.Press(form, "Transmit");
		List<String> logged = ProgramDriver.Logged();
		assertEquals(before + 1, logged.size());
		// The split limit of 5 keeps any tab in the message inside line[4]; line[0] is the date
		// and line[3] the caption, and neither is checked.
		String[] line = logged.get(before).split("\t", 5);
		assertEquals("N", line[1]);
		assertEquals("CrimeAnalysis", line[2]);
		assertTrue(line[4].startsWith("RUNQUERY\\r\\nCA~22001 ~T~ ~01/01/"), line[4]);
		assertTrue(line[4].endsWith("~burglary.csv ~" + ProgramDriver.Work + " ~5 ~T"), line[4]);
		ProgramDriver.OnEDT(() -> form.dispose());
	}

	/** Crime Mapping and Crime Analysis hand StartFile their localhost page with the session token. */
	@Test
	public void CrimeMappingOpensItsPageWithTheToken() throws Exception
	{
		ProgramDriver.Open("CAPMAP", 0);
		ProgramDriver.Open("CRIMEANALYSISFORM", 0);
		// Opening each form hands its page to BASUTIL.StartFile, which the trace records; each URL
		// must end with the bridge's current session token.
		String token = ProgramDriver.Helper.GetMB().GetSessionToken();
		String trace = ProgramDriver.Trace();
		assertTrue(trace.contains("BASUTIL.StartFile: http://localhost:29080/TalonCI/TalonCI.html?token=" + token), trace);
		assertTrue(trace.contains("BASUTIL.StartFile: http://localhost:29080/TalonCA?token=" + token), trace);
	}

	/** With CrimeLabTP_ShowAgencyAndJurisdiction the crime lab form shows its agency list, and the agency chosen there is sent. */
	@Test
	public void CrimeLabSendsTheAgencyItShows() throws Exception
	{
		// The parameter is set on the shared system settings before the form opens and reset in
		// finally, so the other tests in the same program see it as false.
		ProgramDriver.MC().GetSys().SetParameter("CrimeLabTP_ShowAgencyAndJurisdiction", "true");
		try
		{
			WINMGR lab = ProgramDriver.Open("TPCRIMELAB", 0);
			Object agency = Get(lab, "AgencyOption");
			assertTrue(ProgramDriver.OnEDT(() -> ((Component) agency).isShowing()));
			ProgramDriver.OnEDT(() -> ((com.garvilia.util.SCCOMBO) agency).select(0));
			// The agency value is read on the event thread after index 0 is selected, and the sent
			// line must carry exactly that value.
			String chosen = ProgramDriver.OnEDT(() -> ((com.garvilia.util.SCCOMBO) agency).GetValue());
			String sent = Transmit(lab);
			// The length check stops an empty value from passing, since Agency="" would match too.
			assertTrue(sent.contains(" Agency=\"" + chosen + "\"") && chosen.length() > 0, sent);
			Close(lab);
		}
		finally
		{
			ProgramDriver.MC().GetSys().SetParameter("CrimeLabTP_ShowAgencyAndJurisdiction", "false");
		}
	}

	// Presses Transmit and returns the one line it logged (host flag, TalonPoints, message).
	private static String Transmit(WINMGR form) throws Exception
	{
		// Counting lines before and after proves that exactly one message was logged, so LastSent
		// returns this press's line and not an older one.
		int before = ProgramDriver.Logged().size();
		ProgramDriver.Press(form, "Transmit");
		assertEquals(before + 1, ProgramDriver.Logged().size(), "one message logged");
		return ProgramDriver.LastSent();
	}

	// Chooses TalonPoints in the dialog of the form's TalonPoints... button.
	private static void ChooseTalonPoints(WINMGR form, String name) throws Exception
	{
		// The dialog is modal, so its button is pressed on another thread. This thread finds the
		// dialog by title, selects each entry equal to name in its first AWT list, presses OK and
		// joins the press; a name not in the list selects nothing.
		Thread press = PressLater(form, "TalonPoints...");
		Window dlg = ProgramDriver.WaitForWindow("TalonPoint Destinations");
		ProgramDriver.OnEDT(() ->
		{
			java.awt.List list = (java.awt.List) Find(dlg, java.awt.List.class);
			for (int i = 0; i < list.getItemCount(); i++)
				if (list.getItem(i).equals(name))
					list.select(i);
		});
		ProgramDriver.Press(dlg, "OK");
		press.join();
	}

	// A button that opens a modal dialog is pressed from another thread.
	private static Thread PressLater(Object win, String label)
	{
		// Press dispatches through invokeAndWait, which does not return while a modal dialog it
		// opened is showing, so pressing on the test thread would block there; checked exceptions
		// are wrapped because a Runnable cannot throw them.
		Thread t = new Thread(() ->
		{
			try
			{
				if (win instanceof WINMGR)
					ProgramDriver.Press((WINMGR) win, label);
				else
					ProgramDriver.Press((Window) win, label);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		t.start();
		return t;
	}

	// Picks the file in the file dialog that is showing.
	private static void ChooseFile(File file) throws Exception
	{
		// Up to 100 tries, 100 ms apart (about 10 seconds), for a showing window that holds a
		// JFileChooser; setSelectedFile and then approveSelection act as picking the file and
		// pressing the approve button.
		for (int i = 0; i < 100; i++)
		{
			JFileChooser chooser = ProgramDriver.OnEDT(() ->
			{
				for (Window w : Window.getWindows())
					if (w.isShowing() && Find(w, JFileChooser.class) != null)
						return (JFileChooser) Find(w, JFileChooser.class);
				return null;
			});
			if (chooser != null)
			{
				ProgramDriver.OnEDT(() ->
				{
					chooser.setSelectedFile(file);
					chooser.approveSelection();
				});
				return;
			}
			Thread.sleep(100);
		}
		fail("no file dialog");
	}

	/**
	 * Searches depth first in component order, testing each component before its children; the
	 * first match wins, and null means none.
	 */
	private static Component Find(Container cont, Class cls)
	{
		for (Component comp : cont.getComponents())
		{
			if (cls.isInstance(comp))
				return comp;
			if (comp instanceof Container)
			{
				Component found = Find((Container) comp, cls);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Wraps checked exceptions so the lookup can run inside Runnable lambdas passed to OnEDT.
	 */
	private static Object Get(Object obj, String name)
	{
		try
		{
			return ProgramDriver.Get(obj, name);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * The menu bar is read from the controller's MenuBar field and searched on the event thread;
	 * the result is null when no menu has that text.
	 */
	static JMenu Menu(String label) throws Exception
	{
		ProgramDriver.Start();
		JMenuBar bar = (JMenuBar) ProgramDriver.Get(ProgramDriver.Controller, "MenuBar");
		return ProgramDriver.OnEDT(() -> FindMenu(bar.getSubElements(), label));
	}

	/**
	 * A JMenu's sub-element is its popup, whose sub-elements are the items, so recursing through
	 * getSubElements reaches nested menus as well.
	 */
	private static JMenu FindMenu(javax.swing.MenuElement[] elements, String label)
	{
		for (javax.swing.MenuElement e : elements)
		{
			if (e instanceof JMenu && label.equals(((JMenu) e).getText()))
				return (JMenu) e;
			JMenu found = FindMenu(e.getSubElements(), label);
			if (found != null)
				return found;
		}
		return null;
	}

	static String[] ItemLabels(JMenu menu)
	{
		java.util.ArrayList<String> labels = new java.util.ArrayList<>();
		// getItem gives null for entries that are not menu items, such as separators, and those
		// are left out.
		for (int i = 0; i < menu.getItemCount(); i++)
			if (menu.getItem(i) != null)
				labels.add(menu.getItem(i).getText());
		return labels.toArray(new String[0]);
	}

	private static JMenuItem Item(JMenu menu, String label)
	{
		for (int i = 0; i < menu.getItemCount(); i++)
			if (menu.getItem(i) != null && label.equals(menu.getItem(i).getText()))
				return menu.getItem(i);
		return null;
	}

	/**
	 * Closes the forms in the order given, all in one event-thread call.
	 */
	private static void Close(WINMGR... forms) throws Exception
	{
		ProgramDriver.OnEDT(() ->
		{
			for (WINMGR f : forms)
				f.CloseWindow();
		});
	}
}
