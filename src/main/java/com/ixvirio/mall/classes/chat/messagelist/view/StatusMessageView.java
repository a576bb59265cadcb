/*
 * Chat row that shows a status line with an icon instead of a bubble. setStatusText fills the
 * text, picks a background from the stored chat background type, and measures the text to size the
 * row, capped at a share of the screen width. applyDefaultStyle switches to white text on a fixed
 * background with no icon. setDirection reuses the base layout, then makes the body transparent
 * and vertically centred, and puts the icon and status area on the side chosen by direction.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.ChatSettings;
import com.ixvirio.mall.utils.DensityUtil;

public class StatusMessageView extends MessageItemView {

    private ImageView statusIcon;
    private TextView statusText2;
    private View statusView;
    /**
     * Width cap in pixels, for example 75% of a 1080 px screen, which is 810.
     */
    private int maxWidth = 0 ;

    public StatusMessageView(Context context) {
        super(context);
        // Assigned after super(), replacing the initializer's 0; the 0.65 fallback in
        // setStatusText applies only while this is still 0.
        maxWidth = (int)(DensityUtil.getScreenWidth()*0.75);
    }

    public void setStatusText(String messageText){
        if (getDirection() == 2){
            statusText2.setBackgroundResource(R.drawable.common_sleep_distance_btn);
        }
        statusText2.setText(messageText);
        statusText2.setTextColor(Ixvirio.getAppContext().getResources().getColor(R.color.black));
        statusIcon.setVisibility(View.VISIBLE);
        // chat_bg_type defaults to -2. The status background is used only for values above -2
        // other than 0 and 1: for example 3 gets it, while 0, 1 or a missing value get the
        // transparent one.
        int style = ChatSettings.getInt("chat_bg_type", -2);
        if (style > -2 && style != 0 && style != 1) {
            statusText2.setBackgroundResource(R.drawable.chat_message_status_bg);
        } else {
            statusText2.setBackgroundResource(R.drawable.transparent);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView.getLayoutParams();
        // Unspecified specs let the text report its natural width regardless of the parent; 40 dp
        // is then added.
        statusText2.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = statusText2.getMeasuredWidth()+ DensityUtil.dip2px(40);
        if (maxWidth == 0){
            maxWidth = (int)(DensityUtil.getScreenWidth()*0.65);
        }
        // For example, 300 px of text plus 40 dp (120 px at 3× density) is 420 px, under an 810 px
        // cap; a 900 px text would be clamped to 810.
        params.width = width > maxWidth ? maxWidth:width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.rightMargin = 0;
        statusView.setLayoutParams(params);
    }

    public void applyDefaultStyle(){
        statusText2.setTextColor(Ixvirio.getAppContext().getResources().getColor(R.color.white));
        statusText2.setBackgroundResource(R.drawable.common_sleep_distance_btn);
        statusIcon.setVisibility(View.GONE);
    }

    public void setStatusIcon(int imageResId){
        statusIcon.setImageResource(imageResId);
    }

    @Override
    public View createContent() {
        statusView = inflate(getContext(), R.layout.chat_item_status_message, null);
        statusText2 = (TextView) statusView.findViewById(R.id.statusTextView);
        statusIcon = (ImageView) statusView.findViewById(R.id.statusImage);
        statusText2.setGravity(Gravity.CENTER_VERTICAL);
        return statusView;
    }

    @Override
    public void setDirection(int direction) {
        // super places the avatar and bubble first; the lines below then override its bubble
        // background and add vertical centring.
        super.setDirection(direction);
        RelativeLayout.LayoutParams statusparams = (LayoutParams) statusLayout.getLayoutParams();
        RelativeLayout.LayoutParams bodyparams = (LayoutParams) bodyLayout.getLayoutParams();
        // These casts require the text and icon to sit in a RelativeLayout inside the inflated
        // status layout.
        RelativeLayout.LayoutParams textParams = (LayoutParams) statusText2.getLayoutParams();
        RelativeLayout.LayoutParams imageParams = (LayoutParams) statusIcon.getLayoutParams();


        bodyparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        bodyLayout.setLayoutParams(bodyparams);
        bodyLayout.setBackgroundDrawable(null);
        bodyLayout.setBackgroundResource(R.drawable.transparent);

        // Left side: icon on the left and text to its right; otherwise mirrored. Both branches pin
        // the icon to the bottom.
        if (direction == 2) {
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            textParams.addRule(RelativeLayout.RIGHT_OF, statusIcon.getId());
            textParams.addRule(RelativeLayout.LEFT_OF, -1);
            statusText2.setGravity(Gravity.CENTER);

            statusparams.addRule(RelativeLayout.RIGHT_OF, bodyLayout.getId());
            statusparams.addRule(RelativeLayout.LEFT_OF, -1);

        } else {

            imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            textParams.addRule(RelativeLayout.RIGHT_OF, -1);
            textParams.addRule(RelativeLayout.LEFT_OF, statusIcon.getId());
            statusText2.setGravity(Gravity.CENTER);

            statusparams.addRule(RelativeLayout.RIGHT_OF, -1);
            statusparams.addRule(RelativeLayout.LEFT_OF, bodyLayout.getId());

        }
        statusIcon.setLayoutParams(imageParams);
        statusText2.setLayoutParams(textParams);
        statusparams.bottomMargin = DensityUtil.dip2px(0);
        // 10 is in raw pixels, unlike the dp-converted bottom margin above.
        statusparams.rightMargin = 10;
        statusLayout.setLayoutParams(statusparams);
        // Requests a layout pass so the changed params of the body's children take effect.
        bodyLayout.requestLayout();
    }
}
