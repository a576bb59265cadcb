/*
 * Drives a refund application form. It keeps up to three attached image paths, draws them into
 * three image slots, enables the submit button from the chosen type, reason and description, and
 * queues the application as a background job. The constructor draws the empty slots and attaches
 * an input watcher to the description field. Package-visible activity and imageUrls let the
 * listeners reach back in: PickImageListener sizes the picker from imageUrls, and ApplyJobListener
 * closes the progress dialog that submitApply opens.
 */
package com.ixvirio.mall.classes.street.detail;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.constant.AfterSaleType;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.mall.classes.street.StreetCustomerServiceActivity;
import com.ixvirio.mall.job.StreetApplyJob;
import com.ixvirio.mall.utils.ImageLoader;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;

public class RefundApplyController extends AddressActions {

    private int type;
    private long productId;

    /**
     * Raw list of image path strings. The slots and the preview read it through getImageUrls,
     * which copies it into a String array.
     */
    ArrayList imageUrls;

    private StreetCustomerServiceActivity.ViewHolder views;
    BaseActivity activity;

    public RefundApplyController(BaseActivity activity, StreetCustomerServiceActivity.ViewHolder views) {
        this.activity = activity;
        this.views = views;

        imageUrls = new ArrayList();

        refreshImages();

        watchInput();
    }

    /**
     * The job has priority 3, is not persisted and runs after 1 ms on the app's job manager; a
     * null photo array is sent as an empty one. ApplyJobListener dismisses the progress dialog
     * shown here on both success and failure. The type set by setType goes with the job.
     */
    public void submitApply(long id, String reason, String desc, String[] photoURLs) {

        Params params = new Params(3);
        params.setPersistent(false).delayInMs(1L);
        String[] urls;
        if (photoURLs == null) {
            urls = new String[0];
        } else {
            urls = photoURLs;
        }

        if (!(activity == null || activity.isFinishing())) {
            activity.showProgressDialog(null, false);
        }

        StreetApplyJob.ApplyListener listener = new ApplyJobListener(RefundApplyController.this);

        StreetApplyJob job = new StreetApplyJob(params, id,
                type, reason, desc, urls, listener);
        Ixvirio.getInstance().getJobManager().addJob(job);
    }

    /**
     * True when a type is chosen and the reason text no longer equals the hint, or when the
     * description alone has non-blank text. For example, type NONE with the description " ok "
     * returns true, while a chosen type with the hint still showing and an empty description
     * returns false.
     */
    private boolean canSubmit() {
        return (type != AfterSaleType.NONE &&
                !views.reasonText.getText().toString().equals(activity.getResources().getString(R.string.street_refund_reason_hint)))
                || views.descEdit.getText().toString().trim().length() > 0;
    }

    private void disableSubmit() {
        views.submitButton.setEnabled(false);
        // setBackground exists only from API 16, so older versions fall back to
        // setBackgroundResource with the same drawable.
        if (Build.VERSION.SDK_INT > 15) {
            views.submitButton.setBackground(activity.getResources().getDrawable(R.drawable.common_dialog_btn_gray));
        } else {
            views.submitButton.setBackgroundResource(R.drawable.common_dialog_btn_gray);
        }

    }

    private void enableSubmit() {
        views.submitButton.setEnabled(true);
        if (Build.VERSION.SDK_INT > 15) {
            views.submitButton.setBackground(activity.getResources().getDrawable(R.drawable.submit_btn_red));
        } else {
            views.submitButton.setBackgroundResource(R.drawable.submit_btn_red);
        }
    }

    public void openImagePicker() {
        ImagePicker picker = new ImagePicker(activity);
        picker.show(null, new PickImageListener(RefundApplyController.this));
    }

