/*
 * Dialog Cancel listener for the HTTP save-as prompt; its click does nothing, so the dialog closes
 * and nothing is saved.
 */
package com.evveNex;

import android.content.DialogInterface;

final class HttpSaveAsCancelListener implements android.content.DialogInterface.OnClickListener {
    final HttpPlanButtonListener parent;

    HttpSaveAsCancelListener(HttpPlanButtonListener httpplanbuttonlistener) {
        parent = httpplanbuttonlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
