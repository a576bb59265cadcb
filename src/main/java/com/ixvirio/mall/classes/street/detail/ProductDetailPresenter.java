/*
 * Drives the product detail screen. bindProduct fills the card views held by a
 * ProductDetailFragment, the pay bar and the header from one ProductInfo. The listeners wired once
 * in initViews, and the ApiRequest callbacks for detail reload, rush check and follow, are each
 * built with a reference to this presenter. Package-visible methods such as updateStatus,
 * restoreFollow, openStore and notifyActivity are open to those helpers in this package.
 * setContentView must be called before the first bind, and release clears the context so later
 * notifyActivity calls do nothing.
 */
package com.ixvirio.mall.classes.street.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.input.faces.EmojiParser;
import com.ixvirio.mall.classes.common.widget.SnackProductUserTalk;
import com.ixvirio.mall.classes.home.view.widget.SnackProductStoreView;
import com.ixvirio.mall.classes.street.StreetProductDetailActivity;
import com.ixvirio.mall.classes.street.StreetProductListActivity;
import com.ixvirio.mall.classes.street.model.ProductInfo;
import com.ixvirio.mall.classes.street.model.StoreInfo;
import com.ixvirio.mall.classes.street.widget.ProductDetailFragment;
import com.ixvirio.mall.classes.street.widget.StreetPayBottomView;
import com.ixvirio.mall.download.util.DownloadUtil;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.TimeUtil;

public class ProductDetailPresenter extends AddressActions {

    /** notifyActivity what: open the SKU sheet to add to the cart; arg is 1 once a rush check passed */
    public static final int ACTION_ADD_CART = 1;
    /** notifyActivity what: open the SKU sheet to buy now; arg is 1 once a rush check passed */
    public static final int ACTION_BUY = 2;
    /** notifyActivity what: the favour button was pressed; status is 1 for favour, 0 for unfavour */
    public static final int ACTION_FAVOUR = 3;

    /**
     * The host screen. openStore casts it to Activity and notifyActivity casts it to
     * StreetProductDetailActivity, so it must be that activity. release sets it to null.
     */
    Context         context = null;
    /**
     * Last product given to bindProduct. requestDetail, requestRush and restoreFollow read it, so
     * they depend on a bind having happened.
     */
    ProductInfo     product = null;
    /**
     * Set when a follow request starts; while it is true, followSeller ignores further calls.
     */
    boolean         requesting;
    // 抢购检查通过后是立即购买还是加入购物车
    boolean         buyNow;

    /**
     * Shared with the activity: it supplies the pay bar and the header view that bindProduct also
     * fills.
     */
    StreetProductDetailActivity.DetailCallbacks detailCallback = null;
    // 详情容器
    ProductDetailFragment contentView = null;
    // 图文详情
    private ProductDetailFragment detailPageView = null;

    // ---------- 商品卡片相关控件
    /** 商品轮播图 */
    private ViewPager       imagePager = null;
    /** 轮播图适配器 */
    private ProductDetailFragment.ProductImagePagerAdapter imageAdapter = null;

    private TextView        priceView = null;       // 售价
    private TextView        soldDescView = null;    // 热销描述
    private TextView        postAgeView = null;     // 邮费
    private TextView        addressView = null;     // 地址

    private TextView        titleView = null;       // 标题
    private TextView        descView = null;        // 文描

    private TextView        guaranteeView = null;
    private RelativeLayout  guaranteeContainer = null;

    // ---------- 卖家
    private LinearLayout    sellerContainer = null;
    private SnackProductStoreView storeView;

    // ---------- 用户
    private SnackProductUserTalk userTalkView = null;
    private SnackProductUserTalk secondTalkView = null;
    private TextView        talkCountView = null;

    // ---------- 参数
    private LinearLayout            argumentsContainer = null;

    // ---------- 购买相关控件
    private RelativeLayout  buyContainer = null;
    private StreetPayBottomView payBottomView = null;


    /**
     * The pay bar is read from the callbacks object here, once, so it must already be set on c.
     */
    public ProductDetailPresenter(Context ctx, StreetProductDetailActivity.DetailCallbacks c) {
        detailCallback = c;
        payBottomView = c.payBottomView;
        context = ctx;
    }


    public void setContentView(ProductDetailFragment contentView) {
        this.contentView = contentView;
    }

