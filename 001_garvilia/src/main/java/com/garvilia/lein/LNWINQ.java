/*
 * Builds the input dialog for eight WINQ mobilization message forms and turns the filled-in fields
 * into the outgoing message text. The SubDialog index (0 to 7) picks the form. It also indexes the
 * per-form header, field-count and required-field tables. CreateControls allocates every text
 * field and gender combo. FillLists and AddControls then index those arrays, so CreateControls
 * must run before them. AddControls lays out the chosen form, and GenerateString writes the same
 * fields in the same order with the same key strings.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.TEXTFIELD;
import com.garvilia.util.WINMGR;

/**
 * A single dialog class serves all eight forms. Branches keyed on SubDialog choose what is laid
 * out and emitted, so a new form needs a constant, an entry in each per-form table, and a branch
 * in both AddControls and GenerateString.
 */
public class LNWINQ extends COMLEIN {
	/**
	 * Returned by GetMenuName as the menu label for the whole group of forms.
	 */
	private static final String NAME = "WINQ";

	/**
	 * The order must match the WINQ constants below, so a title's position in this array is the
	 * SubDialog index its dialog is opened with. For example, "232 2-Squads 2/Car" is at position
	 * 4, which is WINQ232.
	 */
	private static final String[] FORMS = {
		"228 1-Squad 3/Car", "229 2-Squads 3/Car", "230 3-Squads 3/Car",
		"231 1-Squad 2/Car", "232 2-Squads 2/Car", "233 3-Squads 2/Car",
		"234 Assigned Inspector(s)/Lieutenant(s)", "235 Submit Availability"
	};
 	/**
 	 * These values index SDHeader, StandardFields and REQUIRED. A SubDialog outside 0..7 makes
 	 * AddControls throw ArrayIndexOutOfBoundsException at the first table lookup.
 	 */
 	public static final int WINQ228 = 0, WINQ229 = 1, WINQ230 = 2, WINQ231 = 3, WINQ232 = 4, WINQ233 = 5, WINQ234 = 6, WINQ235 = 7;

	/**
	 * Passed per form to LoadStandardControls together with the matching StandardFields entry. All
	 * eight entries are the same here.
	 */
	private static final String[] SDHeader = new String[] {
		"A ", "A ", "A ", "A ", "A ", "A ", "A ", "A "
	};

 	/**
 	 * Paired by index with SDHeader, so both arrays need one entry per WINQ constant.
 	 */
 	private static final int[] StandardFields = {
			15, 15, 15, 15, 15, 15, 15, 15
	};

	/**
	 * SetRequiredFields receives one spec per form, and all eight specs are identical. The "56:"
	 * and "-56:" keys listed here are the same keys GenerateString passes to GetValReq for the
	 * requester and agency.
	 */
	private static final String[] REQUIRED = {
		"-ORI:1,55:1,56:1,-56:1,",
		"-ORI:1,55:1,56:1,-56:1,",
		"-ORI:1,55:1,56:1,-56:1,",
		"-ORI:1,55:1,56:1,-56:1,",
		"-ORI:1,55:1,56:1,-56:1,",
		"-ORI:1,55:1,56:1,-56:1,",
		"-ORI:1,55:1,56:1,-56:1,",
		"-ORI:1,55:1,56:1,-56:1,",
	};

	/**
	 * Arrays are used from index 1 upward, and slot 0 is never created or read. SQUAD, SGT and
	 * PROMODATE hold one entry per squad (1..3). CAR is sized for three cars in each of three
	 * squads (1..9). TPR is sized to share the GENDER numbering (up to 18). CAR234 holds the six
	 * WINQ234 car lines.
	 */
	private TEXTFIELD[] SQUAD, CAR, CAR234, SGT, TPR, PROMODATE;
	private TEXTFIELD ORIS, ACTIVATIONFOR, ENROUTE, ETA, LIEUTENANTS, SERGEANTS, TROOPERS, TOTAL;
	/**
	 * Each squad owns a block of six combos, 1+6i to 6+6i. The first pairs with the sergeant and
	 * the other five with troopers. WINQ234 reuses slots 1..6 for its car lines; this works
	 * because only one form is shown per dialog.
	 */
	private LNCOMBO[] GENDER;

