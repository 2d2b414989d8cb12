/*
 * Supplies form windows with shared services: it decides which forms and sub-forms may open, opens
 * them by reflection, and cascades, saves and restores their windows. It also loads choice lists
 * and the message key list, and checks transmits against ORI and permission rules. The constructor
 * stores the collaborators and, when a connection is given, calls ConnectedToMB. That call starts
 * a background ListLoader and reads the user's LEIN and TalonPoint privileges into the flags that
 * later checks use. Subclasses supply the window, clipboard, transport and config behaviour
 * through the abstract methods; the methods here call several of them.
 */
package com.garvilia.lein;

import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.jt27.CONFIG;
import com.garvilia.jt27.ENV;
import com.garvilia.mbridge.DSCLIENT;
import com.garvilia.mbridge.DSFILEINFO;
import com.garvilia.mbridge.DSINFO;
import com.garvilia.mbridge.LEINPRIV;
import com.garvilia.mbridge.MBPRIV;
import com.garvilia.talon.TalonConfigIDs;
import com.garvilia.talon.env.TalonTransportInfo;
import com.garvilia.talon.talonpoint.TPFileData;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.BEEP;
import com.garvilia.util.CHOICE;
import com.garvilia.util.CONVERT;
import com.garvilia.util.DIRCMDSII;
import com.garvilia.util.DIRCMDSLT;
import com.garvilia.util.DLGSNAPSHOT;
import com.garvilia.util.FRAME;
import com.garvilia.util.INIFILE;
import com.garvilia.util.INISECTN;
import com.garvilia.util.MCLANG;
import com.garvilia.util.MCONTROL;
import com.garvilia.util.SIMPLECRYPT2IO;
import com.garvilia.util.STRINGCOLLECTION;
import com.garvilia.util.STRUTIL;
import com.garvilia.util.SYSACCESS;
import com.garvilia.util.THREAD;
import com.garvilia.util.THREADI;
import com.garvilia.util.VECTOR;
import com.garvilia.util.WINCASCADER;
import com.garvilia.util.WINMGR;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Holds per-session state shared by every form: privilege flags, saved dialog snapshots, the
 * lazily loaded form class table and message key list, and the last opened form for the last-form
 * button.
 */
abstract public class FORMHELPER extends BASELEINHELPER
{
	private static final boolean DEBUG = false;

	private final static String CLASS = "FORMHELPER";

	public static final String ICON_IMAGE_NAME = "bridge.gif";

	public static final String SOUNDS_VDIR = "Sounds";
	private static final String LISTS_VDIR = "LEINChoices";
	private static final String CHOICE_DIRECTORY = "leinchoices";
	private static final String EXT_LIST = ".txt";
	public static final String DIR_LISTS = "lists";
	public static final String LEINFORMS_EXTENSION = "LNF";

	protected WINMGR MainWin;
	protected MBCLIENT MB;
	protected LEINMBSETTINGS UserOptions;
	private DIRCMDSLT LocalDir;
	protected SYSACCESS Sys;
	private MCLANG MC;
	private WINCASCADER Cascader;

	/**
	 * Cleared by the first CascadeWindow call, so only the first form window gets the setup work
	 * done there.
	 */
	private boolean FirstForm = true;
	/**
	 * Maps a dialog class name to a VECTOR of snapshots indexed by sub-dialog number; it stays
	 * null until InitSaveForms runs.
	 */
	private Hashtable SaveForms;
	private Hashtable FieldValues = new Hashtable();
	/**
	 * Null until LoadMessageKeyList first runs; after that it holds each key of mke.txt mapped to
	 * itself, or stays empty when the file is missing.
	 */
	private Hashtable MessageKeyList;
	private ListLoader ListFilesLoader;
	private String[] ServerFormsFileList;

	// Talon Point destinations
	protected ENV Env;
	// LEIN privileges for the current user.
	private LEINPRIV LEINPrivs;
	/**
	 * Both permission flags are set in InitMAPPrivs from the user's LEIN privileges and the system
	 * parameters.
	 */
	private boolean MaySendToLein;
	protected boolean MaySendToTalonPoints = false;
	/**
	 * Come from the server's MAP destination section and serve only as defaults in GetAllowedTP
	 * when no system parameter overrides them.
	 */
	private String MAPAllowedDestinations;
	private String MAPAllowedGroups;

	private BEEP BeepObj;

	private WINMGR LastFormWin;
	private LEINFORM LastForm;
	private Component LastFormBtn;

	private boolean FormsAllowed = true;
	/**
	 * Built once by GetLEINFORM; an entry stays null when its class cannot be loaded.
	 */
	private LEINFORMClass[] LNClasses;
	private boolean InvisibleFrame = false;
	
/////////////////////////////////////////////////////////////////////
//Special Methods needed by this class
/////////////////////////////////////////////////////////////////////
		
