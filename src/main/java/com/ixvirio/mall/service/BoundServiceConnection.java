package com.ixvirio.mall.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BoundServiceConnection implements ServiceConnection {
	final ServiceBinder owner;

	BoundServiceConnection(ServiceBinder paramServiceBinder) {
		this.owner = paramServiceBinder;
	}

	public void onServiceConnected(ComponentName paramComponentName,
			IBinder paramIBinder) {
		
		LocalBinder binder = (LocalBinder) paramIBinder;
		Service service = binder.getService();
		this.owner.listener.onConnected(service);
	}

	public void onServiceDisconnected(ComponentName paramComponentName) {
		this.owner.listener.onDisconnected();
	}
}
