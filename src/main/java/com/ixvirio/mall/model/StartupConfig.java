package com.ixvirio.mall.model;

/**
 * Limits for starting the protect service from push wake-ups (utils/StartupGuard).
 */
public class StartupConfig {

	/** Seconds that must pass between two starts. */
	public static int getStartupInterval() {
		return 300;
	}

	/** Starts in a row allowed; 0 means no limit. */
	public static int getMaxContinueStartups() {
		return 0;
	}

	/** When the count of starts in a row goes back to 0, in seconds; 0 means never. */
	public static int getResetTime() {
		return 0;
	}
}
