package com.ixvirio.mall.classes.common.image.imagePreview;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.widget.TopBarView;

/**
 * Full-screen image pager. Extras: from, position (the first page) and imageUrls (String[]).
 * from 4: picking, the pictures of the image picker, with image_select_map, image_index_list,
 * image_origin_flag, from_text, max_selected_size and original_flag; the choice goes back to the
 * picker as the broadcasts preview_send_action (send) and merge_action (back).
 * from 6: the photo album (AlbumManager), with save and delete.
 * from 7: pictures the user may delete or save all at once; closing returns RESULT_OK with "delete_positions" (int[],
 * each against the list as it stood then) once one was deleted.
 * Others (8, 11...): pictures to look at and save.
 */
public class ImageViewPager extends TopbarActivity {

	TopBarView topBar;
	ImagePreviewAdapter2 adapter;
	private int from;

	@Override
	public int getLayoutId() {
		return R.layout.common_image_imageviewpager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topBar = topBarView;
		Intent intent = getIntent();
		from = intent.getIntExtra("from", 0);
		int position = intent.getIntExtra("position", 0);
		String[] urls = intent.getStringArrayExtra("imageUrls");
		ViewPager viewPager = (ViewPager) findViewById(R.id.imageViewPager);
		View albumBar = findViewById(R.id.image_album_bar);
		ImageButton deleteButton = (ImageButton) findViewById(R.id.image_delete_btn);

		if (from == 4) {
			int maxSelected = intent.getIntExtra("max_selected_size", 9);
			Button selectButton = (Button) findViewById(R.id.album_photo_select_btn);
			LinearLayout sendLayout = (LinearLayout) findViewById(R.id.album_photo_send_btn_layout);
			LinearLayout originalBar = (LinearLayout) findViewById(R.id.image_original_layout);
			selectButton.setVisibility(View.VISIBLE);
			sendLayout.setVisibility(View.VISIBLE);
			// Without original_flag the picker offers no originals.
			if (!intent.getBooleanExtra("original_flag", true)) {
				originalBar.setVisibility(View.INVISIBLE);
			}
			adapter = new ImageSelectPagerAdapter(this, urls, intent.getIntArrayExtra("image_select_map"),
					intent.getBooleanExtra("image_origin_flag", false), intent.getIntArrayExtra("image_index_list"),
					selectButton, (Button) findViewById(R.id.album_preview_send_btn), viewPager, originalBar,
					(TextView) findViewById(R.id.image_original_text), intent.getIntExtra("from_text", 2), topBar,
					position, maxSelected == 1 ? 1 : 0);
		} else if (from == 6) {
			albumBar.setVisibility(View.VISIBLE);
			adapter = new ImagePreviewAdapter(this, (TextView) findViewById(R.id.image_date_text),
					(ImageButton) findViewById(R.id.image_save_btn), deleteButton,
					(Button) findViewById(R.id.image_origin_btn), topBar, viewPager, position);
		} else if (from == 7) {
			albumBar.setVisibility(View.VISIBLE);
			findViewById(R.id.image_origin_btn).setVisibility(View.GONE);
			ImageDetailController controller = new ImageDetailController(this, viewPager, urls);
			// The save button saves every picture still listed.
			findViewById(R.id.image_save_btn).setOnClickListener(new SaveAllClickListener(controller));
			deleteButton.setOnClickListener(new DeleteClickListener(controller));
			adapter = controller;
			viewPager.setOnPageChangeListener(new ImageViewPagerPageListener(this));
		} else {
			adapter = new PreviewPagerAdapter(this, viewPager, urls);
			viewPager.setOnPageChangeListener(new ImageViewPagerPageListener(this));
		}
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(position);
		topBar.setTitle((position + 1) + " / " + adapter.getCount());
	}

	/**
	 * Shows the album photo's date; other pictures have none.
	 */
	void updateDateText(int position) {
		if (adapter instanceof ImagePreviewAdapter) {
			((ImagePreviewAdapter) adapter).updateDateText(position);
		}
	}

	void close() {
		closePreview();
	}

	void closePreview() {
		if (from == 4) {
			// Hands the choice made here back to the picker.
			adapter.isDownloadable(null);
		} else if (from == 7 && !((ImageDetailController) adapter).deletedPositions.isEmpty()) {
			int[] positions = new int[((ImageDetailController) adapter).deletedPositions.size()];
			for (int i = 0; i < positions.length; i++) {
				positions[i] = ((ImageDetailController) adapter).deletedPositions.get(i);
			}
			setResult(Activity.RESULT_OK, new Intent().putExtra("delete_positions", positions));
		}
		finish();
		overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
	}

	@Override
	public void finishWithDefault() {
		closePreview();
	}
}
