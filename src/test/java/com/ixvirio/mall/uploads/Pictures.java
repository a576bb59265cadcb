package com.ixvirio.mall.uploads;

import static com.ixvirio.mall.classes.login.Tries.waitFor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.GridView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.widget.imagepicker.BaseImagePickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The phone's pictures for the upload tries, and picking one through the app's picker. */
public class Pictures {
    /** A PNG of width x height in the phone's media store, and on disk where the store puts it. */
    public static File inGallery(String name, int width, int height) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Cursor row = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File file = new File(row.getString(0));
        row.close();
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Taps the sheet's option, then the picker's first picture, and sends it from the preview. */
    public static void pickFirst(Tries tries, String option) {
        HomeTry.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
        Tries.idle();
        BaseImagePickerActivity picker = tries.follow(BaseImagePickerActivity.class);
        GridView grid = picker.findViewById(R.id.image_picker_grid);
        waitFor("pictures listed", () -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Tries.idle();
        ImageViewPager preview = tries.follow(ImageViewPager.class);
        Tries.click(preview, R.id.album_preview_send_btn);
        tries.settle();
    }
}
