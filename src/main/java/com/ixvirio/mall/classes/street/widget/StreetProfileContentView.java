/*
 * Profile-page block with mall entries for orders, addresses, cart, favourites and help, plus an
 * environment picker and an exit sequence. Each constructor inflates street_profile_content_layout
 * into this view and looks up the rows first, then wires them; reversing that order would make
 * setOnClickListener run on null fields. Every row gets its own listener object that holds this
 * view. The package-visible switchNetworkState and exitApp can be called from those listener
 * classes, since they share this package.
 */
package com.ixvirio.mall.classes.street.widget;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.common.AppManager;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.model.album.AlbumManager;
import com.ixvirio.mall.model.onekey.OnekeyManager;
import com.ixvirio.mall.net.socket.SocketManager;
import com.ixvirio.mall.service.MessageService;
import com.ixvirio.mall.service.MessageServiceAlarm;
import com.ixvirio.mall.utils.AppUtils;
import com.ixvirio.mall.utils.StorageUtil;
import com.ixvirio.mall.widget.wheel.WheelView;
import com.ixvirio.mall.widget.wheel.adapter.ArrayWheelAdapter;

/**
 * 个人信息页面上部个人信息，商城功能部分widget。
 */
public class StreetProfileContentView extends RelativeLayout {

    Context context = null;


    /* 当前View layout */
    private RelativeLayout contentLayout = null;
    /* 订单页面 */
    private RelativeLayout orderLayout = null;
    /* 地址页面：收货地址管理 */
    private RelativeLayout addressLayout = null;
    /* 购物车 */
    private RelativeLayout cartLayout = null;
    /* 收藏夹 */
    private RelativeLayout favouriteLayout = null;
    /* 帮助文档 */
    private RelativeLayout helpLayout = null;
    /* 关于 */
    private View aboutLayout;
    /**
     * Shown or hidden only by updateDevIpVisibility, which ties it to the wheel position.
     */
    private RelativeLayout devIpLayout;

    /* 订单个数 */
    private TextView orderTxt = null;
    /* 收藏夹个数 */
    private TextView favouriteTxt = null;
    /* 地址个数 */
    private TextView addressTxt = null;

    /**
     * Environment picker whose entries come from the environment string array and whose starting
     * position comes from the stored setting_environment preference.
     */
    WheelView envWheelView = null;

    private final String faqUrl = "http://statics.shop.example/hamster/faq.html";
    private final String cooperationUrl = "http://statics.shop.example/mall/cooperation.html";

    /**
     * Constructor
     *
     * @param context Context
     */
    public StreetProfileContentView(Context context) {
        super(context);
        initViews(context);
        setListeners();
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public StreetProfileContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        setListeners();
    }

