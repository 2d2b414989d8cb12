/*
 * Label bound to a form field number that colors its text by the field's state: required fields
 * take RequiredColor, dimmed fields that are not required take gray, and all others take the main
 * color. SetReqFieldOptional applies the alternate required color instead.
 */
package com.garvilia.lein;

import com.garvilia.util.LABEL;

import java.awt.Color;

public class LEINLABEL extends LABEL
	{
	private String FldNum;
	private boolean ReqField;
	private boolean DimField;
	private Color RequiredColor;
	private Color RequiredAltColor;
	private Color RegularForeground;
	private Color DimmedForeground = Color.gray;

	/**
	 * DimField must be assigned before SetReqField is called, because SetReqField reads it to
	 * choose the color.
	 */
	public LEINLABEL(String labelText, String leinFldNum, boolean reqField, boolean isDim, Color reqColor, Color altColor, Color mainColor)
		{
		super(labelText);
		RequiredColor = reqColor;
		RequiredAltColor = altColor;
		RegularForeground = mainColor;
		FldNum = leinFldNum;
		DimField = isDim;
		SetReqField(reqField);
		}

	public LEINLABEL(String labelText, String leinFldNum, boolean isDim, Color reqColor, Color altColor, Color mainColor)
		{
		super(labelText);
		RequiredColor = reqColor;
		RequiredAltColor = altColor;
		RegularForeground = mainColor;
		FldNum = leinFldNum;
		DimField = isDim;
		SetReqField(false);
		}

	public String getFldNum()
		{
		return FldNum;
		}

	public void SetReqFieldOptional(boolean reqField)
	// Sets the flag indicating the field is "Required Optional".  When
	// set and the label is not already in the required color, it gets
	// the alternate required color, whether or not the field is dimmed.
		{
		ReqField = reqField;
		// The color check compares references, and a false argument only clears the flag, leaving
		// the current color unchanged.
		Color CurColor = getForeground();
		if (ReqField)
			if (CurColor != RequiredColor)
				if (DimField)
					setForeground(RequiredAltColor);
				else
					setForeground(RequiredAltColor);
		}

	public void SetReqField(boolean reqField)
		{
		ReqField = reqField;
		if (ReqField)
			{
			if (DimField)
				{
				setForeground(RequiredColor);
				}
			else
				{
				setForeground(RequiredColor);
				}
			}
		else if (DimField)
			{
			setForeground(DimmedForeground);
			}
		else
			{
			setForeground(RegularForeground);
			}
		}

	public boolean isReqField()
		{
		return ReqField;
		}

	/**
	 * Returns the same value as getFldNum.
	 */
	public String getFieldNum()
		{
		return FldNum;
		}
	}
