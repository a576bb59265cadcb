package com.ixvirio.mall.ads;

import com.ixvirio.mall.model.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The startup ads the launcher shows: the list last served, kept as JSON under "startup_ads" in
 * PreferenceStore. With nothing stored there is no ad.
 */
public class StartupAdManager {
	private static StartupAdManager instance;

	public static synchronized StartupAdManager getInstance() {
		if (instance == null) {
			instance = new StartupAdManager();
		}
		return instance;
	}

	/** The stored ads, or null when none is stored or the stored text does not parse. */
	public StartupAdInfo[] getAds() {
		String stored = PreferenceStore.getString("startup_ads", null);
		if (stored == null) {
			return null;
		}
		try {
			JSONArray array = new JSONArray(stored);
			StartupAdInfo[] ads = new StartupAdInfo[array.length()];
			for (int i = 0; i < ads.length; i++) {
				ads[i] = new StartupAdInfo(array.getJSONObject(i));
			}
			return ads;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * One ad: its images, whether the enter button shows, where it sits (0 right, 1 bottom right)
	 * and how many seconds the ad stays.
	 */
	public static class StartupAdInfo {
		public AdImage[] images;
		public boolean showButton;
		public int buttonPosition;
		public int delaySeconds;

		StartupAdInfo(JSONObject json) {
			JSONArray array = json.optJSONArray("images");
			if (array != null && array.length() > 0) {
				images = new AdImage[array.length()];
				for (int i = 0; i < images.length; i++) {
					JSONObject image = array.optJSONObject(i);
					images[i] = new AdImage();
					images[i].url = image == null ? null : image.optString("url", null);
				}
			}
			showButton = json.optBoolean("showButton", true);
			buttonPosition = json.optInt("buttonPosition");
			delaySeconds = json.optInt("delaySeconds", 3);
		}

		public static class AdImage {
			public String url;
		}
	}
}
