/*
 * Delete button handler for the saved-plan list: removes the file chosen through pendingIndex
 * unless it is protected, and reports the result in a toast.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

final class DeleteFileListener implements DialogInterface.OnClickListener {
    final ServerSetupClickListener parent;

    DeleteFileListener(ServerSetupClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        try {
            // pendingIndex indexes the parallel path and name arrays filled when the list was
            // shown; any exception below, such as an index out of range, ends the handler with no
            // message.
            File file = new File(this.parent.setup.planFilePathList[this.parent.setup.pendingIndex]);
            String msg;
            Log.i("Tel", String.format("strPathList[%d]=%s", new Object[]{Integer.valueOf(this.parent.setup.pendingIndex), this.parent.setup.planFilePathList[this.parent.setup.pendingIndex]}));
            // A path is refused if it contains the name returned for either the default or the
            // active server file; such a path is never passed to delete.
            if (this.parent.setup.planFilePathList[this.parent.setup.pendingIndex].contains(this.parent.setup.application.getDefaultServerFile()) || this.parent.setup.planFilePathList[this.parent.setup.pendingIndex].contains(this.parent.setup.application.getActiveServerFile())) {
                Toast.makeText(this.parent.setup, "This file can't delete.", 1).show();
            } else if (file.delete()) {
                msg = String.format("[%s]deletion is complete.", new Object[]{this.parent.setup.planFileNameList[this.parent.setup.pendingIndex]});
                Toast.makeText(this.parent.setup, msg, 0).show();
            } else {
                msg = String.format("[%s]deletion is fail.", new Object[]{this.parent.setup.planFileNameList[this.parent.setup.pendingIndex]});
                Toast.makeText(this.parent.setup, msg, 0).show();
            }
        } catch (Exception e) {
        }
    }
}
