// Stand-in for the maker's copy of org.jdatepicker (com.garvilia.util.swing.jdatepicker.impl): the
// calendar panel of a date picker, handing on to org.jdatepicker 1.3.4.
package com.garvilia.util.swing.jdatepicker.impl;

import java.util.Properties;

import org.jdatepicker.DateModel;

public class JDatePanelImpl extends org.jdatepicker.impl.JDatePanelImpl
{
	// texts: the panel's texts ("text.today", "text.month", "text.year"); doubleClickAction: a day
	// is taken on a double click instead of a single one
	public JDatePanelImpl(DateModel<?> model, Properties texts, boolean showYearButtons,
		boolean doubleClickAction)
	{
		super(model, texts == null ? new Properties() : texts);
		setShowYearButtons(showYearButtons);
		setDoubleClickAction(doubleClickAction);
	}
}
