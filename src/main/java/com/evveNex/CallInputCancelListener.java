/*
 * Cancel button of the user-name dialog that CallStartConfirmListener opens. It still starts a
 * call in the current call mode, but stores the call as unconfirmed (0) and saves no group name.
 * It reads the name typed into the shared layout and zeroes the per-slot counters and times. Then
 * it posts an empty message to the activity's network handler 2.5 seconds later.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

final class CallInputCancelListener implements DialogInterface.OnClickListener {
	final CallStartConfirmListener owner;
	private final View view;
	
	CallInputCancelListener(
			CallStartConfirmListener owner, View layout) {
		this.owner = owner;
		this.view = layout;
	}
		
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		Log.i( "Tel", "Voice Call Start Cancel >>>" );
		final EditText userNameInput = ( EditText ) view.findViewById( R.id.input_edit );
		String userName = userNameInput.getText( ).toString( );
		/* 핸드셋 플래그 대기 상태로 변경 */
		owner.activity.appData.setHandsetState( 1 );
		/* 플래그 변경 */
		owner.activity.appData.setCallFlag( 1 );
		owner.activity.appData.setUserName ( userName );
		owner.activity.appData.setCallConfirmed( 0 );
		// Slots 0 to 4 are all cleared so that the new call begins with zero counts, empty times
		// and blank status texts.
		for ( int i = 0; i < 5; i++ ) {
			owner.activity.appData.setSuccessCount( i, 0 );
			owner.activity.appData.setFailCount( i, 0 );
			owner.activity.appData.setDropCount( i, 0 );
			owner.activity.appData.setAttemptCount( i, 0 );
			owner.activity.appData.setStartTime( i, 0L );
			owner.activity.appData.setEndTime( i, 0L );
			owner.activity.appData.setElapsedTime( i, 0L );
			owner.activity.appData.setStatusText( i, "" );
		}
		owner.activity.appData.startCallMode( owner.activity.appData.getCallMode( ) );
		Message networkMessage = owner.activity.netHandler.obtainMessage( );
		owner.activity.netHandler.sendMessageDelayed( networkMessage, 2500 );
	}
}
