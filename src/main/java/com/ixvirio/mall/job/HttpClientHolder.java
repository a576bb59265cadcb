package com.ixvirio.mall.job;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.HttpConnectionParams;

/**
 * The one HTTP client the download jobs share. Its pooled connections let several jobs download
 * at once.
 */
public class HttpClientHolder {

    private static HttpClient client;

    public static synchronized HttpClient getClient() {
        if (client == null) {
            client = new DefaultHttpClient(new PoolingClientConnectionManager());
            // 10 seconds to connect and between two reads.
            HttpConnectionParams.setConnectionTimeout(client.getParams(), 10000);
            HttpConnectionParams.setSoTimeout(client.getParams(), 10000);
        }
        return client;
    }
}
