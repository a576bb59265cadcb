/*
 * Shows a seller group whose items are no longer valid. createView inflates the list view once and
 * registers the hosting Context as its listener, and bind casts the data to CartValidItem before
 * passing the items to that view.
 */
package com.ixvirio.mall.classes.street.holder;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.holder.BaseViewHolder;
import com.ixvirio.mall.classes.street.model.CartValidItem;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackInvalidItemView;

import java.util.List;

public class InvalidItemHolder extends BaseViewHolder {
    private SnackInvalidItemView invalidView;

    @Override
    public void bind(Object data) {
        bindItem((CartValidItem) data);
    }

    public InvalidItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        invalidView = (SnackInvalidItemView) View.inflate(context, R.layout.snack_invalid_view_holder, null);
        // The Context must implement SnackInvalidItemView.InvalidItemListener, or this cast throws
        // ClassCastException when the view is created.
        invalidView.setListener((SnackInvalidItemView.InvalidItemListener) context);
        return invalidView;
    }

    public void bindItem(CartValidItem item) {
        List validItem = item.getValidItem();
        // The view is filled only for a group flagged not valid that has at least one item;
        // otherwise setItems is not called.
        if (!item.isType_isValid() && validItem != null && validItem.size() > 0) {
            invalidView.setItems(validItem);
        }
    }
}
