/*
 * Process-wide setup that loads two native libraries and starts operator-specific SDKs.
 * attachBaseContext runs before onCreate, so operator 1's Helper.install happens before the
 * libraries load. onCreate then initializes the Unicom payment SDK only when operator 3 is
 * reported, and logs its init result.
 */
package com.dorsaren.huluwa;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.daqu.sdk.utils.SdkHelper;
import com.secneo.mmb.Helper;
import com.unicom.dcLoader.Utils;

public class MyApplication extends Application {

	private final static String TAG="";

	@Override  
	public void onCreate() {  
		super.onCreate();  
		System.loadLibrary("megjb");
		System.loadLibrary("dqcrt");

		int ch_id = SdkHelper.getNetOperator(getApplicationContext());

		// operator 3: initialize the Unicom payment SDK
		if(ch_id == 3){
			Log.v(TAG, "unicom application init");
			Utils.getInstances().initSDK(this.getApplicationContext(), new Utils.UnipayPayResultListener() {
				@Override
				public void PayResult(String code, int flag, int flag1, String error) {
					Log.v(TAG, "unicom application init resulut code:"+code+" "+flag+" "+flag1+" error:"+error);
				}
			});
		}
	} 

	@Override  
	protected void attachBaseContext(Context base) {  
		super.attachBaseContext(base);  
		dq_attachBaseContext(this);
	}  

	/**
	 * Called once the base context is attached, so the operator lookup works before onCreate has
	 * run.
	 */
	private void dq_attachBaseContext(Application app) {  
		int ch_id = SdkHelper.getNetOperator(app);

		if(ch_id == 1){
			Helper.install(this);
		}
	}  
}
