package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.mbridge.DSCLIENT;
import com.garvilia.mbridge.DSFILEINFO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINMGR;

import java.util.Vector;

/**
 * Server forms: the twin of LNLOCALFORMS whose .LNF templates come from the message bridge's
 * server forms directory instead of the local directory.
 */
public class LNUSERFORMS extends LEINUSERFORM {
  private static final String CLASS = LNUSERFORMS.class.getSimpleName();

  // The bridge's virtual directory of the server forms.
  private static final String SERVER_FORMS_VDIR = "ServerForms";

private LNUSERFORMS(CONFIG config, WINMGR leinwin, FORMHELPER Helper, String Title,
    int sbDlg, MCLANG mc) {
  super(config, leinwin, Helper, Title, sbDlg, mc);
}

@Override
protected void CreateControls() {

  // Like LNLOCALFORMS: the message body comes from the server form named by the menu row.

  UserFields = new Vector<>();
  UserChoices = new Vector<>();
  UserPopups = new Vector<>();
  UserAreas = new Vector<>();
  UserCheckboxes = new Vector<>();

  // Title is the menu name, one separator character and the form name: "Server Forms: Stop"
  // reads "Stop.LNF".
  String tempTitle = Title.substring(GetMenuName().length() + 1).trim() + "." + FORMHELPER.LEINFORMS_EXTENSION;

  DSFILEINFO formFile = new DSCLIENT(Helper.GetMB(), MC).ReadFile(SERVER_FORMS_VDIR, tempTitle);
  // A missing form gives an empty one, which still ends at the terminator.
  String contents = "";
  if (formFile != null)
    contents = formFile.GetFileContents();
  else
    MC.TraceError(CLASS + ": server form " + tempTitle + " was not found.");

  InputString = contents + '!';

  // Called after InputString is replaced, so reading restarts from the new content.
  ClearCharIndex();

}

public static String GetMenuName() {
  return LNformTitles.GetMenuName("LNUSERFORMS");
}

@Override
  public String GetQueryName() {
  // Not the static Title, which changes when another form opens.
  return GetFormTitle();
}
public static String[] GetTitles() {
  return LNformTitles.GetTitles("LNUSERFORMS");
}

public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER Helper,
    String title, Integer subDialog, MCLANG mc) {
  int SubDialog = subDialog;
  // Title is static and set before construction, so CreateControls sees this form's title.
  Title = title;

  LNUSERFORMS dlg = new LNUSERFORMS(config, leinwin, Helper, title, SubDialog, mc);
  dlg.Display();
  return dlg;
}

}
