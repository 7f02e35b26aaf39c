/*
 * Deletes the log file chosen in the replay file list after the user confirms, reports the result
 * in a toast, then refreshes the listing.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ReplayButtonClickListener owner;

    DeleteConfirmListener(ReplayButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // The path is plain concatenation, so dirPath must end with a separator: "/logs/" plus
            // "a.sdm" gives "/logs/a.sdm".
            String path = new StringBuilder(String.valueOf(this.owner.owner.dirPath)).append(this.owner.owner.fileName).toString();
            File file = new File(path);

            if (file.delete()) {
                String msg = "[%s]deletion is complete.";
                Toast.makeText(this.owner.owner.context, String.format(msg, this.owner.owner.fileName), Toast.LENGTH_SHORT).show();
            } else {
                String msg = "[%s]deletion is fail.";
                Toast.makeText(this.owner.owner.context, String.format(msg, this.owner.owner.fileName), Toast.LENGTH_SHORT).show();
            }
            // The selection is cleared and the current folder reloaded so the listing no longer
            // shows a deleted file.
            this.owner.owner.fileName = null;
            this.owner.owner.setPath(this.owner.owner.currentPath);
        } catch (Exception exception) {
            Log.i("Tel", "[FileExplorer] File Delete Error..." + exception.getMessage());
        }
        // Runs outside the try, so the file dialog closes whether the delete succeeded, failed or
        // threw.
        this.owner.owner.alertDialog.dismiss();
    }
}
