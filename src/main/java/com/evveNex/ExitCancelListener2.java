/*
 * Dialog button listener for the graph screen with an empty click handler, so pressing it changes
 * no state.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ExitCancelListener2 implements DialogInterface.OnClickListener {
    final ResultMapGraph fm;

    ExitCancelListener2(ResultMapGraph graph) {
        super();
        this.fm = graph;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
