// Stand-in for the SDK's exit-dialog callback interface (the real SDK is not to be had).
package com.wpp.yjtool.util.tool;

public interface ExitGameInterface {
	void exit();

	void cancel();
}
