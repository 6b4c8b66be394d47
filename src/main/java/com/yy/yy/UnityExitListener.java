/*
 * Exit-dialog callback that prints one line to stdout on exit and another on cancel.
 */
package com.yy.yy;

import com.wpp.yjtool.util.tool.ExitGameInterface;

class UnityExitListener implements ExitGameInterface {
	final Runnable outer;

	UnityExitListener(Runnable outer) {
		this.outer = outer;
	}

	@Override
	public void exit() {
		System.out.println("exit====");
	}

	@Override
	public void cancel() {
		System.out.println("cancel====");
	}
}
