/*
 * Launches the activity that the package's launch intent resolves to, after HomeTry has started
 * the backend and marked the build as signed unofficially. The test checks that the start image
 * shows and that the time request's answer is stored in PreferenceStore. It then checks that the
 * not-official dialog offers only OK, ignores back, and on OK finishes the launcher without
 * starting another screen.
 */
package com.ixvirio.mall.startup;

import static com.ixvirio.mall.home.HomeTry.texts;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.startup.LauncherActivity;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.model.PreferenceStore;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher the manifest names, its clock request and its signature check. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = HomeTry.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aBuildNotSignedWithTheOfficialKeyIsToldSoAndOkClosesIt() {
        HomeTry.signUnofficially();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent must resolve to LauncherActivity, so the test starts what the manifest
        // marks as the launcher.
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        assertTrue(launcher.findViewById(R.id.startup_bg_img).isShown());
        // The clock request reached the server: the offset it answered is kept.
        waitFor("the time adjust", () -> PreferenceStore.getInt("last_adjust_time", 0) > 0);
        // 99 is the fallback when nothing is stored, so a missing value fails this check.
        assertTrue(Math.abs(PreferenceStore.getInt("client_server_adjust", 99)) <= 1);

        Dialog dialog = HomeTry.dialog();
        assertEquals(java.util.Arrays.asList(launcher.getString(R.string.not_official_version), launcher.getString(R.string.ok)),
                texts(dialog.getWindow().getDecorView()));
        // No cancel: back leaves the dialog up.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.ConfirmDialogButtonOk).performClick();
        // Advancing the main looper five seconds lets any step posted with a delay after the OK
        // click run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
