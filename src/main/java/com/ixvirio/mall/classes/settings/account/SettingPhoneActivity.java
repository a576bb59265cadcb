/*
 * Shows the phone bound to the account and starts binding or unbinding it. Binding runs in
 * SettingPhoneInputActivity, started for a result. Any result that comes back triggers
 * updateViews, which rereads the phone from UserManager. Unbinding calls AccountApi directly with
 * ReleaseBindCallback, with no confirmation on this screen.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.model.UserManager;

/**
 * Shows the bound phone, with a button to bind one (or another one) and one to unbind it.
 */
public class SettingPhoneActivity extends TopbarActivity {
    private TextView phoneText;
    private Button bindButton;
    private Button unbindButton;

    @Override
    public int getLayoutId() {
        return R.layout.settings_account_phone_setting;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        phoneText = (TextView) findViewById(R.id.phoneText);
        bindButton = (Button) findViewById(R.id.bindButton);
        unbindButton = (Button) findViewById(R.id.unbindButton);
        bindButton.setOnClickListener(new PhoneBindClick(this));
        unbindButton.setOnClickListener(new PhoneUnbindClick(this));
        // Within this class, this runs once here for the initial state and again each time a
        // result returns.
        updateViews();
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle(R.string.setting_person_phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes whatever the request or result code is, so a bind that was backed out of just
        // redraws the same state.
        updateViews();
    }

    final void bindPhone() {
        // Request code 1 is not checked when the result returns.
        startActivityForResult(new Intent(this, SettingPhoneInputActivity.class), 1);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    final void unbindPhone() {
        new AccountApi(new ReleaseBindCallback(this, this)).unbindPhone();
    }

    /**
     * Unbinding is offered only while a phone is bound.
     */
    final void updateViews() {
        String phone = UserManager.getInstance().getPhone();
        // An empty string means no phone is bound: "" shows the no-info text, labels the button
        // bind-now and hides the unbind button.
        boolean bound = phone.length() > 0;
        phoneText.setText(bound ? phone : getString(R.string.setting_person_no_info));
        bindButton.setText(bound ? R.string.setting_account_bind_phone : R.string.setting_phone_bind_now);
        unbindButton.setVisibility(bound ? View.VISIBLE : View.GONE);
    }
}
