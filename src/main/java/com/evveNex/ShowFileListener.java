/*
 * OK handler for the plan file list: opens the plan whose path is at pendingIndex in the path
 * array built when the list was shown.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ShowFileListener implements DialogInterface.OnClickListener {
    final ServerSetupClickListener parent;

    ShowFileListener(ServerSetupClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        this.parent.setup.openPlan(this.parent.setup.planFilePathList[this.parent.setup.pendingIndex]);
    }
}
