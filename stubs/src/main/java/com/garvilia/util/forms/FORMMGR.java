// Stand-in for the maker's com.garvilia.util.forms library: builds the application's menu bar from
// a menu XML file:
//   <menubar>
//     <menu label="File">
//       <mi label="Exit" action="Exit"/>        item: TalonClientController.MenuAction("Exit")
//       <separator/>
//       <menu label="More"> ... </menu>          sub-menu
//     </menu>
//   </menubar>
// Every child of a menu goes through BuildMenuItem, which subclasses override for their own nodes
// (FORMMGRLEIN: LEINForms, LNForm).
package com.garvilia.util.forms;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.xml.parsers.DocumentBuilderFactory;

import com.garvilia.talon.TalonClientController;
import com.garvilia.util.DIRCMDSI;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINSET;
import com.garvilia.util.swing.JMENUITEM;
import com.garvilia.xml.XMLELEMENT;

public class FORMMGR
{
	private final static String CLASS = "FORMMGR";

	protected DIRCMDSI FilesDir;
	protected TalonClientController ClientController;
	protected WINSET WinSet;
	protected MCLANG MC;

	public FORMMGR(DIRCMDSI filesDir, TalonClientController clientController, WINSET winSet, MCLANG mc)
	{
		FilesDir = filesDir;
		ClientController = clientController;
		WinSet = winSet;
		MC = mc;
	}

	// The menu bar described by the file, read from the files folder or else as a path; an empty
	// bar when the file can't be read
	public JMenuBar BuildMenuBar(String xmlFileName)
	{
		JMenuBar bar = new JMenuBar();
		XMLELEMENT root = ReadMenuFile(xmlFileName);
		if (root == null)
			return bar;
		XMLELEMENT[] nodes = root.GetChildElements();
		for (int i = 0; i < nodes.length; i++)
		{
			XMLELEMENT node = nodes[i];
			if (!node.GetLocalName().equalsIgnoreCase("menu"))
			{
				MC.Trace(CLASS + ": ignored top-level node " + node.GetLocalName());
				continue;
			}
			JMenu menu = new JMenu(Label(node));
			AddMenuItems(menu, node);
			bar.add(menu);
		}
		return bar;
	}

	// Adds an item for each child of menuNode
	protected void AddMenuItems(JMenu menu, XMLELEMENT menuNode)
	{
		XMLELEMENT[] children = menuNode.GetChildElements();
		for (int i = 0; i < children.length; i++)
			BuildMenuItem(menu, children[i]);
	}

	protected void BuildMenuItem(JMenu menu, XMLELEMENT miNode)
	{
		String name = miNode.GetLocalName();
		if (name.equalsIgnoreCase("menu"))
		{
			JMenu subMenu = new JMenu(Label(miNode));
			menu.add(subMenu);
			AddMenuItems(subMenu, miNode);
		}
		else if (name.equalsIgnoreCase("mi"))
		{
			String action = miNode.GetAttrStr("action");
			if (action != null)
				menu.add(new ActionMI(Label(miNode), action));
			else
			{
				MC.Trace(CLASS + ": menu item without action: " + Label(miNode));
				JMenuItem item = new JMenuItem(Label(miNode));
				item.setEnabled(false);
				menu.add(item);
			}
		}
		else if (name.equalsIgnoreCase("separator"))
			menu.addSeparator();
		else
			MC.Trace(CLASS + ": ignored menu node " + name);
	}

	private static String Label(XMLELEMENT node)
	{
		String label = node.GetAttrStr("label");
		if (label == null)
			label = node.GetAttrStr("action");
		return (label == null) ? "" : label;
	}

	private XMLELEMENT ReadMenuFile(String xmlFileName)
	{
		try
		{
			String text = null;
			if (FilesDir != null)
				text = FilesDir.ReadFile(xmlFileName, CLASS);
			if (text == null && new File(xmlFileName).isFile())
				text = new String(Files.readAllBytes(new File(xmlFileName).toPath()), StandardCharsets.UTF_8);
			if (text == null)
			{
				MC.Err("Menu file " + xmlFileName + " not found.");
				return null;
			}
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return new XMLELEMENT(factory.newDocumentBuilder()
				.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
		}
		catch (Exception e)
		{
			MC.Err("Menu file " + xmlFileName + " could not be read: " + e);
			return null;
		}
	}

	// An item that hands its action to the client controller
	private class ActionMI extends JMENUITEM
	{
		private String Action;

		public ActionMI(String label, String action)
		{
			super(label, FORMMGR.this.MC);
			Action = action;
		}

		protected void MenuItemSelected()
		{
			ClientController.MenuAction(Action);
		}
	}
}
