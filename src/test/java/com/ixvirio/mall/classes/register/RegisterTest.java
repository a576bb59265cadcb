/*
 * Drives sign-up, password reset and RegisterActivity under Robolectric against the Backend that
 * Tries starts, reading texted codes and stored passwords straight from Backend to check both the
 * screens and what the server keeps. Unlike LoginTest, setUp creates no account: each test creates
 * what it needs, and reset tests sign the app in through signIn before opening
 * FastRegisterActivity with the reset_password extra. Steps that reach Backend are followed by
 * waitFor or waitForDialog, while input checks read dialogText at once.
 */
package com.ixvirio.mall.classes.register;

import static com.ixvirio.mall.classes.login.Tries.click;
import static com.ixvirio.mall.classes.login.Tries.clickDialog;
import static com.ixvirio.mall.classes.login.Tries.dialogText;
import static com.ixvirio.mall.classes.login.Tries.type;
import static com.ixvirio.mall.classes.login.Tries.waitFor;
import static com.ixvirio.mall.classes.login.Tries.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.login.LoginActivity;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.model.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Registration and the password reset through the screens, with the backend stand-in: the jobs,
 * then the input checks and the server's error codes.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Not created in setUp, so a first registration with it succeeds.
     */
    private static final String PHONE = "13800000001";
    private Tries tries;

    @Before
    public void setUp() throws Exception {
        tries = new Tries();
    }

    @After
    public void tearDown() {
        // Destroys remaining screens so countdown timers stop, then stops Backend and signs out.
        tries.close();
    }

    @Test
    public void registersFromTheMeTabWithTheTextedCode() throws Exception {
        HomeActivity home = tries.homeOnMeTab();
        click(home, R.id.coupleIco);
        LoginActivity login = tries.follow(LoginActivity.class);
        // Starts FastRegisterActivity, which follow asserts and opens above the login screen.
        click(login, R.id.button_fast_register);
        FastRegisterActivity register = tries.follow(FastRegisterActivity.class);

        type(register, R.id.phoneEdit, PHONE);
        requestCode(register);
        type(register, R.id.msgverifyEdit, tries.backend.logins.lastCode(PHONE));
        type(register, R.id.passwordEdit, "secret1");
        click(register, R.id.buttonRegister);
        waitFor("registered", register::isFinishing);

        // settle pops register and then login, handing each result down, until home is on top.
        assertSame(home, tries.settle());
        // Backend keeps the password as typed, so it is compared directly.
        assertEquals("secret1", tries.backend.accounts.find(PHONE).password);
        assertEquals(PHONE, AccountManager.getInstance().getAccount());
        assertTrue(AccountManager.getInstance().isLoggedIn());
        // The me tab shows the new account's default nickname, user plus its uid.
        assertEquals("user" + tries.backend.accounts.find(PHONE).uid,
                ((TextView) home.findViewById(R.id.coupleTextView)).getText().toString());
    }

    @Test
    public void resetsThePasswordOfTheLoggedInAccount() throws Exception {
        tries.backend.accounts.create(PHONE, "secret1");
        // The app is left as a login leaves it, since the reset screen reads the phone from the
        // logged-in account.
        tries.signIn(PHONE);
        FastRegisterActivity reset = tries.start(FastRegisterActivity.class, new Intent().putExtra("reset_password", true));
        // Reset fills in the account's phone and locks the field.
        assertEquals(PHONE, reset.phoneEdit.getText().toString());
        assertFalse(reset.phoneEdit.isEnabled());

        requestCode(reset);
        type(reset, R.id.msgverifyEdit, tries.backend.logins.lastCode(PHONE));
        type(reset, R.id.passwordEdit, "secret2");
        click(reset, R.id.buttonRegister);
        // A confirmation dialog shows first, and the screen finishes after it.
        waitForDialog(R.string.changepassword_success);
        waitFor("closed", reset::isFinishing);

        // RESULT_OK is what the screen below would receive through settle.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals("secret2", tries.backend.accounts.find(PHONE).password);
    }

    @Test
    public void malformedInputGetsTheCodesOwnHints() {
        FastRegisterActivity register = tries.start(FastRegisterActivity.class, new Intent());
        type(register, R.id.phoneEdit, " 1380000000  ");
        assertEquals("1380000000", register.phoneEdit.getText().toString());
        type(register, R.id.phoneEdit, "1380000000");
        click(register, R.id.send_messge_Btn);
        // A 10-digit number is refused before any code request.
        assertEquals(register.getString(R.string.setting_phone_input_not_num), dialogText());

        type(register, R.id.msgverifyEdit, "123456");
        type(register, R.id.passwordEdit, "12345");
        click(register, R.id.buttonRegister);
        // A password under 6 characters is caught even with a well-formed code.
        assertEquals(register.getString(R.string.register_password_less_6), dialogText());
        type(register, R.id.msgverifyEdit, "12a456");
        type(register, R.id.passwordEdit, "secret1");
        click(register, R.id.buttonRegister);
        // A code containing a letter gets the not-match hint without asking Backend.
        assertEquals(register.getString(R.string.snack_register_verify_not_match), dialogText());
        // No check here sent a request, so Backend holds no code for the short number.
        assertNull(tries.backend.logins.lastCode("1380000000"));
    }

    @Test
    public void registeredPhoneIsRefused() throws Exception {
        tries.backend.accounts.create(PHONE, "secret1");
        FastRegisterActivity register = tries.start(FastRegisterActivity.class, new Intent());
        type(register, R.id.phoneEdit, PHONE);
        click(register, R.id.send_messge_Btn);
        clickDialog(R.id.buttonRight);
        // Sending to a registered phone gives error_code_10007, and the button comes back unlocked
        // with its hint text.
        waitForDialog(R.string.error_code_10007);
        assertTrue(register.sendMessageButton.isClickable());
        assertEquals(register.getString(R.string.snack_messge_verify_hint), register.sendMessageButton.getText().toString());

        // Taken between the code and the sign-up.
        String other = "13800000003";
        type(register, R.id.phoneEdit, other);
        requestCode(register);
        // Created after the code went out, so only the sign-up request can find the number taken.
        tries.backend.accounts.create(other, "secret3");
        type(register, R.id.msgverifyEdit, tries.backend.logins.lastCode(other));
        type(register, R.id.passwordEdit, "secret1");
        click(register, R.id.buttonRegister);
        waitForDialog(R.string.error_code_10007);
        assertFalse(register.isFinishing());
        // The existing account keeps its own password.
        assertEquals("secret3", tries.backend.accounts.find(other).password);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        FastRegisterActivity register = tries.start(FastRegisterActivity.class, new Intent());
        type(register, R.id.phoneEdit, PHONE);
        requestCode(register);
        // wrong returns a code that differs from the one texted.
        type(register, R.id.msgverifyEdit, wrong(PHONE));
        type(register, R.id.passwordEdit, "secret1");
        click(register, R.id.buttonRegister);
        waitForDialog(R.string.error_code_10073);
        // A wrong code creates no account.
        assertNull(tries.backend.accounts.find(PHONE));

        tries.backend.accounts.create(PHONE, "secret1");
        tries.signIn(PHONE);
        FastRegisterActivity reset = tries.start(FastRegisterActivity.class, new Intent().putExtra("reset_password", true));
        requestCode(reset);
        type(reset, R.id.msgverifyEdit, wrong(PHONE));
        type(reset, R.id.passwordEdit, "secret2");
        click(reset, R.id.buttonRegister);
        // Reset refuses the wrong code with the same 10073, keeps the screen open and leaves the
        // password as it was.
        waitForDialog(R.string.error_code_10073);
        assertFalse(reset.isFinishing());
        assertEquals("secret1", tries.backend.accounts.find(PHONE).password);
    }

    @Test
    public void registerScreenConfirmsAndSignsUpWithoutAnAvatar() {
        // This screen has no code step: phone and password are checked, then it prompts about the
        // missing avatar.
        RegisterActivity register = tries.start(RegisterActivity.class, new Intent());
        type(register, R.id.phoneEdit, "1380000");
        click(register, R.id.buttonRegister);
        assertEquals(register.getString(R.string.setting_phone_input_not_num), dialogText());
        type(register, R.id.phoneEdit, PHONE);
        type(register, R.id.passwordEdit, "12345");
        click(register, R.id.buttonRegister);
        assertEquals(register.getString(R.string.register_password_less_6), dialogText());

        type(register, R.id.passwordEdit, "secret1");
        click(register, R.id.buttonRegister);
        assertEquals(register.getString(R.string.register_no_avatar_hint), dialogText());
        // Cancel on the avatar prompt goes ahead without one.
        clickDialog(R.id.ConfirmDialogButtonCancel);
        // Polls for both the account on Backend and the screen finishing, either of which may come
        // later.
        waitFor("signed up", () -> tries.backend.accounts.find(PHONE) != null && register.isFinishing());
        assertEquals("secret1", tries.backend.accounts.find(PHONE).password);
        assertEquals(PHONE, AccountManager.getInstance().getAccount());
    }

    // Asks for a code for the phone shown and waits until the stand-in has texted it.
    private void requestCode(FastRegisterActivity screen) {
        // Read from the field, so a reset screen uses the phone filled in from the account.
        String phone = screen.phoneEdit.getText().toString();
        click(screen, R.id.send_messge_Btn);
        clickDialog(R.id.buttonRight);
        // Passes as soon as any code exists for the phone, not necessarily a new one.
        waitFor("code texted", () -> tries.backend.logins.lastCode(phone) != null);
    }

    private String wrong(String phone) {
        // 000000, or 111111 when the texted code is 000000.
        return tries.backend.logins.lastCode(phone).equals("000000") ? "111111" : "000000";
    }
}
