/*
 * Calls the share extension's functions as AIR would, on a Robolectric AppEntry. It checks the
 * status events the context records, the SDK settings init writes, the board's items and the share
 * service's log. Each test gets a fresh activity and context. Most checks read only the events
 * after a marker, so earlier init or launch events don't disturb them.
 */
package air.TestAne;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.air.AppEntry;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.pelvaro.umenganalytics.AnalyticsExtension;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socom.Log;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The share extension as AIR joins it: UmengExtension -> createContext -> getFunctions -> call. */
@RunWith(RobolectricTestRunner.class)
public class UmengExtensionTest {
	private ActivityController<AppEntry> air;
	private FREContext context;

	@Before
	public void startAir() {
		start(new Intent());
	}

	/**
	 * The launch intent reaches the activity before the context exists, so a test can place a
	 * WeChat answer in it; ShareHelper.mController is cleared so no share service from an earlier
	 * test remains.
	 */
	private void start(Intent launch) {
		air = Robolectric.buildActivity(AppEntry.class, launch).setup();
		context = new UmengExtension().createContext(null);
		ShareHelper.mController = null;
	}

	@After
	public void disposeContext() {
		// The wrapper is one static instance, so a context left undisposed would keep receiving
		// later tests' activity events.
		context.dispose();
	}

