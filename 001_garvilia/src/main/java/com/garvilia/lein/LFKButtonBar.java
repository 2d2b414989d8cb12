/*
 * Loads up to twelve function-button settings, first from user options under the prefix plus
 * "FButton" and a 1-based number, and only if none of those parse, from the "FunctionButtons"
 * config section, which is then copied into user options. InitButtonBar must run after
 * construction: it stores the helper, config and options, loads the buttons, then lays them out
 * through the subclass hooks AddFormButton and NextLine. Key presses (PressButton) and clicks
 * (FormButton.actionPerformed) both go through ButtonPressed, which throttles with ECHOSTOP and
 * opens a form through the helper using the title and subtitle parsed from the button's form
 * string. SaveButtonSettingsToMB writes changed buttons back, drops stale ones, and saves in a
 * background thread.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.ECHOSTOP;
import com.garvilia.util.INISECTN;
import com.garvilia.util.MCLANG;
import com.garvilia.util.THREAD;
import com.garvilia.util.THREADI;
import com.garvilia.util.VECTOR;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Vector;

/**
 * Base class for the function button bars.
 */

public abstract class LFKButtonBar
{
	/**
	 * Function numbers run 1 to MAX_BUTTONS, and user-data loading reads exactly this many
	 * parameters.
	 */
	public final static int MAX_BUTTONS = 12;	// number of function buttons
	private final static String CLASS = "LFKButtonBar";
	private final static boolean DEBUG_FBUTTONS = false;
	private final static String FUNCTION_BUTTONS_SECTION = "FunctionButtons";
	private final static String BLANK_BUTTON = "BlankButton_";
	private final static String FUNCTION_BUTTON = "FButton";
	private final static String FUNCTION_SEP = "<%>";	// separates the label from the form string in a saved button
														// setting, ex: LABEL<%>FormTitle_SubTitle
	private final static String HIDDEN_FORM_BUTTON = "!";

	protected FORMHELPER Helper;
	private CONFIG Config;
	protected LEINMBSETTINGS LEINUserOptions;
	protected MCLANG MC;
	private VECTOR Buttons;
	/**
	 * Holds the 1-based parameter numbers found in user options, in ascending order.
	 * SaveButtonSettingsToMB consumes them to decide which parameters to remove, then replaces the
	 * vector.
	 */
	private Vector LoadedButtonIdxs = new Vector();
	private String ParamPrefix;
	/**
	 * The threshold is passed as 200 and is reported in milliseconds in the ButtonPressed trace.
	 */
	private ECHOSTOP Stop;
	private LEINFORMClass[] LNClasses;
    protected int HeightFormat;
	private FormButton IServicesButton;

	protected abstract void AddFormButton(FormButton newButton);

	protected abstract FormButton CreateFormButton( String givenLabel , String formTitleScore , int fNumber );

	public abstract void setEnabled(boolean value);

	protected abstract void NextLine();


	protected LFKButtonBar(String paramPrefix , MCLANG mc)
	{
		ParamPrefix = paramPrefix;
		MC = mc;
		Buttons = new VECTOR();
		Stop = new ECHOSTOP(200);
	}


    /**
     * Once, just before slot 6 (the seventh button), NextLine is called, so slots 6 to 11 go on a
     * second row. Invisible or invalid slots are not added but still count toward that break.
     */
    protected void AddButtons()
	{
    	HeightFormat = GetHeightFormat();

		boolean doNextLine = true;

		int size = Buttons.size();

		for (int i = 0; i < size; i++)
		{

			int buttonNum = i + 1;

			if (true
				&& i > 5
				&& doNextLine
			)
			{
				NextLine();
				doNextLine = false;
			}

			FormButton btn = GetButton(i);
			if (btn != null
				&& btn.IsValid()
				&& btn.isVisible()
			)
			{
				AddFormButton(btn);
			}
		}
	}


	/**
	 * A press is acted on only when Stop.Check() allows it; a rejected press is only traced. An
	 * invalid button is ignored without a trace.
	 */
	protected void ButtonPressed(FormButton btn)
	{
		if (Stop.Check())
		{
			if (btn.IsValid())
			{
				Helper.ShowLEINForm(btn.GetFormTitle() , btn.GetFormSubTitle());
			}
		}
		else
		{
			MC.Trace(CLASS + ".ButtonPressed() ignored." + " btn=" + btn + " Threshold is " + Stop.GetThreshold() + "ms");
		}
	}


