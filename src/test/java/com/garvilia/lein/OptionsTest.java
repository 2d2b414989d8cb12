package com.garvilia.lein;

import static org.junit.jupiter.api.Assertions.*;

import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.jt27.CONFIG;
import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.util.FRAME;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.SMARTCONTROL;
import com.garvilia.util.WINMGR;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.Window;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;

public class OptionsTest
{
	// Options menu, LEIN Options: OK keeps the values in the user's settings (read again as the
	// next run does), and the window and FORMHELPER use them.
	@Test
	public void LeinOptionsAreKeptAndUsed() throws Exception
	{
		Window dlg = OpenDialog("CFGLEIN", "LEIN Options");
		SetControl(dlg, "CloseFormOnTransmit", "false");
		SetControl(dlg, "LastFormButton", "0");
		SetControl(dlg, "ButtonFontSize", "16");
		Ok(dlg);
		try
		{
			LEINMBSETTINGS next = NextRunOptions();
			assertFalse(next.GetBool(next.CloseFormOnTransmit));
			assertEquals(0, next.GetInt(next.LastFormButton));
			assertFalse(ProgramDriver.Helper.CloseFormOnTransmit());
			assertFalse(ProgramDriver.OnEDT(() -> LastFormButton().isVisible()));
			Button f1 = ProgramDriver.OnEDT(() -> FindButton(MainWindow(), "F1  Person"));
			assertEquals(16, f1.getFont().getSize());
		}
		finally
		{
			LEINMBSETTINGS options = ProgramDriver.Helper.GetUserOptions();
			options.SetBool(options.CloseFormOnTransmit, true);
			options.SetParameter(options.LastFormButton.GetName(), "" + LEINMBSETTINGS.LAST_FORM_OPEN_NEW);
			options.SetParameter(options.ButtonFontSize.GetName(), "12");
			options.SaveParameters();
			CallOnEDT(ProgramDriver.Controller, "UserOptionsChanged");
		}
	}

	// Options menu, Administrator Options: OK keeps the values in the CONFIG; RestrictORILists and
	// ShowLicense reach the user's settings that the forms read, UseLEINTransport FORMHELPER.
	@Test
	public void AdminOptionsAreKeptAndUsed() throws Exception
	{
		ProgramDriver.Start();
		CONFIG config = ProgramDriver.Helper.GetConfig();
		LEINMBSETTINGS options = ProgramDriver.Helper.GetUserOptions();
		assertTrue(options.GetBool(TalonConfigIDs.RestrictORILists));
		Window dlg = OpenDialog("CFGLEINADM", "Administrator Options");
		SetControl(dlg, "ShowLicense", "true");
		SetControl(dlg, "RestrictORILists", "false");
		SetControl(dlg, "UseLEINTransport", "false");
		Ok(dlg);
		try
		{
			CONFIG next = new CONFIG(ProgramDriver.MC());
			assertTrue(next.GetGenBool(TalonConfigIDs.ShowLicense));
			assertFalse(next.GetGenBool(TalonConfigIDs.RestrictORILists));
			assertFalse(next.GetGenBool(CONFIG.UseLEINTransport));
			assertTrue(options.GetBool(TalonConfigIDs.ShowLicense));
			assertFalse(options.GetBool(TalonConfigIDs.RestrictORILists));
			assertFalse(ProgramDriver.Helper.MayForwardToMAP());
		}
		finally
		{
			config.GetSectionCreated(CONFIG.SECTION).SetValue(TalonConfigIDs.ShowLicense.GetName(), "false");
			config.GetSectionCreated(CONFIG.SECTION).SetValue(TalonConfigIDs.RestrictORILists.GetName(), "true");
			config.GetSectionCreated(CONFIG.SECTION).SetValue(CONFIG.UseLEINTransport.GetName(), "true");
			config.SaveParameters();
			CallOnEDT(ProgramDriver.Controller, "CopyAdminOptions");
		}
	}

	// Options menu, Colors (FORMHELPERTalon.ShowFormColorConfig): OK keeps the colour in the user's
	// settings; the main window and the forms opened next show it.
	@Test
	public void ColorsAreKeptAndUsed() throws Exception
	{
		Window dlg = OpenDialog("CFGCOLORS", "Color Options");
		SetControl(dlg, "MainBGColor", "336699");
		Ok(dlg);
		WINMGR form = null;
		try
		{
			LEINMBSETTINGS next = NextRunOptions();
			assertEquals("336699", next.GetStr(next.MainBGColor));
			assertEquals(new Color(0x336699), ((FRAME) ProgramDriver.Get(ProgramDriver.Controller, "MainWin")).GetTop().getBackground());
			form = ProgramDriver.Open("LNFREE", 0);
			assertEquals(new Color(0x336699), ((FRAME) form).GetTop().getBackground());
		}
		finally
		{
			if (form != null)
				ProgramDriver.OnEDT(form::CloseWindow);
			LEINMBSETTINGS options = ProgramDriver.Helper.GetUserOptions();
			options.SetStr(options.MainBGColor, options.MainBGColor.GetDefValue());
			options.SaveParameters();
			CallOnEDT(ProgramDriver.Controller, "UserOptionsChanged");
		}
	}

