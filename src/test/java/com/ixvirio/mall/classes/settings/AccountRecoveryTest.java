/*
 * Drives three account-recovery screens through a simulated backend held by a Tries object, and
 * each test starts its first screen directly. Every test gets a fresh Tries and one account
 * created in setUp, and tearDown closes that Tries afterwards. Screens are driven by typing into
 * and clicking their views, then polling with waitFor until the expected dialog or backend state
 * appears, so each assertion after a wait reads state the screen has already sent. Passwords,
 * mails and texted codes are checked on the backend account record, not on the screens.
 */
package com.ixvirio.mall.classes.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Logins;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.classes.settings.account.ResetByEmailActivity;
import com.ixvirio.mall.classes.settings.account.ResetPasswordActivity;
import com.ixvirio.mall.classes.settings.account.ResetPasswordByPhoneNumActivity;
import com.ixvirio.mall.net.http.ErrorMessages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Getting back into an account (screens no other screen opens: each try starts its first one):
 * a reset mail, a reset by the code texted to the phone while signed out, and the release
 * screen, whose new password releases the pairing with the other half.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryTest {
	private Tries tries;
	private Accounts.User user;

	@Before
	public void setUp() throws Exception {
		tries = new Tries();
		// The account's phone doubles as its login name, and user is the backend record the tests
		// assert on later.
		user = tries.backend.accounts.create("13800000001", "secret1");
	}

	@After
	public void tearDown() {
		tries.close();
	}

	@Test
	public void resetMailGoesOnlyToAnAddressAnAccountHas() throws Exception {
		// The address must be on the account before the screen asks, because the first attempt
		// below is refused only since no account holds the other address.
		user.info.put("email", "li@example.com");
		ResetByEmailActivity screen = tries.start(ResetByEmailActivity.class, new Intent());
		Tries.type(screen, R.id.emailInput, "nobody@example.com");
		Tries.click(screen, R.id.submitButton);
		// A refused address shows the same text that ErrorMessages maps to the backend's
		// unknown-account code.
		Tries.waitFor("refused", () -> ErrorMessages.getErrorMessage(Logins.UNKNOWN_ACCOUNT).equals(Tries.dialogText()));

		Tries.type(screen, R.id.emailInput, "li@example.com");
		Tries.click(screen, R.id.submitButton);
		// The success text is a format string with the address filled in, so the expected text is
		// built the same way here.
		String sent = String.format(screen.getString(R.string.login_password_send_email_success), "li@example.com");
		Tries.waitFor("mail sent", () -> sent.equals(Tries.dialogText()));
		// The mail's body must name this account by its uid.
		assertTrue(tries.backend.logins.lastMail("li@example.com").contains("uid=" + user.uid));
	}

	@Test
	public void passwordIsResetByPhoneWhileSignedOut() {
		ResetPasswordByPhoneNumActivity phone = tries.start(ResetPasswordByPhoneNumActivity.class, new Intent());
		Tries.type(phone, R.id.phoneInput, user.phone);
		Tries.click(phone, R.id.submitButton);
		// Confirms the number in the dialog shown before the code is sent.
		Tries.clickDialog(R.id.buttonRight);
		// The code page is started for a result, so its appearance is the sign that the code went
		// out.
		Tries.waitFor("code sent", () -> shadowOf(phone).peekNextStartedActivityForResult() != null);
		ResetPasswordActivity reset = tries.follow(ResetPasswordActivity.class);
		// The code is read from the backend's record of the last text sent to that phone.
		Tries.type(reset, R.id.codeInput, tries.backend.logins.lastCode(user.phone));
		Tries.type(reset, R.id.newPasswordInput, "secret9");
		Tries.type(reset, R.id.confirmPasswordInput, "secret9");
		Tries.click(reset, R.id.submitButton);
		Tries.waitForDialog(R.string.setting_password_success);
		assertEquals("secret9", user.password);
	}

	@Test
	public void releaseScreenShowsTheNoteChecksAndSetsThePassword() throws Exception {
		tries.signIn(user.phone);
		SettingReleaseActivity release = tries.start(SettingReleaseActivity.class, new Intent());
		// The note shown must be the one the backend serves.
		Tries.waitFor("the note", () -> tries.backend.settings.releaseNote.equals(release.noteText.getText().toString()));
		Tries.click(release, R.id.release_confirm);
		Tries.waitFor("the offer", () -> release.updateDialog != null);
		Tries.clickDialog(R.id.buttonRight);
		// From the offer, the password screen is reached without typing a code.
		ResetPasswordActivity set = tries.follow(ResetPasswordActivity.class);
		Tries.type(set, R.id.newPasswordInput, "secret9");
		Tries.type(set, R.id.confirmPasswordInput, "secret9");
		Tries.click(set, R.id.submitButton);
		Tries.waitForDialog(R.string.changepassword_success);
		assertEquals("secret9", user.password);

		// Released now: the check says so, and offers no password again.
		SettingReleaseActivity again = tries.start(SettingReleaseActivity.class, new Intent());
		// The confirm button becoming enabled is taken as the sign that the note has loaded.
		Tries.waitFor("the note", () -> again.confirmButton.isEnabled());
		Tries.click(again, R.id.release_confirm);
		Tries.waitFor("already released", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& again.getString(R.string.setting_release_dialog_tips).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		// Once released, no password offer is made, and only the tips dialog appears.
		assertEquals(null, again.updateDialog);
	}
}
