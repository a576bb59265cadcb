/*
 * Binds a home list item whose payload is a Banner array into the HomeRecommendView inflated by
 * createView. bind casts the generic object to HomeIndexPresenter.HomeItem, so callers must pass
 * that type. A null item leaves the view untouched.
 */
package com.ixvirio.mall.classes.home.view.holder;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.viewholder.BaseViewHolder;
import com.ixvirio.mall.classes.home.presenter2.HomeIndexPresenter;
import com.ixvirio.mall.classes.home.view.widget.HomeRecommendView;
import com.ixvirio.mall.classes.street.model.Banner;
import com.ixvirio.mall.utils.LogUtil;

/**
 * 首页推荐视图ViewHolder
 */
public class HomeRecommendHolder extends BaseViewHolder{
    HomeRecommendView recommendView;

    public HomeRecommendHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        recommendView = (HomeRecommendView) View.inflate(context, R.layout.snack_home_recommend,null);
        return recommendView;
    }

    @Override
    public void bind(Object object) {
        HomeIndexPresenter.HomeItem item = (HomeIndexPresenter.HomeItem)object;
        bindData(item);
    }

    public void bindData(HomeIndexPresenter.HomeItem item) {
        if (null != item) {
            Object object = item.getItem();
            LogUtil.debug("HomeRecommendTopic: " + object.toString());
            // Any payload other than Banner[] passes null, so the view keeps no banners from an
            // earlier bind.
            if (object instanceof Banner[]) {
                recommendView.setBanners((Banner[]) object);
            } else {
                recommendView.setBanners(null);
            }
        }
    }
}
