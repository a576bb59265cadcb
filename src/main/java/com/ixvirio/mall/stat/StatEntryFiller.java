/*
 * Singleton that stamps a StatEntry with the event id, device, user, network, timing and login
 * status used for a click log.
 */
package com.ixvirio.mall.stat;

import android.content.Context;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.utils.NetworkHelper;
import com.ixvirio.mall.utils.TimeUtil;

/**
 * 记录统计的日志内容初始化构造类
 * */
public class StatEntryFiller {
	
	public static StatEntryFiller instance = null;
	public static Object lock = new Object();// 同步锁

	private StatEntryFiller() {
		
	}
	
	/**
	 * @brief 保证该类只能被初始化一次
	 */
	public static StatEntryFiller getInstance() {
		// The lock is taken on every call, so only one instance is created even when the first
		// calls run at the same time.
		synchronized (lock) {
			if (instance == null) {
				instance = new StatEntryFiller();
			}
		}
		return instance;
	}
	
	/**
	 * @brief 填充实体 
	 * */
	public void fillEntry(StatEntry entry,Context context,String refer,String page){
		// Every field is written on each call except the network type, which is left untouched
		// when context is null. Follow, event and expand become empty strings, and the experiment
		// id becomes 0.
		entry.setLogId(20001);
		entry.setDeviceId(Ixvirio.getInstance().getUdid());
		entry.setUid(UserManager.getInstance().getUid());
		if(context!=null){
			entry.setNet(NetworkHelper.getNetworkType(context));
		}
		// initate_ts reads as 0 when it was never stored.
		entry.setInitate(UserPrefs.getLong2("initate_ts",0));
		entry.setTimestamp(TimeUtil.getCurrentTime());
		// Status is 0 for a logged-in account and 2 otherwise.
		if(AccountManager.getInstance().isLoggedIn()){
			entry.setStatus(0);
		}else{
			entry.setStatus(2);
		}
		entry.setRefer(refer);
		entry.setPage(page);
		entry.setFollow("");
		entry.setExpId(0);
		entry.setEvent("");
		entry.setExpand("");
	}
}
