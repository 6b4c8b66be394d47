// Stand-in for Unity's player (the engine is not to be had): it keeps the current activity and logs the
// messages that the game would receive.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String object, String method, String argument) {
		Log.i("UnityPlayer", object + "." + method + "(" + argument + ")");
	}
}