    /**
     * Constructor
     *
     * @param context  Context
     * @param attrs    AttributeSet
     * @param defStyle int
     */
    public StreetProfileContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        setListeners();
    }

    /**
     * Initializes views
     *
     * @param context Context
     */
    private void initViews(Context context) {
        this.context = context;
        // With this view as the root, inflate attaches the layout here and returns this view, so
        // the cast works and the lookups below search the inflated children.
        contentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.street_profile_content_layout, this);
        orderLayout = (RelativeLayout) contentLayout
                .findViewById(R.id.layout_order);
        addressLayout = (RelativeLayout) contentLayout
                .findViewById(R.id.layout_address);
        cartLayout = (RelativeLayout) contentLayout
                .findViewById(R.id.layout_cart);
        favouriteLayout = (RelativeLayout) contentLayout
                .findViewById(R.id.layout_favourite);
        helpLayout = (RelativeLayout) contentLayout
                .findViewById(R.id.layout_help);
        orderTxt = (TextView) contentLayout.findViewById(R.id.street_order_txt);
        addressTxt = (TextView) contentLayout.findViewById(R.id.street_address_txt);
        favouriteTxt = (TextView) contentLayout.findViewById(R.id.street_favourite_txt);
        devIpLayout = (RelativeLayout) findViewById(R.id.about_setting_dev_ip);
    }

    /**
     * Sets listeners
     */
    private void setListeners() {
        // Each listener object receives this view; the help row uses OpenAboutClickListener, while
        // the about row is wired separately below.
        orderLayout.setOnClickListener(new OpenOrderClickListener(this));
        addressLayout.setOnClickListener(new OpenAddressClickListener(this));
        cartLayout.setOnClickListener(new OpenCartClickListener(this));
        favouriteLayout.setOnClickListener(new OpenFavouriteClickListener(this));
        helpLayout.setOnClickListener(new OpenAboutClickListener(this));
        aboutLayout = findViewById(R.id.layout_about);
        envWheelView = (WheelView) findViewById(R.id.envWheelView);
        // The about row starts GONE, so its ToggleVisibilityClickListener gets no clicks until the
        // row is made visible.
        aboutLayout.setVisibility(GONE);
        aboutLayout.setOnClickListener(new ToggleVisibilityClickListener(this));
        // Cyclic, with the visible count equal to the array length: a five-entry array shows all
        // five items and wraps from the last to the first.
        envWheelView.setCyclic(true);
        envWheelView.setVisibleItems(getResources().getStringArray(R.array.environment).length);
        envWheelView.setViewAdapter(new ArrayWheelAdapter(getContext(), getResources().getStringArray(R.array.environment)));
        envWheelView.addChangingListener(new EnvironmentWheelListener(this));
        envWheelView.setOnTouchListener(new EmptyTouchListener(this));
        // select the stored environment in the wheel
        String[] environments = getResources().getStringArray(R.array.environment);
        // The stored value, or the first array entry when none is saved, is compared with each
        // entry in order, and the first equal entry's index becomes the current item. If nothing
        // matches, setCurrentItem is never called and the wheel keeps its initial position.
        int idx = 0;
        for (String s : environments) {
            if (s.equals(PreferenceStore.getString("setting_environment", getResources().getStringArray(R.array.environment)[0]))) {
                envWheelView.setCurrentItem(idx);
                break;
            }
            ++idx;
        }
        findViewById(R.id.about_setting_exit).setOnClickListener(new ProfileClickListener(this));
    }

    /**
     * Applies the environment picked on the wheel: the choice is saved by the wheel listener and
     * read at the next start; the dev environment (item 3) also shows the dev IP row.
     */
    final void switchNetworkState(int index) {
        updateDevIpVisibility(index);
    }

    /**
     * Index 3 shows the dev IP row; any other index, such as 0 or 4, hides it.
     */
    private void updateDevIpVisibility(int number) {
        if (number == 3) {
            devIpLayout.setVisibility(View.VISIBLE);
        } else {
            devIpLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shutdown sequence: it broadcasts unbindAction, stops tasks, cancels notification 1000,
     * resets the message service and its alarm, and releases user, onekey, album, chat and account
     * state. It then finishes the tracked activities, closes the sockets, resets storage, sets
     * Ixvirio.isExit, clears tasks, mall data and caches, records the UserExitApp analytics event
     * and stops the image loader. AppManager.exitApp comes last so that every release above runs
     * first.
     */
    final void exitApp() {

        // send unbind broadcast
        getContext().sendBroadcast(new Intent("unbindAction"));

        Ixvirio.getInstance().stopAllTasks();

        // cancel notification
        NotificationManager nm = (NotificationManager) getContext().getSystemService(
                Context.NOTIFICATION_SERVICE);
        nm.cancel(1000);

        MessageService.resetRetryCount();
        MessageServiceAlarm.cancelMessageService(getContext());
        UserManager.release();
        OnekeyManager.clear();
        AlbumManager.clearInstance();
        ChatMessageManager.getInstance().clearDbManager();
        ChatMessageManager.resetInstance();
        AccountManager.release();

        AppManager.getInstance().finishAll();

        // gc
        System.gc();
        AppUtils.closeHttpSocket();
        SocketManager.destroy();
        StorageUtil.reset();
        Ixvirio.isExit = true;

        AppUtils.closeHttpSocket();

        MessageServiceAlarm.cancelMessageService(getContext());
        AccountManager.clear();
        UserManager.release();

        cancelNotification(true);
        MobclickAgent.onEvent(getContext(), "UserExitApp");

        Ixvirio.getInstance().clearTasks();

        Ixvirio.getInstance().clearMall();

        Ixvirio.getInstance().stopAllTasks();

        Ixvirio.getInstance().clearCache();

        // Any exception from the image loader is printed and caught, so the exit still reaches
        // AppManager.exitApp.
        try {
            ImageLoader.getInstance().stop();
            ImageLoader.getInstance().clearMemoryCache();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // exit
        AppManager.getInstance().exitApp(getContext());
    }

    /**
     * Cancels notification ID 1000 through the system NotificationManager, the same ID that
     * exitApp cancels directly.
     */
    private void cancelNotification(boolean cleanAll) {
        ((NotificationManager) getContext().getSystemService(
                Context.NOTIFICATION_SERVICE)).cancel(1000);
    }
}
