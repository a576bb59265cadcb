/*
 * Bound service whose binder answers each call with the identifier stored in private preferences.
 */
package com.ixvirio.mall.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OpenUDID_service extends Service {

    @Override
    public IBinder onBind(final Intent intent) {
        return new UdidBinder(this);
    }

}
