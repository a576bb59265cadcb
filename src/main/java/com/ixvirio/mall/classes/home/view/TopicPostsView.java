/*
 * A HomeView for one topic's posts: it supplies the topic id and page count, shows or hides single
 * posts, and shows or refreshes the topic details.
 */
package com.ixvirio.mall.classes.home.view;

import com.ixvirio.mall.classes.home.model.PostsEntity;
import com.ixvirio.mall.classes.home.model.SnackForumTopicInfo;

public interface TopicPostsView extends HomeView{

	long getTopicId();
	
	void showPost(PostsEntity posts);
	
	void hidePost(PostsEntity posts);
	
	void refreshTopic();
	
	int getPageCount();
	
	void showTopicInfo(SnackForumTopicInfo topicInfo);
}
