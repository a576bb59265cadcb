/*
 * Forwards Android's bind and unbind callbacks to the listener held by its ServiceBinder, handing
 * over the service instance taken from the binder.
 */
package com.ixvirio.mall.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BoundServiceConnection implements ServiceConnection {
	final ServiceBinder owner;

	BoundServiceConnection(ServiceBinder owner) {
		this.owner = owner;
	}

	public void onServiceConnected(ComponentName name,
			IBinder iBinder) {
		
		// The cast holds only for a service whose onBind returns a LocalBinder; any other binder
		// throws ClassCastException here.
		LocalBinder binder = (LocalBinder) iBinder;
		Service service = binder.getService();
		this.owner.listener.onConnected(service);
	}

	public void onServiceDisconnected(ComponentName name) {
		this.owner.listener.onDisconnected();
	}
}
