/*
 * Centered confirmation dialog with a title, a message and OK and cancel buttons, all built in the
 * constructor so they can be configured before show(). Both buttons start out simply closing the
 * dialog. The setters swap in the caller's listeners and make the cancel button visible. onCreate
 * sets the content and fades the panel in from half opacity.
 */
package com.ixvirio.mall.classes.common.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;

/**
 * 确认/取消对话框
 *
 */
public class ConfirmDialog extends Dialog {
    RelativeLayout rootView;
    LinearLayout contentLayout;

    TextView titleView;
    TextView messageView;
    Button cancelButton;
    Button okButton;

    public ConfirmDialog(Context context) {
        super(context, R.style.CommonDialog);
        rootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.common_dialog_confirmdialog, null);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ConfirmDialogLayout);

        titleView = (TextView) rootView.findViewById(R.id.confirmDialogTitle);
        messageView = (TextView) rootView.findViewById(R.id.ConfirmDialogText);
        okButton = (Button) rootView.findViewById(R.id.ConfirmDialogButtonOk);
        // The default action only dismisses. setOkListener and setOkButton replace this listener
        // entirely, so the caller's listener must dismiss the dialog itself.
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The cancel button becomes visible only through its setters, and its default action is
        // also replaced rather than chained.
        cancelButton = (Button) rootView.findViewById(R.id.ConfirmDialogButtonCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        // Fades the panel from 0.5 to full opacity over 100 ms when the dialog is created.
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(contentLayout, "alpha", new float[]{0.5f, 1.0f});
        showAnim.setDuration(100L);
        showAnim.start();
    }

    @Override
    public void setTitle(int resID) {
        // The title view is made visible only when one of the setTitle overloads is called.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(resID);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setMessage(CharSequence text) {
        messageView.setText(text);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public void setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    public void setOkButton(int resId, View.OnClickListener listener) {
        setOkButton(getContext().getString(resId), listener);
    }

    public void setOkButton(String text, View.OnClickListener listener) {
        okButton.setText(text);
        okButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        // Setting a listener is what reveals the cancel button.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(listener);
    }

    public void setCancelButton(int resId, View.OnClickListener listener) {
        setCancelButton(getContext().getString(resId), listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(listener);
        cancelButton.setVisibility(View.VISIBLE);
    }
}
