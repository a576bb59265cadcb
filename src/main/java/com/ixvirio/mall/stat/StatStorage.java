/*
 * Writes encoded stat keys into per-account SharedPreferences files: one file for plain events and
 * one for events with values. Both methods are static synchronized, so they share the class lock
 * and never run at the same time.
 */
package com.ixvirio.mall.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.utils.TimeUtil;

/**
 * 用于存储统计属于单一事件单一值的日志
 * */
public class StatStorage {

	/***
	 * @brief 保存event事件日志  每条日志单独存储
	 * */
	public synchronized static void saveEvent(String keyData){
		// The file name ends with the current account id, so each account keeps separate logs.
		SharedPreferences sp = Ixvirio.getInstance().getSharedPreferences("stat_1_"+AccountManager.getInstance().getAccountId(), Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		// The preference key is the current time in milliseconds. Two events saved in the same
		// millisecond share a key, and the later one replaces the earlier.
		edit.putString(String.valueOf(System.currentTimeMillis()), keyData);
		
		edit.commit();
	}

	
	/***
	 * @brief 保存事件日志
	 * */
	public synchronized static void saveTimedEvent(String keyValueData){
		SharedPreferences sp = Ixvirio.getInstance().getSharedPreferences("stat_2_"+AccountManager.getInstance().getAccountId(), Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		// Here the key comes from TimeUtil instead, and equal readings likewise overwrite each
		// other.
		edit.putString(String.valueOf(TimeUtil.getCurrentTime()), keyValueData);
		
		edit.commit();
	}
}