	/**
	 * Boolean arguments become boolean FREObjects and every other argument is cast to String, so
	 * only those two types may be passed.
	 */
	private FREObject call(String function, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i]) : FREObject.newObject((String) args[i]);
		}
		return context.getFunctions().get(function).call(context, objects);
	}

	private FREObject share() throws Exception {
		return call("share", "content", "title", "/sdcard/share.png", "http://app.example", "wx-key", "qzone-key");
	}

	/**
	 * Clicks a board item by its platform name; a name that is not on the board gives index -1.
	 */
	private void pick(String platform) {
		ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		board.clickOnItem(Arrays.asList(board.getItems()).indexOf(platform));
	}

	/**
	 * Returns the events after the first occurrence of event; an absent event makes indexOf give
	 * -1, so the whole list comes back.
	 */
	private List<String> eventsAfter(String event) {
		return context.statusEvents.subList(context.statusEvents.indexOf(event) + 1, context.statusEvents.size());
	}

	@Test
	public void initSetsTheSdkOrRefusesBadArguments() throws Exception {
		// true then false turn SHOW_ERROR_CODE on and Log.LOG off; the event text names showLog
		// before showErrorCode.
		call("init", "KEY", true, false);
		assertEquals("KEY", SocializeConstants.APPKEY);
		assertTrue(SocializeConstants.SHOW_ERROR_CODE);
		assertFalse(Log.LOG);
		assertEquals(Arrays.asList("UmengInit: init umeng success  showLog:false*** showErrorCode:true"), context.statusEvents);

		// A String where a boolean belongs makes init return null and leaves the earlier key and
		// flags in place.
		assertNull(call("init", "OTHER", "true", true));
		assertEquals("UmengInit: arg is error", context.statusEvents.get(1));
		assertEquals("KEY", SocializeConstants.APPKEY);
		assertTrue(SocializeConstants.SHOW_ERROR_CODE);
		assertFalse(Log.LOG);
	}

	@Test
	public void shareOpensTheBoardAndPostsToThePickedPlatform() throws Exception {
		// With the flags reversed, the success event reads differently, and that text is the
		// marker for eventsAfter below.
		call("init", "KEY", false, true);
		assertEquals("start share", share().getAsString());
		// These are the first five SHARE_MEDIA values in declared order, so the other ten were
		// removed; WEIXIN_CIRCLE appears only because a WeChat app id was set.
		assertArrayEquals(new String[] {"WEIXIN_CIRCLE", "QZONE", "SINA", "RENREN", "TENCENT"},
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());

		// RENREN has no SSO opened and is not WeChat, so it completes at once with code 200.
		pick("RENREN");
		assertEquals(Arrays.asList("ANE: on share start", "ANE: RENREN code = 200", "ANE: ane_share_code:200"),
				eventsAfter("UmengInit: init umeng success  showLog:true*** showErrorCode:false"));
		// The post reads title | content | image | target link | site, and the app link fills both
		// of the last two.
		assertTrue(ShadowLog.getLogsForTag("UMSocialService").get(0).msg.contains(
				"RENREN for app KEY: title | content | /sdcard/share.png | http://app.example | http://app.example"));
	}

	@Test
	public void shareRefusesBadArguments() throws Exception {
		assertNull(call("share", "content", "title", true, "http://app.example", "wx-key", "qzone-key"));
		assertEquals(Arrays.asList("ShareFunction: argv is error"), context.statusEvents);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ssoResultThroughTheAirActivityPostsOrCancelsTheShare() throws Exception {
		// No init runs here. SINA's SSO is opened and not yet authorised, so picking it starts an
		// authorisation for result on the AIR activity.
		share();
		pick("SINA");
		IntentForResult authorisation = shadowOf(air.get()).getNextStartedActivityForResult();
		// The result's request code leads back to the Sina handler registered in the service's
		// config.
		assertTrue(ShareHelper.mController.getConfig().getSsoHandler(authorisation.requestCode) instanceof SinaSsoHandler);
		// A canceled authorisation reports code 40000, then the cancel, then the authorise
		// callback.
		shadowOf(air.get()).receiveResult(authorisation.intent, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("ANE: SINA code = 40000", "ANE: ane_cancel", "ANE: authorizeCallBack"),
				eventsAfter("ANE: on share start").subList(0, 3));
		assertEquals("取消分享", ShadowToast.getTextOfLatestToast());

		// Cleared so that eventsAfter finds this round's start event and not the first round's.
		context.statusEvents.clear();
		share();
		pick("SINA");
		authorisation = shadowOf(air.get()).getNextStartedActivityForResult();
		shadowOf(air.get()).receiveResult(authorisation.intent, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList("ANE: SINA code = 200", "ANE: ane_share_code:200", "ANE: authorizeCallBack"),
				eventsAfter("ANE: on share start").subList(0, 3));
	}

	@Test
	public void otherActivityResultsAreReported() throws Exception {
		Intent pick = new Intent("pick");
		// The second round comes after a share, so it shows that results are still reported once a
		// share has run.
		for (int round = 0; round < 2; round++) {
			context.statusEvents.clear();
			air.get().startActivityForResult(pick, 7);
			shadowOf(air.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("name", "value"));
			air.get().startActivityForResult(pick, 8);
			shadowOf(air.get()).receiveResult(pick, Activity.RESULT_CANCELED, null);
			// The second requestCode field carries the result code, -1 for RESULT_OK and 0 for
			// RESULT_CANCELED; size:1 matches the one extra.
			assertEquals(Arrays.asList("ANE: TestData:Result:name   value",
					"ANE: onActivityResult  requestCode:7   requestCode:-1   result:result size:1",
					"ANE: onActivityResult  requestCode:8   requestCode:0   result:null"), context.statusEvents);
			share();
		}
	}

	@Test
	public void weChatAnswerCompletesTheCircleShare() throws Exception {
		share();
		pick("WEIXIN_CIRCLE");
		// WEIXIN_CIRCLE hands the post to WeChat's package and waits. Creating WXEntryActivity
		// with an error code plays WeChat's answer, and the activity then finishes.
		assertEquals("com.tencent.mm", shadowOf(air.get()).getNextStartedActivity().getPackage());
		ActivityController<air.TestAne.wxapi.WXEntryActivity> weChat = Robolectric.buildActivity(
				air.TestAne.wxapi.WXEntryActivity.class, new Intent().putExtra(IWXAPI.EXTRA_ERR_CODE, 0)).create();
		assertTrue(weChat.get().isFinishing());
		assertEquals(Arrays.asList("ANE: WEIXIN_CIRCLE code = 200", "ANE: ane_share_code:200"), eventsAfter("ANE: on share start"));

		context.statusEvents.clear();
		share();
		pick("WEIXIN_CIRCLE");
		// Error code -2 ends the share with 40000 and a cancel.
		Robolectric.buildActivity(air.TestAne.wxapi.WXEntryActivity.class, new Intent().putExtra(IWXAPI.EXTRA_ERR_CODE, -2)).create();
		assertEquals(Arrays.asList("ANE: WEIXIN_CIRCLE code = 40000", "ANE: ane_cancel"), eventsAfter("ANE: on share start"));
	}

	@Test
	public void weChatLoginAnswerInTheLaunchIntentIsReported() throws Exception {
		// The context from @Before is disposed first because start builds a new activity and
		// context.
		context.dispose();
		// A launch intent with an error code and a user name is read as a WeChat login answer; its
		// event comes first once share runs.
		start(new Intent().putExtra(IWXAPI.EXTRA_ERR_CODE, 0).putExtra(IWXAPI.EXTRA_USER_NAME, "alice"));
		share();
		assertTrue(context.statusEvents.get(0).startsWith("ANE:  alice******** "));
	}

	@Test
	public void stateChangesReachBothContextsUntilDisposed() throws Exception {
		// Both contexts listen on the same wrapper, so a single pause reaches each of them, logged
		// under its own tag.
		FREContext analytics = new AnalyticsExtension().createContext(null);
		air.pause();
		assertTrue(ShadowLog.getLogsForTag("ANE").toString().contains("UmengExtension>>>>>>><<<<<<<<PAUSED"));
		assertTrue(ShadowLog.getLogsForTag("UmengAnalyticsANE").toString().contains(">>>>******<<<<<PAUSED"));

		// Each context is disposed twice to show that a second dispose does no harm; after that,
		// neither resume nor a result may reach either context.
		context.dispose();
		analytics.dispose();
		context.dispose();
		analytics.dispose();
		air.resume();
		Intent pick = new Intent("pick");
		air.get().startActivityForResult(pick, 7);
		shadowOf(air.get()).receiveResult(pick, Activity.RESULT_OK, null);
		assertFalse(ShadowLog.getLogsForTag("ANE").toString().contains("RESUMED"));
		assertFalse(ShadowLog.getLogsForTag("UmengAnalyticsANE").toString().contains("RESUMED"));
		assertTrue(context.statusEvents.isEmpty());
	}
}
