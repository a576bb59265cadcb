/*
 * Click handler for a color item in the picker: it reads the item's position from the view tag,
 * records the choice, marks the color as changed and closes the picker.
 */
package com.ixvirio.mall.classes.common;

import android.view.View;

/**
 * 点击选择窗口的颜色列表
 */
class ColorPickerItemListener implements View.OnClickListener {
    final ColorPickerActivity activity;

    ColorPickerItemListener(ColorPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer position; stored colors count from one, so tapping position
        // 0 selects color 1.
        int position = (Integer) v.getTag();
        activity.setSelectedColor(position + 1);
        activity.colorChanged = true;

        activity.updateColorSelection(position);
        activity.finishWithDefault();
    }
}
