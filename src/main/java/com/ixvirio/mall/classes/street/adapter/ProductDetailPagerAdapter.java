/*
 * Fragment pager for a product's two detail pages: a native product page at index 0 and a web
 * detail page at index 1. Both are ProductDetailFragment instances, created on first request and
 * cached. A ProductDetailPresenter built in the constructor is handed each fragment as it is made
 * and later receives the product and page changes. currentPosition, written by PageChangeListener,
 * lets InterceptTouchListener route touches to the current page's scroll view or web view.
 * releaseController releases the presenter and clears it.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FixedFragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixvirio.mall.classes.street.StreetProductDetailActivity;
import com.ixvirio.mall.classes.street.detail.ProductDetailPresenter;
import com.ixvirio.mall.classes.street.model.ProductInfo;
import com.ixvirio.mall.classes.street.model.SkuProp;
import com.ixvirio.mall.classes.street.widget.ProductDetailFragment;
import com.ixvirio.mall.widget.PullToRefreshScrollViewEx;
import com.ixvirio.mall.widget.WebViewInsideViewPager;

import org.json.JSONObject;

public class ProductDetailPagerAdapter extends FixedFragmentStatePagerAdapter {
    private Context context = null;
    /**
     * Index of the selected page, 0 or 1. It is package-private so the listeners can read and
     * write it.
     */
    int currentPosition = 0;
    private StreetProductDetailActivity.DetailCallbacks detailCallback = null;
    private ProductDetailFragment productFragment = null;
    private ProductInfo productInfo = null;
    private ProductDetailFragment webFragment = null;
    ProductDetailPresenter controller = null;

    public ProductDetailPagerAdapter(FragmentManager fm, Context context, StreetProductDetailActivity.DetailCallbacks pageCallback) {
        super(fm);
        this.context = context;
        this.detailCallback = pageCallback;
        // The presenter must exist before initListeners runs and before getItem hands it
        // fragments.
        this.controller = new ProductDetailPresenter(this.context, pageCallback);
        initListeners();
    }

    private void initListeners() {
        // Requires pageCallback and its viewPager to be non-null at construction.
        this.detailCallback.viewPager.setOnPageChangeListener(new PageChangeListener(this));
        this.detailCallback.viewPager.setOnInterceptTouchListener(new InterceptTouchListener(this));
    }

    @Override
    public Fragment getItem(int index) {
        Bundle args;
        // Any index other than 0 returns the web fragment.
        if (index == 0) {
            // Cached, so repeated calls return the same fragment and give it to the presenter only
            // once. index_key carries the page index, 0 or 1.
            if (this.productFragment == null) {
                this.productFragment = new ProductDetailFragment();
                args = new Bundle();
                args.putInt("index_key", 0);
                this.productFragment.setArguments(args);
                this.controller.setContentView(this.productFragment);
            }
            return this.productFragment;
        } else if (this.webFragment == null) {
            this.webFragment = new ProductDetailFragment();
            args = new Bundle();
            args.putInt("index_key", 1);
            this.webFragment.setArguments(args);
            this.controller.setDetailPageView(this.webFragment);
        }
        return this.webFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public void setProductInfo(ProductInfo info) {
        // Null is ignored, and the previous product stays in place.
        if (info != null) {
            this.productInfo = info;
            // Order matters here: the pager is notified first, then the product is bound to the
            // presenter, then the current page is sent again.
            notifyDataSetChanged();
            this.controller.bindProduct(this.productInfo);
            // Loads the web detail at once when that page is already showing.
            this.controller.onPageSelected(this.currentPosition);
        }
    }

    /**
     * Builds a ProductInfo from the JSON and links each SKU property to the SKU list through
     * setContainsValuesMap. Returns null for null input, and skips linking when either the props
     * or the skus are missing.
     */
    public ProductInfo parseProductInfo(JSONObject jObject) {
        ProductInfo productInfo = null;
        if (jObject != null) {
            productInfo = new ProductInfo(jObject);
            SkuProp[] props = productInfo.getSkuProps();
            if (!(props == null || productInfo.getSkus() == null)) {
                for (SkuProp prop : props) {
                    prop.setContainsValuesMap(productInfo.getSkus());
                }
            }
        }
        return productInfo;
    }

    /**
     * Scroll view of the product page, or null before that fragment exists. currentWebView works
     * the same way for page 1.
     */
    final PullToRefreshScrollViewEx currentScrollView() {
        if (this.productFragment != null) {
            return this.productFragment.getScrollView();
        }
        return null;
    }

    final WebViewInsideViewPager currentWebView() {
        if (this.webFragment != null) {
            return this.webFragment.getWebView();
        }
        return null;
    }

    public void refreshScrollView() {
        if (currentScrollView() != null) {
            currentScrollView().refresh();
        }
    }

    /**
     * Forwards activity results only to the product page fragment, never the web one.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.productFragment != null) {
            this.productFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A second call does nothing, because the field is cleared after release.
     */
    public void releaseController() {
        if (this.controller != null) {
            this.controller.release();
            this.controller = null;
        }
    }
}
