/*
 * Declares a forum detail activity that adds no behaviour beyond BaseActivity.
 */
package com.ixvirio.mall.classes.home.view.activity;

import com.ixvirio.mall.classes.common.BaseActivity;

public class HomeForumDetailActivity extends BaseActivity {
}
