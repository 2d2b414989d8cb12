/*
 * Runs a secure-document form in one of three modes chosen by SubDialog: query, add or delete.
 * Each mode builds an XML request that goes only to TalonPoints, because SetDestinations turns off
 * host submission. CreateControls makes the fields, and AddControls lays out only those the
 * current mode needs, so it relies on CreateControls having run first. In add mode the document
 * contents come either from a file picked with Browse, which is size-checked, or from text passed
 * in through SetText. ImageFileInfo, FromFileNotMessage and MessageText carry that choice from
 * those calls to GenerateString, which base64-encodes the contents and first shrinks JPEG files
 * through ConvertImage.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.talon.printing.PrinterTools;
import com.garvilia.util.BASE64CONVERTER;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.CONVERT;
import com.garvilia.util.CtcRuntime;
import com.garvilia.util.DATE;
import com.garvilia.util.LABEL;
import com.garvilia.util.LNCOMBO;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCTEXTFIELD;
import com.garvilia.util.WINMGR;
import com.garvilia.util.swing.BFINFO;
import com.garvilia.util.swing.DLGBROWSEFILES;
import com.garvilia.util.swing.jdatepicker.impl.JDatePanelImpl;
import com.garvilia.util.swing.jdatepicker.impl.JDatePickerImpl;
import com.garvilia.xml.XMLPROPERTY;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.text.NumberFormat;

/**
 * This class encapsulates the functionality of TalonPoints Secure Documents.
 */
