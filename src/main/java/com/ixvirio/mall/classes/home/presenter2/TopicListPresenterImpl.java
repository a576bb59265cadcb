/*
 * Loads the forum topic list and the notification counts for a NotiCountHomeView. reload first
 * tries a cached topic response that is under 60 seconds old and parses it on a background
 * AsyncTask. Otherwise it falls back to loadTopics, which requests the page for the current city
 * type. The loading flag is shared by both paths so that only one load runs at a time. page and
 * hasMore advance as parseTopics counts the topics it receives, and refreshing decides whether
 * results are appended or replace the list.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.os.AsyncTask;
import android.os.Build;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.classes.home.model.SnackForumTopicInfo;
import com.ixvirio.mall.classes.home.presenter.TopicListPresenter;
import com.ixvirio.mall.classes.home.view.NotiCountHomeView;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.net.ForumApi;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicListPresenterImpl implements TopicListPresenter {

    NotiCountHomeView view;
    /**
     * Package-visible so callbacks can clear it; CacheParseTask clears it after a cached load.
     */
    boolean loading = false;
    /**
     * True after loadMore, so results are appended; reload resets it so results replace the list.
     */
    private boolean refreshing = false;
    /**
     * An offset of topics received so far: parseTopics adds each batch's size.
     */
    private int page;
    /**
     * Null until setCityType is called, and loadTopics indexes into it, so setCityType must run
     * before the first network load.
     */
    private String[] cityTypes;
    /**
     * Set by parseTopics only when a non-empty batch arrives; it is passed to view.setLoading
     * after a cached load.
     */
    private boolean hasMore;
    private int cityIndex = 0;

    /**
     * Replaced only when parseNotiCount gets a non-null object, so the previous counts are kept
     * otherwise.
     */
    NotiCountInfo notiCount;

    public TopicListPresenterImpl(NotiCountHomeView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        view.reloadData();
        reload();
    }

    @Override
    public void reload() {
        refreshing = false;
        page = 0;
        // Cache time is in seconds, written by ForumCacheCallback with TimeUtil.currentTime. An
        // absent entry gives 0 and a zero-length string, which falls through to a request.
        long cacheTime = UserPrefs.getLong("forum_cache_time", 0L);
        String cacheData = UserPrefs.getString("forum_cache_data", "");
        // Cached topics younger than 60 seconds are used instead of a request.
        if (TimeUtil.currentTime() - cacheTime < 60 && cacheData.length() > 0) {
            // For example, data written at 1000 s and read at 1045 s gives 45, which is under 60,
            // so with non-empty data the cache is parsed. At 1075 s a request is sent instead.
            // Data that fails to parse leaves response null, and that also falls through to a
            // request.
            JSONObject response = null;
            try {
                response = new JSONObject(cacheData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (response != null) {
                CacheParseTask task = new CacheParseTask();
                loading = true;
                // From Honeycomb on, the pool executor is named explicitly so the parse runs in
                // parallel with other tasks; older versions use execute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);
                } else {
                    task.execute(response);
                }
                LogUtil.debug("use cache");
                // The cached path never calls loadTopics, so loading is set above.
                // CacheParseTask clears it when done.
                return;
            }
        }
        loadTopics(page);
    }

    @Override
    public void loadMore() {
        refreshing = true;
        loadTopics(page);
    }

    void showTopics(List topics) {
        if (refreshing) {
            view.appendList(topics);
        } else {
            view.showList(topics);
        }
    }

    @Override
    public void onStart() {
        // Counts are fetched only for a logged-in account.
        if (AccountManager.getInstance().isLoggedIn()) {
            reloadData();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRelease() {

    }

    private void loadTopics(int page) {
        if (loading) {
            return;
        }
        // The flag is checked again under a class-level lock so that two callers passing the first
        // check cannot both start a request.
        synchronized (HomeIndexPresenter.class) {
            if (loading) {
                return;
            }
            loading = true;
        }
        // The result arrives in ForumCacheCallback, which is also what writes the cache that
        // reload reads.
        new ForumApi(new ForumCacheCallback(this, view.getContext())).loadTopics(page, cityTypes[cityIndex]);
    }

    @Override
    public void reloadData() {
        new ForumApi(new NotiCountCallback(this, view.getContext())).loadIndexCount();
    }

    /**
     * Parses a topic array into SnackForumTopicInfo objects and returns null for a null or empty
     * array. In the cached path this runs on the task's background thread and updates page and
     * hasMore there.
     */
    private List parseTopics(JSONArray topicArray) {
        int size = 0;
        List<SnackForumTopicInfo> topics = null;
        if (topicArray != null && topicArray.length() > 0) {
            topics = new ArrayList<SnackForumTopicInfo>();
            for (int i = 0; i < topicArray.length(); i++) {
                JSONObject item = topicArray.optJSONObject(i);
                if (item != null) {
                    size++;
                    SnackForumTopicInfo topic = new SnackForumTopicInfo(item);
                    topics.add(topic);
                }
            }
            page += size;
            // Fewer than 20 topics means the last batch. For example, 20 gives hasMore true and 7
            // gives false.
            if (size < 20) {
                hasMore = false;
            } else {
                hasMore = true;
            }
        }
        return topics;
    }

    void parseNotiCount(JSONObject countInfo) {
        if (countInfo != null) {
            notiCount = new NotiCountInfo(countInfo);
        }

    }

    @Override
    public void setCityType(int index) {
        cityTypes = view.getContext().getResources().getStringArray(R.array.snack_city_array_type);
        // An index past the end is clamped to the last entry: with three types, an index of 7
        // becomes 2.
        cityIndex = index > cityTypes.length - 1 ? cityTypes.length - 1 : index;
    }

    /**
     * Parses a cached response off the main thread, then updates the view and clears loading on
     * the main thread.
     */
    class CacheParseTask extends AsyncTask<JSONObject, Integer, List> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List doInBackground(JSONObject... params) {
            return parseTopicsCache(params);
        }

        @Override
        protected void onPostExecute(List result) {
            onCacheParsed(result);
        }

        protected List parseTopicsCache(JSONObject... params) {
            JSONObject response = params[0];
            List topics = null;
            // A response without success set to true yields null topics.
            if (response.optBoolean("success", false)) {
                JSONObject data = response.optJSONObject("data");
                topics = parseTopics(data.optJSONArray("topics"));
            }
            return topics;
        }

        /**
         * The view's loading state is set before the topics are shown, and loading is cleared
         * last, so a new load can start only after the view has been updated.
         */
        protected void onCacheParsed(List topics) {
            super.onPostExecute(topics);
            view.setLoading(hasMore);
            showTopics(topics);
            loading = false;
        }
    }
}
