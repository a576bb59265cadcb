/*
 * Chat row that shows a still image in a fixed 120 dp square, built in code rather than inflated.
 * loadImage stores the path, hides the image behind a spinner unless direction is 1, and lets
 * ImageMessageLoadListener reveal it when the load ends. setDirection keeps the base layout but
 * removes the bubble background.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;

public class ImageMessageView extends MessageItemView {
    ImageView imageView;
    ProgressGifView progressView;
    private String imagePath = "";

    public ImageMessageView(Context context) {
        super(context);
    }

    /**
     * The progress view is added first, so the image view is drawn over it inside the
     * RelativeLayout.
     */
    @Override
    public View createContent() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        progressView = new ProgressGifView(getContext());
        RelativeLayout.LayoutParams imageViewParam = new RelativeLayout.LayoutParams(DensityUtil.dip2px(120),DensityUtil.dip2px(120));
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(imageViewParam);
        relativeLayout.addView(progressView);
        relativeLayout.addView(imageView);
        return relativeLayout;
    }

    public void loadImage(String imgPath,int direction){
        imagePath = imgPath;
        if (direction != 1){
            progressView.show();
            imageView.setVisibility(View.INVISIBLE);
        }
        ImageLoader.displayImage(imageView, imgPath, true, new ImageMessageLoadListener(this));

    }

    @Override
    public void setDirection(int direction){
        super.setDirection(direction);

        bodyLayout.setBackgroundDrawable(null);
    }

}
