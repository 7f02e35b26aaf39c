/*
 * Handles Cancel on the test-name dialog. It still stores the typed name as the test name, but
 * sets logging to 0 and resets the plan data without starting a test, unlike the OK handler.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class HttpStartCancelListener implements android.content.DialogInterface.OnClickListener {
    final HttpStartDialogListener parent;
    private final View view;

    HttpStartCancelListener(HttpStartDialogListener httpstartdialoglistener, View view1) {
        parent = httpstartdialoglistener;
        view = view1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        String s = ((EditText) view.findViewById(R.id.input_edit)).getText().toString();
        parent.menu.dataPool.setTestName(s);
        // Cancel turns logging off, where the OK path sets it to 1 and also flags the test to
        // start.
        parent.menu.dataPool.setLogEnabled(0);
        parent.menu.resetPlanData();
    }
}
