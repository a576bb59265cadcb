/*
 * Saves the IP typed into the About screen's ipEdit field as the "dev_env_ip" user preference. It
 * then shows an OK hint for 1.5 seconds, empties the field and asks the activity to refresh its
 * debug info.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserPrefs;

/**
 * 关于界面（调试 IP 确认事件）
 */
class AboutDebugIpClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutDebugIpClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String ip = this.activity.ipEdit.getText().toString();

        if (ip != null) {
            UserPrefs.putString("dev_env_ip", ip);
            HintDialog.showHint(this.activity, R.string.ok, 1500L);
            // The field is cleared only after the text has been copied into ip and stored, so
            // clearing does not change the saved value.
            this.activity.ipEdit.getText().clear();
            this.activity.refreshDebugInfo();
        } else {
            HintDialog.createErrorHint(this.activity, "ip == null", 1500L);
        }
    }

}
