// Stand-in for the WeChat SDK's BaseResp: WeChat's answer to the app; errCode 0 is success.
package com.tencent.mm.sdk.openapi;

public class BaseResp {
	public int errCode;
}
