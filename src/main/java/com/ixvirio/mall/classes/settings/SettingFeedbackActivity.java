/*
 * Runs the feedback chat: a list of text and photo messages fetched from the server, a
 * 300-character input box, and buttons to send text or pick photos. Heartbeats from the thread
 * reach onHandlerMessage through FeedbackHandler. History requests go through NetRequest with a
 * FeedbackListCallback that holds this activity. Text and photos are sent through NetRequest and
 * FeedbackPhoto, each with a callback given this activity. The list is redrawn by passing a new
 * item array to updateFeedbackList. The send, photo, touch, removal and dialog listeners are
 * separate classes, and each receives this activity.
 */
package com.ixvirio.mall.classes.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.classes.settings.feedback.FeedbackAdapter;
import com.ixvirio.mall.classes.settings.feedback.FeedbackPhoto;
import com.ixvirio.mall.classes.settings.feedback.FeedbackTextMessage;
import com.ixvirio.mall.classes.settings.feedback.HeartbeatThread;
import com.ixvirio.mall.db.MessageStore;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.utils.AppUtils;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageUploader;
import com.ixvirio.mall.utils.TimeUtil;
import com.ixvirio.mall.utils.ToastUtil;

import java.util.Collections;
import java.util.Vector;

/**
 * Feedback chat screen. A HeartbeatThread runs from onCreate until onDestroy sets it stopped;
 * each beat reloads the history.
 */
public class SettingFeedbackActivity extends TopbarActivity {

	private FeedbackAdapter adapter;
	private ListView feedbackList;
	EditText inputEdit;
	private Button sendButton;
	private RelativeLayout contentLayout;
	// 消息管理器
	MessageStore dataManager;
	/**
	 * Raw Vector first filled from MessageStore. Its size decides list stacking in initViews and
	 * updateFeedbackList, and sortFeedbackItems orders such vectors with FeedbackComparator.
	 */
	Vector feedbackItems;
	private Handler handler;
	private HeartbeatThread uploader;

	@Override
	protected void initTopBar() {
		super.initTopBar();
		// The "from" extra picks the back button label. "notification" shows the notify name,
		// "forum" passes resource 0, and any other value, or a missing extra, shows the back text.
		// The null checks come first, so a missing extra never reaches equals.
		String from=getIntent().getStringExtra("from");
		if (from!=null&&from.equals("notification")) {
			topBarView.setLeftButton(R.drawable.topbar_left_back, R.string.notify_name);
		}else if (from!=null&&from.equals("forum")) {
			topBarView.setLeftButton(R.drawable.topbar_left_back, 0);
		}else {
			topBarView.setLeftButton(R.drawable.topbar_left_back, R.string.back);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataManager = new MessageStore();
		initViews();
		// The handler must exist before the heartbeat thread is built, because the thread receives
		// it when it is constructed and is started at once.
		handler = new FeedbackHandler(this);
		uploader = new HeartbeatThread(handler);
		uploader.start();
	}

	@Override
	public int getLayoutId() {
		return R.layout.setting_feedback_layout;
	}

	public void initViews() {

		feedbackList = (ListView) findViewById(R.id.setting_feedback_listview);
		inputEdit = (EditText) findViewById(R.id.setting_feedback_input);
		inputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(300) });
		sendButton = (Button) findViewById(R.id.setting_feedback_input_btn);

		feedbackItems = dataManager.getMessages();
		// The adapter receives an array copy from Vector.toArray, so later changes to
		// feedbackItems reach the list only through updateFeedbackList.
		adapter = new FeedbackAdapter(feedbackItems.toArray(), this, dataManager, new FeedbackRemoveListener(this));
		feedbackList.setAdapter(adapter);

		contentLayout = (RelativeLayout) findViewById(R.id.setting_feedback_content);

		inputEdit.setFocusable(true);
		inputEdit.setFocusableInTouchMode(true);
		inputEdit.requestFocus();
		inputEdit.setOnClickListener(new FeedbackInputFocusListener(this));
		inputEdit.setCursorVisible(false);

