/*
 * Drives the after-sale form for a shipped order's item: two picture files are handed to the form
 * as a picker result, the first is opened in the image viewer, and the viewer's save button must
 * copy every picture into StorageUtil.sdcardDir under the same file name with the same bytes.
 */
package com.ixvirio.mall.classes.street;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.content.Intent;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.backend.Street;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.utils.StorageUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pictures attached to an after-sale application, opened in the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class RefundPicturesTest {
	/**
	 * Started inside the test instead of a setup method; stop closes it.
	 */
	private Backend backend;

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	@Test
	public void theViewersSaveButtonSavesEveryPicture() throws Exception {
		backend = HomeTry.startBackend();
		Accounts.User user = HomeTry.login(backend, "13800000006");
		StreetTries.order(backend, user, "Dried mango", Street.SHIPPED);
		// The form is given the id of the order's first item, not the id of the order.
		long item = backend.street.orders(user).get(0).getJSONArray("items").getJSONObject(0).getLong("id");
		StreetCustomerServiceActivity form = StreetTries.start(StreetCustomerServiceActivity.class,
				new Intent().putExtra("street_order_id_key", item));
		String[] urls = new String[2];
		for (int i = 0; i < urls.length; i++) {
			// Each picture holds one byte equal to its index, 0 or 1, so the two saved copies can
			// be told apart.
			File picture = new File(form.getCacheDir(), "crushed" + i + ".jpg");
			Files.write(picture.toPath(), new byte[] {(byte) i});
			urls[i] = "file://" + picture.getPath();
		}
		// What the picker hands back.
		form.onActivityResult(21, Activity.RESULT_OK, new Intent().putExtra("image_url_array", urls));

		form.viewHolder.firstImage.performClick();
		ImageViewPager viewer = HomeTry.next(form, ImageViewPager.class);
		viewer.findViewById(R.id.image_save_btn).performClick();
		// Both files must be saved, not only the first one that was tapped.
		for (int i = 0; i < urls.length; i++) {
			assertArrayEquals(new byte[] {(byte) i}, Files.readAllBytes(new File(StorageUtil.sdcardDir, "crushed" + i + ".jpg").toPath()));
		}
	}
}
