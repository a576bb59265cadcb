/*
 * Chat row that plays an animated GIF inside the base message layout. loadGif records the path,
 * may show a spinner, and asks the image loader to fetch the GIF with one of two listeners:
 * GifCacheLoadListener starts playback, while GifNetworkLoadListener only reveals the view. Both
 * listeners read currentPath, imageView, progressView and progressLayout directly.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.widget.gif.GifView;

public class GifMessageView extends MessageItemView {

    String currentPath = "";
    ImageView imageView;
    ProgressGifView progressView;
    LinearLayout progressLayout;

    private final int[] loadingFrames = new int[]{
            R.drawable.sticker_load01,
            R.drawable.sticker_load02,
            R.drawable.sticker_load03,
    };

    public GifMessageView(Context context) {
        super(context);
    }

    /**
     * Runs from the MessageItemView constructor, before this class's field initializers run; the
     * three views assigned here have no initializers, so they keep these values.
     */
    @Override
    public View createContent() {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.chat_gif_msg_layout, null);;
        progressView  =  (ProgressGifView) relativeLayout.findViewById(R.id.chat_gif_progress);
        imageView  = ( GifView) relativeLayout.findViewById(R.id.chat_gif_view);
        progressLayout  = (LinearLayout)relativeLayout.findViewById(R.id.chat_gif_progress_layout);
        return  relativeLayout;
    }

    public void loadGif(String path, int sendBy, int direction) {

        bodyLayout.setOnClickListener(new GifClickListener(this,path));

        // Same path again: the click listener above is still refreshed, but only the timer is
        // reset, with no reload and no new load listener.
        if (currentPath != null && currentPath.equals(path)) {
            ((GifView) imageView).resetTimer();
            return;
        }

        currentPath = path;
        // For direction 1 the spinner is not shown and the image view keeps its current
        // visibility.
        if (direction != 1) {
            progressView.show();
            progressLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }
        imageView.setImageBitmap(null);
        int lastSendBy = UserPrefs.getInt2("lstTimestamp", 0);
        // The cache branch runs only when sendBy is non-negative and greater than the stored
        // "lstTimestamp" value (default 0). For example, with 5 stored, sendBy 7 takes the cache
        // listener, while sendBy 5 resets and recycles the GIF and takes the network listener.
        if (lastSendBy < sendBy && sendBy >= 0) {
            //加载完成后在回调内播放gif
            ImageLoader.displayImage( this.imageView, path, new GifCacheLoadListener(this));
        } else {
            //清除上次gif
            ((GifView) imageView).reset();
            ((GifView) imageView).recycle();
            ImageLoader.displayImage( this.imageView, path, new GifNetworkLoadListener(this));
        }
    }

    @Override
    public void setDirection(int direction) {
        super.setDirection(direction);
        bodyLayout.setBackgroundDrawable(null);
    }

    /**释放gif资源*/
    public void stopGif(){
        if (imageView != null){
            ((GifView) imageView).recycle();
        }
    }
    @Override
    protected void finalize() throws Throwable {
        stopGif();
        super.finalize();
    }

    public void pauseGif(){
        if( imageView != null )
        {
            ((GifView) imageView).resetTimer();
            ((GifView) imageView).resume();
        }

    }
}
