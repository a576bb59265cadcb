/*
 * Loads and edits the posts of one topic for a TopicPostsView. reload and loadMore share
 * loadPosts, which guards against overlapping requests with the loading flag. TopicLoadCallback
 * feeds the results back through handleTopicResponse and handlePostsResponse and clears loading
 * when it is done. replyPost and deletePost send their own ForumApi requests with ReplyCallback
 * and DeleteCallback.
 */
package com.ixvirio.mall.classes.home.presenter2;

import com.ixvirio.mall.classes.home.model.PostsEntity;
import com.ixvirio.mall.classes.home.model.SnackForumTopicInfo;
import com.ixvirio.mall.classes.home.presenter.PostPresenter;
import com.ixvirio.mall.classes.home.view.TopicPostsView;
import com.ixvirio.mall.net.ForumApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostPresenterImpl implements PostPresenter {

    TopicPostsView view;
    /**
     * Package-visible so TopicLoadCallback can clear it. While it is true, further loadPosts calls
     * return at once.
     */
    boolean loading;
    /**
     * An offset of posts received so far, not a page number. handlePostsResponse adds each batch's
     * size, so after 20 posts and then 13 it is 33.
     */
    private int page;
    /**
     * True for loadMore, so results are appended; reload sets it to false, so results replace the
     * list.
     */
    private boolean refreshing;

    public PostPresenterImpl(TopicPostsView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        view.reloadData();
        reload();
    }

    @Override
    public void reload() {
        page = 0;
        refreshing = false;
        loadPosts(view.getTopicId(), page);
    }

    @Override
    public void loadMore() {
        refreshing = true;
        loadPosts(view.getTopicId(), page);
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

    @Override
    public void replyPost(long targetId, String content, long action) {
        // A targetId of -1 means there is no target, and no request is sent.
        if (targetId == -1) {
            return;
        }
        // The third argument becomes ReplyCallback's replyType: 0 picks the post messages and any
        // other value picks the reply messages.
        new ForumApi(new ReplyCallback(this, view.getContext(), action)).replyPost(targetId, content, action);
    }

    @Override
    public void deletePost(PostsEntity post) {
        if (post != null) {
            new ForumApi(new DeleteCallback(this, view.getContext(), post)).deletePost(post.getId());
        }
    }

    @Override
    public void setCityType(int index) {

    }

    @Override
    public void reloadData() {

    }

    public void showPosts(List posts) {
        if (refreshing) {
            view.appendList(posts);
        } else {
            view.showList(posts);
        }
    }

    private void loadPosts(long topicId, int page) {
        if (loading) {
            return;
        }
        // The flag is checked again under a lock so that two callers passing the first check
        // cannot both start a request.
        synchronized (PostPresenterImpl.class) {
            if (loading) {
                return;
            }
            loading = true;
        }
        // A topicId of -1 sends no request.
        if (topicId != -1) {
            new ForumApi(new TopicLoadCallback(this, view.getContext())).loadPosts(topicId, page, view.getPageCount());
        }
    }

    void handleTopicResponse(JSONObject topicInfo) {
        if (topicInfo != null) {
            SnackForumTopicInfo topic = new SnackForumTopicInfo(topicInfo);
            view.showTopicInfo(topic);
        }
    }

    void handlePostsResponse(JSONArray postArray) {
        int size = 0;
        List<PostsEntity> posts = null;
        // A null or empty array leaves the list as it is; size stays 0, so loading more is turned
        // off.
        if (postArray != null && postArray.length() > 0) {
            posts = new ArrayList<PostsEntity>();
            for (int i = 0; i < postArray.length(); i++) {
                JSONObject item = postArray.optJSONObject(i);
                if (item != null) {
                    // Only entries that are JSON objects count toward size and the page offset.
                    size++;
                    PostsEntity post = new PostsEntity(item);
                    posts.add(post);
                }
            }
            showPosts(posts);
        }
        page += size;
        // A batch of 20 counts as full. For example, 20 posts gives setLoading(true) and 12 gives
        // setLoading(false).
        if (size >= 20) {
            view.setLoading(true);
        } else {
            view.setLoading(false);
        }
    }

}
