// Stand-in for the Umeng share SDK's platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN_CIRCLE, QZONE, SINA, RENREN, TENCENT, DOUBAN, EMAIL, GOOGLEPLUS, YIXIN, YIXIN_CIRCLE,
	FACEBOOK, INSTAGRAM, SMS, LAIWANG_DYNAMIC, TWITTER
}
