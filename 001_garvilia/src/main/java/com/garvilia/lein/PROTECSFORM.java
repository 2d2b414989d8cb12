/*
 * Builds a form for image submissions in three variants chosen by the sub-dialog index, which
 * selects the message key, the standard field count and the required-field list. Controls are
 * created in CreateControls, laid out in AddControls, and read back by BuildQuery when
 * GenerateString asks for the message text. The expiration variant (index 1) replaces the Image ID
 * field with an expiration date and a browsed image file. A selected file is size-checked against
 * a runtime parameter, then read, re-encoded as a smaller JPEG when its extension is "jpg",
 * base64-encoded and embedded in an XML envelope.
 */
package com.garvilia.lein;

import com.garvilia.jt27.CONFIG;
import com.garvilia.util.BASE64CONVERTER;
import com.garvilia.util.CONTAINER;
import com.garvilia.util.CONVERT;
import com.garvilia.util.CtcRuntime;
import com.garvilia.util.MCLANG;
import com.garvilia.util.SCTEXTFIELD;
import com.garvilia.util.TEXTFIELD;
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
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.text.NumberFormat;

///////////////////////////////////////////////////////////////////////////////
/**
 * Dialog for user PROTECS Submissions.
 */
// //////////////////////////////////////////////////////////////////////////////

public class PROTECSFORM extends COMLEIN {
	// ////////////////////////////////////////////////////////////////////////////
	// Static Constants
	// ////////////////////////////////////////////////////////////////////////////

	private final static int Q_INDEX = 0;

	/**
	 * Sub-dialog index that shows the expiration date and image file controls instead of the Image
	 * ID field.
	 */
	private final static int E_INDEX = 1;

	/**
	 * Each array below is indexed by the sub-dialog value, so index 0 to 2 must stay aligned
	 * across SDHeader, StandardFields and REQUIRED.
	 */
	private final static int C_INDEX = 2;

	// Header for submission types
	private final static String[] SDHeader = { "QIMG", "EIMG", "CIMG" };

	// Standard fields for submission dialogs
	private final static int[] StandardFields = { 9, 9, 9 };

	// Required fields, per submission type
	private final static String[] REQUIRED = { "ORI:1,55:1,",
			"ORI:1,55:1,",
			"ORI:1,55:1,"
	};

	// ////////////////////////////////////////////////////////////////////////////
	// Data members
	// ////////////////////////////////////////////////////////////////////////////

	private SCTEXTFIELD SysId;

	private SCTEXTFIELD ImageId;

	private SCTEXTFIELD ImageFile; // display only

	/**
	 * Set only by the Browse handler and reset to null when the browse is cancelled or the file is
	 * too large. BuildQuery adds the file, type and expiration tags only while it is non-null.
	 */
	private BFINFO ImageFileInfo; // hidden

	private TEXTFIELD Expiremm;

	private TEXTFIELD Expiredd;

	private TEXTFIELD Expireccyy;

	protected JDatePickerImpl ExpirePicker;

	private PROTECSFORM(CONFIG config, WINMGR mainWin, FORMHELPER helper,
			String title, int subDialog, MCLANG mc) {
		super(config, mainWin, helper, title, subDialog, mc);
		// Clears the display-only file name so the form opens with no image selected.
		ImageFile.setText("");
	}