	/**
	 * Retrieves the button at the given index (0-based).
	 */
	public FormButton GetButton( int index )
	{
		return((FormButton) Buttons.elementAt(index));
	}

	public int GetButtonCount()
	{
		return(Buttons.size());
	}

	/**
	 * Returns an empty string for an empty slot or a space-holder button, so blank buttons show no
	 * label.
	 */
	public String GetButtonLabel( int index )
	{
		FormButton btn = GetButton(index);
		return((btn != null
					&& btn.SpaceHolder == false
			   ) ? (btn.GetGivenLabel()) : (""));
	}

	public String GetFormString( int index )
	{
		String rc;

		FormButton btn = GetButton(index);
		if (btn == null)
		{
			rc = null;
		}
		else
		{
			rc = btn.FormString;
		}

		return(rc);
	}

	/**
	 * Subclasses may override this; AddButtons stores the result in HeightFormat before any button
	 * is added.
	 */
	protected int GetHeightFormat()
	{
		return 0;
	}


	/**
	 * Loading must come before AddButtons, because layout reads the slots that loading fills.
	 */
	public void InitButtonBar(FORMHELPER helper , CONFIG config , LEINMBSETTINGS userOptions)
	{
		MC.TraceCall("InitButtonBar()");
		Helper = helper;
		Config = config;
		LEINUserOptions = userOptions;

		if (LEINUserOptions == null)
		{
			MC.TraceStack("null LEINUserOptions passed to " + CLASS + ".");
		}

		LoadButtons();
		AddButtons();
	}


	public boolean IsVisible( int index )
	{
		boolean rc = false;

		FormButton btn = GetButton(index);
		if (btn != null)
		{
			rc = btn.isVisible();
		}

		return(rc);
	}


	/**
	 * Splits at the first "<%>". For example, "Q<%>!A_B" gives label "Q" and function string
	 * "!A_B", which SetFunctionButton then treats as hidden. Data without the separator is ignored
	 * and yields false.
	 */
	private boolean LoadButtonFromUserData(String data , int functionNumber)
	{
		boolean loaded = false;

		int idx = data.indexOf(FUNCTION_SEP);
		if (idx != -1)
		{
			String functionString = data.substring((idx + FUNCTION_SEP.length()));
			String key = data.substring(0 , idx);
			SetFunctionButton(functionNumber , key , functionString);
			loaded = true;
		}

		return(loaded);
	}


	/**
	 * Config buttons are used only when no user parameter parsed successfully.
	 */
	private void LoadButtons()
	{
		if (LoadButtonsFromUserData()==false)
		{
			LoadButtonsFromConfig();
		}
	}


	/**
	 * Slot i reads parameter number i+1, so slot 0 reads the prefix plus "FButton1". Parameters
	 * that are missing or have no separator are skipped without affecting other slots.
	 */
	private boolean LoadButtonsFromUserData()
	{
		boolean loaded = false;

		for (int i = 0; i < MAX_BUTTONS; i++)
		{
			int paramIdx = i + 1;
			String data = LEINUserOptions.GetParameter(ParamPrefix + FUNCTION_BUTTON + paramIdx , null);

			if (data != null)
			{
				boolean ok = LoadButtonFromUserData(data , i);
				loaded |= ok;
				if (ok)
				{
					LoadedButtonIdxs.addElement(new Integer(paramIdx));
				}
			}
		}

		return(loaded);
	}


	/**
	 * Each config key becomes a label and its value the function string. The key at position i
	 * fills slot i, in the order GetKeys returns. NeedsSaving is set so the following save copies
	 * them into user options, and that save runs only if the section had keys.
	 */
	private void LoadButtonsFromConfig()
	{
		INISECTN buttonSection = Config.GetSectionCreated(FUNCTION_BUTTONS_SECTION);
		String keys[] = buttonSection.GetKeys();

		for (int i = 0; i < keys.length; i++)
		{
			String functionString = buttonSection.GetParameter(keys[i] , null);
			String key = keys[i];
			FormButton fButton = SetFunctionButton(i , key , functionString);
			if (fButton != null)
			{
				fButton.NeedsSaving = true;
			}
		}

		if (keys.length > 0)
		{
			SaveButtonSettingsToMB();
		}
	}


	private int HACK_LastPressTime = 0;

