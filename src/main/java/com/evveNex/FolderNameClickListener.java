/*
 * Handles the OK button of the folder-name dialog. It reads the typed folder name, stores it as
 * the FTP remote directory, and starts the export thread.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

final class FolderNameClickListener implements DialogInterface.OnClickListener {
    final FileListActionListener owner;

    private final View dialogView;

    FolderNameClickListener(FileListActionListener owner, View dialogView) {
        this.owner = owner;
        this.dialogView = dialogView;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which){
		EditText folderText = (EditText) this.dialogView
		        .findViewById(R.id.et_foldername);
		// The name must be stored before startExportThread so the export sees it, and an empty
		// entry is stored as is.
		owner.list.ftpRemoteDir = folderText.getText().toString();
		Log.i("Tel","Folder Name : " + owner.list.ftpRemoteDir);
		owner.list.startExportThread();
	}
}
