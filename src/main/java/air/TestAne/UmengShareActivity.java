/*
 * Shows a share board for an AIR native extension and reports the outcome as status events. Before
 * launch, the caller must set the static context, shareContent, imageUrl and title. onCreate
 * builds a tap-to-close screen, then initConfig sets up the Umeng social service, fills in content
 * for each platform and schedules the board to open. Every report goes through callBack as an
 * event whose code is TAG. A completed share sends ANE_SHARE_CODE plus ":" plus the code when the
 * code is 200 and ANE_CANCEL otherwise, and onDestroy sends ANE_CANCEL if no result was ever
 * reported.
 */
package air.TestAne;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.pelvaro.config.Configs;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.RenrenShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.File;
import java.util.Set;

/**
 * Activity that opens the Umeng share board and reports the share result back to the ANE context
 */
public class UmengShareActivity extends Activity implements View.OnClickListener {

	/**
	 * Used both as the logcat tag and as the code of every status event sent to the extension
	 * context.
	 */
	private final String TAG = "UmengShareANE";

	private LinearLayout layout;

	private IWXAPI api;

	/**
	 * callBack sends every event through this, so it has to be assigned before the activity
	 * starts.
	 */
	public static FREContext context = null;

	/**
	 * Share inputs read once in initConfig; imageUrl is opened as a local file path for the share
	 * image.
	 */
	public static String shareContent;
	public static String imageUrl;
	public static String title;
	/**
	 * Overwritten with Configs.APP_URL in initConfig before any platform content reads it.
	 */
	public static String app_url;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The whole content view is this one clickable layout, so a tap anywhere on it goes to
		// onClick.
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		setContentView(layout);

		TextView textv = new TextView(this);
		textv.setTextSize(30);
		textv.setText("点击空白区域返回");
		layout.addView(textv);

		WindowManager.LayoutParams wl = this.getWindow().getAttributes();
		// Adds keep-screen-on to the flags already on the window.
		wl.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		this.getWindow().setAttributes(wl);

