/*
 * Store card on a product detail screen, with a logo, a name, follower text, three seller scores
 * and a follow toggle. setStoreInfo stores the data and the follow flag, then redraws.
 * StoreFollowClickListener flips followed and restyles the button by itself.
 * StoreViewClickListener reports store clicks from the logo, the name and the go-store entry. The
 * button's look is chosen in both updateViews and the follow handler, using the same three
 * resource pairs, so the two must change together.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.ProductTitleUtils;
import com.ixvirio.mall.classes.street.model.SellerAuthor;
import com.ixvirio.mall.classes.street.model.SellerScoreInfo;
import com.ixvirio.mall.classes.street.model.StoreInfo;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.LogUtil;

public class SnackProductStoreView extends LinearLayout {
    private ImageView logoView;
    private TextView  nameView;
    private TextView  likeCountView;
    /**
     * Package-visible so StoreFollowClickListener can restyle it directly after a toggle.
     */
    TextView  followButton;
    private TextView  descView;
    private TextView  serverView;
    private TextView  logisticsView;
    private TextView  goStoreView;

    /**
     * Passed unchanged, even when null, to every listener callback.
     */
    StoreInfo storeInfo;
    /**
     * Flipped on each follow click and overwritten by the next setStoreInfo call.
     */
    boolean followed;
    /**
     * Read at click time by both handlers; while it is null, clicks neither toggle nor report
     * anything.
     */
    StoreActionListener listener;

    public SnackProductStoreView(Context context) {
        this(context, null);
    }

    public SnackProductStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化布局
        inflate(context, R.layout.snack_product_detail_store, this);
        this.initViews();
        bindListeners();
    }

    private void initViews() {
        this.logoView = (ImageView) this.findViewById(R.id.snack_store_icon);
        this.nameView = (TextView) this.findViewById(R.id.snack_store_name);
        this.likeCountView = (TextView) this.findViewById(R.id.snack_store_like_count);
        this.followButton = (TextView) this.findViewById(R.id.snack_add_attention);
        this.descView = (TextView) this.findViewById(R.id.snack_store_desc);
        this.serverView = (TextView) this.findViewById(R.id.snack_store_server);
        this.logisticsView = (TextView) this.findViewById(R.id.snack_store_logistics);
        this.goStoreView = (TextView) this.findViewById(R.id.snack_go_store);
    }

    private void bindListeners() {
        this.followButton.setOnClickListener(new StoreFollowClickListener(this));
        // A single handler instance serves all three store entries, since they all report the same
        // storeInfo.
        final StoreViewClickListener storeClickListener = new StoreViewClickListener(this);
        this.goStoreView.setOnClickListener(storeClickListener);
        this.logoView.setOnClickListener(storeClickListener);
        this.nameView.setOnClickListener(storeClickListener);
    }

    public void setListener(StoreActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null storeInfo is accepted: only the follow button is then restyled.
     */
    public void setStoreInfo(StoreInfo storeInfo, boolean followed) {
        LogUtil.debug("setStoreInfo--------------" + storeInfo + "------------");
        this.storeInfo = storeInfo;
        this.followed = followed;

        updateViews();
    }

    private void updateViews() {
        // With a null storeInfo the logo, name, follower text and scores keep their old content.
        if (this.storeInfo != null) {
            SellerAuthor sellerAuthor = this.storeInfo.getSellerAuthor();
            if (sellerAuthor != null) {
                String logoUrl = sellerAuthor.getLogo();
                if (logoUrl != null) {
                    // Appends a resize query for a 50 dp square in pixels; if dpToPx(50) gives
                    // 150, the suffix is ?imageView/1/w/150/h/150.
                    logoUrl = logoUrl + "?imageView/1/w/"+DensityUtil.dpToPx(50.0F)+"/h/"+DensityUtil.dpToPx(50.0F);
                    ImageLoader.displayImage(this.logoView, logoUrl);
                }
                String sellerName = sellerAuthor.getName();
                if (sellerName != null) {
                    this.nameView.setText(sellerName);
                }
            }

            String attentionCount = this.storeInfo.getFollowDesc();
            if (attentionCount != null) {
                this.likeCountView.setText(attentionCount);
            }

            SellerScoreInfo sellerScore = this.storeInfo.getSellerScore();
            if (sellerScore != null) {
                // %.1f rounds to one decimal with the default locale, so 4.86 becomes 4.9, and
                // some locales use a comma as the separator.
                setScoreText(this.logisticsView, getResources().getString(R.string.snack_store_logistics_compare), String.format("%.1f", sellerScore.getDelivery()));
                setScoreText(this.serverView, getResources().getString(R.string.snack_store_server_compare), String.format("%.1f", sellerScore.getService()));
                setScoreText(this.descView, getResources().getString(R.string.snack_store_desc_compare), String.format("%.1f", sellerScore.getDesc()));
            }
        }
        // Text, colour and background all follow followed, with the same choices as
        // StoreFollowClickListener.
        this.followButton.setText(this.followed ? R.string.snack_add_attentioned_store : R.string.snack_add_attention_store);
        this.followButton.setTextColor(getResources().getColor(this.followed ? R.color.snack_login_hint_color : R.color.snack_home_title_text_time_color));
        this.followButton.setBackgroundResource(this.followed ? R.drawable.snack_messge_timer_btn_bg : R.drawable.snack_messge_check_btn_bg);
    }

    /**
     * Colours only the score at the end of the text; for the label "Desc" and the score "4.9" the
     * text is "Desc 4.9" and the red span covers 5–8.
     */
    private void setScoreText(TextView view, String beginText, String colorScoreText) {
        String showText = beginText + " " + colorScoreText;
        view.setText(showText);
        ProductTitleUtils.setColorSpan(view, showText,
                                       showText.length() - colorScoreText.length(),
                                       showText.length(), getResources().getColor(R.color.snack_red));
    }

    public interface StoreActionListener {
        void onStoreClick(StoreInfo storeInfo);

        /**
         * followed is the state after the toggle, not the state before it.
         */
        void onFollowChanged(StoreInfo storeInfo, boolean followed);
    }
}
