/*
 * Wraps a SocketRequest so that a reply or a timeout reaches it. onMessageCallback turns the
 * timeout flag into a success flag and swallows any exception the request throws.
 */
package org.dorrotro.net;

import com.ixvirio.mall.net.socket.SocketRequest;
import com.ixvirio.mall.utils.LogUtil;

public class MessageCallback {

	private SocketRequest mSocketPackage = null;
	public MessageCallback() {
		
	}
	
	public MessageCallback(SocketRequest socketPkg) {
		this.mSocketPackage = socketPkg;
	}
	
	public void onMessageCallback(boolean isTimeout, String message) {
		LogUtil.debug(" onMessageCallback "+ isTimeout + " " + message);
		// With the no-argument constructor there is nothing to forward, so the call only logs.
		if (mSocketPackage != null) {
			try {
				// Passes !isTimeout, so true means a reply arrived.
				mSocketPackage.handleCallback(!isTimeout, message);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
