package com.ixvirio.mall.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings the server switches through fun_status (see FunStatusManager).
 */
public class AppSettings {

	/** The startup ad shows unless fun_status turns it off with "ad": 0. */
	public static boolean isAdEnabled() {
		try {
			return new JSONObject(PreferenceStore.getString("fun_status", "{}")).optInt("ad", 1) != 0;
		} catch (JSONException e) {
			return true;
		}
	}
}
