/*
 * Callback that copies three values from MessageUtil into the owning SdkApplication's public
 * fields each time dealNumer runs.
 */
package com.yy.yy;

import android.util.Log;

import com.wpp.yjtool.util.takeNum.MessageUtil;
import com.wpp.yjtool.util.takeNum.takeNumCallbackListener;

class TakeNumListener implements takeNumCallbackListener {
	final SdkApplication app;

	TakeNumListener(SdkApplication app) {
		this.app = app;
	}

	@Override
	public void dealNumer(String msg) {
		Log.i("print", "===msg===" + msg);
		// Integer.valueOf throws NumberFormatException on a null or non-numeric string, which
		// would leave the later fields unset.
		app.jifeitType = Integer.valueOf(MessageUtil.getInstance().getUm_Number());
		app.free = Integer.valueOf(MessageUtil.getInstance().getFree());
		app.ggType = MessageUtil.getInstance().getGGOpen();

		System.out.println(app.jifeitType + "," + app.free + "," + app.ggType);
	}
}