    public void setDetailPageView(ProductDetailFragment detailPage) {
        this.detailPageView = detailPage;
    }


    /** 初始化视图操作, 只执行一次 */
    private void initViews(int pageIndex) {
        // buyContainer is assigned only in this method, so a non-null value means the lookup has
        // already run. This keeps bindListeners from attaching a second set of listeners on every
        // rebind. Any page index other than 0 skips the lookup.
        if(pageIndex != 0 || buyContainer != null)
            return;

        // contentView comes from setContentView; without it this line throws a
        // NullPointerException.
        imagePager = contentView.getPager();

        priceView = contentView.getPriceView();
        soldDescView = contentView.getCountView();
        postAgeView = contentView.getFreightView();
        addressView = contentView.getAddressView();

        titleView = contentView.getTitleView();
        descView = contentView.getDescView();

        guaranteeView = contentView.getFlagsView();
        guaranteeContainer = contentView.getFlagsLayout();

        sellerContainer = contentView.getCommentsLayout();

        // ---------- 用户
        userTalkView = contentView.getUserTalkOne();
        secondTalkView = contentView.getUserTalkTwo();
        talkCountView = contentView.getCommentView();

        // ---------- 参数
        argumentsContainer = contentView.getArgumentsLayout();

        // ---------- 购买相关控件
        buyContainer = contentView.getDetailLayout();

        storeView = contentView.getStoreView();

        bindListeners();
    }




    /** 绑定Bean */
    public void bindProduct(ProductInfo productInfo) {
        // The views are looked up before anything uses them. After that the card, comment and
        // argument sections are filled, then the pay bar and the header.
        initViews(0);
        this.product = productInfo;

        bindBasics(product);

        bindComment(product);

        bindArguments(product);

        payBottomView.bindProduct(product);

        detailCallback.headerView.bindProduct(product);
    }


    public void refreshProduct(ProductInfo productInfo) {
        initViews(0);
    }

