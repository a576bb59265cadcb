/*
 * Builds the home mall tab: a pull-to-refresh list filled by HomeAdapter, a notice-board header
 * row and a top bar with notification, cart and scroll-to-top actions. HomeIndexPresenter, created
 * in onCreate, loads the index and calls back into showList, appendList, showNoticeBoard,
 * showCount and showNotiCount, while pull-down and pull-up gestures ask it to reload or load more.
 * Banner, rush and special-section callbacks from the list widgets open detail or list screens.
 * The presenter and the adapter's auto-scroll start in onResume and stop in onPause, and the
 * presenter is released in onDestroy. Intents started through this fragment are tagged with the
 * host activity's class name.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.CustomPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseFragment;
import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.common.widget.FocusTextView;
import com.ixvirio.mall.classes.common.widget.SnackImageViewPager;
import com.ixvirio.mall.classes.home.model.IndexOrder;
import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.classes.home.model.NoticeBoardInfo;
import com.ixvirio.mall.classes.home.presenter.RefreshPresenter;
import com.ixvirio.mall.classes.home.presenter2.HomeIndexPresenter;
import com.ixvirio.mall.classes.home.view.NoticeBoardView;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.home.view.activity.NotificationActivity;
import com.ixvirio.mall.classes.home.view.adapter.HomeAdapter;
import com.ixvirio.mall.classes.home.view.widget.HomeRecommendView;
import com.ixvirio.mall.classes.home.view.widget.HomeSpicialView;
import com.ixvirio.mall.classes.home.view.widget.HomeTopBar;
import com.ixvirio.mall.classes.home.view.widget.RushesView;
import com.ixvirio.mall.classes.street.StreetProductDetailActivity;
import com.ixvirio.mall.classes.street.StreetProductListActivity;
import com.ixvirio.mall.classes.street.StreetRushListActivity;
import com.ixvirio.mall.classes.street.model.Banner;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.classes.street.model.RushProduct;
import com.ixvirio.mall.classes.street.model.Rushes;
import com.ixvirio.mall.router.ModuleRouter;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.StringUtil;
import com.ixvirio.mall.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, SnackImageViewPager.OnBannerClickListener, NoticeBoardView, HomeRecommendView.BannerClickListener,HomeSpicialView.SpecialClickListener,RushesView.RushesViewListener {

    /**
     * Pull-to-refresh wrapper; the mode set in setLoading decides whether pull-up paging is
     * offered.
     */
    private CustomPullToRefreshListView listView;
    private HomeAdapter adapter;
    /**
     * Inner ListView of listView; package-private so ScrollToTopClickListener can select row 0 on
     * it.
     */
    ListView contentList;
    private RefreshPresenter presenter;
    /**
     * Package-private so NoticeBoardRunnable can update it; initViews replaces it with a
     * FocusTextView that sits in the list header.
     */
    TextView noticeView;
    private ProgressView progressView;

    private HomeTopBar topBar;

    public HomeFragment() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.snack_home_mall_fragment, container, false);

        // initViews runs before initTopBar and calls presenter.refresh, so it relies on onCreate
        // having already built the presenter.
        initViews(view);
        initTopBar(view);

        return view;
    }

    private void initTopBar(View view){
        topBar = (HomeTopBar) view.findViewById(R.id.top_bar);
        topBar.setLeftClickListener(new NotificationClickListener(this));
        topBar.setRightClickListener(new CartClickListener(this));
        topBar.setTitleClickListener(new ScrollToTopClickListener(this));
    }

    /**
     * Package-private entry used by NotificationClickListener for the top bar's left button.
     */
    final void openNotification() {
        NavigationUtil.startClass(getViewContext(), NotificationActivity.class);
    }

    private void initViews(View view) {
        listView = (CustomPullToRefreshListView) view.findViewById(R.id.home_list);
        progressView = (ProgressView) view.findViewById(R.id.progressView);
        noticeView = new TextView(getActivity());
        noticeView.setVisibility(View.GONE);

        // Header row holding the scrolling notice board text
        LinearLayout ll = new LinearLayout(getViewContext());
        ll.setOrientation(LinearLayout.HORIZONTAL);

        noticeView = new FocusTextView(getViewContext());
        noticeView.setTextColor(getActivity().getResources().getColor(R.color.white));
        noticeView.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
        noticeView.setVisibility(View.GONE);
        noticeView.setTextSize(12);
        noticeView.setSingleLine();
        int lrPadding = DensityUtil.dip2px(8.0F);
        int tbPadding = DensityUtil.dip2px(10.0F);
        noticeView.setPadding(lrPadding,tbPadding,lrPadding,tbPadding);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ll.addView(noticeView,params);

        contentList = listView.getRefreshableView();
        // The header is added before setAdapter, which older Android list views require; it
        // becomes row 0, the row ScrollToTopClickListener scrolls back to.
        contentList.addHeaderView(ll);

        // The adapter starts empty; rows arrive later through showList and appendList.
        List items = new ArrayList();
        // Mode BOTH turns on both pull-down reload and pull-up loadMore from the start.
        setLoading(true);
        adapter = new HomeAdapter(items, this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);

        // The first load starts only after the adapter and listeners are in place, so showList and
        // appendList have a list to fill.
        presenter.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreate runs before onCreateView, which already uses the
        // presenter.
        this.presenter = new HomeIndexPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void reloadData() {
        this.progressView.show();
    }

    /**
     * showList replaces the adapter contents on a first load or reload, while appendList adds a
     * page; both end the pull animation and hide the progress view.
     */
    @Override
    public void showList(List list) {
        adapter.setItems(list);
        listView.onRefreshComplete();
        this.progressView.hide();
    }

    @Override
    public void appendList(List list) {
        adapter.appendItems(list);
        listView.onRefreshComplete();
        this.progressView.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter made in onCreate, a pairing that spans the fragment's whole life,
        // unlike the start/stop pair in onResume and onPause.
        presenter.onRelease();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Presenter work and banner auto-scroll pause while the fragment is out of the foreground
        // and restart in onResume.
        this.presenter.onStop();
        this.adapter.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onStart();
        this.adapter.startAutoScroll();
    }

    @Override
    public Context getViewContext() {
        return this.getActivity();
    }

    @Override
    public boolean hasMore() {
        Activity activity = this.getActivity();
        return activity == null?false:activity.isFinishing();
    }

    @Override
    public void setLoading(boolean loading) {
        // true gives Mode.BOTH, pull down to reload and pull up for more; false limits the list to
        // pull-down only, so no further pages are requested.
        listView.setMode(loading ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
    }

    public void finishLoading() {
    }

    @Override
    public void showNotiCount(NotiCountInfo info) {
        // A count that arrives after the tab was switched away finds no activity.
        if(info != null && isAdded()){
            ((HomeActivity)getActivity()).setTabBadge(getString(R.string.tab_forum), info.getUnreadCount());
        }
    }

    @Override
    public void showNoticeBoard(NoticeBoardInfo noticeBoardInfo) {
        // Skipped when detached; runOnUiThread moves the view update to the main thread, so the
        // presenter may call this from any thread.
        if(getActivity() != null){
            getActivity().runOnUiThread(new NoticeBoardRunnable(this, noticeBoardInfo));
        }
    }

    @Override
    public void showCount(int count) {
        // topBar exists only after onCreateView, so a count delivered before that is dropped.
        if(topBar != null){
            topBar.setLeftTip(count);
        }
    }

    @Override
    public void onProductClick(RushProduct rushProduct) {
        // An id of 0 counts as no product and nothing opens; both the product id and its rush id
        // go to the detail screen.
        if(rushProduct!=null && rushProduct.getId()!=0) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), StreetProductDetailActivity.class);
            intent.putExtra("product_id", rushProduct.getId());
            intent.putExtra("rush_id", rushProduct.getRushId());
            // Started on the activity itself, so this fragment's startActivity override and its
            // stat_caller extra are not used on this path.
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void onRushesClick(View v, Rushes rushes) {
        // Assumes v is the RushesView that raised the event; its IndexOrder supplies the module
        // key and title.
        IndexOrder order = ((RushesView)v).getOrder();
        LogUtil.debug("order = " + order);
        if(order != null){
            String key = order.getKey();
            String title = order.getName();

            // Without a key there is nothing to route to, so the click is ignored.
            if(StringUtil.isEmpty(key)) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("moudle_key", key);
            intent.putExtra("title", title);
            intent.setClass(getActivity(), StreetRushListActivity.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void onBannerClick(Banner banner) {
        // Routing is left wholly to ModuleRouter, which receives the banner and activity as given.
        ModuleRouter.getInstance().route(banner, getActivity());
    }

    @Override
    public void onSpecialClick(HomeSpicialView specialView) {
        Intent intent = new Intent(getActivity(), StreetProductListActivity.class);
        // The list screen always receives product_type 2 here, whichever special view was clicked.
        intent.putExtra("product_type", 2);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
    }

    @Override
    public void onProductClick(HomeSpicialView specialView, Product product) {
        if(product != null && product.getId() != 0) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), StreetProductDetailActivity.class);
            intent.putExtra("product_id", product.getId());
            intent.putExtra("rush_id", product.getRushId());
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void onBannerClick(View v, Banner banner) {
        // Null banners are ignored; the click URL and module are logged before routing.
        if(banner != null) {
            LogUtil.debug("banner = " + banner.getClickUrl());
            LogUtil.debug("banner = " + banner.getModule());
            ModuleRouter.getInstance().route(banner, getActivity());
        }
    }

    @Override
    public void onCountdownEnd() {
        // The rush has ended, so the index is loaded again.
        this.presenter.reload();
    }

    // Pull down: reload from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.presenter.reload();
    }

    // Pull up: load the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        this.presenter.loadMore();
    }

    @Override
    public void startActivity(Intent intent) {
        // Every intent started through this fragment carries the host activity's class name as
        // stat_caller; the fragment must be attached, since getActivity is otherwise null.
        intent.putExtra("stat_caller", getActivity().getComponentName().getClassName());
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Result requests get the same stat_caller tag, including the settings screen opened from
        // UserSettingClickListener.
        intent.putExtra("stat_caller", getActivity().getComponentName().getClassName());
        super.startActivityForResult(intent, requestCode);
    }


}
