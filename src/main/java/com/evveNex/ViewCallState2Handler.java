/*
 * On each message, sets the owner's graph mode from the pool's call type, then refreshes the
 * display and the 3G info. An exception from either refresh is logged rather than rethrown.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ViewCallState2Handler extends Handler {
	final ViewCallState2 owner;
	ViewCallState2Handler(ViewCallState2 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.setGraphMode(owner.dataPool.getCallType());
		try{
			owner.refreshDisplay();
			owner.show3GInfo();
		} catch(Exception e){
			Log.i("Tel", "[ViewCallState]m_Handler Exception error..." + e.getMessage());
		}
	}
}
