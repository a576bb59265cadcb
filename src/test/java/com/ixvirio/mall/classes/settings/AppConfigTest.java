/*
 * Exercises the settings screen's general page, its theme chooser, the message-alert page and the
 * share page against a simulated backend, with a signed-in account and the settings screen started
 * fresh in setUp. Most checks read what the screens stored in UserPrefs or on disk after a click,
 * and a few poll with waitFor for dialogs or loaded content. The theme test crosses screens: a
 * choice made in the chooser must be ticked when the chooser reopens, and it must change the
 * background of a top bar built later.
 */
package com.ixvirio.mall.classes.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.utils.StorageUtil;
import com.ixvirio.mall.widget.TopBarView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's general (app config) page, the message alert page and the share settings. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
	private Tries tries;
	private SettingsActivity settings;

	@Before
	public void setUp() throws Exception {
		tries = new Tries();
		tries.backend.accounts.create("13800000001", "secret1");
		tries.signIn("13800000001");
		settings = tries.start(SettingsActivity.class, new Intent());
	}

	@After
	public void tearDown() {
		tries.close();
	}

	/**
	 * Opens the general page the way a user would, from the settings screen's row, and returns the
	 * screen that click started.
	 */
	private SettingAppConfigActivity appConfig() {
		Tries.click(settings, R.id.SettingLayoutGeneral);
		return tries.follow(SettingAppConfigActivity.class);
	}

	@Test
	public void clearCacheDeletesTheWorkingFilesAndVoices() throws Exception {
		// A file placed in the voice directory is the evidence that clearing removes voices.
		File voice = new File(StorageUtil.VOICE_DIR, "1.amr");
		voice.getParentFile().mkdirs();
		// createNewFile returns false if the file already exists, so this also proves the file was
		// absent before.
		assertTrue(voice.createNewFile());
		SettingAppConfigActivity config = appConfig();
		Tries.click(config, R.id.SettingAppConfigClear);
		// Clearing asks first, and only the OK button of that prompt clears.
		Tries.waitForDialog(R.string.setting_clearcache_tips);
		Tries.clickDialog(R.id.ConfirmDialogButtonOk);
		Tries.waitForDialog(R.string.setting_listitem_clear_success);
		assertFalse(voice.exists());
	}

	@Test
	public void voiceModeToggles() {
		SettingAppConfigActivity config = appConfig();
		Tries.click(config, R.id.SettingAppConfigAudio);
		// The default passed is false, so a true here can only come from the click having stored
		// it; the second click must store false again.
		assertTrue(UserPrefs.getBoolean("Audio_mode", false));
		Tries.click(config, R.id.SettingAppConfigAudio);
		assertFalse(UserPrefs.getBoolean("Audio_mode", false));
	}

	@Test
	public void chosenThemeIsTickedOnReopeningAndShownByTheNextTopBar() {
		SettingAppConfigActivity config = appConfig();
		Tries.click(config, R.id.SettingAppConfigTheme);
		SettingThemeActivity theme = tries.follow(SettingThemeActivity.class);
		((ViewGroup) theme.findViewById(R.id.layout_themes)).getChildAt(2).performClick();
		assertEquals(UserPrefs.themeTitles[2], UserPrefs.getString("current_theme_name", ""));
		// Back is sent as a key event, so the chooser closes the way the hardware key would close
		// it.
		theme.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		// settle gives the screen now on top, the general page, from which the chooser is opened
		// again.
		Tries.click(tries.settle(), R.id.SettingAppConfigTheme);
		ViewGroup themes = (ViewGroup) tries.follow(SettingThemeActivity.class).findViewById(R.id.layout_themes);
		for (int i = 0; i < themes.getChildCount(); i++) {
			// A child counts as ticked when it holds a view with id 3, and only child 2 may hold
			// one.
			assertEquals("theme " + i + " ticked", i == 2, themes.getChildAt(i).findViewById(3) != null);
		}
		Tries.click(settings, R.id.SettingItemViewMsgNotify);
		TopBarView bar = (TopBarView) tries.follow(SettingAlertActivity.class).findViewById(R.id.topbar);
		// The alert page's top bar is built after the choice, so its background drawable shows the
		// stored theme was applied.
		assertEquals(R.drawable.topbar_bg_coolblack, shadowOf(bar.getBackground()).getCreatedFromResId());
	}

	@Test
	public void alertTypeIsStored() {
		Tries.click(settings, R.id.SettingItemViewMsgNotify);
		SettingAlertActivity alert = tries.follow(SettingAlertActivity.class);
		Tries.click(alert, R.id.alert_vibrate_item);
		// Vibrate stores 1 and sound stores 0, and 0 is also the default read back.
		assertEquals(1, (int) UserPrefs.getInt("alert_type", 0));
		Tries.click(alert, R.id.alert_sound_item);
		assertEquals(0, (int) UserPrefs.getInt("alert_type", 0));
	}

	@Test
	public void sharePlatformThatCannotBeReachedStaysUnbound() throws Exception {
		// The promoted image sits under the app's own server URL, so the page's content request
		// reaches the simulated backend.
		tries.backend.settings.promote("Mall", "come shop with me", RuntimeEnvironment.getApplication().getString(R.string.server_url) + "promo.png");
		SettingShareActivity share = tries.start(SettingShareActivity.class, new Intent());
		HomeTry.find(share.findViewById(R.id.SettingShareQzone), Button.class).performClick();
		Tries.idle();
		// The bind attempt fails before the share content arrives, which is why idle is enough
		// here and waitFor is used only afterwards.
		assertEquals(share.getString(R.string.setting_share_bind_failed), ShadowToast.getTextOfLatestToast());
		Tries.waitFor("share content loaded", () -> share.shareContent != null);
		assertEquals("come shop with me", share.shareContent.getString("content"));
		// A failed bind leaves that platform invalid.
		assertFalse(share.qzonePlatform.isValid());
	}
}
