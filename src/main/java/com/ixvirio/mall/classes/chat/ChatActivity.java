/*
 * Runs the chat screen: it shows ChatMessageManager's messages in a list and sends what the input
 * panels produce (text, voice, photos, location, statuses) as new messages whose send() is left to
 * do the rest. The activity registers itself as the manager's listener, and each change rebuilds
 * the list's adapter while keeping the reader's place. Photos and new statuses come back through
 * onActivityResult under the request codes declared here. The shared skipDecode flag is cleared
 * while the screen is in front and set on pause or when a gif is opened.
 */
package com.ixvirio.mall.classes.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ListView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.input.InputFragment;
import com.ixvirio.mall.classes.chat.input.plus.StatusFragment;
import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.model.TextMessage;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.common.widget.ForumReplyView;
import com.ixvirio.mall.classes.home.model.PostsEntity;
import com.ixvirio.mall.classes.home.model.SnackForumTopicInfo;
import com.ixvirio.mall.model.onekey.OnekeyStatus;
import com.ixvirio.mall.utils.ImageUploader;
import com.ixvirio.mall.utils.StorageUtil;
import com.ixvirio.mall.utils.emoji.emojicon.EmojiconHelper;

import java.io.File;
import java.util.List;

/**
 * The chat with the other half: the messages of ChatMessageManager, and the input with its faces,
 * voice, photo, camera, location and quick-status panels. Text, photos, voice and statuses are sent
 * from here; the other half's messages join the list as they come.
 */
