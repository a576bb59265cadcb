/*
 * Builds compact base-36 keys for stored stat events.
 */
package com.ixvirio.mall.stat;

import com.ixvirio.mall.utils.RadixUtil;

public class StatKeys {

	/**
	 * 构建统计时使用的二级键，格式为{事件id}:{时间}，均为36进制
	 * */
	public static String buildKey(int logId,int timestamp){
		// Example: logId 36 and timestamp 72 give 10:20.
		return RadixUtil.toRadixString(logId,36) + ':' + RadixUtil.toRadixString(timestamp,36);
	}
	/***
	 * 带附加数值的二级键，格式为{事件id}:{数值}:{时间}，均为36进制
	 * **/
	
	public static String buildKeyWithValue(int logId,int timestamp,int value){
		// The value sits between the id and the time even though it is the last parameter. For
		// example, logId 36, timestamp 72 and value 1 give 10:1:20.
		return RadixUtil.toRadixString(logId,36) + ':' + RadixUtil.toRadixString(value,36) + ':' + RadixUtil.toRadixString(timestamp,36);
	}
}
