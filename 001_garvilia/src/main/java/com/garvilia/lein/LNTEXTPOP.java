/*
 * A composite control that pairs a text field with a "..." button; pressing the button asks
 * LEINPOPUP.GetChoice for a choice from the named list and writes the result into the field
 * through setText. Value, validity, focus and requirement calls are forwarded to the inner text
 * field. Colours go to both, but the button takes the parent's button colours.
 */
package com.garvilia.lein;

import com.garvilia.util.LANGCONT;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCTEXTFIELD;
import com.garvilia.util.SMARTCONTROL;
import com.garvilia.util.WINMGR;

import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LNTEXTPOP extends LANGCONT implements ActionListener, SMARTCONTROL
{
	private WINMGR 		 Win;
	private COMLEIN		 Parent;
	private String		 ListName;
	private SCTEXTFIELD	 TxtFld;
	private Button		 Btn;
	/**
	 * Only forwarded to GetChoice; setText itself reacts to the "$" or "%" prefix regardless.
	 */
	private boolean 	 AddSpaceToAppend=false;

public LNTEXTPOP(WINMGR win, COMLEIN parent, String listName, int visibleLength, int actualLength, int format, boolean addSpaceToAppend, MCLANG mc)
{
	super(parent, mc);
	Win			= win;
	Parent		= parent;
	SetList(listName);
	AddSpaceToAppend= addSpaceToAppend;
	TxtFld		= new SCTEXTFIELD(null, "", visibleLength, actualLength, format);
	Add(TxtFld);
	Format(2);
	Indent(-5);
	Btn		 = AddButton("...");
	Btn.addActionListener(this);
}
public void actionPerformed(ActionEvent evt)
{
	String selection;

	try
	{
		// A null result means nothing was chosen and the field is left untouched; any exception is
		// traced, not rethrown.
		selection=LEINPOPUP.GetChoice(Parent, Win, ListName, "", TxtFld.IsFormatSet(32), AddSpaceToAppend, MC);
		if(selection != null)
		{
			setText(selection);
			// Moves focus off the button once a choice has been written.
			Btn.transferFocus();
		}
	}
	catch(Exception error)
		{MC.Trace("LNTEXTPOP.actionPerformed: "+error);}
}
public String GetControlID()									{return TxtFld.GetControlID();}
public String GetDefault()										{return TxtFld.GetDefault();}
public String GetInitialValue()									{return TxtFld.GetInitialValue();}
public String getName()											{return TxtFld.getName();}
public String getText()											{return TxtFld.getText();}
public String GetValue()										{return TxtFld.GetValue();}
public boolean IsEmpty()										{return TxtFld.IsEmpty();}
public boolean isEnabled()										{return TxtFld.isEnabled();}
/**
 * Returns true so the container is handled as one control rather than as its parts.
 */
public boolean IsTreatContainerAsControl()						{return true;}
public boolean IsValid()										{return TxtFld.IsValid();}
public void requestFocus()										{TxtFld.requestFocus();}
public void setBackground(Color color)
{
	super.setBackground(color);
	TxtFld.setBackground(color);
	// The button ignores the given colour and uses the parent's button colour instead.
	Btn.setBackground(Parent.GetButtonBGColor());
}
public void setForeground(Color color)
{
	super.setForeground(color);
	TxtFld.setForeground(color);
	Btn.setForeground(Parent.  GetButtonFGColor());
}
public void SetList(String listName)							{ListName=listName;}
public void SetRequired()										{SetRequired(true);}
public void SetRequired(boolean req)							{TxtFld.SetRequired(req);}
// A leading "$" appends to the current text with a space, "%" appends without one;
// anything from " - " on is dropped.
public void setText(String item)
{
	String append;
	String appendSeparator,insert;

	append="";
	// The length check keeps substring(0, 1) from failing on an empty item.
	if(item.length() > 0 && (item.substring(0, 1).equalsIgnoreCase("$") || item.substring(0, 1).equalsIgnoreCase("%")))
	{
		appendSeparator="";
		if(item.substring(0, 1).equalsIgnoreCase("$")) appendSeparator=" ";
		if(!TxtFld.IsEmpty()) append=TxtFld.getText()+appendSeparator;
		item=item.substring(1);
	}
	insert=append+item;
	// With text "red" and item "$blue - note", insert is "red blue - note", index is 8, and the
	// field becomes "red blue"; an index of 0 keeps the whole string.
	int index=insert.indexOf(" - ");
	if(index > 0) TxtFld.setText(insert.substring(0, index).trim());
	else TxtFld.setText(insert);
}
public void setName(String item)
{
	// Before the text field exists, the name goes to the container itself.
	if(TxtFld == null) super.setName(item);
	else TxtFld.setName(item);
}
public void SetValue(String newValue)							{TxtFld.SetValue(newValue);}
}