public class SECUREDOCUMENTSFORM extends COMLEIN
  {
  private static final String CLASS = "SECUREDOCUMENTSFORM";

  /**
   * Specifies an operation to be performed by this class.
   */
  public static int QUERY = 0;

  /**
   * Specifies an operation to be performed by this class.
   */
  public static int ADD = 1;

  /**
   * Specifies an operation to be performed by this class.
   */
  public static int DELETE = 2;

  /**
   * Indexed by SubDialog (QUERY 0, ADD 1, DELETE 2) and passed to LoadStandardControls as the
   * header for the current mode, together with the StandardFields entry at the same index.
   */
  private static final String[] SDHeader = { "TP.", // Query Secure Documents
      "TP.", // Secure Documents
      "TP."// Delete a Secure Document
  };

  /**
   * Same index as SDHeader; every mode passes 9 to LoadStandardControls.
   */
  private static final int[] StandardFields = { 9, 9, 9 };

  // Add needs the file name, which IsDlgValid empties when no file was chosen.
  private static final String[] REQUIRED = { "ORI:1,55:1,", "ORI:1,55:1,-FN:1,", "ORI:1,55:1," };

  /**
   * Every mode has an empty alternative list; IsDlgValid passes the entry to
   * SetRequiredFieldsOptions.
   */
  private static final String[] REQUIRED_ALT = { "", "", "" };

  /**
   * Query and Add Field.
   * <p/>
   * File Name - query/add.
   */
  private SCTEXTFIELD FileName;

  /**
   * Query and Add Field.
   * <p/>
   * Title - query.
   */
  private SCTEXTFIELD Title;

  /**
   * Query only. <br>
   * Value of the month in the date.
   */
  private SCTEXTFIELD DateFrommm;

  /**
   * Query only. <br>
   * Value of the day in the date.
   */
  private SCTEXTFIELD DateFromdd;

  /**
   * Query only. <br>
   * Value of the year in the date.
   */
  private SCTEXTFIELD DateFromccyy;

  /**
   * Query only. <br>
   * Value of the month in the date.
   */
  private SCTEXTFIELD DateTomm;

  /**
   * Query only. <br>
   * Value of the day in the date.
   */
  private SCTEXTFIELD DateTodd;

  /**
   * Query only. <br>
   * Value of the year in the date.
   */
  private SCTEXTFIELD DateToccyy;

  /**
   * Query Field.
   * <p/>
   * Created By.
   */
  private SCTEXTFIELD CreatedBy;

  /**
   * Query and Delete Fields.
   * <p/>
   * Document ID Number.
   */
  private SCTEXTFIELD DocumentIDNumber;

  /**
   * Query and Add Field.
   * <p/>
   * Requested By.
   */
  private LNCOMBO RequestedBy;
  

  /**
   * Query and Add Field.
   * <p/>
   * Incident Number
   */
  private SCTEXTFIELD IncidentNumber;
  
  /**
   * Query and Add Field.
   * <p/>
   * Incident Number Year
   */
  private SCTEXTFIELD IncidentYear;
  
  /**
   * Query only. <br>
   * Date picker.
   */
  protected JDatePickerImpl DateFromPicker;

  /**
   * Query only. <br>
   * Date picker.
   */
  protected JDatePickerImpl DateToPicker;

  /**
   * Query and Add Field.
   * <p/>
   * A button to start a dialog box to browse the local or shared file systems,
   * allowing the user to choose an image file from a pre-defined location.
   */
  private Button BtnSelectFile;

  /**
   * Text given to SetText; GenerateString encodes it as the document contents when
   * FromFileNotMessage is false.
   */
  private String MessageText;

  /**
   * True means add contents come from the browsed file. SetText sets it to false, and
   * GenerateString sets it back to true after each add message.
   */
  private boolean FromFileNotMessage = true;

  private WINMGR LeinWin;

  private FORMHELPER Helper;

  /**
   * Holds the file name field and the Browse button together, so SetText can hide or show both at
   * once; it is only created in add mode.
   */
  CONTAINER FileNameCont;

  /**
   * Reset to 0 by GenerateString and used by GetDescription as the slot in MsgDescription.
   */
  private int MsgNumber = 0;

  /**
   * File chosen with Browse. It is null when browsing is cancelled, when the file is rejected for
   * size, and again after an add message has been generated.
   */
  private BFINFO ImageFileInfo = null;

  /**
   * Initializes this form.
   * 
   * @param config_in
   *          The configuration for this dialog.
   * @param leinwin_in
   *          A valid LEIN Window Manager.
   * @param helper_in
   *          A valid Forms Helper.
   * @param title_in
   *          The title for this form.
   * @param subdialog_in
   *          The sub dialog for this form.
   * @param mc_in
   *          A valid Message Center for the caller.
   */
  protected SECUREDOCUMENTSFORM(CONFIG config_in, WINMGR leinwin_in, FORMHELPER helper_in, String title_in,
      int subdialog_in, MCLANG mc_in)
    {
    super(config_in, leinwin_in, helper_in, title_in, subdialog_in, mc_in);
    LeinWin = leinwin_in;
    Helper = helper_in;
    SetSupportedTPQuery("SecureDocument");
    }

  /**
   * Adds components to this window.
   */
  protected void AddControls()
    {
    // Adds components common to all dialogs.
    LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);
    CONTAINER Top = GetTop();
    CONTAINER LeftCol = Top.AddContainer();
    StartColumn(LeftCol);

    // Only the first letter is tested, so any value starting with t or T (after upper-casing)
    // shows the incident year and number on one line.
    String isTIMSEnabled = MC.GetSys().GetParameter("TIMS_Enabled", "false").toUpperCase();
    
    String viewFileName = MC.GetSys().GetParameter("ViewSecureDocumentsFileNameField", "true").toUpperCase();

    // Adds the appropriate components.
    if (SubDialog == ADD)
      {
      // Add mode puts the file name and its Browse button in their own container so they can be
      // hidden as a unit.
      FileNameCont = LeftCol.AddContainer();
      EndColumn(LeftCol);
      StartColumn(LeftCol);
      AddLeinControl(FileNameCont, "File Name:", "-FN:", FileName);
      BtnSelectFile = FileNameCont.AddButton("Browse");
      FileNameCont.NextLine();
      LeftCol.NextLine();
      EndColumn(LeftCol);
      StartColumn(LeftCol);
      BtnSelectFile.addActionListener(new ActionListener()
        {
        @Override
        public void actionPerformed(ActionEvent Ae)
          {
          // Opens the file chooser at the working directory and returns null if the user cancels.
          ImageFileInfo = DLGBROWSEFILES.Browse(GetFrame(), ".", null, null, 1, MC);
          if (ImageFileInfo != null)
            {
            // A limit of 0 (the default) or below turns the size check off. Example: with a limit
            // of 1000000, a file of 1500000 bytes raises the alert and ImageFileInfo becomes null,
            // so the block below clears the name.
            long threshold = CtcRuntime.getRuntime().getSysAccess().GetParameter("PROTECSFileSizeMaxBytes", 0);
            MC.Info("Selected={}, full path={}, size={}, max={}.", ImageFileInfo.FileName, ImageFileInfo.FullPath,
                (long) ImageFileInfo.FileSize, threshold);
            if (threshold > 0 && ImageFileInfo.FileSize > threshold)
              {
              NumberFormat formatter = NumberFormat.getInstance();
              MC.Alert("File size (" + formatter.format(ImageFileInfo.FileSize) + ") exceeds maximum size of "
                  + formatter.format(threshold) + " bytes." + '\n' + "Please choose a smaller file.");
              ImageFileInfo = null;
              }
            else
              {
              MC.Info("Accepted file based on size.");
              FileName.setText(ImageFileInfo.FileName);
              }
            }
          // One check covers both a cancelled browse and a rejected file, blanking the file name
          // so the required -FN field fails validation.
          if (ImageFileInfo == null)
            {
            MC.Info("Browse cancelled or rejected.");
            FileName.setText("");
            }
          }
        });
      SetColor(BtnSelectFile, ButtonFGColor, ButtonBGColor);
      AddLeinControlLine(LeftCol, "Title:", "-TI:", Title);
      AddLeinControlLine(LeftCol, "Requested By:", "-RB:", RequestedBy);
      // With TIMS on, the two-digit year comes first and the number is appended on the same line.
      if ( isTIMSEnabled.startsWith("T") )
        {
        AddLeinControl(LeftCol, "Incident Number:", "-IY:", IncidentYear);
        AppendControl(LeftCol, "", "-IN:", IncidentNumber);
        LeftCol.NextLine();
        }
      else
        {
        AddLeinControlLine(LeftCol, "Incident Number:", "-IN:", IncidentNumber);
        }
      }

    else if (SubDialog == QUERY)
      {
      EndColumn(LeftCol);
      StartColumn(LeftCol);
      AddLabel(LeftCol, "Date range to search:");
      LeftCol.NextLine();
      EndColumn(LeftCol);
      StartColumn(LeftCol);
      AddDate(LeftCol, "From:", "-DF:1", DateFrommm, "(mm)", "-DFd:", DateFromdd, "(dd)", "-DFc:", DateFromccyy,
          "(ccyy)", DateFromPicker);
      AddDate(LeftCol, "To:", "-DT:1", DateTomm, "(mm)", "-DTd:", DateTodd, "(dd)", "-DTc:", DateToccyy, "(ccyy)",
          DateToPicker);
      AddLeinControlLine(LeftCol, "File Name:", "-FN:", FileName);
      AddLeinControlLine(LeftCol, "Title:", "-TI:", Title);
      AddLeinControlLine(LeftCol, "Created By:", "-CB:", CreatedBy);
      AddLeinControlLine(LeftCol, "Requested By:", "-RB:", RequestedBy);
      if ( isTIMSEnabled.startsWith("T") )
        {
        AddLeinControl(LeftCol, "Incident Number:", "-IY:", IncidentYear);
        AppendControl(LeftCol, "", "-IN:", IncidentNumber);
        LeftCol.NextLine();
        }
      else
        {
        AddLeinControlLine(LeftCol, "Incident Number:", "-IN:", IncidentNumber);
        }
      
      // When this setting starts with F (the default), Requested By is filled with the operator's
      // own text and locked, so a query can name only that requestor.
      String canViewOtherCreators = MC.GetSys().GetParameter ("Allow_ViewOthersSecureDocuments", "false" ).toUpperCase();
      if ( canViewOtherCreators.startsWith("F"))
      {
        RequestedBy.setText(Operator.getText());
        RequestedBy.setEnabled(false);
      }
      else
      {
        RequestedBy.setEnabled(true);
      }
      AddLeinControlLine(LeftCol, "Document ID Number:", "-DI:", DocumentIDNumber);
      }
    else if (SubDialog == DELETE)
      {
      EndColumn(LeftCol);
      StartColumn(LeftCol);
      AddLabel(LeftCol, "Enter the document number to be deleted.");
      LeftCol.NextLine();
      // The warning is coloured red, since a delete is permanent.
      LABEL tempLabel = AddLabel(LeftCol, "Note: This cannot be undone.");
      tempLabel.setForeground(Color.RED);
      LeftCol.NextLine();
      EndColumn(LeftCol);
      AddLeinControlLine(LeftCol, "Document ID Number:", "-DI:", DocumentIDNumber);
      }
    EndColumn(LeftCol);
    // IsDlgValid sets the same list again before each check.
    SetRequiredFields(REQUIRED[SubDialog]);
    }

  /**
   * @see com.garvilia.lein.COMLEIN#AddNotifySubscribeFields(com.garvilia.xml.XMLPROPERTY)
   * @param info
   *          see com.garvilia.lein.COMLEIN#AddNotifySubscribeFields(com.garvilia.xml.XMLPROPERTY)
   */
  @Override
  protected void AddNotifySubscribeFields(XMLPROPERTY info)
    {
    // Only query mode fills notify/subscribe data, matching FormHasNotifySubscribe.
    if (SubDialog == QUERY)
      {
      info.SetPropertyValue("j:PersonSurName", FileName.GetValue());
      info.SetPropertyValue("j:PersonSurName", Title.GetValue());
      info.SetPropertyValue("j:PersonGivenName", CreatedBy.GetValue());
      }
    }

  /**
   * Decodes image bytes carried in a string and scales them to fit a configured box, keeping the
   * aspect ratio. It then re-encodes the result as JPEG at the configured quality and returns it
   * as a string. On any exception during scaling or encoding it returns the input string
   * unchanged.
   */
  private String ConvertImage(String imagetext)
    {
    int maxWidth = CtcRuntime.getRuntime().getSysAccess().GetParameter("PROTECSImageMaxWidth", 400);
    int maxHeight = CtcRuntime.getRuntime().getSysAccess().GetParameter("PROTECSImageMaxHeight", 300);
    int quality = CtcRuntime.getRuntime().getSysAccess().GetParameter("PROTECSImageQualityPercent", 80);
    
    String mystring = imagetext;

    byte[] imgbytes = CONVERT.StrToBytes(imagetext);

    Image image = Toolkit.getDefaultToolkit().createImage(imgbytes);

    // MediaTracker needs a component, and the Canvas serves only that purpose; waitForAll blocks
    // until the image data is loaded, so the width and height read below are known.
    MediaTracker tracker = new MediaTracker(new Canvas());

    tracker.addImage(image, 0);

    try
      {
      tracker.waitForAll();
      }
    catch (InterruptedException e)
      {
      } // wait for image to be loaded

    try
      {
      // Example with the defaults 400x300, a box ratio of 1.333: a 1600x800 image (ratio 2.0) is
      // wider, so the height becomes 400/2.0 = 200, giving 400x200. A 600x1200 image (ratio 0.5)
      // gets a width of 300*0.5 = 150, giving 150x300. An image smaller than the box is enlarged
      // to fill it.
      double thumbRatio = (double) maxWidth / (double) maxHeight;
      int imageWidth = image.getWidth(null);
      int imageHeight = image.getHeight(null);
      double imageRatio = (double) imageWidth / (double) imageHeight;
      MC.Trace("imageWidth:" + imageWidth + " imageHeight:" + imageHeight + " imageRatio:" + imageRatio);

      if (thumbRatio < imageRatio)
        {
        maxHeight = (int) (maxWidth / imageRatio);
        }
      else
        {
        maxWidth = (int) (maxHeight * imageRatio);
        }
      MC.Trace("thumbWidth:" + maxWidth + " thumbHeight:" + maxHeight);

      // TYPE_INT_RGB has no alpha channel, so any transparency is lost in the JPEG.
      BufferedImage thumbImage = new BufferedImage(maxWidth, maxHeight, BufferedImage.TYPE_INT_RGB);
     
      Graphics2D graphics2D = thumbImage.createGraphics();
      graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      graphics2D.drawImage(image, 0, 0, maxWidth, maxHeight, null);

      //CONVERT RESULTING OBJECT TO JPG BYTES
      ByteArrayOutputStream ResultBA = new ByteArrayOutputStream();
      BufferedOutputStream out = new BufferedOutputStream(ResultBA);
      ImageWriter encoder = ImageIO.getImageWritersByFormatName("jpeg").next();
      ImageWriteParam param = encoder.getDefaultWriteParam();
      // Clamps the setting to 0..100 before turning it into the 0.0..1.0 scale ImageWriteParam
      // expects; for example, 80 becomes 0.8.
      quality = Math.max(0, Math.min(quality, 100));
      param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
      param.setCompressionQuality((float) quality / 100.0f);
      encoder.setOutput(ImageIO.createImageOutputStream(out));
      encoder.write(null, new IIOImage(thumbImage, null, null), param);
      ((ImageOutputStream) encoder.getOutput()).close();
      // The image stream and the buffered stream must both be closed before toByteArray, or
      // buffered bytes would be missing from the result.
      out.close();
      imgbytes = ResultBA.toByteArray();
      mystring = CONVERT.BytesToStr(imgbytes);
      }
    catch (Exception ex)
      {
      // After an error, mystring still holds the original text, so the unscaled image is returned.
      MC.Trace("SendImage error:" + ex);
      }
    return mystring;
    }

  /**
   * Creates controls used by this window.
   */
  protected void CreateControls()
    {
    // The same FileName, Title, RequestedBy and incident fields are shared by query and add;
    // AddControls decides which ones appear.
    FileName = CreateLeinText(50, 150);
    Title = CreateLeinText(50, 100);
    DateFrommm = CreateLeinText(2, 2);
    DateFromdd = CreateLeinText(2, 2);
    DateFromccyy = CreateLeinText(4, 4);
    DateTomm = CreateLeinText(2, 2);
    DateTodd = CreateLeinText(2, 2);
    DateToccyy = CreateLeinText(4, 4);
    CreatedBy = CreateLeinText(50, 100);
    DocumentIDNumber = CreateLeinText(10, 20);
    RequestedBy = CreateLeinCombo(10, 20);
    IncidentNumber = CreateLeinText(10, 20);
    IncidentYear = CreateLeinText ( 2, 2 );
    // Each picker is bound to its month, day and year text fields, so a picked date fills those
    // three fields.
    DateFromPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
        new DateLabelFormatter(), false, DateFrommm, DateFrommm, DateFromdd, DateFromccyy, ShowDatePicker, MC);
    DateToPicker = new JDatePickerImpl(new JDatePanelImpl(new SplitDateModel(), DatePickerProp, true, false),
        new DateLabelFormatter(), false, DateTomm, DateTomm, DateTodd, DateToccyy, ShowDatePicker, MC);
    }

  /**
   * Fills lists used by this window.
   */
  protected void FillLists()
    {
    // Delete mode has no Requested By field, so the requestor list is only loaded for query and
    // add.
    if ((SubDialog == QUERY) || (SubDialog == ADD))
      {
      LoadVariableList(SecureDocRequestors, RequestedBy);
      }
    }

  /**
   * Generates a string for this window.
   * 
   * @return The generated string.
   */
  protected String GenerateString()
    {
    // Initial local variable definitions.
    String temp = "";
    StringBuffer msg = new StringBuffer();
    StringBuffer StandardFieldsString = new StringBuffer();
    // Each generated message uses description slot 0.
    MsgNumber = 0;
    // Generates a query or add string, depending upon the current sub-dialog.
    if (SubDialog == ADD)
      {
      String fileName = EscapeXml(GetVal("-FN:1", "", FileName, "").trim());
      String fileExtension = "";
      if (fileName.trim().indexOf(".") > -1)
        {
        // The extension is taken from the last dot and keeps the dot, so "scan.v2.pdf" gives
        // ".pdf". A name with no dot leaves it empty, and the extension element is left out.
        fileExtension = fileName.trim().substring(fileName.lastIndexOf("."));
        }

      String b64 = "";
      // A browsed file is used only in file mode. Files whose extension is exactly "jpg" are
      // shrunk by ConvertImage first, and other files are sent as read. Otherwise the text from
      // SetText is encoded.
      if (ImageFileInfo != null && FromFileNotMessage)
        {
        MC.Trace("We have a file, not a right click message");
        if ("jpg".equals(ImageFileInfo.Extension))
          {
          b64 = BASE64CONVERTER.encodeString(ConvertImage(ImageFileInfo.ReadFile()));
          }
        else
          {
          MC.Trace("We have a file, not a right click message but it wasn't a jpg");
          b64 = BASE64CONVERTER.encodeString(ImageFileInfo.ReadFile());
          }
        }
      else
        {
        MC.Trace("We have a right click message");
        b64 = BASE64CONVERTER.encodeString(MessageText);
        }
      // Switches back to file mode and re-enables Browse after every add message, so a later add
      // starts in file mode.
      FromFileNotMessage = true;
      if (BtnSelectFile != null)
        {
        BtnSelectFile.setEnabled(FromFileNotMessage);
        }

      MC.Trace("ENCODED FILE:" + b64 + "*****");
      // The operator, requestor and ORI are attributes on the root Query element; the document
      // details follow as child elements.
      msg.append("<Query Type=\"SubmitSecureDocument\"" + " OPERATOR=\"" + GetVal("-OPR:1", "", Operator, "")
          + "\" REQUESTOR=\"" + GetVal("-REQ:1", "", RequestedBy, "") + "\" ORI=\"" + GetVal("-ORI:1", "", Ori, "")
          + "\">" + "\r");
      msg.append("  <Document>" + "\r");
      msg.append("   <DocumentCategoryID>S</DocumentCategoryID>" + "\r");

      if (!fileExtension.isEmpty())
        {
        msg.append("   <DocumentFileExtensionText>" + fileExtension + "</DocumentFileExtensionText>" + "\r");
        }

      msg.append("   <DocumentFileName>" + fileName + "</DocumentFileName>" + "\r");
      msg.append("   <DocumentGroupID>" + GetVal("-ORI:1", "", Ori, "").trim() + "</DocumentGroupID>" + "\r");
      msg.append("   <DocumentTitleText>" + EscapeXml(GetVal("-TI:2", "", Title, "").trim()) + "</DocumentTitleText>" + "\r");
      msg.append("   <DocumentCreator>" + GetVal("-OPR:1", "", Operator, "").trim() + "</DocumentCreator>" + "\r");
      msg.append("   <DocumentRequestor>" + GetVal("-RB:1", "", RequestedBy, "").trim() + "</DocumentRequestor>" + "\r");
      // Incident year and number elements appear only when those fields hold text.
      if (!IncidentYear.IsEmpty())
        {
        msg.append("   <DocumentIncidentYear>" + GetVal("-IY:1", "", IncidentYear, "").trim()
          + "</DocumentIncidentYear>" + "\r");
        }
      if (!IncidentNumber.IsEmpty())
        {
        msg.append("   <DocumentIncidentNumber>" + GetVal("-IN:1", "", IncidentNumber, "").trim()
          + "</DocumentIncidentNumber>" + "\r");
        }
      msg.append("   <DocumentContents>" + b64 + "</DocumentContents>" + "\r");

      msg.append(" </Document>" + "\r");

      msg.append("</Query>" + "\r");
      // Clears the chosen file so the next add needs a new selection.
      ImageFileInfo = null;
      }

    else if (SubDialog == QUERY)
      {
      // Dates are built as ccyy-mm-dd. With all three parts empty the string is "--" (length 2),
      // so the length > 3 test below adds an attribute only when some part was entered; a month of
      // "03" alone gives "-03-", length 4.
      String FromDate = GetVal("-DOT1c:", "", DateFromccyy, "") + "-" + GetVal("-DOT:1", "", DateFrommm, "") + "-"
          + GetVal("-DOT1d:", "", DateFromdd, "");
      String ToDate = GetVal("-DOT2c:", "", DateToccyy, "") + "-" + GetVal("-DOT:2", "", DateTomm, "") + "-"
          + GetVal("-DOT2d:", "", DateTodd, "");
      // Each later attribute starts by closing the quote of the one before it, and the final "\">"
      // closes the last one, so the attributes can be added in any order.
      msg.append("<Query Type=\"SecureDocuments\" OPERATOR=\"" + GetVal("-OPR:1", "", Operator, "") + "\" ORI=\""
          + GetVal("-ORI:1", "", Ori, ""));
      if (FromDate.length() > 3) msg.append("\" FromDate=\"" + FromDate);
      if (ToDate.length() > 3) msg.append("\" ToDate=\"" + ToDate);
      if (!FileName.IsEmpty())
        {
        msg.append("\" FileName=\"" + EscapeXml(GetVal("-FN:1", "", FileName, "")));
        }
      if (!Title.IsEmpty())
        {
        msg.append("\" Title=\"" + EscapeXml(GetVal("-TI:1", "", Title, "")));
        }
      if (!CreatedBy.IsEmpty())
        {
        String createdByText = GetVal("-CB:1", "", CreatedBy, "");
        createdByText = CreatedBy.getText();
        msg.append("\" CreatedBy=\"" + createdByText);
        }
      if (!RequestedBy.IsEmpty())
        {
        String requestedByText = GetVal("-RB:1", "", RequestedBy, "");
        requestedByText = RequestedBy.getText();
        msg.append("\" RequestedBy=\"" + requestedByText);
        }
      if (!IncidentYear.IsEmpty())
        {
        msg.append("\" IncidentYear=\"" + GetVal("-IY:1", "", IncidentYear, ""));
        }
      if (!IncidentNumber.IsEmpty())
        {
        msg.append("\" IncidentNumber=\"" + GetVal("-IN:1", "", IncidentNumber, ""));
        }
      if (!DocumentIDNumber.IsEmpty())
        {
        msg.append("\" DocumentIDNumber=\"" + GetVal("-DI:1", "", DocumentIDNumber, ""));
        }
      msg.append("\">" + "\r");
      msg.append("</Query>" + "\r");
      }
    else if (SubDialog == DELETE)
      {
      // A delete sends only the operator, the ORI and, if given, the document ID.
      msg.append("<Query Type=\"DeleteSecureDocument\"" + " OPERATOR=\"" + GetVal("-OPR:1", "", Operator, "")
          + "\" ORI=\"" + GetVal("-ORI:1", "", Ori, ""));
      if (!DocumentIDNumber.IsEmpty())
        {
        msg.append("\" DocumentIDNumber=\"" + GetVal("-DI:1", "", DocumentIDNumber, ""));
        }
      msg.append("\">" + "\r");
      msg.append("</Query>" + "\r");
      }
    return msg.toString();
    }

  /**
   * Generates a description of this window, to be used by the parent when adding the message to the list.
   */
  public void GetDescription()
    {
    // Creates the correct string.
    StringBuffer description = new StringBuffer(50);
    // The description starts with the key value for the mode: the file name for add and the
    // document ID for delete.
    if (SubDialog == ADD)
      {
      description.append(FileName.getText().trim());
      }
    else if (SubDialog == QUERY)
      {
      String CreatedBy1 = CreatedBy.getText().trim();
      String FileName1 = FileName.getText().trim();
      String Title1 = Title.getText().trim();
      String DocumentIDNumber1 = DocumentIDNumber.getText().trim();

      // Built the same way as in GenerateString; an empty date is "--", so the range is only shown
      // when FromDate is longer than 5 characters.
      String FromDate = GetVal("-DOT1c:", "", DateFromccyy, "") + "-" + GetVal("-DOT:1", "", DateFrommm, "") + "-"
          + GetVal("-DOT1d:", "", DateFromdd, "");
      String ToDate = GetVal("-DOT2c:", "", DateToccyy, "") + "-" + GetVal("-DOT:2", "", DateTomm, "") + "-"
          + GetVal("-DOT2d:", "", DateTodd, "");
      String DateRange = "";
      if (FromDate.length() > 5) DateRange = FromDate + " - " + ToDate;

      // Query descriptions use the first non-empty item in this order: file name, title, creator,
      // from date, to date, document ID, and finally the ORI.
      if (FileName1.length() > 0)
        description.append(FileName1 + " " + DateRange);
      else if (Title1.length() > 0)
        description.append(Title1 + " " + DateRange);
      else if (CreatedBy1.length() > 0)
        description.append(CreatedBy1 + " " + DateRange);
      else if (FromDate.trim().length() > 2)
        description.append(DateRange + " ");
      else if (ToDate.trim().length() > 2)
        description.append(ToDate + " ");
      else if (DocumentIDNumber1.length() > 0)
        description.append(DocumentIDNumber1 + " ");
      else
        description.append(Ori.getText().trim() + " ");
      }
    else if (SubDialog == DELETE)
      {
      description.append(DocumentIDNumber.getText().trim());
      }
    // The ": " separator is added only when something came before the mode title.
    if (description.length() > 0)
      description.append(": ");
    description.append(GetTitles()[SubDialog]);
    MsgDescription[MsgNumber] = description.toString();
    }

  /**
   * Gets the menu name for this object.
   * 
   * @return The menu name for this object.
   */
  public static String GetMenuName()
    {
    // Looks up the menu name under this class's name.
    return (LNformTitles.GetMenuName("SECUREDOCUMENTSFORM"));
    }

  /**
   * Gets the window titles for this object.
   * 
   * @return The window titles for this object.
   */
  public static String[] GetTitles()
    {
    return (LNformTitles.GetTitles("SECUREDOCUMENTSFORM"));
    }

  /**
   * Only query mode supports notify/subscribe, matching AddNotifySubscribeFields.
   */
  protected boolean FormHasNotifySubscribe()
    {
    if (SubDialog == QUERY) return true;
    return false;
    }

  /**
   * Checks the controls on this window to determine if they are valid.
   * 
   * @return True if all controls are valid, false otherwise.
   */
  protected boolean IsDlgValid()
    {
    // In add mode, a name typed without a file being chosen is blanked here, so it cannot pass the
    // required file name check. Message mode keeps the generated name.
    if ((SubDialog == ADD) && (ImageFileInfo == null) && (FromFileNotMessage))
      {
      FileName.setText("");
      }
    SetRequiredFields(REQUIRED[SubDialog]);
    SetRequiredFieldsOptions(REQUIRED_ALT[SubDialog]);
    // The base class applies the required-field lists set just above.
    return super.IsDlgValid();
    }

  /**
   * No fields are preloaded for this form.
   */
  protected void PreloadFields()
    {
    }

  protected void SetDestinations(String tmpMsg)
    {
    MC.Trace("TP ONLY FORM. Not sending to LEIN, only TalonPoints.");
    // Turning host submission off means the message is handled only on the TalonPoints side.
    Helper.TransportInfo.SetSubmitToHost(false);
    }

  /**
   * Displays a secure documents dialog.
   * 
   * @param config_in
   *          The configuration for the dialog.
   * @param leinwin_in
   *          A valid LEIN Window Manager.
   * @param helper_in
   *          A valid Form Helper.
   * @param title_in
   *          The title for the dialog.
   * @param sdialog_in
   *          The sub dialog.
   * @param mc_in
   *          A valid Message Center for the caller.
   * @return The dialog which was displayed.
   */
  public static WINMGR ShowDialog(CONFIG config_in, WINMGR leinwin_in, FORMHELPER helper_in, String title_in,
      Integer sdialog_in, MCLANG mc_in)
    {
    // Unboxes the sub dialog, so a null argument throws NullPointerException.
    int sdialog = sdialog_in.intValue();
    SECUREDOCUMENTSFORM sddlg = new SECUREDOCUMENTSFORM(config_in, leinwin_in, helper_in, title_in, sdialog, mc_in);
    sddlg.Display();
    return sddlg;
    }

  /**
   * Every mode shows the TalonPoint options.
   */
  protected boolean ShowTalonPointOptions()
    {
    return true;
    }

  /**
   * Switches add mode to message mode: the given text becomes the contents, Browse is disabled,
   * and a file name is generated. The requestor, ORI and title are taken from the XML.
   */
  public void SetText(String theText, XMLPROPERTY theXML)
    {
    String viewFileName = MC.GetSys().GetParameter("ViewSecureDocumentsFileNameField", "true").toUpperCase();
    // The ".rtf" start value is always replaced by one of the two branches below.
    String ext = ".rtf";
    
    MessageText = theText;
    FromFileNotMessage = false;

    // Chooses the PDF conversion extension depending on whether HTML can be printed.
    if (PrinterTools.IsHTMLPrintable(MC.GetSys()))
      {
      ext = "htmToPDF";
      }
    else
      {
      ext = "txtToPDF";
      }

    if (BtnSelectFile != null)
      {
      BtnSelectFile.setEnabled(FromFileNotMessage);
      }

    // The name is "securedocument" plus the lower-cased sortable date, a dot and the conversion
    // tag.
    FileName.setText("securedocument" + DATE.GetSortableDate(true).toLowerCase() + "." + ext);
    // FromFileNotMessage is false here, so the file name row shows only when
    // ViewSecureDocumentsFileNameField starts with T.
    FileNameCont.setVisible((FromFileNotMessage || viewFileName.startsWith("T")) ? true : false);

    String theRequestor = theXML.GetAttrStr("Requester");
    String theDescription = theXML.GetPropertyValue("Description");
    String theTitle = theXML.GetPropertyValue("Title");
    String theORI = theXML.GetAttrStr("ORI");
    MC.Trace("SecureDocumentsForm.Set Text Requestor:" + theRequestor + " Description:" + theDescription + " Title:"
        + theTitle + " ORI:" + theORI);
    RequestedBy.setText(theRequestor);
    // The ORI is replaced only when the XML has one.
    if (theORI != null) Ori.setText(theORI);

    // The title falls back to the description when no title, or an empty one, is given.
    if ((theTitle == null || theTitle.isEmpty()) && theDescription != null)
      {
      Title.setText(theDescription);
      }
    else
      {
      Title.setText(theTitle);
      }
    }

  @Override
  protected boolean ValidateForm()
    {
    // An empty ORI moves focus to that field and fails. Otherwise Helper.ValidORI decides, and its
    // result is returned as is.
    String theORI = GetVal("-ORI:1", "", Ori, "").trim();

    MC.Trace("SECUREDOCUMENTS.ValidateForm: " + theORI);
    if (Ori == null || Ori.IsEmpty())
      {
      if (Ori != null)
        Ori.requestFocus();
      return false;
      }

    boolean isValid = Helper.ValidORI(theORI, MC);
    MC.Trace("SECUREDOCUMENTS.ValidateForm: " + isValid);

    return isValid;
    }
  }
