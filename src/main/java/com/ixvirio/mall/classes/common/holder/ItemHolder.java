package com.ixvirio.mall.classes.common.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvirio.mall.R;

/**
 * The list footer: shows the loading text in state 2 (loading more) and hides in the others.
 */
public class ItemHolder extends BaseViewHolder {

    public ItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.pull_to_refresh_refreshing_label);
        return text;
    }

    public void bindData(Integer state) {
        getView().setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(Object object) {
        bindData((Integer) object);
    }
}
