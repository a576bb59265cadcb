/*
 * Wraps a Service so that in-process clients that bind can get the instance back through
 * getService.
 */
package com.ixvirio.mall.service;

import android.app.Service;
import android.os.Binder;

public class LocalBinder extends Binder {
	
	Service service = null;
	
    public LocalBinder(Service service) {
        this.service = service;
    }

    public Service getService() {
        return this.service;
    }
}
