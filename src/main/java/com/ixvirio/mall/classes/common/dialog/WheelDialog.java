/*
 * Bottom picker dialog holding one wheel plus OK and cancel buttons, with the panel sliding up
 * when the dialog starts. Callers set up the wheel through setupWheel, read the chosen index with
 * getCurrentIndex, and may register a DismissCallback. A close from a default button, a tap on the
 * root view or a direct call goes through the overridden dismiss. That method closes the window
 * and then notifies the callback.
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

import com.ixvirio.mall.R;
import com.ixvirio.mall.widget.wheel.WheelChangeListener;
import com.ixvirio.mall.widget.wheel.WheelView;
import com.ixvirio.mall.widget.wheel.adapter.WheelAdapter;

/**
 * 轮盘对话框
 *
 */
public class WheelDialog extends Dialog {

    WheelView wheel;
    RelativeLayout rootView;
    Button cancelButton;
    Button okButton;
    private LinearLayout contentLayout;
    /**
     * Shadow gradient for the wheel: the same gray at full, partial and zero alpha.
     */
    private int[] wheelColors = {0xffd2d5da, 0xcfd2d5da, 0x00d2d5da};
    /**
     * Measured panel height, used only as the starting offset of the slide-in.
     */
    private int bodyHeight = 0;
    private DismissCallback dismissCallback = null;

    public WheelDialog(Context context) {
        super(context, R.style.CommonDialog);
        initViews();
    }

    private void initViews() {
        rootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.common_dialog_ex_wheelviewdialog, null);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.CommonDialogLayout);
        wheel = (WheelView) rootView.findViewById(R.id.DialogWheelView);


        okButton = (Button) rootView.findViewById(R.id.WheelViewDialogButtonOk);
        // The default action only dismisses. setOkListener replaces it, so the new listener must
        // dismiss the dialog on its own.
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancelButton = (Button) rootView.findViewById(R.id.WheelViewDialogButtonCancel);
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

        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The window closes first and the callback runs after. This happens on every call,
        // including the button and root-view taps.
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Measured without constraints because the panel is not laid out yet; e.g. a 600px panel
        // starts 600px down and slides to 0 over 300 ms.
        contentLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bodyHeight = contentLayout.getMeasuredHeight();
        ObjectAnimator.ofFloat(contentLayout, "translationY", new float[]{bodyHeight, 0.0F}).setDuration(300L).start();
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void setupWheel(WheelAdapter adapter, WheelChangeListener listener) {
        wheel.setViewAdapter(adapter);
        wheel.setCyclic(false);
        // One visible row per 50px of the current wheel height, e.g. 250px gives 5. Before layout
        // getHeight() returns 0, which gives 0 rows.
        wheel.setVisibleItems(wheel.getHeight() / 50);
        wheel.addChangingListener(listener);
        // The selection resets to the first item on each setup.
        wheel.setCurrentItem(0);
        wheel.setWheelForeground(R.drawable.wheel_val_street);
        wheel.setWheelBackground(R.drawable.wheel_bg_street);
        wheel.setShadowColors(wheelColors);
        wheel.setItemScale(3.5f);
    }

    public int getCurrentIndex() {
        return wheel.getCurrentItem();
    }

    public void setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        // Setting a listener is what reveals the cancel button.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(listener);
    }


    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public interface DismissCallback {
        void onDismiss();
    }


}
