package com.garvilia.lein;

import com.garvilia.util.BASUTIL;
import com.garvilia.util.CHOICE;
import com.garvilia.util.CHOICEI;
import com.garvilia.util.LANGCONT;
import com.garvilia.util.LANGDLG;
import com.garvilia.util.LIST;
import com.garvilia.util.LISTA;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.THREAD;
import com.garvilia.util.THREADI;
import com.garvilia.util.WINMGR;

import java.awt.AWTEvent;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.util.StringTokenizer;

//
// LEINPOPUP
//
//   This class represents the code for showing a dialog to the user
//   with a list of choices that can be filtered.
//

public class LEINPOPUP extends LANGDLG
{

// Private Properties
private WINMGR MainWin;
private LEINMBSETTINGS MBCS;
private FORMHELPER Helper;
private MCLANG MC;

private String Filename;
private String HelpFile;
private TEXTFIELD FilterText;
private String MultiListName;
private CHOICE  MultipleLists;

private String SelectedItem = null;
private String SelectedGroup = "";
private Checkbox AppendToText;
private String AppendState = "";
boolean IsRequired;
boolean HasMultiples = false;
boolean AddSpaceToAppend=false;

private THREAD FilterThread;
private LIST ListOfChoices;

static final int FILTER_LISTS=1;

//
// LEINPOPUP
//
private LEINPOPUP(COMLEIN parent, WINMGR mainWin, String filename, String helpfile, boolean isrequired, boolean justaddspaceforappend, MCLANG mc)
  {
  super(parent, "List Filter", mc);
  MainWin=mainWin;
  MC=mc;
  Helper = parent.GetHelper();
  Filename = filename;
  HelpFile=helpfile;
  IsRequired = isrequired;
  AddSpaceToAppend=justaddspaceforappend;

  SetCenterInWindow(parent);
  LANGCONT top=GetLangTop();

  top.Format(80);
  top.Format(16);
  
  MultiListName = "";  
  CheckForMultipleLists();

 // Display the multiple Lists Choice
    if (HasMultiples)
    {
      MultipleLists = new CHOICE();
      top.Add(MultipleLists);
      top.NextLine();
    } //end if statment for HasMultiples   
  // End multiple Lists Display
  
  ListOfChoices = new LIST(12, MC);
  ListOfChoices.setMultipleMode(false);
  top.Format(16);
  top.Add(ListOfChoices);
  top.NextLine();
  top.AddLabel("Filter:  ");
  FilterText = new TEXTFIELD("", 40, 40, 0);
  top.Add(FilterText);
  top.NextLine();

  AppendToText = new Checkbox("Append to existing text:", false);
  top.Add(AppendToText);


  AddButtons(2001, 2002, 2003, HelpFile);
  MainWin.ChangeColors(top);

  if (HasMultiples)
  {
	  //Load the multi-lists
	  LoadList(MultipleLists, MultiListName);
     
	  String tempItem = MultipleLists.getSelectedItem();
      // Only the text before " - " names the group, so "A - Alpha" selects group "A". Without " -
      // " the index becomes 0 and the group is empty, which lets every line of the data list
      // through.
      int tempIndex = tempItem.indexOf(" - ");
	  if (tempIndex == -1) tempIndex = 0;
      SelectedGroup = tempItem.substring(0,tempIndex);
      // Items for all groups come from one list named "data" plus the base name, so
      // "multiple_Codes" reads its groups from "Codes" and its items from "dataCodes".
      Filename = ("data" + MultiListName);  
	
	  LoadList(ListOfChoices, Filename);
  }
  else 
  {
      LoadList(ListOfChoices, Filename);
  } //end if/else for HasMultiples
      
  ListOfChoices.SetListener(new DOUBLECLICKLISTENER());
  
  // The filter thread starts only after the first load, so it never reloads a list that has not
  // yet been built.
  FilterThread = THREAD.StartThread(new THREADJUMP(), FILTER_LISTS, null, "FilterLists", MC);

  top.GiveFocus(FilterText);
  
  }

//
///////////////////////////////////////////////////////

public void CloseWindow()
  {
  // The thread is stopped before the window closes so it cannot reload the list afterwards.
  FilterThread.stop();
  super.CloseWindow();
  }

//////////////////////////////////////////////////////
//
// BtnOK
//

