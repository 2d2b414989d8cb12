package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;

import java.awt.Checkbox;

public class LNPPO extends COMLEIN {

	public static String GetMenuName() {
		return LNformTitles.GetMenuName("LNPPO");
	}

	public static String[] GetTitles() {
		return LNformTitles.GetTitles("LNPPO");
	}

	private TEXTFIELD CondADRText;

	private TEXTFIELD CondNAM1FirstName;

	private TEXTFIELD CondNAM1LastName;

	private TEXTFIELD CondNAM1MiddleName;

	private TEXTFIELD CondNAM1Suffix;

	private TEXTFIELD CondDATEAmm;

	private TEXTFIELD CondDATEAdd;

	private TEXTFIELD CondDATEAccyy;

	private TEXTFIELD CondDATEBmm;

	private TEXTFIELD CondDATEBdd;

	private TEXTFIELD CondDATEBccyy;

	private TEXTFIELD CondNAM2FirstName;

	private TEXTFIELD CondNAM2LastName;

	private TEXTFIELD CondNAM2MiddleName;

	private TEXTFIELD CondNAM2Suffix;

	private TEXTFIELD CondMISText;

	private TEXTFIELD CondMIS2Text;

	private TEXTFIELD CondRSNText;

	private TEXTFIELD ProtectedPersonLast;

	private TEXTFIELD ProtectedPersonFirst;

	private TEXTFIELD ProtectedPersonMiddle;

	private TEXTFIELD ProtectedPersonSuffix;

	private TEXTFIELD SYSIDNum;

	private Checkbox CondB;

	private Checkbox CondC;

	private Checkbox CondD;

	private Checkbox CondG;

	private Checkbox CondJ;

	private Checkbox CondK;

	private Checkbox Cond1;

	private Checkbox Cond4;

	private Checkbox Cond5;

	private Checkbox Cond6;

	private Checkbox Cond7;

	private Checkbox Cond8;

	private Checkbox Cond12;

	private LNCOMBO Ordered;

