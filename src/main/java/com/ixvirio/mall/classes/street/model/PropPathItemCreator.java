package com.ixvirio.mall.classes.street.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for PropPathItem; the untyped Object methods forward to the typed ones below.
 */
final class PropPathItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return createPropPathItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newPropPathItemArray(size);
    }

    public PropPathItem createPropPathItem(Parcel parcel) {
        return new PropPathItem(parcel);
    }

    public PropPathItem[] newPropPathItemArray(int size) {
        return new PropPathItem[size];
    }
}
