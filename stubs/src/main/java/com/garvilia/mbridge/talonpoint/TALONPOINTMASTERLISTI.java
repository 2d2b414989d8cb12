// Stand-in for the maker's com.garvilia.mbridge.talonpoint library: the names of the queries a
// TalonPoint can answer, as the forms declare them (COMLEIN.SetSupportedTPQueries).
package com.garvilia.mbridge.talonpoint;

public interface TALONPOINTMASTERLISTI
{
	public static final String[] SupportedQueries_Person_And_Vehicle = { "Person", "Vehicle" };
}
