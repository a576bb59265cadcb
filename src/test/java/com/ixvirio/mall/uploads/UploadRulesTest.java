/*
 * Checks two ways an album upload can be refused, each with a fresh Tries harness and a new user,
 * and with AlbumManager cleared around each test. In the first, a file named like a PNG holds
 * plain text; the good picture must still be stored, and the batch ends with the fail dialog. In
 * the second, the saved session carries a token the server refuses, so nothing is stored and the
 * app signs out. openPicker and waitForUpload hold the shared steps of reaching the picker and
 * seeing the progress end.
 */
package com.ixvirio.mall.uploads;

import static com.ixvirio.mall.classes.login.Tries.click;
import static com.ixvirio.mall.classes.login.Tries.idle;
import static com.ixvirio.mall.classes.login.Tries.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.album.PhotoAlbumActivity;
import com.ixvirio.mall.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.album.AlbumManager;
import com.ixvirio.mall.widget.imagepicker.BaseImagePickerActivity;
import com.ixvirio.mall.widget.imagepicker.ImageEntry;

import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What an album upload does when the server refuses a picture or the upload token. */
@RunWith(RobolectricTestRunner.class)
public class UploadRulesTest {
    private static final String PHONE = "13800000031";
    private Tries tries;
    private Accounts.User user;
    private List<JSONObject> album;

    @Before
    public void setUp() throws Exception {
        AlbumManager.clearInstance();
        tries = new Tries();
        // The user exists but is not signed in yet; each test sets up its own session.
        user = tries.backend.accounts.create(PHONE, "secret1");
        album = tries.backend.uploads.album(user);
    }

    @After
    public void tearDown() {
        tries.close();
        AlbumManager.clearInstance();
    }

    @Test
    public void aPictureTheServerRefusesFailsAloneAndTheBatchEnds() throws Exception {
        tries.signIn(PHONE);
        Pictures.inGallery("good.png", 50, 40);
        // Overwrites the PNG with text, so the store still lists it as an image but its bytes are
        // not a picture.
        Files.write(Pictures.inGallery("broken.png", 50, 40).toPath(), "not a picture".getBytes());
        PhotoAlbumActivity screen = tries.start(PhotoAlbumActivity.class, new Intent());
        GridView pictures = openPicker(screen, 2);
        // The good one ticked in the grid, the broken one in its preview, both sent as they are.
        int broken = ((ImageEntry) pictures.getAdapter().getItem(0)).getUri().contains("broken") ? 0 : 1;
        pictures.getAdapter().getView(1 - broken, null, pictures).findViewById(R.id.imageSelected).performClick();
        pictures.performItemClick(pictures.getAdapter().getView(broken, null, pictures), broken, broken);
        idle();
        ImageViewPager preview = tries.follow(ImageViewPager.class);
        // Turns on the original option. The stored good picture's is_original of 1 shows that the
        // option applies to the whole batch.
        click(preview, R.id.image_original_layout);
        click(preview, R.id.album_preview_send_btn);
        tries.settle();
        waitForUpload(screen);

        assertEquals(screen.getString(R.string.album_upload_fail), Tries.dialogText());
        // Only the good picture reached the album and the file store.
        assertEquals(1, album.size());
        assertEquals(1, album.get(0).getInt("is_original"));
        assertEquals(1, tries.backend.uploads.files.size());
        GridView grid = screen.findViewById(R.id.gridView);
        waitFor("the good one shown", () -> grid.getAdapter().getCount() == 1);
    }

    @Test
    public void aRefusedTokenUploadsNothingAndSignsOut() throws Exception {
        // A session the server no longer knows: its token requests are refused.
        AccountManager.getInstance().update(tries.backend.accounts.login(user).put("access_token", "expired"));
        AccountManager.getInstance().save();
        Pictures.inGallery("face.png", 50, 40);
        PhotoAlbumActivity screen = tries.start(PhotoAlbumActivity.class, new Intent());
        GridView pictures = openPicker(screen, 1);
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.imageSelected).performClick();
        // top() is the picker now on top, and its confirm starts the upload.
        click(tries.top(), R.id.image_picker_confirm);
        tries.settle();
        // The refusal comes fast: the progress may already be gone, so wait for its end and the sign-out.
        View progress = screen.findViewById(R.id.album_upload_progress_layout);
        waitFor("signed out, upload ended", () -> !AccountManager.getInstance().isLoggedIn() && progress.getVisibility() == View.GONE);

        assertTrue(album.isEmpty());
        assertTrue(tries.backend.uploads.files.isEmpty());
    }

    // The upload button's picker, once it lists count pictures.
    private GridView openPicker(PhotoAlbumActivity screen, int count) {
        HomeTry.click(screen.getWindow().getDecorView(), screen.getString(R.string.album_upload_photo));
        BaseImagePickerActivity picker = tries.follow(BaseImagePickerActivity.class);
        GridView pictures = picker.findViewById(R.id.image_picker_grid);
        waitFor("pictures listed", () -> pictures.getAdapter().getCount() == count);
        return pictures;
    }

    /**
     * Asserts that the progress is showing before waiting, so this must be called while the upload
     * is still under way.
     */
    private static void waitForUpload(PhotoAlbumActivity screen) {
        View progress = screen.findViewById(R.id.album_upload_progress_layout);
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor("upload ended", () -> progress.getVisibility() == View.GONE);
    }
}