	abstract public void AddFrame(FRAME frame);
	abstract public void AddText(String sourceID, String fileName, TPFileData oldFileData, TPFileData newFileData);
	abstract public void CloseAllForms();
	abstract public String GetClipBoardContents();
	abstract protected String GetSoundsPath();
	abstract public boolean IsConnectedtoLEIN();
	abstract public boolean IsNightMode();
	abstract public void NextFrame(WINMGR win);
	abstract public void RemoveFrame(FRAME frame);
	abstract public void ResetInactivity();
	abstract public void ResetPageView();
	abstract public void SetClipBoardContents(String contents);
	abstract public WINMGR ShowLEINForm(LEINFORMClass cls, int topDlg, String menuName);
	abstract public void ToggleNightMode();
	abstract protected boolean UsingLEINTransport();
	abstract protected CONFIG GetConfig();
	
/////////////////////////////////////////////////////////////////////
//Constructor
/////////////////////////////////////////////////////////////////////
	
	
	public FORMHELPER(WINMGR mainWin, MBCLIENT mb, LEINMBSETTINGS userOptions, DIRCMDSLT localDir, SYSACCESS sys, MCLANG mc)
	{
		MB = mb;
		UserOptions = userOptions;
		LocalDir = localDir;
		Sys = sys;
		MC = mc;

		// Must be created before SetMainWin below, because SetMainWin passes the main frame to the
		// cascader.
		Cascader = new WINCASCADER();
		
		BeepObj = new BEEP(MC);
		
		if(mainWin != null)
			SetMainWin(mainWin);
		
		// ConnectedToMB starts the list loader, which needs LocalDir and MC, so it must run after
		// the assignments above.
		if(MB != null)
			ConnectedToMB(mb, userOptions);
	}

	
	public void AddFileList(CHOICE comp, String theVirtualDirectory, String theFilter)
	{
		// Lists the files in the given virtual directory that match the filter and adds each name
		// to the choice control; nothing is added when the listing returns null.
		DSCLIENT myClient = new DSCLIENT(MB, MC);
		DSINFO[] fileList = myClient.ListFiles(theVirtualDirectory, theFilter);
		if (fileList != null)
		{
			MC.Trace("file list is:" + fileList.length + fileList.toString());
			for (int i = 0; i < fileList.length; i++)
				comp.add(fileList[i].GetName());
		}
	}
	
	
	public boolean CanSendToLein()
	{
		return MaySendToLein;
	}
	
	
	public void CascadeWindow(WINMGR win)
	{
		// The first form window becomes the cascade origin and saves its own position under
		// "Form". When the FormWinLoc parameter exists, that first window is left where its saved
		// position puts it. Every later window is cascaded.
		if(FirstForm)
		{
			FirstForm = false;
			Cascader.SetCurWindow(win.GetFrame());
			win.SetSavePositionOnly(Sys, "Form");
			
			// Check if 'FormWinLoc' parameter exists -- if it does, don't cascade windows.
			//
			if (Sys.GetParameter("FormWinLoc", null) != null)
			{
				return;
			}
		}

		Cascader.CascadeWindow(win, UserOptions.GetBool(UserOptions.CascadeWindow));
	}
	
	
	/**
	 * Returns false here, so LoadLists skips the server update check; a subclass can override this
	 * to turn that check on.
	 */
	public boolean CheckListsForNewer()
	{
		return false;
	}

	
	public boolean CloseFormOnTransmit()
	{
		return UserOptions.GetBool(UserOptions.CloseFormOnTransmit);
	}
	
	
	public void ConnectedToMB(MBCLIENT mb, LEINMBSETTINGS userOptions)
	{
		MC.TraceCall("FORMHELPER.ConnectedToMB()");
		
		MB = mb;
		UserOptions = userOptions;
		
		//Load the lists in the background so needed lists are
		//already loaded when they are needed.
		try
		{
		// The ListLoader constructor starts its own loading thread. If creating it throws,
		// ListFilesLoader keeps its earlier value, and GetList then traces an error and returns
		// null.
		ListFilesLoader = new ListLoader();
		}
		catch(Exception e)
		{
			MC.Trace("Error loading lists file.", e);
		}
		
		// The privilege flags are read only when options are present; otherwise MaySendToLein and
		// the TalonPoint values keep their earlier values.
		if (UserOptions == null)
			MC.TraceStack("FORMHELPER.ConnectedToMB() called with null userOptions.");
		else
			InitMAPPrivs();
	}
	
	
	/**
	 * Turns a menu title and optional sub-form title into a LEINFORM. User and local forms take
	 * their sub-titles from the form files, the others from the class. An unmatched sub-title
	 * falls back to sub-dialog 0. Example: subTitle "B" with titles {"A","B"} gives ID 1 and title
	 * "MenuName: B"; a null subTitle gives ID 0 and a null title.
	 */
	private LEINFORM ConvertFormStringToLEINFORM(String mainTitle, String subTitle)
	{
		LEINFORM theForm = null;
		LEINFORMClass form = GetLEINFORM(mainTitle);
		int subDialogID = 0;
		String[] titles = null;
		String title = null;
		
		if(form == null)
			return null;
		
		if(subTitle != null)
		{
			if(IsUserForm(mainTitle))
				titles = GetUserFormTitles(mainTitle);
			else
				titles = form.GetTitles();
			
			for(int i = 0; i < titles.length; i++)
				if(subTitle.equals(titles[i]))
				{
					subDialogID = i;
					break;
				}
			title = form.GetMenuName() + ": " + subTitle;
		}

		theForm = new LEINFORM(form, subDialogID, title);
		return theForm;
	}
	
	
	public boolean DisplayTalonPointSelectionDialog(WINMGR win, String[] supportedQueries)
	{
		return false;
	}
	
	
	@Override
	public String FilterTransmitMessage(String rawMsg, MCONTROL mc)
	{
		// The key list must be loaded before validation, since the validator receives it. Env must
		// already have been set through SetENV.
		LoadMessageKeyList();
		if (!LEINMessageValidator.IsMessageValid(rawMsg, UserOptions, Env.IsSingleUserInterface(), UsingLEINTransport(), MessageKeyList, null, mc))
		{
			// Returning null tells the caller to block the transmit; a valid message is returned
			// unchanged.
			return null;
		}
		return rawMsg;
	}
	
	
	/**
	 * Returns the first CRLF-separated line of the named list that contains SearchFor anywhere in
	 * it, or an empty string when no line matches.
	 */
	public String FindInList(String SearchFor, String tempFileName)
	{
	    String listContents = GetList(tempFileName);
		String[] FileContents = CONVERT.ListToArray(listContents, "\r\n");
		String foundValue = "";
	    for (int i=0;i<FileContents.length;i++)
	    {
	      String thisItem = FileContents[i];
	      if ( thisItem.indexOf(SearchFor) >= 0)
	      {
	      	foundValue = thisItem;
	      	break;
	      }
	    }
	    return foundValue;
	}
	
	
	private String[] GetAllowedTP(String keyName, String defaultList)
	{
		String param = Sys.GetParameter(keyName, defaultList);
		// A system parameter overrides the server default; the value "None" in any case, or no
		// value at all, gives an empty array rather than null.
		if(param == null || param.equalsIgnoreCase("None"))
			return new String[0];
		
		STRINGCOLLECTION sc = new STRINGCOLLECTION(param, true, MC);
		return sc.GetArray();
	}
	
	
	public BEEP GetBeepObj()
	{
		return BeepObj;
	}
	
	
	public ENV GetENV()
	{
		return Env;
	}
	
	
	public Hashtable GetFieldValues()
	{
		return FieldValues;
	}
	
	
	private LEINFORMClass GetLEINFORM(String classMenuName)
	{
		if(LNClasses == null)
		{
			// The default form list and the additional forms are joined and split once; the array
			// keeps one slot per name, so its length includes classes that failed to load.
			String[] classes = BASUTIL.CommaListToArray(TalonConfigIDs.EnvForms.GetDefValue() + TalonConfigIDs.AdditionalForms);
			LNClasses = new LEINFORMClass[classes.length];
			for(int i = 0; i < classes.length; i++)
			{
				LEINFORMClass form = new LEINFORMClass(classes[i], MC);
				if(form.IsClassLoaded())
		    		LNClasses[i] = form;
			}
		}
		
		// Entries for classes that failed to load stay null.
    	for(int i = 0; i < LNClasses.length; i++)
		    if(LNClasses[i] != null && classMenuName.equals(LNClasses[i].GetMenuName()))
		    	return LNClasses[i];
   			
   		MC.TraceProgError("Unable to GetLEINFORM for: " + classMenuName);
    	return null;
	}
	
	
	public INIFILE GetLEINListenerINI()
	{
		DSCLIENT tempClient = new DSCLIENT(MB, MC);
		// A missing file gives an empty INIFILE rather than null.
		DSFILEINFO leinListenerINI = tempClient.ReadFile(LISTS_VDIR,"leinlistener.ini");
		String tempString = "";
		if (leinListenerINI != null)
			tempString = leinListenerINI.GetFileContents();
		INIFILE tempContents = new INIFILE(tempString, MC);
	    return tempContents;
	}
	
	
	protected LEINPRIV GetLEINPrivs()
	{
		// Privileges are fetched from the message broker once and then cached for later calls.
		if(LEINPrivs == null)
		{
			MBPRIV mbPrivs = new MBPRIV(MB);
			LEINPrivs = new LEINPRIV(MB, mbPrivs.IsSuperAdmin());
		}
		
		return LEINPrivs;
	}
	
	
	public String GetList(String filename)
	{
		String list = null;
		if (ListFilesLoader != null)
		{
			list = ListFilesLoader.GetList(filename);
		}
		else
		{
			MC.TraceError(CLASS+".GetList: ListFilesLoader was null.");
		}
		return list;
	}
	
	
	public DIRCMDSLT GetLocalDir()
	{
		return LocalDir;
	}
	
	
	public String GetLocalPath()
	{
		return LocalDir.GetDirPath();
	}
	
	
	public String[] GetMAPAllowedDestinations(String[] supportedQueries)
	{
		return GetAllowedTP("AllowedTalonPoints", MAPAllowedDestinations);
	}
	
	
	public String[] GetMAPAllowedGroups(String[] supportedQueries)
	{
		return GetAllowedTP("AllowedTalonPointGroups", MAPAllowedGroups);
	}
	
	
	public MBCLIENT GetMB()
	{
		return MB;
	}
	
	
	public String GetSelectedTalonPoints(String[] supportedQueries)
	{
		return UserOptions.GetStr(UserOptions.TPDestinations);
	}
	
	
	public SYSACCESS GetSys()
	{
		return Sys;
	}
	
	
	public String[] GetUserFormTitles(String formName)
	{
		String[] fileList = null;
		// Local forms are listed from the local directory each call. Server forms are fetched once
		// and cached in ServerFormsFileList. Each name loses its extension, so "Report.LNF"
		// becomes the title "Report".
		if(formName.equals(LNLOCALFORMS.GetMenuName()))
		{
			if(LocalDir != null)
				fileList = LocalDir.ListFiles("*." + FORMHELPER.LEINFORMS_EXTENSION, LNLOCALFORMS.GetMenuName());
		}
		else
		{
			if(ServerFormsFileList == null)
				ServerFormsFileList = MB.ListFiles(FORMHELPER.LEINFORMS_EXTENSION, "LEIN Server Forms");
			fileList = ServerFormsFileList;
		}
		
		final String ext = "." + FORMHELPER.LEINFORMS_EXTENSION;
		String[] titles = new String[fileList.length];
		for(int i = 0; i < fileList.length; i++)	titles[i] = BASUTIL.RemoveSuffix(fileList[i], ext);
		
		return titles;
	}
	
	
	public LEINMBSETTINGS GetUserOptions()
	{
		return UserOptions;
	}
	
	
	private void InitMAPPrivs()
	{
		LEINPRIV priv = GetLEINPrivs();
		
		// Sending to TalonPoints is turned off by the NoForwardToMAP parameter or when both
		// allowed lists are "None"; if only one of them is "None", sending stays allowed.
		MaySendToLein = priv.MaySendToHost();
		MaySendToTalonPoints = priv.MaySendToTalonPoints();
		if (Sys.GetParameter("NoForwardToMAP",false))
			MaySendToTalonPoints = false;
		else
		{
			String tps = Sys.GetParameter("AllowedTalonPoints", "");
			String groups = Sys.GetParameter("AllowedTalonPointGroups", "");
			if (tps.equalsIgnoreCase("None") && groups.equalsIgnoreCase("None"))
			{
				MaySendToTalonPoints = false;
			}		
		}
		
		if (MaySendToTalonPoints)
		{
			// Destination defaults are requested only when TalonPoint sending is still allowed;
			// otherwise the MAP fields keep their earlier values.
			INISECTN destsSection = MB.GetMAPDests();
			if (destsSection != null)
			{
				MAPAllowedDestinations = destsSection.GetValue("MAPAllowedDestinations");
				MAPAllowedGroups = destsSection.GetValue("MAPAllowedGroups");
				MC.Trace("Got dests: \"" + MAPAllowedDestinations + "\".");
				MC.Trace("Got groups: \"" + MAPAllowedGroups + "\".");
			}
			else
			{
				MC.Trace("Failed to get any TalonPoint dests.");
			}
		}
		
		TransportInfo.SetTalonPointExactMatch(UserOptions.GetBool(UserOptions.ExactMatchOnly));
		// Submitting to the host follows the user's option only when the privilege allows it;
		// otherwise it is forced to false.
		if (MaySendToLein)
		{
			TransportInfo.SetSubmitToHost(UserOptions.GetBool(UserOptions.DoSendToHost));
		}
		else
		{
			TransportInfo.SetSubmitToHost(MaySendToLein);
		}
	}
	
	
	/**
	 * Must run before SaveForm or RestoreForm, which both use the table this creates.
	 */
	public void InitSaveForms(int numForms)
	{
		SaveForms = new Hashtable(numForms);
	}
	
	
	public boolean IsClientAdmin()
	{
		LEINPRIV priv = GetLEINPrivs();
		return priv.IsClientAdmin();
	}
	
	
	public boolean IsFormAllowed(String className)
	{	
		return true;
	}
	
	
	public boolean IsFormsAllowed()
	{
		return FormsAllowed;
	}
	
	
	public boolean IsInvisibleFrame()
	{
		return InvisibleFrame;
	}
	
	
	public boolean IsLastFormSet()
	{
		if(LastForm != null)
			return true;
		
		return false;
	}
	
	
	public boolean IsNotifySubscribeAllowed()
	{
		return false;
	}
	
	
	/** Determines if a form should be displayed.
	 * 
	 * @param thisClass				The string representation of the name of the java class representing the form.
	 * @param thisSubDialog			The sub dialog number.
	 * @param classTitles			An array of the titles of the sub-dialogs for the specified class.
	 * @return True if the form is allowed.
	 */
	public boolean IsThisFormAllowed(String thisClass, int thisSubDialog, String[] classTitles)
	{
		boolean formAllowed = false;
		CONFIG config = GetConfig();
		// The class is checked by substring search in the joined form list, so a class name that
		// appears inside a longer listed name also passes.
		String formList = config.GetGenStr(TalonConfigIDs.EnvForms) + TalonConfigIDs.AdditionalForms;
		// The class is a substring match, the sub-form a whole entry of its list; an empty form
		// list allows every class.
		if(formList.length() == 0 || formList.indexOf(thisClass) != -1)
		{
			// The main form uses allowed.  If the class has no subdialogs (ie. classTitles == null) then allow the form to show.
			//
			// If there are sub dialogs, then only allowed the dialog if it if its parent and it is listed in the allowed
			// sub dialogs entry, OR the allowed sub dialogs entry is empty -- if its empty then all subs are used.
			//
			if(classTitles == null)
			{
				formAllowed = true;
			}
			else
			{
				// Get the listing of allowed sub-forms
				String subFormList = config.GetGenStr(TalonConfigIDs.EnvSubForms).toLowerCase();
				// Additional sub-menus are added only to a non-empty list, so an empty sub-form
				// list still means every sub-form is allowed.
				if(subFormList.length() > 0)
					subFormList = subFormList + TalonConfigIDs.AdditionalSubMenus.toLowerCase();
				
				// Example: class "LNX" with sub-dialog title "Query" gives "lnx_query", which
				// matches only a whole entry because the list and the name are both wrapped in
				// commas. thisSubDialog must index into classTitles.
				String subName = (thisClass + "_" + classTitles[thisSubDialog]).toLowerCase();
				if(subFormList.length() == 0 || ("," + subFormList + ",").indexOf("," + subName + ",") != -1)
					if (IsThisFormAllowedInNCIC2000(subName))
					{
						formAllowed = true;
					}
			}
		}
		
		// These three classes are allowed whatever the form lists and NCIC checks decide.
		if (thisClass.equalsIgnoreCase("TPLOCATEPLUS") ||
			thisClass.equalsIgnoreCase("CAPMAP") ||
			thisClass.equalsIgnoreCase("CRIMEANALYSISFORM"))
		{
			formAllowed = true;
		}
		
		if (!formAllowed)
		{
			MC.Trace("Form is not allowed.");
		}
		
		return formAllowed;
	} // IsThisFormAllowed()

	
	public boolean IsThisFormAllowedInNCIC2000 (String subForm)
	{
		boolean isNCICAllowedForm = true;
		
		// The NCIC2000 parameter defaults to true, so these listed sub-forms are hidden unless it
		// is turned off. The comparisons ignore case, which matters because IsThisFormAllowed
		// passes lower-cased names.
		if (GetSys().GetParameter("NCIC2000", true) &&
		(subForm.equalsIgnoreCase("LNTAC_Training") ||
		subForm.equalsIgnoreCase("LNBREATH_F BREATHHELP") ||
		subForm.equalsIgnoreCase("LNBREATH_F BREATHHELP2") ||
		subForm.equalsIgnoreCase("LNORILK_Query Help Agency Telephone Numbers") ||
		subForm.equalsIgnoreCase("LNORILK_Query Roads & Weather") ||
		subForm.equalsIgnoreCase("LNORILK_Query SID Check Character") ||
		subForm.equalsIgnoreCase("LNORILK_Request Form")))
		{
			isNCICAllowedForm = false;
		}
		
		// Each secure-document sub-form is shown only when its own parameter is set; all three
		// default to false. The results below replace the NCIC result for those sub-forms.
		boolean mayViewSecureDocs = MC.GetSys().GetParameter("Allow_ViewSecureDocuments", false);
		boolean maySaveSecureDocs = MC.GetSys().GetParameter("Allow_SaveSecureDocuments", false);
		boolean mayDeleteSecureDocs = MC.GetSys().GetParameter("Allow_DeleteSecureDocuments", false);
		boolean isViewSD = subForm.equalsIgnoreCase("SECUREDOCUMENTSFORM_Query Secure Document");
		boolean isAddSD = subForm.equalsIgnoreCase("SECUREDOCUMENTSFORM_Add Secure Document");
		boolean isDeleteSD = subForm.equalsIgnoreCase("SECUREDOCUMENTSFORM_Delete Secure Document");
		// Viewing Secure Documents
		if (isViewSD)
		{
			isNCICAllowedForm = mayViewSecureDocs;
		}
		// Saving Secure Documents
		if (isAddSD)
		{
			isNCICAllowedForm = maySaveSecureDocs;
		}
		// Deleting Secure Documents
		if (isDeleteSD)
		{
			isNCICAllowedForm = mayDeleteSecureDocs;
		}
		
		return isNCICAllowedForm;
	} // End IsThisFormAllowedInNCIC2000 ()

