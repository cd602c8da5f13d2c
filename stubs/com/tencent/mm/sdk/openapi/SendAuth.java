// Stand-in for the WeChat SDK's SendAuth: the login exchange.
package com.tencent.mm.sdk.openapi;

public class SendAuth {
	/** WeChat's answer to a login request. */
	public static class Resp extends BaseResp {
		public String userName;
	}
}
