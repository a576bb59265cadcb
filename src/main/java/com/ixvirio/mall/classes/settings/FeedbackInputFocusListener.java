/*
 * When the feedback input is clicked, shows its cursor and asks for the soft keyboard.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FeedbackInputFocusListener implements View.OnClickListener
{
    FeedbackInputFocusListener(SettingFeedbackActivity activity)
    {
        this.activity = activity;
    }

        public void onClick(View v)
    {
        activity.inputEdit.setCursorVisible(true);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so this cast yields the
        // input method manager.
        InputMethodManager imm = (InputMethodManager)activity.getSystemService("input_method");
        imm.showSoftInput(activity.inputEdit, 0);
    }

    final SettingFeedbackActivity activity;
}
