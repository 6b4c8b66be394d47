// Stand-in for the redeem-code service (the real SDK and its server are not to be had). A code redeems
// once, and only if a test's own call put it in issued.
package com.wpp.yjtool.util.dhm;

import java.util.HashSet;
import java.util.Set;

public class AdcsdkManager {
	/** Codes that may be redeemed; empty unless a test adds some. */
	public static final Set<String> issued = new HashSet<>();
	private static final Set<String> used = new HashSet<>();
	private static final AdcsdkManager instance = new AdcsdkManager();

	public static AdcsdkManager getInstane() {
		return instance;
	}

	public void awardByADC(String code, AdcCallBack callBack) {
		if (code == null || code.isEmpty()) {
			callBack.onResult(1, "兑换码为空");
		} else if (used.contains(code)) {
			callBack.onResult(2, "兑换码已使用");
		} else if (!issued.remove(code)) {
			callBack.onResult(3, "兑换码无效");
		} else {
			used.add(code);
			callBack.onResult(0, "兑换成功");
		}
	}
}
