/*
 * Keeps an in-memory photo list as a process-wide singleton and mirrors each add and remove into a
 * PhotoDatabase. The list starts empty, and loadFromStore must be called to fill it from the
 * database. clearInstance drops the singleton, so the next getInstance starts again with an empty
 * list.
 */
package com.ixvirio.mall.model.album;

import com.ixvirio.mall.db.PhotoDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlbumManager {
	private static volatile AlbumManager instance = null;
	private PhotoDatabase store;
	private ArrayList photos = new ArrayList();

	private AlbumManager() {
		store = new PhotoDatabase();
	}

	public static AlbumManager getInstance() {
		if (instance == null) {
			synchronized (AlbumManager.class) {
				if (instance == null) {
					instance = new AlbumManager();
				}
			}
		}
		return instance;
	}

	public int getSize() {
		return photos.size();
	}

	/**
	 * Appends every stored photo with no duplicate check, so each call adds the full set again.
	 */
	public void loadFromStore() {
		photos.addAll(store.getAll());
	}

	/**
	 * Returns the live list, not a copy, and changes made through it do not reach the store.
	 */
	public final ArrayList getPhotos() {
		return photos;
	}

	public Photo getPhoto(int index) {
		return (index >= 0 && index < photos.size()) ? (Photo) photos.get(index)
				: null;
	}

	/**
	 * Duplicates are judged by Photo.equals through contains. A photo already listed is neither
	 * added again nor written to the store again.
	 */
	public void addPhoto(Photo photo) {
		if (!photos.contains(photo)) {
			photos.add(photo);
			store.add(photo);
		}
	}
	
	// Always inserts at the front; index is not used.
	public void addPhotoAt(Photo photo, int index) {
		if (!photos.contains(photo)) {
			photos.add(0, photo);
			store.add(photo);
		}
	}

	public void removePhoto(Photo photo) {
		photos.remove(photo);
		store.delete(photo);
	}
	
	public void removePhotoAt(int index) {
		Photo photo = getPhoto(index);
		if (photo != null) {
			removePhoto(photo);
		}
	}

	public void clear() {
		photos.clear();
		store.clear();
	}

	/**
	 * removed must not be the list from getPhotos, because removing from it during this iteration
	 * would throw ConcurrentModificationException.
	 */
	public void removePhotos(List removed) {
		for (Iterator iterator = removed.iterator(); iterator.hasNext();) {
			Photo selectablePhoto = (Photo) iterator.next();
			removePhoto(selectablePhoto);
		}
	}
	
	public int getPhotoCount() {
		return photos.size();
	}

	public static void clearInstance() {
		instance = null;
	}

}
