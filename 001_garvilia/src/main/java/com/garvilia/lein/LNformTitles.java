/*
 * Holds a fixed lookup table that maps form keys such as "LNACC" to a menu title and an optional
 * array of sub-form titles. The table is built once, on the first lookup through GetMenuName or
 * GetTitles, by the private constructor's sequence of AddSet calls. Both public methods go through
 * GetTitleSet, which fills the table if needed and returns the entry for a key. An unknown key
 * returns a shared empty entry instead of null, so callers get null fields rather than a
 * NullPointerException on the entry itself.
 */
package com.garvilia.lein;

import java.util.Hashtable;

public class LNformTitles {


    /**
     * Pairs the menu title for a form key with the titles of its sub-forms. FormTitles is null for
     * keys that have no sub-forms, such as "LNFREE".
     */
    public class TitleSet{
        public String MenuTitle;
        public String [] FormTitles;

        /**
         * Keeps the titles array as given, so the array stored in the table is the same one
         * GetTitles hands back.
         */
        public TitleSet(String className,String menuTitle,String [] formTitles){
            MenuTitle=menuTitle;
            FormTitles=formTitles;
        }
    }

    /**
     * Fallback entry with a null menu title and null form titles, returned for any key not in
     * TitleSets. It is created in the constructor, so it is only non-null after the first
     * GetTitleSet call.
     */
    private static TitleSet MissingClass;
    /**
     * The single table instance, left null until GetTitleSet first needs it.
     */
    private static LNformTitles AllFormTitles=null;
    /**
     * Maps each form key String to its TitleSet. A Hashtable rejects null keys, so looking up null
     * throws NullPointerException instead of falling back to MissingClass.
     */
    private Hashtable TitleSets=new Hashtable();

