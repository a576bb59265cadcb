/*
 * Dialog with a title, an avatar area, a scrollable message and up to three buttons, all built in
 * the constructor so the setters can run before show(). The constructor inflates the layout, binds
 * the views and applies the button count. onCreate then installs that layout as the content, and
 * onStart makes the main layout visible. The button count chosen up front decides which button
 * setRightmostButton configures.
 */
package com.ixvirio.mall.classes.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.widget.AvatarView;

/**
 * 头像对话框
 *
 */
public class AvatarDialog extends Dialog {
    private View mainLayout;
    private TextView titleText;
    private View avatarLayout;
    private AvatarView avatarView;
    private TextView messageText;
    private Button leftButton;
    private Button midButton;
    private Button rightButton;
    /**
     * This is 0, 1 or 2 extra buttons next to the left one, and setRightmostButton reads it to
     * pick its target.
     */
    private int buttonCount = 0;

    private View rootView;

    /**
     * The layout is inflated here rather than in onCreate, so every setter works on real views
     * before the dialog is shown.
     */
    public AvatarDialog(Context context, int buttonCount) {
        super(context, R.style.CommonDialog);

        rootView = LayoutInflater.from(context).inflate(R.layout.common_dialog_xeadialog, null);
        bindViews(rootView);
        setButtonCount(buttonCount);
    }

    public AvatarDialog(Context context) {
        this(context, 0);
    }

    private void bindViews(View rootView) {
        mainLayout = rootView.findViewById(R.id.mainLayout);

        titleText = (TextView) rootView.findViewById(R.id.titleText);
        avatarLayout = rootView.findViewById(R.id.avatarLayout);
        avatarView = (AvatarView) rootView.findViewById(R.id.dialogAvatar);
        messageText = (TextView) rootView.findViewById(R.id.messageText);
        // 640x960 及更小的屏幕上限制消息区域的最大高度
        if (DensityUtil.getScreenWidth() == 640 && DensityUtil.getScreenHeight() <= 960) {
            messageText.setMaxHeight(DensityUtil.dip2px(220.0F));
        } else {
            messageText.setMaxHeight(DensityUtil.dip2px(320.0F));
        }
        // Lets text beyond the 220dp or 320dp cap scroll inside the TextView.
        messageText.setMovementMethod(new ScrollingMovementMethod());
        leftButton = (Button) rootView.findViewById(R.id.buttonLeft);
        midButton = (Button) rootView.findViewById(R.id.buttonMid);
        rightButton = (Button) rootView.findViewById(R.id.buttonRight);

        // The default action only closes the dialog. setLeftButton replaces this listener, so a
        // replacement must dismiss the dialog itself if that is wanted.
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setButtonCount(int count) {
        buttonCount = count;
        // This only makes buttons visible: 1 shows the right button, 2 shows the middle and right
        // buttons, and any other value changes nothing. It never hides a button that is already
        // shown.
        switch (count) {
            case 1:
                rightButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                midButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                break;
            default:

        }
    }

    public void setLeftButton(int resId, View.OnClickListener listener) {
        leftButton.setText(resId);
        leftButton.setOnClickListener(listener);
    }

    public void setRightmostButton(int resId, View.OnClickListener listener) {
        // With two extra buttons the middle one gets the text and listener, and with one the right
        // one does. With a count of 0 the call has no effect.
        if (buttonCount == 2) {
            midButton.setText(resId);
            midButton.setOnClickListener(listener);
        } else if (buttonCount == 1) {
            rightButton.setText(resId);
            rightButton.setOnClickListener(listener);
        }
    }

    public void setMessage(int resId) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(resId);
    }

    public void setMessage(CharSequence text) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(text);
    }

    public void setTitleText(int resId) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(resId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The main layout is made visible only once the dialog starts.
        mainLayout.setVisibility(View.VISIBLE);
    }
}
