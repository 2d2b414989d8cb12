// Stand-in for the maker's copy of org.jdatepicker (com.garvilia.util.swing.jdatepicker.impl): a
// date picker (org.jdatepicker 1.3.4) tied to a form's month, day and year text fields. A date
// picked in its calendar is copied into the fields as mm, dd and ccyy.
package com.garvilia.util.swing.jdatepicker.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFormattedTextField.AbstractFormatter;

import org.jdatepicker.DateModel;

import com.garvilia.util.MCTRACE;
import com.garvilia.util.TEXTFIELD;

public class JDatePickerImpl extends org.jdatepicker.impl.JDatePickerImpl
{
	private final static String CLASS = "JDatePickerImpl";

	private TEXTFIELD Next, MM, DD, CCYY;
	private MCTRACE MC;

	// next: the field that gets the focus after a date is picked (the forms give the month field).
	// Fields may be null. show: whether the picker is shown next to the fields at all.
	public JDatePickerImpl(JDatePanelImpl panel, AbstractFormatter formatter, boolean textEditable,
		TEXTFIELD next, TEXTFIELD mm, TEXTFIELD dd, TEXTFIELD ccyy, boolean show, MCTRACE mc)
	{
		super(panel, formatter);
		Next = next;
		MM = mm;
		DD = dd;
		CCYY = ccyy;
		MC = mc;
		setTextEditable(textEditable);
		setVisible(show);
		addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				DatePicked();
			}
		});
	}

	private void DatePicked()
	{
		DateModel<?> model = getModel();
		if (!model.isSelected())
			return;
		String mm = Two(model.getMonth() + 1);
		String dd = Two(model.getDay());
		String ccyy = String.valueOf(model.getYear());
		if (MC != null)
			MC.Trace(CLASS + ": picked " + mm + "/" + dd + "/" + ccyy);
		if (MM != null)
			MM.setText(mm);
		if (DD != null)
			DD.setText(dd);
		if (CCYY != null)
			CCYY.setText(ccyy);
		if (Next != null)
			Next.requestFocus();
	}

	private static String Two(int n)
	{
		return (n < 10 ? "0" : "") + n;
	}
}
