/*
 * Answers ActionScript's "init" call by calling MobclickAgent.onResume for the context's activity,
 * logging before and after, and returning null.
 */
package com.pelvaro.umenganalytics;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;

public class InitFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		AnalyticsExtension.log(">>>>>>>AnalyticsContext<<<<<<<<init");
		MobclickAgent.onResume(context.getActivity());
		AnalyticsExtension.log(">>>>>>>AnalyticsContext<<<<<<<<onResume");
		return null;
	}

}
