/*
 * Covers the settings screen and what it leads to (logout, feedback, about and update), plus the
 * password change screen, each started fresh with a signed-in account on a simulated backend.
 * changePassword fills the three password fields and presses the top bar's save button without
 * waiting, so the caller waits for the outcome. The feedback test runs the screen's heartbeat by
 * calling onHandlerMessage directly after putting replies on the backend, then reads the list
 * through shown, which maps each adapter item to its message text. The update tests publish
 * releases on the backend and drive the about screen's check.
 */
package com.ixvirio.mall.classes.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Logins;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.classes.settings.account.SettingChangePasswordActivity;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.net.http.ErrorMessages;
import com.ixvirio.mall.service.DownloadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen (which no screen of the app opens: each try starts it) and what it opens:
 * logout, feedback, about and update; and the password change screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
	private Tries tries;
	private Accounts.User user;
	private SettingsActivity settings;

	@Before
	public void setUp() throws Exception {
		tries = new Tries();
		user = tries.backend.accounts.create("13800000001", "secret1");
		tries.signIn(user.phone);
		settings = tries.start(SettingsActivity.class, new Intent());
	}

	@After
	public void tearDown() {
		tries.close();
	}

	@Test
	public void exitLogsOutToHome() {
		Tries.click(settings, R.id.SettingLayoutExit);
		Tries.clickDialog(R.id.ConfirmDialogButtonOk);
		// Logout starts home, so a started activity marks the end of the flow; peek leaves that
		// intent in place for the assertion below.
		Tries.waitFor("signed out", () -> shadowOf(settings).peekNextStartedActivity() != null);
		assertFalse(AccountManager.getInstance().isLoggedIn());
		assertEquals(HomeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void passwordIsChanged() {
		SettingChangePasswordActivity screen = changePassword("secret1", "secret2", "secret2");
		Tries.waitForDialog(R.string.changepassword_success);
		assertEquals("secret2", user.password);
		// The screen finishes after the success dialog.
		Tries.waitFor("screen closed", screen::isFinishing);
	}

	@Test
	public void passwordChangeNeedsTheOldPasswordAndTheNewOneTwice() {
		// The two new passwords differ, so the screen shows a local hint; the second try has
		// matching passwords but a wrong old one, which the backend refuses.
		changePassword("secret1", "secret2", "secret3");
		Tries.waitForDialog(R.string.changepassword_hint3);
		changePassword("wrong1", "secret2", "secret2");
		Tries.waitFor("wrong password hint", () -> ErrorMessages.getErrorMessage(Logins.WRONG_PASSWORD).equals(Tries.dialogText()));
		// Neither refused try changed the backend password.
		assertEquals("secret1", user.password);
	}

	private SettingChangePasswordActivity changePassword(String old, String password, String again) {
		SettingChangePasswordActivity screen = tries.start(SettingChangePasswordActivity.class, new Intent());
		Tries.type(screen, R.id.oldPasswordInput, old);
		Tries.type(screen, R.id.newPasswordInput, password);
		Tries.type(screen, R.id.confirmPasswordInput, again);
		// The save action is the top bar's right button, matched by its text.
		HomeTry.click(screen.topBarView, screen.getString(R.string.changepassword_title_button_right));
		return screen;
	}

	@Test
	public void feedbackIsSentAndEachReplyShownOnce() throws Exception {
		Tries.click(settings, R.id.SettingItemViewFeedback);
		SettingFeedbackActivity feedback = tries.follow(SettingFeedbackActivity.class);
		Tries.type(feedback, R.id.setting_feedback_input, "the cart is empty");
		Tries.click(feedback, R.id.setting_feedback_input_btn);
		Tries.waitForDialog(R.string.setting_feedback_ok);
		assertEquals("the cart is empty", tries.backend.settings.feedbackOf(user).get(0).getString("content"));

		tries.backend.settings.reply(user, "we are on it");
		// Runs one heartbeat by hand instead of waiting for the screen's own schedule.
		feedback.onHandlerMessage();
		// Exactly one copy of the reply must be listed, not zero and not a repeat.
		Tries.waitFor("reply shown", () -> shown(feedback, "we are on it") == 1);
		// A later heartbeat brings only what came since, in the order it came.
		tries.backend.settings.reply(user, "fixed now");
		// Waits just over a second between the two replies, so they do not fall in the same
		// second.
		Thread.sleep(1100);
		tries.backend.settings.reply(user, "please check");
		feedback.onHandlerMessage();
		Tries.waitFor("later replies shown", () -> shown(feedback, "please check") == 1);
		// The whole list, top down: the sent feedback, then each reply once, in the order the
		// replies were made.
		assertEquals(Arrays.asList("the cart is empty", "we are on it", "fixed now", "please check"), shown(feedback));
	}

	private static int shown(SettingFeedbackActivity feedback, String text) {
		// Counts exact matches in the list, so 1 means the text is shown once.
		return Collections.frequency(shown(feedback), text);
	}

	// The texts of the feedback list, top down.
	private static List<String> shown(SettingFeedbackActivity feedback) {
		Adapter adapter = ((ListView) feedback.findViewById(R.id.setting_feedback_listview)).getAdapter();
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Every adapter item is a ChatMessage whose content is the text shown.
			texts.add(((ChatMessage) adapter.getItem(i)).getContent());
		}
		return texts;
	}

	@Test
	public void newReleaseIsOfferedAndDownloaded() {
		// Publishes a release with version 99.0 whose file lies under the app's server URL.
		tries.backend.settings.publish("99.0", RuntimeEnvironment.getApplication().getString(R.string.server_url) + "mall.apk", "faster checkout");
		Tries.click(settings, R.id.SettingItemViewAbout);
		AboutActivity about = tries.follow(AboutActivity.class);
		TextView check = about.findViewById(R.id.about_update_check);
		// The first click checks for a release; once a newer one is found the same view reads
		// update now, and the second click opens the update screen.
		check.performClick();
		Tries.waitFor("update offered", () -> about.getString(R.string.about_update_now).equals(check.getText().toString()));
		check.performClick();
		UpdateActivity update = tries.follow(UpdateActivity.class);
		// The update screen shows the release's notes in its dialog before downloading.
		Tries.waitFor("what is new", () -> "faster checkout".equals(Tries.dialogText()));
		Tries.clickDialog(R.id.ConfirmDialogButtonOk);
		Intent download = shadowOf(update).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		// The download service is handed the published file's URL as its url extra.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_url) + "mall.apk", download.getStringExtra("url"));
	}

	@Test
	public void noNewerReleaseSaysUpToDate() {
		Tries.click(settings, R.id.SettingItemViewAbout);
		AboutActivity about = tries.follow(AboutActivity.class);
		Tries.click(about, R.id.about_update_check);
		// With nothing published, the check says the app is up to date.
		Tries.waitForDialog(R.string.about_update_app3);
		Dialog first = ShadowDialog.getLatestDialog();
		// A release with version 0.1 is published, and the check must still report up to date.
		tries.backend.settings.publish("0.1", RuntimeEnvironment.getApplication().getString(R.string.server_url) + "old.apk", "old");
		Tries.click(about, R.id.about_update_check);
		// Comparing with the first dialog ensures this text comes from a new dialog, not the one
		// left over from the first check.
		Tries.waitFor("up to date again", () -> ShadowDialog.getLatestDialog() != first
				&& about.getString(R.string.about_update_app3).equals(Tries.dialogText()));
	}
}
