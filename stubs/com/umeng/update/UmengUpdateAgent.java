// Stand-in for the update SDK: update() compares the app's versionCode with the newest version that
// the system property update.newestVersionCode names, and offers it in a dialog when it is newer.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.umeng.common.message.UmengMessageDeviceConfig;

public class UmengUpdateAgent {
	static String appKey, channel;

	public static void setAppkey(String key) {
		appKey = key;
	}

	public static void setChannel(String name) {
		channel = name;
	}

	public static void update(Context context) {
		int current = Integer.parseInt(UmengMessageDeviceConfig.getAppVersionCode(context));
		int newest = Integer.getInteger("update.newestVersionCode", 0);
		if (UpdateConfig.debug) {
			Log.i("UmengUpdateAgent", "key " + appKey + ", channel " + channel + ": app " + current + ", newest " + newest);
		}
		if (newest > current) {
			new AlertDialog.Builder(context).setTitle("Update").setMessage("Version " + newest + " is out.")
					.setPositiveButton("Update", null).setNegativeButton("Later", null).show();
		}
	}
}
