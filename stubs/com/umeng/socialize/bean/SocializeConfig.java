// Stand-in for the Umeng share SDK's config: the SSO handlers, the platforms on the share board
// and the listeners of a share service.
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SocializeConfig {
	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();
	private final Set<SHARE_MEDIA> ssoOpened = EnumSet.noneOf(SHARE_MEDIA.class);
	private final Set<SHARE_MEDIA> removed = EnumSet.noneOf(SHARE_MEDIA.class);
	private final List<SHARE_MEDIA> order = new ArrayList<SHARE_MEDIA>();
	public final List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();
	/** The WeChat app id and link; WEIXIN_CIRCLE is on the board only once they are given. */
	public String wxAppId;
	public String wxUrl;

	public void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.requestCode, handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}

	/** The handler that authorises the platform, when its SSO is opened. */
	public UMSsoHandler getSsoHandler(SHARE_MEDIA platform) {
		for (UMSsoHandler handler : ssoHandlers.values()) {
			if (handler.platform == platform && ssoOpened.contains(platform)) {
				return handler;
			}
		}
		return null;
	}

	public void openQQZoneSso() {
		ssoOpened.add(SHARE_MEDIA.QZONE);
	}

	public void openSinaSso() {
		ssoOpened.add(SHARE_MEDIA.SINA);
	}

	public void openTencentWBSso() {
		ssoOpened.add(SHARE_MEDIA.TENCENT);
	}

	public void removePlatform(SHARE_MEDIA... platforms) {
		removed.addAll(Arrays.asList(platforms));
	}

	public void setPlatformOrder(SHARE_MEDIA... platforms) {
		order.clear();
		order.addAll(Arrays.asList(platforms));
	}

	/** The platforms on the share board: those ordered first, then the others, less the removed. */
	public List<SHARE_MEDIA> getPlatforms() {
		List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(order);
		for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
			if (!platforms.contains(platform)) {
				platforms.add(platform);
			}
		}
		platforms.removeAll(removed);
		if (wxAppId == null) {
			platforms.remove(SHARE_MEDIA.WEIXIN_CIRCLE);
		}
		return platforms;
	}

	public void registerListener(SnsPostListener listener) {
		listeners.add(listener);
	}

	public void supportWXCirclePlatform(Context context, String appId, String url) {
		wxAppId = appId;
		wxUrl = url;
	}
}
