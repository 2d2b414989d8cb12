/*
 * Plain holder pairing an image title with its image data string.
 */
package com.garvilia.lein;

final public class LEINMAPIMAGEDATA
	{
	private final static boolean DEBUG = false;
	private final static String CLASS = "LEINMAPIMAGEDATA";

	public String ImageTitle;
	public String ImageData;
	};
