/*
 * Records microphone audio into a .amr file named by timestamp under StorageUtil.VOICE_DIR, then
 * either saves it as a chat message or deletes it. startRecording sets the file path that
 * saveRecording and deleteRecording later act on, so it must run first. stopRecording ends the
 * take and frees the recorder, so the next start builds a new MediaRecorder.
 */
package com.ixvirio.mall.utils.voice;

import android.annotation.TargetApi;
import android.media.MediaRecorder;
import android.os.Build;

import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.utils.StorageUtil;

import java.io.File;

public class VoiceRecorder {
	private MediaRecorder recorder = null;
	private String filePath = "";

	public boolean startRecording() {
		// 文件名以当前的时间的毫秒值来命名

		filePath = StorageUtil.VOICE_DIR + File.separator + System.currentTimeMillis() + ".amr";

		try {
			// On any failure the recorder is reset, released and dropped so the next start builds
			// a new one, and false tells the caller that nothing is recording.
			prepareRecorder();
			recorder.setOutputFile(filePath);
			recorder.prepare();
			recorder.start();
			return true;
		} catch (Exception e) {
			if (recorder != null) {
				recorder.reset();
				recorder.release();
			}
			recorder = null;
			return false;
		}
	}

	public void stopRecording() {
		if (recorder != null) {
			try {
				// stop can throw when no valid audio was captured; the finally block still frees
				// the recorder.
				recorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				recorder.reset();
				recorder.release();
			}
			recorder = null;
		}
	}

	public MediaRecorder getRecorder() {
		return recorder;
	}

	@TargetApi(10)
	private void prepareRecorder() {
		// 如果recorder为null则新建recorder
		if (recorder == null) {
			recorder = new MediaRecorder();

			// 进行recorder配置
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			// The AMR_NB output format needs API 10. Older versions use a 3GPP container with the
			// same AMR-NB encoder.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
				recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			} else {
				recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			}
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			// Caps a take at 60 seconds, the same limit saveRecording applies.
			recorder.setMaxDuration(60 * 1000);
		}

		// 确保录音目录存在
		File file = new File(StorageUtil.VOICE_DIR);
		if (!file.exists()) {
			file.mkdirs();
		} else {
			// A plain file that has the directory's name is deleted so the directory can be
			// created in its place.
			if (!file.isDirectory()) {
				file.delete();
				new File(StorageUtil.VOICE_DIR).mkdirs();
			}
		}
	}

	/**
	 * 保存當前錄制的語音
	 * 
	 * @param duration 时长（秒）
	 */
	public void saveRecording(int duration) {
		// Durations over 60 seconds are clamped, so 75 is saved as 60.
		duration = (duration > 60 ? 60 : duration);
		
		ChatMessage message = new ChatMessage();
		message.setType(1);
		message.setStatus(Integer.valueOf(-1));
		message.setDuration(Integer.valueOf(duration));
		message.setFilePath(filePath);

		message.save();
	}

	/**
	 * 刪除當前語音
	 */
	public void deleteRecording() {
		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		}
	}
}
