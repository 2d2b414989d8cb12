/*
 * Builds a fixed-size terminal window around a DISP display and routes status messages into that
 * display's status line. The constructor registers one inner status sink with both the passed
 * MCONTROL and the environment's MCT27. CloseWindow removes the sink from both before disposing
 * the display, so these registrations must stay paired. When forwarding is not allowed, the
 * forward-to-MAP flag is forced to false.
 */
package com.garvilia.lein;

import com.garvilia.jt27.DISP;
import com.garvilia.jt27.ENV;
import com.garvilia.jt27.MCT27;
import com.garvilia.jt27.PAGE;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.FRAME;
import com.garvilia.util.MCONTROL;
import com.garvilia.util.MCTRACE;
import com.garvilia.util.STATDISP;
import com.garvilia.util.WINSET;

import java.awt.AWTEvent;
import java.awt.Checkbox;
import java.awt.Component;

//
// LEINTERM
//

public class LEINTERM extends FRAME
  {
  
  // Private Properties
  private ENV Env;
  private WINSET WinSet;
  private MCT27 MC;
    private MCONTROL TalonMC;
  private DISP Disp;
  private TermStatDisp StatDisp;
  private Checkbox ChkForwardToMAP;
  
  //
  // LEINTERM()
  //
  public LEINTERM(ENV env, WINSET winSet, boolean mayForwardToTalonPoint, LEINMBSETTINGS MBCS, MCONTROL talonmc)
    {
    super(env.MC.GetText(8841), true, env.MC);
    Env = env;
    WinSet = winSet;
    MC = env.MC;
	TalonMC = talonmc;
	// One StatDisp instance is shared by both controls, so removing it in CloseWindow takes a
	// single reference.
	StatDisp = new TermStatDisp();
    talonmc.AddAdditionalStat(StatDisp);
	MC.AddAdditionalStat(StatDisp);
  
    CONTAINER top=GetTop();
    setResizable(false);
    Disp = GetDisplay(MBCS);
    top.SetMargins(0, 0);
    top.Format(80);
    top.Add(Disp);

    // If forwarding is not permitted, ChkForwardToMAP stays null and the EventFired check never
    // matches it.
    if (mayForwardToTalonPoint)
      {
      top.NextLine();
      // The checkbox starts from the current configured value of the forward flag.
      ChkForwardToMAP = new Checkbox(MC.GetText(8842), MC.GetGenBool(MC.Cfg.LEINEmulatorForwardToMAP));
      top.Indent(10);
      top.Add(ChkForwardToMAP);
      }
    else
      MC.OverloadGenBool(MC.Cfg.LEINEmulatorForwardToMAP, false);
    
    WinSet.AddWindow(this);
    SetSavePositionOnly(MC.GetSys(), "Term");
    Display();
    }
	  
  //
  // CloseWindow()
  //
  public void CloseWindow()
    {
	// The status sink is unregistered before Disp is disposed, so no status can arrive at a
	// disposed display.
	TalonMC.RemoveAdditionalStat(StatDisp);
	MC.RemoveAdditionalStat(StatDisp);
    WinSet.WindowClosed(this);
    Disp.Dispose();
    super.CloseWindow();
    }
	
  //
  // EventFired
  //
  protected void EventFired(final Component comp, final AWTEvent evt)
    {
    if (comp == ChkForwardToMAP)
      { 
      // The flag is overloaded on each checkbox event, so the config always follows the checkbox
      // state.
      MC.OverloadGenBool(MC.Cfg.LEINEmulatorForwardToMAP, ChkForwardToMAP.getState());
      Disp.requestFocus(); // Return focus to the terminal display.
      }
    }
  
  //
  // GetDisplay
  //
  private DISP GetDisplay(LEINMBSETTINGS MBCS)
    {
    // The header, font size, window buttons and function keys are overloaded before the DISP is
    // constructed. The font size comes from the MBCS settings.
    MC.OverloadGenStr(MC.Cfg.DispHeader, "NONE");
    MC.OverloadEnvInt(MC.Cfg.fontSize, MBCS.GetInt(MBCS.FontSize));
    MC.OverloadEnvInt(MC.Cfg.winBtns, 0);
    MC.OverloadEnvBool(MC.Cfg.showFKeys, false);
    DISP disp = new DISP(0, null, Env, null, MC);
    PAGE pg = Env.GetCurPAGE();
    pg.InitPage();
    return (disp);
    }
 
  public void ShowStatus(String tempStatus)
    {
    Disp.SetStatus(tempStatus, false);
    }

/////////////////////////////////////////////////////

public class TermStatDisp implements STATDISP
  {
  
  //Show a status without any flags like needs to be buzzed.  
  //
    public void ShowStatus(int statusCode, String statusText, MCTRACE MCT)
    {
      // The status code and trace are dropped; only the text reaches the terminal.
      LEINTERM.this. ShowStatus(statusText);  
    }

  //
  // ShowStatusLonger - not shown on the terminal.
  //
    public void ShowStatusLonger(int statusCode, String statusText, MCTRACE MCT)
    {
    }

  
  //
  // ShowHostStatus
  //
    public void ShowHostStatus(String hostStatus)
    {
      LEINTERM.this.ShowStatus(hostStatus);
    }
    
  //
  // ShowError
  //
    public void ShowError(int errorCode, String moreInfo)
    {
    }
  
  //  
  // ClearStatus
  //
  public void ClearStatus()
    {
      // Clearing writes an empty status string through the same path.
      LEINTERM.this.ShowStatus("");
    }
//
  
}
/////////////////////////////////////////////// 
}
