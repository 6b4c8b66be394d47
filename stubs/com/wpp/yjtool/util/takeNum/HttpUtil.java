// Stand-in for the take-number (channel settings) server's client (the real SDK and server are not to be
// had). The answer is the JSON text in the file that the property takenum.file names (by default
// stubs/takenum.json); it arrives through the main looper, after the caller's onCreate.
package com.wpp.yjtool.util.takeNum;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.file.Files;
import java.nio.file.Paths;

public class HttpUtil {
	private static final HttpUtil instance = new HttpUtil();

	public static HttpUtil getInstance() {
		return instance;
	}

	public void init(Context context, takeNumCallbackListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				String answer = new String(Files.readAllBytes(Paths.get(System.getProperty("takenum.file", "stubs/takenum.json"))), "UTF-8");
				MessageUtil.getInstance().read(answer);
				listener.dealNumer(answer);
			} catch (Exception e) {
				Log.e("HttpUtil", "take-number answer failed", e);
			}
		});
	}
}
