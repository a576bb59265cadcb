/*
 * Base activity that adds swipe-to-go-back on top of the chat base activity. A SwipeBackHelper is
 * built and initialised in onCreate, is told when post-create finishes, and serves as a fallback
 * for findViewById.
 */
package com.ixvirio.mall.classes.common;

import android.os.Bundle;
import android.view.View;

import com.ixvirio.mall.classes.chat.BaseChatActivity;
import com.ixvirio.mall.widget.swipe.app.SwipeBackHelper;

/**
 *
 * with this Activity, you can swipe back to your mother activity
 *
 */
public abstract class SwipeBackActivity extends BaseChatActivity {

    private SwipeBackHelper swipeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeHelper = new SwipeBackHelper(this);
        swipeHelper.init();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // The helper is asked only for ids the normal view tree lacks; the null check covers
        // lookups made before onCreate creates the helper, such as during super.onCreate.
        if (v == null && swipeHelper != null) {
            return swipeHelper.findViewById(id);
        }
        return v;
    }
}
