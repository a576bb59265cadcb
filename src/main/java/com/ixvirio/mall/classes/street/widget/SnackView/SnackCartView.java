/*
 * Renders one shopping-cart row: the constructor inflates the layout, looks up the child views and
 * attaches click listeners, and setItem then binds a CartItem's count, product, sku and selection.
 * Binding runs setItem, then bindItem, then bindProduct, then bindSku, with showInvalid applied
 * last for invalid products so its grey styling wins. For rush-sale products bindSku starts a
 * Timer that repeatedly refreshes the remaining-time label. That timer is cancelled when the row
 * is rebound as a normal product, turns invalid, or is detached from its window. Selection changes
 * are written back into the CartItem and reported to the CartItemListener.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.CartItem;
import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.classes.street.model.Sku;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.TimeUtil;
import com.ixvirio.mall.utils.ImageLoader;

import java.util.Timer;

public class SnackCartView extends RelativeLayout {


    /**
     * Countdown timer for rush-sale rows, null whenever no countdown runs. A new Timer is created
     * each time because a cancelled java.util.Timer cannot be scheduled again.
     */
    private Timer timer = null;

    ImageView checkedIcon;
    private ImageView productImage;
    private TextView titleView;
    private TextView specView;
    private TextView priceView;
    private TextView oldPriceView;
    private TextView snappingTimeView;

    private ImageButton plusButton;
    private ImageButton minusButton;
    Button numButton;
    View layout;

    /**
     * Item count as last read from the bound CartItem in bindItem; it is 1 before any item is
     * bound.
     */
    int count = 1;
    Handler handler = new Handler();
    CartItemListener itemListener;
    CartItemActionListener actionListener;

    private Product product;

    /**
     * Copied from the product in bindProduct; when false, showInvalid runs after the sku is bound.
     */
    private boolean valid;

    private View invalidView;

    /**
     * Sku quantity captured in bindSku.
     */
    private int quantity = 1;

    /**
     * Set by startCountdown to the gap between close time and current time, scaled by ten.
     */
    long remainingTime;

    CartItem item;
    /**
     * Mirrors the selection last applied through setChecked, which lets setChecked skip calls that
     * change nothing.
     */
    boolean checked;

    public SnackCartView(Context context) {
        this(context, null);
    }

    public SnackCartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here. findViews must run before bindListeners, which
     * dereferences the buttons and layout it looks up.
     */
    public SnackCartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.snack_mall_cart_list_item_view, this);

        findViews();
        bindListeners();
    }

    private void findViews() {
        layout = findViewById(R.id.street_cart_layout);
        checkedIcon = (ImageView) findViewById(R.id.street_cart_checked_icon);
        productImage = (ImageView) findViewById(R.id.street_cart_product_image);
        invalidView = findViewById(R.id.product_image_invalid_view);
        titleView = (TextView) findViewById(R.id.street_cart_product_title);
        specView = (TextView) findViewById(R.id.street_cart_specification_txt);
        priceView = (TextView) findViewById(R.id.street_cart_price_txt);
        oldPriceView = (TextView) findViewById(R.id.street_cart_old_price_txt);
        snappingTimeView = (TextView) findViewById(R.id.street_cart_snapping_left_time);

        plusButton = (ImageButton) findViewById(R.id.street_cart_plus_btn);
        minusButton = (ImageButton) findViewById(R.id.street_cart_minus_btn);
        numButton = (Button) findViewById(R.id.street_cart_num_btn);
    }

    /**
     * The row layout carries both a click and a long-click listener, while only the check icon
     * toggles selection.
     */
    private void bindListeners() {
        OnClickListener selectListener = new SnackCartSelectListener(this);

        minusButton.setOnClickListener(new SnackCartDecrementListener(this));
        plusButton.setOnClickListener(new SnackCartIncrementListener(this));

        checkedIcon.setOnClickListener(selectListener);
        layout.setOnLongClickListener(new SnackCartLongClickListener(this));
        layout.setOnClickListener(new SnackCartActionListener(this));
    }

    /**
     * Acts only when the requested state differs from the current one, so binding an item whose
     * flag already matches the view fires no callback. The flag goes to the CartItem, then the
     * icon, then the listener; item must already be set.
     */
    public void setChecked(View view, boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            item.setIsSeleced(checked);
            checkedIcon.setSelected(checked);
            if (itemListener != null) {
                itemListener.onItemCheckChanged(this.item, view, checked);
            }
        }
    }

    public void setItemListener(CartItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * A null item leaves every child as it was, including data from an item bound earlier when the
     * view is reused.
     */
    public void setItem(CartItem item) {
        this.item = item;
        bindItem();
    }

    private void bindItem() {
        if (item != null) {
            count = item.getCount();
            numButton.setText(String.valueOf(count));
            bindProduct(item.getProduct());
            setChecked(checkedIcon, item.isSeleced());
        }
    }

    /**
     * Requires item to be set already, because the sku is read from item rather than from the
     * product.
     */
    private void bindProduct(Product product) {
        this.product = product;
        if (this.product != null) {
            loadImage(productImage, this.product.getImageUrl());
            valid = this.product.getIsValid();
            bindSku(item.getSku());

            // Runs after bindSku so the invalid grey overrides the colors chosen there, and so any
            // countdown just started is cancelled again.
            if (!valid) {
                showInvalid();
            }
        }
    }

    /**
     * A null imageInfo skips loading entirely and leaves whatever image the view held.
     */
    private void loadImage(ImageView imageView, ImageInfo imageInfo) {
        if (imageInfo != null) {
            imageInfo.setViewScale(DensityUtil.dipToPx(92.0f), DensityUtil.dipToPx(92.0f));
            String url = imageInfo.getCommonUrl();
            // Resets to a white placeholder before handing the URL to ImageLoader, so a reused row
            // does not keep the previous product's picture.
            imageView.setImageResource(R.color.snack_white);
            ImageLoader.displayImage(imageView, url);
        }
    }


    /**
     * Relies on product having been set by bindProduct and on a non-null sku. A positive rushId
     * selects the rush path. Prices are divided by 100 and shown with two decimals, so 1999
     * becomes ￥ 19.99.
     */
    public void bindSku(Sku sku) {
        int rushId = this.product.getRushId();

        Boolean isValid = this.product.getIsValid();

        quantity = sku.getQuantity();
        String title = this.product.getTitle();
        float v;
        if (rushId > 0) {
            // The prefix is prepended so the spans below can style exactly its first four
            // characters.
            title = " 抢购 " + title;

            v = sku.getRushPrice();
            oldPriceView.setVisibility(VISIBLE);
            String p = "原价:￥ " + String.format("%.2f", sku.getPrice() / 100.0);
            oldPriceView.setText(p);
            snappingTimeView.setVisibility(VISIBLE);
            startCountdown();

            titleView.setText(title);
            Spannable span = new SpannableString(title);

            // The prefix gets a red background for valid products and a grey one otherwise, plus
            // white text at 16dp. The rest of the title keeps the TextView's own style.
            span.setSpan(new BackgroundColorSpan(getResources().getColor(isValid ? R.color.snack_red : R.color.mall_cart_specification_grey_color)), 0, " 抢购 ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.snack_white)), 0, " 抢购 ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(DensityUtil.dipToPx(16.0f)), 0, " 抢购 ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(span);

        } else {
            // Non-rush rows hide the old price and the countdown, and cancel any timer left from a
            // rush item previously bound to this reused view.
            v = sku.getPrice();
            oldPriceView.setVisibility(GONE);
            snappingTimeView.setVisibility(GONE);
            stopCountdown();
            titleView.setText(title);
        }
        String p = "￥ " + String.format("%.2f", v / 100.0);
        priceView.setText(p);
        specView.setText(sku.getKey());
        priceView.setTextColor(getResources().getColor(isValid ? R.color.snack_red : R.color.mall_cart_specification_grey_color));
    }

    public void setActionListener(CartItemActionListener actionListener) {
        this.actionListener = actionListener;
    }


    /**
     * Callbacks for a row inside a store section. Within this class only onItemCheckChanged is
     * invoked, from setChecked.
     */
    public interface CartItemListener {

        void onItemClicked(CartItem item, View v);

        void onItemLongClicked(CartItem item, View v);

        void onItemTapped(CartItem item);

        void onCountChanged(CartItem item, View v, int count, boolean plus);

        void onItemCheckChanged(CartItem item, View v, boolean isChecked);
    }

    /**
     * Smaller callback set used by rows in the invalid-item list.
     */
    public interface CartItemActionListener {

        void onItemChecked(CartItem item, View v);

        void onItemLongClicked(CartItem item, View v);
    }

    public void showCountdown(long time) {
        snappingTimeView.setText(TimeUtil.formatLeftTime(time));
    }

    /**
     * With no timer running it does nothing, so it can be called from every binding path.
     */
    public void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Example: a close time of 1000 and a current time of 940 give a remaining value of 600. Any
     * earlier timer is cancelled first so two tasks never update one label. The first value is
     * shown at once, then the task runs immediately and every 100 ms.
     */
    private void startCountdown() {
        snappingTimeView.setVisibility(VISIBLE);
        long closeTime = product.getCloseTime();
        long serverTime = TimeUtil.getCurrentTime();
        remainingTime = (closeTime - serverTime) * 10;
        stopCountdown();

        timer = new Timer();
        showCountdown(remainingTime);
        timer.schedule(new SnackCartCountdownTask(this), 0, 100);
    }

    /**
     * Cancels the timer when the row leaves the window, so its task stops running for a detached
     * view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountdown();
    }

    /**
     * Greys the texts, disables both quantity buttons and the check icon, swaps the icon for a
     * delete image, stops any countdown, shows the invalid overlay and tints the row background.
     */
    final void showInvalid() {
        priceView.setTextColor(getResources().getColor(R.color.mall_cart_invalid_grey_color));
        titleView.setTextColor(getResources().getColor(R.color.mall_cart_invalid_grey_color));
        specView.setTextColor(getResources().getColor(R.color.mall_cart_invalid_grey_color));
        minusButton.setEnabled(false);
        plusButton.setEnabled(false);
        checkedIcon.setEnabled(false);
        checkedIcon.setImageResource(R.drawable.home_ad_delete_btn);
        stopCountdown();
        invalidView.setVisibility(VISIBLE);
        snappingTimeView.setVisibility(GONE);
        layout.setBackgroundColor(getResources().getColor(R.color.snack_forum_reply_bg));
    }
}
