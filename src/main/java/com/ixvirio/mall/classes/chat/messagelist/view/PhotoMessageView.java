/*
 * Chat row for a photo. createContent inflates an image and a progress view. loadPhoto passes the
 * path to the image loader with a PhotoLoadListener, which drives the progress view and the loaded
 * flag. resizeImage fits the image within 31.25% of the screen width. setDirection repeats the
 * base positioning without touching the name row, uses a 6 dp bubble margin and ends with the
 * status area hidden.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.widget.ProgressView;

public class PhotoMessageView extends MessageItemView{
    protected ImageView imageView;
    private String photoPath;
    ProgressView progressView;
    /**
     * Written by PhotoLoadListener: true after a successful load, false after a failure or a
     * retried cancel; loadPhoto reads it to skip a reload.
     */
    boolean loaded = false;

    public PhotoMessageView(Context context) {
        super(context);
    }

    public int getImageMaxWidth(){
        // For example, 1080 px × 0.3125 = 337.5, which the int cast truncates to 337.
        return (int) (DensityUtil.getScreenWidth() * 0.3125);
    }

    public void loadPhoto(String path) {
        // Reloads when the path changes or the last load of it did not succeed; an already loaded
        // identical path makes no call.
        if (photoPath == null || !photoPath.equals(path) || !loaded) {
            if (photoPath == null || !photoPath.equals(path)) {
                loaded = false;
            }
            photoPath = path;
	        ImageLoader.displayImage( imageView, path, new PhotoLoadListener(this, path), R.drawable.album_stub_image);
        }
    }

    public void resizeImage(int width, int height){
        int maxWidth = (int)(DensityUtil.getScreenWidth()*0.3125);
        RelativeLayout.LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.width = maxWidth;
        params.height = LayoutParams.WRAP_CONTENT;
        // With maxWidth 337, 800×600 becomes 337×252 and 400×1000 becomes 134×337 (integer
        // division). 200×100 keeps width 337 with a wrap_content height. Equal sides take the else
        // branch.
        if (width > height ){
            if (width > maxWidth ){
                params.width = maxWidth;
                params.height = maxWidth * height / width;
            }
        }else {
            if (height > maxWidth){
                params.height = maxWidth;
                params.width = maxWidth * width / height;
            }
        }
        // Only when the height was left as wrap_content and the source is under 70 dp in pixels is
        // a 70 dp minimum height forced.
        if (params.height == LayoutParams.WRAP_CONTENT&&height < DensityUtil.dip2px(70)){
            params.height = DensityUtil.dip2px(70);
        }
        imageView.setLayoutParams(params);
    }

    @Override
    public View createContent() {
        View content = inflate(getContext(), R.layout.chat_item_photo_message, null);
        imageView = (ImageView) content.findViewById(R.id.photoMessageImage);
        progressView = (ProgressView) content.findViewById(R.id.progressView);
        return content;
    }

    @Override
    public void setDirection(int direction) {
        // Sets direction directly instead of calling super.setDirection, so the user-name row
        // keeps its layout and text.
        this.direction = direction;
        RelativeLayout.LayoutParams bodyparams = (LayoutParams) bodyLayout.getLayoutParams();
        RelativeLayout.LayoutParams avatarparams = (LayoutParams) avatarLayout.getLayoutParams();
        RelativeLayout.LayoutParams stateparams = (LayoutParams) statusLayout.getLayoutParams();
        if (direction == 2) {
            bodyLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_message_bg_left));
            avatarparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            avatarparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            bodyparams.addRule(RelativeLayout.RIGHT_OF, avatarLayout.getId());
            bodyparams.addRule(RelativeLayout.LEFT_OF, -1);
            bodyparams.setMargins(DensityUtil.dip2px(6),0,0,0);
            stateparams.addRule(RelativeLayout.RIGHT_OF, bodyLayout.getId());
            stateparams.addRule(RelativeLayout.LEFT_OF, -1);

            statusLayout.setVisibility(View.GONE);
        } else {
            bodyLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_message_bg_right));
            avatarparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            avatarparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            bodyparams.addRule(RelativeLayout.RIGHT_OF, -1);
            bodyparams.addRule(RelativeLayout.LEFT_OF, avatarLayout.getId());
            bodyparams.setMargins(0,0,DensityUtil.dip2px(6),0);
            stateparams.addRule(RelativeLayout.RIGHT_OF, -1);
            stateparams.addRule(RelativeLayout.LEFT_OF, bodyLayout.getId());

            statusLayout.setVisibility(View.VISIBLE);
        }
        avatarLayout.setLayoutParams(avatarparams);
        bodyLayout.setLayoutParams(bodyparams);
        statusLayout.setLayoutParams(stateparams);
        refreshAvatar();

        // The status area ends hidden whichever branch ran; setSendStatus can still show it again
        // for rows not on the left.
        statusLayout.setVisibility(View.GONE);
    }
}
