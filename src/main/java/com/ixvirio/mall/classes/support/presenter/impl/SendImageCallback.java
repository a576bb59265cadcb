/*
 * Second stage of sending an image. It takes the upload response and rewrites the message's data
 * from the local path into a JSON object of url, width and height. It then seeds the image cache
 * and sends the message over the socket, with SendImageAckCallback handling the reply. On an error
 * code it only hides the loading indicator, so the message stays at status 0.
 */
package com.ixvirio.mall.classes.support.presenter.impl;

import android.content.Context;

import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.net.socket.SocketRequest;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SendImageCallback extends NetworkErrorHandler {
    final ChatPresenterImpl presenter;
    final MessageItem item;
    /**
     * Holds the local file path passed in by sendImage; in logResponse a local url variable
     * shadows it, so this.url there still means the local file.
     */
    final String url;

    SendImageCallback(ChatPresenterImpl presenter, Context context,
                      MessageItem item, String file) {
        super(context);
        this.presenter = presenter;
        this.item = item;
        this.url = file;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);

        LogUtil.debug("data = " + response);
        int width = response.optInt("width");
        int height = response.optInt("height");
        String url = response.optString("url", "");
        // Escaped slashes become plain ones, so both the stored JSON and the cache key get a
        // usable URL.
        url = url.replace("\\/", "/");

        JSONObject image = new JSONObject();
        image.put("url", url);
        image.put("width", width);
        image.put("height", height);

        LogUtil.debug("image = " + image);
        LogUtil.debug("url = " + image.optString("url"));
        
        this.item.setData(image.toString());

        // Link the remote thumbnail address the photo row loads (5/16 of the screen wide) to the
        // local file
        int thumbSize = (int) (0.3125 * DensityUtil.getScreenWidth());
        ImageLoader.cacheImage(url + "?imageView/1/w/" + thumbSize + "/h/" + thumbSize, this.url);

        // The socket send starts only after data holds the image JSON, so the server receives the
        // remote URL rather than the local path.
        SocketRequest request = new SocketRequest(new SendImageAckCallback(this));
        request.send(item);
    }

    @Override
    public void handleErrorCode(int code) {
        super.handleErrorCode(code);
        this.presenter.view.hideLoading();
    }
}
