/*
 * Hosts the main screen's three bottom tabs and swaps one fragment per tab into a single
 * container. A tab selection goes to the presenter's search. The showError callback, reached
 * through ActionCallback, then builds or reuses the fragment for that type, sends a view statistic
 * the first time, and shows it. The fragmentCache and currentTab fields are shared state: profile
 * updates and activity results are forwarded through them to the visible fragment. Back sends the
 * task to the background, onRetry asks before exiting, and every started intent is tagged with
 * this class name.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.BaseFragment;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.home.presenter.SearchPresenter;
import com.ixvirio.mall.classes.home.presenter2.HomeViewPresenter;
import com.ixvirio.mall.classes.home.view.ActionCallback;
import com.ixvirio.mall.classes.home.view.forum.HomeFragment;
import com.ixvirio.mall.classes.home.view.forum.SnackForumFragment;
import com.ixvirio.mall.classes.home.view.forum.UserFragment;
import com.ixvirio.mall.classes.home.view.widget.HomeBottomBar;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.stat.StatEntry;
import com.ixvirio.mall.stat.StatEntryFiller;
import com.ixvirio.mall.stat.StatUploader;
import com.ixvirio.mall.utils.ActivityTracker;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.ProgressView;

import java.util.HashMap;

/**
 * 主页Activity
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, ActionCallback, HomeBottomBar.TabSelectListener {

    /**
     * Built in initViews. The resume, pause and destroy callbacks forward to its onStart, onStop
     * and onRelease.
     */
    private SearchPresenter presenter;
    private HomeBottomBar bottomBar;
    /**
     * Maps a tab title string to the fragment made for it, so each tab's fragment is created once
     * and reused on later switches. The map is a raw type, and values are cast to Fragment or
     * BaseFragment when read.
     */
    private HashMap fragmentCache = new HashMap();
    /**
     * Title of the tab last switched in by showError. It stays empty until the first switch, so
     * lookups with it find nothing before then.
     */
    private String currentTab = "";
    private ProgressView progressView;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest intent rather than
        // the one that first started the activity.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated. The flag written in
        // onSaveInstanceState decides whether the kill event is logged.
        if (null != savedInstanceState) {
            boolean isKillByOs = savedInstanceState.getBoolean("isKillByOs", false);

            if (isKillByOs) {
                MobclickAgent.onEvent(this, "HomeKilledByOs");
            }
        } else {
            getIntent().getStringExtra("from");
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);

        initViews();
        setupPlaceholder();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written on every save, so any later recreation from this bundle is counted as a kill by
        // the system in onCreate.
        outState.putBoolean("isKillByOs", true);
    }

    private void setupPlaceholder() {
    }

    private void initViews() {
        // The presenter is made before the tabs are added, so the tab listener and the initial
        // search below have a target.
        presenter = new HomeViewPresenter(this);

        // 获取tab bar
        bottomBar = (HomeBottomBar) findViewById(R.id.bottomBar);
        // Tabs are keyed by their title strings, and showError compares its type argument against
        // these same strings.
        bottomBar.addTab(R.string.tab_home, R.color.snack_home_bottom_bar_selector, R.drawable.bottom_bar_home_mall_selector);
        bottomBar.addTab(R.string.tab_forum, R.color.snack_home_bottom_bar_selector, R.drawable.bottom_bar_forum_selector);
        bottomBar.addTab(R.string.tab_user, R.color.snack_home_bottom_bar_selector, R.drawable.bottom_bar_me_selector);
        bottomBar.setTabSelectListener(this);
        // 切换到首页fragment
        presenter.clearSearch();
        presenter.search(getResources().getString(R.string.tab_home));
        // Marks the home tab selected, to match the search just issued for the home title.
        bottomBar.selectTab(getResources().getString(R.string.tab_home));
        bottomBar.setOnClickListener(new HomeClickListener(this));
        progressView = (ProgressView) findViewById(R.id.progressView);
    }

    /**
     * 设置底部导航小红点
     * @param type tab值
     * @param number 小红点个数
     */
    public void setTabBadge(String type, int number) {
        bottomBar.setTabBadge(type, number);
    }

    @Override
    protected void onProfileUpdated() {
        super.onProfileUpdated();

        // Only the current tab's fragment hears of the profile change. Other cached fragments are
        // not told.
        BaseFragment baseFragment = (BaseFragment) fragmentCache.get(currentTab);
        if (null != baseFragment) {
            baseFragment.onProfileUpdated();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
        ActivityTracker.trackActivity(this);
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
    public void onClick(View view) {
    }

    // 添加menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.exit);
        return super.onCreateOptionsMenu(menu);
    }

    // menu项点击时的回调
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The exit item added in onCreateOptionsMenu gets the default item id 0, which is what
        // this check matches.
        if (menuItem.getItemId() == 0) {
            presenter.cancelSearch();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // 删除通知栏
    final void cancelNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        LogUtil.debug("onActivityResult");

        // Only successful results are forwarded, and only to the current tab's fragment. Cancelled
        // results stop here.
        if (resultCode == RESULT_OK) {
            Fragment f = (Fragment) fragmentCache.get(currentTab);
            LogUtil.debug("onActivityResult f = " + f);
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onTabSelected(String type) {
        // Selecting a tab does not switch fragments directly. It asks the presenter to search with
        // the tab title.
        presenter.search(type);
    }

    private void switchFragment(Fragment fragment) {
        if (fragment != null) {
            // replace removes whatever fragment the container held. commitAllowingStateLoss lets
            // the switch run even after state has been saved, though such a change can be lost if
            // the activity is then recreated.
            getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onRetry() {
        // Confirms before leaving: cancel and OK each get a listener holding this activity and the
        // dialog.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(R.string.home_ensure_exit);
        dialog.setCancelButton(R.string.common_image_crop_cancel, new HomeDismissClickListener(this,dialog));
        dialog.setOkButton(R.string.ok,new HomeExitClickListener(this,dialog));
        dialog.show();
    }

    @Override
    public void showError(String type) {
        Fragment fragment;
        if (null == type) {
            // A null type returns early, leaving the current tab and fragment unchanged.
            return;
        }

        fragment = (Fragment) fragmentCache.get(type);

        String statParam = null;

        // A fragment is built and a view statistic sent only on a cache miss. Returning to a tab
        // reuses its fragment and sends nothing.
        if (null == fragment) {
            if (type.equals(getResources().getString(R.string.tab_home))) { // 首页
                fragment = new HomeFragment();
                statParam = "mall";
            } else if (type.equals(getResources().getString(R.string.tab_forum))) { // 论坛
                fragment = new SnackForumFragment();

                // 当前城市区域选择信息
                int currentCityChoose = UserPrefs.getInt2("choose_city", -1);
                String[] cityChooseType = getResources().getStringArray(R.array.snack_city_array_type);

                // The stored city index is used only when it is 0 or above and inside the array. -1
                // (none chosen) falls back to plain "forum". Example: index 2 with five entries
                // gives "forum&" plus entry 2.
                if (currentCityChoose >= 0 && null != cityChooseType
                        && cityChooseType.length > currentCityChoose) {
                    statParam = "forum&" + cityChooseType[currentCityChoose];
                } else {
                    statParam = "forum";
                }

            } else if (type.equals(getResources().getString(R.string.tab_user))) { // 我
                fragment = new UserFragment();
                statParam = "user";
            }

            // A type matching none of the three titles leaves both statParam and fragment null. No
            // statistic is sent, null is cached under that type, switchFragment skips it, and
            // currentTab still takes the type.
            if (null != statParam) { // 填充统计参数
                StatEntry statEntry = new StatEntry();
                StatEntryFiller.getInstance().fillEntry(statEntry, this, getComponentName().getClassName(), statParam);
                StatUploader.getInstance().addEntry(statEntry);
            }

            fragmentCache.put(type, fragment);
        }
        switchFragment(fragment);
        currentTab = type;
    }

    @Override
    public void startActivity(Intent intent) {
        // Every intent started from this activity, with or without a result, carries its class
        // name under stat_caller.
        String callerClassName = getComponentName().getClassName();
        intent.putExtra("stat_caller", callerClassName);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        String callerClassName = getComponentName().getClassName();
        intent.putExtra("stat_caller", callerClassName);
        super.startActivityForResult(intent, requestCode, options);
    }

    // 返回键将应用切到后台
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background and is consumed, so the activity is not
        // also finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
