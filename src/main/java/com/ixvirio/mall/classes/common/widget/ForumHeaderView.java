/*
 * Shows one forum topic as a header: creation time, like and reply counts, title and a grid of its
 * images. setTopic copies the topic's fields into the text views, chooses the grid's column count
 * and cell width from the image count, then refreshes ImageAdapter, which sizes each cell in
 * bindImage from that width. A tap on the header or on any image goes through HeaderClickListener
 * or HeaderItemClickListener to one OnTopicClickListener, together with the stored topic.
 */
package com.ixvirio.mall.classes.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.model.SnackForumTopicInfo;
import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.TimeUtil;

public class ForumHeaderView extends LinearLayout {

	private TextView pushTimeView;
	private GridView imageGrid;
	private TextView titleView;
	private TextView loveCountView;
	private View talkContainer;
	private TextView talkCountView;
	private Context context;

	ImageAdapter imageAdapter;
	private ImageInfo[] imageInfos;
	private ImageView loveImageView;
	/**
	 * Cell width in pixels shared by every grid image; it stays 0 until a topic with images is
	 * set, and keeps its last value if a later topic has no image array.
	 */
	private int imageSize = 0;

	/**
	 * Package-visible so the click listener classes can read the current topic and callback;
	 * topicInfo is null until setTopic gets a non-null topic, and the listeners still fire with
	 * null then.
	 */
	SnackForumTopicInfo topicInfo;
	OnTopicClickListener topicClickListener;

	public ForumHeaderView(Context context) {
		this(context, null);
	}

	public ForumHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View.inflate(context, R.layout.snack_forum_topic_header, this);
		findViews();
		setListeners();
	}

	private void setListeners() {

		setOnClickListener(new HeaderClickListener(this));
		imageGrid.setOnItemClickListener(new HeaderItemClickListener(this));
	}

	private void findViews() {

		pushTimeView = (TextView) findViewById(R.id.push_time_textview);
		imageGrid = (GridView) findViewById(R.id.image_container);
		titleView = (TextView) findViewById(R.id.topic_info_title);
		loveCountView = (TextView) findViewById(R.id.love_counts);
		talkContainer = findViewById(R.id.talk_container);
		talkCountView = (TextView) findViewById(R.id.talk_counts);
		loveImageView = (ImageView) findViewById(R.id.love_img);

		imageAdapter = new ImageAdapter();
		imageGrid.setAdapter(imageAdapter);
	}

	public void setTopic(SnackForumTopicInfo topic) {

		// A null topic is ignored and the previous topic stays on screen.
		if (topic != null) {

			topicInfo = topic;
			imageInfos = topic.getExtinfo();
			String date = TimeUtil.formatTime(topic.getCreated());
			pushTimeView.setText(date);
			loveCountView.setText(String.valueOf(topic.getFavCount()));
			talkCountView.setText(String.valueOf(topic.getPostCount()));
			titleView.setText(topic.getTitle());

			// Column count and cell size depend on how many images the topic has
			if (imageInfos != null) {
				// Assuming a 1080 px screen at 3 px per dp, 26 dp is 78 px: one image gets 1002
				// px, two to four get (1080-78-6)/2 = 498 px each, and five or more get
				// (1080-78-12)/3 = 330 px, the 2 dp steps being the gaps between columns.
				if (imageInfos.length < 2) {
					imageGrid.setNumColumns(1);
					imageSize = DensityUtil.getScreenWidth() - DensityUtil.dip2px(26);
				} else if (imageInfos.length < 5) {
					imageGrid.setNumColumns(2);
					imageSize = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(26) - DensityUtil.dip2px(2)) / 2;
				} else {
					imageGrid.setNumColumns(3);
					imageSize = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(26) - (DensityUtil.dip2px(2) * 2)) / 3;
				}
			}

			LogUtil.debug(" mAdapter.notifyDataSetChanged();" + imageAdapter.getCount());
			// Must come after imageSize is set, since getView reads it while binding each cell.
			imageAdapter.notifyDataSetChanged();
		}
	}

	private class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A topic without an image array yields an empty grid.
			return imageInfos == null ? 0 : imageInfos.length;
		}

		@Override
		public Object getItem(int positon) {
			return imageInfos[positon];
		}

		@Override
		public long getItemId(int positon) {
			return positon;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ImageHolder holder = null;
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.snack_forum_topic_item_img, null);
				holder = new ImageHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.snack_item_img);
				convertView.setTag(holder);
			} else {
				holder = (ImageHolder) convertView.getTag();
			}

			// Reset to white first so a recycled cell does not show its previous image while the
			// new one loads.
			holder.imageView.setImageResource(R.color.white);
			bindImage(imageInfos[position], holder.imageView);
			return convertView;
		}
	}

	class ImageHolder {
		ImageView imageView;
	}

	/**
	 * A null entry is skipped and the cell stays white. Height keeps the image's own aspect ratio:
	 * an 800x600 image in a 498 px cell is 498*600/800 = 373 px tall; with unknown size it is
	 * 498*504/1604 = 156 px.
	 */
	private void bindImage(ImageInfo imageInfo, ImageView imageView) {
		if (imageInfo != null) {
			imageInfo.setViewScale(imageSize, imageSize * 504 / 1604);
			String url = imageInfo.getCommonUrl();
			int imageHeight = 0;
			if (imageInfo.getHeight() > 0 && imageInfo.getWidth() > 0) {
				imageHeight = imageSize * imageInfo.getHeight() / imageInfo.getWidth();
			} else {
				// Fall back to a fixed aspect ratio when the image size is unknown
				imageHeight = imageSize * 504 / 1604;
			}
			imageView.setLayoutParams(new LayoutParams(imageSize, imageHeight));
			ImageLoader.loadImage(imageView, url);
		}
	}

	public void setTopicClickListener(OnTopicClickListener topicClickListener) {
		this.topicClickListener = topicClickListener;
	}

	public interface OnTopicClickListener {
		public void onTopicClick(View headerView, SnackForumTopicInfo topic);
	}
}
