/*
 * Checks that a login reply passed to AccountManager, once saved, is read back by a new instance,
 * and that logout clears it from storage and from the shared instance.
 */
package com.ixvirio.mall.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login as the login screen hands it over is stored, read back by a new instance, and gone
 * after logout.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Test
    public void savedLoginIsRestoredAndLogoutClearsIt() throws Exception {
        // The expiry is in seconds and an hour ahead, so the restored token is not expired.
        long expire = System.currentTimeMillis() / 1000 + 3600;
        JSONObject data = new JSONObject("{\"access_token\":\"at-1\",\"token\":\"tk-1\",\"secret\":\"sc-1\","
                + "\"expire_time\":" + expire + ",\"user_info\":{\"uid\":42,\"nickname\":\"Ann\",\"phone\":\"13800000000\"}}");
        AccountManager.getInstance().update(data);
        AccountManager.getInstance().setAccount("13800000000");
        AccountManager.getInstance().save();

        // A new instance, not the singleton, shows that the values came from storage.
        AccountManager restored = new AccountManager();
        assertTrue(restored.isLoggedIn());
        assertEquals("at-1", restored.getAccessToken());
        assertEquals("tk-1", restored.getToken());
        assertEquals("sc-1", restored.getSecret());
        assertEquals("13800000000", restored.getAccount());
        assertEquals(42L, restored.getUserId());
        assertFalse(restored.isTokenExpired());
        assertFalse(restored.isSocketDisabled());
        // The same update also fills UserManager's nickname.
        assertEquals("Ann", UserManager.getInstance().getNickname());

        AccountManager.logout();
        // A new instance after logout proves the stored login is gone too.
        AccountManager after = new AccountManager();
        assertFalse(after.isLoggedIn());
        assertNull(after.getUser());
        assertEquals(0L, after.getUserId());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals("", UserManager.getInstance().getNickname());
    }
}
