// Stand-in for the payment SDK's activity-result hook (the real SDK is not to be had): it only logs.
package com.wpp.yjtool.util;

import android.content.Intent;
import android.util.Log;

public class QDSDKPay {
	private static final QDSDKPay instance = new QDSDKPay();

	public static QDSDKPay getInstance() {
		return instance;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("QDSDKPay", "onActivityResult " + requestCode + " " + resultCode);
	}
}
