package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

/** Stands in for ShareSDK's entry class: one Platform object per platform name. */
public class ShareSDK {

	private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

	static {
		// WeChat, WeChat moments and QQ the app names only by their names (ShareChannel).
		for (Platform platform : new Platform[] {new SinaWeibo(), new TencentWeibo(), new QZone(), new Renren(),
				new Platform("Wechat", 6), new Platform("WechatMoments", 7), new Platform("QQ", 8)}) {
			platforms.put(platform.getName(), platform);
		}
	}

	/** The platform of that name, or null for a platform the app does not use. */
	public static Platform getPlatform(Context context, String name) {
		return platforms.get(name);
	}
}
