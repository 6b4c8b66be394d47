/*
 * Unity host activity that initialises YJSDKManager, forwards lifecycle and activity-result events
 * to the SDK, and exposes public methods for a toast, exit, and banner, interstitial and video
 * ads. These methods post their work to UnityPlayer.currentActivity's UI thread, so callers need
 * not be on it. An HttpUtil callback sets ggType, which decides whether interstitials are shown,
 * and ad outcomes are reported to Unity objects through UnitySendMessage.
 */
package com.yy.yy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.wpp.yjtool.util.QDSDKPay;
import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.takeNum.HttpUtil;
import com.wpp.yjtool.util.takeNum.MessageUtil;
import com.wpp.yjtool.util.takeNum.takeNumCallbackListener;
import com.wpp.yjtool.util.tool.ExitGameInterface;
import com.wpp.yjtool.util.tool.YJSDKManager;

/**
 * QD SDK
 */
public class UnityActivity extends UnityPlayerActivity {
	/**
	 * Stays 0 until the HttpUtil callback sets it from MessageUtil; while it is 0, ShowAdInsert
	 * shows nothing.
	 */
	private int ggType = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		Log.i("UnityActivity", "onCreate");
		// Initialised before HttpUtil's callback is registered, so that callback's call into
		// YJSDKManager comes after init.
		YJSDKManager.getInstance().init(this);

