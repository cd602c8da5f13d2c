// Stand-in for the Umeng share SDK's SSO handler: starts a platform's authorisation for a result
// under its request code; the result marks the platform authorised and posts the waiting share.
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.controller.UMSocialService;

public abstract class UMSsoHandler {
	public static final String ACTION_AUTHORIZE = "com.umeng.socialize.sso.AUTHORIZE";

	public final SHARE_MEDIA platform;
	public final int requestCode;
	private final String appId;
	private Activity activity;
	private UMSocialService waitingShare;

	protected UMSsoHandler(SHARE_MEDIA platform, int requestCode, String appId) {
		this.platform = platform;
		this.requestCode = requestCode;
		this.appId = appId;
	}

	public void authorize(Activity activity, UMSocialService share) {
		this.activity = activity;
		waitingShare = share;
		activity.startActivityForResult(new Intent(ACTION_AUTHORIZE)
				.putExtra("platform", platform.name()).putExtra("appid", appId), requestCode);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		UMSocialService share = waitingShare;
		if (share == null) {
			return;
		}
		waitingShare = null;
		if (resultCode == Activity.RESULT_OK) {
			UMInfoAgent.setOauthed(activity, platform, true);
			share.complete(platform, UMSocialService.CODE_SUCCESS);
		} else {
			share.complete(platform, UMSocialService.CODE_CANCELED);
		}
	}
}
