/*
 * A chat message row that inflates a shared layout with avatar, bubble body, time, user name and
 * delivery-status views, then asks the subclass for the bubble's content through createBodyView
 * while the constructor runs. setRight moves the row between the right side and the left side by
 * rewriting RelativeLayout rules, the bubble background, the name alignment and the avatar URL.
 * setStatus and setAvatarUrls both branch on the stored right flag, so setRight should come first
 * or the row behaves as a left-side row.
 */
package com.ixvirio.mall.classes.support.view.chat.item;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.widget.AvatarView;
import com.ixvirio.mall.widget.ProgressView;

public abstract class ChatItemBase extends RelativeLayout {

	protected FrameLayout avatarLayout;
	/**
	 * Starts false, so until setRight(true) is called the row is treated as left-side and
	 * setStatus hides the status area.
	 */
	protected boolean right;
	protected LinearLayout bodyLayout;
	protected TextView timeView;
	protected TextView statusView;
	protected ProgressView sendingView;
	protected ImageView failedView;
	protected RelativeLayout statusLayout;
	private AvatarView messageAvatar;
	/**
	 * Name text that setRight puts in userNameView for each side; both start empty so setText
	 * never receives null from here.
	 */
	private String rightText = "";
	private String leftText = "";
	private String rightAvatarUrl = "";
	private String leftAvatarUrl = "";
	private AvatarView pickerAvatar;
	private LinearLayout pickerAvatarBgLayout;
	private RelativeLayout userNameLayout;
	private TextView userNameView;
	private int status = -3;

	/**
	 * 
	 * @param context
	 *            Context
	 */
	public ChatItemBase(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.chat_item_base, this);

		timeView = (TextView) findViewById(R.id.messageTime);
		statusView = (TextView) findViewById(R.id.messageStatus);
		sendingView = (ProgressView) findViewById(R.id.messageSending);
		statusLayout = (RelativeLayout) findViewById(R.id.messageStattus);
		failedView = (ImageView) findViewById(R.id.messageFailed);
		bodyLayout = (LinearLayout) findViewById(R.id.messageBody);
		messageAvatar = (AvatarView) findViewById(R.id.messageAvatar);
		avatarLayout = (FrameLayout) findViewById(R.id.messageAvatarLayout);
		pickerAvatar = (AvatarView) findViewById(R.id.pickerAvatar);
		pickerAvatarBgLayout = (LinearLayout) findViewById(R.id.pickerAvatarBg);
		userNameLayout = (RelativeLayout) findViewById(R.id.userNameLayout);
		userNameView = (TextView) findViewById(R.id.userNameTextView);
		// Names start hidden; a caller must pass View.VISIBLE to setUserNameVisibility to show
		// them.
		this.setUserNameVisibility(View.GONE);

