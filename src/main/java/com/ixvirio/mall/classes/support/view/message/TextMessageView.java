/*
 * Shows one text message in a chat row built on ChatItemBase. Links are detected and emoji parsed
 * on bind, a time label sits under the bubble in place of the base time view, and the status area
 * is kept hidden.
 */
package com.ixvirio.mall.classes.support.view.message;

import android.content.Context;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.input.faces.EmojiParser;
import com.ixvirio.mall.classes.support.view.chat.item.ChatItemBase;
import com.ixvirio.mall.utils.DensityUtil;

public class TextMessageView extends ChatItemBase
{
    protected TextView textContent;

    private RelativeLayout contentLayout;
    private TextView userNameText;
    private TextView timeText;

	public TextMessageView(Context context)
	{
		super(context);

        contentLayout = (RelativeLayout)findViewById(R.id.contentLayout);
        userNameText = (TextView)findViewById(R.id.userNameTextView);

        timeText = new TextView(context);
        timeText.setBackgroundResource(R.drawable.chat_message_time_bg);

        timeText.setTextColor(0xffffffff);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        // Places the time label below bodyLayout, left-aligned with it, with a 13 dp indent and a
        // 7 dp top gap.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, bodyLayout.getId());
        lp.addRule(RelativeLayout.ALIGN_LEFT, bodyLayout.getId());
        lp.leftMargin = DensityUtil.dip2px(13.0f);
        lp.topMargin = DensityUtil.dip2px(7.0f);
        timeText.setGravity(Gravity.CENTER_VERTICAL);

        contentLayout.addView(timeText, lp);
	}

    @Override
    public void setRight(boolean isRight)
    {
        super.setRight(isRight);
    }

    @Override
	public View createBodyView()
	{
		View bodyView = View.inflate(getContext(), R.layout.chat_item_text_message, null);
		textContent = (TextView)bodyView.findViewById(R.id.textMessageContent);
        // Caps the text width at 53% of screen width, e.g. 572 px on a 1080 px screen, so long
        // text wraps.
        textContent.setMaxWidth((int)(DensityUtil.getScreenWidth() * 0.53));
		return bodyView;
	}

	public void bindText(String text)
	{
        // Set before the text, as the mask applies to text set after it.
        textContent.setAutoLinkMask(Linkify.WEB_URLS|Linkify.EMAIL_ADDRESSES | Linkify.MAP_ADDRESSES | Linkify.PHONE_NUMBERS);
		textContent.setText(text);
        textContent.requestLayout();
		// Runs after setText so it works on the text just bound.
		EmojiParser.getInstance().parseEmoji(textContent);

        // Status is hidden both on bind and after any status update, so it stays hidden whatever
        // the base setStatus does.
        statusLayout.setVisibility(View.GONE);
    }

	@Override
	public void setStatus(int status)
	{
		super.setStatus(status);
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void setTime(String time)
    {
        // The base time view is always hidden; the time shows in the label under the bubble, and a
        // null time hides the label.
        timeView.setVisibility(View.GONE);
        if(time != null)
        {
            timeText.setText(time);
            timeText.setVisibility(View.VISIBLE);
        }
        else
        {
            timeText.setVisibility(View.GONE);
        }
    }
}