		HttpUtil.getInstance().init(this, new takeNumCallbackListener() {
			@Override
			public void dealNumer(String msg) {
				Log.i("print", "===msg===" + msg);
				// Overwritten on every callback, so the most recent value decides whether insert
				// ads are shown.
				ggType = MessageUtil.getInstance().getGGOpen();
				Log.i("UnityActivity", "ggType " + ggType);

				YJSDKManager.getInstance().setSplashActivity(false);

			}
		});
	}

	/**
	 * ###########################支付系统回调##############################
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("UnityActivity", "onActivityResult");
		// Payment results are handed to QDSDKPay after super.
		QDSDKPay.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("UnityActivity", "onResume");
		YJSDKManager.getInstance().onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i("UnityActivity", "onPause");
		YJSDKManager.getInstance().onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("UnityActivity", "onStart");
		YJSDKManager.getInstance().onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i("UnityActivity", "onStop");
		YJSDKManager.getInstance().onStop();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		YJSDKManager.getInstance().onNewIntentInvoked(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("UnityActivity", "onDestroy");
		YJSDKManager.getInstance().onDestroy();
	}

	/**
	 * Returns the current value without waiting, so it reads 0 if the HttpUtil callback has not
	 * run yet.
	 */
	public int GetGGType(){
		Log.i("UnityActivity", "GetGGType "+ggType);
		return ggType;
	}

	public void ShowToast(String str){
		Log.i("UnityActivity", "ShowToast");
		// Posting to UnityPlayer.currentActivity's UI thread lets this be called from a non-UI
		// thread.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(UnityPlayer.currentActivity, str, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * The exit dialog is requested on the UI thread; its exit and cancel callbacks only print a
	 * line.
	 */
	public void BackClick() {
		Log.i("UnityActivity", "BackClick");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				YJSDKManager.getInstance().exitGame(new ExitGameInterface() {
					@Override
					public void exit() {
						System.out.println("exit====");
					}

					@Override
					public void cancel() {
						System.out.println("cancel====");
					}
				});
			}
		});
	}


	public void ShowAdBanner() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("UnityActivity", "ShowAdBanner");
				YJSDKManager.getInstance().showBannerAd(new AdAllCallBackListener() {
					@Override
					public void onAdShow() {
						// Tells the Unity object "controller" that the banner showed, calling
						// onAdBannerShow with argument "0".
						UnityPlayer.UnitySendMessage("controller", "onAdBannerShow", "0");
					}

					@Override
					public void onAdFailed(String failCode) {
					}

					@Override
					public void onAdReady() {
					}

					@Override
					public void onAdClick() {
					}

					@Override
					public void onVideoPlayComplete() {
					}

					@Override
					public void onAdClose() {
					}
				});
			}
		});
	}

	/**
	 * type selects the reward: "1" unlocks a level and "2" refills health; any other value still
	 * shows the ad but gets no toast and sends nothing to Unity.
	 */
	public void ShowAdInsert(final String type) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("UnityActivity", "ShowAdInsert " + type);
				// Only values 1 to 4 show an interstitial; e.g. ggType 0 or 5 just logs "dont
				// show" with the value.
				if (ggType == 1 || ggType == 2 || ggType == 3 || ggType == 4) {
					YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
						// Per-ad flag set by onAdClick, letting onAdClose tell a rewarded close
						// from an unrewarded one.
						boolean clicked;

						@Override
						public void onAdShow() {
							if (type.equals("1")) {
								Toast.makeText(UnityPlayer.currentActivity, "点击广告免费解锁下一关。", Toast.LENGTH_SHORT).show();
							} else if (type.equals("2")) {
								Toast.makeText(UnityPlayer.currentActivity, "点击广告免费血量加满。", Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onAdReady() {
						}

						@Override
						public void onAdClick() {
							Log.i("UnityActivity", "onAdClick " + type);
							// Set before the reward is sent, so the later close returns early.
							clicked = true;
							if (type.equals("1")) {
								Toast.makeText(UnityPlayer.currentActivity, "已成功解锁关卡。", Toast.LENGTH_SHORT).show();
								// The level unlock goes to the "controller" object, while the
								// health reward goes to "FPS Player" as ADReward.
								UnityPlayer.UnitySendMessage("controller", "onAdInsertShow", type);
							} else if (type.equals("2")) {
								Toast.makeText(UnityPlayer.currentActivity, "已成功血量加满。", Toast.LENGTH_SHORT).show();
								UnityPlayer.UnitySendMessage("FPS Player", "ADReward", "success");
							}
						}

						@Override
						public void onAdFailed(String failCode) {
							// Both types show the same network hint, but only type "2" reports
							// "fail" to Unity.
							if (type.equals("1")) {
								Toast.makeText(UnityPlayer.currentActivity, "加载失败，请检查网络连接。", Toast.LENGTH_SHORT).show();
							} else if (type.equals("2")) {
								Toast.makeText(UnityPlayer.currentActivity, "加载失败，请检查网络连接。", Toast.LENGTH_SHORT).show();
								UnityPlayer.UnitySendMessage("FPS Player", "ADReward", "fail");
							}
						}

						// Closing without a click counts as a failure for type "2". After a click, close
						// sends and shows nothing, since onAdClick has already given the reward.
						@Override
						public void onAdClose() {
							if (clicked) {
								return;
							}
							if (type.equals("1")) {
								Toast.makeText(UnityPlayer.currentActivity, "未点击广告无法解锁关卡。", Toast.LENGTH_SHORT).show();
							} else if (type.equals("2")) {
								Toast.makeText(UnityPlayer.currentActivity, "未点击广告无法血量加满。", Toast.LENGTH_SHORT).show();
								UnityPlayer.UnitySendMessage("FPS Player", "ADReward", "fail");
							}
						}

						@Override
						public void onVideoPlayComplete() {
						}
					});
				} else {
					Log.i("UnityActivity", "dont show " + ggType);
				}
			}
		});
	}

	/**
	 * Video callbacks only print to stdout and send nothing to Unity, so completion grants no
	 * reward here.
	 */
	public void ShowAdVideo() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("UnityActivity", "ShowAdVideo");
				YJSDKManager.getInstance().showVideoAd(new AdAllCallBackListener() {

					@Override
					public void onAdShow() {
						//广告展示
					}

					@Override
					public void onAdFailed(String ad_failed) {
						System.out.println("视频失败");

					}

					@Override
					public void onAdReady() {
					}

					@Override
					public void onAdClick() {
						System.out.println("点击视频");
					}

					@Override
					public void onVideoPlayComplete() {
						System.out.println("一般在这里播放完毕发放道具");
					}

					@Override
					public void onAdClose() {
						System.out.println("视频关闭");
					}
				});
			}
		});
	}


}
