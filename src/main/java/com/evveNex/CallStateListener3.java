/*
 * Maps phone call states onto menuSetup.sdCardRetry and logs the new value. Off-hook sets 2, idle
 * and ringing set 1, and any other state leaves the value untouched.
 */
package com.evveNex;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

final class CallStateListener3 extends PhoneStateListener {
	final menu_setup2 menuSetup;

	CallStateListener3(menu_setup2 setup) {
		super();
		menuSetup = setup;
	}

	@Override
	public final void onCallStateChanged(int state, String phoneNumber) {
		switch (state) {
		case TelephonyManager.CALL_STATE_OFFHOOK:
			menuSetup.sdCardRetry = 2;
			Log.i("Tel", String.format("[PhoneStateListener]nCallState=%d",
					menuSetup.sdCardRetry));
			break;
		case TelephonyManager.CALL_STATE_IDLE:
			menuSetup.sdCardRetry = 1;
			Log.i("Tel", String.format("[PhoneStateListener]nCallState=%d",
					menuSetup.sdCardRetry));
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			menuSetup.sdCardRetry = 1;
			Log.i("Tel", String.format("[PhoneStateListener]nCallState=%d",
					menuSetup.sdCardRetry));
		default:
		}
	}
}
