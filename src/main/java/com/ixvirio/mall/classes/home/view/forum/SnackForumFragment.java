/*
 * Shows the forum topic list in a pull-to-refresh list, with a city picker in the top bar, an
 * unread-reply header above the topics and a popup menu. The order of lifecycle calls matters:
 * onCreate builds the presenter, reads the saved city index and the city names, then either gives
 * the presenter that city or opens the chooser. onCreateView then builds the views and wires the
 * small listener classes, which call the package-private methods here. The presenter drives this
 * fragment through the view callbacks such as showList, appendList, setLoading and showNotiCount.
 * Pull gestures and the chooser's result call back into the presenter.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.CustomPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseFragment;
import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.common.webview.WebViewActivity;
import com.ixvirio.mall.classes.common.widget.ForumHeaderView;
import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.classes.home.model.SnackForumTopicInfo;
import com.ixvirio.mall.classes.home.presenter.TopicListPresenter;
import com.ixvirio.mall.classes.home.presenter2.TopicListPresenterImpl;
import com.ixvirio.mall.classes.home.view.NotiCountHomeView;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.home.view.activity.SnackForumCityChooseActivity;
import com.ixvirio.mall.classes.home.view.activity.SnackForumWebViewActivity;
import com.ixvirio.mall.classes.home.view.activity.SnackNotifyReplyActivity;
import com.ixvirio.mall.classes.home.view.adapter.ForumTopicAdapter;
import com.ixvirio.mall.classes.home.view.widget.SnackForumNotifyView;
import com.ixvirio.mall.classes.home.view.widget.SnackPopupManuView;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * 零食盟论坛
 */
