/*
 * Shows one photo message in a chat row built on ChatItemBase. bindPhotoJson parses a JSON string
 * with url, width and height, sizes the image view to a limit of 31.25% of screen width, appends
 * that size to the url as a thumbnail request and loads it. This view is the loading listener, so
 * the loader's callbacks start and stop the progress view. A separate time label sits under the
 * bubble in place of the base time view, and the status area is kept hidden.
 */
package com.ixvirio.mall.classes.support.view.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.support.view.chat.item.ChatItemBase;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.widget.ProgressView;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoMessageView extends ChatItemBase implements ImageLoadingListener
{
	protected ImageView photoImage;

    private RelativeLayout contentLayout;
    private TextView timeText;
    private ProgressView progressView;

    /**
     * Last requested thumbnail URL, kept so a cancelled load can be retried; empty until
     * bindPhotoJson gets valid JSON.
     */
    private String imageUrl = "";

    public PhotoMessageView(Context context)
    {
        super(context);

        contentLayout = (RelativeLayout)findViewById(R.id .contentLayout);
        timeText = new TextView(context);
        timeText.setBackgroundResource(R.drawable.chat_message_time_bg);

        timeText.setTextColor(0xffffffff);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        // Anchors the time label below bodyLayout and left-aligned with it, indented 13 dp and
        // moved 7 dp down.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, bodyLayout.getId());
        lp.addRule(RelativeLayout.ALIGN_LEFT, bodyLayout.getId());
        lp.leftMargin = DensityUtil.dip2px(13.0f);
        lp.topMargin = DensityUtil.dip2px(7.0f);
        timeText.setGravity(Gravity.CENTER_VERTICAL);

        contentLayout.addView(timeText, lp);
    }

    @Override
    public View createBodyView()
    {
        // Overrides the base hook; the photo and progress views are looked up from this inflated
        // layout.
        View bodyView = inflate(getContext(), R.layout.chat_item_photo_message, null);
        photoImage = (ImageView)bodyView.findViewById(R.id.photoMessageImage);
        progressView = (ProgressView)bodyView.findViewById(R.id.progressView);
        return bodyView;
    }

    public void bindPhotoJson(String json)
    {
        // Clears the view to white first so the previous photo is not shown while the new one
        // loads; malformed JSON leaves it white and returns.
        photoImage.setImageResource(R.color.white);
        JSONObject jsonObject = null;
        try
        {
            jsonObject = new JSONObject(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        if(jsonObject == null)
        {
            return ;
        }

        String url = jsonObject.optString("url");
        // A missing width or height reads as 0; resizeImage then leaves the layout size unchanged.
        int imageWidth = jsonObject.optInt("width");
        int imageHeight = jsonObject.optInt("height");

        resizeImage(imageWidth, imageHeight);
        int thumbSize = getThumbSize();
        // Example: a 1080 px wide screen gives 337, so the request becomes the url followed by
        // ?imageView/1/w/337/h/337.
        url += "?imageView/1/w/"+thumbSize+"/h/"+thumbSize;
        this.imageUrl = url;
        loadImage(url);
    }

    private int getThumbSize()
    {
        // Same limit as resizeImage: 0.3125 of screen width, truncated.
        return (int) (0.3125 * DensityUtil.getScreenWidth());
    }

    private void loadImage(String url)
    {
        ImageLoader.displayImage(photoImage, url, this, R.drawable.album_stub_image);
    }

    /**
     * Scales the longer side down to the limit and the other side in proportion; images already
     * within the limit keep the view's current size. Example: limit 337 and 800x600 give width 337
     * and height 337*600/800 = 252. A square image takes the height branch.
     */
    public void resizeImage(int bmpWidth, int bmpHeight)
    {
        int maxImageSize = (int) (0.3125 * DensityUtil.getScreenWidth());

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)photoImage.getLayoutParams();

        if(bmpWidth > bmpHeight)
        {
            if(bmpWidth > maxImageSize)
            {
                lp.width = maxImageSize;
                lp.height = (maxImageSize * bmpHeight) / bmpWidth;
            }
        }
        else
        {
            if(bmpHeight > maxImageSize)
            {
                lp.height = maxImageSize;
                lp.width = (maxImageSize * bmpWidth) / bmpHeight;
            }
        }

        photoImage.setLayoutParams(lp);
    }

    /**
     * Left rows put the avatar at the parent's left with the bubble to its right; right rows
     * mirror this and place the status area left of the bubble. For the ALIGN_PARENT rules, -1
     * turns a rule on and 0 turns it off. On either side, statusLayout ends up GONE.
     */
    @Override
    public void setRight(boolean isRight)
    {
        super.setRight(isRight);
        RelativeLayout.LayoutParams contentLP = (RelativeLayout.LayoutParams) bodyLayout.getLayoutParams();
        RelativeLayout.LayoutParams avatarLayoutLP = (RelativeLayout.LayoutParams) avatarLayout.getLayoutParams();
        RelativeLayout.LayoutParams statusLP = (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();
        if (!isRight)
        {
            bodyLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_message_bg_left));
            avatarLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            avatarLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            contentLP.addRule(RelativeLayout.RIGHT_OF, avatarLayout.getId());
            contentLP.addRule(RelativeLayout.LEFT_OF, -1);
            contentLP.setMargins(DensityUtil.dip2px(6.0f), 0, 0, 0);
            statusLP.addRule(RelativeLayout.RIGHT_OF, bodyLayout.getId());
            statusLP.addRule(RelativeLayout.LEFT_OF, -1);
            statusLayout.setVisibility(View.GONE);
        }
        else
        {
            bodyLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_message_bg_right));
            avatarLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            avatarLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            contentLP.addRule(RelativeLayout.LEFT_OF, avatarLayout.getId());
            contentLP.addRule(RelativeLayout.RIGHT_OF, -1);
            contentLP.setMargins(0, 0, DensityUtil.dip2px(6.0f), 0);
            statusLP.addRule(RelativeLayout.RIGHT_OF, -1);
            statusLP.addRule(RelativeLayout.LEFT_OF, bodyLayout.getId());
            statusLayout.setVisibility(View.VISIBLE);
        }
        avatarLayout.setLayoutParams(avatarLayoutLP);
        bodyLayout.setLayoutParams(contentLP);
        statusLayout.setLayoutParams(statusLP);
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void setStatus(int status)
    {
        // Whatever the base does with the status, the status area is hidden afterwards.
        super.setStatus(status);
        statusLayout.setVisibility(View.GONE);
    }

    /**
     * Loader callbacks: start runs the progress view, and failure, completion and cancel each stop
     * it.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
        if(progressView != null)
        {
            progressView.start();
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        if(progressView != null)
        {
            progressView.stop();
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        if(progressView != null)
        {
            progressView.stop();
        }
    }

    /**
     * A cancelled load is retried with the stored imageUrl but without this listener, so the
     * progress view is not restarted for the retry.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {
        if(progressView != null)
        {
            progressView.stop();
        }
        ImageLoader.displayImage(photoImage, imageUrl, R.drawable.album_stub_image);
    }

    /**
     * Hides the base time view and shows the time in the label under the bubble; a null time hides
     * the label.
     */
    @Override
    public void setTime(String time)
    {
        timeView.setVisibility(View.GONE);
        if(time != null)
        {
            timeText.setText(time);
            timeText.setVisibility(View.VISIBLE);
        }
        else
        {
            timeText.setVisibility(View.GONE);
        }
    }
}
