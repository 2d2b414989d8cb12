package com.garvilia.lein;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.LNCOMBO;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;

public class LNPPO extends COMLEIN

{

	private LNCOMBO PPF, Caution, Color, Color2, CourtORI, EntryType;

	private LNCOMBO ETN, Extradite, Eyes, Hair, MNU, MNU2, MNU3, PickupRadius;

	private LNCOMBO PlateType, PPO, PPR, PPS, Ordered, Race;

	private LNCOMBO ServiceStatus, Sex, SkinTone, State, VehState;

	private LNCOMBO[] SPlateType, SVehState;

	protected String ExtractFieldsGetFieldName(Component comp) {
		String theName = comp.getName();

		// Names starting with "88:" are returned with a leading "." instead of the base class
		// naming.
		if (theName.startsWith("88:"))
			return "." + theName;
		else
			return super.ExtractFieldsGetFieldName(comp);
	}

	protected void ExtractFieldsSetField(Component comp, String foundData,
			Container theCont, int currentControlIndex, String fieldName) {
		if (comp instanceof Checkbox) {
			((Checkbox) comp).setState(true);

			String[] data = BASUTIL.Split(foundData, "/");

			// A "DA6D/" value with exactly two dates is rebuilt into seven slots. Slots 1-3 take
			// the first date and slots 4-6 the second, each as month, day and year. Slot 0 stays
			// null, which is fine because the loop below starts at 1.
			if (foundData.startsWith("DA6D/") && data.length == 3) {
				String date1 = data[1];
			    String date2 = data[2];

			   		data = new String[7];

				this.SplitDate(data, 1, date1);
			    this.SplitDate(data, 4, date2);
			    
			}

			if (data.length > 1) {
				int contIndex = currentControlIndex;

				// Slot 0 is the tag, so it is skipped. Each later part fills the next text
				// component in order.
				for (int i = 1; i < data.length; i++)
					contIndex = this.SetNextTextComponent(theCont, contIndex, data[i]);
			}
		} else
			super.ExtractFieldsSetField(comp, foundData, theCont,
					currentControlIndex, fieldName);
	}

	/*
	 * Split a YYYYMMDD date into month, day and year, starting at index i.
	 */
	private void SplitDate(String data[], int i, String strSplit) {
		
		// For example, "12345678" yields "56", "78", "1234". Shorter input writes three empty
		// strings, so the later date still lands in slots 4-6.
		if( strSplit.length() >= 8 )
		{
		    data[i++] = strSplit.substring(4,6);
		    data[i++] = strSplit.substring(6,8);
		    
		    data[i] = strSplit.substring(0,4);
		}
		else
		{
		    data[i++] = "";
		    data[i++] = "";
		
		    data[i] = "";
		}
	}

	/*
	 * Fill the various lists in the form.
	 */
	protected void FillLists() {
		if (SubDialog == 9) {
			LoadSex(Sex, false);
			LoadRace(Race, false);
			LoadSex(PPS, false);
			LoadRace(PPR, false);
			LoadChoiceControl("caution44.txt", Caution, false);
			LoadChoiceControl("hair5.txt", Hair, false);
			LoadChoiceControl("eyes6.txt", Eyes, false);
			LoadStates(State, false);
			LoadStates(VehState, false);
			LoadChoiceControl("mnu40.txt", MNU);
			LoadChoiceControl("entrytype14.txt", EntryType);
			LoadYN(Extradite);
			LoadChoiceControl("pickup22.txt", PickupRadius);
			LoadPlateTypes(PlateType);
			LoadChoiceControl("skin59.txt", SkinTone);
			LoadYN1(PPF);
			LoadVariableList(CourtORIList, CourtORI);
			LoadYN1(PPO);
			LoadYN1(ServiceStatus);
			LoadChoiceControl("vehcolor35.txt", Color);
			LoadChoiceControl("vehcolor35.txt", Color2);
			ETN.add("");
			ETN.add("H - Hispanic or Latino");
			ETN.add("N - Not Hispanic or Not Latino");
		} else if (SubDialog == 1) {
			LoadSex(Sex);
			LoadRace(Race, false);
			LoadSex(PPS);
			LoadRace(PPR, false);
			LoadChoiceControl("caution44.txt", Caution, false);
			LoadChoiceControl("hair5.txt", Hair, false);
			LoadChoiceControl("eyes6.txt", Eyes, false);
			LoadStates(State, false);
			LoadChoiceControl("mnu40.txt", MNU);
			LoadChoiceControl("entrytype14.txt", EntryType);
			// Here Extradite offers only blank or "YES", unlike SubDialog 9.
			Extradite.Add("");
			Extradite.Add("YES");
			LoadChoiceControl("pickup22.txt", PickupRadius);
			LoadPlateTypes(PlateType);
			LoadChoiceControl("skin59.txt", SkinTone);
			LoadYN1(PPF);
			LoadStates(VehState, false);
			LoadVariableList(CourtORIList, CourtORI);
			LoadYN1(PPO);
			LoadYN1(ServiceStatus);
			LoadChoiceControl("vehcolor35.txt", Color);
			LoadChoiceControl("vehcolor35.txt", Color2);
			ETN.add("");
			ETN.add("H - Hispanic or Latino");
			ETN.add("N - Not Hispanic or Not Latino");
		} else if (SubDialog == 10) {
			LoadSex(Sex, false);
			LoadRace(Race, false);
		} else if (SubDialog == 2 || SubDialog == 11)
		{
			LoadChoiceControl("vehcolor35.txt", Color);
			LoadChoiceControl("vehcolor35.txt", Color2);

			// Only SubDialog 2 loads the three MNU lists; SubDialog 11 shares just the colors and
			// plates.
			if (SubDialog == 2) {
				LoadChoiceControl("mnu40.txt", MNU);
				LoadChoiceControl("mnu40.txt", MNU2);
				LoadChoiceControl("mnu40.txt", MNU3);
			}

			for (int i = 0; i < 3; i++) {
				LoadPlateTypes(SPlateType[i]);
				LoadStates(SVehState[i], false);
			}
		}

		// This runs for every SubDialog value, including ones with no branch above.
		Ordered.Add("");
		Ordered.Add("AFTER - After a hearing");
		Ordered.Add("WITHOUT - Without a hearing");
	}
}
