package com.ixvirio.mall.model;

import org.json.JSONObject;

/**
 * Keeps the feature switches (fun_status) the login reply carries; AppSettings reads them.
 */
public class FunStatusManager {

	public static void update(JSONObject funStatus) {
		PreferenceStore.putString("fun_status", funStatus.toString());
	}
}
