/*
 * Lazily created singleton that records events into StatStorage, keyed by event id and current
 * time. Plain events and events with a value go to separate stores.
 */
package com.ixvirio.mall.stat;

import android.util.SparseIntArray;

import com.ixvirio.mall.utils.TimeUtil;
import com.ixvirio.mall.utils.log.LogConfig;

/**
 * @brief 统计类，负责统计action 操作
 * 
 */
public class StatReporter {

	private static int reportInterval;// 毫秒
	private static volatile StatReporter instance = null;

	static {
		// The interval is one minute in debug builds and thirty minutes otherwise.
		if (LogConfig.DEBUG) {
			reportInterval = 60000;
		} else {
			reportInterval = 1800000;
		}
	}

	private volatile boolean ready = false;

	private SparseIntArray counters = null;

	private StatReporter() {
		this.counters = new SparseIntArray();
	}

	/**
	 * @brief 单例模式获取当前的统计实例
	 */
	public static StatReporter getInstance() {
		// This double-checked locking relies on instance being volatile, so no thread sees a
		// partly built object.
		if (instance == null) {
			synchronized (StatReporter.class) {
				if (instance == null)
					instance = new StatReporter();
			}
		}
		return instance;
	}


	/***
	 * @brief 统计单一事件，没有值，存储在sp中
	 * */
	public void reportEvent(int logId) {
		// The current time from TimeUtil is narrowed to int before it is encoded into the key.
		StatStorage.saveEvent(StatKeys.buildKey(logId,(int) TimeUtil.getCurrentTime()));
	}
	
	/**
	 * @brief 统计单一事件，并保存一个数值
	 */
	public void reportEventWithValue(int logId,int value){
		StatStorage.saveTimedEvent(StatKeys.buildKeyWithValue(logId,(int) TimeUtil.getCurrentTime(),value));
	}
}
