/*
 * Lets the user pick pictures from a folder's grid or the folder list, or take one with the
 * camera, and hands the picks back to the caller. onCreate reads the extras, wires the views and
 * adapters, registers a receiver for the preview screen and starts the scan in dataManager, whose
 * selection the grid adapter, the receiver and the confirm path all share. Every picking path ends
 * in finishWithPicks, which sets the result and passes the first pick's path to
 * ImagePicker.deliver, while cancel delivers null. The camera file's path is saved in the instance
 * state, so a shot can still be matched if the activity is recreated while the camera app is in
 * front.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.common.image.ImagePicker;

import java.io.File;
import java.util.List;

/**
 * Picks up to max_selected_size of the phone's pictures (9 by default) from a folder's grid or the
 * folder list, or takes one with the camera. Extras: max_selected_size, original_flag (offer
 * sending originals) and pick_from (the confirm label: 1 send, 2 upload, 3 done). Answers
 * RESULT_OK with "image_url_array" (String[] of file:// urls) and "image_origin_flag".
 */
public class BaseImagePickerActivity extends BaseActivity {
	private static final int REQUEST_CAMERA = 1;

	// 1: a folder's grid; 2: the folder list or the camera.
	int displayMode = 1;
	PickerTitleBar titleBar;
	GridView imageGridView;
	ListView dirListView;
	// One grid adapter, under the names its helpers use.
	ImagePickerAdapter imageAdapter;
	ImagePickerAdapter gridAdapter;
	final ImageDataManager dataManager = new ImageDataManager();
	private ImageDirAdapter dirAdapter;
	private Button confirmButton;
	private int textMode;
	private File cameraFile;
	private final BroadcastReceiver previewReceiver = new PreviewReceiver();

