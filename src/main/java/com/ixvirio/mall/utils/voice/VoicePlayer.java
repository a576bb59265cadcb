/*
 * Plays the phone's default sound of a RingtoneManager type on the notification stream through one
 * shared MediaPlayer, preparing it asynchronously and handing the prepared callback to
 * PlaybackStartListener along with this player.
 */
package com.ixvirio.mall.utils.voice;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.ixvirio.mall.Ixvirio;

/**
 * Plays the phone's default sound of a RingtoneManager type (2: notification), one at a time.
 */
public class VoicePlayer {
	private static VoicePlayer instance;
	MediaPlayer mediaPlayer = new MediaPlayer();

	public static synchronized VoicePlayer getInstance() {
		if (instance == null) {
			instance = new VoicePlayer();
		}
		return instance;
	}

	public void play(int soundType) {
		try {
			// Resetting to idle first lets setDataSource be called again and cuts off any sound
			// still playing.
			mediaPlayer.reset();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
			mediaPlayer.setDataSource(Ixvirio.getContext(), RingtoneManager.getDefaultUri(soundType));
			mediaPlayer.setOnPreparedListener(new PlaybackStartListener(this));
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
