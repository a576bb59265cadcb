/*
 * Base chat row. The constructor inflates the shared item layout into this view, looks up the
 * time, status, avatar, body and user-name views, hides the user name, and adds whatever
 * createContent returns to the body. setDirection then places the avatar, body, status area and
 * name for one side and refreshes the avatar; setSendStatus and setTimeText toggle the status area
 * and the time. Subclasses fill bodyLayout and may override setDirection to restyle it.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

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
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.widget.AvatarView;
import com.ixvirio.mall.widget.ProgressView;

public abstract class MessageItemView extends RelativeLayout {
    /**
     * Side code stored by setDirection: 2 selects the left-hand layout and every other value the
     * right. refreshAvatar and setSendStatus both read it.
     */
    protected int direction;

    protected TextView timeText;
    protected TextView statusText;
    protected ProgressView sendingProgress;
    protected RelativeLayout statusLayout;
    protected ImageView failedIcon;

    protected LinearLayout bodyLayout;
    private AvatarView avatarView;
    private RelativeLayout userNameLayout;
    private TextView userNameText;
    private AvatarView pickerAvatarView;
    private LinearLayout pickerBgLayout;

    
    protected FrameLayout avatarLayout;

    public MessageItemView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.chat_item_base, this);

        timeText = (TextView) findViewById(R.id.messageTime);
        statusText = (TextView) findViewById(R.id.messageStatus);
        sendingProgress = (ProgressView) findViewById(R.id.messageSending);
        statusLayout = (RelativeLayout) findViewById(R.id.messageStattus);
        failedIcon = (ImageView) findViewById(R.id.messageFailed);

        bodyLayout = (LinearLayout) findViewById(R.id.messageBody);
        avatarView = (AvatarView) findViewById(R.id.messageAvatar);
        avatarLayout = (FrameLayout) findViewById(R.id.messageAvatarLayout);
        pickerAvatarView = (AvatarView) findViewById(R.id.pickerAvatar);
        pickerBgLayout = (LinearLayout) findViewById(R.id.pickerAvatarBg);
        userNameLayout = (RelativeLayout) findViewById(R.id.userNameLayout);
        userNameText = (TextView) findViewById(R.id.userNameTextView);
        // The name row starts hidden; callers reveal it through setUserNameVisibility.
        setUserNameVisibility(View.GONE);

        // createContent runs during construction, before subclass field initializers, so a
        // subclass view field that has an initializer would be overwritten after this constructor
        // returns. A null result leaves the body empty.
        View contentView = createContent();
        if (null != contentView) {
            bodyLayout.addView(contentView);
        }
    }

    /**
     * Returns the view placed in bodyLayout, or null to add nothing.
     */
    public abstract View createContent();

    /**
     * The casts below require bodyLayout, avatarLayout, statusLayout and userNameLayout to carry
     * RelativeLayout params from the inflated layout.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        // The params are edited in place and set back at the end, so the rule changes take effect.
        RelativeLayout.LayoutParams bodyparams = (LayoutParams) bodyLayout.getLayoutParams();
        RelativeLayout.LayoutParams avatarparams = (LayoutParams) avatarLayout.getLayoutParams();
        RelativeLayout.LayoutParams stateparams = (LayoutParams) statusLayout.getLayoutParams();
        RelativeLayout.LayoutParams userNameParams = (LayoutParams) userNameLayout.getLayoutParams();
        // 2: incoming message
        if (direction == 2) {
            bodyLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_message_bg_left));
            avatarparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            // A subject of 0 switches off the opposite alignment, so calling again with the other
            // direction does not leave the avatar aligned to both sides.
            avatarparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            bodyparams.addRule(RelativeLayout.RIGHT_OF, avatarLayout.getId());
            bodyparams.addRule(RelativeLayout.LEFT_OF, -1);
            // A 1 dp gap between the avatar and the bubble, mirrored in the right-hand branch.
            bodyparams.setMargins(DensityUtil.dip2px(1),0, 0, 0);
            stateparams.addRule(RelativeLayout.RIGHT_OF, bodyLayout.getId());
            stateparams.addRule(RelativeLayout.LEFT_OF, -1);

            statusLayout.setVisibility(View.GONE);

            userNameParams.addRule(RelativeLayout.LEFT_OF, -1);
            userNameParams.addRule(RelativeLayout.RIGHT_OF, avatarLayout.getId());
            userNameLayout.setGravity(Gravity.LEFT);
            RelativeLayout.LayoutParams userNameTextParams = (LayoutParams) userNameText.getLayoutParams();
            userNameTextParams.setMargins(DensityUtil.dip2px(12),0,0,0);
            userNameText.setSingleLine();
            userNameText.setGravity(Gravity.LEFT);
        } else {
            bodyLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_message_bg_right));
            avatarparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            avatarparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            bodyparams.addRule(RelativeLayout.RIGHT_OF, -1);
            bodyparams.addRule(RelativeLayout.LEFT_OF, avatarLayout.getId());
            bodyparams.setMargins(0, 0, DensityUtil.dip2px(1), 0);
            stateparams.addRule(RelativeLayout.RIGHT_OF, -1);
            stateparams.addRule(RelativeLayout.LEFT_OF, bodyLayout.getId());

            statusLayout.setVisibility(View.VISIBLE);
            userNameParams.addRule(RelativeLayout.RIGHT_OF, -1);
            userNameParams.addRule(RelativeLayout.LEFT_OF, avatarLayout.getId());
            userNameLayout.setGravity(Gravity.RIGHT);
            RelativeLayout.LayoutParams userNameTextParams = (LayoutParams) userNameText.getLayoutParams();
            userNameTextParams.setMargins(0,0,DensityUtil.dip2px(12),0);
            userNameText.setSingleLine();
            userNameText.setGravity(Gravity.RIGHT);
            // Only the right-hand layout sets the name text, to the current user's name; the
            // left-hand branch leaves whatever text was there.
            userNameText.setText(UserManager.getInstance().getUserName());
        }
        avatarLayout.setLayoutParams(avatarparams);
        bodyLayout.setLayoutParams(bodyparams);
        statusLayout.setLayoutParams(stateparams);
        // refreshAvatar reads this.direction, so it must run after the assignment at the top.
        refreshAvatar();
    }

    public void refreshAvatar() {
        // The left side gets an empty URL; any other direction shows the current user's avatar
        // URL.
        String url = direction == 2 ? "" : UserManager.getInstance().getAvatarUrl();
        avatarView.setAvatarUrl(url);
    }

    public AvatarView getAvatarView() {
        return avatarView;
    }

    public LinearLayout getBodyLayout() {
        return bodyLayout;
    }

    public AvatarView getPickerAvatarView() {
        return pickerAvatarView;
    }

    public LinearLayout getPickerBgLayout() {
        return pickerBgLayout;
    }

    public void setUserNameVisibility(int visibility){
        userNameLayout.setVisibility(visibility);
    }

    public void setSendStatus(int sendStatus) {
        // Left-side rows hide the status area whatever sendStatus is.
        if (direction == 2) {
            statusLayout.setVisibility(View.GONE);
        } else {
            statusLayout.setVisibility(View.VISIBLE);
            // -1 shows only the sending spinner, -2 only the failed icon, -3 hides all three, 0
            // shows the unread label and 1 the read label, each with its own background. Any other
            // code only makes the area visible and leaves the previous children as they were.
            switch (sendStatus) {
                case -1:
                    sendingProgress.setVisibility(View.VISIBLE);
                    failedIcon.setVisibility(View.GONE);
                    statusText.setText(R.string.none);
                    statusText.setVisibility(View.GONE);
                    break;
                case -2:
                    sendingProgress.setVisibility(View.GONE);
                    failedIcon.setVisibility(View.VISIBLE);
                    statusText.setText(R.string.none);
                    statusText.setVisibility(View.GONE);
                    break;
                case -3:
                    sendingProgress.setVisibility(View.GONE);
                    failedIcon.setVisibility(View.GONE);
                    statusText.setVisibility(View.GONE);
                    break;
                case 0:
                    sendingProgress.setVisibility(View.GONE);
                    failedIcon.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(R.string.chat_message_status_unread);
                    statusText.setBackgroundResource(R.drawable.chat_message_unread_bg);
                    break;
                case 1:
                    sendingProgress.setVisibility(View.GONE);
                    failedIcon.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(R.string.chat_message_status_read);
                    statusText.setBackgroundResource(R.drawable.chat_message_read_bg);
                    break;
                default:
            }
        }
    }

    public int getDirection(){
        return direction;
    }

    public void setTimeText(String time) {
        // Null hides the time row; any non-null string, empty included, shows it.
        if (time != null) {
            timeText.setText(time);
            timeText.setVisibility(View.VISIBLE);
        } else {
            timeText.setVisibility(View.GONE);
        }
    }
    

	/**
	 * The listener fires on taps of the failed icon, which setSendStatus shows for code -2.
	 */
	public void setFailedClickListener(OnClickListener listener) {
		this.failedIcon.setOnClickListener(listener);
	}
}
