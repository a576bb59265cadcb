/*
 * Builds a bottom tab bar: a one-pixel line above a horizontal row of HomeTabButton tabs, each
 * identified by the string tag that setLabelRes gives it. A tap on a tab reaches onClick, which
 * marks that tab selected and reports its tag to the TabSelectListener. selectTab makes the same
 * selection by tag from code without notifying. selectedView and selectedTag are updated together,
 * and each selection clears the previous tab's selected state.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvirio.mall.utils.DensityUtil;

public class HomeBottomBar extends LinearLayout implements View.OnClickListener {
    private View selectedView;
    private String selectedTag;
    private LinearLayout tabContainer;
    private TabSelectListener tabSelectListener;
    public HomeBottomBar(Context context) {
        super(context);
        initView(context);
    }

    public HomeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,1));
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        this.addView(line);
        this.addView(tabContainer);
    }

    public void addTab(int labelResId, int colorResId, int iconResId) {
        HomeTabButton tabButton = new HomeTabButton(getContext());
        // Zero width with weight 1 splits the row evenly among all tabs.
        tabButton.setLayoutParams(new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT,1.0f));
        tabButton.setIconRes(iconResId);
        tabButton.setLabelRes(labelResId,colorResId);
        // Routed through HomeTabButton's own override, which hides its badge before calling back
        // into this bar.
        tabButton.setOnClickListener(this);
        tabButton.setTipMargin(DensityUtil.dp2px(30.0f));
        tabContainer.addView(tabButton);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a listener is set, and also when the tab has no tag.
        if(tabSelectListener != null && v.getTag() != null) {
            selectTabView(v);
            tabSelectListener.onTabSelected(v.getTag().toString());
        }
    }

    public void selectTab(String tag) {
        // Does nothing for null, for the tag already selected, or when no tab carries the tag; the
        // listener is not called.
        if(tag != null && !tag.equals(selectedTag)) {
            for(int i = 0;i < tabContainer.getChildCount(); i ++) {
                View childView = tabContainer.getChildAt(i);
                if(tag.equals(childView.getTag())) {
                    childView.setSelected(true);
                    if(selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    selectedView = childView;
                    selectedTag = tag;
                    break;
                }
            }
        }
    }

    public void selectTabView(View v) {
        // Compares view identity; the view must carry a tag, since its string form becomes
        // selectedTag.
        if(v != null && selectedView != v) {
            v.setSelected(true);
            if(selectedView != null) {
                selectedView.setSelected(false);
            }
            selectedView = v;
            selectedTag = v.getTag().toString();
        }
    }

    public void setTabBadge(String tag, int number) {
        for(int i = 0;i < tabContainer.getChildCount(); i ++) {
            View childView = tabContainer.getChildAt(i);
            // Only the first tab with a matching tag gets the count, and tag must be non-null. The
            // cast holds because tabContainer receives children only from addTab.
            if(tag.equals(childView.getTag())) {
                ((HomeTabButton) childView).setTipCount(number);
                break;
            }
        }
    }

    public interface TabSelectListener {
        void onTabSelected(String event);
    }
}
