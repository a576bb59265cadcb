package com.ixvirio.mall.classes.settings;

import android.content.Context;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.ImageLoadUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享设置界面初始化回调
 */
class ShareInfoCallback extends NetworkErrorHandler {

    final SettingShareActivity activity;

    ShareInfoCallback(SettingShareActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject jRoot) throws JSONException {
        // This is stored before image_url is read. If that key is missing, shareContent stays set
        // but the call throws before isRequesting is cleared.
        this.activity.shareContent = jRoot;
        ImageLoadUtils.loadImage(this.activity.shareContent.getString("image_url"), new SimpleImageLoadingListener(), true, false);
        this.activity.isRequesting = false;
    }

    /**
     * The flag is cleared on errors too, so a failed load does not leave isRequesting set.
     */
    @Override
    public void handleErrorCode(int errorCode) {
        this.activity.isRequesting = false;
    }

}
