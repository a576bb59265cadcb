package com.ixvirio.mall.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.CustomPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.notification.NotificationCache;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the home tries share: the backend stand-in, waiting for the app's requests, logging in, reading screens. */
public class HomeTry {
    /**
     * Starts the backend stand-in, the app as at a fresh start: signed out, and no notification
     * cache still holding the last test's database (both singletons outlive a test in memory).
     */
    public static Backend startBackend() throws Exception {
        AccountManager.logout();
        Field cache = NotificationCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        Backend backend = new Backend(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        backend.start();
        return backend;
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Opens home as the launcher does. */
    public static HomeActivity openHome() {
        return build(HomeActivity.class, new Intent().putExtra("from", "launcher"));
    }

    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        started.add(screen);
        return screen.get();
    }

    /** Ends the screens a try started, so their timers stop with them, the backend, and a pay answer no payment took. */
    public static void close(Backend backend) {
        for (ActivityController<?> screen : started) {
            if (!screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        started.clear();
        backend.stop();
        com.alipay.sdk.app.PayTask.setNextResult(null);
    }

    /** The tab's fragment home shows. */
    public static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    /** The list of the tab shown. */
    public static ListView list(HomeActivity activity) {
        return ((CustomPullToRefreshListView) shown(activity).getView().findViewById(R.id.home_list)).getRefreshableView();
    }

    /** Taps the tab labelled label. */
    public static void tab(HomeActivity activity, int label) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(1);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (activity.getString(label).equals(tabs.getChildAt(i).getTag())) {
                tabs.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the package a signing certificate that is not the official one, as any other build has. */
    public static void signUnofficially() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[] {new Signature("3082017a30820123a003020102")};
    }

    /** Lets 20 ms pass on the main looper's clock and in fact, until done holds, for up to 5 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited in vain for " + what, done.getAsBoolean());
    }

    /** Logs a new user in as the app keeps a login: the backend's login reply, stored. */
    public static Accounts.User login(Backend backend, String phone) throws Exception {
        Accounts.User user = backend.accounts.create(phone, "secret1");
        AccountManager.getInstance().update(new JSONObject(backend.accounts.login(user).toString()));
        AccountManager.getInstance().save();
        return user;
    }

    /** The texts shown under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The first view of type at or under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view under root that shows text. */
    public static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The dialog showing now, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** A finger pulls the list down from its top (up is false) or up from its end, and lets go. */
    public static void pull(PullToRefreshBase<?> view, boolean up) {
        shadowOf((AdapterView<?>) view.getRefreshableView()).populateItems();
        float from = 1000, to = up ? 200 : 1800;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last from activity, built and resumed. */
    public static <T extends Activity> T next(Activity activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started", intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return build(type, intent);
    }
}
