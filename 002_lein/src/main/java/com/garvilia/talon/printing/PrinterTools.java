package com.garvilia.talon.printing;

import com.garvilia.util.SYSACCESS;

import javax.print.DocFlavor;
import javax.print.PrintServiceLookup;

public class PrinterTools
{
	// True when a printer of this machine takes HTML; the system parameter HTMLPrintable, when
	// set, decides instead.
	public static boolean IsHTMLPrintable(SYSACCESS sys)
	{
		DocFlavor html = new DocFlavor.INPUT_STREAM("text/html; charset=utf-8");
		boolean printerTakesHTML = PrintServiceLookup.lookupPrintServices(html, null).length > 0;
		return sys.GetParameter("HTMLPrintable", printerTakesHTML);
	}
}
