// Stand-in for the update SDK's settings.
package com.umeng.update;

public class UpdateConfig {
	static boolean debug;

	public static void setDebug(boolean on) {
		debug = on;
	}
}
