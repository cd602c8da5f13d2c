/*
 * Builds and opens the Umeng social share board for one share request. Callers set the static
 * shareContent, imageUrl, title and context fields and the Configs keys and URL first, then call
 * startShare. startShare configures SSO handlers and platforms, builds per-platform content around
 * one shared image, and opens the board. Post results are forwarded to AIR as status strings
 * through UmengExtension.callback.
 */
package air.TestAne;

import android.widget.Toast;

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

import java.io.File;

public class ShareHelper {

	public static String shareContent = null;
	public static String imageUrl = null;
	public static String title = null;
	public static String app_url  = null;
	public static FREContext context = null;

	
	/**
	 * Reassigned by each startShare and null before the first one. It is static so UmengContext
	 * can route activity results to its SSO handlers.
	 */
	public static  UMSocialService mController = null;

	private IWXAPI api;

	/**
	 * One image, built from imageUrl, that every platform's content reuses.
	 */
	private UMImage shareImage; 
	
	public void startShare(){

		mController = UMServiceFactory.getUMSocialService(Configs.UMENG_SHARE_DESCRIPTOR, RequestType.SOCIAL);

		// 设置分享sina微博的应用
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		
		// 设置分享Qzone的和appid
		mController.getConfig().setSsoHandler(new QZoneSsoHandler(context.getActivity(),Configs.QZONE_APPKEY ));
		
		//设置分享腾讯微博的应用
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
		
		// Drops these platforms from the board. The order set next ranks WeChat Moments, QZone,
		// Sina Weibo, Renren and Tencent Weibo.
		mController.getConfig().removePlatform(SHARE_MEDIA.DOUBAN,SHARE_MEDIA.EMAIL,
				SHARE_MEDIA.GOOGLEPLUS,SHARE_MEDIA.YIXIN_CIRCLE,SHARE_MEDIA.FACEBOOK,
				SHARE_MEDIA.INSTAGRAM,SHARE_MEDIA.SMS,SHARE_MEDIA.LAIWANG_DYNAMIC,SHARE_MEDIA.TWITTER,SHARE_MEDIA.YIXIN);

		//设置分享平台
		mController.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QZONE,SHARE_MEDIA.SINA,
				SHARE_MEDIA.RENREN,SHARE_MEDIA.TENCENT);
		


		// Default text for platforms without their own content object. Each init method below
		// repeats the same text in its platform content.
		mController.setShareContent(ShareHelper.shareContent);
		// imageUrl is treated as a local file path. A null imageUrl makes the File constructor
		// throw NullPointerException.
		File file = new File(ShareHelper.imageUrl);
		shareImage = new UMImage(context.getActivity(),file);
		mController.setShareImage(shareImage);
		
		app_url = Configs.APP_URL;
		
		 // The init calls must come after shareImage and app_url are set, because every content
		 // object reads them. openShareBoard runs last so the board shows finished content.
		 initWechat();

		initQZone();


		initWeibo();

		initTXWB();
		
		initRenren();
		
