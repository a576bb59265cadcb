/*
 * Send button handler. Empty input does nothing. The two debug words start a log query whose
 * result DebugCommandCallback uploads. Any other text is submitted as feedback.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.utils.TimeUtil;
import com.ixvirio.mall.utils.log.LogQueue;

class FeedbackSendListener implements View.OnClickListener
{
    FeedbackSendListener(SettingFeedbackActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.isInputEmpty()) {
            return;
        }
        String content = this.activity.inputEdit.getText().toString();
        // "debug" and "debugdebug" upload the local log of the last three days instead of sending feedback
        if ((content.equals("debug")) || (content.equals("debugdebug"))) {
            // "debug" passes 500 to the query and "debugdebug" passes 1000; 259200 seconds is
            // three days before now.
            int level = 1;
            if (content.equals("debugdebug")) {
                level = 2;
            }

            this.activity.showProgressDialog(null);
            LogQueue.getInstance().query(TimeUtil.currentSeconds() - 259200L, level * 500, new DebugCommandCallback(this));
        }

        else {
            this.activity.submitFeedback(content);
        }
        // The input is cleared on both paths.
        this.activity.inputEdit.setText("");
    }

    final SettingFeedbackActivity activity;
}
