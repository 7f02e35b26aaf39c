/*
 * Single-choice list listener that records the tapped row index in menu.mode, where the Delete and
 * OK handlers read it later.
 */
package com.evveNex;

import android.content.DialogInterface;

final class HttpFileSelectListener implements android.content.DialogInterface.OnClickListener {
    final HttpPlanButtonListener parent;

    HttpFileSelectListener(HttpPlanButtonListener httpplanbuttonlistener) {
        parent = httpplanbuttonlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int j) {
        parent.menu.mode = j;
    }
}