    /**
     * Private so the table can only be built by GetTitleSet. Each AddSet call registers one key,
     * and a repeated key would replace the earlier entry.
     */
    private LNformTitles(){
        MissingClass=new TitleSet(null,null,null);
        // A null titles array marks a form with no sub-form list. GetTitles then returns null,
        // just as it does for an unknown key, so only GetMenuName can tell the two cases apart.
        AddSet("LNFREE","Blank Form",null);
        AddSet("LNMULTIUSE","Multi-Use Form",null);
        AddSet("LNTRAFF","Traffic Stop",null);
        AddSet("LNLOCALFORMS","Local Forms",null);
        AddSet("LNUSERFORMS","Server Forms",null);
        // The array keeps its written order. For example, GetTitles("LNACC")[0] is "Aircraft" and
        // [7] is "Fatal Fire/Explosion".
        AddSet("LNACC","Accident Report",new String[]{"Aircraft", "Chemical Spill", "Hunting", "School Bus",
                "Fatal Motor Vehicle", "Fatal Boating/Water", "Emergency/Disaster", "Fatal Fire/Explosion"});
        AddSet("LNADMMES","Administration Message",new String[]{"Admin Message In-State", "Admin Message Out-of-State",
                "CH Request (AQ)", "CH Respond (AR)", "MIOC Request For Information DD-200"});
        AddSet("LNARTICL","Articles",new String[]{"Query Article", "Query Multiple Articles",
                "Locate Stolen Article (LA)", "Locate Lost Article", "Enter Stolen Article", "Enter Lost Article",
                "Enter Stolen Serialized Group", "Enter Lost Serialized Group", "Modify Stolen Article",
                "Modify Lost Article", "Modify Stolen Serialized Group", "Modify Lost Serialized Group",
                "Cancel Stolen Article", "Cancel Lost Article", "Cancel Stolen Serialized Group",
                "Cancel Lost Serialized Group"});
        AddSet("LNBOAT","Boats",new String[]{"Query Boat", "Query Part", "Locate Boat (LB)", "Locate Boat Part (LP)",
                "Locate Boat Add-On Part (LBP)", "Enter Boat", "Enter Supplemental", "Enter Part", "Enter Boat Add-on Part",
                "Modify Boat", "Modify Part", "Cancel Boat", "Cancel Part", "Cancel Boat Add-on Part"});
        AddSet("LNBREATH","Breath",new String[]{"OUIL/OUID Law Entry Form", "F BREATHHELP", "F BREATHHELP2", "Instrument Total/Summary", "Certification Total/Summary",
                "Simulator Total/Summary", "Simulator Data", "BREATHUPD","BREATHDEL (Delete)"});
        AddSet("LNCANADIAN","Canadian Inquiries", new String[]{"Articles", "Boats", "Criminal History", "Guns",
                "Persons, Wanted/Missing", "Persons, Driver's License Status", "Securities", "Vehicles, Wanted",
                "Vehicle by Registration","Help Forms"});
        AddSet("LNCRIMHS","Criminal History",new String[]{"Criminal History","Modify Arrest to REL"});
        AddSet("LNCONCEALED","Concealed Weapon Permits",new String[]{"Query Permit","Modify Notify Flag"});
        AddSet("LNDENIED","Denied Person",new String[]{"Query Denied Person (QDP)", "Enter Denied Person (EDP)", "Modify Denied Person (MDP)", "Cancel Denied Person (XDP)", "Supplemental Denied Person (SDP) "});
        AddSet("LNGUNS","Guns",new String[]{"Query Gun (Stolen/Recovered/Lost)", "Query Mutiple Guns", "Query by Name",
                "Locate Stolen Gun (LG)", "Locate Lost Gun (LLG)", "Enter Stolen Gun", "Enter Recovered Gun", "Enter Lost Gun",
                "Modify Stolen Gun", "Modify Recovered Gun", "Modify Lost Gun", "Cancel Stolen Gun", "Cancel Recovered Gun", "Cancel Lost Gun"});
        AddSet("LNJAIL","Jail / Lockup File",new String[]{"Enter Lodged Record", "Cancel Lodged Record"});
        AddSet("LNJUDICIAL","Judicial Records",new String[]{"Enter (EJUD)", "Modify (MJUD)", "Cancel (CJUD)"});
        AddSet("LNLOCATE","Locate / Hit",new String[]{"Hit Request (YQ)", "Hit Response (YR)", "Wanted Person (LW)", "Missing Person (LM)", "Vehicle (LV)", "License Plate (LL)",
                "Stolen Gun (LG)", "Lost Gun (LLG)", "Article (LA)", "Locate Lost Article", "Security (LS)", "Boat (LB)",
                "Veh or Boat Part (LP)", "Boat Add-On Part (LBP)", "No-Hit File Inquiry (QHIT)"});
        AddSet("LNMSPRSN","Missing Person",new String[]{"Query by Physical Descriptors", "Locate (LM)", "Enter Missing Person",
                "Enter Supplemental", "Enter Person With Information", "Enter Person With Information Supplemental",
                "Enter Dental", "Modify Missing Person", "Modify Person With Information", "Modify Dental", "Cancel Missing Person",
                "Cancel Supplemental", "Cancel Person With Information", "Cancel Person With Information Supplemental",
                "Cancel Dental", "Enter Notes", "Cancel Notes"});
        AddSet("LNORDERS","Orders",new String[]{"Enter Mental Order", "Enter Supplemental Data", "Modify Mental Order",
                "Cancel Mental Order", "Cancel Supplemental Data"});
        AddSet("LNORILK","Other Queries",new String[]{"Query Aircraft Registration", "Query Hazardous Material",
                "Query Help Agency Telephone Numbers", "Query MCL", "Query NCIC Date of Entry", "Query ORI Look-Up",
                "Query Roads & Weather", "Query SID Check Character", "Query LEIN Warrant/Missing Person/Vehicle Files",
                "Recall Messages", "Request Form"});
        AddSet("LNPERSON","Person Inquiry",new String[]{"Query Person", "Query Multiple Persons", "Query Op License By Address",
                "Query Op License By License Number", "Query Multiple Operator Licenses", "Query Multiple SYSID Numbers","Query INS Criminal Alien"});
        AddSet("LNPPO","Personal Protection Orders",new String[]{"Query Protected Person", "Enter PPO", "Enter PPO Supplemental",
                "PPO Conditions Domestic - CC376", "PPO Conditions Domestic(Minor) - CC376M", "PPO Conditions Sexual Assault - CC396",
                "PPO Conditions Sexual Assault(Minor) - CC396M", "PPO Conditions Stalking - CC380",
                "PPO Conditions Stalking(Minor) - CC380M", "Modify PPO", "Cancel PPO", "Cancel PPO Supplemental"});
        AddSet("LNPROBATION","Probation",new String[]{"Query Probation", "Enter Juvenile EPB", "Enter Adult EPB", "Enter Supplemental",
                "Modify Juvenile MPB", "Modify Adult MPB", "Cancel Probation"});
        AddSet("LNPROSECUTOR","Prosecutor Entry",new String[]{"Enter Charge (EPCHG)", "Modify Charge (MPARR)", "Cancel Charge (CPCHG)",
                "Consolidate Charge (EPCON)", "Copy Charge (EPCPY)"});
        AddSet("LNSEC","Securities",new String[]{"Query Security", "Locate Security (LS)", "Enter Single Security", "Enter Group Securities",
                "Modify Single Security", "Modify Group Securities", "Cancel Security", "Cancel Group Securities"});
        AddSet("LNSEXOFFQ","Sex Offender Registration",new String[]{"Query False Address Flag List", "Query Police Search Offender List",
                "Query Public Inspection Offender List", "Query Verification Lists"});
        // Shares its menu title with "LNSEXOFFQ" above, and its first four titles repeat that
        // key's whole list.
        AddSet("LNSEXOFF","Sex Offender Registration",new String[]{"Query False Address Flag List", "Query Police Search Offender List",
                "Query Public Inspection Offender List", "Query Verification Lists", "Enter Sex Offender", "Address Change",
                "Additional Sex Offender", "Enter Campus", "Modify Sex Offender", "Cancel Campus", "Cancel Sex Offender",
                "Remove Address Change"});
        AddSet("LNTAC","TAC Responsibilities",new String[]{"Query Operator", "Enter Operator", "Delete Operator", "Validate Records",
                "Reaffirmation", "Training", "QLOG", "Update Agency"});
        AddSet("LNUNIDP","Unidentified Persons",new String[]{"Query by NCIC Number", "Query by Physical Description", "Query by Body Parts",
                "Enter Unidentified Deceased", "Enter Unidentified Disaster", "Enter Unidentified Living", "Enter Supplemental SMT", "Enter Dental",
                "Modify Unidentified Person", "Modify Dental", "Cancel Unidentified Person", "Cancel Supplemental SMT", "Cancel Dental"});
        AddSet("LNVEHICL","Vehicles",new String[]{"Query Multiple Plates/VINs", "Query Vehicle", "Query Vehicle Part", "Query Alpha Vehicle",
                "Query Duplicate VIN", "Query Partial Plate", "Query Stolen Veh Record List", "Query Plate Only", "Query VIN Only",
                "Locate Vehicle (LV)", "License Plate (LL)", "Locate Veh Part (LP)", "Enter Abandoned Vehicle", "Enter Vehicle",
                "Enter Plate", "Enter Paper Plates", "Enter Part", "Modify Abandoned Vehicle", "Modify Vehicle", "Modify Part",
                "Cancel Abandoned Vehicle -Error", "Cancel Abandoned Vehicle -Sold", "Cancel Abandoned Vehicle -Scrapped",
                "Cancel Abandoned Vehicle -Redeemed", "Cancel Abandoned Vehicle -Transferred", "Cancel Vehicle", "Cancel Vehicle by OAN",
                "Cancel Paper Plates", "Cancel Part"});
        AddSet("LNVGTOF","Violent Gang",new String[]{"Query Gang", "Query Member", "Entry-Gang", "Entry-Gang Supplemental",
                "Entry-Member Supplemental", "Entry-Violent Gang Member Caution", "Modify Gang", "Modify Member", "Cancel Gang",
                "Cancel Gang Supplemental", "Cancel Member", "Cancel Member Supplemental"});
        AddSet("LNWARRNT","Warrant",new String[]{"Query Warrant Record List", "Query -Person Test (ZP)", "Locate Warrant",
                "Enter Warrant", "Enter Supplemental", "Modify Warrant", "Cancel Warrant", "Cancel Supplemental",
                "Listing By City", "Enter Notes", "Cancel Notes"});
        AddSet("TPCRIMELAB","Crime Lab Query",null);
        AddSet("LNIMPORT","Import",new String[]{"Import Warrants", "Confirm Imported Warrants"});
        AddSet("TPLOCATEPLUS","Locate Plus",new String[]{"Query Person", "Query Property","Query Vessel","Query Civil"});
        AddSet("CAPMAP","Crime Mapping",null);
        AddSet("CRIMEANALYSISFORM","Crime Analysis",null);
        AddSet("TALONPOINTFORM","TalonPoints",new String[]{"Address Query", "Article/Property Query", "Vehicle Query"});
        AddSet("SECUREDOCUMENTSFORM","Secure Documents",new String[]{"Query Secure Document","Add Secure Document","Delete Secure Document"});
        AddSet("TPCRIMEANALYSIS","Investigative Query",null);
        AddSet("PROTECSFORM","PROTECS",new String[]{"Query Image","Enter Image","Cancel Image"});
        AddSet("RELEASEREPORTFORM","Release Report",null);
    }

