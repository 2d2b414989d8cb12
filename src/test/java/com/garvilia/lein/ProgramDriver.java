package com.garvilia.lein;

import com.garvilia.talon.TalonClientController;
import com.garvilia.talon.env.mi.FORMHELPERTalon;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINMGR;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Starts the program once for the tests, as its main does, in a work folder of its own, and drives
 * its windows as a user would: open a form from the helper, fill its controls, press its buttons,
 * read the message log.
 */
public class ProgramDriver
{
	public static Path Work;
	public static TalonClientController Controller;
	public static FORMHELPERTalon Helper;

	public static synchronized void Start() throws Exception
	{
		if (Controller != null)
			return;
		Work = Files.createTempDirectory("leinwork");
		System.setProperty("talon.work", Work.toString());
		System.setProperty("talon.noalerts", "true");
		Controller = OnEDT(() -> new TalonClientController());
		Helper = (FORMHELPERTalon) Get(Controller, "Helper");
	}

	public static <T> T OnEDT(Callable<T> call) throws Exception
	{
		Object[] result = new Object[1];
		Exception[] error = new Exception[1];
		EventQueue.invokeAndWait(() ->
		{
			try
			{
				result[0] = call.call();
			}
			catch (Exception e)
			{
				error[0] = e;
			}
		});
		if (error[0] != null)
			throw error[0];
		return (T) result[0];
	}

	public static void OnEDT(Runnable run) throws Exception
	{
		EventQueue.invokeAndWait(run);
	}

	public static MCLANG MC() throws Exception
	{
		return (MCLANG) Get(Helper, "MC");
	}

	/** Opens sub-form subDlg of a form class as its menu item does. */
	public static WINMGR Open(String className, int subDlg) throws Exception
	{
		Start();
		LEINFORMClass cls = new LEINFORMClass(className, MC());
		return OnEDT(() -> Helper.ShowLEINForm(cls, subDlg, cls.GetTitle(subDlg)));
	}

	/** A field of the form (or its base classes), found by name. */
	public static Object Get(Object obj, String name) throws Exception
	{
		for (Class c = obj.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(obj);
			}
			catch (NoSuchFieldException e)
			{
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Types a value into a form's control: text fields, combos, popups; "true"/"false" for boxes. */
	public static void Set(Object form, String name, String value) throws Exception
	{
		Object ctl = Get(form, name);
		OnEDT(() ->
		{
			if (ctl instanceof Checkbox)
				((Checkbox) ctl).setState(Boolean.parseBoolean(value));
			else if (ctl instanceof TextComponent)
				((TextComponent) ctl).setText(value);
			else
				Call(ctl, "setText", value);
		});
	}

	public static void Call(Object obj, String method, String value)
	{
		try
		{
			Method m = obj.getClass().getMethod(method, String.class);
			m.invoke(obj, value);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/** Presses the button with this label in the window, as a click does. */
	public static void Press(WINMGR win, String label) throws Exception
	{
		Press(win.GetWin(), label);
	}

	public static void Press(Window win, String label) throws Exception
	{
		Button btn = OnEDT(() -> FindButton(win, label));
		if (btn == null)
			throw new IllegalStateException("No button " + label);
		OnEDT(() -> btn.dispatchEvent(new ActionEvent(btn, ActionEvent.ACTION_PERFORMED, btn.getActionCommand())));
		OnEDT(() -> { });
	}

	private static Button FindButton(Container cont, String label)
	{
		for (Component comp : cont.getComponents())
		{
			if (comp instanceof Button && label.equals(((Button) comp).getLabel()))
				return (Button) comp;
			if (comp instanceof Container)
			{
				Button btn = FindButton((Container) comp, label);
				if (btn != null)
					return btn;
			}
		}
		return null;
	}

	/** Waits (up to 10 s) for a showing window whose title holds this text; modal dialogs are
	 * opened with EventQueue.invokeLater, then found here. */
	public static Window WaitForWindow(String title) throws Exception
	{
		for (int i = 0; i < 100; i++)
		{
			Window found = OnEDT(() ->
			{
				for (Window win : Window.getWindows())
				{
					String t = win instanceof java.awt.Frame ? ((java.awt.Frame) win).getTitle()
						: win instanceof java.awt.Dialog ? ((java.awt.Dialog) win).getTitle() : null;
					if (win.isShowing() && t != null && t.contains(title))
						return win;
				}
				return null;
			});
			if (found != null)
				return found;
			Thread.sleep(100);
		}
		throw new IllegalStateException("No window " + title);
	}

	/** The message log's lines: date, host flag, TalonPoints, caption, message. */
	public static List<String> Logged() throws Exception
	{
		Path log = Work.resolve("messages.log");
		return Files.exists(log) ? Files.readAllLines(log, StandardCharsets.UTF_8) : new ArrayList<>();
	}

	/** The message of the last log line, with its host flag and TalonPoints before it. */
	public static String LastSent() throws Exception
	{
		List<String> lines = Logged();
		if (lines.isEmpty())
			return null;
		String[] parts = lines.get(lines.size() - 1).split("\t", 5);
		return parts[1] + "\t" + parts[2] + "\t" + parts[4];
	}

	public static String Trace() throws Exception
	{
		Path trace = Work.resolve("trace.log");
		return Files.exists(trace) ? new String(Files.readAllBytes(trace), StandardCharsets.UTF_8) : "";
	}
}