		// Id 1 is the value onClick matches to finish the activity.
		layout.setId(1);
		layout.setOnClickListener(this);
		// Setup ends by scheduling the board, so nothing in onCreate may come after this.
		initConfig();
	}

	/**
	 * 配置
	 * 
	 */
	private void initConfig() {
		// Every later init method and listener uses mController, so this lookup must come first.
		mController = UMServiceFactory.getUMSocialService(
				Configs.UMENG_SHARE_DESCRIPTOR, RequestType.SOCIAL);

		mController.getConfig().setSsoHandler(new SinaSsoHandler());

		mController.getConfig().setSsoHandler(
				new QZoneSsoHandler(this, Configs.QZONE_APPKEY));

		// 设置腾讯微博SSO handler
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());

		// Platforms removed here are left off the board; setPlatformOrder below then orders the
		// five that are kept.
		mController.getConfig().removePlatform(SHARE_MEDIA.DOUBAN,
				SHARE_MEDIA.EMAIL, SHARE_MEDIA.GOOGLEPLUS,
				SHARE_MEDIA.YIXIN_CIRCLE, SHARE_MEDIA.FACEBOOK,
				SHARE_MEDIA.INSTAGRAM, SHARE_MEDIA.SMS,
				SHARE_MEDIA.LAIWANG_DYNAMIC, SHARE_MEDIA.TWITTER,
				SHARE_MEDIA.YIXIN);

		// platforms
		mController
				.getConfig()
				.setPlatformOrder(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE,
						SHARE_MEDIA.SINA, SHARE_MEDIA.RENREN,
						SHARE_MEDIA.TENCENT);

		// share content
		mController.setShareContent(shareContent);
		// shareImage must be set before the init methods below, because each one attaches it to
		// its platform content.
		File file = new File(imageUrl);
		shareImage = new UMImage(this, file);
		mController.setShareImage(shareImage);

		// Set before the init calls because they pass app_url as the web site and target URL.
		app_url = Configs.APP_URL;

		initWechat();

		initQZone();

		initWeibo();
		initTXWB();

		initRenren();

		// Runs last, so every platform's media is registered before the board can open.
		openShareBoard();

	}

	/**
	 * Renren gets the full set: web site, target URL, text, title and image.
	 */
	private void initRenren() {
		mController.setAppWebSite(SHARE_MEDIA.RENREN, app_url);
		RenrenShareContent renrenShareContent = new RenrenShareContent();
		renrenShareContent.setAppWebSite(app_url);
		renrenShareContent.setTargetUrl(app_url);
		renrenShareContent.setShareContent(shareContent);
		renrenShareContent.setTitle(title);
		renrenShareContent.setShareImage(shareImage);
		mController.setShareMedia(renrenShareContent);

	}

	/**
	 * Turns on SSO for the three platforms whose handlers initConfig set, registers the result
	 * listener, and then opens the board.
	 */
	private void openShareBoard() {
		// open qq zone sso
		mController.getConfig().openQQZoneSso();

		// open sina sso
		mController.getConfig().openSinaSso();

		// open tencent weibo sso
		mController.getConfig().openTencentWBSso();

		// onComplete sets reported, sends a success or cancel event and finishes. For example,
		// code 200 sends "ane_share_code:200", and any other code sends "ane_cancel".
		mController.getConfig().registerListener(
				new SocializeListeners.SnsPostListener() {

					@Override
					public void onStart() {
						callBack("on share start");
					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						callBack(platform + " code = " + eCode);
						// Set before finish so that onDestroy does not send a second, cancel
						// event.
						reported = true;
						if (eCode == 200) {
							callBack(Configs.ANE_SHARE_CODE + ":" + eCode);

						} else {
							cancelShare();
						}
						finish();
					}

				});

		Handler handler = new Handler();
		// The Handler is built on the thread running onCreate, so openShare runs 300 ms later on
		// that thread's looper, after onCreate has returned.
		handler.postDelayed(new Runnable() {
			public void run() {
				mController.openShare(UmengShareActivity.this, false);
			}
		}, 300);

	}

	/**
	 * QZone takes the same web site, target URL, title, text and image as Renren.
	 */
	private void initQZone() {
		// 添加QZone平台
		QZoneShareContent qZoneShareContent = new QZoneShareContent();
		qZoneShareContent.setAppWebSite(app_url);
		qZoneShareContent.setTargetUrl(app_url);
		qZoneShareContent.setShareContent(shareContent);
		qZoneShareContent.setTitle(title);
		qZoneShareContent.setShareImage(shareImage);
		mController.setShareMedia(qZoneShareContent);
	}

	// Weibo
	private void initWeibo() {
		// Sina gets only the text and the image, with no title and no target URL.
		SinaShareContent sinaShareContent = new SinaShareContent();
		sinaShareContent.setShareContent(shareContent);
		sinaShareContent.setShareImage(shareImage);

		mController.setShareMedia(sinaShareContent);

	}

	private void initTXWB() {
		// Tencent Weibo adds a target URL and a title, but no web site.
		TencentWbShareContent tencentWbShareContent = new TencentWbShareContent();
		tencentWbShareContent.setShareContent(shareContent);
		tencentWbShareContent.setTargetUrl(app_url);
		tencentWbShareContent.setShareImage(shareImage);
		tencentWbShareContent.setTitle(title);
		mController.setShareMedia(tencentWbShareContent);
	}

	// WeChat
	private void initWechat() {
		// Builds the WeChat API with the configured app id and lets it handle this activity's
		// launch intent. An incoming response is reported and then closes the activity.
		String appId = Configs.WECHAT_APPKEY;

		// 初始化微信api
		api = WXAPIFactory.createWXAPI(this, appId);
		if (api != null)
			api.handleIntent(getIntent(), new IWXAPIEventHandler() {

				@Override
				public void onResp(BaseResp baseResp) {
					SendAuth.Resp resp = (SendAuth.Resp) baseResp;
					callBack(" " + resp.userName + "******** " + resp.toString());
					finish();
				}

				@Override
				public void onReq(BaseReq baseReq) {
					callBack(">>>>>> IWXAPIEventHandler onReq");
				}
			});

		// Registers WeChat moments with the same app id and app_url before its circle content is
		// attached.
		mController.getConfig().supportWXCirclePlatform(this, appId, app_url);
		CircleShareContent circleShareContent = new CircleShareContent();
		circleShareContent.setShareContent(shareContent);
		circleShareContent.setTitle(title);
		circleShareContent.setShareImage(shareImage);
		circleShareContent.setTargetUrl(app_url);
		mController.setShareMedia(circleShareContent);
		// Sets the general share text again after the circle media is attached.
		mController.setShareContent(shareContent);

	}

	/**
	 * The only platform whose authorization deleteOauth removes and reports.
	 */
	private SHARE_MEDIA mTestMedia = SHARE_MEDIA.SINA;
	private UMSocialService mController;
	private UMImage shareImage;
	/**
	 * Stays false until the share listener's onComplete runs, and onDestroy reads it.
	 */
	private boolean reported;

	/**
	 * Hands the result to the SSO handler registered for requestCode, if there is one. It then
	 * reports each extra of the returned intent. If data or its extras are absent, the exception
	 * is caught and result stays "null".
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			callBack("authorizeCallBack");
		}

		String result = "null";

		try {
			Bundle b = data.getExtras();
			Set<String> keySet = b.keySet();
			// For example, three extras give "result size:3", and an empty bundle leaves "null".
			if (keySet.size() > 0) {
				result = "result size:" + keySet.size();
			}

			for (String key : keySet) {
				Object object = b.get(key);
				callBack("TestData:" + "Result:" + key + "   "
						+ object.toString());
			}

		} catch (Exception e) {
		}

		callBack("onActivityResult  requestCode:" + requestCode
				+ "   requestCode:" + resultCode + "   result:" + result);
	}

	/**
	 * 状态回调函数
	 * 
	 * @param status
	 */
	public void callBack(String status) {
		// Logs the status and then dispatches it without waiting, with TAG as the code and the
		// status text as the level.
		Log.d(TAG, status);
		context.dispatchStatusEventAsync(TAG, status);
	}

	private void deleteOauth() {
		// Both callbacks report mTestMedia's name with UMInfoAgent.isOauthed, so the log shows the
		// state at the start and after completion.
		mController.deleteOauth(UmengShareActivity.this, mTestMedia,
				new SocializeListeners.SocializeClientListener() {

					@Override
					public void onStart() {
						callBack("deleteOauth - "
								+ mTestMedia.name()
								+ "="
								+ UMInfoAgent.isOauthed(
										UmengShareActivity.this, mTestMedia));
					}

					@Override
					public void onComplete(int status, SocializeEntity entity) {
						callBack("deleteOauth -"
								+ status
								+ "      "
								+ mTestMedia.name()
								+ "="
								+ UMInfoAgent.isOauthed(
										UmengShareActivity.this, mTestMedia));
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Leaving before the share has reported a result sends ANE_CANCEL.
		if (!reported)
			cancelShare();
		super.onDestroy();
	}

	private void cancelShare() {
		callBack(Configs.ANE_CANCEL);
	}

	@Override
	public void onClick(View v) {
		// Every click is reported with the view id, but only id 1, the content layout, finishes
		// the activity.
		callBack("viewID" + v.getId());
		switch (v.getId()) {
		case 1:
			callBack("onClick finish");
			finish();
			break;
		default:
			break;
		}
	}
}
