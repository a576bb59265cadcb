/*
 * Text message bubble: createContent inflates the layout and caps the text width, and setText then
 * fills the TextView and hands it to EmojiParser.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.input.faces.EmojiParser;
import com.ixvirio.mall.utils.DensityUtil;

/**
 * 文本消息
 */
public class TextMessageView extends MessageItemView {

	protected TextView textView;

	public TextMessageView(Context context) {
		super(context);
	}

	@Override
	public View createContent() {
		View itemView = inflate(getContext(),
				R.layout.chat_item_text_message, null);
		textView = (TextView) itemView.findViewById(R.id.textMessageContent);
		// Caps the text at 53% of the screen width; on a 1080 px screen, 1080 × 0.53 = 572.4
		// truncates to 572 px.
		textView.setMaxWidth((int) (DensityUtil.getScreenWidth() * 0.53));
		return itemView;
	}

	/**
	 * createContent must run first because textView is null until then; the parser gets the
	 * TextView only after the new text is in it.
	 */
	public void setText(String text) {
		textView.setText(text);
		textView.requestLayout();
		EmojiParser.getInstance().parseFaces(textView);
	}

	public TextView getTextView() {
		return textView;
	}

}
