/*
 * Loads a WAV resource once into a Clip and replays it from the start on each play() call.
 */
package com.evlanex.chackney.game;

import java.io.BufferedInputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * A WAV sound loaded from the classpath root.
 */
public class SoundClip
{
	private Clip clip = null;

	public SoundClip(String name)
	{
		// Without a sound device the clip stays null and play() is silent.
		try (AudioInputStream in = AudioSystem.getAudioInputStream(new BufferedInputStream(
				this.getClass().getClassLoader().getResourceAsStream(name)))) {
			clip = AudioSystem.getClip();
			clip.open(in);
		} catch (Exception e) {
			// Any load failure, including a resource that is not found, is logged here and leaves
			// the clip null.
			System.out.println("No sound for " + name + ": " + e);
			clip = null;
		}
	}
	public void play()
	{
		if(clip == null)
			return;
		// Stopping and rewinding first means a call during playback restarts the sound instead of
		// being ignored.
		clip.stop();
		clip.setFramePosition(0);
		clip.start();
	}
}