    // ---------- 基础信息
    private void bindBasics(ProductInfo productInfo) {
        if (productInfo == null)
            return;

        contentView.updateStateView(productInfo);

        //售价
        int color = Color.parseColor("#" + productInfo.getSoldDesc().getColor());
        double dollarTmp = 0f;
        int price = productInfo.getPrice();
        // A rush product shows its rush price in place of the regular price.
        if (productInfo.getIsRush()) {
            price = productInfo.getRushPrice();
        }
        dollarTmp = price;
        // Prices are integer cents. For example, a price of 1999 becomes the currency string
        // followed by 19.99.
        String df = String.format(context.getString(R.string.mall_product_dollar)+"%.2f", dollarTmp / 100);
        //
        SpannableString spannableString = new SpannableString(df);
        AbsoluteSizeSpan dattributeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context, 34));
        // Only the first character of the formatted price, index 0 up to 1, is enlarged to 34sp.
        spannableString.setSpan(dattributeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(spannableString);
        priceView.setTextColor(color);
        soldDescView.setText(productInfo.getSoldDesc().getDesc());
        postAgeView.setText(productInfo.getPostAgeDesc());
        postAgeView.setVisibility(View.VISIBLE);
        addressView.setText(productInfo.getSellerAddress());

        //店家信息
        storeView.setStoreInfo(productInfo.getSellerInfo(), productInfo.isFollow());

        titleView.setText(productInfo.getTitle());
        descView.setText(productInfo.getDesc());


        //保证
        if (productInfo.getGuarantees() != null && productInfo.getGuarantees().length > 0) {
            // Builds HTML from an image tag followed by the text of each non-empty guarantee, with
            // two non-breaking spaces between entries. For ["A", "B"] it reads: image, A, two
            // spaces, image, B. GuaranteeImageGetter resolves the image tags.
            String str = "";
            GuaranteeImageGetter imageGetter = new GuaranteeImageGetter(this);
            for (int i = 0; i < productInfo.getGuarantees().length; i++) {
                if(DownloadUtil.isEmpty(productInfo.getGuarantees()[i]))
                    continue;
                if (i + 1 == productInfo.getGuarantees().length) {
                    str += "<img src='2130838569'/>&nbsp;" + productInfo.getGuarantees()[i];
                } else {
                    str = str + "<img src='2130838569'/>&nbsp;" + productInfo.getGuarantees()[i] + "&nbsp;&nbsp;";
                }
            }
            Spanned spanned = Html.fromHtml(str, imageGetter, null);
            guaranteeView.setText(spanned);
            guaranteeView.setVisibility(View.VISIBLE);
            guaranteeContainer.setVisibility(View.VISIBLE);
            // The height is set back to wrap content because the empty branch shrinks the same
            // container to 10dp, and the view is reused on rebind.
            guaranteeContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // With no guarantees the text is hidden and the container stays as a 10dp gap.
            guaranteeView.setVisibility(View.GONE);
            guaranteeContainer.getLayoutParams().height = DensityUtil.dp2px(10);
        }

        //轮播图
        if(imageAdapter == null) {
            imageAdapter = new ProductDetailFragment.ProductImagePagerAdapter(contentView.getFragmentManager());
            imagePager.setAdapter(imageAdapter);
        }

        imageAdapter.setData(productInfo.getImageUrl(), productInfo.getStatus(), productInfo.getOnlineStatus());

        contentView.setImages(productInfo.getImageUrl());
    }


    // ---------- 用户评论
    private void bindComment(ProductInfo productInfo) {
        // The comment count is inserted into the snack_product_detail_talk format string.
        String commentCount = String.valueOf(productInfo.getCommentsCount());
        String commentDesc = String.format(context.getResources().getString(R.string.snack_product_detail_talk), commentCount);
        talkCountView.setText(commentDesc);

        // Only one user comment is shown. With none, its view is hidden.
        if(productInfo.getComment() != null) {
            userTalkView.setVisibility(View.VISIBLE);

            if (productInfo.getComment().getCouplePhoto() != null && productInfo.getComment().getCouplePhoto().length() > 0) {
                LogUtil.debug("=========mCouplePhoto=========" + productInfo.getComment().getCouplePhoto());
                // The head image loads only when the couple-photo field is non-empty, after the
                // view scale is set to 24dp square.
                productInfo.getComment().setViewScale(DensityUtil.dp2px(24), DensityUtil.dp2px(24));
                ImageLoader.displayImage(userTalkView.getHeadImage(), productInfo.getComment().getCommonUrl());
            }


            userTalkView.getNicknameView().setText(productInfo.getComment().getName());
            userTalkView.getContentView().setText(productInfo.getComment().getContent());
            // 处理表情符显示
            EmojiParser.getInstance().parseEmoji(userTalkView.getContentView());

            userTalkView.getTimeView().setText(TimeUtil.formatTime(productInfo.getComment().getCreatedTime()));
        } else {
            userTalkView.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so it always holds the current product.
        sellerContainer.setOnClickListener(new CommentsClickListener(this, productInfo));
    }


    // ---------- 绑定行为
    private void bindListeners() {
        // Each listener gets this presenter. This runs once, from initViews.
        buyContainer.setOnClickListener(new DetailClickListener(this));

        payBottomView.setProductActionListener(new PayBottomListener(this));

        detailCallback.headerView.setListener(new HeaderListener(this));

        storeView.setListener(new StoreActionListener(this));
    }

    // 进入卖家店铺
    final void openStore(StoreInfo storeInfo) {
        // Without a seller author there is no store id, so nothing opens.
        if(storeInfo == null || storeInfo.getSellerAuthor() == null)
            return;

        Intent intent = new Intent(context, StreetProductListActivity.class);
        intent.putExtra("stat_caller", "seller");
        intent.putExtra("product_type", 4);
        intent.putExtra("store_id", storeInfo.getSellerAuthor().getId());
        intent.putExtra("store_title", storeInfo.getSellerAuthor().getName());
        // The slide transition that follows casts the context to Activity.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    /** 关注卖家 */
    final void followSeller(StoreInfo storeInfo, final boolean follow) {
        if(requesting)
            return;
        // The flag is set before the request goes out, so a second press while it is in flight is
        // dropped. The follow flag goes to FollowCallback, not to the request.
        requesting = true;
        new ApiRequest(new FollowCallback(this, context, follow)).followStore(storeInfo.getSellerAuthor().getId());
    }


    /** 关注请求失败时恢复店铺卡片的关注状态 */
    final void restoreFollow(boolean followed) {
        // Before any product is bound there is no seller data, so nothing is redrawn.
        if (product != null)
            storeView.setStoreInfo(product.getSellerInfo(), followed);
    }


    // ---------- 商品参数
    private void bindArguments(ProductInfo productInfo) {
        // With no arguments the container keeps whatever rows it already had.
        if(productInfo.getArguments() == null || productInfo.getArguments().length <= 0)
            return;

        // Earlier rows are removed so that a rebind does not duplicate them.
        argumentsContainer.removeAllViews();
        for (int i = 0; i < productInfo.getArguments().length; ++i) {
            String text = productInfo.getArguments()[i].getTitle() + " : " + productInfo.getArguments()[i].getValue();
            TextView argument = new TextView(context);
            // Row ids are the argument indexes, starting at 0.
            argument.setId(i);
            argument.setText(text);
            argument.setTextColor(context.getResources().getColor(R.color.street_product_detial_arguments_color));
            argument.setTextSize(12);
            argument.setGravity(Gravity.LEFT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Every row gets a 16dp top margin; the last row also gets 16dp below it.
            if(i == productInfo.getArguments().length - 1) {
                params.setMargins(0, DensityUtil.dp2px(16), 0, DensityUtil.dp2px(16));
                params.bottomMargin = DensityUtil.dp2px(16);
            } else
                params.setMargins(0, DensityUtil.dp2px(16), 0, 0);

            argument.setLayoutParams(params);
            argumentsContainer.addView(argument);
        }
    }


    public void release() {
        // Stops the pay bar countdown. Once the context is cleared, notifyActivity drops every
        // action.
        if(payBottomView != null)
            payBottomView.stopCountdown();
        context = null;
    }


    /** 下标切换, 图文详情页数据加载 */
    public void onPageSelected(int position) {
        // The fragment is told about every page change, including page 0.
        if (contentView != null)
            contentView.onPageIndexChanged(position);

        //不是轮播图, 一次性加载详情
        if (position == 0)
            return;
        if(detailPageView == null)
            return;
        if (product != null && product.getDetailPage() != null) {
            LogUtil.debug(" load = "+product.getDetailPage());
            // The web detail page loads only once. isWebLoaded stops a reload when the user swipes
            // back and forth.
            if(!detailPageView.isWebLoaded()) {
                detailPageView.loadHtml(product.getDetailPage());
                detailPageView.updateArguments(product);
            }
        }
    }

    /**
     * Advances the product's status by the clock, then rebinds everything. Status 0 becomes 1 once
     * the selling time is reached, or 2 if the close time has also passed. Status 1 becomes 3 once
     * the close time passes, 2 stays as it is, and any other value becomes 3. For example, status
     * 0 with the selling time passed and the close time still ahead gives 1.
     */
    final void updateStatus(ProductInfo p) {
        switch (p.getStatus()) {
            case 0:
                // 未开始
                if ((p.getSellingTime() - TimeUtil.currentTime()) <= 0) {
                    if ((p.getCloseTime() - TimeUtil.currentTime()) <= 0) {
                        p.setStatus(2);
                    } else {
                        p.setStatus(1);
                    }
                }
                break;
            case 1:
                // 售卖中
                if ((p.getCloseTime() - TimeUtil.currentTime()) <= 0) {
                    // 过期
                    p.setStatus(3);
                }
                break;
            case 2:
                break;
            default:
                p.setStatus(3);
                break;

        }
        // The rebind runs even when the status did not change.
        bindProduct(p);
    }

    final void requestDetail() {
        // The response goes to ProductDetailCallback, which is given this presenter.
        new ApiRequest(new ProductDetailCallback(this, context)).getProductDetail(product.getId());
    }

    final void requestRush(boolean isBuyNow) {
        // The choice is kept in buyNow before the request. The check is sent the rush id, the
        // product id, and 0 for buy now or 1 for add to cart.
        buyNow = isBuyNow;
        new ApiRequest(new RushCallback(this, context))
                .checkRush(product.getRushId(), product.getId(), isBuyNow ? 0 : 1);
    }


    /** 控制父窗体行为 */
    final void notifyActivity(int what, int status, int arg) {
        // After release the context is null and the action is dropped.
        if(context != null)
            ((StreetProductDetailActivity) context).handleDetailAction(what, status, arg);
    }


}
