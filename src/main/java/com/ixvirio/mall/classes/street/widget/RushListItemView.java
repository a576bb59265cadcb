/*
 * Row view for one rush-sale product: it inflates its layout into itself, gathers the child views
 * into a ViewHolder, adds a progress bar built in code, and hands the filled holder to a
 * RushProductBinder that callers reach through getPresenter.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.detail.AddressActions;
import com.ixvirio.mall.classes.street.detail.RushProductBinder;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.widget.ProgressTextView;

public class RushListItemView extends LinearLayout {
    private ViewHolder holder;
    private RushProductBinder presenter = null;

    public RushListItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        holder = new ViewHolder();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as the root attaches the layout directly, so the findViewById
        // calls below search the newly inflated children.
        inflater.inflate(R.layout.street_rush_list_item_layout, this);
        holder.rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        holder.productInfoLayout = (RelativeLayout) findViewById(R.id.product_info_layout);
        holder.productPicImg = (ImageView) findViewById(R.id.product_pic_img);
        holder.productTitleTxt = (TextView) findViewById(R.id.product_title_txt);
        holder.salePriceTxt = (TextView) findViewById(R.id.product_sale_price_txt);
        holder.originalPriceTxt = (TextView) findViewById(R.id.product_original_price_txt);
        holder.productStateLayout = (RelativeLayout) findViewById(R.id.product_state_layout);
        // The progress bar does not come from the layout: a ProgressTextView is wrapped by a
        // StreetRushProgressView, and the wrapper is added into the product state layout.
        holder.progressView = new ProgressTextView(getContext(), true);
        holder.rushProgressView = new StreetRushProgressView(getContext(), holder.progressView);
        holder.productStateLayout.addView(holder.rushProgressView);
        // Product images are a fixed 125 dp square, converted to pixels once and kept on the
        // holder that the binder receives.
        holder.imageWidth = DensityUtil.dpToPx(125.0F);
        holder.imageHeight = DensityUtil.dpToPx(125.0F);
        // The binder is created last, after every holder field has been filled in, so it never
        // sees a partly built holder.
        presenter = new RushProductBinder(this, holder);
    }

    /**
     * Every row is full width and 140 dp tall; grid mode adds a 12 dp bottom margin, and list mode
     * uses zero.
     */
    public LinearLayout.LayoutParams buildLayoutParams(boolean isGridMode) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(140.0F));
        if (isGridMode) {
            params.bottomMargin = DensityUtil.dpToPx(12.0F);
        } else {
            params.bottomMargin = DensityUtil.dpToPx(0.0F);
        }
        return params;
    }

    /**
     * Returns the binder through the AddressActions type it can be assigned to.
     */
    public AddressActions getPresenter() {
        return presenter;
    }

    /**********     内部类 ViewHolder  **********/
    public class ViewHolder {
        /**
         * Holder fields start as null or zero and are filled once in initViews before the binder
         * is built.
         */
        public LinearLayout rootLayout = null;
        public RelativeLayout productInfoLayout = null;
        public ImageView productPicImg = null;
        public TextView productTitleTxt = null;
        public ProgressTextView progressView = null;
        public StreetRushProgressView rushProgressView = null;
        public RelativeLayout productStateLayout = null;
        public TextView originalPriceTxt = null;
        public TextView salePriceTxt = null;
        /**
         * Pixel size of the product image, set from 125 dp in initViews.
         */
        public int imageWidth = 0;
        public int imageHeight = 0;
    }
}
