/*
 * Runs NetRequest against a Backend that listens on the port of the app's server_url, so each
 * request reaches a server the test controls. Each test registers or replaces the handler for
 * v2/time/adjust. execute then sends the request and pumps the main looper until the Recorder, a
 * NetworkErrorHandler, has caught a response, an error code or an ErrorInfo. AccountManager's
 * instance and PreferenceStore are shared app state, and a test writes a token or a stored adjust
 * into them before sending.
 */
package com.ixvirio.mall.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.PreferenceStore;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Requests through NetRequest/BaseRequest to the backend stand-in: common params, signature, and
 * the way BaseRequest hands each error code on.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {
    private Context context;
    private Backend backend;

    /**
     * Each test gets a fresh backend on the port the app's server_url names, and stopBackend frees
     * that port for the next test's start.
     */
    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = new Backend(Uri.parse(context.getString(R.string.server_url)).getPort());
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void requestCarriesCommonParamsAndAValidSignature() throws Exception {
        AccountManager.getInstance().update(new JSONObject().put("access_token", "token-1"));
        AtomicReference<Backend.Request> seen = new AtomicReference<>();
        backend.handle("v2/time/adjust", request -> {
            seen.set(request);
            return Backend.ok().put("adjust", 30);
        });

        Recorder recorder = new Recorder();
        assertEquals(30, execute(new NetRequest(recorder), recorder).response.getInt("adjust"));
        Map<String, String> params = seen.get().params;
        // Only presence is checked for each name here; of the values, just the token and xea_os
        // are pinned below.
        for (String name : new String[] {"ts", "lang", "xea_os", "irv", "xea_net", "local_ts", "sig"}) {
            assertTrue(name, params.containsKey(name));
        }
        assertEquals("token-1", seen.get().accessToken);
        assertEquals("android", params.get("xea_os"));
    }

    @Test
    public void timeAdjustAnswersTheClockDifferenceWhateverAdjustIsStored() throws Exception {
        // No handler is registered in this test. Although 100 is stored as the adjust, the adjust
        // that comes back must stay within 1 of zero, so the stored value does not show in the
        // answer.
        PreferenceStore.put("client_server_adjust", 100);
        Recorder recorder = new Recorder();
        execute(new NetRequest(recorder), recorder);
        assertTrue(Math.abs(recorder.response.getInt("adjust")) <= 1);
    }

    @Test
    public void changedOrMissingSignatureIsRefused() {
        // Both tamperings happen after signing. For lang, the param is dropped and put back as
        // xx_XX, so the signature no longer matches the values; for sig, the signature is simply
        // gone. Each must reach handleErrorCode as Backend.BAD_SIGNATURE, and the changed name is
        // the assert message.
        for (final String change : new String[] {"lang", "sig"}) {
            Recorder recorder = new Recorder();
            execute(new NetRequest(recorder) {
                @Override
                public JSONObject appendCommonParams(JSONObject params) throws JSONException {
                    // After signing: a changed param, or no sig at all.
                    JSONObject signed = super.appendCommonParams(params);
                    signed.remove(change);
                    return change.equals("lang") ? signed.put("lang", "xx_XX") : signed;
                }
            }, recorder);
            assertEquals(change, Integer.valueOf(Backend.BAD_SIGNATURE), recorder.code);
        }
    }

    @Test
    public void errorCodesReachTheirHandlers() throws Exception {
        assertEquals(Integer.valueOf(-1), failWith(-1).code);
        // Any other code goes on as it is (the stand-in sends only codes the app reads, such as 10006).
        assertEquals(Integer.valueOf(10006), failWith(10006).code);

        // Sub code 100 takes the other path: handleError receives an ErrorInfo that carries the
        // thrown 400 as code, 100 as subCode and the thrown message.
        ErrorInfo info = failWith(100).error;
        assertNotNull(info);
        assertEquals(400, info.code);
        assertEquals(100, info.subCode);
        assertEquals("refused", info.message);

        // The account is filled and saved again at the top of each round because the round before
        // signed it out; without that step, isLoggedIn would already be false and the check would
        // prove nothing.
        for (int code = 10000; code <= 10002; code++) {
            AccountManager.getInstance().update(new JSONObject().put("access_token", "token-1"));
            AccountManager.getInstance().save();
            assertEquals(Integer.valueOf(code), failWith(code).code);
            assertFalse(AccountManager.getInstance().isLoggedIn());
        }
    }

    /**
     * Swaps the path's handler for one that throws ApiError(400, code, "refused"), then returns
     * what a single request handed its handler.
     */
    private Recorder failWith(final int code) {
        backend.handle("v2/time/adjust", request -> {
            throw new Backend.ApiError(400, code, "refused");
        });
        Recorder recorder = new Recorder();
        return execute(new NetRequest(recorder), recorder);
    }

    // Sends the time request and waits for its worker thread, then its result on the main looper.
    private static Recorder execute(NetRequest request, Recorder recorder) {
        request.execute();
        // Runs up to 500 rounds of idling the main looper and sleeping 10 ms, roughly five seconds
        // in all. The idle delivers a result posted from the worker thread, and the sleep gives
        // that thread time to finish.
        for (int i = 0; i < 500 && !recorder.done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer", recorder.done());
        return recorder;
    }

    /** Keeps what the request hands its handler. */
    private class Recorder extends NetworkErrorHandler {
        /**
         * Each field stays null until its callback runs. code is an Integer so that "not called"
         * is null while a real -1 stays distinguishable, which done relies on.
         */
        JSONObject response;
        Integer code;
        ErrorInfo error;

        Recorder() {
            super(context);
        }

        @Override
        public void logResponse(JSONObject response) {
            this.response = response;
        }

        @Override
        public void handleErrorCode(int code) {
            this.code = code;
        }

        @Override
        public void handleError(ErrorInfo error) {
            this.error = error;
        }

        boolean done() {
            return response != null || code != null || error != null;
        }
    }
}
