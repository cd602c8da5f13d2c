/*
 * AIR extension entry that keeps the most recently created context in a static field, so any class
 * can send status messages through callback.
 */
package air.TestAne;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class UmengExtension implements FREExtension {

	private static UmengContext context;

	@Override
	public FREContext createContext(String contextType) {
		context = new UmengContext();
		return context;
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
	
	public static void log(String msg) {
		log("ANE", msg);
	}

	/**
	 * Needs createContext to have run first, because context starts out null.
	 */
	public static void callback(String msg) {
		context.dispatchStatusEventAsync("ANE", msg);
		log("ANE", msg);
	}
}
