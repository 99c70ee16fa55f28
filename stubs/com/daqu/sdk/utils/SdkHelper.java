// Stand-in for the billing aggregator SDK's helper: the operator of the SIM (MCC-MNC).
package com.daqu.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SdkHelper {
	/** 1 China Mobile, 2 China Telecom, 3 China Unicom, 0 any other or no SIM. */
	public static int getNetOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm == null ? null : tm.getSimOperator();
		if (operator == null) return 0;
		switch (operator) {
			case "46000": case "46002": case "46004": case "46007": case "46008": return 1;
			case "46003": case "46005": case "46011": return 2;
			case "46001": case "46006": case "46009": return 3;
			default: return 0;
		}
	}
}