public class SnackForumFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener2,
        ForumHeaderView.OnTopicClickListener,
        NotiCountHomeView {

    /**
     * Request code that onActivityResult checks to recognise the city chooser's reply.
     */
    private static final int REQUEST_CODE_FOR_CITY_CHOOSE = 101;

    private ProgressView mProgressView;
    private CustomPullToRefreshListView refreshListView;
    private ListView contentList;
    private List topicList;
    private ForumTopicAdapter topicAdapter;

    private TopicListPresenter presenter;

    private TextView cityText;
    /**
     * Index into cityArray of the selected city. -1, the default read from prefs, means no city
     * has been chosen yet.
     */
    private int currentCityIndex;
    private String[] cityArray;

    private SnackForumNotifyView notifyView;
    ImageView moreButton;

    private SnackPopupManuView mPopupMenuView;
    /**
     * Package-visible so PopupMenuItemListener can dismiss the popup after an item is chosen.
     */
    PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.snack_forum_fragment, container, false);
        initViews(rootView);
        bindListeners();
        return rootView;
    }

    private void initViews(View rootView) {

        refreshListView = (CustomPullToRefreshListView) rootView.findViewById(R.id.home_list);
        mProgressView = (ProgressView) rootView.findViewById(R.id.progressView);

        // Only seeds the adapter; later data reaches the adapter through setItems and appendItems.
        topicList = new ArrayList();
        topicAdapter = new ForumTopicAdapter(topicList, this);
        cityText = (TextView) rootView.findViewById(R.id.topbar_city_choose);
        moreButton = (ImageView) rootView.findViewById(R.id.snack_forum_more);

        contentList = refreshListView.getRefreshableView();
        //头部
        notifyView = new SnackForumNotifyView(getActivity());
        // This wrapper is the list's header row; the notify view inside it starts GONE until
        // showNotiCount reports unread items.
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        linearLayout.addView(notifyView, layoutParams);
        notifyView.setVisibility(View.GONE);

        contentList.addHeaderView(linearLayout);

        // BOTH allows pull-down reload and pull-up paging; setLoading can narrow this later.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setAdapter(topicAdapter);

        // Relies on onCreate having run first, since presenter and cityArray are set there. With
        // saved index 2, the label shows cityArray[2] and the first load is requested as soon as
        // the views exist.
        if (-1 != currentCityIndex) {
            cityText.setText(cityArray[currentCityIndex]);
            presenter.refresh();
        }
        refreshListView.setOnRefreshListener(this);

        //更多按钮
        mPopupMenuView = new SnackPopupManuView(getActivity());
        // A focusable popup sized to its content. A background is set along with
        // outside-touchable, which older Android versions need before a touch outside dismisses
        // the window.
        popupWindow = new PopupWindow(mPopupMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
    }

    private void bindListeners() {
        cityText.setOnClickListener(new CityChooseClickListener(this));
        notifyView.setOnClickListener(new NotifyClickListener(this));

        mPopupMenuView.setListener(new PopupMenuItemListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));

    }


    /**
     * Passes the current index, possibly -1, to the chooser; the reply is handled in
     * onActivityResult.
     */
    final void openCityChooser() {
        Intent intent = new Intent(getActivity(), SnackForumCityChooseActivity.class);
        intent.putExtra("choose_city", currentCityIndex);
        this.startActivityForResult(intent, REQUEST_CODE_FOR_CITY_CHOOSE);
        getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    final void openPostPage(){
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("from", "forum");
        intent.putExtra("title", getString(R.string.snack_post));
        intent.putExtra("url", "http://statics.mall.example/hamster/cooperation.html");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * The flag is forwarded as "is_new": the header tap passes true and the popup's first item
     * passes false. This launch goes through NavigationUtil with the activity, not through this
     * fragment's startActivity, so no stat_caller extra is added here.
     */
    void openNotifyReply(boolean isNefMsg) {
        Intent intent = new Intent(getActivity(), SnackNotifyReplyActivity.class);
        intent.putExtra("is_new", isNefMsg);
        NavigationUtil.startLeft(getActivity(), intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the chooser and detail pages.
        presenter.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TopicListPresenterImpl(this);
        // -1 when nothing is saved; in that case the chooser opens straight from onCreate, before
        // any view exists.
        currentCityIndex = UserPrefs.getInt2("choose_city", -1);
        cityArray = getResources().getStringArray(R.array.snack_city_array);
        if (-1 != currentCityIndex) {
            presenter.setCityType(currentCityIndex);
        } else {
            openCityChooser();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public boolean hasMore() {
        return getActivity().isFinishing();
    }

    @Override
    public void setLoading(boolean pullUp) {
        // true restores both pull directions; false leaves only pull-down, which turns off pull-up
        // paging.
        refreshListView.setMode(pullUp ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void reloadData() {
        mProgressView.show();
    }

    /**
     * Shared last step of showList and appendList: hides the progress view and ends any pull
     * gesture still showing.
     */
    public void finishLoading() {
        mProgressView.hide();
        refreshListView.onRefreshComplete();
    }

    @Override
    public void showList(List list) {
        topicAdapter.setItems(list);
        finishLoading();
    }

    @Override
    public void appendList(List list) {
        topicAdapter.appendItems(list);
        finishLoading();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Logged-in users also trigger presenter.reloadData() before the list reload, which runs
        // for everyone.
        if(AccountManager.getInstance().isLoggedIn()){
            presenter.reloadData();
        }
        presenter.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        presenter.loadMore();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result for the city request that carries data.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_FOR_CITY_CHOOSE == requestCode && data != null) {
                // A missing extra falls back to index 3. Work is done only when the index changes.
                // For example, if the stored index is 0 and the chooser returns 2, the label
                // becomes cityArray[2], the presenter gets 2, progress shows and the list reloads.
                // If it returns 0, nothing happens.
                int newCityIndex = data.getIntExtra("choose_city", 3);
                if (currentCityIndex != newCityIndex) {
                    currentCityIndex = newCityIndex;
                    cityText.setText(cityArray[currentCityIndex]);
                    presenter.setCityType(currentCityIndex);
                    reloadData();
                    presenter.reload();
                }
            }
        }
    }

    @Override
    public void showNotiCount(NotiCountInfo countInfo) {
        // count stays 0 when the info is null or the unread count is not positive; this hides the
        // header and sets the tab badge to 0. With 4 unread, the header shows and the badge reads
        // 4.
        int count = 0;
        if (null != countInfo && countInfo.getUnreadCount() > 0) {
            notifyView.setVisibility(View.VISIBLE);
            notifyView.setCountInfo(countInfo);
            count = countInfo.getUnreadCount();
        } else {
            notifyView.setVisibility(View.GONE);
        }
        // The badge update needs the fragment attached and a HomeActivity host, which the cast
        // assumes.
        if (isAdded()) {
            ((HomeActivity) getActivity()).setTabBadge(getString(R.string.tab_forum), count);
        }
    }

    @Override
    public void onTopicClick(View v, SnackForumTopicInfo topicInfo) {
        // Ignores null topics and clicks made after detach; the topic's url, id, title and JSON
        // object are passed to the web view page.
        if (null != topicInfo && isAdded()) {
            Intent intent = new Intent(getActivity(), SnackForumWebViewActivity.class);
            intent.putExtra("url", topicInfo.getUrl());
            intent.putExtra("topic_id", topicInfo.getId());
            intent.putExtra("title", topicInfo.getTitle());
            intent.putExtra("from", "forum");
            intent.putExtra("topic_info", topicInfo.getJsonObject());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // While the fragment is detached the intent is dropped silently; otherwise stat_caller
        // carries the host activity's class name.
        if (isAdded()) {
            intent.putExtra("stat_caller", getActivity().getComponentName().getClassName());
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Checks the host rather than isAdded(): the support library creates the fragment (and
        // onCreate opens the city chooser) before it counts as added.
        if (getActivity() != null) {
            intent.putExtra("stat_caller", getActivity().getComponentName().getClassName());
            super.startActivityForResult(intent, requestCode);
        }
    }
}
