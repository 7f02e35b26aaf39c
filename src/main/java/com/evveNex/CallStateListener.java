/*
 * Logs telephony call-state transitions and records the latest state in the static
 * PhoneStateReceiver.m_lastState, so every listener instance compares against one shared value.
 */
package com.evveNex;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Logs call state changes and stores them in the shared static PhoneStateReceiver.m_lastState.
 */
final class CallStateListener extends PhoneStateListener {
    final PhoneStateReceiver owner;

    CallStateListener(PhoneStateReceiver owner) {
        this.owner = owner;
    }

	@Override
	public final void onCallStateChanged(int state, String incomingNumber) {
		// Only a change against the shared last state is handled, so a second RINGING callback
		// after RINGING logs nothing.
		if(state != PhoneStateReceiver.m_lastState){
			if (state == TelephonyManager.CALL_STATE_IDLE)
				Log.i("Phone", "IDLE");
			else if (state == TelephonyManager.CALL_STATE_RINGING)
				Log.i("Phone", "RINGING");
			else if (state == TelephonyManager.CALL_STATE_OFFHOOK)
				Log.i("Phone", "OFFHOOK");
			
			// Any state that differs is stored, even one outside the three logged values.
			PhoneStateReceiver.m_lastState = state;
		}
	}
}
