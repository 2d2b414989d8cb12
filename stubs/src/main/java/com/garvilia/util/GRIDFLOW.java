// Stand-in for the maker's com.garvilia.util library: the grid-flow layout of CONTAINER and
// JCONTAINER. Controls go left to right on the current line and NextLine starts a new one. Between
// Format(512) and Format(1024) the cells of the lines form a block whose columns line up. Each
// control added is wired to the container's CONTAINERLAYOUTI.
package com.garvilia.util;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class GRIDFLOW implements LayoutManager2
{
	// Format flags that apply to the next control only
	public static final int FMT_MIDDLE = 2;			// vertically centred on the line (controls' default)
	public static final int FMT_CENTER = 4;			// centred on the line
	public static final int FMT_RIGHT = 8;			// at the right edge of the line
	public static final int FMT_TOP = 16;			// at the top of the line (containers' default)
	public static final int FMT_FILL = 64;			// stretched over the free width of the line
	public static final int FMT_COLCENTER = 8192;	// centred in its column
	public static final int FMT_JOIN = 16384;		// in the same cell as the control before it
	// Format flags that hold until changed
	public static final int FMT_COLUMNS = 512;		// starts a block of aligned columns
	public static final int FMT_NOCOLUMNS = 1024;	// ends the block
	public static final int FMT_SPAN = 2048;		// the next controls stay out of the columns
	public static final int FMT_NOSPAN = 4096;		// back in the columns

	private static final int ONE_SHOT = FMT_MIDDLE | FMT_CENTER | FMT_RIGHT | FMT_TOP | FMT_FILL
		| FMT_COLCENTER | FMT_JOIN;
	private static final int HGAP = 5;
	private static final int VGAP = 4;
	private static final int JOINGAP = 2;

	private static class Item
	{
		Component Comp;
		int Row, Col, Flags, Indent, Block;
		Dimension Size;	// from SetControlSize; -1 keeps the preferred width or height
	}

	private static class Cell
	{
		Vector<Item> Items = new Vector<Item>();
		int Col, Block, Flags, Width, Height, X, Fills;
	}

	private CONTAINERLAYOUTI Listener;
	private Vector<Item> Items = new Vector<Item>();
	private Vector<Integer> RowGaps = new Vector<Integer>();	// extra space above each line
	private int CurRow, CurCol, NextFlags, NextIndent;
	private int Block = -1, Blocks;
	private boolean Span;
	private int MarginH, MarginV;

	public GRIDFLOW(CONTAINERLAYOUTI listener)
	{
		Listener = listener;
	}

	public CONTAINERLAYOUTI GetListener()
	{
		return Listener;
	}

	public void Format(int flags)
	{
		if ((flags & FMT_COLUMNS) != 0)
			Block = Blocks++;
		if ((flags & FMT_NOCOLUMNS) != 0)
			Block = -1;
		if ((flags & FMT_SPAN) != 0)
			Span = true;
		if ((flags & FMT_NOSPAN) != 0)
			Span = false;
		NextFlags |= flags & ONE_SHOT;
	}

	// Shifts the next control by n pixels (negative: closer to the one before)
	public void Indent(int n)
	{
		NextIndent += n;
	}

	// Ends the current line (if it has anything) and leaves gap extra pixels above the next
	public void NextLine(int gap)
	{
		if (CurCol > 0)
		{
			CurRow++;
			CurCol = 0;
		}
		while (RowGaps.size() <= CurRow)
			RowGaps.addElement(0);
		RowGaps.setElementAt(RowGaps.elementAt(CurRow) + gap, CurRow);
	}

	public boolean IsLineEmpty()
	{
		return CurCol == 0;
	}

	public void SkipColumns(int n)
	{
		CurCol += n;
	}

	public void SetMargins(int h, int v)
	{
		MarginH = h;
		MarginV = v;
	}

	public void SetControlSize(Component comp, int width, int height)
	{
		for (int i = 0; i < Items.size(); i++)
		{
			Item item = Items.elementAt(i);
			if (item.Comp == comp)
				item.Size = new Dimension(width, height);
		}
	}

	//--------------------------------------------------------- LayoutManager2
	public void addLayoutComponent(Component comp, Object constraints)
	{
		Item item = new Item();
		item.Comp = comp;
		item.Flags = NextFlags;
		item.Indent = NextIndent;
		item.Block = Span ? -1 : Block;
		item.Row = CurRow;
		if ((NextFlags & FMT_JOIN) != 0 && CurCol > 0)
			item.Col = CurCol - 1;
		else
			item.Col = CurCol++;
		NextFlags = 0;
		NextIndent = 0;
		Items.addElement(item);
		Wire(comp, Listener);
	}

	public void addLayoutComponent(String name, Component comp)
	{
		addLayoutComponent(comp, null);
	}

	public void removeLayoutComponent(Component comp)
	{
		for (int i = Items.size() - 1; i >= 0; i--)
			if (Items.elementAt(i).Comp == comp)
				Items.removeElementAt(i);
	}

	public Dimension preferredLayoutSize(Container parent)
	{
		return Arrange(parent, false);
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		return Arrange(parent, false);
	}

	public Dimension maximumLayoutSize(Container parent)
	{
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public void layoutContainer(Container parent)
	{
		Arrange(parent, true);
	}

	public float getLayoutAlignmentX(Container parent)
	{
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container parent)
	{
		return 0.5f;
	}

	public void invalidateLayout(Container parent)
	{
	}

	//--------------------------------------------------------------- Arrange
	// Works out the lines and cells; with place set, also moves the controls. Returns the
	// preferred size.
	private Dimension Arrange(Container parent, boolean place)
	{
		Insets in = parent.getInsets();
		int left = in.left + MarginH;
		int top = in.top + MarginV;
		int innerW = parent.getWidth() - left - in.right - MarginH;

		// Lines of cells, in the order the controls were added
		int rows = 0;
		for (int i = 0; i < Items.size(); i++)
			rows = Math.max(rows, Items.elementAt(i).Row + 1);
		Vector<Vector<Cell>> lines = new Vector<Vector<Cell>>();
		for (int r = 0; r < rows; r++)
			lines.addElement(new Vector<Cell>());
		for (int i = 0; i < Items.size(); i++)
		{
			Item item = Items.elementAt(i);
			if (item.Comp.getParent() != parent || !item.Comp.isVisible())
				continue;
			Vector<Cell> line = lines.elementAt(item.Row);
			Cell cell = line.isEmpty() ? null : line.lastElement();
			if (cell == null || cell.Col != item.Col)
			{
				cell = new Cell();
				cell.Col = item.Col;
				cell.Block = item.Block;
				line.addElement(cell);
			}
			else
				cell.Width += JOINGAP;
			Dimension d = SizeOf(item);
			cell.Items.addElement(item);
			cell.Flags |= item.Flags;
			cell.Width += item.Indent + d.width;
			cell.Height = Math.max(cell.Height, d.height);
			if ((item.Flags & FMT_FILL) != 0)
				cell.Fills++;
		}

		// Column widths of each block; the last cell of a line spans the rest, so it sets none
		HashMap<Integer, Integer> colW = new HashMap<Integer, Integer>();
		for (int r = 0; r < lines.size(); r++)
		{
			Vector<Cell> line = lines.elementAt(r);
			for (int c = 0; c < line.size() - 1; c++)
			{
				Cell cell = line.elementAt(c);
				if (cell.Block < 0)
					continue;
				int key = Key(cell.Block, cell.Col);
				Integer w = colW.get(key);
				if (w == null || w < cell.Width)
					colW.put(key, cell.Width);
			}
		}

		int maxW = 0;
		int y = top;
		int gap = 0;
		boolean firstLine = true;
		for (int r = 0; r < rows; r++)
		{
			if (r < RowGaps.size())
				gap += RowGaps.elementAt(r);
			Vector<Cell> line = lines.elementAt(r);
			if (line.isEmpty())
				continue;
			if (!firstLine)
				gap += VGAP;
			y += gap;
			gap = 0;
			firstLine = false;

			// Natural places
			int end = left;
			int height = 0;
			int fills = 0;
			for (int c = 0; c < line.size(); c++)
			{
				Cell cell = line.elementAt(c);
				int x = (c == 0) ? left : end + HGAP;
				if (cell.Block >= 0)
				{
					x = Math.max(x, ColStart(colW, cell.Block, cell.Col, left));
					Integer w = colW.get(Key(cell.Block, cell.Col));
					if ((cell.Flags & FMT_COLCENTER) != 0 && w != null && w > cell.Width)
						x += (w - cell.Width) / 2;
				}
				cell.X = x;
				end = x + cell.Width;
				height = Math.max(height, cell.Height);
				fills += cell.Fills;
			}
			maxW = Math.max(maxW, end - left);

			if (place)
			{
				int extra = innerW - (end - left);
				int share = (fills > 0 && extra > 0) ? extra / fills : 0;
				if (share > 0)
					extra = 0;
				int shift = 0;
				for (int c = 0; c < line.size(); c++)
				{
					Cell cell = line.elementAt(c);
					// The first right or centred cell takes the free width before it
					if (extra > 0 && (cell.Flags & (FMT_RIGHT | FMT_CENTER)) != 0)
					{
						shift += ((cell.Flags & FMT_RIGHT) != 0) ? extra : extra / 2;
						extra = 0;
					}
					int x = cell.X + shift;
					for (int i = 0; i < cell.Items.size(); i++)
					{
						Item item = cell.Items.elementAt(i);
						Dimension d = SizeOf(item);
						if (i > 0)
							x += JOINGAP;
						x += item.Indent;
						int w = d.width;
						if ((item.Flags & FMT_FILL) != 0)
						{
							w += share;
							shift += share;
						}
						int iy = y;
						if ((item.Flags & FMT_MIDDLE) != 0
							|| ((item.Flags & FMT_TOP) == 0 && !IsPanel(item.Comp)))
							iy = y + (height - d.height) / 2;
						item.Comp.setBounds(x, iy, w, d.height);
						x += w;
					}
				}
			}
			y += height;
		}
		return new Dimension(left + maxW + MarginH + in.right, y + gap + MarginV + in.bottom);
	}

	private static int Key(int block, int col)
	{
		return block * 1000 + col;
	}

	private static int ColStart(HashMap<Integer, Integer> colW, int block, int col, int left)
	{
		int x = left;
		for (int c = 0; c < col; c++)
		{
			Integer w = colW.get(Key(block, c));
			x += (w == null ? 0 : w) + HGAP;
		}
		return x;
	}

	private static Dimension SizeOf(Item item)
	{
		Dimension d = item.Comp.getPreferredSize();
		if (item.Size == null)
			return d;
		return new Dimension(item.Size.width >= 0 ? item.Size.width : d.width,
			item.Size.height >= 0 ? item.Size.height : d.height);
	}

	// Panels (nested containers) sit at the top of their line; controls, including panels that are
	// SMARTCONTROLs, in the middle
	private static boolean IsPanel(Component comp)
	{
		if (comp instanceof SMARTCONTROL)
			return false;
		return comp instanceof java.awt.Panel || comp instanceof javax.swing.JPanel
			|| comp instanceof java.awt.ScrollPane || comp instanceof javax.swing.JScrollPane;
	}

	//----------------------------------------------------------------- Wire
	// Gives a control the listeners that fit it; each event goes to listener.ControlEvent. A
	// control inside a SMARTCONTROL container that acts as one control (LNTEXTPOP) reports as that
	// container. A control added again (laid out anew) keeps the listeners it has.
	public static void Wire(Component comp, CONTAINERLAYOUTI listener)
	{
		if (listener == null)
			return;
		FocusListener[] listeners = comp.getFocusListeners();
		for (int i = 0; i < listeners.length; i++)
			if (listeners[i] instanceof EVENTS && ((EVENTS)listeners[i]).Listener == listener)
				return;
		EVENTS events = new EVENTS(comp, listener);
		if (comp instanceof Button)
			((Button)comp).addActionListener(events);
		else if (comp instanceof TextComponent)
		{
			if (comp instanceof TextField)
				((TextField)comp).addActionListener(events);
			((TextComponent)comp).addTextListener(events);
		}
		else if (comp instanceof Checkbox)
			((Checkbox)comp).addItemListener(events);
		else if (comp instanceof Choice)
			((Choice)comp).addItemListener(events);
		else if (comp instanceof List)
		{
			((List)comp).addItemListener(events);
			((List)comp).addActionListener(events);
		}
		else if (comp instanceof AbstractButton)
		{
			((AbstractButton)comp).addActionListener(events);
			((AbstractButton)comp).addItemListener(events);
		}
		else if (comp instanceof JComboBox)
			((JComboBox<?>)comp).addItemListener(events);
		else if (comp instanceof JTextField)
			((JTextField)comp).addActionListener(events);
		else if (comp instanceof JList)
			comp.addMouseListener(events.Mouse);
		else if (!(comp instanceof JTextComponent))
			return;
		comp.addKeyListener(events.Keys);
		comp.addFocusListener(events);
	}

	private static class EVENTS implements ActionListener, ItemListener, TextListener, FocusListener
	{
		private Component Comp;
		private CONTAINERLAYOUTI Listener;

		private KeyAdapter Keys = new KeyAdapter()
		{
			public void keyPressed(KeyEvent evt)
			{
				Fire(evt);
			}
		};

		private MouseAdapter Mouse = new MouseAdapter()
		{
			public void mouseClicked(MouseEvent evt)
			{
				if (evt.getClickCount() == 2)
					Fire(evt);
			}
		};

		private EVENTS(Component comp, CONTAINERLAYOUTI listener)
		{
			Comp = comp;
			Listener = listener;
		}

		public void actionPerformed(ActionEvent evt)
		{
			Fire(evt);
		}

		public void itemStateChanged(ItemEvent evt)
		{
			Fire(evt);
		}

		public void textValueChanged(TextEvent evt)
		{
			Fire(evt);
		}

		public void focusGained(FocusEvent evt)
		{
			Fire(evt);
		}

		public void focusLost(FocusEvent evt)
		{
			Fire(evt);
		}

		private void Fire(AWTEvent evt)
		{
			Component comp = Comp;
			for (Container p = Comp.getParent(); p != null; p = p.getParent())
			{
				if (p instanceof SMARTCONTROL && ((SMARTCONTROL)p).IsTreatContainerAsControl())
				{
					comp = p;
					break;
				}
			}
			Listener.ControlEvent(comp, evt);
		}
	}
}
