// Stand-in for the maker's com.garvilia.util.swing library: a "..." button that opens a calendar
// (org.jdatepicker) and writes the chosen date into month, day and year fields (mm, dd, ccyy).
package com.garvilia.util.swing;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.UtilDateModel;

import com.garvilia.util.MCTRACE;
import com.garvilia.util.WINMGR;

public class CalendarButton extends JButton
{
	public CalendarButton(final TextField mm, final TextField dd, final TextField ccyy, final WINMGR win,
		final MCTRACE mc)
	{
		super("...");
		addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				ShowCalendar(mm, dd, ccyy, win, mc);
			}
		});
	}

	// Makes an AWT button open the calendar for the three fields
	public static void WireBtnToCalendar(Button btn, final TextField mm, final TextField dd,
		final TextField ccyy, final WINMGR win, final MCTRACE mc)
	{
		btn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				ShowCalendar(mm, dd, ccyy, win, mc);
			}
		});
	}

	// A modal calendar starting at the fields' date (today when they hold none); picking a day
	// fills the fields and closes it, "Clear" empties them
	private static void ShowCalendar(final TextField mm, final TextField dd, final TextField ccyy,
		WINMGR win, MCTRACE mc)
	{
		final UtilDateModel model = new UtilDateModel();
		try
		{
			model.setDate(Integer.parseInt(ccyy.getText().trim()), Integer.parseInt(mm.getText().trim()) - 1,
				Integer.parseInt(dd.getText().trim()));
			model.setSelected(true);
		}
		catch (NumberFormatException e)
		{
			// No date in the fields yet: the calendar opens on today
		}
		Properties texts = new Properties();
		texts.setProperty("text.today", "Today");
		texts.setProperty("text.month", "Month");
		texts.setProperty("text.year", "Year");
		texts.setProperty("text.clear", "Clear");
		JDatePanelImpl panel = new JDatePanelImpl(model, texts);

		Window owner = (win == null) ? null : win.GetWin();
		final JDialog dlg = new JDialog(owner, "Calendar", Dialog.ModalityType.APPLICATION_MODAL);
		dlg.getContentPane().add(panel, BorderLayout.CENTER);
		panel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				if (model.isSelected())
				{
					mm.setText(Two(model.getMonth() + 1));
					dd.setText(Two(model.getDay()));
					ccyy.setText(String.valueOf(model.getYear()));
				}
				else
				{
					mm.setText("");
					dd.setText("");
					ccyy.setText("");
				}
				dlg.dispose();
			}
		});
		mc.Trace("CalendarButton: calendar opened");
		dlg.pack();
		dlg.setLocationRelativeTo(owner);
		dlg.setVisible(true);
	}

	private static String Two(int n)
	{
		return (n < 10) ? "0" + n : String.valueOf(n);
	}
}
