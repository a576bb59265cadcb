package com.ixvirio.mall.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.Toast;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Toasts and hints, plus the small questions about the device the screens ask before acting:
 * locale, network, sdcard, screen state, installed share clients.
 */
public class ToastUtil {

    /**
     * Shown at once on the main thread; from any other thread it is posted there.
     */
    public static void show(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Ixvirio.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }
    }

    public static void show(int resId) {
        show(getString(resId));
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showSuccess(int resId) {
        show(resId);
    }

    public static void showFailure(int resId) {
        show(resId);
    }

    public static void showNetworkError(Activity activity) {
        HintDialog.createErrorHint(activity, R.string.network_error, 1500L);
    }

    /**
     * Photos are picked through the sdcard, so without one the pickers are refused with this hint.
     */
    public static void showUnavailable(Activity activity) {
        HintDialog.createErrorHint(activity, R.string.sdcard_unmounted_tip, 1500L);
    }

    public static void showUnavailableHint(Activity activity) {
        showUnavailable(activity);
    }

    public static String getString(int resId) {
        return Ixvirio.getContext().getString(resId);
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static String getLanguage() {
        return getLocale().getLanguage();
    }

    public static String getCountry() {
        return getLocale().getCountry();
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Copies a local (file://) or already loaded (http) image into the sdcard folder, where the
     * media scanner makes it visible in the gallery, and tells the user how it went.
     */
    public static void saveToAlbum(String url) {
        String source = url.startsWith("file://") ? url.substring(7) : ImageLoader.getCachePath(url);
        File target = new File(StorageUtil.sdcardDir, Uri.parse(url).getLastPathSegment());
        if (source != null && StorageUtil.copyFile(source, target.getPath()) == 0) {
            Ixvirio.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            show(R.string.download_done);
        } else {
            show(R.string.download_failed);
        }
    }

    public static boolean isSdcardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isAvailable() {
        return isSdcardMounted();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Ixvirio.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True while one of the app's screens is in front, so going from one screen to another does
     * not count as leaving the app.
     */
    public static boolean isAppOnForeground(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(activity.getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    public static boolean isScreenLocked() {
        KeyguardManager keyguard = (KeyguardManager) Ixvirio.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard.inKeyguardRestrictedInputMode();
    }

    public static boolean isScreenOn() {
        PowerManager power = (PowerManager) Ixvirio.getContext().getSystemService(Context.POWER_SERVICE);
        return power.isScreenOn();
    }

    /**
     * QZone shares go straight through the QQ client when it is installed; otherwise ShareActivity
     * lets the user edit them first.
     */
    public static boolean canShareDirectly(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * The same for Weibo shares and the Weibo client.
     */
    public static boolean isDirectShare(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
