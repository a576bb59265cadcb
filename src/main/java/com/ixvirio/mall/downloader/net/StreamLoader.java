/*
 * Fetches a URL by GET with a 15-second connect and 30-second read timeout, reads the whole body
 * into memory and returns it as a byte-array stream. A status other than 200 becomes an
 * IOException naming the code and the URL.
 */
package com.ixvirio.mall.downloader.net;

import com.ixvirio.mall.utils.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Loads a file by HTTP GET (with the given headers, if any) and hands it back whole, so its
 * available() is its size.
 */
public class StreamLoader {
	public InputStream openStream(String url, Map<String, String> headers) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		try {
			// Any status but 200, such as 204 or 206, throws before the body is read, and the
			// finally still disconnects.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The whole body is buffered, so the connection can be closed in finally while the
			// caller still reads. Memory use grows with the file's size.
			StreamUtils.copy(in, out, 0, null);
			in.close();
			return new ByteArrayInputStream(out.toByteArray());
		} finally {
			connection.disconnect();
		}
	}
}
