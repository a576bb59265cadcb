/*
 * Parcelable creator callbacks for LoopViewPager.SavedState: the untyped createFromParcel and
 * newArray delegate to typed helpers. These helpers build a SavedState from the parcel with the
 * given class loader, or return an array of the requested size holding only nulls.
 */
package com.ixvirio.mall.widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator
implements ParcelableCompatCreatorCallbacks {
	public Object createFromParcel(Parcel parcel,
			ClassLoader loader) {
		return createSavedState(parcel, loader);
	}

	public Object[] newArray(int size) {
		return newSavedStateArray(size);
	}

	public LoopViewPager.SavedState createSavedState(
			Parcel parcel, ClassLoader loader) {
		return new LoopViewPager.SavedState(parcel, loader);
	}

	public LoopViewPager.SavedState[] newSavedStateArray(int size) {
		return new LoopViewPager.SavedState[size];
	}
}
