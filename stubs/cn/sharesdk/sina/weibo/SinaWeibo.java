package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/** Stands in for ShareSDK's Sina Weibo platform; see Platform. */
public class SinaWeibo extends Platform {

	public static final String NAME = "SinaWeibo";

	public static class ShareParams extends Platform.ShareParams {
	}

	public SinaWeibo() {
		super(NAME, 1);
	}
}
