// Stand-in for the maker's com.garvilia.jt27 library: the terminal display. A panel showing the
// lines of the environment's current PAGE (updated whenever the page changes) above a status
// line. Header text and font size come from the MCT27 settings (DispHeader, fontSize).
package com.garvilia.jt27;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Toolkit;

import com.garvilia.util.STATDISP;

public class DISP extends Panel
{
	private final static int COLUMNS = 80;
	private final static int ROWS = 24;

	private PAGE Page;
	private MCT27 MC;
	private TextArea Text;
	private Label Status;

	// dispNr, owner and statDisp are not used by the stand-in: it has one page and no window
	// buttons or function keys of its own.
	public DISP(int dispNr, Frame owner, ENV env, STATDISP statDisp, MCT27 mc)
	{
		MC = mc;
		Page = env.GetCurPAGE();

		setLayout(new BorderLayout());
		Font font = new Font(Font.MONOSPACED, Font.PLAIN, mc.GetEnvInt(CONFIG.fontSize));
		String header = mc.GetGenStr(CONFIG.DispHeader);
		if (header.length() > 0 && !header.equalsIgnoreCase("NONE"))
			add(new Label(header), BorderLayout.NORTH);
		Text = new TextArea("", ROWS, COLUMNS, TextArea.SCROLLBARS_VERTICAL_ONLY);
		Text.setEditable(false);
		Text.setFont(font);
		add(Text, BorderLayout.CENTER);
		Status = new Label("");
		Status.setFont(font);
		add(Status, BorderLayout.SOUTH);

		Page.View = this;
		ShowPage();
	}

	public void SetStatus(String text, boolean beep)
	{
		final String s = (text == null) ? "" : text;
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				Status.setText(s);
			}
		});
		if (beep)
			Toolkit.getDefaultToolkit().beep();
	}

	public void Dispose()
	{
		if (Page.View == this)
			Page.View = null;
	}

	public void requestFocus()
	{
		Text.requestFocus();
	}

	// Called by the PAGE on every change.
	void PageChanged()
	{
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				ShowPage();
			}
		});
	}

	private void ShowPage()
	{
		String[] lines = Page.GetLines();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lines.length; i++)
		{
			if (i > 0)
				sb.append('\n');
			sb.append(lines[i]);
		}
		Text.setText(sb.toString());
		Text.setCaretPosition(sb.length());
	}
}
