/*
 * Popup menu with two entries, the message list and post topic. Each entry reports a fixed index,
 * 0 or 1, to a single PopupMenuListener through the package click handlers.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;

public class SnackPopupManuView extends RelativeLayout {
    private LinearLayout messageList;
    private LinearLayout postTopicButton;


    /**
     * Package-visible so the click handlers can read it at click time; while it is null, clicks do
     * nothing.
     */
    PopupMenuListener listener;

    public SnackPopupManuView(Context context) {
        this(context, null);
    }

    public SnackPopupManuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化布局
        inflate(context, R.layout.snack_forum_popup_manu, this);
        // The entries must be looked up before bindListeners attaches handlers to them.
        this.initViews();
        bindListeners();
    }

    private void initViews() {
        this.messageList = (LinearLayout) this.findViewById(R.id.message_list);
        this.postTopicButton = (LinearLayout) this.findViewById(R.id.message_post_topic);
    }

    private void bindListeners() {
        this.messageList.setOnClickListener(new PopupMenuItemClickListener(this));
        this.postTopicButton.setOnClickListener(new PopupPostTopicClickListener(this));
    }

    public void setListener(PopupMenuListener listener) {
        this.listener = listener;
    }

    public interface PopupMenuListener {
        /**
         * index is 0 for the message list and 1 for post topic.
         */
        void onMenuItemClick(View v, int index);
    }
}
