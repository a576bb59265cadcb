/*
 * Maps a quick-status code to its localized label, read through ToastUtil from the app's string
 * resources.
 */
package com.ixvirio.mall.classes.chat.messagelist.message.type;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ToastUtil;

/**
 * Labels of the built-in quick statuses, by status code.
 */
public class ChatMessageTypes {
	public static String getTypeName(int code) {
		switch (code) {
		case 1:
			return ToastUtil.getString(R.string.chat_status_miss_you);
		case 4:
			return ToastUtil.getString(R.string.chat_status_good_morning);
		case 6:
			return ToastUtil.getString(R.string.chat_status_good_night);
		case 10:
			return ToastUtil.getString(R.string.chat_status_lababa);
		case 25:
			return ToastUtil.getString(R.string.chat_status_want_love);
		case 26:
			return ToastUtil.getString(R.string.chat_status_hungry);
		case 27:
			return ToastUtil.getString(R.string.chat_status_on_my_way);
		// Any code without a built-in label, such as 0 or 2, gives an empty string rather than
		// null.
		default:
			return "";
		}
	}
}
