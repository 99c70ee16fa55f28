// Stand-in for the billing aggregator SDK's sign-in callback.
package com.daqu.sdk.control;

public interface ISDKLoginCallBack {
	void result(int code, Object data, String message);
}
