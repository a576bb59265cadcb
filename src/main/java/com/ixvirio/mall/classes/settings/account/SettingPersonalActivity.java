/*
 * Shows the signed-in user's avatar, nickname and phone from UserManager, and routes taps on each
 * row to a listener that calls back into this activity. updateViews rereads the stored profile on
 * every resume and whenever onProfileUpdated fires, so edits made on other screens appear here.
 * The logout confirmation is built once in onCreate and kept in logoutDialog. openPhoneInput and
 * uploadAvatar are static helpers that take the activity as an argument.
 */
package com.ixvirio.mall.classes.settings.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.ImageUploadApi;
import com.ixvirio.mall.widget.AvatarView;

/**
 * The signed-in user's page: avatar (picked and uploaded), name, bound phone and logout.
 */
public class SettingPersonalActivity extends TopbarActivity {
    /**
     * Built once in onCreate and reused for every logout attempt, rather than a new dialog per
     * tap.
     */
    Dialog logoutDialog;
    private AvatarView avatarView;
    private TextView nameText;
    private TextView phoneText;

    @Override
    public int getLayoutId() {
        return R.layout.settings_personal_activity;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        avatarView = (AvatarView) findViewById(R.id.avatarButton);
        nameText = (TextView) findViewById(R.id.nameText);
        phoneText = (TextView) findViewById(R.id.phoneText);
        findViewById(R.id.avatarLayout).setOnClickListener(new AvatarClickListener(this));
        findViewById(R.id.nameLayout).setOnClickListener(new PersonalEditClick(this));
        findViewById(R.id.button_bindphone).setOnClickListener(new AvatarResetClick(this));
        findViewById(R.id.buttonLoginOut).setOnClickListener(new PersonalDialogShowClick(this));

        AvatarDialog dialog = new AvatarDialog(this, 1);
        dialog.setMessage(R.string.setting_dialog_logout_dialog_title);
        // The left button is labelled cancel; the rightmost button is labelled logout and gets the
        // logout listener.
        dialog.setLeftButton(R.string.cancel, new PersonalDialogDismissClick(this));
        dialog.setRightmostButton(R.string.setting_button_logout_positive, new PersonalLogoutClick(this));
        logoutDialog = dialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name and phone screens save locally, so their changes show on return.
        updateViews();
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle(R.string.setting_person_title);
    }

    @Override
    protected void onProfileUpdated() {
        super.onProfileUpdated();
        updateViews();
    }

    /**
     * Reads all three values fresh from UserManager. getPhone must not return null, since its
     * length is checked. An empty string shows the bind-now prompt instead of a number.
     */
    final void updateViews() {
        UserManager user = UserManager.getInstance();
        avatarView.load(user.getAvatarUrl());
        nameText.setText(user.getNickname());
        String phone = user.getPhone();
        phoneText.setText(phone.length() > 0 ? phone : getString(R.string.setting_phone_bind_now));
    }

    /**
     * Opens the shared name/e-mail screen in name mode, 0. The new nickname shows here through
     * onResume when that screen closes.
     */
    final void editProfile() {
        Intent intent = new Intent(this, SettingNameOrMailActivity.class);
        intent.putExtra("mode", 0);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Opens the phone page: with a bound phone it offers to unbind it, otherwise to bind one.
     */
    static void openPhoneInput(SettingPersonalActivity activity, int from, String phone) {
        // Both values go as extras. SettingPhoneInputActivity treats a non-null, non-empty phone
        // as bound and shows its unbind layout instead of the input fields.
        Intent intent = new Intent(activity, SettingPhoneInputActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    // Uploads the picked image as the avatar; the answer carries the updated user info.
    static void uploadAvatar(SettingPersonalActivity activity, String path) {
        // The activity fills both of the callback's first two arguments, and the callback also
        // gets the local path of the picked image.
        new ImageUploadApi(new AvatarUploadCallback(activity, activity, path)).uploadAvatar(path);
    }
}
