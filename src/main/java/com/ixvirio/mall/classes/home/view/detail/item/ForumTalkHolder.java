/*
 * Adapts a PostsEntity row to a list holder: createView builds a ForumDetailTalkView in code, and
 * setData casts the item and forwards it, with the last-row flag hiding the divider.
 */
package com.ixvirio.mall.classes.home.view.detail.item;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.classes.common.holder.BaseViewHolder;
import com.ixvirio.mall.classes.home.model.PostsEntity;
import com.ixvirio.mall.classes.home.view.widget.ForumDetailTalkView;

public class ForumTalkHolder extends BaseViewHolder {
    /**
     * Assigned only in createView, so bind must not run before the view has been created.
     */
    ForumDetailTalkView talkView;

    public ForumTalkHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        talkView = new ForumDetailTalkView(context);
        return talkView;
    }

    @Override
    public void setData(Object object, int position, boolean isLast) {
        bind((PostsEntity) object, position, isLast);
    }

    public void bind(PostsEntity postsEntity, int position, boolean isLast) {
        talkView.setPostsEntity(postsEntity);
        talkView.setDividerHidden(isLast);
    }
}
