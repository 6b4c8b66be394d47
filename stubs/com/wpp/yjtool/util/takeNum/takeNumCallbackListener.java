// Stand-in for the take-number (channel settings) SDK's callback interface (the real SDK is not to be had).
package com.wpp.yjtool.util.takeNum;

public interface takeNumCallbackListener {
	void dealNumer(String msg);
}
