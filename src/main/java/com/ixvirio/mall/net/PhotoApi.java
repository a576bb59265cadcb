/*
 * Photo endpoints of the server: fetchPhotos, addPhoto and deletePhotos each put their arguments
 * into a JSON body and post it through sendPost to a relative path, which buildUrl prefixes with
 * Ixvirio.baseUrl. If building or sending throws, the stack trace is printed and code 0 goes to
 * the listener's handleErrorCode.
 */
package com.ixvirio.mall.net;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.http.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoApi extends BaseRequest {

    @Override
    public String buildUrl(String uri) {
        // A null uri is returned as null; otherwise the path is appended directly, e.g.
        // "v2/photos/get" becomes baseUrl followed by "v2/photos/get" with no separator added.
        if (uri != null) {
            return Ixvirio.baseUrl + uri;
        }
        return uri;
    }

    public PhotoApi(NetworkErrorHandler errorHandler) {
        super(errorHandler);
    }

    @Override
    public JSONObject appendCommonParams(JSONObject object) throws JSONException {
        super.appendCommonParams(object);
        return object;
    }

    @Override
    public void onResponse(JSONObject response) {

    }

    @Override
    public void onSuccess(JSONObject json_result) {

    }

    public void fetchPhotos(final Integer start, final Integer count) {
        try {

            JSONObject object = new JSONObject();
            // With Android's org.json, putting a null value removes the key, so a null start or
            // count is left out of the body.
            object.put("start", start);
            object.put("count", count);

            sendPost("v2/photos/get", object);
        } catch (final Exception e) {
            e.printStackTrace();
            listener.handleErrorCode(0);
        }
    }

    public void addPhoto(String url, int width, int height, int is_original) {

        try {
            final JSONObject object = new JSONObject();

            object.put("url", url);
            object.put("width", width);
            object.put("height", height);
            object.put("is_original", is_original);

            sendPost("v2/photos/add", object);
        } catch (Exception e) {
            e.printStackTrace();
            listener.handleErrorCode(0);
        }

    }

    public void deletePhotos(String ids) {
        try {
            final JSONObject object = new JSONObject();

            object.put("ids", ids);

            sendPost("v2/photos/del", object);

        } catch (final Exception e) {
            e.printStackTrace();
            listener.handleErrorCode(0);
        }

    }

}
