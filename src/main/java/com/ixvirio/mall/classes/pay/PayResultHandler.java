/*
 * Handles native payment result messages on the thread of its looper. For what 1 it logs the raw
 * result string, cuts the status code out of it and branches. For 9000 it parses the order id and
 * signature and reports them through NetRequest, and PaySuccessCallback then shows the hint. 60001
 * shows the cancel tips, and any other status shows the error tips. Other message codes skip
 * straight to the default handling.
 */
package com.ixvirio.mall.classes.pay;

import android.os.Handler;
import android.os.Message;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.pay.securepay.PayResult;
import com.ixvirio.mall.classes.pay.securepay.PayUiHelper;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.utils.ParseUtils;

class PayResultHandler extends Handler {
    final PayWaysActivity activity;

    PayResultHandler(PayWaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // A non-String obj throws here and reaches the outer catch, which only prints, so no
            // dialog appears.
            String ret = (String) msg.obj;
            String prefix = "resultStatus={";
            String suffix = "};memo=";
            switch (msg.what) {
                case 1:
                    PayResult payResult;

                    PayUiHelper.log(PayWaysActivity.payTag, ret);
                    // Starts as the prefix itself, so if parsing fails below, the catch cannot
                    // match 60001 and shows the error tips.
                    String status = prefix;
                    // indexOf finds "resultStatus=", and adding the 14-character prefix length
                    // also skips the "{". For "resultStatus={9000};memo={}" this gives
                    // substring(14, 18), which is "9000". A null string or a missing marker throws
                    // into the catch.
                    try {
                        // the status code sits between "resultStatus={" and "};memo="
                        status = ret.substring(
                                ret.indexOf("resultStatus=") + prefix.length(), ret.indexOf(suffix)
                        );
                        if (status.equals("9000")) {
                            NetRequest netRequest = new NetRequest(
                                    new PaySuccessCallback(this, activity)
                            );

                            // Only the 9000 branch parses the full result. If parsing or the
                            // request throws, the catch shows the error tips, since status is then
                            // "9000".
                            payResult = ParseUtils.parsePayResult(ret);

                            netRequest.notifyPaySuccess(
                                    payResult.getOrderId(), payResult.getSignature()
                            );
                        } else if (status.equals("60001")) {
                            PayUiHelper.showDialog(activity, "提示", activity.getString(R.string.buy_cancel_tips));
                        } else {
                            PayUiHelper.showDialog(activity, "提示", activity.getString(R.string.buy_error_tips));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (status.equals("60001")) {
                            PayUiHelper.showDialog(activity, "提示", activity.getString(R.string.buy_cancel_tips));
                        } else {
                            PayUiHelper.showDialog(activity, "提示", activity.getString(R.string.buy_error_tips));
                        }
                    }
                    break;
            }
            // Runs for every message code after the switch, unless an exception has escaped to the
            // outer catch.
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
