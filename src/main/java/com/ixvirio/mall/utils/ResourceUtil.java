package com.ixvirio.mall.utils;

import android.content.Context;

import com.ixvirio.mall.Ixvirio;

/**
 * Resource ids looked up by name; 0 when there is no such resource.
 */
public class ResourceUtil {

    public static int getDrawableId(String name) {
        return getId(name, "drawable");
    }

    public static int getStringId(String name) {
        return getId(name, "string");
    }

    private static int getId(String name, String type) {
        Context context = Ixvirio.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
