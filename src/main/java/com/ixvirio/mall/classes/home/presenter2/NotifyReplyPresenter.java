/*
 * Pages reply notifications into a ForumView through ForumApi.loadNotifications. Two modes share
 * the requesting guard: mode 1, started by reload and loadMore, pages with pageOffset; mode 0,
 * started by clearList and onLoadError, pages with refreshOffset. The refreshing flag records
 * which mode is active, so parseReplies advances the matching offset. The appending flag chooses
 * between appending to the list and replacing it.
 */
package com.ixvirio.mall.classes.home.presenter2;

import com.ixvirio.mall.classes.home.model.NotifyReplyInfo;
import com.ixvirio.mall.classes.home.presenter.ListPresenter;
import com.ixvirio.mall.classes.home.view.ForumView;
import com.ixvirio.mall.net.ForumApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotifyReplyPresenter implements ListPresenter {
    /**
     * Set by requestPage and cleared by NotifyReplyCallback on every outcome; while it is set, new
     * requests are dropped.
     */
    boolean requesting;
    ForumView view;
    private boolean appending;
    private int pageOffset;
    private int refreshOffset;
    /**
     * Starts true, so the first refresh goes through clearList.
     */
    private boolean refreshing = true;

    public NotifyReplyPresenter(ForumView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        if (this.refreshing) {
            clearList();
            return;
        }
        reload();
    }

    @Override
    public void reload() {
        this.view.reloadData();
        this.appending = false;
        this.pageOffset = 0;
        this.refreshing = false;
        this.view.setLoading(true);
        requestPage(this.pageOffset, 1);
    }

    @Override
    public void loadMore() {
        this.refreshing = false;
        this.appending = true;
        requestPage(this.pageOffset, 1);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRelease() {
    }

    /**
     * The check is repeated under a class-wide lock so that only one of two racing callers sets
     * requesting and sends. The call passes mode first and the offset second.
     */
    private void requestPage(int page, int mode) {
        if (this.requesting) {
            return;
        }
        synchronized (NotifyReplyPresenter.class) {
            if (this.requesting) {
                return;
            }
            this.requesting = true;
        }
        ForumApi forumApi = new ForumApi(new NotifyReplyCallback(this, this.view.getContext()));
        forumApi.loadNotifications(mode, page);
    }

    /**
     * Example: in mode 1 with pageOffset 40, 20 readable replies make pageOffset 60 and loading
     * stays on, while 7 make it 47 and setLoading(false) ends paging. A null or empty array counts
     * 0 and also turns loading off.
     */
    void parseReplies(JSONArray jsonArray) {
        int count = 0;
        if ((jsonArray != null) && (jsonArray.length() > 0)) {
            Object replies = new ArrayList();
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject replyJson = jsonArray.optJSONObject(j);
                if (replyJson != null) {
                    NotifyReplyInfo replyInfo = new NotifyReplyInfo(replyJson);
                    ((List) replies).add(replyInfo);
                    count++;
                }
            }
            showReplies((List) replies);
        }
        if (this.refreshing) {
            this.refreshOffset += count;
        } else {
            this.pageOffset = (count + this.pageOffset);
        }
        if (count < 20) {
            this.view.setLoading(false);
        }
    }

    private void showReplies(List replies) {
        if (this.appending) {
            this.view.appendList(replies);
        } else {
            this.view.showList(replies);
        }
    }

    @Override
    public void clearList() {
        this.view.reloadData();
        this.refreshOffset = 0;
        this.refreshing = true;
        this.appending = false;
        this.view.setLoading(true);
        requestPage(this.refreshOffset, 0);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.refreshing = hasMore;
    }

    /**
     * Retries mode 0 from the current refreshOffset rather than from 0, appending whatever
     * arrives.
     */
    @Override
    public void onLoadError() {
        this.view.reloadData();
        this.refreshing = true;
        this.appending = true;
        requestPage(this.refreshOffset, 0);
    }
}
