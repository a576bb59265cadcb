/*
 * Share button handler that sets the share type to TYPE_QZONE on both paths. It shares at once
 * when ToastUtil allows direct sharing for this context; otherwise it opens ShareActivity with the
 * info as an extra. Either way the callback hears of the click afterwards.
 */
package com.ixvirio.mall.classes.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.listener.ShareCallback;
import com.ixvirio.mall.stat.StatClickListener;
import com.ixvirio.mall.utils.ToastUtil;

class ShareButtonClickListener extends StatClickListener {

    final ShareDispatcher shareHelper;
    final Context context;
    final ShareInfo shareInfo;
    final ShareCallback callback;

    ShareButtonClickListener(ShareDispatcher shareHelper, String refer, String page, Context context, ShareInfo shareInfo, ShareCallback callback) {
        super(refer, page);
        this.shareHelper = shareHelper;
        this.context = context;
        this.shareInfo = shareInfo;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        if (ToastUtil.canShareDirectly(context)) {
            shareInfo.setType(ShareInfo.TYPE_QZONE);
            ShareDispatcher.share(context, shareInfo);
        } else {
            // The cast to Activity for the slide transition means this branch needs an Activity
            // context.
            Intent intent = new Intent(context, ShareActivity.class);
            shareInfo.setType(ShareInfo.TYPE_QZONE);
            // ShareInfo is Parcelable, so it travels in the intent under share_data.
            intent.putExtra("share_data", shareInfo);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
        callback.onShareClicked();
    }
}
