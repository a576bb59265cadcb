package com.ixvirio.mall.classes.settings;

import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;

/**
 * The settings screens' own requests: the version check and the pairing release.
 */
class SettingsRequest extends NetRequest {

	SettingsRequest(NetworkErrorHandler handler) {
		super(handler);
	}

	/**
	 * Compares the version sent with the common params (xea_app_ver) with the latest one. Answers
	 * new_ver, url (the apk) and content (what is new).
	 */
	void checkVersion() {
		request(false, "v2/config/version");
	}

	/**
	 * Answers note, the text that tells what releasing the pairing does.
	 */
	void getReleaseNote() {
		request(false, "v2/relation/release_note");
	}

	/**
	 * Answers released: true when the other half has already released the pairing.
	 */
	void checkRelease() {
		request(false, "v2/relation/release_check");
	}
}
