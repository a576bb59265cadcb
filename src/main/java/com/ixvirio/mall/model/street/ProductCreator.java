/*
 * Parcelable creator for Product: createFromParcel passes the parcel to the Product(Parcel)
 * constructor, and newArray returns a Product array of the given size.
 */
package com.ixvirio.mall.model.street;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return createProduct(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return newProductArray(size);
	}

	public Product createProduct(Parcel parcel) {
		return new Product(parcel);
	}

	public Product[] newProductArray(int size) {
		return new Product[size];
	}
}
