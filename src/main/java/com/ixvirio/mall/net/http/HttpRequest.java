/*
 * The set-up methods store the method tag, the URL and the params in fields, and execute reads
 * them back, so one of them must run before execute and a later one replaces the earlier setup.
 * execute first checks the active network through ConnectivityManager, then opens an
 * HttpURLConnection. A GET writes no body, "POST" writes the encoded form, and any other tag
 * writes a multipart body through writeMultipart. The status code and the parsed body are then
 * wrapped together, and the connection is dropped whichever way the call ends.
 */
package com.ixvirio.mall.net.http;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One HTTP call: a GET with the params in the query, a form POST, or a multipart upload of a
 * file. The call is set up first (get/post, prepareGet/preparePost, initGet/initPost/initUpload,
 * three sets of names for the same job) and made by execute() or request(), which answer
 * {httpStatusCode, httpRetJson}.
 */
public class HttpRequest {
    /**
     * The multipart parts are split by this text, so it must not appear inside a field value or in
     * the file's bytes.
     */
    private static final String BOUNDARY = "----IxvirioFormBoundary7MA4YWxk";

    private final Context context;
    /**
     * Holds "GET", "POST" or "UPLOAD": execute sends anything but "GET" as an HTTP POST, and
     * anything but "POST" as multipart.
     */
    private String method;
    private String url;
    // The encoded params, taken when the call is set up: later changes to the JSONObject are not
    // sent.
    private String form;
    /**
     * Unlike form, fields and filePath are only read when execute writes the body, so changes to
     * the JSONObject after initUpload are still sent.
     */
    private JSONObject fields;
    private String filePath;

    public HttpRequest(Context context) {
        this.context = context;
    }

    public void initGet(String url, JSONObject params) throws JSONException {
        method = "GET";
        // A GET carries its params in the URL itself, so form is left as it was.
        this.url = buildGetUrl(url, params);
    }

    public void initPost(String url, JSONObject params) throws JSONException {
        method = "POST";
        this.url = url;
        // Encoding happens here, so a value that getString rejects throws from initPost rather
        // than from execute.
        form = URLEncodedUtils.format(toNameValuePairs(params), "UTF-8");
    }

    public void initUpload(String url, JSONObject fields, String filePath) {
        method = "UPLOAD";
        this.url = url;
        this.fields = fields;
        this.filePath = filePath;
    }

    public void get(String url, JSONObject params) throws JSONException {
        initGet(url, params);
    }

    public void post(String url, JSONObject params) throws JSONException {
        initPost(url, params);
    }

    public void prepareGet(String url, JSONObject params) throws JSONException {
        initGet(url, params);
    }

    public void preparePost(String url, JSONObject params) throws JSONException {
        initPost(url, params);
    }

    public JSONObject request() throws NetworkErrorException, IOException {
        return execute();
    }

    /**
     * Any status is answered with its body; a body that is not a JSON object, or no network,
     * throws NetworkErrorException.
     */
    public JSONObject execute() throws NetworkErrorException, IOException {
        // With no active connected network the request is never opened and NetworkErrorException
        // is thrown instead.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new NetworkErrorException("no network");
        }
        // openConnection does not connect yet, so the timeouts below still apply to the connect
        // and to every read.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (!method.equals("GET")) {
                // Multipart also goes as POST, and setDoOutput must be true before the body can be
                // written.
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (method.equals("POST")) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(form.getBytes("UTF-8"));
                    // Closing the stream ends the body before getResponseCode waits for the
                    // answer.
                    out.close();
                } else {
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                    writeMultipart(connection.getOutputStream());
                }
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above carry their body on the error stream, which can be null: a
            // 500 with no body gives "", and new JSONObject("") then throws.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : read(in);
            JSONObject result = new JSONObject();
            result.put("httpStatusCode", status);
            // The body must be a single JSON object, so an array or plain text ends in the
            // JSONException branch.
            result.put("httpRetJson", new JSONObject(body));
            return result;
        } catch (JSONException e) {
            // Only JSON failures are wrapped here, while an IOException from the connection passes
            // out as it is.
            throw new NetworkErrorException("not a JSON answer from " + url, e);
        } finally {
            // Runs on every path, the thrown ones included, so no connection stays open after a
            // call.
            connection.disconnect();
        }
    }

    // Each field as a form part, then the file as the part "file".
    private void writeMultipart(OutputStream out) throws IOException, JSONException {
        StringBuilder head = new StringBuilder();
        for (NameValuePair pair : toNameValuePairs(fields)) {
            head.append("--").append(BOUNDARY).append("\r\nContent-Disposition: form-data; name=\"")
                    .append(pair.getName()).append("\"\r\n\r\n").append(pair.getValue()).append("\r\n");
        }
        File file = new File(filePath);
        // The file part's filename is the last path segment, so "/sdcard/a.jpg" is sent as
        // "a.jpg".
        head.append("--").append(BOUNDARY).append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"")
                .append(file.getName()).append("\"\r\nContent-Type: application/octet-stream\r\n\r\n");
        out.write(head.toString().getBytes("UTF-8"));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            // The file is copied in 8 KB chunks, so it is never held whole in memory.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // The boundary followed by "--" marks the end of the whole multipart body.
        out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // The body is decoded as UTF-8 whatever charset the server declares.
        return bytes.toString("UTF-8");
    }

    // "page" with {a: 1} gives "page?a=1"; "page?x=2" gives "page?x=2&a=1".
    public static String buildGetUrl(String url, JSONObject params) throws JSONException {
        String query = URLEncodedUtils.format(toNameValuePairs(params), "UTF-8");
        if (query.length() == 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * Each value as its text, the same text SignUtil signs. A null object gives no pairs.
     */
    public static List<NameValuePair> toNameValuePairs(JSONObject params) throws JSONException {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns non-string values into their text: {type: 2} gives the pair
                // ("type", "2").
                pairs.add(new BasicNameValuePair(key, params.getString(key)));
            }
        }
        return pairs;
    }
}
