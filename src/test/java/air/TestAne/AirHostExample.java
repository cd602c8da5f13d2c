/*
 * Runs both extensions once in AIR's order. The AppEntry activity starts, then each extension is
 * initialized and makes a context, and both contexts run init. The share context then opens the
 * board and one platform is picked, the activity pauses and resumes, and the contexts are disposed
 * before their extensions.
 */
package air.TestAne;

import static org.robolectric.Shadows.shadowOf;

import com.adobe.air.AppEntry;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.pelvaro.umenganalytics.AnalyticsExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays AIR's part, and no more, for both extensions; each status event is printed.
 * Run it with: mvn test -Dtest=AirHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	@Test
	public void run() throws Exception {
		// setup() runs onCreate, which stores the activity in the wrapper that
		// FREContext.getActivity reads, so it comes before any context is made.
		ActivityController<AppEntry> air = Robolectric.buildActivity(AppEntry.class).setup();
		FREExtension share = new UmengExtension();
		FREExtension analytics = new AnalyticsExtension();
		share.initialize();
		analytics.initialize();
		FREContext shareContext = share.createContext(null);
		FREContext analyticsContext = analytics.createContext(null);

		// The Umeng key comes first, then showErrorCode and showLog, the order UmengExtensionTest
		// checks.
		shareContext.getFunctions().get("init").call(shareContext, new FREObject[] {
				FREObject.newObject("YOUR_UMENG_APP_KEY"), FREObject.newObject(true), FREObject.newObject(true) });
		analyticsContext.getFunctions().get("init").call(analyticsContext, new FREObject[0]);
		// Content, title, image path, app link, WeChat key and QZone key, in the order
		// UmengShareActivityTest maps them.
		FREObject result = shareContext.getFunctions().get("share").call(shareContext, new FREObject[] {
				FREObject.newObject("Shared from an AIR app"), FREObject.newObject("Hello"),
				FREObject.newObject("/sdcard/share.png"), FREObject.newObject("http://app.example"),
				FREObject.newObject("wx-app-id"), FREObject.newObject("qzone-app-id") });
		System.out.println("share returned: " + result.getAsString());
		ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Item 3 of WEIXIN_CIRCLE, QZONE, SINA, RENREN, TENCENT is RENREN, which has no SSO step
		// and completes at once.
		System.out.println("picking " + board.getItems()[3]);
		board.clickOnItem(3);

		air.pause().resume();
		shareContext.dispose();
		analyticsContext.dispose();
		share.dispose();
		analytics.dispose();
	}
}
