// Stand-in for the maker's com.garvilia.util.swing library: a file chooser with extension filters.
// Mode 0 asks for a file to save to, other modes for an existing file to open.
package com.garvilia.util.swing;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import com.garvilia.util.MCTRACE;

public class DLGBROWSEFILES
{
	public static final int MODE_SAVE = 0;

	private Frame Parent;
	private JFileChooser Chooser;
	private int Mode;
	private MCTRACE MC;

	public DLGBROWSEFILES(Frame parent, String startDir, String startFile, int mode, MCTRACE mc)
	{
		Parent = parent;
		Mode = mode;
		MC = mc;
		Chooser = new JFileChooser(startDir);
		Chooser.setAcceptAllFileFilterUsed(false);
		if (startFile != null && startFile.length() > 0)
			Chooser.setSelectedFile(new File(Chooser.getCurrentDirectory(), startFile));
	}

	// Offers the files with these extensions (without the dot) under description
	public void AddExtensionFilter(String[] extensions, String description)
	{
		Chooser.addChoosableFileFilter(new FileNameExtensionFilter(description, extensions));
		if (Chooser.getChoosableFileFilters().length == 1)
			Chooser.setFileFilter(Chooser.getChoosableFileFilters()[0]);
	}

	// The chosen file, or null when cancelled
	public BFINFO Show()
	{
		if (Chooser.getChoosableFileFilters().length == 0)
			Chooser.setAcceptAllFileFilterUsed(true);
		int answer = (Mode == MODE_SAVE) ? Chooser.showSaveDialog(Parent) : Chooser.showOpenDialog(Parent);
		if (answer != JFileChooser.APPROVE_OPTION || Chooser.getSelectedFile() == null)
			return null;
		MC.Trace("DLGBROWSEFILES: chose " + Chooser.getSelectedFile());
		return new BFINFO(Chooser.getSelectedFile(), MC);
	}

	public static BFINFO Browse(Frame parent, String startDir, String[] extensions, String description,
		int mode, MCTRACE mc)
	{
		return Browse(parent, startDir, extensions, description, mode, mc, true);
	}

	// allFiles also offers every file next to the extension filter
	public static BFINFO Browse(Frame parent, String startDir, String[] extensions, String description,
		int mode, MCTRACE mc, boolean allFiles)
	{
		DLGBROWSEFILES dlg = new DLGBROWSEFILES(parent, startDir, null, mode, mc);
		if (extensions != null && extensions.length > 0)
			dlg.AddExtensionFilter(extensions, description != null ? description : String.join(", ", extensions));
		if (allFiles)
			dlg.Chooser.setAcceptAllFileFilterUsed(true);
		return dlg.Show();
	}
}
