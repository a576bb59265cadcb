/*
 * Shows one ordered product row: image, title, sku price and spec, count, and an apply button
 * whose text depends on the order status and the product's after-sale data. setProductOrder binds
 * product, sku and count. updateApplyButton must come after it, because it reads the stored order.
 * The apply button and the row each get a click listener constructed with this view.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.ProductTitleUtils;
import com.ixvirio.mall.classes.street.model.AfterSale;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.classes.street.model.ProductOrder;
import com.ixvirio.mall.classes.street.model.Sku;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;

/**
 * Product of order view.
 */
public class SnackOrderProductView extends RelativeLayout {

    private ImageView productImage;
    private TextView titleView;
    private TextView specView;
    private TextView priceView;
    private TextView countView;
    private View rowLayout;
    private Button applyButton;
    ProductOrderListener listener;
    ProductOrder productOrder;
    /**
     * Set by updateApplyButton: 2 for status 1, and 1 for statuses 2 and 3. Statuses that hide the
     * button leave the previous value untouched.
     */
    int applyState;

    public SnackOrderProductView(Context context) {
        this(context, null);
    }

    public SnackOrderProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated before findViews, and findViews runs before bindListeners uses the
     * button and row it finds.
     */
    public SnackOrderProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.snack_order_list_item_view, this);

        findViews();
        bindListeners();
    }

    private void findViews() {
        rowLayout = findViewById(R.id.street_cart_layout);
        productImage = (ImageView) findViewById(R.id.street_cart_product_image);
        titleView = (TextView) findViewById(R.id.street_cart_product_title);
        specView = (TextView) findViewById(R.id.street_cart_specification_txt);
        priceView = (TextView) findViewById(R.id.street_cart_price_txt);
        countView = (TextView) findViewById(R.id.street_order_product_count);
        applyButton = (Button) findViewById(R.id.snack_apply);
    }

    private void bindListeners() {
        applyButton.setOnClickListener(new SnackOrderProductClickListener(this));
        rowLayout.setOnClickListener(new SnackOrderProductActionListener(this));
    }

    public void setProductOrder(ProductOrder productOrder) {
        this.productOrder = productOrder;

        bindProductOrder();
    }

    /**
     * A null order leaves the row unchanged. The count is shown after a multiplication sign, so 3
     * becomes ×3.
     */
    private void bindProductOrder() {
        if (productOrder != null) {
            bindProduct(productOrder.getProduct());
            bindSku(productOrder.getSku());
            countView.setText(String.format("×%d", productOrder.getCount()));
        }
    }

    /**
     * Assumes the product has non-null image info. The image is reset to white before loading, and
     * the scale is set to 92dp square before the URL is read. A positive rushId picks the rush
     * title from ProductTitleUtils, otherwise the normal one.
     */
    public void bindProduct(Product product) {
        if (product != null) {
            productImage.setImageResource(R.color.snack_white);
            int w = DensityUtil.dipToPx(92.0f);
            product.getImageUrl().setViewScale(w, w);
            ImageLoader.displayImage(productImage, product.getImageUrl().getCommonUrl());
            if (product.getRushId() > 0) {
                titleView.setText(ProductTitleUtils.getRushTitle(titleView.getContext(), product.getTitle()));
            } else {
                titleView.setText(ProductTitleUtils.getNormalTitle(titleView.getContext(), product.getTitle()));
            }
        }
    }

    /**
     * Stores the tag on the row layout, and does nothing if the row was not found.
     */
    public void setRowTag(Object tag) {
        if (rowLayout != null) {
            rowLayout.setTag(tag);
        }
    }

    /**
     * Uses the sku's own rushId, and a positive value selects the rush price. Prices are divided
     * by 100, so 2590 shows ￥25.90. Semicolons are stripped from the spec key, so a;b becomes ab.
     */
    public void bindSku(Sku sku) {
        if (sku != null) {
            double price = sku.getRushId() > 0 ? (sku.getRushPrice() / 100.0) : (sku.getPrice() / 100.0);
            String title = String.format("￥%.2f", price);
            priceView.setText(title);
            specView.setText(sku.getKey().replace(";", ""));
        }
    }

    public void setCount(int count) {
        countView.setText(String.format("×%d", count));
    }

    /**
     * With the after-sale flag at 0, status 1 offers a refund and statuses 2 or 3 offer after-sale
     * service. Otherwise the same statuses show progress text, or success text when the after-sale
     * type is 0 or 3; a null afterSale counts as in progress. Any other status hides the button.
     */
    public void updateApplyButton(int status) {
        if (productOrder.getIsAftersale() == 0) {
            if (status == 1) {
                applyState = 2;
                applyButton.setVisibility(VISIBLE);
                applyButton.setText(R.string.snack_order_apply_refund);
            } else if (status == 2 || status == 3) {
                applyState = 1;
                applyButton.setVisibility(VISIBLE);
                applyButton.setText(R.string.snack_order_apply_after_sale);
            } else {
                applyButton.setVisibility(GONE);
            }
        } else {
            if (status == 1) {
                applyState = 2;
                AfterSale afterSale = productOrder.getAfterSale();
                applyButton.setVisibility(VISIBLE);
                if (afterSale != null && (afterSale.getType() == 0 ||
                        afterSale.getType() == 3)) {
                    applyButton.setText(R.string.snack_order_apply_after_sale_success);
                } else {
                    applyButton.setText(R.string.snack_order_apply_refund_progress);
                }
            } else if (status == 2 || status == 3) {
                applyState = 1;
                applyButton.setVisibility(VISIBLE);
                AfterSale afterSale = productOrder.getAfterSale();
                if (afterSale != null && (afterSale.getType() == 0 ||
                        afterSale.getType() == 3)) {
                    applyButton.setText(R.string.snack_order_apply_after_sale_success);
                } else {
                    applyButton.setText(R.string.snack_order_check_after_sale_progress);
                }
            } else {
                applyButton.setVisibility(GONE);
            }
        }
    }

    public void setListener(ProductOrderListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by SnackOrderDetailItemView, which forwards each event to its own listener.
     */
    public interface ProductOrderListener {
        void onProductClick(View v, ProductOrder productOrder);

        void onApplyClick(View v, ProductOrder productOrder);

        void onRowClick(View v, ProductOrder productOrder);
    }

}
