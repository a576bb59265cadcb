package com.ixvirio.mall.classes.common.image.imagePreview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.ToastUtil;
import com.ixvirio.mall.widget.ProgressView;
import com.ixvirio.mall.widget.photoView.PhotoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages of an image url list the user may delete from (a form's attached pictures): a tap closes
 * the preview, a long press offers to save the picture.
 */
public class ImageDetailController extends BaseImagePreviewAdapter {

	// The preview screen hosting these pages.
	ImageViewPager viewPager;
	List<String> urls;
	private final ViewPager pager;
	// Each deleted page's position, against the list as it stood then.
	final ArrayList<Integer> deletedPositions = new ArrayList<Integer>();

	public ImageDetailController(ImageViewPager activity, ViewPager pager, String[] urls) {
		super(activity, pager);
		this.viewPager = activity;
		this.pager = pager;
		this.urls = new ArrayList<String>(Arrays.asList(urls));
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Rebuilds every page after a delete.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View page = getActivity().getLayoutInflater().inflate(R.layout.common_image_imageviewpager_item, null);
		((ViewPager) container).addView(page);
		PhotoView imageView = (PhotoView) page.findViewById(R.id.imageViewPagerImage);
		((ImageButton) page.findViewById(R.id.image_save_to_album)).setVisibility(View.GONE);
		((Button) page.findViewById(R.id.image_get_origin_btn)).setVisibility(View.GONE);
		ProgressView progressView = (ProgressView) page.findViewById(R.id.imageViewPagerProgressView);

		ImageLoader.displayImage(imageView, urls.get(position), new PreviewImageLoadingListener(this, progressView));
		imageView.setOnLongClickListener(new ImageLongClickListener(this, position));
		imageView.setOnClickListener(new PreviewCloseListener(this));
		getViewCache().put(position, imageView);
		return page;
	}

	void saveAllImages(String[] urls) {
		for (String url : urls) {
			ToastUtil.saveToAlbum(url);
		}
	}

	/**
	 * Deletes the current page; the preview closes once none is left.
	 */
	void deletePhoto() {
		int position = pager.getCurrentItem();
		urls.remove(position);
		deletedPositions.add(position);
		notifyDataSetChanged();
		if (urls.isEmpty()) {
			viewPager.closePreview();
		} else {
			viewPager.topBar.setTitle((pager.getCurrentItem() + 1) + " / " + urls.size());
		}
	}
}
