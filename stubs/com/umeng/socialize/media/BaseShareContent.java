// Stand-in for the Umeng share SDK's share content: what a post to one platform holds.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Holds one post's fields, with its platform fixed when built; setters only assign.
 */
public class BaseShareContent {
	public final SHARE_MEDIA platform;
	public String shareContent;
	public String title;
	public String targetUrl;
	public String appWebSite;
	public UMImage shareImage;

	public BaseShareContent(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setAppWebSite(String appWebSite) {
		this.appWebSite = appWebSite;
	}

	public void setShareImage(UMImage shareImage) {
		this.shareImage = shareImage;
	}
}
