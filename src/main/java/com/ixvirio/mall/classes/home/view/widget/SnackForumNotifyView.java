/*
 * Banner showing the unread forum message count and the avatar of the last reply's author, both
 * filled from the NotiCountInfo passed to setCountInfo.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;

/**
 * 消息未读。
 */
public class SnackForumNotifyView extends LinearLayout {

    private ImageView avatarView;
    private TextView countView;

    /**
     * Last data given. When it is null, updateViews leaves both views as they are.
     */
    private NotiCountInfo countInfo;

    public SnackForumNotifyView(Context context) {
        // Passes null attributes so that both constructors inflate the same layout and look up the
        // same child views.
        this(context, null);
    }

    public SnackForumNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化布局
        inflate(context, R.layout.snack_forum_notify_view, this);
        this.initViews();
    }

    private void initViews() {
        this.avatarView = (ImageView) this.findViewById(R.id.snack_forum_notify_icon);
        this.countView = (TextView) this.findViewById(R.id.snack_forum_notify_count);
    }

    public void setCountText(String countText) {
        this.countView.setText(countText);
    }

    public void setCountInfo(NotiCountInfo countInfo) {
        this.countInfo = countInfo;
        updateViews();
    }

    private void updateViews() {

        if (this.countInfo != null) {
            // The count resource is used as a format string with the unread count as its argument;
            // setCountText can also replace the text directly.
            setCountText(String.format(getResources().getString(R.string.snack_forum_notify_count), this.countInfo.getUnreadCount()));
            // With no last reply author the avatar keeps its previous image, because nothing here
            // clears it.
            if (this.countInfo.getLastReplyAuthor() != null) {
                // A 34 dp square target size is set on the author before getCommonUrl builds the
                // image URL.
                countInfo.getLastReplyAuthor().setViewScale(DensityUtil.dpToPx(34.0F), DensityUtil.dpToPx(34.0F));
                ImageLoader.displayImage(this.avatarView, countInfo.getLastReplyAuthor().getCommonUrl());
            }
        }
    }
}
