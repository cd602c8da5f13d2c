package com.adobe.air;

/**
 * Empty subtype of the state-change callback, implemented by AnalyticsContext.
 */
public abstract interface StateChangeCallBack2 extends AndroidActivityWrapper.StateChangeCallback{

}
