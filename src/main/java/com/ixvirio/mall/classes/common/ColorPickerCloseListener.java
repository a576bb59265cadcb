/*
 * Click handler for the color picker's close button, which closes the picker through its default
 * exit transition.
 */
package com.ixvirio.mall.classes.common;

import android.view.View;

/**
 * 点击选择窗口关闭按钮
 */
class ColorPickerCloseListener implements View.OnClickListener {
    final ColorPickerActivity activity;

    ColorPickerCloseListener(ColorPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithDefault();
    }
}
