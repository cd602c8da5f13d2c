/*
 * Extension context that ties Umeng analytics to the AIR activity lifecycle. The constructor gets
 * the activity wrapper and registers this object for both activity results and state changes, and
 * dispose removes both registrations. The function map exposes only InitFunction, under "init".
 * When the activity reaches RESUMED or PAUSED, MobclickAgent.onResume or onPause is called for it.
 * Every other state, configuration change and activity result is only logged.
 */
package com.pelvaro.umenganalytics;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.AnalyticsActivityResultCallBack;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AnalyticsStateChangeCallBack;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsContext extends FREContext implements AnalyticsStateChangeCallBack,
		AnalyticsActivityResultCallBack {

	/**
	 * Set to null by dispose, and dispose checks it, so a second dispose call does nothing.
	 */
	private AndroidActivityWrapper aaw = null;

	public static final String FN_INIT = "init";
	public static final String FN_ON_PAUSE = "pause";
	public static final String FN_ON_RESUME = "resume";

	public AnalyticsContext() {
		aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		aaw.addActivityResultListener(this);
		aaw.addActivityStateChangeListner(this);
		AnalyticsExtension.log(">>>>>>>AnalyticsContext<<<<<<<<STARTED");
	}

	@Override
	public void dispose() {
		if (aaw != null) {
			aaw.removeActivityResultListener(this);
			aaw.removeActivityStateChangeListner(this);
			aaw = null;
		}
	}

	/**
	 * 注册到Actionscript的方法
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {
		// The only key is FN_INIT, so "init" is the one name ActionScript can call.
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();

		map.put(FN_INIT, new InitFunction());

		return map;
	}
	
	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
		switch (state) {
		case STARTED:
			AnalyticsExtension.log(">>>>******<<<<<STARTED");
			break;
		case RESTARTED:
			AnalyticsExtension.log(">>>>******<<<<<RESTARTED");
			break;
		case RESUMED:
			// RESUMED and PAUSED pass the same getActivity() to MobclickAgent, so each pause
			// matches the resume before it.
			MobclickAgent.onResume(getActivity());
			AnalyticsExtension.log(">>>>******<<<<<RESUMED");
			break;
		case PAUSED:
			MobclickAgent.onPause(getActivity());
			AnalyticsExtension.log(">>>>******<<<<<PAUSED");
			break;
		case STOPPED:
			AnalyticsExtension.log(">>>>******<<<<<STOPPED");
			break;
		case DESTROYED:
			AnalyticsExtension.log(">>>>******<<<<<DESTROYED");
			break;
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		AnalyticsExtension.log(">>>>******<<<<<onConfigurationChanged");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		AnalyticsExtension.log(">>>>******<<<<<onActivityResult"+requestCode+" "+resultCode+" "+data);
	}
}
