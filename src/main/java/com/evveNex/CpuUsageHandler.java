/*
 * Refreshes the setup screen's system statistics when message 0 arrives and ignores other message
 * codes. Any exception is logged instead of escaping the handler.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CpuUsageHandler extends Handler {
	final menu_setup2 menuSetup;

	CpuUsageHandler(menu_setup2 setup) {
		super();
		menuSetup = setup;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			try {
				menuSetup.updateSystemStats();
				menuSetup.getApplicationContext()
						.getSystemService("activity");
			} catch (Exception ee) {
				Log.i("Tel",
						"[menu_setup2] CPU_Usage_Function() Exception Error...");
			}
		}
	}

}
