/*
 * Handles the start-call confirmation dialog. On the positive button it flags a pending call and
 * opens a second dialog whose name field is prefilled with the stored user name. That dialog's OK
 * and Cancel buttons go to CallInputOkListener and CallInputCancelListener, which share one
 * inflated layout. Any button, positive or not, resets promptShown to 0.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

final class CallStartConfirmListener implements DialogInterface.OnClickListener {
	final DrawSubwayEstimateActivity activity;

	CallStartConfirmListener(DrawSubwayEstimateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if ( which == DialogInterface.BUTTON_POSITIVE ) {
			activity.appData.setCallPending( true );
			LayoutInflater inflater = ( LayoutInflater ) activity.getApplicationContext( ).getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			// Both button listeners receive this layout, so each reads the same edit fields that
			// the user filled in.
			View layout = inflater.inflate( R.layout.child_stringinput_dialog3, null );
			final EditText userNameInput = ( EditText ) layout.findViewById( R.id.input_edit );
			userNameInput.setText( activity.appData.getUserName( ) );
			AlertDialog.Builder alt_bld = new AlertDialog.Builder( activity );
			alt_bld.setView( layout );
			alt_bld.setPositiveButton( "OK",  new CallInputOkListener( this, layout ) );
			alt_bld.setNegativeButton( "Cancel",  new CallInputCancelListener( this, layout ) );
			alt_bld.create( ).show( );
		}
		activity.promptShown = 0;
	}
}
