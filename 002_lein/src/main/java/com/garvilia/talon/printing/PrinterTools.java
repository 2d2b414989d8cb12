package com.garvilia.talon.printing;

import com.garvilia.util.SYSACCESS;

import javax.print.DocFlavor;
import javax.print.PrintServiceLookup;

public class PrinterTools
{
	// True when a printer of this machine takes HTML.
	public static boolean IsHTMLPrintable(SYSACCESS sys)
	{
		DocFlavor html = new DocFlavor.INPUT_STREAM("text/html; charset=utf-8");
		return PrintServiceLookup.lookupPrintServices(html, null).length > 0;
	}
}
