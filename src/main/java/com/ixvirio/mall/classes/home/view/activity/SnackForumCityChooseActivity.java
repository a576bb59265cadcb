/*
 * Shows a grid of city names from a resource array and stores the tapped index under choose_city
 * in user prefs. Until some index is stored, finishing does nothing, the back key skips the
 * inherited handling, and the top bar's right view is hidden. The chosen index is also written to
 * the activity's own intent, which is returned as the RESULT_OK data.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.stat.StatEntry;
import com.ixvirio.mall.stat.StatEntryFiller;
import com.ixvirio.mall.stat.StatUploader;
import com.ixvirio.mall.widget.TopBarView;

/**
 * 选择城市区域
 */
public class SnackForumCityChooseActivity extends TopbarActivity implements AdapterView.OnItemClickListener {

    private GridView cityGrid;
    private String[] cities;
    private TopBarView topBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_snack_forum_city_choose;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 退出动画类型
        exitAnimType = 1;
        initCityGrid();
        setupCityAdapter();
        setupTopBar();
    }

    private void initCityGrid() {
        cityGrid = (GridView) findViewById(R.id.city_grid_view);
    }


    private void setupCityAdapter() {
        cities = getResources().getStringArray(R.array.snack_city_array);
        cityGrid.setAdapter(new ArrayAdapter(this, R.layout.city_choose_item_text_view, cities));

    }

    private void setupTopBar() {
        cityGrid.setOnItemClickListener(this);

        topBar = (TopBarView) findViewById(R.id.topbar);
        // -1 is the default meaning no city has been stored yet.
        int currentCityChoose = UserPrefs.getInt2("choose_city", -1);
        if (-1 != currentCityChoose) {
            topBar.setRightVisibility(View.VISIBLE);
        } else {
            topBar.setRightVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = getIntent();

        if (null != intent) {
            intent.putExtra("choose_city", position);
            // Stored before finishWithDefault runs below, because that method reads the same key
            // to decide whether it may finish.
            UserPrefs.putInt("choose_city", position);
            UserPrefs.putLong("forum_cache_time", 0L);
        }
        // With a null intent, nothing is stored. The result is set without data, and finishing
        // then succeeds only if an earlier choice exists.
        this.setResult(RESULT_OK, intent);
        finishWithDefault();

        //统计
        if (null != cities && cities.length > 0) {
            StatEntry statEntry = new StatEntry();
            StatEntryFiller.getInstance().fillEntry(statEntry, this, getComponentName().getClassName(), cities[position]);
            StatUploader.getInstance().addEntry(statEntry);
        }

    }

    @Override
    public void finishWithDefault() {
        int currentCityChoose = UserPrefs.getInt2("choose_city", -1);
        // Finishing proceeds only once a city index is stored. Otherwise the call does nothing and
        // the screen stays open.
        if (-1 != currentCityChoose) {
            super.finishWithDefault();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int currentCityChoose = UserPrefs.getInt2("choose_city", -1);
        if (-1 == currentCityChoose) {
            // Returns false without calling super, so no key, including back, goes through the
            // inherited handling until a city has been chosen.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
