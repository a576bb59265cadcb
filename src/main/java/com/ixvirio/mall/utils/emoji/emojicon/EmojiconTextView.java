/*
 * Text view that runs every text it is given through EmojiconHelper.addEmojis, starting at offset
 * 0, before showing it. Emoji sequences are therefore drawn as image spans of the configured size.
 */
package com.ixvirio.mall.utils.emoji.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixvirio.mall.R;

public class EmojiconTextView extends TextView {
    private int emojiSize;

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // A null attribute set, as when the view is built in code, falls back to the text size.
        if(attrs==null){
            emojiSize = (int) getTextSize();
        }else{
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmojiconAttrs);
            emojiSize = (int) a.getDimension(0, getTextSize());
            a.recycle();
        }
        // emojiSize is still 0 when the superclass constructor sets the initial text, so setting
        // it again here applies the real size.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Copying into a builder lets addEmojis attach spans without changing the caller's text.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        EmojiconHelper.addEmojis(getContext(), builder, emojiSize, 0);
        super.setText(builder, type);
    }
}
