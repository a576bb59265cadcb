package com.ixvirio.mall.classes.common;

import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ImageLoader;

/**
 * The share edit screen in its older form: the send button keeps a loading dialog up until
 * SharePlatformListener hears the outcome, which runs the share task and follows the official
 * account. Extra "share_data": the ShareInfo.
 */
public class ShareActivity extends com.ixvirio.mall.classes.common.share.ShareActivity {

	static final int maxTextLength = MAX_LENGTH;

	EditText contentEdit;
	TextView countView;
	int task;

	@Override
	protected void bindListeners() {
		contentEdit = contentEditText;
		countView = countTextView;
		task = shareInfo.getTask_id();
		textWatcher = new TextLimitWatcher(this);
		contentEdit.addTextChangedListener(textWatcher);
		findViewById(R.id.share_close_btn).setOnClickListener(new ShareCloseListener(this));
		findViewById(R.id.share_submit_btn).setOnClickListener(new ShareChannelListener(this));
		ImageLoader.displayImage(imageView, shareInfo.getImageUrl(), new ShareImageLoadingListener(this));
	}

	int getTextLength(String text) {
		return calculateLength(text);
	}

	void share(int type) {
		showProgressDialog(null);
		shareInfo.setContent(contentEdit.getText().toString());
		share(type, new SharePlatformListener(this));
	}
}
