/*
 * Covers the avatar in two flows, sign-up and personal settings, each with a fresh Tries harness
 * that is closed after the test. Pictures puts a PNG in the media store and picks it through the
 * sheet, the picker and the preview. The test then reads the backend's stored file and user
 * record, and checks that the ImageView shows the very Bitmap that ImageLoader's memory cache
 * holds for the avatar url.
 */
package com.ixvirio.mall.uploads;

import static com.ixvirio.mall.classes.login.Tries.click;
import static com.ixvirio.mall.classes.login.Tries.clickDialog;
import static com.ixvirio.mall.classes.login.Tries.type;
import static com.ixvirio.mall.classes.login.Tries.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Uploads;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.classes.register.RegisterActivity;
import com.ixvirio.mall.classes.settings.account.SettingPersonalActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The avatar: picked at sign-up or in the personal settings, uploaded, and shown on the me tab. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
    private static final String PHONE = "13800000011";
    private Tries tries;

    @Before
    public void setUp() throws Exception {
        tries = new Tries();
    }

    @After
    public void tearDown() {
        tries.close();
    }

    @Test
    public void signsUpWithAPickedAvatarThatTheMeTabShows() throws Exception {
        Pictures.inGallery("face.png", 800, 600);
        RegisterActivity register = tries.start(RegisterActivity.class, new Intent());
        click(register, R.id.registerAvatar);
        // The sheet option is found by the same string the screen shows for it.
        Pictures.pickFirst(tries, register.getString(R.string.register_setting_avatar));
        type(register, R.id.phoneEdit, PHONE);
        type(register, R.id.passwordEdit, "secret1");
        click(register, R.id.buttonRegister);
        clickDialog(R.id.ConfirmDialogButtonOk);
        waitFor("signed up with the avatar", register::isFinishing);

        Accounts.User user = tries.backend.accounts.find(PHONE);
        // Only one file has been uploaded at this point, so the first value is the avatar.
        Uploads.StoredFile avatar = tries.backend.uploads.files.values().iterator().next();
        assertEquals(user.uid, avatar.uid);
        // Scaled to fit 640 x 640 before the upload.
        assertEquals(640, avatar.width);
        assertEquals(480, avatar.height);
        assertEquals(avatar.url, user.info.getString("avatar"));

        HomeActivity home = tries.homeOnMeTab();
        ImageView face = home.findViewById(R.id.coupleIco);
        // The bitmaps are compared by identity, so the shown bitmap must be the one cached for
        // that exact url, not merely any bitmap.
        waitFor("avatar shown", () -> face.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) face.getDrawable()).getBitmap() == ImageLoader.getInstance().getMemoryCache().get(avatar.url));
    }

    @Test
    public void changesTheAvatarInThePersonalSettings() throws Exception {
        Pictures.inGallery("new.png", 300, 200);
        Accounts.User user = tries.backend.accounts.create(PHONE, "secret1");
        tries.signIn(PHONE);
        HomeActivity home = tries.homeOnMeTab();
        click(home, R.id.snack_setting);
        SettingPersonalActivity personal = tries.follow(SettingPersonalActivity.class);
        click(personal, R.id.avatarLayout);
        Pictures.pickFirst(tries, personal.getString(R.string.setting_personal_avatar));
        // Waits on the backend's record of the user rather than on the screen.
        waitFor("avatar changed", () -> !user.info.optString("avatar").isEmpty());

        ImageView face = personal.findViewById(R.id.avatarButton);
        waitFor("new avatar shown", () -> face.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) face.getDrawable()).getBitmap() == ImageLoader.getInstance().getMemoryCache().get(user.info.optString("avatar")));
        // Uploaded once: the pick comes back to the picker's listener alone, not also to onActivityResult.
        assertEquals(1, tries.backend.uploads.files.size());
        Uploads.StoredFile avatar = tries.backend.uploads.files.values().iterator().next();
        // A 300 x 200 picture already fits, so its width stays 300.
        assertEquals(300, avatar.width);
        assertEquals(avatar.url, user.info.getString("avatar"));
    }
}
