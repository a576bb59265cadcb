/*
 * Turns taps on the product page's bottom bar into calls on ProductDetailPresenter, whose context
 * is also used to start screens. Cart and buy taps on a rush product go first to
 * presenter.requestRush, and RushCallback turns the server's answer into the same notifyActivity
 * call. Other products notify the activity at once. The reminder button keeps the stored
 * subscription and the alarm in step, while refresh and the end of a countdown hand the product
 * back to the presenter.
 */
package com.ixvirio.mall.classes.street.detail;

import android.app.Activity;
import android.content.Intent;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.ProductInfo;
import com.ixvirio.mall.classes.street.model.SellerAuthor;
import com.ixvirio.mall.classes.street.subscribe.SubscribeManager;
import com.ixvirio.mall.utils.AlarmScheduler;
import com.ixvirio.mall.classes.street.widget.StreetPayBottomView;
import com.ixvirio.mall.classes.support.view.activity.SupportActivity;

/**
 * The buy bar under the product page. Rush products are checked with the server before the SKU
 * sheet opens; other products go to the screen at once.
 */
class PayBottomListener implements StreetPayBottomView.ProductActionListener {
    /**
     * Every action here goes through this presenter, and its context field is what screens and
     * alarms are started from.
     */
    final ProductDetailPresenter presenter;

    PayBottomListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAddToCart(ProductInfo product) {
        // Non-rush products skip the server check and pass 0 as the last argument, where
        // RushCallback passes 1 once a rush check succeeds.
        if (product.getIsRush())
            presenter.requestRush(false);
        else
            presenter.notifyActivity(ProductDetailPresenter.ACTION_ADD_CART, product.getStatus(), 0);
    }

    @Override
    public void onDecrease(ProductInfo product) {
        if (product.getIsRush())
            presenter.requestRush(true);
        else
            presenter.notifyActivity(ProductDetailPresenter.ACTION_BUY, product.getStatus(), 0);
    }

    /** 预约/取消预约 before a rush opens; otherwise the button is "refresh". */
    @Override
    public void onEdit(ProductInfo product) {
        if (product.getStatus() == 0) {
            // Read before saving, because saveSubscribe gets the flipped value: a booked product
            // becomes unbooked and its alarm is cancelled, and the reverse.
            boolean booked = SubscribeManager.getInstance().isSubscribed(product.getId(), product.getRushId());
            SubscribeManager.getInstance().saveSubscribe(product, !booked);
            // As SubscribeManager.initAlarms sets it: orderNotiTs before the sale opens.
            if (booked) {
                AlarmScheduler.cancelRemind(presenter.context, product.getId());
            } else {
                AlarmScheduler.RemindInfo info = new AlarmScheduler.RemindInfo();
                info.setProductId(product.getId());
                info.setRushId(product.getRushId());
                info.setFrom("from_street_detail");
                // The alarm is keyed by product id, the same key cancelRemind uses. With
                // sellingTime 10000 and orderNotiTs 600 the value passed is 9400.
                AlarmScheduler.scheduleRemind(presenter.context, product.getId(), info, product.getSellingTime() - product.getOrderNotiTs());
            }
            // Rebinds the product so the button shows the new subscription state.
            presenter.bindProduct(product);
        } else {
            presenter.requestDetail();
        }
    }

    @Override
    public void onPay(ProductInfo product) {
        presenter.openStore(product.getSellerInfo());
    }

    @Override
    public void onCancel(ProductInfo product) {
        // Without a seller author there is nothing to open, so the tap is ignored.
        if (product.getSellerInfo() == null || product.getSellerInfo().getSellerAuthor() == null)
            return;
        SellerAuthor seller = product.getSellerInfo().getSellerAuthor();
        Intent intent = new Intent(presenter.context, SupportActivity.class);
        intent.putExtra("shop_id", seller.getId());
        intent.putExtra("seller_ico", seller.getLogo());
        intent.putExtra("name", seller.getName());
        presenter.context.startActivity(intent);
        ((Activity) presenter.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onFavour(boolean favoured) {
        presenter.notifyActivity(ProductDetailPresenter.ACTION_FAVOUR, favoured ? 1 : 0, 0);
    }

    @Override
    public void onRefresh(ProductInfo product) {
        presenter.requestDetail();
    }

    @Override
    public void onCountdownFinish(ProductInfo product) {
        presenter.updateStatus(product);
    }
}
