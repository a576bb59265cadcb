/*
 * Screen for choosing an after-sale service for the order id taken from its intent. It wires a
 * single option, the sales return layout, to a click listener.
 */
package com.ixvirio.mall.classes.street;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.cache.MessageFileCache;

import java.io.IOException;

public class StreetServiceChooseActivity extends StreetBaseActivity {
    private RelativeLayout salesReturnLayout;
    long orderId;

    @Override
    public int getLayoutId() {
        return R.layout.street_service_choose_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the intent carries no street_order_id_key extra.
        this.orderId = getIntent().getLongExtra("street_order_id_key", 0L);
        initViews();
        // Has to follow initViews, because the listener is set on the layout found there.
        bindListeners();
        try {
            // Writes result_cancel to the message cache under a key made by joining the order
            // detail and customer service class names, on every create. If the write fails, the
            // error is printed and the screen still opens.
            MessageFileCache.getInstance().save(StreetOrderDetailActivity.class.getName() + StreetCustomerServiceActivity.class.getName(), "result_cancel");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        this.salesReturnLayout = (RelativeLayout) findViewById(R.id.street_refund_sales_return_layout);
    }

    private void bindListeners() {
        this.salesReturnLayout.setOnClickListener(new SalesReturnClickListener(this));
    }
}
