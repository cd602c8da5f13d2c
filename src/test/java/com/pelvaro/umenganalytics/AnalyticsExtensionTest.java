/*
 * Checks that analytics init opens a Umeng session and that AIR's pause and resume close and
 * reopen it. The session is read from the SDK's umeng_general_config preferences: a nonzero
 * a_start_time with a zeroed a_end_time is an open session, and the reverse is a closed one.
 */
package com.pelvaro.umenganalytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.adobe.air.AppEntry;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsExtensionTest {
	@Test
	public void initOpensTheSessionAndPauseAndResumeCloseAndReopenIt() throws InterruptedException {
		ActivityController<AppEntry> air = Robolectric.buildActivity(AppEntry.class).setup();
		SharedPreferences session = air.get().getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
		FREContext context = new AnalyticsExtension().createContext(null);

		context.getFunctions().get("init").call(context, new FREObject[0]);
		waitFor(() -> session.getLong("a_start_time", 0) != 0);

		air.pause();
		// The default of -1 makes a missing key fail the check, so the key must exist and be
		// written as 0.
		waitFor(() -> session.getLong("a_start_time", -1) == 0 && session.getLong("a_end_time", 0) != 0);

		air.resume();
		waitFor(() -> session.getLong("a_start_time", 0) != 0 && session.getLong("a_end_time", -1) == 0);

		air.get().startActivityForResult(new Intent("pick"), 3);
		shadowOf(air.get()).receiveResult(new Intent("pick"), 0, null);
		// The context logs requestCode, resultCode and data, here 3, 0 (RESULT_CANCELED) and null.
		assertTrue(ShadowLog.getLogsForTag("UmengAnalyticsANE").toString().contains("onActivityResult3 0 null"));
		context.dispose();
	}

	/** The analytics SDK writes its session on a thread of its own. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 200 tries 50 ms apart allow about 10 seconds before the final assertion.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}
}
