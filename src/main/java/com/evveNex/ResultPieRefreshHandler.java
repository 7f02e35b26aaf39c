/*
 * Handler that ignores the message contents and calls the owner's refreshPie for each message it
 * receives.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class ResultPieRefreshHandler extends Handler {
	final ResultPie owner;
	ResultPieRefreshHandler(ResultPie owner) {
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		owner.refreshPie();
	}
}
