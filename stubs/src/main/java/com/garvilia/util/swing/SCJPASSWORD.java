// Stand-in for the maker's com.garvilia.util library: a Swing password field with a control id.
// Its value (what an updater stores) is the stored form of the password, the Base64 of its UTF-8
// text, which LBDE.De decodes; GetPassword gives the plain text.
package com.garvilia.util.swing;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.swing.JPasswordField;
import javax.swing.text.AbstractDocument;

import com.garvilia.util.LBDE;
import com.garvilia.util.SMARTCONTROL;

public class SCJPASSWORD extends JPasswordField implements SMARTCONTROL
{
	private String ID;

	// initial: a stored password; minLen is not checked here; maxLen <= 0: no limit
	public SCJPASSWORD(String id, String initial, int cols, int minLen, int maxLen, int format)
	{
		super(cols);
		ID = id;
		((AbstractDocument)getDocument()).setDocumentFilter(new SCJTEXTFIELD.FILTER(maxLen));
		SetValue(initial);
	}

	public String GetControlID()
	{
		return ID;
	}

	public String GetPassword()
	{
		return new String(getPassword());
	}

	// The stored form
	public String GetValue()
	{
		return Base64.getEncoder().encodeToString(GetPassword().getBytes(StandardCharsets.UTF_8));
	}

	public boolean IsTreatContainerAsControl()
	{
		return false;
	}

	public void SetInitialValue(String stored)
	{
		SetValue(stored);
	}

	// A stored password; text that is not in the stored form is taken as it is
	public void SetValue(String stored)
	{
		String plain = LBDE.De(stored);
		setText(plain != null ? plain : (stored == null ? "" : stored));
	}
}
