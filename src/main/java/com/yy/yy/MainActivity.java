/*
 * Demo screen that wires buttons to the SDK: a redemption-code submit, a test payment, and banner,
 * interstitial and video ads, each reporting its result by toast or stdout. onCreate initialises
 * YJSDKManager first, then binds the buttons, then schedules an order query one second later,
 * whose success type orderQueryAward maps to an item toast. Lifecycle, new-intent and
 * activity-result events are forwarded to the SDK so it sees the same state changes as the
 * activity.
 */
package com.yy.yy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.wpp.yjtool.util.QDSDKPay;
import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.dhm.AdcCallBack;
import com.wpp.yjtool.util.dhm.AdcsdkManager;
import com.wpp.yjtool.util.tool.ExitGameInterface;
import com.wpp.yjtool.util.tool.PaySuccessInterface;
import com.wpp.yjtool.util.tool.YJSDKManager;
import com.zsfz.wjjjzmn.qihoo.R;

public class MainActivity extends Activity {

	/**
	 * Default redemption code placed in the input box at startup; being public and static, it is
	 * shared by every instance of the activity.
	 */
	public static String dhm = "rd8qh9bemjea";
	/**
	 * Code input box, read on each submit click, so any text the user types replaces the default.
	 */
	EditText et;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a);
		// Initialised before any listener is bound, so every button's SDK call happens after init.
		YJSDKManager.getInstance().init(this);


		et = findViewById(R.id.dhm);
		et.setText(dhm);
		Button tijiao = findViewById(R.id.tijiao);
		tijiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends whatever text is in the box at click time; the callback code picks the
				// toast: 0 means success, and any other value shows the code and message, e.g.
				// code 3 with msg "x" gives "兑换失败code:3,msg:x".
				AdcsdkManager.getInstane().awardByADC(et.getText().toString(), new AdcCallBack() {

					@Override
					public void onResult(int code, String msg) {

						if (code == 0) {
							Toast.makeText(MainActivity.this, "兑换成功发放道具", Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(MainActivity.this, "兑换失败code:" + code + ",msg:" + msg, Toast.LENGTH_LONG).show();
						}

					}
				});
			}
		});
		Button bt = findViewById(R.id.bt);
		bt.setOnClickListener(new View.OnClickListener() {
			// Starts a test payment with type 0 and amount 0.01; all three outcomes only print to
			// stdout, so no item is granted here.
			@Override
			public void onClick(View v) {
				// 支付
				YJSDKManager.getInstance().pay(0, 0.01f, "道具1", new PaySuccessInterface() {
					@Override
					public void doPaySuccess(int type) {
						System.out.println("支付成功发放道具");
					}

					@Override
					public void doPayFalse(int type) {
						System.out.println("支付失败");
					}

					@Override
					public void doPayCancel(int type) {
						System.out.println("支付取消");
					}
				});
			}
		});
		Button bt2 = findViewById(R.id.bt2);
		bt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a successful banner show is logged; failure, click and close are ignored.
				YJSDKManager.getInstance().showBannerAd(new AdAllCallBackListener() {
					@Override
					public void onAdShow() {
						System.out.println("showBannerAd 这里是展示广告成功的方法");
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

		Button bt3 = findViewById(R.id.bt3);
		bt3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Interstitial show, click, failure and close each print a line; the click log
				// names the click as the usual point to grant an item.
				YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
					@Override
					public void onAdShow() {
						System.out.println("这里是展示广告成功的方法");
					}

					@Override
					public void onAdReady() {
					}

					@Override
					public void onAdClick() {
						System.out.println("点击广告的方法，一般在这里点击广告的时候发放道具");
					}

					@Override
					public void onAdFailed(String failCode) {
						System.out.println("这里是加载失败的方法");
					}

					@Override
					public void onAdClose() {
						System.out.println("这里是关闭广告的方法");
					}

					@Override
					public void onVideoPlayComplete() {

					}
				});
			}
		});

		Button bt5 = findViewById(R.id.bt5);
		bt5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// For the rewarded video, completion rather than click is logged as the point to
				// grant an item.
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

		// Scheduled last, after the SDK init at the top of onCreate.
		orderQuery();
	}


	/**
	 * Waits 1000 ms on a Handler bound to the calling thread's looper (the main thread when called
	 * from onCreate), then asks the SDK for order status; only a success is acted on, passing its
	 * type to orderQueryAward.
	 */
	public void orderQuery() {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				YJSDKManager.getInstance().orderQuery(new PaySuccessInterface() {
					@Override
					public void doPaySuccess(int type) {
						orderQueryAward(type);
					}

					@Override
					public void doPayFalse(int type) {
					}

					@Override
					public void doPayCancel(int type) {
					}
				});
			}
		}, 1000);
	}


	public void orderQueryAward(int type) {
		// Maps the paid type to an item toast: 0 gives A, 1 gives b, 2 gives c, 3 gives d; any
		// other type matches no case and shows nothing.
		switch (type) {
			case 0:
				//发放道具A
				Toast.makeText(MainActivity.this, "发放道具A", Toast.LENGTH_LONG).show();
				break;
			case 1:
				//发放道具b
				Toast.makeText(MainActivity.this, "发放道具b", Toast.LENGTH_LONG).show();
				break;
			case 2:
				//发放道具c
				Toast.makeText(MainActivity.this, "发放道具c", Toast.LENGTH_LONG).show();
				break;
			case 3:
				//发放道具d
				Toast.makeText(MainActivity.this, "发放道具d", Toast.LENGTH_LONG).show();
				break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Each lifecycle override calls super first, then forwards the same event to the SDK.
		YJSDKManager.getInstance().onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		YJSDKManager.getInstance().onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		YJSDKManager.getInstance().onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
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
		YJSDKManager.getInstance().onDestroy();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Activity results go to QDSDKPay rather than YJSDKManager, after super has run.
		QDSDKPay.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back skips super and returns false, leaving the outcome to the SDK's exitGame dialog,
		// whose callbacks only print; every other key goes to the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 退出游戏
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
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
