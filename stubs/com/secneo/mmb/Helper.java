// Stand-in for the app protection SDK: install only logs that it was asked.
package com.secneo.mmb;

import android.content.Context;
import android.util.Log;

public class Helper {
	public static void install(Context context) {
		Log.i("Helper", "install asked for " + context.getPackageName());
	}
}
