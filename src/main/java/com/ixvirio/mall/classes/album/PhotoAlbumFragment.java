/*
 * Shows the shared AlbumManager photo list as a four-column grid and drives selection through the
 * host activity. The host must implement PhotoAlbumCallback, since onAttach casts to it. In select
 * mode a tap toggles a photo, capped at 20 selected, and reports the new count; otherwise it opens
 * ImageViewPager at that position. A long press enters select mode. Scrolling goes through
 * PauseOnScrollListener, which pauses image loading while scrolling and forwards to
 * LoadMoreScrollListener. Each onResume copies AlbumManager's photos into the adapter.
 */
package com.ixvirio.mall.classes.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.mall.model.album.AlbumManager;
import com.ixvirio.mall.model.album.Photo;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageUtils;

import java.util.ArrayList;

/**
 * 相册管理功能：相册点击
 */
public class PhotoAlbumFragment extends Fragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
  /**
   * Set in onAttach and read on every click and every getView, so those paths assume the fragment
   * is attached.
   */
  PhotoAlbumCallback callback=null;
  private PhotoAdapter adapter;
  private GridView gridView;


  /**
   * Host-side hooks. Select mode and paging are owned by the activity, and the fragment only asks
   * and notifies.
   */
  public interface PhotoAlbumCallback{
    void updateSelectedCount(int count);

    boolean isSelectMode();

    void enterSelectMode();

    void loadMore();
  }

    /**
     * 回调函数、数据绑定
     * @param activity 待绑定的活动Activity
     */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws ClassCastException if the host activity does not implement PhotoAlbumCallback.
    callback = (PhotoAlbumCallback) activity;
  }

    /**
     * Fragment创建，存储相册适配器对象
     * @param savedInstanceState Fragment临时保存状态数据
     */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created before any view exists so that onViewCreated can attach it at once and later calls
    // can resize it.
    adapter = new PhotoAdapter(getActivity());
  }

    /**
     * Fragment视图创建，填充相应状态关联的Xml布局
     * @param inflater 视图填充工具
     * @param container 相册视图容器
     * @param savedInstanceState Fragment临时保存状态数据
     * @return 返回待填充视图View
     */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.album_photo_fragment, container, false);
  }

    /**
     * 视图创建完毕，完成数据设置，监控监听
     * @param view 待设置视图
     * @param savedInstanceState Fragment临时保存状态数据
     */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.gridView=(GridView)view.findViewById(R.id.gridView);
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener(this);
    gridView.setOnItemLongClickListener(this);
    gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true,
            new LoadMoreScrollListener(this)));
    // Quarter of the screen width, e.g. 1080 px gives 270. It is used as the image request width
    // in getView.
    adapter.setItemSize(DensityUtil.getScreenWidth() / 4);
  }

    /**
     * 刷新适配器数据
     */
  @Override
  public void onResume() {
    super.onResume();
    // Runs after onViewCreated in the lifecycle, so gridView is set by the time refresh touches
    // it.
    refresh();
  }

    /**
     * 相册列表单项点击，绑定相册单项图片点击事件，从而进行图片查看
     * @param parent 相册视图
     * @param view 相册列表子项
     * @param position 子项位置索引
     * @param id 子项该应的ID值
     */
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Selection is counted across the whole AlbumManager list each time, not tracked
    // incrementally.
    if (this.callback.isSelectMode()) {
        //选择模式下切换图片的选中状态
      Photo photo = AlbumManager.getInstance().getPhoto(position);
      //遍历相册每个相片查看是否被选择
      int count = 0;
      for(Photo p: (ArrayList<Photo>)AlbumManager.getInstance().getPhotos()) {
        if (p.isSelected()) {
          count++;
        }
      }
      //当选择的图片超过上限20时给出上限警告
      if (!photo.isSelected() && count >= 20) {
        HintDialog.createErrorHint(getActivity(), R.string.album_max_select, 1500);
      } else {
        photo.setSelected(!photo.isSelected());
        if (photo.isSelected()) {
          count++;
        } else {
          count--;
        }
        // The tapped cell is updated directly instead of calling notifyDataSetChanged, and each
        // view is null-checked in case the layout lacks it.
        ImageView selectView = (ImageView)view.findViewById(R.id.imageSelected);
        View filterView= view.findViewById(R.id.photoSelected);
        if (photo.isSelected()) {
          if(selectView!=null){
            selectView.setImageResource(R.drawable.album_item_selected);
          }
          if(filterView!=null){
            // ARGB value with alpha 0x88 over white, a translucent white wash. Zero below clears
            // it.
            filterView.setBackgroundColor(0x88ffffff & 0x88ffffff);
          }
        } else {
          if(selectView!=null) {
            selectView.setImageResource(R.drawable.album_item_unselected);
          }
          if(filterView!=null){
            filterView.setBackgroundColor(0);
          }
        }
        this.callback.updateSelectedCount(count);
      }
    } else {
        //点击查看大图
      Intent i = new Intent(this.getActivity(), ImageViewPager.class);
      i.putExtra("position", position);
      i.putExtra("from", 6);
      startActivity(i);
    }
  }

    /**
     * 触发相册选择模式
     * @param parent 图片视图
     * @param view 选择的相册
     * @param position 相册位置索引
     * @param id 相册对应的ID
     * @return 总是返回true，表示已处理长按事件
     */
  @Override
  public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
    if(!callback.isSelectMode()){
      callback.enterSelectMode();
    }
    // Consumes the long press so the grid does not also fire onItemClick for it.
    return true;
  }

    /**
     * 刷新相册数据
     */
  public void refresh() {
    // setItems below calls notifyDataSetChanged, which is what rebinds the cells with the new
    // array.
    this.gridView.invalidate();
    this.gridView.requestLayout();
    // The adapter keeps an array snapshot for its count, while getView reads each photo straight
    // from AlbumManager by position.
    this.adapter.setItems(AlbumManager.getInstance().getPhotos().toArray());
  }

  /**
   * 相册视图
   */
  static class ViewHolder {
    RelativeLayout layout;
    ImageView photoView;
    ImageView selectedView;
  }

  /**
   * 相册适配器
   */
  private class PhotoAdapter extends BaseAdapter {
    /**
     * Zero until setItemSize runs. Until then layoutParams stays MATCH_PARENT for both sides.
     */
    private int itemSize = 0;
    private LayoutInflater inflater;
    private Object[] items = null;
    private AbsListView.LayoutParams layoutParams;

    public PhotoAdapter(Context context) {
      this.inflater = LayoutInflater.from(context);
      layoutParams = new AbsListView.LayoutParams(-1, -1);
    }

    @Override
    public int getCount() {
      // An empty grid before the first setItems.
      return this.items != null ? this.items.length : 0;
    }

    @Override
    public Object getItem(int position) {
      return this.items != null ? this.items[position] : null;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public int getViewTypeCount() {
      return 1;
    }

    @Override
    public int getItemViewType(int position) {
      return 0;
    }

    @Override
    public boolean hasStableIds() {
      // Ids are positions, so an insertion at the front shifts every id.
      return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      if (convertView == null) {
        // The same inflated cell and ViewHolder are reused for any position through the tag.
        convertView = this.inflater.inflate(R.layout.album_photo_item, null);
        holder = new ViewHolder();
        holder.layout=(RelativeLayout)convertView.findViewById(R.id.layout);
        holder.layout.setLayoutParams(layoutParams);
        holder.photoView = (ImageView)convertView.findViewById(R.id.photo);
        holder.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.selectedView = (ImageView)convertView.findViewById(R.id.imageSelected);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder)convertView.getTag();
      }
      ViewGroup.LayoutParams params=convertView.getLayoutParams();
      // Cell side is (screen width − 30) / 4, e.g. (1080 − 30) / 4 = 262, with integer division.
      // It is square because height copies it.
      params.width=(DensityUtil.getScreenWidth()-3*10)/4;
      params.height=params.width;
      convertView.setLayoutParams(params);

      // Reapplies the current item-size params when the photo view's width does not match
      // itemSize.
      if(holder.photoView.getLayoutParams().width!=this.itemSize){
        holder.layout.setLayoutParams(layoutParams);
      }

      // Checked per bind, so switching select mode takes effect on the next redraw of each cell.
      if(PhotoAlbumFragment.this.callback.isSelectMode()){
        holder.selectedView.setVisibility(View.VISIBLE);
        if (AlbumManager.getInstance().getPhoto(position).isSelected()) {
          holder.selectedView.setImageResource(R.drawable.album_item_selected);
        } else {
          holder.selectedView.setImageResource(R.drawable.album_item_unselected);
        }
      }else {
        holder.selectedView.setVisibility(View.INVISIBLE);
      }
      // The request URL is the photo URL with a width query of itemSize appended. A stub drawable
      // shows until the image loads.
      ImageUtils.displayImage(holder.photoView,
              AlbumManager.getInstance().getPhoto(position).getUrl() + "?imageView/2/w/" + itemSize,
              R.drawable.album_stub_image);
      return convertView;
    }

    public void setItemSize(int size) {
      // Equal sizes are ignored, which avoids a redundant redraw.
      if (size != this.itemSize) {
        this.itemSize = size;
        this.layoutParams = new AbsListView.LayoutParams(this.itemSize, this.itemSize);
        notifyDataSetChanged();
      }
    }

    public void setItems(Object[] items) {
      // Stores the array as given and redraws. Passing null empties the grid.
      this.items = items;
      notifyDataSetChanged();
    }
  }
}
