/*
 * Lets the user change one profile field, chosen by the integer extra read at the start of
 * onCreate. The top bar's right button and the resend button both lead into submit. submit checks
 * the trimmed text and passes it to updateInfo in the argument slot for that field, and
 * NameOrMailSaveCallback receives the answer. For the e-mail case, submit also records the send
 * time and posts NameOrMailResendCountdown on the shared handler. onDestroy clears that handler
 * along with the delayed focus task posted in onResume.
 */
package com.ixvirio.mall.classes.settings.account;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.NetRequest;

/**
 * Edits the user's name (extra "mode" 0) or e-mail (mode 1). A saved e-mail gets a verification
 * mail, which can be sent again after 60 seconds.
 */
public class SettingNameOrMailActivity extends TopbarActivity {
    EditText inputEdit;
    Button resendButton;
    /**
     * Wall-clock milliseconds of the last e-mail submit, set in submit just before the countdown
     * is posted.
     */
    long sendTime;
    int mode;
    /**
     * Created when the activity is constructed, so posted tasks run on that thread. One handler
     * carries both the focus task and the countdown, so onDestroy can drop them together.
     */
    final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.settings_account_nameormail;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Read ahead of super.onCreate, so mode is already set for any of this class's overrides
        // that the base class runs while creating the screen.
        mode = getIntent().getIntExtra("mode", 0);
        super.onCreate(bundle);
        inputEdit = (EditText) findViewById(R.id.inputEdit);
        resendButton = (Button) findViewById(R.id.resendButton);
        inputEdit.setOnEditorActionListener(new NameOrMailEditorActionListener(this));
        resendButton.setOnClickListener(new NameOrMailSubmitClick(this));
        if (mode == 0) {
            inputEdit.setText(UserManager.getInstance().getNickname());
        } else {
            // Only the e-mail field gets an e-mail keyboard and a hint; the name field instead
            // starts filled with the current nickname.
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            inputEdit.setHint(R.string.setting_email_input_hint);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is set 300 ms after each resume rather than at once. A task still pending at
        // destruction is removed.
        handler.postDelayed(new NameOrMailFocusTask(this), 300L);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so neither the focus task nor
        // the countdown runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle(mode == 0 ? R.string.setting_person_item_name : R.string.setting_email_modify);
        topBarView.setRightButtonClickListener(new NameOrMailSubmitClick(this));
    }

    /**
     * Saves a non-empty name, or a valid e-mail and starts the resend countdown; otherwise shows
     * an error hint.
     */
    final void submit() {
        // Trimmed, so a name of only spaces counts as empty: "  " gives length 0 and shows the
        // empty-name hint.
        String text = inputEdit.getText().toString().trim();
        if (mode == 0) {
            if (text.length() == 0) {
                HintDialog.createErrorHint(this, R.string.setting_person_name_empty, 1500L);
                return;
            }
            // Only the fourth argument carries a value here, the name; the e-mail branch fills the
            // fifth instead. Both use the same callback type, which gets the text.
            new NetRequest(new NameOrMailSaveCallback(this, this, text)).updateInfo(0L, null, null, text, null, null);
        } else {
            // An address rejected by Patterns.EMAIL_ADDRESS, e.g. "name@", returns here with no
            // request sent and no countdown started.
            if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                HintDialog.createErrorHint(this, R.string.register_enter_correct_email, 1500L);
                return;
            }
            new NetRequest(new NameOrMailSaveCallback(this, this, text)).updateInfo(0L, null, null, null, text, null);
            // Until the countdown ends, neither the top bar button nor the resend button sends.
            sendTime = System.currentTimeMillis();
            resendButton.setVisibility(View.VISIBLE);
            resendButton.setEnabled(false);
            resendButton.setBackgroundResource(R.drawable.common_btn_disabled);
            topBarView.setRightButtonVisibility(View.GONE);
            // The first countdown step is posted at once, with no delay, on the same handler that
            // onDestroy clears.
            handler.post(new NameOrMailResendCountdown(this));
        }
    }
}
