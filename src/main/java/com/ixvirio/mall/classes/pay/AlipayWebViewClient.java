package com.ixvirio.mall.classes.pay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixvirio.mall.R;

class AlipayWebViewClient extends WebViewClient {
    final   AlipayWebViewActivity activity;

            AlipayWebViewClient(AlipayWebViewActivity activity) {
                this.activity = activity;
            }
    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
        // Any exception from dismissing the dialog is only printed, after the error description
        // has already been toasted.
        try {
            activity.dismissProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            activity.dismissProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView that the URL was handled here and must not be loaded;
        // both custom schemes keep this value.
        boolean ret = true;
        activity.dismissProgressDialog();
        if(url.startsWith("ixvirio://alipaysuccess")){
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.overridePendingTransition(
                    R.anim.push_right_in, R.anim.push_right_out
            );
        } else if(url.startsWith("ixvirio://alipayfailed")){
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            activity.overridePendingTransition(
                    R.anim.push_right_in, R.anim.push_right_out
            );
        }
        else {
            // For ordinary URLs the default implementation decides, which lets the WebView load
            // the page itself.
            ret = super.shouldOverrideUrlLoading(view, url);
        }
        return ret;
    }
}
