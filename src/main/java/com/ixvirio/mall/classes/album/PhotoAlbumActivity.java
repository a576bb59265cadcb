/*
 * Keeps the album on screen in step with AlbumManager, the shared list of photos that the fragment
 * draws; each callback here changes that list and then calls fragment.refresh(). Paging goes from
 * loadMore to PhotoApi to PageCallback, and the loading flag lets only one page request run at a
 * time. Deleting goes from a long press (enterSelectMode) through the confirm dialog to
 * onDialogAction and DeleteCallback, which ends select mode. Uploading starts in onActivityResult,
 * and UploadListener counts the batch down as each image succeeds or fails.
 */
package com.ixvirio.mall.classes.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.model.album.AlbumManager;
import com.ixvirio.mall.model.album.Photo;
import com.ixvirio.mall.net.NetError;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.net.PhotoApi;
import com.ixvirio.mall.utils.ImageUploader;
import com.ixvirio.mall.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's photo album: a grid of AlbumManager's photos (PhotoAlbumFragment) that loads pages of
 * 20 more from the server, uploads from the phone with a progress bar, and a select mode (long
 * press) to delete photos.
 */
public class PhotoAlbumActivity extends TopbarActivity implements PhotoAlbumFragment.PhotoAlbumCallback {
	/**
	 * Photos asked for per request; loadMore passes it with the number already held as the offset.
	 */
	private static final int PAGE_SIZE = 20;
	/**
	 * Request code that onActivityResult accepts for picked images; results with any other code
	 * start no upload.
	 */
	private static final int REQUEST_PICK = 21;

	Dialog actionDialog;
	int curPhotoCount;
	ProgressBar uploadProgressBar;
	TextView uploadProgressText;
	View uploadProgressLayout;
	private PhotoAlbumFragment fragment;
	private View selectBar;
	private Button deleteButton;
	private boolean selectMode = false;
	/**
	 * True from a page request until its reply or its error code arrives; loadMore does nothing in
	 * between.
	 */
	private boolean loading = false;

	/**
	 * Hears a batch of uploads; each uploaded photo joins the album through a PhotoUploadTask.
	 */
	class UploadListener implements ImageUploader.ImageSaveCallback {
		final PhotoAlbumActivity activity = PhotoAlbumActivity.this;
		final int total;
		final int original;
		/**
		 * Starts at the batch size and drops by one per result, success or failure, so it reaches
		 * 0 once every image has answered; e.g. 3 images with one failure count 3, 2, 1, 0.
		 */
		int remaining;

		UploadListener(int total, int original) {
			this.total = total;
			this.original = original;
			this.remaining = total;
		}

		@Override
		public void onSuccess(JSONObject json, String url) {
			remaining--;
			// The task gets the id and ts from the upload's reply, together with the batch size
			// and the count left after this one.
			Ixvirio.getInstance().post(new PhotoUploadTask(this, json.optInt("id"), json.optInt("ts"), url, original,
					total, remaining));
		}

		@Override
		public void onErrorCode(int code) {
			failed();
		}

		@Override
		public void onError(NetError error) {
			failed();
		}

		private void failed() {
			remaining--;
			// Each failure shows its own error hint for 1.5 s, so several failures show several
			// hints.
			HintDialog.createErrorHint(activity, R.string.album_upload_fail, 1500L);
			// On this path only the last result of the batch closes the progress layout; earlier
			// failures leave it up.
			if (remaining == 0) {
				// Behind the tasks of the photos uploaded before, so that the album shows them.
				Ixvirio.getInstance().post(new Runnable() {
					@Override
					public void run() {
						fragment.refresh();
						uploadProgressLayout.setVisibility(View.GONE);
					}
				});
			}
		}
	}

	/**
	 * A page of the album: {photos: [{id, created_at, url, is_original, width, height}]}.
	 */
	class PageCallback extends NetworkErrorHandler {
		PageCallback() {
			super(PhotoAlbumActivity.this);
		}

		@Override
		public void logResponse(JSONObject json) {
			// Cleared as soon as any reply comes, whether or not it holds photos.
			loading = false;
			JSONArray photos = json.optJSONArray("photos");
			// A reply without a photos array adds nothing but still refreshes the grid.
			for (int i = 0; photos != null && i < photos.length(); i++) {
				JSONObject item = photos.optJSONObject(i);
				AlbumManager.getInstance().addPhoto(new Photo(item.optInt("id"), item.optInt("created_at"),
						item.optString("url"), item.optInt("is_original"), item.optInt("width"), item.optInt("height")));
			}
			fragment.refresh();
		}

		@Override
		public void handleErrorCode(int code) {
			// Without this reset, a server error would leave loading true and block every later
			// loadMore.
			loading = false;
			super.handleErrorCode(code);
		}
	}

	/**
	 * Drops the deleted photos here once the server has.
	 */
	class DeleteCallback extends NetworkErrorHandler {
		final ArrayList deleted;

		DeleteCallback(ArrayList deleted) {
			super(PhotoAlbumActivity.this);
			this.deleted = deleted;
		}

