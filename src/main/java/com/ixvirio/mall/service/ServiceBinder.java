/*
 * Binds a Context to a service and reports connect and disconnect through a ServiceListener, using
 * one BoundServiceConnection kept for the object's lifetime. Call bindToService before
 * unbindFromService; unbinding does nothing until a bind has been recorded.
 */
package com.ixvirio.mall.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class ServiceBinder {
    private Context context;
    private boolean bound = false;
    /**
     * One connection object is reused because unbindService must receive the same
     * ServiceConnection that was passed to bindService.
     */
    private ServiceConnection connection = new BoundServiceConnection(this);
    ServiceListener listener;
    
    public ServiceBinder(Context context, ServiceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public synchronized void bindToService(Class serviceClass) {
        Intent intent = new Intent();
        intent.setClass(this.context, serviceClass);
        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not already
        // running.
        this.context.bindService(intent, this.connection, 1);
        this.bound = true;
    }

    public synchronized void unbindFromService() {
        if (this.bound) {
            this.context.unbindService(this.connection);
            this.bound = false;
        }
    }

    /**
     * Both callbacks do nothing by default, so callers override only the ones they need.
     */
    public static class ServiceListener {
        public void onConnected(Service service) {
        }

        public void onDisconnected() {
        }
    }
}
