// Stand-in for the ad, payment and exit-dialog SDK (the real SDK and its services are not to be had).
// Billing answers unpaid unless a test's own call put the order type in paid; ads are plain
// placeholder dialogs.
package com.wpp.yjtool.util.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;

import java.util.ArrayList;
import java.util.List;

public class YJSDKManager {
	/** Order types that count as paid; empty unless a test adds some. */
	public static final List<Integer> paid = new ArrayList<>();
	private static final YJSDKManager instance = new YJSDKManager();
	private Activity activity;

	public static YJSDKManager getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
		Log.i("YJSDKManager", "init");
	}

	public void pay(int type, float price, String name, PaySuccessInterface listener) {
		if (paid.remove((Integer) type)) {
			listener.doPaySuccess(type);
		} else {
			listener.doPayFalse(type);
		}
	}

	public void orderQuery(PaySuccessInterface listener) {
		while (!paid.isEmpty()) {
			listener.doPaySuccess(paid.remove(0));
		}
	}

	public void showBannerAd(AdAllCallBackListener listener) {
		listener.onAdShow();
	}

	public void showInertAd(AdAllCallBackListener listener) {
		showAd("广告", false, listener);
	}

	public void showVideoAd(AdAllCallBackListener listener) {
		showAd("视频", true, listener);
	}

	/** Clicking the word is a click on the ad; the dialog closes with its button or back. */
	private void showAd(String word, boolean video, AdAllCallBackListener listener) {
		TextView content = new TextView(activity);
		content.setText(word);
		content.setOnClickListener(v -> listener.onAdClick());
		AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).setPositiveButton("关闭", null).create();
		dialog.setOnDismissListener(d -> {
			if (video) {
				listener.onVideoPlayComplete();
			}
			listener.onAdClose();
		});
		dialog.show();
		listener.onAdShow();
	}

	public void exitGame(ExitGameInterface listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", (d, w) -> listener.exit())
				.setNegativeButton("取消", (d, w) -> listener.cancel())
				.show();
	}

	public void onResume() {
		Log.i("YJSDKManager", "onResume");
	}

	public void onPause() {
		Log.i("YJSDKManager", "onPause");
	}

	public void onStart() {
		Log.i("YJSDKManager", "onStart");
	}

	public void onStop() {
		Log.i("YJSDKManager", "onStop");
	}

	public void onDestroy() {
		Log.i("YJSDKManager", "onDestroy");
	}

	public void onNewIntentInvoked(Intent intent) {
		Log.i("YJSDKManager", "onNewIntentInvoked");
	}

	public void setSplashActivity(boolean splash) {
		Log.i("YJSDKManager", "setSplashActivity " + splash);
	}
}
