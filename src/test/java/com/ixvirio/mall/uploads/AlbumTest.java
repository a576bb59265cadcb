/*
 * Drives PhotoAlbumActivity through the Tries harness against a backend that holds one signed-in
 * user. album is the list the backend itself keeps for that user, so seeding it and watching
 * uploads or deletes land happen on the same object. Uploads go through BaseImagePickerActivity,
 * from the gallery or from a camera intent. Deletes go through the grid's select mode or
 * ImageViewPager, and each step waits until the grid's count and the backend's list agree.
 */
package com.ixvirio.mall.uploads;

import static com.ixvirio.mall.classes.login.Tries.click;
import static com.ixvirio.mall.classes.login.Tries.clickDialog;
import static com.ixvirio.mall.classes.login.Tries.idle;
import static com.ixvirio.mall.classes.login.Tries.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Uploads;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.album.PhotoAlbumActivity;
import com.ixvirio.mall.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.model.album.AlbumManager;
import com.ixvirio.mall.widget.imagepicker.BaseImagePickerActivity;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo album: its pages from the server, uploads from the phone, deleting in select mode and from the preview. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private Tries tries;
    private List<JSONObject> album;

    @Before
    public void setUp() throws Exception {
        // AlbumManager is reached through getInstance, so it outlives a single test; it is cleared
        // on both sides of each test.
        AlbumManager.clearInstance();
        tries = new Tries();
        Accounts.User user = tries.backend.accounts.create("13800000021", "secret1");
        tries.signIn("13800000021");
        album = tries.backend.uploads.album(user);
    }

    @After
    public void tearDown() {
        tries.close();
        AlbumManager.clearInstance();
    }

    @Test
    public void listsTheAlbumAndUploadsPicturesIntoIt() throws Exception {
        // One seeded photo plus two gallery pictures, so a full upload leaves three in both the
        // album and the grid.
        seed(1);
        Pictures.inGallery("a.png", 200, 100);
        Pictures.inGallery("b.png", 100, 300);
        PhotoAlbumActivity screen = tries.start(PhotoAlbumActivity.class, new Intent());
        GridView grid = screen.findViewById(R.id.gridView);
        waitFor("album listed", () -> grid.getAdapter().getCount() == 1);

        HomeTry.click(screen.getWindow().getDecorView(), screen.getString(R.string.album_upload_photo));
        BaseImagePickerActivity picker = tries.follow(BaseImagePickerActivity.class);
        GridView pictures = picker.findViewById(R.id.image_picker_grid);
        waitFor("pictures listed", () -> pictures.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            pictures.getAdapter().getView(i, null, pictures).findViewById(R.id.imageSelected).performClick();
        }
        click(picker, R.id.image_picker_confirm);
        tries.settle();
        waitFor("uploaded", () -> album.size() == 3 && grid.getAdapter().getCount() == 3);
        waitFor("progress hidden", () -> screen.findViewById(R.id.album_upload_progress_layout).getVisibility() == View.GONE);

        assertEquals(2, tries.backend.uploads.files.size());
        // The test expects new uploads at the front, ahead of the seeded photo, so the first two
        // entries are the uploaded ones. The url's last path segment is the key into
        // uploads.files, and is_original is 0 because the original option was never turned on.
        for (JSONObject photo : album.subList(0, 2)) {
            Uploads.StoredFile file = tries.backend.uploads.files.get(photo.getString("url").substring(photo.getString("url").lastIndexOf('/') + 1));
            assertEquals(file.width, photo.getInt("width"));
            assertEquals(0, photo.getInt("is_original"));
        }
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploaded() throws Exception {
        PhotoAlbumActivity screen = tries.start(PhotoAlbumActivity.class, new Intent());
        GridView grid = screen.findViewById(R.id.gridView);
        HomeTry.click(screen.getWindow().getDecorView(), screen.getString(R.string.album_upload_photo));
        BaseImagePickerActivity picker = tries.follow(BaseImagePickerActivity.class);
        click(picker, R.id.image_picker_camera);
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The camera app, another app, can only write where a content uri it was granted leads.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // Acts as the camera: a 60 x 40 PNG is written through the granted uri, and RESULT_OK is
        // returned to the picker.
        try (OutputStream out = picker.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent());
        tries.settle();
        waitFor("uploaded", () -> album.size() == 1 && grid.getAdapter().getCount() == 1);
    }

    @Test
    public void deletesSelectedPhotosAndThenFromThePreview() throws Exception {
        seed(3);
        PhotoAlbumActivity screen = tries.start(PhotoAlbumActivity.class, new Intent());
        GridView grid = screen.findViewById(R.id.gridView);
        waitFor("album listed", () -> grid.getAdapter().getCount() == 3);

        // The long click enters select mode. The two clicks then select positions 0 and 1, which
        // hold ids 3 and 2 because the album is newest first, so id 1 is what remains.
        grid.getOnItemLongClickListener().onItemLongClick(grid, cell(grid, 0), 0, 0);
        grid.performItemClick(cell(grid, 0), 0, 0);
        grid.performItemClick(cell(grid, 1), 1, 1);
        click(screen, R.id.album_delete_btn);
        clickDialog(R.id.ConfirmDialogButtonOk);
        waitFor("two deleted", () -> album.size() == 1 && grid.getAdapter().getCount() == 1);
        assertEquals(1, album.get(0).getInt("id"));

        // Now a click opens the preview instead; idle lets that start happen before it is
        // followed.
        grid.performItemClick(cell(grid, 0), 0, 0);
        idle();
        ImageViewPager preview = tries.follow(ImageViewPager.class);
        click(preview, R.id.image_delete_btn);
        clickDialog(R.id.ConfirmDialogButtonOk);
        // Deleting the only photo left from the preview closes the preview, and AlbumManager ends
        // up holding nothing.
        waitFor("last one deleted, preview closed", () -> album.isEmpty() && preview.isFinishing());
        assertEquals(0, AlbumManager.getInstance().getSize());
    }

    // count photos in the server's album, ids 1 up, newest first.
    private void seed(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            album.add(0, new JSONObject().put("id", 1 + i).put("created_at", 1700000000 + i)
                    .put("url", RuntimeEnvironment.getApplication().getString(R.string.server_url) + "files/none" + i).put("is_original", 0).put("width", 10).put("height", 10));
        }
    }

    /**
     * Builds a new view for the position, which the grid's click calls receive as the clicked
     * view.
     */
    private static View cell(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }
}
