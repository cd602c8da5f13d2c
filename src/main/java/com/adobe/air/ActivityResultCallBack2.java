package com.adobe.air;

/**
 * Empty subtype of the activity-result callback, implemented by AnalyticsContext.
 */
public abstract interface ActivityResultCallBack2 extends AndroidActivityWrapper.ActivityResultCallback{

}
