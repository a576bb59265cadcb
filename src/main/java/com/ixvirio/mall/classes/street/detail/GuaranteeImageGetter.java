package com.ixvirio.mall.classes.street.detail;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.ixvirio.mall.utils.DensityUtil;

/**
 * Turns the guarantee icons of the product card, written as <img src='resource id'/>, into
 * drawables sized to the text.
 */
class GuaranteeImageGetter implements Html.ImageGetter {
    final ProductDetailPresenter presenter;

    GuaranteeImageGetter(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = presenter.context.getResources().getDrawable(Integer.parseInt(source));
        int size = DensityUtil.dp2px(12);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
