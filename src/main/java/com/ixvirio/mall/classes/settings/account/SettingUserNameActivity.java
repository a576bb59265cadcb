/*
 * Screen for choosing a user name. The input is capped at 20 characters, and UserNameFocusTask is
 * posted 300 ms after each resume. The name is submitted from the keyboard or from the top bar's
 * right button, which starts disabled. A submit trims the text and checks it, then shows either a
 * not-supported dialog or a confirmation. The confirmation's OK listener gets the name, and
 * saveUserName sends it with UserNameSaveCallback.
 */
package com.ixvirio.mall.classes.settings.account;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.net.NetRequest;

public class SettingUserNameActivity extends TopbarActivity {
    EditText nameEdit;

    public SettingUserNameActivity() {
        nameEdit = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_account_username;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameEdit = (EditText) findViewById(R.id.inputEdit);
        // Stops typing at 20 characters, the same upper bound isValidName checks after trimming.
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        nameEdit.setOnEditorActionListener(new UserNameEditorActionListener(this));
        nameEdit.addTextChangedListener(new UserNameTextWatcher(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on the view with a 300 ms delay, so it runs on the main thread after onResume has
        // returned.
        nameEdit.postDelayed(new UserNameFocusTask(this), 300L);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle(R.string.setting_username_title);
        topBarView.setLeftButton(R.drawable.topbar_left_btn_bg, R.string.setting_person_title);
        topBarView.setRightButtonClickListener(new UserNameSubmitClick(this));
        topBarView.setRightButtonEnabled(false);
    }

    /**
     * 保存用户名
     */
    final void submitName() {
        String name = nameEdit.getText().toString().trim();
        // Trimming turns "  ab " into "ab". An empty result is dropped with no dialog, and any
        // other result goes through isValidName.
        if (name != null && name.length() > 0 && isValidName(name)) {
            showSaveConfirmDialog(name);
        }
    }

    /**
     * Accepts 6 to 20 characters, a letter first, then only letters, digits, underscore or hyphen.
     * Any failure shows the not-supported dialog before returning false. For example, "a_b-12"
     * passes, "1abcdef" fails on its first character and "abcde" fails on length.
     */
    private boolean isValidName(String name) {
        boolean valid;
        if (name.length() < 6 || name.length() > 20) {
            showInvalidDialog();
            valid = false;
        } else {
            char first = name.charAt(0);
            if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
                for (int i = 1; i < name.length(); i++) {
                    char ch = name.charAt(i);
                    // Only ASCII ranges are tested, so accented and other non-Latin letters are
                    // rejected.
                    if ((ch < 'a' || ch > 'z') && ((ch < 'A' || ch > 'Z') && ((ch < '0' || ch > '9') && ch != '_' && ch != '-'))) {
                        valid = false;
                        showInvalidDialog();
                        return valid;
                    }
                }

                valid = true;
            } else {
                showInvalidDialog();
                valid = false;
            }
        }
        return valid;
    }

    private void showInvalidDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setOkButton(R.string.ok, new UserNameDialogConfirmClick(this, dialog));
        dialog.setTitle(R.string.setting_username_not_support);
        dialog.setMessage(R.string.setting_username_not_support_tips);
        // Can be closed by back or by a touch outside, as well as by the OK listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void showKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    private void showSaveConfirmDialog(String name) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setOkButton(R.string.ok, new UserNameSaveDialogClick(this, dialog, name));
        dialog.setCancelButton(R.string.cancel, new UserNameDialogCancelClick(this, dialog));
        // 17 is Gravity.CENTER, which centres the message.
        dialog.setMessageGravity(17);
        dialog.setTitle(R.string.tip);
        dialog.setMessage(String.format(getString(R.string.setting_username_confirm_tips), new Object[]{name}));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Sends only the name, with the other updateInfo arguments set to 0 or null.
     */
    final void saveUserName(String name) {
        (new NetRequest(new UserNameSaveCallback(this, this, name))).updateInfo(0L, null, name, null, null, null);
    }
}
