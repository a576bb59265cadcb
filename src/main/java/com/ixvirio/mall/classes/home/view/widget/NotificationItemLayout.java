/*
 * Builds one message-centre row: the constructor inflates the row layout into this view and keeps
 * its four child views, and setNotification fills them from a NotificationInfo each time the row
 * is bound. The badge is hidden whenever the row doesn't qualify, so a row bound again for a read
 * entry doesn't keep an earlier count.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.utils.TimeUtil;
import com.ixvirio.mall.widget.remindButton.RemindButton;

/**
 * One row of the message centre: title, latest content, time and an unread-count badge.
 */
public class NotificationItemLayout extends RelativeLayout {
    private TextView titleView;
    private TextView contentView;
    private TextView timeView;
    private RemindButton countButton;

    public NotificationItemLayout(Context context) {
        super(context);
        // With this as the root, the inflated views are attached under this layout, so the
        // findViewById calls below find them.
        inflate(context, R.layout.notification_list_item_layout, this);
        titleView = (TextView) findViewById(R.id.notification_item_title);
        contentView = (TextView) findViewById(R.id.notification_item_content);
        timeView = (TextView) findViewById(R.id.notification_item_time);
        countButton = (RemindButton) findViewById(R.id.notification_item_count);
    }

    /**
     * The badge shows only for an unread row (status 0) with a count above 0.
     */
    public void setNotification(NotificationInfo info) {
        titleView.setText(info.getTitle());
        contentView.setText(info.getContent());
        timeView.setText(TimeUtil.formatTime(info.getUpdatedAt()));
        // For example, status 0 with count 3 shows 3, while status 0 with count 0, or any other
        // status, hides the badge.
        if (info.getReadStatus() == 0 && info.getCount() > 0) {
            countButton.setCount(info.getCount());
        } else {
            countButton.hide();
        }
    }
}
