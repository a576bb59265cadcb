/*
 * A topic-list contract for a single topic's posts that adds replying and deleting posts;
 * PostPresenterImpl implements it.
 */
package com.ixvirio.mall.classes.home.presenter;

import com.ixvirio.mall.classes.home.model.PostsEntity;

public interface PostPresenter extends TopicListPresenter {

    public void replyPost(long topicId, String content, long replyToId);

    public void deletePost(PostsEntity post);
}