		sendButton.setOnTouchListener(AppUtils.buttonTouchListener);
		feedbackList.setClickable(true);
		// FOCUS_BLOCK_DESCENDANTS keeps row children from taking focus, so focus stays on the list
		// itself.
		feedbackList.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);
		feedbackList.setOnTouchListener(new FeedbackTouchListener(this));

		loadHistory();

		inputEdit.setHint(getString(R.string.setting_feedback_input_tips));

		sendButton.setOnClickListener(new FeedbackSendListener(this));
		// Stacks from the bottom only when there are more items than would fit at about 100 dp
		// each. For example, if the screen height is 1800 px and 100 dp is 300 px, seven items
		// stack from the bottom and six do not.
		if (feedbackItems.size() > DensityUtil.getScreenHeight() / DensityUtil.dpToPx(100.0F)) {
			feedbackList.setStackFromBottom(true);
		} else {
			feedbackList.setStackFromBottom(false);
		}
		// Selecting the position equal to adapter.getCount() asks the list to show its end.
		feedbackList.setSelection(adapter.getCount());

		Button btn = (Button) findViewById(R.id.photoBtn);
		btn.setOnTouchListener(AppUtils.buttonTouchListener);
		btn.setOnClickListener(new FeedbackSubmitListener(this));

	}

	public void pickPhoto() {
		// When ToastUtil reports unavailable, a notice is shown instead of the picker.
		if (!ToastUtil.isAvailable()) {
			ToastUtil.showUnavailable(this);
		} else {
			ImagePicker picker = new ImagePicker(this);
			picker.show(getString(R.string.setting_feedback_send_photo), new FeedbackImagePickerListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results return here, before data is read.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Request code 21 returns paths in an "image_url_array" extra. Each path is turned into a
		// local path by ImageUploader and sent as its own photo.
		if (requestCode == 21) {
			String[] paths = data.getStringArrayExtra("image_url_array");
			if (paths != null && paths.length > 0) {
				for (int i = 0; i < paths.length; i++) {
					addPhoto(ImageUploader.getInstance().toLocalPath(paths[i]));
				}
			}
		} else if (requestCode == ImagePicker.REQUEST_CODE_IMAGE) {
			// A gallery result with no Uri is dropped silently. A Uri with no path shows an error
			// hint for 1500 ms.
			if (data.getData() != null) {
				String path = data.getData().getPath();
				if (path != null) {
					addPhoto(path);
				} else {
					HintDialog.createErrorHint(this, R.string.album_upload_fail, 1500L);
				}
			}
		}

	}

	private void addPhoto(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without loading
		// pixels, so the photo's size is known before it is sent.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		
		FeedbackPhoto photo = new FeedbackPhoto();
		photo.setPath(path);
		// Status 1 and id -1 are the same values that submitFeedback gives a new text message.
		photo.setStatus(1);
		photo.setId(Integer.valueOf(-1));
		photo.setSize(opts.outWidth, opts.outHeight);
		photo.send(new FeedbackPhotoCallback(this, this, photo));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 刷新聊天列表。
	 */
	void updateFeedbackList(Object[] data) {
		if (adapter != null) {
			adapter.setItems(data);
			// The stacking threshold counts feedbackItems, not data, so it follows whatever
			// feedbackItems holds when this is called.
			if (feedbackItems.size() > DensityUtil.getScreenHeight() / DensityUtil.dpToPx(100.0F)) {
				feedbackList.setStackFromBottom(true);
			} else {
				feedbackList.setStackFromBottom(false);
			}
			feedbackList.setSelection(adapter.getCount());
		}
	}

	/**
	 * Empties only the display. feedbackItems keeps its contents.
	 */
	final void clearList() {
		if (adapter != null) {
			adapter.setItems(new Object[0]);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 关闭发送心跳线程
		if (uploader != null) {
			// Setting the flag asks the thread to stop. Nothing here waits for it to end.
			uploader.setStopped(true);
		}
	}

	/**
	 * A heartbeat: fetches the replies the server holds.
	 */
	final void onHandlerMessage() {
		loadHistory();
	}

	/**
	 * 关闭界面。
	 */
	@Override
	public void finishWithDefault() {
		super.finishWithDefault();
		// The keyboard is hidden after the base class has handled closing the screen.
		resetInput();
	}

	/**
	 * 隐藏输入法。
	 */
	public void resetInput() {
		hideInputMethod();
	}

	/**
	 * 加载历史聊天列表。
	 */
	public void loadHistory() {
		NetRequest request = new NetRequest(new FeedbackListCallback(this, this));
		request.requestFeedbackList();
	}

	/**
	 * 发送文本消息
	 */
	public void submitFeedback(String msg) {
		// 构建数据
		FeedbackTextMessage message = new FeedbackTextMessage();
		// The message object goes only to the callback, while the request sends the raw text with
		// type "text". The int cast truncates the timestamp.
		message.setId(-1L);
		message.setContent(msg);
		message.setTime((int) TimeUtil.getTimestamp());
		message.setStatus(1);
		// 发送消息
		NetRequest request = new NetRequest(new FeedbackSendCallback(this, this, message, msg));
		request.sendFeedback(msg, "text");

	}

	public boolean isInputEmpty() {
		// A missing view, missing text or zero-length text all count as empty.
		if (inputEdit == null || inputEdit.getText() == null || inputEdit.getText().length() <= 0) {
			return true;
		}
		return false;
	}

	// 隐藏虚拟键盘
	public void hideInputMethod() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Needs a focused view with a window token. If there is none, the keyboard is left as it
		// is.
		if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	final void sortFeedbackItems(Vector oldItems) {
		Collections.sort(oldItems, new FeedbackComparator(this));
	}

	/**
	 * 显示提交申请消息提示
	 */
	final void showSendConfirm() {
		InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
		// ALWAYS_HIDDEN keeps the keyboard down while the dialog is up. showErrorDialog sets the
		// opposite mode.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		if (inputEdit.getWindowToken() != null) {
			imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

		final ConfirmDialog confirmDialog = new ConfirmDialog(SettingFeedbackActivity.this);
		confirmDialog.setMessage(R.string.setting_feedback_ok);
		confirmDialog.setOkButton(R.string.ok, new FeedbackDismissListener(this, confirmDialog));
		confirmDialog.show();
	}

	/**
	 * 显示错误消息提示。
	 */
	final void showErrorDialog(final String msg) {

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		final ConfirmDialog confirmDialog = new ConfirmDialog(SettingFeedbackActivity.this);
		confirmDialog.setMessage(R.string.setting_feedback_error_tips);
		// The text that failed to send is passed, with the dialog, to the OK listener.
		confirmDialog.setOkButton(R.string.ok, new FeedbackPresetListener(this, msg, confirmDialog));
		confirmDialog.show();
	}

}
