// Stand-in for the Unicom billing SDK: billing is not available here, which initSDK tells its listener.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	private static final Utils instance = new Utils();

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		listener.PayResult("0", 0, 0, "Unicom billing is not available here");
	}

	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag1, String error);
	}
}
