/*
 * Binds a Rushes payload and its IndexOrder into a RushesView inflated from snack_home_mall_rush.
 * bind casts the generic object to HomeIndexPresenter.HomeItem before handing it to bindData. A
 * null item changes nothing.
 */
package com.ixvirio.mall.classes.home.view.holder;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.viewholder.BaseViewHolder;
import com.ixvirio.mall.classes.home.presenter2.HomeIndexPresenter;
import com.ixvirio.mall.classes.home.model.IndexOrder;
import com.ixvirio.mall.classes.home.view.widget.RushesView;
import com.ixvirio.mall.classes.street.model.Rushes;
import com.ixvirio.mall.utils.LogUtil;

/**
 * 秒杀View
 */
public class RushHolder extends BaseViewHolder{

    RushesView rushView;

    public RushHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        rushView = (RushesView) View.inflate(context,R.layout.snack_home_mall_rush,null);
        return rushView;
    }

    @Override
    public void bind(Object object) {
        HomeIndexPresenter.HomeItem item = (HomeIndexPresenter.HomeItem)object;
        bindData(item);
    }

    public void bindData(HomeIndexPresenter.HomeItem item) {
        if (null != item) {
            Object object = item.getItem();
            // The order is cast before the payload type is checked, so getOrder() must return an
            // IndexOrder or null for every item bound here.
            IndexOrder indexOrder = (IndexOrder) item.getOrder();
            LogUtil.debug("RushViewHolder: " + object.toString());
            // With a Rushes payload the data is always set, but the title and padding change only
            // when an order is present; any other payload hides the view.
            if (object instanceof Rushes) {
                rushView.setRushes((Rushes) object,indexOrder);
                if (null != indexOrder) {
                    //设置标题
                    rushView.setTitle(indexOrder.getName());
                    //val为0时取消padding
                    if (indexOrder.getVal() == 0) {
                        rushView.setPadding(0, 0, 0, 0);
                    }
                }
            } else {
                rushView.hideView();
            }
        }
    }
}
