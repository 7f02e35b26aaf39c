/*
 * Converts each GSM signal strength report from ASU to RSSI in dBm and stores the result as the
 * activity's defaultRssi.
 */
package com.evveNex;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

final class SignalStrengthListener extends PhoneStateListener
{
	final viewRfInfoAct			activity;
	
	SignalStrengthListener( viewRfInfoAct activity )
	{
		this.activity = activity;
	}
		
	public void onSignalStrengthsChanged(SignalStrength signalStrength)
	{
		super.onSignalStrengthsChanged(signalStrength);
		
		int nAsu = signalStrength.getGsmSignalStrength();
		if ( nAsu == 99 )
			return;	// 99 means the GSM signal strength is unknown
		// RSSI is 2*ASU - 113, so ASU 20 gives -73 dBm.
		int nRssi = (nAsu * 2) - 113;
		
		activity.defaultRssi = nRssi;
	}

}
