/*
 * List adapter for the album directory list, where each row shows a directory's cover image and
 * its folder name with image count, and tapping a row sends the directory path to a
 * DirectorySelectListener. Directory data arrive as an Object array of ImageDirEntry items, either
 * in the constructor or through setData, which also sets the listener and refreshes the list.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ImageLoader;

import java.io.File;

public class ImageDirAdapter extends BaseAdapter {
    Object[] dirs;
    DirectorySelectListener listener;
    private Context context;

    public ImageDirAdapter(Object[] dirs, Context context) {
        this.dirs = dirs;
        this.context = context;
    }

    public int getCount() {
        // A null array and an empty array both yield zero rows.
        return this.dirs != null && this.dirs.length > 0 ? this.dirs.length : 0;
    }

    public Object getItem(int position) {
        return this.dirs != null && this.dirs.length > 0 ? this.dirs[position] : null;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View itemView, ViewGroup parent) {
        if (itemView == null) {
            itemView = LayoutInflater.from(this.context).inflate(R.layout.common_image_dir_item, null);
            // The row view is stored as its own tag, so a recycled view resolves to itself.
            itemView.setTag(itemView);
        } else {
            itemView = (View) itemView.getTag();
        }
        bindDirView((ImageView) itemView.findViewById(R.id.image_dir_photo), (TextView) itemView.findViewById(R.id.image_dir_name), (ImageDirEntry) this.dirs[position]);
        // A new listener is attached on every bind so the captured position matches the row now
        // shown.
        itemView.setOnClickListener(new DirItemClickListener(this, position));
        return itemView;
    }

    public void setData(Object[] dirs, DirectorySelectListener listener) {
        this.dirs = dirs;
        this.listener = listener;
        notifyDataSetChanged();
    }

    private void bindDirView(ImageView dirImage, TextView dirName, ImageDirEntry item) {
        ImageLoader.displayImage(dirImage, "file://" + item.getCoverPath(), false, true, this.context.getResources().getDrawable(R.drawable.space_divider), item.getCoverPath());
        // Label is the last path segment plus the count, e.g. /sdcard/DCIM/Camera holding 12
        // images reads Camera(12).
        dirName.setText(new File(item.getDirPath()).getName() + "(" + item.getCount() + ")");
    }

    public interface DirectorySelectListener {
        void onDirectorySelected(String path);
    }
}
