// Stand-in for the Umeng share SDK's share service. The platforms can't be reached here: a post
// is built from the platform's share content and written to the SDK's log; WeChat gets the share
// as an intent, and its answer (through WXCallbackActivity) completes it.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socom.Log;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {
	public static final int CODE_SUCCESS = 200;
	public static final int CODE_CANCELED = 40000;
	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	private static final String TAG = "UMSocialService";

	/** The WEIXIN_CIRCLE share handed to WeChat, until WeChat answers. */
	public static UMSocialService waitingForWeChat;

	private final SocializeConfig config = new SocializeConfig();
	private final SocializeEntity entity;
	private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);
	private final Map<SHARE_MEDIA, String> appWebSites = new EnumMap<SHARE_MEDIA, String>(SHARE_MEDIA.class);
	private String shareContent;
	private UMImage shareImage;

	UMSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareImage(UMImage shareImage) {
		this.shareImage = shareImage;
	}

	public void setAppWebSite(SHARE_MEDIA platform, String url) {
		appWebSites.put(platform, url);
	}

	public void setShareMedia(BaseShareContent content) {
		contents.put(content.platform, content);
	}

	/** Shows the share board on the activity; the project always asks for the board (false). */
	public void openShare(final Activity activity, boolean direct) {
		final List<SHARE_MEDIA> platforms = config.getPlatforms();
		String[] names = new String[platforms.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = platforms.get(i).name();
		}
		// A plain AlertDialog of enum names stands in for Umeng's share board.
		new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				share(activity, platforms.get(which));
			}
		}).show();
	}

	private void share(Activity activity, SHARE_MEDIA platform) {
		for (SnsPostListener listener : config.listeners) {
			listener.onStart();
		}
		UMSsoHandler sso = config.getSsoHandler(platform);
		if (sso != null && !UMInfoAgent.isOauthed(activity, platform)) {
			sso.authorize(activity, this);
		} else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
			waitingForWeChat = this;
			activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE)
					.putExtra("appid", config.wxAppId).putExtra("url", config.wxUrl)
					.putExtra(Intent.EXTRA_TEXT, post(platform)));
		} else {
			complete(platform, CODE_SUCCESS);
		}
	}

	private String post(SHARE_MEDIA platform) {
		BaseShareContent content = contents.containsKey(platform) ? contents.get(platform) : new BaseShareContent(platform);
		String site = appWebSites.containsKey(platform) ? appWebSites.get(platform) : content.appWebSite;
		return "post to " + platform + " for app " + SocializeConstants.APPKEY + ": " + content.title + " | "
				+ (content.shareContent != null ? content.shareContent : shareContent) + " | "
				+ (content.shareImage != null ? content.shareImage : shareImage) + " | "
				+ content.targetUrl + " | " + site;
	}

	/** Ends the share on the platform with the code and tells the listeners. */
	public void complete(SHARE_MEDIA platform, int code) {
		if (code == CODE_SUCCESS) {
			Log.d(TAG, post(platform));
		} else if (SocializeConstants.SHOW_ERROR_CODE) {
			android.util.Log.w(TAG, platform + " error code " + code);
		}
		for (SnsPostListener listener : config.listeners) {
			listener.onComplete(platform, code, entity);
		}
	}

	public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeClientListener listener) {
		listener.onStart();
		UMInfoAgent.setOauthed(context, platform, false);
		listener.onComplete(CODE_SUCCESS, entity);
	}
}
