package com.garvilia.talon.env;

import com.garvilia.talon.talonpoint.TPFileData;
import com.garvilia.util.DATACODER;

// Sends messages through a transport, with the destinations of its transport info.
public class TalonMessageSender
{
	private TalonTransportInfo TransportInfo;
	private TalonEnvSenderI Transport;

	public TalonMessageSender(TalonTransportInfo transportInfo, TalonEnvSenderI transport)
	{
		TransportInfo = transportInfo;
		Transport = transport;
	}

	public TalonTransportInfo GetTransportInfo()
	{
		return TransportInfo;
	}

	// Asks a TalonPoint for one of its files. The request is the type, then the file's title,
	// directory and name coded as one item.
	public boolean RetrieveTalonPointFile(int requestType, TPFileData fileData, int msgType, Object transmitData,
			TalonTransportInfo transportInfo)
	{
		DATACODER fileParams = new DATACODER(null);
		fileParams.AddString(fileData.FileTitle);
		fileParams.AddString(fileData.FileDir);
		fileParams.AddString(fileData.FileFilename);

		DATACODER request = new DATACODER(null);
		request.AddNumber(requestType);
		request.AddString(fileParams.GetDataString());

		return Transport.Transmit(request.GetDataString(), msgType, transmitData,
				"File request: " + fileData.FileTitle + " from " + fileData.SourceName, transportInfo);
	}

	public boolean Transmit(String message, int transmitFlags, Object transmitData, String description)
	{
		return Transport.Transmit(message, transmitFlags, transmitData, description, TransportInfo);
	}
}
