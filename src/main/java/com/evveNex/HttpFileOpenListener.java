/*
 * Dialog OK handler that loads the HTTP plan file at the path selected in the file list, using
 * menu.mode as the index into planPaths.
 */
package com.evveNex;

import android.content.DialogInterface;

final class HttpFileOpenListener implements android.content.DialogInterface.OnClickListener {
    final HttpPlanButtonListener parent;

    HttpFileOpenListener(HttpPlanButtonListener httpplanbuttonlistener) {
        parent = httpplanbuttonlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // An index at or past the array end means nothing usable is selected, so no plan is
        // loaded.
        if (parent.menu.mode >= parent.menu.planPaths.length) {
            return;
        }
        parent.menu.loadPlan(parent.menu.planPaths[parent.menu.mode]);
    }
}
