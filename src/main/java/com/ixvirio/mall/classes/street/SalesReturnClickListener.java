package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.constant.AfterSaleType;

/**
 * "Sales return" opens the after-sale form for a return of the goods in place of the chooser;
 * the form's result goes to the screen that opened the chooser.
 */
class SalesReturnClickListener implements View.OnClickListener {

    final StreetServiceChooseActivity activity;

    SalesReturnClickListener(StreetServiceChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, StreetCustomerServiceActivity.class);
        intent.putExtra("street_service_type_key", AfterSaleType.WITH_IMAGES_ALTERNATE);
        intent.putExtra("street_order_id_key", activity.orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        activity.finish();
    }
}
