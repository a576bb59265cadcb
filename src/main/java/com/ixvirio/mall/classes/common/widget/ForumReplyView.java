/*
 * A reply bar with an emoji-capable input, a send button and a sticker button. The send button is
 * the only control it listens to: a tap hands the current text, the post being replied to and the
 * topic to OnReplySendListener, then clears the input and the reply target. setReplyTarget chooses
 * which post a reply answers and shows that post's author in the hint.
 */
package com.ixvirio.mall.classes.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.model.PostsEntity;
import com.ixvirio.mall.classes.home.model.SnackForumTopicInfo;
import com.ixvirio.mall.utils.emoji.emojicon.EmojiconEditText;

public class ForumReplyView extends LinearLayout implements View.OnClickListener {

	private EmojiconEditText inputEdit;
	private Button sendButton;
	private ImageButton stickerButton;
	private Context context;

	private OnReplySendListener replyListener;
	private SnackForumTopicInfo topicInfo;
	private PostsEntity replyTarget;

	String hintText = "";

	public ForumReplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View.inflate(context, R.layout.snack_forum_reply_view, this);
		findViews();
		bindListeners();
	}

	public ForumReplyView(Context context) {
		this(context, null);
	}

	private void bindListeners() {
		sendButton.setOnClickListener(this);
	}

	private void findViews() {
		sendButton = (Button) findViewById(R.id.snack_forum_reply_btn_send);
		inputEdit = (EmojiconEditText) findViewById(R.id.forum_input_edit);
		stickerButton = (ImageButton) findViewById(R.id.forum_input_sticker_btn);
	}

	public EditText getInputEdit() {
		return inputEdit;
	}

	@Override
	public void onClick(View v) {

		// Without a listener the tap does nothing and the typed text is kept; with one, even empty
		// text is sent.
		if (replyListener != null) {

			String text = inputEdit.getText().toString();

			replyListener.onReplySend(text, replyTarget, topicInfo);
			inputEdit.setText("");
			// Clearing the target after each send means the next reply answers the topic unless a
			// new target is set.
			replyTarget = null;
			updateHint();
		}
	}

	public void setReplyListener(OnReplySendListener replyListener) {
		this.replyListener = replyListener;
	}

	public void setReplyTarget(PostsEntity replyTarget) {
		this.replyTarget = replyTarget;
		updateHint();
	}

	/**
	 * The hint becomes empty when there is no target or the target has no author; otherwise the
	 * post_reply string is formatted with the author's nickname.
	 */
	private void updateHint() {
		if (replyTarget == null || replyTarget.getAuthor() == null) {
			hintText = "";
		} else {
			hintText = String.format(context.getString(R.string.post_reply), replyTarget.getAuthor().getNickname());
		}

		inputEdit.setHint(hintText);
	}

	public interface OnReplySendListener {
		public void onReplySend(String text, PostsEntity replyTarget, SnackForumTopicInfo topicInfo);
	}

	/**
	 * Only exposed here; this view sets no listener on the sticker button.
	 */
	public ImageButton getStickerButton() {
		return stickerButton;
	}

	public PostsEntity getReplyTarget() {
		return replyTarget;
	}
}
