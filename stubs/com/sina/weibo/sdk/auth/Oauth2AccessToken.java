package com.sina.weibo.sdk.auth;

/** Stands in for the Weibo SDK's Oauth2AccessToken: the user id, token and expiry, in memory. */
public class Oauth2AccessToken {

	private String uid;
	private String token;
	private long expiresTime;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}
