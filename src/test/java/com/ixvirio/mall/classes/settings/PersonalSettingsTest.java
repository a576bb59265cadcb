/*
 * Drives the personal page reached from the me tab's settings button, and the name and phone
 * screens it opens, against a simulated backend with one signed-in account per test. Each change
 * is checked where it applies in three places: the backend account record, the app's cached user
 * in UserManager or AccountManager, and the text the page shows. The phone tests share two
 * helpers: unboundPhonePage clears the number on both the backend and the app before opening the
 * phone screen, and requestCode runs the code request and returns the code the backend recorded as
 * texted. Waits poll with waitFor or waitForDialog, so assertions read state after the screens
 * have acted.
 */
package com.ixvirio.mall.classes.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Logins;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.classes.settings.account.SettingNameOrMailActivity;
import com.ixvirio.mall.classes.settings.account.SettingPersonalActivity;
import com.ixvirio.mall.classes.settings.account.SettingPhoneInputActivity;
import com.ixvirio.mall.classes.settings.account.SettingUserNameActivity;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.http.ErrorMessages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal page the me tab's settings button opens: logout, nickname, phone binding. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingsTest {
	private Tries tries;
	private Accounts.User user;

	@Before
	public void setUp() throws Exception {
		tries = new Tries();
		user = tries.backend.accounts.create("13800000001", "secret1");
		// Signing in by phone sets the app's logged-in state, which the personal page requires.
		tries.signIn(user.phone);
	}

	@After
	public void tearDown() {
		tries.close();
	}

	// The me tab's settings button, past the login check.
	private SettingPersonalActivity personalPage() {
		HomeActivity home = tries.homeOnMeTab();
		Tries.click(home, R.id.snack_setting);
		return tries.follow(SettingPersonalActivity.class);
	}

	@Test
	public void logoutReturnsHomeSignedOut() {
		SettingPersonalActivity page = personalPage();
		Tries.click(page, R.id.buttonLoginOut);
		Tries.clickDialog(R.id.buttonRight);
		assertFalse(AccountManager.getInstance().isLoggedIn());
		// Logout starts home itself, and getNextStartedActivity also consumes that intent.
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// The home intent carries FLAG_ACTIVITY_CLEAR_TOP, so any screens above an existing home
		// are dropped.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void nicknameIsSavedAndShown() throws Exception {
		SettingPersonalActivity page = personalPage();
		Tries.click(page, R.id.nameLayout);
		SettingNameOrMailActivity name = tries.follow(SettingNameOrMailActivity.class);
		Tries.type(name, R.id.inputEdit, "Ada");
		// The save action is the top bar's right button, found by its text.
		HomeTry.click(name.topBarView, name.getString(R.string.setting_person_title_button_right));
		Tries.waitFor("nickname saved", () -> "Ada".equals(user.info.optString("nickname")));
		// settle returning page means the name screen has finished and the personal page is on top
		// again.
		Tries.waitFor("name screen closed", () -> tries.settle() == page);
		assertEquals("Ada", ((TextView) page.findViewById(R.id.nameText)).getText().toString());
		// The cached nickname in UserManager is updated too, not only the backend record and the
		// label.
		assertEquals("Ada", UserManager.getInstance().getNickname());
	}

	@Test
	public void emptyNicknameIsNotSent() throws Exception {
		// Starts the name screen directly with a mode extra of 0, rather than through the personal
		// page.
		Intent intent = new Intent().putExtra("mode", 0);
		SettingNameOrMailActivity name = tries.start(SettingNameOrMailActivity.class, intent);
		// Only spaces are typed, so the screen must treat the name as empty.
		Tries.type(name, R.id.inputEdit, "  ");
		HomeTry.click(name.topBarView, name.getString(R.string.setting_person_title_button_right));
		Tries.waitForDialog(R.string.setting_person_name_empty);
		// The nickname stays the one the account was created with, "user" followed by its uid, so
		// nothing was sent.
		assertEquals("user" + user.uid, user.info.optString("nickname"));
	}

	@Test
	public void userNameIsSavedAndTheNicknameStays() throws Exception {
		SettingUserNameActivity name = tries.start(SettingUserNameActivity.class, new Intent());
		Tries.type(name, R.id.inputEdit, "ada_99");
		HomeTry.click(name.topBarView, name.getString(R.string.setting_person_title_button_right));
		// Saving a user name asks for confirmation first.
		Tries.clickDialog(R.id.ConfirmDialogButtonOk);
		Tries.waitFor("user name saved", () -> "ada_99".equals(AccountManager.getInstance().getUser().optString("username")));
		assertEquals("ada_99", user.info.optString("username"));
		// Setting the user name must not touch the nickname, which keeps its starting value.
		assertEquals("user" + user.uid, UserManager.getInstance().getNickname());
	}

	@Test
	public void boundPhoneIsUnbound() throws Exception {
		SettingPersonalActivity page = personalPage();
		Tries.click(page, R.id.button_bindphone);
		SettingPhoneInputActivity phone = tries.follow(SettingPhoneInputActivity.class);
		Tries.click(phone, R.id.unbindButton);
		Tries.clickDialog(R.id.buttonRight);
		Tries.waitFor("unbound", () -> tries.settle() == page);
		// After unbinding, the account has an empty phone, and the old number no longer finds any
		// account.
		assertEquals("", user.phone);
		assertNull(tries.backend.accounts.find("13800000001"));
		// The page then offers to bind a phone instead of showing a number.
		assertEquals(page.getString(R.string.setting_phone_bind_now), ((TextView) page.findViewById(R.id.phoneText)).getText().toString());
	}

	@Test
	public void phoneIsBoundWithTheCodeTexted() throws Exception {
		SettingPhoneInputActivity phone = unboundPhonePage();
		String code = requestCode(phone, "13900000002");
		Tries.type(phone, R.id.codeInput, code);
		Tries.click(phone, R.id.submitButton);
		// Binding a phone closes the phone screen, so any other screen on top signals success.
		Tries.waitFor("bound", () -> tries.settle() != phone);
		assertEquals("13900000002", user.phone);
		// The new number now finds the same account record.
		assertEquals(user, tries.backend.accounts.find("13900000002"));
		assertEquals("13900000002", ((TextView) tries.top().findViewById(R.id.phoneText)).getText().toString());
	}

	@Test
	public void wrongCodeOrPhoneOfAnotherAccountIsRefused() throws Exception {
		// A second account owns this number, for the taken-phone case below.
		tries.backend.accounts.create("13900000003", "secret3");
		SettingPhoneInputActivity phone = unboundPhonePage();
		String code = requestCode(phone, "13900000002");
		// Types a code certain to differ from the one texted: if the texted code is 000000, 111111
		// is typed, and otherwise 000000.
		Tries.type(phone, R.id.codeInput, code.equals("000000") ? "111111" : "000000");
		Tries.click(phone, R.id.submitButton);
		Tries.waitFor("wrong code hint", () -> ErrorMessages.getErrorMessage(Logins.WRONG_CODE).equals(Tries.dialogText()));
		code = requestCode(phone, "13900000003");
		Tries.type(phone, R.id.codeInput, code);
		Tries.click(phone, R.id.submitButton);
		Tries.waitFor("taken phone hint", () -> ErrorMessages.getErrorMessage(Logins.PHONE_REGISTERED).equals(Tries.dialogText()));
		// Neither refusal bound a phone, and the screen stays open for another try.
		assertEquals("", user.phone);
		assertFalse(phone.isFinishing());
	}

	// The phone page of the signed-in user after an earlier unbind.
	private SettingPhoneInputActivity unboundPhonePage() throws Exception {
		// Clears the number on the backend and in the app's saved user, so both agree the account
		// has none before the page is opened.
		tries.backend.accounts.setPhone(user, "");
		UserManager.getInstance().setPhone("");
		UserManager.getInstance().save();
		Tries.click(personalPage(), R.id.button_bindphone);
		return tries.follow(SettingPhoneInputActivity.class);
	}

	// Types number, asks for a code, confirms the number, and returns the code texted.
	private String requestCode(SettingPhoneInputActivity phone, String number) {
		Tries.type(phone, R.id.phoneInput, number);
		Tries.click(phone, R.id.getCodeButton);
		// The number is confirmed in a dialog before the code request is sent.
		Tries.clickDialog(R.id.buttonRight);
		Tries.waitForDialog(R.string.setting_phone_send_success);
		// The code is read from the backend's record of the last text sent to that number.
		return tries.backend.logins.lastCode(number);
	}
}
