/*
 * Renders one forum post: the constructor inflates a layout into this LinearLayout and caches its
 * child views, setPostsEntity fills in the content, date, post number and avatar, and bindAuthor
 * adds the nickname and avatar image. A holder calls setPostsEntity for each row and
 * setDividerHidden for the last one. A null entity leaves the previous post's content in place.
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
import com.ixvirio.mall.classes.home.model.AuthorEntity;
import com.ixvirio.mall.classes.home.model.PostsEntity;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.TimeUtil;

public class ForumDetailTalkView extends LinearLayout {
    private ImageView avatarView;
    private TextView contentView;
    private TextView nicknameView;
    private TextView postNumberView;
    private TextView dateView;
    private TextView favCountView;
    private PostsEntity postsEntity;
    private View favContainer;
    private View dividerView;
    private boolean dividerHidden;

    public ForumDetailTalkView(Context context) {
        this(context, null);
    }

    public ForumDetailTalkView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.snack_forum_detail_talk_view, this);
        initViews();
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.snack_forum_detail_talk);
        dateView = (TextView) findViewById(R.id.snack_forum_detail_date);
        nicknameView = (TextView) findViewById(R.id.snack_forum_detail_nickname);
        avatarView = (ImageView) findViewById(R.id.snack_forum_detail_icon);
        postNumberView = (TextView) findViewById(R.id.snack_forum_post_number);
        favCountView = (TextView) findViewById(R.id.snack_forum_detail_fav_count);
        favContainer = findViewById(R.id.snack_forum_detail_fav_container);
        // Hidden when the view is built; bindPosts does not change it.
        favContainer.setVisibility(GONE);
        dividerView= findViewById(R.id.divider);
    }

    public void setPostsEntity(PostsEntity postsEntity) {
        this.postsEntity = postsEntity;
        bindPosts();
    }

    private void bindPosts() {
        if(postsEntity != null) {
            contentView.setText(postsEntity.getContent());
            // Runs after setText because the parser is given the TextView and works on the text
            // already in it.
            EmojiParser.getInstance().parse(contentView);
            dateView.setText(TimeUtil.formatTime(postsEntity.getCreated()));
            // Post number followed by a fixed suffix character, e.g. 12 becomes "12楼".
            postNumberView.setText(String.format("%d楼", postsEntity.getPostNumber()));
            // Reset to the default avatar first, so a reused view does not keep the previous
            // author's picture, and the default stays when the author is null.
            avatarView.setImageResource(R.drawable.avatar_default);
            bindAuthor(postsEntity.getAuthor());
        }
    }

    public void bindAuthor(AuthorEntity authorEntity)  {
        // Cleared first so a null author leaves the nickname empty rather than stale.
        nicknameView.setText("");
        if(authorEntity != null) {
            nicknameView.setText(authorEntity.getNickname());
            // Sets a 34dp square on the author before the URL is read and loaded into the avatar.
            authorEntity.setViewScale(DensityUtil.dp2px(34.0f), DensityUtil.dp2px(34.0f));
            ImageLoader.displayImage(avatarView, authorEntity.getCommonUrl());
        }
    }

    public void setDividerHidden(boolean dividerHidden) {
        this.dividerHidden = dividerHidden;
        dividerView.setVisibility(dividerHidden ? View.GONE : View.VISIBLE);
    }
}
