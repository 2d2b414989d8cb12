// Stand-in for the maker's com.garvilia.util library: tracing. Every line goes to
// <work>/trace.log (BASUTIL.GetWorkFolder()), with the time and the current indent.
package com.garvilia.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MCTRACE
{
	private final static String CLASS = "MCTRACE";
	private final static String TRACE_FILE = "trace.log";
	private final static Object FileLock = new Object();

	private int IndentLevel = 0;

	public void Debug(String msg)
	{
		Write("DEBUG: " + msg);
	}

	public void Indent()
	{
		IndentLevel++;
	}

	public void Info(String msg)
	{
		Write("INFO: " + msg);
	}

	public void Info(String msg, Object arg)
	{
		Info(msg, new Object[] { arg });
	}

	public void Info(String msg, Object arg1, Object arg2, Object arg3, Object arg4)
	{
		Info(msg, new Object[] { arg1, arg2, arg3, arg4 });
	}

	// Fills each "{}" with the next argument, in order.
	public void Info(String msg, Object[] args)
	{
		StringBuilder sb = new StringBuilder();
		int pos = 0, arg = 0, at;

		while ((at = msg.indexOf("{}", pos)) >= 0 && args != null && arg < args.length)
		{
			sb.append(msg, pos, at).append(args[arg++]);
			pos = at + 2;
		}
		sb.append(msg.substring(pos));
		Write("INFO: " + sb);
	}

	public void Trace(String msg)
	{
		Write(msg);
	}

	public void Trace(String msg, Exception e)
	{
		Write(msg + "\n" + StackText(e));
	}

	public void TraceCall(String call)
	{
		Write("Call: " + call);
	}

	public void TraceError(String msg)
	{
		Write("ERROR: " + msg);
	}

	public void TraceProgError(String msg)
	{
		Write("PROGRAM ERROR: " + msg + "\n" + StackText(new Exception("Stack")));
	}

	public void TraceProgError(String msg, Exception e)
	{
		Write("PROGRAM ERROR: " + msg + "\n" + StackText(e));
	}

	public void TraceStack(String msg)
	{
		Write(msg + "\n" + StackText(new Exception("Stack")));
	}

	public void UnIndent()
	{
		if (IndentLevel > 0)
			IndentLevel--;
	}

	private static String StackText(Throwable t)
	{
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString().trim();
	}

	// Appends one record to the trace file; a failing write is reported on stderr only.
	protected void Write(String text)
	{
		StringBuilder line = new StringBuilder();
		line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
		line.append(" [").append(Thread.currentThread().getName()).append("] ");
		for (int i = 0; i < IndentLevel; i++)
			line.append("  ");
		line.append(text).append(System.lineSeparator());

		synchronized (FileLock)
		{
			String file = BASUTIL.GetWorkFolder() + "/" + TRACE_FILE;
			try
			{
				Writer w = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
				try
				{
					w.write(line.toString());
				}
				finally
				{
					w.close();
				}
			}
			catch (IOException e)
			{
				System.err.println(CLASS + ": cannot write " + file + ": " + e.getMessage());
			}
		}
	}
}
