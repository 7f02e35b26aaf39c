/*
 * On each message, reads the phone's network type. For the GSM-family types listed, it stores the
 * serving cell id and location area code in appData. Whatever happens in that lookup, it then
 * schedules message 0 on dialogHandler one second later, so the follow-up step runs even when no
 * cell data could be read.
 */
package com.evveNex;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

final class CellLocationHandler extends Handler {
	final menu_setup2 menuSetup;

	CellLocationHandler(menu_setup2 setup) {
		super();
		menuSetup = setup;
	}

	@Override
	public final void handleMessage(Message msg) {
		int nNetworkType;

		TelephonyManager tel = (TelephonyManager) menuSetup
		.getSystemService(Context.TELEPHONY_SERVICE);
		nNetworkType = tel.getNetworkType();

		Log.i("Tel", "Android RF Parameters Test....");
		Log.i("Tel", String.format(
				"telephony RF Test Start...nNetworkType=%d",
				nNetworkType));
		try {

			// The type is read again inside the try, so a failure here is swallowed by the outer
			// catch instead of skipping the delayed message.
			nNetworkType = tel.getNetworkType();
			if ((nNetworkType == TelephonyManager.NETWORK_TYPE_LTE)
					|| (nNetworkType == TelephonyManager.NETWORK_TYPE_GPRS)
					|| (nNetworkType == TelephonyManager.NETWORK_TYPE_EDGE)
					|| (nNetworkType == TelephonyManager.NETWORK_TYPE_UMTS)
					|| (nNetworkType == TelephonyManager.NETWORK_TYPE_HSDPA)
					|| (nNetworkType == TelephonyManager.NETWORK_TYPE_HSUPA)
					|| (nNetworkType == TelephonyManager.NETWORK_TYPE_HSPA)

			) {
				// If the cell location is not a GsmCellLocation, the cast throws
				// ClassCastException. The outer catch ignores it silently.
				GsmCellLocation localGsmCellLocation = (GsmCellLocation) tel
				.getCellLocation();
				try {
					// A null cell location makes getCid throw, and the inner catch logs it. The
					// stored cell id and area code then keep their previous values.
					int cid = localGsmCellLocation.getCid();
					int lac = localGsmCellLocation.getLac();
					menuSetup.appData.setCellId(cid);
					menuSetup.appData.setLac(lac);

					// Every case breaks without doing anything, so this switch has no effect on
					// the result.
					switch (nNetworkType) {
					case TelephonyManager.NETWORK_TYPE_LTE:
						break;
					case TelephonyManager.NETWORK_TYPE_GPRS:
						break;
					case TelephonyManager.NETWORK_TYPE_EDGE:
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
						break;
					case TelephonyManager.NETWORK_TYPE_HSDPA:
						break;
					case TelephonyManager.NETWORK_TYPE_HSUPA:
						break;
					case TelephonyManager.NETWORK_TYPE_HSPA:
						break;
					default:
						break;
					}
				} catch (Exception we) {
					Log.i("Tel", "cellLocation.getCid() Exp Err..."
							+ we.getMessage());

				}
			}
		} catch (Exception e) {
		}

		menuSetup.dialogHandler.sendEmptyMessageDelayed(0, 1000);

	}

}
