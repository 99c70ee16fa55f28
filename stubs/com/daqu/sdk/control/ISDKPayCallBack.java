// Stand-in for the billing aggregator SDK's order-result callback; data is the billed pay code.
package com.daqu.sdk.control;

public interface ISDKPayCallBack {
	void result(int code, Object data, String message);
}
