package com.evveNex;

import android.os.Handler;
import android.os.Message;

/**
 * Reacts to the status code in arg1 by setting a flag on the owning CallStateThread. Some codes
 * are also passed on through owner.handler.
 */
final class DrawRouteHandler extends Handler {
	final CallStateThread owner;
	
	DrawRouteHandler(CallStateThread owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage( Message msg ) {
		super.handleMessage( msg );
		
		// Codes 22 and 53 only set a flag. Codes 23 and 52 forward the traffic time up to now as
		// arg2 (the thread's trafficElapsed lags up to one 500 ms poll), while 42 and 43 forward 0. Code 98 marks the owner stopped, and any other code is ignored.
		switch ( msg.arg1 ) {
		case 22:
			owner.readyFlag = true;
			break;
			
		case 23:
			owner.readyFlag = true;
			// A fresh Message is obtained for each send, because a sent Message must not be
			// reused.
			owner.message = owner.handler.obtainMessage( );
			owner.message.arg1 = 23;
			owner.message.arg2 = (int) (System.currentTimeMillis() - owner.startTime);
			owner.handler.sendMessage( owner.message );
			break;
			
		case 42:
			owner.errorFlag = true;
			owner.message = owner.handler.obtainMessage( );
			owner.message.arg1 = 42;
			owner.message.arg2 = 0;
			owner.handler.sendMessage( owner.message );
			break;
			
		case 43:
			owner.errorFlag = true;
			owner.message = owner.handler.obtainMessage( );
			owner.message.arg1 = 43;
			owner.message.arg2 = 0;
			owner.handler.sendMessage( owner.message );
			break;
			
		case 52:
			owner.errorFlag = true;
			owner.message = owner.handler.obtainMessage( );
			owner.message.arg1 = 52;
			owner.message.arg2 = (int) (System.currentTimeMillis() - owner.startTime);
			owner.handler.sendMessage( owner.message );
			break;
			
		case 53:
			owner.errorFlag = true;
			break;
			
		case 98:
			owner.stopped = true;
			break;
			
		default:
			break;
		}
	}
}
