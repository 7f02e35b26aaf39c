/*
 * Returns the setup screen to its starting state. It clears every flag in the four selection
 * arrays, drops the worker thread and login dialog references, and zeroes the transfer counters.
 * Only after all that does it post message 0 to resetHandler, so that handler sees the cleared
 * state.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class MenuResetHandler extends Handler {
	final menu_setup2 menuSetup;

	MenuResetHandler(menu_setup2 setup) {
		super();
		menuSetup = setup;
	}

	@Override
	public final void handleMessage(Message msg) {
		int i;

		for (i = 0; i < menuSetup.btsTypeChecked.length; i++) {
			menuSetup.btsTypeChecked[i] = false;
		}
		for (i = 0; i < menuSetup.lteBtsChecked.length; i++) {
			menuSetup.lteBtsChecked[i] = false;
		}
		for (i = 0; i < menuSetup.wcdmaBtsChecked.length; i++) {
			menuSetup.wcdmaBtsChecked[i] = false;
		}
		for (i = 0; i < menuSetup.wifiApChecked.length; i++) {
			menuSetup.wifiApChecked[i] = false;
		}

		menuSetup.backgroundThread = null;
		menuSetup.loginDialog = null;
		menuSetup.ftpWarningThread = null;
		menuSetup.ftpLoginDialog = null;

		menuSetup.ftpDoneFiles = 0;
		menuSetup.ftpDoneFiles = 0;
		menuSetup.downloadCount = 0;
		menuSetup.downloadIndex = 0;
		menuSetup.ftpTotalBytes = 0;
		menuSetup.ftpReadBytes = 0;

		menuSetup.resetHandler.sendEmptyMessage(0);
	}

}
