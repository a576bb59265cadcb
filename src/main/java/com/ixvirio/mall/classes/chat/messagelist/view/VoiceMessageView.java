/*
 * Voice message bubble. bindMessage sizes it by clip length and picks the icon or the playing
 * animation. It also builds a fresh VoicePlayCallback for the message and installs a
 * VoiceClickListener. The player reports through that callback, which posts tasks to the UI
 * thread. Those tasks call the package-private show methods here to switch among idle icon,
 * playing animation, download spinner and retry button. notifyActivityPlayStart and
 * notifyActivityPlayEnd tie playback to proximity listening in a hosting chat activity.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.BaseChatActivity;
import com.ixvirio.mall.classes.chat.messagelist.message.base.BaseMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.voice.VoicePlayer2.VoicePlayerListener;
import com.ixvirio.mall.utils.voice.VoicePlayerManager;

/**
 * 语音消息
 */
public class VoiceMessageView extends MessageItemView {
	private View rootView;
	private TextView lengthView;
	private ImageView iconView;
	private View progressLayout;
	private ProgressBar progressBar;
	private ImageView historyIcon;

	private RelativeLayout downloadLayout;
	ProgressBar downloadProgress;
	ImageButton downloadErrorButton;
	/**
	 * Width bounds in pixels, set by the constructor: 60 dp and 53% of the screen width.
	 */
	private int minWidth = 0;
	private int maxWidth = 0;

	/**
	 * Unread dot, which VoiceClickListener hides when it marks a message read.
	 */
	View unreadView;
	/**
	 * Passed to VoicePlayerManager on each play request; every bindMessage replaces it, so it
	 * reports against the message bound at that time.
	 */
	VoicePlayerListener playCallback;

	public VoiceMessageView(Context context) {
		super(context);
		minWidth = DensityUtil.dip2px(60f);
		maxWidth = (int) (DensityUtil.getScreenWidth() * 0.53);
		unreadView = findViewById(R.id.voiceUnread);
	}

	@Override
	public View createContent() {
		rootView = inflate(getContext(), R.layout.chat_item_voice_message, null);
		lengthView = (TextView) rootView.findViewById(R.id.voiceLengthView);
		progressBar = (ProgressBar) rootView.findViewById(R.id.voiceProgressBar);
		progressLayout = rootView.findViewById(R.id.progressLayout);
		historyIcon = (ImageView) rootView.findViewById(R.id.history_voice_icon);
		iconView = (ImageView) rootView.findViewById(R.id.imageBugle);
		downloadLayout = (RelativeLayout) rootView.findViewById(R.id.voice_download_layout);
		downloadProgress = (ProgressBar) rootView.findViewById(R.id.voice_download_progress);
		downloadErrorButton = (ImageButton) rootView.findViewById(R.id.voice_download_error_btn);
		return rootView;
	}

	public void bindMessage(ChatMessage msg) {
		// Needs LinearLayout params and a non-null voice length. With minWidth 180 and maxWidth
		// 572, a 30-second clip gives 180 + 392 × 30 / 60 = 376 px, and the cast truncates.
		LinearLayout.LayoutParams vlp = (LinearLayout.LayoutParams) rootView
				.getLayoutParams();
		// width grows with the voice length, up to 60 seconds
		vlp.width = minWidth
				+ (int) ((maxWidth - minWidth) * msg.getVoiceLength().intValue() * 1.0f / 60f);
		rootView.setLayoutParams(vlp);

		lengthView.setText(msg.getVoiceLength() + "''");
		bindPlayCallback(msg);
		// A recycled view may be bound to the clip now playing, so the animation state comes from
		// VoicePlayerManager by message id.
		BaseMessage playingMsg = VoicePlayerManager.getInstance().getPlayingMessage();
		if (playingMsg != null && msg.getId() == playingMsg.getId()) {
			iconView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			iconView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
		getBodyLayout().setOnClickListener(new VoiceClickListener(this, msg));
	}

	private void bindPlayCallback(ChatMessage msg) {
		playCallback = new VoicePlayCallback(this, msg);
	}

	/**
	 * INVISIBLE keeps the icon's space in the layout while the animation shows.
	 */
	final void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
		iconView.setVisibility(View.INVISIBLE);
	}

	final void showIcon() {
		progressBar.setVisibility(View.GONE);
		iconView.setVisibility(View.VISIBLE);
	}

	/**
	 * While a download runs, the icon and the animation are both GONE.
	 */
	final void showDownloadLayout() {
		downloadLayout.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		iconView.setVisibility(View.GONE);
	}

	final void showProgressState() {
		downloadLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		iconView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Swaps the spinner for the retry button and leaves the icon and animation as they were.
	 */
	final void showDownloadError() {
		downloadLayout.setVisibility(View.VISIBLE);
		downloadProgress.setVisibility(View.GONE);
		downloadErrorButton.setVisibility(View.VISIBLE);
	}

	void bindRetryClick(ChatMessage msg) {
		downloadErrorButton.setOnClickListener(new DownloadRetryListener(this, msg));
	}

	@Override
	public void setSendStatus(int status) {
		// The dot shows only for status 0 on a direction-2 message. It is set before the
		// superclass handles the status.
		if (status == 0) {
			if(direction == 2){
				unreadView.setVisibility(View.VISIBLE);
			}else{
				unreadView.setVisibility(View.GONE);
			}
		} else {
			unreadView.setVisibility(View.GONE);
		}
		super.setSendStatus(status);
	}

	@Override
	public void setDirection(int direction) {
		super.setDirection(direction);
		RelativeLayout.LayoutParams playLp = (RelativeLayout.LayoutParams) progressLayout
				.getLayoutParams();
		RelativeLayout.LayoutParams lengthLp = (RelativeLayout.LayoutParams) lengthView
				.getLayoutParams();
		// Direction 2 aligns the length right and the play area left, with white text and
		// left-facing art; other values mirror this in gray. Each branch clears the opposite rule
		// with 0, so a recycled view never keeps both alignments.
		if (direction == 2) {
			lengthView.setTextColor(Color.WHITE);
			progressBar
					.setIndeterminateDrawable(getResources()
							.getDrawable(
									R.anim.anim_voice_reading_left));
			iconView.setImageResource(R.drawable.chat_message_voice_left3);

			lengthLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			lengthLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
			playLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			playLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
		} else {
			lengthView.setTextColor(Color.GRAY);
			progressBar.setIndeterminateDrawable(getResources().getDrawable(
					R.anim.anim_voice_reading_right));
			iconView.setImageResource(R.drawable.chat_message_voice_right3);

			lengthLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			lengthLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			playLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			playLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
		}
		progressLayout.setLayoutParams(playLp);
		lengthView.setLayoutParams(lengthLp);
	}

	/**
	 * Both notify methods do nothing unless the context is a BaseChatActivity, and the end method
	 * also removes its tip mask.
	 */
	final void notifyActivityPlayStart() {
		Context context = getContext();
		if (context instanceof BaseChatActivity) {
			((BaseChatActivity) context).startProximityListening();
		}
	}

	final void notifyActivityPlayEnd() {
		Context context = getContext();
		if (context != null && context instanceof BaseChatActivity) {
			BaseChatActivity activity = (BaseChatActivity) context;
			activity.removeTipMask();
			activity.stopProximityListening();
		}
	}
}
