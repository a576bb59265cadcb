/*
 * Edit field that turns emoji text into image spans as the user types. Each text change passes the
 * editable text, the emoji size and the length seen at the previous change to
 * EmojiconHelper.addEmojis. Paste is handled by the superclass first, then by EmojiParser, and the
 * cursor is then moved to the end.
 */
package com.ixvirio.mall.utils.emoji.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.input.faces.EmojiParser;

public class EmojiconEditText extends EditText {
    private int emojiSize;
	private int lastLength = 0;

    public EmojiconEditText(Context context) {
        super(context);
        // Without attributes, emojis are drawn at the current text size.
        emojiSize = (int) getTextSize();
    }
    
    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmojiconAttrs);
        // Index 0 of EmojiconAttrs holds the emoji size; if it is not set, the text size is used.
        emojiSize = (int) a.getDimension(0, getTextSize());
        a.recycle();
        // Setting the current text again fires onTextChanged, so existing text gets spans drawn at
        // the size just read.
        setText(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        // Keeps the value passed to addEmojis from being negative.
        if (lastLength < 0) {
            lastLength = 0;
        }
        EmojiconHelper.addEmojis(getContext(), getText(), emojiSize, lastLength);
        // Recorded after addEmojis runs, so the next change passes this change's final length.
        lastLength = getText().length();
    }

    @Override
	public boolean onTextContextMenuItem(int id) {
		boolean consumed = false;
		if (android.R.id.paste == id) {
			// The paste runs first so that handlePaste sees the pasted text.
			super.onTextContextMenuItem(id);
			EmojiParser.getInstance().handlePaste(this);
	        setSelection(getText().toString().length());
			consumed = true;
		}
		if (!consumed) consumed = super.onTextContextMenuItem(id);
		return consumed;
	}
}
