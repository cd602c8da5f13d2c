/*
 * Marker subtype of the wrapper's activity-result callback for analytics, adding nothing.
 */
package com.adobe.air;

public interface AnalyticsActivityResultCallBack extends AndroidActivityWrapper.ActivityResultCallback{

}
