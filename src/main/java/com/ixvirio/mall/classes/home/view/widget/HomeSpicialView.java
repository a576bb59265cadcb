/*
 * Card for one Product: the constructor inflates a layout, caches its views, halves the alpha of
 * the favourite area's background, and attaches click listeners to the card and to the tips view.
 * setProduct stores the product and either binds image, title and price or, for null, collapses
 * the card to one pixel tall. The image height follows the product image's aspect ratio across a
 * width of the screen minus 12dp. Loading is reported to a HomeSpicialImageLoadListener built with
 * this view.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.ProductTitleUtils;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.widget.ProgressView;

public class HomeSpicialView extends LinearLayout {
    SpecialClickListener clickListener;
    ProgressView progressView;
    Product product;
    private Context context;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private RelativeLayout rootLayout;
    private ImageView backgroundImage;
    private RelativeLayout favLayout;
    private TextView favCountView;
    private ImageView favIcon;
    private TextView titleView;
    private TextView priceView;
    private View tipsView;


    public HomeSpicialView(Context context) {
        super(context);
        initView(context);
    }

    public HomeSpicialView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HomeSpicialView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(12.0f);
        View.inflate(context, R.layout.street_home_topic_view, this);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        backgroundImage = (ImageView) findViewById(R.id.imageview_background);
        favCountView = (TextView) findViewById(R.id.textview_fav);
        favIcon = (ImageView) findViewById(R.id.imageview_fav);
        titleView = (TextView) findViewById(R.id.textview_title);
        progressView = (ProgressView) findViewById(R.id.progressView);
        favLayout = (RelativeLayout) findViewById(R.id.layout_fav);
        priceView = (TextView) findViewById(R.id.textview_product_price);
        tipsView = findViewById(R.id.snack_spcials_tips);
        // set the alpha of favLayout's background to 50%
        Drawable bg = favLayout.getBackground();
        if(bg != null) {
            bg.setAlpha(127);
        }
        // The whole card and the tips view each get their own listener, both built with this view.
        setOnClickListener(new HomeSpicialClickListener(this));
        tipsView.setOnClickListener(new HomeSpicialButtonListener(this));
    }


    public void collapse() {
        // Full width and one pixel tall, with list-row layout params; bindProduct restores wrap
        // content when a product arrives.
        setLayoutParams(new AbsListView.LayoutParams(-1,1));
    }

    /**
     * Tips visibility is separate from the product binding and is changed only here and in
     * hideTips.
     */
    public void showTips() {
        tipsView.setVisibility(View.VISIBLE);
    }

    public void hideTips() {
        tipsView.setVisibility(View.GONE);
    }

    private void bindProduct() {
        if(product != null) {
            // Full width and wrap content again, as a list row is when never collapsed.
            setLayoutParams(new AbsListView.LayoutParams(-1,-2));
            // The product must have image info, since its size is read without a null check.
            if(product.getImageUrl().getHeight() > 0 && product.getImageUrl().getWidth() > 0) {
                // Example: width 1068 and a 600x400 image gives 1068 * 400 / 600 = 712; missing
                // sizes fall back to 1068 * 960 / 1206 = 850.
                itemHeight = itemWidth * product.getImageUrl().getHeight() / product.getImageUrl().getWidth();
            } else {
                itemHeight = itemWidth * 960/1206;
            }
            backgroundImage.getLayoutParams().height = itemHeight;
            // A white placeholder covers the old picture while the new one loads.
            backgroundImage.setImageResource(R.color.white);
            // The view size is set on the image info before its URL is read.
            product.getImageUrl().setViewScale(itemWidth, itemHeight);
            String image = product.getImageUrl().getCommonUrl();
            ImageLoader.displayImage(backgroundImage, image, new HomeSpicialImageLoadListener(this));
            titleView.setText(product.getTitle());

            // The resource string is joined to "%s" and used as the format pattern, so any format
            // characters in it take effect.
            String priceDisplay = String.format(context.getString(R.string.street_product_dollar) + "%s", ProductTitleUtils.formatPrice(this.product.getPrice()));
            priceView.setText(priceDisplay);
        } else {
            // A null product collapses the card until a product is bound again.
            collapse();
        }
    }

    public void setProduct(Product product) {
        this.product = product;
        bindProduct();
    }

    public void setClickListener(SpecialClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface SpecialClickListener {
        void onSpecialClick(HomeSpicialView homeSpicialView);

        void onProductClick(HomeSpicialView homeSpicialView, Product product);
    }
}
