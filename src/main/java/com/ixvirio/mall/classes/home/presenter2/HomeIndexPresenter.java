/*
 * Builds the home index list for a NoticeBoardView, using a cached copy of the last first-page
 * response when it is recent and the network otherwise. reload either parses the cached JSON in a
 * ParseIndexTask or calls loadPage. loadPage's IndexLoadCallback caches a first-page reply and
 * parses it, and hands replies for later offsets to loadSpecials. parseIndex turns the ordered
 * modules into typed HomeItem rows and advances the shared offset and hasMore, which loadMore then
 * uses to fetch further specials. onStart also syncs notification ids and fetches unread counts
 * for logged-in users.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.os.AsyncTask;
import android.os.Build;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.home.model.IndexOrder;
import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.classes.home.model.NoticeBoardInfo;
import com.ixvirio.mall.classes.home.model.SnackHomeIndex;
import com.ixvirio.mall.classes.home.presenter.RefreshPresenter;
import com.ixvirio.mall.classes.home.view.NoticeBoardView;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.classes.street.model.Rushes;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.net.ForumApi;
import com.ixvirio.mall.net.notification.NotificationApi;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeIndexPresenter implements RefreshPresenter {
    /**
     * Last parsed index; it is replaced on each parseIndex call.
     */
    private SnackHomeIndex homeIndex;
    /**
     * True when the last batch of specials held 20 or more items; it is passed to view.setLoading.
     */
    private boolean hasMore;
    /**
     * Package-visible so the load callbacks and ParseIndexTask can clear it. While it is set,
     * loadPage sends nothing.
     */
    boolean loading = false;
    /**
     * When true, loadPage requests specials instead of the index. loadMore sets it and reload
     * clears it.
     */
    private boolean refreshing;
    NoticeBoardView view;
    /**
     * Number of specials received so far, sent as the request offset.
     */
    private int offset;
    public HomeIndexPresenter(NoticeBoardView view) {
        this.view = view;
    }
    @Override
    public void refresh() {
        // The view is reset before reload decides between the cache and the network.
        this.view.reloadData();
        reload();
    }

    @Override
    public void onStart() {
        if (AccountManager.getInstance().isLoggedIn()) {
            syncNotificationIds();
            fetchNotiCount();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void reload() {
        this.offset = 0;
        this.refreshing = false;
        // A missing cache time defaults to 0, so the age is large and the network is used.
        // Example: data saved at 1000 and read at 1030 gives an age of 30, which is under 60, so
        // the cached JSON is parsed; read at 1070, the age of 70 forces a network load.
        long cacheTime = UserPrefs.getLong2("mall_cache_time", 0L);
        String cacheData = UserPrefs.getString2("mall_cache_data", "");
        LogUtil.debug("use cache ＝ " + (TimeUtil.currentTime() - cacheTime));
        // Reuse the cached index while it is fresh
        if ((TimeUtil.currentTime() - cacheTime < 60L) && (cacheData.length() > 0)) {
            JSONObject cacheJson;
            try {
                cacheJson = new JSONObject(cacheData);
            } catch (JSONException e) {
                e.printStackTrace();
                cacheJson = null;
            }
            // If the cached text fails to parse, cacheJson is null and control falls through to a
            // network load.
            if (cacheJson != null) {
                ParseIndexTask task = new ParseIndexTask();
                if (Build.VERSION.SDK_INT >= 11) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new JSONObject[]{cacheJson});
                } else {
                    task.execute(new JSONObject[]{cacheJson});
                }
                LogUtil.debug("use cache");
                // Returning here skips loadPage. On this path the loading flag is never set, and
                // deliverResult clears it.
                return;
            }
        }
        loadPage(this.offset);
    }

    @Override
    public void loadMore() {
        // Setting refreshing makes loadPage ask for specials at the current offset.
        this.refreshing = true;
        loadPage(this.offset);
    }

    private void loadPage(int offset) {
        // This quick check avoids taking the lock when a request is already running.
        if (this.loading) {
            return;
        }
        // The check is repeated under a class-wide lock, shared by every instance, so only one of
        // two callers that both passed the first check sets loading and sends.
        synchronized (HomeIndexPresenter.class) {
            if (this.loading) {
                return;
            }
            this.loading = true;
        }
        // The callback receives the offset, which tells it whether to cache and parse the reply or
        // append specials.
        ApiRequest request = new ApiRequest(new IndexLoadCallback(this, view.getContext(), offset));
        if (this.refreshing) {
            request.loadSpecials(offset);
        } else {
            request.loadIndex(offset);
        }

    }

    /**
     * Appends a page of specials from the response's data array. Example: with offset 20, 20
     * products mark each row's extra false, move the offset to 40 and set hasMore true; 5 products
     * give offset 25 and hasMore false. A null response does nothing. A missing or empty array
     * leaves offset and hasMore unchanged but still calls setLoading(hasMore).
     */
    public void loadSpecials(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            Product[] products = new SnackHomeIndex().getSpecials(jsonArray);
            if ((products != null) && (products.length > 0)) {
                IndexOrder indexOrder = new IndexOrder();
                indexOrder.setName(this.view.getContext().getResources().getString(R.string.snack_home_specials_title));
                ArrayList arrayList = new ArrayList();
                int count = 0;
                for (int i = 0; i < products.length; i++) {
                    Product product = products[i];
                    HomeItem homeItem = new HomeItem(product, 5, indexOrder);
                    // The offset is updated only after the loop, so every row of a batch gets
                    // extra true only when that batch starts at offset 0.
                    homeItem.setExtra(this.offset == 0);
                    arrayList.add(homeItem);
                    count++;
                }
                this.offset = (count + this.offset);
                if (count >= 20) {
                    this.hasMore = true;
                } else {
                    this.hasMore = false;
                }
                // The rows are appended only when view.hasMore() is false, but offset and hasMore
                // advance either way.
                if (!this.view.hasMore()) {
                    this.view.appendList(arrayList);
                }

            }
            this.view.setLoading(this.hasMore);
        }
    }

    /**
     * Builds rows in the order given by getIndexOrder, looking each order up in the container map.
     * A null order, an order with no container entry, or an unknown module name adds nothing. Null
     * json returns an empty list. It also replaces homeIndex and shows the notice board when there
     * is one.
     */
    public List parseIndex(JSONObject json) {
        int i = 0;
        ArrayList items = new ArrayList();
        if (json != null) {
            this.homeIndex = new SnackHomeIndex(json);
            HashMap contianer = this.homeIndex.getContianer();
            if (this.homeIndex.getNoticeBoardInfo() != null) {
                showNoticeBoard(this.homeIndex.getNoticeBoardInfo());
            }
            IndexOrder[] indexOrder = this.homeIndex.getIndexOrder();
            if (indexOrder != null) {
                for (i = 0; i < indexOrder.length; i++) {
                    if (indexOrder[i] != null) {
                        Object object = contianer.get(indexOrder[i]);
                        if (object != null) {
                            // Type codes: banner 2, topic 4, rush 3, special product 5.
                            if ("banner".equals(indexOrder[i].getModule())) {
                                items.add(new HomeItem(object, 2, indexOrder[i]));
                            } else if ("topic".equals(indexOrder[i].getModule())) {
                                items.add(new HomeItem(object, 4, indexOrder[i]));
                            } else if ("rush".equals(indexOrder[i].getModule())) {
                                Rushes rush = (Rushes) object;
                                // Example: a deadline of 5030 and a cache time of 5000 give
                                // remaining 30, which is under 60. The cache time is then reset to
                                // 0, so reload's age check fails next time and the index is
                                // fetched again.
                                long remaining = rush.getDeadline() - (UserPrefs.getLong2("mall_cache_time", 0L));
                                LogUtil.debug("time = " + remaining);
                                // The rush ends soon, so the cached index must not be reused
                                if (remaining < 60) {
                                    UserPrefs.putLong("mall_cache_time", 0L);
                                }
                                items.add(new HomeItem(object, 3, indexOrder[i]));
                            } else if ("special".equals(indexOrder[i].getModule())) {
                                int specialCount = 0;
                                Product[] products = (Product[]) object;
                                int j;
                                for (j = 0; j < products.length; j++) {
                                    Product product = products[j];
                                    if (product != null) {
                                        HomeItem homeItem = new HomeItem(product, 5, indexOrder[i]);
                                        // Only index 0 is flagged; if that slot is null, no row of
                                        // the module is flagged.
                                        homeItem.setExtra(j == 0);
                                        items.add(homeItem);
                                        specialCount++;
                                    }
                                }
                                // The offset advances by the number of non-null products, so a
                                // following loadMore starts after them; 20 or more sets hasMore.
                                this.offset = (specialCount + this.offset);
                                if (specialCount >= 20) {
                                    this.hasMore = true;
                                } else {
                                    this.hasMore = false;
                                }
                            }
                        }
                    }
                }

            }

        }
        return items;
    }

    private void showNoticeBoard(NoticeBoardInfo noticeBoardInfo) {
        this.view.showNoticeBoard(noticeBoardInfo);
    }

    /**
     * Guests are skipped. The request sends the highest global and user notification ids stored in
     * prefs, or 0 when none is stored, and NotiIdSyncCallback then calls postNotiSum.
     */
    private void syncNotificationIds() {
        if (AccountManager.getInstance().isGuest()) {
            return;
        }
        NotificationApi notificationApi = new NotificationApi(new NotiIdSyncCallback(this, this.view.getContext()));
        int gid = UserPrefs.getInt2("global_notification_id_max", Integer.valueOf(0)).intValue();
        int uid = UserPrefs.getInt2("user_notification_id_max", Integer.valueOf(0)).intValue();
        notificationApi.loadNotifications(gid, uid);
    }

    /**
     * Schedules UnreadCountTask on the app handler 100 ms later.
     */
    final void postNotiSum() {
        UnreadCountTask task = new UnreadCountTask(this);
        Ixvirio.getInstance().getHandler().postDelayed(task, 100L);
    }

    protected void fetchNotiCount() {
        ForumApi forumApi = new ForumApi(new NotiCountInfoCallback(this, this.view.getContext()));
        forumApi.loadIndexCount();
    }

    /**
     * Returns null for null json; the count callbacks pass that null to view.showNotiCount.
     */
    final NotiCountInfo parseNotiCount(JSONObject json) {
        if (json != null) {
            return new NotiCountInfo(json);
        }
        return null;
    }

    /**
     * parseIndex runs in doInBackground, so its offset and hasMore writes and its showNoticeBoard
     * call happen off the main thread. Only deliverResult runs on the main thread, through
     * onPostExecute.
     */
    class ParseIndexTask extends AsyncTask {
        ParseIndexTask() {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return parseResponse((JSONObject[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            deliverResult((List) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Reads only params[0]. If success is false or absent, the result is null and the view is
         * later shown a null list.
         */
        protected List parseResponse(JSONObject... params) {
            JSONObject jsonObject = params[0];
            boolean isSuccess = jsonObject.optBoolean("success", false);
            if (isSuccess) {
                return HomeIndexPresenter.this.parseIndex(jsonObject.optJSONObject("data"));
            }
            return null;
        }

        /**
         * While view.hasMore() is true, the result is dropped and loading is left as it is.
         */
        protected void deliverResult(List items) {
            super.onPostExecute(items);
            if (!HomeIndexPresenter.this.view.hasMore()) {
                HomeIndexPresenter.this.view.setLoading(HomeIndexPresenter.this.hasMore);
                HomeIndexPresenter.this.view.showList(items);
                HomeIndexPresenter.this.loading = false;
            }
        }
    }

    /**
     * One list row. item holds the payload (a container object, a Rushes or a Product), type holds
     * the code chosen by parseIndex or loadSpecials, order holds its IndexOrder, and extra holds
     * the Boolean flag set for specials.
     */
    public class HomeItem {
        private Object extra = null;
        private Object item = null;
        private Object order = null;
        private int type = -1;

        public HomeItem(Object item, int type, Object order) {
            this.item = item;
            this.type = type;
            this.order = order;
        }

        public int getType() {
            return this.type;
        }

        public Object getItem() {
            return this.item;
        }

        public Object getOrder() {
            return this.order;
        }

        public Object getExtra() {
            return this.extra;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }
    }
}
