/*
 * Turns status codes from arg1 into flags on the owning AutoCallThread. Codes 22, 41 and 43 set
 * flags, 41 also forwards a message, 98 sets both stateDone and cancelled, and other codes are
 * ignored.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class StateMessageHandler extends Handler {
    final AutoCallThread owner;

    StateMessageHandler(AutoCallThread owner) {
        this.owner = owner;
    }

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.arg1) {
		case 22:
			this.owner.nextState = true;
			Log.i("Tel", "1...m_bNextState=" + this.owner.nextState);
			break;
		case 43:
			this.owner.moveNext = true;
			break;
		case 41:
			this.owner.moveNext = true;
			Log.i("Tel", "AC_ERR_CON :" + msg.what);
			// The new message carries arg1 41, the owner's accessTime as arg2 and the incoming
			// what, and it is kept in owner.message.
			this.owner.message = this.owner.handler.obtainMessage();
			this.owner.message.arg1 = 41;
			this.owner.message.arg2 = this.owner.accessTime;
			this.owner.message.what = msg.what;
			this.owner.handler.sendMessage(this.owner.message);
			break;
		case 98:
			this.owner.stateDone = true;
			this.owner.cancelled = true;
			break;
		}
	}
}