	/**
	 * Activates the button with the given function number.
	 */
	public void PressButton(int fNumber)	// logical, 1 - 12
	{
		// A press within 500 ms of the last accepted press is dropped, and only accepted presses
		// move the timestamp. For example, presses at 1000, 1300 and 1600 ms give 300 (ignored)
		// and then 600 (accepted). A negative elapsed time is not treated as an echo. Numbers
		// outside 1 to 12 go to BASUTIL.Throw.
		long curTime = BASUTIL.GetCurTimeMS();
		int elapsed = (int) curTime - HACK_LastPressTime;
		if (elapsed >= 0 && elapsed < 500)	// HACK: To work-around extra echo keypresses
		{
			MC.Trace("Key echo ignored.");
		}
		else
		{
			HACK_LastPressTime = (int) curTime;
			FormButton btn;
			int size = Buttons.size();

			if (fNumber <= MAX_BUTTONS && fNumber > 0)
			{
				for (int i = 0; i < size; i++)
				{
					btn = (FormButton) Buttons.elementAt(i);
					if (btn != null)
					{
						if (fNumber == 1
							&& IServicesButton != null
							&& MC.GetSys().GetParameter("MSPiServicesMode" , false)
						)
						{
							ButtonPressed(IServicesButton);
						}
						else if (btn.IsValid() && btn.GetFunctionNumber() == fNumber && btn.isEnabled())
						{
							ButtonPressed(btn);
						}
					}
				}
			}
			else
			{
				BASUTIL.Throw("Function (" + fNumber + ") is outside of valid range.");
			}
		}
	}


	/**
	 * Walks the slots while pulling the next loaded parameter number whenever none is pending.
	 * Valid buttons marked NeedsSaving are written. A pending number that matches the slot is
	 * removed if the slot is empty or invalid, and kept otherwise. Example with loaded {2,5}: slot
	 * 1 (parameter 2) is valid and unchanged, so it is kept; slot 4 (parameter 5) is null, so it
	 * is removed.
	 */
	public void SaveButtonSettingsToMB()
	{
		int loadedIdx = -1;
		Vector newButtonIdxs = new Vector();

		int size = Buttons.size();
		for (int i = 0; i < size; i++)
		{
			if (loadedIdx == -1
				&& LoadedButtonIdxs.size() > 0
			)
			{
				loadedIdx = ((Integer) LoadedButtonIdxs.elementAt(0)).intValue();
				LoadedButtonIdxs.removeElementAt(0);
			}

			int paramIdx = i + 1;
			String paramName = ParamPrefix + FUNCTION_BUTTON + paramIdx;
			boolean needToDelete = true;
			FormButton btn = (FormButton) Buttons.elementAt(i);
			if (btn != null)
			{
				if (btn.IsValid()
					&& btn.NeedsSaving
				)
				{
					LEINUserOptions.SetParameter(paramName , btn.GetSavableFormString());
					newButtonIdxs.addElement(new Integer(paramIdx));
					needToDelete = false;
				}

				// An unwritten slot that still holds a button is deleted only when that button is
				// invalid; an empty slot keeps needToDelete true.
				if (needToDelete)
				{
					needToDelete = ! btn.IsValid();
				}
			}
			if (paramIdx == loadedIdx)
			{
				if (needToDelete)
				{
					LEINUserOptions.RemoveParameter(paramName);
				}
				else if (! newButtonIdxs.contains(new Integer(paramIdx)))
				{
					newButtonIdxs.addElement(new Integer(paramIdx));
				}
				loadedIdx = -1;
			}
		}

		// From here on, only the indexes written or kept in this pass count as loaded.
		LoadedButtonIdxs = newButtonIdxs;

		// save in the background
		THREADI runner = new THREADI()
		{

			public void RunInThread(int function , Object data)
			{
				LEINUserOptions.SaveParameters();
			}

		};

		THREAD.StartThread(runner,"LFK Button saver",MC);
	}


	/**
	 * Strips the hidden marker and turns it into visibility. A null function string gives visible
	 * false, and NeedsSaving is never forced for new buttons here.
	 */
	public FormButton SetFunctionButton(int index , String label , String functionString)
	{
		boolean visible = false;
		if (functionString != null)
		{
			boolean hidden = functionString.startsWith(HIDDEN_FORM_BUTTON);
			if (hidden)
			{
				functionString = functionString.substring(HIDDEN_FORM_BUTTON.length());
			}
			visible = ! hidden;
		}
		return(SetFunctionButton(index , label , functionString , visible , false));
	}