	public boolean IsUserForm(String name)
	{
		if(name.equals(LNUSERFORMS.GetMenuName()) ||
				name.equals(LNLOCALFORMS.GetMenuName()))
			return true;
		else
			return false;
	}
	
	
	public void LoadIcon(WINMGR win)
	{
		win.AddIcon(ICON_IMAGE_NAME, Sys);
	}

	
	private Object LoadMessageKeyLock = new Object();

	/**
	 * Runs from both the background loader thread and the transmit path, so loading is done under
	 * a lock. Once the table exists, even when it is empty, the file is not read again.
	 */
	private void LoadMessageKeyList()
	{
		final String fName = "LoadMessageKeyList";

		MC.Trace(fName+": Entering synchronized block...");
		synchronized(LoadMessageKeyLock)
		{
			MC.Trace(fName+": Got lock.");
			if(MessageKeyList == null)
			{
				DSCLIENT tempClient = new DSCLIENT(MB, MC);
				DSFILEINFO mkeFileInfo = tempClient.ReadFile(LISTS_VDIR,"mke.txt");
				String mkeList = null;
				if (mkeFileInfo != null)
				{
					mkeList = mkeFileInfo.GetFileContents();
				}

				MessageKeyList = new Hashtable();
				if (STRUTIL.IsStringSet(mkeList))
				{
					// Keys are split on commas and stored as both key and value, which lets
					// ShouldCheckMessageKey look them up by value.
					String[] mkeArray = CONVERT.CommaListToArray(mkeList);
					for(int i=0; i < mkeArray.length; i++)
					{
						MessageKeyList.put(mkeArray[i], mkeArray[i]);
					}
				}
				else
				{
					MC.Trace("ERROR! Message Key list 'mke.txt' does not exist!  Transmit will not work until this file exists.");
				}
			}
			MC.Trace(fName+": Releasing lock.");
		}
	}
	
	
	public boolean MayForwardToMAP()
	{
		if(UsingLEINTransport() && MaySendToTalonPoints)
			return true;
		return false;
	}
	
	
	public void ResetTalonPointSelection()
	{
		// Clears the chosen destinations in both the options and the transport, then returns the
		// host and APRS flags to their defaults.
		UserOptions.SetStr(UserOptions.TPDestinations, "");
		TransportInfo.SetTalonPointDests(TalonTransportInfo.NO_TP_DESTINATIONS);
		UserOptions.SetBool(UserOptions.DoSendToHost, UserOptions.DoSendToHost.GetDefValue());
		UserOptions.SetBool(UserOptions.DoSendToAPRS, UserOptions.DoSendToAPRS.GetDefValue());
		TransportInfo.SetSubmitToHost(UserOptions.DoSendToHost.GetDefValue());
	}
	
	
	public void RestoreForm(FRAME dlg, int subDialog)
	{
		// Returns without change when nothing was saved for this dialog class or for this
		// sub-dialog slot.
		VECTOR dlgVect = (VECTOR)SaveForms.get(dlg.getClass().getName());
		if (dlgVect == null) return;
		DLGSNAPSHOT save = (DLGSNAPSHOT) dlgVect.elementAt(subDialog);
		if (save == null) return;
		save.Restore(dlg);
	}


