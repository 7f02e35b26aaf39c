/*
 * On message 0, refreshes the owner's series only while the app's network type contains "WIFI". A
 * null type skips the refresh and an exception is logged. Other message codes are ignored.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ViewGraphWifiRssi5GHandler extends Handler {
	final ViewGraphWifiRssiAct_5G owner;
	ViewGraphWifiRssi5GHandler(ViewGraphWifiRssiAct_5G owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what==0){
			try{
				String tmpStr=owner.app.getNetworkType();
				if(tmpStr!=null&&tmpStr.contains("WIFI")){
					owner.refreshSeries();
				}
			}catch(Exception e) {
				Log.i("Tel", "[viewGraphAct] mDisHandler Exception error...!!" + e.toString());
			}
		}
	}
}
