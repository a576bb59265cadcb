/*
 * Runs a text-and-photo chat with the shop. onCreate finds the views, puts a FeedbackAdapter over
 * a snapshot of feedbackList, asks for the shop's messages and starts a HeartbeatThread whose
 * FeedbackHandler calls back into this activity. Callbacks for fetching, sending and picking all
 * hold the activity and reach its package-private methods, such as updateFeedbackView, showEmpty
 * and showSendError. Text goes out through sendFeedback, and photos come back from the picker in
 * onActivityResult and are sent one by one through sendPhoto. onDestroy stops the heartbeat with a
 * flag.
 */
package com.ixvirio.mall.classes.street;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.classes.settings.feedback.FeedbackAdapter;
import com.ixvirio.mall.classes.settings.feedback.FeedbackPhoto;
import com.ixvirio.mall.classes.settings.feedback.FeedbackTextMessage;
import com.ixvirio.mall.classes.settings.feedback.HeartbeatThread;
import com.ixvirio.mall.db.MessageStore;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.utils.ImageUploader;
import com.ixvirio.mall.utils.TimeUtil;

import java.util.Collections;
import java.util.Vector;

/**
 * 商城反馈: a chat with the shop's service. The shop's replies are fetched on opening and at each
 * heartbeat; text and photos are sent from the input bar.
 */
public class StreetFeedbackActivity extends StreetBaseActivity {

	/**
	 * A raw Vector; the adapter never holds it, only arrays made from it, so changes reach the
	 * list only when a new array is passed to updateFeedbackView.
	 */
	Vector feedbackList = new Vector();
	FeedbackAdapter feedbackAdapter;
	EditText feedbackInput;
	private ListView listView;
	private View emptyView;
	private HeartbeatThread heartbeat;

	@Override
	public int getLayoutId() {
		return R.layout.street_feedback_activity;
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleBar.setLeftClickListener(new ResetClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = (ListView) findViewById(R.id.street_feedback_list);
		emptyView = findViewById(R.id.street_feedback_empty_txt);
		feedbackInput = (EditText) findViewById(R.id.street_feedback_input);
		// toArray gives a fresh array, empty here because nothing has been fetched yet.
		feedbackAdapter = new FeedbackAdapter(feedbackList.toArray(), this, new MessageStore(),
				new FeedbackDeleteListener(this));
		listView.setAdapter(feedbackAdapter);
		listView.setOnTouchListener(new TouchHideKeyboardListener(this));
		feedbackInput.setOnClickListener(new InputFocusClickListener(this));
		findViewById(R.id.street_feedback_send_btn).setOnClickListener(new SendClickListener(this));
		findViewById(R.id.street_feedback_photo_btn).setOnClickListener(new FeedbackPhotoClickListener(this));
		refreshList();
		// The heartbeat starts last, after every view and the adapter its handler may touch are
		// set.
		heartbeat = new HeartbeatThread(new FeedbackHandler(this));
		heartbeat.start();
	}

	@Override
	protected void onDestroy() {
		// The thread is stopped by a flag, not interrupted, and this is done before the activity
		// is torn down.
		heartbeat.setStopped(true);
		super.onDestroy();
	}

	/** Asks the server for the shop's side of the chat. */
	void refreshList() {
		new ApiRequest(new FeedbackListCallback(this, this)).getShopFeedback();
	}

	/** The newest first. */
	void addFeedbackItems(Vector items) {
		// Sorts the given vector in place with a comparator that holds the activity.
		Collections.sort(items, new FeedbackCountComparator(this));
	}

	void updateFeedbackView(Object[] items) {
		feedbackAdapter.setItems(items);
		// The empty view shows only for a zero-length array; for example, showEmpty passes new
		// Object[0] and so shows it.
		emptyView.setVisibility(items.length == 0 ? View.VISIBLE : View.GONE);
		scrollToBottom();
	}

	void showEmpty() {
		feedbackList.clear();
		updateFeedbackView(new Object[0]);
	}

	void scrollToBottom() {
		// Selects the position equal to the row count, one past the last row, so the list sits at
		// its end.
		listView.setSelection(feedbackAdapter.getCount());
	}

	boolean isInputInvalid() {
		// Input of only spaces counts as empty: "   " trims to length 0.
		return feedbackInput.getText().toString().trim().length() == 0;
	}

	void sendFeedback(String content) {
		FeedbackTextMessage message = new FeedbackTextMessage();
		// The draft is not shown here; it goes with the raw content to FeedbackSendCallback, which
		// keeps the text for showSendError to offer back.
		message.setId(-1L);
		message.setContent(content);
		// The timestamp is narrowed to int.
		message.setTimestamp((int) TimeUtil.getTimestamp());
		message.setSenderType(1);
		new ApiRequest(new FeedbackSendCallback(this, this, message, content)).sendShopFeedback(content, "text");
	}

	/** A failed send offers to put the text back into the input. */
	void showSendError(String content) {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setMessage(R.string.street_feedback_send_failed);
		dialog.setOkButton(R.string.ok, new ReplyTextClickListener(this, content, dialog));
		dialog.setCancelButton(R.string.cancel, new DialogDismissClickListener(this, dialog));
		dialog.show();
	}

	void pickPhoto() {
		// The picker's result comes back through ImagePickerCallback and onActivityResult.
		new ImagePicker(this).show(null, new ImagePickerCallback(this));
	}

	void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(feedbackInput.getWindowToken(), 0);
	}

	/** Leaves the chat. */
	void reset() {
		finishWithDefault();
	}

	/** 21 brings the picked photos ("image_url_array"), each sent on its own. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A missing intent, or a missing image_url_array, sends nothing.
		if (requestCode == 21 && resultCode == Activity.RESULT_OK && data != null) {
			String[] paths = data.getStringArrayExtra("image_url_array");
			for (int i = 0; paths != null && i < paths.length; i++) {
				// Each picked path is converted to a local path before it is sent.
				sendPhoto(ImageUploader.getInstance().toLocalPath(paths[i]));
			}
		}
	}

	private void sendPhoto(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the image bounds are read, so no bitmap is allocated; outWidth and outHeight become
		// the photo's size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		FeedbackPhoto photo = new FeedbackPhoto();
		photo.setPath(path);
		photo.setStatus(1);
		photo.setId(Integer.valueOf(-1));
		photo.setSize(options.outWidth, options.outHeight);
		// The callback gets the photo object itself along with the activity.
		photo.sendToShop(new FeedbackPhotoCallback(this, this, photo));
	}
}
