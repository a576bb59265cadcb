/*
 * List adapter that shows feedback messages as chat rows and lets a long press delete one. Each
 * row is built by view type and bound through FeedbackMessageBinder. A row gets a time label only
 * for messages of type 2 and is wired to a long-click listener that opens a delete menu. The mode
 * field, set by the six-argument constructor, decides whether photos bind with the stored
 * timestamp, and it also decides in the delete confirm listener whether deletion goes to the
 * server or stays local.
 */
package com.ixvirio.mall.classes.settings.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.classes.chat.messagelist.view.MessageItemView;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;
import com.ixvirio.mall.db.MessageStore;
import com.ixvirio.mall.utils.TimeUtil;

public class FeedbackAdapter extends BaseAdapter {
    /**
     * Every element must be a ChatMessage, because getItemViewType and getView cast it without
     * checking.
     */
    private Object[] items;
    Context context;
    MessageStore loader;
    FeedbackListener listener;
    /**
     * 0 by default. A value of 1 switches to timestamp binding and to server deletion.
     */
    int mode = 0;
    private long timestamp;

    public FeedbackAdapter(Object[] items, Context context, MessageStore loader, FeedbackListener listener) {
        super();
        this.items = items;
        this.context = context;
        this.loader = loader;
        this.listener = listener;
    }

    public FeedbackAdapter(Object[] items, Context context, MessageStore loader, FeedbackListener listener, int mode, long timestamp) {
        super();
        this.items = items;
        this.context = context;
        this.loader = loader;
        this.listener = listener;
        this.mode = mode;
        this.timestamp = timestamp;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int pos) {
        return items[pos];
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getItemViewType(int pos) {
        ChatMessage chatMessage = (ChatMessage) items[pos];
        // FeedbackPhoto items get view type 2. Other messages get 0 when their own type is 1 and 1
        // otherwise, so a text message of type 2 maps to view type 1.
        return (chatMessage instanceof FeedbackPhoto) ? 2 : (chatMessage.getType() == 1 ? 0 : 1);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChatMessage chatMessage = (ChatMessage) items[position];
        View v;
        // A new row stores itself as its own tag, and a recycled row is read back from that tag.
        // ListView hands back recycled views only of the same type, which matches the three types
        // counted above.
        if (convertView == null) {
            int type = getItemViewType(position);
            if (type == 0) {
                v = new FeedbackTextItemView(context);
                ((FeedbackTextItemView) v).setDirection(1);
            } else if (type == 1) {
                v = new FeedbackTextItemView(context);
                ((FeedbackTextItemView) v).setDirection(2);
            } else if (type == 2) {
                v = new FeedbackMessageView(context);
                ((FeedbackMessageView) v).setDirection(1);
            } else {
                v = new FeedbackTextItemView(context);
                ((FeedbackTextItemView) v).setDirection(1);
            }

            v.setTag(v);
        } else {
            v = (View) convertView.getTag();
        }

        // The cast requires each row created above to be a MessageItemView.
        MessageItemView chatView = (MessageItemView) v;

        if (mode == 1) {
            FeedbackMessageBinder.bindMessageWithTimestamp(getItemViewType(position), chatMessage, chatView, timestamp);
        } else {
            FeedbackMessageBinder.bindMessage(getItemViewType(position), chatMessage, chatView);
        }


        // Only messages of type 2 get a formatted time; all others pass null.
        if (chatMessage.getType() == 2) {
            chatView.setTimeText(TimeUtil.formatTime(chatMessage.getTime()));
        } else {
            chatView.setTimeText(null);
        }
        // A fresh listener on each bind ties the long press to the message now shown, so a
        // recycled row never deletes the message it showed before.
        chatView.getBodyLayout().setOnLongClickListener(new FeedbackLongClickListener(this, chatMessage));
        return v;
    }

    /**
     * Replaces the whole array and redraws. refresh only redraws after changes made to the current
     * items.
     */
    public void setItems(Object[] items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void refresh() {
        this.notifyDataSetChanged();
    }

    /**
     * Opens a one-button menu whose delete button leads to a second confirm dialog before anything
     * is removed.
     */
    void showDeleteDialog(final ChatMessage chatMessage) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.addButton(R.string.delete, 2,
                new FeedbackDeleteClickListener(this, chatMessage, dialog));
        dialog.show();
    }
}
