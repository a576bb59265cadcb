/*
 * Grid adapter for picking images: it shows thumbnails of the current item list, tracks selection
 * through the shared ImageDataManager, and opens a full-screen preview activity on tap. The
 * selection limit is static, 9 unless setMaxSelected overrides it, and a limit of exactly 1 turns
 * on single mode, where the select icon is hidden and a tap selects and previews. In multi mode
 * the icon toggles selection and reports the new count to the SelectionChangeListener. Items come
 * from setItems or loadDirectory.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;

import java.util.ArrayList;

public class ImagePickerAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * -1 means no override; being static, any value set persists across adapter instances until
     * resetMaxSelected clears it.
     */
    private static int maxSelectedOverride = -1;
    /**
     * Three square cells per screen width after 8 units of spacing, e.g. a width of 1080 gives
     * (1080 - 8) / 3 = 357; computed once when the class loads.
     */
    private static final int thumbSize = (DensityUtil.getScreenWidth() - 8) / 3;
    private Context context;
    private ArrayList items = null;
    ImageDataManager dataManager;
    /**
     * Passed through unchanged to the preview as from_text.
     */
    private int textMode = 2;

    /**
     * Sent to the preview as original_flag, separate from the data manager's origin flag sent as
     * image_origin_flag.
     */
    private boolean originalFlag = true;
    private ImagePickerAdapter.SelectionChangeListener listener;

    public ImagePickerAdapter(Context context, ImagePickerAdapter.SelectionChangeListener listener, ImageDataManager dataManager, int textMode, boolean isOrigin) {
        this.context = context;
        this.listener = listener;
        this.dataManager = dataManager;
        this.textMode = textMode;
        this.originalFlag = isOrigin;
    }

    public int getCount() {
        return this.items != null && this.items.size() > 0 ? this.items.size() : 0;
    }

    public Object getItem(int position) {
        return this.items != null && this.items.size() > 0 ? this.items.get(position) : null;
    }

    public static int getMaxSelected() {
        // Returns the override once one is set, otherwise 9; e.g. after setMaxSelected(1)
        // isSingleMode becomes true.
        return -1 != maxSelectedOverride ? maxSelectedOverride : 9;
    }

    public static void setMaxSelected(int selected) {
        maxSelectedOverride = selected;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View itemView, ViewGroup parent) {
        if (itemView == null) {
            itemView = LayoutInflater.from(this.context).inflate(R.layout.common_image_picker_item, null);
            itemView.setTag(itemView);
        } else {
            itemView = (View) itemView.getTag();
        }
        // A fresh holder is built on every call, so the child views are looked up and resized each
        // time.
        ViewHolder holder = new ViewHolder();
        holder.photoView = (ImageView) itemView.findViewById(R.id.photo);
        holder.selectIconView = (ImageView) itemView.findViewById(R.id.imageSelected);
        holder.selectLayout = (RelativeLayout) itemView.findViewById(R.id.photoSelected);
        ViewGroup.LayoutParams lp = holder.photoView.getLayoutParams();
        // The photo and the selection overlay are both forced to the square thumbnail size.
        lp.width = thumbSize;
        lp.height = thumbSize;
        holder.photoView.setLayoutParams(lp);
        ViewGroup.LayoutParams selectLp = holder.selectLayout.getLayoutParams();
        selectLp.width = thumbSize;
        selectLp.height = thumbSize;
        holder.selectLayout.setLayoutParams(selectLp);
        if (isSingleMode()) {
            this.bindSingleImage(holder, (ImageEntry) this.getItem(position));
        } else {
            this.bindImage(holder, (ImageEntry) this.getItem(position));
        }
        // The icon listener captures this holder, so toggleSelection can change this cell's icon
        // in place.
        holder.selectIconView.setOnClickListener(new ItemClickListener(this, position, holder));
        return itemView;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isSingleMode()) {
            // In single mode a grid tap both selects the image and previews it; in multi mode it
            // only previews.
            dataManager.addSelected((ImageEntry) this.getItem(position));
        }
        openPreview(position);
    }

    final void openPreview(int position) {
        Intent intent = new Intent(context, ImageViewPager.class);
        if (this.getItemUrls() != null) {
            intent.putExtra("imageUrls", this.getItemUrls());
        }
        intent.putExtra("position", position);
        intent.putExtra("image_select_map", getSelectedIndexes());
        intent.putExtra("image_origin_flag", dataManager.getOriginFlag());
        intent.putExtra("from", 4);
        intent.putExtra("from_text", textMode);
        intent.putExtra("image_index_list", this.getItemIndexes());
        intent.putExtra("max_selected_size", getMaxSelected());
        intent.putExtra("original_flag", originalFlag);
        context.startActivity(intent);
    }

    private int[] getSelectedIndexes() {
        // Sized to getMaxSelected: slot i holds the index of the i-th selected image if it is
        // flagged selected, else -1; e.g. limit 9 with selected images at indexes 4 and 7 gives
        // [4, 7, -1, -1, -1, -1, -1, -1, -1].
        int[] result = new int[getMaxSelected()];
        for (int i = 0; i < result.length; ++i) {
            if (i < dataManager.getSelectedImages().size() && ((ImageEntry) dataManager.getSelectedImages().get(i)).isSelected()) {
                result[i] = ((ImageEntry) dataManager.getSelectedImages().get(i)).getIndex();
            } else {
                result[i] = -1;
            }
        }
        return result;
    }

    /**
     * Each current item's scan index, in list order.
     */
    private int[] getItemIndexes() {
        int size = this.items.size();
        int[] result = new int[size];
        for (int i = 0; i < size; ++i) {
            result[i] = ((ImageEntry) this.items.get(i)).getIndex();
        }
        return result;
    }

    /**
     * Synchronized with loadDirectory so item replacements happen one at a time;
     * notifyDataSetChanged belongs on the main thread, which is where ApplyLoadedImagesTask calls
     * this.
     */
    public synchronized void setItems(ArrayList images) {
        this.items = images;
        this.notifyDataSetChanged();
    }

    private String[] getItemUrls() {
        String[] result = new String[this.items.size()];
        for (int i = 0; i < this.items.size(); ++i) {
            result[i] = ((ImageEntry) this.items.get(i)).getUri();
        }
        return result;
    }

    public synchronized void loadDirectory(String dirPath) {
        // Replaces the whole grid with the data manager's images for that directory.
        this.items = dataManager.getImagesInDir(dirPath);
        this.notifyDataSetChanged();
    }

    final void toggleSelection(ImagePickerAdapter.ViewHolder holder, ImageEntry item) {
        // At the limit only unselecting is allowed; selecting another image, e.g. a tenth pick
        // with limit 9, shows an error hint naming the limit for 1500 ms and changes nothing.
        if (dataManager.getSelectedImages().size() >= ImagePickerAdapter.getMaxSelected() && !item.isSelected()) {
            HintDialog.createErrorHint(context, String.format(context.getString(R.string.image_max_selected), new Object[]{Integer.valueOf(ImagePickerAdapter.getMaxSelected())}), 1500L);
        } else {
            // Flag, icon and the data manager's selected list change together, then the listener
            // receives the new count.
            item.setSelected(!item.isSelected());
            if (item.isSelected()) {
                holder.selectIconView.setImageResource(R.drawable.album_item_selected);
                dataManager.addSelected(item);
            } else {
                holder.selectIconView.setImageResource(R.drawable.album_item_unselected);
                dataManager.removeSelected(item);
            }
            this.listener.onSelectionChanged(dataManager.getSelectedCount());
        }
    }

    private void bindImage(ImagePickerAdapter.ViewHolder holder, ImageEntry item) {
        ImageLoader.displayImage(holder.photoView, item.getUri(), false, true, this.context.getResources().getDrawable(R.drawable.space_divider), item.getThumbPath());
        if (item.isSelected()) {
            holder.selectIconView.setImageResource(R.drawable.album_item_selected);
        } else {
            holder.selectIconView.setImageResource(R.drawable.album_item_unselected);
        }
    }

    private void bindSingleImage(ImagePickerAdapter.ViewHolder holder, ImageEntry item) {
        ImageLoader.displayImage(holder.photoView, item.getUri(), false, true, this.context.getResources().getDrawable(R.drawable.space_divider), item.getThumbPath());
        // Hiding the icon leaves grid taps as the way to select in single mode.
        holder.selectIconView.setVisibility(View.GONE);
    }

    final boolean isSingleMode() {
        return getMaxSelected() == 1;
    }

    public void resetMaxSelected() {
        // Clears the static override for every adapter, restoring the default limit of 9.
        maxSelectedOverride = -1;
    }

    /**
     * Short-lived holder created per getView call, not cached in the view's tag.
     */
    class ViewHolder {
        public ImageView photoView;
        public ImageView selectIconView;
        public RelativeLayout selectLayout;
    }

    public interface SelectionChangeListener {
        void onSelectionChanged(int selected);
    }
}
