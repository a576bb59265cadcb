package com.ixvirio.mall.classes.common.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ShareInfo.CREATOR: reads the fields back in writeToParcel's order.
 */
final class ShareInfoCreator implements Parcelable.Creator {

	public Object createFromParcel(Parcel in) {
		ShareInfo info = new ShareInfo();
		info.setTitle(in.readString());
		info.setContent(in.readString());
		info.setImageUrl(in.readString());
		info.setShortContent(in.readString());
		info.setThumbUrl(in.readString());
		info.setShare_url(in.readString());
		info.setRedirect_url(in.readString());
		// The list's length comes first; readStringArray needs an array of that size.
		String[] showList = new String[in.readInt()];
		in.readStringArray(showList);
		info.setShowList(showList);
		info.setListen_type(in.readInt());
		info.setShare_type(in.readInt());
		info.setTask_id(in.readInt());
		info.setType(in.readInt());
		info.setShare_from(in.readInt());
		return info;
	}

	public Object[] newArray(int size) {
		return new ShareInfo[size];
	}
}
