package com.evveNex;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host: Robolectric's TelecomManager.endCall() leaves the call up. On a phone the call ends
 * and the phone goes idle, as here.
 */
@Implements(TelecomManager.class)
public class EndingTelecomManager extends ShadowTelecomManager {
	@Implementation
	@Override
	public boolean endCall() {
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		boolean inCall = phone.getCallState() != TelephonyManager.CALL_STATE_IDLE;
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		return inCall;
	}
}
