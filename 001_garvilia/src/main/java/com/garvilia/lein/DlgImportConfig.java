/*
 * Shows a dialog that edits import directory parameters, each field bound to a named parameter
 * that PARAMUPDATER applies through sys. Local mode shows import and confirm directories; remote
 * mode shows the confirm directory plus a delete-when-done checkbox. Config builds the dialog,
 * applies the parent's colors and returns the result of Display.
 */
package com.garvilia.lein;

import com.garvilia.util.MCLANG;
import com.garvilia.util.PARAMUPDATER;
import com.garvilia.util.SYSACCESS;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.JCONTAINER;
import com.garvilia.util.swing.JLANGCONT;
import com.garvilia.util.swing.JLANGDLG;
import com.garvilia.util.swing.SCJCHECKBOX;
import com.garvilia.util.swing.SCJTEXTFIELD;

public class DlgImportConfig extends JLANGDLG
{
    private static final int TEXT_SIZE = 25;

    private static final int LOCAL_FILES_MODE = 0;
    private static final int REMOTE_FILES_MODE = 1;

    private DlgImportConfig(WINMGR parent, int mode, SYSACCESS sys, MCLANG mc)
    {
		super(parent, "Import Settings", mc);

        JLANGCONT top = GetLangTop();
        AddControls(top, mode);

        SetUpdater(new PARAMUPDATER(sys));
    }

    private void AddControls(JLANGCONT cont, int mode)
    {
        JCONTAINER localFilesCont = cont.AddContainer();
        localFilesCont.Format(512);
        // A mode other than 0 or 1 shows only the Confirm Directory row.
        if (mode == LOCAL_FILES_MODE)
        {
            localFilesCont.AddLabel("Import Directory");
            localFilesCont.Add(new SCJTEXTFIELD("IM_ImportDir", "C:\\ctccore\\import",
                TEXT_SIZE, Integer.MAX_VALUE, 32));
            localFilesCont.NextLine();
        }
        localFilesCont.AddLabel("Confirm Directory");
        localFilesCont.Add(new SCJTEXTFIELD("IM_ConfirmDir", "C:\\ctccore\\confirm",
            TEXT_SIZE, Integer.MAX_VALUE, 32));
        localFilesCont.Format(1024);
        localFilesCont.NextLine();
        if (mode == REMOTE_FILES_MODE)
        {
            localFilesCont.Add(new SCJCHECKBOX("IM_DeleteFiles", false, "Delete files when done", MC));
            localFilesCont.NextLine();
        }

        AddButtonsLine(2001, 2002);
    }

    public static int Config(WINMGR parent, int mode, SYSACCESS sys, MCLANG mc)
    {
		DlgImportConfig dlg = new DlgImportConfig(parent, mode, sys, mc);
        parent.ChangeColors(dlg);
        // Callers receive the raw Display result and decide for themselves whether the dialog was
        // confirmed.
        return dlg.Display();
    }
}
