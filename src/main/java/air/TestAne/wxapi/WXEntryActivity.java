/*
 * Inherits all its behavior from Umeng's WXCallbackActivity and adds no members.
 */
package air.TestAne.wxapi;

import com.umeng.socialize.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
