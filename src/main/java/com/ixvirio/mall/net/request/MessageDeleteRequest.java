package com.ixvirio.mall.net.request;

import android.content.Context;

import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONArray;

import java.util.Arrays;

/**
 * Chat history on the API server: deleting messages and loading a day of them.
 */
public class MessageDeleteRequest extends NetRequest {

    public MessageDeleteRequest(NetworkErrorHandler handler) {
        super(handler);
    }

    public MessageDeleteRequest(Context context) {
        super(context);
    }

    // The messages go as two parallel arrays: their time (or seq) and their server id.
    public void deleteMessages(Integer[] seqs, Long[] ids) {
        request(true, "v2/chat/delete", "seqs", new JSONArray(Arrays.asList(seqs)), "ids",
                new JSONArray(Arrays.asList(ids)));
    }

    public void delete(Integer[] times, Long[] ids) {
        deleteMessages(times, ids);
    }

    // day is the day's start in seconds; direction "prev" or "next" asks for the day before or
    // after it, null for that day itself.
    public void getHistory(int day, String direction) {
        request(false, "v2/chat/history", "day", day, "direction", direction);
    }
}
