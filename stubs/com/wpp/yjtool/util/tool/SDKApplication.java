// Stand-in for the SDK's Application base class (the real SDK is not to be had); it adds nothing.
package com.wpp.yjtool.util.tool;

import android.app.Application;

public class SDKApplication extends Application {
}
