/*
 * Answers the test-start confirmation. On the positive button it opens a second dialog that asks
 * for the test name and description, pre-filled with the current name. OK and Cancel in that
 * dialog are handled by HttpStartOkListener and HttpStartCancelListener, which share the inflated
 * view.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

final class HttpStartDialogListener implements android.content.DialogInterface.OnClickListener {
    final menuPlanHTTPTest menu;

    HttpStartDialogListener(menuPlanHTTPTest menuplanhttptest) {
        menu = menuplanhttptest;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so "No" skips the name dialog.
        if (i == -1) {
            LayoutInflater layoutinflater = (LayoutInflater) menu.getApplicationContext().getSystemService("layout_inflater");
            View view = layoutinflater.inflate(R.layout.child_stringinput_dialog3, null);
            ((EditText) view.findViewById(R.id.input_edit)).setText(menu.dataPool.getTestName());
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(menu);
            builder.setView(view);
            builder.setPositiveButton("OK", new HttpStartOkListener(this, view));
            builder.setNegativeButton("Cancel", new HttpStartCancelListener(this, view));
            android.app.AlertDialog alertdialog = builder.create();
            alertdialog.show();
        }
        // Runs for every button, clearing the latch that HttpPlanButtonListener sets so the start
        // button can ask again.
        menu.fileCount = 0;
    }
}
