/*
 * Handles the answer to a menuPlanVODTest prompt. On the positive button it builds a second dialog
 * asking for a name and description, prefilled with the data pool's default value. That dialog's
 * OK and Cancel go to InputOkListener and InputCancelListener, which share the same inflated
 * layout. Whatever button was pressed, flagCount is set back to 0.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

final class InputDialogListener implements DialogInterface.OnClickListener {

	final menuPlanVODTest activity;

	InputDialogListener(menuPlanVODTest rn) {
		activity = rn;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:

			LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout2 = inflater.inflate(R.layout.child_stringinput_dialog3, (ViewGroup) null);
			EditText editText = (EditText) layout2.findViewById(R.id.input_edit);
			// Both button handlers read their fields from layout2, so they get the text the user
			// typed into this dialog.
			editText.setText(activity.dataPool.getDefaultValue());

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// set the custom layout
			builder.setView(layout2);
			builder.setPositiveButton("OK", new InputOkListener(this, layout2));
			builder.setNegativeButton("Cancel", new InputCancelListener(this,layout2));

			AlertDialog dialog2 = builder.create();
			dialog2.show();
			
		}		
			// Sits outside the switch, so it runs for every button, not only the positive one.
			activity.flagCount = 0;
	}
}
