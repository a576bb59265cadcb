/*
 * Declares a native socket interface. The static native methods pass lifecycle, network, path,
 * logging and clock settings down, and send or fetch messages, each paired with a MessageCallback.
 * The plain static methods pass incoming notifications to SocketManager.handleMessage, connection
 * state to SocketManager.setConnectState, and log lines to LogUtil.
 */
package org.dorrotro.net;

import com.ixvirio.mall.net.socket.SocketManager;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONException;

public class SocketJNI {
	public static final native void init(String url, String config);
	public static final native void uninit();
	
	public static final native void appToForeground();
	public static final native void appToBackground();
	public static final native void networkChange(int nType);
	public static final native void setUserDataPath(String strPath);
	public static final native void setExStoragePath(String strPath);
	public static final native void setLogLevel(int nLevel, boolean bWrite, boolean bConsole);
	public static final native void setAdjustTime(long lTime);

	/**
	 * Each request takes a MessageCallback whose onMessageCallback reports either a reply or a
	 * timeout.
	 */
	public static final native void sendMessage(MessageCallback callback, String json);
	public static final native void getMessage(MessageCallback callback, String json);
	public static final native void getdMessageByCount(MessageCallback callback, String json);
	
	public static void onNotification(String json) {
		LogUtil.debug("onNotification "+json);
		try {
			// A JSONException from handling is logged and dropped, so a malformed notification
			// does not reach the caller.
			SocketManager.getInstance().handleMessage(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void onNetworkStatus(int connectionState) {
       LogUtil.debug("onNetworkStatus " + connectionState);
		SocketManager.getInstance().setConnectState(connectionState);
	}
	
	public static void onLogCallback(String msg) {
		LogUtil.debug(" onLogCallback " + msg);
	}
	
	static {
		try
		{
			System.loadLibrary("");
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

}
