/*
 * Fills a comment row. The owner sets a Comment with setComment, then bind loads the avatar, name,
 * emoji-parsed content and time, shows the report action only for other users' comments, and wires
 * that action to a CommentClickListener. The listener closes the swipe row and calls back into
 * deleteComment, which passes the comment to CommentActionHelper.
 */
package com.ixvirio.mall.classes.street.detail;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.classes.chat.input.faces.EmojiParser;
import com.ixvirio.mall.classes.street.model.Comment;
import com.ixvirio.mall.classes.street.widget.StreetCommentLayout;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.TimeUtil;
import com.ixvirio.mall.widget.swipeLayout.SwipeLayout;

public class CommentBinder extends AddressActions {

    private Context context;
    private CommentCallback callback;
    private Comment comment;
    private int position;
    /**
     * Package-visible so that CommentClickListener can close the swipe row it holds.
     */
    StreetCommentLayout.CommentViews views;

    public CommentBinder(Context context, CommentCallback callback, int position,
                         StreetCommentLayout widget, SwipeLayout.SwipeListener listener) {
        this.context = context;
        this.callback = callback;
        this.position = position;
        this.views = widget.getViews();

    }

    public void bind() {
        // Requires setComment first. The avatar URL is sized for a 34dp square, converted to
        // pixels for the screen density.
        comment.setViewScale(DensityUtil.dip2px(34.0F), DensityUtil.dip2px(34.0F));
        ImageLoader.displayImage(views.avatarView, comment.getCommonUrl(), true);
        views.nameText.setText(comment.getName());
        views.contentText.setText(comment.getContent());
        views.timeText.setText(TimeUtil.formatTime(comment.getCreatedTime()));

        // Must run after contentText is set, because it parses the faces already present in the
        // view's text.
        EmojiParser.getInstance().parseFaces(views.contentText);

        // the current user's own comments get no action button
        if (comment.getUid() == UserManager.getInstance().getUid()) {
            setActionVisibility(views, View.GONE);
        } else {
            setActionVisibility(views, View.VISIBLE);
        }
        bindDeleteClick();
    }

    /**
     * Skips the wiring when views is null. Because bind calls this every time, a reused binder
     * gets a fresh listener.
     */
    public void bindDeleteClick() {
        if (views != null) {
            views.reportLayout.setOnClickListener(new CommentClickListener(this));
        }
    }

    public void deleteComment() {
        CommentActionHelper.handle(context, comment);
    }

    private void setActionVisibility(StreetCommentLayout.CommentViews views, int v) {
        views.reportLayout.setVisibility(v);
        views.dividerView.setVisibility(v);
    }

    public interface CommentCallback {
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }


}
