// Stand-in for the redeem-code SDK's callback interface (the real SDK is not to be had).
package com.wpp.yjtool.util.dhm;

public interface AdcCallBack {
	void onResult(int code, String msg);
}
