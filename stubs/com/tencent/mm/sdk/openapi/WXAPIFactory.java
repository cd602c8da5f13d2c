// Stand-in for the WeChat SDK's WXAPIFactory: reads WeChat's requests and answers from intents.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
	/**
	 * Reads this stub's own extras, not the keys WeChat's SDK uses.
	 */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null) {
					return false;
				}
				if (intent.hasExtra(EXTRA_REQUEST)) {
					handler.onReq(new BaseReq());
					return true;
				}
				if (!intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				BaseResp resp = new BaseResp();
				if (intent.hasExtra(EXTRA_USER_NAME)) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.userName = intent.getStringExtra(EXTRA_USER_NAME);
					resp = auth;
				}
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
