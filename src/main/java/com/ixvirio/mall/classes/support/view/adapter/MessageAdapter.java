/*
 * List adapter for the chat screen that keeps MessageItems in arrival order. Type 3 is rendered as
 * PhotoMessageView and every other type as TextMessageView, with the current user's messages
 * placed on the right. Each row's body view carries its type and message as tags. Tapping a photo
 * gathers all photo messages into a URL array and opens ImageViewPager at the tapped one.
 */
package com.ixvirio.mall.classes.support.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.classes.support.view.chat.item.ChatItemBase;
import com.ixvirio.mall.classes.support.view.message.PhotoMessageView;
import com.ixvirio.mall.classes.support.view.message.TextMessageView;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter implements
        View.OnClickListener {
    /**
     * Entries are only added, through addItems and addItem; nothing here removes or reorders them,
     * so each position equals its list index.
     */
    private List items = new ArrayList();
    private Context context;

    private String logo;
    private View.OnClickListener textClickListener = null;
    private View.OnClickListener imageClickListener = null;
    private View.OnLongClickListener longClickListener = null;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return null != items ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end yields null instead of throwing, and getItemViewType likewise
        // falls back to 0, which renders as text.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the message's own type, which getView uses to pick the row class: 3 gives a photo
     * row and anything else a text row.
     */
    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? ((MessageItem) items.get(position))
                .getMessageType() : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatItemBase view;
        MessageItem message = (MessageItem) this.getItem(position);
        int msgType = this.getItemViewType(position);

        if (3 == msgType) {
            PhotoMessageView photoView;
            // A recycled view is reused only when it is already the right class. Only newly built
            // rows get avatars and this adapter as click listener, so a logo set later reaches
            // only rows created after that.
            if (null != convertView
                    && convertView instanceof PhotoMessageView) {
                photoView = (PhotoMessageView) convertView;
            } else {
                photoView = new PhotoMessageView(this.context);
                photoView.setAvatarUrls(UserManager.getInstance().getAvatar(), this.logo);
                photoView.getBodyLayout().setOnClickListener(this);
            }

            photoView.bindPhotoJson(message.getData());
            // Rows from the current user go on the right and show no time; other rows show
            // createdAt formatted by TimeUtil.
            photoView.setRight(message.getFrom() == UserManager.getInstance()
                    .getUserId());
            photoView.setStatus(message.getStatus());
            if (message.getFrom() != UserManager.getInstance().getUserId()) {
                photoView.setTime(TimeUtil.formatTime(message.getCreatedAt()));
            } else {
                photoView.setTime(null);
            }

            view = photoView;
            view.setTag(view);

            // onClick reads these two tags back from the tapped body layout; the type is stored
            // boxed as an Integer.
            photoView.getBodyLayout().setTag(R.id.id_key_1, msgType);
            photoView.getBodyLayout().setTag(R.id.id_key_2, message);
        } else {
            TextMessageView message_view;
            if (null != convertView
                    && convertView instanceof TextMessageView) {
                message_view = (TextMessageView) convertView;
            } else {
                message_view = new TextMessageView(this.context);
                message_view.setAvatarUrls(UserManager.getInstance().getAvatar(), this.logo);
                message_view.getBodyLayout().setOnClickListener(this);
            }

            // Same layout rules as the photo branch, except that data is bound as plain text
            // instead of being parsed as photo JSON.
            message_view.bindText(message.getData());
            message_view.setRight(message.getFrom() == UserManager
                    .getInstance().getUserId());
            message_view.setStatus(message.getStatus());
            if (message.getFrom() != UserManager.getInstance().getUserId()) {
                message_view.setTime(TimeUtil.formatTime(message.getCreatedAt()));
            } else {
                message_view.setTime(null);
            }

            view = message_view;
            view.setTag(view);

            message_view.getBodyLayout().setTag(R.id.id_key_1, msgType);
            message_view.getBodyLayout().setTag(R.id.id_key_2, message);
        }
        return view;
    }

    /**
     * A null list adds nothing, but notifyDataSetChanged still runs, so the rows are redrawn
     * anyway.
     */
    public void addItems(List messages) {
        if (null != messages) {
            items.addAll(messages);
        }
        this.notifyDataSetChanged();
    }

    /**
     * A null message only triggers a redraw, which shows status changes already made on existing
     * items.
     */
    public void addItem(MessageItem message) {
        if (null != message) {
            items.add(message);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Only rows built after this call pick up the logo, because getView passes it only when it
     * constructs a row.
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public void onClick(View view) {
        Object type = view.getTag(R.id.id_key_1);
        if (null != type) {
            Object objMessage = view.getTag(R.id.id_key_2);
            if (null != objMessage) {
                // The tag holds an Integer, so converting it with toString and then
                // Integer.valueOf recovers the type.
                int msgType = Integer.valueOf(type.toString());
                MessageItem message = (MessageItem) objMessage;

                if (3 == msgType) {
                    // Collects every type 3 message in list order. index becomes the position,
                    // within images, of the first message whose id matches the tapped one. For
                    // example, photos at rows 1, 4 and 6 with a tap on row 4 give index 1. Unsent
                    // images all have id -1, so a tap on any of them picks the first such image.
                    List images = new ArrayList();
                    int index = -1;
                    int size = this.items.size();
                    for (int i = 0; i < size; i++) {
                        MessageItem msg = (MessageItem) items.get(i);
                        if (msg.getMessageType() == 3) {
                            if (message.getId() == msg.getId()
                                    && -1 == index) {
                                index = images.size();
                            }
                            images.add(msg);
                        }
                    }

                    if (!images.isEmpty()) {
                        String[] urls = new String[images.size()];
                        for (int i = 0; i < images.size(); i++) {
                            ImageInfo info = new ImageInfo(
                                    ((MessageItem) images.get(i))
                                            .getData());
                            // Each photo's data JSON is parsed by ImageInfo and its common URL
                            // taken, so urls stays aligned with index.
                            urls[i] = info.getCommonUrl();
                        }

                        LogUtil.debug("index = " + index);

                        Intent intent = new Intent(this.context,
                                ImageViewPager.class);
                        intent.putExtra("imageUrls", urls);
                        intent.putExtra("from", 11);
                        // This is the index found above, and it stays -1 only when no photo id
                        // matched.
                        intent.putExtra("position", index);
                        this.context.startActivity(intent);
                        // The cast requires the adapter's Context to be an Activity; otherwise a
                        // ClassCastException is thrown after the viewer has already been started.
                        Activity activity = (Activity)context;
                        activity.overridePendingTransition(
                                R.anim.activity_open_enter,
                                R.anim.activity_open_exit);
                    }
                }
            }
        }
    }
}
