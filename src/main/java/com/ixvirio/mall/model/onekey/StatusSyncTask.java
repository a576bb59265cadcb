/*
 * Merges server-sent statuses into an OnekeyManager off the calling thread. The "onekey_status"
 * value is itself a JSON string holding a timestamp and a status array. Each label that matches no
 * existing status label is added with that timestamp.
 */
package com.ixvirio.mall.model.onekey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StatusSyncTask implements Runnable {
	final OnekeyManager manager;
	final JSONObject json;

	StatusSyncTask(OnekeyManager manager, JSONObject json) {
		this.manager = manager;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			String onekeyStatus = json.getString("onekey_status");
			JSONObject jsonObject = new JSONObject(onekeyStatus);
			long timestamp = jsonObject.getLong("timestamp");
			JSONArray statuses = jsonObject.getJSONArray("status");
			List<String> newStatuses = new ArrayList<String>();
			// Labels are checked only against statuses already in the manager, so a new label that
			// appears twice in the array is added twice.
			for (int i = 0; i < statuses.length(); i++) {
				String status = statuses.getString(i);
				boolean found = false;
				for (Object o: manager.statuses) {
					OnekeyStatus onekeyStatus2 = (OnekeyStatus) o;
					if (onekeyStatus2.getLabel().equals(status)) {
						found = true;
						break;
					}
				}
				if (!found) {
					newStatuses.add(status);
				}
			}
			
			// Adds happen only after the whole array has been read, so a JSONException during
			// parsing adds nothing.
			for (String s: newStatuses) {
				// Scaled by 1000 to match the millisecond times used by addCurrentStatus; a
				// timestamp of 1500 is stored as 1500000.
				manager.addStatus(s, timestamp * 1000);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