    /**
     * Maps the list size onto the three slots. Filled slots open the preview at their index, the
     * first empty slot shows the add button and opens the picker, and later slots get no listener.
     * With two images, slots 0 and 1 preview and slot 2 picks. A size above three matches no case,
     * so the images stay as drawn and all three listeners are cleared.
     */
    public void refreshImages() {

        View.OnClickListener clickListener0 = null;
        View.OnClickListener clickListener1 = null;
        View.OnClickListener clickListener2 = null;

        if (getImageUrls() == null || getImageUrls().length == 0) {
            views.firstImage.setImageResource(R.drawable.mall_upload_add_image_btn);
            views.secondImage.setImageBitmap(null);
            views.thirdImage.setImageBitmap(null);
            views.firstDeleteIcon.setVisibility(View.GONE);
            views.secondDeleteIcon.setVisibility(View.GONE);
            views.thirdDeleteIcon.setVisibility(View.GONE);
            clickListener0 = new OpenPickerListener();
        } else {
            switch (getImageUrls().length) {
                case 1:
                    showOneImage();
                    clickListener0 = new ImagePreviewListener(0);
                    clickListener1 = new OpenPickerListener();
                    break;
                case 2:
                    showTwoImages();
                    clickListener0 = new ImagePreviewListener(0);
                    clickListener1 = new ImagePreviewListener(1);
                    clickListener2 = new OpenPickerListener();
                    break;
                case 3:
                    showThreeImages();
                    clickListener0 = new ImagePreviewListener(0);
                    clickListener1 = new ImagePreviewListener(1);
                    clickListener2 = new ImagePreviewListener(2);
                    break;
                default:
                    break;
            }


        }

        // Passing null removes an earlier listener, so a slot emptied by a removal stops
        // responding to taps.
        setImageClickListeners(clickListener0, clickListener1, clickListener2);
    }

    private void showOneImage() {
        ImageLoader.loadImage(views.firstImage, getImageUrls()[0]);
        views.firstDeleteIcon.setVisibility(View.VISIBLE);
        views.secondImage.setImageResource(R.drawable.mall_upload_add_image_btn);
        views.secondDeleteIcon.setVisibility(View.GONE);
        views.thirdImage.setImageBitmap(null);
        views.thirdDeleteIcon.setVisibility(View.GONE);
    }

    private void showTwoImages() {
        ImageLoader.loadImage(views.firstImage, getImageUrls()[0]);
        views.firstDeleteIcon.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(views.secondImage, getImageUrls()[1]);
        views.secondDeleteIcon.setVisibility(View.VISIBLE);
        views.thirdImage.setImageResource(R.drawable.mall_upload_add_image_btn);
        views.thirdDeleteIcon.setVisibility(View.GONE);
    }

    private void showThreeImages() {
        ImageLoader.loadImage(views.firstImage, getImageUrls()[0]);
        views.firstDeleteIcon.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(views.secondImage, getImageUrls()[1]);
        views.secondDeleteIcon.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(views.thirdImage, getImageUrls()[2]);
        views.thirdDeleteIcon.setVisibility(View.VISIBLE);
    }

    public void setImageClickListeners(View.OnClickListener listener0,
                                       View.OnClickListener listener1, View.OnClickListener listener2) {
        views.firstImage.setOnClickListener(listener0);
        views.secondImage.setOnClickListener(listener1);
        views.thirdImage.setOnClickListener(listener2);
    }

    class ImagePreviewListener implements View.OnClickListener {

        private int position = 0;

        ImagePreviewListener(int position) {
            this.position = position;
        }

        /**
         * Sends the whole URL array, the tapped index and a "from" value of 7, and expects the
         * result under ImagePicker.REQUEST_CODE_PREVIEW.
         */
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("imageUrls", getImageUrls());
            intent.putExtra("position", position);
            intent.putExtra("from", 7);
            intent.setClass(activity, ImageViewPager.class);
            activity.startActivityForResult(intent, ImagePicker.REQUEST_CODE_PREVIEW);
        }
    }

    class OpenPickerListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            openImagePicker();
        }
    }


    private void watchInput() {
        views.descEdit.addTextChangedListener(new RefundInputWatcher(RefundApplyController.this));

    }

    /**
     * Recomputes canSubmit and sets the enabled state and the background together, so the two
     * always match after this runs.
     */
    public void refreshSubmitState() {
        if (canSubmit()) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }

    /**
     * Builds a new array on each call, so callers get a snapshot that later list changes do not
     * affect.
     */
    public String[] getImageUrls() {
        return (String[])imageUrls.toArray(new String[imageUrls.size()]);
    }

    public void addImages(String[] paths) {

        appendImages(paths);
    }

    /**
     * Appends the paths in the given order; a null array throws NullPointerException. None of the
     * add or remove methods redraw anything, so refreshImages must follow to show the change.
     */
    public void appendImages(String[] paths) {

        for (int i = 0; i < paths.length; i++) {
            imageUrls.add(paths[i]);
        }
    }

    public void addImage(String path) {
        this.imageUrls.add(path);
    }

    /**
     * The int argument selects removal by index. Each index applies to the list as it stands after
     * the earlier removals: on [a, b, c], positions {0, 1} remove a and then c, leaving [b]. An
     * out-of-range index throws IndexOutOfBoundsException.
     */
    public void removeImages(int[] positions) {

        for (int i = 0; i < positions.length; i++) {
            imageUrls.remove(positions[i]);
        }
    }

    public void removeImage(int position) {
        imageUrls.remove(position);
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
