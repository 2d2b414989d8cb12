package com.garvilia.lein;

import com.garvilia.ctcbridge.MBCLIENT;
import com.garvilia.jt27.CONFIG;
import com.garvilia.mbridge.DSCLIENT;
import com.garvilia.mbridge.DSFILEINFO;
import com.garvilia.mbridge.DSINFO;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.CONVERT;
import com.garvilia.util.DATE;
import com.garvilia.util.DIRCMDS;
import com.garvilia.util.DIRCMDSI;
import com.garvilia.util.DIRCMDSII;
import com.garvilia.util.MCLANG;
import com.garvilia.util.MCTRACE;
import com.garvilia.util.STRUTIL;
import com.garvilia.util.THREAD;
import com.garvilia.util.THREADI;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.JCONTAINER;
import com.garvilia.util.swing.JLANGDLG;
import com.garvilia.util.swing.SCJLIST;

import java.awt.Button;

import javax.swing.JList;

/**
 * Handles importing and confirming of warrents.<br>
 * Can import from either MB or a local file.
 * <br><b>Family:</b> lein
 */
public class IMPORTER implements THREADI
{
	// Psort: h3	Constants
	/** Config entry for getting/setting whether to use MB.	*/
	public static final String	INI_UseMBDirs = "IM_UseMBDirs";
	/** Config entry for getting/setting the Local import Dir.	*/
	public static final String	INI_LocalImportDir = "IM_ImportDir";
	/** Config entry for getting/setting the Local confirm Dir.	*/
	public static final String	INI_LocalConfirmDir = "IM_ConfirmDir";
	/** Config entry for getting/setting whether to delete import and confirm files.	*/
	public static final String	INI_DEL_FILES = "IM_DeleteFiles";
	/** Config entry for getting/setting if we want to use FTP to get the inports	*/
	public static final String	INI_USE_FTP = "USE_FTP";
	/** Config entry for getting/setting the system for ftp.	*/
	public static final String	INI_FTPSystem = "IM_FTPSystem";
	/** Config entry for getting/setting the user for ftp.	*/
	public static final String	INI_FTPUser = "IM_FTPUser";
	/** Config entry for getting/setting the password for ftp.	*/
	public static final String	INI_FTPPassword = "IM_FTPPassword";
	/** Config entry for getting/setting the file name for ftp.	*/
	public static final String	INI_FTPFileName = "IM_FTPFileName";
	/** Config entry for getting/setting the source directory for ftp.	*/
	public static final String	INI_FTPSrcDir = "IM_FTPSrcDir";
	/** Config default for the import directory. */
	public static final String	DEF_ImportDir = "C:\\ctccore\\import";
	/** Config default for the confirm directory. */
	public static final String	DEF_ConfirmDir = "C:\\ctccore\\confirm";
	
	/**	Used to initialize the importer for importing.	*/
	public static final int		IMPORT_WARRANTS = 0;
	/**	Used to initialize the importer for confirming.	*/
	public static final int		CONFIRM_IMPORTS = 1;
	/**	Titles to use for import, dependant on IMPORT_WARRANTS and CONFIRM_IMPORTS.	*/
	private static final String TITLES[] =	{
											"Import Warrants",
											"Confirm Warrants"
											};
	/**	Status titles to use for import, dependant on IMPORT_WARRANTS and CONFIRM_IMPORTS.	*/
	private static final String STAT_TITLES[] =	{
												"Importing Warrant ",
												"Confirming Imported Warrant "
												};
	/**	Name of directory to hold files to be imported	*/
	private static final String IMPORT_DIR = "Import";
	/**	Name of directory to hold files to be confirmed	*/
	private static final String CONFIRM_DIR = "Confirm";
	/**	Prefix to use when opening/restart files.	*/
	private static final String OPEN_PREF = "open_";
	/**	Prefix to use when completed files.	*/
	private static final String DONE_PREF = "done_";
	/**	Prefix to use when imported a file, but canceled processing it.	*/
	private static final String CANCELED_PREF  = "";
	/**	Prefix for the confirm file written while importing.	*/
	private static final String IMPORTING_PREF = "Import_";
	/**	Text to put in imported warrant field if we skip that warrant.	*/
	public static final String SKIPPED = "Skipped";
	/**	Class identifier.	*/
	private static final String CLASS = "LNIMPORT";