		@Override
		public void logResponse(JSONObject json) {
			// Photos are removed here only after the server's success reply, so a failed request
			// leaves the album as it was.
			AlbumManager.getInstance().removePhotos(deleted);
			HintDialog.showHint(PhotoAlbumActivity.this, R.string.album_delete_photo_success, 1500L);
			exitSelectMode();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.album_photo_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		curPhotoCount = UserPrefs.getInt("photoalbum_cur", 0);
		// AlbumManager outlives this screen, so the stored copy is read only when the manager
		// holds nothing; photos already held are kept as they are.
		if (AlbumManager.getInstance().getSize() == 0) {
			AlbumManager.getInstance().loadFromStore();
		}
		uploadProgressLayout = findViewById(R.id.album_upload_progress_layout);
		uploadProgressBar = (ProgressBar) findViewById(R.id.album_upload_progress_bar);
		uploadProgressText = (TextView) findViewById(R.id.album_upload_progress_text);
		selectBar = findViewById(R.id.album_select_bar);
		deleteButton = (Button) findViewById(R.id.album_delete_btn);
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDelete();
			}
		});
		topBarView.setRightButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same right button cancels select mode or, outside it, opens the image
				// picker.
				if (selectMode) {
					exitSelectMode();
				} else {
					ImageUploader.getInstance().openAlbum(PhotoAlbumActivity.this, true);
				}
			}
		});
		showTopBar();
		fragment = new PhotoAlbumFragment();
		// The fragment is added before loadMore, because the page reply refreshes it.
		getSupportFragmentManager().beginTransaction().add(R.id.album_fragment_container, fragment).commit();
		loadMore();
	}

	private void showTopBar() {
		topBarView.setTitle(selectMode ? R.string.album_select_photo : R.string.album_title);
		topBarView.setRightButton(R.drawable.topbar_right_btn_bg, selectMode ? R.string.cancel : R.string.album_upload_photo);
	}

	@Override
	public void updateSelectedCount(int count) {
		// E.g. a count of 3 gives the album_delete text followed by (3); at 0 the button is
		// disabled, so an empty delete cannot start.
		deleteButton.setText(getString(R.string.album_delete) + "(" + count + ")");
		deleteButton.setEnabled(count > 0);
	}

	@Override
	public boolean isSelectMode() {
		return selectMode;
	}

	@Override
	public void enterSelectMode() {
		selectMode = true;
		selectBar.setVisibility(View.VISIBLE);
		showTopBar();
		// Nothing is selected on entering, so the button starts at (0) and disabled.
		updateSelectedCount(0);
		fragment.refresh();
	}

	void exitSelectMode() {
		// Clears every photo's selected flag so the next select mode starts empty; DeleteCallback
		// also ends here after a delete.
		for (Object photo : AlbumManager.getInstance().getPhotos()) {
			((Photo) photo).setSelected(false);
		}
		selectMode = false;
		selectBar.setVisibility(View.GONE);
		showTopBar();
		fragment.refresh();
	}

	/**
	 * The next page after the photos held.
	 */
	@Override
	public void loadMore() {
		if (loading) {
			return;
		}
		loading = true;
		// The held count is the offset: with 40 photos held, this asks for photos 40 to 59.
		new PhotoApi(new PageCallback()).fetchPhotos(AlbumManager.getInstance().getSize(), PAGE_SIZE);
	}

	private void confirmDelete() {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setMessage(R.string.album_delete_photo_confirm);
		dialog.setOkButton(R.string.ok, new AlbumDialogDismissListener(this));
		actionDialog = dialog;
		dialog.show();
	}

	/**
	 * The delete dialog's OK: deletes the selected photos on the server.
	 */
	void onDialogAction() {
		ArrayList selected = new ArrayList();
		StringBuilder ids = new StringBuilder();
		for (Object item : AlbumManager.getInstance().getPhotos()) {
			Photo photo = (Photo) item;
			if (photo.isSelected()) {
				selected.add(photo);
				// Ids are joined with commas, e.g. photos 5 and 9 give "5,9".
				ids.append(ids.length() > 0 ? "," : "").append(photo.getId());
			}
		}
		// With nothing selected, no request is sent and select mode stays on.
		if (!selected.isEmpty()) {
			new PhotoApi(new DeleteCallback(selected)).deletePhotos(ids.toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
			// The picker returns the chosen images under image_url_array and the original-size
			// choice under image_origin_flag.
			String[] urls = data.getStringArrayExtra("image_url_array");
			if (urls != null && urls.length > 0) {
				startUpload(urls, data.getBooleanExtra("image_origin_flag", false));
			}
		}
	}

	private void startUpload(String[] urls, boolean original) {
		// The original-size choice travels to each upload as 1 or 0.
		UploadListener listener = new UploadListener(urls.length, original ? 1 : 0);
		uploadProgressLayout.setVisibility(View.VISIBLE);
		// The bar counts photos, not bytes: 3 images give a max of 3 and the text 0/3.
		uploadProgressBar.setMax(urls.length);
		uploadProgressBar.setProgress(0);
		uploadProgressText.setText("0/" + urls.length);
		for (String url : urls) {
			// All the uploads share one listener, so its remaining count covers the whole batch.
			ImageUploader.getInstance().upload(ImageUploader.getInstance().toLocalPath(url), this, listener,
					listener.original);
		}
	}

	void onUploadFinished() {
		// Shows the success toast and redraws the grid from AlbumManager.
		ToastUtil.show(R.string.album_upload_success);
		fragment.refresh();
	}
}
