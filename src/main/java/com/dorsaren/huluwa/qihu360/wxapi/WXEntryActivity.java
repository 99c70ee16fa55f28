/*
 * Empty subclass placing WXCallbackActivity's inherited handling under this package path.
 */
package com.dorsaren.huluwa.qihu360.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
