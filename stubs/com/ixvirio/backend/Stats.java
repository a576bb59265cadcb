package com.ixvirio.backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend stand-in's stat host: each batch the app's StatUploader sends (a JSON array of
 * entries, in batch_data, encoded by the CryptoJNI stand-in when encrypted is 1) is decoded and its
 * entries kept, in the order they came.
 */
public class Stats {
    private final List<JSONObject> entries = new CopyOnWriteArrayList<>();

    Stats(Backend backend) {
        backend.handle("stat/v1/upload", this::upload);
    }

    /** The entries received so far, oldest first. */
    public List<JSONObject> entries() {
        return entries;
    }

    // encrypted, batch_data.
    private JSONObject upload(Backend.Request request) throws Exception {
        String data = request.param("batch_data");
        if ("1".equals(request.param("encrypted"))) {
            data = new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
        }
        JSONArray batch = new JSONArray(data);
        for (int i = 0; i < batch.length(); i++) {
            entries.add(batch.getJSONObject(i));
        }
        return Backend.ok().put("count", batch.length());
    }
}
