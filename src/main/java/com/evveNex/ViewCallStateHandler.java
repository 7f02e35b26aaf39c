/*
 * On each message, refreshes the pool status and copies the call type to the owner, then updates
 * call, Wi-Fi and CPU info. An exception in one update is logged and skips the updates after it.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ViewCallStateHandler extends Handler {
	final ViewCallState owner;
	ViewCallStateHandler(ViewCallState owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.dataPool.refreshStatus();
		owner.setCallType(owner.dataPool.getCallType());
		try{
			owner.updateCallInfo();
			owner.updateWifiInfo();
			owner.updateCpuInfo();
		} catch(Exception e){
			Log.i("Tel", "[ViewCallState]m_Handler Exception error..." + e.getMessage());
		}
	}
}
