/*
 * Marker subtype of the wrapper's activity-result callback for sharing, adding nothing.
 */
package com.adobe.air;

public interface ShareActivityResultCallBack extends AndroidActivityWrapper.ActivityResultCallback{

}
