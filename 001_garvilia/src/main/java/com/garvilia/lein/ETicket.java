/*
 * Launches an external program named by the LaunchCommand parameter, passing it a user code and
 * password from settings or from a prompt. ShowDialog chooses the settings (the ini file's ETicket
 * section over the user's app-data section, or that app-data section alone) and calls LaunchApp on
 * a new instance. LaunchApp prompts through ShowUserPWDlg when needed, and that dialog's OK
 * handler fills the instance's Username and Password. The two are then substituted into the
 * command, which is run. FORMS is ordered so that each title's index equals its QUICK_LAUNCH or
 * LAUNCH code.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.talon.env.mi.FORMHELPERTalon;
import com.garvilia.talon.user.TalonAppSettings;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.INISECTN;
import com.garvilia.util.LBDE;
import com.garvilia.util.MCLANG;
import com.garvilia.util.MCTRACE;
import com.garvilia.util.PARAMACCESS;
import com.garvilia.util.PARAMSTORAGE;
import com.garvilia.util.PARAMUPDATER;
import com.garvilia.util.STRINGCOLLECTION;
import com.garvilia.util.STRUTIL;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.JCONTAINER;
import com.garvilia.util.swing.JDIALOG;
import com.garvilia.util.swing.SCJPASSWORD;
import com.garvilia.util.swing.SCJTEXTFIELD;

public class ETicket
{
 
  private static final String MENU_NAME = "ETicket";
  
  
  
  /**
   * Codes accepted by ShowDialog, equal to the positions of the matching titles in FORMS.
   */
  public static final int QUICK_LAUNCH = 0;
  public static final int LAUNCH = 1;
  
  private static final String[] FORMS = {
    "Quick Launch ETicket",
    "Launch ETicket"
  };
  
  
  private static final String ETicket_SEC_NAME = "ETicket";
  private static final String SAVE_USERCODE = "StoreUserCode";
  private static final String SAVE_PASSWORD = "StorePassword";
  private static final String USER_CODE = "UserCode";
  private static final String PASSWORD = "Password";
  private static final String PROMPT = "Prompt";
  
  private static final String COMMAND_LINE = "LaunchCommand";
  
  private static final boolean SAVE_USERCODE_DEFAULT = true;
  private static final boolean SAVE_PASSWORD_DEFAULT = true;
  
  /**
   * Per-launch credentials shared by LaunchApp, ShowUserPWDlg and the dialog's BtnOK.
   */
  public String Username;
  public String Password;
  
  
  
  /**
   * Gives the ETicket part of the current user's app settings as a store; remembered credentials
   * are saved here.
   */
  private static PARAMSTORAGE GetAppDataETicketSection(FORMHELPERTalon talonHelper)
  {
    TalonAppSettings appData;
    appData = talonHelper.GetTalonClientController().GetUserInfo().GetTalonSettings();
    return appData.GetAllSubElementsAsINISECN(ETicket_SEC_NAME);
  }
  
  
  
  public static String GetMenuName() { return MENU_NAME; }

  
  
  /**
   * Runs the stored Password parameter (or "" when absent) through LBDE.De, keeping the original
   * text when that call yields null.
   */
  private String GetDecryptedPassword(PARAMACCESS settings)
  {
    String s,s1;
    
    s = settings.GetParameter(PASSWORD, "");
    s1= LBDE.De(s);
    if (s1 == null) s1 = s;
    
    return s1;
  }
  
  
  
  public static String[] GetTitles() { return FORMS; }

  
  
  
  private void LaunchApp
    (PARAMACCESS settings, PARAMSTORAGE appData, WINMGR parent, String title,
     boolean requireDlg, MCLANG mc)
  {
    String cmd,cmd2;
    INISECTN tmpSettings;
    
    // A missing or blank LaunchCommand stops the launch at once with an alert.
    cmd = settings.GetParameter(COMMAND_LINE, null);
    if (!BASUTIL.IsStringSet(cmd))
    {
      mc.Alert("The LaunchCommand parameter is not set.");
      return;
    }
    
    Username = settings.GetParameter(USER_CODE, "");
    Password = GetDecryptedPassword(settings);
    
    // Scratch section for substitution; the passed settings sit behind it as secondary settings.
    tmpSettings = new INISECTN("", true, mc);
    tmpSettings.SetValue(USER_CODE, Username);
    tmpSettings.SetValue("Username", Username);
    tmpSettings.SetValue(PASSWORD, settings.GetParameter(PASSWORD, ""));
    tmpSettings.SetSecondarySettings(settings);
    
    // Prompting is needed for LAUNCH, or whenever the user code or password is blank. A quick
    // launch with both stored goes straight to the command, and a cancelled prompt aborts.
    if (requireDlg || !BASUTIL.IsStringSet(Username) || !BASUTIL.IsStringSet(Password))
    {
      if (!ShowUserPWDlg(tmpSettings, appData, parent, title, mc)) return;
    }
    
    // From here the section holds the value from GetDecryptedPassword or the prompt instead of the
    // raw stored text, and the user name as possibly edited in the dialog.
    tmpSettings.SetParameter(PASSWORD, Password);
    tmpSettings.SetValue("Username", Username);
    cmd2 = STRUTIL.SubstituteVariableParameters(cmd, tmpSettings, mc);
    
    // Arguments come from splitting the substituted command; a negative RunProc code is reported
    // using the first argument.
    STRINGCOLLECTION args = BASUTIL.ParseParams(cmd2, false, null, mc);
    String[] argsArray = args.GetArray();
    int errCode = BASUTIL.RunProc(argsArray, false, null, false, mc);
    if (errCode < 0) mc.Err("Error running program: " + argsArray[0]);
  }    



  /**
   * Always returns null, since launching is done as a side effect. Nothing happens for a helper
   * that is not FORMHELPERTalon or for an unknown code, and a null subDialog cannot be unboxed.
   */
  public static WINMGR ShowDialog
    (CONFIG config, WINMGR parent, FORMHELPER helper,
     String title, Integer subDialog, MCLANG mc)
  {
    int SubDialog;
    WINMGR dlg;
    INISECTN ecSec;
    ETicket ec;
    FORMHELPERTalon talonHelper;
    PARAMACCESS settings;
    PARAMSTORAGE saveSettings;
    
    dlg = null;
    if (helper instanceof FORMHELPERTalon) 
    {
      talonHelper  = (FORMHELPERTalon) helper;
      
      saveSettings = GetAppDataETicketSection(talonHelper);
      
      // When the ini file has an ETicket section it is read first, falling back to app data;
      // otherwise app data is both read and written.
      ecSec = talonHelper.GetSys().GetIniFile().GetSection(ETicket_SEC_NAME);
      if (ecSec == null) settings = saveSettings;
      else
      {
        settings = ecSec;
        ecSec.SetSecondarySettings(saveSettings);
      }
      
      ec = new ETicket();
      
      SubDialog = subDialog.intValue();
      
      if (SubDialog == QUICK_LAUNCH) ec.LaunchApp(settings, saveSettings, parent, title, false, mc);
      else
      if (SubDialog == LAUNCH) ec.LaunchApp(settings, saveSettings, parent, title, true, mc);
      
    }
    
    return dlg;    
  }



  /**
   * True only when Display returns 1. In that case it stores UserCode and the settings' Password
   * value in appData as allowed by StoreUserCode and StorePassword (both default true), then calls
   * SaveParameters in any case.
   */
  private boolean ShowUserPWDlg
    (PARAMSTORAGE settings, PARAMSTORAGE appData, WINMGR parent, String title, MCTRACE mc)
  {
    UserPWDlg dlg;
    
    dlg = new UserPWDlg(parent, title, settings, mc);
    // Uses the same temporary settings that the password to save is taken from below.
    dlg.SetUpdater(new PARAMUPDATER(settings));
    if (dlg.Display() == 1)
    {
      if (settings.GetParameter(SAVE_USERCODE, SAVE_USERCODE_DEFAULT))
      {
        appData.SetParameter(USER_CODE, Username);
      }
      if (settings.GetParameter(SAVE_PASSWORD, SAVE_PASSWORD_DEFAULT))
      {
        appData.SetParameter(PASSWORD, settings.GetParameter(PASSWORD, ""));
      }
      appData.SaveParameters();
      
      return true;
    }
    
    return false;

  }



  
  
  /**
   * Not static, so BtnOK can set the outer instance's credential fields.
   */
  public class UserPWDlg extends JDIALOG
  {
    private SCJTEXTFIELD UsernameTF;
    private SCJPASSWORD PasswordTF;
  
    public UserPWDlg(WINMGR parent, String title, PARAMACCESS settings, MCTRACE mc) 
    {
      super(parent, title, mc);
      JCONTAINER top;
      String prompt;
      
      prompt = settings.GetParameter(PROMPT, "Please enter your ETicket user name and password");
      top = GetJTop();
      top.AddLabel(prompt);
      top.NextLine(5);
      top.AddLabel("User Name");

      UsernameTF = new SCJTEXTFIELD(USER_CODE, "", 20, Integer.MAX_VALUE, 32);
      top.Add(UsernameTF);
      top.NextLine();
      top.AddLabel("Password  ");
      PasswordTF = new SCJPASSWORD(PASSWORD, "", 20, 1, 0, 0);
      // Starts blank, so no stored password appears in the dialog.
      PasswordTF.SetInitialValue("");
      top.Add(PasswordTF);
      
      AddButtonsLine("OK", "Cancel");
      
      parent.ChangeColors(this);
    }
  
    /**
     * Sets the outer fields before calling the base handler, so the values are present when
     * ShowUserPWDlg continues.
     */
    protected void BtnOK() 
    {
      Username = UsernameTF.GetValue();
      Password = PasswordTF.GetPassword();
      super.BtnOK();
    }
  
  }                

  
}
