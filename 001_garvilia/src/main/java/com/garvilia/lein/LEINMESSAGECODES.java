/*
 * Single-letter string codes: three message directions and three keys for direction, time and
 * unread state.
 */
package com.garvilia.lein;

public class LEINMESSAGECODES
	{
	public final static String DIR_STR_TRANSMIT = "T";
	public final static String DIR_STR_RECEIVE = "R";
	public final static String DIR_STR_BROADCAST = "B";
	public final static String DIRECTION = "D";
	public final static String TIME = "T";
	public final static String UNREAD = "U";
	}
