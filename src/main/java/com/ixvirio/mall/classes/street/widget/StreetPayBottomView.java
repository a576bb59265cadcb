/*
 * Draws the bottom action bar of a product detail page and switches it among presale, selling,
 * sold-out and offline looks for one ProductInfo. bindProduct stores the product and picks a
 * show…State method from the product's online flag, rush flag, status code and stock. Each of
 * those methods sets the visibility, text, colour and enabled state of the cart, buy and centre
 * buttons, the favourite and service/store area, and a translucent sub-status bar. For rush
 * products in status 0 or 1, startCountdown runs a java.util.Timer whose task is built with this
 * view, and updateCountdown redraws the time and buttons from the stored product on each call. The
 * timer is cancelled by stopCountdown, which the sold-out, offline and plain selling states call,
 * and which also runs when the view is detached.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.ProductInfo;
import com.ixvirio.mall.classes.street.subscribe.SubscribeManager;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.TimeUtil;

import java.util.Timer;

/**
 * 商品详情页底部layout
 */
public class StreetPayBottomView extends RelativeLayout {

    private Context context = null;

    private RelativeLayout rootLayout = null;
    private TextView introView = null;
    private TextView timeView = null;
    private Button buyButton = null;
    private Button cartButton = null;
    private Button centerButton = null;
    private ImageView favourImage = null;
    private TextView favourText = null;
    private RelativeLayout favourLayout = null;
    private RelativeLayout serverLayout = null;
    private RelativeLayout storeLayout = null;
    private View serverStoreFavLayout;
    private RelativeLayout bottomSubLayout = null;
    private TextView bottomSubDetail = null;

    /**
     * Favourite state as last set by setFavour. This field, listener, product and remainingTime
     * are package-private, so the same-package listener and task objects built with this view can
     * reach them.
     */
    boolean favoured = false;

    ProductActionListener listener = null;

    /**
     * Product from the last bindProduct call. Countdown and booking checks read this field rather
     * than a parameter, so every countdown path starts from bindProduct.
     */
    ProductInfo product = null;

    /**
     * At most one Timer exists at a time, because startCountdown cancels the old one before it
     * creates another. A null value tells updateCountdown that no countdown is running.
     */
    private Timer countdownTimer = null;
    /**
     * Set by startCountdown as the gap to the target time in seconds, multiplied by 10. For
     * example, a close time 30 s ahead gives 300, which matches the 100 ms tick period.
     */
    long remainingTime = 0;

    Handler handler = new Handler();

    /**
     * 商品详情页底部按钮事件接口
     */
    public interface ProductActionListener {
        /** 加入购物车 (cart button) */
        public void onAddToCart(ProductInfo product);
        /** 立即购买/抢购 (buy button) */
        public void onDecrease(ProductInfo product);
        /** 预约、取消预约或刷新 (centre button) */
        public void onEdit(ProductInfo product);
        /** 店铺 (store area) */
        public void onPay(ProductInfo product);
        /** 客服 (service area) */
        public void onCancel(ProductInfo product);
        /** 收藏, with the state the tap asks for */
        public void onFavour(boolean favoured);
        /** 状态条 (sub-status bar) */
        public void onRefresh(ProductInfo product);
        /** 倒计时结束 */
        public void onCountdownFinish(ProductInfo product);
    }

    /**
     * Every constructor goes through initViews, so the bar is inflated and wired the same way
     * whether it is built from XML or from code.
     */
    public StreetPayBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public StreetPayBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StreetPayBottomView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * 初始化layout
     */
    private void initViews(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout's children to it and returns
        // the root itself. rootLayout is therefore this view, and the findViewById calls that
        // follow search the inflated children.
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.street_pay_bottom_layout, this);
        introView = (TextView) findViewById(R.id.textview_intro);
        timeView = (TextView) findViewById(R.id.textview_time);
        cartButton = (Button) findViewById(R.id.button_cart);
        buyButton = (Button) findViewById(R.id.button_buy);
        centerButton = (Button) findViewById(R.id.button_center);
        favourImage = (ImageView) findViewById(R.id.imageview_favour);
        favourText = (TextView) findViewById(R.id.textview_favour);
        favourLayout = (RelativeLayout) findViewById(R.id.layout_favour);
        serverLayout = (RelativeLayout) findViewById(R.id.layout_server);
        storeLayout = (RelativeLayout) findViewById(R.id.layout_store);
        serverStoreFavLayout = findViewById(R.id.layout_server_store_fav);
        bottomSubLayout = (RelativeLayout) findViewById(R.id.layout_bottom_sub);
        bottomSubDetail = (TextView) findViewById(R.id.textview_bottom_sub_detail);

