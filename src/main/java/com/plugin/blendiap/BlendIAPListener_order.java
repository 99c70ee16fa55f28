package com.plugin.blendiap;

import android.util.Log;

import com.daqu.sdk.control.ISDKPayCallBack;
import com.unity3d.player.UnityPlayer;

/**
 * Order result from the billing SDK: sent to Unity object "BlendIAP" through the method set by
 * BlendIAP.setPayBackMethod, as "<code that Unity ordered>|<result code>".
 */
public class BlendIAPListener_order implements ISDKPayCallBack {

	public void result(int code, Object data, String message) {
		// order() keeps the ordered code in tempCode when it bills another one.
		String payCode = BlendIAP.tempCode.equals("-1") ? String.valueOf(data) : BlendIAP.tempCode;
		Log.w("Unity", "order result " + payCode + ": " + code + " " + message);
		UnityPlayer.UnitySendMessage("BlendIAP", BlendIAP.payBackMethod, payCode + "|" + code);
	}
}
