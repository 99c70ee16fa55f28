/*
 * Applies the app key, secret and channel to the push agent on the UI thread, then enables push
 * and logs the registration id when the callback fires.
 */
package com.plugin.pushMessage;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.unity3d.player.UnityPlayer;

class Runable_Init implements Runnable {
	
	String appKey; 
	String secret;
	String channel;
	public Runable_Init(String umengKey, String umengChannel, String umengSecret) {
		appKey = umengKey;
		secret = umengSecret;
		channel = umengChannel;
	}
	
	public void run() {
				
		// Only the key and channel are logged; the secret is left out.
		Log.i("umeng push Message", String.format("umengKey:%s, umengChannel:%s", appKey, channel));
		
		PushAgent mPushAgent = PushAgent.getInstance(UnityPlayer.currentActivity);
		mPushAgent.setAppkeyAndSecret(appKey, secret);
		mPushAgent.setMessageChannel(channel);
		
		// Enable is called only while isEnabled is false; otherwise only the key and channel are
		// updated.
		if (mPushAgent.isEnabled() == false) {
	        mPushAgent.enable(new IUmengRegisterCallback() {
	            @Override
	            public void onRegistered(String registrationId) {
	            	Log.i("umeng push Message", "init success : " + registrationId);
	            }
	        });	    
		}
	}
}
