/*
 * Shows reply notifications in a pull-to-refresh list. The mode, new replies only or all replies,
 * comes from the is_new extra, which defaults to true. The presenter loads data and calls back
 * showList, appendList and setLoading through ForumView. Pulls from the top or bottom go to
 * different presenter calls depending on the mode. Tapping the last row switches to all-replies
 * mode for good, and other rows open the topic detail screen.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.CustomPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.home.model.NotifyReplyInfo;
import com.ixvirio.mall.classes.home.presenter.ListPresenter;
import com.ixvirio.mall.classes.home.presenter2.NotifyReplyPresenter;
import com.ixvirio.mall.classes.home.view.ForumView;
import com.ixvirio.mall.classes.home.view.adapter.NotifyReplyAdapter;
import com.ixvirio.mall.widget.ProgressView;
import com.ixvirio.mall.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息提醒回复页面
 */
public class SnackNotifyReplyActivity extends TopbarActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, ForumView {

    private CustomPullToRefreshListView listView;
    private List items;
    NotifyReplyAdapter adapter;
    private ListPresenter presenter;
    private TopBarView topBar;
    /**
     * True means new-replies-only mode. It turns false when the last row is tapped, and it drives
     * the adapter, the top bar button and pull handling.
     */
    private boolean showNewOnly = true;
    private ProgressView progressView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_snack_reply_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run first. It creates the presenter and finds the list view that initList and
        // refresh rely on.
        readIntentExtras();
        initList();
        initTopBar2();
        // The first load is requested only after the adapter is attached, so returned rows have
        // somewhere to go.
        presenter.refresh();
    }

    private void readIntentExtras() {
        presenter = new NotifyReplyPresenter(this);
        Intent receiveIntent = getIntent();
        if(receiveIntent!=null){
            showNewOnly = receiveIntent.getBooleanExtra("is_new",true);
        }
        // The presenter gets the mode flag through setHasMore.
        presenter.setHasMore(showNewOnly);
        listView = (CustomPullToRefreshListView) findViewById(R.id.snack_talk_list);
        listView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2) this);
        listView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
        progressView = (ProgressView) findViewById(R.id.progressView);
    }

    private void initList() {
        items = new ArrayList();
        adapter = new NotifyReplyAdapter(items,this);
        adapter.setNewOnly(showNewOnly);
        listView.setAdapter(adapter);
    }


    private void initTopBar2(){
        topBar = (TopBarView)findViewById(R.id.topbar);
        topBar.setTitle("");
        // The right button gets a refresh listener, but it is shown only in new-only mode.
        topBar.setRightClickListener(new SnackNotifyRefreshClickListener(this));
        if(showNewOnly){
            topBar.setRightButtonVisibility(View.VISIBLE);
        }else{
            topBar.setRightButtonVisibility(View.GONE);
        }
    }

    @Override
    public void reloadData() {
        // Only shows the spinner. The spinner is hidden again by stopRefreshing when showList or
        // appendList delivers rows.
        progressView.show();
    }

    public void stopRefreshing() {
        progressView.hide();
        listView.onRefreshComplete();
    }

    @Override
    public void showList(List items) {
        // Results arriving once finishing has begun are dropped, because hasMore reports
        // isFinishing.
        if (!this.hasMore()) {
            // setItems replaces the rows, while appendList below adds to them through appendItems.
            adapter.setItems(items);
            stopRefreshing();
        }
    }

    @Override
    public void appendList(List items) {
        if (!this.hasMore()) {
            adapter.appendItems(items);
            stopRefreshing();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean hasMore() {
        return isFinishing();
    }

    @Override
    public void setLoading(boolean direction) {
        // true lets both ends be pulled. false allows only the top, so no further bottom loads can
        // start.
        if (direction == true) {
            //header & footer
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            //headr only
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    // 下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        //分为为新回复和全部回复两种模式
        if(showNewOnly){
            //只显示新回复
            presenter.clearList();
        }else{
            // In all-replies mode a pull from the top reloads all replies. In new-only mode the
            // list is cleared instead.
            presenter.reload();
        }
    }

    //底部加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if(showNewOnly){
            //只显示新回复
            presenter.onLoadError();
        }else{
            // Older items load only in all-replies mode. New-only mode pages through the new
            // replies with onLoadError instead.
            presenter.loadMore();
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Header views count in position, so they are subtracted. For example, position 3 with one
        // header gives index 2.
        int act_position = position - listView.getRefreshableView().getHeaderViewsCount();
        // The last row acts as a mode switch. For example, with 5 rows, indices 0 to 3 open topics
        // and index 4 switches.
        if(act_position<adapter.getCount()-1){
            openTopicDetail(act_position);
        }else{
            //点击最后一项：切换为全部回复模式
            presenter.reload();//加载全部
            // The adapter, the mode flag and the button are all updated, so later pulls take the
            // all-replies paths.
            adapter.setNewOnly(false);
            showNewOnly = false;
            topBar.setRightButtonVisibility(View.GONE);
        }
    }

    private void openTopicDetail(int position){
        Intent intent = new Intent(this, SnackTalkDetailActivity.class);
        NotifyReplyInfo item = (NotifyReplyInfo) adapter.getItem(position);
        if (item != null) {
            // A null item still opens the detail screen, but without the topic_info extra.
            intent.putExtra("topic_info", item.getTopicId());
        }
        intent.putExtra("post_type", 1);
        startActivity(intent);
        // The slide animation is set right after startActivity, so it applies to this transition.
        this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


}
