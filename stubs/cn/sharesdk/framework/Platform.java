package cn.sharesdk.framework;

import java.io.IOException;

/**
 * Stands in for ShareSDK's Platform. No sharing service can be reached, so no account is ever
 * bound, and each action that would go to the service ends at once with onError on the listener,
 * with ShareSDK's action codes.
 */
public class Platform {

	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_FOLLOWING_USER = 6;
	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;

	/** What to share; each platform reads the fields it knows. */
	public static class ShareParams {
		public String text;
		public String imagePath;
		public String imageUrl;
		public String title;
		public String titleUrl;
		public String site;
		public String siteUrl;
		public String comment;
	}

	private final String name;
	private final int id;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	protected Platform(String name, int id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public PlatformDb getDb() {
		return db;
	}

	public boolean isValid() {
		return db.isValid();
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void authorize() {
		fail(ACTION_AUTHORIZING);
	}

	public void showUser(String account) {
		fail(ACTION_USER_INFOR);
	}

	public void followFriend(String account) {
		fail(ACTION_FOLLOWING_USER);
	}

	public void share(ShareParams params) {
		fail(ACTION_SHARE);
	}

	/** Unbinds the account; none is bound here. */
	public void removeAccount() {
	}

	private void fail(int action) {
		if (listener != null) {
			listener.onError(this, action, new IOException(name + " cannot be reached"));
		}
	}
}
