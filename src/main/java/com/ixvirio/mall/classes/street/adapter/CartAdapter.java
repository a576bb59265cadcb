/*
 * List adapter for cart groups built on LoadMoreAdapter. Each entry is a CartValidItem flagged
 * either valid or invalid. View types and holders are chosen from isType_isValid. The removal
 * methods look only at the last entry when searching for the invalid group.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;

import com.ixvirio.mall.classes.common.adapter.LoadMoreAdapter;
import com.ixvirio.mall.classes.common.holder.BaseViewHolder;
import com.ixvirio.mall.classes.street.holder.InvalidItemHolder;
import com.ixvirio.mall.classes.street.holder.ValidItemHolder;
import com.ixvirio.mall.classes.street.model.CartItem;
import com.ixvirio.mall.classes.street.model.CartValidItem;

import java.util.List;

public class CartAdapter extends LoadMoreAdapter {
    public CartAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getViewTypeCount() {
        // Adds one type to the base count, and the types used here are 1 for valid groups and 2
        // for invalid ones.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        return ((CartValidItem) this.items.get(i)).isType_isValid() ? 1 : 2;
    }

    @Override
    protected BaseViewHolder createItemHolder(int i) {
        if (((CartValidItem) this.items.get(i)).isType_isValid()) {
            return new ValidItemHolder(this.context);
        }
        return new InvalidItemHolder(this.context);
    }

    /**
     * Removes the last entry only when it is an invalid group. A valid last entry changes nothing,
     * and an invalid group elsewhere in the list is left in place.
     */
    public void removeInvalidItems() {
        if (this.items != null && this.items.size() > 0) {
            CartValidItem cartValidItem = (CartValidItem) this.items.get(this.items.size() - 1);
            if (cartValidItem != null && !cartValidItem.isType_isValid()) {
                this.items.remove(cartValidItem);
                notifyDataSetChanged();
            }
        }
    }

    public void addItems(List list) {
        appendItems(list);
    }

    /**
     * Removes cartItem from a group and drops the group once it is empty. With a null group, the
     * last entry is used only if it is invalid; otherwise nothing happens.
     */
    public void removeItem(CartValidItem cartValidItem, CartItem cartItem) {
        if (this.items != null && this.items.size() > 0) {
            if (cartValidItem == null) {
                CartValidItem cartValidItem2 = (CartValidItem) this.items.get(this.items.size() - 1);
                if (cartValidItem2.isType_isValid()) {
                    cartValidItem2 = null;
                }
                cartValidItem = cartValidItem2;
            }
            if (cartValidItem != null) {
                List validItem = cartValidItem.getValidItem();
                // Example: a group holding one item loses it, its size becomes 0, and the group
                // itself leaves the list. The notify call runs whenever the inner list exists,
                // even if cartItem was not in it.
                if (validItem != null) {
                    validItem.remove(cartItem);
                    if (validItem.size() == 0) {
                        this.items.remove(cartValidItem);
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }
}
