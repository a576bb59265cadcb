/*
 * Parcelable creator for StatEntry. Both interface methods delegate to public helpers that build
 * entries through StatEntry's Parcel constructor.
 */
package com.ixvirio.mall.stat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @brief 用于从Parcel创建StatEntry对象
 */
final class StatEntryCreator implements Parcelable.Creator {

	/**
	 * @brief 从Parcel中读取数据返回StatEntry实体
	 */
	@Override
	public StatEntry createFromParcel(Parcel source) {
		return readEntry(source);
	}

	/**
	 * @brief 创建指定长度的StatEntry数组
	 * */
	@Override
	public StatEntry[] newArray(int size) {
		return newEntryArray(size);
	}

	public StatEntry readEntry(Parcel source) {
		// The Parcel must be read in the same field order the entry was written in.
		return new StatEntry(source);
	}

	public StatEntry[] newEntryArray(int size) {
		// The slots start as null.
		return new StatEntry[size];
	}

}
