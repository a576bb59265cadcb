/*
 * Shows a SnackForumTopicInfo in a ForumHeaderView inflated from a layout; setData casts the item,
 * and bind logs the topic's city before handing the topic to the header.
 */
package com.ixvirio.mall.classes.home.view.detail.item;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.holder.BaseViewHolder;
import com.ixvirio.mall.classes.common.widget.ForumHeaderView;
import com.ixvirio.mall.classes.home.model.SnackForumTopicInfo;
import com.ixvirio.mall.utils.LogUtil;

public class ForumTopicHolder extends BaseViewHolder {
    private ForumHeaderView headerView;

    public ForumTopicHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        // The layout's root must be a ForumHeaderView, or this cast throws ClassCastException.
        headerView = (ForumHeaderView) View.inflate(context, R.layout.snack_forum_topic_item, null);
        return headerView;
    }

    @Override
    public void setData(Object object) {
        bind((SnackForumTopicInfo) object);
    }

    public void bind(SnackForumTopicInfo topicInfo) {
        // Reads the city before anything else, so a null topic fails here.
        LogUtil.debug("data" + topicInfo.getCity());
        headerView.setTopic(topicInfo);
    }
}
