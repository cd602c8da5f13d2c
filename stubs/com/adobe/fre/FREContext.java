// Stand-in for the Adobe AIR runtime's FREContext. AIR hands each status event to ActionScript;
// here they are kept in order for the host and printed.
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	/** Each status event as "code: level", in the order they were sent. */
	public final List<String> statusEvents = new ArrayList<String>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	/**
	 * The event is recorded at once here, while AIR queues it for ActionScript.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		statusEvents.add(code + ": " + level);
		System.out.println("StatusEvent " + code + ": " + level);
	}
}
