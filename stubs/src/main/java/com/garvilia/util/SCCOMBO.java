// Stand-in for the maker's com.garvilia.util library: a combo box made of AWT parts, a text field
// (CreateTF) and a drop-down button that opens the item list in a small window under the field.
// Choosing an item (a click or Enter in the list, Up/Down in the field) sets the text and is reported
// as an ItemEvent of the combo; the field's own events reach the listener as the combo's.
package com.garvilia.util;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class SCCOMBO extends Panel implements SMARTCONTROL, ItemSelectable
{
	private final static String CHOICEDELIM = " - ";
	private final static int MAX_ROWS = 10;

	private String ID;
	private Window Owner;
	private CONTAINERLAYOUTI Listener;
	private boolean Wired;
	protected MCTRACE MC;
	private TEXTFIELD TF;
	private Button DropBtn;
	private Vector<String> Items = new Vector<String>();
	private Vector<String> Values = new Vector<String>();
	private int Selected = -1;
	private String LastSetText = "";
	private ItemListener ItemListeners;
	private Window Popup;
	private java.awt.List PopList;

	// owner: the window the drop-down list belongs to. listener: gets the combo's events; when null,
	// the listener of the CONTAINER the combo is added to.
	public SCCOMBO(String id, String initial, Window owner, CONTAINERLAYOUTI listener,
		int cols, int maxLen, int format, MCTRACE mc)
	{
		super(new BorderLayout(1, 0));
		ID = id;
		Owner = owner;
		MC = mc;
		TF = CreateTF(cols, maxLen, format);
		TF.setText(initial);
		LastSetText = TF.getText();
		DropBtn = new Button("v");
		add(TF, BorderLayout.CENTER);
		add(DropBtn, BorderLayout.EAST);

		DropBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				ShowList();
			}
		});
		TF.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent evt)
			{
				KeyInField(evt);
			}
		});
		// Typing keeps the selected index in step with the text
		TF.addTextListener(new TextListener()
		{
			public void textValueChanged(TextEvent evt)
			{
				if (!TF.getText().equals(LastSetText))
					SyncIndex();
			}
		});
		if (listener != null)
			Wire(listener);
	}

	protected TEXTFIELD CreateTF(int cols, int maxLen, int format)
	{
		return new TEXTFIELD("", cols, maxLen, format);
	}

	//------------------------------------------------------------------ Items
	public void add(String item)
	{
		Add(item, item);
	}

	public void Add(String item)
	{
		Add(item, item);
	}

	// value: what GetValue(index) gives for the item
	public void Add(String item, String value)
	{
		Items.addElement(item == null ? "" : item);
		Values.addElement(value == null ? "" : value);
		if (Popup != null && Popup.isVisible())
			HideList();
	}

	public int getItemCount()
	{
		return Items.size();
	}

	public int getSelectedIndex()
	{
		return Selected;
	}

	// The selected item, "" when none
	public String GetSelectedItem()
	{
		return (Selected >= 0) ? Items.elementAt(Selected) : "";
	}

	// The value given with the item at index, "" when there is none
	public String GetValue(int index)
	{
		return (index >= 0 && index < Values.size()) ? Values.elementAt(index) : "";
	}

	public void select(int index)
	{
		if (index < 0 || index >= Items.size())
			return;
		setText(Items.elementAt(index));
		Selected = index;
	}

	// Selects the item with this text; an unknown item changes nothing
	public void select(String item)
	{
		int index = Items.indexOf(item);
		if (index >= 0)
			select(index);
	}

	// Steps to the item before / after index; false when there is none
	public boolean MoveUp(int index)
	{
		if (index <= 0 || Items.size() == 0)
			return false;
		select(index - 1);
		return true;
	}

	public boolean MoveDown(int index)
	{
		if (index >= Items.size() - 1)
			return false;
		select(index + 1);
		return true;
	}

	//------------------------------------------------------------------- Text
	public String getText()
	{
		return TF.getText();
	}

	public void setText(String text)
	{
		TF.setText(text);
		LastSetText = TF.getText();
		SyncIndex();
	}

	// Not editable: the text can only be chosen from the list
	public void setEditable(boolean editable)
	{
		TF.setEditable(editable);
	}

	public boolean isEditable()
	{
		return TF.isEditable();
	}

	// The selected item stays selected while the text still names it; otherwise the first item the
	// text names ("AB" names "AB" and "AB - Text") is selected, or none
	private void SyncIndex()
	{
		String text = TF.getText().trim();
		if (Selected >= 0 && Selected < Items.size() && Names(text, Items.elementAt(Selected)))
			return;
		Selected = -1;
		for (int i = 0; i < Items.size(); i++)
		{
			if (Names(text, Items.elementAt(i)))
			{
				Selected = i;
				return;
			}
		}
	}

	private static boolean Names(String text, String item)
	{
		item = item.trim();
		return item.equalsIgnoreCase(text)
			|| item.toUpperCase().startsWith(text.toUpperCase() + CHOICEDELIM);
	}

	//------------------------------------------------------------ SMARTCONTROL
	public String GetControlID()
	{
		return ID;
	}

	public String GetValue()
	{
		return getText();
	}

	public boolean IsEmpty()
	{
		return getText().trim().length() == 0;
	}

	public boolean IsTreatContainerAsControl()
	{
		return true;
	}

	public void SetValue(String value)
	{
		setText(value == null ? "" : value);
	}

	//---------------------------------------------------------- ItemSelectable
	public void addItemListener(ItemListener l)
	{
		ItemListeners = AWTEventMulticaster.add(ItemListeners, l);
	}

	public void removeItemListener(ItemListener l)
	{
		ItemListeners = AWTEventMulticaster.remove(ItemListeners, l);
	}

	public Object[] getSelectedObjects()
	{
		return (Selected >= 0) ? new Object[] { GetSelectedItem() } : null;
	}

	// A choice made by the user
	private void FireItem()
	{
		ItemEvent evt = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, GetSelectedItem(), ItemEvent.SELECTED);
		if (ItemListeners != null)
			ItemListeners.itemStateChanged(evt);
		if (Listener != null)
			Listener.ControlEvent(this, evt);
	}

	//------------------------------------------------------------- Component
	public void requestFocus()
	{
		TF.requestFocus();
	}

	public void setBackground(Color color)
	{
		super.setBackground(color);
		if (TF != null)
			TF.setBackground(color);
	}

	public void setForeground(Color color)
	{
		super.setForeground(color);
		if (TF != null)
			TF.setForeground(color);
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		TF.setEnabled(enabled);
		DropBtn.setEnabled(enabled);
		if (!enabled)
			HideList();
	}

	// Without a listener of its own the combo reports to the CONTAINER it is placed in
	public void addNotify()
	{
		super.addNotify();
		if (Listener == null && getParent() instanceof CONTAINER)
			Wire(((CONTAINER)getParent()).GetListener());
	}

	public void removeNotify()
	{
		if (Popup != null)
		{
			Popup.dispose();
			Popup = null;
		}
		super.removeNotify();
	}

	private void Wire(CONTAINERLAYOUTI listener)
	{
		Listener = listener;
		if (listener == null || Wired)
			return;
		Wired = true;
		GRIDFLOW.Wire(TF, listener);
	}

	//------------------------------------------------------------- Drop-down
	private void KeyInField(KeyEvent evt)
	{
		int key = evt.getKeyCode();
		if (key == KeyEvent.VK_F4 || (key == KeyEvent.VK_DOWN && evt.isAltDown()))
			ShowList();
		else if (key == KeyEvent.VK_DOWN)
		{
			if (MoveDown(getSelectedIndex()))
				FireItem();
		}
		else if (key == KeyEvent.VK_UP)
		{
			if (MoveUp(getSelectedIndex()))
				FireItem();
		}
		else
			return;
		evt.consume();
	}

	private void ShowList()
	{
		if (Items.size() == 0 || !isShowing() || !isEnabled())
			return;
		if (Popup == null)
			MakePopup();
		PopList.removeAll();
		for (int i = 0; i < Items.size(); i++)
			PopList.add(Items.elementAt(i).length() == 0 ? " " : Items.elementAt(i));
		if (Selected >= 0)
		{
			PopList.select(Selected);
			PopList.makeVisible(Selected);
		}
		PopList.setFont(TF.getFont());
		PopList.setBackground(TF.getBackground());
		PopList.setForeground(TF.getForeground());

		int rows = Math.min(Items.size(), MAX_ROWS);
		int rowHeight = getFontMetrics(TF.getFont()).getHeight() + 2;
		Dimension pref = PopList.getPreferredSize();
		int width = Math.max(getWidth(), pref.width);
		Point at = getLocationOnScreen();
		Popup.setBounds(at.x, at.y + getHeight(), width, rows * rowHeight + 8);
		Popup.setVisible(true);
		Popup.toFront();
		PopList.requestFocus();
	}

	private void MakePopup()
	{
		Window owner = (Owner != null) ? Owner : SwingUtilities.getWindowAncestor(this);
		Popup = new Window(owner);
		Popup.setLayout(new BorderLayout());
		PopList = new java.awt.List(MAX_ROWS, false);
		Popup.add(PopList, BorderLayout.CENTER);
		// A click on an item, or Enter / a double click on the selected one
		PopList.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent evt)
			{
				Choose(PopList.getSelectedIndex());
			}
		});
		PopList.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				Choose(PopList.getSelectedIndex());
			}
		});
		PopList.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent evt)
			{
				if (evt.getKeyCode() == KeyEvent.VK_ESCAPE)
					HideList();
			}
		});
		Popup.addWindowFocusListener(new WindowAdapter()
		{
			public void windowLostFocus(WindowEvent evt)
			{
				HideList();
			}
		});
	}

	private void HideList()
	{
		if (Popup != null && Popup.isVisible())
			Popup.setVisible(false);
	}

	private void Choose(int index)
	{
		if (Popup == null || !Popup.isVisible())
			return;
		HideList();
		if (index < 0 || index >= Items.size())
			return;
		select(index);
		FireItem();
		TF.requestFocus();
	}
}
