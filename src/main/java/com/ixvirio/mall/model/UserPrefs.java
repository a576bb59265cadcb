/*
 * Stores per-user settings in Android SharedPreferences, in a private file named "user_" followed
 * by the id from AccountManager, so each user id keeps its own separate values. Every write opens
 * that file, applies one change and commits it at once. Every read returns the stored value or the
 * caller's default. The file is looked up again on each call, so a change of user id affects the
 * next read or write. All the access methods lock on the class.
 */
package com.ixvirio.mall.model;

import android.content.SharedPreferences;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.utils.ToastUtil;

public class UserPrefs {
    
    // Background presets:
    public static final String[] topbarBackgrounds   = { "topbar_bg_default", "topbar_bg_azure", "topbar_bg_coolblack",
            "topbar_bg_crimson","topbar_bg_canglan" };

    /**
     * The titles are looked up once, when the class is first initialized, not on each access.
     */
    public static final String[] themeTitles = { 
            ToastUtil.getString(R.string.theme_listitem_title_default),
            ToastUtil.getString(R.string.theme_listitem_title_azure),
            ToastUtil.getString(R.string.theme_listitem_title_coolblack),
            ToastUtil.getString(R.string.theme_listitem_title_crimson),
            ToastUtil.getString(R.string.theme_listitem_title_canglan)};
    
    public static synchronized void putString (String key, String value) {
        // commit writes to disk before returning; its boolean success result is not checked.
        SharedPreferences.Editor editor = Ixvirio.getContext().getSharedPreferences("user_" + AccountManager.getInstance().getUserId(), android.content.Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }
    
    /**
     * Returns defaultValue when the key is absent from this user's file, and a null default is
     * returned as is.
     */
    public static synchronized String getString2(String key, String defaultValue) {
    	return Ixvirio.getContext().getSharedPreferences("user_" + AccountManager.getInstance().getUserId(), android.content.Context.MODE_PRIVATE).getString(key, defaultValue);
    }
    
    public static synchronized void putBoolean (String key, Boolean value) {
        SharedPreferences.Editor editor = Ixvirio.getContext().getSharedPreferences("user_" +  AccountManager.getInstance().getUserId(), android.content.Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    /**
     * The Boolean default is unboxed for SharedPreferences, so passing null throws
     * NullPointerException.
     */
    public static synchronized Boolean getBoolean2(String key, Boolean defaultValue) {
        return Ixvirio.getContext().getSharedPreferences("user_" + AccountManager.getInstance().getUserId(), android.content.Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
    
    public static synchronized void putInt(String key, int value) {
        SharedPreferences.Editor editor = Ixvirio.getContext().getSharedPreferences("user_" + AccountManager.getInstance().getUserId(), android.content.Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
    /**
     * As with getBoolean2, a null Integer default throws NullPointerException when it is unboxed.
     */
    public static synchronized Integer getInt2(String key, Integer defaultValue) {
        return Ixvirio.getContext().getSharedPreferences("user_" + AccountManager.getInstance().getUserId(), android.content.Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
    
    public static synchronized void putLong(String key, long time) {
        SharedPreferences.Editor editor = Ixvirio.getContext().getSharedPreferences("user_" + AccountManager.getInstance()
                .getUserId(), android.content.Context.MODE_PRIVATE).edit();
        editor.putLong(key, time);
        editor.commit();
    }

    public static synchronized long getLong2(String key, long time) {
        return Ixvirio.getContext().getSharedPreferences("user_" + AccountManager.getInstance().getUserId(),
                android.content.Context.MODE_PRIVATE).getLong(key, time);
    }
    
    // The same getters under the names other callers use.
    public static Boolean getBoolean(String key, Boolean defaultValue) { return getBoolean2(key, defaultValue); }
    /**
     * getInt and getInteger both read through getInt2, so they always return the same stored
     * value.
     */
    public static Integer getInt(String key, Integer defaultValue) { return getInt2(key, defaultValue); }
    public static Integer getInteger(String key, Integer defaultValue) { return getInt2(key, defaultValue); }
    public static long getLong(String key, long defaultValue) { return getLong2(key, defaultValue); }
    public static String getString(String key, String defaultValue) { return getString2(key, defaultValue); }

    /**
     * Deletes only this key from the current user's file; later reads of it return the caller's
     * default.
     */
    public static synchronized void remove(String key) {
        SharedPreferences.Editor editor = Ixvirio.getContext().getSharedPreferences("user_" + AccountManager.getInstance().getUserId(), android.content.Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }
}
