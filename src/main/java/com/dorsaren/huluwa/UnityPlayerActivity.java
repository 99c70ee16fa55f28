/*
 * Main game activity that, after the parent is created, initializes the gift-code backend, starts
 * SDKControl with its order listener and hands itself to the BlendIAP singleton.
 */
package com.dorsaren.huluwa;

import android.os.Bundle;

import com.daqu.sdk.control.SDKControl;
import com.plugin.JXAvos.JXAvos;
import com.plugin.blendiap.BlendIAP;
import com.plugin.blendiap.BlendIAPListener_order;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {

	public BlendIAPListener_order orderListener = new BlendIAPListener_order();

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JXAvos.Init(this);
		SDKControl.initSDK(this, orderListener);

		// BlendIAP methods such as showToast and exitGame use this activity, so this must run
		// before Unity calls them.
		BlendIAP.Instance().setActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (BlendIAP.ch == 2) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (BlendIAP.ch == 2) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (BlendIAP.ch == 2) {
		}
	}
}
