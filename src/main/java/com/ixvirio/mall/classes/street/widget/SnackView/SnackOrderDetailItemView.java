/*
 * Displays one store's group within an order: a header with seller name and postage, a ListView of
 * product rows, and totals for price and item count. setOrderGroup binds the seller, hands the
 * product array to the adapter and formats the totals. The adapter builds SnackOrderProductView
 * rows whose events come back here and are forwarded to OrderDetailListener. Visibility toggles
 * and setUseOrderStatus let callers adapt the layout; useOrderStatus is read each time a row is
 * built, so it should be set before rows are drawn.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.model.ProductOrder;
import com.ixvirio.mall.classes.street.model.SellerAuthor;

/**
 * to show store item.
 */
public class SnackOrderDetailItemView extends LinearLayout implements SnackOrderProductView.ProductOrderListener {

    private TextView storeTitle;
    private TextView totalCountView;
    private TextView totalPriceView;
    private TextView postageView;
    private TextView stateTips;
    private View storeContainer;
    private View priceContainer;
    private ListView productList;
    OrderDetailListener listener;
    private ProductOrderAdapter adapter;
    OrderGroup orderGroup;

    /**
     * Backing array for the adapter; null shows no rows.
     */
    private ProductOrder[] productOrders;
    SellerAuthor sellerAuthor;
    ImageView checkedIcon;
    /**
     * When false, rows receive status 4 instead of the group's status, which hides every apply
     * button.
     */
    private boolean useOrderStatus = true;

    public SnackOrderDetailItemView(Context context) {
        this(context, null);
    }

    /**
     * The order matters: the adapter needs the list from findViews, and the listeners need the
     * store container and check icon.
     */
    public SnackOrderDetailItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.snack_order_detail_item_view, this);

        findViews();
        initAdapter();
        bindListeners();
    }

    private void findViews() {
        storeTitle = (TextView) findViewById(R.id.snack_store_title);
        totalCountView = (TextView) findViewById(R.id.snack_product_totail_count);
        totalPriceView = (TextView) findViewById(R.id.snack_product_totail_price);
        postageView = (TextView) findViewById(R.id.snack_product_postage);
        stateTips = (TextView) findViewById(R.id.snack_state_tips);
        storeContainer = findViewById(R.id.snack_store_container);
        productList = (ListView) findViewById(R.id.snack_order_list_view);
        checkedIcon = (ImageView) findViewById(R.id.street_cart_store_checked_icon);
        priceContainer = findViewById(R.id.price_container);
    }

    private void initAdapter() {
        adapter = new ProductOrderAdapter();
        productList.setAdapter(adapter);
    }

    /**
     * Guards against the lookup of the tips view having returned null, and makes the tips visible
     * on every call.
     */
    public void showStateTips(String tips) {
        if (stateTips != null) {
            stateTips.setVisibility(VISIBLE);
            stateTips.setText(tips);
        }
    }

    /**
     * A value of 4 picks the order-number color; every other value, including 0, uses red.
     */
    public void setStateColor(int stateTipBg) {
        if (4 == stateTipBg) {
            stateTips.setTextColor(getResources().getColor(R.color.mall_order_num_color));
        } else {
            stateTips.setTextColor(getResources().getColor(R.color.snack_red));
        }
    }


    private void bindListeners() {
        findViewById(R.id.snack_store_container).setOnClickListener(new SnackOrderDetailItemClickListener(this));
        checkedIcon.setOnClickListener(new SnackOrderDetailSelectListener(this));
    }

    public void showCheckedIcon() {
        checkedIcon.setVisibility(VISIBLE);
    }

    public void setUseOrderStatus(boolean useOrderStatus) {
        this.useOrderStatus = useOrderStatus;
    }

    public void hideStoreContainer() {
        storeContainer.setVisibility(GONE);
    }

    public void hidePriceContainer() {
        priceContainer.setVisibility(GONE);
    }

    public void setOrderGroup(OrderGroup orderGroup) {
        this.orderGroup = orderGroup;
        bindOrderGroup();
    }

    /**
     * A null group leaves the previous contents. Example: a total price of 12345 renders as 合计:
     * ￥123.45 with everything after the label in red, and a count of 3 becomes 共3件商品.
     */
    private void bindOrderGroup() {
        if (orderGroup != null) {
            bindSellerAuthor(orderGroup.getSellerAuthor());
            setProductOrders(orderGroup.getProductOrders());
            String sp = "合计: " + String.format("￥%.2f", orderGroup.getTotailPrice() / 100.0);
            totalPriceView.setText(sp);
            highlightText(totalPriceView, sp, "合计: ".length(), sp.length());
            totalCountView.setText(String.format("共%d件商品", orderGroup.getTotailCount()));

            checkedIcon.setSelected(orderGroup.isSelected());
        }
    }

    /**
     * Example: postage 500 gives (含运费: ￥5.00), red from the currency sign up to but not including
     * the closing parenthesis. That is why the end index is length minus one; the parenthesis
     * comes from the formatted amount, not the label.
     */
    private void bindSellerAuthor(SellerAuthor sellerAuthor) {
        this.sellerAuthor = sellerAuthor;
        if (this.sellerAuthor != null) {
            storeTitle.setText(this.sellerAuthor.getName());
            this.sellerAuthor.getPostAge();
            String p = String.format("￥%.2f)", this.sellerAuthor.getPostAge() / 100f);
            String sp = "(含运费: " + p;
            postageView.setText("(含运费: " + p);
            highlightText(postageView, sp, "(含运费: ".length(), sp.length() - 1);
        }
    }

    /**
     * Replaces the view's text with a span that colors characters from 'from' up to but not
     * including 'to' red, so text must be the full string to show.
     */
    private void highlightText(TextView textView, String text, int from, int to) {
        Spannable span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.snack_red)),
                from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * Stores the array reference and refreshes the list; the adapter reads the array directly.
     */
    public void setProductOrders(ProductOrder[] productOrders) {
        this.productOrders = productOrders;
        adapter.notifyDataSetChanged();
    }

    /**
     * The three row callbacks only pass events on, and only when a listener is set.
     */
    @Override
    public void onProductClick(View v, ProductOrder productOrder) {
        if (listener != null) {
            listener.onProductClick(v, productOrder);
        }
    }

    @Override
    public void onApplyClick(View v, ProductOrder productOrder) {
        if (listener != null) {
            listener.onApplyClick(v, productOrder);
        }
    }

    @Override
    public void onRowClick(View v, ProductOrder productOrder) {
        if (listener != null) {
            listener.onRowClick(v, productOrder);
        }
    }

    private class ProductOrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return productOrders == null ? 0 : productOrders.length;
        }

        @Override
        public Object getItem(int position) {
            return productOrders[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The row gets its order before updateApplyButton, which reads that order's after-sale
         * flag. When useOrderStatus is true, orderGroup must be non-null here.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                v = new SnackOrderProductView(getContext());
            }

            ((SnackOrderProductView) v).setProductOrder((ProductOrder) getItem(position));
            ((SnackOrderProductView) v).setListener(SnackOrderDetailItemView.this);
            ((SnackOrderProductView) v).updateApplyButton(useOrderStatus ? orderGroup.getStatus() : 4);
            return v;
        }
    }

    public void setListener(OrderDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Extends the row callbacks, so one listener receives both the product events forwarded from
     * rows and the store and seller callbacks.
     */
    public interface OrderDetailListener extends SnackOrderProductView.ProductOrderListener {

        void onStoreClick(View v, OrderGroup orderGroup);

        void onSellerClick(View v, SellerAuthor sellerAuthor);
    }

}
