package com.ixvirio.mall.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * WIFI工具类
 *
 */
public abstract class WifiUtil {

    /**
     * 是否Wifi已连接
     *
     * @param context The context
     * @return if wifi is connected, the method return true
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, this reports not connected.
        if (manager == null) return false;
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo (no Wi-Fi on the device) counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

}
