/*
 * Shows products in a pull-to-refresh list, with paging and, in mode 3, long-press deletion.
 * Paging runs onLastItemVisible → requestRefresh or requestLoadMore → ProductListCallback →
 * handleResponse. handleResponse replaces the list for index 0, appends otherwise and stops paging
 * after a page of fewer than 20 items. Deletion runs long click → showDeleteConfirm →
 * DeleteConfirmListener → requestDelete → ProductDeleteCallback → removeProduct. After a replace
 * or a removal, postCartCount publishes the product count through CallbackRegistry.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.callback.CallbackRegistry;
import com.ixvirio.mall.classes.common.callback.CallbackResult;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;
import com.ixvirio.mall.classes.street.detail.ProductItemHolder;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.classes.street.widget.ProductItemView;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListAdapter extends BaseAdapter implements PullToRefreshBase.OnLastItemVisibleListener {

    /**
     * Holder of the row bound most recently; each getView that binds a product overwrites it.
     */
    private ProductItemHolder itemHolder;
    private List products = null;
    /**
     * Gains one holder on each bind, including repeated binds of the same recycled view; release
     * clears it and sets it to null.
     */
    public ArrayList holders = new ArrayList();
    private Context context = null;
    //this is used for load more;
    private boolean hasMore = true;
    /**
     * Picks the request onLastItemVisible sends: 0 calls requestRefresh, 1 calls requestLoadMore,
     * and any other value sends nothing.
     */
    private int loadType = 0;// 0 is reload,1 is loadMore

    /**
     * Passed to every new ProductItemView; mode 3 also attaches the long-click delete listener.
     */
    private int mode = 0;

    private View.OnLongClickListener longClickListener = null;

    public ProductListAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        products = new ArrayList();
    }

    @Override
    public int getCount() {
        // products can be set to null through setProducts, which this treats as an empty list.
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null, which getView treats as nothing to bind.
        if (products != null && position < products.size() && position >= 0) {
            LogUtil.debug("==============" + position + " size = " + products.size());
            return products.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductItemView view = null;
        LogUtil.debug("========position=========" + position);
        // A tagged convertView is one this adapter built earlier, so it is reused as a
        // ProductItemView.
        if (convertView != null && convertView.getTag() != null) {
            view = (ProductItemView) convertView;
        } else {
            view = new ProductItemView(context, mode);
            view.setTag(view);
            //hidden until a product is bound below
            view.setVisibility(View.INVISIBLE);
            convertView = view;
        }

        Product record = (Product) getItem(position);

        // With no product, a new view stays invisible, while a reused view keeps its last
        // visibility and content.
        if (record != null) {
            itemHolder = view.getSkuHelper();

            if (mode == 3) {
                // The listener captures this position, so a long press acts on the index the row
                // had when it was last bound.
                convertView.setOnLongClickListener(createLongClickListener(position));
            }

            itemHolder.bindProduct(record);
            holders.add(itemHolder);

            view.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    public void release() {
        holders.clear();
        holders = null;
    }

    public void setProducts(List products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Unlike setProducts, appending does not repost the cart count.
     */
    public void appendProducts(List products) {
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * Which list onLastItemVisible pages through: 0 asks through requestRefresh, 1 through
     * requestLoadMore (the two favourite tabs).
     */
    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * When no list view is set, this changes nothing, hasMore included.
     */
    public void resetLoadMore() {
        if (listView != null) {
            listView.setPullToRefreshEnabled(true);
            this.hasMore = true;
        }
    }

    public int getProductCount() {
        return this.products.size();
    }

    PullToRefreshListView listView;

    public void setListView(PullToRefreshListView listView) {
        this.listView = listView;
    }

    /**
     * Both request methods send the current count as the index; they differ only in the 0 or 1
     * passed as the second argument to getProductList.
     */
    public void requestRefresh(final int requestIndex) {
        new ApiRequest(createCallback(requestIndex, 0)).getProductList(requestIndex, 0);

    }

    public void requestLoadMore(final int requestIndex) {
        new ApiRequest(createCallback(requestIndex, 1)).getProductList(requestIndex, 1);
    }

    /**
     * tag is not passed on; ProductListCallback only needs the index to choose between replacing
     * and appending.
     */
    private NetworkErrorHandler createCallback(int index, int tag) {
        return new ProductListCallback(this, context, index);
    }

    /**
     * Example: index 0 with 15 items replaces the list, clears hasMore and posts a count of 15;
     * index 20 with 20 items appends and keeps paging on.
     */
    void handleResponse(JSONObject res, final int requestIndex) {
        JSONArray array = res.optJSONArray("data");
        ArrayList List = Product.getProductList(array);
        if (List.size() < 20) {
            LogUtil.debug("=========== no more");
            setHasMore(false);
        }
        // The refresh animation stops before the list contents change.
        if (listView != null) {
            listView.onRefreshComplete();
        }

        if (requestIndex > 0) {
            appendProducts(List);
        } else {
            setProducts(List);
            postCartCount();
        }
    }

    public void resetHasMore() {
        this.hasMore = true;
    }

    @Override
    public void onLastItemVisible() {
        if (hasMore) {
            if (loadType == 0) {
                requestRefresh(getProductCount());
            } else if (loadType == 1) {
                requestLoadMore(getProductCount());
            }
        }

    }

    private View.OnLongClickListener createLongClickListener(final int position) {
        return new ProductLongClickListener(this, position);
    }

    /**
     * Dialog flow: OK runs DeleteConfirmListener, which calls requestDelete and dismisses the
     * dialog; cancel only dismisses it.
     */
    final void showDeleteConfirm(final int position) {
        AvatarDialog adialog = new AvatarDialog(context, 1);

        adialog.setLeftButton(R.string.ok, new DeleteConfirmListener(this, position, adialog));
        adialog.setRightmostButton(R.string.cancel, new DeleteCancelListener(this, adialog));

        adialog.setTitle(R.string.street_cart_delete_confirm_title);
        adialog.setMessage(R.string.street_cart_delete_confirm_msg);

        adialog.show();
    }

    final void requestDelete(final int position) {
        // Looks the product up by position when the request is sent; the callback later removes by
        // that same position.
        new ApiRequest(new ProductDeleteCallback(this, context, position)).deleteProduct(((Product) products.get(position)).getId());
    }

    public void removeProduct(final int index) {
        this.products.remove(index);
        postCartCount();
        notifyDataSetChanged();
    }

    /**
     * Sends the product count, under the key order_size_keys, to whatever is registered for id
     * 838L in CallbackRegistry.
     */
    public void postCartCount() {
        CallbackResult cb = new CallbackResult();
        Bundle bymsg = new Bundle();
        bymsg.putInt("order_size_keys", this.products.size());
        cb.setData(bymsg);
        CallbackRegistry.getInstance().notifyResult(838L, cb);
    }

}
