/*
 * Shows the chosen delivery company's name and closes the picker. If no scroll has set an index,
 * it uses the dialog's current index.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

/**
 * 确认选择快递公司
 */
class LogisticsPickerConfirmListener implements View.OnClickListener {

    final StreetAfterSaleLogisticsActivity activity;

    LogisticsPickerConfirmListener(StreetAfterSaleLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A value of -1 comes from the picker cancel listener or from no finished scroll, so the
        // wheel's position is read directly.
        if (activity.selectedIndex == -1) {
            activity.selectedIndex = activity.companyDialog.getCurrentIndex();
        }
        activity.viewHolder.companyText.setText(activity.companies[activity.selectedIndex].getName());
        // 选中最后一项时隐藏这两个视图
        if (activity.selectedIndex == activity.companies.length - 1) {
            activity.viewHolder.numberLabel.setVisibility(View.GONE);
            activity.viewHolder.numberLayout.setVisibility(View.GONE);
        } else {
            // Any other index, for example 0 out of 5 companies, where the last index is 4, shows
            // the number fields again and undoes an earlier hide.
            activity.viewHolder.numberLabel.setVisibility(View.VISIBLE);
            activity.viewHolder.numberLayout.setVisibility(View.VISIBLE);
        }
        activity.companyDialog.dismiss();

    }

}
