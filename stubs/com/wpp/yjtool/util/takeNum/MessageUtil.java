// Stand-in for the take-number SDK's settings holder (the real SDK is not to be had): it parses the
// answer that HttpUtil reads.
package com.wpp.yjtool.util.takeNum;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageUtil {
	private static final MessageUtil instance = new MessageUtil();
	private String umNumber;
	private String free;
	private int ggOpen;

	public static MessageUtil getInstance() {
		return instance;
	}

	void read(String answer) throws JSONException {
		JSONObject json = new JSONObject(answer);
		umNumber = json.optString("um_Number", null);
		free = json.optString("free", null);
		ggOpen = json.optInt("GGOpen");
	}

	public String getUm_Number() {
		return umNumber;
	}

	public String getFree() {
		return free;
	}

	public int getGGOpen() {
		return ggOpen;
	}
}
