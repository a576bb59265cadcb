package com.ixvirio.mall.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class ServiceBinder {
    private Context context;
    private boolean bound = false;
    private ServiceConnection connection = new BoundServiceConnection(this);
    ServiceListener listener;
    
    public ServiceBinder(Context paramContext, ServiceListener paramServiceListener) {
        this.context = paramContext;
        this.listener = paramServiceListener;
    }

    public synchronized void bindToService(Class paramClass) {
        Intent localIntent = new Intent();
        localIntent.setClass(this.context, paramClass);
        this.context.bindService(localIntent, this.connection, 1);
        this.bound = true;
    }

    public synchronized void unbindFromService() {
        if (this.bound) {
            this.context.unbindService(this.connection);
            this.bound = false;
        }
    }

    public static class ServiceListener {
        public void onConnected(Service paramService) {
        }

        public void onDisconnected() {
        }
    }
}
