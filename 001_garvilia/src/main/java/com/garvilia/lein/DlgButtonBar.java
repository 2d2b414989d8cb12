/*
 * Edits the twelve function-key buttons of an LFKButtonBar. DialogBuilder fills three parallel
 * arrays with one label field, one function choice and one Visible checkbox per key, each
 * prefilled from the bar. Typing in a label or changing a function ticks that row's Visible box.
 * On OK, SaveButtons copies every row into the bar, the bar saves to MB, and only then does the
 * base dialog finish. The button height choice goes through the user options updater.
 */
package com.garvilia.lein;

import com.garvilia.config.CFGCHOICE;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LANGDLG;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;

import java.awt.AWTEvent;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.Vector;

public class DlgButtonBar extends LANGDLG
{
    /**
     * Being constant true, the test in FillFunctionList always passes.
     */
    private static final boolean DEBUG_FBUTTONS = true;

    public static final int MAX_BUTTONS = 12;

    private final String SUBCLASS = "DlgButtonBar";
    private static final String UNDEFINED = "<Undefined>";

	private WINMGR Parent; //frame
    private LFKButtonBar FunctionButtonBar;
    private boolean BtnsDimmed;
    private Vector MenuList;
 	/**
 	 * These arrays are indexed by key number 0 to 11 and filled by DialogBuilder; SaveButtons and
 	 * both event handlers assume every slot is set.
 	 */
 	private TEXTFIELD TxtLabels[] = new TEXTFIELD[MAX_BUTTONS];
    private Choice ChFunctions[] = new Choice[MAX_BUTTONS];
    private Checkbox ChkVisibles[] = new Checkbox[MAX_BUTTONS];

    public DlgButtonBar(WINMGR parent, LEINMBSETTINGS leinUserOptions,
    LFKButtonBar btns, boolean btnsDimmed, Vector menuList, MCLANG mc)
    {
        super(parent, "Configure Function Buttons...", mc);
        Parent = parent;
        FunctionButtonBar = btns;
        BtnsDimmed = btnsDimmed;
        MenuList = menuList;
        SetCenterInWindow(parent);
		CONTAINER top = GetTop();
        new DialogBuilder(top, leinUserOptions);
        parent.ChangeColors(top);
        SetUpdater(leinUserOptions.GetUpdater());
    }

    /**
     * SaveButtons must run first, so the settings written by SaveButtonSettingsToMB include the
     * edits made in this dialog.
     */
    protected void BtnOK()
    {
        SaveButtons();
        FunctionButtonBar.SaveButtonSettingsToMB();
        super.BtnOK();
    }

    protected void EventFired(Component comp, AWTEvent evt)
    {
        super.EventFired(comp, evt);
        // check if a choice has been changed
        for (int i = 0; i < MAX_BUTTONS; i++)
        {
			
			// Row i becomes visible when its choice fires an event; the loop stops at the first
			// match.
			if (comp == ChFunctions[i])
            {
				ChkVisibles[i].setState(true);
				break;
            }
        }
    }

    public void KeyPressed(int key, Component comp, KeyEvent evt)
    {
        super.KeyPressed(key, comp, evt);
        // check if a textbox has been changed
        for (int i = 0; i < MAX_BUTTONS; i++)
        {
			if (comp == TxtLabels[i])
            {
				ChkVisibles[i].setState(true);
				break;
            }
        }
    }

    private void SaveButtons()
    {
        String label;
        String functionString;

        MC.TraceCall(SUBCLASS+"."+"SaveButtons");
        MC.Indent();
        for (int i = 0; i < TxtLabels.length; i++)
        {
            label = TxtLabels[i].getText().trim();
            functionString = ChFunctions[i].getSelectedItem();
            // The placeholder entry is stored as a null function, meaning no function is assigned.
            if (functionString.equals(UNDEFINED))
            {
                functionString = null;
            }
            FunctionButtonBar.SetFunctionButton(i, label, functionString, ChkVisibles[i].getState(), true);
            // When the bar was dimmed on entry, it is set disabled after each row is written,
            // keeping that dimmed state.
            if (BtnsDimmed)
            {
            	FunctionButtonBar.setEnabled(false);
            }
        }
        MC.UnIndent();
    }

