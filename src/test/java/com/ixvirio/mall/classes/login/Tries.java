package com.ixvirio.mall.classes.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.model.AccountManager;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account tries' setup: the backend stand-in on the server_url port, and the screens a user
 * goes through as a stack, each started by the one below and handing its result back when it
 * finishes.
 */
public class Tries {
    public final Backend backend;
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Deque<Intent> requests = new ArrayDeque<>();

    public Tries() throws Exception {
        signOut();
        backend = new Backend(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        backend.start();
    }

    /** The app signed in as the stand-in's account of phone, as a login leaves it. */
    public void signIn(String phone) throws Exception {
        AccountManager.getInstance().update(new JSONObject(backend.accounts.login(backend.accounts.find(phone)).toString()));
        AccountManager.getInstance().setAccount(phone);
        AccountManager.getInstance().save();
    }

    // The screens a try started end with it, so their timers stop with them.
    public void close() {
        while (!screens.isEmpty()) {
            ActivityController<?> screen = screens.pop();
            if (!screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        backend.stop();
        signOut();
    }

    // The app's singletons outlive a test: each starts and ends signed out, with no saved account.
    private static void signOut() {
        AccountManager.logout();
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        screens.push(Robolectric.buildActivity(screen, intent).setup());
        requests.push(intent);
        return screen.cast(top());
    }

    /** Home as the launcher opens it, on the me tab. */
    public HomeActivity homeOnMeTab() {
        HomeActivity home = start(HomeActivity.class, new Intent().putExtra("from", "launcher"));
        View bottomBar = home.findViewById(R.id.bottomBar);
        for (View tab : bottomBar.getTouchables()) {
            TextView label = tab.findViewById(R.id.textview_tag);
            if (label != null && label.getText().toString().equals(home.getString(R.string.tab_user))) {
                tab.performClick();
            }
        }
        idle();
        return home;
    }

    /** Closes the top screen for good, as back does. */
    public void closeTop() {
        screens.pop().pause().stop().destroy();
        requests.pop();
    }

    public Activity top() {
        return screens.peek().get();
    }

    /** Opens the screen the top one started, which must be of class screen. */
    public <T extends Activity> T follow(Class<T> screen) {
        ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        screens.peek().pause().stop();
        return start(screen, started.intent);
    }

    /** Closes the finished screens from the top, each handing its result down; the top one left. */
    public Activity settle() {
        idle();
        while (screens.size() > 1 && top().isFinishing()) {
            ActivityController<? extends Activity> done = screens.pop();
            Intent request = requests.pop();
            ShadowActivity closed = shadowOf(done.get());
            done.pause().stop().destroy();
            shadowOf(top()).receiveResult(request, closed.getResultCode(), closed.getResultIntent());
            screens.peek().start().resume();
            idle();
        }
        return top();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits up to 5 s for the app's requests (worker threads) and timers, running the main looper
     * and its clock along.
     */
    public static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, done.getAsBoolean());
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** A button of the last dialog that shows one (a hint may have come up after it). */
    public static void clickDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View button = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (button != null) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** The text of the dialog shown last, if it still shows (hint or confirm dialog). */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        for (int id : new int[] {R.id.HintDialogText, R.id.ConfirmDialogText, R.id.messageText}) {
            TextView text = dialog.findViewById(id);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    /** Waits until the last dialog shows the string res. */
    public static void waitForDialog(int res) {
        String text = RuntimeEnvironment.getApplication().getString(res);
        waitFor("dialog \"" + text + "\", shown: " + dialogText(), () -> text.equals(dialogText()));
    }
}
