package com.ixvirio.mall.classes.common.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bottom sheet that starts an image pick: a tapped option calls its PickListener, which opens the
 * album picker. With a ResultListener set, the picked image comes back to it (scaled to fit the
 * set size); other hosts read the picker's answer in onActivityResult.
 */
public class ImagePicker {
	// Request codes of a picked image's Uri and of the image preview.
	public static final int REQUEST_CODE_IMAGE = 22;
	public static final int REQUEST_PICK_IMAGE = REQUEST_CODE_IMAGE;
	public static final int REQUEST_CODE_PREVIEW = 23;

	// The picker waiting for BaseImagePickerActivity's answer.
	private static ImagePicker pending;

	private final Activity activity;
	private ResultListener resultListener;
	private int width;
	private int height;
	private CommonDialog dialog;

	public interface PickListener {
		// One call under three names: implement any of them.
		default void onPick() {
			onPickRequested();
		}

		default void onPickRequested() {
			onAlbumSelected();
		}

		default void onAlbumSelected() {
		}
	}

	public interface ResultListener {
		// The picked image's file path.
		void onPicked(String path);

		default void onCancel() {
			onCancelled();
		}

		default void onCancelled() {
		}
	}

	public ImagePicker(Activity activity) {
		this.activity = activity;
	}

	public void setResultListener(ResultListener listener) {
		this.resultListener = listener;
	}

	public void setPickedCallback(ResultListener listener) {
		setResultListener(listener);
	}

	/**
	 * The largest size the picked image comes back in; 0 keeps it as it is.
	 */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Adds an option and shows the sheet.
	 */
	public void addItem(String label, PickListener listener) {
		if (dialog == null) {
			dialog = new CommonDialog(activity);
		}
		dialog.addButton(label, 0, new PickItemClickListener(this, listener));
		dialog.show();
	}

	public void addOption(String label, PickListener listener) {
		addItem(label, listener);
	}

	/**
	 * The sheet with its title (null for none) and the album option.
	 */
	public void show(String title, PickListener listener) {
		dialog = new CommonDialog(activity);
		if (title != null) {
			dialog.setTitleText(title);
		}
		addItem(activity.getString(R.string.image_choose_album), listener);
	}

	final void onOptionPicked(PickListener listener) {
		dialog.dismiss();
		if (resultListener != null) {
			pending = this;
		}
		listener.onPick();
	}

	/**
	 * BaseImagePickerActivity's answer: the first picked file, or null when nothing was picked.
	 */
	public static void deliver(String path) {
		ImagePicker picker = pending;
		pending = null;
		if (picker == null) {
			return;
		}
		if (path == null) {
			picker.resultListener.onCancel();
		} else {
			picker.resultListener.onPicked(picker.width > 0 ? picker.scale(path) : path);
		}
	}

	/**
	 * A JPEG copy in the cache that fits width x height; the file itself when it fits already or
	 * can't be read.
	 */
	private String scale(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= width && options.outHeight <= height) {
			return path;
		}
		// Halves the decode while it stays at least the size asked for.
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return path;
		}
		float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
				Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
		File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return path;
		}
	}
}