	@Override
	protected void AddControls() {
		LoadStandardControls(SDHeader[SubDialog], StandardFields[SubDialog]);

		CONTAINER Top = GetTop();

		CONTAINER LeftCol = Top.AddContainer();

		StartColumn(LeftCol);

		AddLeinControl(LeftCol, "Sys ID:", "-SysID:", SysId);
		LeftCol.NextLine();

		// Index 1 gets the date and file controls below, while indexes 0 and 2 get Image ID
		// instead.
		if (SubDialog != E_INDEX) {
			AddLeinControl(LeftCol, "Image ID:", "-ImageID:", ImageId);
			LeftCol.NextLine();
		}

		// Expiration date fields
		if (SubDialog == E_INDEX) {
			AddDate(LeftCol, "Expiration:", "-Expirem:", Expiremm, "(mm)",
					"-Expired:", Expiredd, "(dd)", "-Expirec:", Expireccyy,
					"(ccyy)", ExpirePicker);

			// Image file components are on one line
			AddLeinControl(LeftCol, "Image File:", "-ImageFile:", ImageFile);

			LeftCol.Format(16384);
			Button browseBtn = LeftCol.AddButton("Browse");
			browseBtn.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					ImageFileInfo = DLGBROWSEFILES.Browse(PROTECSFORM.this
							.GetFrame(), ".", null, null,
							1, MC);
					if (ImageFileInfo != null) {
						// A missing parameter defaults to 0, which turns the size check off. With
						// a limit of 1,000,000 bytes, a 1,200,000-byte file is rejected and the
						// field is cleared.
						long threshold = CtcRuntime.getRuntime().getSysAccess()
								.GetParameter("PROTECSFileSizeMaxBytes", 0);
						MC.Info("Selected={}, full path={}, size={}, max={}.",
								ImageFileInfo.FileName, ImageFileInfo.FullPath,
								ImageFileInfo.FileSize, threshold);
						if (threshold > 0 && ImageFileInfo.FileSize > threshold) {
							NumberFormat formatter = NumberFormat
									.getInstance();
							MC
									.Alert("File size ("
											+ formatter
													.format(ImageFileInfo.FileSize)
											+ ") exceeds maximum size of "
											+ formatter.format(threshold)
											+ " bytes." + '\n'
											+ "Please choose a smaller file.");
							ImageFileInfo = null;
						} else {
							MC.Info("Accepted file based on size.");
							ImageFile.setText(ImageFileInfo.FileName);
						}
					}

					// Runs after the size check as well, so a rejected file and a cancelled browse
					// both leave an empty display field.
					if (ImageFileInfo == null) {
						MC.Info("Browse cancelled or rejected.");
						ImageFile.setText("");
					}

				}
			});
			// The button takes the same foreground and background colours as the other form
			// buttons.
			SetColor(browseBtn, ButtonFGColor, ButtonBGColor);
		}

		EndColumn(LeftCol);
		// Set required fields
		SetRequiredFields(REQUIRED[SubDialog]);
	}

	/**
	 * Build query text
	 */
	private String BuildQuery(String msgKey) {
		// Every line ends in a carriage return. The envelope carries the operator's user ID, the
		// message key, a fixed system name and the Sys ID, plus an optional image block.
		StringBuilder msg = new StringBuilder();

		msg
				.append("<ngl:CJISMessage xmlns:ngl=\"http://www.coretechcorp.com/ngl-envelope\" xmlns:j=\"http://www.it.ojp.gov/jxdm/3.0\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
						+ "\r");
		msg.append("  <ApplicationID>PROTECS</ApplicationID>" + "\r");
		msg.append("  <ID/>" + "\r");
		msg.append("  <UserID>" + GetVal("55:1", "", Operator, "") + "</UserID>"
				+ "\r");
		msg.append("  <XmlMessage>" + "\r");
		msg.append("    <MessageKey>" + msgKey + "</MessageKey>" + "\r");
		msg.append("    <SystemName>PPO</SystemName>" + "\r");

		msg.append("    <Sysid>" + GetVal("-SysID:", "", SysId, "") + "</Sysid>"
				+ "\r");

		// Build image block if any image fields present
		String extension = "";
		// The image block is written when an Image ID was typed or a file was accepted. With
		// neither, the message has no ImageInfo element.
		if ((ImageId != null && ImageId.GetValue().length() > 0)
				|| ImageFileInfo != null) {
			msg.append("    <ImageInfo>");

			// ImageId Code
			if (ImageId != null && ImageId.GetValue().length() > 0)
				msg.append("      <ImageId>"
						+ GetVal("-ImageID:", "", ImageId, "") + "</ImageId>"
						+ "\r");

			// ImageFile
			if (ImageFileInfo != null) {
				// The type tag takes the text after the last dot, so "photo.large.png" gives
				// "png". A name with no dot gives an empty type.
				int extensionIndex = ImageFileInfo.FileName.lastIndexOf('.');

				if (extensionIndex >= 0)
					extension = ImageFileInfo.FileName
							.substring(extensionIndex + 1);

				// read the file and base64 encode it
				String b64 = "";

				// Only files whose extension is "jpg" are shrunk and re-encoded through
				// ConvertImage. Any other file is base64-encoded from its raw content.
				if ("jpg".equals(ImageFileInfo.Extension)) {
					b64 = BASE64CONVERTER.encodeString(ConvertImage(ImageFileInfo.ReadFile()));
				} else {
					b64 = BASE64CONVERTER
							.encodeString(ImageFileInfo.ReadFile());
				}
				msg.append("      <ImageFile>" + b64 + "</ImageFile>" + "\r");

				// add the extension tag
				msg.append("      <ImageType>" + extension + "</ImageType>" + "\r");

				// Expire Date
				String date  = "", separator = "/";

				// The date is sent as mm/dd/ccyy exactly as typed, so empty fields produce "//".
				date = Expiremm.getText() + separator + Expiredd.getText() + separator + Expireccyy.getText();
				msg.append("      <ExpirationDate>" + date + "</ExpirationDate>" + "\r");
			}

			msg.append("    </ImageInfo>");
		}
		msg.append("  </XmlMessage>" + "\r");
		msg.append("</ngl:CJISMessage>" + "\r");

		return msg.toString();
	}

	/**
	 * Scales the image to fit within the configured maximum width and height while keeping its
	 * aspect ratio, then writes it as a JPEG. Any exception during this is traced, and the input
	 * string is returned unchanged.
	 */
	private String ConvertImage(String image) {
		int thumbWidth = CtcRuntime.getRuntime().getSysAccess().GetParameter(
				"PROTECSImageMaxWidth", 400);
		int thumbHeight = CtcRuntime.getRuntime().getSysAccess().GetParameter(
				"PROTECSImageMaxHeight", 300);
		int quality = CtcRuntime.getRuntime().getSysAccess().GetParameter(
				"PROTECSImageQualityPercent", 80);

		// Load the stream
		byte[] imageBytes = CONVERT.StrToBytes(image);

		// The image data is loaded asynchronously, so the MediaTracker wait is what makes the
		// width and height readable below.
		Image imageS = Toolkit.getDefaultToolkit().createImage(imageBytes);
		MediaTracker mediaTracker = new MediaTracker(new Canvas());
		mediaTracker.addImage(imageS, 0);
		try {
			mediaTracker.waitForAll();
		} catch (InterruptedException e) {

		}

		// Get the dimensions of the image
		try {
			double thumbRatio = thumbWidth / (double) thumbHeight;
			int imageWidth = imageS.getWidth(null);
			int imageHeight = imageS.getHeight(null);
			double imageRatio = imageWidth / (double) imageHeight;

			MC.Trace("imageWidth:" + imageWidth + " imageHeight:"
					+ imageHeight + " imageRatio:" + imageRatio);

			// With a 400x300 box (ratio 1.333), a 1600x800 image (ratio 2.0) is limited by width
			// and becomes 400x200, while a 600x900 image (ratio 0.667) becomes 200x300. Smaller
			// images are scaled up to the box the same way: 100x100 becomes 300x300.
			if (thumbRatio < imageRatio) {
				thumbHeight = (int) (thumbWidth / imageRatio);
			} else {
				thumbWidth = (int) (thumbHeight * imageRatio);
			}

			MC.Trace("thumbWidth:" + thumbWidth + " thumbHeight:"
					+ thumbHeight);
			// Create the thumbnail
			BufferedImage thumbImage = new BufferedImage(thumbWidth,
					thumbHeight, BufferedImage.TYPE_INT_RGB);

			Graphics2D graphics2D = thumbImage.createGraphics();
			graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
					RenderingHints.VALUE_INTERPOLATION_BILINEAR);

			// draw the image scaled onto the thumbnail
			graphics2D.drawImage(imageS, 0, 0, thumbWidth, thumbHeight, null);

			// Create the output buffers
			ByteArrayOutputStream resultBA = new ByteArrayOutputStream();
			BufferedOutputStream out = new BufferedOutputStream(resultBA);
			ImageWriter encoder = ImageIO.getImageWritersByFormatName("jpeg").next();
			ImageWriteParam param = encoder.getDefaultWriteParam();
			// The percentage is clamped to 0 to 100 and sent to the writer as a fraction, so the
			// default 80 gives 0.8 and a configured 150 gives 1.0.
			quality = Math.max(0, Math.min(quality, 100));
			
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality((float) quality / 100.0f);
			encoder.setOutput(ImageIO.createImageOutputStream(out));
			encoder.write(null, new IIOImage(thumbImage, null, null), param);
			((ImageOutputStream) encoder.getOutput()).close();
			out.close();

			// The JPEG bytes are read only after the image stream and the buffered stream are
			// closed, so all buffered output has reached the byte array.
			imageBytes = resultBA.toByteArray();
			image = CONVERT.BytesToStr(imageBytes);

		} catch (Exception ex) {
			MC.Trace("SendImage error:" + ex);
		}

		return image;
	}

	@Override
	protected void CreateControls() {
		// All fields are created for every variant, even those AddControls does not place on the
		// form for the current sub-dialog.
		SysId = CreateLeinText(10, 20);

		ImageId = CreateLeinText(10, 20);

		ImageFile = CreateLeinText(10, 20);
		ImageFile.setEnabled(false); // display only

		Expiremm = CreateLeinTextNumber(2, 2);
		Expiredd = CreateLeinTextNumber(2, 2);
		Expireccyy = CreateLeinTextNumber(4, 4);

		ExpirePicker = new JDatePickerImpl(new JDatePanelImpl(
				new SplitDateModel(), DatePickerProp, true, false),
				new DateLabelFormatter(), false, Expiremm, Expiremm, Expiredd,
				Expireccyy, ShowDatePicker, MC);
	}

	@Override
	protected void FillLists() {
	}

	@Override
	protected String GenerateString() {
		// The key is the header for the current variant, so sub-dialog 1 sends "EIMG".
		String msgKey = SDHeader[SubDialog];
		String msg = BuildQuery(msgKey);

		return msg.toString();
	}

	/**
	 * Get menu name.
	 */
	public static String GetMenuName() {
		return LNformTitles.GetMenuName(PROTECSFORM.class.getSimpleName());
	}

	/**
	 * Get titles.
	 */
	public static String[] GetTitles() {
		return LNformTitles.GetTitles(PROTECSFORM.class.getSimpleName());
	}

	@Override
	protected boolean IsDlgValid() {
		// The required list is applied again before the base validation, so the check always uses
		// this variant's fields.
		SetRequiredFields(REQUIRED[SubDialog]);
		return super.IsDlgValid();
	}

	@Override
	protected void PreloadFields() {
	}

	/**
	 * Create and show the dialog.
	 */
	public static WINMGR ShowDialog(CONFIG config, WINMGR leinwin,
			FORMHELPER helper, String title, Integer subDialog, MCLANG mc) {
		// Unboxing means a null sub-dialog value throws NullPointerException before any dialog is
		// built.
		int subDialogVal = subDialog.intValue();
		PROTECSFORM dlg = new PROTECSFORM(config, leinwin, helper, title,
				subDialogVal, mc);
		dlg.Display();
		return dlg;
	}
} // PROTECSFORM

///////////////////////////////////////////////////////////////////////////////
// EOF
///////////////////////////////////////////////////////////////////////////////
