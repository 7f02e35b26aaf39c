/*
 * Handles the start confirmation: on Yes it opens a dialog prefilled with the current file name,
 * whose OK and Cancel go to SaveNameConfirmListener and SaveNameCancelListener, which both read
 * the same inflated view.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

final class SaveNameDialogListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	SaveNameDialogListener (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any button other than positive, such as No, skips the name dialog.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// ## 팝업메뉴에서 플랜 저장명을 입력받는다.
			LayoutInflater inflater = (LayoutInflater) planTest.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View inputView = inflater.inflate(R.layout.child_stringinput_dialog3, null);
			EditText popupEdit = (EditText) inputView.findViewById(R.id.input_edit);
			popupEdit.setText(planTest.dataPool.getFileName());

			AlertDialog.Builder ad = new AlertDialog.Builder(planTest);
			ad.setView(inputView);
			ad.setPositiveButton("OK", new SaveNameConfirmListener(this, inputView));
			ad.setNegativeButton("Cancel", new SaveNameCancelListener(this, inputView));
			ad.create().show();
		}
		// savedIndex is cleared for every button, which lets the start button show its prompt
		// again.
		planTest.savedIndex = 0;			
	}
}
