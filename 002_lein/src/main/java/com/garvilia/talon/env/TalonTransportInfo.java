package com.garvilia.talon.env;

// Where a transmitted message goes: to the host and/or to TalonPoints. Forms set it in
// SetDestinations before they transmit.
public class TalonTransportInfo
{
	public static final String NO_TP_DESTINATIONS = "";

	private static TalonTransportInfo SharedInfo;

	private boolean SubmitToHost = true;
	private String TalonPointDests = NO_TP_DESTINATIONS;
	private boolean TalonPointExactMatch = true;	// the user's ExactMatchOnly option; the bridge takes no match mode

	// The program's shared instance, made on first use.
	public static synchronized TalonTransportInfo GetTalonTransportInfo()
	{
		if (SharedInfo == null)
			SharedInfo = new TalonTransportInfo();
		return SharedInfo;
	}

	public synchronized boolean GetSubmitToHost()
	{
		return SubmitToHost;
	}

	// Comma list of TalonPoint names; NO_TP_DESTINATIONS for none.
	public synchronized String GetTalonPointDests()
	{
		return TalonPointDests;
	}

	public synchronized void SetSubmitToHost(boolean submit)
	{
		SubmitToHost = submit;
	}

	// A null list means none.
	public synchronized void SetTalonPointDests(String dests)
	{
		TalonPointDests = (dests == null) ? NO_TP_DESTINATIONS : dests.trim();
	}

	public synchronized void SetTalonPointExactMatch(boolean exact)
	{
		TalonPointExactMatch = exact;
	}
}
