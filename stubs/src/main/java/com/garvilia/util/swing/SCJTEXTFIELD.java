// Stand-in for the maker's com.garvilia.util library: a Swing text field with a control id and a
// maximum length.
package com.garvilia.util.swing;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import com.garvilia.util.SMARTCONTROL;

public class SCJTEXTFIELD extends JTextField implements SMARTCONTROL
{
	private String ID;

	// maxLen <= 0: no limit
	public SCJTEXTFIELD(String id, String initial, int cols, int maxLen, int format)
	{
		super(cols);
		ID = id;
		((AbstractDocument)getDocument()).setDocumentFilter(new FILTER(maxLen));
		setText(initial);
	}

	public String GetControlID()
	{
		return ID;
	}

	public String GetValue()
	{
		return getText();
	}

	public boolean IsTreatContainerAsControl()
	{
		return false;
	}

	public void SetValue(String value)
	{
		setText(value);
	}

	// Keeps a document within the length; shared with SCJPASSWORD
	static class FILTER extends DocumentFilter
	{
		private int MaxLen;

		FILTER(int maxLen)
		{
			MaxLen = maxLen;
		}

		public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
			throws BadLocationException
		{
			replace(fb, offset, 0, text, attr);
		}

		public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attr)
			throws BadLocationException
		{
			if (text == null)
				text = "";
			if (MaxLen > 0)
			{
				int room = MaxLen - (fb.getDocument().getLength() - length);
				if (text.length() > room)
					text = text.substring(0, Math.max(room, 0));
			}
			fb.replace(offset, length, text, attr);
		}
	}
}
