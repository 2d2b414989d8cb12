package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.DIRCMDSLT;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINMGR;

import java.util.Vector;

public class LNLOCALFORMS extends LEINUSERFORM {
  @SuppressWarnings("unused")
  private static final String CLASS = LNLOCALFORMS.class.getSimpleName();

  private DIRCMDSLT LocalDir;
  
private LNLOCALFORMS(CONFIG config, WINMGR leinwin, FORMHELPER Helper, String Title,
    int sbDlg, MCLANG mc) {
  super(config, leinwin, Helper, Title, sbDlg, mc);
}

@Override
protected void CreateControls() {
  
  // This dialog is really very simple. It just loads the message body
  // from the correct local forms definitions file, and displays it

  // The name under which the form is stored is the menu row name
  // and we know where they are stored so we can retrieve the string
  // and pass it on.
  
  UserFields = new Vector<>();
  UserChoices = new Vector<>();
  UserPopups = new Vector<>();
  UserAreas = new Vector<>();
  UserCheckboxes = new Vector<>();
  
  // Title must begin with the menu name plus one separator character. Both are dropped and ".LNF"
  // is added, so "X Bail" with menu name "X" reads "Bail.LNF". A shorter Title throws
  // StringIndexOutOfBoundsException.
  String tempTitle = Title.substring(GetMenuName().length() + 1).trim() + "."+ "LNF";

  LocalDir = Helper.GetLocalDir();
  
  InputString =
      LocalDir.ReadFile(tempTitle,"Reading file:"+tempTitle+" from local directory.") + '!';
  

  // Called after InputString is replaced, so reading restarts from the new content.
  ClearCharIndex();

}

public static String GetMenuName() {
  return LNformTitles.GetMenuName("LNLOCALFORMS");
}

@Override
  public String GetQueryName() {
  // Not the static Title, which changes when another form opens.
  return GetFormTitle();
}
public static String[] GetTitles() {
  return LNformTitles.GetTitles("LNLOCALFORMS");
}

public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER Helper,
    String title, Integer subDialog, MCLANG mc) {
  int SubDialog = subDialog;
  // Title is static and is set before construction, so code run during construction sees this
  // form's title.
  Title = title;

  LNLOCALFORMS dlg = new LNLOCALFORMS(config, leinwin, Helper, title, SubDialog, mc);
  dlg.Display();
  return dlg;
}

}
