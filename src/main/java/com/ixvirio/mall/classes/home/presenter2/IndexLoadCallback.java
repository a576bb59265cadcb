/*
 * Receives home index responses for HomeIndexPresenter.loadPage. A reply for offset 0 is cached
 * with its time under the mall cache keys, which reload reuses, and is parsed by a ParseIndexTask.
 * A reply for any later offset is handed to loadSpecials. Every path clears the presenter's
 * loading flag.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.TimeUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class IndexLoadCallback extends NetworkErrorHandler {
    /**
     * Offset the request was sent with. The branch in logResponse depends on it, not on which
     * ApiRequest method was called.
     */
    final int page;
    final HomeIndexPresenter presenter;

    IndexLoadCallback(HomeIndexPresenter presenter, Context context, int page) {
        super(context);
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void logResponse(JSONObject response)
            throws JSONException {
        super.logResponse(response);
        if (this.page == 0) {
            UserPrefs.putLong("mall_cache_time", TimeUtil.currentTime());
            UserPrefs.putString("mall_cache_data", response.toString());
            // Parsing is skipped while view.hasMore() is true, but the response is still cached.
            if (!this.presenter.view.hasMore()) {
                HomeIndexPresenter.ParseIndexTask task = this.presenter.new ParseIndexTask();
                if (Build.VERSION.SDK_INT >= 11) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new JSONObject[]{response});
                } else {
                    task.execute(new JSONObject[]{response});
                }
            }
        } else {
            this.presenter.loadSpecials(response);
        }
        // Cleared here even while the parse task is still running; ParseIndexTask.deliverResult
        // clears it again.
        this.presenter.loading = false;
    }

    @Override
    public void handleErrorCode(int errCode) {
        super.handleErrorCode(errCode);
        this.presenter.loading = false;
        this.presenter.view.showList((List) null);
    }

    @Override
    public void handleError(ErrorInfo message) {
        super.handleError(message);
        this.presenter.loading = false;
        this.presenter.view.showList((List) null);
    }
}
