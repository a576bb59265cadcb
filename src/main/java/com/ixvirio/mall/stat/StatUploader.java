/*
 * Queues click stat entries in a StatCache and uploads them in batches. uploadEntries reads up to
 * 100 cached entries, serializes them into a JSON array, encrypts it and sends it through StatApi.
 * An UploadCallback built with that batch calls saveEntries once the response arrives, which
 * removes the batch from the cache. The cache is static and is built by the first constructor
 * call.
 */
package com.ixvirio.mall.stat;

import android.content.Context;

import com.ixvirio.mall.db.StatCache;
import com.ixvirio.mall.net.StatApi;
import com.ixvirio.mall.utils.LogUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.dorrotro.crypto.CryptoJNI;

/**
 * 负责推送日志到服务器
 */
public class StatUploader{
	private static StatUploader instance = null;
	private static Object lock = new Object();// 同步锁
	private int count;
	private static StatCache storage = null;

	private StatUploader() {
		if (storage == null)
			storage = new StatCache();
	}

	/**
	 * @brief 保证该类只能被初始化一次
	 */
	public static StatUploader getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new StatUploader();
				}
			}
		}
		return instance;
	}

	/**
	 * @brief 添加一个实体
	 */
	public void addEntry(StatEntry entry) {
		storage.add(entry);
	}

	/**
	 * @brief 上传实体
	 */
	public void uploadEntries(Context context) {

		// 获取指定数量的日志上传 预设为100
		List<StatEntry> uploadStatEntries = storage.getEntries(100);
		if (uploadStatEntries != null && uploadStatEntries.size() != 0) {
			// 遍历列表获取要上传的item并取出item中的数据
			LogUtil.debug("upload size = "+uploadStatEntries.size());
			JSONArray data = new JSONArray();
			// index advances only after a successful put, so an entry whose toJson throws is
			// skipped without leaving a gap. The full list, including that entry, still goes to
			// the callback.
			int index = 0;
			for (StatEntry item : uploadStatEntries) {
				try {
					// json打包一条日志
					data.put(index, item.toJson(item,StatEntry.class));
					index += 1;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 上传服务器
			sendEntries(data,context,uploadStatEntries);
		} else {
			LogUtil.debug("upload null");
		}
	}

	/**
	 * @brief 发送到服务器保存
	 */
	public void sendEntries(JSONArray data,Context context,List entries) {
		LogUtil.debug("data = "+data);
		StatApi sapi = new StatApi(new UploadCallback(this,context,entries));
		JSONObject result;
		try {
			// The cipher output is parsed as a JSON object and its data field is sent. If the
			// output does not parse, an empty object is used, and optString makes the payload an
			// empty string.
			result = new JSONObject(CryptoJNI.enCrypto(data.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
			result = new JSONObject();
		}
		sapi.uploadStats(1,result.optString("data"));
	}

	/**
	 * Removes the given entries from the cache. UploadCallback calls it once the upload response
	 * has been logged.
	 */
	public void saveEntries(List entries){
		storage.delete(entries);
	}
	/**
	 * @brief 返回计数
	 */
	public int getCount() {
		return this.count;
	}

	/**
	 * Returns the same counter as getCount.
	 */
	public int getIrv() {
		return getCount();
	}

	/**
	 * @brief 设置计数
	 */
	public void setCount(int count) {
		this.count = count;
	}

}
