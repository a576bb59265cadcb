/*
 * Shows a Product payload in a HomeSpicialView, and the item's extra value decides whether the
 * tips part is shown. bind casts the generic object to HomeIndexPresenter.HomeItem, and bindData
 * does nothing for a null item.
 */
package com.ixvirio.mall.classes.home.view.holder;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.viewholder.BaseViewHolder;
import com.ixvirio.mall.classes.home.presenter2.HomeIndexPresenter;
import com.ixvirio.mall.classes.home.model.IndexOrder;
import com.ixvirio.mall.classes.home.view.widget.HomeSpicialView;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.utils.LogUtil;

public class SpecialsHolder extends BaseViewHolder {
    HomeSpicialView specialsView;

    public SpecialsHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        specialsView = (HomeSpicialView) View.inflate(context, R.layout.snack_home_characteristic, null);
        return specialsView;
    }

    @Override
    public void bind(Object object) {
        HomeIndexPresenter.HomeItem item = (HomeIndexPresenter.HomeItem)object;
        bindData(item);
    }

    public void bindData(HomeIndexPresenter.HomeItem item) {
        if (null != item) {
            Object object = item.getItem();
            LogUtil.debug("SpecialsViewHolder" + object.toString());
            IndexOrder order = (IndexOrder) item.getOrder();
            if (object instanceof Product) {
                specialsView.setProduct((Product) object);
                // extra is read through toString() and Boolean.parseBoolean. So Boolean.TRUE or
                // "True" shows the tips, while false, "yes" or any other text hides them. A null
                // extra leaves the tips as they were. Padding is cleared only on the tips path,
                // and only when the order's val is 0.
                Object extra = item.getExtra();
                if (extra != null) {
                    if (Boolean.parseBoolean(extra.toString())) {
                        specialsView.showTips();
                        if (order != null && order.getVal() == 0) {
                            specialsView.setPadding(0, 0, 0, 0);
                        }
                    } else {
                        specialsView.hideTips();
                    }
                }
            } else {
                // Any payload that is not a Product collapses the view.
                specialsView.collapse();
            }
        }
    }
}
