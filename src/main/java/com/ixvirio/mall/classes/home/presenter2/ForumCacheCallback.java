/*
 * Handles the network reply for the forum topic list of a TopicListPresenterImpl. A successful
 * response is saved, together with the time it was saved, under the forum cache keys and is then
 * parsed by the presenter's CacheParseTask. A failure shows no topics and clears the presenter's
 * loading flag.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ForumCacheCallback extends NetworkErrorHandler {
    final TopicListPresenterImpl presenter;

    ForumCacheCallback(TopicListPresenterImpl presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void logResponse(JSONObject response)
            throws JSONException {
        super.logResponse(response);
        LogUtil.debug("ForumFragmentPresenterImpl" + response.toString());
        UserPrefs.putLong("forum_cache_time", TimeUtil.currentTime());
        UserPrefs.putString("forum_cache_data", response.toString());
        TopicListPresenterImpl.CacheParseTask task = this.presenter.new CacheParseTask();
        // executeOnExecutor exists from API 11. There, the thread pool lets this parse run
        // alongside other AsyncTasks instead of waiting in the default serial queue.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new JSONObject[]{response});
        } else {
            task.execute(new JSONObject[]{response});
        }
    }

    @Override
    public void handleError(ErrorInfo info) {
        super.handleError(info);
        // Both error paths do the same thing: they call showTopics(null) and clear loading, so a
        // new request can start.
        this.presenter.showTopics(null);
        this.presenter.loading = false;
    }

    @Override
    public void handleErrorCode(int errCode) {
        super.handleErrorCode(errCode);
        this.presenter.showTopics(null);
        this.presenter.loading = false;
    }
}
