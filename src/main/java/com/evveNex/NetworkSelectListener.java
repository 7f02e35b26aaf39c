/*
 * Records the spinner's current network label and position on setup. NetworkConfirmListener later
 * logs the label and marks the position. onNothingSelected leaves the last choice in place.
 */
package com.evveNex;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class NetworkSelectListener implements AdapterView.OnItemSelectedListener {
    final LocationDialogHandler dialog;

    NetworkSelectListener(final LocationDialogHandler dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position,
                                     final long id) {
        final String obj = parent.getItemAtPosition(position).toString();
        this.dialog.setup.btsKindLabel = obj;
        this.dialog.setup.btsKindIndex = position;
        Log.i("Tel", "[spNetwork]selected=" + obj);
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }
}