		openShareBoard();

	}

	private void initRenren(){
		//增加人人网设置
		mController.setAppWebSite(SHARE_MEDIA.RENREN,app_url );
		//人人网平台分享 --- begin 
		RenrenShareContent renrenShareContent=new RenrenShareContent();
		// Renren gets the app URL both as its website and as its link target.
		renrenShareContent.setAppWebSite(app_url);
		renrenShareContent.setTargetUrl(app_url);
		renrenShareContent.setShareContent(ShareHelper.shareContent);
		renrenShareContent.setTitle(ShareHelper.title);
		renrenShareContent.setShareImage(shareImage);
		mController.setShareMedia(renrenShareContent);
		//人人网 --- end 
	}

	/**
	 * SSO is enabled and the post listener registered before openShare, so results from the board
	 * reach the listener.
	 */
	private void openShareBoard() {
		mController.getConfig().openQQZoneSso();
		mController.getConfig().openSinaSso();
		mController.getConfig().openTencentWBSso();

		mController.getConfig().registerListener(new SocializeListeners.SnsPostListener() {

			@Override
			public void onStart() {
				UmengExtension.callback("on share start");
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
				 
				// Every result is first reported as the platform name and code, before the success
				// or cancel message.
				UmengExtension.callback(platform + " code = " + eCode);

				// Only code 200 counts as success, sending ANE_SHARE_CODE followed by ":200". Any
				// other code sends Configs.ANE_CANCEL and shows a toast.
				if(eCode == 200)
				{
					UmengExtension.callback(Configs.ANE_SHARE_CODE + ":" + eCode);
				}
				else
				{
					cancelShare();
					Toast.makeText(context.getActivity(),
							"取消分享", Toast.LENGTH_SHORT ).show();
				}
				
			}
		});
		mController.openShare(context.getActivity(), false);
	}
	private void initQZone() {
		
		//腾讯空间平台分享 --- begin 
		QZoneShareContent qzone=new QZoneShareContent();
		//设置分享文字
		
		qzone.setAppWebSite(app_url);
		// QZone content mirrors Renren's: text, title and image, with app_url as both website and
		// link target.
		qzone.setTargetUrl(app_url);
		qzone.setShareContent(ShareHelper.shareContent);
		qzone.setTitle(ShareHelper.title);
		qzone.setShareImage(shareImage);
		mController.setShareMedia(qzone);
		//腾讯空间 --- end 
	}

	private void initWeibo() {
		// 微博 --- begin
			SinaShareContent sinaContent = new SinaShareContent();
		    // Sina content carries only the text and image, with no title or link.
		    sinaContent.setShareContent(ShareHelper.shareContent);
		    sinaContent.setShareImage(shareImage);
		    
			mController.setShareMedia(sinaContent);
		// 微博 --- end 
	}
	
	private void initTXWB() {
		//腾讯微博平台分享 --- begin 
		TencentWbShareContent txWb = new TencentWbShareContent();
		txWb.setShareContent(ShareHelper.shareContent);
		// Tencent Weibo gets app_url as its link target only, with no app website.
		txWb.setTargetUrl(app_url);
		txWb.setShareImage(shareImage);
		txWb.setTitle(ShareHelper.title);
		mController.setShareMedia(txWb);
		//腾讯微博        --- end 
		
	}

	private void initWechat() {
		//支持微信分享 --- begin 
				String appId = Configs.WECHAT_APPKEY;
				
				// Uses the WeChat key from Configs, so ShareFunction must have set WECHAT_APPKEY
				// first.
				api = WXAPIFactory.createWXAPI(context.getActivity(), appId);
				
				// 处理微信请求, if api !=null
				if(api != null){
					// Passes the activity's launch intent to the WeChat SDK. Responses and
					// requests found there are only forwarded to AIR as status strings.
					api.handleIntent(context.getActivity().getIntent(), new IWXAPIEventHandler() {
				        @Override
				        public void onResp(BaseResp baseResp) {
				        	SendAuth.Resp resp = (SendAuth.Resp) baseResp;
							UmengExtension.callback(" " + resp.userName + "******** " + resp.toString());
							
				        }
				     
				        @Override
				        public void onReq(BaseReq baseReq) {
				        	UmengExtension.callback(">>>>>> IWXAPIEventHandler onReq");
				        }
				    });
				}
								
				// 添加微信平台 -- begin, 
				mController.getConfig().supportWXCirclePlatform(
						context.getActivity(), 
						appId, 
						app_url);
				
				//设置微信朋友圈分享内容
		        CircleShareContent circleMedia = new CircleShareContent();
		        
		        circleMedia.setShareContent(ShareHelper.shareContent);		        
		        circleMedia.setTitle(ShareHelper.title);
		        circleMedia.setShareImage(shareImage);
		        circleMedia.setTargetUrl(app_url);
		        
		        // Moments content links to app_url. Plain WeChat friend shares use the
		        // controller's default text, which is set again just after.
		        mController.setShareMedia(circleMedia);
				//设置微信好友分享内容
		        mController.setShareContent(ShareHelper.shareContent);
				// 添加微信、微信朋友圈平台 -- end
	}
	

		
	/**
	 * Called for every non-200 post result.
	 */
	private void cancelShare(){
		UmengExtension.callback(Configs.ANE_CANCEL);
	}
}
