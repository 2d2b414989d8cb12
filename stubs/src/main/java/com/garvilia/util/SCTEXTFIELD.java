// Stand-in for the maker's com.garvilia.util library: a TEXTFIELD with a control id, a default
// value and a required state (FMT_REQUIRED or SetRequired).
package com.garvilia.util;

public class SCTEXTFIELD extends TEXTFIELD implements SMARTCONTROL
{
	private String ID;
	private String Default;
	private String InitialValue;
	private boolean Required;

	// def is the default value, shown at the start
	public SCTEXTFIELD(String id, String def, int cols, int maxLen, int format)
	{
		super(def, cols, maxLen, format);
		ID = id;
		Default = (def == null) ? "" : def;
		InitialValue = Default;
		Required = IsFormatSet(FMT_REQUIRED);
	}

	public String GetControlID()
	{
		return ID;
	}

	public String GetDefault()
	{
		return Default;
	}

	// The value last given by SetValue (the default until then)
	public String GetInitialValue()
	{
		return InitialValue;
	}

	public String GetValue()
	{
		return getText();
	}

	public boolean IsTreatContainerAsControl()
	{
		return false;
	}

	// False when a required field is empty
	public boolean IsValid()
	{
		return !Required || getText().trim().length() > 0;
	}

	public void SetRequired(boolean required)
	{
		Required = required;
	}

	public void SetValue(String value)
	{
		InitialValue = (value == null) ? "" : value;
		setText(InitialValue);
	}
}