 protected void BtnOK()
  {
     SelectedItem = ListOfChoices.getSelectedItem();
     // AppendState stays empty unless an item was chosen with the box checked, and "$" takes
     // precedence over "%" when spaces are requested.
     if ( (AddSpaceToAppend==true) && (SelectedItem != (null)) && AppendToText.getState())
     {
	   AppendState = "$"; //Indicates to append a space to the word then append the text.
     }
     else if ( (SelectedItem != (null)) && AppendToText.getState())
     {
	   AppendState = "%"; //Indicates to just append the text to the end of the buffer.
     }
     super.BtnOK(); 
  }

protected void CheckForMultipleLists()
  {
    String tempFilename = Filename.toLowerCase();
    if (tempFilename.startsWith("multiple_"))
    {
      // The prefix "multiple_" is 9 characters and is matched without regard to case, so
      // "Multiple_Codes" also yields "Codes".
      MultiListName = Filename.substring(9);
      Filename = MultiListName;

      HasMultiples = true;  
    }	
    else
    {
      HasMultiples = false;
    } 
  }


@Override
protected void EventFired(Component comp, AWTEvent evt)
  {
    
    if (evt instanceof ItemEvent)
    {
      if (comp == MultipleLists) 
      {

	    String tempItem = MultipleLists.getSelectedItem();
        int tempIndex = tempItem.indexOf(" - ");
	    if (tempIndex == -1) tempIndex = 0;
        SelectedGroup = tempItem.substring(0,tempIndex);
        Filename = ("data" + MultiListName);  
		LoadList(ListOfChoices, Filename);
      }		
    }  
  }
	
//
// GetChoice
//
//   Puts up the list popup and returns the chosen item.
//
public static String GetChoice(COMLEIN parent, WINMGR mainWin, String listfilename, String helpfile, boolean isRequired, boolean justaddspace, MCLANG MC)
  {
  LEINPOPUP dlg = new LEINPOPUP(parent, mainWin, listfilename, helpfile, isRequired, justaddspace, MC);
  dlg.Display();
  // Null means nothing was chosen; otherwise the item carries the "$" or "%" prefix, or no prefix
  // when not appending.
  if (dlg.SelectedItem == (null))
     return (dlg.SelectedItem);
  else
     return(dlg.AppendState+dlg.SelectedItem); //"$" or "%" signals whether to append a space before the chosen text or to just append the text.
  }

	
//
// LoadList
//
//   Parse and populate list with the items from the form.
//

private synchronized void LoadList(CHOICEI tempListOfChoices, String tempFileName)
{
  tempListOfChoices.removeAll();
  String FileContents = (Helper.GetList(tempFileName));
  if (FileContents == null||FileContents.trim().length() <= 0)
  { 
    // A missing or blank list still shows one "<INVALID>" entry rather than an empty list.
    tempListOfChoices.add("<INVALID>");
  }
  else
  {
    // Both CR and LF are delimiters, so CRLF endings and empty lines yield no tokens.
    StringTokenizer strLines = new StringTokenizer(FileContents, "\r\n");
    int numLines = strLines.countTokens();
    int defaultItem=0;
	int notRequiredItem=0;
	int invalidItem = -1;
 	
    int defaultOffset = 0;
    int addedCount = 0;

    //Set the cursor to the waiting icon so we know something is initializing.
    MainWin.SetWaitCursor();  
	MC.Trace("SetWaitCursor");

    for (int i=0; i < numLines; i++)
    {
      String curItem = strLines.nextToken();

	  String curGroup = "";
	  int firstTab = curItem.indexOf("\t");
	  // The group column is split off only for multi-list popups and only when the tab is not the
	  // first character; items without a group appear under every group.
	  if (HasMultiples && firstTab>0) {
		curGroup =curItem.substring(0,curItem.indexOf("\t")).trim();
        curItem = curItem.substring(curItem.indexOf("\t") + 1).trim();
	  } 
	
      if (curItem.length() == 0)
        continue;
      char c = curItem.charAt(0);
      // Lines starting with ';' are comments and are counted so later indexes exclude them.
      if (c == ';')
        defaultOffset++;
      else if ((SelectedGroup.length() == 0)||(SelectedGroup.equalsIgnoreCase(curGroup))||(curGroup.length() == 0) )
      {
        boolean addItem=false;
        if (FilterText.getText().length() == 0)
          addItem = true;
        else if (tempListOfChoices != MultipleLists)
        {
            if (curItem.toUpperCase().indexOf(FilterText.getText().toUpperCase()) != -1)
            addItem = true;
        }  

        if (addItem||(tempListOfChoices == MultipleLists))
        {
          // A leading '~' marks the default selection and '|' marks the not-required item; the
          // marker is stripped before display.
          if (c == '~')
          {
            defaultItem = addedCount;
            curItem = curItem.substring(1);
          }  
		  else if (c == '|' )
		  {
			notRequiredItem = i-defaultOffset;
			curItem = curItem.substring(1);
		  }		
          // "<BLANK>" is displayed as an empty entry.
          if (curItem.trim().equalsIgnoreCase("<BLANK>")) {
			curItem="";
			invalidItem=i;
		  }	
		  tempListOfChoices.add(curItem);
		  addedCount++;
        } //end if addItem
      } //end if for selectedgroup
    } //end for loop for processing the form
    //Restore the normal cursor now that the list is loaded.
    MainWin.SetDefaultCursor();  
	MC.Trace("SetDefaultCursor");
    
	int itemToSet = 0;
	itemToSet = defaultItem;
	// With no '~' line the first entry is selected.
	tempListOfChoices.select(itemToSet);
	
  } //end if/else for no list elements
}

//
//////////////////////////////////////////////////// 



/////////////////////////////////////////////////////
//
// THREADJUMP
//    Watches the filter text off the AWT thread and reloads the list
//    once the text has stopped changing.
//
private class THREADJUMP implements THREADI
  {
  
