/*
 * Row for one forum reply notification. From a NotifyReplyInfo it fills in the post text, the
 * date, the replier's nickname and avatar, and the user's own replied-to text. The divider below
 * the row can be hidden through setDividerHidden.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.input.faces.EmojiParser;
import com.ixvirio.mall.classes.home.model.NotifyReplyInfo;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.TimeUtil;

public class SnackNotifyReplyView extends LinearLayout {
    private TextView talkView;
    private TextView dateView;
    private TextView nicknameView;
    private ImageView avatarView;
    private TextView contentView;

    private NotifyReplyInfo replyInfo;
    private View dividerView;
    private boolean dividerHidden;

    public SnackNotifyReplyView(Context context) {
        this(context, null);
    }

    public SnackNotifyReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化布局
        inflate(context, R.layout.snack_notify_reply_view, this);
        this.initViews();
    }

    private void initViews() {
        this.talkView = (TextView) this.findViewById(R.id.snack_forum_detail_talk);
        this.dateView = (TextView) this.findViewById(R.id.snack_forum_detail_date);
        this.nicknameView = (TextView) this.findViewById(R.id.snack_forum_detail_nickname);
        this.avatarView = (ImageView) this.findViewById(R.id.snack_forum_detail_icon);
        this.contentView = (TextView) this.findViewById(R.id.snack_notify_content);
        this.dividerView = this.findViewById(R.id.noti_reply_divider);
    }

    public void setReplyInfo(NotifyReplyInfo replyInfo) {
        this.replyInfo = replyInfo;
        updateViews();
    }

    private void updateViews() {
        // A null info leaves the previous content in place. A non-null info must carry a producer
        // author, since it is read here several times without a null check.
        if (this.replyInfo != null) {
            this.talkView.setText(this.replyInfo.getPostContent());
            this.dateView.setText(TimeUtil.formatDate(this.replyInfo.getCreated()));
            this.nicknameView.setText(this.replyInfo.getProducerAuthor().getNickname());
            // The user's own replied-to content is shown after a fixed label meaning "me".
            this.contentView.setText("我: " + this.replyInfo.getReplyToContent());

            // 替换emoji
            EmojiParser.getInstance().replaceEmoji(talkView);
            EmojiParser.getInstance().replaceEmoji(contentView);
            // 头像
            this.avatarView.setImageResource(R.drawable.avatar_default);
            int w = DensityUtil.dpToPx(50.0F);
            int h = DensityUtil.dpToPx(50.0F);
            // A 50 dp square target size is set on the author before getCommonUrl builds the URL.
            this.replyInfo.getProducerAuthor().setViewScale(w, h);
            ImageLoader.displayImage(this.avatarView, this.replyInfo.getProducerAuthor().getCommonUrl());
        }
    }

    public void setDividerHidden(boolean dividerHidden) {
        this.dividerHidden = dividerHidden;
        // GONE frees the divider's space in the layout, whereas VISIBLE shows it again.
        this.dividerView.setVisibility(dividerHidden ? GONE : VISIBLE);
    }
}
