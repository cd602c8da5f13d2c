// Stand-in for the Umeng share SDK's QZone SSO handler, for the app's QZone app id.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneSsoHandler extends UMSsoHandler {
	public QZoneSsoHandler(Activity activity, String appId) {
		super(SHARE_MEDIA.QZONE, 5651, appId);
	}
}
