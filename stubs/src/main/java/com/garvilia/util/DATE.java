// Stand-in for the maker's com.garvilia.util library: a calendar date (now, when made).
package com.garvilia.util;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

public class DATE
{
	private LocalDate Date = LocalDate.now();

	// "yyyyMMdd", or "yyyyMMddHHmmss" with the time.
	public static String GetSortableDate(boolean withTime)
	{
		return new SimpleDateFormat(withTime ? "yyyyMMddHHmmss" : "yyyyMMdd").format(new Date());
	}

	public int GetDay()
	{
		return Date.getDayOfMonth();
	}

	public int GetMonth()
	{
		return Date.getMonthValue();
	}

	public int GetYear()
	{
		return Date.getYear();
	}
}
