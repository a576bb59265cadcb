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

/**
 * Handles the forum list response: it caches the raw JSON with the current time, then parses it
 * off the main thread. On any failure it clears the topic list and releases the loading flag.
 */
class ForumCacheCallback extends NetworkErrorHandler {
    final TopicListPresenterImpl presenter;

    ForumCacheCallback(TopicListPresenterImpl paramTopicListPresenterImpl, Context context) {
        super(context);
        this.presenter = paramTopicListPresenterImpl;
    }

    @Override
    public void logResponse(JSONObject jSONObject)
            throws JSONException {
        super.logResponse(jSONObject);
        LogUtil.debug("ForumFragmentPresenterImpl" + jSONObject.toString());
        // The time and the data are written together on every success, so the cache time always
        // matches the cached body.
        UserPrefs.putLong("forum_cache_time", TimeUtil.currentTime());
        UserPrefs.putString("forum_cache_data", jSONObject.toString());
        TopicListPresenterImpl.CacheParseTask task = this.presenter.new CacheParseTask();
        // executeOnExecutor exists only from API 11, so older platforms fall back to execute.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new JSONObject[]{jSONObject});
        } else {
            task.execute(new JSONObject[]{jSONObject});
        }
    }

    @Override
    public void handleError(ErrorInfo paramErrorInfo) {
        super.handleError(paramErrorInfo);
        // Null ends the list display. Resetting loading lets the next request start.
        this.presenter.showTopics(null);
        this.presenter.loading = false;
    }

    @Override
    public void handleErrorCode(int paramInt) {
        super.handleErrorCode(paramInt);
        this.presenter.showTopics(null);
        this.presenter.loading = false;
    }
}
