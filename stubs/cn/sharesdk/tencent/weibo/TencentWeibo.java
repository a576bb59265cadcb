package cn.sharesdk.tencent.weibo;

import cn.sharesdk.framework.Platform;

/** Stands in for ShareSDK's Tencent Weibo platform; see Platform. */
public class TencentWeibo extends Platform {

	public static final String NAME = "TencentWeibo";

	public static class ShareParams extends Platform.ShareParams {
	}

	public TencentWeibo() {
		super(NAME, 2);
	}
}
