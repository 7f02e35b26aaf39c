/*
 * Single-choice handler for the plan file list: stores the tapped row in the setup's pendingIndex,
 * which the Delete and OK handlers read.
 */
package com.evveNex;

import android.content.DialogInterface;

final class FileChoiceListener2 implements DialogInterface.OnClickListener {
    final ServerSetupClickListener parent;

    FileChoiceListener2(ServerSetupClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.parent.setup.pendingIndex = which;
    }
}
