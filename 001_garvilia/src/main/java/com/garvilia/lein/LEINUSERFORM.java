/*
 * Builds a form from a layout string and then turns the filled-in form into a message string.
 * AddControls scans InputString character by character, making labels, combos, text pops, text
 * areas, checkboxes and text fields, and places them in two columns. It stores each control in a
 * Vector for its kind, in the order met. GenerateString later rescans the same InputString from
 * the start and uses one counter per kind to take the controls back in that same order and append
 * their values. Both passes share the CharIndex cursor, reset through ClearCharIndex, so
 * AddControls must run before GenerateString and both must treat the layout syntax alike.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.CONVERT;
import com.garvilia.util.LABEL;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCCHECKBOX;
import com.garvilia.util.STRUTIL;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;

import java.awt.Color;
import java.awt.Font;
import java.awt.TextArea;
import java.util.Vector;

public abstract class LEINUSERFORM extends COMLEIN
{
   /**
    * Layout text read by both passes. It must be set before AddControls runs and must keep the
    * same sequence of fields until GenerateString runs, since the second pass relies on that
    * sequence to line up its counters.
    */
   protected String InputString;
   protected static String Title = "";
   /**
    * Each Vector holds one kind of control in the order AddControls created it, and GenerateString
    * reads them by position, so the n-th item of a kind in the layout maps to element n. They are
    * added to but not created here, so they must exist before AddControls.
    */
   protected Vector UserFields;
   protected Vector UserChoices;
   protected Vector UserPopups;
   protected Vector UserAreas;      // Text area fields
   protected Vector UserCheckboxes;

   /**
    * Read position in InputString, advanced only by GetNextChar and set back to 0 by
    * ClearCharIndex at the start of each pass.
    */
   private int CharIndex;
   /**
    * A label runs to the next copy of its opening quote, so a single-quoted label may contain
    * double quotes and the reverse. Both '[' and '{' are closed by ']'; '{' only matters in
    * GenerateString, where the text is padded to the field's maximum length instead of trimmed.
    * '^' is acted on only by GenerateString.
    */
   private static final char
      LABEL_START = '\'',
      LABEL_END = '\'',                      // Black label text
      REQLABEL_START = '\"',
      REQLABEL_END = '\"',                   // Blue label text
      FIELD_START = '[',
      BLANK_FILL_FIELD = '{',                // Keep blanks
      FIELD_END = ']',                       // []'s enclose field indicator
      ASCII_VALUE = '^';                     // Use ascii value of next 3 chars
   /**
    * GetNextChar also returns this once the input is used up, which is what ends every scanning
    * loop.
    */
   protected static final char
      END_STRING = '!';                      // Terminate processing
   /**
    * The type markers are tested on the first character of a field item, after an optional '*';
    * '|' acts outside brackets. '=' applies to plain text fields only.
    */
   private static final char
      CHOICE_INDICATOR = '_',                // Separates arg's from file ptr
      FIELD_IS_CHOICE = ':',                 // Identifies choice field types
      FIELD_IS_POPUP = '~',                  // Identifies text pop fields
      FIELD_IS_TEXTAREA = '#',               // Identifies textarea fields
      FIELD_IS_CHECKBOX = '`',               // Identifies checkbox fields
      CHANGE_CONTAINER = '|',                // Switch between columns
      FIELD_SET_FOCUS = '*',                 // Use focus in this field
      SPECIAL_FIELDVALUE = '=';              // Use special form value for this field
   /**
    * Compared without regard to case: the first three against the text after '_' in a choice item,
    * the field names against the text after '=' in a text field, and the tag strings against whole
    * label texts.
    */
   private static final String
      ORI_FIELD = "ORIsAllowed",
      AGENCY_ORI_FIELD = "AgenciesAllowed",
      AGENCY_NAME = "Agency",
      REQUESTER_FIELD = "Requester", OPERATOR_FIELD = "Operator",
      TURN_OFF_COL_MODE = "<PRE>", TURN_ON_COL_MODE = "</PRE>",
      TURN_ON_INDENT = "<INDENT>";

   /**
    * Called for each extra message started at a checked send point; GenerateString stores the
    * result in MsgDescription.
    */
   protected abstract String GetQueryName();          

   /**
    * Hands every argument to COMLEIN unchanged; InputString and the Vectors are not set here.
    */
   protected LEINUSERFORM(CONFIG config, WINMGR leinwin, FORMHELPER helper,
                         String title, int sbDlg, MCLANG mc )
      {
      super( config, leinwin, helper, title, sbDlg, mc );
      }

   /**
    * A '*' before an item's type marker asks for focus, which is acted on for combos, text pops
    * and checkboxes. A carriage return ends the row in the column in use and in the left column,
    * then returns to the left one. Line feeds, '^' codes and other stray characters add no
    * control.
    */
   protected void AddControls()
      {
      boolean setFocus = false, inPreMode = false, useMonospaceFont = false;
      Font fontToUse = null;

      useMonospaceFont = UserOptions.GetBool( UserOptions.UseFixedWidthFont );

      // Two side-by-side containers separated by a 10-unit indent; layout begins in the left one.
      CONTAINER Top = GetTop();
      CONTAINER LeftCol = Top.AddContainer(); 
      Top.Indent( 10 );
      CONTAINER RightCol = Top.AddContainer();
      CONTAINER curCol = LeftCol;

      if ( useMonospaceFont )
         fontToUse = new Font("Monospaced", Font.PLAIN, Top.getFont().getSize());

      StringBuffer curItem = new StringBuffer();

      // Columns are started up front unless the layout opens with a <PRE> label (either quote
      // style, any case), in which case pre mode begins with no column started.
      if (!InputString.toUpperCase().startsWith("'"+TURN_OFF_COL_MODE) &&
          !InputString.toUpperCase().startsWith("\""+TURN_OFF_COL_MODE))
         {
         StartColumn( RightCol );
         StartColumn( LeftCol );
         }

      ClearCharIndex();
      // The update step reads again after each item, so a '!' inside a label or field drops that
      // item and scanning carries on after it. Only a top-level '!' or the end of input stops the
      // loop. GenerateString uses the same loop shape, so both passes skip the same items.
      for ( char curChar = GetNextChar(); curChar != END_STRING;
            curChar = GetNextChar() )
         {
         if ( curChar == LABEL_START || curChar == REQLABEL_START )
            {
            char endChar = curChar;
            curItem.setLength(0);
            for ( curChar = GetNextChar(); curChar != endChar && curChar != END_STRING;
                  curChar = GetNextChar() )
               curItem.append( curChar );

            if (curChar != END_STRING)
               {
               String tempItem = curItem.toString();
               boolean indentIsOn = tempItem.startsWith(TURN_ON_INDENT);

               // Long labels get a column of their own
               if (!inPreMode && !indentIsOn && tempItem.length() > 25)
                  {
                  EndColumn( curCol );
                  StartColumn( curCol );
                  }

               LABEL newLabel = null;

               // <PRE> and </PRE> are layout commands and produce no label; while in pre mode,
               // long labels are not split off into a column of their own.
               if (tempItem.equalsIgnoreCase(TURN_OFF_COL_MODE))
                  {
                  EndColumn(curCol);
                  inPreMode = true;
                  }
               else if (tempItem.equalsIgnoreCase(TURN_ON_COL_MODE))
                  {
                  EndColumn(curCol);
                  StartColumn(curCol);
                  inPreMode = false;
                  }
               else
                  {
                  // An <INDENT> prefix indents by 4 and is stripped from the shown text, and such
                  // a label never gets its own column.
                  if (indentIsOn)
                     {
                     curCol.Indent(4);
                     tempItem = tempItem.substring(TURN_ON_INDENT.length());
                     }

                  newLabel = AddLeinLabel( curCol, tempItem, tempItem, false );

                  // curChar now holds the closing quote, which equals the opening one, so
                  // double-quoted labels come out blue.
                  if (curChar == REQLABEL_START)
                     newLabel.setForeground(Color.blue);
                  else
                     newLabel.setForeground(Color.black);

                  if ( useMonospaceFont )
                     newLabel.setFont(fontToUse);

                  // The break after the label closes the long label's column, so a 30-character
                  // label sits between two EndColumn/StartColumn pairs and the next control starts
                  // afresh.
                  if (!inPreMode && !indentIsOn && tempItem.length() > 25)
                     {
                     EndColumn( curCol );
                     StartColumn( curCol );
                     }
                  }

               }
            }
         else if (curChar == FIELD_START || curChar == BLANK_FILL_FIELD)
            {
            curItem.setLength(0);
            for (curChar = GetNextChar(); curChar != FIELD_END &&
                 curChar != END_STRING; curChar = GetNextChar() )
               curItem.append(curChar);

            if (curChar != END_STRING)
               {
               String currentItem = curItem.toString();
               char thisTag;

               // A field item must hold at least one character, and one after a '*', since
               // charAt(0) throws on an empty string.
               thisTag = currentItem.charAt(0);
               if (thisTag == FIELD_SET_FOCUS)
                  {
                  currentItem = currentItem.substring(1);
                  thisTag = currentItem.charAt(0);
                  setFocus = true;
                  }
               else
                  setFocus = false;          

               if (thisTag == FIELD_IS_CHOICE || thisTag == FIELD_IS_POPUP) // in choice
                  {
                  StringBuffer fieldLength = new StringBuffer();
                  LNCOMBO tempChoice;
                  LNTEXTPOP tempPop;
                  int fieldLen; 

                  // Digits between the marker and the first '_' give the width: ':8_ORIsAllowed'
                  // gives width 8 and file part 'ORIsAllowed'. A width of 0 becomes 10.
                  for (int j = 1; j < currentItem.length() && currentItem.charAt(j) != CHOICE_INDICATOR; j++)
                     {
                     if (currentItem.charAt(j) != CHOICE_INDICATOR)
                        fieldLength.append(currentItem.charAt(j));
                     }

                  fieldLen = CONVERT.StrToInt(fieldLength.toString(),0);
                  if (fieldLen == 0)    
                     fieldLen = 10;                  

                  StringBuffer theFile = new StringBuffer();
                  boolean pastIndicator = false;
                  // The file part is everything after the first '_', later underscores included,
                  // so ':5_A_B' gives 'A_B'.
                  for (int i = 0; i < currentItem.length(); i++)
                     {
                     if (currentItem.charAt(i) == CHOICE_INDICATOR && !pastIndicator)
                        pastIndicator = true;
                     else
                        {
                        if (pastIndicator)
                           theFile.append(currentItem.charAt(i));
                        }
                     }

                  if (thisTag == FIELD_IS_CHOICE)
                     {
                     tempChoice = CreateLeinCombo( fieldLen, fieldLen );
                     if ( useMonospaceFont )
                        tempChoice.setFont(fontToUse);
                     UserChoices.add(tempChoice);
                     curCol.Add( tempChoice );
                     SetCompColors(tempChoice);
                     if (setFocus)
                        {
                        MC.Trace("choice requested focus");
                        tempChoice.requestFocus();
                        }

                     // The three named sources fill the combo from comma-separated option values
                     // and keep it in Ori or Agency; any other name goes to LoadChoiceControl.
                     // ORIsAllowed and AgenciesAllowed both assign Ori, so the one later in the
                     // layout wins.
                     if (theFile.toString().equalsIgnoreCase(ORI_FIELD))
                        {
                        String tempORIList = UserOptions.GetStr( UserOptions.ORIsAllowed ).trim();
                        ParseAndAddToCombo(tempORIList, tempChoice);  // add to combo box list
                        Ori = tempChoice;
                        }               
                     else if (theFile.toString().equalsIgnoreCase(AGENCY_ORI_FIELD))
                        {
                        String tempAgencyList = UserOptions.GetStr( UserOptions.AgenciesAllowed ).trim();
                        ParseAndAddToCombo(tempAgencyList, tempChoice);  // add to combo box list
                        Ori = tempChoice;
                        }
                     else if (theFile.toString().equalsIgnoreCase(AGENCY_NAME))
                        {
                        ParseAndAddToCombo(UserOptions.GetStr( UserOptions.AName ).trim(), tempChoice);  // add to combo box list
                        Agency = tempChoice;
                        }
                     else
                        {
                        LoadChoiceControl( theFile.toString(), tempChoice);
                        }

                     }
                  else if (thisTag == FIELD_IS_POPUP)
                     {
                     tempPop = CreateLeinTextPop( fieldLen, fieldLen, theFile.toString() );
                     if ( useMonospaceFont )
                        tempPop.setFont(fontToUse);
                     UserPopups.add(tempPop);
                     curCol.Add( tempPop );
                     SetCompColors(tempPop);
                     if (setFocus)
                        {
                        MC.Trace("popup requested focus");
                        tempPop.requestFocus();
                        }
                     }
                  }
               else if (thisTag == FIELD_IS_CHECKBOX) // Create checkbox field
                  {
                  StringBuffer theLabel = new StringBuffer();
                  boolean pastIndicator = false;
                  // The value is everything after the backquote, e.g. '[`Y]' gives 'Y'.
                  for (int i = 1; i < currentItem.length(); i++)
                     {
                     theLabel.append(currentItem.charAt(i));
                     }

                  String theCheckboxValue = theLabel.toString();
                  String theCheckboxName = ""; 

                  // An empty item '[`]' becomes a checkbox named SENDPOINT. GenerateString tests
                  // GetControlID for that prefix to decide whether the fields after it are sent.
                  if (theCheckboxValue.length() == 0)
                     theCheckboxName = "SENDPOINT";
                  else
                     theCheckboxName = "CHECKBOX";

                  SCCHECKBOX tempCheck = new SCCHECKBOX
                     (
                     theCheckboxName,
                     "false", 
                     "", 
                     theCheckboxValue, 
                     "" 
                     );
                  UserCheckboxes.add(tempCheck);
                  curCol.Add(tempCheck);               
                  SetCompColors(tempCheck);
                  if (setFocus)
                     {
                     MC.Trace("checkbox requested focus");
                     tempCheck.requestFocus();
                     }
                  }
               else if (thisTag == FIELD_IS_TEXTAREA) // create text area field
                  {
                  // The item is trimmed first, so leading spaces do not hide the '#' size prefix.
                  // An item shorter than three characters keeps 1 row, 0 columns and the whole
                  // item as its text.
                  String defaultValue = currentItem.trim();
                  int numOfRows = 1; 
                  int numOfCols = 0;

                  // Layout "#RRCC" sets the size, and the counter value minus one is used, e.g.
                  // "#0540Hi" gives 4 rows, 39 columns and default text "Hi". If the column part
                  // is missing or works out to zero or less, the width is the item length and the
                  // digits stay in the default text.
                  if ( defaultValue.startsWith("#") && defaultValue.length() >= 3 )
                     {
                     numOfRows = CONVERT.StrToInt( defaultValue.substring(1,3), 2 ) - 1;
                     defaultValue = defaultValue.substring(3);
                     if ( defaultValue.length() >= 2 )
                        numOfCols = CONVERT.StrToInt( defaultValue.substring(0,2), 1 ) - 1;
                     if (numOfCols <= 0)
                        numOfCols = currentItem.length();
                     else if ( defaultValue.length() >= 2 )
                        defaultValue = defaultValue.substring( 2 );
                     }

                  TextArea tempArea = CreateTextArea( defaultValue, numOfRows, numOfCols );
                  UserAreas.add(tempArea);
                  curCol.Add( tempArea );
                  SetCompColors(tempArea);
                  }
               else
                  {
                  // The bracket contents set both sizes, so '[    ]' yields a 4-character field
                  // left empty and '[ABC ]' a 4-character field showing 'ABC'.
                  TEXTFIELD tempComponent = CreateLeinText( currentItem.length(), currentItem.length() );
                  if ( useMonospaceFont )
                     tempComponent.setFont(fontToUse);
                  UserFields.add(tempComponent);
                  curCol.Add( tempComponent );
                  SetCompColors(tempComponent);

                  if (currentItem.trim().length() > 0)
                     {
                     String defaultValue = currentItem.trim();
                     String temp = currentItem.substring(1).trim();
                     // '=' takes the value from the user options: '=Requester' fills RName and
                     // keeps the field in Requester, '=Agency' fills AName, and '=Operator' fills
                     // OName and keeps it in Operator. Other names leave the trimmed item, '='
                     // included, as the text.
                     if (currentItem.charAt(0) == SPECIAL_FIELDVALUE)
                        {
                        if (temp.equalsIgnoreCase(REQUESTER_FIELD))
                           {
                           Requester = tempComponent;
                           defaultValue = UserOptions.GetStr( UserOptions.RName );
                           }                                     

                        if (temp.equalsIgnoreCase(AGENCY_NAME))
                           defaultValue = UserOptions.GetStr( UserOptions.AName );

                        if (temp.equalsIgnoreCase(OPERATOR_FIELD))                
                           {
                           Operator = tempComponent;                             
                           defaultValue = UserOptions.GetStr( UserOptions.OName );
                           }

                        }
                     tempComponent.setText(defaultValue);
                     // The operator field is read-only
                     if (temp.equalsIgnoreCase(OPERATOR_FIELD))
                        tempComponent.setEditable(false);
                     }
                  }
               }
            }
         else if (curChar == CHANGE_CONTAINER)
            {
            // '|' toggles between the two columns; there is no third.
            if ( curCol == RightCol)
               curCol = LeftCol;
            else
               curCol = RightCol;
            }
         else if (curChar == "\r".charAt(0))
            { curCol.NextLine(); if (curCol != LeftCol) LeftCol.NextLine(); curCol = LeftCol; }
         }
      // Both columns are closed at the end, whichever one was in use.
      EndColumn(LeftCol);
      EndColumn(RightCol);
      }

   protected void ClearCharIndex()
      { CharIndex = 0; }

   /**
    * Choice lists are filled while AddControls builds each combo, so this override adds nothing.
    */
   protected void FillLists()
      {
      }

   /**
    * Label text is skipped, and characters outside brackets other than space, CR and LF are copied
    * as they stand. Each bracketed item appends the value of the next control of its kind.
    * Send-point checkboxes split the output into several messages joined by U+009A.
    */
   protected String GenerateString()
      {
      StringBuffer msg = new StringBuffer();

      // One counter per control kind, each stepping in the order AddControls added to the matching
      // Vector; MsgNumber is the next free MsgDescription slot.
      int curChoice = 0, curPopup = 0, curField = 0, curArea = 0,
          curCheck = 0, MsgNumber = 1;
      char curChar;        
      StringBuffer curItem = new StringBuffer();
      //keep track of whether we should send a message
      //depending on whether any send points have been checked.
      boolean shouldSendThisMessage = true;
                                                                 

      ClearCharIndex();
      for (curChar = GetNextChar(); curChar != END_STRING; curChar = GetNextChar() )
         {
         boolean keepBlanks;
         if (curChar == LABEL_START || curChar == REQLABEL_START)
            {
            char endChar = curChar;
            curItem.setLength(0);
            for (curChar = GetNextChar(); curChar != endChar &&
                 curChar != END_STRING; curChar = GetNextChar() )
               {  }
            }
         else if (curChar == FIELD_START || curChar == BLANK_FILL_FIELD)
            {
            keepBlanks = (curChar == BLANK_FILL_FIELD);
            curItem.setLength(0);
            for (curChar = GetNextChar(); curChar != FIELD_END &&
                 curChar != END_STRING; curChar = GetNextChar() )
               curItem.append(curChar);
            if (curChar != END_STRING)
               {
               char thisTag;
               // The '*' focus marker is dropped so the type marker is found at the same place as
               // in AddControls.
               if (curItem.charAt(0) == FIELD_SET_FOCUS)
                  curItem.deleteCharAt(0);
               thisTag = curItem.toString().charAt(0);
               if (thisTag == FIELD_IS_CHECKBOX)
                  {
                  //grab object from checkbox list
                  SCCHECKBOX tempCheck = 
                     (SCCHECKBOX)UserCheckboxes.get(curCheck); 
                  // A checked send point turns sending on. If text is already present, it also
                  // writes the separator and records GetQueryName in MsgDescription, starting at
                  // index 1. An unchecked one mutes everything until the next send point. Example:
                  // '[`]AB[`]CD' with both ticked gives 'AB', separator, 'CD'; with only the
                  // second ticked it gives 'CD'.
                  if (tempCheck.GetControlID().startsWith("SENDPOINT"))
                     {
                     if (tempCheck.getState())
                        {  
                        //we're sending a message
                        shouldSendThisMessage = true;
                                      
                        if (msg.length() > 0)
                           {
                           msg.append('\u009a');      // message separator
                           MsgDescription[MsgNumber++] = GetQueryName();
                           }
                        }
                     else
                        {
                        //we're not sending a message
                        shouldSendThisMessage = false;
                        }
                     }
                  else if (tempCheck.getState() && shouldSendThisMessage)
                     {
                     // An ordinary checkbox adds its value only when ticked and sending is on.
                     msg.append(tempCheck.GetValue());
                     }
                  MC.Trace("ALEXTEST:" + curCheck + "sending right now"
                                        + shouldSendThisMessage);
                  // The counter advances whether or not anything was appended, keeping later
                  // checkboxes aligned.
                  curCheck++;
                  }
               else if (thisTag == FIELD_IS_CHOICE || thisTag == FIELD_IS_POPUP)
                  {
                  StringBuffer theFile = new StringBuffer();         
                  StringBuffer xmtSize = new StringBuffer();
                  int chars;
                  boolean pastIndicator = false;

                  // Here the digits before '_' give the number of characters to send. A value
                  // below zero sends nothing for this field; its counter still advances, as its
                  // control was added.
                  for (int i = 1; i < curItem.toString().length(); i++)
                     {
                     if (curItem.toString().charAt(i) == CHOICE_INDICATOR)
                        pastIndicator = true;
                     else
                        {
                        if (pastIndicator)
                           theFile.append(curItem.toString().charAt(i));
                        else
                           xmtSize.append(curItem.toString().charAt(i));
                        }
                     }

                  // The digits that set the width in AddControls are here the character count
                  // passed to GetVal, e.g. ':8_ORIsAllowed' sends with 8.
                  chars = CONVERT.StrToInt(xmtSize.toString(), -1);
                  if (chars >= 0)
                     {
                     MC.Trace("LEINUSERFORM-chars:" + chars + " curChoice:" + curChoice);
                     if (thisTag == FIELD_IS_CHOICE)
                        {
                        if (shouldSendThisMessage)
                           {
                           msg.append( GetVal("","",
                                     (LNCOMBO) UserChoices.get(curChoice),
                                     chars, "", false) );
                           }
                        curChoice++;
                        }
                     else if (thisTag == FIELD_IS_POPUP)
                        {
                        if (shouldSendThisMessage)
                           {
                           msg.append( GetVal( "","",
                                       (LNTEXTPOP) UserPopups.get(curPopup),
                                       chars, "", false) );
                           }
                        curPopup++;
                        }
                     }
                  else if (thisTag == FIELD_IS_CHOICE)
                     curChoice++;
                  else
                     curPopup++;
                  }
               else if (thisTag == FIELD_IS_TEXTAREA) // use text area
                  {
                  if (shouldSendThisMessage)
                     {
                     msg.append( ((TextArea)UserAreas.get(curArea)).getText().trim() );
                     }
                  curArea++;
                  }
               else
                  {
                  // '{' fields are padded with spaces through STRUTIL.Pad up to the field's
                  // maximum length. '[' fields are trimmed, so a blank one adds nothing; either
                  // way the counter advances.
                  if (keepBlanks)
                     {
                     TEXTFIELD tempField = (TEXTFIELD) UserFields.get(curField);
                     String theData = tempField.getText(); 

                     if (shouldSendThisMessage)
                        {
                        msg.append( STRUTIL.Pad(theData, tempField.GetMaxLen(),' ',2) );
                        }
                     curField++;
                     }
                  else
                     {
                     if (shouldSendThisMessage)
                        {
                        TEXTFIELD tempField = (TEXTFIELD) UserFields.get(curField);
                        msg.append( tempField.getText().trim() );
                        }
                     curField++;
                     }
                  }
               }
            }
         else if (curChar == CHANGE_CONTAINER)
            {
            // column switches add nothing to the message
            }
         else if (curChar == ASCII_VALUE)
            {
            // The next three characters are read as a decimal code and that character is appended,
            // e.g. '^065' appends 'A'. If the conversion gives a negative value nothing is added,
            // but the three characters are consumed either way.
            String charVal = "";
            for (int i = 0; i < 3; i++)
               charVal = charVal + GetNextChar();
            int chars = CONVERT.StrToInt(charVal.toString(), -1);
            if (chars >= 0 && shouldSendThisMessage)
               msg.append((char) chars);
            }
         else if (curChar == ' ' || curChar == "\r".charAt(0) || curChar == '\n')
            {  
            }
         else
            {
            // Any other character outside brackets is literal message text, kept only while
            // sending is on.
            if (shouldSendThisMessage)
               msg.append( curChar );
            }
         }
      return msg.toString();
      }

   /**
    * Returns END_STRING instead of failing once CharIndex reaches the end, so every loop that
    * waits for a closing marker also stops at the end of input.
    */
   private char GetNextChar()
      {
      char curChar = END_STRING;

      if ( CharIndex < InputString.length() )
         curChar = InputString.charAt(CharIndex++);
      return curChar;
      }

   /**
    * Splits on commas and adds each trimmed piece in order: 'A, B' adds 'A' and 'B', and an empty
    * list adds nothing. Empty pieces between commas become empty entries. A whitespace-only tail
    * adds one empty entry, because its length is checked before trimming.
    */
   protected void ParseAndAddToCombo(String tempList, LNCOMBO tempCombo)
      {
      int commaLoc;

      commaLoc = tempList.indexOf(",");
      while ( commaLoc != -1 )
         {
         tempCombo.add( tempList.substring(0,commaLoc).trim() );
         tempList = tempList.substring(commaLoc+1,tempList.length());
         commaLoc = tempList.indexOf(",");
         }
      if ( commaLoc == -1 && tempList.length() > 0 )
         tempCombo.add( tempList.trim() );
      } 

   /**
    * Defaults come from the layout inside AddControls; this override sets none.
    */
   protected void PreloadFields()
      {

      }
              
   /**
    * Returns COMLEIN's ValidateForm result; this form adds no checks of its own.
    */
   protected boolean ValidateForm()
      {
      boolean tempStatus = true;

      if ( !tempStatus || !super.ValidateForm() )
         return false;

      return true;
      }

} /* end of class definition */
