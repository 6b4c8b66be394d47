// Stand-in for the ad SDK's callback interface (the real SDK is not to be had): only the methods the project overrides.
package com.wpp.yjtool.util.ad.interfac;

public interface AdAllCallBackListener {
	void onAdShow();

	void onAdFailed(String failCode);

	void onAdReady();

	void onAdClick();

	void onVideoPlayComplete();

	void onAdClose();
}
