/*
 * Keeps a process-wide map from long ids to ResultCallback objects, so a result produced in one
 * place reaches the code that registered for it. After register, notifyResult may fire the
 * callback any number of times. complete fires it once and drops the entry, and unregister drops
 * it without firing.
 */
package com.ixvirio.mall.classes.common.callback;

import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {
	private static CallbackRegistry instance;
	@SuppressWarnings("rawtypes")
	private static Map callbacks;
	private static Object lock = new Object();

	private CallbackRegistry() {
	}

	@SuppressWarnings("rawtypes")
	public static CallbackRegistry getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new CallbackRegistry();
				// The map is created together with the singleton, so it exists before any instance
				// method can run.
				callbacks = new HashMap();
			}
			return instance;
		}
	}

	@SuppressWarnings("unchecked")
	public void register(long id, ResultCallback callback) {
		synchronized (CallbackRegistry.class) {
			// Keys are autoboxed to Long, and registering an id again replaces the earlier
			// callback.
			callbacks.put(id, callback);
		}
	}

	public void complete(long id, CallbackResult result) {
		synchronized (CallbackRegistry.class) {
			ResultCallback callback = (ResultCallback) callbacks.get(id);
			if (callback != null) {
				callback.onResult(result);
			}
			callbacks.remove(id);
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void notifyResult(long id, CallbackResult result) {
		synchronized (CallbackRegistry.class) {
			ResultCallback callback = (ResultCallback) callbacks.get(id);
			if (callback != null) {
				callback.onResult(result);
			}
		}
	}

	public void unregister(long id) {
		synchronized (CallbackRegistry.class) {
			callbacks.remove(id);
		}
	}
}
