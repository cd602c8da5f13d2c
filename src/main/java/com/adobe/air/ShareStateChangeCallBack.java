/*
 * Marker subtype of the wrapper's state-change callback for sharing, adding nothing.
 */
package com.adobe.air;

public interface ShareStateChangeCallBack extends AndroidActivityWrapper.StateChangeCallback{

}
