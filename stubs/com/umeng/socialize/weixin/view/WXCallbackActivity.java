// Stand-in for the social SDK's WeChat callback activity: takes the intent that WeChat sends and finishes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXCallbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("WXCallbackActivity", getClass().getName() + " got " + getIntent());
		finish();
	}
}
