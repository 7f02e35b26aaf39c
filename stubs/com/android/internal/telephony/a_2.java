// A thin wrapper standing for ITelephony: ending a call is handed on to what the platform offers,
// TelecomManager.endCall() (API 28+, needs ANSWER_PHONE_CALLS; a refusal throws to the caller's catch).
package com.android.internal.telephony;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.IBinder;
import android.telecom.TelecomManager;

public class a_2 {
	final IBinder binder;

	a_2(IBinder binder) { this.binder = binder; }

	/** Ends the current call; false when there is no call or no application to reach the service from. */
	public boolean b() {
		Application app = ActivityThread.currentApplication();
		if (app == null) return false;
		TelecomManager telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
		return telecom != null && telecom.endCall();
	}
}