	// Options menu, Forms: an unticked form leaves the rebuilt menus and may not open; OK with no
	// form ticked is refused and changes nothing.
	@Test
	public void UntickedFormLeavesTheMenus() throws Exception
	{
		ProgramDriver.Start();
		CONFIG config = ProgramDriver.Helper.GetConfig();
		String forms = config.GetGenStr(TalonConfigIDs.EnvForms);
		String subForms = config.GetGenStr(TalonConfigIDs.EnvSubForms);
		assertNotNull(FormsMenu("Person Inquiry"));
		Window dlg = OpenDialog("CFGFORMS", "Forms Menu Options");
		SetControl(dlg, "LNPERSON", "false");
		Ok(dlg);
		try
		{
			assertNull(FormsMenu("Person Inquiry"));
			assertNotNull(FormsMenu("Vehicles"));
			assertFalse(new CONFIG(ProgramDriver.MC()).GetGenStr(TalonConfigIDs.EnvForms).contains("LNPERSON"));
			assertNull(ProgramDriver.OnEDT(() -> ProgramDriver.Helper.ShowLEINForm("Person Inquiry", "Query Person")));

			// An unticked sub-form leaves its menu, and stays unticked, though a sub-form left
			// ticked has a title that begins with its own.
			Window sub = OpenDialog("CFGFORMS", "Forms Menu Options");
			SetControl(sub, "LNVGTOF_Cancel Gang", "false");
			Ok(sub);
			List<String> gang = List.of(TalonPointFormsTest.ItemLabels(FormsMenu("Violent Gang")));
			assertFalse(gang.contains("Cancel Gang"));
			assertTrue(gang.contains("Cancel Gang Supplemental"));
			Window again = OpenDialog("CFGFORMS", "Forms Menu Options");
			for (SCCHECKBOX chk : FindAll(again, SCCHECKBOX.class, new ArrayList<>()))
				if (chk.GetControlID().startsWith("LNVGTOF_Cancel Gang"))
					assertEquals(!chk.GetControlID().equals("LNVGTOF_Cancel Gang"), chk.getState(), chk.GetControlID());
			ProgramDriver.Press(again, "Cancel");

			String chosen = config.GetGenStr(TalonConfigIDs.EnvForms);
			Window none = OpenDialog("CFGFORMS", "Forms Menu Options");
			ProgramDriver.OnEDT(() ->
			{
				for (Checkbox chk : FindAll(none, Checkbox.class, new ArrayList<>()))
					chk.setState(false);
			});
			ProgramDriver.Press(none, "OK");
			assertTrue(none.isShowing());
			assertEquals(chosen, config.GetGenStr(TalonConfigIDs.EnvForms));
			ProgramDriver.Press(none, "Cancel");
		}
		finally
		{
			config.SetGenStr(TalonConfigIDs.EnvForms, forms);
			config.SetGenStr(TalonConfigIDs.EnvSubForms, subForms);
			config.SaveParameters();
			CallOnEDT(ProgramDriver.Controller, "BuildMenuBar");
		}
	}

	// Options menu, Function Buttons: a key set in the dialog is kept in the user's settings and
	// its button opens the form; Last Form opens the last form again (mode 1) or brings it to the
	// front (mode 2).
	@Test
	public void FunctionKeyAndLastFormOpenForms() throws Exception
	{
		Window dlg = OpenDialog("ButtonBar", "Configure Function Buttons");
		ProgramDriver.OnEDT(() ->
		{
			FindAll(dlg, TextField.class, new ArrayList<>()).get(6).setText("Boat");
			FindAll(dlg, Choice.class, new ArrayList<>()).get(6).select("Boats_Query Boat");
		});
		Ok(dlg);
		LFKButtonBar keys = (LFKButtonBar) ProgramDriver.Get(ProgramDriver.Controller, "FunctionButtons");
		LEINMBSETTINGS options = ProgramDriver.Helper.GetUserOptions();
		try
		{
			WaitFor(() -> "Boat<%>Boats_Query Boat".equals(NextRunOptions().GetParameter("FButton7", null)));
			// Laid out again after the dialog, a key still acts once a press.
			Button f1 = ProgramDriver.OnEDT(() -> FindButton(MainWindow(), "F1  Person"));
			assertEquals(1, f1.getActionListeners().length);
			ProgramDriver.Press(MainWindow(), "F7  Boat");
			assertEquals(1, Showing("Boats: Query Boat").size());

			ProgramDriver.Press(MainWindow(), "Last Form");
			assertEquals(2, Showing("Boats: Query Boat").size());
			options.SetParameter(options.LastFormButton.GetName(), "" + LEINMBSETTINGS.LAST_FORM_REUSE_EXISTING_IF_PRESENT);
			ProgramDriver.Press(MainWindow(), "Last Form");
			assertEquals(2, Showing("Boats: Query Boat").size());
		}
		finally
		{
			for (Window win : Showing("Boats: Query Boat"))
				ProgramDriver.OnEDT(() -> win.dispatchEvent(new java.awt.event.WindowEvent(win, java.awt.event.WindowEvent.WINDOW_CLOSING)));
			options.SetParameter(options.LastFormButton.GetName(), "" + LEINMBSETTINGS.LAST_FORM_OPEN_NEW);
			ProgramDriver.OnEDT(() -> keys.SetFunctionButton(6, null, null));
			keys.SaveButtonSettingsToMB();
			CallOnEDT(ProgramDriver.Controller, "UserOptionsChanged");
		}
	}

