// Stand-in for the push SDK's device info: the app's version code and name from the package manager.
package com.umeng.common.message;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class UmengMessageDeviceConfig {
	static PackageInfo info(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getAppVersionCode(Context context) {
		return String.valueOf(info(context).versionCode);
	}

	public static String getAppVersionName(Context context) {
		return info(context).versionName;
	}
}
