/*
 * Shows one gif full screen, loaded through ImageLoader and started by GifPlayerLoadListener once
 * the image arrives; a tap anywhere on the layout closes the screen with a fade.
 */
package com.ixvirio.mall.classes.chat;

import android.os.Bundle;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.widget.gif.GifView;

/**
 * A gif sticker alone on the screen (extra gifPath, its address), playing until tapped.
 */
public class GifPlayerActivity extends BaseActivity implements View.OnClickListener {
	GifView gifView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_gif_activity);
		findViewById(R.id.chat_gif_layout).setOnClickListener(this);
		gifView = (GifView) findViewById(R.id.chat_gif_view);
		String path = getIntent().getStringExtra("gifPath");
		// Without a gifPath extra nothing is loaded and the screen only waits for a tap to close.
		if (path != null) {
			ImageLoader.displayImage(gifView, path, new GifPlayerLoadListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	protected void onDestroy() {
		// The gif view's resources are released before the activity goes.
		gifView.recycle();
		super.onDestroy();
	}
}