	// A function key opens a form without sub-forms under its menu name, which captions its message.
	@Test
	public void FunctionKeyOpensAFormUnderItsMenuName() throws Exception
	{
		ProgramDriver.Start();
		// The button bar ignores a press within 200 ms of the one before.
		Thread.sleep(250);
		ProgramDriver.Press(MainWindow(), "F4  Blank Form");
		assertEquals(1, Showing("Blank Form").size());
		WINMGR form = (WINMGR) ((java.util.Vector) ProgramDriver.Get(ProgramDriver.Helper, "OpenForms")).lastElement();
		ProgramDriver.Set(form, "TABlankForm", "q.mi1234567.1:doe/john.");
		ProgramDriver.Press(form, "Transmit");
		List<String> lines = ProgramDriver.Logged();
		assertEquals("Blank Form", lines.get(lines.size() - 1).split("\t")[3]);
	}

	/** Opens the dialog of the Options menu item (modal, so later) and waits for it. */
	private static Window OpenDialog(String action, String title) throws Exception
	{
		ProgramDriver.Start();
		EventQueue.invokeLater(() -> ProgramDriver.Controller.MenuAction(action));
		return ProgramDriver.WaitForWindow(title);
	}

	/** Presses OK and waits until the dialog and the menu action are done. */
	private static void Ok(Window dlg) throws Exception
	{
		ProgramDriver.Press(dlg, "OK");
		WaitFor(() -> !dlg.isShowing());
		ProgramDriver.OnEDT(() -> { });
		ProgramDriver.OnEDT(() -> { });
	}

	/** Sets the bound control of the setting (control id) in the dialog, as LoadValues does. */
	private static void SetControl(Window dlg, String id, String value) throws Exception
	{
		ProgramDriver.OnEDT(() ->
		{
			boolean found = false;
			for (Component comp : FindAll(dlg, Component.class, new ArrayList<>()))
				if (comp instanceof SMARTCONTROL && id.equals(((SMARTCONTROL) comp).GetControlID()))
				{
					((SMARTCONTROL) comp).SetValue(value);
					found = true;
				}
			assertTrue(found, "no control " + id);
		});
	}

	/** The user's settings as the next run reads them. */
	private static LEINMBSETTINGS NextRunOptions() throws Exception
	{
		return new LEINMBSETTINGS((MBCLIENT) ProgramDriver.Get(ProgramDriver.Controller, "MB"), "", ProgramDriver.MC());
	}

	private static Window MainWindow() throws Exception
	{
		return ((WINMGR) ProgramDriver.Get(ProgramDriver.Controller, "MainWin")).GetWin();
	}

	private static Component LastFormButton() throws Exception
	{
		return (Component) ProgramDriver.Get(ProgramDriver.Get(ProgramDriver.Controller, "MainWin"), "LastFormBtn");
	}

	/** The menu of the Forms menu with this label, null when there is none. */
	private static JMenu FormsMenu(String label) throws Exception
	{
		return ProgramDriver.OnEDT(() ->
		{
			JMenuBar bar = (JMenuBar) ProgramDriver.Get(ProgramDriver.Controller, "MenuBar");
			for (int i = 0; i < bar.getMenuCount(); i++)
				if ("Forms".equals(bar.getMenu(i).getText()))
					for (Component item : bar.getMenu(i).getMenuComponents())
						if (item instanceof JMenu && label.equals(((JMenu) item).getText()))
							return (JMenu) item;
			return null;
		});
	}

	private static List<Window> Showing(String title) throws Exception
	{
		return ProgramDriver.OnEDT(() ->
		{
			List<Window> found = new ArrayList<>();
			for (Window win : Window.getWindows())
				if (win.isShowing() && win instanceof java.awt.Frame && title.equals(((java.awt.Frame) win).getTitle()))
					found.add(win);
			return found;
		});
	}

	private static Button FindButton(Container cont, String label)
	{
		for (Button btn : FindAll(cont, Button.class, new ArrayList<>()))
			if (label.equals(btn.getLabel()))
				return btn;
		return null;
	}

	private static <T> List<T> FindAll(Container cont, Class<T> cls, List<T> found)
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

	private static void CallOnEDT(Object obj, String name) throws Exception
	{
		Method m = obj.getClass().getDeclaredMethod(name);
		m.setAccessible(true);
		ProgramDriver.OnEDT(() ->
		{
			try
			{
				m.invoke(obj);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
	}

	private interface Check
	{
		boolean Done() throws Exception;
	}

	private static void WaitFor(Check check) throws Exception
	{
		for (int i = 0; i < 100 && !check.Done(); i++)
			Thread.sleep(100);
		assertTrue(check.Done());
	}
}
