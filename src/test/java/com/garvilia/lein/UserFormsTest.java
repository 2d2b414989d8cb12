package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.util.CONTAINER;
import com.garvilia.util.WINMGR;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

/**
 * Forms laid out by .LNF templates: the local forms (data/local, copied to the work folder) and the
 * bridge's server forms, opened from their menus, send the message their template makes.
 */
public class UserFormsTest
{
	@Test
	public void LocalFormSendsItsTemplatesMessage() throws Exception
	{
		WINMGR form = OpenFromMenu("Local Forms", "PersonQuery");
		Set(form, "UserChoices", "MI1234567", "W", "M");
		Set(form, "UserFields", null, "DOE", "JOHN", "Q", "1980", "01", "02");
		Set(form, "UserPopups", "MI");
		Set(form, "UserAreas", "ARMED");
		ProgramDriver.Press(form, "Transmit");
		assertEquals("Y\t-\tQ.MI1234567.55:JSMITH.1:DOE/JOHN Q.2:W M.7:19800102.58:MI.MIS/ARMED.", ProgramDriver.LastSent());
	}

	/** The checked send point starts the second message, which goes as a message of its own. */
	@Test
	public void ServerFormSendsItsMessages() throws Exception
	{
		WINMGR form = OpenFromMenu("Server Forms", "PlateQuery");
		Set(form, "UserChoices", "MI1234567", null, "PC", "MI1234567");
		Set(form, "UserFields", null, "ABC123", null, "1HGCM82633A004352");
		Set(form, "UserCheckboxes", "true", "true");
		int before = ProgramDriver.Logged().size();
		ProgramDriver.Press(form, "Transmit");
		List<String> sent = ProgramDriver.Logged();
		assertEquals(Arrays.asList("Q.MI1234567.55:JSMITH.31:ABC123.10:MI.28:PC.47:R.", "Q.MI1234567.55:JSMITH.32:1HGCM82633A004352."),
			sent.subList(before, sent.size()).stream().map(l -> l.split("\t", 5)[4]).toList());
	}

	/**
	 * Template rules: a choice without a size sends nothing but still counts, a '*' (focus) field
	 * sends like any other, '{' pads to the field's size, a checked box sends its text, and an
	 * unchecked send point drops what follows it.
	 */
	@Test
	public void TemplateRules() throws Exception
	{
		ProgramDriver.Start();
		FORMHELPER helper = ProgramDriver.Helper;
		helper.GetLocalDir().WriteFile("Rules.LNF", "'Rules'\r\nT.[:_race2.txt][*:1_sex2.txt].{*   ].[`B.]\r\n[`]C.[  ].!", "test");
		try
		{
			WINMGR form = ProgramDriver.OnEDT(() -> helper.ShowLEINForm("Local Forms", "Rules"));
			Set(form, "UserChoices", "W", "M");
			Set(form, "UserFields", "AB", "ZZ");
			Set(form, "UserCheckboxes", "true", "false");
			ProgramDriver.Press(form, "Transmit");
			assertEquals("Y\t-\tT.M.AB .B.", ProgramDriver.LastSent());
		}
		finally
		{
			helper.GetLocalDir().RemoveFile("Rules.LNF", "test");
		}
	}

	/** Chooses Forms > menu > item in the main window's menu bar; returns the form it opens. */
	private static WINMGR OpenFromMenu(String menu, String item) throws Exception
	{
		ProgramDriver.Start();
		Window main = ProgramDriver.WaitForWindow("Talon LEIN Client");
		ProgramDriver.OnEDT(() -> ((JMenuItem) Item(Item(Item(MenuBar(main), "Forms"), menu), item)).doClick());
		Window win = ProgramDriver.WaitForWindow(menu + ": " + item);
		return ProgramDriver.OnEDT(() -> (WINMGR) Top(win).GetListener());
	}

	/** Types the values into the template's controls of one kind, in template order (null: leave). */
	private static void Set(WINMGR form, String kind, String... values) throws Exception
	{
		Vector controls = (Vector) ProgramDriver.Get(form, kind);
		for (int i = 0; i < values.length; i++)
		{
			Object ctl = controls.get(i);
			String value = values[i];
			if (value != null)
				ProgramDriver.OnEDT(() ->
				{
					if (ctl instanceof java.awt.Checkbox)
						((java.awt.Checkbox) ctl).setState(Boolean.parseBoolean(value));
					else
						ProgramDriver.Call(ctl, "setText", value);
				});
		}
	}

	private static JMenuBar MenuBar(Container cont)
	{
		for (Component comp : cont.getComponents())
			if (comp instanceof JMenuBar)
				return (JMenuBar) comp;
		return null;
	}

	private static Object Item(Object menu, String label)
	{
		Component[] items = menu instanceof JMenuBar ? ((JMenuBar) menu).getComponents() : ((JMenu) menu).getMenuComponents();
		for (Component comp : items)
			if (comp instanceof JMenuItem && label.equals(((JMenuItem) comp).getText()))
				return comp;
		throw new IllegalStateException("No menu item " + label);
	}

	private static CONTAINER Top(Container cont)
	{
		for (Component comp : cont.getComponents())
		{
			if (comp instanceof CONTAINER)
				return (CONTAINER) comp;
			if (comp instanceof Container && Top((Container) comp) != null)
				return Top((Container) comp);
		}
		return null;
	}
}
