// Stand-in for the Umeng share SDK's log switch: the SDK writes its own log only when LOG is on.
package com.umeng.socom;

public class Log {
	public static boolean LOG = false;

	public static void d(String tag, String msg) {
		if (LOG) {
			android.util.Log.d(tag, msg);
		}
	}
}