	/**
	 * Snapshots the dialog's current state and files it under its class name at the sub-dialog
	 * index, making the per-class VECTOR on first use.
	 */
	public void SaveForm(FRAME dlg, int subDialog)
	{
		DLGSNAPSHOT save = new DLGSNAPSHOT();
		save.Save(dlg);
		VECTOR dlgVect = (VECTOR)SaveForms.get(dlg.getClass().getName());
		if (dlgVect == null)
		{
			dlgVect = new VECTOR();
			SaveForms.put(dlg.getClass().getName(), dlgVect);
		}
		dlgVect.setElementAt(save, subDialog);
	}
	
	
	public void SetBeepObj(BEEP beep)
	{
		BeepObj = beep;
	}
	
	
	public void SetDefaultDirectory()
	{
		MB.ChangeToDefaultDir();
	}
	
	
	public void SetENV(ENV env)
	{
		Env = env;
	}
		
	
	public void SetDirectory(String newDirectory)
	{
		MB.ChangeDir(newDirectory);
	}
	
	
	public void SetFormsAllowed(boolean allowed)
	{
		FormsAllowed = allowed;
	}
	
	
	public void SetInvisibleFrame(boolean state)
	{
		InvisibleFrame = state;
	}
	
	
	protected void SetLastForm(WINMGR formWin, LEINFORM form)
	{
		// Saving the window and form lets ShowLastForm reopen or raise this form; the button is
		// refreshed right away so its enabled state matches.
		LastFormWin = formWin;
		LastForm = form;
		UpdateLastFormButton();
	}
	
	
	public void SetLastFormButton(Component btn)
	{
		LastFormBtn = btn;
	}
	
	
	public void SetMainWin(WINMGR mainWin)
	{
		MainWin = mainWin;
		// Makes the main frame the cascade origin until the first form window replaces it.
		Cascader.SetCurWindow(MainWin.GetFrame());
	}
	
	
	public void SetSelectedTalonPoints(String selectedTPs, String[] supportedQueries)
	{
		TransportInfo.SetTalonPointDests(selectedTPs);
		// The raw value goes to the transport; the options get a non-null string.
		selectedTPs = STRUTIL.NotNull(selectedTPs);
		UserOptions.SetStr(UserOptions.TPDestinations, selectedTPs);			
	}
	
	
	public boolean ShouldCheckMessageKey(String messageKey)
	{
		LoadMessageKeyList();
		
		// With an empty key list every key is accepted without checking, and the user is warned on
		// each call.
		if (MessageKeyList.isEmpty())
		{
			MC.Err("WARNING! ORIs are not being validated.\nPlease contact your administrator.");
			return false;
		}
		
		return MessageKeyList.contains(messageKey);
	}
	
	
	// Invokes the form class's static ShowDialog method by reflection.
	public WINMGR ShowDialog(LEINFORMClass form, CONFIG config, WINMGR parent,
				FORMHELPER helper, String title, int subDialog, MCLANG mc)
	{
		// The form class must declare a static ShowDialog with exactly these parameter types. The
		// sub-dialog number is boxed because the signature takes Integer, not int.
		Class[] ParameterTypes = { CONFIG.class, WINMGR.class, FORMHELPER.class,
			String.class, Integer.class, MCLANG.class };
		Method showDialog = form.GetMethod("ShowDialog", ParameterTypes);
		WINMGR win = null;
		if (showDialog != null)
		{
			try
			{
				// The static method is called with a null receiver. Any exception is traced and
				// the method returns null.
				win = (WINMGR)showDialog.invoke(null, config, parent, helper, title, new Integer(subDialog), mc);
			} catch (Exception e) {
				MC.Trace("Error Running " + title + " Forms Dialog. (" + subDialog + ")", e);
			}
		}
		return win;
	}	
	
	
	public void ShowFormColorConfig()
	{
	}

	
	public void ShowLastForm()
	{
		boolean show = true;
		int mode;
		// Mode 0 means the button is hidden, so a call is only traced. Mode 2 raises the last
		// window if it is still showing. Any other mode reopens the form, which repeats the
		// permission check.
		if(FormsAllowed && IsLastFormSet())
		{
			mode = UserOptions.GetInt(UserOptions.LastFormButton);
			switch(mode)
			{
			case 0:
				// User chose don't show, meaning we shouldn't have been called from here - if we got called, do nothing.
				MC.TraceError("Last form button is set to 'don't show' we should not have gotten here.");
				return;
			case 2:
				if(LastFormWin.isShowing())
				{
					LastFormWin.RequestWinToFront();
					show = false;
				}
				break;
			}
			if(show)
				ShowLEINForm(LastForm);
		}		
	}
	
	
	public WINMGR ShowLEINForm(String mainTitle, String subTitle)
	{
		MC.TraceCall("ShowLEINForm(" + mainTitle + ", " + subTitle + ")");
		LEINFORM frm = ConvertFormStringToLEINFORM(mainTitle, subTitle);
		return ShowLEINForm(frm);
	}
	
	
	public void ShowLEINFormAndFill(String target, String scanline)
	{
		String formTitle = target;
		String subFormTitle = null;
		// Splits at the first underscore: "LNX_Query" opens menu "LNX" with sub-form "Query". A
		// target with no underscore opens the main form.
		int index = target.indexOf('_');
		// The target may be given as mainFormTitle_subFormTitle.
		if(index >= 0)
		{
			formTitle = target.substring(0, index);
			subFormTitle = target.substring(index + 1);
		}
		WINMGR form = ShowLEINForm(formTitle, subFormTitle);
		// Fields are filled only when the opened window is a COMLEIN; a null or other window stops
		// here after a trace.
		if(form instanceof COMLEIN == false)
		{
			MC.Trace(this.getClass().getSimpleName() + " need instanceof " + COMLEIN.class.getName() + " but was " + this.getClass().getName() + ".");
			return;
		}
		COMLEIN lnForm = (COMLEIN)form;
		lnForm.ExtractFieldsToForm(scanline);
	}
	
	
	public WINMGR ShowLEINForm(String formClassName, int subDialog, String title)
	{
		// Loads the class by name and opens it without the IsThisFormAllowed check used by the
		// LEINFORM overload.
		LEINFORMClass form = new LEINFORMClass(formClassName, MC);
		if(form.IsClassLoaded())
			return ShowLEINForm(form, subDialog, title);
		
		return null;
	}
	
	
	/**	Displays the specified form if it is allowed.
	 * 
	 * @param form		The LEINFORM to show; null shows nothing.
	 */
	public WINMGR ShowLEINForm(LEINFORM form)
	{
		if (form == null)
			return null;
		
		// Permission is checked against the class name, the sub-dialog and its titles before the
		// abstract ShowLEINForm opens the window.
		if(IsThisFormAllowed(form.LNClass.GetClassName(), form.SubDialogID, form.LNClass.GetTitles()))
			return ShowLEINForm(form.LNClass, form.SubDialogID, form.Title);

		return null;
	}
	
	
	public void ShowSubscriptionOptions(WINMGR parent, TalonTransportInfo transportInfo)
	{
	}
	
	
	public void UpdateLastFormButton()
	{
		if(LastFormBtn != null)
		{
			// Mode 0 hides the button. Any other mode shows it, enabled only while forms are
			// allowed and a last form has been recorded.
			int mode = UserOptions.GetInt(UserOptions.LastFormButton);
			boolean lastFormVisible = (mode != 0);
			LastFormBtn.setVisible(lastFormVisible);
			if(lastFormVisible)
				LastFormBtn.setEnabled(FormsAllowed && IsLastFormSet());
		}
	}
	
	
	public boolean UseNewTPDialog()
	{
		return false;
	}

	
	private boolean ValidOperator(String theMessage)
    {
      int hasOperator = theMessage.indexOf("55:");
      int cutStartChars = 3;
      if (hasOperator < 0)
      {
        hasOperator = theMessage.indexOf("55;");
      }
      if (hasOperator < 0)
      {
      	cutStartChars = 4;
      	hasOperator = theMessage.indexOf("OPR/");
      }
      if (hasOperator >= 0)
      {
      	String theOperator = theMessage.substring(hasOperator);
      	int nextPeriod = theOperator.indexOf(".");
      	if (nextPeriod > 0)
      		theOperator = theOperator.substring(cutStartChars,nextPeriod).trim();
      	else
      		theOperator = theOperator.substring(cutStartChars).trim();
      	MC.Trace("ValidOperator: Checking Operator Name:" + theOperator);
      	String myOperator = UserOptions.GetStr(UserOptions.OName).toUpperCase();
      	if (!theOperator.equalsIgnoreCase(myOperator))
      	{
      		MC.Alert("Operator:" + theOperator + " does not match operator currently " +
      				 "signed on:" + myOperator);
      		return false;
      	}
      }
      return true;
    }
	
	
	protected boolean ValidORI(String sendingORI, MCONTROL mc)
	{
		boolean xmtValid = false;
		// Both lists are trimmed so that whitespace-only lists count as empty and accept every
		// ORI.
		String ORIList = UserOptions.GetStr(UserOptions.ORIsAllowed).trim();
		String AgencyList = UserOptions.GetStr(UserOptions.AgenciesAllowed).trim();
		//If both lists are zero length then all ORIs are accepted.
		if (ORIList.length() <= 0 && AgencyList.length() <= 0)
		{
			MC.Trace("ORIsAllowed and AgenciesAllowed Lists do not exist, so all ORIs are valid.");
			xmtValid = true;
		}
		else
		{
			MC.Trace("ValidORI: Checking sending ORI in message:" + sendingORI);
			// The match is a substring search over the raw lists, so an ORI that appears inside a
			// longer listed entry also passes. An empty sending ORI always fails when either list
			// is set.
			if (sendingORI.length() > 0)
			{
				if (ORIList.indexOf(sendingORI) != -1)
				{
					xmtValid = true;
				}
				else
				{
					//If not found in the ORI list look in Agency list
					if (AgencyList.indexOf(sendingORI) != -1)
					{
						xmtValid = true;
					}
				}
			}
			if (!xmtValid)
			{
				String ErrMsg = "* * * * * * * * * MESSAGE NOT SENT * * * * * * * * *\n" +
								"Sending ORI used (" + sendingORI + ") is not allowed. \n" +
								"Please correct your ORI.\n" +
								"Valid ORIs are:\n" + ORIList + "\n" + AgencyList;
				// The alert goes through the caller's control and lists both the ORI and agency
				// lists as the valid values.
				mc.Alert(ErrMsg);
			}
		}
		return xmtValid;
	}

	
	/**
	 * Runs on its own thread to load the message key list and the lists already stored locally.
	 * Its GetList also serves on-demand requests through FORMHELPER.GetList.
	 */
	private class ListLoader implements THREADI
	{
		private final String SUBCLASS = "FORMHELPER.ListLoader";
		private DIRCMDSII ListsDir;
		
