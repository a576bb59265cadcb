/*
 * Short-lived hint popup showing a message with a success icon, an error icon or a progress view.
 * The static create and show helpers each build a dialog, set the text and icon, and call showFor,
 * which shows the dialog at once and schedules its dismissal on the root view after the given
 * delay. createLoadingHint is the exception: it leaves both showing and closing to the caller.
 * setIconType switches between the icon and the progress view, and setMessage hides the text row
 * for an empty message.
 */
package com.ixvirio.mall.classes.common.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.widget.ProgressView;

/**
 * 轻提示对话框
 *
 */
public class HintDialog extends Dialog {
    RelativeLayout rootView;
    LinearLayout contentLayout;
    TextView messageView;
    ImageView iconView;
    ProgressView progressView;

    public HintDialog(Context context) {
        super(context, R.style.CommonDialog);
        rootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.common_dialog_hintdialog, null);
        messageView = (TextView) rootView.findViewById(R.id.HintDialogText);
        iconView = (ImageView) rootView.findViewById(R.id.HintDialogIcon);
        progressView = (ProgressView) rootView.findViewById(R.id.HintDialogProgressView);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.HintDialogLayout);
    }

    /**
     * Builds and shows the dialog but does not return it.
     */
    public static void showHint(Context context, int id, long duration) {
        String text = context.getString(id);
        createHint(context, text, duration, null);
    }

    /**
     * The duration is in milliseconds, as passed on to postDelayed.
     */
    public static HintDialog createHint(Context context, String text, final long duration) {
        return createHint(context, text, duration, null);
    }

    public static void showHint(Context context, int id, long duration, DialogInterface.OnDismissListener onDismissListener) {
        String text = context.getString(id);
        createHint(context, text, duration, onDismissListener);
    }

    public static HintDialog createHint(Context context, String text, final long duration, DialogInterface.OnDismissListener onDismissListener) {
        HintDialog hintDialog = new HintDialog(context);
        hintDialog.setMessage(text);
        hintDialog.setIconType(0);
        // The dialog is shown before the listener is set below. The listener still applies,
        // because the timed dismiss runs later from the posted callback.
        hintDialog.showFor(duration);

        if (onDismissListener != null) {
            hintDialog.setOnDismissListener(onDismissListener);
            // With a listener given, the back key and outside taps no longer close the dialog, so
            // the timer is the usual way it ends.
            hintDialog.setCancelable(false);
        }

        return hintDialog;
    }

    public static HintDialog createTextHint(Context context, int id, final long duration) {
        HintDialog hintDialog = new HintDialog(context);
        String text = context.getString(id);
        hintDialog.setMessage(text);
        // There is no setIconType call here, so the icon and progress views keep the visibility
        // the layout gives them.
        hintDialog.showFor(duration);
        return hintDialog;
    }

    public static HintDialog createTextHint(Context context, String text, final long duration) {
        HintDialog hintDialog = new HintDialog(context);
        hintDialog.setMessage(text);
        hintDialog.showFor(duration);
        return hintDialog;
    }

    public static HintDialog createErrorHint(Context context, int id, final long duration) {
        String text = context.getString(id);
        return createErrorHint(context, text, duration);
    }

    public static HintDialog createErrorHint(Context context, String text, final long duration) {
        return createErrorHint(context, text, duration, null);
    }

    public static HintDialog createErrorHint(Context context, int id, final long duration, DialogInterface.OnDismissListener onDismissListener) {
        String text = context.getString(id);
        return createErrorHint(context, text, duration, onDismissListener);
    }

    public static HintDialog createErrorHint(Context context, String text, final long duration, DialogInterface.OnDismissListener onDismissListener) {
        HintDialog hintDialog = new HintDialog(context);
        hintDialog.setMessage(text);
        hintDialog.setIconType(1);
        hintDialog.showFor(duration);
        // This is set even when null, which leaves no listener. Unlike createHint, the dialog
        // stays cancelable.
        hintDialog.setOnDismissListener(onDismissListener);
        return hintDialog;
    }

    public static HintDialog createLoadingHint(Context context) {
        HintDialog hintDialog = new HintDialog(context);
        // Not shown here. The caller shows it and must also dismiss it, since no timer is
        // scheduled.
        hintDialog.setIconType(2);
        return hintDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        // Fades in from fully transparent over 100 ms.
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(contentLayout, "alpha", new float[]{0f, 1.0f});
        showAnim.setDuration(100L);
        showAnim.start();
    }

    public void setMessage(int resId) {
        // An id of 0 or below hides the text row instead of setting text.
        if (resId <= 0) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(resId);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(String text) {
        // Null or empty text hides the row, e.g. a loading hint with no caption shows only the
        // progress view.
        if (text == null || text.equals("")) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(text);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0：成功图标，1：错误图标，2：加载进度，其他：不显示
     */
    public void setIconType(int type) {
        // Each branch sets both views, so switching types later leaves no stale view showing. Case
        // 2 only hides the icon and keeps its image.
        switch (type) {
            case 0:
                iconView.setImageResource(R.drawable.common_dialog_hint_yes);
                iconView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                break;
            case 1:
                iconView.setImageResource(R.drawable.common_dialog_hint_error);
                iconView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                break;
            case 2:
                iconView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                break;
            default:
                iconView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                break;
        }
    }

    public void showFor(long duration) {
        // Any exception from show() is printed and swallowed, and the dismissal below is still
        // scheduled.
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted on rootView, so the delay counts from this call; e.g. 2000 closes the hint about
        // two seconds later.
        rootView.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    // Wrapped so that a dismiss failing when the timer fires only prints the error
                    // and does not crash.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, duration);
    }
}