	@Override
	protected boolean IsDlgValid() {
		// Enabled states are refreshed on every validation pass, before super.IsDlgValid() runs,
		// so that disabled fields match the checkboxes when the base check runs.
		if (SubDialog == 10) {
			// With no SYSIDNum the REQUIRED list is mandatory and REQUIRED_ALT is offered as
			// options; once SYSIDNum is filled the two lists swap roles.
			if (SYSIDNum.IsEmpty()) {
				// An empty list leaves the required fields as they were, so one empty entry never
				// clears the other set.
				if (REQUIRED[SubDialog].length() > 0) {
					SetRequiredFields(REQUIRED[SubDialog]);
					SetRequiredFieldsOptions(REQUIRED_ALT[SubDialog]);
				}
			} else {
				if (REQUIRED_ALT[SubDialog].length() > 0) {
					SetRequiredFields(REQUIRED_ALT[SubDialog]);
					SetRequiredFieldsOptions(REQUIRED[SubDialog]);
				}
			}
		} else if (SubDialog == 3) {
			Ordered.setEnabled(Cond1.getState());

			ProtectedPersonLast.setEnabled(Cond6.getState());
			ProtectedPersonFirst.setEnabled(Cond6.getState());
			ProtectedPersonMiddle.setEnabled(Cond6.getState());
			ProtectedPersonSuffix.setEnabled(Cond6.getState());

			CondADRText.setEnabled(CondB.getState());
			CondNAM1FirstName.setEnabled(CondC.getState());
			CondNAM1LastName.setEnabled(CondC.getState());
			CondNAM1MiddleName.setEnabled(CondC.getState());
			CondNAM1Suffix.setEnabled(CondC.getState());
			CondDATEAmm.setEnabled(CondD.getState());
			CondDATEAdd.setEnabled(CondD.getState());
			CondDATEAccyy.setEnabled(CondD.getState());
			CondDATEBmm.setEnabled(CondD.getState());
			CondDATEBdd.setEnabled(CondD.getState());
			CondDATEBccyy.setEnabled(CondD.getState());
			CondNAM2FirstName.setEnabled(CondG.getState());
			CondNAM2LastName.setEnabled(CondG.getState());
			CondNAM2MiddleName.setEnabled(CondG.getState());
			CondNAM2Suffix.setEnabled(CondG.getState());
			CondMISText.setEnabled(Cond12.getState());

		} else if (SubDialog == 4) {
			Ordered.setEnabled(Cond1.getState());

			ProtectedPersonLast.setEnabled(Cond8.getState());
			ProtectedPersonFirst.setEnabled(Cond8.getState());
			ProtectedPersonMiddle.setEnabled(Cond8.getState());
			ProtectedPersonSuffix.setEnabled(Cond8.getState());

			CondADRText.setEnabled(CondB.getState());
			CondNAM1FirstName.setEnabled(CondC.getState());
			CondNAM1LastName.setEnabled(CondC.getState());
			CondNAM1MiddleName.setEnabled(CondC.getState());
			CondNAM1Suffix.setEnabled(CondC.getState());
			CondDATEAmm.setEnabled(CondD.getState());
			CondDATEAdd.setEnabled(CondD.getState());
			CondDATEAccyy.setEnabled(CondD.getState());
			CondDATEBmm.setEnabled(CondD.getState());
			CondDATEBdd.setEnabled(CondD.getState());
			CondDATEBccyy.setEnabled(CondD.getState());
			CondNAM2FirstName.setEnabled(CondG.getState());
			CondNAM2LastName.setEnabled(CondG.getState());
			CondNAM2MiddleName.setEnabled(CondG.getState());
			CondNAM2Suffix.setEnabled(CondG.getState());
			CondMIS2Text.setEnabled(CondK.getState());
			CondMISText.setEnabled(Cond12.getState());
		} else if (SubDialog == 7) {
			Ordered.setEnabled(Cond1.getState());

			CondRSNText.setEnabled(Cond4.getState());

			ProtectedPersonLast.setEnabled(Cond5.getState());
			ProtectedPersonFirst.setEnabled(Cond5.getState());
			ProtectedPersonMiddle.setEnabled(Cond5.getState());
			ProtectedPersonSuffix.setEnabled(Cond5.getState());

			CondMIS2Text.setEnabled(CondJ.getState());
			CondMISText.setEnabled(Cond12.getState());

		} else if (SubDialog == 8) {
			Ordered.setEnabled(Cond1.getState());

			// Cond6 drives the reason text here, but in SubDialog 3 it drives the protected person
			// name.
			CondRSNText.setEnabled(Cond6.getState());

			ProtectedPersonLast.setEnabled(Cond7.getState());
			ProtectedPersonFirst.setEnabled(Cond7.getState());
			ProtectedPersonMiddle.setEnabled(Cond7.getState());
			ProtectedPersonSuffix.setEnabled(Cond7.getState());

			CondMIS2Text.setEnabled(CondJ.getState());
			CondMISText.setEnabled(Cond12.getState());
		}
		return super.IsDlgValid();
	}

	@Override
	protected void PreloadFields() {
		// SubDialogs 5 and 6 get these defaults too but have no branch in IsDlgValid, so their
		// fields keep whatever enabled state they already had.
		if (SubDialog == 3 || SubDialog == 4 || SubDialog == 5 || SubDialog == 6 || SubDialog == 7 || SubDialog == 8) {
			ProtectedPersonLast.setText("RESPONDENT");
			CondNAM1LastName.setText("PETITIONER");
			CondNAM2LastName.setText("PETITIONER");
		}
	}

	public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {
		// Unboxing throws NullPointerException when subDialog is null.
		int SubDialog = subDialog;

		WINMGR dlg = new LNPPO(config, leinwin, helper, title, SubDialog, mc);
		dlg.Display();
		return dlg;
	}
}

/** End: class LNPPO **/
