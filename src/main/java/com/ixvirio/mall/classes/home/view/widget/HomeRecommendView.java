/*
 * Shows an array of Banner images in a GridView inflated from a layout, each cell sized from the
 * screen width and the image's aspect ratio. setBanners stores the array and refreshes the
 * adapter. The adapter's getView recycles cells through a BannerViewHolder tag and calls
 * bindBanner. Item clicks go to a HomeRecommendItemClickListener built with this view.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Banner;
import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;

public class HomeRecommendView extends LinearLayout {
    Banner[] banners;
    BannerClickListener bannerClickListener;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private GridView gridView;
    private BannerAdapter bannerAdapter;
    private LinearLayout.LayoutParams itemLayoutParams;
    private Context context;
    public HomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View.inflate(context,R.layout.snack_home_mall_recommend, this);
        initView();
    }

    public HomeRecommendView(Context context) {
        this(context,null);
    }

    private void initView() {
        // Half of the screen width minus a 3dp gap; e.g. 1080px with dp2px(3.0f) = 9 gives (1080 -
        // 9) / 2 = 535.
        itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(3.0f))/2;
        gridView = (GridView) findViewById(R.id.recomend_grid);
        bannerAdapter = new BannerAdapter();
        gridView.setAdapter(bannerAdapter);
        gridView.setOnItemClickListener(new HomeRecommendItemClickListener(this));
    }

    public void setBanners(Banner[] banners) {
        if(banners != null) {
            this.banners = banners;
            // A non-null array replaces the old one, and the grid redraws from it.
            bannerAdapter.notifyDataSetChanged();
        } else {
            // A null array keeps the previous banners and shrinks this view to full width and one
            // pixel tall, using list-row layout params.
            setLayoutParams(new AbsListView.LayoutParams(-1,1));
        }
    }

    private  void bindBanner(Banner banner, ImageView recommentImgView) {
        if(banner != null) {
            ImageInfo imageInfo = banner.getImageInfo();
            if(imageInfo != null) {
                // Height is computed once, from the first banner that has image info, and reused
                // for every later cell. Example: width 535 with a 750x400 image gives 535 * 400 /
                // 750 = 285; without valid sizes, the fixed ratio gives 535 * 342 / 607 = 301.
                if(itemHeight == 0) {
                    int width = imageInfo.getWidth();
                    int height = imageInfo.getHeight();
                    if(width > 0 && height > 0) {
                        itemHeight = itemWidth * height / width;
                    }else {
                        itemHeight = itemWidth * 342/607;
                    }
                }
                // One LayoutParams instance is created and assigned to every cell's image.
                if(itemLayoutParams == null) {
                    itemLayoutParams = new LayoutParams(itemWidth,itemHeight);
                }
                recommentImgView.setLayoutParams(itemLayoutParams);
                // Sets the cell size on the image info before its URL is read and loaded.
                banner.getImageInfo().setViewScale(itemWidth,itemHeight);
                ImageLoader.displayImage(recommentImgView,banner.getImageInfo().getCommonUrl());
            }
        }
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    public interface BannerClickListener {
        void onBannerClick(View view, Banner banner);
    }

    static class BannerViewHolder {
        ImageView imageView;
    }

    private class BannerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null array shows an empty grid.
            return banners == null ? 0 : banners.length;
        }

        @Override
        public Object getItem(int position) {
            return banners[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BannerViewHolder bannerViewHolder;
            // New cells are inflated once and keep their ImageView in a tag; recycled cells reuse
            // it instead of searching again.
            if(convertView == null) {
                convertView = View.inflate(context,R.layout.home_recommend_item,null);
                bannerViewHolder = new BannerViewHolder();
                bannerViewHolder.imageView = (ImageView) convertView.findViewById(R.id.recomend_img);
                convertView.setTag(bannerViewHolder);
            } else {
                bannerViewHolder = (BannerViewHolder) convertView.getTag();
            }

            Banner banner = banners[position];
            bindBanner(banner,bannerViewHolder.imageView);
            return convertView;
        }
    }
}
