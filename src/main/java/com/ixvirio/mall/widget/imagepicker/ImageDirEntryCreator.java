/*
 * Parcelable creator for ImageDirEntry that reads fields in a fixed order: directory path, cover
 * path, then image count.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageDirEntryCreator implements Parcelable.Creator {
    ImageDirEntryCreator() {
    }

    public Object createFromParcel(Parcel source) {
        return parseDirEntry(source);
    }

    public Object[] newArray(int size) {
        return createDirEntryArray(size);
    }

    public ImageDirEntry parseDirEntry(Parcel in) {
        ImageDirEntry item = new ImageDirEntry();
        // These reads must follow the order the entry was written to the parcel, or values land in
        // the wrong fields.
        item.setDirPath(in.readString());
        item.setCoverPath(in.readString());
        item.setCount(in.readInt());
        return item;
    }

    public ImageDirEntry[] createDirEntryArray(int size) {
        return new ImageDirEntry[size];
    }
}
