/*
 * OK button of the user-name dialog. It stores the entered user and group names, marks the call
 * confirmed (1), resets the per-slot statistics and starts the current call mode. It then
 * schedules the network handler 2.5 seconds later and sets pendingRefresh on the activity. The
 * Cancel path runs the same start sequence, but with confirmation 0, no group name and no refresh
 * flag.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

final class CallInputOkListener implements DialogInterface.OnClickListener {
	final CallStartConfirmListener owner;
	private final View view;
	
	CallInputOkListener(
			CallStartConfirmListener owner, View layout) {
		this.owner = owner;
		this.view = layout;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		final EditText userNameInput = ( EditText ) view.findViewById( R.id.input_edit );
		String userName = userNameInput.getText( ).toString( );
		final EditText groupNameInput = ( EditText ) view.findViewById( R.id.input_edit2 );
		String groupName = groupNameInput.getText( ).toString( );
		owner.activity.appData.setUserName ( userName );
		owner.activity.appData.setGroupName( groupName );
		owner.activity.appData.setCallConfirmed( 1 );
		/* 콜 시작 메시지 전달 */
		/* 핸드셋 플래그 대기/전송 시작으로 ㅐㅂㄴ경 */
		owner.activity.appData.setHandsetState( 1 );
		/* 플래그 변경 */
		owner.activity.appData.setCallFlag( 1 );
		// Slots 0 to 4 are cleared before startCallMode, so no counts or timings from an earlier
		// call carry over into the new one.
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
		// The empty message is sent 2500 ms after this point, so it is handled after startCallMode
		// has already run.
		Message networkMessage = owner.activity.netHandler.obtainMessage( );
		owner.activity.netHandler.sendMessageDelayed( networkMessage, 2500 );
		owner.activity.pendingRefresh = true;
	}
}
