package com.ixvirio.mall.model.album;

/**
 * One photo of the user's album: server id, upload time (seconds), url, original flag (1 when
 * uploaded uncompressed) and size. Two photos with the same id are the same photo.
 */
public class Photo {
	private int id;
	private int createAt;
	private String url;
	private int original;
	private int width;
	private int height;
	private boolean selected;

	public Photo(int id, int createAt, String url, int original, int width, int height) {
		this.id = id;
		this.createAt = createAt;
		this.url = url;
		this.original = original;
		this.width = width;
		this.height = height;
	}

	public int getId() {
		return id;
	}

	public int getCreateAt() {
		return createAt;
	}

	public String getUrl() {
		return url;
	}

	public int isOriginal() {
		return original;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Photo && ((Photo) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