        // Drawable.setAlpha takes 0–255, so 229 leaves the bar about 90% opaque. The bar starts
        // hidden; only the refresh, non-rush sold-out and offline states show it.
        Drawable bg = bottomSubLayout.getBackground();
        if (null != bg) {
            bg.setAlpha(229);
        }
        bottomSubLayout.setVisibility(View.GONE);

        bindClicks();
    }

    /**
     * Each tappable area gets its own listener object built with this view. rootLayout is this
     * view, so RootClickListener receives taps that land outside the child areas that have their
     * own listeners.
     */
    private void bindClicks() {
        bottomSubLayout.setOnClickListener(new BottomSubClickListener(this));
        rootLayout.setOnClickListener(new RootClickListener(this));
        favourLayout.setOnClickListener(new FavourClickListener(this));
        cartButton.setOnClickListener(new CartClickListener(this));
        buyButton.setOnClickListener(new PayBottomDecreaseListener(this));
        centerButton.setOnClickListener(new PayBottomEditListener(this));
        storeLayout.setOnClickListener(new PayBottomPayListener(this));
        serverLayout.setOnClickListener(new PayBottomCancelListener(this));
    }

    /**
     * Hides the service/store/favourite area to make room for the countdown. Status 1 counts down
     * to the close time and status 0 to the selling time; any other status returns before the
     * existing timer or remainingTime is touched.
     */
    private void startCountdown() {
        introView.setVisibility(View.VISIBLE);
        timeView.setVisibility(View.VISIBLE);
        serverStoreFavLayout.setVisibility(GONE);
        favourLayout.setVisibility(View.GONE);

        if (1 == product.getStatus()) {
            remainingTime = (product.getCloseTime() - TimeUtil.currentTimeSeconds()) * 10L;
            introView.setText(R.string.street_product_remaining_time);
        } else if (0 == product.getStatus()) {
            remainingTime = (product.getSellingTime() - TimeUtil.currentTimeSeconds()) * 10L;
            introView.setText(R.string.street_product_selling_time);
        } else {
            return;
        }

        // Cancelling first keeps a single Timer alive even when bindProduct runs again on the same
        // view.
        stopCountdown();
        countdownTimer = new Timer();
        // Drawing once here shows the time immediately on the calling thread, instead of waiting
        // for the first timer run.
        updateCountdown(product.getStatus(), remainingTime);
        // ticks every 100 ms; the remaining time is kept in tenths of a second
        countdownTimer.schedule(new PayBottomCountdownTask(this), 0, 100);
    }

    /**
     * Redraws one tick. With no timer, it only calls stopCountdown again, so a late call after
     * cancellation draws nothing. Status 0 re-checks the booking window on every call. Status 1
     * switches between the buy/cart pair and the refresh button according to the product's
     * sub-state. Any other status stops the timer and hides the countdown text.
     */
    final void updateCountdown(int status, long milisecond) {
        if (null != countdownTimer) {

            if (status == 0) {
                timeView.setText(TimeUtil.formatCountdown(milisecond));

                // 判断是否可以开启预约
                if (product.getSellingTime() - TimeUtil.currentTimeSeconds()
                        >= 600L) {
                    // Booking is open while the selling time is at least 600 s away. For example,
                    // at 900 s the button offers booking, or cancelling if SubscribeManager
                    // already has this id and rush id; at 599 s the else branch below applies.
                    centerButton.setEnabled(true);
                    // 预约状态监测
                    if (SubscribeManager.getInstance().isSubscribed(product.getId(),
                            product.getRushId())) { // 已预约
                        centerButton.setText(getResources().getString(
                                R.string.street_product_cancel_booking));
                        setCenterBackground(R.color.snack_home_title_text_hint_color);
                    } else {
                        centerButton.setText(getResources().getString(
                                R.string.street_product_booking));
                        setCenterBackground(R.color.snack_product_detail_btn_bg_green);
                    }
                } else {
                    // Only the first call after the window closes rewrites the button. Later calls
                    // find it disabled and skip the resource lookups.
                    if (centerButton.isEnabled()) { // 不可预约， 但是状态未更新
                        centerButton.setEnabled(false);
                        centerButton.setText(getResources().getString(
                                R.string.street_product_presale));
                        setCenterBackground(R.color.snack_home_title_text_hint_color);
                    }
                }
            } else if (status == 1) {
                timeView.setText(TimeUtil.formatCountdown(milisecond));
                // Sub-state 0 restores the normal cart and buy buttons. Any other sub-state shows
                // the refresh button with the product's sub-status description.
                if (product.getSubState() == 0) {
                    showRefreshState(false, null);
                } else {
                    showRefreshState(true, product.getSubStatusDesc());
                }
            } else {
                stopCountdown();
                introView.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
            }
        } else {
            stopCountdown();
        }
    }

    /**
     * Calling this when no timer exists does nothing, so the state methods can call it freely.
     */
    public void stopCountdown() {
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Cancelling on detach stops timer ticks from reaching a view that is no longer on screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountdown();
    }

    /**
     * Online rush products are routed by status: 0 presale, 1 selling, 2 sold out. Any other
     * status changes only the button texts. Online plain products show the selling state when
     * stock is above 0 and sold out otherwise. Offline products take the offline look in both
     * branches. Call setProductActionListener separately; this method does not touch the listener.
     */
    public void bindProduct(ProductInfo product) {
        this.product = product;

        if (product.getIsRush()) {
            cartButton
                    .setText(getResources().getString(R.string.street_product_add_cart));
            buyButton.setText(getResources().getString(
                    R.string.street_product_buy_quick));
        } else {
            cartButton
                    .setText(getResources().getString(R.string.street_product_add_cart));
            buyButton.setText(getResources()
                    .getString(R.string.street_product_buy_now));

            // Only non-rush products refresh the favourite icon here. Every rush path hides the
            // favourite area anyway.
            setFavour(product.getFavor());
        }


        LogUtil.debug("product status = " + product.getStatus());

        if (product.getOnlineStatus()) { // 上架
            if (product.getIsRush()) {
                // Rush states start with the sub-status bar hidden. Status 1 ticks can show it
                // again through showRefreshState.
                bottomSubLayout.setVisibility(View.GONE);
                switch (product.getStatus()) {
                    case 0:
                        showPresaleState(product);
                        break;
                    case 1:
                        showNormalState(product);
                        break;
                    case 2:
                        showSoldOut(true);
                        break;
                }
            } else {
                // A stock of 0 or below falls to the grey sold-out look.
                if (product.getTotalStock() > 0) {
                    showNormalState(product);
                } else {
                    showSoldOut(false);
                }
            }
        } else { // 下线
            if (product.getIsRush()) {
                showOutline();
            } else {
                showOutline();
            }
        }
    }

    /**
     * 预售状态显示
     */
    private void showPresaleState(ProductInfo product) {
        // Presale replaces buy and cart with the single centre button. Cart is INVISIBLE rather
        // than GONE, so it still takes its space in the layout. The booking check below repeats
        // the one in updateCountdown, so the first frame matches later ticks.
        buyButton.setVisibility(View.GONE);
        cartButton.setVisibility(View.INVISIBLE);
        centerButton.setVisibility(View.VISIBLE);

        // 判断是否可以开启预约
        if (this.product.getSellingTime() - TimeUtil.currentTimeSeconds() >=
                600L) {
            centerButton.setEnabled(true);
            // 预约状态监测
            if (SubscribeManager.getInstance().isSubscribed(this.product.getId(),
                    this.product.getRushId())) { // 已预约
                centerButton.setText(getResources().getString(
                        R.string.street_product_cancel_booking));
                setCenterBackground(R.color.snack_home_title_text_hint_color);
            } else {
                centerButton.setText(getResources().getString(
                        R.string.street_product_booking));
                setCenterBackground(R.color.snack_product_detail_btn_bg_green);
            }
        } else {
            if (centerButton.isEnabled()) { // 不可预约， 但是状态未更新
                centerButton.setEnabled(false);
                centerButton.setText(getResources().getString(
                        R.string.street_product_presale));
                setCenterBackground(R.color.snack_home_title_text_hint_color);
            }
        }

        // startCountdown reads the status from the stored product, not from the parameter.
        // bindProduct passes that same product.
        if (product.getIsRush()) { // 闪购
            startCountdown();
        } else {
            introView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            favourLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 正常状态显示
     */
    private void showNormalState(ProductInfo product) {
        // For rush products, the button setup is left to startCountdown: its status 1 ticks call
        // showRefreshState, which sets the buy, cart and centre buttons.
        if (product.getIsRush()) { // 闪购
            introView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            favourLayout.setVisibility(View.GONE);
            serverStoreFavLayout.setVisibility(GONE);
            startCountdown();
        } else {
            introView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            favourLayout.setVisibility(View.VISIBLE);
            serverStoreFavLayout.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.VISIBLE);
            cartButton.setVisibility(View.VISIBLE);
            centerButton.setVisibility(View.GONE);
            // Restores the active colours and enabled state, which the sold-out and offline looks
            // replace with grey and disabled.
            setCartBackground(R.color.snack_login_btn_yellow_bg);
            setBuyBackground(R.color.snack_red);
            buyButton.setEnabled(true);
            cartButton.setEnabled(true);
            stopCountdown();
        }
    }

    /**
     * 售罄状态显示
     */
    private void showSoldOut(boolean isRush) {
        // A rush product gets one disabled grey centre button reading sold out. A plain product
        // keeps both buttons visible but greyed and disabled, and shows the sold-out message in
        // the sub-status bar.
        if (isRush) {
            introView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);

            favourLayout.setVisibility(View.GONE);
            serverStoreFavLayout.setVisibility(GONE);

            buyButton.setVisibility(View.GONE);
            cartButton.setVisibility(View.INVISIBLE);

            centerButton.setVisibility(View.VISIBLE);
            centerButton.setText(getResources().getString(
                    R.string.street_product_sold_out));
            setCenterBackground(R.color.snack_home_title_text_hint_color);
            centerButton.setEnabled(false);
        } else {
            // setBackgroundResource installs a new background drawable, so the 229 alpha is
            // applied again to that drawable.
            bottomSubLayout
                    .setBackgroundResource(R.color.street_product_detail_outline_substatus_grey_color);
            Drawable bg = bottomSubLayout.getBackground();
            if (null != bg) {
                bg.setAlpha(229);
            }
            bottomSubLayout.setVisibility(View.VISIBLE);

            introView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);

            buyButton.setVisibility(View.VISIBLE);
            cartButton.setVisibility(View.VISIBLE);

            centerButton.setVisibility(View.GONE);

            buyButton.setBackgroundResource(R.color.snack_home_title_text_hint_color);
            buyButton.setTextColor(getResources().getColor(
                    R.color.street_product_detail_outline_text_grey_color));
            buyButton.setEnabled(false);
            cartButton.setBackgroundResource(R.color.snack_home_title_text_hint_color);
            cartButton.setEnabled(false);

            // The sold-out message uses the centred text view, and the detail line stays hidden.
            findViewById(R.id.textview_bottom_sub).setVisibility(View.GONE);
            findViewById(R.id.textview_center).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.textview_center))
                    .setText(R.string.street_product_sold_out);
        }
        stopCountdown();
    }

    /**
     * 下线状态显示
     */
    private void showOutline() {
        // Offline uses the same greyed, disabled layout as a plain sold-out product. Only the
        // centred message differs, and the countdown is stopped.
        bottomSubLayout
                .setBackgroundResource(R.color.street_product_detail_outline_substatus_grey_color);
        Drawable bg = bottomSubLayout.getBackground();
        if (null != bg) {
            bg.setAlpha(229);
        }
        bottomSubLayout.setVisibility(View.VISIBLE);

        introView.setVisibility(View.GONE);
        timeView.setVisibility(View.GONE);

        buyButton.setVisibility(View.VISIBLE);
        cartButton.setVisibility(View.VISIBLE);

        centerButton.setVisibility(View.GONE);

        buyButton.setBackgroundResource(R.color.snack_home_title_text_hint_color);
        buyButton.setTextColor(getResources().getColor(
                R.color.street_product_detail_outline_text_grey_color));
        buyButton.setEnabled(false);
        cartButton.setBackgroundResource(R.color.snack_home_title_text_hint_color);
        cartButton.setEnabled(false);

        findViewById(R.id.textview_bottom_sub).setVisibility(View.GONE);
        findViewById(R.id.textview_center).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.textview_center))
                .setText(R.string.street_product_outline);
        stopCountdown();
    }

    public void setProductActionListener(ProductActionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the flag, icon and text colour in step. The pressed icon and yellow text mean
     * favourited; the plain icon and grey text mean not.
     */
    private void setFavour(boolean favour) {
        favoured = favour;
        if (favoured) {
            favourImage.setImageResource(R.drawable.snack_icon_favorite_press);
            favourText.setTextColor(getResources().getColor(
                    R.color.snack_login_btn_yellow_bg));
        } else {
            favourImage.setImageResource(R.drawable.snack_icon_shoucang);
            favourText.setTextColor(getResources().getColor(
                    R.color.snack_home_title_text_hint_color));
        }
    }

    /**
     * Called on every status 1 tick, so a change to the product's sub-state shows up within one
     * 100 ms tick. When isSubChance is true, a blue enabled refresh button and a blue sub-status
     * bar replace buy and cart.
     */
    private void showRefreshState(boolean isSubChance, String text) {
        if (isSubChance) {
            buyButton.setVisibility(View.GONE);
            cartButton.setVisibility(View.INVISIBLE);
            centerButton.setVisibility(View.VISIBLE);

            centerButton.setBackgroundResource(R.color.snack_product_detail_btn_bg_blue);
            centerButton.setText(R.string.refresh);
            centerButton.setEnabled(true);

            bottomSubLayout.setVisibility(View.VISIBLE);
            bottomSubLayout.setBackgroundResource(R.color.street_product_detail_blue);

            // Non-empty text goes in the detail line. Null or empty text falls back to the centred
            // street_product_has_chance string.
            if (null != text && text.length() > 0) {

                findViewById(R.id.textview_bottom_sub).setVisibility(View.VISIBLE);
                findViewById(R.id.textview_center).setVisibility(View.GONE);
                bottomSubDetail.setVisibility(View.VISIBLE);
                bottomSubDetail.setText(text);
            } else {
                findViewById(R.id.textview_bottom_sub).setVisibility(View.GONE);
                bottomSubDetail.setVisibility(View.GONE);
                findViewById(R.id.textview_center).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.textview_center))
                        .setText(R.string.street_product_has_chance);
            }
        } else {
            // Restores both buttons, their colours and their texts, since an earlier tick may have
            // switched the bar to the refresh look.
            buyButton.setVisibility(View.VISIBLE);
            cartButton.setVisibility(View.VISIBLE);
            centerButton.setVisibility(View.GONE);

            bottomSubLayout.setVisibility(View.GONE);

            setCartBackground(R.color.snack_login_btn_yellow_bg);
            setBuyBackground(R.color.snack_red);
            cartButton.setText(R.string.street_product_add_cart);
            buyButton.setText(R.string.street_product_buy_quick);
        }
    }

    /**
     * The three background helpers skip a null button, so a state method can call them without
     * checking the fields.
     */
    private void setCartBackground(int resId) {
        if (null != cartButton) {
            cartButton.setBackgroundResource(resId);
        }
    }

    private void setBuyBackground(int resId) {
        if (null != buyButton) {
            buyButton.setBackgroundResource(resId);
        }
    }

    private void setCenterBackground(int resId) {
        if (null != centerButton) {
            centerButton.setBackgroundResource(resId);
        }
    }
}
