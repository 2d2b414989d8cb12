// Stand-in for the maker's com.garvilia.util library: a java.awt.TextField with a maximum length,
// format flags and characters that may not be typed. Format flag FMT_REQUIRED (32): may not be
// left empty (SCTEXTFIELD.IsValid).
package com.garvilia.util;

import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class TEXTFIELD extends TextField
{
	public final static int FMT_REQUIRED = 32;

	protected int MaxLen;
	protected int Format;
	private String IllegalChars = "";

	// maxLen <= 0: no limit
	public TEXTFIELD(String text, int cols, int maxLen, int format)
	{
		super("", cols);
		MaxLen = maxLen;
		Format = format;
		setText(text);
		addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent evt)
			{
				CheckTyped(evt);
			}
		});
		// Pasted text is brought into shape afterwards
		addTextListener(new TextListener()
		{
			public void textValueChanged(TextEvent evt)
			{
				CheckText();
			}
		});
	}

	public int GetMaxLen()
	{
		return MaxLen;
	}

	public boolean IsEmpty()
	{
		return getText().trim().length() == 0;
	}

	public boolean IsFormatSet(int flag)
	{
		return (Format & flag) != 0;
	}

	public void SetIllegalChars(String chars)
	{
		IllegalChars = (chars == null) ? "" : chars;
	}

	// The text is cut to the maximum length
	public void setText(String text)
	{
		super.setText(Normalize(text == null ? "" : text));
	}

	private void CheckTyped(KeyEvent evt)
	{
		char c = evt.getKeyChar();
		if (c == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(c))
			return;
		int selected = getSelectionEnd() - getSelectionStart();
		if (IllegalChars.indexOf(c) >= 0
			|| (MaxLen > 0 && getText().length() - selected >= MaxLen))
		{
			evt.consume();
			return;
		}
	}

	private void CheckText()
	{
		String text = getText();
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
			if (IllegalChars.indexOf(text.charAt(i)) < 0)
				sb.append(text.charAt(i));
		String fixed = Normalize(sb.toString());
		if (!fixed.equals(text))
		{
			int caret = getCaretPosition();
			super.setText(fixed);
			setCaretPosition(Math.min(caret, fixed.length()));
		}
	}

	private String Normalize(String text)
	{
		if (MaxLen > 0 && text.length() > MaxLen)
			text = text.substring(0, MaxLen);
		return text;
	}
}
