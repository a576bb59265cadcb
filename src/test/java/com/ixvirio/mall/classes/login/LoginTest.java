/*
 * Drives the login screens end to end under Robolectric against the Backend that Tries starts.
 * Each test seeds one account, then types and clicks through real activity instances. Tries keeps
 * the screens as a stack: follow opens the activity the top one last started, settle pops finished
 * ones and hands their results down, and close in tearDown destroys them and signs out. Server
 * replies arrive on worker threads, so steps that reach Backend are followed by waitFor or
 * waitForDialog. Those advance the main looper clock until the expected state or dialog text
 * appears, while pure input checks read dialogText at once.
 */
package com.ixvirio.mall.classes.login;

import static com.ixvirio.mall.classes.login.Tries.click;
import static com.ixvirio.mall.classes.login.Tries.clickDialog;
import static com.ixvirio.mall.classes.login.Tries.dialogText;
import static com.ixvirio.mall.classes.login.Tries.type;
import static com.ixvirio.mall.classes.login.Tries.waitFor;
import static com.ixvirio.mall.classes.login.Tries.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.register.FastRegisterActivity;
import com.ixvirio.mall.classes.settings.AboutActivity;
import com.ixvirio.mall.classes.startup.IntroduceActivity;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.model.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Password and code login through the screens, with the backend stand-in: the jobs, then the input
 * checks, the wrong-password dialog, the countdown and the server's error codes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The one account setUp creates; refusal cases use other numbers such as 13800000009, which no
     * test here creates.
     */
    private static final String PHONE = "13800000002";
    /**
     * Rebuilt per test: its constructor signs out, clears the saved account preferences and starts
     * Backend on the port of the server_url string, so no login state carries over.
     */
    private Tries tries;

    @Before
    public void setUp() throws Exception {
        tries = new Tries();
        // The right password is secret1; tests send secret2 as the wrong one.
        tries.backend.accounts.create(PHONE, "secret1");
    }

    @After
    public void tearDown() {
        // Destroys every screen still on the stack so countdown timers stop, then stops Backend
        // and signs out again.
        tries.close();
    }

    @Test
    public void logsInFromTheMeTabAfterAWrongPasswordAndAnEmptyField() {
        HomeActivity home = tries.homeOnMeTab();
        // Signed out, coupleIco starts LoginActivity; follow asserts that class and stops home
        // beneath it.
        click(home, R.id.coupleIco);
        LoginActivity login = tries.follow(LoginActivity.class);

        type(login, R.id.emailEdit, PHONE);
        click(login, R.id.buttonLogin);
        // A filled phone with an empty password gets the same no-input hint as an empty phone,
        // read at once because the check runs on the click.
        assertEquals(login.getString(R.string.login_noinput_hint), dialogText());
        // Dismissed so the next dialog checked is the server's reply, not this hint.
        clickDialog(R.id.ConfirmDialogButtonOk);
        type(login, R.id.passwordEdit, "secret2");
        click(login, R.id.buttonLogin);
        // The reply to a wrong password shows error_code_10006; it comes from a worker thread, so
        // this polls.
        waitForDialog(R.string.error_code_10006);
        type(login, R.id.passwordEdit, "secret1");
        click(login, R.id.buttonLogin);
        // Success finishes the login screen once the reply is handled on the main looper, which
        // waitFor keeps running.
        waitFor("logged in", login::isFinishing);

        // settle pops the finished login, delivers its result to home and resumes it, so home must
        // be what is left on top.
        assertSame(home, tries.settle());
        // A fresh account's nickname is user followed by its uid, and the me tab shows it after
        // the result comes back.
        String nickname = "user" + tries.backend.accounts.find(PHONE).uid;
        assertEquals(nickname, ((TextView) home.findViewById(R.id.coupleTextView)).getText().toString());
        assertEquals(nickname, UserManager.getInstance().getNickname());
        assertEquals(PHONE, AccountManager.getInstance().getAccount());
        assertTrue(AccountManager.getInstance().isLoggedIn());
        // After login the app has stored this exact fun_status value.
        assertEquals("{\"ad\":1}", PreferenceStore.getString("fun_status", null));
    }

    @Test
    public void logsInByCodeFromTheForgotLink() {
        HomeActivity home = tries.homeOnMeTab();
        click(home, R.id.coupleIco);
        click(tries.follow(LoginActivity.class), R.id.forgetTextView);
        VerifyLoginActivity verify = tries.follow(VerifyLoginActivity.class);

        type(verify, R.id.phoneEdit, PHONE);
        // Confirms the send dialog and waits for Backend to record a new code, so lastCode below
        // is the one just sent.
        requestCode(verify);
        type(verify, R.id.msgverifyEdit, tries.backend.logins.lastCode(PHONE));
        click(verify, R.id.buttonLogin);
        waitFor("logged in", verify::isFinishing);

        assertSame(home, tries.settle());
        assertEquals(PHONE, AccountManager.getInstance().getAccount());
        assertTrue(AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void welcomeScreenOpensAboutSignUpAndLogIn() {
        // Started directly with nothing below; About and sign-up are checked only by the intents
        // they start, never opened.
        IntroduceActivity welcome = tries.start(IntroduceActivity.class, new Intent());
        click(welcome, R.id.aboutBtn);
        // getNextStartedActivityForResult consumes the recorded start, so the next check sees the
        // sign-up intent and follow later sees the login one.
        assertEquals(AboutActivity.class.getName(), shadowOf(welcome).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(welcome, R.id.signupBtn);
        assertEquals(FastRegisterActivity.class.getName(), shadowOf(welcome).getNextStartedActivityForResult().intent.getComponent().getClassName());

        click(welcome, R.id.loginBtn);
        LoginActivity login = tries.follow(LoginActivity.class);
        type(login, R.id.emailEdit, PHONE);
        type(login, R.id.passwordEdit, "secret1");
        click(login, R.id.buttonLogin);
        waitFor("logged in", login::isFinishing);
        // Once login finishes, settle hands its result to the welcome screen, which then finishes
        // too.
        assertTrue(tries.settle().isFinishing());
    }

    @Test
    public void clearButtonsAndShowPasswordToggle() {
        LoginActivity login = tries.start(LoginActivity.class, new Intent());
        assertEquals(View.GONE, login.clearEmailButton.getVisibility());
        type(login, R.id.emailEdit, "138000000021234");
        // Typed text is cut to 11 characters: the 15-digit 138000000021234 becomes 13800000002.
        assertEquals("13800000002", login.emailEdit.getText().toString());
        // Spaces are stripped rather than refused, leaving the 10-digit 1380000000, and any text
        // shows the clear button.
        type(login, R.id.emailEdit, " 1380000000  ");
        assertEquals("1380000000", login.emailEdit.getText().toString());
        assertEquals(View.VISIBLE, login.clearEmailButton.getVisibility());
        click(login, R.id.emaildelBtn);
        assertEquals("", login.emailEdit.getText().toString());
        assertEquals(View.GONE, login.clearEmailButton.getVisibility());

        type(login, R.id.passwordEdit, "secret1");
        assertEquals(View.VISIBLE, login.clearPasswordButton.getVisibility());
        click(login, R.id.showPwdBtn);
        // The toggle swaps to the visible-password variation, and a second click restores text
        // class plus password variation.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, login.passwordEdit.getInputType());
        click(login, R.id.showPwdBtn);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, login.passwordEdit.getInputType());
        click(login, R.id.pwddelBtn);
        assertEquals("", login.passwordEdit.getText().toString());
        assertEquals(View.GONE, login.clearPasswordButton.getVisibility());
    }

    @Test
    public void malformedInputGetsTheCodesOwnHintsAndSendsNothing() {
        LoginActivity login = tries.start(LoginActivity.class, new Intent());
        // Each row is phone, password and expected hint: empty phone, a 5-digit number, a
        // malformed email, and a password under 6 characters.
        String[][] cases = {
                {"", "secret1", login.getString(R.string.login_noinput_hint)},
                {"12345", "secret1", login.getString(R.string.login_input_error_hint)},
                {"someone@example", "secret1", login.getString(R.string.login_input_error_hint)},
                {PHONE, "12345", login.getString(R.string.register_password_less_6)},
        };
        for (String[] c : cases) {
            type(login, R.id.emailEdit, c[0]);
            type(login, R.id.passwordEdit, c[1]);
            click(login, R.id.buttonLogin);
            // The phone is the assertion message, so a failing row names itself.
            assertEquals(c[0], c[2], dialogText());
            // Still enabled because nothing was sent.
            assertTrue(login.loginButton.isEnabled());
            // Dismissed so each row's hint is the only one showing.
            clickDialog(R.id.ConfirmDialogButtonOk);
        }

        VerifyLoginActivity verify = tries.start(VerifyLoginActivity.class, new Intent());
        type(verify, R.id.phoneEdit, "  1380000   ");
        assertEquals("1380000", verify.phoneEdit.getText().toString());
        type(verify, R.id.phoneEdit, "1380000");
        // A 7-digit phone is refused before any request.
        click(verify, R.id.send_messge_Btn);
        assertEquals(verify.getString(R.string.setting_phone_input_not_num), dialogText());
        click(verify, R.id.buttonLogin);
        // An empty code is checked before the phone, giving error_code_10072; once a code is
        // typed, the short phone is caught instead.
        assertEquals(verify.getString(R.string.error_code_10072), dialogText());
        type(verify, R.id.msgverifyEdit, "123456");
        click(verify, R.id.buttonLogin);
        assertEquals(verify.getString(R.string.setting_phone_input_not_num), dialogText());
        // None of these checks reached Backend, so it holds no code for the short number.
        assertNull(tries.backend.logins.lastCode("1380000"));
    }

    @Test
    public void thirdWrongPasswordOffersCodeLogin() {
        LoginActivity login = tries.start(LoginActivity.class, new Intent());
        type(login, R.id.emailEdit, PHONE);
        type(login, R.id.passwordEdit, "secret2");
        // Waiting for the button to re-enable after each failure keeps the next click from landing
        // while a request is still pending.
        for (int i = 1; i <= 2; i++) {
            click(login, R.id.buttonLogin);
            waitForDialog(R.string.error_code_10006);
            waitFor("button enabled", login.loginButton::isEnabled);
        }
        click(login, R.id.buttonLogin);
        // The third consecutive failure shows the password-error tips instead of 10006.
        waitForDialog(R.string.login_password_error_tips);
        clickDialog(R.id.ConfirmDialogButtonCancel);
        // Cancel resets passwordErrorCount, so the count to three starts over.
        assertEquals(0, login.passwordErrorCount);

        // After the reset it takes three more failures, not one, to bring the tips back.
        for (int i = 1; i <= 3; i++) {
            waitFor("button enabled", login.loginButton::isEnabled);
            click(login, R.id.buttonLogin);
            waitForDialog(i < 3 ? R.string.error_code_10006 : R.string.login_password_error_tips);
        }
        // OK on the tips also resets the count and starts VerifyLoginActivity, which follow
        // asserts.
        clickDialog(R.id.ConfirmDialogButtonOk);
        assertEquals(0, login.passwordErrorCount);
        tries.follow(VerifyLoginActivity.class);
    }

    @Test
    public void unknownAccountIsRefused() {
        LoginActivity login = tries.start(LoginActivity.class, new Intent());
        type(login, R.id.emailEdit, "13800000009");
        type(login, R.id.passwordEdit, "secret1");
        click(login, R.id.buttonLogin);
        // An unknown phone gets error_code_10004 and the button comes back enabled.
        waitForDialog(R.string.error_code_10004);
        assertTrue(login.loginButton.isEnabled());
        assertFalse(AccountManager.getInstance().isLoggedIn());

        VerifyLoginActivity verify = tries.start(VerifyLoginActivity.class, new Intent());
        type(verify, R.id.phoneEdit, "13800000009");
        click(verify, R.id.send_messge_Btn);
        clickDialog(R.id.buttonRight);
        waitForDialog(R.string.error_code_10004);
        // The refused send starts no countdown: the button shows its hint text again and is
        // clickable.
        assertEquals(verify.getString(R.string.snack_messge_verify_hint), verify.sendCodeButton.getText().toString());
        assertTrue(verify.sendCodeButton.isClickable());
    }

    @Test
    public void wrongAndStaleCodesAreRefused() {
        VerifyLoginActivity verify = tries.start(VerifyLoginActivity.class, new Intent());
        type(verify, R.id.phoneEdit, PHONE);
        requestCode(verify);
        String first = tries.backend.logins.lastCode(PHONE);
        // Any code but the one sent: 000000, or 111111 when the sent code is 000000.
        type(verify, R.id.msgverifyEdit, first.equals("000000") ? "111111" : "000000");
        click(verify, R.id.buttonLogin);
        // A code that does not match gives error_code_10073.
        waitForDialog(R.string.error_code_10073);

        // As the end of the countdown does.
        verify.resetSendButton();
        requestCode(verify);
        // requestCode waits until lastCode changes, so a second request has issued a new code and
        // first is now stale.
        assertNotEquals(first, tries.backend.logins.lastCode(PHONE));
        type(verify, R.id.msgverifyEdit, first);
        click(verify, R.id.buttonLogin);
        // A stale code gives error_code_10074, not 10073, and the app stays signed out.
        waitForDialog(R.string.error_code_10074);
        assertFalse(AccountManager.getInstance().isLoggedIn());

        String last = tries.backend.logins.lastCode(PHONE);
        type(verify, R.id.msgverifyEdit, last);
        click(verify, R.id.buttonLogin);
        waitFor("logged in", verify::isFinishing);

        // A code serves once.
        VerifyLoginActivity again = tries.start(VerifyLoginActivity.class, new Intent());
        type(again, R.id.phoneEdit, PHONE);
        // No code is requested on this screen, so only the used one is offered.
        type(again, R.id.msgverifyEdit, last);
        click(again, R.id.buttonLogin);
        // Reusing the code that already logged in gets the same 10074 as a stale one.
        waitForDialog(R.string.error_code_10074);
    }

    @Test
    public void countdownRunsFromSixtyAndFreesTheButtonAtZero() {
        VerifyLoginActivity verify = tries.start(VerifyLoginActivity.class, new Intent());
        type(verify, R.id.phoneEdit, PHONE);
        click(verify, R.id.send_messge_Btn);
        clickDialog(R.id.buttonRight);
        // Either 60s or 59s, since a tick may pass between the confirm and the read.
        assertTrue(verify.sendCodeButton.getText().toString().matches("60s|59s"));
        assertFalse(verify.sendCodeButton.isClickable());
        // waitFor moves the looper clock 20 ms per pass, so the tick to 58s comes well within its
        // 5 s limit.
        waitFor("ticking", () -> verify.sendCodeButton.getText().toString().equals("58s"));

        // The running countdown picks up this field, so the next ticks reach 0s without waiting
        // out the minute.
        verify.countdownSeconds = 1;
        waitFor("at zero", () -> verify.sendCodeButton.getText().toString().equals("0s"));
        // At 0s the button is still locked; it frees only on a later tick, which also restores the
        // hint text.
        assertFalse(verify.sendCodeButton.isClickable());
        waitFor("freed", verify.sendCodeButton::isClickable);
        assertEquals(verify.getString(R.string.snack_messge_verify_hint), verify.sendCodeButton.getText().toString());
    }

    // Asks for a code for the phone typed and waits until the stand-in has texted it.
    private void requestCode(VerifyLoginActivity verify) {
        // The code held before sending, so the wait below passes only once a different one is
        // recorded, even when an earlier code exists.
        String before = tries.backend.logins.lastCode(PHONE);
        click(verify, R.id.send_messge_Btn);
        clickDialog(R.id.buttonRight);
        waitFor("code texted", () -> tries.backend.logins.lastCode(PHONE) != null
                && !tries.backend.logins.lastCode(PHONE).equals(before));
    }
}
