/*
 * Bottom-sheet style dialog whose content panel slides up on start and slides back down before the
 * window closes. Callers add buttons with addButton, which styles each one and stacks it with
 * dividers in a custom container, or insert their own views with addContentView. onStart measures
 * the panel to get bodyHeight, which the entry and exit animations share, and sets the first
 * button's background once the final button count is known. Taps on the root view and on the
 * built-in cancel button both go through the animated dismiss.
 */
package com.ixvirio.mall.classes.common.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

import java.util.ArrayList;

/**
 * 通用按钮对话框
 *
 */
public class CommonDialog extends Dialog {
    private RelativeLayout rootView;
    private LinearLayout customContainer;

    private TextView titleView;
    private LinearLayout contentLayout;
    /**
     * Measured panel height in pixels, set in onStart and used by both animations as the
     * off-screen offset. It is 0 before the first start.
     */
    private int bodyHeight = 0;
    private Button cancelButton;
    /**
     * Buttons in the order they were added. Each background is chosen by the button's position in
     * this list.
     */
    private ArrayList<Button> buttons;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);

        rootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.common_dialog_commondialg, null);
        customContainer = (LinearLayout) rootView.findViewById(R.id.CommonDialogCustomContainer);

        titleView = (TextView) rootView.findViewById(R.id.CommonDialogTitle);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.CommonDialogLayout);

        cancelButton = (Button) rootView.findViewById(R.id.CommonDialogCancel);
        buttons = new ArrayList<Button>();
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
    protected void onStart() {
        super.onStart();
        // Measured without constraints because the panel has not been laid out at this point. Its
        // height becomes the slide distance.
        contentLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The first button's background is settled only now. With buttons A, B and C, A gets the
        // top shape, B the center shape (set when C was added) and C keeps the bottom shape. A
        // lone button gets the single-button shape.
        if (buttons.size() == 1) {
            buttons.get(0).setBackgroundResource(R.drawable.common_dialog_btn_one);
        } else if (buttons.size() > 1) {
            buttons.get(0).setBackgroundResource(R.drawable.common_dialog_btn_top);
        }
        bodyHeight = contentLayout.getMeasuredHeight();
        // Slides the panel from one panel height below its place up to 0 over 300 ms.
        ObjectAnimator.ofFloat(contentLayout, "translationY", new float[]{bodyHeight, 0.0F}).setDuration(300L).start();
        contentLayout.setVisibility(View.VISIBLE);

        // Attached on each start, so the built-in cancel button always runs the animated dismiss.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void addContentView(View view) {
        // Inserts the view ahead of the last two children of the panel, which the layout must
        // already contain.
        contentLayout.addView(view, contentLayout.getChildCount() - 2);
    }

    @Override
    public void setTitle(int resID) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(resID);
    }


    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setTitleText(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }


    /**
     * colorRes is passed on unchanged as the color code, so it goes through the 0/1/2 preset check
     * in styleButton.
     */
    public void addButton(int textRes, int colorRes, View.OnClickListener listener) {
        addButton(getContext().getString(textRes), colorRes, listener);
    }

    public void addButton(String text, int color, View.OnClickListener listener) {
        // The container is revealed as soon as a button is added.
        customContainer.setVisibility(View.VISIBLE);
        Button button = new Button(getContext());
        styleButton(button, text, color, listener, LinearLayout.LayoutParams.MATCH_PARENT);
        addCustomView(button);
    }

    private void styleButton(Button button, String text, int color, View.OnClickListener listener, int widthLayoutParam) {
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        // Fixed 48dp height. The width comes from the caller, and addButton passes MATCH_PARENT.
        button.setLayoutParams(new LinearLayout.LayoutParams(widthLayoutParam, DensityUtil.dip2px(48.0F)));

        // 0、1、2 为预设颜色，其他值直接作为文字颜色
        switch (color) {
            case 0:
                button.setTextColor(0xff407acd);
                break;
            case 1:
                button.setTextColor(0xff407acd);
                break;
            case 2:
                button.setTextColor(0xfffa364a);
                break;
            default:
                // Any other value is used directly as an ARGB color, e.g. 0xff000000 for black.
                // This means 0, 1 and 2 cannot be used as raw colors.
                button.setTextColor(color);
                break;
        }
        // Each new button starts with the bottom shape, because it is the last one so far.
        button.setBackgroundResource(R.drawable.common_dialog_btn_bottom);

        // Checked before the new button is stored. Once two buttons exist, the current last one
        // becomes a center button; with only one, that first button is left for onStart to
        // restyle.
        if (buttons.size() > 1) {
            buttons.get(buttons.size() - 1).setBackgroundResource(R.drawable.common_dialog_btn_center);
        }
        if (listener != null) {
            button.setOnClickListener(listener);
        }
        buttons.add(button);
        // From the second button on, a 1px divider goes into the container ahead of the button,
        // because addCustomView runs after this method.
        if (buttons.size() > 1) {
            View divider = new View(getContext());
            divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            divider.setBackgroundColor(0xffc8c8c8);
            customContainer.addView(divider);
        }
    }

    private void addCustomView(View view) {
        customContainer.addView(view);
    }

    @Override
    public void dismiss() {
        // Slides the panel back down by bodyHeight over 300 ms. The window closes only when the
        // animation ends.
        ObjectAnimator anim = ObjectAnimator.ofFloat(contentLayout, "translationY", new float[]{0.0F, bodyHeight});
        anim.setDuration(300L);
        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Calls Dialog.dismiss directly so it does not re-enter this animated override.
                CommonDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
        anim.start();
    }

}
