/*
 * Clears the app's storage cache and the image loader's disk cache off the main thread while a
 * non-cancelable loading hint is shown, then replaces that hint with a success hint. onPreExecute
 * stores the hint in the activity's tipHelper field and onClearFinished later dismisses it, so
 * both steps depend on that shared field.
 */
package com.ixvirio.mall.classes.settings;

import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.StorageUtil;

class ClearCacheTask extends AsyncTask<Void, Void, Void>
{

    ClearCacheTask(SettingAppConfigActivity activity)
    {
        this.activity = activity;
    }

    protected Void doInBackground(Void[] params) {
        try {
            StorageUtil.clearCache();
            ImageLoader.getInstance().clearDiskCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        onClearFinished(result);
    }

    protected void onClearFinished(Void result) {
        this.activity.tipHelper.dismiss();
        HintDialog.showHint(this.activity, R.string.setting_listitem_clear_success, 1500L);
    }

    protected void onPreExecute()
    {
        this.activity.tipHelper = HintDialog.createLoadingHint(this.activity);
        this.activity.tipHelper.setCancelable(false);
        if (!this.activity.tipHelper.isShowing()) {
            this.activity.tipHelper.show();
            this.activity.tipHelper.setMessage(R.string.setting_clearcache_ing);
        }
    }

    final SettingAppConfigActivity activity;
}
