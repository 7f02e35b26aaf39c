package com.evveNex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneStateReceiver extends BroadcastReceiver {

	private static final String TAG = "Phone";

	static int m_lastState = 0;

	static PhoneStateListener m_listener = null;

	// 메시지를 받으면 아래 함수가 자동으로 실행된다.
	public void onReceive(Context context, Intent intent) {

		// called when the state of the phone changes(통화 중, 통화중...)
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		// A new CallStateListener is registered on every broadcast. The earlier listener is
		// removed first.
		if (m_listener != null) {
			telManager.listen (m_listener, PhoneStateListener.LISTEN_NONE);
		}
		m_listener = new CallStateListener(this);
		telManager.listen (m_listener, PhoneStateListener.LISTEN_CALL_STATE);

		// The action is compared by calling equals on it, so an intent without an action would
		// throw.
		if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {

			Log.i(TAG,"out");
		}
	}
}
