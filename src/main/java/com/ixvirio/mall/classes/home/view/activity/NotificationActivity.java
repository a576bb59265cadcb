/*
 * Lists message-center notifications from the presenter and shows an empty hint when there are
 * none. A tap marks an unread item read, reports it to the presenter, and routes it to an in-app
 * screen or the browser, depending on its module id. A long press asks for confirmation before a
 * delete listener that receives the row position. The presenter is created in initViews during
 * onCreate, and the resume, pause and destroy callbacks forward to it.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.router.ActivityRouteHandler;
import com.ixvirio.mall.classes.common.router.BrowserRouteHandler;
import com.ixvirio.mall.classes.common.router.NotificationRouteParser;
import com.ixvirio.mall.classes.common.router.Route;
import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.classes.home.presenter.NotificationPresenter;
import com.ixvirio.mall.classes.home.presenter2.NotificationListPresenter;
import com.ixvirio.mall.classes.home.view.ListDisplayView;
import com.ixvirio.mall.classes.home.view.adapter.NotificationAdapter;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.ProgressView;

import java.util.List;

/**
 * 消息中心的主Activity
 */
public class NotificationActivity extends TopbarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ListDisplayView{

    private ListView listView;//项目列表
    private TextView emptyText;
    private NotificationAdapter adapter;
    private ProgressView progressView;

    NotificationPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter is already set here because initViews runs in onCreate, which always precedes
        // onResume.
        presenter.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onRelease();
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification_activity;
    }

    private void initViews(){
        this.presenter = new NotificationListPresenter(this);
        listView = (ListView) findViewById(R.id.notification_list_view);
        emptyText = (TextView) findViewById(R.id.notification_empty_txt);
        progressView = (ProgressView) findViewById(R.id.progressView);
        adapter = new NotificationAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    @Override
    public void setLoadState(int itemSize) {
        //如果空则显示提示文案
        if (emptyText != null) {
            // The hint uses INVISIBLE rather than GONE, so it keeps its layout space while hidden.
            if (itemSize > 0) {
                emptyText.setVisibility(View.INVISIBLE);
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showItems(List items) {
        // toArray hands the adapter a new array, so later adds or removes in the presenter's list
        // do not reach the adapter until showItems runs again.
        adapter.setItems(items.toArray());
        setLoadState(items.size());
    }

    /**
     * 处理消息点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotificationInfo info = adapter.getNotification(position);
        // Only unread items, with status 0, change: the status becomes 1 in memory, the presenter
        // is told, and the row is redrawn. Already-read items go straight to routing.
        if (info.getReadStatus() == 0) {
            info.setReadStatus(1);
            presenter.showNotification(info);
            adapter.notifyDataSetChanged();
        }
        LogUtil.debug("ModuleId = "+info.getModuleId());
        Route route = new NotificationRouteParser().parseNotification(info, "notification");
        // A non-null module id other than the browser event goes to ActivityRouteHandler. A null
        // id, or the browser event id in any letter case, goes to BrowserRouteHandler.
        if(info.getModuleId()!=null&&!info.getModuleId().equalsIgnoreCase("hamster.event.browser")) {
            LogUtil.debug("notify inner");
            ActivityRouteHandler h = new ActivityRouteHandler();
            h.handle(this, route);
        }else{
            LogUtil.debug("notify outter");
            BrowserRouteHandler h = new BrowserRouteHandler();
            h.handle(this, route);
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        ConfirmDialog d = new ConfirmDialog(this);
        d.setMessage(R.string.dynamic_notification_delete_tips);
        d.setOkButton(R.string.delete, new NotificationDeleteClickListener(this,d,position));
        d.setCancelButton(R.string.cancel,new NotificationDismissClickListener(this,d));
        d.show();
        // Returning true consumes the long press, so the ordinary item click does not also fire.
        return true;
    }

}
