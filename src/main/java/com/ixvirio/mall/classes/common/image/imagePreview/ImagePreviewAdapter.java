/*
 * Pager adapter that shows album photos one per page from a list taken from the album manager at
 * construction. The constructor wires the shared date label, origin, close and delete buttons and
 * a page-change listener, then fills the date and origin button for the starting position. Each
 * created page is recorded in itemViews and in the base class view cache, and destroying it
 * removes both entries. Deleting goes through a confirmation dialog, then a network request whose
 * callback gets the local id and position.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.album.AlbumManager;
import com.ixvirio.mall.model.album.Photo;
import com.ixvirio.mall.net.PhotoApi;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.TimeUtil;
import com.ixvirio.mall.utils.ToastUtil;
import com.ixvirio.mall.widget.ProgressView;
import com.ixvirio.mall.widget.TopBarView;
import com.ixvirio.mall.widget.photoView.PhotoView;

import java.io.File;
import java.util.ArrayList;

public class ImagePreviewAdapter extends BaseImagePreviewAdapter {

    /**
     * Set once in the constructor from clone() of the album manager's list; each read casts the
     * element to Photo.
     */
    ArrayList photos;
    SparseArray<View> itemViews;
    ViewPager viewPager2;

    private TextView dateText;
    private ImageButton closeButton;
    private ImageButton deleteButton;
    Button originButton;
    TopBarView topBar;

    @SuppressWarnings("unchecked")
    public ImagePreviewAdapter(Activity activity, TextView dateTxt, ImageButton closeBtn, ImageButton deleteBtn,
                               Button originBtn, TopBarView topBar, ViewPager viewPager2, int position) {
        super(activity, viewPager2);
        this.photos = (ArrayList<Photo>) AlbumManager.getInstance().getPhotos().clone();
        itemViews = new SparseArray<>();
        this.dateText = dateTxt;
        this.closeButton = closeBtn;
        this.deleteButton = deleteBtn;
        this.originButton = originBtn;
        this.topBar = topBar;
        this.viewPager2 = viewPager2;

        // Each of these checks the index first, so a start position past the end hides the origin
        // button and leaves the date and origin click handler unset.
        updateOriginButton(position);

        initPageListener();
        bindOriginButton(position);
        updateDateText(position);
    }

    private void initPageListener() {

        viewPager2.setOnPageChangeListener(new PhotoPagerPageListener(this));
    }

    void updateDateText(int position) {
        if (photos != null && photos.size() > position) {
            Photo photo = (Photo) photos.get(position);
            dateText.setText(TimeUtil.formatDate(photo.getCreateAt()));
        }
    }

    void bindOriginButton(int position) {
        if (photos != null && photos.size() > position) {
            Photo photo = (Photo) photos.get(position);
            originButton.setOnClickListener(new PhotoLoadClickListener(this,
                    photo, position));
        }
    }

    /**
     * Shown only when the photo has isOriginal() == 1 and the image loader's disk cache has no
     * file for its URL; every other case, an out-of-range position included, hides it.
     */
    void updateOriginButton(int position) {
        if (photos != null && photos.size() > position) {
            Photo photo = (Photo) photos.get(position);
            File file = ImageLoader.getInstance().getDiskCache().get(photo.getUrl());
            if (photo.isOriginal() == 1 && !file.exists()) {
                originButton.setVisibility(View.VISIBLE);
                originButton.setText(getActivity().getString(R.string.common_album_get_original));
                fadeIn(originButton);
                return;
            }
        }
        originButton.setVisibility(View.GONE);
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero pages.
        return photos != null && photos.size() > 0 ? photos.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every live page as stale, so notifyDataSetChanged makes ViewPager
        // destroy and recreate all of them.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        // Inflated without a parent and added to the pager by hand; the same view is returned as
        // the page key that isViewFromObject compares by identity.
        View view = getActivity().getLayoutInflater().inflate(R.layout.common_image_imageviewpager_item, null);
        ((ViewPager) container).addView(view);
        PhotoView imageView = (PhotoView) view.findViewById(R.id.imageViewPagerImage);
        ImageButton saveToAlbum = (ImageButton) view.findViewById(R.id.image_save_to_album);
        Button loadOriginBtn = (Button) view.findViewById(R.id.image_get_origin_btn);
        ProgressView progressView = (ProgressView) view.findViewById(R.id.imageViewPagerProgressView);

        Photo photo = (Photo) photos.get(position);
        loadOriginBtn.setVisibility(View.GONE);
        saveToAlbum.setVisibility(View.GONE);

        File file = ImageLoader.getInstance().getDiskCache().get(photo.getUrl());
        // The close and delete buttons are shared by all pages, so each page created replaces
        // their listeners; the delete listener gets the container, not a position.
        closeButton.setOnClickListener(new PhotoActionClickListener(this));

        deleteButton.setOnClickListener(new PhotoMenuClickListener(this, container));

        // A cached file is shown from its local path with a progress listener; otherwise the base
        // class's scaled loader gets the photo's size and original flag.
        if (file.exists()) {
            com.ixvirio.mall.utils.ImageLoader.displayImage(imageView, photo.getUrl(), file.getAbsolutePath(), new ProgressPhotoLoadListener(this, progressView));
        } else {
            loadImageScaled(photo.getWidth(), photo.getHeight(), photo.isOriginal() == 1 ? true : false, photo.getUrl(), imageView, progressView, getActivity());

        }

        LogUtil.debug("=================== " + photo.getUrl());

        itemViews.put(position, view);
        getViewCache().put(position, imageView);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Reverses instantiateItem: drops the view cache entry, detaches the page, then drops the
        // itemViews entry.
        getViewCache().remove(Integer.valueOf(position));
        ((ViewPager) container).removeView((View) object);
        itemViews.remove(position);
    }

    // save the image at the given url, if the sdcard is mounted
    void saveImage(String url) {
        // With no mounted sdcard nothing is saved and an error hint shows for 1500 ms.
        if (!ToastUtil.isSdcardMounted()) {
            HintDialog.createErrorHint(getActivity(), R.string.sdcard_unmounted_tip3, 1500L);
        } else {
            ToastUtil.saveToAlbum(url);
        }
    }

    // ask for confirmation before deleting the photo at the given position
    final void confirmDelete(final int position) {
        // A new dialog per call; the OK listener carries the position, so the confirmed delete
        // targets the page asked about.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessage(R.string.album_delete_photo_confirm);
        confirmDialog.setOkButton(R.string.ok, new DeleteConfirmClickListener(this, confirmDialog, position));
        confirmDialog.setCancelButton(R.string.cancel, new DialogCancelClickListener(this, confirmDialog));
        confirmDialog.show();
    }

    // request for delete photo
    void requestDeletePhotos(ArrayList<Integer> photoIds, final int position, int localPid) {
        // photoIds must hold at least one id, because the last character of the joined text is cut
        // off; ids 12 and 40 give "12,40".
        StringBuilder sb = new StringBuilder();
        for (Integer id : photoIds) {
            sb.append(id).append(",");
        }
        String photo_ids = sb.toString().substring(0, sb.length() - 1);
        PhotoApi photoApi = new PhotoApi(new DeletePhotoCallback(this, getActivity(), localPid, position));
        photoApi.deletePhotos(photo_ids);
    }
}
