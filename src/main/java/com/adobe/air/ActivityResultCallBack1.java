package com.adobe.air;

/**
 * Empty subtype of the AIR wrapper's activity-result callback that adds no methods.
 */
public abstract interface ActivityResultCallBack1 extends AndroidActivityWrapper.ActivityResultCallback{

}