	// Psort: h3	Instance Variables
	private WINMGR		Parent;			// Parent for dialogs
	private MBCLIENT	MB;				// Used to get/put files to MB if configured.
	private int			Mode;			// One of above modes indicating what to import.
	private MCLANG		MC;				// Used for messages and tracing
	private ImportDir	SourceDir;		// Dir to import files from.
	private ImportDir	ConfirmDir;		// Dir to put confirm files in.
	private String		SourceVDir;		// vdir to get files from MB server (if doing that).
	private String		ImportFileName;	// Name of file to import
	private String		ConfirmFileName;// Name of file to write confirm info to
	private COMLEIN		Dlg;			// Dialog used to display personnel or warrant to confirm/import.
	private String		Warrants[];		// Each entry contains a warrent in the WRT file.
	private int			CurWarrant;		// Index into Warrants array of entry being confirmed or imported.
	private int			NextBatchNum = 1;	// Next batch num for filenames
	private String		CurDate;		// Current sortable date, used to prefix filenames.
	private boolean		Importing = false;	// True if importing (renamed) a file and canceling would leave it marked as imported.
	private boolean		Restarting = false;	// True if doing an import and importing the file already "opened".

	/**
	 * Create an importer.
	 * @param parent Parent window.
	 * @param mb MB client
	 * @param helper Used to get to CONFIG
	 * @param mode One of IMPORT_WARRANTS or CONFIRM_IMPORTS
	 * @param mc Used for messages and tracing.
	 */
	public IMPORTER(WINMGR parent, MBCLIENT mb, FORMHELPER helper, int mode, MCLANG mc)
	{
		Parent = parent;
		MB = mb;
		Mode = mode;
		MC = mc;
		MC.TraceCall("IMPORTER()");
		// Read once, so every name this importer dates gets the same date, even if the run lasts
		// past midnight.
		CurDate = DATE.GetSortableDate(false);

		if (Mode == IMPORT_WARRANTS)
		{
			SourceVDir = IMPORT_DIR;
			Dlg = new WarntDlg(helper.GetConfig(), parent, helper, mc);
		}
		else if (Mode == CONFIRM_IMPORTS)
		{
			SourceVDir = CONFIRM_DIR;
			Dlg = new PersonDlg(helper.GetConfig(), parent, helper, mc);
		}
	}
	/**
	 * Prefixes the sortable date and batch number unless the name already starts with eight digits
	 * and an underscore. With NextBatchNum 3, "wrt.txt" becomes CurDate + "_3_wrt.txt". A name
	 * that already carries a date is returned unchanged, so a reimport keeps its batch.
	 */
	private String AddDateToFilename(String file)
	{
		int		offset = 0;

		if (!StartsWithDate(file, offset))	// Only add the date if not already there.
		{
			file = CurDate + "_" + NextBatchNum + "_" + file;
		}

		return file;
	}
	/**
	 * After a file has been loaded, set CurWarrant to
	 * the warrant NOT to be restarted on.
	 * <br>For reference: If there are 3 warrants in a file
	 * the warrants are 0, 1, and 2.  If CurWarrant is -1 start with 
	 * warrant 0, if 0 start with warrant 1.
	 * <br>Assumes that ImportFileName and ConfirmDir have valid info.
	 */
	private void CalcCurWarrant()
	{
		// Starts one before the first warrant because LoadNextWarrant increments before loading.
		// In confirm mode it always stays here, so confirming begins with the first line.
		CurWarrant = -1;

		if (Mode == IMPORT_WARRANTS)
		{
			String	contents = ConfirmDir.ReadFile(ConfirmFileName, "");

			// A null read means there is no confirm file, so the file is imported from its first
			// warrant.
			if (contents != null)
			{
			 	String confirmedWarrants[] = BASUTIL.GetLines(contents);

			 	// Resume after the entries already recorded in the confirm file.
			 	CurWarrant = confirmedWarrants.length - 1;
				// Each confirm line stands for one handled warrant. With 2 lines CurWarrant is 1,
				// index 2 loads next, and the trace reports the 3rd warrant.
				MC.Trace("Restarting with the " + (CurWarrant + 2) + " warrant.");
			}
			else	// Confirm file must have been deleted.
			{
				MC.ClearStatus();
				MC.Trace("No confirm file.  Importing a new file.");
			}
		}
	}
	/**
	 * Checks if the given filename is in the format<br>
	 * [date]_[digit]_[filename] for the current date.<br>
	 * If so, and the digit is >= NextBatchNum,
	 * sets NextBatchNum to one greater.
	 * @param name Filename to check.
	 */
	private void CheckForBatchNum(String name)
	{
		// Uses indexOf rather than startsWith, because listed names may carry open_, done_ or
		// Import_ in front of the date.
		int	index = name.indexOf(CurDate + "_");
		int	num;
		
		if (index >= 0)
		{
			index = index + CurDate.length() + 1;	// move to first char after date.
			String numStr = STRUTIL.Substring(name, index, '_');
			// A batch field that is not a number reads as 0. That never raises NextBatchNum, which
			// starts at 1.
			num = CONVERT.StrToInt(numStr, 0);
			MC.Trace("Batch number in " + name + " is " + num);
			
			// Only ever raises the value, so after a scan NextBatchNum is one past the highest
			// batch seen for today. Names with batches 1 and 4 leave it at 5.
			if (num >= NextBatchNum)
			{
				NextBatchNum = num + 1;
				MC.Trace("Set NextBatchNum to " + NextBatchNum);
			}
		}
	}
	/**
	 * Starts a thread to confirm warrants.
	 * @param parent Parent for dialogs.
	 * @param helper Can get MB from this.
	 * @param mc Messages and tracing.
	 */
	public static void ConfirmWarrents(WINMGR parent, FORMHELPER helper, MCLANG mc)
	{
		// Runs on its own thread, where RunInThread calls DoImport.
		THREAD.StartThread(new IMPORTER(parent, helper.GetMB(), helper, CONFIRM_IMPORTS, mc), "Confirm Warrents", mc);
	}
	/**
	 * Displays a dialog for the user to choose a file to import/confirm
	 * from and loads the file.
	 * If there are no files or the user cancels, just return.
	 */
	private void DoImport()
	{
		// A return of 2 from the config dialog means the user canceled.
		if (DlgImportConfig.Config(Parent, Mode, MC.GetSys(), MC) == 2)	// Canceled
		{
			return;
		}
		
		// Chooses MB virtual directories or local directories from the config, read again on each
		// run.
		boolean	useMB = MC.GetSys().GetParameter(INI_UseMBDirs, false);

		if (useMB)
		{
			MC.Trace("Import files from MB.");
			SourceDir = new DSCLIENT_ImportDir(SourceVDir, MB, MC);

			if (Mode == IMPORT_WARRANTS)
			{
				// Confirm mode reads the confirm virtual directory and writes nothing, so it needs
				// no ConfirmDir.
				ConfirmDir = new DSCLIENT_ImportDir(CONFIRM_DIR, MB, MC);
			}
		}
		else
		{
			String	importDirStr = MC.GetSys().GetParameter(INI_LocalImportDir, DEF_ImportDir);
			String	confirmDirStr = MC.GetSys().GetParameter(INI_LocalConfirmDir, DEF_ConfirmDir);
	
			MC.Trace("Import files from " + importDirStr);
			MC.Trace("Confirm file go to " + confirmDirStr);
	
			if (Mode == IMPORT_WARRANTS)
			{
				SourceDir = CreateDir(importDirStr);
				// Import mode writes its confirm files here. Confirm mode later lists this same
				// directory as its source.
				ConfirmDir = CreateDir(confirmDirStr);
	
				// CreateDir has already reported the error, so the run just ends.
				if (ConfirmDir == null)
				{
					// Message to give user should be done by createDir.
					return;
				}
			}
			else	// Only need single dir when confirming.
			{
				SourceDir = CreateDir(confirmDirStr);
			}
	
			if (SourceDir == null)
			{
				// Message to give user should be done by createDir.
				return;
			}			
		}

		// TITLES is indexed by Mode, so Mode must be IMPORT_WARRANTS or CONFIRM_IMPORTS.
		ImportDlg	dlg = new ImportDlg(Parent, TITLES[Mode], MC);

		Parent.ChangeColors(dlg);
		
		// 1 means OK. Any other result leaves every file with its current name.
		if (dlg.Display() == 1)	// OK
		{
			String	fname = dlg.GetFileName();
			
			MC.Trace("Import warrants from file " + fname);
			String contents = OpenFile(fname);
			
			if (contents != null)
			{
				ImportFile(contents);
			}
		}
	}
	/**
	 * Creates the given local directory.
	 * If there's a problem, it gives the error to the user.
	 * @param dir Directory to create.
	 * @return DIR adapter object with dir already createed, or null if unable.
	 */
	private ImportDir CreateDir(String dir)
	{
		DIRCMDS	d = DIRCMDS.GetDirCreated(dir, MC);

		if (d != null)
		{
			return new DircmdsiiImportDirAdapter(d);
		}
		else
		{
			MC.Err("Unable to create directory: " + dir);
			return null;
		}
	}
	/**
	 * Returns filename that is prefixed with 'open'.<br>
	 * If it already starts with open, just returns it.
	 * Otherwise prefixes 'open' and returns that.
	 * @param file String to prefix with 'open'.
	 * @return Passed in string with 'open' prefixed.
	 */
	private String GetOpenFilename(String file)
	{
		if (file.startsWith(OPEN_PREF))
		{
			return file;
		}
		else
		{
			return OPEN_PREF + file;
		}
	}
	/**
	 * Importing was canceled, so rename the opened file
	 * using the canceled prefix.
	 */
	private void ImportCanceled()
	{
		MC.TraceCall("ImportCanceled()");
		String openFilename = GetOpenFilename(ImportFileName);
		// The open_ prefix is replaced by CANCELED_PREF, so the next run lists the file as a new
		// import rather than as a restart.
		String canceledName = CANCELED_PREF + ImportFileName;

		RenameFile(SourceDir, openFilename, canceledName);
		// Cleared so a later close does not try the rename again.
		Importing = false;
	}
	/**
	 * All warrants in file have been confirmed or imported.
	 * Clean up and go away.
	 */
	private void ImportDone()
	{
		MC.TraceCall("ImportDone()");
		String openFilename = GetOpenFilename(ImportFileName);
		String doneName = DONE_PREF + ImportFileName;

		RenameFile(SourceDir, openFilename, doneName);

		if (Mode == IMPORT_WARRANTS)
		{
			// The confirm file loses its Import_ prefix only now. Confirm mode hides Import_
			// names, so it never lists a file that is still being written.
			RenameFile(ConfirmDir, ConfirmFileName, ImportFileName);
		}

		if (Mode == CONFIRM_IMPORTS)
		{
			// Files are deleted only after confirming, and only when the config enables it.
			boolean	delFiles = MC.GetSys().GetParameter(INI_DEL_FILES, false);

			if (delFiles)
			{
				// The import file is removed only if the confirm file was. Both carry the same
				// done_ name by now.
				if (SourceDir.RemoveFile(doneName, "del confirm file"))
				{
					// Remove associated import file.
					String importDirStr = MC.GetSys().GetParameter(INI_LocalImportDir, DEF_ImportDir);
					// Looks in the MB import directory when using MB, else the local one named in the config.
					ImportDir	importDir = MC.GetSys().GetParameter(INI_UseMBDirs, false)
							? new DSCLIENT_ImportDir(IMPORT_DIR, MB, MC) : CreateDir(importDirStr);

					if (importDir != null)
					{
						importDir.RemoveFile(doneName, "del Import file");
					}
				}
			}
		}

		// Cleared before closing the dialog. The dialogs' CloseWindow renames the file as canceled
		// while Importing is set, which would undo the done_ rename above.
		Importing = false;
		Dlg.CloseWindow();
	}
	/**
	 * Loads this importer with the lines of the given contents,
	 * and displays the Dialog to do the importing.
	 * If there are no lines, gives an error.
	 * @param contents Contents of the file to import from.
	 */
	private void ImportFile(String contents)
	{
		Warrants = BASUTIL.GetLines(contents);
		MC.Trace("Import File has " + Warrants.length + " items.");

		// An empty file shows no dialog.
		if (Warrants.length <= 0)
		{
			MC.Err("No items in file to import.");
		}
		else
		{
			// CalcCurWarrant must run first, because LoadNextWarrant advances from the value it
			// sets.
			CalcCurWarrant();
			LoadNextWarrant();
			Dlg.Display();
		}
	}
	/**
	 * Starts a thread to import warrants.
	 * @param parent Parent for dialogs.
	 * @param helper Can get MB from this.
	 * @param mc Messages and tracing.
	 */
	public static void ImportWarrents(WINMGR parent, FORMHELPER helper, MCLANG mc)
	{
		THREAD.StartThread(new IMPORTER(parent, helper.GetMB(), helper, IMPORT_WARRANTS, mc), "Import Warrents", mc);
	}
	/**
	 * Loads the given list with files from the import dir.
	 * <ol>
	 * <li>Gets a list of files in the dir.
	 * <li>Adds each file that is not done or a confirm file.
	 * <li>Adds an indication if there are no files to import.
	 * <li>Selects the first item in the list.
	 * </ol>
	 * @param list List to add filenames too.
	 * @param modeStr Mode text used in the message when there are no files.
	 */
	private void LoadImportList(SCJLIST list, String modeStr)
	{
		String[]	files = SourceDir.ListFiles("*", "");
		boolean		fileToImport = false;
		String		name;

		for (int i = 0; i < files.length; i++)
		{
			name = files[i];
			MC.Trace("File [" + i + "] " + name);

			if (Mode == IMPORT_WARRANTS)
			{
				// Every listed name is scanned, including done_ and Import_ ones, so a new batch
				// number does not repeat one already used today.
				CheckForBatchNum(name);
			}

			// Skip files already done and confirm files being written.
			if (!name.startsWith(DONE_PREF) && !name.startsWith(IMPORTING_PREF))
			{
				// open_ files stay in the list so an interrupted import can be picked and
				// restarted.
				list.Add(name);
				fileToImport = true;
			}
		}

		if (!fileToImport)
		{
			String msg = "No Files to " + modeStr;
			MC.Trace(msg);
			// Placeholder entry so the list is not empty when nothing is left to import or
			// confirm.
			list.AddInvalidItem(msg);
		}

		list.select(0);
	}
	/**
	 * Loads the next warrent in the Warrens array.
	 * Does not check if the newly loaded warrent is valid in any way,
	 * but assumes if CurWarrent is NOT after the last element
	 * in the array, then there is a valid warrant to load.
	 * <br>If importing warrants and reach the end of the array,
	 * asks if they want to import from the list again.
	 * <br>If there is no warrant left to load, finishes the import.
	 */
	private void LoadNextWarrant()
	{
		MC.TraceCall("LoadNextWarrant()");
		CurWarrant++;

		if (Mode == CONFIRM_IMPORTS)	// automaticly skip any skipped warrents
		{
			// Lines starting with SKIPPED were written by the import dialog for skipped warrants.
			// They are passed over without being shown.
			while (	(CurWarrant < Warrants.length) &&
					(Warrants[CurWarrant].startsWith(SKIPPED)))
			{
				CurWarrant++;
			}
		}

		if (	(Mode == IMPORT_WARRANTS) &&
				(CurWarrant >= Warrants.length))
		{
			// Declining leaves CurWarrant past the end, so the import finishes below. Accepting
			// starts again at the first warrant.
			if (MC.Confirm("Import from this list again?"))
			{
				CurWarrant = 0;
			}
		}

		if (CurWarrant < Warrants.length)
		{
			MC.Trace("Process Warrant:\n" + Warrants[CurWarrant]);
			Dlg.ExtractFieldsToForm(Warrants[CurWarrant]);
			// Counts from 1, so CurWarrant 0 of 5 warrants shows "1 of 5".
			Dlg.setTitle(STAT_TITLES[Mode] + (CurWarrant + 1) + " of " + Warrants.length);
		}
		else
		{
			// ImportDone also closes the dialog.
			ImportDone();
		}
	}
	/**
	 * Opens the given file for importing.<br>
	 * If the file already starts with 'open', the import is restarted
	 * on the name without the prefix.<br>
	 * Otherwise adds the date and batch number to the name if missing,
	 * renames the file with 'open' prefixed and reads it.<br>
	 * Returns null if unable to rename or get the file.
	 * @param file Name of file to "open".
	 * @return String contents of file or null if unable to open.
	 */
	private String OpenFile(String file)
	{
		String	contents = null;

		if (file.startsWith(OPEN_PREF))
		{
			// If they type open_filename, we just want the filename without
			// the open_ on it, so user doesn't get into open_open_filename type of names.
			// substring() returns from following character to end of the String.
			ImportFileName = file.substring(OPEN_PREF.length());
			MC.ShowStatus("Restarting " + file);
			Restarting = true;
		}
		else
		{
			// Add date and batch number so filenames are unique.
			ImportFileName = AddDateToFilename(file);
		}

		String openFilename = GetOpenFilename(ImportFileName);

		if (Mode == IMPORT_WARRANTS)
		{
			// The confirm file is Import_ plus the dated name. On a restart it is therefore the
			// same file, and CalcCurWarrant can read how far the last run got.
			ConfirmFileName = IMPORTING_PREF + ImportFileName;
		}
		// rename file so we know we are importing it.
		if (RenameFile(SourceDir, file, openFilename))
		{
			// Marked as imported, so cancel of dialogs should do more.
			Importing = true;
			// Read under the open_ name, because the rename above has already happened.
			String	info = SourceDir.ReadFile(openFilename, "");

			if (info == null)
			{
				MC.Err("Unable to read file: " + file);
			}
			else
			{
				contents = info;
			}
		}
		else
		{
			MC.Err("Unable to access file: " + file);
		}

		return contents;
	}
	/**
	 * Attempts to rename the current file.  If unable:<ol>
	 * <li>Gives an error message to the user.
	 * <li>Indicates any possible reasons:
	 *     <ul><li>That the source file doesn't exist
	 *     <li>That the new file already exits.</ul>
	 * </ol>
	 * @param dir Dir to do rename on.
	 * @param curName Filename to rename.
	 * @param newName Name to change file to.
	 * @return true if file renamed.
	 */
	private boolean RenameFile(ImportDir dir, String curName, String newName)
	{
		MC.Trace("Rename file from " + curName + " to " + newName);

		// On failure the possible causes are only traced. The caller gets false and decides what
		// to do.
		if (!dir.RenameFile(curName, newName, ""))
		{
			MC.Err("Unable to rename file to " + newName);

			if (!dir.FileExists(curName, "Check source"))
			{
				MC.Trace("Source file " + curName + " does not exist.");
			}

			if (dir.FileExists(newName, "Check dest"))
			{
				MC.Trace("Destination file " + newName + " already exists.");
			}
			return false;
		}
		else
		{
			return true;
		}
	}
	/**
	 * Main routine to import or confirm warrants.
	 */
	public void RunInThread(int function, Object data)
	{
		// Both arguments are ignored, since the mode was fixed when the importer was created.
		DoImport();
	}
	/**
	 * Appends the given warrant line to the confirm file.
	 * @param warrant Warrant line to save.
	 */
	private void SaveForConfirm(String warrant)
	{
		// One line per warrant. The line count is what CalcCurWarrant resumes from.
		ConfirmDir.AppendFile(ConfirmFileName, warrant + "\n", "");
	}
	/**
	 * When dealing with generated batch filenames such as:<br>
	 * yyyymmdd_[batch #]_[filename]<br>
	 * returns true if str starts with a date yyyymmdd as defined by
	 * all numeric digits
	 * @param str String to check for date.
	 * @param offset Offset into str to check at to see if it starts with a date.
	 * @return true if next LENGTH_OF_DATE in str from offset are digits
	 * and the next char afterwards is an underscore.
	 */
	private boolean StartsWithDate(String str, int offset)
	{
		final int	LENGTH_OF_DATE = 8;	// yyyymmdd
		
		// Needs eight digits plus the underscore, so the string must be longer than offset + 8.
		// This also keeps charAt(limit) in range. "12345678_x" passes and "12345678" fails.
		if (str.length() <= offset + LENGTH_OF_DATE)
		{
			return false;
		}

		// Make sure's it's still a digit then.
		int limit = offset + LENGTH_OF_DATE;

		for (int i = offset; i < limit; i++)
		{
			if (Character.isDigit(str.charAt(i)) == false)
			{
				return false;
			}
		}

		// Check for underscore AFTER date.
		if (str.charAt(limit) == '_')
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	// Psort: h3	Inner Classes
	/**
	 * Dialog to select a file to import or confirm.
	 * Has ok/cancel buttons at bottom.
	 */
	private class ImportDlg extends JLANGDLG
	{
		public ImportDlg(WINMGR parent, String title, MCLANG mc)
		{
			super(parent, title, mc);
			JCONTAINER	top = GetJTop();
			String 		modeStr;
			
			if (Mode == IMPORT_WARRANTS)
			{
				modeStr = "Import";
			}
			else
			{
				modeStr = "Confirm";
			}

			top.AddLabel("Select file to " + modeStr);
			top.NextLine();
			AddList(top, modeStr);
			top.NextLine();

			AddButtons();
		}
		private void AddList(JCONTAINER top, String modeStr)
		{
			List = new SCJLIST(null, "", MC);
			// Loading the list also updates NextBatchNum in import mode.
			LoadImportList(List, modeStr);
			top.Format(16);
			top.AddInScrollPane(List);
		}
		public String GetFileName()
		{
			return List.GetValue();
		}
		protected void ListDblClick(JList lst)
		{
			// A double-click acts as OK only when OK is enabled.
			if (BtnOK.isEnabled())
			{
				BtnOK();
			}
		}
		// Psort: h3	Instance Variables
		SCJLIST	List;
	}
	/**
	 * Adds the rename and append abilities to the
	 * DIRCMDSI interface.
	 */
	private interface ImportDir extends DIRCMDSI
	{
		/**
		 * Adds the given contents to the given filename.
		 * @param filename File to append to.
		 * @param contents Contents to append.
		 * @param dbgID ID to include in error messages related to appending to the file.
		 * @return true if contents appended.
		 */
		boolean AppendFile(String filename, String contents, String dbgID);
		/**
		 * Renames the given file.
		 * @param filename File to rename.
		 * @param newName New name to make filename.
		 * @param dbgId ID to include in error messages related to renaming the file.
		 * @return true if file renamed.
		 */
		boolean RenameFile(String filename, String newName, String dbgId);
	}
	/**
	 * Wrapper using a directory set to an MB Server Virtual Directory.
	 */
	private static class DSCLIENT_ImportDir implements ImportDir
	{
		/**
		 * Create an import directory using MB to perform the actions.
		 * @param vdir Virtual Directory to use.
		 * @param mb MB client.
		 * @param mc Used for messages and tracing.
		 */
		public DSCLIENT_ImportDir(String vdir, MBCLIENT mb, MCTRACE mc)
		{
			// Each wrapper holds its own DSCLIENT on the shared MB client, bound to one virtual
			// directory.
			DS = new DSCLIENT(mb, mc);
			VDir = vdir;
		}
		public boolean AppendFile(String filename, String contents, String dbgID)
		{
			DS.AppendFile(VDir, filename, contents);
			return false;
		}
		public boolean FileExists(String filename, String dbgID)
		{
			// A file exists when the server returns info for it.
			if (DS.GetFileInfo(VDir, filename) == null) { return false; } else { return true; }
		}
		public String GetDirDescription()
		{
			return "MB VDir: " + VDir;
		}
		public String[] ListFiles(String pattern, String dbgID)
		{
			DSINFO[]	info = DS.ListFiles(VDir, pattern);
			String[]	ret = new String[info.length];

			for (int i = 0; i < ret.length; i++)
			{
				ret[i] = info[i].GetName();
			}
			
			return ret;
		}
		public String ReadFile(String filename, String dbgID)
		{
			DSFILEINFO info = DS.ReadFile(VDir, filename);
			
			if (info == null)
			{
				return null;
			}
			else
			{
				return info.GetFileContents();
			}
		}
		public boolean RemoveFile(String filename, String dbgId)
		{
			return DS.RemoveFile(VDir, filename);
		}
		public boolean RenameFile(String filename, String newName, String dbgID)
		{
			return DS.RenameFile(VDir, filename, newName);
		}
		public boolean WriteFile(String filename, String contents, String dbgId)
		{
			DSFILEINFO	info = DS.WriteFile(VDir, filename, contents);
			
			if (info == null) { return false;} else { return true; }
		}

		// Psort: h3	Instance Variables
		private DSCLIENT	DS;
		private String		VDir;
	}
	/**
	 * Wrapper using DIRCMDSII object to add functionality
	 * of DIRCMDSI.
	 */
	private static class DircmdsiiImportDirAdapter implements ImportDir
	{
		/**
		 * Create adapter to combine the given DIR.
		 * @param dir DIR to add new function to.
		 */
		public DircmdsiiImportDirAdapter(DIRCMDSII dir)
		{
			// Every call is passed to the wrapped directory unchanged.
			Dir = dir;
		}
		public boolean AppendFile(String filename, String contents, String dbgID)
		{
			return Dir.AppendFile(filename, contents, dbgID);
		}
		public boolean FileExists(String filename, String dbgID)
		{
			return Dir.FileExists(filename, dbgID);
		}
		public String GetDirDescription()
		{
			return Dir.GetDirDescription();
		}
		public String[] ListFiles(String pattern, String dbgID)
		{
			return Dir.ListFiles(pattern, dbgID);
		}
		public String ReadFile(String filename, String dbgID)
		{
			return Dir.ReadFile(filename, dbgID);
		}
		public boolean RemoveFile(String filename, String dbgId)
		{
			return Dir.RemoveFile(filename, dbgId);
		}
		public boolean RenameFile(String filename, String newName, String dbgID)
		{
			return Dir.RenameFile(filename, newName, dbgID);
		}
		public boolean WriteFile(String filename, String contents, String dbgId)
		{
			return Dir.WriteFile(filename, contents, dbgId);
		}

		// Psort: h3	Instance Variables
		private DIRCMDSII	Dir;
	}
	/**
	 * Dialog used to process warrants for importing.
	 * <ol>
	 * <li>OK- saves the current warrant for confirming and moves to the next one.
	 * <li>Close- cancels the import if one is in progress.
	 * <li>Skip- Skips the current warrant
	 * </ol>
	 */
	private class WarntDlg extends LNWARRNT
	{
		public WarntDlg(CONFIG config, WINMGR leinwin, FORMHELPER helper, MCLANG mc)
		{
			super( config, leinwin, helper, "Imported Warrant", 3, mc);
			// Keeps the dialog open so one window steps through every warrant in the file.
			SetCloseOnOK(false);
			BtnClearForm.setLabel("Skip");	// Skip button skips current warrent.
		}
		protected void BtnOK()
		{
			// The form is processed before the line is saved for confirming and the next warrant
			// is loaded.
			super.BtnOK();
			SaveForConfirm(Warrants[CurWarrant]);
			LoadNextWarrant();	// Closes when done
		}
		protected void BtnPressed(Button btn)
		{
			if (btn == BtnClearForm)
			{
				// User is skipping current warrent
				SaveForConfirm(SKIPPED);
				LoadNextWarrant();
			}
			else
			{
				super.BtnPressed(btn);
			}
		}
		public void CloseWindow()
		{
			// ImportDone clears Importing before closing, so only a close partway through the file
			// renames it as canceled.
			if (Importing)
			{
				ImportCanceled();
			}

			super.CloseWindow();
		}
	}
	/**
	 * Dialog used to process personell when confirming.
	 * <ol>
	 * <li>OK- processes the form and moves to the next warrant.
	 * <li>Close- cancels the confirm if one is in progress.
	 * <li>Skip- Skips the current warrant
	 * </ol>
	 */
	private class PersonDlg extends LNPERSON
	{
		public PersonDlg(CONFIG config, WINMGR leinwin, FORMHELPER helper, MCLANG mc)
		{
			super(config, leinwin, helper, "Confirm Warrant", 0, mc);
			SetCloseOnOK(false);
			BtnClearForm.setLabel("Skip");	// Skip button skips current warrent.
		}
		protected void BtnOK()
		{
			super.BtnOK();
			LoadNextWarrant();	// Closes when done.
		}
		protected void BtnPressed(Button btn)
		{
			if (btn == BtnClearForm)
			{
				// User is skipping current warrent
				LoadNextWarrant();
			}
			else
			{
				super.BtnPressed(btn);
			}
		}
		public void CloseWindow()
		{
			if (Importing)
			{
				ImportCanceled();
			}
			super.CloseWindow();
		}
		protected void UpdateTitleBar()
		{
			// Do nothing, title is set in LoadNextWarrant.
		}
	}
}
