/*
 * Bottom bar for a forum web page, with like, comment and share buttons plus the like and comment
 * counts. setFavCount and setLiked keep their values in fields as well as on screen, so callers
 * can read them back through getFavCount and isLiked. Clicks go to LikeClickListener,
 * CommentClickListener and ShareClickListener, which get this view.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;

public class SnackWebBottomView extends LinearLayout {

    /**
     * Package-visible, like favCount, liked and listener, so the package click handlers can reach
     * them.
     */
    ImageView favIcon;
    private TextView  favCountView;
    private TextView  talkCountView;

    /**
     * Last value passed to setFavCount, kept so callers can adjust the count after a like.
     */
    int favCount;
    boolean liked;

    WebBottomActionListener listener;

    public SnackWebBottomView(Context context) {
        this(context, null);
    }

    public SnackWebBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化布局
        inflate(context, R.layout.snack_forum_web_bottom_view, this);
        this.initViews();
        bindListeners();
    }

    private void initViews() {
        this.favIcon = (ImageView) this.findViewById(R.id.snack_web_bottom_fav_img);
        this.favCountView = (TextView) this.findViewById(R.id.snack_web_bottom_fav_count);
        this.talkCountView = (TextView) this.findViewById(R.id.snack_web_bottom_talk_count);
    }

    private void bindListeners() {
        // The handlers go on the outer containers found by id, not on favIcon or the count text,
        // so the whole area responds to a tap.
        findViewById(R.id.snack_web_bottom_fav).setOnClickListener(new LikeClickListener(this));
        findViewById(R.id.snack_web_bottom_talk).setOnClickListener(new CommentClickListener(this));
        findViewById(R.id.snack_web_bottom_shared).setOnClickListener(new ShareClickListener(this));
    }

    public void setFavCount(int count) {
        this.favCount = count;
        this.favCountView.setText(String.valueOf(count));
    }

    /**
     * The comment count is a ready-made string, unlike the integer like count.
     */
    public void setTalkCount(String count) {
        this.talkCountView.setText(count);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        // The icon and the liked field always change together here, so isLiked matches what is
        // shown.
        this.favIcon.setImageResource(liked ? R.drawable.snack_liked_icon : R.drawable.snack_un_liked_icon);
    }

    public void setListener(WebBottomActionListener listener) {
        this.listener = listener;
    }

    public boolean isLiked() {
        return this.liked;
    }

    public int getFavCount() {
        return favCount;
    }

    public interface WebBottomActionListener {
        void onLikeClick();

        void onCommentClick();

        void onShareClick();
    }
}
