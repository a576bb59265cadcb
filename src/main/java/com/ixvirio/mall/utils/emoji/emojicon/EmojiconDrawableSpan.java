/*
 * Loads a drawable resource for an image span the first time getDrawable is called, sets its
 * bounds to a square of the given size, and returns that same drawable on every later call.
 */
package com.ixvirio.mall.utils.emoji.emojicon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

class EmojiconDrawableSpan extends DynamicDrawableSpan {
    private final Context context;
    private final int resourceId;
    private final int size;
    private Drawable drawable;

    public EmojiconDrawableSpan(Context context, int resourceId, int size) {
        this.context = context;
        this.resourceId = resourceId;
        this.size = size;
    }

    @Override
    public Drawable getDrawable() {
        // If loading throws, drawable stays null, so this call returns null and the next call
        // tries again.
        if (drawable == null) {
            try {
                drawable = context.getResources().getDrawable(resourceId);
                drawable.setBounds(0, 0, size, size);
            } catch (Exception e) {
                //swallow
            }
        }
        return drawable;
    }
}
