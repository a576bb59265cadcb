/*
 * Binds a Banner array into an auto-scrolling SnackImageViewPager and ties its scrolling to the
 * holder's pause and resume calls. bind casts the generic object to HomeIndexPresenter.HomeItem.
 * bindData fills the pager or collapses it, and does nothing for a null item.
 */
package com.ixvirio.mall.classes.home.view.holder;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.viewholder.BaseViewHolder;
import com.ixvirio.mall.classes.common.widget.SnackImageViewPager;
import com.ixvirio.mall.classes.home.presenter2.HomeIndexPresenter;
import com.ixvirio.mall.classes.home.model.IndexOrder;
import com.ixvirio.mall.classes.street.model.Banner;
import com.ixvirio.mall.utils.LogUtil;

/**
 * 首页ViewPagerHolder
 */
public class TopViewPagerHolder extends BaseViewHolder {

    SnackImageViewPager viewPager;

    public TopViewPagerHolder(Context context) {
        super(context);
    }

    @Override
    public void bind(Object object) {
        HomeIndexPresenter.HomeItem item = (HomeIndexPresenter.HomeItem) object;
        bindData(item);
    }

    @Override
    protected View createView() {
        viewPager = (SnackImageViewPager) View.inflate(context, R.layout.snack_top_viewpager, null);
        return viewPager;
    }

    public void bindData(HomeIndexPresenter.HomeItem item) {
        if(null != item) {
            Object object = item.getItem();
            LogUtil.debug("TopViewPagerHolder: "+object.toString());
            IndexOrder indexOrder = (IndexOrder) item.getOrder();
            if (object instanceof Banner[]) {
                // With banners, the pager is filled, and its padding is dropped when the order's
                // val is 0; without banners, the pager collapses.
                viewPager.setBanners((Banner[]) object, 5L);
                if (indexOrder != null && indexOrder.getVal() == 0) {
                    viewPager.setPadding(0, 0, 0, 0);
                }
            } else {
                viewPager.collapse();
            }
        }
    }

    /**
     * Pause and resume run the base class step first, then stop or restart the pager's
     * auto-scroll, so a paused holder leaves no scrolling running.
     */
    @Override
    public void pause(){
        super.pause();
        viewPager.stopAutoScroll();
    }

    @Override
    public void resume() {
       super.resume();
        viewPager.resumeAutoScroll();
    }
}
