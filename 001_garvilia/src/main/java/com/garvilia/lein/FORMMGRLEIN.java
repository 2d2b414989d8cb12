/*
 * Builds menus from XML menu nodes and adds items that open LEIN form classes. BuildMenuItem
 * handles each node: a LEINForms node is passed to the environment manager, a node without an
 * LNForm attribute gets the base FORMMGR handling, and mi or menu nodes with LNForm create
 * FormMILEIN items. When chosen, those items hand their class and sub-dialog index to the helper.
 */
package com.garvilia.lein;

import com.garvilia.talon.TalonClientController;
import com.garvilia.talon.env.mi.LEINEnvManager;
import com.garvilia.util.DIRCMDSI;
import com.garvilia.util.MCLANG;
import com.garvilia.util.WINSET;
import com.garvilia.util.forms.FORMMGR;
import com.garvilia.util.swing.JMENUITEM;
import com.garvilia.xml.XMLELEMENT;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class FORMMGRLEIN extends FORMMGR
{
  private static final String MD_LNFORM = "LNForm";
  private static final String MD_SUBDLG = "SubDlg";

  private static final String MD_LEIN_FORMS = "LEINForms";
  
  /**
   * Receives every form request from the items built here.
   */
  private FORMHELPER Helper;
  
  public FORMMGRLEIN
    (FORMHELPER helper, DIRCMDSI filesDir,
      TalonClientController clientController,
      WINSET winSet, MCLANG mc)
  {
    super(filesDir, clientController, winSet, mc);
    
    Helper = helper;
  }


  protected void BuildMenuItem(JMenu menu, XMLELEMENT miNode)
  {
    int subDlg;
    String nodeName,label,lnForm;
    LEINFORMClass lnClass;
    LEINEnvManager env;

    nodeName = miNode.GetLocalName();
    if (nodeName.equalsIgnoreCase(MD_LEIN_FORMS))
    {
      // Assumes the client's environment manager is a LEINEnvManager, otherwise the cast fails.
      env = (LEINEnvManager) ClientController.GetEnvManager();
      env.AddLEINFormsMenuItems(menu);
    }
    else
    {
      lnForm = miNode.GetAttrStr(MD_LNFORM);
      if (lnForm == null)
      { // This is not an LEIN class based menu item
        super.BuildMenuItem(menu, miNode);
      }
      else
      {
        // LNForm nodes that are neither mi nor menu add nothing.
        label = miNode.GetAttrStr("label");
        lnClass = new LEINFORMClass(lnForm, MC);
        if (lnClass == null) menu.add(new JMenuItem("Invalid class: " + lnForm));
        else if (nodeName.equalsIgnoreCase("mi"))
        {
          // SubDlg defaults to 0, and a missing label falls back to the class's title at that
          // index.
          subDlg = miNode.GetAttrInt(MD_SUBDLG, 0);

          if (label == null) label = lnClass.GetTitle(subDlg);
          menu.add(new FormMILEIN(label, lnClass, subDlg));
        }
        else if (nodeName.equalsIgnoreCase("menu"))
        {
             if (label == null) label = lnClass.GetMenuName();
          JMenu subMenu = new JMenu(label);
          menu.add(subMenu);
          // One item per title, using its index as the sub-dialog code; for ECrash, "Launch
          // ECrash" gets 1, matching LAUNCH.
          String[] titles = lnClass.GetTitles();
          for (int i=0; i<titles.length; i++) subMenu.add(new FormMILEIN(titles[i], lnClass, i));
        }
      }
    }
  }

  private class FormMILEIN extends JMENUITEM
  {
    private LEINFORMClass LNClass;
    private int SubDlg;
  
    public FormMILEIN(String label, LEINFORMClass lnClass, int subDlg)
    {
      super(label, FORMMGRLEIN.this.MC);
      LNClass = lnClass;
      SubDlg  = subDlg;
    }
  
    /**
     * The item's visible text is passed along as the form title.
     */
    protected void MenuItemSelected() { Helper.ShowLEINForm(LNClass, SubDlg, getText()); }
  }

}
