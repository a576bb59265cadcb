/*
 * Shows the user profile tab: a header with avatar, name and order-category counts, followed by a
 * StreetProfileContentView, all appended to the layout's main container. OrderCountPresenter,
 * created in onCreate, pushes counts back through the set*Count methods, which write them into the
 * order-category view. Login state is read from AccountManager and UserManager on every resume and
 * reloadData, switching between a logged-out placeholder and the user's nickname and avatar. The
 * settings button and avatar get click listeners once the views exist.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseFragment;
import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.classes.home.presenter.CountPresenter;
import com.ixvirio.mall.classes.home.presenter2.OrderCountPresenter;
import com.ixvirio.mall.classes.home.view.NotiCountView;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.street.widget.StreetProfileContentView;
import com.ixvirio.mall.classes.street.widget.StreetProfileOrderCategoryView;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.widget.AvatarView;

public class UserFragment extends BaseFragment implements NotiCountView {


    /**
     * The inflated layout's mainlayout container; the header and content views are appended to it
     * in order.
     */
    private LinearLayout contentLayout = null;

    private RelativeLayout userHeaderLayout;

    private AvatarView avatarView = null;

    private TextView nameText;
    private StreetProfileContentView contentView = null;

    private StreetProfileOrderCategoryView orderCategoryView = null;
    private ImageView settingButton;
    /**
     * Made in onCreate, started on each resume and released in onDestroyView; it reports counts
     * through the set*Count methods.
     */
    private CountPresenter presenter;

    public UserFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new OrderCountPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so no container applies the root's layout attributes; the
        // root is kept for later findViewById calls.
        userHeaderLayout = (RelativeLayout) inflater.inflate(R.layout.snack_home_user_fragment,null);

        return userHeaderLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up before listeners are bound, since bindListeners uses settingButton
        // and avatarView.
        this.initViews();
        this.bindListeners();
    }

    private void initViews()    {
        contentLayout = (LinearLayout) this.userHeaderLayout.findViewById(R.id.mainlayout);
        // initHeader needs contentLayout, and running it before addView(contentView) puts the
        // header above the content.
        this.initHeader();
        contentView = new StreetProfileContentView(this.getViewContext());
        settingButton = (ImageView)this.userHeaderLayout.findViewById(R.id.snack_setting);
        contentLayout.addView(contentView);
    }

    /**
     * Runs on every resume and reloadData so the header follows the current account.
     */
    private void refreshLoginState(){

        if(AccountManager.getInstance().isNotLoggedIn()){
            settingButton.setVisibility(View.GONE);
            nameText.setText(getResources().getString(R.string.snack_no_login_in_tips));
            avatarView.setImageResource(R.drawable.face_weidenglu);
            // Logged out: settings hidden, placeholder name and avatar, and order counts cleared.
            orderCategoryView.resetCounts();
        }
        else{
            settingButton.setVisibility(View.VISIBLE);

            String nickName = UserManager.getInstance().getNickname();

            // A missing or empty nickname falls back to a login tip string.
            if(nickName == null || nickName.length() == 0)
            {
                nameText.setText(getResources().getString(R.string.snack_login_in_tips));
            }
            else                {
                nameText.setText(nickName);
            }

            String url = UserManager.getInstance().getAvatarUrl();

            // A blank avatar URL leaves the avatar showing whatever image it already had.
            if(url == null || url.trim().length() == 0)
            {

            }
            else {
                avatarView.setAvatarUrl(url);
            }
        }
    }


    private void initHeader(){
        View view = LayoutInflater.from(this.getViewContext()).inflate(R.layout.street_profile_header_layout, null);
        avatarView = (AvatarView) view.findViewById(R.id.coupleIco);
        nameText = (TextView) view.findViewById(R.id.coupleTextView);
        orderCategoryView = (StreetProfileOrderCategoryView)view.findViewById(R.id.categoryView);
        // -1 is MATCH_PARENT width; the height is 244 dp converted to pixels.
        contentLayout.addView(view, new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(244.0F)));
    }

    private void bindListeners(){
        settingButton.setOnClickListener(new UserSettingClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this));
    }

    @Override
    public void startActivity(Intent intent) {
        // Adds the host activity's class name as stat_caller before starting; needs an attached
        // fragment.
        intent.putExtra("stat_caller", getActivity().getComponentName().getClassName());
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        intent.putExtra("stat_caller", getActivity().getComponentName().getClassName());
        super.startActivityForResult(intent, requestCode);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onStart();
        // The count presenter starts and the login state is redrawn on every resume, so a login or
        // logout done on another screen shows on return.
        this.refreshLoginState();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released together with the view rather than in onDestroy.
        this.presenter.onRelease();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Context getViewContext() {
        return this.getActivity();
    }

    /**
     * The count setters map presenter values onto order-category slots: badge to refund, order to
     * receive, coupon to payment, favor to grade, message to delivery.
     */
    @Override
    public void setBadgeCount(int i) {
        this.orderCategoryView.setRefundCount(i);
    }

    @Override
    public void setOrderCount(int i) {
        this.orderCategoryView.setReceiveCount(i);
    }

    @Override
    public void setCouponCount(int i) {
        this.orderCategoryView.setPaymentCount(i);
    }

    @Override
    public void setFavorCount(int i) {
        this.orderCategoryView.setGradeCount(i);
    }

    @Override
    public void setMessageCount(int i) {
        this.orderCategoryView.setDeliveryCount(i);
    }

    @Override
    public void showNotiCount(NotiCountInfo notiCountInfo) {
        // A count that arrives after the tab was switched away finds no activity.
        if (notiCountInfo != null && isAdded()) {
            HomeActivity homeActivity = (HomeActivity) getActivity();
            homeActivity.setTabBadge(getString(R.string.tab_forum), notiCountInfo.getUnreadCount());
        }
    }

    @Override
    public void reloadData() {
        // Base reload first, then a fresh count request and a redraw of the login state.
        super.reloadData();
        this.presenter.refreshCount();
        this.refreshLoginState();
    }
}
