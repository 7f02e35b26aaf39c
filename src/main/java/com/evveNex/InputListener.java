/*
 * Opens a text input dialog when the first button of another dialog is pressed, prefilled with the
 * data pool's stored input text; the OK and Cancel listeners it attaches take over from there.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

final class InputListener implements DialogInterface.OnClickListener
{
	final evveNex owner;
	InputListener(evveNex owner) 
	{
			this.owner = owner;
	} 
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		if (which == DialogInterface.BUTTON1)
		{
			// The layout is inflated with a null parent, and the whole inflated view becomes the
			// new dialog's content.
			LayoutInflater layoutInflater = (LayoutInflater) owner.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			View dialog_view = layoutInflater.inflate(R.layout.child_stringinput_dialog3, null);
			
			// Get the original input string to be displayed.
			EditText inputEdit = (EditText)dialog_view.findViewById(R.id.input_edit);				
			inputEdit.setText(owner.dataPool.getInputText());
			
			AlertDialog.Builder alert_dialog = new AlertDialog.Builder(owner);				

			alert_dialog.setView(dialog_view);				

			// The confirm listener receives both this listener and the inflated view holding
			// input_edit.
			alert_dialog.setPositiveButton("OK", new InputConfirmListener(this, dialog_view));
			alert_dialog.setNegativeButton("Cancel", new InputCancelListener2(this) );

			alert_dialog.create().show();		     		
		}
	}
}
