package com.ixvirio.mall.widget.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One folder of pictures: its path, its newest picture (the cover) and how many it holds.
 */
public class ImageDirEntry implements Parcelable {
	private String dirPath;
	private String coverPath;
	private int count;

	public ImageDirEntry() {
	}

	public String getDirPath() {
		return dirPath;
	}

	public void setDirPath(String dirPath) {
		this.dirPath = dirPath;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int describeContents() {
		return 0;
	}

	// The order ImageDirEntryCreator reads.
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(dirPath);
		dest.writeString(coverPath);
		dest.writeInt(count);
	}

	public static final Parcelable.Creator CREATOR = new ImageDirEntryCreator();
}
