/*
 * Photo chat bubble for the feedback screen that caps image size at 0.3125 of the screen width. It
 * puts the avatar and bubble on the left when direction is 2 and on the right otherwise. The other
 * party's avatar is a fixed drawable, and the current user's avatar comes from UserManager. Each
 * of the layout, status and avatar overrides here ends by hiding the status area.
 */
package com.ixvirio.mall.classes.settings.feedback;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.messagelist.view.PhotoMessageView;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.utils.DensityUtil;

public class FeedbackMessageView extends PhotoMessageView {

    public FeedbackMessageView(Context context) {
        super(context);
    }

    /**
     * Example: a 1080-pixel-wide screen gives (int)(0.3125 * 1080) = 337.
     */
    @Override
    public int getImageMaxWidth() {
        return (int) (0.3125D * DensityUtil.getScreenWidth());
    }

    /**
     * Scales the longer side down to the cap and the other side in proportion, using integer
     * division; a square image takes the height branch. Example with cap 337: 800x400 becomes
     * 337x168 (400*337/800). If the longer side already fits, the existing layout params are
     * reapplied unchanged.
     */
    @Override
    public void resizeImage(int width, int height) {
        int maxSize = (int) (0.3125D * DensityUtil.getScreenWidth());
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

        if(width > height){
            if(width > maxSize){
                // 修改宽度
                imageParams.width = maxSize;
                imageParams.height = height * maxSize / width;
            }
        }else{
            if(height > maxSize){
                // 修改高度
                imageParams.height = maxSize;
                imageParams.width = width * maxSize / height;
            }
        }
        imageView.setLayoutParams(imageParams);
    }

    @Override
    public void setDirection(int direction) {
        this.direction = direction;

        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) bodyLayout.getLayoutParams();
        RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) avatarLayout.getLayoutParams();
        RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();

        // Direction 2 draws the left-hand bubble, with the avatar aligned to the parent's left and
        // the bubble 6dp to its right; any other value mirrors this to the right side.
        if (this.direction == 2) {
            bodyLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_message_bg_left));
            // -1 switches the parent-alignment rule on and 0 clears the opposite one, so switching
            // direction on a reused view does not leave both rules set.
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            bgParams.addRule(RelativeLayout.RIGHT_OF, avatarLayout.getId());
            bgParams.addRule(RelativeLayout.LEFT_OF, -1);
            bgParams.setMargins(DensityUtil.dpToPx(6.0F), 0, 0, 0);

            statusParams.addRule(RelativeLayout.RIGHT_OF, bodyLayout.getId());
            statusParams.addRule(RelativeLayout.LEFT_OF, -1);
            statusLayout.setVisibility(View.GONE);

        } else {
            bodyLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_message_bg_right));
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            bgParams.addRule(RelativeLayout.LEFT_OF, avatarLayout.getId());
            bgParams.addRule(RelativeLayout.RIGHT_OF, -1);
            bgParams.setMargins(0, 0, DensityUtil.dpToPx(6.0F), 0);

            statusParams.addRule(RelativeLayout.RIGHT_OF, -1);
            statusParams.addRule(RelativeLayout.LEFT_OF, bodyLayout.getId());
            statusLayout.setVisibility(View.VISIBLE);
        }
        // The params are changed in place, but setting them again asks the views to lay out with
        // the new rules.
        avatarLayout.setLayoutParams(avatarParams);
        bodyLayout.setLayoutParams(bgParams);
        statusLayout.setLayoutParams(statusParams);


        // Runs after direction is stored, because refreshAvatar picks the avatar source from it;
        // the final GONE overrides the VISIBLE set in the right-hand branch.
        refreshAvatar();
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void setSendStatus(int status) {
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void refreshAvatar() {
        // 头像地址
        if (direction == 2) {
            getAvatarView().setImageResource(R.drawable.setting_feedbac_customer_avatar);
        } else {
            String avatarUrl = UserManager.getInstance().getAvatarUrl();
            getAvatarView().load(avatarUrl);
        }
        statusLayout.setVisibility(View.GONE);
    }
}
