package com.ixvirio.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ixvirio.backend.Backend;
import com.ixvirio.mall.home.HomeTry;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone would, with the backend stand-in up and a build signed with a key
 * that is not the official one, and prints what the screen shows; then presses the dialog's OK.
 * Not a test (surefire's default names leave it out): run it with
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend backend = HomeTry.startBackend();
        try {
            HomeTry.signUnofficially();
            String name = RuntimeEnvironment.getApplication().getPackageName();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            System.out.println("== " + launcher.getSimpleName() + " shows: " + HomeTry.texts(activity));
            Dialog dialog = HomeTry.dialog();
            if (dialog == null) {
                System.out.println("== no dialog");
                return;
            }
            System.out.println("== dialog: " + HomeTry.texts(dialog.getWindow().getDecorView()));
            dialog.findViewById(R.id.ConfirmDialogButtonOk).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("== pressed OK: " + (activity.isFinishing() && next == null ? "the app closed" : "the app goes on to " + next));
        } finally {
            backend.stop();
        }
    }
}
