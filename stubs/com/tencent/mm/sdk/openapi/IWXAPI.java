// Stand-in for the WeChat SDK's IWXAPI. WeChat itself is not here: whoever plays its part puts
// these extras into the intent that it starts the app with.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * The real IWXAPI also has registerApp and sendReq, absent here.
 */
public interface IWXAPI {
	/** Present on a request from WeChat. */
	String EXTRA_REQUEST = "wxapi_request";
	/** The error code of an answer from WeChat; 0 is success. */
	String EXTRA_ERR_CODE = "wxapi_errcode";
	/** The user name of a login answer. */
	String EXTRA_USER_NAME = "wxapi_username";

	/** Hands WeChat's request or answer in the intent to the handler; false when it holds none. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
