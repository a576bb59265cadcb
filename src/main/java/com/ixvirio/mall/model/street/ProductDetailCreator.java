/*
 * Parcelable creator for ProductDetail: the untyped createFromParcel and newArray delegate to
 * typed helpers that call the ProductDetail(Parcel) constructor or allocate a ProductDetail array
 * of the given size.
 */
package com.ixvirio.mall.model.street;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductDetailCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return createProductDetail(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return newProductDetailArray(size);
	}

	public ProductDetail createProductDetail(Parcel parcel) {
		return new ProductDetail(parcel);
	}

	public ProductDetail[] newProductDetailArray(int size) {
		return new ProductDetail[size];
	}
}
