package com.ixvirio.mall.cache;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.utils.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of chat messages (voice downloads, small saved values) in the app's cache folder
 * "message", one file a key.
 */
public class MessageFileCache {
	private static MessageFileCache instance;
	private final File dir = new File(Ixvirio.getContext().getCacheDir(), "message");

	public static synchronized MessageFileCache getInstance() {
		if (instance == null) {
			instance = new MessageFileCache();
		}
		return instance;
	}

	public String getFilePath(String key) {
		return new File(dir, key).getPath();
	}

	public boolean contains(String key) {
		return new File(dir, key).exists();
	}

	/** Copies the stream into the key's file; the listener hears each step of its available bytes. */
	public void saveFile(String key, InputStream in, StreamUtils.ByteCopyListener listener) throws IOException {
		dir.mkdirs();
		OutputStream out = new FileOutputStream(new File(dir, key));
		try {
			StreamUtils.copy(in, out, in.available(), listener);
		} finally {
			out.close();
			in.close();
		}
	}

	public void save(String key, String value) throws IOException {
		dir.mkdirs();
		OutputStream out = new FileOutputStream(new File(dir, key));
		out.write(value.getBytes("UTF-8"));
		out.close();
	}

	public void deleteFile(String key) throws IOException {
		File file = new File(dir, key);
		if (file.exists() && !file.delete()) {
			throw new IOException("cannot delete " + file);
		}
	}
}
