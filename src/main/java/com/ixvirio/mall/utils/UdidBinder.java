/*
 * Binder that ignores the transaction code and answers from the service's private preferences.
 */
package com.ixvirio.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;

class UdidBinder extends Binder {
    final OpenUDID_service service;

    UdidBinder(final OpenUDID_service service) {
        this.service = service;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) {
        final SharedPreferences preferences = service.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
        // The reply echoes the caller's first int and then the stored identifier, or null if none
        // is saved; the caller must read them in that order.
        reply.writeInt(data.readInt());
        reply.writeString(preferences.getString("openudid", null));
        return true;
    }
}
