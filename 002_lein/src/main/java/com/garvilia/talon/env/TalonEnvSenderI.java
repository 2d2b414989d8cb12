package com.garvilia.talon.env;

// A transport that sends messages for a TalonMessageSender.
public interface TalonEnvSenderI
{
	public boolean Transmit(String message, int transmitFlags, Object transmitData, String description,
			TalonTransportInfo transportInfo);
}
