/*
 * Application subclass that, after the base SDK application is created, registers a
 * TakeNumListener with HttpUtil; that listener later fills the three public int fields below.
 */
package com.yy.yy;

import android.content.Context;
import android.util.Log;

import com.wpp.yjtool.util.takeNum.HttpUtil;
import com.wpp.yjtool.util.tool.SDKApplication;

/**
 * QD SDK
 */
public class SdkApplication extends SDKApplication {

	/**
	 * Written only by TakeNumListener; each stays 0 until its callback runs.
	 */
	public int ggType;
	public int free;
	public int jifeitType;

	@Override
	protected void attachBaseContext(Context base) {
		Log.i("SDK", "SDK Application is attachBaseContext!");
		super.attachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("需继承QDApplication");
		HttpUtil.getInstance().init(this, new TakeNumListener(this));
	}

}
