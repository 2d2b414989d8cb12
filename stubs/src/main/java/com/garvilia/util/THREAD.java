// Stand-in for the maker's com.garvilia.util library: runs a THREADI on a new thread.
package com.garvilia.util;

public class THREAD implements Runnable
{
	private final static String CLASS = "THREAD";
	private final static ThreadLocal<THREAD> Current = new ThreadLocal<THREAD>();

	private THREADI Runner;
	private int Function;
	private Object Data;
	private MCTRACE MC;
	private Thread Thrd;
	private volatile boolean Stopped = false;

	// Thrown by CheckStop (BASUTIL.SleepFor) on a stopped thread, to end its work.
	private static class StopRequest extends RuntimeException
	{
	}

	private THREAD(THREADI runner, int function, Object data, String name, MCTRACE mc)
	{
		Runner = runner;
		Function = function;
		Data = data;
		MC = mc;
		Thrd = new Thread(this, name);
		Thrd.setDaemon(true);
	}

	public static THREAD StartThread(THREADI runner, String name, MCTRACE mc)
	{
		return StartThread(runner, 0, null, name, mc);
	}

	public static THREAD StartThread(THREADI runner, int function, Object data, String name, MCTRACE mc)
	{
		THREAD t = new THREAD(runner, function, data, name, mc);
		t.Thrd.start();
		return t;
	}

	static void CheckStop()
	{
		THREAD t = Current.get();
		if (t != null && t.Stopped)
			throw new StopRequest();
	}

	public void run()
	{
		Current.set(this);
		try
		{
			Runner.RunInThread(Function, Data);
		}
		catch (StopRequest e)
		{
			if (MC != null)
				MC.Trace(CLASS + ": " + Thrd.getName() + " stopped.");
		}
		catch (Exception e)
		{
			if (MC != null)
				MC.TraceProgError(CLASS + ": " + Thrd.getName() + " failed.", e);
		}
	}

	// Asks the thread to end: it ends at its next BASUTIL.SleepFor, or when its wait is interrupted.
	public void stop()
	{
		Stopped = true;
		Thrd.interrupt();
	}
}
