package cn.sharesdk.framework;

import java.util.HashMap;

/** Stands in for ShareSDK's PlatformActionListener: how an action on a platform ended. */
public interface PlatformActionListener {
	void onComplete(Platform platform, int action, HashMap<String, Object> result);

	void onError(Platform platform, int action, Throwable error);

	void onCancel(Platform platform, int action);
}
