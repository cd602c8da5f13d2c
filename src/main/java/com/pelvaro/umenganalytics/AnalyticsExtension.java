/*
 * Gives AIR a fresh AnalyticsContext on each createContext call; initialize and dispose do
 * nothing, and log writes Android debug lines tagged UmengAnalyticsANE.
 */
package com.pelvaro.umenganalytics;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AnalyticsExtension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		return new AnalyticsContext();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}

	public static void log(String msg) {
		Log.d("UmengAnalyticsANE", msg);
	}
}
