/*
 * Shows a flash-sale strip: a title, a countdown or a "more" label, and a horizontal row with one
 * tappable tile per RushProduct. setRushes stores the order and rebuilds the row only when it gets
 * new non-null Rushes that differ from the current ones. updateProducts then clears the old tiles,
 * adds one equally weighted tile per product, and restarts the countdown through a TaskScheduler.
 * The listener from setListener is read at click time by the package click handlers for the strip,
 * for each tile and for the countdown end. An empty product list collapses the view to a one-pixel
 * row.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.model.IndexOrder;
import com.ixvirio.mall.classes.street.ProductTitleUtils;
import com.ixvirio.mall.classes.street.model.RushProduct;
import com.ixvirio.mall.classes.street.model.Rushes;
import com.ixvirio.mall.classes.street.widget.StreetCountdownView;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

public class RushesView extends RelativeLayout {

    private Context context = null;

    private RelativeLayout rushesLayout = null;
    private HorizontalScrollView       scrollView      = null;
    private LinearLayout               productsLayout  = null;
    private StreetCountdownView        countdownView   = null;

    /**
     * Each time the products are rebuilt, the countdown view is added to this scheduler as a task
     * and the timer is started to drive it.
     */
    private TaskScheduler countdownHelper = null;

    private TextView titleView;
    private TextView moreView;

    /**
     * Data currently shown. It is package-visible so RushesClickListener can pass it on, and it is
     * only ever replaced by a non-null value.
     */
    Rushes            rushes;
    /**
     * Decides which header element shows: the key one_rushes shows the more label, and any other
     * order, or none, shows the countdown.
     */
    private IndexOrder order     = null;
    /**
     * Package-visible so the click and countdown handlers can read it when their events fire;
     * while it is null, those events do nothing.
     */
    RushesViewListener listener  = null;
    /**
     * Tiles built by the last updateProducts, cleared and refilled in step with productsLayout.
     */
    private List items = new ArrayList();

    public RushesView(Context context) {
        super(context);
        initViews(context);
    }

    public RushesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RushesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // inflate with this as the root returns the root itself, so rushesLayout refers to this
        // RushesView rather than to an inner layout.
        rushesLayout = (RelativeLayout) inflate(context, R.layout.street_rushes_view, this);
        scrollView = (HorizontalScrollView) this.findViewById(R.id.rushes_scrollview);
        productsLayout = (LinearLayout) this.findViewById(R.id.layout_rushes);
        countdownView = (StreetCountdownView) this.findViewById(R.id.rushes_countdownview);
        titleView = (TextView) this.findViewById(R.id.snack_rush_title);
        moreView = (TextView) this.findViewById(R.id.rushes_more_view);

        countdownHelper = new TaskScheduler(context);

        // Child views never take focus, so focus stays on this view as a whole.
        this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        bindListeners();
    }

    private void bindListeners() {
        this.setOnClickListener(new RushesClickListener(this));
        countdownView.setOnFinishListener(new RushesCountdownListener(this));
    }

    public IndexOrder getOrder() {
        return this.order;
    }

    /**
     * order is stored on every call, but the products are rebuilt only for a non-null rushes that
     * is not equal to the current one; a null argument leaves the old content on screen. Because
     * the rebuild is what reads order, a new order with equal rushes does not change the header
     * until the next rebuild.
     */
    public void setRushes(Rushes rushes, IndexOrder order) {
        this.order = order;
        if (this.rushes == null || !this.rushes.equals(rushes)) {
            if (rushes != null) {
                this.rushes = rushes;
                updateProducts();
            }
        }
    }

    public void setListener(RushesViewListener listener) {
        this.listener = listener;
    }

    /**
     * Collapses the view to a one-pixel-high row instead of using GONE, with the AbsListView
     * layout params a list row takes; updateProducts treats that height as the marker for
     * restoring WRAP_CONTENT.
     */
    public void hideView() {
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        this.setLayoutParams(layoutParams);
    }

    private void updateProducts() {
        // At least one product is required; a null rushes, a null product array or an empty one
        // all go to hideView.
        if (rushes != null && rushes.getProducts() != null && rushes.getProducts().length >= 1) {
            setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams rowParams = getLayoutParams();
            // Undoes an earlier hideView: a height of exactly 1 is read as the collapsed state and
            // turned back into WRAP_CONTENT.
            if (rowParams != null && rowParams.height == 1) {
                rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(rowParams);
            }
            LogUtil.debug("rush product length = " + rushes.getProducts().length);
            // Old tiles are removed before the new ones are added, so repeated updates never stack
            // rows.
            productsLayout.removeAllViews();
            items.clear();
            for (int i = 0; i < rushes.getProducts().length; i++) {
                RushProductView view = new RushProductView(this.context, rushes.getProducts()[i]);
                items.add(view);
                // Each tile is given the listener that is current at build time.
                view.setListener(this.listener);
                // Width 0 with weight 1 splits the row equally; with 3 products each tile gets a
                // third of the width left after the 6 dp right margins.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                                                                                       ViewGroup.LayoutParams.WRAP_CONTENT,1);
                layoutParams.setMargins(0, 0, DensityUtil.dpToPx(6.0F),0);
                productsLayout.addView(view, layoutParams);
            }
            this.countdownView.setTitle(rushes.getDeadlineDesc());
            if (rushes.getDeadlineColor() != null && rushes.getDeadlineColor().length() > 0) {
            }
            // The countdown starts from the deadline, and the countdown view is then registered
            // with the scheduler before the timer is started.
            this.countdownView.startCountdown(rushes.getDeadline());
            this.countdownHelper.addTask(this.countdownView);
            this.countdownHelper.startTimer();
            // The constant is on the left so that a null key simply compares false.
            if (order != null && "one_rushes".equals(order.getKey())) {
                this.countdownView.setVisibility(View.GONE);
                this.moreView.setVisibility(View.VISIBLE);
            } else {
                this.countdownView.setVisibility(View.VISIBLE);
                this.moreView.setVisibility(View.GONE);
            }
        } else {
            hideView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * One product tile. It is an inner class so it can use the outer context and hand the
     * enclosing RushesView to its click handler.
     */
    public class RushProductView extends RelativeLayout {
        RushProduct product = null;
        private ImageView imageView = null;
        private TextView  titleView = null;
        private TextView  priceView = null;
        private RushesViewListener listener = null;

        /**
         * The product is bound right after inflation, so refresh can rely on the child views
         * existing; product must not be null, because refresh uses it at once.
         */
        public RushProductView(Context context, RushProduct product) {
            super(context);
            initViews(context);
            bindProduct(product);
        }

        private void initViews(Context context) {
            inflate(context, R.layout.street_rushes_product_view, this);
            imageView = (ImageView) this.findViewById(R.id.imageview_product);
            titleView = (TextView) this.findViewById(R.id.textview_title);
            priceView = (TextView) this.findViewById(R.id.textview_rush_price);

            bindClick();
        }

        private void bindClick() {
            RushProductView.this.setOnClickListener(new RushProductClickListener(this));

        }

        public void setListener(RushesViewListener listener) {
            this.listener = listener;
        }

        // Enclosing view, whose listener receives the product clicks.
        RushesView getRushesView() {
            return RushesView.this;
        }

        private void bindProduct(RushProduct product) {
            this.product = product;
            refresh();
        }

        private void refresh() {
            // The image is loaded only when a non-empty URL exists; otherwise the image view keeps
            // what the layout gives it.
            if (product.getImageUrl() != null &&
                product.getImageUrl().getUrl() != null &&
                product.getImageUrl().getUrl().length() > 0) {
                // A 100 dp square target size is set on the image before its URL is read with
                // getCommonUrl.
                product.getImageUrl().setViewScale(DensityUtil.dpToPx(100.0F), DensityUtil.dpToPx(100.0F));
                String url = product.getImageUrl().getCommonUrl();
                LogUtil.debug("url = " + url);
                ImageLoader.displayImage(imageView, url);
            }
            titleView.setText(product.getTitle());
            String yuan = RushesView.this.context.getString(R.string.street_product_dollar);
            String priceString = ProductTitleUtils.formatPrice(product.getRushPrice());
            // The old price gets a leading space and its own currency symbol; with symbol S and
            // formatted prices 9.9 and 19.9 the full text is "S9.9 S19.9".
            String priceOldString = String.format(" " + yuan + "%s", ProductTitleUtils.formatPrice(product.getPrice()));
            SpannableString spannableString = new SpannableString(yuan + priceString + priceOldString);
            // The spans cover three consecutive parts: the symbol at 12 dp, the rush price in bold
            // at 15 dp, then the old-price part to the end at 10 dp, in the old-price colour and
            // struck through. With the example above the ranges are 0–1, 1–4 and 4–10.
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(12.0F)), 0, yuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), yuan.length(), yuan.length() + priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(15.0F)), yuan.length(), yuan.length() + priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(10.0F)), yuan.length() + priceString.length(), yuan.length() + priceString.length() + priceOldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.snack_home_title_text_old_price_color)), yuan.length() + priceString.length(), yuan.length() + priceString.length() + priceOldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StrikethroughSpan(), yuan.length() + priceString.length(), yuan.length() + priceString.length() + priceOldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(spannableString);
        }

    }

    /**
     * Callbacks for a strip click, a tile click and the countdown end, each delivered by the
     * package click handlers only while a listener is set.
     */
    public interface RushesViewListener {
        void onRushesClick(View view, Rushes rushes);

        void onProductClick(RushProduct product);

        void onCountdownEnd();
    }
}
