/*
 * Handles the init call: it reads an app key and two flags, writes them into Umeng's global key,
 * log and error-code settings, and reports the outcome as a status event.
 */
package air.TestAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socom.Log;

public class UmengInit implements FREFunction {

	private String TAG = "UmengInit";
	private FREContext _context;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		_context = context;
		
		String appKey = null;
		boolean showLog = false;
		boolean showErrorCode = false;
		
		try {
			appKey = args[0].getAsString();
			// The argument order is key, error-code flag, then log flag, so AIR's second argument
			// controls error codes and the third controls logging.
			showErrorCode = args[1].getAsBool();
			showLog = args[2].getAsBool();
		} catch (Exception e) {
			callBack("arg is error");
			return null;
		}
		Log.LOG = showLog;
		SocializeConstants.SHOW_ERROR_CODE = showErrorCode;
		
		SocializeConstants.APPKEY = appKey;
		
		callBack("init umeng success  showLog:" + showLog + "*** showErrorCode:" + showErrorCode);
		return null;
	}

	public void callBack(String status) {
		android.util.Log.d(TAG, "" + status);
		_context.dispatchStatusEventAsync(TAG, status);
	}

}
