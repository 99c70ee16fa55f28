/*
 * Static entry points for Unity that set up the Umeng push SDK. Init_App registers a notification
 * click handler at application launch. Init_Act reports the app start and enables push, then logs
 * device and version details once registration completes. Init posts key, secret and channel setup
 * to the UI thread through Runable_Init, while UmengAddTag adds the tag in the background.
 */
package com.plugin.pushMessage;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.umeng.common.message.UmengMessageDeviceConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.unity3d.player.UnityPlayer;

public class Message {

	/*
	 * Initial the push message plugin when application launch.
	 */
	
	public static void Init_App(Application app) {
		PushAgent mPushAgent = PushAgent.getInstance(app);
		// A plain UmengNotificationClickHandler is registered, with none of its methods
		// overridden.
		mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler());
	}
	
	/*
	 * Initial the push message plugin when Unityplayer start.
	 */
	public static void Init_Act(Activity act) {
		
		PushAgent mPushAgent = PushAgent.getInstance(act);
		mPushAgent.onAppStart();
        mPushAgent.enable(new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String registrationId) {
            	// The agent is looked up again from UnityPlayer.currentActivity rather than from
            	// act, so it uses whichever activity is current when registration completes.
            	PushAgent mPushAgent = PushAgent.getInstance(UnityPlayer.currentActivity);
				StringBuilder stringBuilder = new StringBuilder().append("enabled:")
                        .append(mPushAgent.isEnabled()).append("  isRegistered:")
                        .append(mPushAgent.isRegistered())
                        .append("  DeviceToken:").append(mPushAgent.getRegistrationId())
                        .append(" SdkVersion:").append("2.5.0")
                        .append(" AppVersionCode:").append(UmengMessageDeviceConfig.getAppVersionCode(UnityPlayer.currentActivity))
                        .append(" AppVersionName:")
                        .append(UmengMessageDeviceConfig.getAppVersionName(UnityPlayer.currentActivity));
				Log.i("umeng push Message", stringBuilder.toString());
            }
        });	
	}
	
	/*
	 * Initial parameter to the push message plugin.
	 */
	public static void Init(String appKey, String secret,  String channel, String tag) {
		// Runable_Init takes (key, channel, secret)
		UnityPlayer.currentActivity.runOnUiThread(new Runable_Init(appKey, channel, secret));
		new UmengAddTag(PushAgent.getInstance(UnityPlayer.currentActivity), tag).execute();
	}
}
