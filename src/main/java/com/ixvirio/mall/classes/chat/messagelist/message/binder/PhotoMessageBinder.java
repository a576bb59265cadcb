package com.ixvirio.mall.classes.chat.messagelist.message.binder;

import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.mall.classes.chat.messagelist.view.PhotoMessageView;

import java.io.File;

/**
 * Sizes a photo row to the photo and loads its local file, or else a thumbnail of its address in
 * the image host's imageView mode (1 crops, 3 fits).
 */
public class PhotoMessageBinder {
	public static void bind(PhotoMessage photo, PhotoMessageView view, int mode) {
		if (photo.getWidth() != null && photo.getHeight() != null && photo.getWidth().intValue() > 0) {
			view.resizeImage(photo.getWidth().intValue(), photo.getHeight().intValue());
		}
		int size = view.getImageMaxWidth();
		if (photo.getLocalPath() != null && new File(photo.getLocalPath()).exists()) {
			view.loadPhoto("file://" + photo.getLocalPath());
		} else if (photo.getUrl() != null) {
			view.loadPhoto(photo.getUrl() + "?imageView/" + mode + "/w/" + size + "/h/" + size);
		}
		view.setSendStatus(photo.getStatus());
	}

	/** The photo keeps the timestamp of the entry it belongs to, so sending it again updates that entry. */
	public static void bindWithTimestamp(PhotoMessage photo, PhotoMessageView view, long timestamp) {
		photo.setTimestamp(timestamp);
		bind(photo, view, 3);
	}
}
