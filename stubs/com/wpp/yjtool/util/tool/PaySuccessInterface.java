// Stand-in for the payment SDK's callback interface (the real SDK is not to be had).
package com.wpp.yjtool.util.tool;

public interface PaySuccessInterface {
	void doPaySuccess(int type);

	void doPayFalse(int type);

	void doPayCancel(int type);
}