	/**
	 * Needs a non-empty label and function string, or else the slot is cleared and its previous
	 * button, if any, is returned. An existing button is reused and marked NeedsSaving only when
	 * the label, form string or visibility changes. A new button gets function number index+1.
	 * Labels containing "BlankButton_" become space holders that are never visible.
	 */
	public FormButton SetFunctionButton(int index , String label , String functionString , boolean visible , boolean allowNeedsSaving)
	{
		boolean success = false;
		boolean blank = label != null && label.indexOf(BLANK_BUTTON)!=-1;
        FormButton fButton = GetButton(index);
		if (functionString != null
			&& functionString.length() > 0
			&& label != null
			&& label.length() > 0
		)
		{
			boolean needToAdd = true;
			if (fButton != null)
			{
				if (label.equals(fButton.GivenLabel) == false
					|| functionString.equals(fButton.FormString) == false
					|| visible != fButton.isVisible()
				)
				{
					fButton.NeedsSaving = true;
				}
				fButton.setLabel(label);
				fButton.SetFormString(functionString);
				Buttons.setElementAt(fButton , index);
				needToAdd = false;
			}
			if (needToAdd)
			{
				fButton = CreateFormButton(label , functionString , index + 1);
				Buttons.setElementAt(fButton , index);
				if (allowNeedsSaving)
				{
					fButton.NeedsSaving = true;
				}
			}
			fButton.SpaceHolder = blank;
			fButton.setVisible(visible && ! blank);
		}
		else
		{
			if (fButton != null)
			{
				Buttons.setElementAt(null , index);
			}
		}

		return(fButton);
	}

	/**
	 * Base class for a function button.
	 */
	public abstract class FormButton
	{
		private final String SUBCLASS = CLASS + ".FormButton";
		public boolean SpaceHolder = false;
		public String GivenLabel;

		private String FormString;		// this is what was set by SetFormString(fs) or as ctor argument
		private int FNumber = 0;		// this is the number of the button, logical, 1 - 12
		public boolean NeedsSaving = false;

		private String FormTitle;
		private String FormSubTitle;

		protected FormButton(String label , String formString , int fNumber)
		{
			FormString = formString;
			FNumber = fNumber;
			SetFormString(FormString);
		}

		public abstract Component GetButton();


		public abstract boolean isEnabled();

		public abstract boolean isVisible();

		public abstract void setVisible(boolean value);

		/**
		 * Exceptions from the press are traced with TraceProgError and not rethrown, so the UI
		 * event thread continues.
		 */
		public void actionPerformed(ActionEvent evt)
		{
			try
			{
				ButtonPressed(this);
			}
			catch (Exception e)
			{
				MC.TraceProgError(CLASS + ".FormButton.actionPerformed(): Caught unhandled exception" , e);
			}
		}


		/**
		 * Valid means a non-empty label, a non-empty form string and a positive function number.
		 */
		public boolean IsValid()
		{
			boolean rc = false;
			String label = GetGivenLabel();

			if (label.length() > 0
				&& FormString != null
				&& FormString.length() > 0
				&& FNumber > 0
			)
			{
				rc = true;
			}

			return(rc);
		}

		public String GetFormTitle()
		{
			return(FormTitle);
		}


		public String GetFormSubTitle()
		{
			return(FormSubTitle);
		}


		public int GetFunctionNumber()
		{
			return(FNumber);
		}


		public String GetGivenLabel()
		{
			return(GivenLabel);
		}


		/**
		 * Produces the format LoadButtonFromUserData parses: label, "<%>", an optional "!" and the
		 * form string.
		 */
		public String GetSavableFormString()
		{
			StringBuffer buf = new StringBuffer(GivenLabel);
			buf.append(FUNCTION_SEP);
			if (! isVisible())
			{
				buf.append(HIDDEN_FORM_BUTTON);
			}
			buf.append(FormString);
			return buf.toString();
		}


		/**
		 * If the split on "_" gives at least two parts, the first is the title and the second the
		 * subtitle. Otherwise the whole string is the title and the subtitle is null.
		 */
		public void SetFormString(String functionString)
		{
			FormString = functionString;
			String[] strs = BASUTIL.SplitIn2(functionString , "_");
			if (strs.length > 1)
			{
				FormTitle = strs[0];
				FormSubTitle = strs[1];
			}
			else
			{
				FormTitle = functionString;
				FormSubTitle = null;
			}
		}

		public void setLabel(String label)
		{
			setText(label);
		}


		public void setText(String text)
		{
            GivenLabel = text;
		}


		public String toString()
		{
			String str = "Function Button: ( "+GetGivenLabel() + " ) FormStr: ( "+FormString
					+" ) Valid? "+ IsValid()
					+" Visible? "+ isVisible()
					+" FNumber: (" + FNumber+")";
			return str;
		}



	}



}
