/*
 * Timer task that, on each tick, builds the remaining-time text and posts it to the handler for
 * display. When TimeUtil returns no remaining-time string, it calls the listener's onFinish
 * instead. The text is a prompt resource, a newline and the remaining time, and only the time part
 * gets the snack_red colour span.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.os.Handler;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.TimeUtil;

import java.util.TimerTask;

/**
 * 倒计时任务
 */
class CountdownTask extends TimerTask {

    final CountdownHelper owner;

    final long            startTime;

    final long            endTime;

    final Context         context;

    final Handler         handler;

    final TextView        view;

    final CountdownHelper.CountdownListener listener;

    CountdownTask(CountdownHelper owner, long startTime, long endTime, Context context, Handler handler,
            TextView view, CountdownHelper.CountdownListener listener) {
        super();
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
        this.context = context;
        this.handler = handler;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        // A null result sends the task to onFinish; any other string is shown.
        String leftTime = TimeUtil.getLeftTimeString(startTime, endTime);
        if (leftTime != null) {
            String leftTimeStr = context.getString(R.string.street_order_left_pay_time) + "\n";
            leftTimeStr += leftTime;

            SpannableString spannableString = new SpannableString(leftTimeStr);
            // The span starts where the time begins. For example, a 10-character prompt plus the
            // newline plus an 8-character time gives a length of 19, so the span covers 11 to 19.
            int colorSpanIndex = leftTimeStr.length() - leftTime.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.snack_red));
            spannableString.setSpan(colorSpan, colorSpanIndex, leftTimeStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The TextView is not touched on the Timer thread; the built text goes through the
            // handler instead.
            handler.post(new SpannableTextRunnable(this, spannableString));
        } else {
            // onFinish is called directly on the Timer thread rather than being posted to the
            // handler.
            listener.onFinish();
        }

    }

}
