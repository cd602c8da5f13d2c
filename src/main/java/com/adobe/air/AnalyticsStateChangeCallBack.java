/*
 * Marker subtype of the wrapper's state-change callback for analytics, adding nothing.
 */
package com.adobe.air;

public interface AnalyticsStateChangeCallBack extends AndroidActivityWrapper.StateChangeCallback{

}
