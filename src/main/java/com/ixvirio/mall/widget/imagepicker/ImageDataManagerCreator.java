/*
 * Parcelable creator that rebuilds an ImageDataManager by passing the whole Parcel to its Parcel
 * constructor, and allocates typed arrays of the requested size for array unparceling.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageDataManagerCreator implements Parcelable.Creator {
    ImageDataManagerCreator() {
    }

    public Object createFromParcel(Parcel source) {
        return parseManager(source);
    }

    public Object[] newArray(int size) {
        return createManagerArray(size);
    }

    public ImageDataManager parseManager(Parcel in) {
        return new ImageDataManager(in);
    }

    public ImageDataManager[] createManagerArray(int size) {
        return new ImageDataManager[size];
    }
}
