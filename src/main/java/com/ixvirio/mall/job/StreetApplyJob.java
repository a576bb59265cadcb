/*
 * Submits an after-sale application for an order, first uploading any attached images. onRun
 * either posts at once or starts one ImageUploadRequest per path. Each StreetImageUploadCallback
 * posts a ParseImageRunnable to the job's Handler, which fills the shared ImageInfo array and
 * bumps count; when count equals the number of paths, it calls postToServer. The ApplyListener
 * hears onStart when the job is added and onSuccess or onFailure from PostResultCallback. It also
 * hears onFailure from failed uploads or unparseable upload responses.
 */
package com.ixvirio.mall.job;

import android.os.Handler;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.constant.AfterSaleType;
import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.net.ImageUploadRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.ImageUploader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreetApplyJob extends Job {

    long orderId;
    String reason;
    String mContent;
    private String[] imgUrls;
    ApplyListener onPostLitener;
    /**
     * Created in the constructor, so it is tied to the Looper of the thread that builds the job;
     * parse and failure runnables run there one at a time, which keeps updates to count and the
     * images array in sequence.
     */
    Handler handler;
    private int afterSaleType;
    /**
     * Number of upload responses parsed so far and also the next free index in the images array,
     * so images end up in completion order rather than path order.
     */
    int count = 0;

    public StreetApplyJob(Params params, long orderId, int afterSaleType, String reason, String content, String[] urls, ApplyListener listener) {
        super(params);
        this.orderId = orderId;
        this.reason = reason;
        this.afterSaleType = afterSaleType;
        this.mContent = content;
        this.imgUrls = urls;
        this.onPostLitener = listener;
        handler = new Handler();
    }

    @Override
    public void onAdded() {
        onPostLitener.onStart();
    }

    @Override
    public void onRun() {

        LogUtil.debug("============== " + (imgUrls == null ? 0 : imgUrls.length));

        if (imgUrls == null || imgUrls.length <= 0) {

            // With no images postToServer gets null and an empty JSON array is sent for the
            // images.
            postToServer(orderId, reason, mContent, null);

        } else {

            // One array is shared by every callback of this run; with three paths the final post
            // fires only after the third response is stored.
            final ImageInfo[] images = new ImageInfo[imgUrls.length];

            for (final String path : imgUrls) {

                String filePath = ImageUploader.getInstance().getUploadPath(path);

                uploadImage(filePath, new StreetImageUploadCallback(this, Ixvirio.getInstance(), images));

            }
        }
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    /**
     * Called only from ParseImageRunnable, which exists only on the path where imgUrls is
     * non-empty.
     */
    final boolean canUploadToServer(int count) {
        return count == imgUrls.length;
    }

    private void uploadImage(String path, NetworkErrorHandler ir) {

        new ImageUploadRequest(ir)
                .upload(path);
    }

    /**
     * Builds one JSON object per image holding the URL passed through convertUrl plus height and
     * width; a JSONException while filling one still appends the partly filled object.
     */
    final void postToServer(long orderId, String reason, String content, ImageInfo[] images) {

        ApiRequest request = new ApiRequest(new PostResultCallback(this, Ixvirio.getInstance()));

        JSONArray array = new JSONArray();

        if (images != null) {

            for (ImageInfo imageInfo : images) {

                JSONObject data = new JSONObject();

                try {

                    LogUtil.debug("========================== data obj: " + imageInfo);

                    data.put("url", Ixvirio.getInstance().convertUrl(imageInfo.getUrl()));
                    data.put("height", imageInfo.getHeight());
                    data.put("width", imageInfo.getWidth());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                array.put(data);
            }

        }

        // CONTENT_ONLY sends only the order id and content, ignoring reason and images, while both
        // image types send reason, content and the array. Any other type sends no request, so
        // PostResultCallback is never invoked.
        if (afterSaleType == AfterSaleType.CONTENT_ONLY) {

            request.applyContentOnly(orderId, content);

        } else if (afterSaleType == AfterSaleType.WITH_IMAGES) {

            request.applyWithImages(orderId, reason, content, array);
        } else if (afterSaleType == AfterSaleType.WITH_IMAGES_ALTERNATE) {
            request.applyWithImagesAlternate(orderId, reason, content, array);
        }
    }

    /**
     * onFailure can fire more than once for one job: once per failed upload, plus once for a
     * failed final request.
     */
    public interface ApplyListener {

        void onStart();

        void onSuccess(JSONObject response);

        void onFailure();
    }

}
