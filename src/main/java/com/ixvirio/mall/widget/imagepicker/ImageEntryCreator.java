/*
 * Parcelable creator for ImageEntry that reads index, path, selected flag and thumbnail path in
 * the order writeToParcel wrote them.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageEntryCreator implements Parcelable.Creator {
    ImageEntryCreator() {
    }

    public Object createFromParcel(Parcel source) {
        return parseImageEntry(source);
    }

    public Object[] newArray(int size) {
        return createImageEntryArray(size);
    }

    public ImageEntry parseImageEntry(Parcel in) {
        ImageEntry entry = new ImageEntry();
        entry.setIndex(in.readInt());
        entry.setPath(in.readString());
        int selected = in.readInt();
        // The flag travels as an int, and only 1 maps back to selected.
        entry.setSelected(selected == 1);
        entry.setThumbPath(in.readString());
        return entry;
    }

    public ImageEntry[] createImageEntryArray(int size) {
        return new ImageEntry[size];
    }
}
