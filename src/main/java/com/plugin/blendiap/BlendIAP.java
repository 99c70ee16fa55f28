/*
 * Bridge that Unity code calls for login, payment, toasts, exit and config values, mostly
 * forwarding to SDKControl. The static channel ch is 9 unless changed, and it picks the exit path
 * and which methods apply. setActivity must run before showToast, getOrderType, order or exitGame
 * touch activity. Pay and login calls are posted to the Unity activity's UI thread.
 */
package com.plugin.blendiap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.common.intermediate.Intermediate;
import com.daqu.sdk.control.ISDKLoginCallBack;
import com.daqu.sdk.control.SDKControl;
import com.plugin.FileReader.FileReader;
import com.plugin.JsonTool.JsonTool;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.json.JSONObject;

public class BlendIAP {
	/** Android渠道 **/
	public static int ch = 9;
	/** 支付返回时执行的方法 **/
	public static String payBackMethod;
	/** 被替换的计费点，临时标记。 **/
	static String tempCode = "-1";
	String payCodes[];
	String payKeys[];
	/** 单例 **/
	static BlendIAP _instance = null;
	/** BlendIAP静态单例Singleton **/
	public static BlendIAP Instance() {
		if (_instance == null) {
			_instance = new BlendIAP();
		}
		return _instance;
	}
	/** 当前Activity **/
	private Activity activity;
	public void setActivity(Activity pActivity) {
		activity = pActivity;
	}
	/** 登录 **/
	public void login() {
		// Runs on UnityPlayer.currentActivity rather than the stored activity; the callback logs
		// the same line for every result code.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				SDKControl.sdkLogin(12, new ISDKLoginCallBack() {
					public void result(int code, Object data, String message) {
						Log.w("Unity", "Login Success");
					}
				});
			}
		});
	}
	/** 展示Toast **/
	public void showToast(final String showInfo) {
		// Reads and parses hlw_text.json on the calling thread on each call; any showInfo other
		// than "1" then shows its hlw_copyright_tip_1 text.
		final String text = FileReader.Instance(activity).getFromAssets("hlw_text.json");
		final Map<String, String> textJson = JsonTool.fromJson(text, Map.class);
		
		Log.w("Unity", "Toast:" + showInfo);
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (!showInfo.equals("1")) {
					Log.w("Unity", "no");
					Toast.makeText(activity, textJson.get("hlw_copyright_tip_1"), Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	/**
	 * One-> 订购方式
	 * 
	 * @return 默认订购方式
	 */
	public int getOrderType() {
		Log.w("Unity", "default SDK ID" + SDKControl.getDefaultSdkId());
		// Returns 1 only when operator 2 is reported and ch is 1, so with the default ch of 9 the
		// result is -1.
		if (SDKControl.getNetOperator(activity) == 2 && ch == 1) {
			return 1;
		} else {
			return -1;
		}
	}
	/**
	 * One->计费
	 */
	public void order(final String paycode) {
		String code = null;
		Log.w("calljava", "++++++++++++++++++++++++++++++++++++++++++++++++++++payorder" + paycode);
		// On operator 2, codes "4" and "8" are charged as "2" and the requested code is kept in
		// tempCode. For example, order("8") pays "2" with tempCode set to "8", while order("5")
		// pays "5" and resets tempCode to "-1".
		if (SDKControl.getNetOperator(activity) == 2 && (paycode.equals("4") || paycode.equals("8"))) {
			tempCode = paycode;
			code = "2";
			Log.w("calljava", "++++++++++++++++++++++++++++++++++++++++++++++++++++payorder1");
		} else {
			code = paycode;
			tempCode = "-1";
			Log.w("calljava", "++++++++++++++++++++++++++++++++++++++++++++++++++++payorder2");

		}
		final String payCode = code;
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.w("calljava", "++++++++++++++++++++++++++++++++++++++++++++++++++++pay");
				SDKControl.pay(payCode, "");
			}
		});
	}
	/**
	 * One->获取当前默认渠道的ID
	 * 
	 * @return 默认ID
	 */
	public int GetDefaultID() {
		return SDKControl.getDefaultSdkId();
	}
	/**
	 * One->是否启用一键支付
	 * 
	 * @return 一键支付配置
	 */
	public int IsQuickPay() {
		return SDKControl.getConfigEntity().getQuickPay();
	}
	/**
	 * One->按钮类型
	 * 
	 * @return 按钮类型配置
	 */
	public int IsGetButton() {
		return SDKControl.getConfigEntity().getButtonType();
	}
	/**
	 * One->退出方式
	 * 
	 * @return 退出方式配置
	 */
	public int getExitType() {
		return SDKControl.getConfigEntity().getExitType();
	}
	/**
	 * One->退出游戏
	 * 
	 * @return 无返回值
	 * */
	public void exitGame() {
		// Only channel 9 opens the container exit screen through Matrix.invokeActivity; channels
		// other than 3, 9 and 12 call Intermediate.ExitGame.
		if (ch == 3 ) {
			
		} else if (ch == 9 ) {	//奇酷、360。
			Bundle bundle = new Bundle();
			bundle.putBoolean("screen_orientation", false);
			bundle.putInt("function_code", 2050);
			// UI配图设定。
			bundle.putString("ui_background_pictrue",
					"");
			Intent intent = new Intent(activity, ContainerActivity.class);
			intent.putExtras(bundle);
			Matrix.invokeActivity(activity, intent, new IDispatcherCallback() {
				@Override
				public void onFinished(final String data) {
					// Invalid JSON is caught and printed, and the game keeps running.
					try {
						JSONObject json = new JSONObject(data);
						// A which of 0 only shows a cancel toast. Any other value, including -1
						// when the field is absent, finishes the activity, destroys the SDK and
						// ends the process.
						final int which = json.optInt("which", -1);
						switch (which) {
						case 0:
							Toast.makeText(activity, "取消退出", Toast.LENGTH_SHORT)
									.show();
							break;
						default:
							activity.finish();
							SDKControl.destroy();
							System.exit(0);
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} else if (ch == 12) {
		} else {
			Intermediate.ExitGame();
		}
	}
	/**
	 * One->设置支付返回值所执行的方法
	 * 
	 */
	public void setPayBackMethod(String method) {
		payBackMethod = method;
	}
	/**
	 * One->退出游戏是否用渠道退出
	 * 
	 * @return 1：是 0：否
	 */
	public int exitGameUseChannel() {
		// Gives 1 for channels 3 and 9 and 0 otherwise; the default ch of 9 gives 1.
		return ch == 3 ||  ch == 9  ? 1 : 0;
	}
	/**
	 * One->GamePause 无返回值
	 * 
	 * @return 无返回值
	 */
	public void GamePause() {
		Log.w("Unity", "GamePause");
	}
	/**
	 * One->调出复活支付
	 * 
	 * @return 复活计费点
	 */
	public String RevivePayList() {
		// Returns popup entity 7's data when present, else the fixed "110-111"; the entity is
		// looked up again on each use.
		if (SDKControl.getPopupEntity(7) != null) {
			Log.w("Unity", "-------" + SDKControl.getPopupEntity(7).getData());
			return SDKControl.getPopupEntity(7).getData();
		}
		else {
			return "110-111";
		}
	}
	/**
	 * One->省份返回
	 * 
	 * @return 省份
	 */
	public String getProvince() {
		Log.w("Unity", "Province : " + SDKControl.getClient().getLocalProvinceId() + "/"
						+ SDKControl.getClient().getProvinceId());
		// Only the local province id plus a slash is returned; getProvinceId appears in the log
		// alone.
		return SDKControl.getClient().getLocalProvinceId() + "/";
	}
	/**
	 * One->获取渠道ID
	 * 
	 * @return 渠道ID
	 */
	public String getChannel() {
		return String.valueOf(SDKControl.getClient().getProjectId());
	}
	/**
	 * One->渠道加密流的方法
	 * 
	 * @return 1:渠道加密,0:不加密
	 */
	public int encryptPack() {
		return 1;
	}
}
