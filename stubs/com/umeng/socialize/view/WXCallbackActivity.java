// Stand-in for the Umeng share SDK's WXCallbackActivity: WeChat starts the app's
// wxapi.WXEntryActivity, a subclass, with its answer, which completes the WeChat circle share.
package com.umeng.socialize.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		UMSocialService share = UMSocialService.waitingForWeChat;
		if (share != null) {
			UMSocialService.waitingForWeChat = null;
			share.complete(SHARE_MEDIA.WEIXIN_CIRCLE, resp.errCode == 0 ? UMSocialService.CODE_SUCCESS : UMSocialService.CODE_CANCELED);
		}
	}
}
