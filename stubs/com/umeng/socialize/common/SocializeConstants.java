// Stand-in for the Umeng share SDK's settings.
package com.umeng.socialize.common;

public class SocializeConstants {
	/** The app's Umeng key, sent with each post. */
	public static String APPKEY;
	/** When on, a failed share's code is written to the log. */
	public static boolean SHOW_ERROR_CODE = false;
}
