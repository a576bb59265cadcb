/*
 * Parcelable value holding one scanned image: its scan index, file path, thumbnail path and a
 * selected flag that the picker toggles. The path is exposed only as a file URI built from it; it
 * can be set but has no getter.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageEntry implements Parcelable, Cloneable {
    private int index;
    private String path;
    private boolean selected = false;
    private String thumbPath;

    public ImageEntry() {
    }

    public ImageEntry(int index, String path, String thumbPath) {
        this.index = index;
        this.path = path;
        this.thumbPath = thumbPath;
    }

    public String getUri() {
        return "file://" + path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies all four fields into a new instance.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Written as index, path, selected as 1 or 0, then thumbnail path; ImageEntryCreator reads
     * them back in this same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(path);
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(thumbPath);
    }

    public static final Parcelable.Creator CREATOR = new ImageEntryCreator();
}
