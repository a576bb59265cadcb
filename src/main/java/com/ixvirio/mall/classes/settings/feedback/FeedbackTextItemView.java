/*
 * Chat row for feedback text with its own time label placed under the message body. setDirection
 * records which side the row is on. That choice drives both the avatar and name shown by
 * refreshAvatar and whether the time label is visible. Text is set with links turned on and emoji
 * faces parsed, and the send-status area is always hidden.
 */
package com.ixvirio.mall.classes.settings.feedback;

import android.content.Context;
import android.graphics.Color;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.input.faces.EmojiParser;
import com.ixvirio.mall.classes.settings.feedback.view.AvatarMessageView;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.utils.DensityUtil;

public class FeedbackTextItemView extends AvatarMessageView {

    /**
     * Field initializers run after the super constructor returns, so these lookups find only views
     * the parent has already set up.
     */
    private RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
    private TextView userNameView = (TextView) findViewById(R.id.userNameTextView);

    protected TextView contentView;

    private TextView timeView;


    @Override
    public void setDirection(final int direction) {
        // Kept for refreshAvatar, which super.setDirection calls to decide whose avatar and name to
        // show.
        this.avatarPosition = direction;
        super.setDirection(direction);
        // Direction 2 shows the time label; any other value hides it.
        if (direction == 2) {
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }

    }

    public FeedbackTextItemView(Context context) {
        super(context);

        timeView = new TextView(context);
        timeView.setBackgroundResource(R.drawable.chat_message_time_bg);
        timeView.setTextColor(Color.WHITE);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The label is placed relative to bodyLayout's id, so bodyLayout must have an id by the
        // time the super constructor returns.
        lp.addRule(RelativeLayout.BELOW, bodyLayout.getId());
        lp.addRule(RelativeLayout.ALIGN_LEFT, bodyLayout.getId());
        lp.setMargins(DensityUtil.dpToPx(13), DensityUtil.dpToPx(7), 0, 0);
        timeView.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.addView(timeView, lp);
    }

    @Override
    public View createContent() {
        View body = View.inflate(getContext(), R.layout.chat_item_text_message, null);
        contentView = textView = (TextView) body.findViewById(R.id.textMessageContent);
        // Text wraps at 53% of the screen width, so on a 1080px wide screen the cast gives 572px.
        contentView.setMaxWidth((int) (DensityUtil.screenWidth() * 0.53));

        return body;
    }

    @Override
    public void setText(String text) {
        // add autolink, before the text, as the mask applies to text set after it
        contentView.setAutoLinkMask(Linkify.ALL);
        contentView.setText(text);
        contentView.requestLayout();
        EmojiParser.getInstance().parseFaces(contentView);
        // Hidden on every setText, since feedback text rows show no send status.
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void setSendStatus(int status) {
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void refreshAvatar() {
        // Direction 2 shows the feedback contact's avatar and name from FeedbackUserInfo.
        // Otherwise the row shows the signed-in user's avatar from UserManager and leaves the name
        // as it is.
        if (avatarPosition == 2) {
            getAvatarView().setAvatarUrl(FeedbackUserInfo.getAvatarUrl());
            userNameView.setText(FeedbackUserInfo.getUserName());
            setUserNameVisibility(View.VISIBLE);
        } else {
            String avatarUrl = UserManager.getInstance().getAvatarUrl();
            getAvatarView().setAvatarUrl(avatarUrl);
        }

    }

    @Override
    public void setTimeText(String time) {
        // The inherited time text is always hidden. This row's own label shows the time, or is
        // hidden when the time is null.
        timeText.setVisibility(View.GONE);
        if (time != null) {
            timeView.setText(time);
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }
    }


}
