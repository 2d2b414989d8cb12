package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.util.CHOICE;
import com.garvilia.util.LIST;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

/** The forms' use of the message bridge's files: choice lists, the list picker and field help. */
public class BridgeFilesTest
{
	@Test
	public void FormCombosListTheirEntries() throws Exception
	{
		WINMGR form = ProgramDriver.Open("LNPERSON", 0);
		try
		{
			LNCOMBO race = (LNCOMBO) ProgramDriver.Get(form, "Race");
			LNCOMBO state = (LNCOMBO) ProgramDriver.Get(form, "State");
			LNCOMBO sos = (LNCOMBO) ProgramDriver.Get(form, "SOS");
			// race2.txt: a comment line, then the entries.
			assertEquals("W - WHITE", race.GetValue(0));
			// state10.txt: "~MI - MICHIGAN" is the default; the combo shows its code.
			assertEquals("MI - MICHIGAN", state.GetValue(0));
			assertEquals("MI", state.getText());
			// sos47p.txt starts with <BLANK>, an empty entry.
			assertEquals("", sos.GetValue(0));
			assertEquals("D - DRIVER LICENSE RECORD", sos.GetValue(1));
		}
		finally
		{
			ProgramDriver.OnEDT(() -> form.CloseWindow());
		}
	}

	@Test
	public void PopupPicksACode() throws Exception
	{
		WINMGR form = ProgramDriver.Open("LNVEHICL", 1);
		try
		{
			LNTEXTPOP make = (LNTEXTPOP) ProgramDriver.Get(form, "Make");

			Window dlg = OpenPopup(make);
			CHOICE groups = Find(dlg, CHOICE.class);
			LIST list = Find(dlg, LIST.class);
			// multiple_make33.txt: the groups of make33.txt, the entries of datamake33.txt.
			assertEquals("ALL", groups.getItem(0));
			ProgramDriver.OnEDT(() ->
			{
				groups.select("MC - MOTORCYCLES");
				groups.dispatchEvent(new ItemEvent(groups, ItemEvent.ITEM_STATE_CHANGED, groups.getSelectedItem(), ItemEvent.SELECTED));
			});
			assertArrayEquals(new String[] {"HD - HARLEY-DAVIDSON", "KAWK - KAWASAKI", "YAMA - YAMAHA"}, list.getItems());
			Find(dlg, TEXTFIELD.class).setText("kaw");
			WaitFor(() -> list.getItemCount() == 1);
			assertEquals("KAWK - KAWASAKI", list.getItem(0));
			// The filter goes on working after it has left nothing.
			Find(dlg, TEXTFIELD.class).setText("zzz");
			WaitFor(() -> list.getItemCount() == 0);
			Find(dlg, TEXTFIELD.class).setText("kaw");
			WaitFor(() -> list.getItemCount() == 1);
			ProgramDriver.OnEDT(() -> list.dispatchEvent(new ActionEvent(list, ActionEvent.ACTION_PERFORMED, list.getItem(0))));
			WaitFor(() -> !dlg.isShowing());
			assertEquals("KAWK", ProgramDriver.OnEDT(() -> make.getText()));

			// OK puts the selected entry's code in the field.
			Window dlg2 = OpenPopup(make);
			LIST list2 = Find(dlg2, LIST.class);
			ProgramDriver.OnEDT(() -> list2.select(1));
			ProgramDriver.Press(dlg2, "OK");
			WaitFor(() -> !dlg2.isShowing());
			assertEquals("CHRY", ProgramDriver.OnEDT(() -> make.getText()));
		}
		finally
		{
			ProgramDriver.OnEDT(() -> form.CloseWindow());
		}
	}

	@Test
	public void HelpShowsTheFieldsText() throws Exception
	{
		WINMGR form = ProgramDriver.Open("LNVEHICL", 1);
		try
		{
			// Plate # (13:): fieldhelp/13.txt.
			assertEquals(Help("13"), ShowHelp(form, "PlateNumber"));
			// Plate Date (31:): 31.txt, then LNVEHICL_31.txt.
			assertEquals(Help("31") + "\r\r" + Help("LNVEHICL_31"), ShowHelp(form, "PlateDate"));
			// VIN (32:) has no help of its own: the form's, LNVEHICL.txt.
			assertEquals(Help("LNVEHICL"), ShowHelp(form, "VIN"));
		}
		finally
		{
			ProgramDriver.OnEDT(() -> form.CloseWindow());
		}
		// A form without help of its own: DefaultHelp.txt.
		WINMGR person = ProgramDriver.Open("LNPERSON", 0);
		try
		{
			assertEquals(Help("DefaultHelp"), ShowHelp(person, "Age"));
		}
		finally
		{
			ProgramDriver.OnEDT(() -> person.CloseWindow());
		}
	}

	/** Presses the popup field's "..." button (the picker is modal) and returns the picker. */
	private static Window OpenPopup(LNTEXTPOP pop) throws Exception
	{
		Button btn = ProgramDriver.OnEDT(() -> Find(pop, Button.class));
		EventQueue.invokeLater(() -> btn.dispatchEvent(new ActionEvent(btn, ActionEvent.ACTION_PERFORMED, btn.getActionCommand())));
		return ProgramDriver.WaitForWindow("List Filter");
	}

	/** Gives the field the focus, presses Help and returns the help text. */
	private static String ShowHelp(WINMGR form, String field) throws Exception
	{
		Component comp = (Component) ProgramDriver.Get(form, field);
		ProgramDriver.OnEDT(() -> comp.requestFocus());
		WaitFor(() -> comp.isFocusOwner());
		// A click gives the Help button the focus before it acts.
		Button help = ProgramDriver.OnEDT(() -> FindButton(form.GetWin(), "Help"));
		ProgramDriver.OnEDT(() -> help.requestFocus());
		WaitFor(() -> help.isFocusOwner());
		EventQueue.invokeLater(() -> help.dispatchEvent(new ActionEvent(help, ActionEvent.ACTION_PERFORMED, "Help")));
		Window dlg = ProgramDriver.WaitForWindow("LEIN Field Help");
		TextArea text = ProgramDriver.OnEDT(() -> Find(dlg, TextArea.class));
		String shown = ProgramDriver.OnEDT(() -> text == null ? "" : text.getText());
		ProgramDriver.Press(dlg, "OK");
		WaitFor(() -> !dlg.isShowing());
		return shown;
	}

	private static String Help(String name) throws Exception
	{
		return new String(Files.readAllBytes(Path.of("data/mb/fieldhelp", name + ".txt")), StandardCharsets.UTF_8);
	}

	private static <T> T Find(Container cont, Class<T> cls)
	{
		java.util.List<T> all = FindAll(cont, cls, new java.util.ArrayList<>());
		return all.isEmpty() ? null : all.get(0);
	}

	private static <T> java.util.List<T> FindAll(Container cont, Class<T> cls, java.util.List<T> found)
	{
		for (Component comp : cont.getComponents())
		{
			if (cls.isInstance(comp))
				found.add(cls.cast(comp));
			if (comp instanceof Container)
				FindAll((Container) comp, cls, found);
		}
		return found;
	}

	private static Button FindButton(Container cont, String label)
	{
		for (Button btn : FindAll(cont, Button.class, new java.util.ArrayList<>()))
			if (label.equals(btn.getLabel()))
				return btn;
		return null;
	}

	private static void WaitFor(BooleanSupplier done) throws Exception
	{
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
			Thread.sleep(100);
		ProgramDriver.OnEDT(() -> { });
		assertTrue(done.getAsBoolean());
	}
}