	/**
	 * The constructor is private, so instances come only from ShowDialog.
	 */
	private LNWINQ(CONFIG config, WINMGR leinwin, FORMHELPER helper,
		String title, int SubDialog, MCLANG mc) {
		super(config, leinwin, helper, title, SubDialog, mc);
	}


/**
 * Form headings and the squad count differ per branch. The 3-per-car forms (228–230) use
 * AddSection1 and the 2-per-car forms (231–233) use AddSection3, each with a squad count of 1, 2
 * or 3. All six then add the shared AddSection2 footer.
 */
@Override
protected void AddControls() {
	// Header and field count come from the per-form tables, so this is where an out-of-range
	// SubDialog fails first.
	LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);

	CONTAINER Top = GetTop();
	CONTAINER LeftCol = Top.AddContainer();
	Top.Indent(10);
	StartColumn(LeftCol);

	// The layout switches between these two Format values: 2048 for heading and label rows, and
	// 4096 for the data-entry rows that follow.
	LeftCol.Format(2048);
	AddLeinControlLine(LeftCol, "POSTS:", "-ORIS:", ORIS);

	if (SubDialog == WINQ228) {
		AddLabel(LeftCol, "WINQ228: MOBILIZATION FORMAT.....ONE SQUAD   THREE PER CAR................");
		LeftCol.NextLine();
		AddLeinControlLine(LeftCol, "MOBILIZATION ACTIVATION FOR:", "-ACTIVATIONFOR:", ACTIVATIONFOR);

		LeftCol.Format(4096);
		AddSection1(LeftCol,1);
		AddSection2(LeftCol);

	} else if (SubDialog == WINQ229) {
		AddLabel(LeftCol, "WINQ229: MOBILIZATION FORMAT.....TWO SQUADS   THREE PER CAR...............");
		LeftCol.NextLine();
		AddLeinControlLine(LeftCol, "MOBILIZATION ACTIVATION FOR:", "-ACTIVATIONFOR:", ACTIVATIONFOR);

		LeftCol.Format(4096);
		AddSection1(LeftCol,2);
		AddSection2(LeftCol);

	} else if (SubDialog == WINQ230) {
		// WINQ230, WINQ234 and WINQ235 print extra bracketed lines above the activation field.
		// GenerateString emits the same lines in the same place.
		AddLabel(LeftCol, "(POST)   (TARGET POST)  (DIST HQS OF HOME & TARGET POSTS)");
		LeftCol.NextLine();
		LeftCol.NextLine(10);
		AddLabel(LeftCol, "WINQ230: MOBILIZATION FORMAT.....THREE SQUADS   THREE PER CAR.............");
		LeftCol.NextLine();
		AddLeinControlLine(LeftCol, "MOBILIZATION ACTIVATION FOR:", "-ACTIVATIONFOR:", ACTIVATIONFOR);

		LeftCol.Format(4096);
		AddSection1(LeftCol,3);
		AddSection2(LeftCol);

	} else if (SubDialog == WINQ231) {
		AddLabel(LeftCol, "WINQ231: MOBILIZATION FORMAT.....ONE SQUAD   TWO PER CAR................");
		LeftCol.NextLine();
		AddLeinControlLine(LeftCol, "MOBILIZATION ACTIVATION FOR:", "-ACTIVATIONFOR:", ACTIVATIONFOR);

		LeftCol.Format(4096);
		AddSection3(LeftCol,1);
		AddSection2(LeftCol);

	} else if (SubDialog == WINQ232) {
		AddLabel(LeftCol, "WINQ232: MOBILIZATION FORMAT.....TWO SQUADS   TWO PER CAR...............");
		LeftCol.NextLine();
		AddLeinControlLine(LeftCol, "MOBILIZATION ACTIVATION FOR:", "-ACTIVATIONFOR:", ACTIVATIONFOR);

		LeftCol.Format(4096);
		AddSection3(LeftCol,2);
		AddSection2(LeftCol);

	} else if (SubDialog == WINQ233) {
		AddLabel(LeftCol, "WINQ233: MOBILIZATION FORMAT.....THREE SQUADS   TWO PER CAR............");
		LeftCol.NextLine();
		AddLeinControlLine(LeftCol, "MOBILIZATION ACTIVATION FOR:", "-ACTIVATIONFOR:", ACTIVATIONFOR);

		LeftCol.Format(4096);
		AddSection3(LeftCol,3);
		AddSection2(LeftCol);

	} else if (SubDialog == WINQ234) {
		AddLabel(LeftCol, "(TARGET POST, DISTRICT HEADQUARTERS AND REGIONAL DISPATCH");
		LeftCol.NextLine();
		AddLabel(LeftCol, "  CENTER OF HOME AND TARGET POST AND ELOP)");
		LeftCol.NextLine();
		LeftCol.NextLine(10);
		AddLeinControlLine(LeftCol, "MOBILIZATION ACTIVATION FOR:", "-ACTIVATIONFOR:", ACTIVATIONFOR);
		LeftCol.NextLine(10);

		AddLabel(LeftCol, "WINQ234: Assigned Inspector(s) / Lieutenant(s)");
		LeftCol.NextLine();
		LeftCol.Format(4096);

		// The six CAR234/GENDER rows use fixed slots 1..6. The keys written here must match the
		// literal keys in the WINQ234 branch of GenerateString.
		AddLeinControl(LeftCol, "CAR:", "-CAR234:1", CAR234[1]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:1", GENDER[1]);
		LeftCol.NextLine();
		AddLeinControl(LeftCol, "CAR:", "-CAR234:2", CAR234[2]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:2", GENDER[2]);
		LeftCol.NextLine();
		AddLeinControl(LeftCol, "CAR:", "-CAR234:3", CAR234[3]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:3", GENDER[3]);
		LeftCol.NextLine();
		AddLeinControl(LeftCol, "CAR:", "-CAR234:4", CAR234[4]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:4", GENDER[4]);
		LeftCol.NextLine();
		AddLeinControl(LeftCol, "CAR:", "-CAR234:5", CAR234[5]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:5", GENDER[5]);
		LeftCol.NextLine();
		AddLeinControl(LeftCol, "CAR:", "-CAR234:6", CAR234[6]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:6", GENDER[6]);
		LeftCol.NextLine();

		// WINQ234 has no AddSection2 footer, so it adds its own en-route and ETA row.
		AddLeinControl(LeftCol, "TIME EN ROUTE: ", "-ENROUTE:", ENROUTE);
		AppendControl(LeftCol, "HRS.   ETA:", "-ETA:", ETA);
		LeftCol.NextLine();

	} else if (SubDialog == WINQ235) {
		AddLabel(LeftCol, "           (DIST HQ OF HOME POST AND ELOP)");
		LeftCol.NextLine();
		LeftCol.NextLine(10);
		AddLeinControlLine(LeftCol, "MOBILIZATION ACTIVATION FOR:", "-ACTIVATIONFOR:", ACTIVATIONFOR);
		LeftCol.NextLine(10);

		AddLabel(LeftCol, "AFTER POSTS HAVE REPORTED THEIR MOBILIZED SQUADS, THEY SHALL CONTACT");
		LeftCol.NextLine();
		AddLabel(LeftCol, "THE REMAINING POST PERSONNEL TO DETERMINE THEIR AVAILABILITY AND");
		LeftCol.NextLine();
		AddLabel(LeftCol, "ADVISE OPERATIONS AND THEIR RESPECTIVE DISTRICT HEADQUARTERS.");
		LeftCol.NextLine();

		LeftCol.Format(4096);
		LeftCol.NextLine(10);
		AddLeinControlLine(LeftCol, "            LIEUTENANT(S):", "-LIEUTENANTS:", LIEUTENANTS);
		AddLeinControlLine(LeftCol, "            SERGEANT(S):", "-SERGEANTS:", SERGEANTS);
		AddLeinControlLine(LeftCol, "            TROOPER(S):", "-TROOPERS:", TROOPERS);
		LeftCol.NextLine(10);
		AddLeinControlLine(LeftCol, "            TOTAL", "-TOTAL:", TOTAL);
	}

	// The required-field spec is applied after every control is laid out, whichever branch ran.
	SetRequiredFields(REQUIRED[SubDialog]);
}

/**
 * Lays out addCount squad blocks in the three-per-car arrangement: two cars per squad, holding a
 * sergeant plus two troopers and then three troopers. For example, squad i=1 uses SQUAD[2], CAR[3]
 * and CAR[4], TPR[8..12] and GENDER[7..12]. addCount above 3 would index past SQUAD, SGT and
 * PROMODATE.
 */
protected void AddSection1(CONTAINER LeftCol, int addCount) {
	for (int i = 0; i < addCount; i++) {
		// Each key is rebuilt with the same arithmetic in GetSection1. Change both together so the
		// layout and the message refer to the same field.
		AddLeinControlLine(LeftCol, "SQUAD:", "-SQUAD:"+(1+i), SQUAD[1+i]);
		AddLeinControlLine(LeftCol, "    CAR:", "-CAR:"+(1+2*i), CAR[1+2*i]);
		AddLeinControl(LeftCol, "             SGT:", "-SGT:"+(1+i), SGT[1+i]);
		// GENDER slot 1+6i belongs to the sergeant. Trooper genders then run 2+6i to 6+6i,
		// matching the TPR index on the same row.
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(1+6*i), GENDER[1+6*i]);
		AppendControl(LeftCol, "TPR:", "-TPR:"+(2+6*i), TPR[2+6*i]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(2+6*i), GENDER[2+6*i]);
		LeftCol.NextLine();
		AddLeinControl(LeftCol, "             PROMO DATE:", "-PROMODATE:"+(1+i), PROMODATE[1+i]);
		AppendControl(LeftCol, "TPR:", "-TPR:"+(3+6*i), TPR[3+6*i]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(3+6*i), GENDER[3+6*i]);
		LeftCol.NextLine();
		AddLeinControlLine(LeftCol, "    CAR:", "-CAR:"+(2+2*i), CAR[2+2*i]);
		AddLeinControl(LeftCol, "             TPR:", "-TPR:"+(4+6*i), TPR[4+6*i]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(4+6*i), GENDER[4+6*i]);
		AppendControl(LeftCol, "TPR:", "-TPR:"+(5+6*i), TPR[5+6*i]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(5+6*i), GENDER[5+6*i]);
		LeftCol.NextLine();
		AddLeinControl(LeftCol, "             TPR:", "-TPR:"+(6+6*i), TPR[6+6*i]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(6+6*i), GENDER[6+6*i]);
		LeftCol.NextLine();

		// A divider line closes each squad block. Format is restored to 4096 afterwards so the
		// next squad's rows use the data-entry format again.
		LeftCol.Format(2048);
		LeftCol.AddLine().setBackground(MainFGColor);
		LeftCol.NextLine(5);
		LeftCol.Format(4096);
	}
}

/**
 * The en-route/ETA row and the instruction text shared by forms 228–233. GetSection2 produces the
 * matching message text.
 */
protected void AddSection2(CONTAINER LeftCol) {
	AddLeinControl(LeftCol, "TIME EN ROUTE: ", "-ENROUTE:", ENROUTE);
	AppendControl(LeftCol, "HRS.   ETA:", "-ETA:", ETA);
	LeftCol.NextLine();

	// The instruction labels use the 2048 format, and 4096 is restored at the end so any later
	// rows keep the data-entry format.
	LeftCol.Format(2048);
	AddLabel(LeftCol, "AFTER POSTS HAVE REPORTED THEIR MOBILIZED SQUADS, THEY SHALL CONTACT");
	LeftCol.NextLine();
	AddLabel(LeftCol, "THE REMAINING POST PERSONNEL TO DETERMINE THEIR AVAILABILITY AND SUBMIT");
	LeftCol.NextLine();
	AddLabel(LeftCol, "TO OPERATIONS AND THEIR DISTRICT HEADQUARTERS.......USE WINQ ELOP235.");
	LeftCol.NextLine();
	LeftCol.Format(4096);
}

/**
 * Lays out addCount squad blocks in the two-per-car arrangement: three cars per squad, the first
 * holding the sergeant. For example, squad i=2 uses CAR[7..9], TPR[14..18] and GENDER[13..18],
 * which is why CAR is sized 10 and TPR and GENDER are sized 19.
 */
protected void AddSection3(CONTAINER LeftCol, int addCount) {
	for (int i = 0; i < addCount; i++) {
		AddLeinControlLine(LeftCol, "SQUAD:", "-SQUAD:"+(1+i), SQUAD[1+i]);
		// Cars step by 3 per squad here but by 2 in AddSection1, while trooper and gender
		// numbering step by 6 in both.
		AddLeinControl(LeftCol, "CAR:", "-CAR:"+(1+3*i), CAR[1+3*i]);
		AppendControl(LeftCol, "SGT:", "-SGT:"+(1+i), SGT[1+i]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(1+6*i), GENDER[1+6*i]);
		AppendControl(LeftCol, "TPR:", "-TPR:"+(2+6*i), TPR[2+6*i]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(2+6*i), GENDER[2+6*i]);
		LeftCol.NextLine();

		AddLeinControlLine(LeftCol, "PROMO DATE:", "-PROMODATE:"+(1+i), PROMODATE[1+i]);
		AddLeinControl(LeftCol, "CAR:", "-CAR:"+(2+3*i), CAR[2+3*i]);
		AppendControl(LeftCol, "TPR:", "-TPR:"+(3+6*i), TPR[3+6*i]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(3+6*i), GENDER[3+6*i]);
		AppendControl(LeftCol, "TPR:", "-TPR:"+(4+6*i), TPR[4+6*i]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(4+6*i), GENDER[4+6*i]);
		LeftCol.NextLine();

		AddLeinControl(LeftCol, "CAR:", "-CAR:"+(3+3*i), CAR[3+3*i]);
		AppendControl(LeftCol, "TPR:", "-TPR:"+(5+6*i), TPR[5+6*i]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(5+6*i), GENDER[5+6*i]);
		AppendControl(LeftCol, "TPR:", "-TPR:"+(6+6*i), TPR[6+6*i]);
		AppendControl(LeftCol, "GENDER:", "-GENDER:"+(6+6*i), GENDER[6+6*i]);
		LeftCol.NextLine();

		LeftCol.Format(2048);
		LeftCol.AddLine().setBackground(MainFGColor);
		LeftCol.NextLine(5);
		LeftCol.Format(4096);
	}
}

/**
 * Allocates every array and control up front for all forms, whatever SubDialog is. The layout and
 * message code can then index any slot without a null check on the form type.
 */
@Override
protected void CreateControls() {
	// The sizes are the highest index used plus one, because slot 0 is left empty. They are set by
	// three squads at most in AddSection1 and AddSection3.
	SQUAD = new TEXTFIELD[4];
	CAR   = new TEXTFIELD[10];
	CAR234= new TEXTFIELD[7];
	SGT   = new TEXTFIELD[4];
	TPR   = new TEXTFIELD[19];
	PROMODATE = new TEXTFIELD[4];
	GENDER = new LNCOMBO[19];

	// Loops start at 1 to match the 1-based indexing used everywhere else in the class.
	for (int i = 1; i < 4; i++) {
		SQUAD[i] = CreateLeinText(4, 4);
		SGT[i] = CreateLeinText(13, 13);
		PROMODATE[i] = CreateLeinText(8, 8);
	}
	for (int i = 1; i < 10; i++)
		CAR[i] = CreateLeinText(5, 5);
	for (int i = 1; i < 7; i++)
		CAR234[i] = CreateLeinText(24, 24);
	// TPR and GENDER share indices 1..18, so one loop creates both.
	for (int i = 1; i < 19; i++) {
		TPR[i] = CreateLeinText(13, 13);
		GENDER[i] = CreateLeinCombo(1,1);
	}

	ORIS = CreateLeinText(30,59);
	ACTIVATIONFOR = CreateLeinText(30, 32);
	ENROUTE = CreateLeinText(4,4);
	ETA = CreateLeinText(11,11);
	LIEUTENANTS = CreateLeinText(2,2);
	SERGEANTS = CreateLeinText(2,2);
	TROOPERS = CreateLeinText(2,2);
	TOTAL = CreateLeinText(2,2);
}

/**
 * Every gender combo gets the same three choices. The blank first entry allows no gender to be
 * chosen.
 */
@Override
protected void FillLists() {
	for (int i = 1; i < 19; i++) {
		// The blank item is added first, ahead of the two letter-coded choices.
		GENDER[i].Add("");
		GENDER[i].Add("F - Female");
		GENDER[i].Add("M - Male");
	}
}

/**
 * Builds the message in screen order. The posts line comes first, then the form-specific body, and
 * last the authorising requester and agency. Fixed labels and headings are written with \r line
 * endings, like the lines GetVal produces with a \r suffix.
 */
@Override
protected String GenerateString() {
	StringBuffer msg = new StringBuffer();

        // The posts value opens every form's message, whatever SubDialog is.
        msg.append(GetVal("-ORIS:", "A ", ORIS, ".\r"));
	if (SubDialog == WINQ228)  { // WINQ228
		msg.append("WINQ228\rMOBILIZATION FORMAT.....ONE SQUAD   THREE PER CAR................\r");
		msg.append(GetVal("-ACTIVATIONFOR:", "MOBILIZATION ACTIVATION FOR:", ACTIVATIONFOR, ".\r"));
		msg.append("\r");

		msg.append(GetSection1(1));
		msg.append(GetSection2());

	} else if (SubDialog == WINQ229)  { // WINQ229
		msg.append("WINQ229\rMOBILIZATION FORMAT.....TWO SQUADS   THREE PER CAR...............\r");
		msg.append(GetVal("-ACTIVATIONFOR:", "MOBILIZATION ACTIVATION FOR:", ACTIVATIONFOR, ".\r"));
		msg.append("\r");

		msg.append(GetSection1(2));
		msg.append(GetSection2());

	} else if (SubDialog == WINQ230)  { // WINQ230
		msg.append("(POST)   (TARGET POST)  (DIST HQS OF HOME & TARGET POSTS)\r");
		msg.append("WINQ230\rMOBILIZATION FORMAT.....THREE SQUADS   THREE PER CAR.............\r");
		msg.append(GetVal("-ACTIVATIONFOR:", "MOBILIZATION ACTIVATION FOR:", ACTIVATIONFOR, ".\r"));
		msg.append("\r");

		msg.append(GetSection1(3));
		msg.append(GetSection2());

	} else if (SubDialog == WINQ231)  { // WINQ231
		msg.append("WINQ231\rMOBILIZATION FORMAT.....ONE SQUAD   TWO PER CAR................\r");
		msg.append(GetVal("-ACTIVATIONFOR:", "MOBILIZATION ACTIVATION FOR:", ACTIVATIONFOR, ".\r"));
		msg.append("\r");

		msg.append(GetSection3(1));
		msg.append(GetSection2());

	} else if (SubDialog == WINQ232)  { // WINQ232
		msg.append("WINQ232\rMOBILIZATION FORMAT.....TWO SQUADS   TWO PER CAR...............\r");
		msg.append(GetVal("-ACTIVATIONFOR:", "MOBILIZATION ACTIVATION FOR:", ACTIVATIONFOR, ".\r"));
		msg.append("\r");

		msg.append(GetSection3(2));
		msg.append(GetSection2());

	} else if (SubDialog == WINQ233)  { // WINQ233
		msg.append("WINQ233\rMOBILIZATION FORMAT.....THREE SQUADS   TWO PER CAR............\r");
		msg.append(GetVal("-ACTIVATIONFOR:", "MOBILIZATION ACTIVATION FOR:", ACTIVATIONFOR, ".\r"));
		msg.append("\r");

		msg.append(GetSection3(3));
		msg.append(GetSection2());

	} else if (SubDialog == WINQ234)  { // WINQ234
		msg.append("(TARGET POST, DISTRICT HEADQUARTERS AND REGIONAL DISPATCH\r");
		msg.append("  CENTER OF HOME AND TARGET POST AND ELOP)\r");
		msg.append(GetVal("-ACTIVATIONFOR:", "MOBILIZATION ACTIVATION FOR:", ACTIVATIONFOR, ".\r"));
		msg.append("\r");

		msg.append("WINQ234\rAssigned Inspector(s) / Lieutenant(s)\r");
		msg.append("\r");

		// The suffix arguments mirror the layout rows. Each CAR234 value is followed by " " and
		// its GENDER by ".\r", so each car and gender pair occupies one message line.
		msg.append(GetVal("-CAR234:1", "    CAR:",CAR234[1]," "));
		msg.append(GetVal("-GENDER:1","GENDER:",GENDER[1],".\r"));
		msg.append(GetVal("-CAR234:2", "    CAR:",CAR234[2]," "));
		msg.append(GetVal("-GENDER:2","GENDER:",GENDER[2],".\r"));
		msg.append(GetVal("-CAR234:3", "    CAR:",CAR234[3]," "));
		msg.append(GetVal("-GENDER:3","GENDER:",GENDER[3],".\r"));
		msg.append(GetVal("-CAR234:4", "    CAR:",CAR234[4]," "));
		msg.append(GetVal("-GENDER:4","GENDER:",GENDER[4],".\r"));
		msg.append(GetVal("-CAR234:5", "    CAR:",CAR234[5]," "));
		msg.append(GetVal("-GENDER:5","GENDER:",GENDER[5],".\r"));
		msg.append(GetVal("-CAR234:6", "    CAR:",CAR234[6]," "));
		msg.append(GetVal("-GENDER:6","GENDER:",GENDER[6],".\r"));
		msg.append("\r");

		// WINQ234 writes its own en-route and ETA line instead of calling GetSection2.
		msg.append(GetVal("-ENROUTE:", "TIME EN ROUTE: ", ENROUTE,"HRS. "));
		msg.append(GetVal("-ETA:", "ETA:", ETA,"HRS.\r"));

		msg.append("\r");

	} else if (SubDialog == WINQ235)  { // WINQ235
		msg.append("           (DIST HQ OF HOME POST AND ELOP)\r");
		msg.append(GetVal("-ACTIVATIONFOR:", "MOBILIZATION ACTIVATION FOR:", ACTIVATIONFOR, ".\r"));
		msg.append("\r");

		msg.append("AFTER POSTS HAVE REPORTED THEIR MOBILIZED SQUADS, THEY SHALL CONTACT\r");
		msg.append("THE REMAINING POST PERSONNEL TO DETERMINE THEIR AVAILABILITY AND\r");
		msg.append("ADVISE OPERATIONS AND THEIR RESPECTIVE DISTRICT HEADQUARTERS.\r");
		msg.append("\r");

		msg.append(GetVal("-LIEUTENANTS:", "            LIEUTENANT(S):",LIEUTENANTS,".\r"));
		msg.append(GetVal("-SERGEANTS:", "            SERGEANT(S):",SERGEANTS,".\r"));
		msg.append(GetVal("-TROOPERS:", "            TROOPER(S):",TROOPERS,".\r"));
		msg.append(GetVal("-TOTAL:", "            TOTAL:",TOTAL,".\r"));
		msg.append("\r");
	}

        // The requester and agency are appended for every form. Their keys are the ones listed in
        // each REQUIRED spec.
        msg.append(GetValReq("56:", "AUTH: ", Requester, ""));
        msg.append(GetValReq("-56:", "/", Agency));

	return msg.toString();
}

/**
 * Static, so the menu can be labelled without creating a dialog.
 */
public static String GetMenuName() { return NAME; }

/**
 * Builds the message text for addCount three-per-car squads. It uses the same index arithmetic as
 * AddSection1, so the n-th squad on screen becomes the n-th block in the message. After the last
 * squad a single blank line is added.
 */
protected String GetSection1(int addCount) {
	StringBuffer msg = new StringBuffer();
	for (int i = 0; i < addCount; i++) {
		msg.append(GetVal("-SQUAD:"+(1+i), "SQUAD:", SQUAD[1+i], "\r"));
		msg.append(GetVal("-CAR:"+(1+2*i), "    CAR:", CAR[1+2*i], "\r"));
		// The sergeant's gender uses the overload without a suffix argument, and the trooper on
		// the same layout row is appended straight after it. The row's closing ".\r" comes with
		// the trooper's gender.
		msg.append(GetVal("-SGT:"+(1+i), "             SGT:",SGT[1+i], " "));
		msg.append(GetVal("-GENDER:"+(1+6*i),"GENDER:",GENDER[1+6*i]));
		msg.append(GetVal("-TPR:"+(2+6*i),"TPR:",TPR[2+6*i], " "));
		msg.append(GetVal("-GENDER:"+(2+6*i),"GENDER:",GENDER[2+6*i],".\r"));
		msg.append(GetVal("-PROMODATE:"+(1+i), "             PROMO DATE:", PROMODATE[1+i], " "));
		msg.append(GetVal("-TPR:"+(3+6*i),"TPR:",TPR[3+6*i], " "));
		msg.append(GetVal("-GENDER:"+(3+6*i),"GENDER:",GENDER[3+6*i],".\r"));
		msg.append(GetVal("-CAR:"+(2+2*i), "    CAR:", CAR[2+2*i], "\r"));
		msg.append(GetVal("-TPR:"+(4+6*i),"             TPR:",TPR[4+6*i], " "));
		msg.append(GetVal("-GENDER:"+(4+6*i),"GENDER:",GENDER[4+6*i]));
		msg.append(GetVal("-TPR:"+(5+6*i),"TPR:",TPR[5+6*i], " "));
		msg.append(GetVal("-GENDER:"+(5+6*i),"GENDER:",GENDER[5+6*i],".\r"));
		msg.append(GetVal("-TPR:"+(6+6*i),"             TPR:",TPR[6+6*i], " "));
		msg.append(GetVal("-GENDER:"+(6+6*i),"GENDER:",GENDER[6+6*i],".\r"));
	}
	// The blank line is added once after all squads, not after each one.
	msg.append("\r");
	return msg.toString();
}

/**
 * Message counterpart of AddSection2: en-route time, ETA and the instruction paragraph, followed
 * by a blank line.
 */
protected String GetSection2() {
	StringBuffer msg = new StringBuffer();
	msg.append(GetVal("-ENROUTE:", "TIME EN ROUTE: ", ENROUTE,(" HRS. ")));
	msg.append(GetVal("-ETA:", "ETA:", ETA,(" HRS.\r")));

	msg.append("\r");
	msg.append("AFTER POSTS HAVE REPORTED THEIR MOBILIZED SQUADS, THEY SHALL CONTACT\r");
	msg.append("THE REMAINING POST PERSONNEL TO DETERMINE THEIR AVAILABILITY AND SUBMIT\r");
	msg.append("TO OPERATIONS AND THEIR DISTRICT HEADQUARTERS.......USE WINQ ELOP235.\r");
	msg.append("\r");
	return msg.toString();
}

/**
 * Message counterpart of AddSection3 for addCount two-per-car squads. It mirrors that method's CAR
 * step of 3 and its row breaks.
 */
protected String GetSection3(int addCount) {
	StringBuffer msg = new StringBuffer();
	for (int i = 0; i < addCount; i++) {
		msg.append(GetVal("-SQUAD:"+(1+i), "SQUAD:", SQUAD[1+i], "\r"));
		// The suffix arguments follow the layout rows. " " follows each entry within a row and
		// ".\r" follows the last gender of the row.
		msg.append(GetVal("-CAR:"+(1+3*i), "     CAR:", CAR[1+3*i], " "));
		msg.append(GetVal("-SGT:"+(1+i), "SGT:", SGT[1+i], " "));
		msg.append(GetVal("-GENDER:"+(1+6*i),"GENDER:",GENDER[1+6*i]));
		msg.append(GetVal("-TPR:"+(2+6*i),"TPR:",TPR[2+6*i], " "));
		msg.append(GetVal("-GENDER:"+(2+6*i),"GENDER:",GENDER[2+6*i],".\r"));
		msg.append(GetVal("-PROMODATE:"+(1+i), "          PROMO DATE:", PROMODATE[1+i], "\r"));
		msg.append(GetVal("-CAR:"+(2+3*i), "     CAR:", CAR[2+3*i], " "));
		msg.append(GetVal("-TPR:"+(3+6*i),"TPR:",TPR[3+6*i], " "));
		msg.append(GetVal("-GENDER:"+(3+6*i),"GENDER:",GENDER[3+6*i]));
		msg.append(GetVal("-TPR:"+(4+6*i),"TPR:",TPR[4+6*i], " "));
		msg.append(GetVal("-GENDER:"+(4+6*i),"GENDER:",GENDER[4+6*i],".\r"));
		msg.append(GetVal("-CAR:"+(3+3*i), "     CAR:", CAR[3+3*i], " "));
		msg.append(GetVal("-TPR:"+(5+6*i),"TPR:",TPR[5+6*i], " "));
		msg.append(GetVal("-GENDER:"+(5+6*i),"GENDER:",GENDER[5+6*i]));
		msg.append(GetVal("-TPR:"+(6+6*i),"TPR:",TPR[6+6*i], " "));
		msg.append(GetVal("-GENDER:"+(6+6*i),"GENDER:",GENDER[6+6*i],".\r"));
	}
	msg.append("\r");
	return msg.toString();
}

/**
 * Titles come back in WINQ constant order, so a caller can pass an array position straight to
 * ShowDialog as subDialog.
 */
public static String[] GetTitles() { return FORMS; }

/**
 * All fields start empty; this form has nothing to preload.
 */
@Override
protected void PreloadFields() { } //Nothing to preload

/**
 * The only way to create this dialog. It builds the dialog for the given form index, calls
 * Display, and returns the same object.
 */
public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin,
	FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {
	// subDialog is unboxed here, so a null argument throws NullPointerException before any dialog
	// is built.
	int SubDialog = subDialog.intValue();
	LNWINQ dlg = new LNWINQ(config, leinwin, helper, title, SubDialog, mc);
	dlg.Display();
	return dlg;
}

} //End class