    /**
     * Wraps the arguments in a TitleSet and stores it under cl. Because it is an instance method,
     * it writes into this object's TitleSets and not into the static AllFormTitles reference,
     * which is assigned only after the constructor returns.
     */
    private void AddSet(String cl,String menuTitle,String [] formTitles){
        LNformTitles.TitleSet ts = new LNformTitles.TitleSet(cl,menuTitle,formTitles);
        TitleSets.put(cl,ts);
    }

    /**
     * Returns the menu title for cl. For example, "LNTRAFF" gives "Traffic Stop", and an unknown
     * key gives null through MissingClass.
     */
    public static String GetMenuName(String cl){
        return GetTitleSet(cl).MenuTitle;
    }

    /**
     * Returns the stored array itself for cl. For example, "LNCRIMHS" gives {"Criminal History",
     * "Modify Arrest to REL"}, and keys without sub-forms or unknown keys give null.
     */
    public static String [] GetTitles(String cl){
        return GetTitleSet(cl).FormTitles;
    }

    /**
     * Shared lookup behind both public getters, which builds the table on the first call.
     */
    private static LNformTitles.TitleSet GetTitleSet(String cl){
        if(AllFormTitles==null){
            AllFormTitles=new LNformTitles();
        }
        // The cast is needed because TitleSets is a raw Hashtable whose get returns Object.
        TitleSet Ret=(TitleSet) AllFormTitles.TitleSets.get(cl);
        // A key that is absent from the table falls back to MissingClass, so callers can always
        // read its fields.
        if(Ret==null){
            Ret=MissingClass;
        }
        return Ret;
    }

}
