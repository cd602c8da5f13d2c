// Stand-in for the Umeng share SDK's UMInfoAgent: which platforms the user has authorised, kept in
// the app's shared preferences.
package com.umeng.socialize.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMInfoAgent {
	private static SharedPreferences oauth(Context context) {
		return context.getSharedPreferences("umeng_socialize_oauth", Context.MODE_PRIVATE);
	}

	public static boolean isOauthed(Context context, SHARE_MEDIA platform) {
		return oauth(context).getBoolean(platform.name(), false);
	}

	public static void setOauthed(Context context, SHARE_MEDIA platform, boolean oauthed) {
		oauth(context).edit().putBoolean(platform.name(), oauthed).apply();
	}
}
