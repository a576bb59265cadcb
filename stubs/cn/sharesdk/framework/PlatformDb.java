package cn.sharesdk.framework;

/** Stands in for ShareSDK's PlatformDb, the stored account of a platform: none is ever bound here. */
public class PlatformDb {

	public boolean isValid() {
		return false;
	}

	public String getUserName() {
		return null;
	}
}
