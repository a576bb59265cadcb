/*
 * Activity that receives the Weibo SDK's share response, both on create and on a new intent, by
 * passing its intent to the app's Weibo share API with itself as the handler. onResponse forwards
 * the response to an optional listener and packs it into a Bundle inside a CallbackResult. It then
 * completes the registered callback whose id is the response transaction, and finishes.
 */
package com.ixvirio.mall.classes.common.share;

import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.callback.CallbackRegistry;
import com.ixvirio.mall.classes.common.callback.CallbackResult;
import com.ixvirio.mall.utils.LogUtil;

import java.util.Iterator;

public class WeiboShareActivity extends TopbarActivity implements IWeiboHandler.Response {

    private ResponseListener responseListener;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras keys are only logged for debugging.
        Bundle dd = getIntent().getExtras();
        if (dd != null) {
            Iterator<String> itr = dd.keySet().iterator();

            while (itr.hasNext()) {
                LogUtil.debug("========= bundle key : " + itr.next());
            }
        }

        Ixvirio.getInstance().getWeiboShareApi().handleWeiboResponse(getIntent(), this);
    }


    public void onResponse(BaseResponse baseResponse) {
        LogUtil.debug("============onResponse");
        // The listener is optional; without it the response goes only to the callback registry.
        if (responseListener != null) {
            responseListener.handleResponse(baseResponse);
        }
        CallbackResult result = new CallbackResult();
        Bundle data = new Bundle();
        baseResponse.toBundle(data);
        result.setData(data);
        // transaction must parse as a long; otherwise Long.valueOf throws NumberFormatException
        // before finish is reached.
        CallbackRegistry.getInstance().complete(Long.valueOf(baseResponse.transaction).longValue(), result);
        finish();
    }

    public interface ResponseListener {
        void handleResponse(BaseResponse response);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Ixvirio.getInstance().getWeiboShareApi().handleWeiboResponse(intent, this);
    }
    @Override
    protected void onDestroy() {

        super.onDestroy();

        responseListener = null;

    }

}
