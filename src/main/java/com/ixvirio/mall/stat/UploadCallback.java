/*
 * Network callback for one stat upload that removes the uploaded batch from the cache once a
 * response arrives.
 */
package com.ixvirio.mall.stat;

import android.content.Context;

import com.ixvirio.mall.net.NetworkErrorHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCallback extends NetworkErrorHandler{
	
	final StatUploader owner;
	/**
	 * The same list object that was sent, used to tell the cache what to delete.
	 */
	final List entries;
	UploadCallback(StatUploader owner,Context context,List uploadEntries) {
		super(context);
		this.owner = owner;
		this.entries = uploadEntries;
	}
	/**
	 * @brief 上传日志回调方法
	 * @param response 服务器返回的json数据
	 * */
	@Override
	public void logResponse(JSONObject response) throws JSONException {
		// If the base handling throws JSONException, the deletion is skipped and the batch stays
		// in the cache.
		super.logResponse(response);
		owner.saveEntries(entries);
	}
}
