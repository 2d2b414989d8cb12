/*
 * Drives a message-entry form with five variants chosen by SubDialog: two administrative messages,
 * AQ and AR messages, and an RFI request with two subject blocks. CreateControls makes the
 * controls and FillLists fills the choice lists and a prefilled HHMM time. AddControls then lays
 * out only the controls the current variant uses and registers each one under a tag, along with
 * the required-field list. GenerateString reads the same controls through those tags to build a
 * plain-text message, or replaces it with the XML document from BuildXMLQuery when the
 * TIPS_Enabled parameter is on. IsDlgValid swaps required lists depending on whether an area code
 * is given, and ValidateForm cleans the body and offers to replace ORI mnemonics.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.BASE64CONVERTER;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.CHOICE;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.CONVERT;
import com.garvilia.util.CtcRuntime;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.MCTRACE;
import com.garvilia.util.SCTEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.BFINFO;
import com.garvilia.util.swing.DLGBROWSEFILES;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;

public class LNADMMES extends COMLEIN
{
   /**
    * Key that LNformTitles uses to look up this form's menu name and titles.
    */
   private static final String CLASS = "LNADMMES";

   /**
    * Variant indices that select entries in SDHeader, StandardFields, REQUIRED, REQUIRED_ALT and
    * the titles array, so each of those arrays must keep this same order.
    */
   public static final int ADMIN_MESSAGE				= 0;
   public static final int ADMIN_MESS_OS				= 1;
   public static final int AQ_MESSAGE					= 2;
   public static final int AR_MESSAGE					= 3;
   public static final int RFI							= 4;

   /**
    * Header prefix written ahead of the sender ORI at the start of GenerateString, one entry per
    * variant.
    */
   private static final String[] SDHeader	= {"A ",
   											    "A ",
                                                "AQ ",
                                                "AR ",
                                                "A "};

   private static final int[]    StandardFields	= {15,
   												    15,
                                                    15,
                                                    15,
                                            		9};

   /**
    * Required-field specs per variant, as comma-terminated "tag:flag" entries whose tags match the
    * ones given to AddLeinControl and AppendControl; these are the specs in force while Area1 is
    * empty.
    */
   private static final String[] REQUIRED	= {"ORI:1,-56:1,55:1,-ORI:1,-TXT:1,-PURP:1,-AUTH:1,",	// Admin Message
                                               "ORI:1,-56:1,55:1,-ORI:1,-TXT:1,-PURP:1,-AUTH:1,MSG:1,FROM:1,TO:1,", // ADMIN_MESS_OS
                                               "ORI:1,-56:1,55:1,-ORI:1,-TXT:1,-PURP:1,-AUTH:1,MSG:1,FROM:1,TO:1,-ATN:1,52:1,",// AQ MSG
                                               "ORI:1,-56:1,55:1,-ORI:1,-TXT:1,-PURP:1,-AUTH:1,MSG:1,FROM:1,TO:1,-ATN:1,52:1,",// AR MSG
                                               "ORI:1,55:1,56:1,-56:1,-AGN:0,-OFR:0,"};// RFI
         

   /**
    * Specs used when Area1 holds a value, with "-ORI" replaced by "-A1" so an area code can stand
    * in for destination ORIs. The empty entries for AQ, AR and RFI mean IsDlgValid never switches
    * to this list for those variants.
    */
   private static final String[] REQUIRED_ALT	= {"ORI:1,-56:1,55:1,-A1:1,-TXT:1,-PURP:1,-AUTH:1,",	// Admin Message
                                                   "ORI:1,-56:1,55:1,-A1:1,-TXT:1,-PURP:1,-AUTH:1,MSG:1,FROM:1,TO:1,",	// ADMIN_MESS_OS
						                           "",  // AQ MSG
                                                   "",  // AR MSG
                                                   "",};// RFI


   protected MCTRACE MC;

private SCTEXTFIELD Address;
private SCTEXTFIELD Area1;
private SCTEXTFIELD Area2;
private SCTEXTFIELD Area3;
private SCTEXTFIELD Area4;
private SCTEXTFIELD Area5;
private SCTEXTFIELD Area6;
private SCTEXTFIELD ATN;
private SCTEXTFIELD City;
private SCTEXTFIELD ControlNumber;
private SCTEXTFIELD From;
private SCTEXTFIELD MessageNumber;
private SCTEXTFIELD OCA;
private SCTEXTFIELD PurposeTxt;
private SCTEXTFIELD Time;
private SCTEXTFIELD To;
private SCTEXTFIELD ComplaintNumber;
private SCTEXTFIELD EMail;
private SCTEXTFIELD FileClass;
private SCTEXTFIELD Fax;
private SCTEXTFIELD TelephoneNumber;
private SCTEXTFIELD REQ;
private SCTEXTFIELD AGEN;
private SCTEXTFIELD ImageFile;

/**
 * Set by the Browse button. It holds the accepted image, or null when nothing was chosen or the
 * file was over the size limit. BuildXMLQuery attaches an image only while this is non-null and
 * the ImageFile text is non-empty.
 */
private BFINFO ImageFileInfo;
/**
 * Read from the system parameters at the start of AddControls. It decides whether the image row
 * appears and whether GenerateString emits XML instead of plain text, and it must be set before
 * GenerateString unboxes it.
 */
private Boolean TIPS_Enabled;

/**
 * Per-subject RFI controls, each an array of five built in CreateControls; the RFI layout and
 * message use only indices 0 and 1.
 */
private SCTEXTFIELD[] MDateOfBirthmm;
private SCTEXTFIELD[] MDateOfBirthdd;
private SCTEXTFIELD[] MDateOfBirthccyy;
private SCTEXTFIELD[] MFirstName;
private SCTEXTFIELD[] MLastName;
private SCTEXTFIELD[] MMiddleName;
private SCTEXTFIELD[] MSuffix;
private SCTEXTFIELD[] MCity;
private SCTEXTFIELD[] MFBI;
private SCTEXTFIELD[] MPager;
private SCTEXTFIELD[] MRemarks;
private SCTEXTFIELD[] MSSN;
private SCTEXTFIELD[] MStreet;
private SCTEXTFIELD[] MTelephone;
private SCTEXTFIELD[] MOperatorsLicense;
private SCTEXTFIELD[] MSysIDNo;

