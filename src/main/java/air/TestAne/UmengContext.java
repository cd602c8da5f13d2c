/*
 * AIR extension context that exposes the init and share functions and listens to the host
 * activity. It registers for activity results and state changes when built and unregisters on
 * dispose. State and configuration changes are only logged. Activity results go to the matching
 * Umeng SSO handler so login flows can finish, and their extras are echoed to AIR as status
 * events.
 */
package air.TestAne;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.adobe.air.ShareActivityResultCallBack;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.ShareStateChangeCallBack;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UmengContext extends FREContext implements ShareStateChangeCallBack, ShareActivityResultCallBack{

	// init      TestAne.init(APP_KEY, true, true);
	public static final String FN_INIT		 = "init";
	public static final String FN_SHARE		 = "share";

	/**
	 * Set to null by dispose, so a second dispose does nothing.
	 */
	private AndroidActivityWrapper aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();

	public UmengContext() {
		aaw.addActivityResultListener(this);
		aaw.addActivityStateChangeListner(this);
	}

	@Override
	public void dispose() {
		if (aaw != null) {
			aaw.removeActivityResultListener(this);
			aaw.removeActivityStateChangeListner(this);
			aaw = null;
		}
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> fns = new HashMap<String, FREFunction>();
		// Each call builds a new map with fresh function objects. The keys are the names AIR uses
		// to invoke them.
		fns.put(FN_SHARE, new ShareFunction());
		fns.put(FN_INIT, new UmengInit());
		return fns;
	}

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
		switch (state) {
		case STARTED: UmengExtension.log("UmengExtension>>>>>>><<<<<<<<STARTED"); break;
		case RESTARTED: UmengExtension.log("UmengExtension>>>>>>><<<<<<<<RESTARTED"); break;
		case RESUMED: UmengExtension.log("UmengExtension>>>>>>><<<<<<<<RESUMED"); break;
		case PAUSED: UmengExtension.log("UmengExtension>>>>>>><<<<<<<<PAUSED"); break;
		case STOPPED: UmengExtension.log("UmengExtension>>>>>>><<<<<<<<STOPPED"); break;
		case DESTROYED: UmengExtension.log("UmengExtension>>>>>>><<<<<<<<DESTROYED"); break;
		default: break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		UmengExtension.log(">>>>>>><<<<<<<<onConfigurationChanged");
	}

	// 授权完成后自动调用的方法
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	    // mController exists only after a share has been started
	    UMSsoHandler ssoHandler = ShareHelper.mController != null
	    		? ShareHelper.mController.getConfig().getSsoHandler(requestCode) : null;
	    // The handler is looked up by requestCode, so results no SSO handler owns skip this step.
	    if(ssoHandler != null){
		   ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		   UmengExtension.callback("authorizeCallBack");
	    }
	    
		// Stays "null" when data or its extras are missing or hold no keys, because the exception
		// is swallowed below. With two keys it becomes "result size:2".
		String result = "null";
		try{
			Bundle b = data.getExtras();
			Set<String> keySet = b.keySet();
			
			if(keySet.size()>0){
				result = "result size:" + keySet.size();
				
			}
			for (String key : keySet){
				Object object = b.get(key);
				
			    // Each extra is sent as its own status event before the summary line.
			    UmengExtension.callback("TestData:Result:" + key + "   " + object.toString());
			}
			
		}catch (Exception e) {
			// missing intent or extras: report "null"
		}
		
		UmengExtension.callback("onActivityResult  requestCode:"+requestCode+"   requestCode:"+resultCode+"   result:"+result);

	}
}
