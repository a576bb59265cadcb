package com.ixvirio.mall.classes.common.viewholder;

import android.content.Context;

/**
 * The home rows' name for the list row holder; the body is common.holder.BaseViewHolder.
 */
public abstract class BaseViewHolder extends com.ixvirio.mall.classes.common.holder.BaseViewHolder {

    public BaseViewHolder(Context context) {
        super(context);
    }
}