private LNTEXTPOP DestinationORI;
private LNTEXTPOP OOSDestinationORI;
private LNTEXTPOP Zip;
private LNTEXTPOP[] MZip;

private TextArea MessageText;
private CHOICE Purpose;
private CHOICE RequestFor;
private LNCOMBO Code;
private LNCOMBO PriorityLevel;
private LNCOMBO State;
private LNCOMBO[] MDLState;
private LNCOMBO[] MState;

/**
 * Each picker is tied to the month, day and year fields of the same index.
 */
private JDatePickerImpl[] MDatePicker;

   private LNADMMES(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, int sbDlg, MCLANG mc)
   {
      super(config, leinwin, helper, title, sbDlg, mc);

      MC = mc;
      // Starts the dialog with no image file name shown.
      ImageFile.setText("");
   }

  protected void AddControls()
   {
      // Defaults to false when the parameter is absent, which hides the image row and keeps
      // plain-text output.
      TIPS_Enabled = Helper.GetSys().GetParameter("TIPS_Enabled", false);

      // Only set when form loads
      CurrentRequiredFields = REQUIRED[SubDialog];

      LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);

      CONTAINER Top = GetTop();
      Top.Format(16);

      CONTAINER LeftCol = Top.AddContainer();
      Top.Indent(10);

      StartColumn(LeftCol);

      if((SubDialog == ADMIN_MESSAGE) || (SubDialog == ADMIN_MESS_OS))
      {
      	// Only the out-of-state variant uses the second ORI pop-up, and GenerateString and
      	// BuildXMLQuery read the matching control on the same test.
      	if(SubDialog == ADMIN_MESS_OS)
           AddLeinControlLine(LeftCol,"Destination ORI(s):", "-ORI:2", OOSDestinationORI);
        else
      	   AddLeinControlLine(LeftCol,"Destination ORI(s):", "-ORI:2", DestinationORI);

      	AddLeinControl(LeftCol, "Area:", "-A1:", Area1);
       	AppendControl(LeftCol,"", "-A2:", Area2);
       	AppendControl(LeftCol,"", "-A3:", Area3);
       	AppendControl(LeftCol,"", "-A4:", Area4);
       	AppendControl(LeftCol,"", "-A5:", Area5);

      	// The sixth area field appears only in the ADMIN_MESSAGE layout, and GenerateString reads
      	// "-A6:" only for that variant.
      	if(SubDialog == ADMIN_MESSAGE)
      	 AppendControl(LeftCol,"", "-A6:", Area6);

       	/* Request for */
       	LeftCol.NextLine();
       	// Broadcast selection is offered only to the two admin variants; its first, empty entry
       	// means no broadcast.
       	AddLeinControlLine(LeftCol,"Request For:","-REQ:", RequestFor,"(Broadcast only)");
      }

      // 2 and 3 are AQ_MESSAGE and AR_MESSAGE; they share a layout that adds a code, an attention
      // line and a case number.
      if((SubDialog == 2) || (SubDialog == 3))
      {
         AddLeinControlLine(LeftCol, "Destination ORI(s):", "-ORI:", DestinationORI);
         AddLeinControlLine(LeftCol, "Code:", "52:", Code);
         AddLeinControlLine(LeftCol, "ATN:", "-ATN:", ATN);
         AddLeinControlLine(LeftCol, "Case Number:", "15:", OCA);
      }

      // Only ADMIN_MESS_OS gets the control number, which both output builders read under
      // "CONTROL:".
      if (SubDialog == 1)
         AddLeinControlLine(LeftCol, "Control Number:", "CONTROL:", ControlNumber);

      if(SubDialog == RFI) //The Layout for the RFI Message is entirely different and thus has a different code base.
      {
      	// Each subject panel is added to Top below the main column. Its tags end with the subject
      	// number, so subject 1 uses "-1:1" and "-7:1" and subject 2 uses "-1:2" and "-7:2",
      	// matching the tags GenerateString reads.
      	CONTAINER[] Person = new CONTAINER[2];
      	int i;

      	EndColumn(LeftCol);
      	StartColumn(LeftCol);

      	AddLabel(LeftCol, "NOTE: This form sends an administrative message to MIOC ORI: MI3300100");
      	LeftCol.NextLine();

      	AddLabel(LeftCol, "This is a manual lookup. Response time may vary depending on availability.");
      	LeftCol.NextLine();

      	EndColumn(LeftCol);
      	StartColumn(LeftCol);

      	AddLeinControl(LeftCol,"Officer Requesting:","-OFR:0",REQ);
      	AppendControl(LeftCol,"Agency:","-AGN:0",AGEN);
      	LeftCol.NextLine();

      	AddLeinControl(LeftCol,"File Class:","-36:0",FileClass);
      	AppendControl(LeftCol,"Complaint Number:","-15:0",ComplaintNumber);
      	LeftCol.NextLine();

      	AddLeinControl(LeftCol,"Address:","-8:0",Address);
      	AppendControl(LeftCol,"City:","-9:0",City);
      	AppendControl(LeftCol,"State:","-10:0",State);
      	AppendControl(LeftCol,"Zip Code:","-48:0",Zip);
      	LeftCol.NextLine();

      	AddLeinControl(LeftCol,"Contact Telephone:","-84:0",TelephoneNumber);
      	AppendControl(LeftCol,"Fax Number:","-83:0",Fax);
      	AppendControl(LeftCol,"E-Mail Address:","-19:0",EMail);
      	LeftCol.NextLine();

      	AddLeinControlLine(LeftCol,"Priority Level:","-20:0",PriorityLevel);

      	for(i=0;i<2;i++)
      	{
      		Top.NextLine();
      		Person[i] = Top.AddContainer();
      		Top.NextLine();

      		EndColumn(LeftCol);
      		StartColumn(Person[i]);

      		AddLabel(Person[i], "_______________Subject "+Integer.toString(i+1)+" ________________________________________________________");
      		Person[i].NextLine();

      		EndColumn(Person[i]);
      		StartColumn(Person[i]);

      		AddLeinName(Person[i], null, "-1:"+Integer.toString(i+1), MLastName[i], MFirstName[i], MMiddleName[i], MSuffix[i]);
      		// The date of birth is split into month, day and four-digit year fields, with the
      		// picker of the same index writing into them.
      		AddDate(Person[i],"DOB:", "-7:"+Integer.toString(i+1), MDateOfBirthmm[i], "(mm)", "-7d:"+Integer.toString(i+1), MDateOfBirthdd[i], "(dd)", "-7c:"+Integer.toString(i+1), MDateOfBirthccyy[i], "(ccyy)",MDatePicker[i]);

      		AddLeinControl(Person[i],"Social Sec #:","-12:"+Integer.toString(i+1),MSSN[i]);
      		AppendControl(Person[i],"Telephone#:","-84:"+Integer.toString(i+1),MTelephone[i]);
      		AppendControl(Person[i],"Pager:","-92:"+Integer.toString(i+1),MPager[i]);

      		Person[i].NextLine();

      		AddLeinControl(Person[i],"Street Address:","-8:"+Integer.toString(i+1),MStreet[i]);
      		AppendControl(Person[i],"City:","-9:"+Integer.toString(i+1),MCity[i]);
      		AppendControl(Person[i],"State:","-10:"+Integer.toString(i+1),MState[i]);
      		AppendControl(Person[i],"Zip Code:","-48:"+Integer.toString(i+1),MZip[i]);
      		Person[i].NextLine();


      		AddLeinControl(Person[i],"DL State:","-10:d"+Integer.toString(i+1),MDLState[i]);
      		AppendControl(Person[i],"Drivers License #:","-11:"+Integer.toString(i+1),MOperatorsLicense[i]);
      		AppendControl(Person[i],"State ID #:","-50:"+Integer.toString(i+1),MSysIDNo[i]);
      		AppendControl(Person[i],"FBI #:","-39:"+Integer.toString(i+1),MFBI[i]);
      		Person[i].NextLine();

      		EndColumn(Person[i]);
      		StartColumn(Person[i]);

      		AddLabel(Person[i], "Please provide a brief summary of the incident and any specific information needed:");
      		Person[i].NextLine();

      		EndColumn(Person[i]);
      		StartColumn(Person[i]);

      		AddLeinControlLine(Person[i], "", "-41:"+Integer.toString(i+1), MRemarks[i]);
      		Person[i].NextLine();
      	}
      }
      else
      {
	      // Every variant other than RFI shares the message number, from, to, purpose, text and
	      // time rows.
	      AddLeinControlLine(LeftCol,"Message Number:","MSG:", MessageNumber);
	      AddLeinControlLine(LeftCol,"From:","FROM:", From);
	      AddLeinControlLine(LeftCol,"To:","TO:", To);
	      AddLeinControlLine(LeftCol,"Purpose:","-PURP:", Purpose);

	      AddLeinControlLine(LeftCol,"Message Text:","-TXT:", MessageText);

          AddLeinControlLine(LeftCol, "Time:", "TIME:", Time);
      }

      //Add Image
      if((TIPS_Enabled.booleanValue()) && ((SubDialog == 0) || (SubDialog == 1)))
      {
		  // Add image file //
		  AddLeinControl(LeftCol, "Image File:", "-ImageFile:", ImageFile);
		  LeftCol.Format(16384);
		  // The button exists only when TIPS is enabled for the two admin variants, so in every
		  // other case ImageFileInfo stays null and no image is sent.
		  Button browseBtn = LeftCol.AddButton("Browse");
		  browseBtn.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {

		      String[] extensions = {"jpg", "jpeg"};
		      // Lets the user choose one jpg or jpeg file, starting from the current directory.
		      ImageFileInfo = DLGBROWSEFILES.Browse(
		    		  GetFrame(), ".", extensions, "Images", 1, MC, false);

		      if (ImageFileInfo != null)
		      {
		    	  // A threshold of 0, the default when the parameter is missing, turns the size
		    	  // check off. Example: with a threshold of 500000, a 750000-byte file raises the
		    	  // alert and the choice is dropped.
		    	  long threshold = CtcRuntime.getRuntime().getSysAccess().GetParameter("PROTECSFileSizeMaxBytes", 0);
		    	  MC.Info("Selected={}, full path={}, size={}, max={}.", new Object[] {ImageFileInfo.FileName, ImageFileInfo.FullPath, new Long(ImageFileInfo.FileSize), new Long(threshold)});
		    	  if ( (threshold > 0) && (ImageFileInfo.FileSize > threshold) )
		    	  {
		    		  NumberFormat formatter = NumberFormat.getInstance();
		    		  ((MCLANG)MC).Alert("File size (" + formatter.format(ImageFileInfo.FileSize) + ") exceeds maximum size of " + formatter.format(threshold) + " bytes." + '\n' + "Please choose a smaller file.");
		    		  // Clearing the selection sends control into the null branch below, which
		    		  // blanks the name field, so a rejected file and a cancelled browse end in
		    		  // the same state.
		    		  ImageFileInfo = null;
		    	  }
		    	  else
		    	  {
		    		  MC.Info("Accepted file based on size.");
		    		  ImageFile.setText(ImageFileInfo.FileName);
		    	  }
		      }
		      if (ImageFileInfo == null)
		      {
		    	  MC.Info("Browse cancelled or rejected.");
		    	  ImageFile.setText("");
		      }
		    }
		  });
		  LeftCol.NextLine();
		  SetColor(browseBtn, ButtonFGColor, ButtonBGColor);
      }
      EndColumn(LeftCol);

      // Installs the primary required list when the form loads; IsDlgValid may swap it later.
      SetRequiredFields(REQUIRED[SubDialog]);
   }
  /**
   * Builds the XML request that replaces the plain message when TIPS is enabled. It is a
   * CJISMessage envelope with a header of sender, destinations and control number, a TRN section
   * holding the text and an optional base64 image, and the operator's user ID. Every element is
   * followed by a carriage return.
   */
  private String BuildXMLQuery()
  {
  	String msgKey = "AM";

  	StringBuilder msg = new StringBuilder();
  	msg.append("<CJISMessage>" + '\r');
  	msg.append("<ID/>"+ '\r');

      //SystemMsg.<ApplicationID>MBST</ApplicationID>
  	String ApplicationID = "MBST";
  	msg.append("<ApplicationID>" + ApplicationID + "</ApplicationID>" + '\r');

      //SystemMsg.<Created>
  	Calendar cal = Calendar.getInstance();
  	// Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f" with up to nine fraction digits and
  	// trailing zeros dropped. The dot becomes a colon and the result is cut to 22 characters, so
  	// at most two fraction digits remain; a fraction of .5 gives 21 characters and is left uncut.
  	Timestamp ts = new Timestamp(cal.getTimeInMillis());
  	String temptime = ts.toString();
  	temptime = temptime.replace('.', ':');

  	if (temptime.length() > 22){
		temptime = temptime.substring(0,22);
	}

      msg.append("<Created>" + temptime + "</Created>" + '\r');

      //SystemMsg.<ResponseFormat>TEXT</ResponseFormat>
      msg.append("<ResponseFormat>TEXT</ResponseFormat>" + '\r');

      msg.append("<OFML>" + '\r');

      	msg.append("<HDR>" + '\r');

  		//SystemMsg.<MKE>AM</MKE>
  		msg.append("<MKE>" + msgKey + "</MKE>" + '\r');
  		//SystemMsg.<ORI>
  		msg.append("<ORI>" + GetValReq("ORI:", "", Ori, "") + "</ORI>" + '\r');

  		//SystemMsg.<DST>
  		String destORI = "";
  		// Only ADMIN_MESS_OS reads OOSDestinationORI; every other subdialog reads DestinationORI.
  		if(SubDialog != ADMIN_MESS_OS)
  			destORI = GetVal("-ORI:", "", DestinationORI, "");
  		else
  			destORI = GetVal("-ORI:", "", OOSDestinationORI, "");
  		// Commas and spaces both separate ORIs. Example: "MI1, MI2" becomes "MI1  MI2" and splits
  		// into "MI1", "", "MI2"; the empty token is skipped, giving two DST elements.
  		if (!destORI.isEmpty())
  		{
  			destORI = destORI.replace(',', ' ');
  			String[] destORIs = destORI.split(" ");
  			for(int i=0; i<destORIs.length; i++)
  			{
  				if (!destORIs[i].trim().isEmpty())
  				{
  					msg.append("<DST>" + destORIs[i] + "</DST>" + '\r');
  				}
  			}
  		}
  		// Each filled area code becomes a further DST element after the ORIs.
  		if (!Area1.IsEmpty())
  			msg.append("<DST>" + GetVal("-A1:", "", Area1, "") + "</DST>" + '\r');

  		if (!Area2.IsEmpty())
  			msg.append("<DST>" + GetVal("-A2:", "", Area2, "") + "</DST>" + '\r');
  		if (!Area3.IsEmpty())
  			msg.append("<DST>" + GetVal("-A3:", "", Area3, "") + "</DST>" + '\r');
  		if (!Area4.IsEmpty())
  			msg.append("<DST>" + GetVal("-A4:", "", Area4, "") + "</DST>" + '\r');
  		if (!Area5.IsEmpty())
  			msg.append("<DST>" + GetVal("-A5:", "", Area5, "") + "</DST>" + '\r');
  		if (!Area6.IsEmpty())
  			msg.append("<DST>" + GetVal("-A6:", "", Area6, "") + "</DST>" + '\r');

  		//SystemMsg.<CTL>
  		if (!ControlNumber.getText().isEmpty())
  			msg.append("<CTL>" + GetVal("CONTROL:", "", ControlNumber, "") + "</CTL>" + '\r');

  		msg.append("</HDR>" + '\r');

  		msg.append("<TRN>" + '\r');
  		
  		//SystemMsg.<TXT>
  		String messageTextPrefix = "TXT:<![CDATA[\r]]><![CDATA[\r]]>";
  		String tempMessage = GetVal("-TXT:", "", MessageText, "");

  		// Angle brackets are escaped before line breaks are turned into CDATA sections, so the
  		// CDATA markers inserted below are not themselves escaped.
  		tempMessage = BASUTIL.ReplaceAll(tempMessage, "<", "&lt;");
  		tempMessage = BASUTIL.ReplaceAll(tempMessage, ">", "&gt;");

  		String getMessageText = messageTextPrefix+tempMessage;

  		// CRLF pairs are replaced first so each pair yields one marker; replacing LF first would
  		// leave the CR behind.
  		String tempMessageText = BASUTIL.ReplaceAll(getMessageText, "\r\n", "<![CDATA[\r]]>");
  		tempMessageText = BASUTIL.ReplaceAll(tempMessageText, "\n", "<![CDATA[\r]]>");

  		// Each labelled line below is prepended, so the last one added ends up first. The final
  		// order is FROM, TO, MESSAGE NUMBER, REQUEST FOR, then the TXT prefix and body, with each
  		// line joined by "\r<BR/>".
  		String tempRequestFor = "";
  		tempRequestFor = GetVal("-REQ:", "REQUEST FOR: ", RequestFor,"");
  		// The labelled line is inserted only when a request-for value is selected.
  		if (!GetVal("-REQ:", "", RequestFor,"").isEmpty())
  			tempMessageText = tempRequestFor+"\r"+"<BR/>"+tempMessageText;

  		String tempMessageNumb = "";
  		tempMessageNumb = GetVal("MSG:", "MESSAGE NUMBER: ", MessageNumber," ");
  		if (!MessageNumber.IsEmpty())
  			tempMessageText = tempMessageNumb+"\r"+"<BR/>"+tempMessageText;

  		String tempTo = GetVal("TO:", "TO: ", To," ");
  		if (!To.IsEmpty())
  			tempMessageText = tempTo+"\r"+"<BR/>"+tempMessageText;

  		String tempFrom = GetVal("FROM:", "FROM: ", From," ");
  		if (!From.IsEmpty())
  			tempMessageText = tempFrom+"\r"+"<BR/>"+tempMessageText;

  		// The authorizer and agency are appended after the body on a line opened by <BR/> when
  		// either one is filled.
  		String tempRequester = GetVal("AUTH:", "AUTH: ", Requester," ");
  		String tempAgency = GetVal(".AGENCY:", ".AGENCY: ", Agency," ");
  		if (!Requester.IsEmpty() || !Agency.IsEmpty())
  			tempMessageText = tempMessageText+"<BR/>"+tempRequester+tempAgency+'\r';

  		// Starts the TXT element with a carriage return and a break, ahead of the first labelled
  		// line.
  		tempMessageText = '\r'+"<BR/>"+tempMessageText;

  		msg.append("<TXT>"+tempMessageText+"</TXT>" + '\r');

  		// Needs both a shown file name and a stored selection; Browse keeps the two in step.
  		if (!(ImageFile.IsEmpty()) && (ImageFileInfo != null))
  		{
  			String b64 = "";

  			// Only an extension equal to "jpg", compared case-sensitively, goes through
  			// ConvertImage for scaling and re-encoding; "jpeg" and any other extension are
  			// base64-encoded unchanged.
  			if ("jpg".equals(ImageFileInfo.Extension))
  			{
  				String imageString = ImageFileInfo.ReadFile();
  				String resized = ConvertImage(imageString);
  				b64 = BASE64CONVERTER.encodeString(resized);
  			}
  			else
  			{
  				b64 = BASE64CONVERTER.encodeString(ImageFileInfo.ReadFile());
  			}

  			msg.append("      <IMG>"+b64+"</IMG>" + '\r');
  		}

  		msg.append("</TRN>" + '\r');

      msg.append("</OFML>" + '\r');

      // The user ID comes from the Operator control.
      msg.append("<UserID>" + GetVal("55:1", "", Operator, "") + "</UserID>" + '\r')   ;

      msg.append("</CJISMessage>" + '\r');
      return msg.toString();
  }

  /**
   * Decodes image bytes held in a String and scales the image to fit a box read from the
   * parameters (400x300 by default). It then re-encodes it as JPEG at the configured quality and
   * returns the bytes in the same String form. On any exception the input string is returned
   * unchanged.
   */
  private String ConvertImage(String str)
  {
  	int thumbWidth = CtcRuntime.getRuntime().getSysAccess().GetParameter("PROTECSImageMaxWidth", 400);
  	int thumbHeight = CtcRuntime.getRuntime().getSysAccess().GetParameter("PROTECSImageMaxHeight", 300);;
  	int quality = CtcRuntime.getRuntime().getSysAccess().GetParameter("PROTECSImageQualityPercent", 80);;

  	String imageStr = str;
  	byte[] imageBytes = CONVERT.StrToBytes(str);
  	// load image from bytes //
  	Image image = Toolkit.getDefaultToolkit().createImage(imageBytes);
  	// Toolkit images load asynchronously, and getWidth and getHeight return -1 until loading
  	// finishes, so the tracker blocks here first. An interrupt is ignored and processing goes on.
  	MediaTracker mediaTracker = new MediaTracker(new Canvas());
  	mediaTracker.addImage(image, 0);
  	try {
  		mediaTracker.waitForAll();
  	} catch (InterruptedException e) {};

  	try {
  		// determine thumbnail size from WIDTH and HEIGHT //
  		double thumbRatio = (double)thumbWidth / (double)thumbHeight;
  		int imageWidth    = image.getWidth(null);
  		int imageHeight   = image.getHeight(null);
  		double imageRatio = (double)imageWidth / (double)imageHeight;
  		MC.Trace("imageWidth:" + imageWidth + " imageHeight:"+ imageHeight + " imageRatio:" + imageRatio);
  		// The side that overflows the box is pinned and the other is scaled by the image ratio.
  		// Example with 400x300 (ratio 1.33): 1000x500 (ratio 2.0) gives 400x200, and 600x900
  		// (ratio 0.67) gives 200x300. Smaller images are scaled up the same way.
  		if (thumbRatio < imageRatio) {
  			thumbHeight = (int)(thumbWidth / imageRatio);
  		} else {
  			thumbWidth = (int)(thumbHeight * imageRatio);
  		}
  		MC.Trace("thumbWidth:" + thumbWidth + " thumbHeight:"+ thumbHeight);

  		// draw original image to thumbnail image object and
  		// scale it to the new size on-the-fly //
  		BufferedImage thumbImage = new BufferedImage(thumbWidth, thumbHeight, BufferedImage.TYPE_INT_RGB);
  		Graphics2D graphics2D = thumbImage.createGraphics();
  		graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
  		graphics2D.drawImage(image, 0, 0, thumbWidth, thumbHeight, null);

  		// Encode the thumbnail as JPEG.
  		ByteArrayOutputStream resultBA = new ByteArrayOutputStream();
  		BufferedOutputStream out = new BufferedOutputStream(resultBA);
  		ImageWriter encoder = ImageIO.getImageWritersByFormatName("jpeg").next();
  		ImageWriteParam param = encoder.getDefaultWriteParam();

  		// Quality is clamped to 0..100 and mapped to 0.0..1.0, so 80 gives 0.8 and 150 gives 1.0.
  		quality = Math.max(0, Math.min(quality, 100));
  		param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
  		param.setCompressionQuality((float)quality / 100.0f);
  		encoder.setOutput(ImageIO.createImageOutputStream(out));
  		encoder.write(null, new IIOImage(thumbImage, null, null), param);
  		((ImageOutputStream) encoder.getOutput()).close();
  		// The image stream was closed just before this, which flushes the encoded bytes into out;
  		// out is then closed so the byte array read next holds the whole JPEG.
  		out.close();
  		imageBytes = resultBA.toByteArray();
  		imageStr = CONVERT.BytesToStr(imageBytes);
  	} catch (Exception e) {
  		MC.Trace("SendImage error:" + e);
  	}

  	return imageStr;
  }

  /**
   * Creates the controls for all variants even though AddControls lays out only those the current
   * variant needs. The RFI arrays hold five entries each.
   */
  protected void CreateControls()
  {
  	ImageFile = CreateLeinText(10,20);  // width used, width supported
  	// The image name is read-only and changes only through the Browse button.
  	ImageFile.setEnabled(false);
  	Address = CreateLeinText(24,24);
  	Area1 = CreateLeinText(4,4);
  	Area2 = CreateLeinText(4,4);
  	Area3 = CreateLeinText(4,4);
  	Area4 = CreateLeinText(4,4);
  	Area5 = CreateLeinText(4,4);
  	Area6 = CreateLeinText(4,4);
  	ATN = CreateLeinText(26,26);
  	City = CreateLeinText(9);
  	ControlNumber = CreateLeinText(10,10);
  	From = CreateLeinText(26,63);
  	MessageNumber=CreateLeinText(17,63);
  	OCA = CreateLeinText(20,20);
  	PurposeTxt = CreateLeinText(17,17);
  	To = CreateLeinText(60,200);
  	Time = CreateLeinText(4,4);
  	ComplaintNumber = CreateLeinText(15);
  	EMail = CreateLeinText(20,30);
  	FileClass = CreateLeinText(10,20);
  	Fax = CreateLeinText(15,15);
  	TelephoneNumber = CreateLeinText(15,15);
  	AGEN = CreateLeinText(10,20);
  	REQ = CreateLeinText(10,20);

  	MessageText = CreateTextArea("",15,40);
  	// The two destination pop-ups are backed by different list files; which one is shown and read
  	// depends on the variant.
  	DestinationORI = CreateLeinTextPop(40, 100, "oris.txt");
  	OOSDestinationORI = CreateLeinTextPop(40, 100, "oosoris.txt");
  	Zip = CreateLeinTextPop(48, "zip48.txt");
  	Purpose = new CHOICE();
  	RequestFor = new CHOICE();
  	// Array of five zip pop-ups, filled in the loop below.
  	MZip = new LNTEXTPOP[5];

  	Code = CreateLeinCombo(52);
  	PriorityLevel = CreateLeinCombo(48);
  	State = CreateLeinCombo(10);

  	MDLState = new LNCOMBO[5];
  	MOperatorsLicense = new SCTEXTFIELD[5];
  	MDateOfBirthmm = new SCTEXTFIELD[5];
  	MDateOfBirthdd = new SCTEXTFIELD[5];
  	MDateOfBirthccyy = new SCTEXTFIELD[5];
  	MDatePicker = new JDatePickerImpl[5];
  	MFirstName = new SCTEXTFIELD[5];
  	MLastName = new SCTEXTFIELD[5];
  	MMiddleName = new SCTEXTFIELD[5];
  	MSuffix = new SCTEXTFIELD[5];
  	MSysIDNo = new SCTEXTFIELD[5];
  	MState = new LNCOMBO[5];
  	MCity = new SCTEXTFIELD[5];
  	MFBI = new SCTEXTFIELD[5];
  	MPager = new SCTEXTFIELD[5];
  	MRemarks = new SCTEXTFIELD[5];
  	MSSN = new SCTEXTFIELD[5];
  	MStreet = new SCTEXTFIELD[5];
  	MTelephone = new SCTEXTFIELD[5];

  	for(int i=0;i<5;i++)
  	{
  		MOperatorsLicense[i] = CreateLeinText(20,27);
  		MState[i] = CreateLeinCombo(10);
  		MDateOfBirthmm[i] = CreateLeinText(2, 2);
  		MDateOfBirthdd[i] = CreateLeinText(2, 2);
  		MDateOfBirthccyy[i] = CreateLeinText(4, 4);
        MDatePicker[i] = new JDatePickerImpl(
				new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), false,
				MDateOfBirthmm[i],  MDateOfBirthmm[i], MDateOfBirthdd[i], MDateOfBirthccyy[i],
				ShowDatePicker, MC);
  		MFirstName[i] = CreateLeinText(10,20);
  		MLastName[i] = CreateLeinText(10,20);
  		MMiddleName[i] = CreateLeinText(10,20);
  		MSuffix[i] = CreateLeinText(3,3);
  		MSysIDNo[i] = CreateLeinText(50);
  		MDLState[i] = CreateLeinCombo(10);
  		MZip[i] = CreateLeinTextPop(48, "zip48.txt");
  		MCity[i] = CreateLeinText(9);
  		MFBI[i] = CreateLeinText(39);
  		MPager[i] = CreateLeinText(10,20);
  		MRemarks[i] = CreateLeinText(100,200);
  		MSSN[i] = CreateLeinText(12);
  		MStreet[i] = CreateLeinText(8);
  		MTelephone[i] = CreateLeinText(15,15);
  	}
  }

  /**
   * Fills Purpose and RequestFor for every variant, the code list for AQ and AR, and the state and
   * priority lists for RFI. It then prefills Time with the current HHMM.
   */
  protected void FillLists()
  {
  	//*** Fill List of Purposes
  	Purpose.add("TXT");
  	Purpose.add("REF");
  	Purpose.select(0);

  	// RequestFor Codes need to match RequestFor Control Values
  	RequestFor.add("");
  	RequestFor.add("GBDC BROADCAST");
  	RequestFor.add("ALTR BROADCAST");
  	RequestFor.add("STATEWIDE BROADCAST");
  	RequestFor.add("REGIONAL BROADCAST");
  	RequestFor.add("NATIONAL BROADCAST");
  	RequestFor.select(0);

  	if((SubDialog == 2)|| SubDialog == 3)
      	LoadChoiceControl("code52.txt", Code);
      else if(SubDialog == 4)
      {
      	LoadStates(State);

      	for(int i=0;i<5;i++)
      	{
      		LoadStates(MState[i], false);
      		LoadStates(MDLState[i], false);
      	}

      	PriorityLevel.Add("");
      	PriorityLevel.Add("Routine");
      	PriorityLevel.Add("Urgent");
      }

      //*** Get Current Time, pad with zeros in hours & minutes and place in Time //
      Date currentTime = new Date();
      // Pads hour and minute to two digits each. Example: 9:05 gives "9" then "09" and "5" then
      // "05", so Time holds "0905", fitting its four-character field.
      String theHour = currentTime.getHours() + "";   	//converts to string

      if (theHour.length() == 1)
      theHour = "0" + theHour;
      String theMinute = currentTime.getMinutes() + "";
      if (theMinute.length() == 1)
      theMinute = "0" + theMinute;
      Time.setText(theHour+theMinute);
  }

  /**
   * Builds the plain-text message from the variant header, the variant's own header fields and the
   * body, ending with "END MSG". When TIPS is on the buffer is emptied and the XML from
   * BuildXMLQuery is returned instead. MsgDescription[0] is set in both cases.
   */
  protected String GenerateString()
  {
    String temp="";
      StringBuffer msg=new StringBuffer();

      //Send message header
      msg.append(GetValReq("ORI:", SDHeader[SubDialog], Ori, ""));
      if((SubDialog == 0) || (SubDialog == 1))
      {
      	if(SubDialog == 0)
        	msg.append(GetVal("-ORI:", " ", DestinationORI, ""));
        else
        	msg.append(GetVal("-ORI:", " ", OOSDestinationORI, ""));

      	msg.append(GetVal("-A1:", " ", Area1, ""));
      	msg.append(GetVal("-A2:", " ", Area2, ""));
      	msg.append(GetVal("-A3:", " ", Area3, ""));
      	msg.append(GetVal("-A4:", " ", Area4, ""));
      	msg.append(GetVal("-A5:", " ", Area5, ""));

      	if(SubDialog == 0)
      		msg.append(GetVal("-A6:", " ", Area6, ""));

      	// The period closes the address line of ORIs and area codes.
      	msg.append(".");

      }
      if((SubDialog == 2) || (SubDialog == 3))
      {
      	msg.append(GetValReq("-ORI:"," ", DestinationORI));
       	msg.append(GetValReq("52:", Code));
       	// If the second-to-last character is '/', the last two characters are dropped and a period
       	// is appended. Example: "...ABC/." has '/' at length-2, is cut to "...ABC" and becomes
       	// "...ABC.".
       	int msgLen = msg.length() - 2;
       	if (msg.charAt(msgLen) == '/')
       	{
       		msg.setLength(msgLen);
       		msg.append(".");
       	}
       	msg.append(GetValReq("-ATN:","ATN:",ATN));
       	msg.append(GetValReq("15:", OCA));
      }

      if (SubDialog == 4)
      {
      	// RFI is always addressed to the fixed ORI named in the note label shown on the form.
      	msg.append(" MI3300100.\r");
      	msg.append("TXT:\r");

      	msg.append(GetValReq("-OFR:0", "Requestor:", REQ));
      	msg.append(GetValReq("-AGN:0", "  Agency:", AGEN, "\r"));

      	msg.append(GetValReq("-36:0", "File Class:", FileClass));
      	msg.append(GetValReq("-15:0", "  Complaint Number:", ComplaintNumber) + "\r");

      	msg.append(GetValReq("-8:0", "Street Address:", Address));
      	msg.append(GetValReq("-9:0", "  City:", City));
      	msg.append(GetValReq("-10:0", "  State:", State));
      	msg.append(GetValReq("-48:0", "  Zip Code:", Zip) + "\r");

      	msg.append(GetValReq("-84:0", "Contact Telephone Number:", TelephoneNumber));
      	msg.append(GetValReq("-83:0", "  FAX Number:", Fax) + "\r");
      	msg.append(GetValReq("-19:0", "E-Mail Address:", EMail) + "\r");

      	msg.append(GetValReq("-20:0","Priority Level:",PriorityLevel) + "\r");

      	int i = 0;
      	// Writes two subject blocks, matching the two panels built in AddControls.
      	for(i=0;i<2;i++)
      	{
      		msg.append("\r_______________Subject " + (i+1)+ " ______________________________________________________\r");
      		msg.append(GetVal4("-1:"+Integer.toString(i+1),"Name:", MLastName[i], "/",MFirstName[i],MMiddleName[i],MSuffix[i], ".") + "\r");
      		msg.append(GetDATEReq("-7:"+Integer.toString(i+1),"Date of Birth:",MDateOfBirthccyy[i], "", MDateOfBirthmm[i], MDateOfBirthdd[i]) + "\r");

      		msg.append(GetValReq("-12:"+Integer.toString(i+1),"Social Sec #:",MSSN[i]));
      		msg.append(GetValReq("-84:"+Integer.toString(i+1),"  Telephone#:",MTelephone[i]));
      		msg.append(GetValReq("-92:"+Integer.toString(i+1),"  Pager:",MPager[i]) + "\r");

      		msg.append(GetValReq("-8:"+Integer.toString(i+1),"Street Address:",MStreet[i]));
      		msg.append(GetValReq("-9:"+Integer.toString(i+1),"  City:",MCity[i]));
      		msg.append(GetValReq("-10:"+Integer.toString(i+1),"  State:",MState[i]));
      		msg.append(GetValReq("-48:"+Integer.toString(i+1),"  Zip Code:",MZip[i])+ "\r");

      		msg.append(GetValReq("-10:d"+Integer.toString(i+1),"DL State:",MDLState[i]));
      		msg.append(GetValReq("-11:"+Integer.toString(i+1),"  Drivers License #:",MOperatorsLicense[i]) + "\r");
      		msg.append(GetValReq("-50:"+Integer.toString(i+1),"State ID #:",MSysIDNo[i]));
      		msg.append(GetValReq("-39:"+Integer.toString(i+1),"  FBI #:",MFBI[i]) + "\r");

      		msg.append("\rBrief summary of the incident and any specific information needed:\r");
      		msg.append(GetValReq("-41:"+Integer.toString(i+1),"",MRemarks[i]) + "\r");
      	}

      	// The AUTH and AGENCY line for RFI is keyed by the "-OFR:0" tag.
      	msg.append(GetVal2("-OFR:0", "AUTH:", Requester, ".AGENCY:", Agency, ".\r"));
          msg.append(GetValReq("55:", "OPR:", Operator));
          msg.append("END MSG");
      }
      else
      {
          // Every variant other than RFI writes optional labelled lines, each ended by ".\r".
          msg.append("\r");
          msg.append(GetVal("-REQ:", "REQUEST FOR ", RequestFor, ".\r"));
          msg.append(GetVal("CONTROL:", ControlNumber, ".\r"));
          msg.append(GetVal("MSG:", MessageNumber, ".\r"));
          msg.append(GetVal("FROM:", From, ".\r"));
          msg.append(GetVal("TO:", To, ".\r"));
          msg.append(GetVal("-PURP:", "", Purpose, ":"));

          String tempReplace = GetVal("-TXT:", "", MessageText, "");
          // Carriage returns become line feeds, so a CRLF pair becomes two line feeds.
          tempReplace = BASUTIL.ReplaceAll(tempReplace, "\r", "\n");

          // A non-empty body is closed by a period and three carriage returns.
          if (tempReplace.length() > 0)
               msg.append("\r\r" + tempReplace +  "." + '\r' + '\r' + '\r') ;

          msg.append(GetVal2("56:", "AUTH:", Requester, ".AGENCY:", Agency, ".\r")) ;
          msg.append(GetVal("55:", "OPR:", Operator)) ;
          msg.append(GetVal("TIME:", Time));
          msg.append("END MSG");
      }


      if (TIPS_Enabled.booleanValue())
      {
    	  // Discards everything built above and sends the XML form instead.
    	  msg.setLength(0);
    	  msg.append(BuildXMLQuery());
      }

      // The description names the first non-empty destination control, checking the primary one
      // before the out-of-state one, and falls back to the title alone. GetTitles must have an
      // entry for each variant index.
      if(!DestinationORI.IsEmpty())
    	  MsgDescription[0] = GetTitles()[SubDialog] + " to:" + DestinationORI.getText();
      else if(!OOSDestinationORI.IsEmpty())
    	  MsgDescription[0] = GetTitles()[SubDialog] + " to:" + OOSDestinationORI.getText();
      else
    	  MsgDescription[0] = GetTitles()[SubDialog];



      return msg.toString();
  }

  /**
   * The menu name and titles come from LNformTitles, keyed by CLASS.
   */
  public static String GetMenuName()
  {
    return LNformTitles.GetMenuName(CLASS);
  }

  public static String[] GetTitles()
  {
    return LNformTitles.GetTitles(CLASS);
  }

  /**
   * With no area code, REQUIRED is enforced and Area1 is optional. With an area code, REQUIRED_ALT
   * is enforced and both destination controls become optional. Variants whose alternate entry is
   * empty keep the list already installed, and the base check runs last.
   */
  protected boolean IsDlgValid()
  {
    if(Area1 != null)
    {
    	if(Area1.IsEmpty())
    	{
    		// Every REQUIRED entry is non-empty, so this branch always reinstalls the primary list
    		// when Area1 is empty.
    		if(REQUIRED[SubDialog].length() > 0)
    		{
    			SetRequiredFields(REQUIRED[SubDialog]);
    			SetRequiredFieldsOptions(REQUIRED_ALT[SubDialog]);
    			Area1.SetRequired(false);
    			CurrentRequiredFields = REQUIRED[SubDialog];
    		}
    	}
    	else
    	{
    		if(REQUIRED_ALT[SubDialog].length() > 0)
    		{
    			SetRequiredFields(REQUIRED_ALT[SubDialog]);
    			SetRequiredFieldsOptions(REQUIRED[SubDialog]);
    			DestinationORI.SetRequired(false);
    			OOSDestinationORI.SetRequired(false);
    			CurrentRequiredFields = REQUIRED_ALT[SubDialog];
    		}
    	}
    }

    return super.IsDlgValid();
  }

  /**
   * No fields are preloaded for this form.
   */
  protected void PreloadFields()
  {
  }
  
  /**
   * Keeps only printable ASCII (32 to 126), plus CR and LF when keepCRLF is true; tabs and
   * non-ASCII characters are dropped and null is returned as null. Example with keepCRLF:
   * "A\tB\r\n" gives "AB\r\n".
   */
  private String RemoveNonPrintableCharacters(String s, boolean keepCRLF)
  {
	if(s == null) return s;
 
	int size = s.length();
	StringBuffer buf = new StringBuffer(size);
 
	for(int i = 0; i < size; i++)
    {
		char c = s.charAt(i);
		if ( ( (c >= (char) 32) || (keepCRLF && ( (c == (char) 13) || (c == (char)10) ) ) )
			  && c <= (char)126)
		{
			buf.append(c);
		}
    }
	return buf.toString();
  }

  /**
   * Replaces the message body text.
   */
  public void SetText(String text)
  {
    MessageText.setText(text);
  }

  /**
   * Unboxes the variant index, builds and displays the dialog, and returns it as a WINMGR for the
   * caller to keep.
   */
  public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin, FORMHELPER helper, String title, Integer subDialog, MCLANG mc)
  {
  	int SubDialog = subDialog.intValue();
   	LNADMMES dlg = new LNADMMES(config, leinwin, helper, title, SubDialog, mc);
    dlg.Display();
    return dlg;
  }

  /**
   * Save options are always offered for this form.
   */
  protected boolean ShowFormSaveOptions()
  {
    return true;
  }

  /**
   * Strips non-printable characters from the body, keeping line breaks, and writes the result back
   * before checking the destinations.
   */
  protected boolean ValidateForm()
  {
  	boolean isValid = true;
 	String text = GetTEXTC(MessageText);
  	text.replaceAll("\n", "<BR/>");
  	
	text = RemoveNonPrintableCharacters(text, true);
	MessageText.setText(text);
	
  	// When the destination text is longer than one character, the method returns true after the
  	// mnemonic pass and the base ValidateForm is not called; otherwise the base validation
  	// decides.
  	if (DestinationORI.getText().length() > 1)
  	{
  		// Destinations are split on spaces only.
  		String[] ORIList = CONVERT.ListToArray(DestinationORI.getText(), " ");

  		for(int i=0; i<ORIList.length; i++)
      	{
      		String theItem = ORIList[i].toString();
      		if (theItem.length() > 1)
      		{
      			// Items that are not already an ORI or a known group code are looked up as mnemonics
      			if (((theItem.length()!=9) || (!theItem.startsWith("MI"))) &&
      					(!theItem.equals("ALTR") && (!theItem.equals("GBDC")) && (!theItem.equals("LOWER")) && (!theItem.equals("UPPER")) && (!theItem.endsWith("1") || !(theItem.length()==2))))
      			{
      				// Example: "ABC" is not nine characters, not a group code and not two
      				// characters ending in 1, so it is looked up as "(ABC)". "MI1234567" and "A1"
      				// are left alone.
      				String foundItem = "";
      				foundItem = Helper.FindInList("(" + theItem + ")", "oris.txt");
      				// A match longer than nine characters is taken as a list line whose ORI is the
      				// text before " - ", and the user must confirm the replacement.
      				if (foundItem.length() > 9)
      				{
          				String ErrMsg = "\nMnemonic Detected:" + ORIList[i] + "\n" + "\nFound Match: " + foundItem + "\n" + "\nWould you like to replace the Mnemonic with this ORI?";
          				if (ShowConfirm(ErrMsg))
          				{
          					ORIList[i] = foundItem.substring(0, foundItem.indexOf(" - "));
          					// The field is rebuilt from the whole array after each replacement, so
          					// earlier replacements in the same pass are kept.
          					DestinationORI.setText(CONVERT.ArrayToList(ORIList, " "));
          				}
      				}
      			}
      		}
      	}
  		return isValid ;
  	}
  	return super.ValidateForm();
  }
}