public class ChatActivity extends BaseChatActivity implements ForumReplyView.OnReplySendListener,
		ChatMessageManager.OnChangeListener {
	/**
	 * Request codes that tell onActivityResult which screen is answering; each must stay distinct.
	 */
	static final int REQUEST_ALBUM = 21;
	static final int REQUEST_CAMERA = 22;
	static final int REQUEST_ADD_STATUS = 23;

	private ListView listView;
	private ChatAdapter adapter;
	private InputFragment inputFragment;
	/**
	 * Where the camera is told to write its photo; kept between pickImage and onActivityResult.
	 */
	private File cameraFile;

	@Override
	public int getLayoutId() {
		return R.layout.chat_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = (ListView) findViewById(R.id.chatListView);
		inputFragment = (InputFragment) getSupportFragmentManager().findFragmentById(R.id.inputFragment);
		autoHeightLayout.setInputFragment(inputFragment);
		inputFragment.getReplyView().setReplyListener(this);
		ChatMessageManager manager = ChatMessageManager.getInstance();
		// The listener is set before load() so that a change the load reports reaches this screen.
		manager.setListener(this);
		// History is read from storage only when the manager holds nothing yet, so returning to
		// the chat does not load the same messages twice.
		if (manager.getMessages().isEmpty() && manager.hasLocalHistory()) {
			ChatMessageManager.load();
		}
		// Called directly to build the first adapter; no change event has to arrive for the list
		// to fill.
		onMessagesChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChatMessageManager.skipDecode = false;
		listView.setBackgroundColor(ChangeBgActivity.getBackgroundColor(this));
		if (adapter != null) {
			adapter.refreshAllViews();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		ChatMessageManager.skipDecode = true;
	}

	@Override
	protected void onDestroy() {
		// Detached before the views stop so the manager no longer calls back into a destroyed
		// screen.
		ChatMessageManager.getInstance().setListener(null);
		if (adapter != null) {
			adapter.stopAllViews();
		}
		super.onDestroy();
	}

	/**
	 * A new adapter over the list as it is now; the list stays at its end, or else on the message
	 * it showed at its top.
	 */
	@Override
	public void onMessagesChanged() {
		// Everything about the old scroll state is read before setAdapter, which resets the list's
		// position.
		int oldCount = adapter == null ? 0 : adapter.getCount();
		// The item at position 1 is the anchor: if a different item sits there afterwards,
		// messages were added before it.
		Object oldFirst = oldCount > 1 ? adapter.getItem(1) : null;
		// The list follows the end when there was no adapter yet, on the manager's first load, or
		// when the last old row was in view.
		boolean atEnd = adapter == null || ChatMessageManager.getInstance().isFirstLoad()
				|| listView.getLastVisiblePosition() >= oldCount - 1;
		int first = listView.getFirstVisiblePosition();
		int top = listView.getChildCount() > 0 ? listView.getChildAt(0).getTop() : 0;
		adapter = new ChatAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(adapter);
		if (atEnd) {
			listView.setSelection(adapter.getCount() - 1);
		} else {
			boolean prepended = oldFirst != null && adapter.getCount() > 1 && adapter.getItem(1) != oldFirst;
			// Example: 20 rows before, 30 after, first visible row 5 with messages prepended; the
			// selection becomes 15 at the same pixel offset, so the same message stays on screen.
			listView.setSelectionFromTop(first + (prepended ? adapter.getCount() - oldCount : 0), top);
		}
	}

	public InputFragment getInputFragment() {
		return inputFragment;
	}

	public void hideInputPanel() {
		if (inputFragment != null) {
			inputFragment.hideKeyboard();
			inputFragment.hideFacePanel();
			inputFragment.hidePlusPanel();
			inputFragment.updateVisibility();
		}
	}

	public void showProgress(String message, boolean cancelable) {
		showProgressDialog(message, cancelable);
	}

	public void hideProgress() {
		dismissProgressDialog();
	}

	/** Text from the reply box, emoji as their tags. */
	@Override
	public void onReplySend(String text, PostsEntity replyTarget, SnackForumTopicInfo topicInfo) {
		// Trimmed first, so a reply of only spaces converts to an empty string and sends nothing.
		String content = EmojiconHelper.convert(this, text.trim());
		if (content.length() > 0) {
			TextMessage message = new TextMessage();
			message.setContent(content);
			message.send();
		}
	}

	/** The voice just recorded is the newest message still unsent. */
	public void onVoiceRecorded() {
		List messages = ChatMessageManager.getInstance().getMessages();
		if (!messages.isEmpty()) {
			ChatMessage last = (ChatMessage) messages.get(messages.size() - 1);
			// Only a last message whose status and id are both -1 is sent; any other newest
			// message is left alone.
			if (last.getStatus() == -1 && last.getId() == -1) {
				last.send();
			}
		}
	}

	public void sendStatus(OnekeyStatus status) {
		new StatusMessage(status.getCode(), status.getDisplayText()).send();
	}

	/** 0: photos from the album, 1: a photo from the camera. */
	public void pickImage(int source) {
		hideInputPanel();
		// 0 opens the album; any other value takes a picture.
		if (source == 0) {
			ImageUploader.getInstance().openAlbum(this, false);
		} else {
			// The file name carries the current time in milliseconds, so each shot gets its own
			// file; mkdirs makes sure the folder exists before the camera writes to it.
			cameraFile = new File(StorageUtil.DOWNLOAD_DIR, "camera_" + System.currentTimeMillis() + ".jpg");
			cameraFile.getParentFile().mkdirs();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
			startActivityForResult(intent, REQUEST_CAMERA);
		}
	}

	/** Sends where the phone last knew itself to be. */
	public void selectLocation() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		try {
			// Of all enabled providers the fix with the latest time wins; providers without a fix
			// are skipped.
			for (String provider : manager.getProviders(true)) {
				Location known = manager.getLastKnownLocation(provider);
				if (known != null && (location == null || known.getTime() > location.getTime())) {
					location = known;
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		if (location == null) {
			HintDialog.createErrorHint(this, R.string.chat_location_unknown, 1500L);
		} else {
			TextMessage message = new TextMessage();
			message.setContent(getString(R.string.chat_location_text, location.getLatitude(), location.getLongitude()));
			message.send();
		}
	}

	public void startAddStatus() {
		startActivityForResult(new Intent(this, AddStatusActivity.class), REQUEST_ADD_STATUS);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/** The gif player covers the chat: the list's gifs rest meanwhile. */
	public void onGifClicked() {
		hideInputPanel();
		ChatMessageManager.skipDecode = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results of any request are ignored.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_ALBUM && data != null) {
			String[] urls = data.getStringArrayExtra("image_url_array");
			// Each returned album address is mapped to a local path and sent as its own photo
			// message, in the order given.
			for (int i = 0; urls != null && i < urls.length; i++) {
				sendPhoto(ImageUploader.getInstance().getImagePath(urls[i]));
			}
		} else if (requestCode == REQUEST_CAMERA && cameraFile != null) {
			sendPhoto(cameraFile.getPath());
		} else if (requestCode == REQUEST_ADD_STATUS) {
			StatusFragment fragment = StatusFragment.find(this);
			if (fragment != null) {
				// A new label was saved, so the status panel reloads its pages to show it.
				fragment.loadPages(fragment.getView());
			}
		}
	}

	private void sendPhoto(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the image's size is read; no bitmap is allocated. If the file cannot be decoded,
		// outWidth and outHeight stay -1 and are passed on as they are.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		PhotoMessage photo = new PhotoMessage();
		photo.setPath(path);
		photo.setSize(options.outWidth, options.outHeight);
		photo.send();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The input fragment gets the back key first; only when it does not handle it does the
		// screen take the default action.
		if (keyCode == KeyEvent.KEYCODE_BACK && inputFragment != null && inputFragment.handleBackPressed()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
