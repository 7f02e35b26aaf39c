/*
 * Handles OK on the test-name dialog: it stores the name and description, turns logging on, sets
 * the test type to 2 and marks the test to start, then resets plan data. menu.stopped blocks a
 * second start.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class HttpStartOkListener implements android.content.DialogInterface.OnClickListener {
    final HttpStartDialogListener parent;
    private final View view;

    HttpStartOkListener(HttpStartDialogListener httpstartdialoglistener, View view1) {
        parent = httpstartdialoglistener;
        view = view1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        String s = ((EditText) view.findViewById(R.id.input_edit)).getText().toString();
        String s1 = ((EditText) view.findViewById(R.id.input_edit2)).getText().toString();
        // Both fields are read before this check, but once stopped is true nothing is stored. It
        // becomes true at the end of this method and stays so until other code clears it.
        if (parent.menu.stopped == true)
            return;
        parent.menu.dataPool.setTestName(s);
        parent.menu.dataPool.setTestDescription(s1);
        parent.menu.dataPool.setLogEnabled(1);
        parent.menu.dataPool.setTestType(2);
        // The start flag is set only after name, description, logging and type, so those are
        // already in place.
        parent.menu.dataPool.setTestStart(1);
        parent.menu.resetPlanData();
        parent.menu.stopped = true;
    }
}