    //######################### CONSTRUCTION ###############################
    private class DialogBuilder
    {
        /**
         * All work happens in the constructor; the builder object itself is not kept.
         */
        private DialogBuilder(CONTAINER top, LEINMBSETTINGS leinUserOptions)
        {
            AddControls(top, leinUserOptions);
        }

        private void AddControls(CONTAINER top, LEINMBSETTINGS leinUserOptions)
        {
            CONTAINER cont = top.AddContainer();
            top.NextLine();

            cont.Format(512);
            cont.SkipColumn();
            cont.Format(8192);
            cont.AddLabel("Button Label");
            cont.Format(8192);
            cont.AddLabel("Function");
            cont.NextLine();

            cont.Format(2048);
            cont.NextLine();

            // add controls for each function key
            final String fKeyPrefix = MC.GetSys().GetParameter("FKeyPrefix", "");
            cont.Format(4096);
            for (int i = 0; i < MAX_BUTTONS; i++)
            {
				// With an empty FKeyPrefix the labels are F1 to F12; with prefix "S", row 0 reads
				// "SF1".
				String fLabel = fKeyPrefix + "F" + (i + 1);
				cont.AddLabel(fLabel);

                String label = FunctionButtonBar.GetButtonLabel(i);

				TxtLabels[i] = new TEXTFIELD(label, 20, 40, 0);
                // An equals sign cannot be typed into a button label.
                TxtLabels[i].SetIllegalChars("=");
                cont.Add(TxtLabels[i]);

				ChFunctions[i] = new Choice();
                FillFunctionList(ChFunctions[i]);

                String formString = FunctionButtonBar.GetFormString(i);
                // Without a stored function, the choice stays on its first item, the placeholder
                // added by FillFunctionList.
                if (formString != null)
                {
					ChFunctions[i].select(formString);
                }
				cont.Add(ChFunctions[i]);

                //*****Checkboxes
				ChkVisibles[i] = new Checkbox("Visible", false);
				// Rows with no assigned function start visible; assigned rows take the bar's
				// current visibility.
				if (formString == null)
                {
					ChkVisibles[i].setState(true);
                }
                else
                {
					ChkVisibles[i].setState(FunctionButtonBar.IsVisible(i));
                }
                cont.Add(ChkVisibles[i]);
                cont.NextLine();
                //End Check Box************************************

                //Disable the first functionButton
                if (i==0 && MC.GetSys().GetParameter("MSPiServicesMode", false))
                {
					TxtLabels[0].setEnabled(false);
					ChkVisibles[0].setEnabled(false);
					ChFunctions[0].setEnabled(false);
                }

            }

            cont.NextLine(15);
            cont.AddLabel("Button Height");
            // Stored values "0" to "3" correspond to heights of 100% to 300%.
            CFGCHOICE height = new CFGCHOICE(leinUserOptions.ButtonHeight, MC);
            height.Add("100%", "0");
            height.Add("150%", "1");
            height.Add("200%", "2");
            height.Add("300%", "3");
            cont.Add(height);
            cont.NextLine();
            AddButtons(2001, 2002, 2003,"BTN01","CfgFunctionBtns");
            Parent.ChangeColors(top);
        }

        // Fills the choice with the undefined entry followed by the menu entries
        private void FillFunctionList(Choice ch)
        {
            int size;
            if (DEBUG_FBUTTONS)
            {
				ch.add(UNDEFINED);
                size = MenuList.size();
                for (int i = 0; i < size; i++)
                {
					ch.add((String)MenuList.elementAt(i));
				}
            }
        }

    }
}
