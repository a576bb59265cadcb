/*
 * Drives the home screen under Robolectric against a local backend that each test starts before
 * and stops after. The HomeTry helpers open home as the launcher does, tap bottom-bar tabs, read
 * the visible texts and wait for the app's requests by advancing the main looper. The tests check
 * that the index loads and that each tab keeps its fragment, that the user tab shows the order
 * counts and links, that exit asks for confirmation before ending the app, and that entering home
 * uploads the cached stats.
 */
package com.ixvirio.mall.home;

import static com.ixvirio.mall.home.HomeTry.list;
import static com.ixvirio.mall.home.HomeTry.openHome;
import static com.ixvirio.mall.home.HomeTry.shown;
import static com.ixvirio.mall.home.HomeTry.tab;
import static com.ixvirio.mall.home.HomeTry.texts;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.backend.Street;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.StreetTries;
import com.ixvirio.mall.classes.common.AppManager;
import com.ixvirio.mall.classes.common.webview.WebViewActivity;
import com.ixvirio.mall.classes.home.view.activity.AboutAndReplyActivity;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.home.view.activity.SnackForumCityChooseActivity;
import com.ixvirio.mall.classes.home.view.forum.HomeFragment;
import com.ixvirio.mall.classes.home.view.forum.SnackForumFragment;
import com.ixvirio.mall.classes.home.view.forum.UserFragment;
import com.ixvirio.mall.classes.settings.SettingFeedbackActivity;
import com.ixvirio.mall.classes.settings.account.SettingPersonalActivity;
import com.ixvirio.mall.db.StatCache;
import com.ixvirio.mall.stat.StatUploader;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The home screen the launcher opens: the index, its three tabs, back and the exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Each test gets a new backend, so the data seeded here never reaches another test.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // HomeTry.startBackend also signs the app out and clears the notification cache singleton,
        // so each test starts signed out.
        backend = HomeTry.startBackend();
    }

    @After
    public void stopBackend() {
        // HomeTry.close destroys every activity built through HomeTry before it stops the backend,
        // so no screen's timer fires at a stopped server.
        HomeTry.close(backend);
    }

    @Test
    public void homeShowsTheIndexThenEachTabIsBuiltOnce() throws Exception {
        backend.home.addSpecial("Dried mango", 1250);
        backend.home.addSpecial("Sea salt crisps", 590);
        HomeActivity activity = openHome();
        // The notice row, two specials and the footer.
        waitFor("the index", () -> list(activity).getAdapter().getCount() == 4);
        // populateItems makes the ListView create its row views, so the texts walk can find the
        // specials; without it the rows exist only in the adapter.
        shadowOf(list(activity)).populateItems();
        assertTrue(texts(activity).containsAll(java.util.Arrays.asList("Dried mango", "Sea salt crisps")));
        // The reference is kept so the last step can check the instance itself, not just its type.
        Fragment home = shown(activity);
        assertTrue(home instanceof HomeFragment);

        // tab idles the main looper after the click, so the fragment switch has already run when
        // shown reads the container.
        tab(activity, R.string.tab_forum);
        assertTrue(shown(activity) instanceof SnackForumFragment);
        // No city chosen yet: the forum asks for one first.
        assertEquals(SnackForumCityChooseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tab(activity, R.string.tab_user);
        assertTrue(shown(activity) instanceof UserFragment);
        // No one is logged in, so the user tab shows the sign-in tip.
        assertTrue(texts(activity).contains(activity.getString(R.string.snack_no_login_in_tips)));

        tab(activity, R.string.tab_home);
        // assertSame requires the very same instance, so returning to home reuses the fragment
        // built first rather than creating a new one.
        assertSame(home, shown(activity));
    }

    @Test
    public void meTabShowsTheUserWithTheirOrderCountsAndOpensSettingsAndAbout() throws Exception {
        // login creates the account on the backend and stores its login reply in AccountManager,
        // so the home opened next sees a signed-in user.
        Accounts.User user = HomeTry.login(backend, "13800000001");
        // Two unpaid orders and one shipped order give the expected counts of 2 to pay and 1 to
        // receive.
        StreetTries.order(backend, user, "Tea", Street.UNPAID);
        StreetTries.order(backend, user, "Tea", Street.UNPAID);
        StreetTries.order(backend, user, "Tea", Street.SHIPPED);
        HomeActivity activity = openHome();
        tab(activity, R.string.tab_user);
        TextView payment = (TextView) activity.findViewById(R.id.payment_count_txt);
        // The counts arrive by request, so this polls in 20 ms steps for up to 5 s rather than
        // reading the view once.
        waitFor("the order counts", () -> "2".equals(payment.getText().toString()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.receive_count_txt)).getText().toString());
        assertTrue(texts(activity).contains(user.info.getString("nickname")));

        activity.findViewById(R.id.snack_setting).performClick();
        assertEquals(SettingPersonalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The about row: feedback and the questions page.
        activity.findViewById(R.id.layout_help).performClick();
        // next asserts that the last started intent names AboutAndReplyActivity and builds it
        // through setup, so close destroys it too.
        AboutAndReplyActivity about = HomeTry.next(activity, AboutAndReplyActivity.class);
        about.findViewById(R.id.layout_reply).performClick();
        assertEquals(SettingFeedbackActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.layout_about).performClick();
        Intent faq = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(about.getString(R.string.setting_listitem_issue), faq.getStringExtra("title"));
    }

    @Test
    public void exitAsksFirstAndOkExitsTheApp() throws Exception {
        HomeActivity activity = openHome();
        // Back only sends the app to the background.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        // dialog returns null unless the latest dialog is still showing.
        assertNull(HomeTry.dialog());

        // The menu item with id 0 is the one expected to bring up the exit confirmation.
        activity.onOptionsItemSelected(new RoboMenuItem(0));
        Dialog dialog = HomeTry.dialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.home_ensure_exit)));
        dialog.findViewById(R.id.ConfirmDialogButtonCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onOptionsItemSelected(new RoboMenuItem(0));
        HomeTry.dialog().findViewById(R.id.ConfirmDialogButtonOk).performClick();
        assertTrue(Ixvirio.isExit);
        assertTrue(activity.isFinishing());
        // The exit's last step, queued on AppManager's handler, would end this process too: it is
        // dropped here, and the rest runs.
        Field field = AppManager.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler exit = (Handler) field.get(AppManager.getInstance());
        // hasMessages(0) proves the final step was queued, with what 0, before the queue is
        // cleared.
        assertTrue(exit.hasMessages(0));
        exit.removeCallbacksAndMessages(null);
        // Running what is left on the main looper lets the rest of the exit finish with the
        // process-ending message gone.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void enteringHomeUploadsTheStatsGatheredAndDropsThem() throws Exception {
        // A fresh start: no uploader or stat cache left from an earlier test.
        for (String name : new String[] {"instance", "storage"}) {
            Field field = StatUploader.class.getDeclaredField(name);
            field.setAccessible(true);
            // Both fields are static, so the target passed is null and the new value is null.
            field.set(null, null);
        }
        HomeActivity activity = openHome();
        // Opening home alone records stat entries; up to 100 are read, which is enough to count
        // what this single open gathered.
        int gathered = new StatCache().getEntries(100).size();
        assertTrue(gathered > 0);
        // What the launcher does as it enters home.
        Ixvirio.getInstance().onEnterHome();
        // Both halves must hold: the backend has exactly the gathered entries, and the local cache
        // is empty, so the stats were sent and then deleted.
        waitFor("the stats stored", () -> backend.stats.entries().size() == gathered && new StatCache().getEntries(100).isEmpty());
        // At least one uploaded entry names HomeActivity's class as its page.
        assertTrue(backend.stats.entries().stream().anyMatch(entry -> activity.getComponentName().getClassName().equals(entry.optString("page"))));
    }
}
