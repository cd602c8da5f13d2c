/*
 * Handles the share call from AIR: it reads six string arguments and stores them, with the calling
 * context, in static fields of ShareHelper and Configs. It then opens one share board and returns
 * the string "start share". Bad arguments are reported as a status event, and the call returns
 * null.
 */
package air.TestAne;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.pelvaro.config.Configs;

public class ShareFunction implements FREFunction{

	private static final String TAG = "ShareFunction";
	private FREContext context = null;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		this.context = context;
		String shareContent = null;
		String title = null;
		String imageUrl = null;
		try {
			shareContent	= args[0].getAsString();
			title 			= args[1].getAsString();
			imageUrl		= args[2].getAsString();
			Configs.APP_URL	= args[3].getAsString();
			
			Configs.WECHAT_APPKEY	= args[4].getAsString();
			Configs.QZONE_APPKEY	= args[5].getAsString();
			
		} catch (Exception e) {
			// This catch is reached when there are fewer than six arguments or one is not a
			// string. Configs may already hold some of the new values by then, because assignment
			// runs in order.
			callBack("argv is error");
			return null;
		}

		// These fields must be set before startShare, which reads them when building each
		// platform's content.
		ShareHelper.shareContent = shareContent;
		ShareHelper.imageUrl = imageUrl;
		ShareHelper.title = title;
		ShareHelper.context = context;
        ShareHelper help = new ShareHelper();
        help.startShare();
        
        FREObject ret = null;
		try {
			ret = FREObject.newObject("start share");
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public void callBack(String msg){
		this.context.dispatchStatusEventAsync(TAG, msg);
		Log.d("ANE",  msg);
	}

}
