/*
 * Lazily created singleton that owns one VoicePlayer2 and finds the audio for a chat message
 * before playing it. An existing local file path comes first, then a file in MessageFileCache
 * keyed by the message id; otherwise the URL is downloaded under that key and played once it
 * finishes. Download start, progress and failure are reported to the caller's VoicePlayerListener.
 * playMessage and playMessageDirect differ only in calling play or playDirect. release drops both
 * the player and the singleton.
 */
package com.ixvirio.mall.utils.voice;

import com.ixvirio.mall.cache.MessageFileCache;
import com.ixvirio.mall.classes.chat.messagelist.message.item.MessageItem;
import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.downloader.DownloadJob.DownloadListener;
import com.ixvirio.mall.downloader.DownloadManager;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.voice.VoicePlayer2.VoicePlayerListener;

import java.io.File;

public class VoicePlayerManager {
	private static VoicePlayerManager instance;
	VoicePlayer2 player;

	public void download(String url, String fileKey, DownloadListener listener) {
		DownloadManager.getInstance().download(url, fileKey, listener);
	}

	public void playMessage(final ChatMessage message, final VoicePlayerListener voicePlayerListener) {
		// A stored path whose file no longer exists on disk falls through to the cache lookup.
		if (message.getFilePath() != null) {
			File voiceFile = new File(message.getFilePath());
			if (voiceFile.exists()) {
				player.play(message, voicePlayerListener);
				return;
			}
		}

		if (isCached(String.valueOf(message.getId()))) { // 本地缓存已经存在
			String file = MessageFileCache.getInstance().getFilePath(String.valueOf(message.getId()));
			// Storing the cached path on the message lets a later call take the first branch.
			message.setFilePath(file);
			player.play(message, voicePlayerListener);
		} else { // 本地不存在，从服务器下载
			// The message id is both the download key and the cache key that onDownloaded reads
			// back.
			download(message.getUrl(), String.valueOf(message.getId()), new DownloadListener() {
				@Override
				public void onStart() {
					LogUtil.debug("====  onStart");
					voicePlayerListener.onDownloadStart();
				}

				@Override
				public void onProcess(int progress, int total) {
					LogUtil.debug("====  onProcess " + progress + ", " + total);
					voicePlayerListener.onDownloadProgress(progress, total);
				}

				@Override
				public void onDownloaded() {
					String file = MessageFileCache.getInstance().getFilePath(String.valueOf(message.getId()));
					message.setFilePath(file);
					// The manager may be released while the download runs, which leaves player
					// null; in that case nothing is played.
					if (player != null) {
						player.play(message, voicePlayerListener);
					}
				}

				@Override
				public void onFail() {
					LogUtil.debug("====  onFail");
					voicePlayerListener.onDownloadFailed();
				}
			});
		}
	}

	/**
	 * Same lookup as playMessage, but the file is handed to playDirect.
	 */
	public void playMessageDirect(final ChatMessage message, final VoicePlayerListener voicePlayerListener) {
		if (message.getFilePath() != null) {
			File voiceFile = new File(message.getFilePath());
			if (voiceFile.exists()) {
				player.playDirect(message, voicePlayerListener);
				return;
			}
		}

		if (isCached(String.valueOf(message.getId()))) { // 本地缓存已经存在
			String file = MessageFileCache.getInstance().getFilePath(String.valueOf(message.getId()));
			message.setFilePath(file);
			player.playDirect(message, voicePlayerListener);
		} else { // 本地不存在，从服务器下载
			download(message.getUrl(), String.valueOf(message.getId()), new DownloadListener() {
				@Override
				public void onStart() {
					voicePlayerListener.onDownloadStart();
				}

				@Override
				public void onProcess(int progress, int total) {
					LogUtil.debug("====  onProcess " + progress + ", " + total);
					voicePlayerListener.onDownloadProgress(progress, total);
				}

				@Override
				public void onDownloaded() {
					String file = MessageFileCache.getInstance().getFilePath(String.valueOf(message.getId()));
					message.setFilePath(file);
					if (player != null) {
						player.playDirect(message, voicePlayerListener);
					}
				}

				@Override
				public void onFail() {
					voicePlayerListener.onDownloadFailed();
				}
			});
		}
	}




	private VoicePlayerManager() {
		// player is always null in a new instance, so each manager creates its own VoicePlayer2.
		if (player == null) {
			player = new VoicePlayer2();
		}
	}

	public static VoicePlayerManager getInstance() {
		// Creates the manager on the first call and again after release.
		if (instance == null) {
			instance = new VoicePlayerManager();
		}

		return instance;
	}

	public boolean isCached(String key) {
		return MessageFileCache.getInstance().contains(key);
	}

	public MessageItem getPlayingMessage() {
		return player != null ? player.getPlayingItem() : null;
	}



	public void stop() {
		player.stop();
	}

	public boolean isPlaying() {
		return player != null ? player.isPlaying() : false;
	}

	public void pause() {
		if (player != null) {
			player.pause();
		}
	}

	public void resume() {
		if (player != null) {
			player.resume();
		}
	}

	public void release() {
		player.release();
		player = null;
		// Clearing instance makes the next getInstance build a new manager and a new player.
		instance = null;

	}
}
