/*
 * Reports the kind of network connection and adds common query parameters to request URLs.
 * getNetworkType maps the active network to wifi, 4g, 3g, 2g or unknow. buildUrl appends a
 * server-adjusted timestamp, access token, locale, platform, app version, channel and that network
 * label to a given URL. isTwoG separately checks only the subtype of the mobile network.
 */
package com.ixvirio.mall.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.stat.StatUploader;

public class NetworkHelper {

    public static boolean isTwoG(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mobile network entry is read without testing whether it is active or connected. Only
        // GPRS, EDGE and CDMA count here, fewer subtypes than getNetworkType treats as 2g.
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info == null) {
            return false;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return true;
        }
        return false;
    }

    public static String getNetworkType(Context context) {
        String netType = "unknow";
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, gives unknow.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return netType;
        }
        // Types other than Wi-Fi and mobile stay unknow, and so do mobile subtypes missing from
        // the lists below.
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = "wifi";
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE) {
                netType = "4g";
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSUPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || nSubType == TelephonyManager.NETWORK_TYPE_EHRPD
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSPAP) {
                netType = "3g";
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                    || nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                    || nSubType == TelephonyManager.NETWORK_TYPE_1xRTT
                    || nSubType == TelephonyManager.NETWORK_TYPE_IDEN) {
                netType = "2g";
            }
        }
        return netType;
    }

    public static String buildUrl(String url) {
        String channel = null;
        try {
            // The channel comes from the application meta-data. If the entry is absent, channel
            // stays null and is later appended as the text null. A null metaData bundle throws
            // here and is caught by the general handler.
            ApplicationInfo appinfo = Ixvirio.getInstance().getPackageManager().getApplicationInfo(Ixvirio.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            channel = appinfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A URL that already contains ? gets & before ts. The timestamp is local seconds plus the
        // stored client_server_adjust offset (default 0): 1000 s with an offset of -5 gives
        // ts=995.
        if (url.contains("?")) {
            url += "&ts=" + (System.currentTimeMillis() / 1000 + PreferenceStore.getValue("client_server_adjust", 0));
        } else {
            url += "?ts=" + (System.currentTimeMillis() / 1000 + PreferenceStore.getValue("client_server_adjust", 0));
        }

        try {
            // The values are concatenated as returned. If the package lookup throws, this whole
            // block is skipped and the URL carries only ts.
            url += "&access_token=" + AccountManager.getInstance().getAccessToken() +
                    "&lang=" + ToastUtil.getLanguage() + "_" + ToastUtil.getCountry() +
                    "&xea_os=android" +
                    "&irv=" + StatUploader.getInstance().getIrv() +
                    "&xea_app_ver=" + Ixvirio.getInstance().getPackageManager().getPackageInfo(Ixvirio.getInstance().getPackageName(), 0).versionName +
                    "&xea_channel=" + channel +
                    "&xea_net=" + getNetworkType(Ixvirio.getInstance());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return url;
    }
}
