package cn.sharesdk.renren;

import cn.sharesdk.framework.Platform;

/** Stands in for ShareSDK's Renren platform; see Platform. */
public class Renren extends Platform {

	public static final String NAME = "Renren";

	public static class ShareParams extends Platform.ShareParams {
	}

	public Renren() {
		super(NAME, 5);
	}
}