		// Runs inside the superclass constructor, before a subclass's own field initializers, so
		// createBodyView cannot rely on them; a null return leaves the bubble empty.
		View body = createBodyView();
		if (body != null) {
			bodyLayout.addView(body);
		}
	}

	/**
	 * 
	 * @param isRight
	 *            boolean
	 */
	public void setRight(boolean isRight) {
		this.right = isRight;

		LayoutParams bodyLayoutParams = (LayoutParams) bodyLayout
				.getLayoutParams();
		LayoutParams messageAvatarLayoutParams = (LayoutParams) avatarLayout
				.getLayoutParams();
		LayoutParams statusLayoutParams = (LayoutParams) statusLayout
				.getLayoutParams();
		// Holds the params of userNameLayout, which positions the name row next to the avatar.
		LayoutParams pickerAvatarLayoutParams = (LayoutParams) userNameLayout
				.getLayoutParams();

		if (isRight) {
			bodyLayout.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.chat_message_bg_right));

			// Setting the opposite rule to 0 removes it, so a row switched from left to right does
			// not keep both parent alignments.
			messageAvatarLayoutParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
			messageAvatarLayoutParams.addRule(ALIGN_PARENT_LEFT, 0);

			// An anchor of -1 matches no sibling id, so the left-side RIGHT_OF rule stops applying
			// while LEFT_OF takes over.
			bodyLayoutParams.addRule(RIGHT_OF, -1);
			bodyLayoutParams.addRule(LEFT_OF, avatarLayout.getId());
			// The 1dp margin sits on the avatar side, for example the right edge here and the left
			// edge in the other branch.
			bodyLayoutParams.setMargins(0, 0, DensityUtil.dp(1.0F), 0);

			statusLayoutParams.addRule(RIGHT_OF, -1);
			statusLayoutParams.addRule(LEFT_OF, bodyLayout.getId());
			// Status is only shown for right-side rows; setStatus applies the same rule.
			statusLayout.setVisibility(View.VISIBLE);

			pickerAvatarLayoutParams.addRule(RIGHT_OF, -1);
			pickerAvatarLayoutParams.addRule(LEFT_OF, avatarLayout.getId());
			userNameLayout.setGravity(Gravity.RIGHT);
			((LayoutParams) userNameView.getLayoutParams()).setMargins(0, 0,
					DensityUtil.dp(12.0F), 0);
			userNameView.setSingleLine();
			userNameView.setGravity(Gravity.RIGHT);
			userNameView.setText(rightText);
			// The URL is applied only when non-empty, so a null or empty stored URL leaves the
			// avatar as it was.
			if (rightAvatarUrl != null && rightAvatarUrl.length() > 0) {
				messageAvatar.setUrl(rightAvatarUrl);
			}
		} else {
			bodyLayout.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.chat_message_bg_left));

			messageAvatarLayoutParams.addRule(ALIGN_PARENT_LEFT, TRUE);
			messageAvatarLayoutParams.addRule(ALIGN_PARENT_RIGHT, 0);

			bodyLayoutParams.addRule(RIGHT_OF, avatarLayout.getId());
			bodyLayoutParams.addRule(LEFT_OF, -1);
			bodyLayoutParams.setMargins(DensityUtil.dp(1.0F), 0, 0, 0);

			statusLayoutParams.addRule(RIGHT_OF, bodyLayout.getId());
			statusLayoutParams.addRule(LEFT_OF, -1);
			statusLayout.setVisibility(View.GONE);

			pickerAvatarLayoutParams.addRule(RIGHT_OF, avatarLayout.getId());
			pickerAvatarLayoutParams.addRule(LEFT_OF, -1);
			userNameLayout.setGravity(Gravity.LEFT);
			((LayoutParams) userNameView.getLayoutParams()).setMargins(
					DensityUtil.dp(12.0F), 0, 0, 0);
			userNameView.setSingleLine();
			userNameView.setGravity(Gravity.LEFT);
			userNameView.setText(leftText);
			if (leftAvatarUrl != null && leftAvatarUrl.length() > 0) {
				messageAvatar.setUrl(leftAvatarUrl);
			}
		}

		// Reassigning the changed params makes the new rules take effect and requests a fresh
		// layout.
		avatarLayout.setLayoutParams(messageAvatarLayoutParams);

		bodyLayout.setLayoutParams(bodyLayoutParams);

		statusLayout.setLayoutParams(statusLayoutParams);

	}

	/**
	 * 
	 * @param rightUrl
	 *            String
	 * @param leftUrl
	 *            String
	 */
	public void setAvatarUrls(String rightUrl, String leftUrl) {
		// Both URLs are kept so a later setRight can swap sides without the caller passing them
		// again; unlike setRight, this applies the URL even when it is empty or null.
		this.rightAvatarUrl = rightUrl;
		this.leftAvatarUrl = leftUrl;
		if (this.right) {
			messageAvatar.setUrl(this.rightAvatarUrl);
		} else {
			messageAvatar.setUrl(this.leftAvatarUrl);
		}
	}

	/**
	 * Returns the content view that the constructor adds to bodyLayout; may return null.
	 */
	public abstract View createBodyView();

	public LinearLayout getBodyLayout() {
		return this.bodyLayout;
	}

	/**
	 * 设置用户头像下面用户名称的显示隐藏属性
	 * 
	 * @param visibility
	 *            0(View.VISIBLE)：显示, 8(View.GONE)：隐藏
	 */
	public void setUserNameVisibility(int visibility) {
		userNameLayout.setVisibility(visibility);
	}

	/**
	 * Codes: -2 shows the failed icon, -1 the sending spinner, 0 the unread label, 1 the read
	 * label, and any other value hides all three. For example setStatus(0) on a right-side row
	 * shows the unread text on its unread background, while on a left-side row it only hides the
	 * status area.
	 */
	public void setStatus(int status) {
		if (!this.right) {
			// 左边小伙伴不显示消息状态
			statusLayout.setVisibility(View.GONE);
		} else {
			// 右边我的消息才显示消息状态
			statusLayout.setVisibility(View.VISIBLE);
			switch (status) {
			case -2:
				sendingView.setVisibility(View.GONE);
				failedView.setVisibility(View.VISIBLE);
				// The text is reset to the none string before hiding, so an earlier read or unread
				// label does not linger.
				statusView.setText(R.string.none);
				statusView.setVisibility(View.GONE);
				break;
			case -1:
				sendingView.setVisibility(View.VISIBLE);
				failedView.setVisibility(View.GONE);
				statusView.setText(R.string.none);
				statusView.setVisibility(View.GONE);
				break;
			case 0:
				sendingView.setVisibility(View.GONE);
				failedView.setVisibility(View.GONE);
				statusView.setVisibility(View.VISIBLE);
				statusView.setText(R.string.chat_message_status_unread);
				statusView
						.setBackgroundResource(R.drawable.chat_message_unread_bg);
				break;
			case 1:
				sendingView.setVisibility(View.GONE);
				failedView.setVisibility(View.GONE);
				statusView.setVisibility(View.VISIBLE);
				statusView.setText(R.string.chat_message_status_read);
				statusView.setBackgroundResource(R.drawable.chat_message_read_bg);
				break;
			default:
				sendingView.setVisibility(View.GONE);
				failedView.setVisibility(View.GONE);
				statusView.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Null hides the time line; any non-null string, empty included, shows it.
	 */
	public void setTime(String time) {
		if (time != null) {
			timeView.setText(time);
			timeView.setVisibility(View.VISIBLE);
		} else {
			timeView.setVisibility(View.GONE);
		}
	}
}
