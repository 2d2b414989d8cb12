// Stand-in for the maker's com.garvilia.util library: the beep types the user can choose, and
// playing one (the toolkit beep, or a sound file when one is given and exists).
package com.garvilia.util;

import java.awt.Toolkit;
import java.io.File;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class BEEP
{
	private final static String CLASS = "BEEP";
	// Index = beep type = number of beeps - 1.
	private final static String[] BEEP_TYPES = { "Single Beep", "Double Beep", "Triple Beep" };

	private MCLANG MC;

	public BEEP(MCLANG mc)
	{
		MC = mc;
	}

	public void LoadList(SCCHOICE choice)
	{
		for (String type : BEEP_TYPES) choice.Add(type);
	}

	public void Play(int beepType, String soundFile)
	{
		if (soundFile != null && soundFile.trim().length() > 0 && new File(soundFile.trim()).isFile())
		{
			try
			{
				Clip clip = AudioSystem.getClip();
				clip.open(AudioSystem.getAudioInputStream(new File(soundFile.trim())));
				clip.start();
				return;
			}
			catch (Exception e)
			{
				MC.Trace(CLASS + ": cannot play " + soundFile, e);
			}
		}
		for (int i = 0; i <= Math.max(0, Math.min(beepType, BEEP_TYPES.length - 1)); i++)
		{
			if (i > 0) BASUTIL.SleepFor(200);
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
