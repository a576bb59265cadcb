/*
 * Abstract text bubble that finds its own message avatar, picker avatar and picker background
 * views and returns them through the avatar accessors the base message view calls. Its avatar
 * shows the current user's picture unless avatarPosition is 2.
 */
package com.ixvirio.mall.classes.settings.feedback.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.messagelist.view.TextMessageView;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.widget.AvatarView;

public abstract class AvatarMessageView extends TextMessageView{

    private AvatarView messageAvatar; // 气泡头像
    protected int avatarPosition; // 头像位置

    private AvatarView pickerAvatar; // 待选状态的头像
    private LinearLayout pickerAvatarBg;

    /**
     * These lookups need super(context) to have already inflated a layout that holds these ids;
     * avatarLayout is an inherited field that is assigned here.
     */
    public AvatarMessageView(Context context){
        super(context);
        messageAvatar = (AvatarView) findViewById(R.id.messageAvatar);
        avatarLayout = (FrameLayout)findViewById(R.id.messageAvatarLayout);
        pickerAvatar = (AvatarView)findViewById(R.id.pickerAvatar);
        pickerAvatarBg = (LinearLayout)findViewById(R.id.pickerAvatarBg);
    }

    /**
     * 刷新头像
     */
    @Override
    public void refreshAvatar(){
        // For position 2 the URL stays empty and is still passed to load.
        String url = "";
        if(avatarPosition != 2){
            url = UserManager.getInstance().getAvatarUrl();
        }
        messageAvatar.load(url);
    }

    @Override
    public AvatarView getAvatarView() {
        return messageAvatar;
    }

    @Override
    public AvatarView getPickerAvatarView() {
        return pickerAvatar;
    }

    @Override
    public LinearLayout getPickerBgLayout() {
        return pickerAvatarBg;
    }
}