		public ListLoader()
		{
			// The lists subdirectory must be resolved before the thread starts, because
			// RunInThread reads it.
			ListsDir = LocalDir.GetSubDir(DIR_LISTS);
			THREAD.StartThread(this, -1, null, "Loading Lists", MC);
		}
		
		
		public String GetList(String filename)
		{
			final String dbgID = FORMHELPER.CLASS + ".ListFilesLoader.GetList";

			// Names are lower-cased so local archive reads and server downloads use one spelling.
			filename = filename.toLowerCase();
			// The list is looked up in order: the encrypted local archive, then a data-service
			// download followed by a re-read, then a direct broker read from the choice directory.
			// The last step finally falls back to a plain read of the local file.
			String fileContents = SIMPLECRYPT2IO.ReadFile(ListsDir, filename, MB.GetEncryptCode(), SUBCLASS + ".GetList");
			if (fileContents == null)
			{
				String[] filenames = new String[]{filename};
				if(DSCLIENT.CheckForNeededDownloads(MB, LISTS_VDIR, ListsDir.GetDirPath(), filenames, MC) != null)
				{
					fileContents = SIMPLECRYPT2IO.ReadFile(ListsDir, filename, MB.GetEncryptCode(), "Reading list");
				}
				else
				{
					MC.TraceError(SUBCLASS + ".GetList: DSClient was unable to read/save file ( " +  filename + " )");
				}
				if (fileContents == null)
				{
					MC.Trace("Unable to find list ( " + filename + " ) in archive.  Trying to read file directly via SIM protocol.");
					MainWin.SetWaitCursor();
					// The broker is switched to the choice directory only for this read and then
					// returned to its default directory; the wait cursor covers the call.
					MB.ChangeDir(FORMHELPER.CHOICE_DIRECTORY);
					fileContents = MB.ReadFile(filename);
					MB.ChangeToDefaultDir();
					MainWin.SetDefaultCursor();
					if(fileContents != null)
					{
						// A list read from the server is written to the local lists directory.
						ListsDir.WriteFile(filename, fileContents, "Writing list");
					}
					else
					{
						String msg = "Unable to read file '" + filename + "'.";
						MC.Trace(msg);
						fileContents = "";
						MC.Trace("Check local directory for file that was not found on the server");
						fileContents = ListsDir.ReadFile(filename, "Reading list");
					}
				}
			}
			return fileContents;
		}
		
		
		private void LoadLists()
		{
			// Only files ending in .txt are loaded; each is read through GetList and the result is
			// discarded. The server update check runs per file only when CheckListsForNewer
			// returns true.
			String[] lists = ListsDir.ListFiles("*" + EXT_LIST, "List loading lists");
			if(lists.length > 0)
			{
				MC.Trace("Loading " + lists.length + " existing lists from archive.");
				MC.Indent();
				for(int i = 0; i < lists.length; i++)
				{
					if(CheckListsForNewer())
					{
						MC.Trace("LoadLists: Checking for updates to LEIN lists");
						String[] filenames = new String[]{lists[i]};
						DSCLIENT.CheckForNeededDownloads(MB, LISTS_VDIR, ListsDir.GetDirPath(), filenames, MC);
					}
					GetList(lists[i]);
				}
				MC.UnIndent();
				MC.Trace("Finished Loading Lists");
			}
		}
		

		//Interface ThreadI method
		public void RunInThread(int function, Object data)
		{
			// The message key list loads before the lists; both arguments are ignored.
			LoadMessageKeyList();
			LoadLists();
		}
	} // End ListLoader
} // End FORMHELPER
