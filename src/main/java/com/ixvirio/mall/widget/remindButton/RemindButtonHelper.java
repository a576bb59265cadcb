/*
 * Holds a static instance with a data source and a cache. release clears both, resets
 * RemindRequest.lastRequestTime to 0 and drops the instance.
 */
package com.ixvirio.mall.widget.remindButton;

import com.ixvirio.mall.data.RemindDataSource;
import com.ixvirio.mall.net.remind.RemindRequest;

import java.util.HashMap;

public class RemindButtonHelper {
	
	private RemindDataSource dataSource = null;
	private HashMap cache = null;
	
	private static RemindButtonHelper instance;

	public static void release(){
		// With no instance, release does nothing, and RemindRequest.lastRequestTime is left
		// untouched.
		if(instance != null){
			instance.reset();
			RemindRequest.lastRequestTime = 0L;
			instance = null;
		}
	}

	/**
	 * Clears the fields but leaves the static instance in place.
	 */
	public void reset(){
		dataSource = null;
		cache = null;
	}
}
