/*
 * Drives UmengShareActivity on its own. Its static fields and Configs are filled before it is
 * built, and a fresh share context collects the events, which here carry the UmengShareANE code.
 * The board is not up right after setup, so the main looper is idled for 300 ms before each test
 * looks for it.
 */
package air.TestAne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.pelvaro.config.Configs;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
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

@RunWith(RobolectricTestRunner.class)
public class UmengShareActivityTest {
	private ActivityController<UmengShareActivity> share;
	/**
	 * The same list the context appends to, so it sees every event as it is sent.
	 */
	private List<String> events;

	@Before
	public void startShareActivity() {
		FREContext context = new UmengExtension().createContext(null);
		events = context.statusEvents;
		UmengShareActivity.context = context;
		UmengShareActivity.shareContent = "content";
		UmengShareActivity.title = "title";
		UmengShareActivity.imageUrl = "/sdcard/share.png";
		Configs.APP_URL = "http://app.example";
		Configs.WECHAT_APPKEY = "wx-key";
		Configs.QZONE_APPKEY = "qzone-key";
		share = Robolectric.buildActivity(UmengShareActivity.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	@After
	public void disposeContext() {
		UmengShareActivity.context.dispose();
	}

	@Test
	public void sharesOnThePickedPlatformAndFinishes() {
		UmengShareActivity activity = share.get();
		// View id 1 is the blank area that cancels when tapped; its first child holds the hint
		// text.
		assertEquals("点击空白区域返回", ((TextView) ((ViewGroup) activity.findViewById(1)).getChildAt(0)).getText());
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) != 0);
		// Item 3 is RENREN, which completes at once, and the activity finishes after the share.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertTrue(activity.isFinishing());
		share.pause().stop().destroy();
		assertEquals(Arrays.asList("UmengShareANE: on share start", "UmengShareANE: RENREN code = 200",
				"UmengShareANE: ane_share_code:200"), events);
	}

	@Test
	public void tapOnTheBlankAreaCancels() {
		// Events are checked only after destroy, so any event sent while the activity tears down
		// is counted too.
		share.get().findViewById(1).performClick();
		assertTrue(share.get().isFinishing());
		share.pause().stop().destroy();
		assertEquals(Arrays.asList("UmengShareANE: viewID1", "UmengShareANE: onClick finish", "UmengShareANE: ane_cancel"), events);
	}

	@Test
	public void ssoResultReachesTheActivitysHandler() {
		// Item 2 is SINA, whose authorisation is started from this activity, so the result comes
		// back to this activity.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		IntentForResult authorisation = shadowOf(share.get()).getNextStartedActivityForResult();
		shadowOf(share.get()).receiveResult(authorisation.intent, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList("UmengShareANE: on share start", "UmengShareANE: SINA code = 200",
				"UmengShareANE: ane_share_code:200", "UmengShareANE: authorizeCallBack"), events.subList(0, 4));
	}

	@Test
	public void failedShareReportsOneCancel() {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		IntentForResult authorisation = shadowOf(share.get()).getNextStartedActivityForResult();
		shadowOf(share.get()).receiveResult(authorisation.intent, Activity.RESULT_CANCELED, null);
		share.pause().stop().destroy();
		// A canceled authorisation followed by destroy must report the cancel exactly once.
		assertEquals(1, Collections.frequency(events, "UmengShareANE: ane_cancel"));
	}
}
