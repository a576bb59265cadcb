/*
 * Plays a host app, the SDK's AuthActivity and the authorizing app within one test. Authorizing
 * starts the SDK screen, which starts the authorizing app for a result, and the answer comes back
 * as a broadcast. The callback records every call in heard, so a duplicate success or cancel shows
 * up as a second entry.
 */
package com.ixvirio.opensdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixvirio.opensdk.Utils.SignUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A host app signs its user in through the open SDK; the authorizing app answers by broadcast. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    private final List<String> heard = new ArrayList<>();
    /**
     * The intent the SDK screen sent to the authorizing app; the cancel test returns a result to
     * it.
     */
    private Intent asked;
    private final AuthCallback callback = new AuthCallback() {
        @Override
        public void onSuccess(AuthToken token) {
            heard.add("token " + token.toJson().optString("token"));
        }

        @Override
        public void onError(AuthError error) {
            heard.add("error " + error.code);
        }

        @Override
        public void onCancel() {
            heard.add("cancel");
        }
    };

    // The README's call from a host app's screen; the SDK's screen then asks the authorizing app.
    private AuthActivity authorize() throws Exception {
        return authorizing().get();
    }

    private ActivityController<AuthActivity> authorizing() throws Exception {
        // A bare Activity acts as the host, and AuthManager starts the SDK screen from it for a
        // result.
        Activity host = Robolectric.setupActivity(Activity.class);
        AuthManager.authorize(host, "key1", "secret1", callback);
        Intent sdk = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<AuthActivity> screen = Robolectric.buildActivity(AuthActivity.class, sdk).setup();
        AuthActivity auth = screen.get();
        asked = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals("com.ixvirio.app", asked.getComponent().getPackageName());
        // appsig must equal SignUtil's signature over {"appkey": "key1"}.
        assertEquals(SignUtil.sign(new JSONObject().put("appkey", "key1")), asked.getStringExtra("appsig"));
        return screen;
    }

    private static void answer(Intent answer) {
        // Idling the main looper delivers the broadcast to the SDK before any check runs.
        RuntimeEnvironment.getApplication().sendBroadcast(answer.setAction("ixvirio_authorize_action"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTokenReachesTheCallbackAndIsKept() throws Exception {
        AuthActivity auth = authorize();
        // An answer with code 0 and a token counts as success.
        answer(new Intent().putExtra("code", 0).putExtra("token", "t1").putExtra("openId", "o1").putExtra("expireTime", 99L));
        assertEquals(Arrays.asList("token t1"), heard);
        // The token is saved in the files dir as auth_token.json, with openId stored under
        // open_id.
        File kept = new File(auth.getFilesDir(), "auth_token.json");
        assertEquals("o1", new JSONObject(new String(Files.readAllBytes(kept.toPath()), "UTF-8")).getString("open_id"));
    }

    @Test
    public void aScreenRecreatedWhileWaitingAsksOnceAndHearsTheAnswerOnce() throws Exception {
        ActivityController<AuthActivity> screen = authorizing();
        // After recreation no second request goes out, yet the single answer is still heard
        // exactly once.
        screen.recreate();
        assertNull(shadowOf(screen.get()).getNextStartedActivityForResult());
        answer(new Intent().putExtra("code", 0).putExtra("token", "t1"));
        assertEquals(Arrays.asList("token t1"), heard);
    }

    @Test
    public void aCancelIsHeardOnce() throws Exception {
        AuthActivity auth = authorize();
        // An answer with no code at all counts as a cancel.
        answer(new Intent());
        // The authorizing app's screen then closes unanswered as well.
        shadowOf(auth).receiveResult(asked, Activity.RESULT_CANCELED, new Intent());
        assertEquals(Arrays.asList("cancel"), heard);
    }
}
