package com.garvilia.talon.talonpoint;

// A file held by a TalonPoint: where it comes from and where it lies.
public class TPFileData
{
	public String SourceName;
	public String FileTitle;
	public String FileDir;
	public String FileFilename;
}
