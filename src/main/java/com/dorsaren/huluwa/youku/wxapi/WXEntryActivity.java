/*
 * Declares no code; all handling is inherited from WXCallbackActivity for this package.
 */
package com.dorsaren.huluwa.youku.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
