/*
 * Dialog button handler for the VOD plan screen: any press posts a message with what 1 and both
 * args -1 to the data pool's handler.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ConfirmSendListener implements DialogInterface.OnClickListener {

	final menuPlanVODTest mX;

	ConfirmSendListener(menuPlanVODTest menuplanvodtest) {
    	mX = menuplanvodtest;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
    	// sendToTarget only queues the message, so the handler's work runs later on its own
    	// thread, not inside this click.
    	mX.dataPool.getHandler().obtainMessage(1, -1, -1).sendToTarget();
        return;
    }
}
