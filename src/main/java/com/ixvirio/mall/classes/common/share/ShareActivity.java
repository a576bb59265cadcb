package com.ixvirio.mall.classes.common.share;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.utils.ImageLoader;

/**
 * Edits a share's text, then sends it. Extra "share_data": the ShareInfo, whose type picks the
 * platform (Sina Weibo: at most MAX_LENGTH, with a counter; QZone: no limit).
 */
public class ShareActivity extends BaseActivity {

	public static final int MAX_LENGTH = 140;

	protected ShareInfo shareInfo;
	public int shareType;
	protected EditText contentEditText;
	protected TextView countTextView;
	protected ImageView imageView;
	public TextWatcher textWatcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.space_share_activity);
		shareInfo = getIntent().getParcelableExtra("share_data");
		shareType = shareInfo.getType();
		contentEditText = (EditText) findViewById(R.id.share_content_edit);
		countTextView = (TextView) findViewById(R.id.share_count_text);
		imageView = (ImageView) findViewById(R.id.share_image);
		// The cursor goes to the end first, so the watcher trims an over-long text from its end.
		contentEditText.setText(shareInfo.getContent());
		contentEditText.setSelection(contentEditText.length());
		bindListeners();
		textWatcher.afterTextChanged(contentEditText.getText());
	}

	protected void bindListeners() {
		textWatcher = new ShareTextWatcher(this);
		contentEditText.addTextChangedListener(textWatcher);
		findViewById(R.id.share_close_btn).setOnClickListener(new ShareCloseClickListener(this));
		findViewById(R.id.share_submit_btn).setOnClickListener(new ShareSubmitClickListener(this));
		ImageLoader.displayImage(imageView, shareInfo.getImageUrl(), new ShareImageLoadListener(this));
	}

	/**
	 * Weibo's count: a character beyond ASCII is one, two ASCII characters are one ("ab中" is 2).
	 */
	public int calculateLength(String text) {
		int halves = 0;
		for (int i = 0; i < text.length(); i++) {
			halves += text.charAt(i) < 128 ? 1 : 2;
		}
		return (halves + 1) / 2;
	}

	/**
	 * Sends the edited text; the listener shows the outcome and runs the share's task.
	 */
	void doShare(int type) {
		shareInfo.setContent(contentEditText.getText().toString());
		share(type, new ShareResultListener(shareInfo.getTask_id(), -1, this));
	}

	// Weibo takes the text with the link in it, the others a link card.
	protected void share(int type, cn.sharesdk.framework.PlatformActionListener listener) {
		if (type == ShareInfo.TYPE_SINA_WEIBO) {
			ShareChannel.forType(type).shareAlternate(shareInfo, this, listener);
		} else {
			ShareChannel.forType(type).share(shareInfo, this, listener);
		}
	}
}
