package com.ixvirio.mall.utils.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.messagelist.message.item.MessageItem;
import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;

/**
 * Plays one voice message at a time from its file, through the speaker (play) or the earpiece
 * (playDirect), and tells the message's listener how it goes. A paused message still counts as
 * playing.
 */
public class VoicePlayer2 {
	MediaPlayer mediaPlayer = new MediaPlayer();
	AudioManager audioManager = (AudioManager) Ixvirio.getContext().getSystemService(Context.AUDIO_SERVICE);
	VoicePlayerListener listener;
	MessageItem current;

	public interface VoicePlayerListener {
		void onPlayStart();

		void onPlayStop();

		void onPlayComplete();

		void onPlayError(int errCode);

		void onDownloadStart();

		void onDownloadProgress(int current, int total);

		void onDownloadFailed();
	}

	public void play(ChatMessage message, VoicePlayerListener listener) {
		start(message, listener, AudioManager.STREAM_MUSIC, AudioManager.MODE_NORMAL);
	}

	public void playDirect(ChatMessage message, VoicePlayerListener listener) {
		start(message, listener, AudioManager.STREAM_VOICE_CALL, AudioManager.MODE_IN_COMMUNICATION);
	}

	/** The message playing is stopped instead; any other one stops first. */
	private void start(ChatMessage message, VoicePlayerListener listener, int stream, int mode) {
		boolean same = current == message;
		stop();
		if (same) {
			return;
		}
		current = message;
		this.listener = listener;
		try {
			mediaPlayer.reset();
			mediaPlayer.setAudioStreamType(stream);
			mediaPlayer.setDataSource(message.getFilePath());
			mediaPlayer.setOnPreparedListener(new PlaybackModeListener(this, mode));
			mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
			mediaPlayer.setOnErrorListener(new PlaybackErrorListener(this));
			mediaPlayer.prepareAsync();
			listener.onPlayStart();
		} catch (Exception e) {
			current = null;
			finish();
			listener.onPlayError(0);
		}
	}

	public MessageItem getPlayingItem() {
		return current;
	}

	public boolean isPlaying() {
		return current != null;
	}

	public void pause() {
		if (current != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	public void resume() {
		if (current != null && !mediaPlayer.isPlaying()) {
			mediaPlayer.start();
		}
	}

	public void stop() {
		if (current != null) {
			current = null;
			finish();
			if (listener != null) {
				listener.onPlayStop();
			}
		}
	}

	/** Back to an idle player and the normal audio mode. */
	void finish() {
		mediaPlayer.reset();
		audioManager.setMode(AudioManager.MODE_NORMAL);
	}

	public void release() {
		stop();
		mediaPlayer.release();
	}
}
