/*
 * Holds the share event strings and the mutable WeChat key, QZone key and app URL, which stay null
 * until assigned.
 */
package com.pelvaro.config;

public class Configs {

	public static final String UMENG_SHARE_DESCRIPTOR = "com.umeng.share";

	public static final String ANE_SHARE_CODE = "ane_share_code";
	public static final String ANE_CANCEL = "ane_cancel";

	public static String WECHAT_APPKEY;

	public static String QZONE_APPKEY;

	public static String APP_URL;

}
