package com.ixvirio.mall.widget.imagepicker;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's pictures (MediaScanTask fills allImages, newest first, and dirEntries), the ones
 * picked so far and whether originals are to be sent.
 */
public class ImageDataManager implements Parcelable {

	/**
	 * Told about a scan; may be called on the scan's thread.
	 */
	public interface Callback {
		void onLoadStarted();

		void onLoadFinished(List dirPaths, List images);

		void onLoadFailed();
	}

	final ArrayList allImages = new ArrayList();
	final ArrayList dirEntries = new ArrayList();
	private final ArrayList selectedImages = new ArrayList();
	private boolean originFlag = false;

	public ImageDataManager() {
	}

	// Reads what writeToParcel wrote; the picks are indexes into allImages.
	@SuppressWarnings("unchecked")
	public ImageDataManager(Parcel in) {
		in.readTypedList(allImages, ImageEntry.CREATOR);
		in.readTypedList(dirEntries, ImageDirEntry.CREATOR);
		int[] selected = in.createIntArray();
		for (int i = 0; i < selected.length; i++) {
			selectedImages.add(allImages.get(selected[i]));
		}
		originFlag = in.readInt() == 1;
	}

	/**
	 * Scans the pictures on a worker thread.
	 */
	public void load(Activity activity, Callback callback) {
		allImages.clear();
		new Thread(new MediaScanTask(this, callback, activity)).start();
	}

	/**
	 * Marks the picture picked. With a limit of one it replaces the earlier pick.
	 */
	@SuppressWarnings("unchecked")
	public void addSelected(ImageEntry entry) {
		if (ImagePickerAdapter.getMaxSelected() == 1) {
			clearSelected();
		}
		entry.setSelected(true);
		if (!selectedImages.contains(entry)) {
			selectedImages.add(entry);
		}
	}

	public void removeSelected(ImageEntry entry) {
		entry.setSelected(false);
		selectedImages.remove(entry);
	}

	void clearSelected() {
		for (int i = 0; i < selectedImages.size(); i++) {
			((ImageEntry) selectedImages.get(i)).setSelected(false);
		}
		selectedImages.clear();
	}

	public List getSelectedImages() {
		return selectedImages;
	}

	public int getSelectedCount() {
		return selectedImages.size();
	}

	public boolean getOriginFlag() {
		return originFlag;
	}

	public void setOriginFlag(boolean originFlag) {
		this.originFlag = originFlag;
	}

	/**
	 * The pictures directly in that folder, newest first.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList getImagesInDir(String dirPath) {
		ArrayList images = new ArrayList();
		for (int i = 0; i < allImages.size(); i++) {
			ImageEntry entry = (ImageEntry) allImages.get(i);
			if (new File(entry.getThumbPath()).getParent().equals(dirPath)) {
				images.add(entry);
			}
		}
		return images;
	}

	/**
	 * Missing or empty files, and those in hidden folders, are not offered.
	 */
	public boolean shouldSkip(File file) {
		return !file.isFile() || file.length() == 0 || file.getPath().contains("/.");
	}

	public int describeContents() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(allImages);
		dest.writeTypedList(dirEntries);
		int[] selected = new int[selectedImages.size()];
		for (int i = 0; i < selected.length; i++) {
			selected[i] = allImages.indexOf(selectedImages.get(i));
		}
		dest.writeIntArray(selected);
		dest.writeInt(originFlag ? 1 : 0);
	}

	public static final Parcelable.Creator CREATOR = new ImageDataManagerCreator();
}