  // Private Members
  String LastFilter;
  
  //
  // RunInThread(int function, Object data)
  //   Called when it is time to executed a function in a thread.
  //
  public void RunInThread(int function, Object data)
    {
    switch (function)
      {
      case FILTER_LISTS:
        {
        LastFilter = FilterText.getText();
        String newValue = LastFilter;
        int loops = 0;
        while (true)
          {
          String currentText = FilterText.getText();
          if (currentText.equals(LastFilter))
            {
            BASUTIL.SleepFor(250);  // Sleep briefly so we don't burn unnecessary cycles checking for a change in the filter text.
            }  
          else
            {
            // Debounce: the text must stay the same, ignoring case, for more than five 100 ms
            // checks (about half a second) before the list is reloaded.
            if (currentText.equalsIgnoreCase(newValue))
              {
              loops++;
              if (loops > 5)
                {
                LoadList(ListOfChoices, Filename);
			    LastFilter = currentText;
                }
              else
                {
                BASUTIL.SleepFor(100);
                }
              }
            else
              {
              // Any further typing restarts the count from the new text.
              loops = 0;
              newValue = currentText;
              }
            }
          }
        }
      default:
        MC.Trace("LEINPOPUP.RunInThread(): Invalid function=" + function);
        break;
      }
    }
  
  }
/////////////////////////////////////////////////////  

private class DOUBLECLICKLISTENER extends LISTA
  {
  
  //
  // ListItemDoubleClicked
  //   Called when a list has an item double clicked on it
  //
  public void ListItemDoubleClicked(LIST source, String item, int itemIndex)
    {
     // A double click is treated as pressing OK.
     BtnOK();
    }
  }
//
  
}