	/**
	 * The preview's choice: merge_action on its back key, preview_send_action on its send button.
	 */
	class PreviewReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The preview sends the whole selection, so the local one is cleared and rebuilt from
			// these indexes rather than merged.
			int[] indexes = intent.getIntArrayExtra("image_select_map");
			// Set before confirmSelection can run below, so a send from the preview carries the
			// flag chosen there.
			dataManager.setOriginFlag(intent.getBooleanExtra("image_origin_flag", false));
			dataManager.clearSelected();
			for (int i = 0; i < indexes.length; i++) {
				// Slots of -1 are free; the others are indexes into allImages.
				if (indexes[i] != -1) {
					dataManager.addSelected((ImageEntry) dataManager.allImages.get(indexes[i]));
				}
			}
			imageAdapter.notifyDataSetChanged();
			updateSelectedCount(dataManager.getSelectedCount());
			// Only the send action finishes the picker; a merge only updates the grid and the
			// button label.
			if ("preview_send_action".equals(intent.getAction())) {
				confirmSelection();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_image_picker);
		Intent intent = getIntent();
		// The limit is held statically on ImagePickerAdapter, where addSelected also reads it.
		ImagePickerAdapter.setMaxSelected(intent.getIntExtra("max_selected_size", 9));
		// Without the extra the mode is 2, which gives the upload label in updateSelectedCount.
		textMode = intent.getIntExtra("pick_from", 2);
		// Restores the path saved by onSaveInstanceState, so onActivityResult can find the shot
		// after the activity is recreated.
		if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
			cameraFile = new File(savedInstanceState.getString("camera_file"));
		}

		titleBar = (PickerTitleBar) findViewById(R.id.topbar);
		titleBar.setState(0);
		titleBar.setBackListener(new ShowConfirmDialogListener(this));
		imageGridView = (GridView) findViewById(R.id.image_picker_grid);
		dirListView = (ListView) findViewById(R.id.image_picker_dirs);
		imageAdapter = new ImagePickerAdapter(this, new PickerSelectionListener(this), dataManager, textMode,
				intent.getBooleanExtra("original_flag", false));
		// gridAdapter is the same object as imageAdapter, not a second adapter.
		gridAdapter = imageAdapter;
		imageGridView.setAdapter(imageAdapter);
		imageGridView.setOnItemClickListener(imageAdapter);
		dirAdapter = new ImageDirAdapter(null, this);
		dirListView.setAdapter(dirAdapter);
		findViewById(R.id.image_picker_album).setOnClickListener(new AlbumModeClickListener(this));
		findViewById(R.id.image_picker_camera).setOnClickListener(new CameraModeClickListener(this));
		confirmButton = (Button) findViewById(R.id.image_picker_confirm);
		confirmButton.setOnClickListener(new ActivityActionClickListener(this));
		updateSelectedCount(0);

		IntentFilter filter = new IntentFilter("preview_send_action");
		filter.addAction("merge_action");
		// From API 33 a runtime registration states its export; RECEIVER_NOT_EXPORTED keeps other
		// apps' broadcasts from reaching the receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(previewReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(previewReceiver, filter);
		}
		// The scan runs on its own thread, so ImageLoadCallback may be called off the main thread.
		dataManager.load(this, new ImageLoadCallback(this));
	}

	void showAlbums() {
		titleBar.setState(1);
		dirAdapter.setData(dataManager.dirEntries.toArray(), new DirectoryPickListener(this));
		imageGridView.setVisibility(View.GONE);
		dirListView.setVisibility(View.VISIBLE);
	}

	/**
	 * Takes a picture into the cache; it comes back as the pick.
	 */
	void openCamera() {
		// The timestamp gives each shot its own name in the cache folder.
		cameraFile = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// A content uri that lets the camera app write into the app's own cache.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
		// Lets the camera app that handles the intent write through the content uri.
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		try {
			startActivityForResult(intent, REQUEST_CAMERA);
		} catch (RuntimeException e) {
			// No camera app.
			e.printStackTrace();
			HintDialog.createErrorHint(this, R.string.image_no_camera, 1500L);
		}
	}

	/**
	 * The confirm label with the count, e.g. "Upload(2/9)".
	 */
	void updateSelectedCount(int count) {
		// For example, textMode 2 with count 2 and a limit of 9 gives the upload label followed by
		// "(2/9)"; with count 0 the bare label is shown.
		int label = textMode == 1 ? R.string.send : textMode == 3 ? R.string.done : R.string.image_upload;
		String text = getString(label);
		if (count > 0) {
			text += "(" + count + "/" + ImagePickerAdapter.getMaxSelected() + ")";
		}
		confirmButton.setText(text);
	}

	void confirmSelection() {
		List selected = dataManager.getSelectedImages();
		// With nothing picked a dialog is shown and the picker stays open.
		if (selected.isEmpty()) {
			ConfirmDialog dialog = new ConfirmDialog(this);
			dialog.setMessage(R.string.image_no_selected);
			dialog.setOkButton(R.string.ok, new DialogDismissClickListener(this, dialog));
			dialog.show();
			return;
		}
		// Each pick's url is copied in selection order, so urls[0] is the first picture chosen.
		String[] urls = new String[selected.size()];
		for (int i = 0; i < urls.length; i++) {
			urls[i] = ((ImageEntry) selected.get(i)).getUri();
		}
		finishWithPicks(urls);
	}

	private void finishWithPicks(String[] urls) {
		Intent data = new Intent();
		data.putExtra("image_url_array", urls);
		data.putExtra("image_origin_flag", dataManager.getOriginFlag());
		setResult(Activity.RESULT_OK, data);
		ImagePicker.deliver(urls[0].substring("file://".length()));
		finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	void cancel() {
		setResult(Activity.RESULT_CANCELED);
		ImagePicker.deliver(null);
		finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// A path is saved only after the camera has been opened.
		if (cameraFile != null) {
			outState.putString("camera_file", cameraFile.getPath());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An empty file means the camera wrote nothing, so the picker stays open.
		if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && cameraFile.length() > 0) {
			finishWithPicks(new String[] {"file://" + cameraFile.getPath()});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// Back from the folder list returns to the grid.
		if (dirListView.getVisibility() == View.VISIBLE) {
			displayMode = 1;
			titleBar.setState(0);
			dirListView.setVisibility(View.GONE);
			imageGridView.setVisibility(View.VISIBLE);
		} else {
			// Runs the same logic as the title bar's back button: it leaves at once when nothing
			// is picked and asks first otherwise.
			new ShowConfirmDialogListener(this).onClick(titleBar);
		}
		// Returning true consumes the back key, so the system never finishes the activity by
		// itself.
		return true;
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate.
		unregisterReceiver(previewReceiver);
		// Called on the adapter whose class holds the limit that onCreate set statically.
		imageAdapter.resetMaxSelected();
		super.onDestroy();
	}
}
