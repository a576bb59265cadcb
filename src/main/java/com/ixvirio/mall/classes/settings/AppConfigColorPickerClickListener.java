/*
 * Starts ColorPickerActivity for a result, with the "mode" extra set to "chat" and request code
 * 126. The result comes back to the settings activity's onActivityResult under that same request
 * code.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.classes.common.ColorPickerActivity;

/**
 * APP设置界面（颜色选择器事件）
 */
class AppConfigColorPickerClickListener implements View.OnClickListener {

    final SettingAppConfigActivity activity;

    AppConfigColorPickerClickListener(SettingAppConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ColorPickerActivity.class);
        intent.putExtra("mode", "chat");
        this.activity.startActivityForResult(intent, 126);
    }

}
