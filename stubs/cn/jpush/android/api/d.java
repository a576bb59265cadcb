package cn.jpush.android.api;

/**
 * Stands in for JPush's broadcast actions and extras (JPushInterface.ACTION_* / EXTRA_*) under
 * their obfuscated names. Nothing sends these broadcasts here.
 */
public class d {
	/** ACTION_REGISTRATION_ID */
	public static final String b = "cn.jpush.android.intent.REGISTRATION";
	/** EXTRA_REGISTRATION_ID */
	public static final String m_2 = "cn.jpush.android.REGISTRATION_ID";
	/** ACTION_MESSAGE_RECEIVED */
	public static final String f_3 = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	/** EXTRA_MESSAGE */
	public static final String u = "cn.jpush.android.MESSAGE";
	/** ACTION_NOTIFICATION_RECEIVED */
	public static final String g = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	/** EXTRA_NOTIFICATION_ID */
	public static final String y = "cn.jpush.android.NOTIFICATION_ID";
	/** ACTION_NOTIFICATION_OPENED */
	public static final String h = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	/** ACTION_RICHPUSH_CALLBACK */
	public static final String F = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	/** EXTRA_EXTRA */
	public static final String x = "cn.jpush.android.EXTRA";
	/** ACTION_CONNECTION_CHANGE */
	public static final String a_4 = "cn.jpush.android.intent.CONNECTION";
	/** EXTRA_CONNECTION_CHANGE */
	public static final String l = "cn.jpush.android.CONNECTION_CHANGE";
}
