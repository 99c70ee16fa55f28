// Stand-in for the billing aggregator SDK: nothing is billed here, so every order answers unpaid and
// sign-in answers not signed in. Settings, popups and ids come from system properties sdk.<name>
// (sdk.defaultSdkId, sdk.quickPay, sdk.buttonType, sdk.exitType, sdk.popup.<id>, sdk.localProvinceId,
// sdk.provinceId, sdk.projectId); an absent one means none (0, or no popup).
package com.daqu.sdk.control;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.daqu.sdk.utils.SdkHelper;

public class SDKControl {
	public static final int UNPAID = 0;
	public static final int NOT_SIGNED_IN = 0;
	private static ISDKPayCallBack payCallBack;

	static int setting(String name) {
		return Integer.getInteger("sdk." + name, 0);
	}

	public static void initSDK(Activity activity, ISDKPayCallBack callBack) {
		payCallBack = callBack;
	}

	public static void sdkLogin(int type, ISDKLoginCallBack callBack) {
		callBack.result(NOT_SIGNED_IN, null, "not signed in");
	}

	public static int getNetOperator(Context context) {
		return SdkHelper.getNetOperator(context);
	}

	public static int getDefaultSdkId() {
		return setting("defaultSdkId");
	}

	public static void pay(String payCode, String extra) {
		Log.i("SDKControl", "pay " + payCode + ": unpaid");
		payCallBack.result(UNPAID, payCode, "unpaid");
	}

	public static void destroy() {
		payCallBack = null;
	}

	public static Config getConfigEntity() {
		return new Config();
	}

	public static Popup getPopupEntity(int id) {
		String data = System.getProperty("sdk.popup." + id);
		return data == null ? null : new Popup(data);
	}

	public static Client getClient() {
		return new Client();
	}

	public static class Config {
		public int getQuickPay() { return setting("quickPay"); }
		public int getButtonType() { return setting("buttonType"); }
		public int getExitType() { return setting("exitType"); }
	}

	public static class Popup {
		private final String data;
		Popup(String data) { this.data = data; }
		public String getData() { return data; }
	}

	public static class Client {
		public int getLocalProvinceId() { return setting("localProvinceId"); }
		public int getProvinceId() { return setting("provinceId"); }
		public int getProjectId() { return setting("projectId"); }
	}
}
