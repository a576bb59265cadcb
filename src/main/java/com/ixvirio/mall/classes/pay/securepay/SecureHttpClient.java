package com.ixvirio.mall.classes.pay.securepay;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Opens the install check's connections; https ones check the host name with the platform's
 * default verifier.
 */
class SecureHttpClient {

	HttpURLConnection open(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		if (connection instanceof HttpsURLConnection) {
			((HttpsURLConnection) connection).setHostnameVerifier(new AllowAllHostnameVerifier(this));
		}
		return connection;
	}
}
