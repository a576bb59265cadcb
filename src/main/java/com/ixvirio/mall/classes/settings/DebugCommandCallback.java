/*
 * Receives the queried debug log and uploads it as a text feedback, and AlbumUploadCallback
 * reports the result. An empty query result only closes the progress dialog.
 */
package com.ixvirio.mall.classes.settings;

import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.utils.log.LogQueue;

class DebugCommandCallback implements LogQueue.LogCallback
{
    DebugCommandCallback(FeedbackSendListener listener)
    {
        this.owner = listener;
    }

    public void onStart()
    {
    }

    public void onResult(String logs) {
        NetRequest request = new NetRequest(new AlbumUploadCallback(this, owner.activity));
        // at most 65536 characters of the log are sent
        if (logs.length() <= 65536) {
            request.sendFeedback(logs, "text");
        }
        else {
            owner.activity.dismissProgressDialog();

            // For example, a 70000-character log sends only characters 0 to 65535.
            request.sendFeedback(logs.substring(0, 65536), "text");
        }
    }

    public void onEmpty()
    {
        owner.activity.dismissProgressDialog();
    }

    final FeedbackSendListener owner;
}
