/*
 * Abstract base that ties a LEIN form helper to the Talon transport. The constructor takes the
 * shared transport info. GetMessageSender then creates one message sender on first use, and that
 * sender's transport hands every transmit back to the subclass's TransmitFromForm. TalonPoint file
 * retrieval goes through the same sender together with this helper's transport info.
 * SetMessageSender can replace the sender at any time, and when the new sender is non-null the
 * helper adopts its transport info.
 */
package com.garvilia.lein;

import com.garvilia.talon.env.TalonEnvSenderI;
import com.garvilia.talon.env.TalonMessageSender;
import com.garvilia.talon.env.TalonTransportInfo;
import com.garvilia.talon.talonpoint.TPFileData;
import com.garvilia.util.BASUTIL;
import com.garvilia.util.DATACODER;
import com.garvilia.util.MCONTROL;

//TalonLEIN Hooks to Talon
public abstract class BASELEINHELPER
{
	/**
	 * Starts as the shared instance from the constructor, is replaced when SetMessageSender gets a
	 * non-null sender, and is handed to every new sender and to RetrieveTalonPointFile.
	 */
	protected TalonTransportInfo TransportInfo;
	private TalonMessageSender MessageSender;
	/**
	 * Guards the lazy creation in GetMessageSender so that concurrent first callers end up sharing
	 * one sender instead of each building their own.
	 */
	private Object MessageSenderCreationLock = new Object();

	public BASELEINHELPER()
	{
		TransportInfo = TalonTransportInfo.GetTalonTransportInfo();
	}

	public abstract String FilterTransmitMessage(String Msg, MCONTROL MC);

	/**
	 * Called by DefaultLEINMessageTransport with the message, the transmit flags as MsgType, the
	 * transmit data as LEINHelper and the description as Caption; its boolean becomes the
	 * transport's result.
	 */
	public abstract boolean TransmitFromForm(String MessageText, int MsgType,
			Object LEINHelper, String Caption);


	////////////////////////////////////////////////////////////////////////////////
	// TalonPoint-related code (interface to TalonEngine)
	////////////////////////////////////////////////////////////////////////////////

	// Builds the encoded request used to retrieve a TalonPoint file.
	private DATACODER FormTalonPointFileRequest(TPFileData mapData)
	{
		String sourceName = mapData.SourceName;
		String title = mapData.FileTitle;
		String dir = mapData.FileDir;
		String filename = mapData.FileFilename;

		// All four values must be set, even though the source name is only checked here and is not
		// written into the request.
		BASUTIL.Assert(((sourceName != null) && (title != null)
		           && (dir != null) && (filename != null)),
		       "Attempt to retrieve MAP image but not all image data set.");

		DATACODER coder = new DATACODER(null);

		// First item in frame is the retrieval type
	    coder.AddNumber(6);

		// Second item is the encoded title, directory and file name
	    DATACODER imageReqParams = new DATACODER(null);
	    imageReqParams.AddString(title);
	    imageReqParams.AddString(dir);
	    imageReqParams.AddString(filename);
	    // The nested coder is flattened to its data string, so title, directory and file name
	    // travel as one string item that follows the number.
	    coder.AddString(imageReqParams.GetDataString());

		return coder;
	}

	public TalonMessageSender GetMessageSender()
	{
		synchronized (MessageSenderCreationLock)
		{
			// Only the first call builds a sender, bound to the current TransportInfo and the
			// default transport; later calls return that same instance until SetMessageSender
			// replaces it.
			if (MessageSender == null)
			{
				MessageSender = new TalonMessageSender(TransportInfo,
						new DefaultLEINMessageTransport());
			}
		}
		return MessageSender;
	}

	public TalonTransportInfo GetTransportInfo()
	{
		return (TransportInfo);
	}

	public boolean RetrieveTalonPointFile(int requestType,
			TPFileData tpRequestData, int msgType, Object LEINHelper)
	{
		// Goes through GetMessageSender so that a sender exists before forwarding, and passes this
		// helper's TransportInfo along with the request.
		return GetMessageSender().RetrieveTalonPointFile(requestType,
				tpRequestData, msgType, LEINHelper, TransportInfo);
	}

	public void SetMessageSender(TalonMessageSender msgSender)
	{
		MessageSender = msgSender;
		// A null argument clears the sender, so the next GetMessageSender builds a fresh default
		// one; TransportInfo then keeps its previous value.
		if (MessageSender != null)
		{
			TransportInfo = MessageSender.GetTransportInfo();
		}
	}

	////////////////////////////////////////////////////////////////////////////////
	// Hooks into transport
	////////////////////////////////////////////////////////////////////////////////

	private class DefaultLEINMessageTransport implements TalonEnvSenderI
	{
		public boolean Transmit(String message, int transmitFlags,
				Object transmitData, String description,
				TalonTransportInfo transportInfo)
		{
			// The transportInfo argument is not used here; routing is left entirely to the
			// subclass's TransmitFromForm.
			return TransmitFromForm(message, transmitFlags, transmitData, description);
		}
	}
}
